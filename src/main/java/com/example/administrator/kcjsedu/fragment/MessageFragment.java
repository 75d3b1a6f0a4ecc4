/*
 * Shows a list of classes fetched through the shared StudentManager, with pull-to-refresh. Both
 * onResume and a pull ask for page 1, and the student_type_getclass response replaces the adapter
 * with one built from the response's "list" array. Load-more fetches nothing and only closes its
 * indicator. The data listener is registered in onCreateView and removed in onDestroyView.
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

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.HomeClassAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageFragment extends Fragment implements AbstractManager.OnDataListener {
    private HomeClassAdapter adapter;

    private StudentManager manage;
    private ListView mlistView;
    private FrameLayout lin_null;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;

    /**
     * Only page 1 is ever requested here.
     */
    private int page = 1;
    private int pagesize = 10;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_menu, null);
        mlistView = (ListView) v.findViewById(R.id.listview);
        lin_null = (FrameLayout) v.findViewById(R.id.layout_null_flag);
        // A blank 20 dp header row gives the list some top spacing.
        View view = new View(getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        view.setLayoutParams(params);
        mlistView.addHeaderView(view);

        ptrFrameLayout = (PtrFrameLayout) v.findViewById(R.id.ptr_classic_header_rotate_view);

        moreListViewContainer = (LoadMoreListViewContainer) v.findViewById(R.id.cube_views_load);
        // The refresh spinner stays up at least one second and the pull is damped by a resistance
        // of 2.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        refresh();
        return v;
    }

    private void refresh() {

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After one second, page returns to 1 and the adapter is dropped; the success
                // handler builds a new adapter in any case.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manage.getClass(page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Reports loading finished with more data still available, so the footer
                        // stays ready while no further page is requested.
                        moreListViewContainer.loadMoreFinish(false, true);
                    }
                }, 1000);

            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object result) {
        // Both indicators stop for every response type, before the type is checked.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("student_type_getclass")) {
            // A missing result or a missing "list" key leaves the current rows unchanged.
            if (result == null) return;
            JSONObject json = (JSONObject) result;
            JSONArray ary = json.optJSONArray("list");
            if (ary == null) return;
            ArrayList<ClassListBean> list = JSONTools.jsonToList(ary.toString(), new TypeToken<List<ClassListBean>>() {
            }.getType());

            // Each response replaces the whole list; nothing is appended.
            adapter = new HomeClassAdapter(getActivity(), list);
            mlistView.setAdapter(adapter);
            // getCount counts only adapter rows, not the blank header, so the placeholder shows
            // for an empty array.
            if (adapter.getCount() == 0) {
                lin_null.setVisibility(View.VISIBLE);
            } else {
                lin_null.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onFailed(String type, String result) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only this failure type shows its message as a toast; other failures just stop the
        // indicators.
        if (type.equals("work_type_getannounlist")) {
            ToastUtils.showShort(getActivity(), result);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including the first one, which is what loads the list at
        // first because no automatic refresh is scheduled.
        page = 1;
        adapter = null;
        manage.getClass(page + "", pagesize + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a destroyed view gets no more manager
        // callbacks.
        manage.unRegisteListener(this);
    }
}
