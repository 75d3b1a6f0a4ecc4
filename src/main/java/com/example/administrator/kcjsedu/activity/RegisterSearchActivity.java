/*
 * Searches the current user's new-student registrations by entered name and optional semester,
 * showing pages of 15 in a pull-to-refresh list that loads more rows automatically. Confirming a
 * name or picking a semester, as well as every onResume, starts an automatic refresh. The refresh
 * and load-more handlers wait one second and then either query StudentManager or, with no name
 * entered, end at once. Replies arrive in onSuccessUpdate: a refresh resets the page to 1 and
 * drops the adapter so its rows replace the list, while a load-more appends. Adapter row actions
 * come back through onRegister and onDelete, and when the manager reports success the list
 * refreshes.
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

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.RegisterDailog;
import com.example.administrator.kcjsedu.adapter.MyRegisterAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.MyRegisterBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterSearchActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, RegisterDailog.RegisterListener {
    private ListView mlistView;
    private TextView tv_count, tv_semester, tv_stuname, tv_sure;
    private LinearLayout layout_semester;
    private ImageView img_alter_head;
    private ImageView img_search;

    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private StudentManager manager;
    /**
     * One-based page of the current query; raised by load-more and lowered again on failure.
     */
    private int page = 1;
    /**
     * Page size sent to the server and also the threshold for whether more pages exist.
     */
    private int pagesize = 15;
    private MyRegisterAdapter adapter;
    private CityPopWindow semesterPopWindow;
    private ArrayList<ApprovalPersonBean> semsterList = new ArrayList<>();
    /**
     * Empty means no semester filter is sent; set from the popup's selected type id.
     */
    private String semesterId = "";
    /**
     * Name filter taken from tv_stuname when confirmed; while it is empty neither refresh nor
     * load-more queries the server.
     */
    private String stuname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registersearch);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        initview();
        refresh();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no name entered the refresh just ends, leaving the current rows as
                        // they are.
                        if (StrUtil.isEmpty(stuname)) {
                            ptrFrameLayout.refreshComplete();
                        } else {
                            page = 1;
                            // Clearing the adapter makes the next successful reply build a new
                            // adapter, replacing old rows instead of appending to them.
                            adapter = null;
                            manager.myIntentionStudentNow(MyApplication.userBean.getUser_name(), semesterId, page + "", pagesize + "",stuname);
                        }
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
                        if (StrUtil.isEmpty(stuname)) {
                            // With no name, load-more is ended and reported as still having more,
                            // so it can fire again once a name is entered.
                            moreListViewContainer.loadMoreFinish(false, true);
                        } else {
                            // The page is advanced before the request; onFailed undoes this if the
                            // request fails.
                            page++;
                            manager.myIntentionStudentNow(MyApplication.userBean.getUser_name(), semesterId, page + "", pagesize + "",stuname);
                        }
                    }
                }, 1000);
            }
        });
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        View view = new View(this);
        // A blank 20dp header row gives the list top padding; header views must be added before an
        // adapter is set.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // Each refresh indicator stays at least one second; resistance 2 makes the pull need twice
        // the finger travel.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_search = (ImageView) findViewById(R.id.img_search);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_semester = (TextView) findViewById(R.id.tv_semester);
        layout_semester = (LinearLayout) findViewById(R.id.layout_semester);
        tv_stuname = (TextView) findViewById(R.id.tv_stuname);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        img_alter_head.setOnClickListener(this);
        img_search.setOnClickListener(this);
        layout_semester.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_search:
                // Opens the screen that adds a new registration; the refresh in onResume shows it
                // on return.
                Intent intent1 = new Intent(this, AddStudentRegisterActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_semester:
                if (semesterPopWindow == null) {
                    // The semester popup is created on first open with the semester list held at
                    // that time.
                    semesterPopWindow = new CityPopWindow(getApplicationContext(), semsterList);
                    semesterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String cityId) {
                            tv_semester.setText(cityId);
                            // The text shown is the callback argument, while the filter uses the
                            // popup's type id; the refresh is posted 200ms later.
                            semesterId = semesterPopWindow.getTypeId();
                            ptrFrameLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ptrFrameLayout.autoRefresh(false);
                                }
                            }, 200);
                        }
                    });
                }
                semesterPopWindow.showAtLocation(tv_semester, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.tv_sure:
                // Confirming copies the typed name into the filter and triggers a refresh, which
                // queries only if the name is non-empty.
                stuname = tv_stuname.getText().toString();
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.autoRefresh(false);
                    }
                }, 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object resultObject) {
        // Both indicators are stopped for any reply type before handling it.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("student_type_myintentionstudentnow")) {//获取新生学生列表
            if (resultObject != null) {
                try {
                    JSONObject object = new JSONObject(resultObject.toString());
                    JSONObject number = object.getJSONObject("number");
                    // The count line combines the reply's number.applyNumber and
                    // number.registerNumber.
                    tv_count.setText("我的新生报名人数" + number.getString("applyNumber") + "人，已报到人数"+number.getString("registerNumber")+"人，详细如下：");
                    JSONArray list = object.getJSONArray("list");
                    ArrayList<MyRegisterBean> result = JSONTools.jsonToList(list.toString(), new TypeToken<List<MyRegisterBean>>() {
                    }.getType());
                    // More pages are assumed only when a full page came back, e.g. 15 rows means
                    // load more again while 9 rows ends loading.
                    moreListViewContainer.loadMoreFinish(false, result.size() >= pagesize);
                    // A null adapter means this reply is for page 1 after a refresh; otherwise
                    // rows are appended to the existing list.
                    if (adapter == null) {
                        adapter = new MyRegisterAdapter(this, result, this);
                        mlistView.setAdapter(adapter);
                    } else {
                        adapter.addData(result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (type.equals("student_type_getintstudentsemster")) {//获取我的新生列表的学年学期
            if (resultObject != null) {
                // Replaces the list held by this activity; a semester popup that already exists
                // keeps the list it was built with.
                semsterList = JSONTools.jsonToList(resultObject.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
            }
        } else if (type.equals("student_type_addstudentinfo")) {
            // After a registration or deletion made from a row, the list refreshes so it shows the
            // server's current state.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        } else if (type.equals("work_type_deleteintentionstudent")) {
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }
    }

    @Override
    public void onFailed(String type, String errorMsg) {
       ToastUtils.showShort(this,errorMsg);
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only a failed list request rolls the page back, so the next load-more asks for the same
        // page again; e.g. a failure on page 3 sets it to 2 and the retry asks for 3.
        if (type.equals("student_type_myintentionstudentnow") && page > 1) {
            page--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from the add screen.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onRegister(String intentionId, String type) {
        // Called by the adapter for a row; the result comes back as "student_type_addstudentinfo"
        // in onSuccessUpdate.
        manager.addStudentInfo(intentionId, type + "");
    }

    @Override
    public void onDelete(String intentionId) {
        // Called by the adapter for a row; the result comes back as
        // "work_type_deleteintentionstudent" in onSuccessUpdate, and that triggers a refresh.
        manager.deleteIntentionStudent(intentionId);
    }


}
