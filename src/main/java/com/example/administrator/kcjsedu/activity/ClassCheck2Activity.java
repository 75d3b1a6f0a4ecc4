/*
 * Lists class-assessment entries for one class for the logged-in user, with pull-to-refresh.
 * onCreate only wires the views and handlers. The first request comes from onResume, which
 * triggers an automatic refresh whenever no adapter exists. The refresh handler waits two seconds,
 * drops the adapter and asks the shared work manager for the list. The answer either builds a new
 * adapter or shows the empty placeholder. Load-more is wired but never requests anything, so the
 * list is exactly one fetch.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassCheckAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassCheckBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class ClassCheck2Activity extends Activity implements   AbstractManager.OnDataListener{
    private ListView mlistView;
    private ClassCheckAdapter adapter;
    private WorkManager manage;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * Required: null closes the screen, and it is sent with the user name on each request.
     */
    private String clazzId="";
    private TextView tv_title;
    private String title="";
    private FrameLayout lin_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classcheck2);
        mlistView = (ListView) findViewById(R.id.listview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");
        if (clazzId==null){
            finish();
            return;
        }
        initview();
        tv_title.setText(title + "班级考核");
        // Installs the handlers only; no request is made until onResume starts the automatic
        // refresh.
        refresh();

    }

    public void back(View view) {
        finish();
    }
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling starts a refresh only while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the adapter means the response replaces the list; if that
                        // response is empty, it stays null and the next onResume refreshes again.
                        adapter = null;
                        manage.getMyClassCheckList(MyApplication.userBean.getUser_name(), clazzId);
                    }
                }, 2000);
            }
        });

        moreListViewContainer.setAutoLoadMore(true);

        moreListViewContainer.useDefaultHeader();

        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {

                // No page request is made here; after one second the container is told loading
                // finished.
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        moreListViewContainer.loadMoreFinish(true,true);
                    }
                }, 1000);


            }
        });


    }

    private void initview() {
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);

        // The refresh indicator stays at least 1000 ms, and the pull needs twice the finger
        // travel.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
    }

    @Override
    public void onSuccessUpdate(String type, Object message) {
        if (type.equals("work_type_getmyclasschecklist")) {
            // The spinner stops before parsing, so it also stops when the list turns out empty.
            ptrFrameLayout.refreshComplete();
            moreListViewContainer.loadMoreFinish(false, true);
            ArrayList<ClassCheckBean> list = (ArrayList<ClassCheckBean>) JSONTools.jsonToList(message.toString(), new TypeToken<List<ClassCheckBean>>() {}.getType());
            // An empty result shows the placeholder and leaves the adapter null; this path never
            // hides the placeholder again.
            if (list.size() > 0) {
                adapter = new ClassCheckAdapter(this, list);
                mlistView.setAdapter(adapter);
                }else{
                 lin_null.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Other types are ignored, so only this list's failures stop the spinner and show a toast.
        if (type.equals("work_type_getmyclasschecklist")) {
            ptrFrameLayout.refreshComplete();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
        // The adapter is null on first display, after a refresh has begun, or after an empty
        // response; the automatic refresh is posted 200 ms later.
        if (adapter ==null){
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }

    }
}
