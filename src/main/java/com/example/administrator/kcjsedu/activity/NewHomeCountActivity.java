/*
 * Shows the list of go-home roll-call records. onCreate gets the work manager, registers this
 * activity as its data listener, wires the back button and then requests the list by semester. The
 * reply arrives in onSuccessUpdate, which turns the JSON into NewMentionBean items and hands them
 * to the list adapter. Failures appear as a short toast, and onDestroy removes the listener.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.NewHomeCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.NewMentionBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/*
* 回家点名
* */
public class NewHomeCountActivity extends Activity implements AbstractManager.OnDataListener {

    private WorkManager manage;
    private ImageView img_alter_head;
    private ListView mlistView;
    private NewHomeCountAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhomecount);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration comes before the request below, because results reach this activity through
        // the OnDataListener callbacks.
        manage.registeListener(NewHomeCountActivity.this);
        initview();
        // The request is issued after initview, so mlistView already exists when the callback sets
        // its adapter.
        manage.mentionGoHomeListBySemesterId();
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

    public void onSuccessUpdate(String datumType, Object data) {
        // Callbacks carry a type key. Only the semester go-home list key is handled, and any other
        // key is ignored.
        if (datumType.equals("work_type_mentiongohomelistbysemesterid")) {
            if (data != null) {
                ArrayList<NewMentionBean> courseList = JSONTools.jsonToList(data.toString(), new TypeToken<List<NewMentionBean>>() {
                }.getType());
                // The first response creates the adapter and attaches it to the list. Later
                // responses are appended through addData, so repeated responses add to the list
                // instead of replacing it.
                if (adapter == null) {
                    adapter = new NewHomeCountAdapter(NewHomeCountActivity.this, courseList);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(courseList);
                }
            }
        }
    }

    public void onFailed(String datumType, String failStr) {
        ToastUtils.showShort(NewHomeCountActivity.this, failStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the manager would keep a reference to the destroyed activity and keep
        // calling it.
        manage.unRegisteListener(this);
    }
}
