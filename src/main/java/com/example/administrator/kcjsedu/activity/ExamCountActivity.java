/*
 * Shows per-class exam statistics fetched with clazzExamData from the shared WorkManager. Each
 * onResume clears the adapter and requests again, so the first response after that builds a fresh
 * list. Any later response of the same type in that session is appended through addData. The
 * listener is registered in onCreate and unregistered in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ExamCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ExamCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ExamCountActivity extends Activity implements AbstractManager.OnDataListener{

    private ImageView img_alter_head;
    private WorkManager manage;
    private ListView mlistView;
    private ExamCountAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examcount);
        manage = (WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);

        initview();
    }

    private void initview() {
        mlistView = findViewById(R.id.listview);
        img_alter_head = findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onSuccessUpdate(String type, Object obj) {

        if(type.equals("work_type_clazzexamdata")){
            if(obj!=null){
                // Parses the response into ExamCountBean rows through a Gson TypeToken.
                ArrayList<ExamCountBean> list = JSONTools.jsonToList(obj.toString().toString(), new TypeToken<List<ExamCountBean>>() {}.getType());
                // Because onResume nulls the adapter, the first response after resuming replaces
                // the list rather than adding to stale rows.
                if(adapter==null){
                    adapter = new ExamCountAdapter(this,list);
                    mlistView.setAdapter(adapter);
                }else{
                    adapter.addData(list);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String errorInfo) {
        ToastUtils.showShort(this, errorInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dropping the adapter here makes the next response rebuild the list, so returning to the
        // screen does not duplicate rows.
        adapter=null;
        manage.clazzExamData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
