/*
 * Shows a paged list of class records fetched through the shared student manager, with
 * pull-to-refresh and automatic load-more on the list. Both gestures only schedule a delayed
 * query. Results come back asynchronously through onSuccessUpdate, which either builds a new
 * adapter or appends to the existing one, so the adapter field also works as the start-over flag.
 * Both paths share the page counter, and the listener is registered in onCreate and removed in
 * onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.AllClassJobAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.AllclassJobBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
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

public class AllClassesJobActivity extends Activity implements AbstractManager.OnDataListener {
    private ImageView img_alter_head;
    private StudentManager manage;
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * Page number sent with every query. Refresh resets it to 1 and each load-more adds one first,
     * so after two load-mores the request is page "3" with size "10".
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Null means the next successful response replaces the list instead of appending to it.
     */
    private AllClassJobAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allclassjob);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        initview();
        // This only installs the gesture handlers; the first fetch is triggered from onResume
        // while the adapter is still null.
        refresh();
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (in.srain.cube.views.loadmore.LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);
        // The refresh indicator stays up for at least 1000 ms even if the response is faster, and
        // a resistance of 2.0 makes the header move less than the pull.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With an empty header row, list position 0 is this view, so position-based lookups on the
        // list must subtract one.
        mlistView.addHeaderView(new View(this));
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting the page and dropping the adapter together make the response
                        // handler rebuild the list from the first page; the old rows stay on
                        // screen until that response arrives.
                        page = 1;
                        adapter = null;
                        manage.queryAllClazzStatic(page + "", pagesize + "");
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
                        // Advanced before the request is sent, so the query carries the next page.
                        ++page;
                        moreListViewContainer.loadMoreFinish(true, true);
                        manage.queryAllClazzStatic(page + "", pagesize + "");
                    }
                }, 1000);

            }
        });
    }


    @Override
    public void onSuccessUpdate(String type, Object param) {
        // Only this response type is handled; any other type reaching this listener is ignored.
        if (type.equals("work_type_queryallclazzstatic")) {
            // Both indicators are stopped before the null check, so they end even when the payload
            // is null.
            ptrFrameLayout.refreshComplete();
            moreListViewContainer.loadMoreFinish(false, true);
            if (param != null) {
                ArrayList<AllclassJobBean> data = JSONTools.jsonToList(param.toString(), new TypeToken<List<AllclassJobBean>>() {
                }.getType());
                // The adapter is null on first load and after a refresh, so the parsed page
                // replaces the list; otherwise it is a load-more page and is appended.
                if (adapter == null) {
                    adapter = new AllClassJobAdapter(this, data);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(data);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String param) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        ToastUtils.showShort(this, param);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh is triggered only while no data has been shown, so returning with pages loaded
        // keeps them. autoRefresh runs the same handler as a pull, including its 2 s delay.
        if (adapter == null) {
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }
    }
}
