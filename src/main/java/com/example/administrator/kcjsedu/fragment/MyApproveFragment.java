/*
 * Lists leave requests that still wait for the current teacher's approval, loaded page by page
 * through WorkManager.myStayApproveLeave. Pull-to-refresh restarts at page 1, and scrolling to the
 * bottom loads the next page. Both paths share the page counter and the adapter field. A null
 * adapter tells onSuccessUpdate to build a fresh list, and a non-null adapter tells it to append.
 * onResume makes the first request, and the manager listener stays registered until onDestroyView.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.LeaveApproveAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.LeaveInfoBean;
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

public class MyApproveFragment extends Fragment implements AbstractManager.OnDataListener {
    private ListView mlistView;
    private WorkManager manager;
    private LeaveApproveAdapter adapter;
    private LoadMoreListViewContainer moreListViewContainer;
    private PtrFrameLayout ptrFrameLayout;
    private FrameLayout lin_null;
    /**
     * Current 1-based page. It is set back to 1 on refresh and resume, raised by load-more, and
     * lowered after a failed load-more.
     */
    private int page = 1;   //第几页
    private int pagesize = 10;  //每页多少

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myapprove, null);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Because the fragment hears every result the manager reports, the callbacks below filter
        // on the type string.
        manager.registeListener(this);
        mlistView = (ListView) view.findViewById(R.id.listview);

        lin_null = (FrameLayout) view.findViewById(R.id.layout_null_flag);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load);
        // Together with the 1000 ms delay before each request, this keeps the refresh header
        // visible for at least a second; a resistance of 2 halves the pull distance.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);

        refresh();
        return view;
    }

    /**
     * 下拉刷新、上拉加载
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only while the list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Dropping the adapter here makes the page-1 response replace the current
                        // rows instead of being added after them.
                        page = 1;
                        adapter = null;
                        manager.myStayApproveLeave(MyApplication.userBean.getTeacher_id(), page + "", pagesize + "");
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
                        // Raised before the request is sent. onFailed undoes it, so a failed page
                        // 2 leaves page at 1 and the next attempt asks for 2 again.
                        page++;
                        manager.myStayApproveLeave(MyApplication.userBean.getTeacher_id(), page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if (type.equals("work_type_getmyapprove")) {
            // The refresh indicator ends on any matching response, including one with no body.
            ptrFrameLayout.refreshComplete();
            if (obj != null) {
                ArrayList<LeaveInfoBean> leaveinfo = JSONTools.jsonToList(obj.toString(), new TypeToken<List<LeaveInfoBean>>() {
                }.getType());
                // A new adapter is created after refresh or resume; otherwise the page's rows are
                // appended.
                if (adapter == null) {
                    adapter = new LeaveApproveAdapter(getActivity(), leaveinfo);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(leaveinfo);
                }
                // The placeholder is shown only when the combined list has no rows at all.
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                } else {
                    lin_null.setVisibility(View.GONE);
                }
                // A null parse result counts as "no more pages". Otherwise a full page of 10 keeps
                // load-more active, and a short page such as 4 rows ends it.
                moreListViewContainer.loadMoreFinish(adapter.getCount() == 0, leaveinfo != null && leaveinfo.size() >= pagesize);
            }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        Log.i("fail", "------" + type + "------------" + msg);
        // Every failure shows its message, but only failures of this list request touch the
        // indicators or the page counter.
        ToastUtils.showShort(getActivity(), msg);
        if (type.equals("work_type_getmyapprove")) {
            ptrFrameLayout.refreshComplete();
            // Page 1 is never lowered; a higher page can only come from load-more, so its
            // increment is reverted.
            if (page > 1) {
                page--;
            }
            // Load-more stays enabled after a failure so scrolling down tries again.
            moreListViewContainer.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen always reloads the first page from scratch.
        page = 1;
        adapter = null;
        manager.myStayApproveLeave(MyApplication.userBean.getTeacher_id(), page + "", pagesize + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(this);
    }
}
