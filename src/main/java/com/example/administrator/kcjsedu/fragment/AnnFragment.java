/*
 * Lists announcements page by page, filtered by a name typed in a search box, with
 * pull-to-refresh, automatic load-more and a one-time dialog for an unread newest item. Three
 * paths restart at page 1 by resetting page and clearing the adapter: onResume, a pull and the
 * search button; load-more instead raises page and the reply is appended. Requests go through the
 * shared work manager and replies come back to onSuccessUpdate or onFailed, tagged with the action
 * name checked there. annName holds the last searched text and is sent with every request,
 * including pulls and later pages.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.ShowAnnTipDailog;
import com.example.administrator.kcjsedu.adapter.AnnAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.AnnBean;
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

import java.util.List;

public class AnnFragment extends Fragment implements AbstractManager.OnDataListener, View.OnClickListener {

    private ListView mlistView;
    private AnnAdapter adapter;
    private WorkManager manage;
    private FrameLayout lin_null;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private int page = 1;
    /**
     * A reply with fewer than this many rows turns load-more off.
     */
    private int pagesize = 10;
    /**
     * Changes only when the search button is pressed; typing alone leaves pulls and load-more on
     * the old filter.
     */
    private String annName = "";
    private ImageView bt_search;
    private EditText et_search;
    /**
     * True until the first announcement-list reply with data arrives; it is never set back, so the
     * tip can show at most once per fragment instance, even if the view is recreated.
     */
    private boolean Flag = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ann, null);
        mlistView = (ListView) view.findViewById(R.id.listview);
        lin_null = (FrameLayout) view.findViewById(R.id.layout_null_flag);
        et_search = (EditText) view.findViewById(R.id.et_search);
        bt_search = (ImageView) view.findViewById(R.id.bt_search);
        View header = new View(getActivity());
        // A 20 dp blank header gives space above the first row.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, LocalDisplay.dp2px(20));
        header.setLayoutParams(lp);
        mlistView.addHeaderView(header);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load);//初始化加载容器
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered here, while the first request is made in onResume, which runs after
        // onCreateView, so the first reply reaches this listener.
        manage.registeListener(this);

        bt_search.setOnClickListener(this);

        // Sends no request itself; the first page comes from onResume.
        refresh();
        return view;
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //下拉刷新
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After 1000 ms resets to page 1 and asks again with the current annName.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manage.getAnnounList(annName, page + "", pagesize + "");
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
                        // Keeps the same filter; after pages 1 and 2 this asks for page 3 with
                        // size 10.
                        page++;
                        manage.getAnnounList(annName, page + "", pagesize + "");
                    }
                }, 1000);

            }


        });
    }

    @Override
    public void onSuccessUpdate(String action, Object obj) {
        // Indicators stop for any reply, before the action is checked.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (action.equals("work_type_getannounlist")) {
            if (obj != null) {
                List<AnnBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<AnnBean>>() {
                }.getType());
                // With size 10, a page of 10 rows keeps load-more on; a page of 4 turns it off.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);

                // On the first load, show a tip for the newest announcement if it is unread
                if (Flag){
                    // Cleared before the size check, so even an empty first reply uses up the tip.
                    Flag = false;
                    if (list.size() > 0){
                        AnnBean bean = list.get(0);
                        // Only the first item of that first reply is checked; its read flag is
                        // compared to the text noRead.
                        if (bean.getIsRead().equals("noRead")){
                            ShowAnnTipDailog showTip = new ShowAnnTipDailog(getActivity(),bean);
                            showTip.show();
                        }
                    }
                }
                // A null adapter after a reset means the list is replaced; otherwise the page is
                // appended.
                if (adapter == null) {
                    adapter = new AnnAdapter(getActivity(), list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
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
        if (action.equals("work_type_getannounlist")) {
            // Undoes the load-more increment so the same page is asked for again next time.
            if (page > 1) {
                page--;
            }
            // Only announcement-list failures show a toast here.
            ToastUtils.showShort(getActivity(), msg);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, the first one and every return from another screen, drops the loaded pages
        // and reloads page 1 with the current filter.
        page = 1;
        adapter = null;
        manage.getAnnounList(annName, page + "", pagesize + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView.
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == bt_search) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the button's window token, which is the same window as the
            // text box.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Taken as typed, with no trimming, and used by every later request until the next
            // search.
            annName = et_search.getText().toString();
            page = 1;
            adapter = null;
            manage.getAnnounList(annName, page + "", pagesize + "");
        }
    }
}
