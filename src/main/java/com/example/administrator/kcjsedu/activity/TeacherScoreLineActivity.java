/*
 * Shows one teacher's classroom scores for a date range. On creation it fills the start and end
 * fields with the first of the current month and today, then requests scores for the teacher id
 * taken from the launching intent. Tapping a date field records in tv_time which field the picker
 * should write to, and onDateSet formats the chosen date into that field. The search button
 * re-reads both fields, rejects a start later than the end, and requests again. Replies come back
 * through the shared work manager's listener callbacks, where a "work_type_listscoreteacher"
 * result rebuilds both the per-class score rows and the list adapter.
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
import com.example.administrator.kcjsedu.adapter.ScoreCount1Adapter;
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

public class TeacherScoreLineActivity extends Activity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, AbstractManager.OnDataListener {

    private TextView tv_title,tv_startdate,tv_enddate,tv_search;
    private LinearLayout layout_score;
    private WorkManager manager;
    /**
     * Target field for the date picker. onClick sets it before opening the picker, so onDateSet
     * writes into whichever date field was tapped last.
     */
    private TextView tv_time;
    private WrapContentListView mlistView;
    private String teacher_id,teacher_name;
    private List<AxisValue> mAxisXValues;
    private List<String>list_data;
    /**
     * Query range as "yyyy-MM-dd" text. initView replaces the empty defaults, and the search
     * button reloads them from the two fields.
     */
    private String startDate="",endDate="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherscoreline);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // The listener is registered before any request so the reply reaches onSuccessUpdate.
        // onDestroy unregisters it.
        manager.registeListener(this);
        teacher_id = getIntent().getStringExtra("teacher_id");
        teacher_name = getIntent().getStringExtra("teacher_name");
        // Without a teacher id there is nothing to query, so the screen closes before any view is
        // set up.
        if (StrUtil.isEmpty(teacher_id)){
            finish();
            return;
        }
        initView();
        tv_title.setText(teacher_name+"课堂评分");
        // This runs after initView, so the first request uses the current-month range instead of
        // the empty initial strings.
        manager.listScoreTeacher(startDate,endDate,teacher_id);
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_startdate = (TextView) findViewById(R.id.tv_startdate);
        tv_enddate = (TextView) findViewById(R.id.tv_enddate);
        tv_search = (TextView) findViewById(R.id.tv_search);
        layout_score = (LinearLayout) findViewById(R.id.layout_score);
        mlistView = (WrapContentListView) findViewById(R.id.listview);
        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so month>=9 covers October to December, whose numbers
        // already have two digits. Earlier months get a leading zero; for example, month 2 gives
        // "-03-01". The day is appended unpadded, so on the 5th the end date ends in "-5".
        if (month>=9){
            startDate=year+"-"+(month+1)+"-01";
            endDate=year+"-"+(month+1)+"-"+day;
        }else {
            startDate=year+"-0"+(month+1)+"-01";
            endDate=year+"-0"+(month+1)+"-"+day;
        }
        tv_startdate.setText(startDate);
        tv_enddate.setText(endDate);
    }

    public void back(View v){
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startdate:
                // Remember which field the picked date belongs to before opening the picker.
                tv_time = tv_startdate;
                showTimePicker();
                break;
            case R.id.tv_enddate:
                tv_time = tv_enddate;
                showTimePicker();
                break;
            case R.id.tv_search:
                startDate=tv_startdate.getText().toString();
                endDate=tv_enddate.getText().toString();
                // Both fields are parsed with the same pattern so they compare as times. A start
                // after the end shows a toast and sends no request.
                long l1 = DateTools.StringToTime(startDate, "yyyy-MM-dd");
                long l2 = DateTools.StringToTime(endDate, "yyyy-MM-dd");
                if (l1>l2){
                    ToastUtils.showShort(TeacherScoreLineActivity.this,"开始时间不能大于结束时间");
                    return;
                }
                manager.listScoreTeacher(startDate,endDate,teacher_id);
                break;
        }
    }

    public void showTimePicker(){
        // The picker always opens on today's date, not on the date already shown in the field.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog timePickerDialog = new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, year, month, day) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Reorder the spinners as year, month, day
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if (mSpinners != null) {
                    NumberPicker month = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker year = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker day = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    // Clears the container and re-adds the spinners as year, month, day. Any
                    // spinner that was not found is skipped rather than added as null.
                    mSpinners.removeAllViews();
                    if (year != null) {
                        mSpinners.addView(year);
                    }
                    if (month != null) {
                        mSpinners.addView(month);
                    }
                    if (day != null) {
                        mSpinners.addView(day);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                // Re-applies the fixed prompt after the base class has handled the change.
                setTitle("请选择查询的月份");
            }
        };
        timePickerDialog.setTitle("请选择查询的月份");
        timePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String month = "",day="";
        // monthOfYear is zero-based, so 0–8 become "01"–"09" and 9–11 become "10"–"12". Days below
        // 10 are padded the same way, so the result matches the "yyyy-MM-dd" pattern the search
        // parses; for example, month 2 and day 3 give "-03-03".
        if (monthOfYear>=9){
            month=(monthOfYear+1)+"";
        }else {
            month="0"+(monthOfYear+1);
        }
        if (dayOfMonth>=10){
            day=dayOfMonth+"";
        }else {
            day="0"+dayOfMonth;
        }
        tv_time.setText(year+"-"+month+"-"+day);
    }

    @Override
    public void onSuccessUpdate(String Type, Object obj) {
        // The work manager is shared, so replies of other types are ignored here.
        if (Type.equals("work_type_listscoreteacher")){
            if (obj!=null){
                List<ScoreLineBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<ScoreLineBean>>() {}.getType());
                // Old rows are removed so that a new search replaces the display instead of
                // appending to it. Each row is labelled with the class name followed by the
                // subject name.
                layout_score.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    ScoreLineBean baen=list.get(i);
                    String s=baen.getClass_name()+baen.getSubject_name();
                    layout_score.addView(new ScoreLineLayout(TeacherScoreLineActivity.this,baen,s));
                }
                // The same list also feeds the list view, through a new adapter on every reply.
                ScoreCount1Adapter adapter = new ScoreCount1Adapter(this, list);
                mlistView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String Type, String msg) {
        // Failures of any type are shown as a toast.
        ToastUtils.showShort(TeacherScoreLineActivity.this,msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the shared manager stops calling back into this finished screen.
        manager.unRegisteListener(this);
    }
}
