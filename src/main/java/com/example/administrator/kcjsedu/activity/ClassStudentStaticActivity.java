/*
 * Fetches a list of ClassStudentStaticBean records once through the shared WorkManager when the
 * screen opens and shows them in a ListView. The back image closes the screen, and the data
 * listener registered in onCreate is removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassStudentStaticAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassStudentStaticBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ClassStudentStaticActivity extends Activity implements AbstractManager.OnDataListener {

    private ListView mlistView;
    private ImageView img_alter_head;
    private ClassStudentStaticAdapter adapter;
    private WorkManager manage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classstudentstatic);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        manage.clazzStudentEverydayStatics();
    }

    private void initview() {
        mlistView= (ListView) findViewById(R.id.listview);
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
        // Replies of any other type are ignored here.
        if (type.equals("work_type_clazzstudenteverydaystatics")) {
            // A null reply leaves the list without an adapter, so nothing is shown.
            if (obj != null) {
                ArrayList<ClassStudentStaticBean> arrayList = JSONTools.jsonToList(obj.toString(), new TypeToken<List<ClassStudentStaticBean>>() {
                }.getType());
                // Each reply builds a new adapter over the parsed list rather than updating the
                // old one.
                adapter = new ClassStudentStaticAdapter(this, arrayList);
                mlistView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        // A failure only shows its message as a short toast; the list keeps whatever it showed
        // before.
        ToastUtils.showShort(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
