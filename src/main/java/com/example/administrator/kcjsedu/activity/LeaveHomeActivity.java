/*
 * Shows the signed-in teacher's leave records in a list with pull-to-refresh and automatic
 * load-more paging. Every fetch goes through the shared WorkManager with the teacher id, the
 * current page and a page size of 10. Results come back later to onSuccessUpdate or onFailed,
 * which this activity receives after registering in onCreate; it unregisters in onDestroy. The
 * page counter and the adapter are shared state: setting page to 1 and the adapter to null makes
 * the next result replace the list, while a non-null adapter makes it append. The first load
 * happens in onResume, so the list is also rebuilt each time the user comes back to this screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.BasePopupWindow;
import com.example.administrator.kcjsedu.adapter.LeaveHomeAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.LeaveInfoBean;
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
 * 请假页面
 */
public class LeaveHomeActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {

    private ListView mlistView;
    private LeaveHomeAdapter adapter;
    private PopupWindow popupWindow;
    private ImageView img_alter_head,img_search;
    private WorkManager manage;
    /**
     * Page number sent with each request, starting at 1. It is reset to 1 on refresh and resume,
     * raised by load-more and lowered again by onFailed.
     */
    private int page=1;
    /**
     * Page size. A result with at least this many rows is taken to mean another page may exist.
     */
    private int pagesize=10;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * Placeholder shown when the adapter holds no rows.
     */
    private FrameLayout lin_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leavehome);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registering makes this activity receive the manager's results; onDestroy removes it.
        manage.registeListener(this);
        initview();
        // Only wires up the pull and load-more handlers; the first fetch is done in onResume.
        refresh();
    }
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull-down only when the list is scrolled to its top, so drags elsewhere
                // still scroll the list.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test","-----onRefreshBegin-----");
                // The request is delayed by one second, matching the one-second minimum loading
                // time set in initview.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting the page and clearing the adapter makes onSuccessUpdate build
                        // a fresh adapter instead of appending to the old rows.
                        page=1;
                        adapter=null;
                        manage.getLeaveList(MyApplication.userBean.getTeacher_id(),page+"",pagesize+"");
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
                        // Moves to the next page before requesting it; onFailed steps it back if
                        // the request fails.
                        page++;
                        manage.getLeaveList(MyApplication.userBean.getTeacher_id(),page+"",pagesize+"");
                        // Marks loading as finished right after sending the request;
                        // onSuccessUpdate later sets whether more pages remain.
                        moreListViewContainer.loadMoreFinish(false, false);
                    }
                },1000);
            }
        });
    }



    private void initview() {
        mlistView= (ListView) findViewById(R.id.listview);
        lin_null= (FrameLayout) findViewById(R.id.layout_null_flag);
        //添加listview头部跟脚部或其他景观
        View headerView=new View(LeaveHomeActivity.this);
        // A blank 20 dp view is added as a list header so the first row is not flush with the top.
        ListView.LayoutParams layoutParams=new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,LocalDisplay.dp2px(20));
        headerView.setLayoutParams(layoutParams);
        mlistView.addHeaderView(headerView);
        ptrFrameLayout = (PtrFrameLayout)  findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer)  findViewById(R.id.cube_views_load);
        // Keeps the refresh header visible for at least one second and sets the drag resistance to
        // 2.0.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        img_search= (ImageView) findViewById(R.id.img_search);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
        img_search.setOnClickListener(this);
    }

    private void initpopwindows() {
        if(popupWindow==null){
            popupWindow=new BasePopupWindow(this,R.layout.popview_leave_home_item,new int[]{R.id.button2}) {
                @Override
                protected void initViewEvent() {
                    this.getView(mIds[0]).setOnClickListener(LeaveHomeActivity.this);
                }

                @Override
                protected void initPopupWindow() {
                    super.initPopupWindow();
                    setWidth(200);
                    setHeight(65);
                }
            };
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_search:
                // The search icon opens LeaveActivity; coming back reloads the list through
                // onResume.
                Intent intent=new Intent(LeaveHomeActivity.this,LeaveActivity.class);
                startActivity(intent);
                break;
            case R.id.button2:
                popupWindow.dismiss();
                Intent intent2=new Intent(LeaveHomeActivity.this,LeaveActivity.class);
                startActivity(intent2);
                break;
            case R.id.img_alter_head:
                finish();
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String actionName, Object object) {
        // Both loading indicators are stopped on any reply, including replies for other actions,
        // so neither spinner is left running.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if(actionName.equals("work_type_leavelist")){
            if(object!=null){
                ArrayList<LeaveInfoBean> list= JSONTools.jsonToList(object.toString(),new TypeToken<List<LeaveInfoBean>>(){}.getType());
                // More pages are assumed only when a full page came back. With 10 rows auto
                // load-more stays on; with 7 rows it is turned off.
                moreListViewContainer.loadMoreFinish(false, list.size()>=pagesize);
                // A null adapter, set by a refresh or by onResume, means this is page 1, so the
                // list is replaced; otherwise the new rows are appended.
                if(adapter==null){
                    adapter=new LeaveHomeAdapter(this,list);
                    mlistView.setAdapter(adapter);
                }else{
                    adapter.addData(list);
                }
                // Shows the empty placeholder only when the combined list has no rows.
                if(adapter!=null&&adapter.getCount()==0){
                    lin_null.setVisibility(View.VISIBLE);
                }else{
                    lin_null.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailed(String actionName, String failinfo) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Rolls back a failed load-more so the same page is requested next time. If page 3 fails,
        // page goes back to 2 and the next load-more asks for 3 again. Page 1 is never lowered.
        if(actionName.equals("work_type_leavelist")&&page>1){
            page--;
        }
        ToastUtils.showShort(this,failinfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return from another screen, so the list is always
        // refetched from page 1.
        page=1;
        adapter=null;
        manage.getLeaveList(MyApplication.userBean.getTeacher_id(),page+"",pagesize+"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
