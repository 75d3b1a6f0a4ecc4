/*
 * Lists exam date entries for one class, fetched through WorkManager. onCreate checks the class id
 * and sets up the views. onResume clears the adapter and requests the data again each time the
 * screen becomes visible, so onSuccessUpdate builds a new adapter for each answer.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassExamDateAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassExamCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级考试日期时间
 */
public class ClassExamDateActivity extends Activity implements AbstractManager.OnDataListener{

    private TextView tv_title;
    private WorkManager manage;
    private String class_id;
    private String class_name;
    private ListView mlistView;
    private ClassExamDateAdapter adapter;
    private ImageView img_alter_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classexamdate);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        class_id = getIntent().getStringExtra("class_id");
        class_name = getIntent().getStringExtra("class_name");
        // The class name only fills the title, but the class id is required for the request, so an
        // empty one closes the activity.
        if (StrUtil.isEmpty(class_id)){
            finish();
            return;
        }
        initview();
    }

    /**
     * 初始化view
     * */
    private void initview(){
        mlistView = (ListView) this.findViewById(R.id.listview);
        tv_title = (TextView)this.findViewById(R.id.tv_title);
        tv_title.setText(class_name);
        img_alter_head = (ImageView) this.findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_examdatabyclazzid")){
            if (data !=null){
                // Parsed into ClassExamCountBean items; a null data value leaves the current list
                // unchanged.
                ArrayList<ClassExamCountBean> list = JSONTools.jsonToList(data.toString().toString(), new TypeToken<List<ClassExamCountBean>>() {
                }.getType());
                // After onResume has cleared the adapter, a new one replaces the list. addData
                // runs only when a second answer arrives before the next onResume.
                if (this.adapter==null){
                    this.adapter= new ClassExamDateAdapter(this, list);
                    this.mlistView.setAdapter(this.adapter);
                }else {
                    this.adapter.addData(list);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Errors show the manager's message as a short toast.
        ToastUtils.showShort(this,message);
    }

    /**
     * Runs on first display and again after returning from another screen, so the list always
     * comes from a new request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter=null;
        manage.examDataByClazzId(class_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the manager from delivering further results to this destroyed activity.
        manage.unRegisteListener(this);
    }
}
