/*
 * Lists a student's records in pages, with pull-to-refresh, automatic load-more and a dialog for
 * adding a record. Both the refresh header and the load-more footer call listRecordStudent with
 * type "2" after a one-second delay. Refresh restarts at page 1 with the adapter cleared, while
 * load-more moves to the next page, and onSuccessUpdate either creates the adapter or appends to
 * it. onResume starts an automatic refresh, which is how the first page loads, and a successful
 * add triggers another. The page counter is shared by both paths and is rolled back when a list
 * request fails.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.AddIntentRecordDailog;
import com.example.administrator.kcjsedu.adapter.IntentRecordAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.IntentRecordBean;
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
import java.util.List;

public class IntentRecordActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener,
        AddIntentRecordDailog.AddRecordListener{

    private StudentManager manager;
    private ListView mlistView;
    private String studentId;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * 1-based page number and page size; both are sent to the manager as strings.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Null means the next list result replaces the list instead of being appended.
     */
    private IntentRecordAdapter adapter;
    private ImageView img_alter_head, img_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intentrecord);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        studentId = getIntent().getStringExtra("studentId");
        if (StrUtil.isEmpty(studentId)) {
            finish();
            return;
        }
        initview();
        // Only installs the refresh and load-more handlers and sends no request; the first load
        // comes from the autoRefresh posted in onResume.
        refresh();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // The one-second delay matches setLoadingMinTime(1000), so the header stays
                // visible for at least that long.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // start over from the first page with a fresh adapter
                        page = 1;
                        // Clearing the adapter makes onSuccessUpdate build a new one from page 1.
                        // Without this, the first page would be appended again below the rows
                        // already loaded.
                        adapter = null;
                        manager.listRecordStudent(studentId, "" + page, "" + pagesize, "2");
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
                        // The page is advanced before the request. onFailed steps it back, so a
                        // failed request for page 3 leaves page at 2, and the next load-more asks
                        // for page 3 again.
                        page = page + 1;
                        manager.listRecordStudent(studentId, "" + page, "" + pagesize, "2");
                    }
                }, 1000);
            }
        });
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        // A blank 20dp header view (-1 is MATCH_PARENT) adds space above the first row.
        View view = new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(-1, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_search = (ImageView) findViewById(R.id.img_search);
        img_alter_head.setOnClickListener(this);
        img_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_search:
                AddIntentRecordDailog dailog = new AddIntentRecordDailog(this,this);
                dailog.show();
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String method, Object object) {
        // Both indicators are stopped for any reported result, and load-more is left enabled by
        // default.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (method.equals("student_type_listrecordstudent2")) {
            if (object != null) {
                ArrayList<IntentRecordBean> list = (ArrayList) JSONTools.jsonToList(object.toString(),
                        new TypeToken<List<IntentRecordBean>>() {
                        }.getType());
                // More pages are assumed only when a full page came back. For example, 10 rows
                // with pagesize 10 keep load-more on, while 7 rows turn it off.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // After a refresh the adapter is null, so a new one replaces the list; otherwise
                // the page is appended.
                if (adapter != null) {
                    adapter.addData(list);
                } else {
                    adapter = new IntentRecordAdapter(this,list);
                    mlistView.setAdapter(adapter);
                }
            }
        }else if (method.equals("student_type_addrecordstudent")){
            // Waits 200 ms, then runs a full refresh from page 1 so the new record appears.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            },200);
        }
    }

    @Override
    public void onFailed(String method, String object) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only failed list requests past page 1 roll back the counter; page 1 never goes below 1.
        if (method.equals("student_type_listrecordstudent2") && page > 1)
            page--;
        ToastUtils.showShort(this,object);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list is always
        // reloaded from page 1 when the screen is shown.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void addRecord(String record) {
        // Callback from the add dialog; success comes back as student_type_addrecordstudent and
        // triggers a refresh.
        manager.addRecordStudent(studentId,record);
    }
}
