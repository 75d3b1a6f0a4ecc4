/*
 * Shows a paged, searchable list of announcements loaded through the shared work manager, with
 * pull-to-refresh and automatic load-more. Resume, the search button, a pull refresh and load-more
 * each call getAnnounList with the current name filter, page and a page size of 10. Results come
 * back through onSuccessUpdate under the tag work_type_getannounlist. Setting adapter to null
 * before a first-page request makes the next result replace the list instead of being appended to
 * it. The page field is shared by all paths: load-more raises it before asking, and onFailed
 * lowers it again.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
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

import java.util.ArrayList;
import java.util.List;

public class AnnActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {
    private FrameLayout lin_null;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private ListView mlistView;
    private EditText et_search;
    private Button bt_search;
    private AnnAdapter adapter;
    private WorkManager manage;

    /**
     * Pages start at 1; page and pagesize are sent to the manager as strings, e.g. "1" and "10".
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Name filter for every request; it starts empty and only a search click changes it, so pull
     * refresh and load-more keep the last searched name.
     */
    private String annName = "";
    public void back(View view){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ann);
        mlistView = (ListView) findViewById(R.id.listview);
        et_search = (EditText) findViewById(R.id.et_search);
        bt_search = (Button) findViewById(R.id.bt_search);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        // A blank 20dp header view gives spacing above the first row; it also shifts list
        // positions by one relative to adapter positions.
        View v = new View(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                LocalDisplay.dp2px(20));
        v.setLayoutParams(params);
        mlistView.addHeaderView(v);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // The refresh indicator stays visible for at least 1000 ms, even when the response is
        // faster.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        bt_search.setOnClickListener(this);
        // This only installs the refresh and load-more handlers; the first load comes from
        // onResume, which runs after onCreate.
        refresh();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page = 1;
                        // A null adapter tells onSuccessUpdate to build a new adapter, so the
                        // refreshed first page replaces the old rows.
                        adapter = null;
                        manage.getAnnounList(annName, page + "", pagesize + "");

                    }
                }, 1000);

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

                        // The page is advanced before the request; if it fails, onFailed steps it
                        // back so the next load-more asks for the same page.
                        page++;
                        manage.getAnnounList(annName, page + "", pagesize + "");
                        // The container is released at once with "more available"; the real answer
                        // is set in onSuccessUpdate when the page arrives.
                        moreListViewContainer.loadMoreFinish(false, true);
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onSuccessUpdate(String tag, Object result) {
        // Both indicators are stopped for any tag, before the tag is checked, so no response
        // leaves a spinner running.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (tag.equals("work_type_getannounlist")) {
            if (result == null)
                return;
            ArrayList<AnnBean> list = JSONTools.jsonToList(result.toString(), new TypeToken<List<AnnBean>>() {
            }.getType());
            // A short page means the end was reached: 10 items keep load-more on, while 7 items
            // turn it off.
            moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
            // A null adapter means a first page or a reset, so a new adapter is set; otherwise the
            // page is appended.
            if (adapter == null) {
                adapter = new AnnAdapter(this, list);
                mlistView.setAdapter(adapter);
            } else {
                adapter.addData(list);
            }
            // The empty placeholder depends on the adapter's count, which excludes the header
            // view, so it shows only when no announcement is loaded.
            if (adapter.getCount() == 0) {
                lin_null.setVisibility(View.VISIBLE);
            } else {
                lin_null.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onFailed(String tag, String error) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (tag.equals("work_type_getannounlist")) {
            // Undo the load-more increment, but never go below page 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(this, error);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister so the shared manager stops calling back into a destroyed activity.
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1 with the current filter, which drops any pages
        // loaded earlier.
        page = 1;
        adapter = null;
        manage.getAnnounList(annName, page + "", pagesize + "");
    }


    @Override
    public void onClick(View v) {
        if (v == bt_search) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hide the soft keyboard before running the search.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            String name = et_search.getText().toString();
            // Store the filter so that later refreshes and load-more requests keep using it.
            annName = name;
            page = 1;
            adapter = null;
            manage.getAnnounList(name, page + "", pagesize + "");
        }
    }
}
