/*
 * Shows the graduation job list for the school whose id comes in the Intent, and closes when that
 * id is absent. The list is requested once from StudentManager in onCreate and filled in when the
 * reply arrives through onSuccessUpdate.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassJob2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassJobtBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SchoolJobActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {
    private StudentManager manager;
    private ClassJob2Adapter adapter;
    private ListView mlistView;
    private ImageView img_alter_head;
    /**
     * Overwritten by the Intent value in onCreate; a missing extra gives null there, which closes
     * the screen.
     */
    private String school_id ="";
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schooljob);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        school_id = getIntent().getStringExtra("school_id");
        if (school_id == null) {
            finish();
            return;
        }

        initview();

        // Fetched only once, when the screen is created; no refresh path exists.
        manager.studentGraduationList(school_id);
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
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String action, Object result) {
        if (action.equals("student_type_studentgraduationlist")) {
            if (result != null) {
                ArrayList<ClassJobtBean> list = JSONTools.jsonToList(result.toString(), new TypeToken<List<ClassJobtBean>>() {
                }.getType());
                // Each reply builds a new adapter, replacing any rows already shown.
                adapter = new ClassJob2Adapter(this, list);
                mlistView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String action, String msg) {
        // Failures only show a toast; the list stays as it was.
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onClick(View v) {
    }
}
