/*
 * Shows the members of one second-level section, identified by the meet_id extra, and uses the
 * shared work manager both to load that list and to change it. The screen registers for manager
 * callbacks in onCreate and unregisters in onDestroy. Every list load happens in onResume, and a
 * successful add or delete answer starts another load, so the shown list is fetched again after
 * each change. Members are added through a chooser launched for a result and removed through the
 * adapter's delete callback.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.SectionStudentListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DelObjListener;
import com.example.administrator.kcjsedu.modle.SectionStudentListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级部门成员界面
 */
public class SectionStudentListActivity extends Activity implements AbstractManager.OnDataListener, DelObjListener{

    private ListView mlistView;

    private WorkManager manage;
    private SectionStudentListAdapter adapter;
    private TextView tv_title;
    private String meet_id;
    private ImageView img_add;
    private ImageView img_alter_head;
    private String meet_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sectionstudentlist);
        manage = (WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);

        // Registered before the meet_id check; if the screen finishes early, onDestroy still runs
        // and unregisters it, so the register and unregister calls stay paired.
        manage.registeListener(this);

        Intent intent =getIntent();
        meet_id = intent.getStringExtra("meet_id");
        meet_name = intent.getStringExtra("meet_name");
        // Without a meet_id no load, add or delete request can be formed, so the screen closes;
        // when finish is called in onCreate, Android skips onResume and goes to onDestroy.
        if (StrUtil.isEmpty(meet_id)){
            finish();
            return;
        }
        initview();

        tv_title.setText(meet_name+"成员列表");


    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        tv_title = (TextView) findViewById(R.id.tv_title);

        img_add = (ImageView) findViewById(R.id.img_add);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);

        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the chooser with request code 100; onActivityResult only acts on that code, with
        // result code 100 and a non-null "data" extra.
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(SectionStudentListActivity.this,ChooseClassesActivity.class);
                intent.putExtra("meet_id",meet_id);
                intent.putExtra("meet_name",meet_name);
                startActivityForResult(intent,100);
            }
        });

    }


    @Override
    public void onSuccessUpdate(String action, Object data) {
        // Callbacks are told apart by their action string; each list response builds a new adapter
        // instead of updating the old one.
        if (action.equals("work_type_listtwosectionpersonnel")){
            if (data!=null){
                ArrayList<SectionStudentListBean> datalist = JSONTools.jsonToList(data.toString(), new TypeToken<List<SectionStudentListBean>>(){}.getType());
                // This screen is passed as the DelObjListener, so delete requests from rows arrive
                // in onDelete.
                adapter = new SectionStudentListAdapter(this,datalist,this);
                mlistView.setAdapter(adapter);
            }
            
        } else if (action.equals("work_type_addtwosectionpersonnel")){
            // After an add or a delete succeeds, the list is fetched again rather than edited
            // locally.
            manage.listTwoSection(meet_id);
        } else if (action.equals("work_type_deletetwosectionpersonnel")){
            manage.listTwoSection(meet_id);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==100){
            if (resultCode==100){
                if (data!=null){
                    // The chooser's selection arrives as one string and is passed to the manager
                    // unchanged, together with meet_id.
                    String stringExtra = data.getStringExtra("data");
                    manage.addTwoSectionPersonnel(meet_id,stringExtra);
                }
            }
        }
    }

    @Override
    public void onFailed(String action, String data) {
        // A failed action only shows the returned message; the list keeps its last content.
        ToastUtils.showShort(this, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also refreshes the list when the user returns from
        // the chooser.
        manage.listTwoSection(meet_id);
    }

    @Override
    public void onDelete(Object obj) {
        SectionStudentListBean delObj = (SectionStudentListBean) obj;
        // The row's bean supplies all three ids; the list reloads only once the manager reports
        // work_type_deletetwosectionpersonnel.
        manage.deleteTwoSectionPersonnel(delObj.getPerson_id(), delObj.getStudent_id(), delObj.getMeet_id());

    }


}
