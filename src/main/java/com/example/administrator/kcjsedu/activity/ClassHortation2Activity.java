/*
 * Shows two ClassDiscipline2Fragment pages for one class in a ViewPager, joined to a top tab
 * layout. The class id and title come from the intent, and the screen closes if the id is missing.
 * The two pages are set up with status "N" and "Y", each with "3" and the class id. An add button
 * opens AddDisciplineActivity, and AddSuccess is exposed for moving the pager and refreshing a
 * page.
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
import com.example.administrator.kcjsedu.View.layout.ClassDisciplineTop2Layout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.ClassDiscipline2Fragment;

import java.util.ArrayList;
import java.util.List;

public class ClassHortation2Activity extends FragmentActivity {
    ViewPager viewPager;
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    ClassDisciplineTop2Layout layout;
    private ImageView  btn_add,  img_alter_head;
    private TextView  textView_fw;
    private String clazzId, title;
    private int index;
    ClassDiscipline2Fragment fragment1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classhortation2);
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");
        // The screen closes before any view or fragment is created when no class id is supplied.
        if (clazzId == null) {
            this.finish();
            return;
        }
        initView();
    }

    // 加载展示数据
    private void initView() {
        textView_fw = (TextView) findViewById(R.id.textView_fw);
        // The heading combines the title extra with a fixed suffix.
        textView_fw.setText(title + "班级奖励");
        layout = (ClassDisciplineTop2Layout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // 返回点击事件
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        // 添加记录点击事件
        btn_add = (ImageView) findViewById(R.id.btn_add);

        img_alter_head.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ClassHortation2Activity.this, AddDisciplineActivity.class);
                startActivity(intent);
            }
        });

        fragment = new ArrayList<Fragment>();
        fragment1 = new ClassDiscipline2Fragment();
        // setStatus is called before the fragment is handed to the adapter, so each page has its
        // status, "3" and the class id when it is first created.
        fragment1.setStatus("N", "3", clazzId);
        fragment.add(fragment1);
        // A new local with the same name holds the second page, so the field keeps the first, "N"
        // page, which AddSuccess refreshes.
        ClassDiscipline2Fragment fragment1 = new ClassDiscipline2Fragment();
        fragment1.setStatus("Y", "3", clazzId);
        fragment.add(fragment1);

        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
        // 设置adapter 来加载事件
        viewPager.setAdapter(adapter);
        // 加载page
        layout.setViewPage(viewPager);
        // 预加载界面
        viewPager.setOffscreenPageLimit(5);
    }

    // 刷新数据
    public void AddSuccess() {
        viewPager.setCurrentItem(2);
        // Refreshes the fragment stored in the field, which is the first ("N") page.
        fragment1.autoRefresh();
    }

}
