/*
 * Hosts four pages of the same discipline fragment in a view pager, each set up with a different
 * pair of status values. A top tab layout is bound to the pager for switching between them.
 */
package com.example.administrator.kcjsedu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.AllDisciplineTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.AllClassDisciplineFragment;

import java.util.ArrayList;
import java.util.List;

public class AllDisciplineActivity extends FragmentActivity {
    AllDisciplineTopLayout layout;
    ViewPager viewPager;
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    private int index;
    private ImageView img_alter_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alldiscipline);
        initView();
    }

    private void initView() {
        layout = (AllDisciplineTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // List order is page order: pages 0 to 3 get the pairs ("N","1"), ("Y","1"), ("N","3") and
        // ("Y","3").
        fragment = new ArrayList<>();
        AllClassDisciplineFragment f1 = new AllClassDisciplineFragment();
        // setStatus is called before the fragment is handed to the adapter, so the values are in
        // place before it is attached.
        f1.setStatus("N", "1");
        fragment.add(f1);
        AllClassDisciplineFragment f2 = new AllClassDisciplineFragment();
        f2.setStatus("Y", "1");
        fragment.add(f2);
        AllClassDisciplineFragment f3 = new AllClassDisciplineFragment();
        f3.setStatus("N", "3");
        fragment.add(f3);
        AllClassDisciplineFragment f4 = new AllClassDisciplineFragment();
        f4.setStatus("Y", "3");
        fragment.add(f4);
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
        viewPager.setAdapter(adapter);
        // Bound after the adapter is set, so the tab layout receives a pager that already has its
        // pages.
        layout.setViewPage(viewPager);
        // With four pages, a limit of 5 keeps every page alive once created, so swiping never
        // destroys a page's view.
        viewPager.setOffscreenPageLimit(5);
    }
}
