/*
 * Lists the students for one company and graduation school page by page, with pull-to-refresh and
 * automatic load-more. Both keys come from the launching Intent. Requests go through the shared
 * StudentManager, and replies come back to onSuccessUpdate or onFailed, which are matched by the
 * tag "student_type_companyandschoollist". A refresh resets page to 1 and drops the adapter so the
 * next reply replaces the list; a load-more raises page so the reply is appended. The handlers and
 * callbacks share the fields page and adapter.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.AllStudentJob3Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassJobtBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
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

public class AllStudentJob3Activity extends Activity implements AbstractManager.OnDataListener {
    private StudentManager manage;
    private ListView mlistView;
    private ImageView img_alter_head;
    private int page = 1;
    private int pagesize = 10;
    private AllStudentJob3Adapter adapter;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * These are read once from the Intent extras in onCreate and passed unchanged with every
     * request. getStringExtra gives null for a missing extra.
     */
    private String company_id, graduation_school;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allstudentjob);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        company_id = getIntent().getStringExtra("company_id");
        graduation_school = getIntent().getStringExtra("graduation_school");
        initview();
        refresh();
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);
        // The refresh header stays visible for at least 1000 ms, and a resistance of 2 sets how
        // hard the list must be pulled.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mlistView.addHeaderView(new View(this));
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh can start only when mlistView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // This runs 2000 ms after the pull. Resetting page to 1 and clearing
                        // adapter makes onSuccessUpdate build a fresh adapter instead of appending
                        // to the old rows.
                        page = 1;
                        adapter = null;
                        manage.companyAndSchoolList(company_id, graduation_school, page + "", pagesize + "");
                    }
                }, 2000);
            }
        });
        // 加载更多
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised before the request, for example from 2 to 3. If the
                        // request fails, onFailed steps it back, so the next load-more asks for
                        // page 3 again.
                        page++;
                        moreListViewContainer.loadMoreFinish(true, true);
                        manage.companyAndSchoolList(company_id, graduation_school, page + "", pagesize + "");

                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String tag, Object object) {
        if (tag.equals("student_type_companyandschoollist")) {
            ptrFrameLayout.refreshComplete();// 刷新完成
            moreListViewContainer.loadMoreFinish(false, true);// 加载完成

            if (object != null) {
                ArrayList<ClassJobtBean> infobelist = JSONTools.jsonToList(object.toString(), new TypeToken<List<ClassJobtBean>>() {
                }.getType());
                // The footer offers more only when a full page came back: with pagesize 10, a
                // reply of 10 rows keeps load-more on, and 4 rows turns it off. A null reply skips
                // this step and leaves the earlier true in place.
                moreListViewContainer.loadMoreFinish(false, infobelist.size() >= pagesize);
                if (adapter == null) {// 第一次分页加载
                    adapter = new AllStudentJob3Adapter(this, infobelist);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(infobelist);
                }
            }
        }
    }

    @Override
    public void onFailed(String tag, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Both indicators are stopped for any failure. Only a failed page of this query is rolled
        // back, and page never goes below 1.
        if (tag.equals("student_type_companyandschoollist") && page > 1)
            page--;
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-refresh runs only while no adapter exists. That covers the first showing and any
        // return after a refresh that brought no data, because the refresh cleared adapter.
        if (adapter == null)
            ptrFrameLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
    }
}
