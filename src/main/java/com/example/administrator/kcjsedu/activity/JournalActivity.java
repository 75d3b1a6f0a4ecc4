/*
 * Hosts the same three-page journal pager as the class variant, but without a class id or title.
 * It holds two marking fragments, built with true and false, and a census fragment, with the top
 * tab layout bound to the pager. The back image closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.JournalViewpageTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.JournalCensusFragment;
import com.example.administrator.kcjsedu.fragment.JournalMarkingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志主界面
 */
public class JournalActivity extends FragmentActivity {


    private ImageView img_alter_head;
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    ViewPager viewPager;
    private int index;
    JournalViewpageTopLayout layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal);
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

            fragment = new ArrayList<Fragment>();
            // List order is page order: index 0 is the marking page with true, 1 is the page with
            // false, and 2 is the census page.
            JournalMarkingFragment chekFragment = new JournalMarkingFragment(true);
            fragment.add(chekFragment);
            JournalMarkingFragment checkedFragment =new JournalMarkingFragment(false);
            fragment.add(checkedFragment);
            JournalCensusFragment JournalCensusFragment =new JournalCensusFragment();
            fragment.add(JournalCensusFragment);
            adapter=new MyFrageStatePagerAdapter(getSupportFragmentManager(),fragment);
            viewPager.setAdapter(adapter);
            // The tab layout is attached only after the adapter is set, so it can read the pager's
            // pages.
            layout.setViewPage(viewPager);
        // With three pages, a limit of 3 keeps every fragment alive, so tab switches do not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
    }

}
