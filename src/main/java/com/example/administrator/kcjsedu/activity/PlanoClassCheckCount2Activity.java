/*
 * Shows a list for the date passed in the "teamen_date" extra, and closes at once when that extra
 * is empty. onCreate registers with the shared work manager. onResume asks the manager for the
 * list, and the reply comes back through onSuccessUpdate as JSON that fills a new adapter.
 * onDestroy removes the listener, so replies stop reaching a destroyed screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.PlanoClassCount2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.PlanoClassCheckCount2Bean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日点名统计
 */
public class PlanoClassCheckCount2Activity extends Activity implements AbstractManager.OnDataListener{

    private WorkManager manage;
    private ListView mlistView;
    private PlanoClassCount2Adapter adapter;
    private String teamen_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planocheckcount2);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration happens before the date check, but finishing still leads to onDestroy,
        // which unregisters.
        manage.registeListener(this);
        teamen_date=getIntent().getStringExtra("teamen_date");
        if(StrUtil.isEmpty(teamen_date)){
            finish();return;
        }
        mlistView= (ListView) findViewById(R.id.listview);
        // An empty View is added as the list header; no data is ever bound to it.
        View view=new View(this);
        mlistView.addHeaderView(view);
    }
    public void back(View view){
        finish();
    }
    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if(type.equals("work_type_listclazzstudentnotmention")){
            if(obj!=null){
                // The reply's string form is parsed as a JSON array through a Gson TypeToken, and
                // every reply replaces the adapter rather than adding rows to it.
                ArrayList<PlanoClassCheckCount2Bean> beans= JSONTools.jsonToList(obj.toString(), new TypeToken<List<PlanoClassCheckCount2Bean>>() { }.getType());
                adapter=new PlanoClassCount2Adapter(this,beans);
                mlistView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String type, String errMsg) {
        if(type.equals("work_type_getannounlist")){
            ToastUtils.showShort(this,errMsg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asking in onResume reloads the list each time the screen comes back to the front, such
        // as after returning from another activity.
        manage.listClazzStudentNotMention(teamen_date);
    }
}
