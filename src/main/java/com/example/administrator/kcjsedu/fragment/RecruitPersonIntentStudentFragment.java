/*
 * Shows a paged list of intended students for the id passed in the fragment arguments, filtered by
 * an optional date range, with pull-to-refresh and automatic load-more. Every request goes through
 * listPurposeStudent with the current id, dates, page and pagesize, and its result comes back to
 * onSuccessUpdate. The pair page = 1 and adapter = null marks a fresh query, so the next result
 * builds a new adapter, while later pages append to the existing one. A failed load-more steps
 * page back so the same page is asked for again.
 */
package com.example.administrator.kcjsedu.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.RecruitIntentStudentAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.IntentStudentListBean;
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

public class RecruitPersonIntentStudentFragment extends Fragment implements AbstractManager.OnDataListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private ListView mlistView;
    private TextView tv_startdate, tv_enddate;
    private TextView tv_search;
    private WorkManager manager;
    private RecruitIntentStudentAdapter adapter;
    private String startDate = "";
    private String endDate = "";
    private String id;
    private TextView tv_time;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * Current page number, starting at 1; raised before each load-more request and lowered again
     * when that request fails.
     */
    private int page = 1;
    /**
     * Rows per page; a result shorter than this tells the load-more footer there is nothing more.
     */
    private int pagesize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recruitstudent, null);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        Bundle bundle = getArguments();
        // The fragment must be created with an arguments Bundle; with none, bundle is null and
        // this call throws.
        id = bundle.getString("id");

        mlistView = (ListView) view.findViewById(R.id.listview);
        tv_startdate = (TextView) view.findViewById(R.id.tv_startdate);
        tv_enddate = (TextView) view.findViewById(R.id.tv_enddate);
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);


        // Placeholder compared literally in the search branch of onClick.
        tv_startdate.setText("--年--月--日");
        tv_enddate.setText("--年--月--日");

        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load);
        // The refresh indicator stays for at least 1000 ms.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        // refresh installs both handlers and also sends the first request; onResume does not
        // reload.
        refresh();

        return view;
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a 1000 ms delay, the page and adapter are reset so the response replaces
                // the list; the last searched dates stay in use.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manager.listPurposeStudent(id, startDate, endDate, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });

        // With auto load-more on, reaching the end of the list triggers onLoadMore without a tap.
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request; onFailed undoes this if the request
                        // fails.
                        page++;
                        manager.listPurposeStudent(id, startDate, endDate, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });

        // Initial request for page 1 with both dates empty.
        page = 1;
        adapter = null;
        manager.listPurposeStudent(id, startDate, endDate, page + "", pagesize + "");
    }

    @Override
    public void onSuccessUpdate(String methodName, Object result) {
        // Both indicators are stopped on every success, whatever the method; the load-more state
        // is then set again from the page size.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (methodName.equals("work_type_listpurposestudent")) {
            if (result != null) {
                ArrayList<IntentStudentListBean> arraylist = JSONTools.jsonToList(result.toString(), new TypeToken<List<IntentStudentListBean>>() {
                }.getType());
                // hasMore is true only for a full page: with pagesize 20, 20 rows keep load-more
                // active, while 7 rows stop it.
                moreListViewContainer.loadMoreFinish(false, arraylist.size() >= pagesize);
                // A null adapter means a fresh query (first load, pull refresh or search), so a
                // new adapter replaces the old rows; otherwise the page is appended.
                if (adapter == null) {
                    adapter = new RecruitIntentStudentAdapter(getActivity(), arraylist);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(arraylist);
                }

            }
        }
    }

    @Override
    public void onFailed(String methodName, String errorNo) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only a failed load-more is rolled back, so the next scroll asks for the same page; page
        // 1 is never lowered. hasMore stays true, which keeps the retry possible.
        if (methodName.equals("work_type_listpurposestudent") && page > 1) {
            page--;
        }
        ToastUtils.showShort(getActivity(), errorNo);

    }

    /**
     * No reload here; data is fetched only from onCreateView, pull refresh, load-more and search.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops callbacks into a destroyed view.
        manager.unRegisteListener(this);

    }


    @Override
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

                // Both dates are required here; with either still the placeholder, the search is
                // refused and no request is sent.
                if ("--年--月--日".equals(startDate)
                        || "--年--月--日".equals(endDate)) {

                    ToastUtils.showShort(getActivity(), "请选择查询时间");
                    return;

                }
                // Parsed with the yyyy-MM-dd pattern onDateSet writes; equal dates pass, since
                // only a later start is rejected.
                if (DateTools.StringToTime(startDate, "yyyy-MM-dd") > DateTools
                        .StringToTime(endDate, "yyyy-MM-dd")) {
                    ToastUtils.showShort(getActivity(), "开始时间不能大于结束时间");
                    return;
                }
                // Reset to a fresh query so the search result replaces the list instead of being
                // appended.
                page = 1;
                adapter = null;

                manager.listPurposeStudent(id, startDate, endDate, page + "", pagesize + "");
                break;
        }
    }


    public void showTimePicker() {
        // The dialog opens on today's date, not on the date shown in the field.
        final Calendar ca = Calendar.getInstance();

        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH);

        int day = ca.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(
                getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar), RecruitPersonIntentStudentFragment.this, year, month, day) {

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Reorder the picker spinners to year, month, day
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                // Without an "android:id/pickers" container nothing changes; otherwise the
                // spinners are re-added as year, month, day, skipping any not found.
                if (mSpinners != null) {
                    NumberPicker month = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker year = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker dayPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    mSpinners.removeAllViews();
                    if (year != null) {
                        mSpinners.addView(year);
                    }
                    if (month != null) {
                        mSpinners.addView(month);
                    }
                    if (dayPicker != null) {
                        mSpinners.addView(dayPicker);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                // Sets the fixed prompt again after the base handler runs on each change.
                setTitle("请选择查询的月份");

            }
        };
        dialog.setTitle("请选择查询的月份");

        dialog.show();
    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String month = "";
        String day = "";
        // monthOfYear is zero-based: 0 gives "01", and 9 gives "10".
        if (monthOfYear >= 9) {
            month = (monthOfYear + 1) + "";
        } else {
            month = "0" + (monthOfYear + 1);
        }
        // Days below 10 are padded, e.g. 7 becomes "07".
        if (dayOfMonth >= 10) {
            day = dayOfMonth + "";
        } else {
            day = "0" + dayOfMonth;
        }


        // Writes year-MM-dd into the field chosen by tv_time, the form the search branch parses.
        tv_time.setText(year + "-" + month + "-" + day);
    }
}
