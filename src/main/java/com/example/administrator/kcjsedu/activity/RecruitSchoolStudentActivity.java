/*
 * Shows a titled screen with two pager pages, a school sign-student fragment and a school
 * intent-student fragment, for the id passed in the Intent. If the id is empty the screen closes
 * at once. Otherwise both fragments get the same id and title as arguments, and the top tab layout
 * is bound to the pager so that tabs and pages move together.
 */
package com.example.administrator.kcjsedu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.RecuitStudentTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.RecruitSchoolIntentStudentFragment;
import com.example.administrator.kcjsedu.fragment.RecruitSchoolSignStudentFragment;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class RecruitSchoolStudentActivity extends FragmentActivity {

    RecuitStudentTopLayout layout;
    ViewPager viewPager;
    MyFrageStatePagerAdapter adapter;
    List<Fragment> fragment;
    private ImageView img_alter_head;
    private TextView tv_title;
    private String id;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitschoolstudent);
        title=getIntent().getStringExtra("title");
        id=getIntent().getStringExtra("id");
        // With no id nothing is set up and the activity closes, so initView never runs on empty
        // input.
        if (StrUtil.isEmpty(id))
        {
            finish();
        }else {
            initView();
        }
    }

    private void initView() {
        layout= (RecuitStudentTopLayout) findViewById(R.id.layout_tabtop);
        viewPager= (ViewPager) findViewById(R.id.viewpager);
        //返回处理
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        // The header image acts as the back button and just closes the screen.
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        fragment=new ArrayList<>();
        // One Bundle serves as the arguments for both fragments, so each receives identical id and
        // title values.
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        bundle.putString("title",title);
        RecruitSchoolSignStudentFragment fragment1=new RecruitSchoolSignStudentFragment();
        fragment1.setArguments(bundle);
        fragment.add(fragment1);
        RecruitSchoolIntentStudentFragment fragment2=new RecruitSchoolIntentStudentFragment();
        fragment2.setArguments(bundle);
        fragment.add(fragment2);
        adapter=new MyFrageStatePagerAdapter(getSupportFragmentManager(),fragment);
        viewPager.setAdapter(adapter);
        // Binding the tab layout to the pager lets tab selection and swipes follow each other.
        layout.setViewPage(viewPager);

        // A limit of 3 is more than the two pages, so once created both fragments are kept alive
        // instead of being destroyed when off screen.
        viewPager.setOffscreenPageLimit(3);
    }
}
