/*
 * Loads one work record by record_id, shows its fields and offers edit and delete while the record
 * has no reply. onCreate registers with WorkManager and requests the details. onSuccessUpdate
 * routes by tag: a details result fills the views through refush, and a delete result shows a
 * toast and closes the screen. Delete goes through DeletePopupWindow, whose onDelete callback
 * sends deleteWorkRecord for the same record_id.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.DeletePopupWindow;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DeleteListener;
import com.example.administrator.kcjsedu.modle.RecruitLogDetailBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

/**
 * 就业日志详情
 */
public class RecuritLogDetail2Activity extends Activity implements AbstractManager.OnDataListener, DeleteListener {
    private ImageView img_alter_head;
    private TextView tv_title;
    private TextView tv_number;
    private TextView tv_content;
    private TextView tv_section;
    private TextView tv_starttime;
    private TextView tv_endtime;
    private WorkManager manage;
    private String record_id;
    private RecruitLogDetailBean info;
    private TextView tv_user;
    private TextView tv_question;
    private TextView tv_reply;
    private LinearLayout layout_operate;
    /**
     * Created on the first delete tap and reused after that.
     */
    private DeletePopupWindow deletePopupWindow1=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recutritlogdetail2);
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
        layout_operate= (LinearLayout) findViewById(R.id.layout_operate);
        tv_section= (TextView) findViewById(R.id.tv_section);
        tv_starttime= (TextView) findViewById(R.id.tv_starttime);
        tv_endtime= (TextView) findViewById(R.id.tv_endtime);
        tv_user= (TextView) findViewById(R.id.tv_user);
        tv_question= (TextView) findViewById(R.id.tv_question);
        tv_reply= (TextView) findViewById(R.id.tv_reply);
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
        // The edit and delete controls appear only while the reply is empty; once a reply exists
        // they are hidden.
        if (StrUtil.isEmpty(info.getReply()))
        {
            layout_operate.setVisibility(View.VISIBLE);
        }else {
            layout_operate.setVisibility(View.GONE);
        }
    }
//编辑
    public void edit(View view){
        // Finishing first removes this detail page from the back stack, so leaving the editor does
        // not return to stale data.
        finish();
        Intent intent=new Intent(this,EditRecuirtLogActivity.class);
        // Passes the last loaded record; putExtra only accepts it because the bean is Serializable
        // or Parcelable.
        intent.putExtra("info",info);
        startActivity(intent);
    }
//删除
    public void delete(View view){
        //删除
        if (deletePopupWindow1==null)
        {
            deletePopupWindow1=new DeletePopupWindow(this,this,"确定删除该日志吗？");}
        // Runs on every tap, so each showing uses this message and the value 1, whatever text the
        // constructor received.
        deletePopupWindow1.setDate(1,"确定删除该记录吗？");
        deletePopupWindow1.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onSuccessUpdate(String tag, Object data) {
        // Tags tell the two request results apart; other tags are ignored.
        if (tag.equals("work_type_workrecorddetails"))
        {
            if (data!=null)
            {
                RecruitLogDetailBean info=JSONTools.jsonToObject(data.toString(),RecruitLogDetailBean.class);
                refush(info);
            }
        }else if (tag.equals("work_type_deleteworkrecord"))
        {
            // After a successful delete the record no longer exists, so the screen closes.
            ToastUtils.showShort(this,"删除成功");
            finish();
        }
    }

    @Override
    public void onFailed(String tag, String error) {
        // A failure from either request only shows the error text; the views stay as they are.
        ToastUtils.showShort(this,error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared manager from calling back into a destroyed activity.
        manage.unRegisteListener(this);
    }

    @Override
    public void onMakesure(int param) {
    }

    @Override
    public void onDelete(int param) {
        // The popup's parameter is not used; the delete always targets this screen's record_id.
        manage.deleteWorkRecord(record_id);
    }
}
