/*
 * Lists fault reports with pull-to-refresh and automatic load-more, filtered by status and type
 * ids chosen in two popups, above a summary sentence of counts. The filter popups only store
 * statueId and typeId. Tapping tv_sure, or returning to the screen in onResume, starts autoRefresh
 * after 200 ms, which runs onRefreshBegin: after a further 1000 ms it resets page to 1, drops the
 * adapter and calls listObstacleNow. Load-more raises page and sends the same request.
 * onSuccessUpdate fills the summary and then either builds a new adapter or appends to the current
 * one. The type list for the filter is fetched once at creation.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ReportCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.ReportListBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportCountActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener {

    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * Current page, 1-based; raised before each load-more request and lowered again in onFailed.
     */
    private int page=1;
    /**
     * Page size sent with each request; a response holding fewer rows than this ends load-more.
     */
    private int pagesize=15;
    private ReportCountAdapter adapter;
    private ImageView img_alter_head;
    private TextView tv_count, tv_type, tv_statue,tv_sure;
    private LinearLayout layout_type, layout_statue;
    private CityPopWindow typePopWindow, statuePopWindow;
    /**
     * Starts empty and is replaced by the parsed list from the getReportType response.
     */
    private ArrayList<ApprovalPersonBean> TypeList = new ArrayList<>();
    private ArrayList<ApprovalPersonBean> statueList = new ArrayList<>();
    private WorkManager manager;
    /**
     * Both start empty, the same id as the "全部" entries, and are sent as-is to listObstacleNow.
     */
    private String typeId = "", statueId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportcount);
        manager=(WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory. TYPE.TYPE_WORK);
        manager.registeListener(this);
        initview();
        // Fixed status filter entries; ids "0" to "2" are the same codes ReportActivity uses for
        // its three pages.
        statueList.add(new ApprovalPersonBean("全部", ""));
        statueList.add(new ApprovalPersonBean("待处理", "0"));
        statueList.add(new ApprovalPersonBean("处理中", "1"));
        statueList.add(new ApprovalPersonBean("待验收", "2"));
        statueList.add(new ApprovalPersonBean("验收合格", "3"));
        statueList.add(new ApprovalPersonBean("验收不合格", "4"));
        // Only installs the refresh and load-more handlers; the first list load comes from the
        // autoRefresh posted in onResume.
        refresh();
        manager.getReportType();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {

                LogUtil.i("test", "-----onRefreshBegin-----");

                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 下拉刷新从第一页重新加载
                        page=1;
                        // Nulling the adapter makes the next success build a new adapter, so page
                        // 1 replaces the old rows instead of being appended to them.
                        adapter=null;
                        manager.listObstacleNow(statueId,typeId,page+"",pagesize+"");

                    }
                }, 1000);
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
                        // For example, with page at 2, this asks for page 3 with 15 rows; if the
                        // call fails, onFailed sets page back to 2.
                        page=page+1;
                        manager.listObstacleNow(statueId,typeId,page+"",pagesize+"");
                    }
                }, 1000);
            }
        });
    }



    private void initview() {
        mlistView=(ListView) findViewById(R.id.listview);

        // Blank 20 dp header that spaces the first row from the top.
        View view = new View(this);
        int height = LocalDisplay.dp2px(20);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mlistView.addHeaderView(view);

        ptrFrameLayout=(PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer=(LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // The refresh header stays visible for at least 1000 ms.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);

        tv_count=(TextView) findViewById(R.id.tv_count);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_statue = (TextView) findViewById(R.id.tv_statue);
        layout_type = (LinearLayout) findViewById(R.id.layout_type);
        layout_statue = (LinearLayout) findViewById(R.id.layout_statue);

        tv_sure=(TextView) findViewById(R.id.tv_sure);
        img_alter_head.setOnClickListener(this);

        layout_type.setOnClickListener(this);
        layout_statue.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_search:
                startActivity(new Intent(ReportCountActivity.this, AddStudentRegisterActivity.class));
                break;
            case R.id.layout_statue:
                // 状态筛选弹窗
                if (statuePopWindow == null) {
                    statuePopWindow = new CityPopWindow(getApplicationContext(), statueList);
                    statuePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String items) {
                            tv_statue.setText(items);
                            // Only the filter id changes here; the list is reloaded when tv_sure
                            // is tapped.
                            statueId = statuePopWindow.getTypeId();
                        }
                    });
                }
                statuePopWindow.showAtLocation(tv_statue, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.layout_type:
                // 类型筛选弹窗
                if (typePopWindow == null) {
                    // Built from TypeList as it is on first open, because the popup is created
                    // once and reused.
                    typePopWindow = new CityPopWindow(getApplicationContext(), TypeList);
                    typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String items) {
                            tv_type.setText(items);
                            typeId = typePopWindow.getTypeId();
                        }
                    });
                }
                typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.tv_sure:

                // Reloads through onRefreshBegin, so the current statueId and typeId are applied
                // from page 1.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.autoRefresh(false);
                    }
                }, 200);


                break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object objects) {
        // Both indicators are stopped for every callback type, including the type-list response.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);
        if(type.equals("work_type_listobstaclenow")){
            if(objects!=null){
                try {
                    JSONObject json=new JSONObject(objects.toString());
                    JSONObject json2=json.getJSONObject("static");
                    // Built from the "static" object; getString throws on a missing field, and the
                    // catch below then skips the list for that response.
                    tv_count.setText("本学期共上报故障事件"+json2.getString("allNumber")+"起，验收合格"+json2.getString("qualifiedNumber")
                    +"起，处理中"+json2.getString("cenNumber")+"起，待验收"+json2.getString("yetNumber")+"起，验收不合格"+json2.getString("unqualifiedNumber")
                    +"起，三天内未处理"+json2.getString("threeDays")+"起，三到七天未处理"+json2.getString("threeAndSeven")+"起，超过七天未处理"+json2.getString("sevenDays")+"起");
                    ArrayList<ReportListBean> list = JSONTools.jsonToList(json.getJSONArray("list").toString(), new TypeToken<List<ReportListBean>>() {
                    }.getType());
                    // Overrides the call above with the real has-more flag: for example, 15 rows
                    // gives true, while 7 rows gives false and stops further loading.
                    moreListViewContainer.loadMoreFinish(false,list.size()>=pagesize);

                    if (adapter == null) {
                        adapter = new ReportCountAdapter(this,list);
                        mlistView.setAdapter(adapter);
                    }else{
                        adapter.addData(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        else if(type.equals("work_type_getreporttype")){

            if(objects!=null){
                TypeList=JSONTools.jsonToList(objects.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
                // Puts a "全部" entry with an empty id first, matching the initial empty typeId.
                TypeList.add(0, new ApprovalPersonBean("全部", ""));
            }
        }

    }

    @Override
    public void onFailed(String type, String info) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);
        // Only list failures past page 1 roll back; for example, if page 3 fails, page returns to
        // 2 and the next load-more asks for 3 again.
        if(type.equals("work_type_listobstaclenow") && page>1){
            page--;
        }
        ToastUtils.showShort(this,info);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, the list reloads from page 1.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }
}
