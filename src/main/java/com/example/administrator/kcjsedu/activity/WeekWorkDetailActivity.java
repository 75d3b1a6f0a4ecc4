/*
 * Shows one work item fetched by the work_id intent extra and offers edit or cancel to permitted
 * users. onCreate registers with the shared WorkManager and requests the detail; the reply is
 * parsed into a WeekWorkBean and shown by refush, which also decides whether the operation bar is
 * visible. Cancelling goes through a confirmation popup whose onDelete callback sends
 * editSectionWork with the status value "2", the same value that refush treats as closing the item
 * to further operations.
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

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.DeletePopupWindow;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DeleteListener;
import com.example.administrator.kcjsedu.modle.WeekWorkBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;

/**
 * 本周工作详情页
 */
public class WeekWorkDetailActivity extends Activity implements
        AbstractManager.OnDataListener, DeleteListener {

    private WorkManager manage;
    private String work_id;
    private WeekWorkBean info;
    private TextView tv_title, tv_person, tv_type, tv_section, tv_plan, tv_statue, tv_mark, tv_record;
    private ImageView img_alter_head;
    private LinearLayout layout_operate;
    /**
     * Created on the first delete tap and reused.
     */
    private DeletePopupWindow deletePopupWindow1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekworkdetail);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration happens before the work_id check; finishing there still leads to onDestroy,
        // which unregisters.
        manage.registeListener(this);

        work_id = getIntent().getStringExtra("work_id");
        if (work_id == null) {
            finish();
            return;
        }
        initview();
        // The reply arrives as "work_type_getworkdetail".
        manage.getWorkDetail(work_id);
    }

    private void initview() {
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_person = (TextView) findViewById(R.id.tv_person);
        tv_type = (TextView) findViewById(R.id.tv_type);
        layout_operate = findViewById(R.id.layout_operate);
        tv_section = findViewById(R.id.tv_section);
        tv_plan = findViewById(R.id.tv_plan);
        tv_statue = findViewById(R.id.tv_statue);
        tv_mark = findViewById(R.id.tv_mark);
        tv_record = findViewById(R.id.tv_record);
    }

    /**
     * A null bean is ignored and any earlier info stays; the stored info feeds edit and the
     * permission check.
     */
    private void refush(WeekWorkBean info) {
        if(info == null){return;}
        this.info = info;
        tv_title.setText(info.getWork_name());
        tv_person.setText(info.getDirector_name());
        tv_type.setText(info.getClassify_name());
        tv_section.setText(info.getSection_name());
        tv_plan.setText(info.getPlanDate());
        tv_statue.setText(info.getFinish_name());
        tv_mark.setText(info.getWork_content());
        tv_record.setText(info.getFinish_result());

        layout_operate.setVisibility(View.GONE);
        // Visible only when is_finish is not "2" and the user is either a minister (isMinister
        // "Y") of the item's section or its director; getSection_id and the user's teacher id must
        // be non-null.
        if(!"2".equals(info.getIs_finish()) && ((info.getSection_id().equals(MyApplication.userBean.getSection_id())
                && "Y".equals(MyApplication.userBean.getIsMinister())) || MyApplication.userBean.getTeacher_id()
                .equals(this.info.getDirector_people()))){
            layout_operate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This screen is closed before the editor opens and passes the bean, which is still null if
     * the detail has not loaded.
     */
    public void edit(View view) {
        finish();
        Intent intent = new Intent(this, EditSectionWorkActivity.class);
        intent.putExtra("info", info);
        startActivity(intent);
    }

    public void delete(View view) {
        if (deletePopupWindow1 == null)
            deletePopupWindow1 = new DeletePopupWindow(this, this, "确定取消该工作吗？");
        // The message and tag 1 are set again on each show, so a reused popup has the same state
        // as a new one.
        deletePopupWindow1.setDate(1, "确定取消该工作吗？");
        deletePopupWindow1.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onSuccessUpdate(String type, Object msg) {
        if (type.equals("work_type_getworkdetail")) {
            if (msg != null) {
                WeekWorkBean info = JSONTools.jsonToObject(msg.toString(), WeekWorkBean.class);
                refush(info);
            }
        } else if (type.equals("work_type_delete")) {
            ToastUtils.showShort(WeekWorkDetailActivity.this, "删除成功");
            finish();
        } else if (type.equals("work_type_editSectionWork")) {
            ToastUtils.showShort(WeekWorkDetailActivity.this, "修改成功");
            finish();
        }
    }

    @Override
    public void onFailed(String type, String fail) {
        // Every failure type shows the server's message.
        ToastUtils.showShort(WeekWorkDetailActivity.this, fail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onMakesure(int tag) {
    }

    @Override
    public void onDelete(int tag) {
        // Uses work_id from the intent rather than info, so it works even before the detail has
        // loaded.
        manage.editSectionWork(work_id, "2");
    }
}
