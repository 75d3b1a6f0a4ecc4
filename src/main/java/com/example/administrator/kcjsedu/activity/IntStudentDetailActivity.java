/*
 * Loads one student's detail through the shared student manager and splits it across two fragments
 * in a view pager. onCreate registers this activity as a data listener, reads student_id and
 * student_name from the intent, and builds the pager. onResume asks for the detail each time the
 * screen comes back, and onSuccessUpdate hands the "studentMessage" object to the first fragment
 * and the "studentRecord" array to the second. The search icon opens AddRecordActivity for the
 * same student, and onDestroy removes the listener.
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

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.StudentDetailTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.fragment.IntStudentDescFragment;
import com.example.administrator.kcjsedu.fragment.StudentRecordFragment;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IntStudentDetailActivity extends FragmentActivity implements View.OnClickListener, AbstractManager.OnDataListener {

    /**
     * Comes from the shared ManagerFactory, so the registration made in onCreate has to be undone
     * in onDestroy.
     */
    private StudentManager manage;
    StudentDetailTopLayout layout;
    ViewPager viewPager;
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    private String student_id,student_name;
    private ImageView img_alter_head, img_search;
    private TextView tv_title;
    private IntStudentDescFragment fragment1;
    private StudentRecordFragment fragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intstudentdetail);

        // Registration happens before the id check, so even an activity that finishes at once is
        // registered; onDestroy still removes it.
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);

        student_id = getIntent().getStringExtra("student_id");
        student_name = getIntent().getStringExtra("student_name");
        // Without an id there is nothing to load, so the activity closes before any view is built.
        if (StrUtil.isEmpty(student_id)) {
            finish();
            return;
        }
        initView();
        tv_title.setText(student_name+"信息详细");

    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        layout = (StudentDetailTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_search = (ImageView) findViewById(R.id.img_search);

        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_search.setOnClickListener(this);

        // List order sets the tab order: index 0 is the description page and index 1 the record
        // page. fragment1 and fragment2 are also kept as fields so onSuccessUpdate can push data
        // into them directly.
        fragment = new ArrayList<>();
        fragment1 = new IntStudentDescFragment();
        fragment.add(fragment1);
        fragment2 = new StudentRecordFragment();
        fragment.add(fragment2);
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
        viewPager.setAdapter(adapter);
        // The top tab layout is tied to the pager only after the adapter is set, so it sees both
        // pages.
        layout.setViewPage(viewPager);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from AddRecordActivity fetches the data again; the
        // result arrives in onSuccessUpdate.
        manage.getIntStudentDetail(MyApplication.userBean.getUser_name(), student_id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search:
                Intent intent = new Intent(this, AddRecordActivity.class);
                intent.putExtra("student_id", student_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String method, Object object) {
        // The manager is shared, so only results for this request are handled.
        if (method.equals("student_type_getintstudentdetail")) {
            if (object != null) {
                try {
                    // A missing "studentMessage" key throws before either fragment is updated. A
                    // missing "studentRecord" key updates only the first fragment; the exception
                    // is printed and not shown to the user.
                    JSONObject obj = new JSONObject(object.toString());
                    fragment1.setDate(obj.getJSONObject("studentMessage"));
                    fragment2.setDate(obj.getJSONArray("studentRecord"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String method, String object) {
        // Every failure reported to this listener is shown as a short toast with the manager's
        // message, whatever method it came from.
        ToastUtils.showShort(this,object);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
