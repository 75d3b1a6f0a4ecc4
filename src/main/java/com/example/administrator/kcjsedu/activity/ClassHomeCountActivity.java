/*
 * Shows the detail rows for one class, identified by the clazzId intent extra, with a header row
 * and a title built from the title extra. onCreate registers with WorkManager, builds the list and
 * sends a single request. The reply arrives in onSuccessUpdate, which either creates the adapter
 * or passes the rows to the existing one.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassHomeCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassHomeCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级回家统计
 */
public class ClassHomeCountActivity extends Activity implements AbstractManager.OnDataListener {
    private WorkManager manage;
    private ListView mlistView;
    private String clazzId = "";
    private TextView tv_title;
    private String title = "";
    private ClassHomeCountAdapter adapter;
    private ImageView img_alter_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classhomecount);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        // Both extras come from the launching intent. Only clazzId is required, and title is used
        // as given in the heading.
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");
        // Without a class id the screen closes before any view is set up or request is sent. The
        // listener registered above is still removed in onDestroy.
        if (clazzId == null) {
            this.finish();
            return;
        }

        initview();
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title + "回家统计");
        manage.mentionGoHomeListByDateClazzDetails(clazzId);
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        // A row layout is inflated as a fixed column header and added before setAdapter, so list
        // positions are offset by one.
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_classhomecount, null);
        mlistView.addHeaderView(view);
        //返回点击事件
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassHomeCountActivity.this.finish();
            }
        });
    }


    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Replies of other types from the shared manager are ignored.
        if (type.equals("work_type_mentiongohomelistbydateclazzdetails")) { // 班级回家统计
            if (data != null) {
                ArrayList<ClassHomeCountBean> listData = JSONTools.jsonToList(data.toString(), new TypeToken<List<ClassHomeCountBean>>() {
                }.getType());
                // The first reply creates and attaches the adapter. Any later reply is handed to
                // addData on the same adapter instead of replacing it.
                if (adapter == null) {
                    adapter = new ClassHomeCountAdapter(ClassHomeCountActivity.this, listData);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(listData);
                }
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
        manage.unRegisteListener(this);
    }
}
