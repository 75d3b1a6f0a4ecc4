/*
 * Shows one work record by record_id and lets the user send a reply while none exists yet.
 * onCreate registers with WorkManager and requests the details. The send button posts the typed
 * text through updateWorkRecord. When that result arrives under the update tag, the details are
 * fetched again, so the new reply is shown and the reply box is hidden by refush.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.RecruitLogDetailBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

/**
 * 就业日志详情
 */
public class RecuritLogDetailActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener {
    private ImageView img_alter_head;
    private TextView tv_title;
    private TextView tv_number;
    private TextView tv_content;
    private TextView tv_section;
    private TextView tv_starttime;
    private TextView tv_endtime;
    private TextView bt_send;
    private WorkManager manage;
    private String record_id;
    private RecruitLogDetailBean info;
    private TextView tv_user;
    private TextView tv_question;
    private TextView tv_reply;
    private EditText et_content;
    private LinearLayout layout_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recutritlogdetail);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        record_id=getIntent().getStringExtra("record_id");
        // Closing and returning here skips view setup and the details request when no record_id
        // was passed.
        if (record_id==null)
        {
            finish();
            return;
        }

        initview();
        manage.workRecordDetails(record_id);
    }

    private void initview() {
        //返回处理
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_number= (TextView) findViewById(R.id.tv_number);
        tv_content= (TextView) findViewById(R.id.tv_content);
        layout_send= (LinearLayout) findViewById(R.id.layout_send);
        tv_section= (TextView) findViewById(R.id.tv_section);
        tv_starttime= (TextView) findViewById(R.id.tv_starttime);
        tv_endtime= (TextView) findViewById(R.id.tv_endtime);
        bt_send= (TextView) findViewById(R.id.bt_send);
        et_content= (EditText) findViewById(R.id.et_content);
        tv_user= (TextView) findViewById(R.id.tv_user);
        tv_question= (TextView) findViewById(R.id.tv_question);
        tv_reply= (TextView) findViewById(R.id.tv_reply);
        bt_send.setOnClickListener(this);
    }

    /**
     * A null result is ignored and the views keep their previous text; a non-null one is stored so
     * edit can hand it on.
     */
    private void refush(RecruitLogDetailBean info){
        if (info==null)
        {
            return;
        }
        this.info=info;
        // A work type of "0" shows 外出; any other value shows 在校.
        if (info.getWork_type().equals("0"))
        {
            tv_title.setText("外出");
        }else {
            tv_title.setText("在校");
        }

        // Views are filled by layout slot, not by their names: tv_number shows the content,
        // tv_content the person, tv_section the phone, tv_starttime the add time and tv_endtime
        // the school name.
        tv_number.setText(info.getContent());
        tv_content.setText(info.getPerson());
        tv_section.setText(info.getPhone());
        tv_starttime.setText(this.info.getAddtime());
        tv_endtime.setText(this.info.getSchool_name());
        tv_user.setText(this.info.getUser_name());
        tv_question.setText(this.info.getQuestion());
        tv_reply.setText(this.info.getReply());
        // The reply box is visible only while the reply is empty, so a record can be answered once
        // from this screen.
        if (StrUtil.isEmpty(info.getReply()))
        {
            layout_send.setVisibility(View.VISIBLE);
        }else {
            layout_send.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes before opening EditSectionWorkActivity with the loaded record, so this page is not
     * left behind with stale data.
     */
    public void edit(View view){
        finish();
        Intent intent=new Intent(this,EditSectionWorkActivity.class);
        intent.putExtra("info",info);
        startActivity(intent);
    }

    @Override
    public void onSuccessUpdate(String tag, Object data) {
        if (tag.equals("work_type_workrecorddetails"))
        {
            if (data!=null)
            {
                RecruitLogDetailBean info=JSONTools.jsonToObject(data.toString(),RecruitLogDetailBean.class);
                refush(info);
            }
        }else if (tag.equals("work_type_updateworkrecord"))
        {
            // After a reply is saved, the record is fetched again rather than updated locally, so
            // the views show what the server stored.
            manage.workRecordDetails(record_id);
        }
    }

    @Override
    public void onFailed(String tag, String error) {
        // Any failed request only shows the error text, and the views stay as they are.
        ToastUtils.showShort(this,error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared manager from calling back into a destroyed activity.
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v==bt_send)
        {
            String content=et_content.getText().toString();
            // Empty input only shows a prompt and sends nothing.
            if (StrUtil.isEmpty(content))
            {
                ToastUtils.showShort(this,"请输入回复内容");
            }else {
              // The box is cleared before the request is sent, so the typed text is gone even if
              // the update then fails.
              et_content.setText("");
                manage.updateWorkRecord(record_id,content);
            }
        }
    }
}
