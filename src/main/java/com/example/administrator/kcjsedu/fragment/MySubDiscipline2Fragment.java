/*
 * Lists the discipline records the current user submitted, filtered by a record state and a check
 * type, in a pull-to-refresh list with paged loading. Rows can be deleted or marked as handled.
 * The host sets the filter through setStatus. onCreateView wires the views and registers with the
 * WorkManager, and refresh() installs handlers that request pages through mySubmitDisciplineList.
 * No first pull starts in refresh(); onResume starts one, so every return to the fragment reloads
 * from page 1. Results reach onSuccessUpdate or onFailed and are matched by a type string built
 * from the current filter. Delete and dispose results trigger a fresh pull.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.DisciplineAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DeleteListener;
import com.example.administrator.kcjsedu.modle.DisciplineBean;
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
 * 我的提交
 */
public class MySubDiscipline2Fragment extends Fragment implements AbstractManager.OnDataListener, DeleteListener {
    private DisciplineAdapter adapter;
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    /**
     * Empty-state view, shown when the adapter holds no rows after a list result.
     */
    private FrameLayout layout_null_flag;
    private LoadMoreListViewContainer moreListViewContainer;

    private WorkManager manage;

    /**
     * page is the last page requested. pagesize 10 is sent with each request and is also the
     * full-page threshold for more pages.
     */
    private int page = 1, pagesize = 10;

    //类型
    private String recordState = "N";//N未处理
    /**
     * Sent with each request and, together with recordState, forms part of the expected result
     * type.
     */
    private String checkType = "0";
    private String disposeStatus;//我处理
    private String clazzId;//班级

    /**
     * These values are read both when a request is sent and when a result is matched. If they
     * change while a request is pending, its result no longer matches and is ignored.
     */
    public void setStatus(String recordState, String checkType, String disposeStatus,String clazzId) {
        this.recordState = recordState;
        this.checkType = checkType;
        this.disposeStatus = disposeStatus;
        this.clazzId = clazzId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_discipline, null);

        mlistView = (ListView) layout.findViewById(R.id.listview);
        View headview = new View(getActivity());
        headview.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(headview);
        layout_null_flag = (FrameLayout) layout.findViewById(R.id.layout_null_flag);
        ptrFrameLayout = (PtrFrameLayout) layout.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) layout.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);

        refresh();

        return layout;
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when mlistView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the adapter makes the page-1 result replace the list rather
                        // than extend it.
                        page = 1;
                        adapter = null;

                        manage.mySubmitDisciplineList(MyApplication.userBean.getUser_id()
                            , recordState, checkType, "" + page, "" + pagesize);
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
                        // Advanced before the request; onFailed steps it back if the request
                        // fails.
                        page++;
                        manage.mySubmitDisciplineList(MyApplication.userBean.getUser_id()
                            , recordState, checkType, "" + page, "" + pagesize);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Takes only list results for the current filter. For example, recordState "N" and
        // checkType "0" expect "work_type_mysubmitdisciplineN0".
        if (type.equals("work_type_mysubmitdiscipline" + recordState + checkType)) {
            if (data != null) {
                ArrayList<DisciplineBean> beans = JSONTools.jsonToList(data.toString(), new TypeToken<List<DisciplineBean>>() {
                }.getType());
                // Load-more stays on only after a full page: 10 rows with pagesize 10 means more,
                // 4 rows means none.
                moreListViewContainer.loadMoreFinish(false, beans.size() >= pagesize);
                if (adapter == null) {
                    // The last argument is true only when recordState is "N". The adapter gets
                    // this fragment as its DeleteListener, so row actions reach onDelete and
                    // onMakesure.
                    adapter = new DisciplineAdapter(getActivity(), beans, recordState,"0", checkType, disposeStatus, false, false,(recordState.equals("N")));
                    adapter.setListener(this);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(beans);
                }
                // Checked after appending, so the empty view appears only when the whole list is
                // empty, not when a later page returns no rows.
                if (adapter.getCount() == 0) {
                    layout_null_flag.setVisibility(View.VISIBLE);
                } else {
                    layout_null_flag.setVisibility(View.GONE);
                }
            }
        } else if (type.equals("work_type_disposemyclassstudisciplineinfo")) {
            // After a record is marked as handled, the list reloads from page 1 so it shows the
            // record's new state.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(true);
                }
            }, 200);
        } else if (type.equals("work_type_deleteclassdiscipline")) {
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(true);
                }
            }, 200);
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Steps back a failed load-more so the same page is retried. Every failure is also shown
        // as a toast, whatever its type.
        if (type.equals("work_type_mysubmitdiscipline" + recordState + checkType) && page > 1)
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
        // Starts a pull on every resume, including the first; this is the only place the initial
        // page gets loaded.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(true);
            }
        }, 200);
    }

    /**
     * Public reload for the host. It hides the empty view first so the previous empty state is not
     * shown while the reload runs.
     */
    public void autoRefresh(){
        layout_null_flag.setVisibility(View.GONE);
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(true);
            }
        }, 200);
    }

    @Override
    public void onDelete(int index) {
        // index is looked up directly in the adapter, so it must be an adapter position; ListView
        // positions are shifted by one by the header view.
        DisciplineBean bean = (DisciplineBean) adapter.getItem(index);
        manage.deleteClassDiscipline(bean.getDisciplineinfo_id());
    }

    @Override
    public void onMakesure(int index) {
        DisciplineBean bean = (DisciplineBean) adapter.getItem(index);
        // Sends the current user's name with the record id; the matching result type then triggers
        // a reload.
        manage.disposeMyClassStuDisciplineinfo(MyApplication.userBean.getUser_name(), bean.getDisciplineinfo_id());//我处理
    }
}
