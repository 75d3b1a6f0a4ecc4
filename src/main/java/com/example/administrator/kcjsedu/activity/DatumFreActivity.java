/*
 * Shows a searchable, paged list of courseware items in a ListView, loaded through a DatumManager
 * obtained from ManagerFactory. The first page is requested from onResume, and the search button,
 * pull-to-refresh and auto load-more send further page requests. Results come back through
 * onSuccessUpdate or onFailed. The fields page, adapter and annName are shared by all these paths.
 * A null adapter with page 1 means the next successful result replaces the list, while a non-null
 * adapter means the result is appended.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：常用课件
 **/
public class DatumFreActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener {
    private ListView mlistView;
    private EditText et_datum;
    private DatumListAdapter adapter;
    private DatumManager manage;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * One-based number of the last requested page; load-more raises it before sending, and
     * onFailed lowers it again.
     */
    private int page = 1;
    /**
     * Items asked per request, and also the full-page threshold that decides whether load-more
     * stays on.
     */
    private int pagesize = 10;
    /**
     * Search text sent with every request, including refresh and load-more, so paging stays within
     * the last search.
     */
    private String annName="";
    private TextView tv_search;
    private FrameLayout lin_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datumfre);
        mlistView = (ListView) findViewById(R.id.listview);
        et_datum = (EditText) findViewById(R.id.et_datum);
        tv_search = (TextView) findViewById(R.id.tv_search);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        // A blank 20dp header view adds space above the first item.
        View view = new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);

        // Keeps the refresh indicator up for at least 1000 ms, the same as the delay before the
        // refresh request is sent.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        tv_search.setOnClickListener(this);
        refresh();
    }

    /**
     * 返回
     * @param view
     */
    public void back(View view) {
        finish();
    }

    /**
     * Sends no request itself; it only installs the pull-to-refresh and load-more handlers.
     */
    private void refresh(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is already at its top; anywhere else
                // it just scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Dropping the adapter makes the reply to this page-1 request replace the
                        // old items rather than be appended.
                        adapter = null;
                        manage.getFrequentlyCourseware(annName,page + "", pagesize + "", "DatumFreActivity");
                    }
                }, 1000);
            }
        });
        //加载更多,监听
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
                //进行加载更多
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //再次请求网络
                        page += 1;
                        manage.getFrequentlyCourseware(annName,page + "", pagesize + "", "DatumFreActivity");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);
        // Only this type string counts as a page of this list; it ends with the same tag passed as
        // the request's last argument.
        if (type.equals("datum_type_getfrequentlycoursewareDatumFreActivity")
                && data != null){
            Type listType = new TypeToken<List<CoursewareListBean>>() {}.getType();
            ArrayList<CoursewareListBean> list = JSONTools.jsonToList(data.toString(), listType);
            // More pages are signalled only for a full page: with pagesize 10, a 10-item page
            // keeps auto load-more on, while a 7-item page ends it.
            moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
            if (adapter == null){
                adapter = new DatumListAdapter(this, list);
                mlistView.setAdapter(adapter);
            }else {
                adapter.addData(list);
            }
            // The empty view shows only when no items are held, such as after an empty first page.
            if (adapter.getCount() == 0){
                lin_null.setVisibility(View.VISIBLE);
            }else {
                lin_null.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onFailed(String type, String error) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);
        // If page 3 fails, page returns to 2, so the next load-more asks for 3 again; page 1 is
        // never lowered.
        if (type.equals("datum_type_getfrequentlycoursewareDatumFreActivity") && page > 1){
            page--;
        }
        if (type.equals("datum_type_opencourseware")){
            ToastUtils.showShort(this,error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the manager from calling back into this finished activity.
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, reloading from page 1 with the
        // last search text kept.
        page = 1;
        adapter = null;
        manage.getFrequentlyCourseware(annName,page + "", pagesize + "", "DatumFreActivity");
    }

    @Override
    public void onClick(View v) {
        if (v == tv_search){
            //隐藏输入软件
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // The new text applies to this request and to every later refresh and load-more
            // request.
            annName = et_datum.getText().toString();
            page =1;
            adapter = null;
            manage.getFrequentlyCourseware(annName,page+"",pagesize+"", "DatumFreActivity");

        }
    }
}
