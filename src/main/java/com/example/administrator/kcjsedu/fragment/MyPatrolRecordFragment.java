/*
 * Shows the current user's own patrol records in a pull-to-refresh list that loads more pages as
 * it scrolls, and lets the user delete them. onCreateView wires the views, registers with the
 * WorkManager and calls refresh(), which installs the pull and load-more handlers and starts the
 * first pull. Both handlers request a page through recordList. Results come back through
 * onSuccessUpdate or onFailed and are matched by their type string. A pull resets the page counter
 * to 1 and clears the adapter, so its result builds a fresh list, while later pages are appended
 * to the existing adapter.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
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
import com.example.administrator.kcjsedu.util.LogUtil;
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
 * 我的巡检记录，都是我自己的，只负责删除
 */
public class MyPatrolRecordFragment extends Fragment implements AbstractManager.OnDataListener,DelListener {
    /**
     * Null between the start of a pull and its result; onSuccessUpdate uses this to choose between
     * building a new adapter and appending.
     */
    private PatrolRecordAdapter adapter;
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;

    private WorkManager manage;


    /**
     * page is the last page requested, starting at 1. pagesize is sent with each request and is
     * also the threshold for deciding whether more pages remain.
     */
    private int page=1,pagesize = 20;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_patrolrecord, null);

        mlistView = (ListView) layout.findViewById(R.id.listview);
        // An empty 20dp header view adds spacing above the first row.
        View headview = new View(getActivity());
        headview.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(headview);

        ptrFrameLayout = (PtrFrameLayout) layout.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) layout.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        // Registered here and unregistered in onDestroyView; otherwise the manager would keep
        // delivering results to a fragment whose view is gone.
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);

        refresh();

        return layout;
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the library's default check finds mlistView scrolled
                // to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting the page and dropping the adapter makes the coming result
                        // replace the list instead of appending to it.
                        page = 1;
                        adapter = null;
                        manage.recordList(MyApplication.userBean.getUser_id(),
                                "" + page, "" + pagesize);
                    }
                }, 2000);
            }
        });

        // load more container
        moreListViewContainer.setAutoLoadMore(true);

        moreListViewContainer.useDefaultHeader();

        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request so that it asks for the next page;
                        // onFailed undoes this if the request fails.
                        page++;
                        manage.recordList(MyApplication.userBean.getUser_id(),
                                "" + page, "" + pagesize);
                    }
                }, 1000);
            }
        });

        // Starts the first pull 200 ms after the handlers are installed, which runs onRefreshBegin
        // and fetches page 1.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        ptrFrameLayout.refreshComplete();
        // Ends both loading states for every result, including unrelated ones, so neither
        // indicator stays stuck; a matching list result overrides the load-more state below.
        moreListViewContainer.loadMoreFinish(false, true);
        // The expected type includes the user id, so only list results for the current user are
        // used, and every other result type falls through.
        if (type.equals("work_type_recordlist" + MyApplication.userBean.getUser_id())) {
            if (data != null) {
                ArrayList<PatrolRecordBean> beans = JSONTools.jsonToList(data.toString(), new TypeToken<List<PatrolRecordBean>>() {
                }.getType());
                // More pages are assumed only after a full page. With pagesize 20, 20 rows keep
                // load-more on and 7 rows turn it off.
                moreListViewContainer.loadMoreFinish(false, beans.size() >= pagesize);
                if(adapter == null){
                    adapter = new PatrolRecordAdapter(getActivity(), beans, true,this);
                    mlistView.setAdapter(adapter);
                }else{
                    adapter.addData(beans);
                }
            }
        }else if (type.equals("work_type_deleterecord")) {

            // After a delete, the list is reloaded from page 1 by a pull rather than by removing
            // the row locally.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);

        }
    }

    @Override
    public void onFailed(String type, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Rolls back a failed load-more so the next scroll retries the same page. A failed page 3
        // leaves page at 2, and the next load-more asks for 3 again. Page 1 is never decremented.
        if (type.equals("work_type_recordlist" + MyApplication.userBean.getUser_id()) && page > 1) {
            page--;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDelete(String index) {
        manage.deleteRecord(index);
    }
}
