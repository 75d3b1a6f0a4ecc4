/*
 * Shows a list of ContentBean records for one class, whose id arrives as the "clazzId" intent
 * extra. onCreate registers with the shared work manager and requests the list. The manager
 * answers through onSuccessUpdate or onFailed, and onDestroy removes the listener again. An
 * empty-state frame appears when the parsed list has no rows.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ContentAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ContentBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ContentActivity extends Activity implements AbstractManager.OnDataListener {
    private ListView mlistView;
    private FrameLayout lin_null;
    private String clazzId = "";
    private String title = "";
    private ImageView img_alter_head;
    private ContentAdapter adapter;
    private WorkManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // The listener is registered before the clazzId check, so an early finish() still reaches
        // onDestroy, which unregisters it and keeps registrations balanced.
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");
        // Without a class id there is nothing to request, so the screen closes before any view is
        // looked up.
        if (clazzId == null) {
            finish();
            return;
        }
        initview();
        manager.listSemesterByUserId(clazzId);
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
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
        // Callbacks for other request types reach this listener too and are ignored here.
        if (type.equals("work_type_listsemesterbyuserid")) {
            if (data != null) {
                // Each response replaces the adapter, so rows are never appended. If data is null,
                // the list and the empty-state frame keep their previous state.
                ArrayList<ContentBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<ContentBean>>() {
                }.getType());
                adapter = new ContentAdapter(this, list);
                mlistView.setAdapter(adapter);
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                } else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // A failure of any request type is shown as a short toast and leaves the list untouched.
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
}
