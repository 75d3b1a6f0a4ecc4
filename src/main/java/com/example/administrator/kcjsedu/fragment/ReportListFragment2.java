/*
 * Lists reports for one disposeState with a keyword box and a sort dropdown, and their values, key
 * and typeId, go into every list request. Paging and the success and failure handling follow the
 * same path as ReportListFragment: refresh resets page and adapter, load-more appends, and a
 * failed list page rolls page back. Row buttons lead three ways: onAssign opens the assignment
 * panel, onFinish sends status "2" with the current user's teacher id, and onAccess asks in a
 * dialog whether to send status "3" or "4". Both of those statuses reload the whole list. The
 * handler is picked in ChoosePersonActivity and written in through setChooseBean, and the list
 * loads once after creation and again when refush is called, not on resume.
 */
package com.example.administrator.kcjsedu.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.DropListView;
import com.example.administrator.kcjsedu.activity.ChoosePersonActivity;
import com.example.administrator.kcjsedu.activity.ReportActivity;
import com.example.administrator.kcjsedu.adapter.ReportAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReportListFragment2 extends Fragment implements View.OnClickListener, AbstractManager.OnDataListener, ReportPopWindow.ReportyWindow, DataAndTimePickerPopWindow.PopDataPickerWindow, ReportAdapter.ReportListener {

    private ListView mlistView;
    private EditText et_key;
    private TextView tv_search;
    private WorkManager manage;
    private ReportAdapter adapter;
    private LoadMoreListViewContainer moreListViewContainer;
    private PtrFrameLayout ptrFrameLayout;
    private Calendar calendar = Calendar.getInstance();
    private DataAndTimePickerPopWindow dataPickerPopWindow;
    private TextView textView_message;
    private LinearLayout layout_report;
    private TextView tv_cancel, tv_sure;
    private TextView tv_date, tv_teacher;
    private int year, month, day, hour, min, potion;
    private int page = 1;
    private int pagesize = 10;
    /**
     * key is the search text and typeId the sort value. "0" matches the first dropdown entry, so
     * it is used until the first search.
     */
    private String key = "", typeId = "0";
    private DropListView typeLsit;
    private String report_id;
    private String disposeState;
    /**
     * The handler last set through setChooseBean. It is sent as the "bean" extra when the picker
     * opens again.
     */
    private ApprovalPersonBean bean;

    public ReportListFragment2() {
    }

    /**
     * As in ReportListFragment, the state also goes into the arguments, which onCreateView reads.
     */
    public ReportListFragment2(String disposeState) {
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
        et_key = view.findViewById(R.id.et_datum);
        tv_search = view.findViewById(R.id.tv_search);
        typeLsit = view.findViewById(R.id.drop_down_list_section);
        View viewHeader = new View(getActivity());
        viewHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(viewHeader);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        tv_search.setOnClickListener(this);
        initview(view);
        refresh();
        return view;

    }

    private void initview(View view) {
        layout_report = (LinearLayout) view.findViewById(R.id.layout_report);
        textView_message = (TextView) view.findViewById(R.id.textView_message);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        tv_teacher.setOnClickListener(this);

        // Sort options for the dropdown. Each value, "0", "1" or "2", is what tv_search copies
        // into typeId.
        ArrayList<JournalClassBean> Slists = new ArrayList<JournalClassBean>();
        JournalClassBean sbean = new JournalClassBean("时间倒序", "0");
        Slists.add(sbean);
        sbean = new JournalClassBean("优先级排序", "1");
        Slists.add(sbean);
        sbean = new JournalClassBean("位置信息排序", "2");
        Slists.add(sbean);
        typeLsit.setItemsData(Slists);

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
                        // This runs 2000 ms after the pull and restarts at page 1 with the current
                        // filters. A null adapter makes the result replace the rows.
                        page = 1;
                        adapter = null;
                        manage.getReportList(disposeState, key, typeId, page, pagesize);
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
                        // Requests the next page with the same key and typeId, so appended rows
                        // follow the filter used for the first page.
                        page++;
                        manage.getReportList(disposeState, key, typeId, page, pagesize);
                    }
                }, 1000);
            }
        });
        // This is the only automatic load, because onResume does nothing here; returning to the
        // fragment does not reload it.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    /**
     * A public hook that reloads from page 1 with the current filters, through the same
     * pull-to-refresh path.
     */
    public void refush() {
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onSuccessUpdate(String action, Object result) {
        // Indicators stop on every callback. List results then set hasMore from the page size: for
        // example, 10 rows keep load-more on and 4 rows end it.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only list replies tagged with this fragment's disposeState are handled here.
        if (action.equals("work_type_getreportlist" + disposeState)) {
            if (result != null) {
                List<ReportListBean> lists = JSONTools.jsonToList(result.toString()
                        , new TypeToken<List<ReportListBean>>() {
                        }.getType());
                moreListViewContainer.loadMoreFinish(false, lists.size() >= pagesize);
                LogUtil.i("==============", lists.size() + "");
                // adapter is null after a refresh or a search, so those results replace the list;
                // load-more results are appended.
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
            // Status "1" succeeded: the panel is hidden and the row for report_id is marked
            // without reloading.
            if (adapter != null)
                adapter.setSureNotify(report_id, "1");
        } else if (action.equals("work_type_setreportstatue2")) {
            // Status "2" updates the row in place and confirms with a toast.
            ToastUtils.showShort(getActivity(), "处理完成");
            if (adapter != null)
                adapter.setSureNotify(report_id, "2");
        } else if (action.equals("work_type_setreportstatue3")) {
            //验收通过
            ptrFrameLayout.postDelayed(new Runnable() {
                // Statuses "3" and "4" instead reload the whole list 200 ms later, through the
                // pull-to-refresh path.
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        } else if (action.equals("work_type_setreportstatue4")) {
            //验收
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);

        }
    }

    @Override
    public void onFailed(String action, String errorCode) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // A failed list page is rolled back, never below 1, so the next scroll asks for the same
        // page again.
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
            // HOUR is Calendar's 12-hour field and MONTH is zero-based. calendar was created with
            // the fragment, so the picker starts at that time, not at the time of the click.
            hour = calendar.get(Calendar.HOUR);
            min = calendar.get(Calendar.MINUTE);
            potion = 1;
            dataPickerPopWindow = new DataAndTimePickerPopWindow(getActivity(), year, month, day, hour, min, potion);
            dataPickerPopWindow.setOnBirthdayListener(this);
            dataPickerPopWindow.showAtLocation(mlistView, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        } else if (view == tv_teacher) {
            // Opens the person picker with request code 100, passing the type list, the previous
            // choice and disposeState as extras.
            Intent intent = new Intent(getActivity(), ChoosePersonActivity.class);
            intent.putExtra("title", "选择任务执行人");
            intent.putExtra("list", ReportActivity.TypeList);
            intent.putExtra("bean", bean);
            intent.putExtra("tag", disposeState);
            startActivityForResult(intent, 100);
        } else if (view == tv_sure) {
            String date = tv_date.getText().toString();
            // The handler id lives in the view's tag, set by setChooseBean or by SaveData(String,
            // String).
            String teacher_id = (String) tv_teacher.getTag();
            if (StrUtil.isEmpty(date)) {
                ToastUtils.showShort(getActivity(), "日期不能为空");
                return;
            }
            if (StrUtil.isEmpty(teacher_id)) {
                ToastUtils.showShort(getActivity(), "处理人不能为空");
                return;
            }
            // The panel closes only in the success callback for status "1".
            manage.setReportStatue(report_id, "1", date, teacher_id);

        } else if (view == tv_search) {
            //条件筛选
            JournalClassBean bean = typeLsit.getSelected();
            // The local bean here is the dropdown entry and hides the ApprovalPersonBean field of
            // the same name.
            typeId = bean.getValue();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // The filters are kept in fields, so later load-more and refresh requests reuse them.
            key = et_key.getText().toString();
            page = 1;
            adapter = null;
            // The request goes out at once, without the refresh delay or indicator. page and
            // adapter are reset first so the results replace the list.
            manage.getReportList(disposeState, key, typeId, 1, pagesize);
        }
    }

    @Override
    public void SaveData(String str, int tage) {
        // Tag 1 is the potion given to the date picker; any other tag is ignored.
        if (tage == 1) {
            tv_date.setText(str);
        }
    }

    @Override
    public void onAccess(String id) {
        // report_id is stored before the dialog opens, so its buttons act on this report.
        report_id = id;
        showListDialog();
    }

    @Override
    public void onAssign(String id) {
        report_id = id;
        // Opens the panel; tv_sure later assigns report_id with status "1".
        layout_report.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish(String id) {
        report_id = id;
        // Unlike ReportListFragment, this sends the current user's teacher id from
        // MyApplication.userBean as the handler.
        manage.setReportStatue(id, "2", "", MyApplication.userBean.getTeacher_id());
    }

    @Override
    public void SaveData(String str, String id) {
        tv_teacher.setText(str);
        tv_teacher.setTag(id);
    }

    /**
     * Keeps the bean for the next picker launch, shows its name and stores its value as the id
     * that tv_sure sends.
     */
    public void setChooseBean(ApprovalPersonBean bean) {
        this.bean = bean;
        tv_teacher.setText(bean.getName());
        tv_teacher.setTag(bean.getValue());
    }

    /**
     * The positive button sends status "3" and the negative button status "4" for report_id, and
     * each success then reloads the list. The neutral button only closes the dialog.
     */
    private void showListDialog() {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setIcon(android.R.drawable.btn_star)//设置标题的图片
                .setTitle("故障维修验收")//设置对话框的标题
                .setMessage("请确保您上报的故障已进行修复，若未修复完善请点击'不合格'按钮要求进一步修复?")//设置对话框的内容
                //设置对话框的按钮
                .setPositiveButton("合格", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        manage.setReportStatue(report_id, "3", "", "");
                    }
                })
                .setNegativeButton("不合格", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        manage.setReportStatue(report_id, "4", "", "");
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        dialog.show();
    }
}
