/*
 * Shows one regulation. The header fields arrive as intent extras and are printed as they are. The
 * regulation's list of items is fetched by system_id through the work manager and comes back to
 * onSuccessUpdate as JSON. The activity registers as the manager's data listener in onCreate and
 * unregisters in onDestroy, so results reach it only while it exists. The "more" link passes
 * system_id and title on to SchoolSystemDetailActivity.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.adapter.SchoolSystemItemAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.SystemItemBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看规章制度相关内容
 */
public class SchoolSystemActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {

    /**
     * Built again on every matching result, so a second result replaces the list instead of
     * extending it.
     */
    private SchoolSystemItemAdapter adapter;
    private ImageView img_alter_head;
    private WrapContentListView mlistView;
    private WorkManager manager;
    private TextView tv_title, tv_setion, tv_time, tv_number, tv_issue, tv_more;
    private String system_id, title, setion, time, number, issue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolsystem);
        // The listener is registered before the system_id check, so even on the early finish path
        // onDestroy has a manager to unregister from.
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        system_id = getIntent().getStringExtra("system_id");
        title = getIntent().getStringExtra("title");
        setion = getIntent().getStringExtra("setion");
        time = getIntent().getStringExtra("time");
        number = getIntent().getStringExtra("number");
        issue = getIntent().getStringExtra("issue");
        // Without a system_id neither the item request nor the detail link can work, so the screen
        // closes before any view is looked up.
        if (StrUtil.isEmpty(system_id)) {
            finish();
            return;
        }
        initview();
        tv_title.setText(title);
        // An extra that is absent comes back as null, and string concatenation then prints the
        // word "null" after the label.
        tv_setion.setText("执行部门：" + setion);
        tv_time.setText("开始时间：" + time);
        tv_number.setText("签发号：" + number);
        tv_issue.setText("约束对象：" + issue);
        // Sent last, after every view is bound, because the reply is written into mlistView.
        manager.listSystemItem(system_id);
    }

    private void initview() {
        mlistView = (WrapContentListView) findViewById(R.id.listview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_more = (TextView) findViewById(R.id.tv_more);
        tv_setion = (TextView) findViewById(R.id.tv_setion);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_issue = (TextView) findViewById(R.id.tv_issue);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_more.setOnClickListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // The type check ignores results of other requests that reach this listener, and a null
        // payload is skipped.
        if (type.equals("work_type_listsystemitem") && data != null) {
            ArrayList<SystemItemBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<SystemItemBean>>() {
            }.getType());
            adapter = new SchoolSystemItemAdapter(this, list);
            mlistView.setAdapter(adapter);
        }
    }

    @Override
    public void onFailed(String type, String data) {
        // Any failure, whatever its type, is shown as a short toast of the message text.
        ToastUtils.showShort(this, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by identity because this activity is the click listener only for tv_more; the
        // back image has its own anonymous listener.
        if (v == tv_more) {
            Intent intent = new Intent(this, SchoolSystemDetailActivity.class);
            intent.putExtra("system_id", system_id);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }
}
