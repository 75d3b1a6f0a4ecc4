/*
 * Shows one class's return-to-school statistics, as the header comment describes, in a single list
 * with no paging. onCreate reads the class id and a title from the intent, then issues one request
 * through the shared WorkManager. The result arrives in onSuccessUpdate and is turned into
 * ClassHomeCountBean rows for the adapter, while onFailed only shows the error as a toast.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassMarkCountAdapter;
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
 *@Description: 班级返校统计列表
 */

public class ClassMarkCountActivity extends Activity implements AbstractManager.OnDataListener{

    private ListView mlistView;
    /**
     * Replaced by the intent extra in onCreate; a missing extra makes it null and closes the
     * screen.
     */
    private String clazzId="";
    private WorkManager manage;
    private ImageView img_alter_head;//返回键
    private ClassMarkCountAdapter adapter;
    private String title = "";
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classmarkcount);
        manage = (WorkManager)
                ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the id check, so onDestroy can unregister it even when the activity
        // finishes early.
        manage.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");
        if(clazzId == null){
            finish();
            return;
        }
        initview();
        tv_title = (TextView) findViewById(R.id.tv_title);
        // The screen title is the passed title followed by the fixed suffix meaning
        // return-to-school statistics.
        tv_title.setText(title+"返校统计");
        // This is the only request the screen makes, so the list is loaded once per creation.
        manage.mentionListByDateClazzDetails(clazzId);
    }
    private void initview() {
        mlistView=(ListView)findViewById(R.id.listview);
        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
    }
    @Override
    public void onSuccessUpdate(String mark, Object data) {
        if(mark.equals("work_type_mentionlistbydateclazzdetails") && data!=null){
            ArrayList<ClassHomeCountBean> list = JSONTools.jsonToList(data
                    .toString(), new TypeToken<List<ClassHomeCountBean>>(){}.getType());
            // On the first response the adapter is created and attached; any later response with
            // the same mark is appended to it.
            if(adapter == null){
                adapter = new ClassMarkCountAdapter(this,list);
                mlistView.setAdapter(adapter);
            }else {
                adapter.addData(list);
            }
        }
    }

    @Override
    public void onFailed(String mark, String error) {
        // Every failure is shown to the user, whatever its mark.
        ToastUtils.showShort(this,error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
