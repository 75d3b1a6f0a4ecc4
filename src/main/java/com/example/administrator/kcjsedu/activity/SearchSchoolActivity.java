/*
 * Lets the teacher pick a partner school for a recruiting log. A search term filters the list,
 * pull-down reloads from page 1 and pull-up appends the next page. Requests go to the shared
 * WorkManager under the logged-in user's name and come back to onSuccessUpdate or onFailed.
 * Tapping a row returns that school's id and name with result code 200 and closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.SchoolAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.SchoolBean;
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

/**
 * 选择学校（招生日志用）：按名称搜合作学校，点一所把 school_id、school_name 回传（resultCode 200）。
 */
public class SearchSchoolActivity extends Activity implements View.OnClickListener,
        AbstractManager.OnDataListener, AdapterView.OnItemClickListener {
    private WorkManager manage;
    private ListView mlistView;
    private EditText et_search;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private SchoolAdapter adapter;
    /**
     * Search term sent with each page; it is empty at first and set only when the search button is
     * pressed.
     */
    private String key = "";
    /**
     * Next page to request, counted from 1; pagesize 10 is also the full-page mark that keeps
     * load-more on.
     */
    private int page = 1;
    private int pagesize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperate);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        et_search = (EditText) findViewById(R.id.et_search);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        findViewById(R.id.img_alter_head).setOnClickListener(this);
        findViewById(R.id.bt_search).setOnClickListener(this);
        mlistView.setOnItemClickListener(this);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list itself, so a pull refreshes only when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Back to page 1 with no adapter, so the answer replaces the rows rather than
                // being appended.
                page = 1;
                adapter = null;
                // Needs MyApplication.userBean to be set by login, because the user name goes with
                // each request.
                manage.getRecruitSchool(MyApplication.userBean.getUser_name(), key, page + "", pagesize + "");
            }
        });
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Raised before the request; onFailed lowers it again so the same page is retried.
                page++;
                manage.getRecruitSchool(MyApplication.userBean.getUser_name(), key, page + "", pagesize + "");
            }
        });
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_alter_head) {
            finish();
        } else if (v.getId() == R.id.bt_search) {
            key = et_search.getText().toString();
            ptrFrameLayout.autoRefresh(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the row through the parent's own adapter; a null item ends the tap without a
        // result.
        SchoolBean bean = (SchoolBean) parent.getAdapter().getItem(position);
        if (bean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("school_id", bean.getSchool_id());
        intent.putExtra("school_name", bean.getSchool_name());
        // The caller gets result code 200 with the extras school_id and school_name.
        setResult(200, intent);
        finish();
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_getrecruitschool") && data != null) {
            ArrayList<SchoolBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<SchoolBean>>() {
            }.getType());
            // The first argument is true only when a refresh (adapter still null) brought no
            // schools, so an empty search shows as empty. The second keeps load-more on for a full
            // page: 10 rows yes, 4 rows no.
            moreListViewContainer.loadMoreFinish(adapter == null && list.isEmpty(), list.size() >= pagesize);
            if (adapter == null) {
                adapter = new SchoolAdapter(this, list);
                mlistView.setAdapter(adapter);
            } else {
                adapter.addData(list);
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Only a failed load-more rolls back: if page 4 fails, page returns to 3 and the next
        // pull-up asks for 4 again.
        if (type.equals("work_type_getrecruitschool") && page > 1) {
            page--;
        }
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
