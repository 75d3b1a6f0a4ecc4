/*
 * Lists the dormitory absences for one class. onCreate requires a "clazzId" extra, subscribes to
 * the shared WorkManager and asks it for that class's records. The reply arrives in
 * onSuccessUpdate, is parsed from JSON into AllClassNotRoomBean items and is shown through
 * MyClassNotRoomAdapter. The listener is removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.MyClassNotRoomAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.AllClassNotRoomBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的班级缺寝详情
 */

public class MyClassNotRoomActivity extends Activity implements AbstractManager.OnDataListener {
    private ImageView img_alter_head;
    private ListView mlistView;
    private MyClassNotRoomAdapter adapter;
    private WorkManager manage;
    private String clazzId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myclassnotroom);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the clazzId check, so the unregister in onDestroy, which also runs
        // after the early finish below, has a matching registration.
        manage.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        // Without a class id there is nothing to query, so the screen closes before any view is
        // set up or any request is sent.
        if (clazzId == null) {
            finish();
            return;
        }
        initview();
        manage.listMyClazzNotRoom(clazzId);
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
        // The manager is shared, so replies for other request types are ignored here. A null
        // payload leaves the list unchanged.
        if (type.equals("work_type_listmyclazznotroom")) {
            if (data != null) {
                ArrayList<AllClassNotRoomBean> rooms = JSONTools.jsonToList(data.toString(),
                        new TypeToken<List<AllClassNotRoomBean>>() {
                        }.getType());
                adapter = new MyClassNotRoomAdapter(this, rooms);
                mlistView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Any failed request, whatever its type, is shown as a short toast.
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

}
