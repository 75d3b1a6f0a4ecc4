/*
 * Lists detailed check records for one class, paged and filterable, using pull-to-refresh and
 * automatic load-more backed by the shared work manager. Every request goes to
 * myClassCheckDetailedList with the same parameters: class id, start and end time from the intent,
 * the chosen type and name filters, the page number and the page size. Pull-to-refresh, load-more
 * and the confirm button each send a request, and onSuccessUpdate handles the asynchronous reply.
 * The page counter and the adapter field carry the paging state, and a null adapter signals that
 * the next reply starts a new list.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.JournalClasslListView;
import com.example.administrator.kcjsedu.adapter.CheckClassAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.CheckDiscplineBean;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.modle.JournalMarkingBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity receives manager callbacks through OnDataListener and handles the confirm button
 * through OnClickListener.
 */
public class CheckClassActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener{
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private CheckClassAdapter adapter;
    private WorkManager manage;
    private TextView tv_title;
    private FrameLayout lin_null;
    /**
     * The intent supplies the class id and the time range once. The type and name filters stay
     * empty until the user confirms a selection.
     */
    private String clazzId = "",startTime = "",endTime = "",checkType = "",disciplineinfoName = "";
    /**
     * page counts from 1 and grows by one per load-more. rows is both the requested page size and
     * the count a reply must reach for more data to be assumed.
     */
    private int page = 1,rows = 10;
    private JournalClasslListView dropDownListView;
    private String periodName = "";
    private EditText text_name;
    private TextView tv_sure;
    List<JournalMarkingBean> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkclass);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // The listener is registered before the class id is checked, so the unregister in
        // onDestroy is balanced even if the activity closes right away.
        manage.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        periodName = getIntent().getStringExtra("periodName");
        // An empty class id leaves nothing to show, so the activity finishes. Otherwise the views
        // must be bound first, because refresh uses ptrFrameLayout, mlistView and
        // moreListViewContainer.
        if(StrUtil.isEmpty(clazzId)){
            finish();
        }else{
            initview();
            refresh();
        }
    }
    public void back(View v){
        finish();
    }
    private void refresh(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull starts a refresh only when the list is already at its top; elsewhere the
                // gesture just scrolls the list.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mlistView, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                LogUtil.i("test","-----onRefreshBegin-----");
                // The delayed task sends the first-page request 2000 ms after the pull. Clearing
                // adapter makes the reply rebuild the list rather than extend it.
                CheckClassActivity.this.ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manage.myClassCheckDetailedList(clazzId,startTime,endTime,checkType,disciplineinfoName,page+"",rows+"");
                    }
                }, 2000);
            }
        });
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // 开始加载更多
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number is incremented first, and onFailed decrements it again
                        // if this request fails.
                        page++;
                        // The footer is reported finished right away. The real has-more state is
                        // set when the reply reaches onSuccessUpdate.
                        moreListViewContainer.loadMoreFinish(true,true);
                        manage.myClassCheckDetailedList(clazzId,startTime,endTime,checkType,disciplineinfoName,page+"",rows+"");
                    }
                }, 1000);
            }
        });
    }
    private void initview(){
        mlistView = (ListView)findViewById(R.id.listview);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        dropDownListView = (JournalClasslListView)findViewById(R.id.drop_down_list_view);
        ptrFrameLayout = (PtrFrameLayout)findViewById(R.id.ptr_classic_header_rotate_view);
        tv_title = (TextView)findViewById(R.id.tv_title);
        moreListViewContainer = (LoadMoreListViewContainer)findViewById(R.id.cube_views_load_more_default_footer_text_view);
        // The header stays visible for at least 1000 ms, and a resistance of 2 makes the pull move
        // less than the finger.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        tv_title.setText(periodName + "考核信息");
        tv_sure = (TextView)findViewById(R.id.tv_sure);
        text_name = (EditText)findViewById(R.id.text_name);
        text_name.setHint("违纪/奖励名称");
        tv_sure.setOnClickListener(this);
        // These are the three type filter choices. Their values become checkType when the user
        // confirms, and the first one's empty value is the same as the initial checkType.
        ArrayList<JournalClassBean> list = new ArrayList<JournalClassBean>();
        JournalClassBean bean = new JournalClassBean();
        bean.setName("全部");
        bean.setValue("");
        list.add(bean);
        JournalClassBean bean1 = new JournalClassBean();
        bean1.setName("班级违纪");
        bean1.setValue("1");
        list.add(bean1);
        JournalClassBean bean2 = new JournalClassBean();
        bean2.setName("班级奖励");
        bean2.setValue("3");
        list.add(bean2);
        dropDownListView.setItemsData(list);
    }
    @Override
    public void onSuccessUpdate(String type, Object obj) {
        // Replies for other request types are skipped; only this list's reply is processed.
        if (type.equals("work_type_myclasscheckdetailedlist")) {
            ptrFrameLayout.refreshComplete();
            ArrayList<CheckDiscplineBean> list = (ArrayList)JSONTools.jsonToList(obj.toString(), new TypeToken<java.util.List<CheckDiscplineBean>>() {
            }.getType());
            // More pages are assumed only when the reply holds at least rows items. For example,
            // ten items with rows 10 keep load-more active, while four items or a null list end
            // it.
            moreListViewContainer.loadMoreFinish(false, list != null && list.size() >= rows);
            // A null adapter marks a first-page reply, so a new adapter is built with the current
            // checkType and attached. Otherwise the items are appended to the existing rows.
            if(adapter == null){
                adapter = new CheckClassAdapter(this,list,checkType);
                mlistView.setAdapter(adapter);
            }else{
                adapter.addData(list);
            }
            // The empty view depends on the adapter's total count after adding this reply.
            if(adapter.getCount() == 0){
                lin_null.setVisibility(View.VISIBLE);
            }else{
                lin_null.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // This reverts the load-more increment so the same page is requested again. For example, a
        // failed page 2 sets page back to 1, which is never decremented further.
        if (type.equals("work_type_myclasscheckdetailedlist") && page > 1) {
            page--;
        }
        // Refresh and footer are cleared for any failure type, and hasMore stays true so loading
        // can be retried.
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
        // The auto-refresh is scheduled only while no adapter exists, so coming back to a filled
        // list keeps it. autoRefresh calls onRefreshBegin, which requests page 1 after its 2000 ms
        // delay.
        if(adapter == null){
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_sure:
                // The selected type and typed name become the new filters. Page 1 is requested
                // immediately, and the null adapter makes the reply replace the shown rows.
                checkType = dropDownListView.getSelected().getValue();
                disciplineinfoName = text_name.getText().toString();
                page = 1;
                adapter = null;
                manage.myClassCheckDetailedList(clazzId,startTime,endTime,checkType,disciplineinfoName,page+"",rows+"");
                break;
        }
    }
}
