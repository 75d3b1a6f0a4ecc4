/*
 * Lists the current teacher's course-hour check items for a chosen date range. onCreate sets up
 * the list with a fixed header row, registers with the shared WorkManager and fills the two date
 * fields with a default range running from the first day of last month to today. onResume requests
 * the items for the stored range. The search button reads the fields, checks their order and
 * requests again. Each date field opens a picker whose result is written back as yyyy-MM-dd into
 * whichever field was tapped, which tv_time records. Replies are parsed from JSON into
 * CourseItemBean rows.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.MyCourseCheckAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.CourseItemBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的课时考核
 */

public class MyCourseCheckActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private ListView mlistView;
    private MyCourseCheckAdapter adapter;
    private WorkManager manager;
    private TextView tv_search;
    private TextView tv_startdate;
    private TextView tv_enddate;
    /**
     * The date field the open picker will write to. It is set just before showTimePicker and read
     * in onDateSet.
     */
    private TextView tv_time;
    /**
     * Last range queried, in yyyy-MM-dd. These are updated from the fields only when search is
     * pressed, so picking dates alone does not change what onResume reloads.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoursecheck);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);

        mlistView = (ListView) findViewById(R.id.listview);
        tv_startdate = (TextView) findViewById(R.id.tv_startdate);
        tv_enddate = (TextView) findViewById(R.id.tv_enddate);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        LinearLayout header = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_mycoursecheck_title, null);
        // The header is added before any adapter is set, which older ListView versions require.
        // Replacing the adapter on later results keeps the header.
        mlistView.addHeaderView(header);

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 结束时间为今天
        Date date = cal.getTime();
        // Moving back a month and then setting the day to 1 gives the first of the previous month:
        // on the 15th of any month, start becomes the 1st of the month before. Day clamping during
        // the month step does not matter because the day is overwritten.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DATE, 1);
        startDate = sdf.format(cal.getTime());// 上个月第一天
        endDate = sdf.format(date);

        tv_startdate.setText(startDate);
        tv_enddate.setText(endDate);


    }

    /**
     * Takes a View so it can serve as an android:onClick handler from a layout.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Only replies to the course-item request are handled. The adapter is rebuilt each time,
        // so a new search replaces the rows rather than adding to them.
        if (type.equals("work_type_listcourseitem")) {
            if (data != null) {
                ArrayList<CourseItemBean> courseItemBeans = JSONTools.jsonToList(data.toString(), new TypeToken<List<CourseItemBean>>() {
                }.getType());
                adapter = new MyCourseCheckAdapter(this, courseItemBeans);
                mlistView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on every return to the screen. It uses the last searched range,
        // not any unsearched edits in the fields.
        manager.listCourseItem(MyApplication.userBean.getTeacher_id(), startDate, endDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startdate:
                tv_time = tv_startdate;
                showTimePicker();
                break;
            case R.id.tv_enddate:
                tv_time = tv_enddate;
                showTimePicker();
                break;
            case R.id.tv_search:
                startDate = tv_startdate.getText().toString();
                endDate = tv_enddate.getText().toString();
                // Both strings are parsed with the same pattern and compared. Equal dates pass, so
                // a one-day range is allowed.
                if (DateTools.StringToTime(startDate, "yyyy-MM-dd") > DateTools.StringToTime(endDate, "yyyy-MM-dd")) {
                    ToastUtils.showShort(this, "开始时间不能大于结束时间");
                } else {
                    manager.listCourseItem(MyApplication.userBean.getTeacher_id(), startDate, endDate);
                }
                break;
        }
    }

    public void showTimePicker() {
        // The picker opens on today's date rather than on the value already in the tapped field.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(MyCourseCheckActivity.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, mYear, mMonth,
                mDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // 将选择器重新排列为 年-月-日
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if (null != mSpinners) {
                    NumberPicker monthPick = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker yearPick = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker dayPick = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));

                    mSpinners.removeAllViews();
                    if (null != yearPick) {
                        mSpinners.addView(yearPick);
                    }
                    if (null != monthPick) {
                        mSpinners.addView(monthPick);
                    }
                    if (null != dayPick) {
                        mSpinners.addView(dayPick);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                // The superclass may change the title as the date changes, so setting it
                // afterwards keeps the fixed prompt while the user scrolls.
                super.onDateChanged(view, year, month, day);
                setTitle("请选择查询的月份");
            }
        };
        dialog.setTitle("请选择查询的月份");
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added and single digits get a leading zero: 8 becomes
        // "09" and 9 becomes "10". Days are already one-based and are padded the same way, so 5
        // becomes "05". The result matches the yyyy-MM-dd pattern that search parses.
        String month = "";
        String day = "";
        if (monthOfYear >= 9) {
            month = (monthOfYear + 1) + "";
        } else {
            month = "0" + (monthOfYear + 1);
        }
        if (dayOfMonth >= 10) {
            day = dayOfMonth + "";
        } else {
            day = "0" + dayOfMonth;
        }
        tv_time.setText(year + "-" + month + "-" + day);
    }
}
