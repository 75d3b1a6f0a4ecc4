/*
 * Shows a paged list of subordinates' tasks for review, with pull-to-refresh, automatic load-more
 * and a drop-down filter by teacher. All network work goes through the shared TaskManager: the
 * activity registers as its listener and sends requests, and onSuccessUpdate and onFailed branch
 * on the type string to build or extend the list adapter, fill the filter list, or start a new
 * refresh after an audit change. The fields page, teacher_id and adapter are shared between the
 * refresh handler, the load-more handler and these callbacks. A refresh sets page to 1 and drops
 * the adapter so the next result replaces the list, while load-more increments page so the result
 * is appended.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.SuborderAdapter;
import com.example.administrator.kcjsedu.adapter.UnderWorkAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.TaskManager;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.SuborderBean;
import com.example.administrator.kcjsedu.modle.SuborderListBean;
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
 * 工作评审界面
 */
public class UnderWorkActivity extends Activity implements View.OnClickListener,
        AbstractManager.OnDataListener, AdapterView.OnItemClickListener,TaskChangeListener {

    private ImageView img_alter_head;
    /**
     * One-based page number sent with each list request; reset to 1 on refresh, incremented on
     * load-more and rolled back in onFailed.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a result shorter than this is taken as the last page.
     */
    private int pagesize = 15;
    private PtrFrameLayout ptrFrameLayout;
    private UnderWorkAdapter adapter;
    private LoadMoreListViewContainer moreListViewContainer;
    private TaskManager manage;
    private ListView mlistView;
    private ListView lv;
    private ImageView img_search;
    /**
     * Tracks whether the filter list lv is visible, so the search icon toggles it and picking an
     * entry hides it again.
     */
    private boolean IS_SHOW = false;
    /**
     * Teacher filter sent with every list request; replaced by the teacher_id of the entry picked
     * in lv.
     */
    private String teacher_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_underwork);
        manage = (TaskManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_TASK);
        // Registered before the first request so its response reaches onSuccessUpdate; removed
        // again in onDestroy.
        manage.registeListener(this);
        // Loads the filter entries; the response arrives as "work_type_getsuborder".
        manage.getSubborder(MyApplication.userBean.getUser_name());
        // initview must run before refresh, because refresh sets handlers on ptrFrameLayout and
        // moreListViewContainer found here.
        initview();
        refresh();
    }

    /**
     * 初始化刷新配置
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only while mlistView can no longer scroll up, so a downward drag
                // in a scrolled list scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Clearing the adapter makes the "work_type_getmyorderlist" branch create
                        // a fresh adapter, so page 1 replaces the old rows instead of being
                        // appended.
                        adapter = null;
                        manage.getMyUnderlingList(teacher_id, page + "", pagesize + "");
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
                        page++;
                        manage.getMyUnderlingList(teacher_id, page + "", pagesize + "");
                        // Marks loading done with no more data until the response arrives;
                        // onSuccessUpdate or onFailed then set the real "has more" flag.
                        moreListViewContainer.loadMoreFinish(false, false);
                    }
                }, 1000);
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        img_search = (ImageView) findViewById(R.id.img_search);
        lv = (ListView) findViewById(R.id.lv);
        View view = new View(this);
        // A blank 20dp header gives spacing above the first row.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        lv.setOnItemClickListener(this);
        img_alter_head.setOnClickListener(this);
        img_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_search:
                if (!IS_SHOW) {
                    lv.setVisibility(View.VISIBLE);
                    IS_SHOW = true;
                } else {
                    lv.setVisibility(View.GONE);
                    IS_SHOW = false;
                }
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Both indicators are stopped first on every response, whatever its type.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_getmyorderlist")) {
            if (data != null) {
                ArrayList<SuborderListBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<SuborderListBean>>() {
                }.getType());
                // Overrides the call above: with pagesize 15, a page of 15 rows keeps load-more
                // on, while a page of 10 turns it off.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                if (adapter == null) {
                    adapter = new UnderWorkAdapter(this, list,this);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
            }
        }else if (type.equals("work_type_getsuborder")){
            if (data!=null){
                List<SuborderBean> list = JSONTools.jsonToList(data.toString(),new TypeToken<List<SuborderBean>>(){}.getType());
                SuborderBean bean = new SuborderBean();
                bean.setTeacher_id("");
                bean.setTeacher_name("全部");
                // A "全部" entry is put first with an empty teacher_id, so choosing it sets
                // teacher_id back to the value the field starts with.
                list.add(0,bean);
                lv.setAdapter(new SuborderAdapter(this,list));
            }
        }else if (type.equals("work_type_changeauditstatus")){
            // After an audit change, the list is reloaded from page 1 so the changed row shows its
            // new state.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            },200);
        }
    }

    @Override
    public void onFailed(String type, String error) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Undoes the increment from load-more: if loading page 3 fails, page goes back to 2 and
        // the next load-more asks for 3 again; page 1 is never lowered.
        if (type.equals("work_type_getmyorderlist") && page > 1)
            page--;
        ToastUtils.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the front the list reloads from page 1, with the current
        // teacher filter.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        },200);
    }

    /**
     * 条目点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item through the list's own adapter, which holds the SuborderBean entries set
        // in the "work_type_getsuborder" branch.
        SuborderBean bean = (SuborderBean) parent.getAdapter().getItem(position);
        teacher_id = bean.getTeacher_id();
        lv.setVisibility(View.GONE);
        IS_SHOW = false;
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        },200);
    }

    @Override
    public void onChangeaduit(int position, String changeStatus, String desc) {
        // position is used directly as an index into the current adapter's rows.
        SuborderListBean bean = (SuborderListBean) adapter.getItem(position);
        manage.changeAuditStatus(changeStatus,desc,bean.getTask_id());
    }

    @Override
    public void onChangeStatue(int position, String changeStatue) {

    }

    @Override
    public void onRefuseTask(int position, String desc) {

    }
}
