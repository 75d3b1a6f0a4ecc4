/*
 * Shows a paged, searchable list from the shared work manager, with pull-to-refresh and automatic
 * load-more. Every fetch calls listSchoolSystem with the search text, mention_id, page and page
 * size. Setting page to 1 and adapter to null before a fetch makes the reply replace the list,
 * while load-more raises page so the reply is appended. The success and failure callbacks close
 * both loading indicators, and a failed load-more rolls page back. onCreateView must run first
 * because it creates manage and registers the listener that later fetches rely on.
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
import com.example.administrator.kcjsedu.adapter.SchoolSystemAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.SchoolSystemBean;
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

/**
 * 各校制度建设
 */

public class SchoolSystemFragment extends Fragment implements AbstractManager.OnDataListener, View.OnClickListener {
    private ListView mlistView;
    /**
     * This is the 1-based page of the latest request, sent as a string. A failure lowers it again
     * so the next load-more asks for the same page.
     */
    private int page = 1;
    /**
     * This also sets when paging stops: a reply with fewer than 10 rows turns load-more off.
     */
    private int pagesize = 10;
    /**
     * A null adapter means the next successful reply starts a new list instead of being appended.
     */
    private SchoolSystemAdapter adapter;
    private WorkManager manage;
    private LoadMoreListViewContainer moreListViewContainer;//加载更多容器
    private PtrFrameLayout ptrFrameLayout;
    private FrameLayout lin_null; //空数据页面
    private EditText et_search;
    private ImageView bt_search;
    /**
     * This holds the search text. It is empty until the search button is pressed and is kept so
     * that refresh and load-more use the same filter.
     */
    private String annName = "";
    /**
     * This is set through setMentionId and sent with every fetch. It must be set before onResume
     * to affect the first load.
     */
    private String mention_id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_schoolsystem, null);
        mlistView = (ListView) inflate.findViewById(R.id.listview);
        lin_null = (FrameLayout) inflate.findViewById(R.id.layout_null_flag);
        et_search = (EditText) inflate.findViewById(R.id.et_search);
        bt_search = (ImageView) inflate.findViewById(R.id.bt_search);
        //顶部填充
        View view = new View(getActivity());
        // Adds a blank header row 20dp tall as top padding. It is added here, before
        // onSuccessUpdate sets any adapter.
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        view.setLayoutParams(param);
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) inflate.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) inflate.findViewById(R.id.cube_views_load);
        // The refresh spinner stays for at least 1000 ms, and a resistance of 2 makes the pull
        // travel less than the finger moves.
        ptrFrameLayout.setLoadingMinTime(1000);//加载时间
        ptrFrameLayout.setResistance(2);//阻力

        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);

        // 绑定点击事件
        bt_search.setOnClickListener(this);

        // refresh only installs the handlers and does not fetch; the first request comes from
        // onResume.
        refresh();
        return inflate;
    }

    public void setMentionId(String mention_id) {
        this.mention_id = mention_id;
    }

    /**
     * 下拉刷新和加载更多
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting inside the delayed runnable, rather than when the pull begins,
                        // keeps the current rows visible during the 1000 ms wait. The reply then
                        // replaces them.
                        page = 1;
                        adapter = null;
                        manage.listSchoolSystem(annName,mention_id,page+"", pagesize+"");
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
                        // For example, after page 1 returns 10 rows, scrolling to the end sets
                        // page to 2 and requests the next 10.
                        page++;
                        manage.listSchoolSystem(annName,mention_id,page+"", pagesize+"");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String _actionID, Object _obj) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (_actionID.equals("work_type_listschoolsystem")) {
            if (_obj != null) {
                List<SchoolSystemBean> list = null;
                list = JSONTools.jsonToList(_obj.toString(), new TypeToken<List<SchoolSystemBean>>() {
                }.getType());
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                if (adapter == null) {
                    adapter = new SchoolSystemAdapter(getActivity(),list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
                // The empty placeholder appears when no rows are loaded, for example when a search
                // matches nothing.
                if(adapter.getCount()==0){
                    lin_null.setVisibility(View.VISIBLE);

                }else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailed(String _actionID, String _err) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (_actionID.equals("work_type_listschoolsystem")){
            // This undoes the increment from load-more so that a retry asks for the same page. A
            // failure on page 1 leaves page at 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(getActivity(),_err);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, dropping appended pages, so returning to this screen
        // shows current data.
        page = 1;
        adapter = null;
        manage.listSchoolSystem(annName,mention_id,page+"", pagesize+"");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before the search runs so the results are not covered.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // A new search starts again from page 1, and its reply replaces the list.
                annName = et_search.getText().toString();
                page = 1;
                adapter = null;
                manage.listSchoolSystem(annName,mention_id,page+"", pagesize+"");
                break;
        }
    }
}
