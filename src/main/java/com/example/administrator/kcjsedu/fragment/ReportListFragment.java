/*
 * Shows a paged list of reports for one disposeState value, filled by a WorkManager that answers
 * through onSuccessUpdate and onFailed with an action string. Pull-to-refresh resets page to 1 and
 * drops the adapter, so the next result builds a new adapter, while scrolling to the end raises
 * page and appends rows. A row's access button stores report_id and opens the inline assignment
 * panel, where a date and a handler are picked and tv_sure sends status "1". A row's finish button
 * sends status "2" directly. The listener is registered in onCreateView and removed in
 * onDestroyView, and every onResume starts a refresh.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.ReportActivity;
import com.example.administrator.kcjsedu.adapter.ReportAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ReportListBean;
import com.example.administrator.kcjsedu.pop.DataAndTimePickerPopWindow;
import com.example.administrator.kcjsedu.pop.ReportPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.util.LocalDisplay;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.Calendar;
import java.util.List;

/**
 * One instance receives the manager's callbacks, both pop-up windows' callbacks and the adapter's
 * row buttons, so they all share report_id and the panel views.
 */
public class ReportListFragment extends Fragment implements View.OnClickListener, AbstractManager.OnDataListener, ReportPopWindow.ReportyWindow, DataAndTimePickerPopWindow.PopDataPickerWindow, ReportAdapter.ReportListener {

    private ListView mlistView;
    private WorkManager manage;
    private ReportAdapter adapter;
    private LoadMoreListViewContainer moreListViewContainer;
    private PtrFrameLayout ptrFrameLayout;
    private Calendar calendar = Calendar.getInstance();
    private DataAndTimePickerPopWindow dataPickerPopWindow;
    private ReportPopWindow cityPopWindow;
    private TextView textView_message;
    private LinearLayout layout_report;
    private TextView tv_cancel, tv_sure;
    private TextView tv_date, tv_teacher;
    private int year, month, day, hour, min, potion;
    /**
     * Index of the last requested page, starting at 1. Load-more raises it before the request and
     * onFailed lowers it again, so a failed page 3 leaves page at 2 and the next scroll asks for
     * page 3 again.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Report whose row button was pressed last. It is set before a status request so the success
     * handler marks the same row.
     */
    private String report_id;

    private String disposeState;

    public ReportListFragment() {
    }

