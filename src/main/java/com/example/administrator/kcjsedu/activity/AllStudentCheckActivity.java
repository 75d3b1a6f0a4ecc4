/*
 * Shows two AllStudentCheckFragment pages in a swipeable ViewPager under an
 * AllStudentCheckViewpageTopLayout tab strip that is bound to the pager. The first page is built
 * with setRank("2") and the second with setRank("1"). All setup runs once from onCreate through
 * initView, and the back image just finishes the activity.
 */
package com.example.administrator.kcjsedu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.AllStudentCheckViewpageTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.AllStudentCheckFragment;

import java.util.ArrayList;
import java.util.List;

public class AllStudentCheckActivity extends FragmentActivity {
    private int index;

    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    AllStudentCheckViewpageTopLayout layout;
    ViewPager viewPager;
    private ImageView img_alter_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allstudentcheck);
        initView();

    }

    private void initView() {
        layout = (AllStudentCheckViewpageTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The list order is the page order, so rank "2" is the first page and rank "1" the second.
        // The ranks are the reverse of their page positions.
        fragment=new ArrayList<>();
        AllStudentCheckFragment fragment1=new AllStudentCheckFragment();
        fragment1.setRank("2");
        fragment.add(fragment1);
        AllStudentCheckFragment fragment2=new AllStudentCheckFragment();
        fragment2.setRank("1");
        fragment.add(fragment2);
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(),
                fragment);
        viewPager.setAdapter(adapter);
        layout.setViewPage(viewPager);
        // There are only two pages, so a limit of 3 keeps both fragments alive off screen, and
        // swiping back does not recreate a page.
        viewPager.setOffscreenPageLimit(3);
    }
}
