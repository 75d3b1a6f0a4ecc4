/*
 * Hosts two swipeable pages in a ViewPager, tied to a custom top tab layout. A back button closes
 * the screen, and an add button opens AddSectionWorkActivity. The add button is shown only when
 * the user's minister flag is "Y".
 */
package com.example.administrator.kcjsedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.MymentionWorkTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.MyCheckWorkFragment;
import com.example.administrator.kcjsedu.fragment.MyMentWorkFragment;

import java.util.ArrayList;
import java.util.List;

public class MyMentionWeekworkActivity extends FragmentActivity{
    ViewPager viewPager;
    MyFrageStatePagerAdapter adapter;
    MymentionWorkTopLayout layout;
    List<Fragment> fragment;
    private int index;
    private ImageView img_alter_head,img_add;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymentionweekwork);
        initView();
    }
    private void initView() {
        layout = (MymentionWorkTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        img_add = (ImageView) findViewById(R.id.img_add);
        // Comparing from the literal means a null flag counts as not "Y" and hides the button.
        if("Y".equals(MyApplication.userBean.getIsMinister())){
            img_add.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            img_add.setVisibility(View.INVISIBLE);
        }
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent = new Intent(MyMentionWeekworkActivity.this,AddSectionWorkActivity.class);
               startActivity(intent);
            }
        });
        // The order of this list is the page order: MyMentWorkFragment is page 0 and
        // MyCheckWorkFragment is page 1.
        fragment = new ArrayList<>();
        MyMentWorkFragment fragment1 = new MyMentWorkFragment();
        fragment.add(fragment1);
        MyCheckWorkFragment fragment2 = new MyCheckWorkFragment();
        fragment.add(fragment2);

        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(),fragment);
        viewPager.setAdapter(adapter);
        // The tab layout is tied to this pager once the pager has its adapter.
        layout.setViewPage(viewPager);

        // A limit of 3 is more than the two pages, so neither fragment is dropped when the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(3);
    }
}
