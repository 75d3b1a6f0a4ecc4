/*
 * Lists one teacher's course schemes and lets the user add or delete them. The teacher id and name
 * come from the launching intent, and the screen closes if the id is empty by StrUtil.isEmpty.
 * Each onResume asks WorkManager for all schemes of that teacher, so the list refreshes on first
 * start and after returning from the add screen. The adapter reports deletions through onDelete. A
 * successful delete triggers the same fetch again.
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
import com.example.administrator.kcjsedu.adapter.TeacherCourseSchemeDetailAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.CourseSchemeBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师课程计划
 */
public class TeacherCourseSchemeActivity extends Activity implements AbstractManager.OnDataListener,DelListener {

    private WorkManager manager;
    private String teacher_name,teacherid;
    private ListView mlistView;
    private TeacherCourseSchemeDetailAdapter adapter;
    private ImageView img_alter_head;
    private TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacheroursescheme);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        teacherid=getIntent().getStringExtra("teacherid");
        teacher_name=getIntent().getStringExtra("teacher_name");
        if(StrUtil.isEmpty(teacherid)){
            finish();
            return;
        }
        initview();
        tv_title.setText(teacher_name+"课程计划");
    }

    /**
     * Forwards both intent values to the add screen; the new entry appears through the reload in
     * onResume.
     */
    public void addclasscoursescheme(View v){
        Intent intent=new Intent(this,AddTeacherCourseSchemeActivity.class);
        intent.putExtra("teacherid",teacherid);
        intent.putExtra("teacher_name",teacher_name);
        startActivity(intent);
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        // An empty header View is added, so list positions count it as index 0.
        View mhead=new View(this);
        mlistView.addHeaderView(mhead);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        tv_title= (TextView) findViewById(R.id.tv_title);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first argument is always an empty string; only teacherid narrows the query.
        manager.getAllCourseScheme("",teacherid );
    }

    @Override
    public void onSuccessUpdate(String tag, Object obj) {
        if (tag.equals("work_type_getallcoursescheme")) {
            // Each response replaces the adapter with a new one, passing this activity as its
            // delete listener.
            ArrayList<CourseSchemeBean> bean = JSONTools.jsonToList(obj.toString(), new TypeToken<List<CourseSchemeBean>>() {
            }.getType());
            adapter = new TeacherCourseSchemeDetailAdapter(this, bean,this);
            mlistView.setAdapter(adapter);
        }else if (tag.equals("work_type_deletecoursescheme")){
            // After a delete succeeds, the full list is fetched again instead of removing the row
            // locally.
            manager.getAllCourseScheme("",teacherid );
        }
    }

    @Override
    public void onFailed(String tag, String error) {
        // Every failure, whatever its tag, is shown as a short toast.
        ToastUtils.showShort(this,error);
    }

    @Override
    public void onDelete(String planId) {
         // Called by the adapter with the plan id; the list updates only after the delete response
         // arrives.
         manager.deleteCourseScheme(planId);
    }
}
