/*
 * Shows a class's dynamics as a paged list with pull-to-refresh and automatic load-more, fetching
 * pages of pagesize items through WorkManager. refresh wires both gestures and starts an automatic
 * refresh. Each gesture waits one second, sets page and calls getclazzDynamicList. onSuccessUpdate
 * then builds a new adapter if a refresh cleared it, or appends to the existing one, and onFailed
 * rolls page back so a failed load-more can be retried.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.DiscDyListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.DiscDyListBean;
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

/**
 * 班级动态列表
 */
public class ClassDyListActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener {

    private WorkManager manage;
    private String clazzId;
    private ListView mlistView;
    private ImageView img_alter_head;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * Page number sent to the server, starting at 1. It is reset to 1 by refresh and increased by
     * load-more.
     */
    private int page=1;
    /**
     * Also part of the response type key, so only answers for this page size are accepted: with 10
     * the key is work_type_getclazzdynamiclist10.
     */
    private int pagesize=10;
    private DiscDyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_dy_list);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        // Only a missing extra closes the activity; an empty string is still used as the class id.
        if (clazzId==null){
            finish();
            return;
        }
        initview();
        refresh();

    }
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----" + "onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Clearing the adapter makes the next successful answer build a new
                        // adapter instead of appending, which replaces the old rows.
                        ClassDyListActivity.this.page=1;
                        ClassDyListActivity.this.adapter=null;
                        manage.getclazzDynamicList(clazzId,page+"",pagesize+"");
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
                        ClassDyListActivity.this.page++;
                        manage.getclazzDynamicList(clazzId, page + "", pagesize + "");
                        // Ends the load-more state right after the request is sent;
                        // onSuccessUpdate later sets the real has-more value.
                        moreListViewContainer.loadMoreFinish(false ,false);

                    }
                }, 1000);
            }
        });
        // Starts the first load automatically 200 ms after the handlers are set, going through
        // onRefreshBegin just like a user pull.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    private void initview(){
        mlistView = (ListView) this.findViewById(R.id.listview);
        View emptyView = new View(this);
        // A 20 dp blank header keeps a gap above the first row.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        emptyView.setLayoutParams(params);
        mlistView.addHeaderView(emptyView);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // The refresh header stays visible for at least 1000 ms, and a resistance of 2.0 makes the
        // pull move more slowly than the finger.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        img_alter_head = (ImageView) this.findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {

        // Both indicators are stopped for every result type, before the type is checked.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);

        if (type.equals("work_type_getclazzdynamiclist"+pagesize)){
            if (data !=null){
                ArrayList<DiscDyListBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<DiscDyListBean>>() {
                }.getType());
                // A full page means more may follow: 10 items with pagesize 10 keeps load-more on,
                // while 7 items turns it off.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                if (this.adapter==null){
                    this.adapter= new DiscDyListAdapter(this, list);
                    this.mlistView.setAdapter(this.adapter);
                }else {
                    this.adapter.addData(list);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Undoes the increment from load-more so the same page is requested next time; page 1 is
        // never reduced.
        if (type.equals("work_type_getclazzdynamiclist"+pagesize) && page > 1){
            page--;
        }
        ToastUtils.showShort(this,message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }


}
