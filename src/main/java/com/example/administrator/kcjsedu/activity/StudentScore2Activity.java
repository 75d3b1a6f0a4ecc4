/*
 * Lists final-exam scores for the entry whose id arrives as the Intent extra "homeId", with the
 * extra "title" as the heading. onCreate registers with the work manager, closes at once if homeId
 * is empty, and otherwise requests finalExamStudentScoreList. The reply arrives in
 * onSuccessUpdate, where its JSON is turned into StudentScoreBean items for a
 * StudentScore2Adapter.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.StudentScore2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.StudentScoreBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 期末考试学生成绩
 */
public class StudentScore2Activity extends Activity implements AbstractManager.OnDataListener {
    private ListView mlistView;
    private StudentScore2Adapter adapter;
    private WorkManager manage;
    private String homeId;
    private ImageView img_alter_head;
    private TextView tv_allcount;
    /**
     * Heading text from the Intent, shown in tv_allcount.
     */
    private String title; //标题
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentscore2);
        //学生成绩管理类
        manage = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        homeId = getIntent().getStringExtra("homeId");
        title=getIntent().getStringExtra("title");
        // Returning here skips initview and the request. The listener was already registered, and
        // onDestroy unregisters it.
        if (StrUtil.isEmpty(homeId)) {
            finish();
            return;
        }
        initview();
        tv_allcount.setText(title);
        //考试成绩初始化
        manage.finalExamStudentScoreList(homeId);
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        // 标题
        tv_allcount=(TextView)findViewById(R.id.tv_allcount);
        //返回按钮
        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onSuccessUpdate(String typeString, Object obj) {
        // Only the final-exam reply with a non-null body is shown; anything else leaves the list
        // unchanged.
        if (typeString.equals("work_type_finalexamstudentscorelist") && obj != null) {
            // The anonymous TypeToken keeps the generic List<StudentScoreBean> type, so Gson
            // builds bean elements from obj's JSON text.
            ArrayList<StudentScoreBean> list = JSONTools.jsonToList(
                    obj.toString(),
                    new TypeToken<List<StudentScoreBean>>() {
                    }.getType());
            // Each reply creates a new adapter that replaces the earlier one.
            adapter = new StudentScore2Adapter(this, list);
            mlistView.setAdapter(adapter);
        }
    }

    //请求失败回调
    @Override
    public void onFailed(String typeString, String error) {
        // The error is shown for any request type, and the list stays as it was.
        ToastUtils.showShort(this,error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registeListener in onCreate.
        manage.unRegisteListener(this);
    }
}
