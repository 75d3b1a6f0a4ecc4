/*
 * Shows one student's journal entries as a paged list with pull-to-refresh and
 * scroll-to-load-more. The student id comes from the launching intent, and without it the screen
 * closes at once. Both gestures call the work manager's listByStudentId with the shared page
 * counter. Results arrive in onSuccessUpdate, which appends them to the adapter, and onFailed
 * rolls the page counter back. The adapter field also acts as a reset flag: setting it to null
 * makes the next result start a fresh list.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.JournalAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.JournalMarkingBean;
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

import java.util.List;

//学生日志列表
public class StudentJournalActivity extends Activity implements AbstractManager.OnDataListener,TaskChangeListener {
    private WorkManager manage;
    private ListView mlistView;
    private JournalAdapter adapter;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * page is the next page to request and starts at 1. pagesize sets the size of each request,
     * and onSuccessUpdate also uses it to decide whether more pages may exist.
     */
    private int page=1,pagesize=10;
    private String studentId ="";
    private FrameLayout lin_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentjournal);
        manage= (WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration happens before the id check, so an early finish still reaches onDestroy,
        // which removes the listener.
        manage.registeListener(this);
        studentId=getIntent().getStringExtra("studentId");
        if(StrUtil.isEmpty(studentId)){
            finish();
        }else {
            initView();
            refresh();
        }
    }

    private void initView(){
        mlistView=(ListView)findViewById(R.id.listview);
        View viewheader=new View(this);
        // A blank 20dp header keeps the first entry off the top edge; as a header it is not
        // counted by the adapter.
        viewheader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(viewheader);
        ptrFrameLayout = (PtrFrameLayout)findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);

        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        lin_null=(FrameLayout)findViewById(R.id.layout_null_flag);

    }
    public void back(View view){
        finish();
    }
    private void refresh(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test","-----onRefreshBegin-----");

                // The request goes out 2000ms after the pull starts.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page and dropping the adapter makes onSuccessUpdate build a
                        // new adapter, so a refresh replaces the list instead of appending to it.
                        page=1;
                        adapter=null;
                        manage.listByStudentId(studentId, "" + page, "" + pagesize);
                    }
                }, 2000);
            }

           @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Refresh is allowed only when the list is already at its top, so a downward drag
                // in mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }
        });

        // ------------------------------load more-------------------------------------------
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter moves forward before the request is sent, and onFailed
                        // undoes the step if that page cannot be loaded.
                        page += 1;
                        manage.listByStudentId(studentId, ""+page, ""+pagesize);
                    }
                }, 1000);
            }
        });

        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts the first load 200ms after setup by running onRefreshBegin, so the first
                // request goes out about 2.2s after creation.
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onSuccessUpdate(String action, Object obj) {
        // Both indicators are stopped first, so they end even when the action differs or obj is
        // null.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (action.equals("work_type_listbystudentid") && obj!=null) {
            List<JournalMarkingBean> list= JSONTools.jsonToList(obj.toString(), new TypeToken<List<JournalMarkingBean>>() {}.getType());
            LogUtil.i("==============",""+list.size());
            // A full page signals that more may follow: with pagesize 10, 10 rows keep load-more
            // enabled and 7 rows turn it off.
            moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
            // The adapter is null on the first load and after a refresh; otherwise new rows are
            // appended to the existing ones.
            if(adapter==null){
                adapter=new JournalAdapter(this,"1",this);
                mlistView.setAdapter(adapter);
            }
            adapter.addItems(list);
            // The empty-state frame shows only when no rows have been loaded in total.
            if(adapter.getCount()==0){
                lin_null.setVisibility(View.VISIBLE);
            }else{
                lin_null.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailed(String action, String message) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Rolls back the load-more increment so the same page is asked for again: if page 3 fails,
        // page returns to 2 and the next load-more requests 3 again. The page > 1 guard keeps a
        // failed first page at 1.
        if (action.equals("work_type_listbystudentid") && page > 1) {
            page--;
        }
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    /**
     * The task callbacks do nothing here. The activity is passed to JournalAdapter as its third
     * argument.
     */
    @Override
    public void onChangeStatue(int taskId, String reason) {

    }

    @Override
    public void onRefuseTask(int taskId, String reason) {

    }

    @Override
    public void onChangeaduit(int taskId, String reason, String yesArray) {

    }

}
