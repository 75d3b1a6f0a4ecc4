/*
 * Shows the tasks the logged-in user has assigned, filtered by taskStatus, in a paged list with
 * pull-to-refresh and automatic load-more, and lets rows change a task's status or refuse it.
 * Loading is driven by programmatic pulls: refresh and onResume each post autoRefresh 200 ms
 * later, which runs onRefreshBegin, which after 2000 ms resets to page 1 and requests the list.
 * The adapter calls back through TaskChangeListener with a row index; the fragment stores it in
 * change_index and, when the matching reply returns, removes that row. A list reply whose action
 * suffix differs from this taskStatus is ignored.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.NewTaskAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.TaskManager;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.MyTaskBean;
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
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;
import java.util.List;

public class AssignTaskFragment extends Fragment implements AbstractManager.OnDataListener, TaskChangeListener {

    private ListView mlistView;
    private NewTaskAdapter adapter;
    private TaskManager manage;
    private FrameLayout layout_null_flag;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * Appended to the list action name; set it with setTaskStatus before the first request is
     * sent.
     */
    private String taskStatus = "0";
    private int page = 1;
    private int pagesize = 10;
    /**
     * Holds only the latest row index; each status-change or refuse reply removes the row at
     * whatever index it holds when the reply arrives.
     */
    private int change_index;

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newtask, null);
        mlistView = (ListView) view.findViewById(R.id.listview);
        View header = new View(getActivity());
        // A 20 dp blank header gives space above the first row.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, LocalDisplay.dp2px(20));
        header.setLayoutParams(lp);
        mlistView.addHeaderView(header);
        layout_null_flag = (FrameLayout) view.findViewById(R.id.layout_null_flag);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer)view.findViewById (R.id.cube_views_load_more_default_footer_text_view);//初始化加载容器
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        // Listener registered on the task manager so list, status and refuse replies arrive here.
        manage = (TaskManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_TASK);
        manage.registeListener(this);
        refresh();
        return view;
    }

    private void refresh() {
        final StoreHouseHeader storeHouseHeader = new StoreHouseHeader(getActivity());
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //下拉刷新
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // After 2000 ms page and adapter are cleared inside the runnable, then page 1 is
                // requested.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        // The user name comes from MyApplication.userBean, which must be set
                        // before any request; page and size go as ints.
                        manage.getMyAssignTaskList(MyApplication.userBean.getUser_name(), taskStatus, page, pagesize);
                    }
                }, 2000);
            }
        });

        moreListViewContainer.setAutoLoadMore(true);//设置到达底部自动加载更多
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before asking, so after page 1 this asks for page 2 with size 10.
                        page++;
                        manage.getMyAssignTaskList(MyApplication.userBean.getUser_name(), taskStatus, page, pagesize);
                    }
                }, 1000);

            }


        });

        // A programmatic pull 200 ms after setup, taking the same onRefreshBegin path as a finger
        // pull.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onSuccessUpdate(String action, Object obj) {
        // Indicators stop for every reply before the action is checked.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (action.equals("task_type_myassignlist" + taskStatus)) {//我分配的任务列表
            Log.i("tasklog","----------------------"+taskStatus);
            if (obj != null) {
                ArrayList<MyTaskBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<MyTaskBean>>() {
                }.getType());
                // With size 10, ten rows keep load-more on; seven turn it off.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // The adapter starts empty and every page, first or later, is added through
                // addItems.
                if (adapter == null) {
                    adapter = new NewTaskAdapter(getActivity(), this,2);
                    mlistView.setAdapter(adapter);
                }
                adapter.addItems(list);
                // The empty marker depends on the total count, so an empty later page leaves
                // earlier rows shown.
                if (adapter.getCount() == 0) {
                    layout_null_flag.setVisibility(View.VISIBLE);
                } else {
                    layout_null_flag.setVisibility(View.GONE);
                }
            }
        } else if (action.equals("task_type_changestatue")) {//任务状态修改
            // The null check covers a reply arriving after a refresh has cleared the adapter.
            if (adapter != null) {
                adapter.removeItem(change_index);
            }
        } else if (action.equals("task_type_refuse")) {
            if (adapter != null) {
                adapter.removeItem(change_index);
            }
        }
    }

    @Override
    public void onFailed(String action, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only list failures roll back the page; the toast below shows for every failure, status
        // change and refuse included.
        if (action.equals("task_type_myassignlist" + taskStatus) && page > 1)
            page--;
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the first, reloads through another programmatic pull 200 ms
        // later.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onChangeStatue(int index, String type) {
        // The index is kept only when the row exists; the request carries the task id, the chosen
        // type and the user name.
        MyTaskBean bean = (MyTaskBean) adapter.getItem(index);
        if (bean != null) {
            change_index = index;
            manage.changeTaskStatue(bean.getTask_id(), type, MyApplication.userBean.getUser_name());
        }
    }

    @Override
    public void onChangeaduit(int index, String taskId, String type) {

    }

    @Override
    public void onRefuseTask(int index, String reason) {
        // Same flow as a status change, with the refusal reason sent instead of a type.
        MyTaskBean bean = (MyTaskBean) adapter.getItem(index);
        if (bean != null) {
            change_index = index;
            manage.refuseTask(bean.getTask_id(), reason, MyApplication.userBean.getUser_name());
        }
    }
}
