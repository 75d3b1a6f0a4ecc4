/*
 * Hosts three course fragments behind a three-tab header and switches between them by show and
 * hide inside one container. All three are added in one transaction at start, with only the first
 * visible. Each tab click restyles the tabs and shows its fragment. Results returned to this
 * activity are forwarded by resultCode to the second fragment, which also receives the "date"
 * extra as its arguments.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.fragment.MyCourseClassFragment;
import com.example.administrator.kcjsedu.fragment.MyCourseFragment;
import com.example.administrator.kcjsedu.fragment.MyCourseMap2Fragment;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.modle.NewCoursewareListBean;

public class CourseActivity extends FragmentActivity implements View.OnClickListener {
    private TextView tv_case1, tv_case2, tv_case3;
    private MyCourseFragment fragment1;
    private MyCourseMap2Fragment fragment2;
    private MyCourseClassFragment fragment3;
    /**
     * The platform fragment manager from getFragmentManager, matching the android.app fragment
     * transactions used here.
     */
    FragmentManager fm;
    /**
     * Carries the "date" intent extra to the second fragment; a missing extra is stored as null.
     */
    private Bundle args;
    private String tag;
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        tag = getIntent().getStringExtra("tag");
        date = getIntent().getStringExtra("date");
        args = new Bundle();
        args.putString("date", date);
        tv_case1 = (TextView) findViewById(R.id.tv_case1);
        tv_case2 = (TextView) findViewById(R.id.tv_case2);
        tv_case3 = (TextView) findViewById(R.id.tv_case3);
        fm = getFragmentManager();
        setDefaultFragment();
        tv_case1.setOnClickListener(this);
        tv_case2.setOnClickListener(this);
        tv_case3.setOnClickListener(this);
        // With tag "course", the second tab opens at once through a simulated click, which also
        // applies its selected styling.
        if ("course".equals(tag)) {
            tv_case2.performClick();
        }
    }

    /**
     * Hidden fragments stay attached, so switching tabs keeps each fragment's instance and state.
     */
    private void setDefaultFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        fragment1 = new MyCourseFragment();
        transaction.add(R.id.id_content, fragment1);
        fragment2 = new MyCourseMap2Fragment();
        fragment2.setArguments(args);
        transaction.add(R.id.id_content, fragment2);
        fragment3 = new MyCourseClassFragment();
        transaction.add(R.id.id_content, fragment3);
        transaction.show(fragment1);
        transaction.hide(fragment2);
        transaction.hide(fragment3);
        transaction.commit();
    }

    /**
     * Public with one View parameter, the form a layout android:onClick attribute calls.
     */
    public void back(View view) {
        finish();
    }

    public void addphoto(View view) {
        // 课件上传
        startActivity(new Intent(this, UploadMorePhotoActivity.class));

    }

    @Override
    public void onClick(View v) {
        // All tabs return to the unselected style first, so only the tapped tab ends up
        // highlighted.
        setTitleDefault();
        if (v == tv_case1) {
            tv_case1.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_left_white));
            tv_case1.setTextColor(getResources().getColor(R.color.blue));
            FragmentTransaction transaction = fm.beginTransaction();

            // The fragment is normally created in setDefaultFragment already; this branch creates
            // and adds it only when the field is null.
            if (fragment1 == null) {
                fragment1 = new MyCourseFragment();
                transaction.add(R.id.id_content, fragment1);
            }
            transaction.show(fragment1);
            transaction.hide(fragment2);
            transaction.hide(fragment3);
            transaction.commit();
        } else if (v == tv_case2) {
            tv_case2.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_center_white));
            tv_case2.setTextColor(getResources().getColor(R.color.blue));

            FragmentTransaction transaction = fm.beginTransaction();
            if (fragment2 == null) {
                fragment2 = new MyCourseMap2Fragment();
                fragment2.setArguments(args);
                transaction.add(R.id.id_content, fragment2);
            }
            transaction.hide(fragment1);
            transaction.show(fragment2);
            transaction.hide(fragment3);
            transaction.commit();
        } else if (v == tv_case3) {
            tv_case3.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_right_white));
            tv_case3.setTextColor(getResources().getColor(R.color.blue));
            FragmentTransaction transaction = fm.beginTransaction();
            if (fragment3 == null) {
                fragment3 = new MyCourseClassFragment();
                transaction.add(R.id.id_content, fragment3);
            }
            transaction.hide(fragment1);
            transaction.hide(fragment2);
            transaction.show(fragment3);
            transaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs the request and result codes for every result that arrives.
        Log.i("resultCode", requestCode + "-----" + resultCode);
        // The result code decides which fragment2 method gets the data. Code 100 passes the
        // ChooseBean extra "bean" to showReplaceDialog, 1 passes all extras to setDate, and 200
        // passes the "datum" NewCoursewareListBean to setDatum. Other codes are ignored.
        if (resultCode == 100) {
            if (data != null) {
                ChooseBean bean = (ChooseBean) data.getSerializableExtra("bean");
                if (fragment2 != null) {
                    fragment2.showReplaceDialog(bean);
                }
            }
        } else if (resultCode == 1) {
            Bundle extras = data.getExtras();
            if(extras!=null){
                if (fragment2 != null) {
                    fragment2.setDate(extras);
                }
            }
        } else if (resultCode == 200) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (fragment2 != null) {
                    NewCoursewareListBean datum = (NewCoursewareListBean) extras.getSerializable("datum");
                    fragment2.setDatum(datum);
                }
            }
        }
    }

    /**
     * The unselected style is blue left, center and right backgrounds with white text; onClick
     * then gives the tapped tab the white drawable and blue text.
     */
    private void setTitleDefault() {
        tv_case1.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_left_blue));
        tv_case2.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_center_blue));
        tv_case3.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_right_blue));
        tv_case1.setTextColor(getResources().getColor(R.color.white));
        tv_case2.setTextColor(getResources().getColor(R.color.white));
        tv_case3.setTextColor(getResources().getColor(R.color.white));
    }
}
