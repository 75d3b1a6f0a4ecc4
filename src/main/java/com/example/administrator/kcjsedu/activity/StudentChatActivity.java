/*
 * Shows a paged list of chat records for one student in one class, with pull-to-refresh and
 * automatic load-more. All fetching goes through the shared WorkManager from ManagerFactory, and
 * replies come back to onSuccessUpdate or onFailed because the activity registers itself as the
 * manager's listener. The fields page and adapter are the shared state: setting adapter to null
 * before a request makes the next successful reply replace the list, while a non-null adapter
 * makes it append. The first load starts in onResume, so the list is rebuilt from page 1 each time
 * the screen returns to the foreground, including after the add screen closes.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.StudentChatAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.StudentChatBean;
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

public class StudentChatActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private ImageView img_alter_head;
    private ListView mlistView;
    private WorkManager manage;
    private StudentChatAdapter adapter;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private FrameLayout lin_null;
    private ImageView img_add;
    /**
     * Page numbers start at 1 and are sent as strings; pagesize 15 is also the threshold for
     * deciding whether more pages exist.
     */
    private int page = 1;
    private int pagesize = 15;
    private String clazzId = "";
    private String studentId = "";//学生id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentchat);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);

        // getStringExtra returns null for an absent extra, replacing the empty-string defaults;
        // the values are passed on unchanged to the requests and to the add screen.
        clazzId = getIntent().getStringExtra("clazzId");
        studentId = getIntent().getStringExtra("studentId");
        initview();
        refresh();
    }

    //刷新
    private void refresh() {
        // The pull gesture is allowed only when the list is scrolled to its top, as judged by the
        // default helper against mlistView.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 默认实现，根据实际情况做改动
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // 下拉刷新 & 更新后台数据
                LogUtil.i("test", "-----onRefreshBegin-----");
                // The request is posted one second later; it resets page to 1 and clears adapter
                // so the reply rebuilds the list instead of appending to it.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manage.listStudentChat(studentId, clazzId, page + "", pagesize + "");

                    }
                }, 1000);
            }
        });
        // 上拉加载更过
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Load-more advances page before requesting; if the request fails, onFailed steps
                // it back so the same page is asked for again next time.
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        manage.listStudentChat(studentId, clazzId, page + "", pagesize + "");
                        moreListViewContainer.loadMoreFinish(false, false);
                    }
                }, 1000);
            }
        });
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        View view = new View(this);
        // A 20dp blank header adds space above the first row; as a list header it is not counted
        // by adapter.getCount().
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        view.setLayoutParams(params);
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        // The refresh indicator stays visible at least 1000 ms, the same length as the delay
        // before the refresh request.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        img_add = (ImageView) findViewById(R.id.img_add);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
        img_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_add:
                Intent intent = new Intent(StudentChatActivity.this, AddStudentChatActivity.class);
                intent.putExtra("studentId", studentId);
                intent.putExtra("clazzId", clazzId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Both indicators are stopped first, whatever the reply type, so any reply this listener
        // receives ends a pending refresh or load-more.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_liststudentchat")) {
            if (data != null) {
                ArrayList<StudentChatBean> beanList = JSONTools.jsonToList(
                        data.toString(),
                        new TypeToken<List<StudentChatBean>>() {
                        }.getType());
                // More pages are assumed only when a full page arrived: 15 rows keeps auto-loading
                // on, while 7 rows ends it.
                moreListViewContainer.loadMoreFinish(false, beanList.size() >= pagesize);
                // A null adapter means a refresh or onResume reset the list, so a new adapter
                // replaces the old one; otherwise this page is appended.
                if (adapter == null) {
                    adapter = new StudentChatAdapter(this, beanList);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(beanList);
                }
                // The empty-state frame shows only when the whole list has no rows, not merely
                // when the latest page is empty.
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                } else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailed(String code, final String message) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Undoes the increment from load-more: a failed request for page 3 leaves page at 2, and
        // page never drops below 1.
        if (page > 1) {
            page = page - 1;
        }
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        adapter = null;
        manage.listStudentChat(studentId, clazzId, page + "", pagesize + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
