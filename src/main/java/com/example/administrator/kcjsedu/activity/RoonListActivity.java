/*
 * Lists the rooms of one building, given by building_id, with pull-to-refresh. The first load is
 * not requested directly: refresh installs the handlers and then triggers an automatic pull after
 * 200 ms. That pull's handler waits one second, resets the page and adapter, and asks
 * StudentManager for page 1 with up to 100 rooms. Replies come back through onSuccessUpdate, which
 * ends the loading indicators and then builds or extends the list adapter.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.RoonListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.RoonListBean;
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

public class RoonListActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private StudentManager manage;
    /**
     * Page size sent with each request; at 100 per page, one request covers up to 100 rooms.
     */
    private int pagesize = 100;
    private int page = 1;
    private String building_id;
    private ListView mlistView;

    private RoonListAdapter adapter;
    private LoadMoreListViewContainer moreListViewContainer;
    private PtrFrameLayout ptrFrameLayout;
    private ImageView img_alter_head;
    private FrameLayout lin_null;
    private LinearLayout titleView;
    private TextView tv_other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roonlist);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        building_id = getIntent().getStringExtra("building_id");
        if (building_id == null) {
            finish();
            return;
        }
        initview();
        // Has to follow initview, because the handlers are set on views found there.
        refresh();
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        // A 20 dp blank header adds space above the title row; both headers are added before any
        // adapter is set in onSuccessUpdate.
        View view = new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // The refresh indicator stays up for at least 1000 ms; a resistance of 2 makes the content
        // move half as far as the finger.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        tv_other = (TextView) findViewById(R.id.tv_other);
        titleView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_roonlist2_title, null);
        mlistView.addHeaderView(titleView);
        img_alter_head.setOnClickListener(this);
        tv_other.setOnClickListener(this);
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting the adapter to null makes the next reply create a new adapter,
                        // so the old rows are replaced instead of appended to.
                        page = 1;
                        adapter = null;
                        manage.getRoonList(building_id, page + "", pagesize + "");
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }
        });
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(final LoadMoreContainer container) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more ends its footer after one second without requesting another
                        // page.
                        moreListViewContainer.loadMoreFinish(false, false);
                    }
                }, 1000);

            }
        });
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts the first load through onRefreshBegin, 200 ms after setup.
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.tv_other:
                Intent intent = new Intent(this, AllClassNotRoomActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onSuccessUpdate(String action, Object result) {
        // Both loading states are ended for every reply, whatever the action.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (action.equals("student_type_getroonlist")) {
            if (result != null) {
                ArrayList<RoonListBean> list = JSONTools.jsonToList(result.toString(), new TypeToken<List<RoonListBean>>() {
                }.getType());
                // A null adapter means a refresh has just run, so a new one is set; otherwise the
                // rows are appended.
                if (adapter == null) {
                    adapter = new RoonListAdapter(this, list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);

                }
                // The empty-state view shows whenever the adapter holds no rooms, for example when
                // a building's reply is an empty list.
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
        // Only the refresh state is ended here; the server message is shown as a short toast.
        ptrFrameLayout.refreshComplete();
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
