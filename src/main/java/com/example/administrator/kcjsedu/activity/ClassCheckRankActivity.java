/*
 * Shows a paged list of per-student check results for one class and semester, with pull-to-refresh
 * and automatic load-more. refresh() installs both handlers and then requests page 1 at once. A
 * pull resets to page 1 after one second, and load-more advances the page after one second.
 * Responses either create the adapter, for a first page, or append to it, and a page with fewer
 * than 20 rows ends load-more. A failed load-more moves the page back, so the next attempt asks
 * for the same page again.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.CheckRankAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.CheckRankBean;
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

public class ClassCheckRankActivity extends Activity implements   AbstractManager.OnDataListener{
    private ListView mlistView;
    private CheckRankAdapter adapter;
    private WorkManager manage;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * Page numbers start at 1; both values are sent to the server as strings.
     */
    private int page = 1, pagesize = 20;
    private String clazzId="";
    private String semester_id="";
    private FrameLayout lin_null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_checkrank);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        semester_id = getIntent().getStringExtra("semester_id");
        // Only the class id is checked; semester_id is passed on even if null.
        if (clazzId==null){
            finish();
            return;
        }
        mlistView = (ListView) findViewById(R.id.listview);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        // An empty header view is added before any adapter is set; getCount below counts only
        // adapter rows.
        View v = new View(this);
        mlistView.addHeaderView(v);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        refresh();

    }

    public void back(View view) {
        finish();
    }
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting the page and the adapter makes the next response rebuild the
                        // list from the first page.
                        page=1;
                        adapter = null;
                        manage.classStudentCheckList(semester_id,clazzId, page + "", pagesize + "");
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
                            // Advances before the request; onFailed undoes this if the request
                            // fails.
                            page++;
                            manage.classStudentCheckList(semester_id,clazzId, page + "", pagesize + "");
                    }
                }, 1000);


            }
        });

        // First load; runs at once, without the one-second delay the handlers use.
        page=1;
        adapter = null;
        manage.classStudentCheckList(semester_id,clazzId, page + "", pagesize + "");

    }

    @Override
    public void onSuccessUpdate(String type, Object message) {
        // Both indicators stop for every callback type, before the type is checked.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_classstudentchecklist")) {
            if (message!=null) {
                ArrayList<CheckRankBean> list = (ArrayList<CheckRankBean>) JSONTools.jsonToList(message.toString(), new TypeToken<List<CheckRankBean>>() {
                }.getType());
                // The first argument is true only when a first page comes back empty; the second
                // is true only for a full page, e.g. 20 rows gives true and 7 gives false, which
                // ends load-more.
                moreListViewContainer.loadMoreFinish(adapter == null && list.isEmpty(), list.size() >= pagesize);
                // A null adapter means this is page 1, from the initial load or a pull, so a new
                // adapter replaces the list.
                if (adapter == null) {
                    adapter = new CheckRankAdapter(this, list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
                // The placeholder follows the total row count, so it appears only when nothing at
                // all has loaded.
                if (adapter.getCount()==0){
                    lin_null.setVisibility(View.VISIBLE);
                }else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Rolls back so the next load-more retries, e.g. a failed page 3 sets page to 2 and the
        // next attempt asks for 3 again; page 1 is never decremented.
        if (type.equals("work_type_classstudentchecklist") && page > 1) {
            page--;
        }
        // Only failures of type work_type_getannounlist show a toast, so a failed rank request
        // shows no message.
        if (type.equals("work_type_getannounlist")) {
            ToastUtils.showShort(this, message);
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


    }
}
