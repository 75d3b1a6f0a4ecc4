/*
 * Manages the people attached to one teacher assessment, identified by the teamen_id extra. The
 * list is loaded through listTeacherMention and shown in an EditTeacherCheckAdapter. A toggle
 * switches a management mode that shows the add button and the adapter's delete controls. From
 * there the user can add people picked in ChooseCheckTeacherActivity, remove single people after
 * confirmation, delete the whole assessment, or submit the adapter's data. Every request goes
 * through the shared WorkManager, and its result returns to onSuccessUpdate keyed by a type
 * string. DEL_INDEX and DEL_ID carry a pending single delete from the confirm dialog to that
 * callback.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.EditTeacherCheckAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.EditTeacherCheckBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Implementing DeleteListener lets the adapter report row delete taps back through ondelete.
 */
public class EditTeacherCheckActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener,EditTeacherCheckAdapter.DeleteListener{


    private ImageView img_alter_head;
    private WorkManager manage;
    private ListView mlistView;
    private EditTeacherCheckAdapter adapter;
    private String teamen_id="",title="";
    private Button bt_add;
    private TextView tv_title,tv_sure;
    /**
     * Management mode flag; tv_sure toggles it, and it is passed to every newly built adapter so
     * the mode survives list reloads.
     */
    private boolean IS_SURE=false;
    /**
     * Position of the row awaiting server deletion; the deleteteachermentionname callback removes
     * this row locally.
     */
    private int DEL_INDEX=-1;
    /**
     * typeId comes from the Intent and is sent along when people are added.
     */
    private String DEL_ID="",typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editteachercheck);
        manage = (WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        teamen_id=getIntent().getStringExtra("teamen_id");
        title=getIntent().getStringExtra("title");
        typeId=getIntent().getStringExtra("typeId");
        if(StrUtil.isEmpty(teamen_id)) {
            finish();
        }

        initview();
        tv_title=findViewById(R.id.tv_title);
        tv_sure=findViewById(R.id.tv_sure);
        bt_add=findViewById(R.id.bt_add);
        tv_sure.setOnClickListener(this);
        bt_add.setOnClickListener(this);

        if(!StrUtil.isEmpty(title)){
            tv_title.setText(title);
        }
        // First load; the rows arrive later as work_type_listteachermention.
        manage.listTeacherMention(MyApplication.userBean.getUser_id(),teamen_id);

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

    //提交
    public void submit(View view)
    {
        // No adapter exists until the first list response arrives, so a submit before then sends
        // nothing.
        if(adapter==null)
            return;
        // The adapter's current rows, as a JSON string, are logged and sent in one update request;
        // on success the screen closes.
        String json=adapter.getDate();
        Log.i("youga_obj",  "----"+json);
        manage.updateTeacherMention(json);
    }
    //删除
    public void delete(View view)
    {
        // Confirmation before deleting the whole assessment; the success callback closes the
        // screen.
        android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(this);
        builder2.setTitle("提示");
        builder2.setMessage("您确定删除该考核吗？");
        builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                manage.deleteTeacherMention(teamen_id);

            }
        });
        builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder2.show();
    }
    @Override
    public void onSuccessUpdate(String type, Object obj) {

        if(type.equals("work_type_listteachermention")){
            if(obj!=null){
                List<EditTeacherCheckBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<EditTeacherCheckBean>>() {}.getType());
               //刷新前用adapter内已有的记录替换list中相同人员的记录
                if(adapter!=null){
                    // For example, if the adapter already holds person P with local edits and the
                    // reloaded list also contains P, P's adapter object replaces the fresh one, so
                    // unsent edits survive the reload. People the adapter does not hold keep the
                    // server data.
                    for (int i=0;i<list.size();i++){
                        String people_id=list.get(i).getPeople_id();
                        int index=adapter.getIdIndex(people_id);
                        if(index!=-1)
                            list.set(i, (EditTeacherCheckBean) adapter.getItem(index));
                    }
                }
                // A new adapter is built on each load with the current IS_SURE, replacing the old
                // one.
                adapter = new EditTeacherCheckAdapter(this,list,IS_SURE,this);
                mlistView.setAdapter(adapter);
            }
        }else if(type.equals("work_type_updateteachermention")){
            ToastUtils.showShort(this, "提交成功");
            finish();
        }else if(type.equals("work_type_deleteteachermention")){
            ToastUtils.showShort(this, "删除成功");
            finish();
        }else if(type.equals("work_type_deleteteachermentionname")){
            // Removes the row recorded in ondelete only after the server confirms the delete.
            adapter.deleteItem(DEL_INDEX);
        }else if(type.equals("work_type_addteachermentionname")){
            // After an add, the whole list is reloaded so the new people appear. The merge above
            // keeps existing rows' local state.
            manage.listTeacherMention(MyApplication.userBean.getUser_id(),teamen_id);

        }
    }

    @Override
    public void onFailed(String type, String errorInfo) {
        // Failures only show the message; no field or view state is reset.
        ToastUtils.showShort(this, errorInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
       // Each tap flips the mode, swaps the label, shows or hides the add button, and pushes the
       // new mode into the current adapter.
       if(v==tv_sure){
           if(IS_SURE){
               IS_SURE=false;
               tv_sure.setText("人员管理");
               bt_add.setVisibility(View.GONE);
           }else{
               IS_SURE=true;
               tv_sure.setText("完成");
               bt_add.setVisibility(View.VISIBLE);
           }
           if(adapter!=null)
               adapter.setManager(IS_SURE);
       }else if(v==bt_add){
           Intent mintent=new Intent(this,ChooseCheckTeacherActivity.class);
           mintent.putExtra("teamen_id",teamen_id);
           // Request code 100 pairs with the result check in onActivityResult.
           startActivityForResult(mintent,100);
       }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==100){
            // Only result code 200 carrying data triggers an add request; a cancelled pick does
            // nothing.
            if(resultCode==200){
                if(data!=null){
                    String json=data.getStringExtra("data");
                    Log.i("check",  json+"---"+typeId+"----"+teamen_id);
                    manage.addTeacherMentionName(json,typeId,teamen_id);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void ondelete(String type, int position) {
        // Position and people_id are stored in fields because the dialog button runs later.
        // DEL_INDEX is needed again when the delete response arrives.
        DEL_INDEX=position;
        EditTeacherCheckBean bean= (EditTeacherCheckBean) adapter.getItem(position);
        DEL_ID=bean.getPeople_id();
        android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(this);
        builder2.setTitle("提示");
        builder2.setMessage("您确定删除"+bean.getTeacher_name()+"吗?");
        builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                manage.deleteTeacherMentionName(DEL_ID);

            }
        });
        builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder2.show();
    }
}
