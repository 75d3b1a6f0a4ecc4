/*
 * Lists, page by page, the records returned by the manager's listSchoolIntentionStudent query for
 * the school id in the fragment arguments, parsed as RecruitSignStudentBean and optionally
 * filtered by a date range chosen in a date dialog. The fragment registers with the work manager
 * in onCreateView and unregisters in onDestroyView; results come back through onSuccessUpdate and
 * onFailed. A null adapter field means the next result replaces the list, while an existing
 * adapter gets the rows appended. The initial load, pull-down refresh and search reset page and
 * adapter; reaching the list end requests the next page.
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
import com.example.administrator.kcjsedu.adapter.RecruitSignStudentAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.RecruitSignStudentBean;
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

public class RecruitSchoolSignStudentFragment extends Fragment implements AbstractManager.OnDataListener,View.OnClickListener ,DatePickerDialog.OnDateSetListener{

    /**
     * Manager from the factory; callbacks carry a type string naming the request that answered.
     */
    private WorkManager manager;
    // 开始时间 结束时间
    private String startDate="",endDate="";
    //分页参数
    private int page=1,pagesize=20;
    private ListView mlistView;
    private TextView tv_startdate,tv_enddate,tv_search;
    /**
     * School id from the "id" argument, passed unchanged with each request.
     */
    private String id;
    /**
     * Null whenever the next reply must rebuild the list rather than extend it.
     */
    private RecruitSignStudentAdapter adapter;
    //下拉刷新的view
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recruitstudent, null);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Paired with the unregister call in onDestroyView.
        manager.registeListener(this);
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        mlistView = view.findViewById(R.id.listview);
        tv_startdate = view.findViewById(R.id.tv_startdate);
        tv_enddate = view.findViewById(R.id.tv_enddate);
        tv_search = view.findViewById(R.id.tv_search);
        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // Placeholder meaning no date chosen; onClick tests for this exact text before searching.
        tv_startdate.setText("--年--月--日");
        tv_enddate.setText("--年--月--日");
        ptrFrameLayout = view
                .findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load);
        // One-second minimum header time, in step with the one-second delay used before each
        // request.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        // Sets up refresh and load-more, then sends the first request with empty date strings.
        refresh();
        return view;
    }
    // 刷新加载更多
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,mlistView,header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset so the reply replaces the list; the date range of the last search
                        // is kept.
                        page=1;
                        adapter=null;
                        manager.listSchoolIntentionStudent(id,startDate,endDate,page+"",pagesize+"");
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
                        // Incremented before sending; a failure in onFailed decrements it so the
                        // same page is asked for again.
                        page++;
                        manager.listSchoolIntentionStudent(id,startDate,endDate,page+"",pagesize+"");
                    }
                },1000);
            }
        });
        // Same reset as a refresh, so the first reply creates the adapter.
        page=1;
        adapter=null;
        manager.listSchoolIntentionStudent(id,startDate,endDate,page+"",pagesize+"");
    }

    @Override
    public void onSuccessUpdate(String s, Object o) {
        // Indicators are stopped for any callback, whatever its type string.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);
        if (s.equals("work_type_listschoolintentionstudent") && o!=null){
            ArrayList<RecruitSignStudentBean> list= JSONTools.jsonToList(o.toString(), new TypeToken<List<RecruitSignStudentBean>>(){}.getType());
            // Empty is reported only for a fresh list with no rows; load-more stays enabled only
            // when the page came back full, e.g. 20 rows against pagesize 20, but not 7.
            moreListViewContainer.loadMoreFinish(adapter == null && list.isEmpty(), list.size() >= pagesize);
            if (adapter == null) {
                adapter=new RecruitSignStudentAdapter(getActivity(),list);
                mlistView.setAdapter(adapter);
            }else{
                adapter.addData(list);
            }
        }
    }

    @Override
    public void onFailed(String s, String s1) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);
        // A failed load-more rolls the page back; page 1 is never lowered.
        if (s.equals("work_type_listschoolintentionstudent") && page > 1) {
            page--;
        }
        ToastUtils.showShort(getActivity(),s1);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_search:
                // Whatever the labels show becomes the filter for this query and for later
                // refreshes and load-more.
                startDate=tv_startdate.getText().toString();
                endDate=tv_enddate.getText().toString();
                if ("--年--月--日".equals(startDate)||"--年--月--日".equals(endDate)){
                    ToastUtils.showShort(getActivity(),"请选择查询时间");
                    return;
                }
                // Labels hold yyyy-MM-dd text from onDateSet, so the parsed values compare in date
                // order; an equal start and end pass.
                long s= DateTools.StringToTime(startDate,"yyyy-MM-dd");
                long e=DateTools.StringToTime(endDate,"yyyy-MM-dd");
                if (s>e){
                    ToastUtils.showShort(getActivity(),"开始时间不能大于结束时间");
                }else {
                    page=1;
                    adapter=null;
                    manager.listSchoolIntentionStudent(id,startDate,endDate,page+"",pagesize+"");
                }

                break;
            case R.id.tv_startdate:
                // tv_time must point at the right label before the dialog opens, since onDateSet
                // writes there.
                tv_time=tv_startdate;
                showTimePicker();
                break;
            case R.id.tv_enddate:
                tv_time=tv_enddate;
                showTimePicker();
                break;
        }
    }
    /**
     * Shows a Holo light date dialog set to today's date, reporting the pick to onDateSet.
     */
    public void showTimePicker(){
        DatePickerDialog dialog;
        Calendar calendar1 = Calendar.getInstance();
        int y = calendar1.get(Calendar.YEAR);
        int m = calendar1.get(Calendar.MONTH);
        int d = calendar1.get(Calendar.DATE);
        dialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, y, m, d) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // 将选择器按年、月、日的顺序重新排列
                LinearLayout linearLayout = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if (linearLayout == null) {
                    return;
                }
                NumberPicker np_month = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                NumberPicker np_year = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                NumberPicker np_day = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                // Rebuilds the row as year, month, day; spinners not found are skipped.
                linearLayout.removeAllViews();
                if (np_year != null) {
                    linearLayout.addView(np_year);
                }
                if (np_month != null) {
                    linearLayout.addView(np_month);
                }
                if (np_day!=null){
                    linearLayout.addView(np_day);
                }
            }
            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                // Lets the base class process the change, then restores the fixed prompt as title.
                super.onDateChanged(datePicker, i, i1, i2);
                setTitle("请选择查询的月份");
            }
        };
        dialog.setTitle("请选择查询的月份");
        dialog.show();

    }

    /**
     * Target label for the next onDateSet, set by the start or end click.
     */
    private TextView tv_time;
    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Months arrive zero-based, so monthOfYear 9 and up already give two digits; monthOfYear 0
        // with dayOfMonth 9 becomes "01" and "09".
        String month=monthOfYear>=9?(monthOfYear+1)+"":"0"+(monthOfYear+1);
        String day= dayOfMonth >= 10 ? dayOfMonth + "" : "0" + dayOfMonth;
        tv_time.setText(year+"-"+month+"-"+day);
    }
}
