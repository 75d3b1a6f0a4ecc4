/*
 * Shows a paged statistics list for the date in the "teamen_date" extra, with pull-to-refresh and
 * load-more. refresh() wires both gestures: a pull resets page to 1 and drops the adapter, and
 * load-more raises page. Both then call listClazzStatisticsDate after a one-second delay. onResume
 * starts an automatic refresh, so page 1 is fetched on every return. onSuccessUpdate either builds
 * or extends the adapter and decides whether more pages remain, while onFailed stops both
 * indicators and rolls back a failed load-more.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.PlanoClassCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.PlanoClassCountBean;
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
 * 每日点名统计
 */
public class PlanoClassCheckCountActivity extends Activity implements AbstractManager.OnDataListener{

    private WorkManager manage;
    private ListView mlistView;
    private PlanoClassCountAdapter adapter;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private String teamen_date;
    /**
     * page is 1-based shared state. It is reset by refresh, raised by load-more and lowered again
     * on a failed load.
     */
    private int page=1;
    /**
     * Sent as the page size, and also the threshold that decides whether another page may exist.
     */
    private int pagesize=1000;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planoclasscheckcount);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        teamen_date=getIntent().getStringExtra("teamen_date");
        if(StrUtil.isEmpty(teamen_date)){
            finish();return;
        }
        mlistView= (ListView) findViewById(R.id.listview);
        tv_title= (TextView) findViewById(R.id.tv_title);
        View view=new View(this);
        mlistView.addHeaderView(view);
        ptrFrameLayout= (PtrFrameLayout)this.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer= (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // The refresh header stays visible for at least 1000 ms, and pulling needs twice the
        // finger distance per pixel of movement.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        refresh();
    }
    public void back(View view){
        finish();
    }
    private void refresh(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Checks the list view itself instead of the content view passed in, so a pull
                // starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout,mlistView,view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout layout) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the adapter makes the next successful reply create a new
                        // adapter instead of appending to the old rows.
                        page=1;adapter=null;
                        manage.listClazzStatisticsDate(teamen_date,page+"",pagesize+"");
                    }
                },1000);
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
                        // The page is advanced before the request is sent, and onFailed steps it
                        // back if the request fails.
                        page+=1;
                        manage.listClazzStatisticsDate(teamen_date,page+"",pagesize+"");
                    }
                },1000);
            }
        });
    }
    @Override
    public void onSuccessUpdate(String type, Object obj) {
        // Both indicators are stopped for any reply type. The first loadMoreFinish marks more data
        // as available, and the call below overrides it once a list is parsed.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);
        if(type.equals("work_type_listclazzstatisticsdate")){
            if(obj!=null){
                ArrayList<PlanoClassCountBean> beans= JSONTools.jsonToList(obj.toString(), new TypeToken<List<PlanoClassCountBean>>() { }.getType());
                // More pages are assumed only when a full page arrives. For example, 1000 rows
                // gives true, while 999 rows gives false and stops auto-loading.
                moreListViewContainer.loadMoreFinish(false,beans.size()>=pagesize);
                // The adapter is null on the first load and after each refresh, so a new one is
                // made; otherwise rows are added to the existing one.
                if(adapter==null){
                    adapter=new PlanoClassCountAdapter(this,beans);
                    mlistView.setAdapter(adapter);
                }else
                    adapter.addData(beans);
            }
        }
    }

    @Override
    public void onFailed(String type, String errMsg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);
        // The page>1 guard keeps page at least 1. If loading page 3 fails, page drops back to 2,
        // so the next load-more asks for page 3 again.
        if(type.equals("work_type_listclazzstatisticsdate")&&page>1){
            page--;
        }
        if(type.equals("work_type_getannounlist")){
            ToastUtils.showShort(this,errMsg);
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
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posting the call 200 ms later starts the same path as a manual pull, so each
                // resume reloads page 1 through onRefreshBegin.
                ptrFrameLayout.autoRefresh(false);
            }
        },200);
    }

}
