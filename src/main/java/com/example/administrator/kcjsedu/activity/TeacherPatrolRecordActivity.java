/*
 * Shows the user's patrol records in a list that reloads when pulled down and loads the next page
 * when scrolled to the bottom, with a second list of patrol details shown in an overlay. The
 * activity registers with the shared WorkManager, sends requests through it, and receives every
 * result in onSuccessUpdate or onFailed, told apart by the notification string. The page counter
 * and the adapter field are shared state: a refresh resets page to 1 and clears the adapter so the
 * next result rebuilds the list, while load-more advances page and appends. A delete reported
 * through DelListener sends a delete request, and its success schedules a fresh refresh.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.DeletePopupWindow;
import com.example.administrator.kcjsedu.adapter.MyPatrolAdapter;
import com.example.administrator.kcjsedu.adapter.PatrolRecordAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.PatrolRecordBean;
import com.example.administrator.kcjsedu.modle.TeacherPatrolDetailBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TeacherPatrolRecordActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener, DelListener {
    private WorkManager manage;
    private ListView mlistView;

    private DeletePopupWindow deletePopupWindow1;
    private PatrolRecordAdapter adapter;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;// 上拉加载更多
    /**
     * One-based page index sent to recordList: a refresh resets it, load-more raises it before
     * sending, and a failed record-list response steps it back.
     */
    private int page = 1;
    /**
     * Rows asked for per page; a response with fewer rows than this turns load-more off.
     */
    private int pagesize = 20;
    private MyPatrolAdapter adapter2;
    private TextView tv_name,tv_list;
    private CubeImageView img_head;
    private ListView lv;
    private ImageView img_search;
    private LinearLayout layout_lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherpatrolrecord);
        // Once registered, every WorkManager result for this listener comes to onSuccessUpdate or
        // onFailed until onDestroy unregisters it.
        manage = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        lv = (ListView) findViewById(R.id.lv);
        layout_lv = (LinearLayout) findViewById(R.id.layout_lv);
        // The header is inflated without a parent because addHeaderView attaches it, so it scrolls
        // as the first row of mlistView.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_patrolhead, null);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_list = (TextView) view.findViewById(R.id.tv_list);
        img_head = (CubeImageView) view.findViewById(R.id.img_head);
        tv_name.setText(MyApplication.userBean.getName());

        img_head.setOnClickListener(this);
        tv_list.setOnClickListener(this);
        // The header is added before any adapter is set, which older Android versions require for
        // addHeaderView.
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        img_search = (ImageView) findViewById(R.id.img_search);
        // The spinner stays up at least 1000 ms, and a resistance of 2 damps how far the header
        // follows the finger.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        img_search.setOnClickListener(this);
        layout_lv.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        // One-time request for the detail list shown in lv; its answer comes back as
        // work_type_listdateuseridpatrol and is not requested again on resume.
        manage.listDateUserIdPatrol("",MyApplication.userBean.getUser_id());
        // Only installs the refresh and load-more handlers; the first record page is fetched by
        // the autoRefresh scheduled in onResume.
        refresh();
    }


    public void back(View view) {
        finish();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when mlistView is already scrolled to its top, so
                // pulling mid-list just scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Resetting page and clearing adapter together makes onSuccessUpdate build
                        // a new adapter for page 1 instead of appending to stale rows.
                        page = 1;
                        adapter = null;

                        manage.recordList("", page + "", pagesize + "");

                    }
                }, 1000);
            }
        });
        // With auto load-more on, reaching the last row calls onLoadMore without a tap.
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();

        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The page is raised before the request; if it fails, onFailed lowers it
                        // again so the same page is asked for next time.
                        page += 1;
                        manage.recordList("", page + "", pagesize + "");
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onSuccessUpdate(String notification, Object data) {
        // Both indicators are stopped for every notification, including delete and detail
        // responses; loadMoreFinish(false, true) leaves load-more enabled until a record list says
        // otherwise.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (notification.equals("work_type_recordlist")) {
            if (data != null) {
                ArrayList<PatrolRecordBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<PatrolRecordBean>>() {
                }.getType());
                // With pagesize 20, a page of 20 rows keeps load-more on, while a page of 7 passes
                // false and stops further loading.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // A null adapter means this is page 1 after a refresh; otherwise the rows belong
                // to a later page and are appended.
                if (adapter == null) {
                    adapter = new PatrolRecordAdapter(this, list, false,this);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
            }
        } else if (notification.equals("work_type_deleterecord")) {
            // 自动重新刷新数据
            ptrFrameLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);

                }
            }, 200);
        }else if (notification.equals("work_type_listdateuseridpatrol")) {
            if (data != null) {
                ArrayList<TeacherPatrolDetailBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<TeacherPatrolDetailBean>>() {
                }.getType());
               // The detail list is not paged, so each response replaces its adapter entirely.
               adapter2 = new MyPatrolAdapter(this, list);
                lv.setAdapter(adapter2);
            }
        }
    }

    @Override
    public void onFailed(String notification, String error) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only record-list failures step the page back and show the error; any other failure just
        // stops the indicators.
        if (notification.equals("work_type_recordlist")) {
            // Example: load-more raised page to 3 and failed, so page returns to 2 and the next
            // load-more asks for 3 again; page never drops below 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(this, error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without unregistering, the manager would keep calling back into a destroyed activity.
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including first start and return from the screens opened in
        // onClick, so the record list is reloaded from page 1 each time.
        ptrFrameLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);

            }
        }, 200);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                startActivity(new Intent(TeacherPatrolRecordActivity.this,MyPatrolRecordActivity.class));
                break;
            case R.id.img_search:
                startActivity(new Intent(this,AddPatrolRecordActivity.class));
                break;
            case R.id.tv_list:
                // tv_list in the header opens the overlay holding the detail list, and a tap on
                // the overlay's layout hides it again.
                layout_lv.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_lv:
                layout_lv.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onDelete(String id) {
        manage.deleteRecord(id);
    }

}
