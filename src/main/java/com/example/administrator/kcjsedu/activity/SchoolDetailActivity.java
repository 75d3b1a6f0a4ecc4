/*
 * Shows one school's details on three pages of a tab-linked ViewPager: cooperation, recruitment
 * and description. onCreate reads the school id, name and image path from the Intent and closes
 * when the id is empty; initView then builds the fragments, title and school image. Each onResume
 * asks WorkManager for the school detail, and onSuccessUpdate passes one part of the JSON reply to
 * each fragment.
 */
package com.example.administrator.kcjsedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.layout.InsideViewPager;
import com.example.administrator.kcjsedu.View.layout.SchoolTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.fragment.CooperFragment;
import com.example.administrator.kcjsedu.fragment.RecruitFragment;
import com.example.administrator.kcjsedu.fragment.SchoolDescFragment;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SchoolDetailActivity extends FragmentActivity implements AbstractManager.OnDataListener {
    SchoolTopLayout layout;
    InsideViewPager viewPager;
    /**
     * The order here is the page order: index 0 is cooperation, 1 is recruitment and 2 is
     * description.
     */
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    CooperFragment fragment1;
    RecruitFragment fragment2;
    SchoolDescFragment fragment3;
    private WorkManager manage;
    private String school_id;
    private String school_name;
    private String school_img;
    private ImageView img_alter_head;
    private TextView tv_title;
    private CubeImageView img_school;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schooldetail);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        school_id = getIntent().getStringExtra("school_id");
        school_name = getIntent().getStringExtra("school_name");
        school_img = getIntent().getStringExtra("school_img");
        if (StrUtil.isEmpty(school_id)) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        layout = (SchoolTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (InsideViewPager) findViewById(R.id.viewpager);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_school = (CubeImageView) findViewById(R.id.img_school);
        fragment = new ArrayList<Fragment>();
        fragment1 = new CooperFragment();
        fragment.add(fragment1);
        fragment2 = new RecruitFragment();
        // Only the recruitment fragment is given the school id.
        fragment2.setId(school_id);
        fragment.add(fragment2);
        fragment3 = new SchoolDescFragment();
        fragment.add(fragment3);
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
        viewPager.setAdapter(adapter);
        // The tab bar is linked only after the adapter has been set on the pager.
        layout.setViewPage(viewPager);
        // A limit of 3 covers every other page of the three, so all fragments stay alive and
        // setDate can reach them whichever tab is shown.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScroll(false);
        tv_title.setText(school_name);
        // The image path is appended to BASE_SITE, and icon_school is passed as the default image.
        img_school.loadImage(MyApplication.getImageLoaderInstance(this), URLConstant.BASE_SITE + school_img, R.drawable.icon_school);
    }

    /**
     * Has the public void method(View) shape that an android:onClick layout attribute calls; it
     * opens the record screen for this school.
     */
    public void recordschool(View view) {
        Intent intent = new Intent(this, RecordSchoolActivity.class);
        intent.putExtra("school_id", school_id);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so the details are fetched again after returning from another
        // screen, such as the record screen.
        manage.getSchoolDetail(MyApplication.userBean.getUser_name(), school_id);
    }

    @Override
    public void onSuccessUpdate(String action, Object result) {
        if (action.equals("work_type_getschooldetail")) {
            if (result != null) {
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // getJSONObject throws on a missing key, so the catch stops at the first
                    // absent part and the later fragments keep their old data.
                    fragment1.setDate(json.getJSONObject("teamworkMessage"));
                    fragment2.setDate(json.getJSONObject("recruitBusiness"));
                    fragment3.setDate(json.getJSONObject("schoolDesc"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String action, String msg) {
        ToastUtils.showShort(this, msg);
    }
}
