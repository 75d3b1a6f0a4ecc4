/*
 * Shows a paged, pull-to-refresh list of discipline records for the stored class_id, filtered by
 * the record state and check type given to setStatus. A refresh clears the list and asks for page
 * 1 after a delay; a pull-down, autoRefresh and every resume all start one. Scrolling to the end
 * asks for the next page after a delay. In onSuccessUpdate a null adapter means a new list is
 * built, and a non-null one means rows are appended. onFailed steps the page counter back so a
 * failed page is asked for again.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.Discipline2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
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

public class ClassDiscipline2Fragment extends Fragment implements AbstractManager.OnDataListener {

    private ListView mlistView;
    private WorkManager manage;
    private Discipline2Adapter adapter;
    /**
     * Defaults used if setStatus is never called. Both values are also part of the response key
     * this fragment listens for.
     */
    private String recordState = "N";
    private String checkType = "0";
    /**
     * Page numbers start at 1. pagesize is both the row count requested per page and the threshold
     * for deciding whether more pages exist.
     */
    private int page = 1;
    private int pagesize = 10;
    private FrameLayout layout_null_flag;
    private LoadMoreListViewContainer moreListViewContainer;
    private PtrFrameLayout ptrFrameLayout;
    private String class_id;

    public void setStatus(String recordState, String checkType,String class_id) {
        this.recordState = recordState;
        this.checkType = checkType;
        this.class_id=class_id;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discipline, null);
        mlistView = (ListView) view.findViewById(R.id.listview);
        // A blank 20 dp header adds space above the first row. It is added before any adapter is
        // set on the list.
        View head = new View(getActivity());
        head.setLayoutParams(new AbsListView.LayoutParams(-1, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(head);
        layout_null_flag = (FrameLayout) view.findViewById(R.id.layout_null_flag);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);

        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        refresh();
        return view;
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the list is already at its top, so swiping
                // down in the middle of the list just scrolls it.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting the page and clearing the adapter before the request makes the
                        // response build a fresh adapter instead of appending to the old rows.
                        page = 1;
                        adapter = null;
                        manage.MyclassDisciplineList(class_id,recordState, checkType, page + "", pagesize + "");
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
                        // Incremented before the request. If that page fails, onFailed decrements
                        // it: a failed page 3 leaves page at 2, so the next load-more asks for 3
                        // again.
                        page++;
                        manage.MyclassDisciplineList(class_id,recordState, checkType, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
    }


    @Override
    public void onSuccessUpdate(String key, Object o) {
        // Both indicators are stopped for any key, so no spinner stays up. The later
        // loadMoreFinish call then sets the real has-more flag.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // The key includes the current recordState and checkType, so "N" and "0" give
        // "work_type_myclassdisciplineN0". Responses for other combinations are ignored.
        if (key.equals("work_type_myclassdiscipline" + recordState + checkType) && o != null) {
            ArrayList<DisciplineBean> list = JSONTools.jsonToList(o.toString(), new TypeToken<List<DisciplineBean>>() {
            }.getType());
            // A short page marks the end: with pagesize 10, a page of 10 rows keeps auto load-more
            // on, while 7 rows turn it off.
            moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
            if (adapter == null) {
                adapter = new Discipline2Adapter(getActivity(), list, recordState, "0", checkType, "0", false,class_id,false);
                mlistView.setAdapter(adapter);
            } else {
                adapter.addData(list);
            }
            if (adapter.getCount() == 0) {
                layout_null_flag.setVisibility(View.VISIBLE);
            } else {
                layout_null_flag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailed(String key, String error) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // The page > 1 guard keeps the counter from going below 1 when a first-page refresh fails.
        if (key.equals("work_type_myclassdiscipline" + recordState + checkType) && page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }

    public void autoRefresh() {
        // The empty-state frame is hidden first. The refreshed response shows it again if the list
        // is still empty.
        layout_null_flag.setVisibility(View.GONE);
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the pull-to-refresh in code on every resume, which runs onRefreshBegin and
        // reloads page 1.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }
}
