/*
 * Lists the students of one class who have not written their daily log. onCreate registers with
 * the work manager and reads the class id and name from the intent, finishing when the id is
 * missing. It then builds the list with a fixed title row and requests the data. onSuccessUpdate
 * turns the JSON reply into beans, installs a fresh adapter and switches an empty-state panel on
 * or off.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.DailyNamesWindow;
import com.example.administrator.kcjsedu.adapter.DailyClassCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.DailyClassCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级未写日志名单
 */

public class DailyClassCountActivity extends Activity  implements AbstractManager.OnDataListener{
    private String clazz_id,clazz_name;
    private TextView tv_title;
    private ListView mlistView;
    private ImageView img_alter_head;
    private WorkManager manage;
    private DailyClassCountAdapter adapter;
    private DailyNamesWindow namesWindow;
    private FrameLayout lin_null;//空提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailyclasscount);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        clazz_id = getIntent().getStringExtra("clazz_id");
        clazz_name = getIntent().getStringExtra("clazz_name");
        // The listener is already registered, and onDestroy still runs after this early finish to
        // unregister it.
        if(clazz_id == null) {
            finish();
            return;
        }

        initview();
        manage.getDailyClassCount(clazz_id);
    }
    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText(clazz_name+"未写日志名单");
        // The inflated title row is added as a ListView header, so it stays above the data rows.
        LinearLayout linearLayout =  (LinearLayout)LayoutInflater.from(this).inflate(
                R.layout.item_title_dailyclasscount, null);
        // The header is added here, before setAdapter is called in the callback; older ListView
        // versions require that order.
        mlistView.addHeaderView(linearLayout);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_getdailyclasscount")
                ) {
            if (data != null) {
                // The reply text is parsed as a JSON array of beans.
                ArrayList<DailyClassCountBean> dailyBeens = (ArrayList<DailyClassCountBean>) JSONTools.jsonToList(data.toString(), new TypeToken<List<DailyClassCountBean>>() {
                }.getType());
                // Each reply builds a new adapter, so a repeated reply replaces the rows rather
                // than appending them.
                adapter = new DailyClassCountAdapter(this, dailyBeens);
                mlistView.setAdapter(adapter);
                // The count comes from this adapter, which does not hold the title header. An
                // empty list therefore shows the panel while the header stays visible.
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                } else
                    lin_null.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Any failure is only reported as a toast. The list keeps whatever it showed before.
        ToastUtils.showShort(this, message);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);

    }
}
