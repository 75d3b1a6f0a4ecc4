/*
 * Shows one student's journal entries as a paged list loaded through the shared WorkManager, whose
 * answers come back asynchronously to onSuccessUpdate or onFailed. Pull-to-refresh and the date
 * picker both reset to page 1 and set the adapter to null, so the next successful response builds
 * a new adapter; load-more only raises the page, so its response is appended. The fields page,
 * adapter and dailyDate are shared by these paths and read when each response arrives. The
 * listener is registered in onCreate before the first load is triggered and unregistered in
 * onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.AllJournalAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.JournalMarkingBean;
import com.example.administrator.kcjsedu.pop.DataPickerPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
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
 * Serves as its own click handler, manager data listener, item-change listener and date-picker
 * callback.
 */
public class JournalListActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, TaskChangeListener, DataPickerPopWindow.PopDataPickerWindow {
    private TextView tv_title;
    private PtrFrameLayout ptrFrameLayout;
    private ImageView img_alter_head;
    private ImageView img_search;
    private ListView mlistView;
    private AllJournalAdapter adapter;
    private WorkManager manage;
    /**
     * One-based page number: reset to 1 by refresh and date selection, increased by load-more, and
     * lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Also used as the "more pages" threshold: a response holding at least this many items keeps
     * load-more enabled.
     */
    private int pagesize = 10;
    private String check = "";
    private String studentId = "";
    private String teacherReadFlag = "1";//批阅状态1:未批阅，2:已批阅
    private Calendar calendar = Calendar.getInstance();
    private DataPickerPopWindow dataPickerPopWindow;
    private int day;
    private int year;
    private int month;
    private int potion;
    private List<JournalMarkingBean> list;
    /**
     * Date filter sent with every list request; it is set only by the picker result with potion 1.
     */
    private String dailyDate = "";
    /**
     * Position of the entry last passed to revertDaily, recorded in onChangeStatue.
     */
    private int change_index;
    private String studentName;
    private LoadMoreListViewContainer moreListViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journallist);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before refresh() starts the first request, so its response can reach this
        // activity.
        manage.registeListener(this);
        check = getIntent().getStringExtra("check");
        studentId = getIntent().getStringExtra("studentId");
        studentName = getIntent().getStringExtra("studentName");
        initview();
        tv_title.setText(studentName + "的日志");
        refresh();
    }


    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // Blank 20dp header view that gives the list top spacing.
        View view = new View(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        view.setLayoutParams(params);
        mlistView.addHeaderView(view);

        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // The refresh header stays visible for at least one second, even when the response arrives
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_search = (ImageView) findViewById(R.id.img_search);
        img_alter_head.setOnClickListener(this);
        img_search.setOnClickListener(this);

    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting the adapter to null makes the next successful response build a
                        // new adapter, which replaces the list instead of appending to it.
                        page = 1;
                        adapter = null;
                        manage.getDailyListById(studentId, dailyDate, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });


        // 加载更多
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised before the request; onFailed lowers it again, so the
                        // next load-more asks for the same page.
                        page += 1;
                        manage.getDailyListById(studentId, dailyDate, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });


        // Starts the first load through onRefreshBegin, so page 1 is requested about 1.2 s after
        // opening (200 ms here plus the 1000 ms delay there).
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
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_search:
                // The picker opens at the date captured when the activity was created, because the
                // calendar field is filled once at construction.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // Tag that is passed back to SaveData, where only value 1 is acted on.
                potion = 1;
                dataPickerPopWindow = new DataPickerPopWindow(JournalListActivity.this, year, month, day, potion);
                dataPickerPopWindow.setOnBirthdayListener(JournalListActivity.this);
                dataPickerPopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }


    @Override
    public void onSuccessUpdate(String Result, Object data) {
        // Both indicators are stopped for every result; the load-more state set here is
        // overwritten below for a list response.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
                if (Result.equals("work_type_getdailylistbyid") && data != null) {
                    list = JSONTools.jsonToList(data.toString(), new TypeToken<List<JournalMarkingBean>>() {
                    }.getType());
                    LogUtil.i("==============", list.size() + "");
                    // Must run before the adapter is assigned. Empty is reported only for a first
                    // page with no items; more pages are reported only for a full page. With
                    // pagesize 10, a response of 7 items turns load-more off.
                    moreListViewContainer.loadMoreFinish(adapter == null && list.isEmpty(), list.size() >= pagesize);
                    if (adapter == null) {
                        // The check value from the intent is handed to the adapter unchanged.
                        adapter = new AllJournalAdapter(JournalListActivity.this, list, check);
                        mlistView.setAdapter(adapter);
                    } else {
                        adapter.addData(list);
                    }


                }
            }


            @Override
            public void onFailed (String error, String message){
                ToastUtils.showShort(JournalListActivity.this, message);
                ptrFrameLayout.refreshComplete();
                moreListViewContainer.loadMoreFinish(false, true);
                // Only a failed list request past page 1 is rolled back, so page never drops below
                // 1.
                if ("work_type_getdailylistbyid".equals(error) && page > 1) {
                    page -= 1;
                }
            }

            @Override
            protected void onDestroy () {
                super.onDestroy();
                // Stops the shared manager from calling back into a destroyed activity.
                manage.unRegisteListener(this);
            }


            public void search (View v){
                startActivity(new Intent(this, SearchStudentActivity.class));
            }

            @Override
            public void onChangeStatue ( int position, String dailyId){
                // A null adapter, for example just after a refresh cleared it, makes the call a
                // no-op.
                JournalMarkingBean bean = adapter == null ? null : (JournalMarkingBean) adapter.getItem(position);
                if (bean != null) {
                    change_index = position;
                    // The position is recorded before the request so it is available when the
                    // result comes back.
                    manage.revertDaily(dailyId, "");
                }
            }

            @Override
            public void onChangeaduit ( int position, String type, String flag){

            }

            @Override
            public void onRefuseTask ( int position, String reason){

            }

    @Override
    public void SaveData(String data, int potion) {
        // Same reset as pull-to-refresh, but the request is sent at once and no refresh header is
        // shown.
        if (potion == 1) {
            dailyDate = data;
            page = 1;
            adapter = null;
            manage.getDailyListById(studentId, dailyDate, page + "", pagesize + "");
        }
    }
}
