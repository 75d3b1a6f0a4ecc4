/*
 * Lists per-date class statistics from the shared WorkManager in a pull-to-refresh list with
 * load-more. The activity registers as the manager's listener in onCreate and unregisters in
 * onDestroy. onCreate sends no request; the first load comes from the automatic refresh that
 * onResume posts. A refresh resets page to 1 and the adapter to null so the next success builds a
 * new adapter, while load-more raises page and the next success appends to it.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.PlanoDateCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.PlanoDateBean;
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
import java.util.List;

/**
 * 日期班级数统计
 */
public class PlanoCheckCountActivity extends Activity implements AbstractManager.OnDataListener {

    /**
     * 管理层
     */
    private WorkManager manage;
    private PlanoDateCountAdapter adapter;
    private ListView mlistView;
    // 上拉加载控件
    private LoadMoreListViewContainer moreListViewContainer;
    // 下拉控件
    private PtrFrameLayout ptrFrameLayout;
    /**
     * 第几页，每页显示些条数据
     */
    private int page = 1, pagesize = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planocheckcount);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        View view = new View(this);
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // The indicator stays visible for at least 1000 ms, and the pull is damped by a resistance
        // of 2.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        refresh();
    }

    public void back(View view) {
        finish();
    }

    private void refresh() {
        // 下拉刷新
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when mlistView is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 with a null adapter tells onSuccessUpdate to replace the rows
                        // rather than append to them.
                        page = 1;
                        adapter = null;
                        manage.dateClazzStatistics(page + "", pagesize + "");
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
                        // Incremented before sending; onFailed undoes this for the statistics tag
                        // when page is above 1.
                        page++;
                        manage.dateClazzStatistics(page + "", pagesize + "");
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onSuccessUpdate(String tag, Object result) {
        ptrFrameLayout.refreshComplete();
        // This is the default for every tag; for the statistics tag it is overridden below from
        // the page size.
        moreListViewContainer.loadMoreFinish(false, true);
        if (tag.equals("work_type_dateclazzstatistics")) {
            if (result != null) {
                ArrayList<PlanoDateBean> list = JSONTools.jsonToList(result.toString(),
                        new TypeToken<List<PlanoDateBean>>() {
                        }.getType());
                // Another page is expected only when this one came back full. For example, 37 rows
                // is below 1000, so hasMore is false and auto load-more stops; exactly 1000 rows
                // keeps it on.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // A null adapter, set by the refresh step, marks this reply as page 1.
                if (adapter == null) {
                    adapter = new PlanoDateCountAdapter(this, list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
            }
        }
    }


    @Override
    public void onFailed(String tag, String description) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Rolling back keeps page on the last page that loaded, so the next load-more asks for the
        // same page number again.
        if (tag.equals("work_type_dateclazzstatistics") && page > 1) {
            page--;
        }
        // Only the announcement-list tag shows a toast; a failed statistics request only closes
        // the indicators and rolls back the page.
        if (tag.equals("work_type_getannounlist")) {
            ToastUtils.showShort(this, description);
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
        // This is the only trigger of the initial load, and it reloads page 1 each time the screen
        // returns to the foreground.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }
}
