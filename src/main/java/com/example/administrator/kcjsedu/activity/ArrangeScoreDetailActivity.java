/*
 * Shows the paged score list of one arrangement, filtered by class, teacher and subject, with
 * pull-to-refresh and automatic load-more. The activity registers itself with the work manager
 * from ManagerFactory, sends scoreResultList requests, and gets the replies in onSuccessUpdate or
 * onFailed, told apart by a type string. A refresh sets page back to 1 and drops the adapter, so
 * the next reply builds a fresh list. Load-more raises page, and its reply is appended. The
 * confirm button copies the three filter fields into the query and starts a refresh, and every
 * onResume starts one too.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ArrangeScoreDetailAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ArrangeScoreDetailBean;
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
 * 成绩单
 */

public class ArrangeScoreDetailActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {

    private WorkManager manager;
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * page counts from 1. pagesize is sent with each request and also tells whether a further page
     * may exist.
     */
    private int page=1, pagesize=15;
    private ArrangeScoreDetailAdapter adapter;
    private String arrange_id;
    private String arrange_title;
    /**
     * The filters start empty, so the first load has no filter. They change only when tv_sure is
     * clicked.
     */
    private String clazz_name="",subject_name="",teacher_name="";
    private ImageView img_alter_head;
    private TextView image_baby,tv_sure,tv_classname,tv_teacher,tv_subject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrangescoredetail);

        // The manager is fetched and registered before the early finish below, because onDestroy
        // unregisters through it and needs it to be set.
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        arrange_id=getIntent().getStringExtra("arrange_id");
        // Without an arrangement id there is nothing to list, so the screen closes before any view
        // is bound.
        if (StrUtil.isEmpty(arrange_id)){
            finish();
            return;
        }
        arrange_title=getIntent().getStringExtra("arrange_title");

        initview();
        refresh();

        image_baby.setText(arrange_title);
    }

    /**
     * 刷新、加载更多
     */
    private void refresh(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,mlistView,header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test","-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        // Clearing the adapter makes onSuccessUpdate build a new one, so page 1
                        // replaces the old rows instead of being appended to them.
                        adapter=null;
                        manager.scoreResultList(arrange_id,clazz_name,subject_name,teacher_name,page+"",pagesize+"");

                    }
                },1000);
            }
        });

        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised before the request is sent. onFailed lowers it again, so
                        // a failed page is asked for again on the next load-more.
                        page++;
                        manager.scoreResultList(arrange_id,clazz_name,subject_name,teacher_name,page+"",pagesize+"");

                    }
                },1000);
            }
        });

    }

    private void initview(){
        mlistView=(ListView)this.findViewById(R.id.listview);
        View headView=new View(this);
        // A blank 20dp header row leaves a gap above the first score row.
        AbsListView.LayoutParams lp=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        headView.setLayoutParams(lp);
        mlistView.addHeaderView(headView);

        ptrFrameLayout=(PtrFrameLayout)findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer=(LoadMoreListViewContainer)findViewById(R.id.cube_views_load);
        // The refresh header stays visible for at least 1000 ms.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
        image_baby=(TextView)findViewById(R.id.image_baby);

        tv_classname=(TextView)findViewById(R.id.tv_classname);
        tv_teacher=(TextView) findViewById(R.id.tv_teacher);
        tv_subject=(TextView)findViewById(R.id.tv_subject);
        tv_sure=(TextView)findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        img_alter_head.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.tv_sure:
                // The filters are read only at click time. The refresh a moment later sends them
                // with page 1.
                clazz_name=tv_classname.getText().toString();
                teacher_name=tv_teacher.getText().toString();
                subject_name=tv_subject.getText().toString();
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.autoRefresh(false);
                    }
                },100);
                break;
        }

    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Both loading indicators are ended for every reply type. The default of "more may follow"
        // is narrowed below for list replies.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);

        if (type.equals("work_type_scoreresultlist")){
            if (data!=null){
                ArrayList<ArrangeScoreDetailBean> list= JSONTools.jsonToList(data.toString(), new TypeToken<List<ArrangeScoreDetailBean>>(){}.getType());
                // A full page means more may follow. For example, 15 rows keeps load-more active,
                // while 9 rows marks the last page.
                moreListViewContainer.loadMoreFinish(false,list.size()>=pagesize);
                // adapter is null on the first load and after each refresh.
                if (adapter==null) {
                    adapter = new ArrangeScoreDetailAdapter(this, list);
                    mlistView.setAdapter(adapter);
                }else {
                    adapter.addData(list);
                }
            }
        }else if (type.equals("work_type_deletearrange")){
            // After an arrangement is deleted, the list is reloaded from page 1.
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
        moreListViewContainer.loadMoreFinish(false,true);
        // Only list failures past page 1 roll back. For example, a failed page 3 leaves page at 2,
        // so the next load-more asks for 3 again.
        if (type.equals("work_type_scoreresultlist")&&page>1){
            page--;
        }
        ToastUtils.showShort(this,error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also produces the first load after onCreate, and it reloads the list each time the
        // screen comes back to the front.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        },100);
    }
}
