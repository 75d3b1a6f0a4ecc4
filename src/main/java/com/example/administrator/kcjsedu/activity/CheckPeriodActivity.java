/*
 * Lists class ranking entries for one period, paged through the shared work manager with
 * pull-to-refresh and automatic load-more. Both the refresh handler and the load-more handler call
 * getMyClassRankingList with the period name, page number and page size. The reply arrives
 * asynchronously in onSuccessUpdate. A null adapter tells that method to build a new list, and
 * otherwise it appends the reply to the rows already shown.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.CheckPeriodAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassPeriodBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class CheckPeriodActivity extends Activity implements AbstractManager.OnDataListener{
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private CheckPeriodAdapter adapter;
    private WorkManager manage;
    /**
     * The page size here is 100, so a period with fewer than 100 entries fits in one page, and
     * load-more is switched off after the first reply.
     */
    private int page = 1,rows = 100;
    private String periodName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkperiod);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // The listener is removed again in onDestroy. periodName is read without any check and is
        // forwarded unchanged to every request.
        manage.registeListener(this);
        periodName = getIntent().getStringExtra("periodName");
        initview();
        refresh();
    }
    public void back(View v){
        finish();
    }
    private void refresh(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull is turned into a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mlistView, view1);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                LogUtil.i("test","-----onRefreshBegin-----");
                // The first-page request is sent 2000 ms after the pull. Resetting adapter makes
                // its reply rebuild the list instead of appending.
                CheckPeriodActivity.this.ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manage.getMyClassRankingList(periodName,page+"",rows+"");
                    }
                }, 2000);
            }
        });
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // 开始加载更多
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is incremented before the request, and onFailed reverses the
                        // increment if the request fails.
                        page++;
                        moreListViewContainer.loadMoreFinish(true,true);
                        manage.getMyClassRankingList(periodName,page+"",rows+"");
                    }
                }, 1000);
            }
        });
    }
    private void initview(){
        mlistView = (ListView)findViewById(R.id.listview);
        ptrFrameLayout = (PtrFrameLayout)findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer)findViewById(R.id.cube_views_load_more_default_footer_text_view);
        // The refresh header is shown for at least 1000 ms, and a resistance of 2 damps the pull
        // distance.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
    }
    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if (type.equals("work_type_getmyclassrankinglist")) {
            ptrFrameLayout.refreshComplete();

            ArrayList<ClassPeriodBean> list = (ArrayList)JSONTools.jsonToList(obj.toString(), new TypeToken<java.util.List<ClassPeriodBean>>() {
            }.getType());
            // Load-more stays enabled only after a full page. A reply of 100 entries means another
            // page may exist, while 60 entries means the list has ended.
            moreListViewContainer.loadMoreFinish(false, list.size() >= rows);
            // A null adapter marks a first-page reply, which gets a fresh adapter; later pages are
            // appended to the existing one.
            if(adapter == null){
                adapter = new CheckPeriodAdapter(this,list);
                mlistView.setAdapter(adapter);
            }else{
                adapter.addData(list);
            }
        }
    }
    @Override
    public void onFailed(String type, String message) {
        // Both loading indicators are cleared for any failure, and hasMore stays true so the user
        // can retry.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only a failed ranking request above page 1 moves page back. For example, if page 2
        // fails, page returns to 1 and the next load-more requests 2 again.
        if(type.equals("work_type_getmyclassrankinglist") && page > 1){
            page--;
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
        // The list is auto-refreshed only while no adapter exists. autoRefresh goes through
        // onRefreshBegin, so the actual request follows its 2000 ms delay.
        if(adapter == null){
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }
    }
}
