/*
 * Shows two swipeable tabs of student leave notes: StuLeaveFragment first and
 * StuLeaveApproveFragment second. No class id or title is passed, so the fragments start from
 * their own defaults. The tab bar layout is bound to the ViewPager so swiping and the top tabs
 * stay in step, and the back image closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.StuLeaveViewpageTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.StuLeaveApproveFragment;
import com.example.administrator.kcjsedu.fragment.StuLeaveFragment;

import java.util.ArrayList;
import java.util.List;

public class StuLeaveActivity extends FragmentActivity {
    ViewPager viewPager;
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    StuLeaveViewpageTopLayout layout;
    private int index;
    private ImageView img_alter_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stuleave);
        initView();
    }

    private void initView() {
        layout = (StuLeaveViewpageTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StuLeaveActivity.this.finish();
            }
        });
        fragment = new ArrayList<>();

        // Adding the fragments in this order fixes the tabs: index 0 is StuLeaveFragment and index
        // 1 is StuLeaveApproveFragment.
        StuLeaveFragment fragment0=new StuLeaveFragment();
        this.fragment.add(fragment0);
        StuLeaveApproveFragment fragment1=new StuLeaveApproveFragment();
        this.fragment.add(fragment1);
        //管理fragment
        adapter=new MyFrageStatePagerAdapter(getSupportFragmentManager(),this.fragment);
        viewPager.setAdapter(adapter);
        //滚动监听
        layout.setViewPage(viewPager);
        // With only two pages, a limit of 3 keeps both fragments in memory, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);

    }
}
