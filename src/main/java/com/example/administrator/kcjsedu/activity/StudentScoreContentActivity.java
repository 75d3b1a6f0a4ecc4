/*
 * Shows a student's item-level score details for one task, paged ten at a time with
 * pull-to-refresh and automatic load-more. The Intent extras "arrange_id" (required) and
 * "record_id" are sent with the page, the page size and the fixed type "2" to stuScoreItemDetail.
 * refresh installs a pull handler, which resets page to 1 and drops the adapter, and a load-more
 * handler, which increments page; each sends its request after one second. Replies arrive in
 * onSuccessUpdate, which builds a new adapter or appends to the current one, and onFailed rolls
 * the page back.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.StudentScoreItemAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassTeacherStudentContentBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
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
 * 小测试内容
 */
public class StudentScoreContentActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private ListView mlistView;
    private StudentScoreItemAdapter adapter;
    private WorkManager manager;
    //起始页
    private int page = 1;
    private String arrange_id;//任务ID
    private String record_id;//学生ID
    private LoadMoreListViewContainer moreListViewContainer;
    private PtrFrameLayout ptrFrameLayout;
    /**
     * Also the test for more data: a reply with at least this many items keeps load-more open.
     */
    private int pagesize = 10;  //页大小
    private ImageView img_alter_head; //返回按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentscorecontent);
        //测试练习管理类
        manager = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        arrange_id = getIntent().getStringExtra("arrange_id");
        record_id = getIntent().getStringExtra("record_id");
        // Without a task id the screen closes before initview, so refresh is never set up.
        if (StrUtil.isEmpty(arrange_id)) {
            finish();
            return;
        }
        initview();
        refresh(); //刷新
    }


    //刷新
    private void refresh() {
        //下拉刷新
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // A pull only starts refreshing when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // The request is sent 1000 ms after the pull begins.
                ptrFrameLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page = 1;
                        // Clearing the adapter makes the next reply build a new one instead of
                        // appending, so refreshed data replaces the old rows.
                        adapter = null;
                        manager.stuScoreItemDetail(arrange_id, record_id, page + "", pagesize + "", 2 + "");
                    }
                }, 1000);

            }
        });
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        //上拉加载
        moreListViewContainer
                .setLoadMoreHandler(new LoadMoreHandler() {

                    @Override
                    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                        moreListViewContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // For example, after page 1 has loaded, this asks for page "2"
                                // with pagesize "10".
                                page++;
                                manager.stuScoreItemDetail(arrange_id, record_id, page + "", pagesize + "", 2 + "");
                            }
                        }, 1000);
                    }
                });

        // About 200 ms after setup, an automatic refresh runs the pull handler, so the first page
        // is also loaded through onRefreshBegin.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //自动刷新
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        // A 20 dp empty view, added as a list header, leaves space above the first row.
        View footerView = new View(this);
        footerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.FILL_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(footerView);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);

        //下拉刷新框架
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0F);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String typeString, Object obj) {
        // The refresh indicator stops on every reply, whatever its type.
        ptrFrameLayout.refreshComplete();
        if (typeString.equals("work_type_stuscoreitemdetail2") && obj != null) {
            ArrayList<ClassTeacherStudentContentBean> list = JSONTools.jsonToList(
                    obj.toString(),
                    new TypeToken<List<ClassTeacherStudentContentBean>>() {
                    }.getType());
            // The second argument says whether more pages may exist. For example, 10 items with
            // pagesize 10 keeps load-more on, while 7 items or a null list turns it off.
            moreListViewContainer.loadMoreFinish(false, list != null && list.size() >= pagesize);
            // adapter is null before the first reply and after a refresh, so page 1 creates it and
            // later pages append to it.
            if (adapter == null) {
                adapter = new StudentScoreItemAdapter(this, list);
                mlistView.setAdapter(adapter);
            } else {
                adapter.addItems(list);
            }

        } else {
            // Any other reply type or a null body ends load-more with no further pages.
            moreListViewContainer.loadMoreFinish(false, false);
        }
    }

    @Override
    public void onFailed(String typeString, String error) {
        ToastUtils.showShort(this, error);
        ptrFrameLayout.refreshComplete();
        // Undoes the increment from a failed load-more, so the next attempt asks for the same
        // page; page never drops below 1.
        if (page > 1) {
            page--;
        }
        // Reports that more data may exist so load-more can be retried.
        moreListViewContainer.loadMoreFinish(false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
