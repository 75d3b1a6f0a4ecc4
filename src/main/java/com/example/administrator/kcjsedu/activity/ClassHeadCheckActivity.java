/*
 * Shows a paged list of teacher-check statistics for the logged-in user, filtered by a date range
 * and a type, fetched through the shared WorkManager. Pull-to-refresh resets to page 1 and drops
 * the adapter. Load-more advances the page. Both send the same request built from the shared
 * fields startDate, endDate, typeId, page and pagesize. Replies come back asynchronously through
 * onSuccessUpdate or onFailed, told apart by a string tag. A date picker writes into whichever
 * date view tv_time points at, and the search button copies those texts into the range and
 * triggers a refresh.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.MysubmitTeacherCheckAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.MysubmitTeacherCheckBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClassHeadCheckActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener,DatePickerDialog.OnDateSetListener{

    /**
     * Obtained from the factory and registered in onCreate, so both the type-list and statistics
     * requests report back to this activity until onDestroy unregisters it.
     */
    private WorkManager manage;
    private MysubmitTeacherCheckAdapter adapter;
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * Starts at 1. Load-more increments it, refresh resets it, and a failed page above 1 steps it
     * back.
     */
    private int page=1;
    /**
     * Also serves as the end-of-data test: a reply with fewer than 100 items tells the load-more
     * container there is nothing more to fetch.
     */
    private int pagesize=100;

    /**
     * tv_time is set in onClick just before the picker opens, and onDateSet writes the chosen date
     * into it.
     */
    private TextView tv_startdate,tv_enddate,tv_search,tv_type,tv_time;
    private ImageView img_search;
    /**
     * The range sent with every list request. It changes only in onCreate and on a search click,
     * not when the picker edits the texts.
     */
    private String startDate="",endDate="";
    private LinearLayout layout_type;
    private CityPopWindow typePopWindow;
    /**
     * Options for the type popup. It is replaced when the type list arrives, with an all entry at
     * index 0.
     */
    private ArrayList<ApprovalPersonBean> TypeList=new ArrayList<>();
    /**
     * An empty id is sent as is, and the all entry also maps to it.
     */
    private String typeId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_classhead_check);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);

        mlistView= (ListView) findViewById(R.id.listview);
        // The empty header takes list position 0, so adapter items start at position 1 in any
        // position-based callback.
        View view=new View(this);
        mlistView.addHeaderView(view);
        ptrFrameLayout= (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        tv_startdate= (TextView) findViewById(R.id.tv_startdate);
        tv_enddate= (TextView) findViewById(R.id.tv_enddate);
        tv_search= (TextView) findViewById(R.id.tv_search);
        img_search= (ImageView) findViewById(R.id.img_search);
        tv_type= (TextView) findViewById(R.id.tv_type);
        layout_type= (LinearLayout) findViewById(R.id.layout_type);

        // The spinner shows for at least 1000 ms, and resistance 2 makes the pull feel heavier
        // than the finger movement.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);

        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        img_search.setOnClickListener(this);
        layout_type.setOnClickListener(this);

        //初始化日期
        Calendar c= Calendar.getInstance();
        String year=c.get(Calendar.YEAR)+"";
        // Calendar.MONTH is zero-based, so 9 and above means October onward and is already two
        // digits; for example MONTH 2 gives "03" and MONTH 10 gives "11".
        int month=c.get(Calendar.MONTH);
        String month1="";
        if (month>=9){
            month1=(month+1)+"";
        }else{
            month1="0"+(month+1);
        }
        int date=c.get(Calendar.DAY_OF_MONTH);
        String date1="";
        if (date>=10){
            date1=date+"";
        }else{
            date1="0"+date;
        }
        // The default range runs from the first of the current month to today; a day of 7 gives an
        // end suffix of "-07".
        startDate=year+"-"+month1+"-01";
        endDate=year+"-"+month1+"-"+date1;
        tv_startdate.setText(startDate);
        tv_enddate.setText(endDate);

        // The type list arrives later through onSuccessUpdate under the tag
        // work_type_getteachermentiontype.
        manage.getTeacherMentionType("1");

        // This only installs the handlers. The first actual load comes from the auto-refresh in
        // onResume.
        refresh();
    }
    public void back(View view){
        finish();
    }

    private void refresh() {
        // Refresh is allowed only when the list is scrolled to its top.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a 1000 ms delay, page is reset and the adapter nulled, so the next
                // successful reply builds a new adapter instead of appending to the old rows.
                ptrFrameLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page=1;
                        adapter=null;
                        manage.dateListTeacherStatistics(MyApplication.userBean.getUser_id(),typeId,"1",startDate,endDate,page+"",pagesize+"");
                    }
                }, 1000);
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
                        // The page is incremented before the request, and onFailed undoes it if
                        // that page fails.
                        page=page+1;
                        manage.dateListTeacherStatistics(MyApplication.userBean.getUser_id(),typeId,"1",startDate,endDate,page+"",pagesize+"");
                    }
                },1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String s, Object data) {
        // Both indicators are stopped for every reply, whatever its tag. Marking hasMore true here
        // is overridden below for list replies.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (s.equals("work_type_datelistteacherstatistics")){
            if (data!=null){
                ArrayList<MysubmitTeacherCheckBean> list= JSONTools.jsonToList(data.toString(),new TypeToken<List<MysubmitTeacherCheckBean>>() {}.getType());
                // For example, 100 items keep auto load-more on, while 37 items end it.
                moreListViewContainer.loadMoreFinish(false,list.size()>=pagesize);
                // A null adapter means this is page 1 after a refresh, so the list is replaced;
                // otherwise the page is appended.
                if (adapter==null){
                    adapter=new MysubmitTeacherCheckAdapter(this,list);
                    mlistView.setAdapter(adapter);
                }else{
                    adapter.addData(list);
                }
            }
        }else if (s.equals("work_type_getteachermentiontype")){
            if (data!=null){
                TypeList= JSONTools.jsonToList(data.toString(),new TypeToken<List<ApprovalPersonBean>>(){}.getType());
                // The all entry carries an empty id, so choosing it clears the type filter.
                TypeList.add(0,new ApprovalPersonBean("全部",""));
            }
        }
    }

    @Override
    public void onFailed(String state, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Page 1 is never decremented. A later page steps back so the next load-more asks for the
        // same page again.
        if (state.equals("work_type_datelistteacherstatistics")&&page>1){
            page--;
        }
            if(state.equals("work_type_getannounlist"))
                ToastUtils.showShort(this, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared manager from calling back into a destroyed activity.
        manage.unRegisteListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 after 200 ms. autoRefresh runs the same onRefreshBegin
        // path as a manual pull.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_startdate:
                tv_time=tv_startdate;
                showTimePicker();
                break;
            case R.id.tv_enddate:
                tv_time=tv_enddate;
                showTimePicker();
                break;
            case R.id.img_search:
                Intent intent=new Intent(this,AddTeacherCheckActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.tv_search:
                startDate=tv_startdate.getText().toString();
                endDate=tv_enddate.getText().toString();
                // Both texts are parsed as yyyy-MM-dd and compared as times. Equal dates pass, and
                // only a start after the end is rejected.
                if (DateTools.StringToTime(startDate,"yyyy-MM-dd")>DateTools.StringToTime(endDate,"yyyy-MM-dd")){
                    ToastUtils.showShort(this,"开始时间不能大于结束时间");
                }else{
                    ptrFrameLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ptrFrameLayout.autoRefresh(false);
                        }
                    }, 200);
                }
                break;
            case R.id.layout_type:
                // The popup is built once on first click with the TypeList instance current at
                // that moment, then reused. Its callback shows the chosen name and reads the
                // matching id back from the popup.
                if(typePopWindow==null){
                    typePopWindow=new CityPopWindow(getApplicationContext(),TypeList);
                    typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String str) {
                            tv_type.setText(str);
                            typeId=typePopWindow.getTypeId();
                        }
                    });
                }
                // The popup anchors at the bottom centre of the window, offset 100 pixels upward.
                typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
        }
    }
    /**
     * The dialog always opens at today's date rather than the date already shown in tv_time.
     */
    public void showTimePicker(){
        Calendar c=Calendar.getInstance();
        int year=c.get(Calendar.YEAR);
        int month=c.get(Calendar.MONTH);
        int date=c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog=new DatePickerDialog(
                new ContextThemeWrapper(ClassHeadCheckActivity.this,
                        android.R.style.Theme_Holo_Light_Dialog_NoActionBar),this,year,month,date){
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The framework's internal picker container and its year, month and day spinners
                // are found by name through getIdentifier. When the container exists, it is
                // emptied and the spinners are re-added in year, month, day order, and any spinner
                // that is not found is left out. If the container is missing, the default layout
                // stays.
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources()
                        .getIdentifier("android:id/pickers", null, null));
                if (mSpinners != null) {
                    NumberPicker mMonthStatementPicker = (NumberPicker)findViewById(getContext().getResources()
                            .getIdentifier("android:id/month", null, null));
                    NumberPicker mYearStatementPicker = (NumberPicker)findViewById(getContext().getResources()
                            .getIdentifier("android:id/year", null, null));
                    NumberPicker mDayStatementPicker = (NumberPicker)findViewById(getContext().getResources()
                            .getIdentifier("android:id/day",null, null));
                    mSpinners.removeAllViews();
                    if (mYearStatementPicker != null)
                        mSpinners.addView(mYearStatementPicker);
                    if (mMonthStatementPicker != null)
                        mSpinners.addView(mMonthStatementPicker);
                    if(mDayStatementPicker!=null)
                        mSpinners.addView(mDayStatementPicker);
                }
            }
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                super.onDateChanged(view, year, month, dayOfMonth);
                // The fixed prompt is set again after every change, so it replaces whatever title
                // the base call sets.
                setTitle("请选择查询的月份");}
        };
        dialog.setTitle("请选择查询的月份");
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String month="";
        // monthOfYear is zero-based, so it gets the same padding as in onCreate; for example 0
        // gives "01" and 11 gives "12".
        if (monthOfYear>=9){
            month=(monthOfYear+1)+"";
        }else{
            month="0"+(monthOfYear+1);
        }
        String date="";
        if (dayOfMonth>=10){
            date=dayOfMonth+"";
        }else{
            date="0"+dayOfMonth;
        }
        // Only the text changes. The new date reaches the request after the search button copies
        // it into startDate or endDate.
        tv_time.setText(year+"-"+month+"-"+date);
    }
}
