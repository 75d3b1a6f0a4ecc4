/*
 * Shows class scores for one subject over a date range, both as one ScoreLineLayout per returned
 * record and as a list built by ScoreCount3Adapter. The range starts as the first to the last day
 * of the current month. Tapping a date field opens a DatePickerDialog, and tv_time records which
 * field the chosen date is written into. Search checks the range and sends listScoreSubject again.
 * Results arrive in onSuccessUpdate under "work_type_listscoresubject", and failures are shown as
 * toasts.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.View.layout.ScoreLineLayout;
import com.example.administrator.kcjsedu.adapter.ScoreCount3Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ScoreLineBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;

/**
 * 班级评分折线图
 */

public class SubjectScoreLineActivity extends Activity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, AbstractManager.OnDataListener{
    private TextView tv_title;
    private TextView tv_time,tv_search;
    private TextView tv_startdate,tv_enddate;
    private WorkManager manager;
    /**
     * startDate and endDate hold "yyyy-MM-dd" text sent to listScoreSubject. They start empty but
     * are filled by initView before the first request.
     */
    private String subject_type,subject_name,startDate="",endDate="";
    private List<String> list_data;
    private LinearLayout layout_score;
    private List<AxisValue> mAxisXValues;
    private WrapContentListView mlistView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjectscoreline);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        subject_type=getIntent().getStringExtra("subject_type");
        subject_name=getIntent().getStringExtra("subject_name");
        // A subject type is required. The listener is already registered at this point, so
        // onDestroy can still unregister it after an early finish.
        if (StrUtil.isEmpty(subject_type)){
            finish();
            return;
        }
        initView();
        tv_title.setText(subject_name+"课堂评分");
        // The first request must come after initView, which sets the default month range;
        // otherwise empty dates would be sent.
        manager.listScoreSubject(startDate,endDate,subject_type);
    }

    private void initView(){
        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_startdate= (TextView) findViewById(R.id.tv_startdate);
        tv_enddate= (TextView) findViewById(R.id.tv_enddate);
        tv_search= (TextView) findViewById(R.id.tv_search);
        layout_score= (LinearLayout) findViewById(R.id.layout_score);
        mlistView= (WrapContentListView) findViewById(R.id.listview);
        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        Calendar c= Calendar.getInstance();
        // Moving to the last day of the month makes CuDay the month's length; for example, 30 for
        // a 30-day month.
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        //记录当前年份
        int CuYear = c.get(Calendar.YEAR);
        //记录当前月份
        int CuMonth = c.get(Calendar.MONTH);
        //记录当前月的最后一天
        int CuDay = c.get(Calendar.DATE);
        // Calendar.MONTH counts from 0, so 1 is added and one-digit months are zero-padded. Index
        // 8 gives "09" and index 9 gives "10". For a 30-day month at index 3, the range is
        // year-04-01 to year-04-30.
        String month=CuMonth>=9?(CuMonth+1)+"":0+""+(CuMonth+1);
        startDate=CuYear+"-"+month+"-"+"01";
        endDate=CuYear+"-"+month+"-"+CuDay;
        tv_startdate.setText(startDate);
        tv_enddate.setText(endDate);
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // tv_time is set before the picker opens so that onDateSet knows which field to fill.
        switch (v.getId()){
            case R.id.tv_startdate:
                tv_time=tv_startdate;
                showTimePicker();
                break;
            case R.id.tv_enddate:
                tv_time=tv_enddate;
                showTimePicker();
                break;
            case R.id.tv_search:
                startDate=tv_startdate.getText().toString();
                endDate=tv_enddate.getText().toString();
                // Both texts are parsed with the same pattern and compared as numbers, so equal
                // start and end dates pass.
                if (DateTools.StringToTime(startDate,"yyyy-MM-dd")>DateTools.StringToTime(endDate,"yyyy-MM-dd")){
                    ToastUtils.showShort(this,"开始时间不能大于结束时间");
                    return;
                }
                // The results of this request replace the chart rows and list in onSuccessUpdate.
                manager.listScoreSubject(startDate,endDate,subject_type);
                break;
        }
    }

    public void showTimePicker(){
        // The picker always opens at today's date, not at the date already shown in the field.
        Calendar c=Calendar.getInstance();
        int year=c.get(Calendar.YEAR);
        int month=c.get(Calendar.MONTH);
        int day=c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), SubjectScoreLineActivity.this, year, month, day){
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // 将选择器重新排列为 年-月-日 的顺序
                LinearLayout linearLayout= (LinearLayout) findViewById(this.getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if (linearLayout!=null){
                    NumberPicker monthnp= (NumberPicker) this.findViewById(this.getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker yearnp= (NumberPicker) this.findViewById(this.getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker daynp= (NumberPicker) this.findViewById(this.getContext().getResources().getIdentifier("android:id/day", null, null));
                    linearLayout.removeAllViews();
                    if (yearnp!=null)
                        linearLayout.addView(yearnp);
                    if (monthnp!=null)
                        linearLayout.addView(monthnp);
                    if (daynp!=null)
                        linearLayout.addView(daynp);
                }

            }

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                // Puts the fixed title back after each date change.
                this.setTitle("请选择查询的月份");
            }
        };

        dialog.setTitle("请选择查询的月份");
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Uses the same padding as initView, and days below 10 get a leading zero. For example,
        // monthOfYear 0 and day 5 give "year-01-05".
        String month=monthOfYear>=9?(monthOfYear+1)+"":0+""+(monthOfYear+1);
        String day=dayOfMonth>=10?dayOfMonth+"":0+""+dayOfMonth;
        tv_time.setText(year+"-"+month+"-"+day);
    }

    @Override
    public void onSuccessUpdate(String type, Object object) {
        if (type.equals("work_type_listscoresubject")){
            if (object!=null){
                // The JSON text becomes a list of ScoreLineBean. Earlier rows are removed, and
                // each bean gets a row labelled with the teacher name followed by the class name.
                // The same list feeds the adapter.
                List<ScoreLineBean> array= JSONTools.jsonToList(object.toString(),new TypeToken<List<ScoreLineBean>>(){}.getType());
                layout_score.removeAllViews();
                for (int i=0;i<array.size();i++){
                    ScoreLineBean bean=array.get(i);
                    String lable=bean.getTeacher_name()+bean.getClass_name();
                    layout_score.addView(new ScoreLineLayout(this,bean,lable));
                }
                mlistView.setAdapter(new ScoreCount3Adapter(this,array));
            }
        }
    }

    @Override
    public void onFailed(String type, String err_msg) {
        // Every failure type is shown as a short toast with the manager's message.
        ToastUtils.showShort(this,err_msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registeListener call in onCreate.
        manager.unRegisteListener(this);
    }
}
