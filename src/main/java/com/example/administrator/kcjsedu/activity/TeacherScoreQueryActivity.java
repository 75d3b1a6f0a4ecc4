/*
 * Lists teacher evaluation arrangements page by page, with pull-to-refresh and automatic
 * load-more, and deletes an entry after the user confirms. Both gestures call arrangeList with
 * page and pagesize one second later. A refresh resets page to 1 and drops the adapter so the
 * reply builds a new one, while load-more increments page so its reply is appended.
 * onSuccessUpdate and onFailed end both loading indicators, and a failed page fetch steps page
 * back. A successful delete, and every onResume, start an automatic refresh, which is also how the
 * first page is loaded.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.TeacherScoreQueryAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.TeacherScoreArrangeBean;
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

public class TeacherScoreQueryActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, DelListener {

    private ImageView img_alter_head;
    private TextView img_search;
    private ListView mlistView;
    /**
     * page is 1-based. pagesize is sent with each request and is also the count that decides
     * whether more pages may follow.
     */
    private int page=1,pagesize=15;
    private WorkManager manager;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private TeacherScoreQueryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherscorequery);
        manager = ((WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK));
        manager.registeListener(this);
        initview();
        refresh();
    }

    private void refresh() {
        //上拉下拉刷新
        ptrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page = 1;
                        // Dropping the adapter makes the next list reply create a fresh adapter
                        // instead of appending to stale rows.
                        adapter=null;
                        manager.arrangeList("",page+"",pagesize+"");
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down refresh is only allowed when the list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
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
                        // page is advanced before the request. onFailed steps it back, so the next
                        // load-more asks for the same page again.
                        page++;
                        manager.arrangeList("",page+"",pagesize+"");
                    }
                }, 1000);
            }
        });
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        View view=new View(this);
        // A 20dp blank header adds spacing above the first row; -1 is MATCH_PARENT.
        view.setLayoutParams(new AbsListView.LayoutParams(-1, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_search = (TextView) findViewById(R.id.img_search);
        img_alter_head.setOnClickListener(this);
        img_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head://返回键
                finish();
                break;
            case R.id.img_search:
                // Opens the screen for adding an arrangement. On return, onResume refreshes the
                // list.
                Intent intent = new Intent(this, AddTeacherArrangeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String Type, Object obj) {
        // Both indicators are finished for any reply. The default "more may exist" state is then
        // replaced by the list branch's page-size check.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (Type.equals("work_type_arrangelist")){
            if (obj!=null){
                ArrayList<TeacherScoreArrangeBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<TeacherScoreArrangeBean>>() {}.getType());
                // With pagesize 15, a full page of 15 keeps load-more on, while a page of 9 marks
                // the end.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                if (adapter==null){
                    adapter=new TeacherScoreQueryAdapter(this, list, this);
                    mlistView.setAdapter(adapter);
                }else {
                    adapter.addData(list);
                }
            }
        }else if (Type.equals("work_type_deletearrange")){
            // After a delete, a refresh 200 ms later reloads the list from page 1.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }
    }

    @Override
    public void onFailed(String Type, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only a failed list page beyond the first is rolled back, so page never drops below 1.
        if (Type.equals("work_type_arrangelist") && page > 1){
            page--;
        }
        ToastUtils.showShort(TeacherScoreQueryActivity.this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refresh() in onCreate only installs the handlers. This auto refresh sends the first
        // request, and repeats it each time the screen comes back.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onDelete(final String id) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提醒");
        builder.setMessage("是否删除该评教?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                manager.deleteArrange(id);
            }
        });
        // The negative button only dismisses the dialog.
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
}
