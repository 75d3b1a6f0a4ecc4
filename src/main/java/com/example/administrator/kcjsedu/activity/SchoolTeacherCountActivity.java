/*
 * Hosts three count pages in a ViewPager under a custom top tab layout: class head counts, teacher
 * counts and subject counts, in that order. initView creates the fragments once and hands them to
 * a state pager adapter. The tab layout is then given the pager.
 */
package com.example.administrator.kcjsedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.SchoolTeacherCountLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.SchoolClassHeadCountFragment;
import com.example.administrator.kcjsedu.fragment.SchoolSubjectCountFragment;
import com.example.administrator.kcjsedu.fragment.SchoolTeacherCountFragment;

import java.util.ArrayList;
import java.util.List;

public class SchoolTeacherCountActivity extends FragmentActivity {

    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    ViewPager viewPager;
    SchoolTeacherCountLayout layout;
    private ImageView img_alter_head;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolteachercount);
        initView();
    }

    /**
     * Takes a View as layout onClick handlers do, and opens AddReportActivity.
     */
    public void addreport(View v){
        startActivity(new Intent(this, AddReportActivity.class));
    }
    private void initView() {
        layout = (SchoolTeacherCountLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // List order is page order: index 0 is class heads, 1 is teachers and 2 is subjects, so
        // reordering the adds here moves the pages.
        fragment = new ArrayList<>();
        SchoolClassHeadCountFragment classhead = new SchoolClassHeadCountFragment();
        fragment.add(classhead);
        SchoolTeacherCountFragment count = new SchoolTeacherCountFragment();
        fragment.add(count);
        SchoolSubjectCountFragment subject = new SchoolSubjectCountFragment();
        fragment.add(subject);
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
        viewPager.setAdapter(adapter);
        // The pager already has its adapter when it is handed to the tab layout.
        layout.setViewPage(viewPager);
        // A limit of 3 keeps every page within three positions of the current one alive, and with
        // only three pages all fragments stay created while swiping.
        viewPager.setOffscreenPageLimit(3);
    }
}
