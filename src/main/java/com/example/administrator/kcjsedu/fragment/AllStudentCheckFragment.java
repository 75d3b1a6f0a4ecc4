/*
 * Shows a paged list of check-rank rows for the held semester and rank, with pull-to-refresh and
 * automatic load-more at the bottom. On view creation it registers with the shared work manager
 * and requests page 1; replies come back through onSuccessUpdate and onFailed, which act only on
 * the action name built from the current rank. The page counter and the adapter are shared state:
 * a null adapter marks the next reply as a fresh list, while a non-null adapter means the reply is
 * appended. The listener is removed again in onDestroyView.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.AllStudentCheckRankAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.CheckRankBean;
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

public class AllStudentCheckFragment extends Fragment implements AbstractManager.OnDataListener {

    private ListView mlistView;
    private String clazzId = "";
    private String semester_id = "";
    /**
     * Appended to the expected action name, so a reply is taken only when its suffix equals rank
     * at the moment it arrives.
     */
    private String rank = "2";

    private AllStudentCheckRankAdapter adapter;
    private WorkManager manage;
    private FrameLayout lin_null;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;

    /**
     * One-based page index sent with each request; load-more raises it before asking, and onFailed
     * lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Also the test for more pages: a reply with fewer rows than this turns load-more off.
     */
    private int pagesize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allstudentcheck, null);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        mlistView = (ListView) view.findViewById(R.id.listview);
        lin_null = (FrameLayout) view.findViewById(R.id.layout_null_flag);
        View header = new View(getActivity());
        mlistView.addHeaderView(header);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load);//初始化加载容器

        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);

        // Must run after the views are found, because it installs handlers on ptrFrameLayout and
        // moreListViewContainer and sends the first request.
        refresh();
        return view;
    }

    /**
     * Changes only later requests and the action filter; it does not reload by itself, so it must
     * be set before the view is created for the first request to use it.
     */
    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Installs the pull and load-more handlers, then asks for page 1 at once without any pull
     * animation.
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //下拉刷新
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reset and request run 1000 ms later; since page and adapter are cleared
                // inside the runnable, a load-more reply arriving in that second still appends to
                // the old list.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manage.schoolStudentCheckList(semester_id,rank, page + "", pagesize + "");
                    }
                }, 1000);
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
                        // Raised before the request, so after page 1 this asks for page 2 with
                        // size 20.
                        page++;
                        manage.schoolStudentCheckList(semester_id, rank, page + "", pagesize + "");
                    }
                }, 1000);

            }


        });

        page = 1;
        adapter = null;
        manage.schoolStudentCheckList(semester_id, rank, page + "", pagesize + "");
    }

    @Override
    public void onSuccessUpdate(String action, Object obj) {
        // Both indicators stop for every reply, before the action is checked.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (action.equals("work_type_schoolstudentchecklist" + rank)) {
            if (obj != null) {
                ArrayList<CheckRankBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<CheckRankBean>>() {
                }.getType());
                // With pagesize 20, a full page of 20 rows keeps load-more on; a page of 13 rows
                // turns it off.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // A null adapter means a reset happened, so the list is replaced; otherwise the
                // page is added to the rows already shown.
                if (adapter == null) {
                    adapter = new AllStudentCheckRankAdapter(getActivity(), list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
                // The empty marker depends on the total count, so an empty later page leaves
                // earlier rows visible.
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                } else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailed(String action, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Undoes the load-more increment so the next load-more retries the same page; page 1 is
        // never lowered.
        if (action.equals("work_type_schoolstudentchecklist" + rank) && page > 1) {
            page--;
        }
        if (action.equals("work_type_getannounlist" + rank)) {
            ToastUtils.showShort(getActivity(), msg);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so each created view adds and removes this
        // listener once.
        manage.unRegisteListener(this);
    }
}
