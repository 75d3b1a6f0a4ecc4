/*
 * Hosts a two-page pager for one section. The section id comes from the sectionId extra and is
 * given to both a section-function page and a school-system page before the pager adapter is
 * built. The top tab layout is bound to the same ViewPager, so tabs and swipes stay in step. The
 * title text comes from the title extra.
 */
package com.example.administrator.kcjsedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.SectionSystemTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.SchoolSystemFragment;
import com.example.administrator.kcjsedu.fragment.SectionFunctionFragment;

import java.util.ArrayList;
import java.util.List;

public class SectionSystemActivity extends FragmentActivity {

    SectionSystemTopLayout layout;
    ViewPager viewPager;
    List<Fragment>fragment;
    MyFrageStatePagerAdapter adapter;
    SectionFunctionFragment fragment1;
    SchoolSystemFragment fragment2;
    private ImageView img_alter_head;
    private TextView tv_title;
    private String sectionId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sectionsystem);

        Intent intent =getIntent();
        sectionId = intent.getStringExtra("sectionId");
        title = intent.getStringExtra("title");
        // Only a null id closes the screen; an empty string still builds both pages.
        if (sectionId==null){
            finish();
            return;
        }
        initView();
        tv_title.setText(title);

    }

    /**
     * Public, with a View parameter, which is the shape a layout onClick attribute needs; it opens
     * the patrol record form without passing the section id.
     */
    public void addreport(View view) {
        startActivity(new Intent(this, AddPatrolRecordActivity.class));
    }
    private void initView() {
        layout= (SectionSystemTopLayout) findViewById(R.id.layout_tabtop);
        viewPager= (ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);

        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        fragment=new ArrayList<Fragment>();


        fragment1=new SectionFunctionFragment();
        // Each page gets the section id before it joins the list, so the id is already set when
        // the adapter first shows the page.
        fragment1.setMentionId(sectionId);
        fragment.add(fragment1);


        fragment2=new SchoolSystemFragment();
        fragment2.setMentionId(sectionId);
        fragment.add(fragment2);
        adapter=new MyFrageStatePagerAdapter(getSupportFragmentManager(),fragment);
        viewPager.setAdapter(adapter);
        layout.setViewPage(viewPager);
        // With only two pages, a limit of 3 keeps both fragments alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(3);
    }
}
