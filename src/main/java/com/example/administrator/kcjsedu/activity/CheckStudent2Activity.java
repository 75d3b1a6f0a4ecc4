/*
 * Shows one student's discipline check records for one semester, with three score totals above a
 * list that supports pull-to-refresh and paged load-more. onCreate reads the semester and student
 * ids from the intent, registers with the shared WorkManager and installs the handlers. onResume
 * then starts a refresh whenever no adapter exists. Both the refresh and the load-more handlers
 * request getClazzStudentDisciplineList for the current page, and the answer arrives
 * asynchronously in onSuccessUpdate. The page counter and the adapter field are shared state: a
 * null adapter tells onSuccessUpdate to build a new list instead of appending.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.StudentCheckAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.StudentCheckBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckStudent2Activity extends Activity implements AbstractManager.OnDataListener {
    private WorkManager manage;
    private ListView mlistView;
    private TextView tv_total_score, tv_total_add, tv_total_reduce;

    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private StudentCheckAdapter adapter;
    private FrameLayout lin_null;
    /**
     * One-based page number sent to the server. Pull-to-refresh resets it to 1, load-more raises
     * it, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent to the server. onSuccessUpdate also uses it as the threshold: a page shorter
     * than this is taken as the last one.
     */
    private int rows = 10;
    private String semesterId = "";
    private String studentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkstudent);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);

        semesterId = getIntent().getStringExtra("semesterId");
        studentId = getIntent().getStringExtra("studentId");
        // With no student id there is nothing to query, so the activity closes. The return keeps
        // initview and refresh from running.
        if (StrUtil.isEmpty(studentId)) {
            finish();
            return;
        }
        initview();
        refresh();
    }


    public void back(View view) {
        finish();
    }

    /**
     * Only installs the handlers and fetches nothing itself; the first fetch comes from onResume's
     * autoRefresh, which fires onRefreshBegin.
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only while mlistView is scrolled to its top; the check uses
                // mlistView, not the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page and dropping the adapter together makes the next
                        // successful result start a fresh list from page 1. Without this, new rows
                        // would be appended after the old ones.
                        page = 1;
                        adapter = null;
                        manage.getClazzStudentDisciplineList(semesterId, studentId, "" + page, "" + rows);
                    }
                }, 2000);
            }
        });

        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        //setup the handler
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request is sent; onFailed steps it back,
                        // so the next load-more asks for the same page again.
                        page++;
                        manage.getClazzStudentDisciplineList(semesterId, studentId, "" + page, "" + rows);
                    }
                }, 1000);
            }
        });
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        tv_total_score = (TextView) findViewById(R.id.tv_total_score);
        tv_total_add = (TextView) findViewById(R.id.tv_total_add);
        tv_total_reduce = (TextView) findViewById(R.id.tv_total_reduce);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);

        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

    }


    @Override
    public void onSuccessUpdate(String action, Object obj) {
        if (action.equals("work_type_getclazzstudentdisciplinelist")) {

            ptrFrameLayout.refreshComplete();
            // The footer is reset here, before parsing, so it is released even if the JSON below
            // throws; the real has-more flag is set once the list size is known.
            moreListViewContainer.loadMoreFinish(false, true);
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                JSONObject jsonObject2 = jsonObject.getJSONObject("checkScore");
                tv_total_score.setText("" + jsonObject2.optString("total_score"));
                tv_total_add.setText("" + jsonObject2.optString("total_add"));
                tv_total_reduce.setText("" + jsonObject2.optString("total_reduce"));

                ArrayList<StudentCheckBean> list = JSONTools.jsonToList(jsonObject.getJSONArray("disciplineList").toString(), new TypeToken<List<StudentCheckBean>>() {
                }.getType());
                // Auto load-more stays on only after a full page: with rows at 10, a page of 10
                // items keeps it going, while a page of 7 ends it.
                moreListViewContainer.loadMoreFinish(false, list.size() >= rows);
                if (adapter == null) {
                    adapter = new StudentCheckAdapter(this, list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
                // The empty-state layout follows the adapter's total count, not this page alone,
                // so an empty later page leaves rows already loaded visible.
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                } else {
                    lin_null.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onFailed(String action, String errString) {
        // Only a failed load-more is rolled back. For example, if page 3 fails, page returns to 2
        // and the next load-more asks for 3 again; a failed first page stays at 1.
        if (action.equals("work_type_getclazzstudentdisciplinelist") && page > 1) {
            page--;
        }

        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager comes from a shared factory, so without this it would keep calling back into
        // the destroyed activity.
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null on first display and again after a refresh has begun but before its
        // result arrives. In that case the header refresh is started in code after 200 ms, which
        // runs onRefreshBegin and so the fetch.
        if (adapter == null) {
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }
    }
}
