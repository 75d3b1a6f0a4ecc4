/*
 * Shows the patrol records for the single date passed as the "date" extra, and closes at once when
 * that extra is empty. Each resume asks the shared WorkManager for that date's records through
 * listDatePatrol, and each result replaces the list adapter. The adapter reports deletions back
 * through onDelete, which asks the manager to delete; a successful delete reloads the same date.
 * The commit button opens AddTeacherPatrolActivity for the same date.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.adapter.TeacherPatrolDetailAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.TeacherPatrolDetailBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的执勤记录详情
 */
public class TeacherPatrolDetailActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener, DelListener {

    private TextView text_comit;

    private ImageView img_alter_head;

    private TextView tv_time;
    private ImageView img_time;

    private ListView listview;

    private NetWorkProgressDailog dialog;

    private String date;

    private WorkManager manager;

    private TeacherPatrolDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherpatroldetail);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        // Without a date no query can be made, so the activity finishes; the listener is already
        // registered at this point and is removed in onDestroy.
        date = getIntent().getStringExtra("date");
        if(StrUtil.isEmpty(date)){
            finish();
            return;
        }
        initview();
        dialog = new NetWorkProgressDailog(this);
    }

    private void initview() {
        text_comit = (TextView) findViewById(R.id.text_comit);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        tv_time = (TextView) findViewById(R.id.tv_time);
        img_time = (ImageView) findViewById(R.id.img_time);
        listview = (ListView) findViewById(R.id.listview);
        img_alter_head.setOnClickListener(this);
        text_comit.setOnClickListener(this);
        tv_time.setText(date);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.text_comit:
                Intent intent  = new Intent(TeacherPatrolDetailActivity.this,AddTeacherPatrolActivity.class);
                intent.putExtra("date",date);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 2 with result code 1, showing the "time" extra in the date
        // label; the date field is not changed, so later reloads still use the original date.
        if(requestCode == 2 && resultCode == 1){
            Bundle bundle = data.getExtras();
            String time = bundle.getString("time");
            tv_time.setText(time);
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        // A list result builds a new adapter each time instead of appending, since listDatePatrol
        // takes only the date and returns the whole day.
        if(type.equals("work_type_listdatepatrol")){
            if(obj != null){
                ArrayList<TeacherPatrolDetailBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<TeacherPatrolDetailBean>>() {
                }.getType());
                adapter = new TeacherPatrolDetailAdapter(this,list,this);
                listview.setAdapter(adapter);
            }
        }else if(type.equals("work_type_deletepatrol")){
            // After a delete succeeds, the day is fetched again so the removed row disappears.
            manager.listDatePatrol(date);
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        // Only an add-report failure dismisses the progress dialog and re-attaches the commit
        // click listener; every failure shows its message as a toast.
        if(type.equals("work_type_addreport")){
            dialog.dismiss();
            text_comit.setOnClickListener(this);
        }
        ToastUtils.showShort(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up records added in AddTeacherPatrolActivity.
        manager.listDatePatrol(date);
    }

    @Override
    public void onDelete(String patrol_id) {
        manager.deletePatrol(patrol_id);
    }
}
