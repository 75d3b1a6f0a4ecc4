/*
 * Shows employment statistics for graduating classes. onCreate gets the work manager, registers
 * this activity as its listener, binds the views and then requests the statistics. The reply comes
 * back through onSuccessUpdate, keyed by a result tag. A summary sentence is built from the
 * "number" object, and the "list" array fills the ListView. The listener is removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.JobCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.JobCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobCountActivity extends Activity implements AbstractManager.OnDataListener {
    private TextView tv_count;
    private ImageView img_alter_head;
    private ListView mlistView;
    private JobCountAdapter adapter;
    private WorkManager manage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobcount);
        // The manager comes from ManagerFactory.getInstance(). It must be registered before
        // clazzJobInfoStatic is called, or the reply would not reach this activity.
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        manage.clazzJobInfoStatic();

    }


    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        tv_count = (TextView) findViewById(R.id.tv_count);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onSuccessUpdate(String Result, Object data) {
        // Only replies tagged "work_type_clazzjobinfostatic" with non-null data are handled. Any
        // other tag sent to this listener is ignored.
        if (Result.equals("work_type_clazzjobinfostatic") && data != null) {
            try {
                JSONObject object = new JSONObject(data.toString());
                // getJSONObject throws if "number" is absent, which skips both the summary and the
                // list. optString gives "" for a missing count, so a missing onNumber yields
                // "成功就业人数人".
                JSONObject numberObject = object.getJSONObject("number");
                String firststr = "历史毕业班级" + numberObject.optString("clazzNumber") + "个，毕业人数" + numberObject.optString("allNumber") + "人，成功就业人数" + numberObject.optString("onNumber") + "人，未就业人数" + numberObject.optString("notNumber") + "人；";
                tv_count.setText(firststr);
                ArrayList<JobCountBean> beanList = JSONTools.jsonToList(object.getJSONArray("list").toString(), new TypeToken<List<JobCountBean>>() {
                }.getType());
                // The first reply creates the adapter. A later reply appends its rows through
                // addData instead of replacing them.
                if (adapter == null) {
                    adapter = new JobCountAdapter(JobCountActivity.this, beanList);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(beanList);
                }
            } catch (JSONException e) {
                // A parse error is only printed, and the screen keeps what it already showed.
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onFailed(String error, String message) {
        // The server message is shown for every failure, whichever request caused it.
        ToastUtils.showShort(JobCountActivity.this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the manager stops calling back into a destroyed activity.
        manage.unRegisteListener(this);
    }
}
