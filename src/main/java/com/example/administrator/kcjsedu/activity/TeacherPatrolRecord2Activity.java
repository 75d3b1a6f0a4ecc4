/*
 * Hosts two swipeable pages, PatrolRecordFragment first and MyPatrolRecordFragment second, linked
 * to the PatrolRecordTopLayout tabs. On creation it also asks the shared WorkManager for the
 * current user's date-grouped patrols with the argument "2". When that answer holds at least one
 * entry, a ShowPatrolDailog lists the entries, with a message that depends on whether the first
 * entry's date is today. Failures of that request are ignored.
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
import com.example.administrator.kcjsedu.View.ShowPatrolDailog;
import com.example.administrator.kcjsedu.View.layout.PatrolRecordTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.fragment.MyPatrolRecordFragment;
import com.example.administrator.kcjsedu.fragment.PatrolRecordFragment;
import com.example.administrator.kcjsedu.modle.TeacherPatrolBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新的执勤记录界面
 */
public class TeacherPatrolRecord2Activity extends FragmentActivity implements AbstractManager.OnDataListener {

    private ImageView img_alter_head;

    ViewPager viewPager;
    MyFrageStatePagerAdapter adapter;
    List<Fragment> fragment;
    PatrolRecordFragment fragment1;
    MyPatrolRecordFragment fragment2;
    PatrolRecordTopLayout layout;

    private WorkManager manage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherpatrolrecord2);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initView();
        // Requires MyApplication.userBean to be set before this screen opens; the answer comes
        // back through onSuccessUpdate under the type checked there.
        manage.listUserDateGroupPatrol(MyApplication.userBean.getUser_id(), "2");
    }

    /**
     * Opens AddPatrolRecordActivity without extras.
     */
    public void addreport(View view) {
        startActivity(new Intent(TeacherPatrolRecord2Activity.this, AddPatrolRecordActivity.class));
    }

    private void initView() {
        layout = (PatrolRecordTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // List order is page order: index 0 is PatrolRecordFragment and index 1 is
        // MyPatrolRecordFragment.
        fragment = new ArrayList<>();
        fragment1 = new PatrolRecordFragment();
        fragment.add(fragment1);
        fragment2 = new MyPatrolRecordFragment();
        fragment.add(fragment2);
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
        viewPager.setAdapter(adapter);
        layout.setViewPage(viewPager);
        // A limit of 3 is above the two pages, so both fragments stay alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onSuccessUpdate(String type, Object object) {
        if (type.equals("work_type_listuserdategrouppatrol2")) {
            if (object != null) {
                List<TeacherPatrolBean> list = JSONTools.jsonToList(object.toString(), new TypeToken<List<TeacherPatrolBean>>() {
                }.getType());
                // A null or empty list shows no dialog.
                if (list != null && list.size() > 0) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date();
                    // Only the first entry is checked: if its date string equals today formatted
                    // as yyyy-MM-dd, the dialog says there is duty today, and otherwise it reminds
                    // the user to note the duty times; both dialogs receive the full list.
                    if (list.get(0).getDate().equals(formatter.format(date))) {
                        new ShowPatrolDailog(this, "今天有您的执勤安排哦！", list).show();
                    } else {
                        new ShowPatrolDailog(this, "请留意您的执勤安排时间！", list).show();
                    }
                }
            }
        }
    }

    /**
     * A failed request shows nothing and leaves the pages as they are.
     */
    @Override
    public void onFailed(String type, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared manager's listeners so later callbacks do not
        // reach it.
        manage.unRegisteListener(this);
    }

}
