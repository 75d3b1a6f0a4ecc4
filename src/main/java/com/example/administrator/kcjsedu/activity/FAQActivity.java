/*
 * Shows a paged FAQ list with pull-to-refresh and automatic load-more, and asks the shared work
 * manager for each page. Results come back asynchronously through the OnDataListener callbacks.
 * The fields page, adapter and problem are the shared state. A refresh or a search resets page to
 * 1 and nulls the adapter, so the next result builds a fresh list; load-more increments page, so
 * its result is appended. The listener is registered in onCreate and removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.FAQAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.FAQBean;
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

import java.util.ArrayList;
import java.util.List;

public class FAQActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener{

    private Button bt_search;

    private EditText et_search;

    private ImageView img_alter_head;

    private PtrFrameLayout ptrFrameLayout;

    /**
     * 更多view.
     */
    private LoadMoreListViewContainer moreListViewContainer;

    /**
     * WorkManager
     */
    private WorkManager manage;

    /**
     * ListView
     */
    private ListView mlistView;

    /**
     * Null means the next successful result creates a new adapter and replaces the list, instead
     * of appending to the current rows.
     */
    private FAQAdapter adapter;

    /**
     * 1-based page number, sent as a string. Refresh and search reset it to 1, load-more
     * increments it, and a failed later page decrements it.
     */
    private int page = 1;

    /**
     * Rows requested per page. A result shorter than this tells the load-more container there is
     * no further page.
     */
    private int pagesize = 15;

    /**
     * 问题.
     */
    private String problem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        // The manager comes from a shared factory. This activity must register with it so that the
        // results of getFAQList reach onSuccessUpdate and onFailed.
        manage = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        // Must follow initview, because refresh uses ptrFrameLayout and moreListViewContainer,
        // which initview looks up.
        refresh();
    }

    /**
     * Installs the pull-to-refresh and load-more handlers, then schedules an automatic refresh,
     * which is what loads the first page.
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top; pulling
                // mid-list scrolls the list instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView,
                        header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // The reset and the request run one second later, inside the posted runnable, not
                // at the moment the pull begins.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Clearing the adapter makes onSuccessUpdate build a new one, rather than
                        // appending page 1 again after the old rows.
                        adapter = null;
                        // problem stays null until the first search, so the first request carries
                        // no query text.
                        manage.getFAQList(problem, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });

        // 更多
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request; if the request fails, onFailed steps it
                        // back.
                        page++;
                        manage.getFAQList(problem, page + "", pagesize + "");
                        // Ends the loading footer right after sending. onSuccessUpdate calls
                        // loadMoreFinish again with a has-more flag worked out from the result
                        // size.
                        moreListViewContainer.loadMoreFinish(false, false);
                    }
                }, 1000);
            }
        });

        // 刷新
        ptrFrameLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Starts a refresh in code 200 ms after setup, which runs onRefreshBegin and
                // fetches page 1 without the user pulling.
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        View headerView = new View(this);
        // An empty header view 20dp tall adds space above the first row; -1 is MATCH_PARENT for
        // the width.
        AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(-1,
                LocalDisplay.dp2px(20));
        headerView.setLayoutParams(headerParams);
        mlistView.addHeaderView(headerView);

        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);

        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);

        // The refresh header stays visible for at least 1000 ms; the resistance of 2.0 makes the
        // header travel less than the finger does.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        bt_search = (Button) findViewById(R.id.bt_search);
        et_search = (EditText) findViewById(R.id.et_search);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);

        img_alter_head.setOnClickListener(this);
        bt_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_search:
                // A search replaces the query used by every later refresh and load-more, and
                // restarts at page 1 with a new adapter, without the one-second delay.
                problem = et_search.getText().toString();
                page = 1;
                adapter = null;
                manage.getFAQList(problem, page + "", pagesize + "");
                break;
            case R.id.img_alter_head:
                finish();
            default:
                break;
        }

    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        // Both indicators are ended for any result type, before the type is checked.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_getfaqlist") && obj != null) {
            ArrayList<FAQBean> list = JSONTools
                    .jsonToList(obj.toString(),
                            new TypeToken<List<FAQBean>>() {
                            }.getType());
            // With pagesize 15, a page of 15 rows leaves load-more on, while a page of 9 rows
            // marks the end, so auto load-more stops.
            moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
            if (adapter == null) {
                adapter = new FAQAdapter(this, list, problem);
                mlistView.setAdapter(adapter);
            } else {
                // Later pages are appended to the rows already shown.
                adapter.addData(list);
            }
        }
    }

    @Override
    public void onFailed(String type, String error) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only pages above 1 are rolled back, so page never drops below 1. Example: load-more
        // moves page from 2 to 3, the request fails, page returns to 2, and the next load-more
        // asks for page 3 again.
        if (type.equals("work_type_getfaqlist") && page > 1) {
            page--;
        }
        ToastUtils.showShort(this,error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared manager, so it is not called back after it is
        // destroyed.
        manage.unRegisteListener(this);
    }
}
