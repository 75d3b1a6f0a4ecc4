/*
 * Hosts two swipeable pages of dormitory statistics: the first page groups rooms by building
 * (BuildRoomFragment) and the second groups them by class (ClassRoomFragment). The pages are
 * handed to MyFrageStatePagerAdapter. The top tab layout is bound to the same ViewPager so that
 * tabs and pages stay in step.
 */
package com.example.administrator.kcjsedu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.BuildRoomTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.BuildRoomFragment;
import com.example.administrator.kcjsedu.fragment.ClassRoomFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 宿舍信息：两页，按楼栋（BuildRoomFragment）和按班级（ClassRoomFragment）统计住宿。
 */
public class BuildRoomActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buildroom);
        findViewById(R.id.img_alter_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order of this list is the page order, so index 0 is the building view and index 1
        // the class view that the tabs switch between.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BuildRoomFragment());
        fragments.add(new ClassRoomFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is set before the tab layout is linked, so the tabs see a pager that already
        // has its pages.
        viewPager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragments));
        ((BuildRoomTopLayout) findViewById(R.id.layout_tabtop)).setViewPage(viewPager);
    }
}
