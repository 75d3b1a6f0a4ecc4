/*
 * Shows a paged list of discipline records for the current user, filtered by recordState and
 * checkType, with pull-to-refresh and automatic load-more. Requests go out through a WorkManager
 * and the results come back later through onSuccessUpdate or onFailed. Those callbacks check the
 * response type string before they touch the list. A refresh resets page to 1 and drops the
 * adapter, so the next result builds a fresh list. Load-more increments page and appends to the
 * existing adapter. When a delete or confirm action on a row succeeds, the list refreshes itself
 * from page 1.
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

public class DisciplineFragment extends Fragment implements AbstractManager.OnDataListener, DeleteListener {
    private ListView mlistView;
    private DisciplineAdapter adapter;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private WorkManager manage;
    /**
     * Stays null until setStatus is called; it is only handed on to the adapter.
     */
    private String disposeStatus;
    private String recordState = "N";  //处置状态
    private String checkType = "0";  //查看类型
    private FrameLayout layout_null_flag;
    /**
     * Page number of the most recent request, starting at 1; pagesize is how many rows each
     * request asks for.
     */
    private int page = 1;
    private int pagesize = 10;

    /**
     * These values are read both when a request is sent and when a response type is matched. If
     * they change between a request and its response, that response no longer matches and is
     * ignored.
     */
    public void setStatus(String recordState, String checkType, String disposeStatus) {
        this.recordState = recordState;
        this.checkType = checkType;
        this.disposeStatus = disposeStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discipline, null);
        mlistView = view.findViewById(R.id.listview);

        View head_view = new View(getActivity());
        // Adds a blank 20dp spacer row at the top of the list, before any adapter is set.
        head_view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(head_view);

        layout_null_flag = view.findViewById(R.id.layout_null_flag);
        ptrFrameLayout = view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        // The refresh header stays visible for at least 1000 ms, and the pull uses a resistance
        // factor of 2.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        refresh();
        return view;
    }

    private void refresh() {
        //刷新
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // Waits 2000 ms before the first page is requested.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Dropping the adapter makes the next successful response create a new
                        // adapter instead of appending to the old rows.
                        adapter = null;
                        // Page and page size are sent as strings, for example "1" and "10".
                        manage.getDisciplineList(MyApplication.userBean.getUser_id(), recordState, checkType, "" + page, "" + pagesize);
                    }
                }, 2000);
            }
        });

        //加载
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is incremented before the request; onFailed steps it back if
                        // the request fails.
                        page++;
                        manage.getDisciplineList(MyApplication.userBean.getUser_id(), recordState, checkType, "" + page, "" + pagesize);
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onSuccessUpdate(String TYPE, Object obj) {
        // Every callback, of any type, stops the refresh spinner and resets the footer to "not
        // empty, has more". This means responses to delete or confirm also end a pending
        // indicator.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // The expected type includes the current filters. For example, recordState "N" and
        // checkType "0" give "work_type_getdisciplineN0", and results for any other combination
        // are skipped.
        if (TYPE.equals("work_type_getdiscipline" + recordState + checkType)) {
            if (obj != null) {
                ArrayList<DisciplineBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<DisciplineBean>>() {
                }.getType());

                // The adapter is null right after a refresh, so the first page replaces the list;
                // later pages are appended.
                if (adapter == null) {
                    // The boolean flag passed after disposeStatus is true only when recordState is
                    // "N".
                    adapter = new DisciplineAdapter(getActivity(), list, recordState, "1", checkType, disposeStatus, recordState.equals("N") ? true : false, false, false);
                    adapter.setListener(this);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
                if (adapter.getCount() == 0) {
                    layout_null_flag.setVisibility(View.VISIBLE);
                } else
                    layout_null_flag.setVisibility(View.GONE);
                // The footer reports empty only when the adapter holds no rows. It expects more
                // pages only when this page came back full: with pagesize 10, 10 rows keep
                // load-more on, while 7 rows end it.
                moreListViewContainer.loadMoreFinish(adapter.getCount() == 0, list != null && list.size() >= pagesize);
            }
        } else if (TYPE.equals("work_type_disposemyclassstudisciplineinfo")) {
            // After a confirm succeeds, waits 200 ms and then starts an auto-refresh, which
            // reloads from page 1 through the PtrHandler.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(true);
                }
            }, 200);
        } else if (TYPE.equals("work_type_deleteclassdiscipline")) {
            // A successful delete also reloads from page 1, so the removed row disappears.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(true);
                }
            }, 200);
        }
    }

    @Override
    public void onFailed(String TYPE, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Undoes the increment from a failed load-more. For example, if page 3 fails, page goes
        // back to 2 and the next load-more asks for 3 again. A failed first page stays at 1.
        if (TYPE.equals("work_type_getdiscipline" + recordState + checkType) && page > 1) {
            page--;
        }
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops manager callbacks after the views are gone, since onSuccessUpdate works on the
        // list and layout fields.
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //自动刷新
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(true);
            }
        }, 200);
    }

    //删除
    @Override
    public void onDelete(int position) {
        // The position is used directly as an index into the adapter's own data, not as a ListView
        // position that counts the header row.
        DisciplineBean bean = (DisciplineBean) adapter.getItem(position);
        manage.deleteClassDiscipline(bean.getDisciplineinfo_id());
    }

    //确认处置
    @Override
    public void onMakesure(int position) {
        DisciplineBean bean = (DisciplineBean) adapter.getItem(position);
        // Sends the current user's name together with the record id; the list refreshes once the
        // manager reports success.
        manage.disposeMyClassStuDisciplineinfo(MyApplication.userBean.getUser_name(), bean.getDisciplineinfo_id());
    }
}
