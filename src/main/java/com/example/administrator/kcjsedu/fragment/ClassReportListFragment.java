/*
 * Shows one page-by-page list of class reports for a single dispose state and class, and lets the
 * user accept or finish a report. Pull-to-refresh resets to page 1 and drops the adapter,
 * load-more bumps the page, and both request through the work manager, whose callback either
 * builds a new adapter or appends to the current one. Accepting opens an inline panel where a date
 * comes from the picker popup and a handler comes from the person chooser or setChooseBean.
 * Confirming sends status "1", while finishing sends status "2" straight away. The callback then
 * hides the panel and updates that report's row.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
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
import com.example.administrator.kcjsedu.activity.ChoosePersonActivity;
import com.example.administrator.kcjsedu.activity.ClassReportActivity;
import com.example.administrator.kcjsedu.adapter.ReportAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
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
 * 班级上报列表Fragment
 */
public class ClassReportListFragment extends Fragment implements View.OnClickListener,AbstractManager.OnDataListener,
        ReportPopWindow.ReportyWindow,DataAndTimePickerPopWindow.PopDataPickerWindow,ReportAdapter.ReportListener{
    private ListView mlistView;
    private LinearLayout layout_search,layout_report;
    private WorkManager manage;
    private ReportAdapter adapter;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Date fields are filled from the calendar just before the picker opens; potion tags which
     * view the picked date belongs to.
     */
    private int year,month,day,hour,min,potion;
    private DataAndTimePickerPopWindow dataPickerPopWindow;
    private TextView tv_sure,tv_cancel,tv_date,tv_teacher,textView_message;
    /**
     * report_id is the report last accepted or finished, read again when its status update
     * succeeds.
     */
    private String report_id,disposeState;
    private String classId;
    private ApprovalPersonBean bean;
    /**
     * One-based page number for the next list request; only moved by refresh, load-more and a
     * failed list request.
     */
    private int page = 1;
    private int pagesize = 10;
    //刷新
    private PtrFrameLayout ptrFrameLayout;
    //加载更多
    private LoadMoreListViewContainer moreListViewContainer;

    public ClassReportListFragment(){
    }

    /**
     * Both values also go into the arguments bundle, because a fragment rebuilt by the system
     * through the empty constructor gets them back only from there.
     */
    public ClassReportListFragment(String state,String id){
        this.disposeState = state;
        this.classId = id;
        Bundle args = new Bundle();
        args.putString("disposeState", state);
        args.putString("classId", id);
        setArguments(args);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reportlist,null);
        // Read from arguments rather than trusting the fields, so a recreated instance still has
        // its state and class.
        disposeState = getArguments().getString("disposeState");
        classId = getArguments().getString("classId");
        mlistView = (ListView)v.findViewById(R.id.listview);
        layout_search = (LinearLayout)v.findViewById(R.id.layout_search);
        // A 20dp blank header adds top spacing inside the list.
        View headview = new View(getActivity());
        AbsListView.LayoutParams headparams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        headview.setLayoutParams(headparams);
        mlistView.addHeaderView(headview);
        ptrFrameLayout = (PtrFrameLayout) v.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) v.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        // Registered here and unregistered in onDestroyView, so callbacks reach only a fragment
        // that still has a view.
        manage = (WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview(v);
        refresh();
        return v;
    }
    private void initview(View view){
        layout_report = (LinearLayout)view.findViewById(R.id.layout_report);
        textView_message = (TextView)view.findViewById(R.id.textView_message);
        tv_sure = (TextView)view.findViewById(R.id.tv_sure);
        tv_cancel = (TextView)view.findViewById(R.id.tv_cancel);
        tv_date = (TextView)view.findViewById(R.id.tv_date);
        tv_teacher = (TextView)view.findViewById(R.id.tv_teacher);
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        tv_teacher.setOnClickListener(this);
        layout_search.setVisibility(View.GONE);
    }

    /**
     * 刷新
     */
    private void refresh(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test","-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Clearing the adapter makes the next list result build a fresh adapter
                        // and replace the rows instead of appending.
                        adapter = null;
                        manage.listClazzObstacle(disposeState,classId,page+"",pagesize+"");
                    }
                }, 2000);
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
                        // Page is raised before the request; onFailed lowers it again, so a failed
                        // page 3 leaves page at 2 and the next load-more asks for 3 again.
                        page ++;
                        manage.listClazzObstacle(disposeState,classId,page+"",pagesize+"");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String tag, Object result) {
        // Both loading indicators are stopped for every tag; the second loadMoreFinish below then
        // overrides the has-more flag for list results.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // The tag carries the dispose state, so only list results for this fragment's state are
        // used.
        if (tag.equals("work_type_listclazzobstacle" +disposeState)){
            if (result!= null){
                List<ReportListBean> mlist = JSONTools.jsonToList(result.toString(),new TypeToken<List<ReportListBean>>(){}.getType());
                LogUtil.i("==============",mlist.size()+"");
                // A full page means more may follow: with pagesize 10, 10 items keeps auto-loading
                // on, 7 items turns it off.
                moreListViewContainer.loadMoreFinish(false, mlist.size() >= pagesize);
                if (adapter == null){
                    adapter = new ReportAdapter(getActivity(),mlist,ClassReportListFragment.this);
                    mlistView.setAdapter(adapter);
                }else {
                    adapter.addData(mlist);
                }
            }
        }else if (tag.equals("work_type_setreportstatue1")){
            layout_report.setVisibility(View.GONE);
            if (adapter != null)
                adapter.setSureNotify(report_id,"1");
        }else if (tag.equals("work_type_setreportstatue2")){
            layout_report.setVisibility(View.GONE);
            if (adapter != null)
                adapter.setSureNotify(report_id,"2");
        }
    }

    @Override
    public void onFailed(String tag, String result) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Page is never lowered below 1, so a failed first load stays on page 1.
        if (tag.equals("work_type_listclazzobstacle" +disposeState) && page > 1)
            page--;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume triggers an automatic pull-to-refresh after 200ms, so the list reloads
        // whenever the fragment comes back into view.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_cancel){
            layout_report.setVisibility(View.GONE);
        }else if (v == tv_date){
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DATE);
            hour = calendar.get(Calendar.HOUR);
            min = calendar.get(Calendar.MINUTE);
            // Value 1 is returned by the picker to SaveData(String, int), which then writes into
            // tv_date.
            potion = 1;
            dataPickerPopWindow = new DataAndTimePickerPopWindow(getActivity(),year,month,day,hour,min,potion);
            dataPickerPopWindow.setOnBirthdayListener(this);
            dataPickerPopWindow.showAtLocation(mlistView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        }else if (v == tv_teacher){
            Intent intent = new Intent(getActivity(),ChoosePersonActivity.class);
            intent.putExtra("title","选择任务执行人");
            // The current bean and the dispose state go along with the chooser so it can show the
            // current selection for this list.
            intent.putExtra("list",ClassReportActivity.TypeList);
            intent.putExtra("bean",bean);
            intent.putExtra("tag",disposeState);
            startActivityForResult(intent,100);
        }else if (v == tv_sure){
            String report_date = tv_date.getText().toString();
            // The handler id is kept as the view tag by SaveData(String, String) or setChooseBean;
            // it is null until one is chosen.
            String person = (String)tv_teacher.getTag();
            if (StrUtil.isEmpty(report_date)){
                ToastUtils.showShort(getActivity(),"日期不能为空");
                return;
            }else if (StrUtil.isEmpty(person)){
                ToastUtils.showShort(getActivity(),"处理人不能为空");
                return;
            }
            // Confirm only submits; the panel is hidden when the success callback for status "1"
            // arrives.
            manage.setReportStatue(report_id,"1",report_date,person);
        }
    }

    @Override
    public void SaveData(String date, int potion) {
        // Only results from the date picker opened with potion 1 are written to the date view.
        if (potion == 1){
            tv_date.setText(date);
        }
    }

    @Override
    public void onAccess(String id) {
        // The id is remembered so the later confirm and its success callback refer to the same
        // report.
        report_id = id;
        layout_report.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAssign(String id) {

    }

    @Override
    public void onFinish(String id) {
        report_id = id;
        // Finishing needs no date or handler, so empty strings are sent.
        manage.setReportStatue(id,"2","","");
    }

    @Override
    public void SaveData(String name, String id) {
        tv_teacher.setText(name);
        tv_teacher.setTag(id);
    }

    /**
     * Sets the preselected handler, which is also passed to the chooser as "bean"; tv_teacher must
     * already exist, so this works only after onCreateView.
     */
    public void setChooseBean(ApprovalPersonBean bean){
        this.bean = bean;
        tv_teacher.setText(bean.getName());
        tv_teacher.setTag(bean.getValue());
    }
}
