/*
 * Shows a paged, pull-to-refresh list of the logged-in user's intention students, filtered by
 * semester, student name and school. The activity registers with the shared student manager, which
 * replies asynchronously through onSuccessUpdate or onFailed with a type string that picks the
 * branch. List requests are sent only from the pull-to-refresh and load-more handlers set up in
 * refresh(). Those handlers share the filter fields, the page counter and the adapter: a refresh
 * resets the page to 1 and drops the adapter, while load-more appends to it. Changing the
 * semester, confirming the filters, deleting a row and resuming the activity each trigger an
 * automatic refresh.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.example.administrator.kcjsedu.adapter.MyIntentStudengListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.IntentStudentListBean;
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

/**
 * DelListener lets the list adapter call back into onDelete for a row.
 */
public class MyIntentionStudentActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener,DelListener {

    private ImageView img_alter_head,img_search;
    private PtrFrameLayout ptrFrameLayout;
    private ListView mlistView;
    private MyIntentStudengListAdapter adapter;
    private LoadMoreListViewContainer moreListViewContainer;
    private StudentManager manager;
    /**
     * The page is 1-based and sent as a string. Pagesize is also used to decide whether another
     * page may exist.
     */
    private int page=1,pagesize=15;
    private CityPopWindow semesterPopWindow;
    private TextView tv_count,tv_semester,tv_stuname,tv_school,tv_sure;
    private LinearLayout layout_semester;
    /**
     * All three filters are empty until the user sets them, and they are sent as they are in every
     * list request.
     */
    private String semesterId="";//学期ID
    private String stuname="";//学生姓名
    private String school="";//所在学校
    /**
     * Replaced by the reply to getIntStudentSemster. The semester popup is built from this field
     * on the first tap of the semester row.
     */
    private ArrayList<ApprovalPersonBean> semsterList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myintentionstudent);
        // The listener is registered before any request so that replies reach this activity. It is
        // removed again in onDestroy.
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        // initview must run before refresh(), because refresh() uses ptrFrameLayout and
        // moreListViewContainer.
        initview();
        refresh();
        // Semester options are requested once per creation, and their reply fills semsterList.
        manager.getIntStudentSemster();
    }
    /**
     * 刷新，加载更多
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // The request is sent after 1000 ms, which matches setLoadingMinTime(1000).
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // With the adapter cleared, the next list reply builds a new adapter
                        // instead of appending, so page 1 replaces the old rows.
                        adapter = null;
                        manager.listPurposeStudent(stuname,school,semesterId, MyApplication.userBean.getUser_id(),page+"",pagesize+"");
                    }
                }, 1000);
            }
        });

        // here is the customs setting for container
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        // With auto load-more on, reaching the end of the list calls this handler.
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request. onFailed steps it back: if page
                        // 2 fails, it returns to 1, so the next load-more asks for page 2 again.
                        page++;
                        manager.listPurposeStudent(stuname,school,semesterId, MyApplication.userBean.getUser_id(),page+"",pagesize+"");
                    }
                }, 1000);
            }
        });
    }
    /**
     * 初始化
     */
    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        View view = new View(this);
        // A 20 dp blank spacer is shown above the first row.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer)findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_search = (ImageView) findViewById(R.id.img_search);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_semester = (TextView) findViewById(R.id.tv_semester);
        layout_semester = (LinearLayout) findViewById(R.id.layout_semester);
        tv_stuname = (TextView) findViewById(R.id.tv_stuname);
        tv_school = (TextView) findViewById(R.id.tv_school);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        img_alter_head.setOnClickListener(this);
        img_search.setOnClickListener(this);
        layout_semester.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_search:
                startActivity(new Intent(this, AddIntStudent2Activity.class));
                break;
            case R.id.layout_semester:
                // The popup is created once and reused. Its listener reads the chosen id back from
                // the popup through getTypeId.
                if(semesterPopWindow==null){
                    semesterPopWindow = new CityPopWindow(getApplicationContext(),semsterList);
                    semesterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String name) {
                            tv_semester.setText(name);
                            semesterId = semesterPopWindow.getTypeId();
                            // The pull-to-refresh handler runs after 200 ms, and it then waits its
                            // own 1000 ms before sending the request.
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
                // Filter text is captured only when the confirm button is tapped. Edits made
                // without tapping it are not sent.
                stuname = tv_stuname.getText().toString();
                school = tv_school.getText().toString();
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
    public void onSuccessUpdate(String type, Object result) {
        // Both the refresh indicator and the load-more indicator are ended for every reply type,
        // before the type is checked.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if(type.equals("student_type_listpurposestudent")){
            if(result!=null){
                ArrayList<IntentStudentListBean> list = JSONTools.jsonToList(result.toString(), new TypeToken<List<IntentStudentListBean>>
                        () {}.getType());
                // More pages are reported only after a full page. For example, 15 rows means more
                // may follow, and 9 rows means the end.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // The adapter is null after a refresh, so page 1 creates it. Later pages are
                // appended.
                if(adapter==null){
                    adapter = new MyIntentStudengListAdapter(this,list,this);
                    mlistView.setAdapter(adapter);
                }else {
                    adapter.addData(list);
                }
            }
        }else if(type.equals("student_type_deletepurposestudent")){
            // After a successful delete, the list is reloaded from page 1.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }else if(type.equals("student_type_getintstudentsemster")){
            if(result!=null){
                semsterList = JSONTools.jsonToList(result.toString(),new TypeToken<List<ApprovalPersonBean>>(){}.getType());
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // A failed load-more gives its page number back. Page 1 is never decremented.
        if(type.equals("student_type_listpurposestudent") && page>1){
            page--;
        }
        ToastUtils.showShort(this,message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared manager from calling into a destroyed activity.
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs when the activity is first shown, so the initial list load comes from
        // here. It also reloads after returning from AddIntStudent2Activity.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onDelete(final String id) {
        // The delete request is sent only after confirmation. The negative button just closes the
        // dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提醒");
        dialog.setMessage("是否删除该学生?");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                manager.deletePurposeStudent(id);
            }
        });
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.show();
    }
}
