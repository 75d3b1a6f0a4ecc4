/*
 * Recruitment statistics screen with two swipeable pages, person counts first and then school
 * counts, kept in a ViewPager. The RecuitCountTopLayout header is bound to the pager through
 * setViewPage, and the back icon closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.RecuitCountTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.RecruitPersonCountFragment;
import com.example.administrator.kcjsedu.fragment.RecruitSchoolCountFragment;

import java.util.ArrayList;
import java.util.List;

public class RecruitCountActivity extends FragmentActivity{
//   招聘统计
    RecuitCountTopLayout layout;
    ViewPager viewPager;
    MyFrageStatePagerAdapter adapter;
    List<Fragment> fragment;
    private int index;
    private ImageView img_alter_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitcount);
        initView();
    }

    private void initView() {
        layout= (RecuitCountTopLayout) findViewById(R.id.layout_tabtop);
        viewPager= (ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The list order fixes the page order: page 0 shows person counts and page 1 shows school
        // counts.
        fragment=new ArrayList<>();
        RecruitPersonCountFragment areaCountFragment=new RecruitPersonCountFragment();
        fragment.add(areaCountFragment);
        RecruitSchoolCountFragment recruitCoutFragment=new RecruitSchoolCountFragment();
        fragment.add(recruitCoutFragment);


        adapter=new MyFrageStatePagerAdapter(getSupportFragmentManager(),fragment);
        viewPager.setAdapter(adapter);
        // The header is bound only after the adapter is set, so it sees both pages.
        layout.setViewPage(viewPager);
        // A limit of 3 exceeds the two pages, so both fragments stay alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(3);
    }
}
