/*
 * Lists one student's journal entries in pages of ten, fetched with WorkManager.listMyJournal and
 * shown with NewLog2Adapter. A pull-to-refresh frame reloads page 1, and a load-more container
 * fetches the next page when the list end is reached. Both wait one second before calling the
 * manager. The page counter and the adapter field are shared state: a null adapter makes the next
 * result replace the list, while a non-null adapter gets the result appended. onResume starts
 * again at page 1, so the list reloads whenever the screen returns to the front.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.NewLog2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.NewLogBean;
import com.example.administrator.kcjsedu.util.JSONTools;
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

public class NewStudentLogActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {
    private WorkManager manage;
    private ListView mlistView;
    private NewLog2Adapter adapter;
    /**
     * page counts from 1 and is sent as a string along with pagesize. It is raised before each
     * load-more request and lowered again if that request fails.
     */
    private int page = 1, pagesize = 10;
    private String student_id;
    private LoadMoreListViewContainer moreListViewContainer;
    private PtrFrameLayout ptrFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newstudentlog);
        student_id = getIntent().getStringExtra("student_id");
        manage = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        // Without a student id there is nothing to query, so the screen closes before any view is
        // bound. The listener registered above is removed again in onDestroy.
        if (StrUtil.isEmpty(student_id)) {
            finish();
            return;
        }
        mlistView = (ListView) findViewById(R.id.listview);
        // A blank header 20 dp tall adds space above the first entry.
        View headerView = new View(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        headerView.setLayoutParams(params);
        mlistView.addHeaderView(headerView);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // Keeps the refresh indicator visible for at least one second.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        // refresh only installs the pull and load-more handlers. The first fetch is made by
        // onResume.
        refresh();
    }

    public void back(View view) {
        finish();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout,
                        mlistView, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page and clearing adapter makes this request's result rebuild
                        // the list from scratch instead of appending to the old rows.
                        page = 1;
                        adapter = null;
                        manage.listMyJournal(student_id, page + "", pagesize + "", "", "");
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
                        // The counter advances before the request. For example, after pages 1 and
                        // 2 have loaded this asks for page 3. If that fails, onFailed steps back
                        // to 2, so the next load-more asks for page 3 again.
                        page = page + 1;
                        manage.listMyJournal(student_id, page + "", pagesize + "", "", "");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String code, Object result) {
        // Both indicators are closed before the code is checked, so a pending refresh or load-more
        // ends even on a response to another request.
        ptrFrameLayout.refreshComplete();
        // The flags report a non-empty result with more pages possible, so the container keeps
        // offering further loads.
        moreListViewContainer.loadMoreFinish(false, true);
        if (code.equals("work_type_listmyjournal")) {
            if (result != null) {
                ArrayList<NewLogBean> p = JSONTools.jsonToList(result
                        .toString(), new TypeToken<List<NewLogBean>>() {
                }.getType());
                // A null adapter means page 1 was just requested (first load, resume or refresh),
                // so the rows replace the list. Otherwise they are appended as the next page.
                if (adapter == null) {
                    adapter = new NewLog2Adapter(this, p);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addItems(p);
                }
            }
        }

    }

    @Override
    public void onFailed(String code, String errorMsg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only a failed journal request past page 1 rolls the counter back, so page never drops
        // below 1 here.
        if (code.equals("work_type_listmyjournal") && page > 1) {
            page--;
        }
        if (code.equals("work_type_getannounlist")) {
            ToastUtils.showShort(this, errorMsg);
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
        // Each return to the screen starts over at page 1 with a cleared adapter, so earlier
        // loaded pages are dropped and the first page is fetched again.
        page = 1;
        adapter=null;
        manage.listMyJournal(student_id, page + "", pagesize + "", "", "");
    }

    @Override
    public void onClick(View view) {

    }
}
