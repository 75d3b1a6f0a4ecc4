/*
 * Edits or deletes one roll call for a specialty class. The class id, an optional existing record
 * id (teamen_id) and a title arrive in the launching intent. The student list is loaded with
 * listInerrestStudent, and its reply builds the adapter that holds each student's check state.
 * submit sends the adapter's data string and the title through addAndEditClazzMention. delete asks
 * for confirmation and then calls deleteMention. Each successful reply shows a toast and closes
 * the screen. Every failure only shows the server message.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.EditPlanoStudentCheckAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.AddPlanoCheckBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AddPlanoCheckActivity extends Activity  implements AbstractManager.OnDataListener,View.OnClickListener{
    private ListView mlistView;
    private EditPlanoStudentCheckAdapter adapter;
    private WorkManager manage;
    /**
     * teamen_id identifies an existing roll call; it is normalised to an empty string when absent.
     */
    private String ci_id,class_name,teamen_id,mention_title;
    private TextView tv_title,tv_sure;
    private ImageView img_alter_head;
    private EditText et_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editplanocheck);
        manage = (WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the class_id check, so the unregister in onDestroy still matches when
        // the screen finishes early.
        manage.registeListener(this);
        ci_id = getIntent().getStringExtra("class_id");
        mention_title = getIntent().getStringExtra("mention_title");
        class_name = getIntent().getStringExtra("class_name");
        teamen_id = getIntent().getStringExtra("teamen_id");
        // Without a class id nothing can be listed or saved, so the screen closes before any view
        // is set up.
        if(StrUtil.isEmpty(ci_id)){
            finish();
            return;
        }
        initview();
        tv_title = (TextView)findViewById(R.id.tv_title);
        et_title = (EditText)findViewById(R.id.et_title);
        tv_title.setText("特长班上课点名");

        tv_sure = (TextView)findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);

        if(StrUtil.isEmpty(teamen_id)){
            teamen_id = "";
        }
        if(!StrUtil.isEmpty(mention_title)){
            et_title.setText(mention_title);
        }
        // The reply, "work_type_listinerreststudent", creates the adapter; until then submit does
        // nothing.
        manage.listInerrestStudent(teamen_id,ci_id);
    }

    private void initview() {
        mlistView = (ListView)findViewById(R.id.listview);
        img_alter_head = (ImageView)findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void submit(View v){
        // The adapter exists only after the student list reply, so a tap before that is ignored.
        if(adapter == null){
            return;
        }
        // The adapter serialises the current per-student check state into the single string that
        // is sent as the roll-call data.
        String youga_obj = adapter.getDate();
        Log.i("youga_obj","----" +youga_obj);
        mention_title = et_title.getText().toString();
        // The title is read from the field at submit time, so user edits replace the title passed
        // in the intent.
        if(StrUtil.isEmpty(mention_title)){
            ToastUtils.showShort(AddPlanoCheckActivity.this,"请输入点名标题");
            return;
        }
        // The same call is used whether teamen_id is empty or holds an existing record.
        manage.addAndEditClazzMention(teamen_id,ci_id,youga_obj,mention_title);
    }
    public void delete(View v){
        AlertDialog.Builder builder = new AlertDialog.Builder(AddPlanoCheckActivity.this);
        builder.setTitle("提示");
        builder.setMessage("您确定删除此次点名吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // With no record id there is no deleteMention call; confirming only closes the
                // screen.
                if(StrUtil.isEmpty(teamen_id)){
                    finish();
                    return;
                }
                manage.deleteMention(teamen_id);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    @Override
    public void onSuccessUpdate(String type, Object result) {
        if(type.equals("work_type_listinerreststudent")){
            if(result != null){
                // The reply is a JSON array of students parsed straight into beans; a null result
                // leaves the list empty and the adapter null.
                ArrayList<AddPlanoCheckBean> list = JSONTools.jsonToList(result.toString(),new TypeToken<List<AddPlanoCheckBean>>(){}.getType());
                adapter = new EditPlanoStudentCheckAdapter(AddPlanoCheckActivity.this,list);
                mlistView.setAdapter(adapter);
            }
        }else if(type.equals("work_type_addandeditclazzmention")){
            ToastUtils.showShort(AddPlanoCheckActivity.this,"提交成功");
            finish();
        }else if(type.equals("work_type_deletemention")){
            ToastUtils.showShort(AddPlanoCheckActivity.this,"删除成功");
            finish();
        }
    }

    @Override
    public void onFailed(String type, String erromsg) {
        // Failures of any request type only show the message; the screen stays open.
        ToastUtils.showShort(AddPlanoCheckActivity.this,erromsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
    }
}
