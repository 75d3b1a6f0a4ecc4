/*
 * Lists the students who came from one partner school, with their class here and current state,
 * page by page. onCreate reads the school id, builds the views, and then refresh() installs the
 * pull-down and pull-up handlers and starts a first load. Each request goes through the shared
 * WorkManager. Its answer comes back to onSuccessUpdate or onFailed, which close the spinners and
 * then either build a new adapter after a refresh or append the page. page and studentName are the
 * state both handlers read.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.GrowAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.GrowBean;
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

/**
 * 学生成长：一所合作学校（extra "school_id"）来的学生在本校的班级和现状，可按姓名搜，下拉刷新、上拉更多。
 */
public class GrowSchoolActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private WorkManager manager;
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private EditText et_search;
    private GrowAdapter adapter;
    private String school_id;
    /**
     * Search term sent with every page request; it stays empty until the search button is pressed
     * and is kept for later load-more pages.
     */
    private String studentName = "";
    /**
     * Page to ask for next, counted from 1; pagesize is also the threshold for deciding whether
     * more pages remain.
     */
    private int page = 1;
    private int pagesize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growschool);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the school id check, so the unregister in onDestroy still matches when
        // the screen finishes at once.
        manager.registeListener(this);
        school_id = getIntent().getStringExtra("school_id");
        if (school_id == null) {
            finish();
            return;
        }
        initview();
        refresh();
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        View head = new View(this);
        // -1 is MATCH_PARENT: a blank 20 dp header row keeps the first student off the top edge.
        head.setLayoutParams(new AbsListView.LayoutParams(-1, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(head);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        et_search = (EditText) findViewById(R.id.et_search);
        Button bt_search = (Button) findViewById(R.id.bt_search);
        ImageView img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        bt_search.setOnClickListener(this);
        img_alter_head.setOnClickListener(this);
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Asks about mlistView rather than the content view, so a pull starts a refresh
                // only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset to page 1 and drop the adapter, so onSuccessUpdate builds a fresh
                        // list instead of appending to the old rows.
                        page = 1;
                        adapter = null;
                        manager.getGrowSchool(school_id, studentName, "", page + "", pagesize + "");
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
                        // Incremented before the request; onFailed undoes it, so a failed page is
                        // asked for again on the next load-more.
                        page++;
                        manager.getGrowSchool(school_id, studentName, "", page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
        autoRefresh();
    }

    private void autoRefresh() {
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires onRefreshBegin as if the user had pulled, so the first load and every
                // search share the same path (page 1, new adapter).
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.bt_search:
                // The term is read only when the button is pressed, not as it is typed; the
                // refresh then restarts from page 1 with it.
                studentName = et_search.getText().toString();
                autoRefresh();
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_getgrowschool") && obj != null) {
            ArrayList<GrowBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<GrowBean>>() {
            }.getType());
            // A full page means more may follow: with pagesize 15, 15 rows keep load-more on and 9
            // rows end it.
            moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
            if (adapter == null) {
                adapter = new GrowAdapter(this, list);
                mlistView.setAdapter(adapter);
            } else {
                adapter.addData(list);
            }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only load-more failures roll back: if page 3 fails, page returns to 2 and the next
        // pull-up asks for 3 again; page 1 stays as is.
        if ("work_type_getgrowschool".equals(type) && page > 1) {
            page--;
        }
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
}
