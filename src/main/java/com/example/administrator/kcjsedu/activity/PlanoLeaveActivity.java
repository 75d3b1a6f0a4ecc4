/*
 * Shows a class's student leave records in a list that pages through the student manager.
 * Pull-to-refresh reloads from page 1, and scrolling to the end loads the next page. Both paths
 * post a delayed request, and the result comes back through onSuccessUpdate or onFailed, which
 * share the page counter and adapter with them. A null adapter means the next result starts a
 * fresh list; otherwise the rows are appended. onResume triggers an automatic refresh, so the list
 * reloads each time the screen comes back to the front.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.PlanoLeaveAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.PlanoLeaveBean;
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

/**
 * 学生请假列表记录
 *
 */
public class PlanoLeaveActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private ImageView img_alter_head, img_add;
    private PtrFrameLayout ptrFrameLayout;
    private ListView mlistView;
    private LoadMoreListViewContainer moreListViewContainer;
    private StudentManager manage;
    private String clazzId, title;
    /**
     * page is the 1-based page last requested; pagesize 10 is both the request size and the
     * full-page test that decides whether load-more stays on.
     */
    private int page = 1, pagesize = 10;
    /**
     * Null until the first result after a refresh; refresh clears it so the list is rebuilt rather
     * than appended to.
     */
    private PlanoLeaveAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_leave);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        // Registered here and removed in onDestroy; this screen receives results only while it is
        // registered.
        manage.registeListener(this);
        clazzId = getIntent().getStringExtra("class_id");
        title = getIntent().getStringExtra("class_name");
        // Cuts the name at the first " ( ", so "Class 3 ( 42 )" becomes "Class 3"; the test is >
        // 0, so a name that starts with that marker is kept whole.
        if (title != null && title.indexOf(" ( ") > 0)
            title = title.substring(0, title.indexOf(" ( "));
        // Without a class id there is nothing to query, so the screen closes before any views or
        // handlers are set up.
        if (clazzId == null) {
            finish();
            return;
        }
        initview();
        refresh();
    }

    /**
     * 初始化控件
     */
    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        View view = new View(this);
        // A 20dp blank header gives the first row space below the top edge of the list.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);

        // Keeps the refresh indicator visible for at least one second, and resistance 2 makes the
        // pull feel heavier than the finger movement.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_add = (ImageView) findViewById(R.id.img_add);
        mlistView.addHeaderView(new View(this));
        img_alter_head.setOnClickListener(this);
        img_add.setOnClickListener(this);
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // The request is posted after one second. page and adapter are reset inside the
                // runnable, so the refresh restarts from page 1 and its result replaces the list.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manage.getStudentLeaveByCiId(clazzId, "" + page, "" + pagesize);
                    }
                }, 1000);
            }
        });
        // Auto load-more asks for the next page as soon as the list is scrolled to its end.
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page advances before the request; onFailed steps it back so the same
                        // page is asked for again next time.
                        page++;
                        manage.getStudentLeaveByCiId(clazzId, "" + page, "" + pagesize);
                        // Marks loading finished with no more pages right after sending;
                        // onSuccessUpdate or onFailed later resets the flag.
                        moreListViewContainer.loadMoreFinish(false, false);

                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_add:
                // Opens the add-leave screen for the same class; when it returns, onResume
                // refreshes the list so a new record shows up.
                Intent intent = new Intent(PlanoLeaveActivity.this, AddPlanoLeaveActivity.class);
                intent.putExtra("class_id", clazzId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object res) {
        // Both indicators stop for every result type, before the type is checked.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("student_type_getstudentleavebyciid")) {
            if (res != null) {
                ArrayList<PlanoLeaveBean> list = JSONTools.jsonToList(res.toString(), new TypeToken<List<PlanoLeaveBean>>() {
                }.getType());
                // A full page means more may follow: with pagesize 10, a result of 10 rows keeps
                // load-more on, while 7 rows switches it off.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // After a refresh the adapter is null, so page 1 builds a new adapter; later pages
                // are appended to it.
                if (adapter == null) {
                    adapter = new PlanoLeaveAdapter(PlanoLeaveActivity.this, list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String error) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Rolls back a failed page load only above page 1, so page never drops below 1.
        if (type.equals("student_type_getstudentleavebyciid") && page > 1)
            page--;
        ToastUtils.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs autoRefresh 200 ms after each resume, which calls onRefreshBegin and so reloads
        // page 1 after that handler's own one-second delay.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }
}
