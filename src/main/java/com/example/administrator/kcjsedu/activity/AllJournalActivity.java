/*
 * Shows journal entries for one class on one day, with a drop-down list of classes, a strip of
 * dates and a calendar picker. The class list is loaded first; its first entry becomes the
 * selected class and starts a pull-to-refresh. Every refresh or load-more asks the shared
 * WorkManager for a page of entries, and the answer comes back through onSuccessUpdate or
 * onFailed. Picking a class, a date or a calendar day starts the same refresh, so the selected
 * class (bean) and day (time) always drive the request.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.DateTopLayout;
import com.example.administrator.kcjsedu.adapter.AllClassAdapter;
import com.example.administrator.kcjsedu.adapter.AllJournalAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.ChooseDateListener;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.modle.JournalMarkingBean;
import com.example.administrator.kcjsedu.util.DateTools;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 全部日志界面
 */
public class AllJournalActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, AdapterView.OnItemClickListener, ChooseDateListener, AbsListView.OnScrollListener {
    /**
     * Obtained from ManagerFactory and registered in onCreate; it must be unregistered in
     * onDestroy so it stops calling back into a finished activity.
     */
    private WorkManager manage;
    private ListView mlistView;
    private ImageView img_alter_head, image_time;
    /**
     * Selected class; its value is sent with every journal request, so a refresh needs this set by
     * the class-list response or by an item click.
     */
    private JournalClassBean bean;
    private DateTopLayout layout_date;
    /**
     * Drop-down list of classes, shown and hidden by the search icon and by scrolling.
     */
    private ListView lv;
    private TextView tv_class, tv_date,tv_head_nam,tv_course_name;
    private AllClassAdapter classAdapter;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private AllJournalAdapter adapter;
    /**
     * Holds only the most recently received page, not the whole list shown.
     */
    List<JournalMarkingBean> list;
    private int page = 1;
    /**
     * A page counts as full only at 1000 entries, so in practice one request returns the whole
     * day.
     */
    private int pagesize = 1000;
    /**
     * Date as "yyyy-MM-dd"; it stays null until OnDateChange sets it.
     */
    private String time;
    /**
     * Tracks whether the class drop-down was opened by the user; scrolling hides it only for a
     * while without changing this flag.
     */
    private boolean IS_SHOW=false;
    ImageView img_search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alljournal);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        refresh();
        Date[] dates = DateTools.getDateArray();
        // Index 1 is marked as the selected entry of the date strip.
        layout_date.setDate(dates, 1);
        // Reply key "work_type_getdailyallclazz"; the first journal refresh is only started once
        // this reply arrives.
        manage.getDailyAllClazz();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the journal list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // Clearing the adapter makes the reply build a new adapter and replace the
                        // list, instead of appending to the old entries.
                        adapter = null;
                        manage.getAllDailyList(MyApplication.userBean.getUser_name(), bean.getValue(), "", "1",
                                "", time, page + "", ""+ pagesize);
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
                        // Next page. If this request fails, onFailed steps page back so the next
                        // load-more asks for the same page again.
                        page = page + 1;
                        manage.getAllDailyList(MyApplication.userBean.getUser_name(), bean.getValue(), "", "1",
                                "", time, page + "", ""+ pagesize);
                        // Marks the load as finished right after the request is sent; the real
                        // has-more flag is set again when the reply arrives.
                        moreListViewContainer.loadMoreFinish(false, false);
                    }
                }, 1000);
            }
        });

        layout_date.setOnDateChangeListener(this);
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        lv = (ListView) findViewById(R.id.lv);
        image_time = (ImageView) findViewById(R.id.image_time);
        layout_date = (DateTopLayout) findViewById(R.id.layout_date);
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_head_nam=(TextView)findViewById(R.id.tv_head_nam);
        tv_course_name=(TextView)findViewById(R.id.tv_course_name);
        img_search=(ImageView)findViewById(R.id.img_search);
        View view = new View(this);
        // Empty 20dp spacer row at the top of the journal list.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        lv.setOnItemClickListener(this);
        image_time.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_alter_head.setOnClickListener(this);
        mlistView.setOnScrollListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_time:
                Intent intent = new Intent(AllJournalActivity.this, CalendarActivity.class);
                // Request code 2 is matched in onActivityResult.
                startActivityForResult(intent, 2);
                break;
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_search:
                if(IS_SHOW==false) {
                    lv.setVisibility(View.VISIBLE);
                    IS_SHOW=true;
                }else {
                    lv.setVisibility(View.GONE);
                    IS_SHOW=false;
                }
                break;
        }

    }


    @Override
    public void onSuccessUpdate(String s, Object o) {
        // Both indicators are reset first, whatever the reply; the journal branch below then sets
        // the real has-more flag.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (s.equals("work_type_getdailyallclazz")) {
            ArrayList<JournalClassBean> list =
                    JSONTools.jsonToList(o.toString(), new TypeToken<List<JournalClassBean>>() {
                    }.getType());
            classAdapter = new AllClassAdapter(this, list);
            lv.setAdapter(classAdapter);
            // With no classes, nothing is selected and no journal refresh is started.
            if (list.isEmpty()) {
                return;
            }
            bean = list.get(0);
            tv_class.setText(bean.getName());
            tv_head_nam.setText("班主任："+bean.getHead_name());
            tv_course_name.setText("指导员："+bean.getCourse_name());
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs onRefreshBegin, which loads page 1 for the selected class.
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        } else if (s.equals("work_type_allgetdailylist1")) {
           if(o!=null) {
               list = JSONTools.jsonToList(o.toString(), new TypeToken<List<JournalMarkingBean>>() {
               }.getType());
               // Has more only if the page is full: 1000 entries gives true, 999 gives false.
               moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
               LogUtil.i("==============", list.size() + "");
               if (adapter == null) {
                   adapter = new AllJournalAdapter(this, list,"");
                   mlistView.setAdapter(adapter);
               } else {
                   adapter.addData(list);
               }
               // Counts every entry shown, so the toast appears only when the first page is empty.
               if(adapter.getCount()==0){
                   ToastUtils.showShort(this,"没有查到日志信息");
               }
           }
        }
    }


    @Override
    public void onFailed(String s, String s1) {
        // A failed refresh leaves page at 1; a failed page 3 goes back to 2.
        if (s.equals("work_type_allgetdailylist1") && page > 1) {
            page--;
        }
        ToastUtils.showShort(this, s1);
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1 is the calendar's result for a chosen day.
        if (requestCode == 2 && resultCode == 1) {
            String time = data.getExtras().getString("time");
            Date[] dates = DateTools.getDateArray(time);
            // A null array means the chosen day is after today.
            if (dates == null) {
                ToastUtils.showShort(this, "选择日期不能大于今天");
            } else {
                // Falls back to the last date; for an array of 7 dates with no match, item 6 is
                // selected.
                int selectItem = dates.length - 1;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                for (int i = 0; i < dates.length; i++) {
                    if (time.equals(simpleDateFormat.format(dates[i]))) {
                        selectItem = i;
                        break;
                    }
                }
                layout_date.setDate(dates, selectItem);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // lv has no header view, so position maps straight to the adapter item.
        JournalClassBean bean = (JournalClassBean) classAdapter.getItem(position);
        this.bean = bean;
        tv_class.setText(bean.getName());
        tv_head_nam.setText("班主任："+bean.getHead_name());
        tv_course_name.setText("指导员："+bean.getCourse_name());
        // Closing the drop-down also resets IS_SHOW, so the next tap on the search icon opens it
        // again.
        lv.setVisibility(View.GONE);
        IS_SHOW=false;
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void OnDateChange(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Stored for the next refresh request; the short delay then starts that refresh.
        time = simpleDateFormat.format(date);
        tv_date.setText("日志" + time);
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // While the drop-down is open, it hides as soon as the user drags the list and shows again
        // when scrolling stops.
        if(IS_SHOW){
            if(scrollState== AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                lv.setVisibility(View.VISIBLE);
            }else if(scrollState== AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                lv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
