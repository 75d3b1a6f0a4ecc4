/*
 * Shows three course-score statistics fragments in a swipeable pager with a custom tab header and
 * a back button. initView finds the views and builds the fragment list in a fixed order: first,
 * second, third. It wraps that list in a state pager adapter backed by the support fragment
 * manager and then hands the pager to the header layout. Page position in the pager is the
 * fragment's position in the list.
 */
package com.example.administrator.kcjsedu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.CourseScoreCountTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.CourseScoreCount1Fragment;
import com.example.administrator.kcjsedu.fragment.CourseScoreCount2Fragment;
import com.example.administrator.kcjsedu.fragment.CourseScoreCount3Fragment;

import java.util.ArrayList;
import java.util.List;

public class CourseScoreCountActivity extends FragmentActivity {
    private int index;
    CourseScoreCountTopLayout layout;
    ViewPager viewPager;
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;

    /**************头部的控件***************/
    private ImageView img_alter_head;//返回的按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coursescorecount);
        initView();
    }

    private void initView() {
        layout = (CourseScoreCountTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        // The header's back image only closes this screen.
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragment = new ArrayList<Fragment>();
        CourseScoreCount1Fragment oneFragment = new CourseScoreCount1Fragment();
        fragment.add(oneFragment);
        CourseScoreCount2Fragment twoFragment = new CourseScoreCount2Fragment();
        fragment.add(twoFragment);
        CourseScoreCount3Fragment threeFragment = new CourseScoreCount3Fragment();
        fragment.add(threeFragment);
        // The list order set above decides which fragment appears at each pager position.
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
        viewPager.setAdapter(adapter);
        // The pager already has its adapter when it is passed to the header layout.
        layout.setViewPage(viewPager);
        // A limit of 3 keeps up to three pages on each side of the current one alive. That covers
        // both other pages, so none of the three fragments is torn down while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

}
