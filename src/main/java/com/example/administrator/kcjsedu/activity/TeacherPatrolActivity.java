/*
 * Lists teacher patrol duty records grouped by date, between a start and an end date that default
 * to the first and last day of the current month. The activity registers with the shared
 * WorkManager and requests pages of 20 through listDateGroupPatrol. Results come back in
 * onSuccessUpdate, where a pull-to-refresh starts a new adapter and a load-more appends to the
 * existing one. The page counter and the startDate/endDate fields are shared by both gestures and
 * the search button, and a failed load-more steps the page back. Every resume triggers a full
 * refresh, and a date picker writes the chosen date into whichever date label was tapped.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.TeacherPatrolAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.TeacherPatrolBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 教师执勤
 */
public class TeacherPatrolActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener,DatePickerDialog.OnDateSetListener {

    private PtrFrameLayout ptrFrameLayout;

    private ListView mlistView;

    private LoadMoreListViewContainer moreListViewContainer;

    private TeacherPatrolAdapter adapter;

    private TextView tv_startdate;
    private TextView tv_enddate;

    private TextView tv_search;
    private ImageView img_search;

    /**
     * Page number sent to the server, starting at 1; pull-to-refresh resets it to 1, load-more
     * increments it before requesting, and onFailed decrements it again when it is above 1 so the
     * same page is retried.
     */
    private int page = 1;

    /**
     * Page size sent with each request and also the threshold used in onSuccessUpdate: a page
     * shorter than this marks the end of the list.
     */
    private int pagesize = 20;

    private WorkManager manage;

    //设置默认查询开始日期和结束日期
    private String startDate = "";
    private String endDate = "";

    /**
     * The date label that onDateSet writes into; onClick points it at the start or end label
     * before opening the picker.
     */
    private TextView tv_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherpatrol);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        View view = new View(this);
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);

        tv_startdate = (TextView)findViewById(R.id.tv_startdate);
        tv_enddate = (TextView)findViewById(R.id.tv_enddate);
        tv_search = (TextView)findViewById(R.id.tv_search);
        img_search = (ImageView)findViewById(R.id.img_search);

        // The refresh indicator stays visible for at least 1000 ms even when the answer arrives
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);

        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        img_search.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        // Moving to the last day of the month makes currentDay that month's length, so endDate
        // covers the whole month; the value is 28 to 31 and never needs zero padding.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        String monthStr;
        // Calendar months are zero-based: index 8 goes through the else branch and becomes "09",
        // while index 9 becomes "10" here.
        if (currentMonth >= 9) {
            monthStr = (currentMonth + 1) + "";
        } else {
            monthStr = 0 + "" + (currentMonth + 1);
        }

        startDate = currentYear + "-" + monthStr + "-01";
        endDate = currentYear + "-" + monthStr + "-" + currentDay;
        tv_startdate.setText(startDate);
        tv_enddate.setText(endDate);

        // Only installs the refresh and load-more handlers; the first request comes from the auto
        // refresh scheduled in onResume.
        refresh();
    }

    public void back(View view){
        finish();
    }

    /**
     * Each handler waits 1000 ms and then calls listDateGroupPatrol with the current field values,
     * so a change to startDate or endDate takes effect on the next gesture.
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView,
                        header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Clearing the adapter makes the next successful result build a new
                        // adapter instead of appending to the old rows.
                        adapter = null;
                        manage.listDateGroupPatrol(startDate, endDate, "" + page, "" + pagesize);
                    }
                }, 1000);
            }
        });

        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request; if the request fails, onFailed undoes
                        // it.
                        page++;
                        manage.listDateGroupPatrol(startDate, endDate, "" + page, "" + pagesize);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        // Both indicators are stopped whichever gesture started the request; this first
        // loadMoreFinish call reports more data, and that state stays in effect when obj is null.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_listDateGroupPatrol")) {
            if (obj != null) {
                ArrayList<TeacherPatrolBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<TeacherPatrolBean>>() {
                }.getType());
                // With pagesize 20, a page of 20 rows leaves load-more enabled, while a page of 7
                // reports that no more data remains.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // A null adapter means this is page 1 after a refresh, so the list gets a fresh
                // adapter; otherwise the page is appended below the existing rows.
                if (adapter == null) {
                    adapter = new TeacherPatrolAdapter(this, list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_listDateGroupPatrol")) {
            // Only load-more pages are stepped back; page 1 stays at 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and the return from
        // AddTeacherPatrolActivity; autoRefresh fires the installed PtrHandler, which reloads from
        // page 1.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_startdate:
                tv_time = tv_startdate;
                showTimePicker();
                break;
            case R.id.tv_enddate:
                tv_time = tv_enddate;
                showTimePicker();
                break;
            case R.id.tv_search:
                // The labels are copied into the shared fields before the range check; a start
                // after the end shows a toast and stops before any request.
                startDate = tv_startdate.getText().toString();
                endDate = tv_enddate.getText().toString();
                long startTime = DateTools.StringToTime(startDate, "yyyy-MM-dd");
                long endTime = DateTools.StringToTime(endDate, "yyyy-MM-dd");
                if(startTime > endTime){
                    ToastUtils.showShort(this,"开始时间不能大于结束时间");
                    return;
                }
                // A valid range reloads from page 1 through the same auto-refresh path that
                // onResume uses.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.autoRefresh(false);
                    }
                }, 200);
                break;
            case R.id.img_search:
                // Opens the add screen without extras; on return, onResume reloads the list.
                startActivity(new Intent(TeacherPatrolActivity.this,AddTeacherPatrolActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The picker opens on today's date rather than on the date already in the tapped label; the
     * chosen date arrives in onDateSet.
     */
    public void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);//从0开始，需要整体+1，则正好是对应的当前月份
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                this,
                currentYear, currentMonth, currentDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The platform ids are resolved by name at run time; when the container is absent
                // the layout is left as it is, and any picker that is not found is simply left
                // out.
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if (mSpinners != null) {
                    //按 年-月-日 的顺序重新排列选择器
                    NumberPicker npMonth = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker npYear = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker npDay = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    mSpinners.removeAllViews();
                    if(npYear != null){
                        mSpinners.addView(npYear);
                    }
                    if(npMonth != null){
                        mSpinners.addView(npMonth);
                    }
                    if(npDay != null){
                        mSpinners.addView(npDay);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker rceive, int year, int month, int dayOfMonth) {
                super.onDateChanged(rceive, year, month, dayOfMonth);
                // Re-sets the fixed prompt after the base class handles the change, so the title
                // stays the prompt while the user scrolls.
                setTitle("请选择查询的月份");
            }
        };
        dialog.setTitle("请选择查询的月份");
        dialog.show();
    }

    //time作为返回的时间，格式：2015-08-05，
    @Override
    public void onDateSet(DatePicker rceive, int year, int month, int day) {
        // Month is zero-based and both parts are zero-padded: month 2 with day 5 becomes "03" and
        // "05", giving a yyyy-MM-dd string that the search later parses with that same pattern.
        String moth = month >= 9 ? (month+1) + "" : 0 + "" + (month+1);
        String mDay = day >= 10 ? day+"" : 0+""+day;
        tv_time.setText(year+"-"+moth+"-"+mDay);
    }


}
