package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.BasePopupWindow;
import com.example.administrator.kcjsedu.View.ShowLoginRemindPopupWindow;
import com.example.administrator.kcjsedu.View.ShowTextWindow;
import com.example.administrator.kcjsedu.View.layout.SubTaskExeLayout;
import com.example.administrator.kcjsedu.View.layout.SubTaskLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.TaskManager;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.MyTaskBean;
import com.example.administrator.kcjsedu.modle.TaskExeBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.PositionTool;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务详情
 */
public class TaskDetailsActivity extends Activity implements View.OnClickListener, TaskChangeListener,AbstractManager.OnDataListener {
    private TextView complete, tv_reassign;
    private ImageView img_alter_head, img_search;
    private ImageView image_icon;
    private PopupWindow popupWindow;


    //任务名称
    private TextView task_name;
    //任务详情
    private TextView task_desc;
    //执行人
    private TextView performer_name;
    //发布人
    private TextView person_name;
    private TextView add_time;
    private TextView start_time;
    private LinearLayout linear, linear_accessory, layout_subtask, layout_subtaskexe;
    private RelativeLayout relative1;
    private TextView textView_icon, textView_reason;
    private TextView refuse1;
    private MyTaskBean info;
    private TextView image_baby;
    private TextView plan_time;
    private TextView accept, refuse;
    private Intent intent;
    private TaskManager manage;
    private String type;
    private int type1;
    private ShowLoginRemindPopupWindow remindPopup;
    private ShowTextWindow showTextWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdetail);
        info = (MyTaskBean) getIntent().getSerializableExtra("info");
        if (info == null) {
            finish();
            return;
        }
        manage = (TaskManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_TASK);
        manage.registeListener(this);
        type1 = getIntent().getIntExtra("type1", 0);
        initview();
        initdata();
    }

    /**
     * 实例化
     */
    private void initview() {
        task_name = (TextView) findViewById(R.id.task_name);
        task_desc = (TextView) findViewById(R.id.task_desc);
        performer_name = (TextView) findViewById(R.id.performer_name);
        person_name = (TextView) findViewById(R.id.person_name);
        add_time = (TextView) findViewById(R.id.add_time);
        start_time = (TextView) findViewById(R.id.start_time);
        accept = (TextView) findViewById(R.id.accept);
        refuse = (TextView) findViewById(R.id.refuse);
        complete = (TextView) findViewById(R.id.complete);
        tv_reassign = (TextView) findViewById(R.id.tv_reassign);
        image_baby = (TextView) findViewById(R.id.image_baby);
        relative1 = (RelativeLayout) findViewById(R.id.relative1);
        linear = (LinearLayout) findViewById(R.id.linear);
        textView_icon = (TextView) findViewById(R.id.textView_icon);
        textView_reason = (TextView) findViewById(R.id.textView_reason);
        refuse1 = (TextView) findViewById(R.id.refuse1);
        plan_time = (TextView) findViewById(R.id.plan_time);
        img_search = (ImageView) this.findViewById(R.id.img_search);
        image_icon = (ImageView) this.findViewById(R.id.image_icon);
        img_alter_head = (ImageView) this.findViewById(R.id.img_alter_head);
        layout_subtask = (LinearLayout) this.findViewById(R.id.layout_subtask);
        layout_subtaskexe = (LinearLayout) this.findViewById(R.id.layout_subtaskexe);
        linear_accessory = (LinearLayout) this.findViewById(R.id.linear_accessory);
        img_alter_head.setOnClickListener(this);
        accept.setOnClickListener(this);
        refuse.setOnClickListener(this);
        complete.setOnClickListener(this);
        img_search.setOnClickListener(this);
        tv_reassign.setOnClickListener(this);
    }

    /**
     * 赋数据
     */
    private void initdata() {
        task_name.setText(info.getTask_name());
        task_desc.setText(info.getTask_desc());
        performer_name.setText(info.getPerformer_name());
        person_name.setText(info.getPerson_name());
        if (type1 == 1) {
            image_baby.setText("任务详情");
        } else if (type1 == 2) {
            image_baby.setText("分配任务详情");
        }
        if (!StrUtil.isEmpty(info.getPlan_time())) {
            String plan_time = DateTools.timeToString(Long.parseLong(info.getPlan_time()), "yyyy-MM-dd");
            add_time.setText(plan_time);
            LogUtil.i("addtime", plan_time);
        }
        if (!StrUtil.isEmpty(info.getAdd_time())) {
            String add_time = DateTools.timeToString(Long.parseLong(info.getAdd_time()), "yyyy-MM-dd");
            start_time.setText(add_time);
            LogUtil.i("starttime", add_time);
        }
        if (!StrUtil.isEmpty(info.getStart_time())) {
            String start_time = DateTools.timeToString(Long.parseLong(info.getStart_time()), "yyyy-MM-dd");
            plan_time.setText(start_time);
            LogUtil.i("starttime", start_time);
        }
        type = info.getTask_status();
        if (type.equals("-1")) {
            relative1.setVisibility(View.VISIBLE);
            linear.setVisibility(View.GONE);
            textView_icon.setText("已拒绝");
            textView_reason.setVisibility(View.VISIBLE);
            refuse1.setVisibility(View.VISIBLE);
            image_icon.setBackgroundResource(R.drawable.refuse);
            refuse1.setText(info.getRefuse_reason());
            img_search.setVisibility(View.INVISIBLE);
        } else if (type.equals("1")) {
            relative1.setVisibility(View.GONE);
            linear.setVisibility(View.VISIBLE);
            accept.setVisibility(View.VISIBLE);
            accept.setText("接受");
            refuse.setVisibility(View.VISIBLE);
            refuse.setText("拒绝");
            complete.setVisibility(View.GONE);
            img_search.setVisibility(View.INVISIBLE);
        } else if (type.equals("2")) {
            relative1.setVisibility(View.GONE);
            linear.setVisibility(View.VISIBLE);
            accept.setVisibility(View.GONE);
            refuse.setVisibility(View.GONE);
            refuse.setVisibility(View.GONE);
            complete.setVisibility(View.VISIBLE);
            complete.setText("完成任务");
        } else if (type.equals("3")) {
            relative1.setVisibility(View.VISIBLE);
            linear.setVisibility(View.GONE);
            textView_icon.setText("已完成");
            image_icon.setBackgroundResource(R.drawable.finish);
            image_icon.setBackgroundResource(R.drawable.main_label_green);
            textView_reason.setVisibility(View.GONE);
            refuse1.setVisibility(View.GONE);
            img_search.setVisibility(View.INVISIBLE);
        } else if (type.equals("0")) {
            relative1.setVisibility(View.VISIBLE);
            linear.setVisibility(View.GONE);
            textView_icon.setText("未分配");
            textView_reason.setVisibility(View.GONE);
            refuse1.setVisibility(View.GONE);
        }else if(type.equals("4")) {
            relative1.setVisibility(View.GONE);
            linear.setVisibility(View.VISIBLE);
            accept.setVisibility(View.VISIBLE);
            accept.setText("完成任务");
            refuse.setVisibility(View.GONE);
        }else if(type.equals("5")) {
            relative1.setVisibility(View.GONE);
            linear.setVisibility(View.GONE);
        }
        if (!MyApplication.userBean.getId().equals(info.getUserId())) {
            linear.setVisibility(View.GONE);
            img_search.setVisibility(View.INVISIBLE);
        }
        if(MyApplication.userBean.getId().equals(info.getTaskPersonId())&& (type.equals("0") ||type.equals("-1"))) {
            linear.setVisibility(View.VISIBLE);
            tv_reassign.setVisibility(View.VISIBLE);
        }
        if(StrUtil.isEmpty(info.getTask_accessory())){
            linear_accessory.setVisibility(View.GONE);
        }else{
            linear_accessory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.button1:
                popupWindow.dismiss();
                intent = new Intent(TaskDetailsActivity.this, TaskRecordActivity.class);
                intent.putExtra("info", info);
                startActivity(intent);
                break;
            case R.id.button2:
                popupWindow.dismiss();
                intent = new Intent(TaskDetailsActivity.this, TaskTemporaryActivity.class);
                intent.putExtra("father_id", info.getTask_id());
                intent.putExtra("father_start", info.getStart_time());
                intent.putExtra("father_plan", info.getPlan_time());
                startActivity(intent);
                break;
            case R.id.accept:
                if(remindPopup == null){
                    remindPopup = new ShowLoginRemindPopupWindow(this,this,"确定此接受任务吗？");
                }
                remindPopup.setDate(0,"2","确定此接受任务吗？");
                remindPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.refuse:
                if(showTextWindow == null){
                    showTextWindow = new ShowTextWindow(this,this);
                }
                showTextWindow.setDate(0);
                showTextWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.complete:
                if(remindPopup == null){
                    remindPopup = new ShowLoginRemindPopupWindow(this,this,"确定此任务已完成吗？");
                }
                remindPopup.setDate(0,"3","确定此任务已完成吗？");
                remindPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_reassign:
                Intent intent = new Intent(TaskDetailsActivity.this, TaskTemporaryActivity.class);
                intent.putExtra("info",info);
                startActivity(intent);
                break;
            case R.id.img_search:
                if (type.equals("2")) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        initpopwindows();
                        popupWindow.showAsDropDown(v, 0, 18);
                    }
                }
                break;
        }
    }

    private void initpopwindows() {
        popupWindow = new BasePopupWindow(this, R.layout.popview_task_details_item, new int[]{R.id.button2, R.id.button1}) {

            @Override
            protected void initViewEvent() {
                super.getView(super.mIds[0]).setOnClickListener(TaskDetailsActivity.this);
                super.getView(super.mIds[1]).setOnClickListener(TaskDetailsActivity.this);
            }
            @Override
            protected void initPopupWindow() {
                super.initPopupWindow();
                this.setWidth(PositionTool.dip2px(TaskDetailsActivity.this, 100));
                this.setHeight(PositionTool.dip2px(TaskDetailsActivity.this, 65));
            }
        };

    }

    @Override
    public void onChangeaduit(int position, String userid, String status) {
    }

    @Override
    public void onChangeStatue(int position, String result) {
        manage.changeTaskStatue(info.getTask_id(), result, MyApplication.userBean.getUser_name());
        info.setTask_status(result);
    }
    @Override
    public void onRefuseTask(int position, String reason) {
        manage.refuseTask(info.getTask_id(), reason, MyApplication.userBean.getUser_name());
        info.setTask_status("-1");
        info.setRefuse_reason(reason);
    }

    @Override
    public void onSuccessUpdate(String flag, Object result) {
        if (flag.equals("task_type_changestatue")) {
            if(((String) result).equals("0")){
                ToastUtils.showShort(this, "还有子任务未完成。");
            }else {
                initdata();
            }
        } else if (flag.equals("task_type_refuse")) {
            initdata();
        } else if (flag.equals("task_type_subtask")) {
            if (result != null) {
                List<MyTaskBean> infoList = JSONTools.jsonToList(result.toString(), new TypeToken<List<MyTaskBean>>() {
                }.getType());
                this.refushSubTaskLayout(infoList);
            }
        } else if (flag.equals("task_type_subtaskexe")) {
            if (result != null) {
                List<TaskExeBean> infoList = JSONTools.jsonToList(result.toString(), new TypeToken<List<TaskExeBean>>() {
                }.getType());
                this.refushSubTaskExeLayout(infoList);
            }
        } else if (flag.equals("task_type_detail")) {
            if (result != null) {
                try {
                    List<MyTaskBean> subtasklist = JSONTools.jsonToList(((JSONObject) result).getJSONArray("subtaskList").toString(), new TypeToken<List<MyTaskBean>>() {
                    }.getType());
                    refushSubTaskLayout(subtasklist);
                    List<TaskExeBean> subtaskexelist = JSONTools.jsonToList(((JSONObject) result).getJSONArray("taskExecuteRecordLsit").toString(), new TypeToken<List<TaskExeBean>>() {
                    }.getType());
                    refushSubTaskExeLayout(subtaskexelist);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 刷新子任务
     */
    public void refushSubTaskLayout(List<MyTaskBean> subtasklist) {
        layout_subtask.removeAllViews();
        for (int i = 0; i < subtasklist.size(); i++) {
            SubTaskLayout layout = new SubTaskLayout(this, i, subtasklist.get(i));
            layout_subtask.addView(layout);
        }
    }

    /**
     * 刷新任务记录
     */
    public void refushSubTaskExeLayout(List<TaskExeBean> subtasklist) {
        layout_subtaskexe.removeAllViews();
        for (int i = 0; i < subtasklist.size(); i++) {
            SubTaskExeLayout layout = new SubTaskExeLayout(this, i, subtasklist.get(i));
            layout_subtaskexe.addView(layout);
        }
    }

    @Override
    public void onFailed(String flag, String result) {
        ToastUtils.showShort(this, result);
        if (flag.equals("task_type_changestatue")) {
        } else if (flag.equals("task_type_refuse")) {
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        manage.getTaskDetail(info.getTask_id());
        layout_subtask.setVisibility(View.VISIBLE);
        layout_subtaskexe.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // manage stays null when onCreate finished early without task info
        if (manage != null) {
            manage.unRegisteListener(this);
        }
    }
}
