/*
 * Shows one task under review, taken from the SuborderListBean passed in the "info" extra, and
 * lets the reviewer send an audit result for it. initdata fills the text fields and chooses which
 * audit buttons to show from the task's audit status code. Button clicks first update info locally
 * and then send changeAuditStatus. When "work_type_changeauditstatus" succeeds, initdata runs
 * again, so the screen is redrawn from the updated info. On each resume the task detail is
 * requested again, and its sub-task and execution-record arrays are rebuilt as child views inside
 * two containers.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.SubTaskExeLayout;
import com.example.administrator.kcjsedu.View.layout.SubTaskLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.TaskManager;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.MyTaskBean;
import com.example.administrator.kcjsedu.modle.SuborderListBean;
import com.example.administrator.kcjsedu.modle.TaskExeBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnderWorkDetailsActivity extends Activity implements View.OnClickListener,TaskChangeListener,AbstractManager.OnDataListener {

    private ImageView img_alter_head;
    private TextView task_name;
    private TextView task_desc;
    private TextView performer_name;
    private TextView person_name;
    private TextView add_time;
    private TextView start_time;
    private TextView tv_pass;
    private TextView tv_checkstatus;
    private TextView tv_notpass;
    private TextView tv_check;
    private TextView tv_notcheck;
    private LinearLayout linear;
    private SuborderListBean info;
    private TextView tv_status;
    private TextView plan_time;
    private EditText et_reason;
    private Button bt_commit;
    private TaskManager manage;
    private LinearLayout layout_subtask;
    private LinearLayout layout_subtaskexe;
    private LinearLayout layout_commit;
    /**
     * Audit code that bt_commit sends; initdata sets it from the task status, and the check
     * buttons overwrite it with their own code.
     */
    private String aduitstatus = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_underworkdetail);
        info = (SuborderListBean) getIntent().getSerializableExtra("info");
        // Without the extra there is nothing to show, so the activity closes before manage is set
        // up or any views are bound.
        if (info==null){finish();return;}
        manage = (TaskManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_TASK);
        manage.registeListener(this);
        initview();
        initdata();
    }

    /**
     * 初始化控件
     */
    private void initview() {
        task_name = (TextView) findViewById(R.id.task_name);
        task_desc = (TextView) findViewById(R.id.task_desc);
        performer_name = (TextView) findViewById(R.id.performer_name);
        person_name = (TextView) findViewById(R.id.person_name);
        add_time = (TextView) findViewById(R.id.add_time);
        start_time = (TextView) findViewById(R.id.start_time);
        tv_pass = (TextView) findViewById(R.id.tv_pass);
        tv_checkstatus = (TextView) findViewById(R.id.tv_checkstatus);
        tv_notpass = (TextView) findViewById(R.id.tv_notpass);
        tv_check = (TextView) findViewById(R.id.tv_check);
        tv_notcheck = (TextView) findViewById(R.id.tv_notcheck);
        tv_status = (TextView) findViewById(R.id.tv_status);
        linear = (LinearLayout) findViewById(R.id.linear);
        plan_time = (TextView) findViewById(R.id.plan_time);
        et_reason = (EditText) findViewById(R.id.et_reason);
        bt_commit = (Button) findViewById(R.id.bt_commit);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        layout_subtask = (LinearLayout) findViewById(R.id.layout_subtask);
        layout_subtaskexe = (LinearLayout) findViewById(R.id.layout_subtaskexe);
        layout_commit = (LinearLayout) findViewById(R.id.layout_commit);
        img_alter_head.setOnClickListener(this);
        tv_pass.setOnClickListener(this);
        tv_notpass.setOnClickListener(this);
        tv_check.setOnClickListener(this);
        tv_notcheck.setOnClickListener(this);
        bt_commit.setOnClickListener(this);
    }

    /**
     * 初始化数据，并赋值给各个控件
     */
    private void initdata() {
        task_name.setText(info.getTask_name());
        task_desc.setText(info.getTask_desc());
        performer_name.setText(info.getPerformer_name());
        person_name.setText(info.getPerson_name());
        tv_checkstatus.setText(info.getAuditStatus());
        // Each time value is skipped when empty; otherwise it is parsed with Long.parseLong, so
        // non-numeric text would throw NumberFormatException here.
        if (!StrUtil.isEmpty(info.getPlan_time())){
            String add = DateTools.timeToString(Long.parseLong(info.getPlan_time()), "yyyy-MM-dd");
            add_time.setText(add);
            LogUtil.i("addtime",add);
        }
        if (!StrUtil.isEmpty(info.getAdd_time())){
            String addtime = DateTools.timeToString(Long.parseLong(info.getAdd_time()), "yyyy-MM-dd");
            start_time.setText(addtime);
            LogUtil.i("starttime",addtime);
        }
        if (!StrUtil.isEmpty(info.getStart_time())){
            String starttime = DateTools.timeToString(Long.parseLong(info.getStart_time()), "yyyy-MM-dd");
            plan_time.setText(starttime);
            LogUtil.i("starttime",starttime);
        }
        aduitstatus = info.getTask_status();
        // Maps the numeric task status codes to display labels; any code not listed shows "未知". A
        // null task status would throw here.
        if (info.getTask_status().equals("0")) {
            tv_status.setText("新建");
        } else if (info.getTask_status().equals("1")) {
            tv_status.setText("待确认");
        } else if (info.getTask_status().equals("2")) {
            tv_status.setText("执行中");
        } else if (info.getTask_status().equals("3")) {
            tv_status.setText("已完成");
        }else if (info.getTask_status().equals("-1")) {
            tv_status.setText("已拒绝");
        } else if (info.getTask_status().equals("4")) {
            tv_status.setText("即将过期");
        } else if (info.getTask_status().equals("5")) {
            tv_status.setText("已过期");
        } else {
            tv_status.setText("未知");
        }

        // kv000273 shows the pass/fail buttons and kv000274 shows the check buttons; any other
        // code hides the whole button row. In both shown cases the commit box stays hidden until a
        // check button is pressed.
        if (info.getAudit_status().equals("kv000273")) {
            tv_pass.setVisibility(View.VISIBLE);
            tv_notpass.setVisibility(View.VISIBLE);
            tv_check.setVisibility(View.GONE);
            tv_notcheck.setVisibility(View.GONE);
            linear.setVisibility(View.VISIBLE);
            layout_commit.setVisibility(View.GONE);
        } else if (info.getAudit_status().equals("kv000274")) {
            tv_pass.setVisibility(View.GONE);
            tv_notpass.setVisibility(View.GONE);
            tv_check.setVisibility(View.VISIBLE);
            tv_notcheck.setVisibility(View.VISIBLE);
            linear.setVisibility(View.VISIBLE);
            layout_commit.setVisibility(View.GONE);
        } else {
            linear.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.tv_notpass:
                // info is changed before the request is sent, so when the request succeeds
                // initdata redraws from the new code. For example, after tv_pass sets kv000274,
                // the pass/fail buttons are replaced by the check buttons.
                info.setAudit_status("kv000275");
                info.setAuditStatus("认证不通过");
                manage.changeAuditStatus("kv000275","",info.getTask_id());
                break;
            case R.id.bt_commit:
                String desc = et_reason.getText().toString();
                // Sends whatever aduitstatus holds together with the typed reason; the check
                // buttons set it to kv000276 or kv000277 just before showing this box.
                manage.changeAuditStatus(aduitstatus,desc,info.getTask_id());
                break;
            case R.id.tv_pass:
                info.setAudit_status("kv000274");
                info.setAuditStatus("认证通过");
                manage.changeAuditStatus("kv000274","",info.getTask_id());
                break;
            case R.id.tv_check:
                // Checking is allowed only when the task status is "3", the code initdata shows as
                // "已完成"; otherwise only a toast appears and nothing is sent.
                if (info.getTask_status().equals("3")) {
                    info.setAudit_status("kv000276");
                    aduitstatus = "kv000276";
                    info.setAuditStatus("检查合格");
                    layout_commit.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort(this, "该任务未完成，不能检查！");
                }
                break;
            case R.id.tv_notcheck:
                if (info.getTask_status().equals("3")) {
                    info.setAudit_status("kv000277");
                    aduitstatus = "kv000277";
                    info.setAuditStatus("检查不合格");
                    layout_commit.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort(this, "该任务未完成，不能检查！");
                }
                break;
        }
    }

    @Override
    public void onChangeStatue(int position, String changeStatue) {
        // The request is sent and the local status is changed at once, without waiting for the
        // response; position is not used.
        manage.changeTaskStatue(info.getTask_id(),changeStatue, MyApplication.userBean.getUser_name());
        info.setTask_status(changeStatue);
    }

    @Override
    public void onRefuseTask(int position, String refuseDesc) {
       manage.refuseTask(info.getTask_id(),refuseDesc, MyApplication.userBean.getUser_name());
        // "-1" is the code initdata shows as "已拒绝".
        info.setTask_status("-1");
    }

    @Override
    public void onChangeaduit(int position, String changeStatus, String desc) {

    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_changeauditstatus")){
           // Redraws from info, which the click handlers already updated. This also sets
           // aduitstatus back to the task status and hides the button row once the audit code is
           // neither kv000273 nor kv000274.
           initdata();
        }else if (type.equals("task_type_subtask")){
            if (data!=null){
                ArrayList<MyTaskBean> list = JSONTools.jsonToList(data.toString(),new TypeToken<List<MyTaskBean>>(){}.getType());
                refushSubTaskLayout(list);
            }
        }else if (type.equals("task_type_subtaskexe")){
            if (data!=null){
                ArrayList<TaskExeBean> list = JSONTools.jsonToList(data.toString(),new TypeToken<List<TaskExeBean>>(){}.getType());
                refushSubTaskExeLayout(list);
            }
        }else if (type.equals("task_type_detail")){
            if (data!=null){
                try {
                    // data must be a JSONObject here. If "subtaskList" is missing, the
                    // JSONException skips both layouts; if only "taskExecuteRecordLsit" is
                    // missing, the sub-task layout is still refreshed.
                    ArrayList<MyTaskBean> list = JSONTools.jsonToList(((JSONObject) data).getJSONArray("subtaskList").toString(),new TypeToken<List<MyTaskBean>>(){}.getType());
                    refushSubTaskLayout(list);
                    ArrayList<TaskExeBean> list2 = JSONTools.jsonToList(((JSONObject) data).getJSONArray("taskExecuteRecordLsit").toString(),new TypeToken<List<TaskExeBean>>(){}.getType());
                    refushSubTaskExeLayout(list2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * 刷新子任务布局
     */
    public void refushSubTaskLayout(List<MyTaskBean> list){
        // Old rows are removed first so that repeated detail loads from onResume do not add
        // duplicate rows; each row also receives its index.
        layout_subtask.removeAllViews();
        for (int i = 0;i<list.size();i++){
            SubTaskLayout layout = new SubTaskLayout(this,i,list.get(i));
            layout_subtask.addView(layout);
        }
    }

    public void refushSubTaskExeLayout(List<TaskExeBean> list){
        // Cleared and rebuilt in the same way as the sub-task list, one SubTaskExeLayout per
        // record in list order.
        layout_subtaskexe.removeAllViews();
        for (int i= 0;i<list.size();i++){
            SubTaskExeLayout layout = new SubTaskExeLayout(this,i,list.get(i));
            layout_subtaskexe.addView(layout);
        }
    }

    @Override
    public void onFailed(String type, String error) {
        // Every failure shows the server's error text; the type checks below take no further
        // action.
        ToastUtils.showShort(this, error);
        if (type.equals("task_type_changestatue")) {

        } else if (type.equals("task_type_refuse")) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume so that returning to this screen reloads the sub-task and
        // execution-record lists, which arrive as "task_type_detail".
        manage.getTaskDetail(info.getTask_id());
        layout_subtask.setVisibility(View.VISIBLE);
        layout_subtaskexe.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // manage stays null when onCreate finished early without "info"
        if (manage != null) {
            manage.unRegisteListener(this);
        }
    }
}
