/*
 * Lists the teacher approvals this user has submitted, filtered by a type and a date range, with
 * pull-to-refresh, load-more, a type popup and date pickers. onCreate fills a default range from
 * the first of the current month to today, asks the work manager for the type list, and installs
 * the refresh and load-more handlers. onResume then triggers an automatic refresh, which requests
 * page 1. Replies arrive in onSuccessUpdate keyed by a type string: list pages either build a new
 * adapter or append to the existing one, and the type list feeds the popup. Every list request
 * sends the startDate, endDate and typeId fields; after onCreate they change only through the
 * search button or the popup.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.MysubmitTeacherCheckAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.MysubmitTeacherCheckBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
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
 * 我提交的审批,来自教师
 */
public class MySubmitCheckActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private WorkManager manage;

    private PtrFrameLayout ptrFrameLayout;
    private ListView mlistView;
    private LoadMoreListViewContainer moreListViewContainer;
    private MysubmitTeacherCheckAdapter adapter;

    private TextView tv_startdate, tv_enddate, tv_search;
    private ImageView img_search;
    private int page = 1;
    /**
     * Rows per request; a reply with fewer rows than this switches load-more off.
     */
    private int pagesize = 100;

    /**
     * The date field that onDateSet writes into; each date click sets it just before opening the
     * picker.
     */
    private TextView tv_time;
    private String startDate = "", endDate = "";
    private TextView tv_type;
    private CityPopWindow typePopWindow;
    /**
     * Options for the type popup; the server list replaces it, with an entry whose id is empty
     * placed first.
     */
    private ArrayList<ApprovalPersonBean> TypeList = new ArrayList<>();
    private LinearLayout layout_type;
    /**
     * Type filter sent with each list request; it stays empty until a popup choice sets it.
     */
    private String typeId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysubmit_check);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);

        mlistView = (ListView) findViewById(R.id.listview);
        View view = new View(this);
        mlistView.addHeaderView(view);

        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);

        tv_startdate = (TextView) findViewById(R.id.tv_startdate);
        tv_enddate = (TextView) findViewById(R.id.tv_enddate);
        tv_search = (TextView) findViewById(R.id.tv_search);
        img_search = (ImageView) findViewById(R.id.img_search);
        tv_type = (TextView) findViewById(R.id.tv_type);
        layout_type = (LinearLayout) findViewById(R.id.layout_type);

        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        img_search.setOnClickListener(this);
        layout_type.setOnClickListener(this);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String month_s = "", month_e = "", day_e = "";
        // Calendar.MONTH is zero-based, so indexes 9 to 11 already give two digits after adding
        // one. For example, index 2 becomes "03" and day 5 becomes "05", giving a range from the
        // 1st to the 5th of that month.
        if (month >= 9) {
            month_s = month + 1 + "";
            month_e = month + 1 + "";
        } else {
            month_s = "0" + (month + 1);
            month_e = "0" + (month + 1);
        }
        if (day >= 10) {
            day_e = day + "";
        } else {
            day_e = "0" + day;
        }
        startDate = year + "-" + month_s + "-01";
        endDate = year + "-" + month_e + "-" + day_e;
        tv_startdate.setText(startDate);
        tv_enddate.setText(endDate);

        // Fetches the type options; the reply arrives in onSuccessUpdate under
        // work_type_getteachermentiontype.
        manage.getTeacherMentionType("2");

        // This only installs the handlers; the first load starts from the autoRefresh in onResume.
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
                        // Starting again at page 1 with no adapter makes the next reply replace
                        // the list rather than append to it.
                        page = 1;
                        adapter = null;
                        manage.dateListTeacherStatistics(MyApplication.userBean.getUser_id(),
                                typeId,
                                "2",
                                startDate,
                                endDate,
                                "" + page,
                                "" + pagesize);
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
                        // Moves to the next page before asking; onFailed steps it back if the
                        // request fails.
                        page++;
                        manage.dateListTeacherStatistics(MyApplication.userBean.getUser_id(),
                                typeId,
                                "2",
                                startDate,
                                endDate,
                                "" + page,
                                "" + pagesize);
                    }
                }, 1000);
            }
        });
    }


    @Override
    public void onSuccessUpdate(String type, Object object) {
        ptrFrameLayout.refreshComplete();
        // Loading indicators end before the type is checked, so the type-list reply also ends
        // them.
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_datelistteacherstatistics")) {
            if (null != object) {
                ArrayList<MysubmitTeacherCheckBean> list = JSONTools.jsonToList(object.toString(),
                        new TypeToken<List<MysubmitTeacherCheckBean>>() {
                        }.getType());
                // With pagesize 100, a reply of 100 rows keeps load-more enabled and a reply of 40
                // disables it.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                if (adapter == null) {
                    adapter = new MysubmitTeacherCheckAdapter(this, list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
            }
        } else if (type.equals("work_type_getteachermentiontype")) {
            if (null != object) {
                TypeList = JSONTools.jsonToList(object.toString(),
                        new TypeToken<List<ApprovalPersonBean>>() {
                        }.getType());
                // The prepended entry has an empty id, so choosing it sets typeId back to its
                // initial empty value.
                TypeList.add(0, new ApprovalPersonBean("全部", ""));
            }
        }
    }

    @Override
    public void onFailed(String method, String errMsg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Undoes a load-more increment so the same page is requested again; page 1 stays as it is.
        if (method.equals("work_type_datelistteacherstatistics") && page > 1) {
            page--;
        }
        if (method.equals("work_type_getannounlist")) {
            ToastUtils.showShort(MySubmitCheckActivity.this, errMsg);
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
        // After 200 ms autoRefresh runs onRefreshBegin, so page 1 is requested again each time the
        // screen resumes.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            // Passes type "2", the same value this screen sends with every list and type request.
            case R.id.img_search:
                Intent intent = new Intent(this, AddTeacherCheckActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;

            case R.id.layout_type:

                // Built once on the first tap from the TypeList object held at that moment, then
                // reused. SaveData shows the chosen name and copies the popup's type id into
                // typeId.
                if (typePopWindow == null) {
                    typePopWindow = new CityPopWindow(getApplicationContext(), TypeList);
                    typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String name) {
                            tv_type.setText(name);
                            typeId=typePopWindow.getTypeId();
                        }
                    });
                }
                typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;

            case R.id.tv_startdate:
                tv_time = tv_startdate;
                showTimePicker();
                break;
            case R.id.tv_enddate:
                tv_time = tv_enddate;
                showTimePicker();
                break;

            case R.id.tv_search:
                // Dates in the text views take effect only here; pull-to-refresh and load-more
                // keep using whatever range was last searched.
                startDate = tv_startdate.getText().toString();
                endDate = tv_enddate.getText().toString();

                // Both strings are parsed with the same yyyy-MM-dd pattern, so the check compares
                // time values. A start after the end stops here with a message and no request;
                // equal dates pass.
                if (DateTools.StringToTime(startDate, "yyyy-MM-dd") >
                        DateTools.StringToTime(endDate, "yyyy-MM-dd")) {
                    ToastUtils.showShort(MySubmitCheckActivity.this, "开始时间不能大于结束时间");
                    return;
                }
                // A valid range starts a refresh the same way onResume does, reloading from page 1
                // with the new dates.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.autoRefresh(false);
                    }
                }, 200);
                break;

        }


    }

    /**
     * 年月选择器
     */
    public void showTimePicker() {
        // The picker opens on today, whichever date field it is editing.
        Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(MySubmitCheckActivity.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, year, month, day
        ) {

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Looks up the platform's pickers container and its spinners by framework id name;
                // if the container is not found, the default layout is left as it is.
                LinearLayout yearSpinner = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if (yearSpinner != null) {
                    NumberPicker monthPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker yearPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker dayPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));

                    // Removes the spinners, then adds back whichever were found, in year, month,
                    // day order.
                    yearSpinner.removeAllViews();
                    if (null != yearPicker) {
                        yearSpinner.addView(yearPicker);
                    }
                    if (null != monthPicker) {
                        yearSpinner.addView(monthPicker);
                    }
                    if (null != dayPicker) {
                        yearSpinner.addView(dayPicker);
                    }
                }


            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                // Re-applies the fixed prompt after the superclass handles the change, so the
                // title stays the same while the user scrolls.
                super.onDateChanged(view, year, month, day);
                setTitle("请选择查询的月份");
            }

        };

        dialog.setTitle("请选择查询的月份");
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String month = "", day = "";
        // monthOfYear is zero-based: 8 becomes "09" and 9 becomes "10". Days under 10 get a
        // leading zero, so 7 becomes "07".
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
        // Writes into whichever field the last date click chose; the query fields update only when
        // search is pressed.
        tv_time.setText(year + "-" + month + "-" + day);
    }
}
