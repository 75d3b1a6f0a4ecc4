/*
 * Shows mention counts for one week (periodName) and one weekday, chosen with a week drop-down and
 * a weekday selector. onCreate sends a count request with both values still 0 and also requests
 * the week list. The first count reply carries the server's periodName and weekday; these are
 * copied into the fields and pushed into both selectors once, guarded by IS_FRIST. Later
 * selections turn zero-based positions into one-based values and send a new request.
 * Pull-to-refresh repeats the current request, and load-more only closes its indicator.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.MentionWeekListView;
import com.example.administrator.kcjsedu.View.WeekDayView;
import com.example.administrator.kcjsedu.adapter.MentionCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.MentionCountBean;
import com.example.administrator.kcjsedu.modle.WeekBean;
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

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MentionCountActivity extends Activity implements AbstractManager.OnDataListener, MentionWeekListView.WeekSelectListener, WeekDayView.WeekdaySelectListener {
    private MentionWeekListView dropDownListView;
    private WeekDayView weekday_view;
    private WorkManager manager;
    private MentionCountAdapter adapter;
    private FrameLayout lin_null;
    private ListView mlistView;
    /**
     * One-based week number sent with every count request; it is 0 until the first reply or a
     * selection sets it.
     */
    private int periodName;
    private int weekday;
    /**
     * Stays true until the first count reply has set the selectors, so later replies never move
     * the user's selection.
     */
    private boolean  IS_FRIST=true;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mentioncount);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initView();
        // Both int fields still hold 0 here, so the first request leaves the choice of week and
        // day to the server's reply.
        manager.getMentionCount(periodName,weekday);
        manager.getWeekCount();
    }

    private void initView() {
        dropDownListView=(MentionWeekListView)findViewById(R.id.drop_down_list_view);
        weekday_view=(WeekDayView)findViewById(R.id.weekday_view);
        lin_null=(FrameLayout)findViewById(R.id.layout_null_flag);
        mlistView=(ListView)findViewById(R.id.listview);
        // A blank 20dp spacer is added before the title row, so the list has two header views
        // above its items.
        View headerView = new View(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        headerView.setLayoutParams(params);
        mlistView.addHeaderView(headerView);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);

        // The refresh indicator stays at least 1000 ms, and the resistance of 2 sets how hard the
        // list must be pulled.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        dropDownListView.setOnSelectListener(this);
        weekday_view.setOnSelectListener(this);

        final LinearLayout headTitle=(LinearLayout)LayoutInflater.from(this).inflate(R.layout.item_mentiontitle,null);
        mlistView.addHeaderView(headTitle);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when mlistView is scrolled to its top; the list is
                // checked instead of the content argument.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // The request goes out 2000 ms after the pull; the indicator ends in
                // onSuccessUpdate or onFailed through refreshComplete.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        manager.getMentionCount(periodName,weekday);
                    }
                },2000);
            }
        });

        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // No data is requested here; after 1000 ms the container is only told that loading
                // ended.
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moreListViewContainer.loadMoreFinish(true, true);
                    }
                }, 1000);
            }
        });
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccessUpdate(String type, Object msg) {
        // Every reply, of either type, first ends the pull and load-more indicators.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_getworkcount")){

           // The week list is parsed from msg's string form into WeekBean items for the drop-down.
           List<WeekBean> list= JSONTools.jsonToList(msg.toString(),new TypeToken<List<WeekBean>>(){}.getType());
            dropDownListView.setItemsData(list);


        }else if (type.equals("work_type_getmentioncount")){
            if (msg!=null){
                JSONObject mjson= null;
                try {
                    mjson = new JSONObject(msg.toString());
                    // Example: if the first reply has periodName 5 and weekday 3, the drop-down is
                    // set to page 5 and the day view to 3, and later refreshes reuse 5 and 3.
                    if (IS_FRIST){
                        periodName= mjson.getInt("periodName");
                        dropDownListView.setpage(periodName);
                        weekday= mjson.getInt("weekday");
                        weekday_view.setday(weekday);
                        IS_FRIST=false;
                    }

                    // getJSONArray throws when "list" is missing; the catch only logs it, so the
                    // previous adapter stays.
                    JSONArray array=mjson.getJSONArray("list");
                    {
                        List<MentionCountBean> list= JSONTools.jsonToList(array.toString(),new TypeToken<List<MentionCountBean>>(){}.getType());

                        // A new adapter replaces the old one on each reply, which also resets the
                        // scroll position.
                        adapter=new MentionCountAdapter(this,list);
                        mlistView.setAdapter(adapter);
                        if (adapter.getCount()==0){
                            lin_null.setVisibility(View.VISIBLE);
                        }else {
                            lin_null.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


        }

    }

    @Override
    public void onFailed(String type, String msg) {
        // Only the pull indicator is ended here before the toast.
        ptrFrameLayout.refreshComplete();
        ToastUtils.showShort(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void OnSelected(int position) {
        // Drop-down position 0 becomes week 1; the current weekday is kept and sent with it.
        periodName=position+1;
        manager.getMentionCount(periodName,weekday);

    }

    @Override
    public void OnWeekSelected(int position) {
        // Position 2 becomes weekday 3, sent together with the current periodName.
        weekday=position+1;
        manager.getMentionCount(periodName,weekday);


    }
}
