/*
 * Lists classes from a single StudentManager request made in onCreate with an empty argument. The
 * JSON reply under key "work_type_getclazznotstudent" is turned into NotPlanoClassBean items and
 * shown in the list, a failure shows its message as a toast, and the back icon closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.AllNotPlanoClassListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.NotPlanoClassBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部班级列表界面
 */
public class AllNotPlanoClassesActivity extends Activity implements AbstractManager.OnDataListener {
    private StudentManager manage;
    private ListView mlistView;
    private ImageView img_alter_head;
    private AllNotPlanoClassListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allnotplanoclass);
        // Registered here and unregistered in onDestroy, so callbacks stop once the screen is
        // gone.
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        initview();
        manage.getClazzNotStudent("");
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
        // A plain View with no layout size set is added as the first list row.
        View view = new View(this);
        mlistView.addHeaderView(view);
    }


    /**
     * Takes a View so it can serve as a click handler; it opens SearchBookStudentActivity.
     */
    public void search(View view) {
        startActivity(new Intent(this, SearchBookStudentActivity.class));
    }

    @Override
    public void onSuccessUpdate(String s, Object o) {
        if (s.equals("work_type_getclazznotstudent")) {
            // A null reply leaves the list without an adapter, so it stays empty.
            if (o != null) {
                ArrayList<NotPlanoClassBean> list = JSONTools.jsonToList(o.toString(), new TypeToken<List<NotPlanoClassBean>>() {
                }.getType());
                adapter = new AllNotPlanoClassListAdapter(this, list);
                mlistView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String s, String s1) {
        ToastUtils.showShort(this, s1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
