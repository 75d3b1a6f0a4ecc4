/*
 * Shows a paged list of student leave records for the logged-in user and the chosen class, with
 * pull-to-refresh and automatic load-more. Every request goes through the StudentManager handed
 * out by ManagerFactory, and results arrive later through onSuccessUpdate or onFailed, told apart
 * by tag. The page counter and the adapter are shared state between the request paths and the
 * callbacks. Before a request, setting adapter to null makes the next success build a fresh list,
 * while a non-null adapter has the results appended. The listener is registered in onCreateView
 * and removed in onDestroyView.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.StuLeaveAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.StuLeaveBean;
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

public class StuLeaveFragment extends android.support.v4.app.Fragment implements AbstractManager.OnDataListener{
    private StudentManager manager;
    private StuLeaveAdapter adapter;
    private ListView mlistView;
    private FrameLayout lin_null;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * Sent unchanged with every request, so setClass_id must run before onResume to affect the
     * first load.
     */
    private String class_id = "";
    /**
     * One-based page number that load-more increments and refresh or resume reset; pagesize also
     * decides whether another page is expected.
     */
    private int page = 1;
    private int pagesize = 10;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_myapprove, null);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        mlistView = (ListView) v.findViewById(R.id.listview);
        lin_null = (FrameLayout) v.findViewById(R.id.layout_null_flag);
        ptrFrameLayout = (PtrFrameLayout) v.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) v.findViewById(R.id.cube_views_load);
        // Keeps the refresh header visible for at least 1000 ms and makes pulling take twice the
        // finger travel.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        // Only installs the refresh and load-more handlers; the first request is made by onResume.
        refresh();
        return v;
    }
    private void refresh(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mlistView, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // After a one-second delay, resets to page 1 and drops the adapter, so the
                // response replaces the list instead of being appended to it.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manager.getStuleavelist(MyApplication.userBean.getUser_name(),class_id,page+"",pagesize+"");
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
                        // The page is advanced before the request; onFailed steps it back if the
                        // request fails.
                        page++;
                        manager.getStuleavelist(MyApplication.userBean.getUser_name(),class_id,page+"",pagesize+"");
                    }
                }, 1000);
            }
        });
    }


    public void setClass_id(String class_id){
        this.class_id = class_id;
    }
    @Override
    public void onSuccessUpdate(String tag, Object data) {
        // The manager is shared with other screens, so only this request's tag is handled and null
        // data is ignored.
        if(tag.equals("student_type_getstuleavelist") && data != null){
            ArrayList<StuLeaveBean> list = JSONTools.jsonToList(data.toString(),
                    new TypeToken<List<StuLeaveBean>>(){}.getType());
            // A null adapter means a reset happened, so this page starts a new list; otherwise it
            // is appended to the pages already shown.
            if(adapter == null){
                adapter = new StuLeaveAdapter(getActivity(),list,0);
                mlistView.setAdapter(adapter);
            }else{
                adapter.addData(list);
            }
            if (adapter.getCount() == 0) {
                lin_null.setVisibility(View.VISIBLE);
            } else {
                lin_null.setVisibility(View.GONE);
            }
            ptrFrameLayout.refreshComplete();
            // Reports whether the result is empty and whether more may follow: 10 rows with
            // pagesize 10 keeps load-more active, while 7 rows ends it.
            moreListViewContainer.loadMoreFinish(adapter.getCount() == 0, list.size() >= pagesize);
        }
    }
    @Override
    public void onFailed(String tag, String msg) {
        // Both indicators are stopped for any failed tag, so a spinner never stays stuck.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Rolls back the page that load-more advanced so the next attempt asks for it again: a
        // failure at page 3 leaves page at 2. Page 1 is never decremented.
        if(tag.equals("student_type_getstuleavelist") && page > 1){
            page--;
        }
        ToastUtils.showShort(getActivity(),msg);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page into a new adapter.
        page = 1;
        adapter = null;
        manager.getStuleavelist(MyApplication.userBean.getUser_name(),class_id,page+"",pagesize+"");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the shared manager from calling back into views that no longer exist.
        manager.unRegisteListener(this);
    }
}
