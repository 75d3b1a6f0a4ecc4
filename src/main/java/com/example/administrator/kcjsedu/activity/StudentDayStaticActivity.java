/*
 * Lists the daily status of each student in one class (phone, drill and health flags) and lets the
 * teacher change a student's flags and re-sort the list by column. The list loads once in onCreate
 * through the shared WorkManager; the reply reaches onSuccessUpdate, which builds the adapter and
 * applies three sorts. The adapter receives this activity as its ChangeStudentStaticListener, so a
 * flag changed in a row comes back through onChangeStatic and is sent to the server together with
 * that student's other two flags.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.StudentDayStaticAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.ChangeStudentStaticListener;
import com.example.administrator.kcjsedu.modle.StudentDayStaticBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StudentDayStaticActivity extends Activity implements
        AbstractManager.OnDataListener, ChangeStudentStaticListener ,View.OnClickListener {
    private ImageView img_alter_head;
    private ListView mlistView;
    private WorkManager manage;
    private StudentDayStaticAdapter adapter;
    private String clazzId = "";
    private String title = "";
    private  TextView tv_title;
    private TextView tv_drill,tv_headlth,tv_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentstatic);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        // Registration happens before the clazzId check, so even the early finish below is matched
        // by the unregister in onDestroy.
        manage.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");
        // Without a class id no request can be made, so the screen closes before any view is
        // looked up.
        if (clazzId == null) {
            finish();
            return;
        }
        initview();
        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_drill= (TextView) findViewById(R.id.tv_drill);
        tv_headlth= (TextView) findViewById(R.id.tv_headlth);
        tv_phone= (TextView) findViewById(R.id.tv_phone);
        // title is null when the extra is absent, and string concatenation then makes the header
        // read "null学生日常".
        tv_title.setText(title+"学生日常");
        manage.listStudentEveryday(clazzId);
        tv_drill.setOnClickListener(this);
        tv_headlth.setOnClickListener(this);
        tv_phone.setOnClickListener(this);

    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_liststudenteveryday")) {
            if (data != null) {
                ArrayList<StudentDayStaticBean> beanList = JSONTools.jsonToList(
                        data.toString(),
                        new TypeToken<List<StudentDayStaticBean>>() {
                        }.getType());
                // A second reply appends to the existing adapter rather than replacing it.
                if (adapter == null) {
                    adapter = new StudentDayStaticAdapter(this, beanList,this);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(beanList);
                }
                // Sorts run phone, health, drill, so the drill sort is applied last, the same
                // order a tap on the drill column uses.
                adapter.phoneSort();
                adapter.headlthSort();
                adapter.drillSort();
            }
        }
    }

    @Override
    public void onFailed(String code, final String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onChangeStatic(StudentDayStaticBean bean) {
        // Sends the student's current phone, drill and health values together, so an edit to one
        // flag resends the other two unchanged.
        manage.editStudentEveryday(bean.getStudent_id(),bean.getIs_phone(),bean.getIs_drill(),bean.getIs_health());
    }

    @Override
    public void onClick(View v) {
        // Taps before the first reply are ignored, since there is no adapter to sort yet.
        if(adapter == null){
            return;
        }
        // Each branch runs all three sorts with the tapped column's sort last; for example,
        // tapping health runs drill, phone, then health.
        if(v == tv_drill){
            adapter.phoneSort();
            adapter.headlthSort();
            adapter.drillSort();
        }else if (v == tv_headlth){
            adapter.drillSort();
            adapter.phoneSort();
            adapter.headlthSort();
        }else if(v == tv_phone){
            adapter.drillSort();
            adapter.headlthSort();
            adapter.phoneSort();
        }
    }
}
