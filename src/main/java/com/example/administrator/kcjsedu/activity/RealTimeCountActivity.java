/*
 * Lists the real-time student counts per entry and shows overall totals in a header line. onCreate
 * registers with WorkManager, binds the views and calls studentRealTimeData at once. The reply
 * arrives in onSuccessUpdate as a JSON object: its "list" array becomes RealTimeCountBean rows for
 * the adapter, and five total fields form the summary text. Failures are shown as a short toast.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.RealTimeCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.RealTimeCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RealTimeCountActivity extends Activity implements AbstractManager.OnDataListener {
    private ListView mlistView;
    private TextView tv_count;
    private RealTimeCountAdapter adapter;
    private WorkManager manage;
    private ImageView img_alter_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classrealcount);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        // The request is sent only after initview, so tv_count and mlistView exist when the reply
        // arrives.
        manage.studentRealTimeData();
    }


    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        tv_count = (TextView) findViewById(R.id.tv_count);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object t) {
        if (type.equals("work_type_studentrealtimedata")) {
            // A null reply leaves the header and list unchanged.
            if (t == null) return;
            try {
                JSONObject object = new JSONObject(t.toString());
                // The "list" array is re-serialised and parsed with Gson's TypeToken into
                // RealTimeCountBean items. A missing "list" key throws JSONException and skips the
                // whole update.
                ArrayList<RealTimeCountBean> list = JSONTools.jsonToList(object.getJSONArray("list").toString().toString(), new TypeToken<List<RealTimeCountBean>>() {
                }.getType());
                // optString yields an empty string for any missing total, so the header still
                // shows every label. For example, ydNumberAll=40 and sdNumberAll=38 give "应到：40
                // 在校：38 …".
                String ss = "应到：" + object.optString("ydNumberAll") + "    在校：" + object.optString("sdNumberAll") + "    走读：" + object.optString("wayNumberAll") +
                        "    请假：" + object.optString("longNumberAll") + "    就餐：" + object.optString("repastNumberAll");
                tv_count.setText(ss);
                // The first reply creates and attaches the adapter. Later replies go to the
                // existing adapter's addData instead of replacing it.
                if (adapter == null) {
                    adapter = new RealTimeCountAdapter(this, list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override

    public void onFailed(String type, String error) {
        // The error text from the manager is shown as is, whatever request type failed.
        ToastUtils.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the shared manager stops calling back into this finished activity.
        manage.unRegisteListener(this);
    }
}
