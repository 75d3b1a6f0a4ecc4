/*
 * Shows one class's scores over a date range, both as a stack of ScoreLineLayout rows and as a
 * list. The range starts as the first of the current month through today. It is sent once on
 * create and again whenever search is pressed with a valid range. Each date field opens a date
 * picker. tv_time records which field the picker should write into, and onDateSet fills that
 * field. Results arrive in onSuccessUpdate, which rebuilds both views from the same bean list.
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
import com.example.administrator.kcjsedu.adapter.ScoreCount2Adapter;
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

public class ClassScoreLineActivity extends Activity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, AbstractManager.OnDataListener {
    private TextView tv_title;
    private TextView tv_startdate;
    private TextView tv_enddate;
    private TextView tv_search;
    private LinearLayout layout_score;
    private WrapContentListView mlistView;
    private WorkManager manager;
    private String class_id,class_name;
    /**
     * The range sent to listScoreClass. Both strings are filled in initView before the first
     * request in onCreate.
     */
    private String startDate="",endDate="";
    /**
     * The date field the open picker will write into. The click handler sets it before calling
     * showTimePicker.
     */
    private TextView tv_time;
    private List<AxisValue> mAxisXValues;
    private List<String> list_data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classscoreline);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);

        class_id=getIntent().getStringExtra("class_id");
        class_name = getIntent().getStringExtra("class_name");
        if (StrUtil.isEmpty(class_id)){
            finish();
            return;
        }

        initView();
        tv_title.setText(class_name+"\u8bfe\u5802\u8bc4\u5206");
        // The first query uses the default range prepared in initView.
        manager.listScoreClass(startDate,endDate,class_id);

    }

    private void initView() {
        tv_title=findViewById(R.id.tv_title);
        tv_startdate=findViewById(R.id.tv_startdate);
        tv_enddate=findViewById(R.id.tv_enddate);
        tv_search=findViewById(R.id.tv_search);
        layout_score=findViewById(R.id.layout_score);
        mlistView=findViewById(R.id.listview);
        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        //默认查询本月一号到今天
        Calendar cal = Calendar.getInstance();
        int year=cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based. Index 8 becomes "09" and index 9 becomes "10", which is
        // why the test is month>=9 and not month>=10.
        int month=cal.get(Calendar.MONTH);
        int day=cal.get(Calendar.DAY_OF_MONTH);
        String smonth=month>=9?(month+1)+"":"0"+(month+1);
        startDate=year+"-"+smonth+"-01";
        endDate=year+"-"+smonth+"-"+day;
        tv_startdate.setText(startDate);
        tv_enddate.setText(endDate);
    }
    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startdate:
                // Remember which field was tapped, because onDateSet receives only the date and
                // not the field.
                tv_time=tv_startdate;
                showTimePicker();
                break;
            case R.id.tv_enddate:
                tv_time=tv_enddate;
                showTimePicker();
                break;
            case R.id.tv_search:
                // A picked date is only a label until search is pressed. The range actually used
                // is read back from the two text fields here.
                startDate=tv_startdate.getText().toString();
                endDate=tv_enddate.getText().toString();
                // Equal dates pass this check. A start later than the end shows a toast and sends
                // no request.
                if(DateTools.StringToTime(startDate,"yyyy-MM-dd")>DateTools.StringToTime(endDate,"yyyy-MM-dd")){
                    ToastUtils.showShort(this,"\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65f6\u95f4");
                    return;
                }
                manager.listScoreClass(startDate,endDate,class_id);
                break;
        }
    }
    public void showTimePicker() {
        // The picker always opens on today, whatever the tapped field currently shows.
        Calendar calendar=Calendar.getInstance();

        int year=calendar.get(Calendar.YEAR);
        final int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog;
        dialog= new DatePickerDialog(new ContextThemeWrapper(this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar),this,year,month,day
        ){

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                //按年、月、日的顺序重新排列选择器
                LinearLayout pickers = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if(pickers != null){
                    NumberPicker monthPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker yearPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker dayPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    // All pickers are removed and then re-added in year, month, day order. Any
                    // picker that was not found is skipped.
                    pickers.removeAllViews();
                    if(yearPicker != null) pickers.addView(yearPicker);
                    if(monthPicker != null) pickers.addView(monthPicker);
                    if(dayPicker != null) pickers.addView(dayPicker);
                }
            }
        @Override
        public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
            // After each change the title is set back to the fixed prompt, so it does not follow
            // the selected date.
            super.onDateChanged(view, year, month, dayOfMonth);
            setTitle("\u8bf7\u9009\u62e9\u67e5\u8be2\u7684\u6708\u4efd");
        }
    };
        dialog.setTitle("\u8bf7\u9009\u62e9\u67e5\u8be2\u7684\u6708\u4efd");
        dialog.show();

}

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month comes in zero-based and the day one-based, and both are padded to two digits.
        // Month 0 and day 7 give "-01-07".
        String smonth=month>=9?(month+1)+"":"0"+(month+1);
        String sday=dayOfMonth>=10?dayOfMonth+"":"0"+dayOfMonth;
        tv_time.setText(year+"-"+smonth+"-"+sday);
    }

    @Override
    public void onSuccessUpdate(String action, Object data) {

        if (action.equals("work_type_listscoreclass")){
            if (data!=null){
                List<ScoreLineBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<ScoreLineBean>>() {}.getType());
                // Old rows are cleared first, so repeated searches replace the score lines instead
                // of stacking them.
                layout_score.removeAllViews();
                for (int i=0;i<list.size();i++){
                    ScoreLineBean bean=list.get(i);
                    // The row label joins teacher name and subject name with no separator.
                    String str=bean.getTeacher_name()+bean.getSubject_name();
                    ScoreLineLayout view=new ScoreLineLayout(this,bean,str);
                    layout_score.addView(view);
                }
                // The same bean list drives both the chart rows above and this list.
                ScoreCount2Adapter adapter = new ScoreCount2Adapter(this,list);
                mlistView.setAdapter(adapter);
            }
        }

    }

    @Override
    public void onFailed(String action, String msg) {
        ToastUtils.showShort(this,msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
}
