/*
 * Shows a paged list of a teacher's newly enrolled students for one semester, with
 * pull-to-refresh, automatic load-more, a semester picker and a name filter. The activity
 * registers itself with the shared student manager and gets every server reply through
 * onSuccessUpdate or onFailed, which it tells apart by a type string. Each refresh resets paging
 * and drops the adapter, so the first page builds a new adapter and later pages are appended to
 * it. The semester id, teacher id, student name and page number it holds are sent with every list
 * request, and the row dialog's register and delete actions are passed on to the manager.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.RegisterDailog;
import com.example.administrator.kcjsedu.adapter.RegisterAdapter;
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

import org.json.JSONException;
import org.json.JSONObject;

public class StudentRegister2Activity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, RegisterDailog.RegisterListener{
    private ListView mlistView;

    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * 1.我的新生左侧图标
     * 2.后面的新生名单
     * 3.下面的按钮
     */
    private ImageView img_alter_head;
    private TextView tv_count;
    private TextView tv_semester;
    private LinearLayout layout_semester;
    private TextView tv_stuname;
    private TextView tv_sure;
    private StudentManager manager;
    /**
     * Page number of the next list request: 1 after a refresh, raised by each load-more and
     * lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a reply with fewer rows than this ends load-more.
     */
    private int pagesize = 15;
    private RegisterAdapter adapter;
    private String semesterId = "";//学期id
    private String teacherId = "";//上个页面传过来的老师id，查询时用
    /**
     * Semester choices filled by the getIntStudentSemster reply and given to the picker popup when
     * it is first built.
     */
    private ArrayList<ApprovalPersonBean> semsterList = new ArrayList<>();
    private CityPopWindow semesterPopWindow;
    /**
     * Name filter sent with each list request; it stays empty until the confirm button copies the
     * text field into it.
     */
    private String stuname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentregister2);
        // The listener must be registered before any request is made, or replies to the requests
        // below would not reach this activity.
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        semesterId = getIntent().getStringExtra("semesterId");
        teacherId = getIntent().getStringExtra("teacherId");
        // Every list request needs the teacher id, so a missing one closes the screen.
        if (StrUtil.isEmpty(teacherId)){
            finish();
        }
        initview();
        refresh();
        // Only the semester list is requested here; the first page of students is loaded by the
        // auto-refresh in onResume.
        manager.getIntStudentSemster();
    }

    /**
     下拉刷新和加载更多
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test","-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 and a null adapter make the next successful reply create a new
                        // adapter, which replaces the old rows instead of adding to them.
                        page = 1;
                        adapter = null;
                        manager.myIntentionStudentNow(MyApplication.userBean.getUser_name(),semesterId,"" + page,"" + pagesize,teacherId,stuname);
                    }
                },1000);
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
                        // The page is raised before the request; onFailed lowers it again so that
                        // a failed page is asked for once more.
                        page++;
                        manager.myIntentionStudentNow(MyApplication.userBean.getUser_name(),semesterId,"" + page,"" + pagesize,teacherId,stuname);
                        }
                },1000);
            }
        });
    }


    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        // A 20dp empty header gives the list top padding; it also counts as a list position for
        // the adapter.
        View headView = new View(this);
        AbsListView.LayoutParams headparams = new  AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        headView.setLayoutParams(headparams);
        mlistView.addHeaderView(headView);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // The refresh indicator stays visible for at least 1000 ms, even when the reply comes
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_semester = (TextView) findViewById(R.id.tv_semester);
        tv_stuname = (TextView) findViewById(R.id.tv_stuname);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        layout_semester = (LinearLayout) findViewById(R.id.layout_semester);

        img_alter_head.setOnClickListener(this);
        layout_semester.setOnClickListener(this);
        tv_sure.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.layout_semester:
                // The popup is built once, on the first tap, from the semester list held at that
                // moment, and is reused on later taps.
                if (semesterPopWindow == null) {
                    //新建popWin
                    semesterPopWindow = new CityPopWindow(getApplicationContext(), semsterList);
                    //设置选择回调监听
                    semesterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        public void SaveData(String numValue) {
                            tv_semester.setText(numValue);
                            // The id comes from the popup and not from the shown text, and it is
                            // sent with the next list request.
                            semesterId = semesterPopWindow.getTypeId();
                            ptrFrameLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // autoRefresh runs onRefreshBegin, so a new semester reloads
                                    // the list from page 1.
                                    ptrFrameLayout.autoRefresh(false);
                                }
                            },200);
                        }
                    });
                }
                semesterPopWindow.showAtLocation(tv_semester, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
                case R.id.tv_sure:
                    // The name is read only when the button is pressed, and a new filter always
                    // reloads the list from page 1.
                    stuname = tv_stuname.getText().toString();
                    ptrFrameLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ptrFrameLayout.autoRefresh(false);
                        }
                    },200);

                    break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object a) {
        // Both loading indicators are stopped for every reply type before the type is checked, so
        // they are also reset after semester or register replies.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("student_type_myintentionstudentnow")){
            if (a != null){
                try {
                    JSONObject json = new JSONObject(a.toString());
                    JSONObject number = json.getJSONObject("number");
                    // The reply holds a number object with the applied and reported counts, plus a
                    // list array of the rows on this page.
                    tv_count.setText("我的新生报名人数" + number.getString("applyNumber")
                    + "人，已报到人数" + number.getString("registerNumber") + "人，详细如下：");
                    ArrayList<MyRegisterBean> mList = (ArrayList<MyRegisterBean>) JSONTools.jsonToList(json.getJSONArray("list").toString(), new TypeToken<List<MyRegisterBean>>() {
                    }.getType());
                    // More pages are allowed only when this page was full: with pagesize 15, a
                    // reply of 15 rows keeps load-more on, while 9 rows turns it off.
                    moreListViewContainer.loadMoreFinish(false, mList.size() >= pagesize);
                    // A null adapter means this is page 1 after a refresh; otherwise the rows
                    // belong to a later page and are appended.
                    if (adapter == null){
                        adapter = new RegisterAdapter(StudentRegister2Activity.this,mList,this);
                        mlistView.setAdapter(adapter);
                    }else {
                        adapter.addData(mList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if (type.equals("student_type_getintstudentsemster")){
            if (a != null) {
                // The old list is replaced and not merged. A popup that is already built keeps the
                // list it was given.
                semsterList = (ArrayList<ApprovalPersonBean>) JSONTools.jsonToList(a.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
            }
        }
    }

    @Override
    public void onFailed(String type, String obj) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Rolling back only for page 2 or later keeps the page from dropping below 1. For example,
        // if page 3 fails the page goes back to 2, and the next load-more asks for 3 again.
        if (type.equals("student_type_myintentionstudentnow") && page > 1){
            page--;
        }
        ToastUtils.showShort(this, obj);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager comes from a shared factory, so the listener is removed to stop replies from
        // reaching a destroyed activity.
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 on every resume, including the first one after onCreate, so
        // it is fresh again after returning from another screen.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        },200);
    }

    @Override
    public void onRegister(String id, String periodId) {
        manager.addStudentInfo(id,"" + periodId);
    }

    @Override
    public void onDelete(String id) {
        // The delete reply comes back through onSuccessUpdate or onFailed under its own type, and
        // the list is not reloaded here.
        manager.deleteIntentionStudent(id);
    }
}
