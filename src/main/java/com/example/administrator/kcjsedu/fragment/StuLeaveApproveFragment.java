/*
 * Shows a paged list of already approved leave requests with pull-to-refresh and load-more,
 * fetched through the shared student manager. Every request calls getstuApprovedlist with the
 * logged-in user's name from MyApplication.userBean, class_id, page and page size. A reset sets
 * page to 1 and adapter to null so that the reply replaces the list, while load-more increments
 * page to append. On success the indicators close only for the "student_type_getstuapprovedlist"
 * action. Every failure closes them, shows a toast, and rolls page back for that action.
 * onCreateView must run first to obtain the manager and register.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import java.util.List;

/**
 * 学生请假审批已审
 */

public class StuLeaveApproveFragment extends Fragment implements AbstractManager.OnDataListener {


    private ListView mlistView;
    private StuLeaveAdapter adapter;
    /**
     * This is the 1-based page of the latest request, sent as text. A failed request for it
     * decrements it.
     */
    private int page = 1;
    /**
     * This is also the threshold for more data: replies shorter than 10 rows end paging.
     */
    private int pagesize = 10;
    /**
     * This is set through setClass_id and sent with every request. It must be set before onResume
     * to affect the first load.
     */
    private String class_id = "";
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;//加载更多容器
    private StudentManager manager;
    private FrameLayout lin_null; //空数据页面

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_myapprove, null);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        mlistView = (ListView) inflate.findViewById(R.id.listview);
        lin_null = (FrameLayout) inflate.findViewById(R.id.layout_null_flag);
        ptrFrameLayout = (PtrFrameLayout) inflate.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) inflate.findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);//加载时间
        ptrFrameLayout.setResistance(2);//阻力

        // This only installs the handlers. The first request comes from onResume.
        refresh();
        return inflate;
    }

    /**
     * 下拉刷新和加载更多
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull refreshes only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting inside the 1000 ms delayed runnable keeps the current rows
                        // visible until the request is sent.
                        page = 1;
                        adapter = null;
                        manager.getstuApprovedlist(MyApplication.userBean.getUser_name(),class_id,page+"", pagesize+"");
                    }
                }, 1000);
            }
        });
        //加载更多
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, after page 1 fills 10 rows, reaching the end requests page
                        // 2.
                        page++;
                        manager.getstuApprovedlist(MyApplication.userBean.getUser_name(),class_id,page+"", pagesize+"");
                    }
                }, 1000);
            }
        });
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    @Override
    public void onSuccessUpdate(String _actionID, Object _obj) {
        // Replies for other actions do not close either indicator here. A null reply closes only
        // the refresh indicator.
        if (_actionID.equals("student_type_getstuapprovedlist")) {
            ptrFrameLayout.refreshComplete();
            if (_obj != null) {
                List<StuLeaveBean> list = null;
                list = JSONTools.jsonToList(_obj.toString(), new TypeToken<List<StuLeaveBean>>() {
                }.getType());
                // A null adapter after a reset starts a new list, and otherwise the page is
                // appended.
                if (adapter == null) {
                    adapter = new StuLeaveAdapter(getActivity(), list,1);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
                // The placeholder appears only when the combined list has no rows.
                if(adapter.getCount()==0){
                    lin_null.setVisibility(View.VISIBLE);
                }else {
                    lin_null.setVisibility(View.GONE);
                }
                // This runs after the adapter is updated, so the empty flag reflects every loaded
                // row. For example, a first page with 0 rows gives (true, false), and a second
                // page with 4 rows gives (false, false).
                moreListViewContainer.loadMoreFinish(adapter.getCount() == 0, list.size() >= pagesize);
            }
        }
    }

    @Override
    public void onFailed(String _actionID, String _err) {
        // Only a failed page above 1 for this action is rolled back, so a retry asks for the same
        // page.
        if (_actionID.equals("student_type_getstuapprovedlist") && page > 1) {
            page--;
        }
        ptrFrameLayout.refreshComplete();
        // Closes both indicators for every failure, even from other actions, and keeps load-more
        // enabled so that a retry is possible.
        moreListViewContainer.loadMoreFinish(false, true);
        ToastUtils.showShort(getActivity(), _err);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 and discards appended pages.
        page = 1;
        adapter = null;
        manager.getstuApprovedlist(MyApplication.userBean.getUser_name(),class_id,page+"", pagesize+"");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(StuLeaveApproveFragment.this);
    }
}
