/*
 * Shows class journal statistics for one day and lets the user step a day back or forward, or pick
 * a date in CalendarActivity. The chosen day is held in three places kept in step: the calendar
 * field, the displayed label and the datetime string sent to listClazzJournal. Every change of
 * day, every onResume and every pull-to-refresh requests that day's list. onSuccessUpdate replaces
 * the whole adapter with the result. There is no paging: the load-more handler only closes its
 * footer.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.StudentLogCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.StudentLogCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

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

//班级日志统计
public class StudentLogCountActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {

    private WorkManager manager;
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * Holds the day on display; the previous and next buttons move it, and onActivityResult resets
     * it to the picked date.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * sdf adds the weekday name for the label. sdf2 gives the plain yyyy-MM-dd form used for
     * requests and for parsing the picked date.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd EEE");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
    private StudentLogCountAdapter adapter;
    private int page=1,pagesize=10;
    private FrameLayout lin_null;
    private String datetime;//选择的日期
    private TextView tv_time;//当前日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentlogcount);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        // No data is requested here; onResume, which follows onCreate, issues the first load.
        initView();
    }

    private void initView(){
        mlistView= (ListView) findViewById(R.id.listview);
        tv_time=(TextView)findViewById(R.id.tv_time);
        lin_null=(FrameLayout)findViewById(R.id.layout_null_flag);
        ptrFrameLayout = (PtrFrameLayout)findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);

        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        adapter=null;
                        // Reloads the current datetime 2000ms after the pull, resetting page and
                        // adapter the same way the day-change methods do.
                        manager.listClazzJournal(datetime);
                    }
                }, 2000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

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
                        // No further page is requested. After 1000ms the footer is simply closed
                        // while still reporting that more may exist.
                        moreListViewContainer.loadMoreFinish(false, true);
                    }
                }, 1000);
            }
        });

        tv_time.setOnClickListener(this);
        Date date2=calendar.getTime();
        tv_time.setText(sdf.format(date2));
        // Starts on today's date for both the label and the request string.
        datetime=sdf2.format(date2);
    }

    public void back(View view){
        finish();
    }

    //上一天
    public void getlast(View view){
        // Calendar.add rolls over month and year boundaries, so stepping back from the first day
        // of a month lands on the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        Date date=calendar.getTime();
        tv_time.setText(sdf.format(date));
        datetime=sdf2.format(date);
        page=1;
        adapter=null;
        manager.listClazzJournal(datetime);
    }
    //下一天
    public void getnext(View view){
        // Moves forward one day; the remaining steps mirror getlast and reload that day's list.
        calendar.add(Calendar.DATE, +1);
        Date date=calendar.getTime();
        tv_time.setText(sdf.format(date));
        datetime=sdf2.format(date);
        page=1;
        adapter=null;
        manager.listClazzJournal(datetime);
    }
    @Override
    public void onSuccessUpdate(String type, Object obj) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_listclazzjournal") && obj!=null) {
            ArrayList<StudentLogCountBean> list= JSONTools.jsonToList(obj.toString(), new TypeToken<List<StudentLogCountBean>>() {}.getType());
            // Each result replaces the adapter outright and page is not consulted, so the list
            // always shows exactly the latest response.
            adapter=new StudentLogCountAdapter(this,list);
            mlistView.setAdapter(adapter);
            // The empty-state frame is shown when the day has no entries.
            if(adapter.getCount()==0){
                lin_null.setVisibility(View.VISIBLE);
            }else{
                lin_null.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Only the refresh header is finished here, and the manager's message is shown as a toast.
        ptrFrameLayout.refreshComplete();
        ToastUtils.showShort(this,message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after creation and every time the screen comes back, including right after
        // onActivityResult, so the current day is reloaded each time.
        page=1;
        adapter=null;
        manager.listClazzJournal(datetime);
    }

    @Override
    public void onClick(View v) {
        if(v==tv_time){
            Intent it=new Intent(StudentLogCountActivity.this,CalendarActivity.class);
            // Request code 1 is the one matched in onActivityResult.
            startActivityForResult(it,1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 is handled; any other result leaves the current day
        // unchanged.
        if(requestCode==1&&resultCode==1){
            Bundle b=data.getExtras();
            // time is the yyyy-MM-dd string used for the request, and time2 is the text shown in
            // the label.
            datetime=b.getString("time");
            tv_time.setText(b.getString("time2"));
            page=1;
            adapter=null;
            manager.listClazzJournal(datetime);
            try {
                // Resyncing the calendar lets later previous and next steps start from the picked
                // day. If parsing fails, the calendar keeps the old day while the label and the
                // request already use the new one.
                calendar.setTime(sdf2.parse(datetime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
