/*
 * Shows one class's log statistics as a list that is paged ten rows at a time, with
 * pull-to-refresh and automatic load-more. Every fetch goes through the shared WorkManager, and
 * the results come back asynchronously through onSuccessUpdate or onFailed. The page and adapter
 * fields are the shared state: a reset (page 1, adapter null) makes the next success build a fresh
 * adapter, while later pages are appended to the existing one. onResume does this reset and loads
 * the first page, so the list reloads whenever the screen comes back into view.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassLogCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassLogCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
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
 *@Description: 班级日志统计列表
 */

public class ClassLogCountActivity extends Activity implements AbstractManager.OnDataListener {
    /**
     * Work manager from the factory; this activity registers with it in onCreate and unregisters
     * in onDestroy.
     */
    private WorkManager manager;
    private String clazzId;
    private ListView mlistView;
    /**
     * One-based page that the next request asks for; it is decremented again when a later-page
     * request fails.
     */
    private int page = 1;
    /**
     * Rows per page, also the threshold that decides whether more pages may exist.
     */
    private int pagesize = 10;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;

    /**
     * Null means the next successful response replaces the list instead of appending to it.
     */
    private ClassLogCountAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classlogcount);
        clazzId = getIntent().getStringExtra("clazzId");
        manager = (WorkManager) ManagerFactory.getInstance()
                .getManager(ManagerFactory.TYPE.TYPE_WORK);
        // The listener is registered before the clazzId check, so onDestroy can unregister it on
        // both paths.
        manager.registeListener(this);
        if (StrUtil.isEmpty(clazzId)) {
            finish();
            return;
        }
        initView();
    }


    private void initView() {
        mlistView = (ListView) findViewById(R.id.listview);

        // 刷新控件
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        //加载更多控件
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);
        // Keeps the refresh header visible for at least one second, even if the data returns
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1000);//1秒
        ptrFrameLayout.setResistance(2.0f);
        //下拉刷新
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets paging so the response rebuilds the list from the first page
                        // after the two-second delay.
                        page = 1;
                        adapter = null;
                        manager.listByClazzJournalTwo("", "", clazzId, page + "", pagesize + "");
                    }
                }, 2000);
            }
        });
//使用默认的header(加载更多控件)
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances to the next page; onFailed rolls this back if the request
                        // fails.
                        page++;
                        manager.listByClazzJournalTwo("", "", clazzId, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
    }

    public void back(View view) {
        finish();
    }


    @Override
    public void onSuccessUpdate(String mark, Object data) {
        // Both widgets are released for any response mark, so neither spinner stays stuck.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (mark.equals("work_type_listbyclazzjournaltwo") && data != null) {
            ArrayList<ClassLogCountBean> list = JSONTools.jsonToList(data
                    .toString(), new TypeToken<List<ClassLogCountBean>>() {
            }.getType());
            // A full page hints that more may follow: 10 rows with pagesize 10 keeps load-more on,
            // while 7 rows turns it off.
            moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
            if (adapter == null) {
                adapter = new ClassLogCountAdapter(this, list, clazzId);
                mlistView.setAdapter(adapter);
            } else {
                adapter.addData(list);
            }
        }
    }

    @Override
    public void onFailed(String mark, String error) {
        // Undoes the increment so the next load-more asks for the same page again; for example, a
        // failed page 3 resets to 2 and the retry requests 3.
        if (mark.equals("work_type_listbyclazzjournaltwo") && page > 1) {
            page--;
        }
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        ToastUtils.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen discards the loaded pages and fetches page 1 again.
        page = 1;
        adapter = null;
        manager.listByClazzJournalTwo("", "", clazzId, page + "", pagesize + "");
    }
}
