/*
 * Lists the sections, fetched once through the student manager when the screen opens, and offers a
 * search shortcut to SearchTeacherActivity. The activity is the manager's data listener between
 * onCreate and onDestroy. Each matching reply is parsed from JSON into SectionListBean items for
 * the list.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.SectionList2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.SectionListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取管理部门
 */
public class SchoolSystemSectionActivity extends Activity implements AbstractManager.OnDataListener {
    /**
     * Created on the first reply; later replies are appended to it through addData instead of
     * replacing it.
     */
    private SectionList2Adapter adapter;
    private ImageView img_alter_head;
    private ListView mlistView;
    private StudentManager manage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolsystemsection);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        initview();
        // Sent after initview so that mlistView exists when the reply is set into it.
        manage.listSectionl();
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

    /**
     * Takes a View as layout onClick handlers do, and opens the teacher search screen.
     */
    public void search(View v) {
        startActivity(new Intent(this, SearchTeacherActivity.class));
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Only the section-list reply with a non-null payload is used; other types reaching this
        // listener are ignored.
        if (type.equals("student_type_listsectionl") && data != null) {
            ArrayList<SectionListBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<SectionListBean>>() {
            }.getType());
            if (adapter == null) {
                adapter = new SectionList2Adapter(this, list);
                mlistView.setAdapter(adapter);
            } else {
                adapter.addData(list);
            }
        }
    }

    @Override
    public void onFailed(String type, String data) {
        // Any failure is shown as a short toast of its message, whatever the request type.
        ToastUtils.showShort(this, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
