/*
 * Hosts a three-page pager for one class's journals: two marking fragments, told apart by a
 * boolean, and a census fragment. All three receive the "clazzId" intent extra. The top tab layout
 * is bound to the pager, and the header shows the "title" extra followed by "日志". If no class id
 * is passed, the activity finishes before any view is built.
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
import com.example.administrator.kcjsedu.View.layout.JournalViewpageTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.JournalCensus2Fragment;
import com.example.administrator.kcjsedu.fragment.JournalMarking2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志主界面2
 */
public class Journal2Activity extends FragmentActivity {


    private ImageView img_alter_head;
    private TextView textView_fw;
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    ViewPager viewPager;
    private int index;
    private String clazzId;
    JournalViewpageTopLayout layout;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal);
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");
        // Without a class id the fragments cannot be built, so the activity closes. The return
        // keeps initView from running on a finishing activity.
        if (clazzId == null) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        layout = (JournalViewpageTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView_fw = (TextView) findViewById(R.id.textView_fw);
        fragment = new ArrayList<Fragment>();
        // List order is page order: index 0 is the marking page with true, 1 is the one with
        // false, 2 is the census page.
        JournalMarking2Fragment chekFragment = new JournalMarking2Fragment(true, clazzId);
        fragment.add(chekFragment);
        JournalMarking2Fragment checkedFragment = new JournalMarking2Fragment(false, clazzId);
        fragment.add(checkedFragment);
        JournalCensus2Fragment JournalCensusFragment = new JournalCensus2Fragment(clazzId);
        fragment.add(JournalCensusFragment);
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
        viewPager.setAdapter(adapter);
        // The tab layout is bound after the adapter is set, so it sees the pager's pages.
        layout.setViewPage(viewPager);
        // A limit of 3 keeps all three pages in memory, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);

        // If the "title" extra is missing, title is null and the header reads "null日志".
        textView_fw.setText(title + "日志");

    }




}
