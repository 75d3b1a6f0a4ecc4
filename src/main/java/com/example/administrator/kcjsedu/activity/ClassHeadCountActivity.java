/*
 * Loads a list from StudentManager and shows it through a ClassHeadCountAdapter. The request is
 * sent once in onCreate and the reply comes back through onSuccessUpdate; the back image closes
 * the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassHeadCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassHeadCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 班主任统计
 */
public class ClassHeadCountActivity extends Activity implements AbstractManager.OnDataListener {
    private StudentManager manager;
    private ClassHeadCountAdapter adapter;

    private ImageView img_alter_head;
    private ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classheadcount);
        // The manager comes from a shared factory, so this activity registers itself as a listener
        // and must unregister in onDestroy.
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        initview();
        // The request is sent after initview so that the list view exists when the reply arrives.
        manager.getClazzHeadList();
    }

    private void initview() {
        listview = (ListView) findViewById(R.id.listview);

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
        // Replies of other types from the shared manager are ignored. A matching reply always
        // replaces the adapter rather than adding to it.
        if (type.equals("work_type_getclazzheadlist")) { // 获取班主任列表
            if (data != null) {
                ArrayList<ClassHeadCountBean> listData = JSONTools.jsonToList(data.toString(), new TypeToken<List<ClassHeadCountBean>>() {
                }.getType());
                adapter = new ClassHeadCountAdapter(ClassHeadCountActivity.this, listData);
                listview.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String type, String tip) {
        // Every failure shows its tip, whatever the request type.
        ToastUtils.showShort(this, tip);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared manager from calling back into a destroyed activity.
        manager.unRegisteListener(this);
    }
}
