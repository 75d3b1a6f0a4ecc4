/*
 * Switches between two photo lists in one container by means of a checkbox. MyClassPhotoFragment
 * is added at start-up, and AllPhotoFragment is created the first time the box is unchecked. Once
 * added, each fragment is only shown or hidden, so it keeps its state across switches. All
 * transactions go through the FragmentManager taken in onCreate, and addphoto opens the upload
 * screen.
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
import com.example.administrator.kcjsedu.fragment.AllPhotoFragment;
import com.example.administrator.kcjsedu.fragment.MyClassPhotoFragment;

public class PhotoActivity extends FragmentActivity implements CompoundButton.OnCheckedChangeListener {
    private CheckBox check;
    private AllPhotoFragment fragment2;
    private MyClassPhotoFragment fragment1;
    FragmentManager fm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        check = (CheckBox)findViewById(R.id.check);
        check.setOnCheckedChangeListener(this);
        // fm must be set before setDefaultFragment runs, because that method begins its
        // transaction on it.
        fm = getFragmentManager();
        setDefaultFragment();
    }

    private void setDefaultFragment()
    {
        FragmentTransaction transaction = fm.beginTransaction();
        // fragment1 is assigned here at start-up, so the unchecked branch can hide it without a
        // null check.
        fragment1 = new MyClassPhotoFragment();
        transaction.add(R.id.id_content, fragment1);
        transaction.show(fragment1);// 显示
        transaction.commit();
    }

    public void back(View view){
        finish();
    }
    public void addphoto(View view){
        startActivity(new Intent(PhotoActivity.this,UploadMorePhotoActivity.class));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the class fragment, adding it only if it is missing, and hides the
        // all-photos fragment if it has been created.
        if(isChecked){
            FragmentTransaction transaction = fm.beginTransaction();
            if (null == fragment1)
            {
                fragment1 = new MyClassPhotoFragment();
                transaction.add(R.id.id_content, fragment1);
            }
            transaction.show(fragment1);
            // 隐藏
            if (fragment2 != null) {
                transaction.hide(fragment2);
            }
            transaction.commit();
        }else{
            // Unchecked adds AllPhotoFragment on first use and afterwards only shows it, hiding
            // the class fragment.
            FragmentTransaction transaction = fm.beginTransaction();
            if (null == fragment2)
            {
                fragment2 = new AllPhotoFragment();
                transaction.add(R.id.id_content, fragment2);
            }
            transaction.hide(fragment1);
            transaction.show(fragment2);
            transaction.commit();
        }
    }
}
