/*
 * Shows a class's journal entries for one day in a paged list with pull-to-refresh and load-more.
 * Requests go through the shared work manager, and results come back in the listener callbacks.
 * The calendar field holds the selected day, and the initial load, the day-step buttons and the
 * date picker result all set journal_date (sent with each request) and the tv_time label from it.
 * Each request either resets page to 1 and nulls the adapter, so the result replaces the list, or
 * increments page, so the result is appended. onFailed undoes that increment so the same page is
 * asked for again.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.NewLog2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.NewLogBean;
import com.example.administrator.kcjsedu.util.JSONTools;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewClassLogActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {
    private LoadMoreListViewContainer moreListViewContainer;
    private PtrFrameLayout ptrFrameLayout;
    private ListView mlistView;
    private NewLog2Adapter adapter;
    private String clazzId;
    private WorkManager manage;
    private TextView tv_time,tv_lastweek,tv_nextweek;
    /**
     * Page number of the last request, starting at 1. pagesize is both the request size and the
     * threshold for deciding whether more pages may exist.
     */
    private int page=1;
    private int pagesize=10;
    /**
     * The selected day as yyyy-MM-dd, the form sent with each request and the form expected back
     * from the date picker.
     */
    String journal_date;
    /**
     * Holds the selected day across clicks; only its date part is read, through the two
     * formatters.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Label format: the date followed by the abbreviated weekday name in the default locale.
     */
    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd EEE");
    SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newclasslog);
        clazzId=getIntent().getStringExtra("clazzId");
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // The listener is registered before the clazzId check, so the unregister in onDestroy
        // still has a matching registration on the early exit below.
        manage.registeListener(this);
        if (StrUtil.isEmpty(clazzId)) {
            finish();
            return;
        }
        mlistView=(ListView) findViewById(R.id.listview);
        // A blank 20dp header view gives the list top spacing; it is added before any adapter is
        // set on the list.
        View view=new View(NewClassLogActivity.this);
        AbsListView.LayoutParams params=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        view.setLayoutParams(params);
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        tv_time=(TextView) findViewById(R.id.tv_time);
        tv_lastweek= (TextView) findViewById(R.id.tv_lastweek);
        tv_nextweek=(TextView) findViewById(R.id.tv_nextweek);
        tv_lastweek.setOnClickListener(this);
        tv_nextweek.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        // Installs the pull-to-refresh and load-more handlers before the first load starts.
        refresh();
        // The first load uses today's date, from the calendar created along with the activity.
        Date date = calendar.getTime();
        journal_date=sdf2.format(date);
        tv_time.setText(sdf.format(date));

        page=1;
        adapter=null;
        manage.listMyJournalAndTeacher(page+"",pagesize+"",clazzId,journal_date);
    }
    public void back(View view){
        finish();
    }

public  void logcount(View view){
    Intent intent=new Intent(NewClassLogActivity.this,ClassLogCountActivity.class);
    intent.putExtra("clazzId",clazzId);
    startActivity(intent);

}

    private void refresh(){
        //刷新
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request is delayed by one second, matching the minimum loading time set on
                // the frame.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        // Dropping the adapter makes the next successful result build a new one,
                        // so the list is replaced rather than appended to.
                        adapter=null;
                        manage.listMyJournalAndTeacher(page+"",pagesize+"",clazzId,journal_date);
                    }
                }, 1000);
            }
        });
        // 加载更多
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page advances before the request and onFailed rolls it back. For
                        // example, page 2 becomes 3, the request fails, and page returns to 2, so
                        // the next load-more asks for 3 again.
                        page++;
                        manage.listMyJournalAndTeacher(page+"",pagesize+"",clazzId,journal_date);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String key, Object data) {
        // Both loading indicators are stopped on every callback, whatever the key or data, so a
        // null result or an unrelated key never leaves a spinner running.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (key.equals("work_type_listmyjournalandteacher")) {
            if (data != null) {
                ArrayList<NewLogBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<NewLogBean>>() {
                }.getType());
                // Overrides the "has more" flag from the earlier call: a full page means more may
                // exist. With pagesize 10, a result of 10 items keeps load-more on, while 7 items
                // turns it off.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // A null adapter means a reset happened (first load, refresh or day change), so
                // the result becomes the whole list; otherwise it is the next page.
                if (adapter == null) {
                    adapter = new NewLog2Adapter(this,list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addItems(list);
                }
            }
        }
    }

    @Override
    public void onFailed(String key, String value) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only the journal request affects paging, and page 1 is never decremented, so page stays
        // at least 1.
        if (key.equals("work_type_listmyjournalandteacher") && page > 1)
            page--;
        if (key.equals("work_type_getannounlist")) {
            ToastUtils.showShort(this, value);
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

    }

    @Override
    public void onClick(View v) {
         if (v==tv_lastweek){
            // Steps the shared calendar back one day; the label, journal_date and a fresh
            // first-page request all follow from the new date.
            calendar.add(Calendar.DATE, -1);
            Date date = calendar.getTime();
             tv_time.setText(sdf.format(date));
            journal_date=sdf2.format(date);
            page=1;
            adapter=null;
            manage.listMyJournalAndTeacher(page+"",pagesize+"",clazzId,journal_date);
        }else if(v==tv_nextweek){
            // Same as the branch above, but one day forward.
            calendar.add(Calendar.DATE, 1);
            Date date = calendar.getTime();
             tv_time.setText(sdf.format(date));
            journal_date=sdf2.format(date);
            page=1;
            adapter=null;
            manage.listMyJournalAndTeacher(page+"",pagesize+"",clazzId,journal_date);
        }else if(v==tv_time){
            Intent i=new Intent(NewClassLogActivity.this,CalendarActivity.class);
            // onActivityResult matches request code 1, together with result code 1, to accept the
            // picked date.
            startActivityForResult(i,1);
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == 1) {
                Bundle b = data.getExtras(); //data为CalendarActivity回传的Intent
                // "time" becomes the request date and "time2" the label text; both come from the
                // picker rather than from the calendar.
                journal_date=b.getString("time");
                tv_time.setText(b.getString("time2"));
                page=1;
                adapter=null;
                manage.listMyJournalAndTeacher(page+"",pagesize+"",clazzId,journal_date);
                try {
                    // Parsing the picked date back into the calendar lets the day buttons continue
                    // from it. If parsing fails, the calendar keeps its previous day while the
                    // label and the request use the picked one.
                    calendar.setTime(sdf2.parse(journal_date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
