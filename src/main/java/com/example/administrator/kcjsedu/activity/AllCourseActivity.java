/*
 * Switches one content container between two course fragments with a check box. The class fragment
 * is added on creation, and the teacher fragment is created the first time the box is unchecked.
 * After that, toggling only hides one fragment and shows the other, so each keeps its state
 * instead of being rebuilt.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.fragment.AllCourseClassFragment;
import com.example.administrator.kcjsedu.fragment.AllCourseTeacherFragment;

public class AllCourseActivity extends FragmentActivity implements
        CompoundButton.OnCheckedChangeListener {

    FragmentManager fm;
    private AllCourseClassFragment fragment1;
    private AllCourseTeacherFragment fragment2;
    private CheckBox check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allcourse);
        check = (CheckBox) findViewById(R.id.check);
        check.setOnCheckedChangeListener(this);
        // This is the platform fragment manager, not the support one, so both fragment classes
        // must be platform fragments for add to compile.
        fm = getFragmentManager();
        setDefaultFragment();
    }

    private void setDefaultFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        fragment1 = new AllCourseClassFragment();
        transaction.add(R.id.id_content, fragment1);
        transaction.show(fragment1);
        transaction.commit();

    }

    /**
     * Public with a single View parameter, the form android:onClick in a layout requires; nothing
     * in this class calls it.
     */
    public void back(View view) {
        finish();
    }

    public void addphoto(View view) {
        Intent intent = new Intent(this, UploadMorePhotoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the class fragment, and unchecked shows the teacher fragment.
        if (isChecked) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (fragment1 == null) {
                fragment1 = new AllCourseClassFragment();
                transaction.add(R.id.id_content, fragment1);
            }
            transaction.show(fragment1);
            transaction.hide(fragment2);
            transaction.commit();

        } else {
            FragmentTransaction transaction = fm.beginTransaction();
            // Created and added only once; later unchecks reuse the same instance.
            if (fragment2 == null) {
                fragment2 = new AllCourseTeacherFragment();
                transaction.add(R.id.id_content, fragment2);
            }
            transaction.hide(fragment1);
            transaction.show(fragment2);
            transaction.commit();
        }
    }

}
