/*
 * Shows the school sections as a teacher address book, loaded once from the shared StudentManager
 * when the screen is created. A separate search screen is opened from search(View).
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.SectionListAdapter;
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
 * 校园通讯录 老师版
 */
public class TeacherBookActivity extends Activity implements AbstractManager.OnDataListener {
    private StudentManager manage;
    private SectionListAdapter adapter;
    private ListView mlistView;
    private ImageView img_alter_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherbook);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        initview();
        // The reply arrives in onSuccessUpdate under "student_type_sectionlist".
        manage.getSection();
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
     * Takes the clicked View only to match the click-handler signature; it opens the teacher
     * search screen.
     */
    public void search(View v) {
        Intent intent = new Intent(this, SearchTeacherActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSuccessUpdate(String type, Object object) {
        if (type.equals("student_type_sectionlist")) {
            if (object != null) {
                ArrayList<SectionListBean> list = JSONTools.jsonToList(object.toString(), new TypeToken<List<SectionListBean>>() {
                }.getType());
                // The first reply creates and attaches the adapter, and any later reply is
                // appended to the existing adapter through addData.
                if(adapter==null){
                    adapter=new SectionListAdapter(this,list);
                    mlistView.setAdapter(adapter);
                }else{
                    adapter.addData(list);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String errorMsg) {
        ToastUtils.showShort(this, errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared manager so no further section replies reach this activity.
        manage.unRegisteListener(this);
    }
}
