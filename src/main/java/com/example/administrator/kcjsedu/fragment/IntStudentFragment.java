/*
 * Shows a paged, searchable list of students for the current user, filtered by taskStatus, with
 * pull-to-refresh and automatic load-more. Requests go through a StudentManager and results arrive
 * in onSuccessUpdate or onFailed, which act only on responses whose type matches the current
 * taskStatus. A refresh resets page to 1 and drops the adapter; load-more increments page and
 * appends. The search button stores the typed key and starts a refresh, so every search begins
 * again from page 1.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.IntStudentlistAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.IntStudentBean;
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

public class IntStudentFragment extends Fragment implements AbstractManager.OnDataListener, View.OnClickListener {

    private ListView mlistView;
    private EditText et_search;
    private Button bt_search;
    private IntStudentlistAdapter adapter;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;

    private int change_index;
    /**
     * Also forms the suffix of the expected response type, so it must match the filter that was
     * active when the request was sent.
     */
    private String taskStatus = "0";  //任务状态
    private StudentManager manage;
    private FrameLayout layout_null_flag;
    /**
     * Page number of the last request, starting at 1; pagesize is the number of rows requested
     * each time.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Stays null until the search button is pressed, and is sent with every request exactly as
     * stored.
     */
    private String key;

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intstudent, null);
        mlistView = view.findViewById(R.id.listview);
        et_search = (EditText) view.findViewById(R.id.et_search);
        bt_search = (Button) view.findViewById(R.id.bt_search);

        View head_view = new View(getActivity());
        head_view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        // Adds a blank 20dp spacer row at the top, before any adapter is set on the list.
        mlistView.addHeaderView(head_view);

        layout_null_flag = view.findViewById(R.id.layout_null_flag);
        ptrFrameLayout = view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        // The refresh header stays visible for at least 1000 ms, with a pull resistance factor of
        // 2.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        bt_search.setOnClickListener(this);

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
                // Waits 2000 ms, then asks for the first page again.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Clearing the adapter makes the next successful result replace the list
                        // instead of appending to it.
                        adapter = null;
                        // Students are requested by the user's name, not the user id.
                        manage.getInterntionStudent(MyApplication.userBean.getUser_name(), taskStatus, key, "" + page, "" + pagesize);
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
                        // The page is incremented before the request and stepped back in onFailed
                        // if that request fails.
                        page++;
                        manage.getInterntionStudent(MyApplication.userBean.getUser_name(), taskStatus, key, "" + page, "" + pagesize);
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onSuccessUpdate(String TYPE, Object obj) {
        // Any callback stops the refresh spinner and resets the footer before the type is checked.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // For taskStatus "0", only responses of type "student_type_getinterntion0" update the
        // list.
        if (TYPE.equals("student_type_getinterntion" + taskStatus)) {
            Log.i("tester", "----------------------" + taskStatus);
            if (obj != null) {
                ArrayList<IntStudentBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<IntStudentBean>>() {
                }.getType());
                // More pages are expected only when this page is full. With pagesize 10, 10 rows
                // keep load-more on, while 4 rows stop it.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // Null right after a refresh, so the first page builds a new adapter; later pages
                // are appended to it.
                if (adapter == null) {
                    adapter = new IntStudentlistAdapter(getActivity(), list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
                // The empty placeholder is shown only when the adapter holds no rows at all, not
                // merely when this page was empty.
                if (adapter.getCount() == 0) {
                    layout_null_flag.setVisibility(View.VISIBLE);
                } else
                    layout_null_flag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailed(String TYPE, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Rolls back a failed load-more. For example, if page 2 fails, page returns to 1 and the
        // next load-more asks for 2 again.
        if (TYPE.equals("student_type_getinterntion" + taskStatus) && page > 1) {
            page--;
        }
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters so later manager callbacks no longer reach views that have been destroyed.
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //自动刷新
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onClick(View view) {
        // Reading the text before the refresh starts means the new key goes into the page-1
        // request, which also clears the old results. An empty field sets key to an empty string.
        if (view == bt_search) {
            key = et_search.getText().toString();
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }

    }
}
