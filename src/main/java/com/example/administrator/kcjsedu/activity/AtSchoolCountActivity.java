/*
 * Shows a paged, pull-to-refresh list of at-school counts for one date, fetched through the shared
 * work manager. onCreate registers the activity as a data listener and installs the refresh and
 * load-more handlers. The first fetch comes from onResume, which starts a refresh that resets page
 * to 1 and drops the adapter. Load-more advances page and fetches the next page, and
 * onSuccessUpdate either builds a new adapter or appends, depending on whether a refresh cleared
 * it. The date label can be changed through a picker, but create_date, which every request uses,
 * changes only when search is tapped.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.AtSchoolCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.AtSchoolBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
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

public class AtSchoolCountActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener, DatePickerDialog.OnDateSetListener{
    private WorkManager manage;
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private ImageView img_alter_head;
    private TextView tv_search,tv_startdate;
    /**
     * page is 1-based and is changed by refresh, load-more and failure; pagesize is also the
     * threshold for deciding whether more pages may exist.
     */
    private int page=1,pagesize=10;
    private AtSchoolCountAdapter adapter;
    /**
     * Date sent with every list request, as yyyy-MM-dd; it is set to today in initview and
     * replaced only by the search button.
     */
    private String create_date="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atschoolcount);
        manage=(WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        // Only installs the pull and load-more handlers; no request is sent here, and the first
        // one comes from the refresh started in onResume.
        refresh();
    }
    private void initview() {
        mlistView=(ListView) findViewById(R.id.listview);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
        tv_startdate=(TextView) findViewById(R.id.tv_startdate);
        tv_search=(TextView) findViewById(R.id.tv_search);
        img_alter_head.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }});
        tv_startdate.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        Calendar calendar=Calendar.getInstance();
        int YEAR=calendar.get(Calendar.YEAR);
        int MONTH=calendar.get(Calendar.MONTH);
        int DAY=calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are 0-based, so MONTH>=9 means month number 10 or more; for example
        // month index 2 and day 5 produce "-03-" and "-05", both zero-padded to two digits.
        create_date=YEAR+"-"+(MONTH>=9 ? (MONTH+1)+"" : "0"+(MONTH+1))+"-"+(DAY>=10 ? DAY+"" : "0"+DAY);
        tv_startdate.setText(create_date);
    }
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Do work to refresh the list here.
                LogUtil.i("test", "-----onRefreshBegin-----");
                // The request is sent 2000 ms after the pull begins.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        // Clearing adapter makes onSuccessUpdate build a fresh adapter for page 1
                        // instead of appending to the old rows.
                        adapter=null;
                        manage.atSchoolList(create_date,page+"",pagesize+"");

                    }
                }, 2000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only when the list itself can't scroll further up, so
                // pulling mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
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
                        // page is advanced before the request; onFailed steps it back so a later
                        // load-more asks for the same page again.
                        page++;
                        manage.atSchoolList(create_date,page+"",pagesize+"");
                    }
                }, 1000);
            }
        });
    }

    @Override
    @SuppressWarnings("all")
    public void onSuccessUpdate(String type, Object object) {
        // Every callback ends the refresh indicator, including results of other request types.
        ptrFrameLayout.refreshComplete();
        // For a different type or a null result the footer is still finished, reported as not
        // empty and with more to load, so load-more stays usable.
        if(!type.equals("work_type_atschoollist") || object==null) {
            moreListViewContainer.loadMoreFinish(false, true);
        }
        if(type.equals("work_type_atschoollist")) {
            if(object!=null) {
                ArrayList<AtSchoolBean> list= JSONTools.jsonToList(object
                        .toString(), new TypeToken<List<AtSchoolBean>>(){}
                        .getType());
                // An empty first page marks the list empty; a full page means more may follow,
                // e.g. with pagesize 10, 10 rows keep load-more on while 7 rows end it.
                moreListViewContainer.loadMoreFinish(adapter == null && list.isEmpty(), list.size() >= pagesize);
                if(adapter==null) {
                    adapter=new AtSchoolCountAdapter(this, list);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, so the list is refetched from page
        // 1 each time the screen comes back; 200 ms later the refresh starts and runs the handler
        // installed in refresh().
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }
    @Override
    public void onFailed(String type, String result) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only a load-more increment is undone; a failed refresh already has page 1 and is left
        // there.
        if(type.equals("work_type_atschoollist") && page>1) {
            page--;
        }
        ToastUtils.showShort(this, result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the shared manager stops calling back into
        // this finished activity.
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startdate:
                showTimePicker();
                break;
            case R.id.tv_search:
                // The picker only updates the label, so the displayed date becomes the query date
                // here, and the refresh then refetches from page 1.
                create_date=tv_startdate.getText().toString();
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.autoRefresh(false);
                    }
                }, 200);
                break;
        }
    }
    public void showTimePicker() {
        Calendar calendar=Calendar.getInstance();
        int YEAR=calendar.get(Calendar.YEAR);
        int MONTH=calendar.get(Calendar.MONTH);
        int DAY=calendar.get(Calendar.DAY_OF_MONTH);
        // The dialog opens on today rather than on the date currently shown in tv_startdate, and
        // reports back through this activity's onDateSet.
        DatePickerDialog dialog=new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),this,YEAR,MONTH,DAY) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Looks up the framework's spinner container and spinners by resource name; when
                // the container isn't found, the default layout is left unchanged.
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if(mSpinners!=null){
                    NumberPicker mMonthSpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker mYearSpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker mDaySpinner= (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    // Re-adds the spinners in year, month, day order; any spinner that wasn't
                    // found is simply left out.
                    mSpinners.removeAllViews();
                    if(mYearSpinner != null)
                        mSpinners.addView(mYearSpinner);
                    if(mMonthSpinner != null)
                        mSpinners.addView(mMonthSpinner);
                    if(mDaySpinner != null)
                        mSpinners.addView(mDaySpinner);
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // Re-applies the fixed prompt after the superclass handles each change, so the
                // title stays the same while scrolling.
                this.setTitle("请选择查询的月份");
            }
        };
        dialog.setTitle("请选择查询的月份");
        dialog.show();
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Same zero padding as initview: month index 8 becomes "09" and index 11 becomes "12"; the
        // result is shown but not queried until search is tapped.
        String MONTH=month>=9 ? (month+1)+"" : "0"+(month+1);
        String DAY=day>=10 ? day+"" : "0"+day;
        tv_startdate.setText(year+"-"+MONTH+"-"+DAY);
    }
}
