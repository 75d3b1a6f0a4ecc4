/*
 * Shows a paged list of per-student attendance statistics for one class over a date range, fetched
 * through the shared work manager. onCreate reads the class id and name from the intent, sets the
 * range from the first of the current month to today, and installs pull-to-refresh and load-more
 * handlers. onResume then triggers an automatic refresh. Both handlers send the same statistics
 * request with the current page, and the reply arrives in onSuccessUpdate or onFailed, which
 * either build a new adapter or append to the current one. Picked dates go into whichever text
 * view tv_time points at, and the search action copies them into the query range before
 * refreshing.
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
import com.example.administrator.kcjsedu.adapter.PlanoStudentCheckAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.PlanoStudentCheckBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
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
 * 班级学生考勤统计
 *
 */
public class PlanoStudentCheckActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener,DatePickerDialog.OnDateSetListener{
    private ImageView img_search;
    private TextView tv_startdate,tv_enddate,tv_title,tv_search;
    private PtrFrameLayout ptrFrameLayout;
    private ListView mlistView;
    private LoadMoreListViewContainer moreListViewContainer;
    private WorkManager manage;
    private PlanoStudentCheckAdapter adapter;
    /**
     * startDate and endDate are the range sent with every request; they change only in onCreate
     * and when search is tapped, never when a date is picked.
     */
    private String ci_id,class_name,startDate="",endDate="";
    /**
     * Target of the next onDateSet; it is set just before the picker is shown, so onDateSet relies
     * on one of the two date views having been clicked first.
     */
    private TextView tv_time;
    /**
     * Pages are 1-based; a reply with fewer than pagesize rows is treated as the last page.
     */
    private int page = 1, pagesize = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planostudent_check);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // From here the activity receives callbacks for every work type, so each handler checks
        // the type string; the listener is removed in onDestroy.
        manage.registeListener(this);
        ci_id=getIntent().getStringExtra("class_id");
        class_name=getIntent().getStringExtra("class_name");
        // Without a class id no request can be made, so the activity closes, and the return skips
        // all view setup.
        if(StrUtil.isEmpty(ci_id)){
            finish();
            return;
        }
        mlistView = (ListView) findViewById(R.id.listview);
        tv_title=(TextView) findViewById(R.id.tv_title);
        tv_title.setText(class_name);
        View view = new View(this);
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        tv_startdate=(TextView) findViewById(R.id.tv_startdate);
        tv_enddate=(TextView) findViewById(R.id.tv_enddate);
        tv_search=(TextView) findViewById(R.id.tv_search);
        img_search=(ImageView) findViewById(R.id.img_search);

        // The refresh header stays visible for at least one second, even if the reply is faster.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        img_search.setOnClickListener(this);

        // Calendar.MONTH is zero-based, so one is added and the result is padded to two digits:
        // index 2 gives "03", index 9 gives "10"; day 5 gives "05".
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day= c.get(Calendar.DAY_OF_MONTH);
        String smonth=""+month;
        if(month>=9){
            smonth=""+(month+1);
        }else{
            smonth="0"+(month+1);
        }
        String sday=""+day;
        if(day>9){
            sday=""+day;
        }else{
            sday="0"+day;
        }
        // The default range runs from day 01 of the current month to today, for example "-03-01"
        // to "-03-05".
        startDate=year+"-"+smonth+"-01";
        endDate=year+"-"+smonth+"-"+sday;
        tv_startdate.setText(startDate);
        tv_enddate.setText(endDate);
        // This call only installs the handlers; the first request comes from autoRefresh in
        // onResume.
        refresh();
    }


    public void back(View view) {
        finish();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page and dropping the adapter makes the next successful reply
                        // build a new adapter that replaces the old rows instead of appending to
                        // them.
                        page = 1;
                        adapter = null;
                        manage.studentDateListTeacherStatistics(ci_id,startDate,endDate,""+page,""+pagesize);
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
                        // The page is increased before the request, and onFailed moves it back if
                        // the request fails.
                        page++;
                        manage.studentDateListTeacherStatistics(ci_id,startDate,endDate,""+page,""+pagesize);

                    }
                }, 1000);
            }
        });
    }



    @Override
    public void onSuccessUpdate(String type, Object res) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if(type.equals("work_type_studentdatelistteacherstatistics")){
            if(res!=null){
                // The reply is read through toString as a JSON array of beans.
                ArrayList<PlanoStudentCheckBean> list= JSONTools.jsonToList(res.toString(),new TypeToken<List<PlanoStudentCheckBean>>(){}.getType());
                // A full page of 100 rows keeps load-more enabled; a page of 40 rows marks the
                // list as complete.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // The adapter is null on the first load and after each refresh, so only pages
                // after the first are appended.
                if(adapter==null){
                    adapter=new PlanoStudentCheckAdapter(PlanoStudentCheckActivity.this,list,ci_id,class_name);
                    mlistView.setAdapter(adapter);
                }else{
                    adapter.addData(list);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String error) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Undoing the increment lets the next load-more ask for the same page again; page 1 is
        // never decremented.
        if(type.equals("work_type_studentdatelistteacherstatistics") && page>1){
            page--;
        }
        // A toast is shown only for the announcement-list type; a failed statistics request only
        // stops the indicators.
        if(type.equals("work_type_getannounlist")){
            ToastUtils.showShort(this,error);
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
        // Every resume, including the return from AddPlanoCheckActivity, reloads from page 1 after
        // a 200 ms delay.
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
            // The search icon opens AddPlanoCheckActivity for this class; it does not run a query.
            case R.id.img_search:
                Intent intent = new Intent(this, AddPlanoCheckActivity.class);
                intent.putExtra("class_id",ci_id);
                startActivity(intent);
                break;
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
                // Both dates are parsed with the same pattern, so equal start and end dates pass
                // the check.
                long lb=DateTools.StringToTime(startDate,"yyyy-MM-dd");
                long le=DateTools.StringToTime(endDate,"yyyy-MM-dd");
                if(lb>le){
                    ToastUtils.showShort(this,"开始时间不能大于结束时间");
                    return;
                }
                // Refreshing through the frame shows the pull header and runs onRefreshBegin,
                // which resets the page and adapter before the query.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.autoRefresh(false);
                    }
                }, 200);
                break;
        }
    }
    public void showTimePicker() {

        // The picker always opens on today's date, not on the date shown in the clicked view.
        Calendar c = Calendar.getInstance();

       int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day= c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, year, month,day) {

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Looks up the platform's internal pickers layout by resource name. If it exists,
                // its children are removed and added back as year, month, day; any spinner not
                // found is left out. If the layout is absent, the dialog is unchanged.
                LinearLayout linear = (LinearLayout) findViewById(getContext().getResources()
                        .getIdentifier("android:id/pickers", null, null));
                if (null != linear) {
                    NumberPicker month = (NumberPicker) findViewById(getContext().getResources()
                            .getIdentifier("android:id/month", null, null));
                    NumberPicker year = (NumberPicker) findViewById(getContext().getResources()
                            .getIdentifier("android:id/year", null, null));
                    NumberPicker day = (NumberPicker) findViewById(getContext().getResources()
                            .getIdentifier("android:id/day", null, null));

                    // 移除以前的view，按年、月、日顺序重新加入
                    linear.removeAllViews();
                    if (null != year)
                        linear.addView(year);
                    if (null != month)
                        linear.addView(month);
                    if (null != day)
                        linear.addView(day);
                }
            }
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                // The fixed prompt is set again after every change, once the superclass has
                // handled the change.
                super.onDateChanged(view, year, month, day);
                setTitle("请选择查询的月份");
            }
        };
        dialog.setTitle("请选择查询的月份");
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Uses the same zero-based month and two-digit padding as onCreate; month index 11 and day
        // 9 give "12" and "09".
        String smonth=""+month;
        if(month>=9){
            smonth=""+(month+1);
        }else{
            smonth="0"+(month+1);
        }
        String sday=""+day;
        if(day>9){
            sday=""+day;
        }else{
            sday="0"+day;
        }
        // Only the view's text changes; the new date takes effect when search is tapped.
        tv_time.setText(year+"-"+smonth+"-"+sday);
    }
}
