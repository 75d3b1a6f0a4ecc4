/*
 * Shows the signed-in user's recruitment log entries as a paged list with pull-to-refresh and
 * automatic load-more, fetching pages through the shared work manager. Requests go out through
 * listWorkRecordByUser, and replies come back later in onSuccessUpdate or onFailed, keyed by a
 * type string, so the listener must stay registered from onCreate to onDestroy. The page counter
 * and the adapter are shared state. A reset sets page to 1 and drops the adapter so the next reply
 * builds a fresh list, while load-more advances page and appends. onResume always reloads from
 * page 1, so the list is rebuilt each time the screen comes back to the front.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.MyRecruitLogListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.RecruitLogDetailBean;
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
 * 我的招生日志
 */
public class MyRecruitLogActivity extends Activity implements AbstractManager.OnDataListener {
    private PtrFrameLayout ptrFrameLayout;
    private ListView mlistView;
    private LoadMoreListViewContainer moreListViewContainer;
    private MyRecruitLogListAdapter adapter;
    private ImageView img_add;
    private WorkManager manager;

    /**
     * Next page to request, counted from 1; a refresh resets it, load-more increments it, and a
     * failed request steps it back.
     */
    private int page = 1;
    /**
     * Rows per request; a reply with at least this many rows is taken to mean more pages may
     * follow.
     */
    private int pagesize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrecruitlog);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before any request so that replies reach this activity; the matching
        // unregister is in onDestroy.
        manager.registeListener(this);
        initView();
    }

    private void initView() {
        mlistView = (ListView) findViewById(R.id.listview);
        img_add = (ImageView) findViewById(R.id.img_add);

        // An empty header 20dp tall sits above the first row; -1 is MATCH_PARENT for the width.
        View view = new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(-1, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);

        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);

        // The refresh header stays visible for at least one second even if the reply comes sooner.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyRecruitLogActivity.this, AddRecuirtLogActivity.class);
                startActivity(intent);
            }
        });

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the adapter makes onSuccessUpdate create and set a new one,
                        // instead of appending page 1 onto the old rows.
                        page = 1;
                        adapter = null;
                        manager.listWorkRecordByUser("",
                                MyApplication.userBean.getUser_id(),
                                "" + page,
                                "" + pagesize);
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
                        // Advanced before the request so it names the next page; onFailed undoes
                        // this if the request fails.
                        page++;
                        manager.listWorkRecordByUser("",
                                MyApplication.userBean.getUser_id(),
                                "" + page,
                                "" + pagesize);
                    }
                }, 1000);
            }
        });


    }


    public void back(View view) {
        finish();
    }


    @Override
    public void onSuccessUpdate(String type, Object object) {
        // Both indicators are stopped before the type check, so a reply of any type ends a pending
        // refresh or load-more.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_listworkrecordbyuser")) {
            if (object != null) {
                ArrayList<RecruitLogDetailBean> list = JSONTools.jsonToList(object.toString(),
                        new TypeToken<List<RecruitLogDetailBean>>() {
                        }.getType());
                // hasMore is true only when a full page arrived: with pagesize 10, a reply of 10
                // rows keeps load-more on, while 7 rows or a null list turns it off.
                moreListViewContainer.loadMoreFinish(false, list != null && list.size() >= pagesize);
                if (adapter == null) {
                    adapter = new MyRecruitLogListAdapter(this, list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
            }
        }
    }

    @Override
    public void onFailed(String method, String errMsg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Rolls back the load-more increment so the next scroll asks for the same page again; page
        // 1 is never decremented.
        if (method.equals("work_type_listworkrecordbyuser") && page > 1) {
            page--;
        }
        ToastUtils.showShort(MyRecruitLogActivity.this, errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, which covers the first display after
        // onCreate and the return from the add screen.
        page = 1;
        adapter = null;
        manager.listWorkRecordByUser("",
                MyApplication.userBean.getUser_id(),
                "" + page,
                "" + pagesize);
    }
}
