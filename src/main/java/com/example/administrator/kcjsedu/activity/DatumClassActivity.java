/*
 * Lists all courseware with keyword search, pull-to-refresh and automatic paging. Every load calls
 * getClassCourseware with the current keyword, page and page size as strings. A reset to page 1
 * also sets the adapter to null, and onSuccessUpdate treats that null as the signal to build a new
 * adapter instead of appending. page, adapter and annName are shared by the refresh handler, the
 * load-more handler, the search click, onResume and both callbacks.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.DatumListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.CoursewareListBean;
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

/***
 * 所有课件界面
 */
public class DatumClassActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener{
    private ListView mlistView;
    private EditText et_datum;//搜索
    private TextView tv_search;
    private DatumListAdapter adapter;
    private DatumManager manage;
    /**
     * page is 1-based. pagesize also decides whether more pages are assumed to exist.
     */
    private int page = 1, pagesize = 10;//当前页码，页面大小
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private FrameLayout lin_null;//空提示
    /**
     * Starts empty and changes only when search is tapped, so refresh and paging reuse the last
     * searched keyword.
     */
    private String annName = "";//搜索关键字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datumclass);
        mlistView = (ListView) findViewById(R.id.listview);
        et_datum = (EditText) findViewById(R.id.et_datum);
        tv_search = (TextView) findViewById(R.id.tv_search);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        // Although named footer, this blank 20dp view is added as a header, giving space above the
        // first row.
        View footer = new View(this);
        footer.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(footer);
        //初始化页面
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        tv_search.setOnClickListener(this);
        // Only installs the handlers. The first load happens in onResume, which runs after
        // onCreate.
        refresh();
    }
    public void back(View view){
        finish();
    }
    /***
     * 刷新页面
     */
    private void refresh(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list content can be pulled down, that is,
                // when it is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            //刷新数据
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets to page 1 and drops the adapter so the reply rebuilds the list
                        // from scratch.
                        page = 1;
                        adapter = null;
                        manage.getClassCourseware(annName, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
        // load more container
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is advanced before the request. If the request fails, onFailed
                        // steps it back: a failed page 3 returns page to 2, so the next load-more
                        // asks for page 3 again.
                        page++;
                        manage.getClassCourseware(annName, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Both indicators are stopped on every reply, whatever its type.
        ptrFrameLayout.refreshComplete();
        // This marks more data as available by default. The classcourseware branch below overrides
        // it with the real result.
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("datum_type_classcourseware")
                ) {
            if (data != null) {

                ArrayList<CoursewareListBean> dailyBeens = (ArrayList<CoursewareListBean>) JSONTools.jsonToList(data.toString(), new TypeToken<List<CoursewareListBean>>() {
                }.getType());
                // A full page means more may follow. For example, 10 items report more, while 7
                // report no more.
                moreListViewContainer.loadMoreFinish(false, dailyBeens.size() >= pagesize);
                // A null adapter means the request was a page-1 reset, so a new adapter replaces
                // the list; otherwise the rows are appended.
                if(adapter==null) {
                    adapter = new DatumListAdapter(this, dailyBeens);
                    mlistView.setAdapter(adapter);
                }else
                    adapter.addData(dailyBeens);
                // The spacer header is not part of the adapter, so only real rows count here.
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                } else
                    lin_null.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onFailed(String type, String message) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("datum_type_classcourseware")
                ) {
            // Steps back only above 1, so a failed first-page load leaves page at 1.
            if (page > 1)
                page--;
            // Failures of other request types are silent here apart from stopping the indicators.
            ToastUtils.showShort(this, message);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);

    }
    //重载页面的时候回到第一页
    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen. It discards loaded pages and
        // reloads page 1 with the current keyword.
        page = 1;
        adapter = null;
        manage.getClassCourseware(annName,  page + "", pagesize + "");
    }

    @Override
    public void onClick(View v) {
        if(v==tv_search){
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before the search runs.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // The keyword is taken as typed; an empty field searches with an empty string.
            annName = et_datum.getText().toString();
            page = 1;
            adapter = null;
            manage.getClassCourseware(annName,  page + "", pagesize + "");
        }
    }
}
