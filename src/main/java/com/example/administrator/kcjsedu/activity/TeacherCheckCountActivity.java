/*
 * Shows teacher attendance statistics for one category and a date range. On create it registers
 * with the shared WorkManager, sets the range from the first of the current month to today, and
 * asks for the category list. When that list arrives, its first entry becomes the selection and a
 * pull-to-refresh is started. The refresh handler requests the statistics, and each response
 * builds a new adapter and reapplies the radio-group mode. The date fields, search and category
 * popup only change the query state and start the same refresh path.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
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
 * 教师考勤统计
 */
public class TeacherCheckCountActivity extends Activity implements AbstractManager.OnDataListener
        , View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private WorkManager manage;
    private int page = 1;
    /**
     * Every request asks for up to 1000 rows on page 1; load-more never requests a later page, so
     * the list is whatever one request returns.
     */
    private int pagesize = 1000;
    private ListView mlistView;
    private TeacherCheckCountAdapter adapter;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private TextView tv_startdate;
    private TextView tv_enddate;
    private TextView tv_search;
    private ImageView img_search;
    private String startDate = "";
    private String endDate = "";
    private CityPopWindow typePopWindow;
    /**
     * Replaced whenever the category response arrives; the category popup is built from it.
     */
    private ArrayList<ApprovalPersonBean> TypeList = new ArrayList<ApprovalPersonBean>();
    private TextView tv_type;
    /**
     * Empty until the category list arrives; onResume uses this to skip loading before a category
     * exists.
     */
    private String typeId = "";
    private LinearLayout layout_type;
    private RadioGroup rGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachercheckcount);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        // An empty View is added as the list header before any adapter is set, so list positions
        // count it as index 0.
        View mHead = new View(this);
        mlistView.addHeaderView(mHead);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        tv_startdate = (TextView) findViewById(R.id.tv_startdate);
        tv_enddate = (TextView) findViewById(R.id.tv_enddate);
        tv_search = (TextView) findViewById(R.id.tv_search);
        img_search = (ImageView) findViewById(R.id.img_search);
        tv_type = (TextView) findViewById(R.id.tv_type);
        layout_type = (LinearLayout) findViewById(R.id.layout_type);
        rGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The adapter exists only after a statistics response and is nulled when a refresh
                // starts, so a switch made before or during loading does nothing here;
                // onSuccessUpdate applies it once data arrives.
                switch (checkedId) {
                    case R.id.pass:
                        if (adapter != null) adapter.setall();
                        break;
                    case R.id.refuse:
                        if (adapter != null) adapter.sethead();
                        break;
                    default:
                        break;
                }
            }
        });
        // The refresh indicator stays for at least 1000 ms, and pulling needs twice the finger
        // travel per unit of header movement.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        img_search.setOnClickListener(this);
        layout_type.setOnClickListener(this);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, so month 9 and up (October onward) need no padding;
        // month 2 becomes "03", month 10 becomes "11".
        String strmonth = month >= 9 ? (month + 1) + "" : "0" + (month + 1);
        String strday = day >= 10 ? day + "" : "0" + day;
        // The start is always day 01 of the current month and the end is today, e.g. day 7 gives
        // "07".
        startDate = year + "-" + strmonth + "-" + "01";
        endDate = year + "-" + strmonth + "-" + strday;
        tv_startdate.setText(startDate);
        tv_enddate.setText(endDate);
        // The category response picks the first category and starts the first statistics load;
        // refresh() below only installs handlers and fetches nothing.
        manage.getTeacherMentionType("2");
        refresh();
    }

    public void back(View v) {
        finish();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Pulling down is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mlistView, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a further 1 s delay the page is reset to 1 and the adapter dropped before
                // the statistics request, using the current typeId and dates as strings.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manage.peopleListTeacherStatistics(typeId, startDate, endDate, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        // Load-more fetches nothing: after 1 s it only ends both indicators, with the same
        // arguments used after every response.
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.refreshComplete();
                        moreListViewContainer.loadMoreFinish(false, true);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String tag, Object obj) {
        // Every response, whatever its tag, stops both the refresh and load-more indicators first.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (tag.equals("work_type_peoplelistteacherstatistics")) {
            if (obj != null) {
                // A new adapter is built for every response, given the current category label,
                // then the checked radio mode is applied again so the fresh adapter matches the
                // selected button.
                ArrayList<TeacherCheckCountBean> bean = JSONTools.jsonToList(obj.toString(), new TypeToken<List<TeacherCheckCountBean>>() {
                }.getType());
                adapter = new TeacherCheckCountAdapter(this, bean, tv_type.getText().toString());
                mlistView.setAdapter(adapter);
                //全选还是反选
                int id = rGroup.getCheckedRadioButtonId();//获取选中项的ID
                switch (id) {
                    case R.id.pass:
                        if (adapter != null) adapter.setall();
                        break;
                    case R.id.refuse:
                        if (adapter != null) adapter.sethead();
                        break;
                    default:
                        break;
                }
            }
        } else if (tag.equals("work_type_getteachermentiontype")) {
            if (obj != null) {
                // The popup is discarded so the next tap rebuilds it from the new list; with an
                // empty list, typeId and the label stay unchanged and no load starts.
                TypeList = JSONTools.jsonToList(obj.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
                typePopWindow = null;
                if (TypeList.size() > 0) {
                    tv_type.setText(TypeList.get(0).getName());
                    typeId = TypeList.get(0).getValue();
                    // autoRefresh runs the refresh handler, which adds its own 1 s delay before
                    // requesting data.
                    ptrFrameLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ptrFrameLayout.autoRefresh(false);
                        }
                    }, 200);
                }
            }
        }
    }

    @Override
    public void onFailed(String tag, String error) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only failures tagged work_type_getannounlist show a toast; any other failure only stops
        // the indicators.
        if (tag.equals("work_type_getannounlist")) ToastUtils.showShort(this, error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared manager from calling back into this destroyed activity.
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first start typeId is still empty, so the category response starts the load instead;
        // on later resumes, such as returning from the add screen, the list reloads.
        if (StrUtil.isEmpty(typeId)) return;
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
            case R.id.layout_type:
                // The popup is built once per category list; picking an entry updates the label
                // and typeId but does not reload, so the choice takes effect on the next search or
                // refresh.
                if (typePopWindow == null) {
                    typePopWindow = new CityPopWindow(getApplicationContext(), TypeList);
                    typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String str) {
                            tv_type.setText(str);
                            typeId = typePopWindow.getTypeId();
                        }
                    });
                }
                typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.img_search:
                startActivity(new Intent(this, AddTeacherCheckActivity.class));
                break;
            case R.id.tv_enddate:
                // The field remembers which TextView onDateSet must write into.
                TimePicker = tv_enddate;
                showTimePicker();
                break;
            case R.id.tv_startdate:
                TimePicker = tv_startdate;
                showTimePicker();
                break;
            case R.id.tv_search:
                // The displayed texts become the query dates; equal dates pass, a start later than
                // the end only shows a toast and starts no load.
                startDate = tv_startdate.getText().toString();
                endDate = tv_enddate.getText().toString();
                long startime = DateTools.StringToTime(startDate, "yyyy-MM-dd");
                long endtime = DateTools.StringToTime(endDate, "yyyy-MM-dd");
                if (startime > endtime) {
                    ToastUtils.showShort(this, "开始时间不能大于结束时间");
                    return;
                }
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.autoRefresh(false);
                    }
                }, 200);
                break;
        }
    }

    private TextView TimePicker;

    /**
     * The dialog always opens at today's date, not at the field's current value, and uses a Holo
     * light dialog theme.
     */
    public void showTimePicker() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        final Context context = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        DatePickerDialog date = new DatePickerDialog(context, this, year, month, day) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The framework's internal picker container is looked up by name; if it is absent
                // the dialog is left as is, otherwise its spinners are re-added in year, month,
                // day order, skipping any not found.
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if (mSpinners == null) return;
                NumberPicker mMonthSpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                NumberPicker mYearSpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                NumberPicker mDaySpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                mSpinners.removeAllViews();
                if (mYearSpinner != null) mSpinners.addView(mYearSpinner);
                if (mMonthSpinner != null) mSpinners.addView(mMonthSpinner);
                if (mDaySpinner != null) mSpinners.addView(mDaySpinner);
            }

            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                super.onDateChanged(datePicker, i, i1, i2);
                // The title is set again after the superclass handles the change, keeping the
                // fixed prompt.
                this.setTitle("请选择查询的月份");
            }
        };
        date.setTitle("请选择查询的月份");
        date.show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // The month arrives zero-based and is padded like in onCreate, e.g. i1 0 and i2 5 give
        // "01" and "05", producing the yyyy-MM-dd form that the search parses.
        String month = i1 >= 9 ? (i1 + 1) + "" : "0" + (i1 + 1);
        String day = i2 >= 10 ? i2 + "" : "0" + i2;
        TimePicker.setText(i + "-" + month + "-" + day);
    }


}
