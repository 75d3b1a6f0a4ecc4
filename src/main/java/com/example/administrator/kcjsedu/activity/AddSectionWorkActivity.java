/*
 * Lets a section user create a work item by filling in text fields, two dates picked in
 * CalendarActivity, three radio groups and a person picked in ChooseActivity, then sends it
 * through the shared WorkManager. onCreate registers this activity as the manager's listener and
 * asks for the list of people who can be chosen. onSuccessUpdate and onFailed receive replies by
 * tag: the person list fills personlist, and a successful add closes the screen. Date results come
 * back through onActivityResult, and showtime clears whichever date has just made the range run
 * backwards.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AddSectionWorkActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private ImageView img_alter_head;
    private LinearLayout lin_search;
    private ImageView image_time;
    private ImageView calendar;
    private TextView textView_addtime;
    private TextView textView_time;
    private TextView userName;
    private EditText tv_mark;
    private EditText tv_record;
    private EditText taskDesc;
    /**
     * Codes sent with the work item; they start at the values the radio listeners give for school,
     * working and type1, and change only when a radio check changes.
     */
    private String methom="1";
    private String statue="0";
    private String type="1";
    private RelativeLayout rela_type;
    private RelativeLayout rela_person;
    private CityPopWindow typePopWindow;
    private TextView tv_person;
    private TextView tv_type;
    private ArrayList<ApprovalPersonBean> typeList;
    private RadioGroup group_methom;
    private RadioGroup group_statue;
    private RadioGroup group_type;
    private WorkManager manager;
    private NetWorkProgressDailog dialog;
    /**
     * Filled only by the reply tagged work_type_getreportteacher; until then, tapping rela_person
     * opens nothing.
     */
    private ArrayList<ChooseBean> personlist;
    /**
     * The chosen person, null until ChooseActivity returns one; submit refuses to run while it is
     * null, and its value is sent as the last argument of addWorkNow.
     */
    private ChooseBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addsectionwork);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registering before getReportTeacher at the end of onCreate makes sure its reply reaches
        // onSuccessUpdate; onDestroy removes the registration.
        manager.registeListener(this);
        initview();
        initDate();
        dialog=new NetWorkProgressDailog(this);
        manager.getReportTeacher();
    }
    private void initview() {

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        lin_search = (LinearLayout) findViewById(R.id.lin_search);
        image_time = (ImageView)findViewById(R.id.image_time);
        calendar = (ImageView)findViewById(R.id.calendar);
        textView_addtime=(TextView) findViewById(R.id.textView_addtime);
        textView_time = (TextView)findViewById(R.id.textView_time);
        userName = (TextView) findViewById(R.id.userName);
        tv_mark=(EditText)findViewById(R.id.tv_mark);
        tv_record=(EditText)findViewById(R.id.tv_record);
        taskDesc=(EditText)findViewById(R.id.taskDesc);
        lin_search.setOnClickListener(this);
        image_time.setOnClickListener(this);
        calendar.setOnClickListener(this);
        img_alter_head.setOnClickListener(this);
        userName.setText(MyApplication.userBean.getSection_name());
        rela_type=(RelativeLayout)findViewById(R.id.rela_type);
        rela_person=(RelativeLayout)findViewById(R.id.rela_person);
        tv_person=(TextView)findViewById(R.id.tv_person);
        tv_type=(TextView)findViewById(R.id.tv_type);
        rela_type.setOnClickListener(this);
        rela_person.setOnClickListener(this);
        group_methom=(RadioGroup)findViewById(R.id.group_methom);
        group_statue=(RadioGroup)findViewById(R.id.group_statue);
        group_type=(RadioGroup)findViewById(R.id.group_type);
        // Maps the checked button to the method code: section gives "2" and school gives "1". Any
        // other id leaves the previous value.
        group_methom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.section:
                        methom="2";
                        break;
                    case R.id.school:
                        methom="1";
                        break;
                }
            }
        });
        // Maps the checked button to a status code: stop gives "-1", working "0" and finish "1".
        group_statue.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.stop:
                        statue="-1";
                        break;
                    case R.id.working:
                        statue="0";
                        break;
                    case R.id.finish:
                        statue="1";
                        break;
                }
            }
        });
        // Maps type1 to type3 onto "1" to "3"; this value, not the pop-up label, is what submit
        // sends as the type.
        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.type1:
                        type="1";
                        break;
                    case R.id.type2:
                        type="2";
                        break;
                    case R.id.type3:
                        type="3";
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Builds the three name/value pairs that the rela_type pop-up shows, with values "1" to "3".
     */
    private void initDate() {
        typeList=new ArrayList<>();
        typeList.add(new ApprovalPersonBean("常规工作","1"));
        typeList.add(new ApprovalPersonBean("临时工作","2"));
        typeList.add(new ApprovalPersonBean("重点工作","3"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                this.finish();
                break;
            case R.id.lin_search:
                String mark = tv_mark.getText().toString();
                String record = tv_record.getText().toString();
                String content = taskDesc.getText().toString();
                String startTimeStr = textView_addtime.getText().toString();
                String endTimeStr = textView_time.getText().toString();
                // The interval is worked out before the emptiness checks, so StringToTime also
                // gets called with blank text; it is only read once all the fields have passed.
                long time1 = DateTools.StringToTime(startTimeStr, "yyyy-MM-dd");
                long time2 = DateTools.StringToTime(endTimeStr, "yyyy-MM-dd");
                long interval = time2 - time1;
                //判断是否都填写了
                if (StrUtil.isEmpty(content)) {
                    ToastUtils.showShort(this, "工作内容不能为空");
                    return;
                } else if (StrUtil.isEmpty(endTimeStr)) {
                    ToastUtils.showShort(this, "结束时间不能为空");
                    return;
                } else if (StrUtil.isEmpty(startTimeStr)) {
                    ToastUtils.showShort(this, "开始时间不能为空");
                    return;
                }else if(StrUtil.isEmpty(startTimeStr)){
                    ToastUtils.showShort(this, "开始时间不能为空");
                    return;
                }
                //判断日期是否正确
                if (interval < 0) {
                    ToastUtils.showShort(this, "结束日期必须大于开始日期！");
                    return;
                }
                if(bean==null){
                    ToastUtils.showShort(this, "请选择负责人！");
                    return;
                }
                // Unhooking the button blocks a second submit while the request is in flight;
                // onFailed hooks it back up for the add tag, and success closes the activity.
                lin_search.setOnClickListener(null);
                dialog.show();
                // The start date string fills both the third and the fifth arguments, and the
                // section id comes from the logged-in user held in MyApplication.
                manager.addWorkNow(content,mark,startTimeStr,MyApplication.userBean.getSection_id(),
                        startTimeStr,endTimeStr,type,methom,statue,record,bean.getValue());
                break;
            case  R.id.image_time:
                // Request code 2 marks the start-date pick; onActivityResult routes it to
                // textView_addtime.
                Intent intent = new Intent(AddSectionWorkActivity.this,CalendarActivity.class);
                startActivityForResult(intent,2);
                break;
            case R.id.calendar:
                // Request code 1 marks the end-date pick; onActivityResult routes it to
                // textView_time.
                Intent intent1 = new Intent(AddSectionWorkActivity.this,CalendarActivity.class);
                startActivityForResult(intent1,1);
                break;
            case R.id.rela_type:
                // The pop-up is built once and then reused. Its callback only sets tv_type's text.
                if(typeList!=null&&typeList.size()>0) {
                    if (typePopWindow== null) {
                        typePopWindow = new CityPopWindow(getApplicationContext(), typeList);
                        typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                            @Override
                            public void SaveData(String province) {//返回工作类型名称
                                tv_type.setText(province);
                            }
                        });
                    }
                    typePopWindow.showAtLocation(rela_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                    }
                break;
            case R.id.rela_person:
                if(personlist!=null&&personlist.size()>0) {
                    // Passes the current bean so ChooseActivity can show the existing choice; the
                    // reply comes back under request and result code 100.
                    Intent intent11 = new Intent(this, ChooseActivity.class);
                    intent11.putExtra("title", "选择负责人");
                    intent11.putExtra("list", personlist);
                    intent11.putExtra("bean", bean);
                    startActivityForResult(intent11, 100);
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A date is accepted only when the calendar returns result code 1; any other result, such
        // as backing out, leaves the field as it was.
        if (requestCode == 1 && resultCode == 1 ) {
            Bundle bundle = data.getExtras();
            //显示日期
            String time = bundle.getString("time");
            textView_time.setText(time);
            // Passes 2 because the end date is the field that just changed, so a backward range
            // clears the end date and not the start.
            showtime(2);
        } else if( requestCode == 2 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            //显示日期
            String time = bundle.getString("time");

            textView_addtime.setText(time);
            showtime(1);
        }else if(requestCode == 100 && resultCode == 100){
            // A null Intent leaves the previous bean and label unchanged.
            if(data!=null){
                bean= (ChooseBean) data.getSerializableExtra("bean");
                tv_person.setText(bean.getName());
            }
        }
    }

    /**
     * Argument i names the field that just changed, 1 for start and 2 for end. With both dates set
     * and a negative interval, that field is cleared and a message is shown. If either date is
     * blank, nothing happens.
     */
    private void showtime(int i) {
        String startTimeStr = textView_addtime.getText().toString();
        String endTimeStr = textView_time.getText().toString();
        if (!StrUtil.isEmpty(startTimeStr)&&!StrUtil.isEmpty(endTimeStr)){
            long time1 = DateTools.StringToTime(startTimeStr, "yyyy-MM-dd");
            long time2 = DateTools.StringToTime(endTimeStr,"yyyy-MM-dd");
            long interval = time2 - time1;
            if(interval<0){
                if (i == 1){
                    textView_addtime.setText("");
                    ToastUtils.showShort(this,"开始日期必须小于结束日期！");
                }
                else if(i == 2){
                    textView_time.setText("");
                    ToastUtils.showShort(this,"结束日期必须大于开始日期！");
                }
            }
        }
    }
    @Override
    public void onSuccessUpdate(String tag, Object data) {
        // After a successful add the dialog is closed and the activity finishes, so the unhooked
        // submit button is never needed again.
        if(tag.equals("work_type_addworknow")){
            ToastUtils.showShort(this, "添加成功！");
            dialog.dismiss();
            this.finish();
        }else if(tag.equals("work_type_getreportteacher")){//可选的负责人列表
            // Each reply replaces personlist as a whole, parsed from the data's string form into
            // ChooseBean items.
            personlist=JSONTools.jsonToList(data.toString(),new TypeToken<List<ChooseBean>>(){}.getType());
        }
    }

    @Override
    public void onFailed(String tag, String errorMsg) {
        // Every failure closes the dialog and shows the server message, but only a failed add
        // turns the submit button back on.
        dialog.dismiss();
        if(tag.equals("work_type_addworknow")){
            lin_search.setOnClickListener(this);
        }
        ToastUtils.showShort(this, errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
}
