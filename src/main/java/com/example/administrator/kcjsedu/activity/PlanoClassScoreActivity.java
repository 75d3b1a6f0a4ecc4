/*
 * Lists score entries for one class, given by the "class_id" and "class_name" extras. onCreate
 * finishes at once when the id is empty. Otherwise it shows the name as title and asks the work
 * manager for the list once, so the list is not reloaded on return. A reply of type
 * "work_type_interestfinalexamlist" is parsed into StudentScoreBean rows for a new adapter.
 * Failure messages are shown as short toasts, and onDestroy unregisters the listener.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.StudentScoreAdapter;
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
 * 课程类型成绩列表
 */
public class PlanoClassScoreActivity extends Activity implements AbstractManager.OnDataListener{

    private WorkManager manage;
    private StudentScoreAdapter adapter;
    private ListView mlistView;
    private ImageView img_alter_head;
    private String class_id;
    private String class_name;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planoclassscore);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the id check; when the screen finishes early, onDestroy still
        // unregisters it.
        manage.registeListener(this);
        class_id=getIntent().getStringExtra("class_id");
        class_name=getIntent().getStringExtra("class_name");
        if(StrUtil.isEmpty(class_id)){
            finish();return;
        }
        initview();
        tv_title.setText(class_name);
        manage.finalExamSubjectType(class_id);
    }

    private void initview() {
        mlistView= (ListView) findViewById(R.id.listview);
        tv_title= (TextView) findViewById(R.id.tv_title);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        // Replies of any other type delivered through the shared manager are ignored here.
        if(type.equals("work_type_interestfinalexamlist")){
            if(obj!=null){
                // The reply's string form is parsed as a JSON array, and each reply replaces the
                // adapter instead of adding to it.
                ArrayList<StudentScoreBean> beans= JSONTools.jsonToList(obj.toString(), new TypeToken<List<StudentScoreBean>>() { }.getType());
                adapter=new StudentScoreAdapter(this, beans);
                mlistView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String type, String errMsg) {
        // Failures of every request type are toasted, not just the score request.
        ToastUtils.showShort(this,errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
