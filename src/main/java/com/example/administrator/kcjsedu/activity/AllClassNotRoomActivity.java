/*
 * Lists the students across the school who are flagged as lacking a dormitory room. onCreate
 * registers with the shared WorkManager and immediately asks for listAllClazzNotRoom. The JSON
 * result of type work_type_listallclazznotroom is turned into AllClassNotRoomBean objects and
 * shown through AllClassNotRoomAdapter. Failures are shown as toasts, and the listener is removed
 * in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.AllClassNotRoomAdapter;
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
 * 全校缺寝学生：各班未选宿舍或床位的学生（班级、姓名、宿舍、床位）。
 */
public class AllClassNotRoomActivity extends Activity implements AbstractManager.OnDataListener {
    private ListView mlistView;
    private WorkManager manage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allclassnotroom);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        findViewById(R.id.img_alter_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request is sent after registering, so its answer cannot arrive before this screen is
        // listening.
        manage.listAllClazzNotRoom();
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // A null result or a result of another type leaves the list as it was.
        if (type.equals("work_type_listallclazznotroom") && data != null) {
            ArrayList<AllClassNotRoomBean> list = JSONTools.jsonToList(data.toString(),
                    new TypeToken<List<AllClassNotRoomBean>>() {
                    }.getType());
            // Each result installs a fresh adapter, replacing any earlier rows.
            mlistView.setAdapter(new AllClassNotRoomAdapter(this, list));
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
