/*
 * Shows discipline records for all classes in a list with pull-to-refresh and load-more, fetched
 * from WorkManager.classDisciplineAllList ten records at a time. Requests start in the refresh and
 * load-more handlers. Results come back through onSuccessUpdate and onFailed and are matched by a
 * key that includes the current recordState and checkType. A refresh resets the page to 1 and
 * drops the adapter so the next result builds a new one, while load-more advances the page and
 * appends. A success under either of two action keys triggers a new refresh.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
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
 * 班级处理：全部班级的违纪 / 奖励记录
 */
public class AllClassDisciplineFragment extends Fragment implements AbstractManager.OnDataListener, DeleteListener {

    private ListView mlistView;
    private WorkManager manage;
    private DisciplineAdapter adapter;
    /**
     * These filter every list request and form part of the result key; if setStatus changes them
     * later, results of requests made with the old values no longer match that key and are
     * ignored.
     */
    private String recordState = "N";
    private String checkType = "1";
    private int page = 1;
    private int pagesize = 10;
    private FrameLayout layout_null_flag;
    private LoadMoreListViewContainer moreListViewContainer;
    private PtrFrameLayout ptrFrameLayout;

    public void setStatus(String recordState, String checkType) {
        this.recordState = recordState;
        this.checkType = checkType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discipline, null);
        mlistView = (ListView) view.findViewById(R.id.listview);
        View head = new View(getActivity());
        // A blank header 20dp tall spaces the list from the top, and -1 is MATCH_PARENT width. The
        // header sits outside the adapter, so the empty check does not count it.
        head.setLayoutParams(new AbsListView.LayoutParams(-1, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(head);
        layout_null_flag = (FrameLayout) view.findViewById(R.id.layout_null_flag);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);

        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered here and unregistered in onDestroyView, so results are delivered while the
        // fragment's view exists.
        manage.registeListener(this);
        refresh();
        return view;
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // After a 2 s delay the page resets to 1 and the adapter is dropped, so the coming
                // result creates a new adapter that replaces the old rows instead of appending to
                // them.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manage.classDisciplineAllList(MyApplication.userBean.getUser_id(), recordState, checkType, page + "", pagesize + "", "", "");
                    }
                }, 2000);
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
                        // The page advances before the request; onFailed steps it back if the
                        // request fails.
                        page++;
                        manage.classDisciplineAllList(MyApplication.userBean.getUser_id(), recordState, checkType, page + "", pagesize + "", "", "");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String key, Object o) {
        ptrFrameLayout.refreshComplete();
        // Both spinners stop on every result; load-more stays enabled here and is narrowed below
        // once the list size is known.
        moreListViewContainer.loadMoreFinish(false, true);
        if (key.equals(WorkManager.WORK_TYPE_CLASSDISCIPLINEALLLIST + recordState + checkType)) {
            if (o != null) {
                ArrayList<DisciplineBean> list = JSONTools.jsonToList(o.toString(), new TypeToken<List<DisciplineBean>>() {
                }.getType());
                // More pages are assumed only when a full page arrives: 10 rows keep load-more on,
                // while 7 rows turn it off.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                if (adapter == null) {
                    adapter = new DisciplineAdapter(getActivity(), list, recordState, "0", checkType, "0", recordState.equals("N"), false, recordState.equals("N"));
                    adapter.setListener(this);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
                // The empty marker follows the adapter's total, so it shows after a refresh with
                // no rows; an empty later page keeps the earlier rows and the marker hidden.
                if (adapter.getCount() == 0) {
                    layout_null_flag.setVisibility(View.VISIBLE);
                } else {
                    layout_null_flag.setVisibility(View.GONE);
                }
            }
        } else if (key.equals("work_type_clazzdisciplinedispose") || key.equals("work_type_deleteclassdiscipline")) {
            //处理 / 删除后刷新
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // autoRefresh starts the refresh cycle, which runs onRefreshBegin and reloads
                    // from page 1.
                    ptrFrameLayout.autoRefresh(true);
                }
            }, 200);
        }
    }

    @Override
    public void onFailed(String key, String error) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only a failed list request past the first page steps back, so the next load-more asks
        // for the same page again; for example, a failure on page 3 returns the counter to 2.
        if (key.equals(WorkManager.WORK_TYPE_CLASSDISCIPLINEALLLIST + recordState + checkType) && page > 1) {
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
        // Every resume reloads from page 1 through the refresh handler after a 200 ms delay.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onDelete(int pos) {
        // The record is looked up by adapter index, so pos must count from the first record; the
        // list's header is not part of the adapter.
        DisciplineBean bean = (DisciplineBean) adapter.getItem(pos);
        manage.deleteClassDiscipline(bean.getDisciplineinfo_id());
    }

    @Override
    public void onMakesure(int pos) {
        DisciplineBean bean = (DisciplineBean) adapter.getItem(pos);
        // Dispose is sent with the current user's name and the record id; the list reloads when a
        // success arrives under the dispose key.
        manage.clazzDisciplineDispose(MyApplication.userBean.getUser_name(), bean.getDisciplineinfo_id());
    }
}
