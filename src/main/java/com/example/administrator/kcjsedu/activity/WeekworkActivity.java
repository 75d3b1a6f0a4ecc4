/*
 * Shows one week's work items at a time, with a week drop-down, previous and next buttons, and
 * pull-to-refresh. onCreate asks the shared WorkManager for the current week's work and the week
 * list. Each reply comes back through onSuccessUpdate, keyed by a type string. The this-week reply
 * sets the shown week, the current week, and the semester and section ids, which every later week
 * request sends along. Any change of week (button, drop-down, pull or a finished task) calls
 * getAnyWeekWork for currPeriod and rebuilds the list from the reply.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.WeekListView;
import com.example.administrator.kcjsedu.adapter.WeekWorkAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.WeekBean;
import com.example.administrator.kcjsedu.modle.WeekWorkBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekworkActivity extends Activity implements AbstractManager.OnDataListener, WeekListView.WeekSelectListener, WeekWorkAdapter.FinishWorkListener {

    private WeekListView dropDownListView;
    private  ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private WeekWorkAdapter adapter;

    /**
     * currPeriod is the 1-based week on screen; currPeriod2 holds the week the this-week reply
     * marked as current, and is only used to decide when the drop-down label gets the current-week
     * suffix.
     */
    private int currPeriod, currPeriod2;
    /**
     * Filled only by the this-week reply and sent with every getAnyWeekWork call; until that reply
     * arrives both are null.
     */
    private String semester_id, section_id;
    private FrameLayout lin_null;

    private WorkManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekwork);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the first requests so their replies reach onSuccessUpdate; onDestroy
        // unregisters it.
        manager.registeListener(this);
        initView();
        // Its reply sets currPeriod, the ids and the first list, so later week requests depend on
        // it having arrived.
        manager.getThisWeekWork();
        manager.getWeekCount();
    }

    private void initView() {
        dropDownListView = (WeekListView) findViewById(R.id.drop_down_list_view);
        mlistView = (ListView) findViewById(R.id.listview);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        View head=new View(this);
        // A 20dp blank spacer at the top of the list; the empty-state check below uses the
        // adapter's own count, so this header is never counted as a row.
        head.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(head);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer= (LoadMoreListViewContainer) findViewById(R.id.cube_views_load_more_default_footer_text_view);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        dropDownListView.setOnSelectListener(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload starts 2 s after the pull; the spinner stops when onSuccessUpdate or
                // onFailed calls refreshComplete.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        manager.getAnyWeekWork(currPeriod+"",section_id,semester_id);
                    }
                }, 2000);
            }
        });

        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Load-more fetches nothing: after 1 s it only marks the load as finished, because
                // each reply already holds a whole week.
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moreListViewContainer.loadMoreFinish(true, true);
                    }
                }, 1000);
            }
        });

    }

    public void back(View v){
        finish();
    }

    /**
     * Steps back one week, never below week 1; e.g. from week 1 it drops to 0, resets to 1, shows
     * a toast and sends no request.
     */
    public void getlast(View v) {
        currPeriod--;
        if (  currPeriod<=0) {
            currPeriod=1;
            ToastUtils.showShort(this,"已到首页");
            return;
        }
        if (currPeriod==currPeriod2) {
            dropDownListView.setpage(currPeriod,"(当前周)");
        }else {
            dropDownListView.setpage(currPeriod,"");
        }
        manager.getAnyWeekWork(currPeriod+"",section_id,semester_id);
    }

    public void getnext(View v) {
        currPeriod++;
        // The top bound is the number of weeks the drop-down holds, so before the week list
        // arrives "next" may stop at once; on overflow the step is undone.
        if (  currPeriod>dropDownListView.getCount()) {
            currPeriod--;
            ToastUtils.showShort(this,"已到最后一页");
            return;
        }
        // The label gets the current-week suffix only when the week shown is the one the this-week
        // reply marked as current.
        if (currPeriod==currPeriod2) {
            dropDownListView.setpage(currPeriod,"(当前周)");
        }else {
            dropDownListView.setpage(currPeriod,"");
        }
        manager.getAnyWeekWork(currPeriod+"",section_id,semester_id);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Every reply ends the refresh and load-more states first, whatever its type.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_getworkcount")) {
            // The week list only fills the drop-down; it does not change currPeriod.
            ArrayList<WeekBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<WeekBean>>() {}.getType());
            dropDownListView.setItemsData(list);
        } else
        if (type.equals("work_type_getthisweekwork")) {
            if (data != null) {
                try {
                    JSONObject object=new JSONObject(data.toString());
                    currPeriod = object.getInt("currPeriod");
                    // Both counters take the same value here, so currPeriod2 keeps the current
                    // week while currPeriod moves.
                    currPeriod2 = object.getInt("currPeriod");
                    dropDownListView.setpage(currPeriod,"(当前周)");
                    semester_id=object.getString("semester_id");
                    section_id=object.getString("section_id");
                    ArrayList<WeekWorkBean> list = JSONTools.jsonToList(object.getJSONArray("list").toString(),new TypeToken<List<WeekWorkBean>>() {}.getType());
                    // Each reply builds a new adapter, so the list is replaced rather than
                    // appended to; this activity is passed as the listener that receives finish
                    // requests.
                    adapter = new WeekWorkAdapter(WeekworkActivity.this, list,WeekworkActivity.this,0);
                    mlistView.setAdapter(adapter);
                    if (adapter.getCount() == 0 ) {
                        lin_null.setVisibility(View.VISIBLE);
                    } else {
                        lin_null.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (type.equals("work_type_getanyweekwork")) {
            if (data != null) {
                // This reply is a bare array of work items, unlike the this-week reply, which
                // wraps its list in an object with the ids.
                ArrayList<WeekWorkBean> list = JSONTools.jsonToList(data.toString(),new TypeToken<List<WeekWorkBean>>() {}.getType());
                adapter = new WeekWorkAdapter(WeekworkActivity.this, list,WeekworkActivity.this,0);
                mlistView.setAdapter(adapter);
                if (adapter.getCount() == 0 ) {
                    lin_null.setVisibility(View.VISIBLE);
                } else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        } else if (type.equals("work_type_finishwork")) {
            if (data != null) {
                // Codes "0" and "1" only show refusal toasts; "2" reloads the shown week so the
                // finished item is redrawn.
                if (data.equals("0")) {
                    ToastUtils.showShort(this, "你不是该部门的部门长，无权操作！");
                } else if (data.equals("1")) {
                    ToastUtils.showShort(this, "该任务有子任务未完成！");
                } else if (data.equals("2")) {
                    manager.getAnyWeekWork(currPeriod+"",section_id,semester_id);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String error) {
        ptrFrameLayout.refreshComplete();
        // Only the refresh spinner is stopped here; the toast shows the error text the manager
        // passed.
        ToastUtils.showShort(this,error);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void OnSelected(int position) {
        // Drop-down positions are 0-based and weeks 1-based, e.g. position 0 loads week 1; the
        // prev/next buttons move on from the new value.
        currPeriod=(position+1);
        manager.getAnyWeekWork(currPeriod+"",section_id,semester_id);
    }

    @Override
    public void finish(String id) {
        // Called by the adapter for a row; the outcome comes back as work_type_finishwork in
        // onSuccessUpdate.
        manager.finishWork(id);
    }
}
