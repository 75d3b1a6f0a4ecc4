/*
 * Shows weekly task statistics: a week picker, an optional teacher-name filter and a list of
 * counts. onCreate registers with the shared TaskManager and requests the weeks. When they arrive
 * under task_type_week, the picker is filled and counts for the selected week are requested with
 * an empty name. The counts return under task_type_weekcount and replace the list's adapter; an
 * empty-state view shows when there are none. search repeats the count request with the typed
 * name.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.CountWeekListView;
import com.example.administrator.kcjsedu.adapter.TaskCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.TaskManager;
import com.example.administrator.kcjsedu.modle.TaskCountBean;
import com.example.administrator.kcjsedu.modle.WeekBean;
import com.example.administrator.kcjsedu.util.JSONTools;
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
import java.util.List;

/**
 * 每周任务统计
 */
public class TaskCountActivity extends Activity implements AbstractManager.OnDataListener {

    private TaskManager manager;
    private CountWeekListView dropDownListView;
    private ListView mlistView;
    private EditText text_name;
    private TaskCountAdapter adapter;
    /**
     * Holds the last name typed into the search box; search sends it as the filter.
     */
    private String teacher_name;
    private String section_id;
    private String semester_id;
    private int currPeriod;
    private FrameLayout lin_null;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_count);
        manager = (TaskManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_TASK);
        manager.registeListener(this);
        initView();

        // Requested after registration, so the reply reaches onSuccessUpdate.
        manager.getTaskWeek();
    }

    private void initView() {
        dropDownListView = (CountWeekListView) findViewById(R.id.drop_down_list_view);
        mlistView = (ListView) findViewById(R.id.listview);
        text_name = (EditText) findViewById(R.id.text_name);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        // A 20dp empty view serves as the first header and spaces the title row; both headers are
        // added before setAdapter, which older Android versions require.
        View headView = new View(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        headView.setLayoutParams(params);
        mlistView.addHeaderView(headView);

        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);
        // The refresh indicator stays for at least 1000 ms, and a pull needs twice the drag.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        View head = LayoutInflater.from(this).inflate(R.layout.item_title_taskcount, null);
        mlistView.addHeaderView(head);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks mlistView rather than the content argument, so a pull refreshes only when
                // the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
                        // Ends each load-more attempt after 1000 ms without loading anything.
                        moreListViewContainer.loadMoreFinish(true, true);
                    }
                }, 1000);

            }
        });
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccessUpdate(String tag, Object obj) {
        // Both indicators stop on every successful reply, whatever its tag.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);

        if (tag.equals("task_type_week")) {
            java.lang.reflect.Type type = new TypeToken<List<WeekBean>>() {
            }.getType();
            // The reply is read through toString and parsed as a JSON array of WeekBean.
            ArrayList<WeekBean> list = JSONTools.jsonToList(obj.toString(), type);
            dropDownListView.setItemsData(list);
            // The selected week's start and end times bound the request, and the empty name asks
            // for everyone. With no selection nothing is requested, and the list stays empty.
            WeekBean bean= dropDownListView.getSelected();
            if(bean!=null){
                manager.getWeekCount(bean.getStart_time(),bean.getEnd_time(),"");
            }
        } else if (tag.equals("task_type_weekcount")) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard, which may still be open after a search.
            imm.hideSoftInputFromWindow(text_name.getWindowToken(), 0);
            java.lang.reflect.Type type = new TypeToken<List<TaskCountBean>>() {
            }.getType();
            ArrayList<TaskCountBean> tasklist = JSONTools.jsonToList(obj.toString(), type);
            // A fresh adapter replaces the old one on each reply instead of updating it.
            adapter = new TaskCountAdapter(this, tasklist);
            mlistView.setAdapter(adapter);

            // getCount is the adapter's own count and excludes the two headers, so an empty reply
            // shows lin_null while the headers stay visible.
            if(adapter.getCount()==0){
                lin_null.setVisibility(View.VISIBLE);
            }else{
                lin_null.setVisibility(View.GONE);
            }
        }
    }

    public void search(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        teacher_name = text_name.getText().toString();
        // Without a selected week the search sends nothing.
        WeekBean bean= dropDownListView.getSelected();
        if(bean!=null){
            manager.getWeekCount(bean.getStart_time(),bean.getEnd_time(),teacher_name);
        }
    }


    @Override
    public void onFailed(String tag, String errorMessage) {
        // Every failure of either request is shown as a short toast with the manager's message.
        ToastUtils.showShort(this, errorMessage);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        manager.unRegisteListener(this);
    }
}
