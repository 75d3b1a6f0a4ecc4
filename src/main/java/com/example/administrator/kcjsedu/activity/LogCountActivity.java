/*
 * Shows per-class counts of class journal entries for a date, with a total row, and lets the user
 * filter by class and date. onCreate registers the activity with the shared work manager, wires
 * pull-to-refresh and load-more, and asks for the class list that fills the drop-down. The data
 * itself is loaded by the pull-to-refresh handler, which onResume starts while adapter is null, or
 * directly by the search button. Both paths send the current user name with dailyDate and clazzId,
 * and every reply lands in onSuccessUpdate, told apart by its action string. The date popup
 * reports back through SaveData.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.JournalClasslListView;
import com.example.administrator.kcjsedu.adapter.JournalCensusFragmentAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.JournalCensusBean;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.pop.DataPickerPopWindow;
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
import java.util.Calendar;
import java.util.List;

/***
 * 班级日志
 */

public class LogCountActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener,DataPickerPopWindow.PopDataPickerWindow {
    private LinearLayout titleView;
    /**
     * adapter also acts as a reload flag: it is null until the first data reply and is set to null
     * again whenever a new load starts, which onResume checks.
     */
    private JournalCensusFragmentAdapter adapter;
    private PtrFrameLayout ptrFrameLayout;
    private ListView mlistView;
    private RelativeLayout relative_time;
    private LoadMoreListViewContainer moreListViewContainer;
    private int page=1;
    private int pagesize=10;
    private LayoutInflater inflater;
    /**
     * clazzId and dailyDate are the filters sent with each data request; both start empty and are
     * only changed by the search button.
     */
    private String studentName="",
            check="",
            teacherReadFlag="",
            clazzId="",
            dailyDate="";
    private JournalClasslListView dropDownListView;
    private WorkManager manage;
    private FrameLayout lin_null;
    private List<JournalCensusBean> datas;
    private TextView image_search,ed_my_name;
    /**
     * calendar is created once with the activity, so the date popup always opens on the date the
     * activity was created.
     */
    private Calendar calendar=Calendar.getInstance();
    private String taskStatus="0";
    private int year;
    private  int month;
    private int day;
    private int potion;
    private DataPickerPopWindow dataPickerPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logcount);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        refresh();
        manage.getDailyAllClazz();
    }

    private void initview(){
        mlistView = (ListView)findViewById(R.id.listview);
        View view=new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout)findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);
        // Keeps the refresh indicator visible for at least one second even when a reply comes back
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);//设置阻尼
        dropDownListView = (JournalClasslListView) findViewById(R.id.drop_down_list_view);
        relative_time=(RelativeLayout)findViewById(R.id.relative_time);
        ed_my_name=(TextView)findViewById(R.id.ed_my_name);
        lin_null=(FrameLayout)findViewById(R.id.layout_null_flag);
        image_search=(TextView)findViewById(R.id.image_search);
        inflater=(LayoutInflater) LayoutInflater.from(this);
        // The title row is inflated without a parent and added as a second header below the 20dp
        // spacer, so it sits above the data rows and scrolls with them.
        titleView=(LinearLayout)inflater.inflate(R.layout.item_title,null);
        mlistView.addHeaderView(titleView);
        image_search.setOnClickListener(this);
        relative_time.setOnClickListener(this);
    }

    private void refresh(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling starts a refresh only when the list cannot scroll further up, so a pull
                // in the middle of the list just scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // After a two-second delay the page is reset and the adapter cleared before
                // requesting; the indicator is stopped by onSuccessUpdate or onFailed, not here.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        adapter=null;
                        manage.getDailyAllClass(MyApplication.userBean.getUser_name(), dailyDate, clazzId);
                    }
                }, 2000);

            }
        });

        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Load-more requests no data: it only reports completion one second later.
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moreListViewContainer.loadMoreFinish(true, true);
                    }
                }, 1000);

            }
        });


    }

    /**
     * Closes the screen; the View parameter lets it serve as a click handler.
     */
    public void back(View v){
        finish();
    }

    @Override
    public void onSuccessUpdate(String actionurl, Object object) {
        // Every successful reply stops the refresh indicator first, whatever its action.
        ptrFrameLayout.refreshComplete();
        if(actionurl.equals("work_type_revertdaily")){
        //回复或者评论
            moreListViewContainer.loadMoreFinish(false, true);
            ToastUtils.showShort(LogCountActivity.this,"添加成功");
        }else if(actionurl.equals("work_type_getdailyallclazz")){
           ArrayList<JournalClassBean> list= JSONTools.jsonToList(object.toString(),new TypeToken<List<JournalClassBean>>() {}.getType());
            // A leading entry named 班级 with an empty value is put before the classes; choosing it
            // makes the search send an empty clazzId, the same as the initial value.
            JournalClassBean bean=new JournalClassBean();
            bean.setName("班级");
            bean.setValue("");
            list.add(0,bean);
            dropDownListView.setItemsData(list);
        }else if(actionurl.equals("work_type_getdailyallclass")){
            ArrayList<JournalCensusBean> lists= JSONTools.jsonToList(object.toString(),new TypeToken<List<JournalCensusBean>>(){}.getType());
            // For a non-empty list a total row is appended with the first row's date: rows with
            // numbers "3" and "5" and unread counts 1 and 2 give a total of "8" with 3 unread.
            // number is a string, so a non-numeric value makes Integer.parseInt throw here.
            if(lists.size()>0) {
                JournalCensusBean bean = new JournalCensusBean();
                bean.setClazz_name("总计");
                bean.setDaily_date(lists.get(0).getDaily_date());
                int  number=0;
                int not_read=0;
                for (int i=0;i<lists.size();i++){
                    number+=Integer.parseInt(lists.get(i).getNumber());
                    not_read+=lists.get(i).getNot_read();
                }
                bean.setNumber(number+"");
                bean.setNot_read(not_read);
                lists.add(bean);
            }
            // A fresh adapter is built for each reply; since any non-empty list gains a total row,
            // the count is zero only when the reply itself was empty, and then the empty-state
            // view is shown.
            adapter = new JournalCensusFragmentAdapter(LogCountActivity.this);
            adapter.setItems(lists);
            mlistView.setAdapter(adapter);
            if(adapter.getCount()==0){
                lin_null.setVisibility(View.VISIBLE);
            }else{
                lin_null.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onFailed(String actionurl, String errString) {
        // On any failure both the refresh and load-more indicators are stopped so neither keeps
        // spinning.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While no data adapter exists, as on first start, a refresh is started 200ms after
        // resuming, which runs the handler set in refresh.
        if(adapter==null){
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_search:
                // If nothing is selected in the drop-down the previous clazzId is kept; the date
                // comes from the text view the popup fills.
                if (dropDownListView.getSelected() != null) {
                    clazzId = dropDownListView.getSelected().getValue();
                }
                dailyDate = ed_my_name.getText().toString();
                // Clearing adapter marks a load in progress, so a resume before the reply arrives
                // starts a refresh as well.
                adapter = null;
                manage.getDailyAllClass(MyApplication.userBean.getUser_name(), dailyDate, clazzId);
                break;
            case R.id.relative_time:
                year= calendar.get(Calendar.YEAR);
                month= calendar.get(Calendar.MONTH);
                day=calendar.get(Calendar.DAY_OF_MONTH);
                // potion is passed as the popup's type and comes back as the type argument of
                // SaveData.
                potion=1;
                dataPickerPopWindow=new DataPickerPopWindow(this,year,month,day,potion);
                dataPickerPopWindow.setOnBirthdayListener(LogCountActivity.this);
                dataPickerPopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                break;
            default:
                break;
        }

    }

    @Override
    public void SaveData(String result, int type) {
        // Only results of type 1, the date popup opened above, are written into the date field.
        if(type == 1) {
            ed_my_name.setText(result);
        }
    }
}
