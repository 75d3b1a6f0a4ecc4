/*
 * Shows the courseware returned by DatumManager.getMyCourseware as a list loaded in pages of ten,
 * with pull-to-refresh, automatic load-more and a keyword search. onCreate finds the views,
 * installs the handlers and registers this activity as the manager's listener. onResume, a pull, a
 * search or reaching the end of the list each send a request, and the answer arrives in
 * onSuccessUpdate or onFailed. These share page, adapter and annName: a null adapter tells the
 * next result to rebuild the list, and otherwise new rows are appended.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.DatumListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.CoursewareListBean;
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

public class DatumMyActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {

    private ListView mlistView;
    private DatumManager manage;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private DatumListAdapter adapter;
    /**
     * Page number sent with each request, starting at 1; load-more raises it before asking and
     * onFailed lowers it if that page fails.
     */
    private int page = 1;
    /**
     * Rows asked for per request; a reply this long also signals that another page may exist.
     */
    private int pagesize = 10;
    private EditText et_datum;
    private TextView tv_search;
    /**
     * Search keyword sent with every request, empty until the first search and kept for later
     * refreshes and load-more.
     */
    private String annName = "";

    private FrameLayout lin_null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datummy);

        mlistView = (ListView) findViewById(R.id.listview);
        et_datum = (EditText) findViewById(R.id.et_datum);
        tv_search = (TextView) findViewById(R.id.tv_search);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);

        // A blank 20dp list header adds space above the first row; DatumListAdapter.getCount does
        // not include it.
        View headerView = new View(this);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(headerView);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);

        // All results come back through the OnDataListener callbacks; this registration is paired
        // with unRegisteListener in onDestroy.
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        tv_search.setOnClickListener(this);
        // Only installs the handlers; the first request is made in onResume, which runs after
        // onCreate.
        refresh();

    }

    /**
     * Closes the screen; the View argument is unused and only fits the form of a click handler.
     */
    public void back(View view) {
        finish();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is already scrolled to its top, so
                // normal scrolling is unaffected.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Clearing the adapter makes the next success build a new one, so page one
                        // replaces the old rows instead of being added after them.
                        adapter = null;
                        manage.getMyCourseware(annName, page + "", pagesize + "", "DatumMyActivity");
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
                        // The page is raised before the request, so if it fails, onFailed lowers
                        // it and the next scroll asks for the same page again.
                        page++;
                        manage.getMyCourseware(annName, page + "", pagesize + "", "DatumMyActivity");
                    }
                }, 1000);
            }
        });


    }

    @Override
    public void onSuccessUpdate(String action, Object data) {
        ptrFrameLayout.refreshComplete();
        // Both indicators are stopped for any action, so no reply leaves a spinner running.
        moreListViewContainer.loadMoreFinish(false, true);
        if (action.equals("datum_type_mycoursewareDatumMyActivity")) {
            if (data != null) {
                ArrayList<CoursewareListBean> coursewareListBeen = JSONTools.jsonToList(
                        data.toString(), new TypeToken<List<CoursewareListBean>>() {
                        }.getType());
                // Load-more stays on only after a full page: 10 rows means another page may exist,
                // while 7 rows turns it off.
                moreListViewContainer.loadMoreFinish(false, coursewareListBeen.size() >= pagesize);
                if (adapter == null) {
                    adapter = new DatumListAdapter(this, coursewareListBeen);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(coursewareListBeen);
                }
                // The placeholder depends on the total row count, so an empty later page does not
                // hide rows that are already loaded.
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
        // Only pages after the first are rolled back; a failed page 3 leaves page at 2.
        if (action.equals("datum_type_mycoursewareDatumMyActivity") && page > 1) {
            page--;
        }
        if (action.equals("datum_type_getdevelopcoursewarelistDatumMyActivity")) {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page one with the current keyword and drops any
        // later pages.
        page = 1;
        adapter = null;
        manage.getMyCourseware(annName, page + "", pagesize + "", "DatumMyActivity");
    }

    @Override
    public void onClick(View view) {
        if (view == tv_search) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // The typed keyword stays in effect for refreshes and load-more until the next search;
            // an empty box sends an empty keyword.
            annName = et_datum.getText().toString();
            page = 1;
            adapter = null;
            manage.getMyCourseware(annName, page + "", pagesize + "", "DatumMyActivity");
        }
    }
}
