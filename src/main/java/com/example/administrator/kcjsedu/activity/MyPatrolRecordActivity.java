/*
 * Lists the logged-in user's patrol records 20 at a time, with pull-to-refresh and automatic
 * load-more, through the shared work manager. A refresh resets the page to 1 and clears the
 * adapter, and load-more increments the page and appends rows. Replies come back through
 * onSuccessUpdate or onFailed with a type string. The list reply type includes the user id. A
 * delete from the adapter is sent straight to the manager, and its success reloads the list.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.PatrolRecordAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.PatrolRecordBean;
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
import java.util.Calendar;
import java.util.List;

public class MyPatrolRecordActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener
,DelListener{
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private ListView mlistView;
    private PatrolRecordAdapter adapter;
    /**
     * Pagesize is also the threshold for reporting that another page may exist.
     */
    private int page=1,pagesize=20;
    private ImageView img_search;
    private WorkManager manage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherpatrolrecord);
        // The listener is registered here and removed in onDestroy.
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);

        mlistView = (ListView) findViewById(R.id.listview);
        View view = new View(this);
        // The header is added before any adapter is set, which older ListView versions require.
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer)findViewById(R.id.cube_views_load);
        img_search = (ImageView) findViewById(R.id.img_search);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        img_search.setOnClickListener(this);
        Calendar.getInstance();
        refresh();
    }

    //关闭
    public void back(View view) {
        finish();
    }

    /**
     * 刷新，加载更多
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request is delayed 1000 ms, matching setLoadingMinTime(1000).
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Clearing the adapter makes the next reply build a fresh adapter, so page
                        // 1 replaces the old rows.
                        adapter = null;
                        manage.recordList(MyApplication.userBean.getUser_id(),page+"",pagesize+"");
                    }
                }, 1000);
            }
        });

        // here is the customs setting for container
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request, and onFailed steps it back on
                        // failure.
                        page++;
                        manage.recordList(MyApplication.userBean.getUser_id(),page+"",pagesize+"");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object result) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // The user id is part of the reply type, so only replies for this user's list are handled
        // here.
        if(type.equals("work_type_recordlist"+MyApplication.userBean.getUser_id())){
            if(result!=null){
                ArrayList<PatrolRecordBean> list = JSONTools.jsonToList(result.toString(), new TypeToken<List<PatrolRecordBean>>
                        () {}.getType());
                // The list is marked empty only when page 1 returns nothing (the adapter is null
                // and the list is empty). More pages are reported only after a full page. For
                // example, 0 rows on refresh gives empty with no more, and 20 rows gives more may
                // follow.
                moreListViewContainer.loadMoreFinish(adapter == null && list.isEmpty(), list.size() >= pagesize);
                if(adapter==null){
                    adapter = new PatrolRecordAdapter(this,list,true,this);
                    mlistView.setAdapter(adapter);
                }else{
                    adapter.addData(list);
                }
            }
        }else if(type.equals("work_type_deleterecord")){
            // After a successful delete, the list is reloaded from page 1 after 200 ms.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // A failed load-more gives its page back, so the same page is asked for next time. Page 1
        // is never decremented.
        if(type.equals("work_type_recordlist"+MyApplication.userBean.getUser_id()) && page>1){
            page--;
        }
        if(type.equals("work_type_recordlist")){
            ToastUtils.showShort(this,message);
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
        // This also runs on first display, so the initial load comes from here. It also reloads
        // after returning from AddPatrolRecordActivity.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_head:
                startActivity(new Intent(MyPatrolRecordActivity.this, AddPatrolRecordActivity.class));
                break;
            // The search icon opens the add-record screen. The new record shows up through the
            // onResume refresh.
            case R.id.img_search:
                startActivity(new Intent(MyPatrolRecordActivity.this, AddPatrolRecordActivity.class));
                break;
        }
    }

    @Override
    public void onDelete(String id) {
        // No confirmation is asked here, and the id goes straight to the manager.
        manage.deleteRecord(id);
    }
}