    /**
     * The state also goes into the arguments Bundle, which is where onCreateView reads it. A
     * fragment that the framework recreates through the no-argument constructor gets it back from
     * its saved arguments.
     */
    public ReportListFragment(String disposeState) {
        this.disposeState = disposeState;
        Bundle args = new Bundle();
        args.putString("disposeState", disposeState);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reportlist, null);
        disposeState = getArguments().getString("disposeState");
        mlistView = view.findViewById(R.id.listview);
        View viewHeader = new View(getActivity());
        // A blank 20 dp header row adds space above the first report. As a header view it is not
        // part of the adapter's data.
        viewHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(viewHeader);
        ptrFrameLayout = view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = view.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview(view);
        refresh();
        return view;

    }

    private void initview(View view) {
        layout_report = view.findViewById(R.id.layout_report);
        textView_message = view.findViewById(R.id.textView_message);
        tv_sure = view.findViewById(R.id.tv_sure);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_date = view.findViewById(R.id.tv_date);
        tv_teacher = view.findViewById(R.id.tv_teacher);
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        tv_teacher.setOnClickListener(this);
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                //下拉刷新，请求网络
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This runs 2000 ms after the pull and starts over from page 1. Clearing
                        // adapter makes onSuccessUpdate build a new adapter instead of appending
                        // to the old rows.
                        page = 1;
                        adapter = null;
                        // The two empty strings are the filter arguments that ReportListFragment2
                        // fills with its keyword and sort type.
                        manage.getReportList(disposeState, "", "", page, pagesize);
                    }
                }, 2000);
            }
        });
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                //加载更多
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        manage.getReportList(disposeState, "", "", page, pagesize);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String action, Object result) {
        // Both indicators stop on every callback, whatever the action. The hasMore value of true
        // set here is narrowed below for list results.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // The disposeState suffix means a list reply for a different state does not match here.
        if (action.equals("work_type_getreportlist" + disposeState)) {
            if (result != null) {
                List<ReportListBean> lists = JSONTools.jsonToList(result.toString()
                        , new TypeToken<List<ReportListBean>>() {
                        }.getType());
                // A full page signals more data. With pagesize 10, a reply of 10 rows keeps
                // load-more on, while 7 rows ends it.
                moreListViewContainer.loadMoreFinish(false, lists.size() >= pagesize);
                LogUtil.i("==============", lists.size() + "");
                // adapter is null after a refresh, so page 1 replaces the list; later pages are
                // appended through addData.
                if (adapter == null) {
                    adapter = new ReportAdapter(getActivity(), lists, this);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(lists);
                }
            }
        } else if (action.equals("work_type_setreportstatue1")) {
            //指派
            layout_report.setVisibility(View.GONE);
            // The panel closes and the row for report_id is marked with the status just set,
            // without reloading the list.
            if (adapter != null)
                adapter.setSureNotify(report_id, "1");
        } else if (action.equals("work_type_setreportstatue2")) {
            layout_report.setVisibility(View.GONE);
            if (adapter != null)
                adapter.setSureNotify(report_id, "2");
        }
    }

    @Override
    public void onFailed(String action, String errorCode) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only failed list requests roll page back, and never below 1, so the next scroll retries
        // the same page.
        if (action.equals("work_type_getreportlist" + disposeState) && page > 1) {
            page--;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the fragment reloads from page 1. With the
        // 2000 ms delay in onRefreshBegin, the request goes out about 2.2 s after the resume.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }


    @Override
    public void onClick(View view) {
        if (view == tv_cancel) {
            layout_report.setVisibility(View.GONE);
        } else if (view == tv_date) {
            //请选择时间
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.HOUR is the 12-hour field (0 to 11), and MONTH counts from 0.
            hour = calendar.get(Calendar.HOUR);
            min = calendar.get(Calendar.MINUTE);
            potion = 1;
            // calendar was created once with the fragment, so the picker opens at that moment, not
            // at the time of the click.
            dataPickerPopWindow = new DataAndTimePickerPopWindow(getActivity(), year, month, day, hour, min, potion);
            dataPickerPopWindow.setOnBirthdayListener(this);
            dataPickerPopWindow.showAtLocation(mlistView, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        } else if (view == tv_teacher) {
            if (cityPopWindow == null) {
                cityPopWindow = new ReportPopWindow(getActivity().getApplicationContext(), ReportActivity.TypeList);
                cityPopWindow.setOnCityListener(this);
            }
            cityPopWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 100);
        } else if (view == tv_sure) {
            String date = tv_date.getText().toString();
            // The handler's id is kept in the view's tag by SaveData(String, String), not in its
            // text.
            String teacher_id = (String) tv_teacher.getTag();
            if (StrUtil.isEmpty(date)) {
                ToastUtils.showShort(getActivity(), "日期不能为空");
                return;
            }
            if (StrUtil.isEmpty(teacher_id)) {
                ToastUtils.showShort(getActivity(), "处理人不能为空");
                return;
            }
            // The request sends status "1" with the date and handler. The panel is hidden only
            // when the success callback arrives.
            manage.setReportStatue(report_id, "1", date, teacher_id);

        }
    }

    @Override
    public void SaveData(String str, int tage) {
        // Tag 1 matches the potion passed to the date picker; any other tag is ignored.
        if (tage == 1) {
            tv_date.setText(str);
        }
    }

    @Override
    public void onAccess(String id) {
        // Opens the assignment panel for this report. tv_sure later sends status "1" for the
        // stored id.
        report_id = id;
        layout_report.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish(String id) {
        // The id is stored so onSuccessUpdate can mark this row as status "2". No date or handler
        // is sent.
        report_id = id;
        manage.setReportStatue(id, "2", "", "");
    }

    @Override
    public void onAssign(String id) {

    }

    @Override
    public void SaveData(String str, String id) {
        tv_teacher.setText(str);
        tv_teacher.setTag(id);
    }
}
