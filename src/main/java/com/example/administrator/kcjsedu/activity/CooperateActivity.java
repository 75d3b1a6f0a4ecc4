/*
 * Lists recruiting schools page by page for the logged-in user, with pull-to-refresh, automatic
 * load-more and a keyword search. Refresh resets page to 1 and drops the adapter, so the next
 * success builds a new one. Load-more increments page, so the next success is appended through
 * addData. Both paths call getRecruitSchool after a 1 s delay and end in onSuccessUpdate or
 * onFailed, which stop the refresh and load-more indicators. The search button only stores the
 * keyword and triggers a refresh.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.SchoolAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.SchoolBean;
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

public class CooperateActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {

    private ListView mlistView;

    private ImageView img_alter_head;
    private EditText et_search;
    private Button bt_search;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private String key;
    private SchoolAdapter adapter;
    /**
     * 1-based page number sent with every request; onFailed rolls back a failed load-more so the
     * same page is requested again.
     */
    private int page = 1;
    /**
     * Rows per page; a response with fewer rows than this is taken as the last page.
     */
    private int pagesize = 10;
    private WorkManager manage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperate);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        refresh();
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        bt_search = (Button) findViewById(R.id.bt_search);
        et_search = (EditText) findViewById(R.id.et_search);
        View view = new View(this);
        // An empty 20dp header view that leaves a gap above the first row.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);

        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // The refresh header stays visible for at least 1000 ms. A resistance of 2.0 makes the
        // header move half as far as the finger.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
        bt_search.setOnClickListener(this);
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page and nulling the adapter makes onSuccessUpdate create a
                        // new adapter instead of appending to the old rows.
                        page = 1;
                        adapter = null;
                        manage.getRecruitSchool(MyApplication.userBean.getUser_name(), key, page + "", pagesize + "");
                    }
                }, 1000);
            }

        });

        // Load-more fires on its own when the list reaches its end, without a tap on the footer.
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request; onFailed decrements it again if the call
                        // fails.
                        page++;
                        manage.getRecruitSchool(MyApplication.userBean.getUser_name(), key, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
        // Starts the first refresh 200 ms after the handlers are set. autoRefresh(false) runs
        // onRefreshBegin, which issues the page-1 request.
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
            case R.id.bt_search:
                // An empty field gives an empty keyword, and the refresh then reloads page 1 with
                // it.
                key = et_search.getText().toString();
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.autoRefresh(false);
                    }
                }, 200);
                break;
            case R.id.img_alter_head:
                finish();
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Both indicators stop for any response type, before the type is checked.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_getrecruitschool")) {
            if (data != null) {
                ArrayList<SchoolBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<SchoolBean>>() {
                }.getType());
                // hasMore is true only for a full page. With pagesize 10, a response of 10 rows
                // keeps load-more on, and one of 7 rows turns it off.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                if (adapter == null) {
                    adapter = new SchoolAdapter(this, list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only a failed load-more rolls back, so page 1 is never decremented. For example, if page
        // 3 fails, page returns to 2 and the next load-more asks for 3 again.
        if (type.equals("work_type_getrecruitschool") && page > 1) {
            page--;
        }
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
