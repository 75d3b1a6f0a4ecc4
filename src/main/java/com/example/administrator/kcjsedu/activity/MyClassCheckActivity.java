/*
 * Hosts the user's class assessment as three swipeable pages, in this order: a main check page, a
 * discipline page and a hortation page. initView wires the back image to finish, builds the
 * fragment list, hands it to a state pager adapter on the ViewPager and links the pager to the top
 * tab layout.
 */
package com.example.administrator.kcjsedu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.MyClassCheckTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.ClassCheckDiscpilneFragment;
import com.example.administrator.kcjsedu.fragment.ClassCheckHortationFragment;
import com.example.administrator.kcjsedu.fragment.MyClassCheckFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的班级考核
 */

public class MyClassCheckActivity extends FragmentActivity {
    MyClassCheckTopLayout layout;
    ViewPager viewPager;
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    private ImageView img_alter_head;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myclasscheck);
        initView();
    }

    private void initView() {
        layout = (MyClassCheckTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // List order is page order, so the tab layout's positions must match it: 0 is the main
        // check, 1 discipline, 2 hortation.
        fragment = new ArrayList<>();
        MyClassCheckFragment myClassCheckFragment = new MyClassCheckFragment();
        fragment.add(myClassCheckFragment);

        ClassCheckDiscpilneFragment classCheckDiscpilneFragment = new ClassCheckDiscpilneFragment();
        fragment.add(classCheckDiscpilneFragment);

        ClassCheckHortationFragment classCheckHortationFragment = new ClassCheckHortationFragment();
        fragment.add(classCheckHortationFragment);

        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
        viewPager.setAdapter(adapter);
        layout.setViewPage(viewPager);
        // A limit of 3 pages on each side of the current one covers all three pages, so none is
        // destroyed and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

}
