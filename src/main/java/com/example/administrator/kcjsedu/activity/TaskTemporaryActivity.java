/*
 * Builds and submits a task from a form in one of three modes: a temporary task, a subtask of a
 * parent whose id and start and plan times come in the launching intent, or a reassignment of the
 * MyTaskBean passed as "info". The shared TaskManager is fetched and registered in onCreate, and
 * its replies come back through onSuccessUpdate or onFailed, told apart by a type string. The
 * first request loads the list of possible executors and preselects the current user. Dates are
 * picked in CalendarActivity and the executor in ChooseActivity, both returned through
 * onActivityResult. Submission checks the fields before calling addTask or reAddTask.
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

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.TaskManager;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.modle.MyTaskBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TaskTemporaryActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private ImageView calendar;
    private ImageView img_alter_head,image_time;
    private TextView image_baby,userName,tv_choose;
    private EditText text_theme,taskDesc;
    private MyTaskBean info;
    private LinearLayout linearLayout,layout_choose;
    /**
     * Executor candidates from the department reply; stays null until that reply arrives, and
     * while it is null or empty the executor picker will not open.
     */
    private ArrayList<ChooseBean> list;
    /**
     * Chosen executor, set either by the department reply (current user) or by ChooseActivity;
     * submission is refused while it is null.
     */
    private ChooseBean bean;
    private TaskManager manager;
    private NetWorkProgressDailog dialog;
    private TextView textView_addtime,textView_time;
    /**
     * Parent task id and its start and plan times as numeric strings; all three are absent for a
     * plain temporary task.
     */
    private String father_id,father_start,father_plan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporarytask);
        // The manager comes from a shared factory, so this activity registers itself to receive
        // its callbacks and unregisters in onDestroy.
        manager= (TaskManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_TASK);
        manager.registeListener(this);
        father_id=getIntent().getStringExtra("father_id");
        father_start=getIntent().getStringExtra("father_start");
        father_plan=getIntent().getStringExtra("father_plan");
        initview();
        initDate();
        dialog=new NetWorkProgressDailog(this);
        // Loads the executor list; the reply is handled under "task_type_getdepartment" in
        // onSuccessUpdate.
        manager.getDepartmentName(MyApplication.userBean.getUser_name());

    }
    private void initview(){
        calendar= (ImageView) findViewById(R.id.calendar);
        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
        image_time= (ImageView) findViewById(R.id.image_time);
        textView_time= (TextView) findViewById(R.id.textView_time);
        textView_addtime= (TextView) findViewById(R.id.textView_addtime);
        userName= (TextView) findViewById(R.id.userName);
        tv_choose= (TextView) findViewById(R.id.tv_choose);
        image_baby=(TextView)findViewById(R.id.image_baby);
        text_theme= (EditText) findViewById(R.id.text_theme);
        taskDesc= (EditText) findViewById(R.id.taskDesc);
        linearLayout=(LinearLayout)findViewById(R.id.lin_search);
        layout_choose= (LinearLayout) findViewById(R.id.layout_choose);
        linearLayout.setOnClickListener(this);
        calendar.setOnClickListener(this);
        image_time.setOnClickListener(this);
        img_alter_head.setOnClickListener(this);
        layout_choose.setOnClickListener(this);
        userName.setText(MyApplication.userBean.getName());
        // With a parent id, father_start and father_plan must also be present and parse as long
        // values, or the date prefill below throws.
        if (StrUtil.isEmpty(father_id)){
            image_baby.setText("增加临时任务");
            text_theme.setFocusable(true);
        }else{
            image_baby.setText("分配子任务");
            text_theme.setFocusable(true);
            // Prefills the subtask's start and deadline with the parent's, so by default the
            // subtask spans exactly the parent's range.
            textView_addtime.setText(DateTools.timeToString(Long.parseLong(father_start),"yyyy-MM-dd"));
            textView_time.setText(DateTools.timeToString(Long.parseLong(father_plan),"yyyy-MM-dd"));
        }

    }
    private void initDate(){
        // Runs after initview, so when a task to reassign is passed its title replaces the one
        // chosen there, and its name is locked against editing.
        info=(MyTaskBean)getIntent().getSerializableExtra("info");
        if(info!=null){
            image_baby.setText("重新分配任务");
            text_theme.setText(info.getTask_name());
            taskDesc.setText(info.getTask_desc());
            text_theme.setFocusable(false);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The calendar icon picks the deadline (request 1) and image_time picks the start date
            // (request 2); onActivityResult routes each result by this code.
            case R.id.calendar:
                startActivityForResult(new Intent(this,CalendarActivity.class),1);
                break;
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.image_time:
                startActivityForResult(new Intent(this,CalendarActivity.class),2);
                break;
            case R.id.layout_choose:  ///选择执行人
                // Does nothing until the department reply has filled the list; the current choice
                // is passed along so the picker can show it.
                if (list!=null&&list.size()>0) {
                    Intent intent=new Intent(this,ChooseActivity.class);
                    intent.putExtra("title","选择任务执行人");
                    intent.putExtra("list",list);
                    intent.putExtra("bean",bean);
                    startActivityForResult(intent,100);
                }
                break;
            case R.id.lin_search:   ///发布任务
                String text_theme1=text_theme.getText().toString();
                String taskDesc1=taskDesc.getText().toString();
                String time=textView_time.getText().toString();
                String timestr=textView_addtime.getText().toString();
                // Both dates are parsed before the emptiness checks, so r is only trusted once the
                // checks below have passed.
                long tt=  DateTools.StringToTime(timestr,"yyyy-MM-dd") ;
                long ff=  DateTools.StringToTime(time,"yyyy-MM-dd") ;
                // Deadline minus start; the same day gives 0 and is accepted, only a deadline
                // before the start is rejected.
                long r=ff-tt;
                if (StrUtil.isEmpty(text_theme1)){
                    ToastUtils.showShort(this,"任务主题不能为空");
                    return;
                }  if (StrUtil.isEmpty(time)){
                    ToastUtils.showShort(this,"截止时间不能为空");
                    return;
                }  if (StrUtil.isEmpty(timestr)){
                    ToastUtils.showShort(this,"开始时间不能为空");
                    return;
                }
                if (StrUtil.isEmpty(timestr)){
                    ToastUtils.showShort(this,"开始时间不能为空");
                    return;
                } if(r<0){
                    ToastUtils.showShort(this,"结束日期必须大于开始日期！");
                    return;
                }
                 // Applies only to subtasks: the parent times are compared directly with the
                 // parsed form dates.
                 if(!StrUtil.isEmpty(father_start)&&!StrUtil.isEmpty(father_plan)){
                        long start=   Long.parseLong(father_start) ;
                        long plan=   Long.parseLong(father_plan);
                      // s > 0 means the parent starts after the subtask, and i < 0 means the
                      // subtask ends after the parent's plan date; an equal date passes either
                      // check.
                      long s=   start-tt;
                   long i=   plan-ff;
                    if (s>0){
                        ToastUtils.showShort(this,"子任务开始日期必须大于父任务开始日期！");
                        return;
                    }
                     if (i<0){
                        ToastUtils.showShort(this,"子任务结束日期必须小于父任务结束日期！");
                        return;
                    }
                }
                if (bean==null){
                    ToastUtils.showShort(this,"请选择任务执行人");
                    return;
                }
                // The progress dialog is dismissed in the add callbacks of onSuccessUpdate and
                // onFailed.
                dialog.show();
                // A reassignment keeps the father id and task id of the existing task; a new task
                // uses the parent id from the intent instead.
                if (info!=null) {
                    manager.reAddTask(MyApplication.userBean.getUser_name(), bean.getValue(), text_theme1, taskDesc1, time, info.getFather_id()+"", info.getTask_id(),timestr);
                }else{
                    manager.addTask(MyApplication.userBean.getUser_name(),bean.getValue(),text_theme1,taskDesc1,time,father_id+"",timestr);

                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from CalendarActivity carries the picked date under "time"; showtime is
        // then told which field just changed so it clears that one.
        if (requestCode==1&&resultCode==1){
            Bundle bundle=data.getExtras();
            String time=bundle.getString("time");
            textView_time.setText(time);
            showtime(2);
        }
        else if (requestCode==2&&resultCode==1){
            Bundle bundle=data.getExtras();
            String time=bundle.getString("time");
            textView_addtime.setText(time);
            showtime(1);
        }
        else if(requestCode==100&&resultCode==100){
            if (data!=null){
                bean=(ChooseBean) data.getSerializableExtra("bean");
                tv_choose.setText(bean.getName());
            }
        }

    }
 ///1表示开始时间  2表示结束时间
    private void showtime(int type) {
        // Returns early until both dates are filled, so the first date picked is never cleared.
        String timestr=textView_addtime.getText().toString();
        String time=textView_time.getText().toString();
        if (StrUtil.isEmpty(timestr)||StrUtil.isEmpty(time)){
            return;
        }
        long tt=  DateTools.StringToTime(timestr,"yyyy-MM-dd") ;
        long ff=  DateTools.StringToTime(time,"yyyy-MM-dd") ;
        long r=ff-tt;
        // Example: a start after the current deadline clears the start (type 1), while a deadline
        // before the start clears the deadline (type 2).
        if (r<0){
            if (type==1){
                textView_addtime.setText("");
                ToastUtils.showShort(this,"开始日期必须小于结束日期！");
            }else if (type==2){
                textView_time.setText("");
                ToastUtils.showShort(this,"结束日期必须大于开始日期！");
            }
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object object) {
        if (type.equals("task_type_getdepartment")){
            if(object!=null){
                // Every entry whose name equals the logged-in user's name is selected as the
                // default executor, so with duplicates the last match wins.
                list=  JSONTools.jsonToList(object.toString(),new TypeToken<List<ChooseBean>>(){}.getType());
                for (int i=0;i<list.size();i++){
                    if (MyApplication.userBean.getName().equals(list.get(i).getName())){
                        bean=list.get(i);
                        tv_choose.setText(list.get(i).getName());
                    }
                }
            }
        }
        else if (type.equals("task_type_addtask")){
            ToastUtils.showShort(this,"添加成功！");
            dialog.dismiss();
            finish();
        }  else if (type.equals("task_type_readdtask")){
            ToastUtils.showShort(this,"重新分配成功！");
            finish();
        }
    }

    @Override
    public void onFailed(String type, String errorMsg) {
        // A failed add shows the error and closes the form, while a failed reassignment shows the
        // error and leaves the form open to retry.
        if (type.equals("task_type_addtask")){
            dialog.dismiss();
            ToastUtils.showShort(this,errorMsg);
            finish();
        }
        else if (type.equals("task_type_readdtask")){
            dialog.dismiss();
            ToastUtils.showShort(this,errorMsg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared manager from calling back into this destroyed activity.
        manager.unRegisteListener(this);
    }
}
