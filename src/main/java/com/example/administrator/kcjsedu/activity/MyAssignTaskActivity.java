/*
 * Shows the tasks the current user has assigned as six swipeable pages, each an AssignTaskFragment
 * given a different status code. onCreate reads the starting page from the launching intent, then
 * initView builds the fragments, feeds them through a state pager adapter into the ViewPager and
 * hands the pager to the top tab layout. The search icon opens TaskTemporaryActivity, and the
 * header image closes the screen. The activity also listens for clicks on a popup's button, which
 * it dismisses.
 */
package com.example.administrator.kcjsedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.BasePopupWindow;
import com.example.administrator.kcjsedu.View.layout.MyTaskViewpageTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.AssignTaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我分配的任务
 */

public class MyAssignTaskActivity extends FragmentActivity implements View.OnClickListener {
    MyTaskViewpageTopLayout layout;
    ViewPager viewPager;
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    private TextView textView_sq;
    private ImageView img_alter_head;
    private PopupWindow popupWindow;
    private ImageView img_search;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytask);
        // Zero-based page to open first. With no "index" extra, the first status page (code "1")
        // is shown. Values from 0 to 5 match the six fragments added below.
        index = getIntent().getIntExtra("index", 0);
        initView();
    }

    private void initView() {
        textView_sq = (TextView) findViewById(R.id.textView_sq);
        layout = (MyTaskViewpageTopLayout) findViewById(R.id.layout_tabtop);
        img_search = (ImageView) findViewById(R.id.img_search);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        layout.change(2);
        textView_sq.setText("我分配的任务");
        // The order in which fragments are added here is their page order: position 0 holds status
        // "1" and position 5 holds status "-1". Both the "index" extra and the tab layout depend
        // on this sequence.
        fragment = new ArrayList<>();
        img_search.setOnClickListener(this);

        AssignTaskFragment CQLFragment = new AssignTaskFragment();
        CQLFragment.setTaskStatus("1");
        fragment.add(CQLFragment);

        AssignTaskFragment WKSFragment = new AssignTaskFragment();
        WKSFragment.setTaskStatus("2");
        fragment.add(WKSFragment);

        AssignTaskFragment ZJZFragment = new AssignTaskFragment();
        ZJZFragment.setTaskStatus("3");
        fragment.add(ZJZFragment);

        AssignTaskFragment YYQFragment = new AssignTaskFragment();
        YYQFragment.setTaskStatus("4");
        fragment.add(YYQFragment);

        AssignTaskFragment YWCFragment = new AssignTaskFragment();
        YWCFragment.setTaskStatus("5");
        fragment.add(YWCFragment);


        AssignTaskFragment CGFragment = new AssignTaskFragment();
        CGFragment.setTaskStatus("-1");
        fragment.add(CGFragment);

        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
        viewPager.setAdapter(adapter);
        layout.setViewPage(viewPager);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after the adapter is attached, because setCurrentItem needs the pages to exist
        // before it can jump to index.
        viewPager.setCurrentItem(index);
    }

    private void initpopwindows() {
        // The popup inflates popview_home_task_item and registers the activity as listener on its
        // only id, button2. A tap therefore lands in onClick below, which dismisses the popup.
        // Width and height are set in pixels after the base setup runs.
        popupWindow = new BasePopupWindow(this, R.layout.popview_home_task_item,
                new int[]{R.id.button2}) {

            @Override
            protected void initViewEvent() {
                getView(mIds[0]).setOnClickListener(MyAssignTaskActivity.this);
            }

            @Override
            protected void initPopupWindow() {
                super.initPopupWindow();
                setWidth(200);
                setHeight(65);
            }
        };

    }

    @Override
    public void onClick(View v) {
        // One handler serves both the popup button and the search icon, telling them apart by view
        // id.
        switch (v.getId()) {
            case R.id.button2:
                popupWindow.dismiss();
                break;
            case R.id.img_search:
                Intent intent = new Intent(MyAssignTaskActivity.this, TaskTemporaryActivity.class);
                startActivity(intent);
                break;
        }
    }

}
