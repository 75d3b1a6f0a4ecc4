/*
 * Hosts two course-scheme fragments, one for classes and one for teachers, in a ViewPager whose
 * tabs come from CourseSchemeViewpageTopLayout. It also offers a button that opens
 * AddCourseSchemeActivity.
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
import com.example.administrator.kcjsedu.View.layout.CourseSchemeViewpageTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.ClassCourseSchemeFragment;
import com.example.administrator.kcjsedu.fragment.TeacherCourseSchemeFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseSchemeActivity extends FragmentActivity {
    CourseSchemeViewpageTopLayout layout;
    ViewPager viewPager;
    private int index;
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    private ImageView img_alter_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coursescheme);
        initView();
    }

    private void initView() {
        layout = (CourseSchemeViewpageTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Page order is fixed here: the class fragment is page 0 and the teacher fragment is page
        // 1.
        fragment = new ArrayList<>();
        ClassCourseSchemeFragment fragment1 = new ClassCourseSchemeFragment();
        fragment.add(fragment1);
        TeacherCourseSchemeFragment fragment2 = new TeacherCourseSchemeFragment();
        fragment.add(fragment2);
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(),fragment);
        viewPager.setAdapter(adapter);
        // The adapter is set before the top layout is linked, so the layout gets a pager that
        // already has its pages.
        layout.setViewPage(viewPager);
        // A limit of 3 is more than the two pages, so both fragments stay alive when the user
        // switches between them.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Public with a single View parameter, the form a layout onClick attribute calls; it opens the
     * screen for adding a course scheme.
     */
    public void addcoursescheme(View view) {
        startActivity(new Intent(this,AddCourseSchemeActivity.class));
    }
}
