/*
 * Shows a statistics list for one chosen type over a date range, with a radio filter applied to
 * the list. initView fills in a default range from the first of the current month to today, asks
 * WorkManager for the type list and installs the pull-to-refresh handlers. When the type list
 * arrives, the first type is selected and an auto-refresh starts. The refresh handler sends the
 * statistics request with the shared startDate, endDate and typeId fields. The reply comes back
 * through onSuccessUpdate, keyed by its type string, and is shown through a new
 * TeacherCheckCountAdapter. The tv_time field records which date label the date picker should
 * write to.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.TeacherCheckCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.TeacherCheckCountBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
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
 * 班主任考勤统计
 */
public class ClassHeadCheckCountActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private WorkManager manage;
    private int page = 1;
    /**
     * Every request asks for page 1 with a page size of 1000. The load-more handler never advances
     * page, so one request returns the whole list.
     */
    private int pagesize = 1000;
    private TextView tv_startdate, tv_enddate, tv_search, tv_type;
    /**
     * These are the values sent with each statistics request. initView sets them to the default
     * range, and only the search click copies them from the date labels.
     */
    private String startDate = "", endDate = "";
    /**
     * The type popup is built on first use and reset to null whenever the type list reloads, so it
     * is rebuilt with the current TypeList.
     */
    private CityPopWindow typePopWindow;
    private TeacherCheckCountAdapter adapter;
    private ArrayList<ApprovalPersonBean> TypeList = new ArrayList<>();
    private LinearLayout layout_type;
    /**
     * Stays empty until the type list reply arrives. onResume checks it so that no statistics
     * request goes out before a type is known.
     */
    private String typeId = "";
    private RadioGroup rGroup;
    private ImageView img_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classheadcheckcount);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // The listener is registered before initView because initView already sends requests whose
        // replies arrive through onSuccessUpdate.
        manage.registeListener(this);
        initView();

    }

    private void initView() {
        mlistView = (ListView) findViewById(R.id.listview);
        View view = new View(this);
        // An empty header view is added before any adapter is set, which older ListView versions
        // require, and it leaves the list with one header row.
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        tv_startdate = (TextView) findViewById(R.id.tv_startdate);
        tv_enddate = (TextView) findViewById(R.id.tv_enddate);
        tv_search = (TextView) findViewById(R.id.tv_search);
        img_search = (ImageView) findViewById(R.id.img_search);
        tv_type = (TextView) findViewById(R.id.tv_type);
        layout_type = (LinearLayout) findViewById(R.id.layout_type);
        rGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        // A choice only takes effect once an adapter exists. Before the first reply, or between a
        // refresh starting and its reply, the click does nothing, and onSuccessUpdate applies the
        // checked choice later.
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.pass: // 全部点击事件
                        if (adapter != null) {
                            adapter.setall();
                        }
                        break;

                    case R.id.refuse: // 班主任点击事件
                        if (adapter != null) {
                            adapter.sethead();
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        // The refresh indicator stays visible for at least one second, and a pull has to travel
        // twice the distance of the header offset.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        img_search.setOnClickListener(this);
        layout_type.setOnClickListener(this);

        // 设置默认日期日期
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);    // 获取当前年份
        int infomonth = c.get(Calendar.MONTH);// 获取当前月份
        int day = c.get(Calendar.DAY_OF_MONTH);// 获取当期天数
        String month = "";
        // Calendar.MONTH counts from zero, so 9 and above (October to December) already give two
        // digits once one is added. For example, 2 becomes "03".
        if (infomonth >= 9) {
            month = (infomonth + 1) + "";
        } else {
            month = "0" + (infomonth + 1);
        }
        String df = "";
        // Days below 10 get a leading zero, so day 5 gives "05" and the label always has the form
        // yyyy-MM-dd.
        if (day > 9) {
            df = day + "";
        } else {
            df = "0" + day;
        }
        // The default range runs from the first day of the current month to today.
        startDate = year + "-" + month + "-01";
        endDate = year + "-" + month + "-" + df;
        tv_startdate.setText(startDate);
        tv_enddate.setText(endDate);

        // The type list is requested first. Its reply sets typeId and starts the first refresh, so
        // statistics are never fetched with an empty type.
        manage.getTeacherMentionType("1");
        refresh();
    }

    // 返回操作
    public void back(View view) {
        this.finish();
    }

    /**
     * Only installs the pull-to-refresh and load-more handlers; the data is fetched when a refresh
     * begins.
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is cleared so that the reply builds a new one and radio
                        // clicks made while the request is running are ignored.
                        page = 1;
                        adapter = null;
                        manage.peopleListTeacherStatistics(typeId, startDate, endDate, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });

        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        // Load-more sends no request. After one second it just closes both indicators, because the
        // single large page already holds all rows.
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载更多
                        ptrFrameLayout.refreshComplete();
                        moreListViewContainer.loadMoreFinish(false, true);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Both indicators are closed for every reply, whatever its type.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_peoplelistteacherstatistics")) { // 老师考勤统计
            if (data != null) {
                ArrayList<TeacherCheckCountBean> listData = JSONTools.jsonToList(data.toString(), new TypeToken<List<TeacherCheckCountBean>>() {
                }.getType());

                // The adapter receives the type label as it reads when the reply arrives, so it
                // may differ from the type that was sent if the popup changed it since.
                adapter = new TeacherCheckCountAdapter(ClassHeadCheckCountActivity.this, listData, tv_type.getText().toString());
                mlistView.setAdapter(adapter);
                // The new adapter does not know the radio choice, so the checked button is applied
                // again here. With no button checked, the default case leaves the adapter as
                // built.
                switch (rGroup.getCheckedRadioButtonId()) {
                    case R.id.pass: // 全部点击事件
                        if (adapter != null) {
                            adapter.setall();
                        }
                        break;

                    case R.id.refuse: // 班主任点击事件
                        if (adapter != null) {
                            adapter.sethead();
                        }
                        break;

                    default:
                        break;
                }
            }
        } else if (type.equals("work_type_getteachermentiontype")) {
            if (data != null) {
                TypeList = JSONTools.jsonToList(data.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
                // Cleared so that the next tap on the type row builds the popup from the new
                // TypeList.
                typePopWindow = null;
                // With an empty list, the label and typeId keep their previous values and no
                // refresh is started.
                if (TypeList.size() > 0) {
                    tv_type.setText(TypeList.get(0).getName());
                    typeId = TypeList.get(0).getValue();
                    ptrFrameLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // autoRefresh triggers onRefreshBegin on the installed handler, which
                            // sends the statistics request after its own one-second delay.
                            ptrFrameLayout.autoRefresh(false);
                        }
                    }, 200);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String tip) {
        // Every failure closes both indicators, but a toast appears only for the one type string
        // named here.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_getannounlist")) {
            ToastUtils.showShort(this, tip);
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
        // A refresh happens on every resume once a type is known, for example when returning from
        // AddTeacherCheckActivity. On the first resume typeId is still empty, so the type reply
        // starts the first load instead.
        if (!StrUtil.isEmpty(typeId)) {
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search: // 新增点击事件
                startActivity(new Intent(ClassHeadCheckCountActivity.this, AddTeacherCheckActivity.class));
                break;

            case R.id.layout_type:
                // The popup is created lazily and reused until a type reload resets it.
                if (typePopWindow == null) {
                    typePopWindow = new CityPopWindow(getApplicationContext(), TypeList);
                    typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String getName) {
                            tv_type.setText(getName);
                            // Choosing a type only updates the label and typeId. The list
                            // refreshes on the next search, pull or resume.
                            typeId = typePopWindow.getTypeId();
                        }
                    });
                }
                typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;

            case R.id.tv_enddate:
                tv_time = tv_enddate;
                showTimePicker();
                break;

            case R.id.tv_search: { // 搜索点击事件
                // The fields are overwritten before the range is checked, so a rejected range is
                // still what a later pull or resume refresh sends.
                startDate = tv_startdate.getText().toString();
                endDate = tv_enddate.getText().toString();
                long startTime = DateTools.StringToTime(startDate, "yyyy-MM-dd");
                long endTime = DateTools.StringToTime(endDate, "yyyy-MM-dd");
                // For example, a start of the 15th and an end of the 1st in the same month gives
                // startTime greater than endTime, so a toast is shown and no refresh starts. Equal
                // dates pass.
                if (startTime > endTime) {
                    ToastUtils.showShort(ClassHeadCheckCountActivity.this, "开始时间不能大于结束时间");
                    return;
                }
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.autoRefresh(false);
                    }
                }, 200);
            }
            break;

            case R.id.tv_startdate:
                tv_time = tv_startdate;
                showTimePicker();
                break;

            default:
                break;
        }

    }

    /**
     * Set by the click handler to the date label being edited before the picker opens, and read by
     * onDateSet to know which label to fill.
     */
    private TextView tv_time;

    public void showTimePicker() {
        // The dialog always opens on today's date, not on the date currently in the label.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);    // 获取当前年份
        int month = c.get(Calendar.MONTH);// 获取当前月份
        int day = c.get(Calendar.DAY_OF_MONTH);// 获取当期天数
        DatePickerDialog dateDialog = new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), ClassHeadCheckCountActivity.this, year, month, day) {

            // 将年、月、日选择器按年月日顺序重新排列
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Looks up the framework's picker container and its three spinners by resource
                // name, then re-adds them in year, month, day order. If the container is missing
                // the default order stays, and any spinner that is not found is left out.
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));

                if (mSpinners != null) {
                    NumberPicker month = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker year = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker day = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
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

            // 日期变化后保持固定标题
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // The base handler runs first and the fixed prompt is then set again, so changing
                // the date does not leave a different title.
                setTitle("请选择查询的月份");
            }
        };
        dateDialog.setTitle("请选择查询的月份");
        dateDialog.show();

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The month arrives zero-based. For example, month 0 and day 7 become "01" and "07", and
        // the label ends in "-01-07".
        String months = "";
        if (month >= 9) {
            months = (month + 1) + "";
        } else {
            months = "0" + (month + 1);
        }
        String df = "";
        if (day > 9) {
            df = day + "";
        } else {
            df = "0" + day;
        }

        tv_time.setText(year + "-" + months + "-" + df);
    }
}
