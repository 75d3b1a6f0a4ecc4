/*
 * Shows the school's fault-report statistics for the current term: a summary sentence and a list
 * of entries. One WorkManager request is sent in onCreate, and its JSON reply holds a "number"
 * object with the counts and a "list" array with the entries. The summary text and the list are
 * both filled from that single reply.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.AllReportCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.AllReportCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本学期全校报故障统计界面
 */
public class AllReportCountActivity extends Activity implements AbstractManager.OnDataListener {
    private WorkManager manage;
    private ListView mlistView;
    private ImageView img_alter_head;
    private TextView tv_count;
    private AllReportCountAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allreportcount);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        // Reply key "work_type_clazzobstaclestatic"; it is handled in onSuccessUpdate.
        manage.clazzObstacleStatic();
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
    public void onSuccessUpdate(String s, Object o) {
        if (s.equals("work_type_clazzobstaclestatic")) {
            if (o != null) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // getJSONObject throws if "number" is missing, and the catch below then leaves
                    // both the summary and the list unchanged.
                    JSONObject object = jsonObject.getJSONObject("number");
                    // optString gives an empty string for any missing count, so the sentence is
                    // still built with blanks.
                    String str = "本学期全校共上报故障" + object.optString("allNumber") + "笔，已经处理的"
                            + object.optString("onNumber") + "笔，未处理" + object.optString("notNumber") + "笔，其中老师提交" + object.optString("teaNumber")
                            + "笔，班级提交" + object.optString("stuNumber") + "笔，根据分析，" + object.optString("bestName") + "分类的居多；";
                    tv_count.setText(str);
                    // This runs after the summary is set, so a missing "list" array still leaves
                    // the new summary on screen.
                    ArrayList<AllReportCountBean> list = JSONTools.jsonToList(jsonObject.getJSONArray("list").toString(), new TypeToken<List<AllReportCountBean>>() {
                    }.getType());
                    // The first reply creates the adapter; any later reply appends its entries to
                    // the same adapter.
                    if (adapter == null) {
                        adapter = new AllReportCountAdapter(this, list);
                        mlistView.setAdapter(adapter);
                    } else {
                        adapter.addData(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onFailed(String s, String s1) {
        ToastUtils.showShort(this, s1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
