/*
 * Shows a paged list of work records for one selected day, fetched through the shared WorkManager
 * and drawn by RecruitLogListAdapter. The calendar field holds the selected day, datetime is its
 * yyyy-MM-dd form sent as the query date, and tv_time shows the longer form with the weekday.
 * Resume, pull-to-refresh, previous or next day and the calendar picker result all set page to 1
 * and clear adapter before calling listWorkRecord; load-more only increments page. onSuccessUpdate
 * then builds a new adapter or appends to the existing one, and onFailed rolls page back after a
 * failed later page.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.RecruitLogListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.RecruitLogBean;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 就业日志界面
 */
public class RecruitLogActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener {
    private WorkManager manager;
    private ListView mlistView;
    private TextView tv_time;
    /**
     * Selected day, starting at today; getlast and getnext shift it by one day and
     * onActivityResult resets it from the picked date, keeping it in step with datetime.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Display format with the weekday name for tv_time; sdf2 gives the plain date sent to the
     * server, and both use the default locale.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd EEE");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
    private ImageView img_add;
    private RecruitLogListAdapter adapter;
    //分页查询
    private int page=1;
    /**
     * Also the "more pages" threshold: a response holding at least this many items keeps load-more
     * enabled.
     */
    private int pagesize=10;
    private FrameLayout lin_null;
    /**
     * Query date passed to every listWorkRecord call; initView sets it before onResume sends the
     * first request, so it is never null there.
     */
    private String datetime;

    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitlog);
        // The manager comes from the factory and is shared; registering routes its results to
        // onSuccessUpdate and onFailed until onDestroy unregisters.
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initView();
    }

    private void initView(){
        mlistView= (ListView) findViewById(R.id.listview);
        tv_time= (TextView) findViewById(R.id.tv_time);
        img_add= (ImageView) findViewById(R.id.img_add);
        lin_null= (FrameLayout) findViewById(R.id.layout_null_flag);

        // A blank 20dp header view gives the list top spacing without changing the adapter.
        View view= new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout=(PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer=(LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);

        // header
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent=new Intent(RecruitLogActivity.this,AddSectionWorkActivity.class);
                startActivity(intent);
            }
        });

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks mlistView rather than the passed content view, so a pull only starts a
                // refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a 2000 ms delay, resets to page 1 and drops the adapter so the response
                // replaces the list instead of being appended.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        adapter=null;
                        manager.listWorkRecord(datetime,"",""+page,""+pagesize);
                    }
                },2000);
            }
        });

        // Load-more fires on its own when the list reaches its end, with no tap needed.
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // After 1000 ms, advances page and requests it; if that request fails, onFailed
                // steps page back so the next attempt asks for the same page.
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        manager.listWorkRecord(datetime,"",""+page,""+pagesize);
                    }
                },1000);
            }
        });
        tv_time.setOnClickListener(this);
        // The first request (from onResume) uses today's date, since calendar was created at field
        // initialisation.
        Date date=calendar.getTime();
        tv_time.setText(sdf.format(date));
        datetime=sdf2.format(date);
    }

    public void back(View view){
        finish();
    }


    /**
     * Steps the selected day back one day through Calendar.add, so the first of a month becomes
     * the last day of the previous month, then reloads from page 1.
     */
    public void getlast(View view){
        calendar.add(Calendar.DATE,-1);
        Date date = calendar.getTime();
        tv_time.setText(sdf.format(date));
        datetime=sdf2.format(date);
        page=1;
        adapter=null;
        manager.listWorkRecord(datetime,"",""+page,""+pagesize);
    }

    /**
     * Steps the selected day forward one day, rolling over month and year ends through
     * Calendar.add, then reloads from page 1.
     */
    public void getnext(View view){
        calendar.add(Calendar.DATE,1);
        Date date = calendar.getTime();
        tv_time.setText(sdf.format(date));
        datetime=sdf2.format(date);
        page=1;
        adapter=null;
        manager.listWorkRecord(datetime,"",""+page,""+pagesize);
    }

    @Override
    public void onSuccessUpdate(String tag, Object data) {
        // Both indicators are stopped for every tag; the provisional "more available" flag is
        // replaced below once the list size is known.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (tag.equals("work_type_listworkrecord") && data != null) {
            ArrayList<RecruitLogBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<RecruitLogBean>>() {}.getType());
            // Load-more stays on only after a full page: 10 items gives true, while 7 gives false
            // and stops further paging.
            moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
            // Page 1 or a cleared adapter means a fresh load, so a new adapter replaces the list;
            // any later page is appended.
            if (adapter == null || page == 1) {
                adapter = new RecruitLogListAdapter(this, list);
                mlistView.setAdapter(adapter);
            }else {
                adapter.addData(list);
            }

            // The empty placeholder appears only when the adapter reports zero rows in total, not
            // when just a later page came back empty.
            if (adapter.getCount() == 0) {
                lin_null.setVisibility(View.VISIBLE);
            }else {
                lin_null.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailed(String tag, String error) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Undoes the increment from load-more so the failed page is retried; page 1 is never
        // decremented.
        if (page > 1) {
            page--;
        }
        ToastUtils.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes to the front, which also picks up records
        // added in AddSectionWorkActivity.
        page=1;
        adapter=null;
        manager.listWorkRecord(datetime,"",""+page,""+pagesize);
    }

    @Override
    public void onClick(View v) {
        if (v== tv_time)
        {
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(new Intent(this, CalendarActivity.class),1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request 1 with result code 1; any other result, such as backing out of the
        // picker, leaves the date and list unchanged.
        if (requestCode==1&&resultCode==1)
        {
            Bundle b=data.getExtras(); //data为日历界面回传的Intent
            // "time" is the query date and "time2" the display text.
            String str=b.getString("time");
            datetime=str;
            String str2=b.getString("time2");
            tv_time.setText(str2);
            page=1;
            adapter=null;
            manager.listWorkRecord(datetime,"",""+page,""+pagesize);
            try {
                // Re-syncs calendar by parsing the picked date with sdf2, so the next previous or
                // next step starts from it; if parsing fails, calendar keeps the old day while the
                // list shows the picked one.
                calendar.setTime(sdf2.parse(datetime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }
}
