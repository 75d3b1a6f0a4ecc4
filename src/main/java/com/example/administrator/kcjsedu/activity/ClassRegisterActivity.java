/*
 * Shows a paged list of a class's new-student registrations, with a headline count of applicants
 * and of students who have registered, filtered by semester and by student name. onCreate reads
 * the class and semester from the Intent, installs the pull-to-refresh and load-more handlers, and
 * asks the manager for the semester list. Both handlers call the same manager request with the
 * shared page, semesterId and stuname fields. Results come back through onSuccessUpdate and
 * onFailed, keyed by a type string. Register and delete actions from the list's adapter are
 * forwarded to the manager through the RegisterDailog callbacks.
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

/**
 * Acts as the listener for clicks, for manager results and for the adapter's register and delete
 * callbacks, so all of them call back into this one activity.
 */
public class ClassRegisterActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener,RegisterDailog.RegisterListener{
    private StudentManager manager;
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private ImageView img_alter_head;
    /**
     * One-based page number shared by refresh and load-more. Refresh resets it to 1, load-more
     * increments it before requesting, and onFailed steps it back.
     */
    private int page=1;
    private int pagesize=15;
    private TextView tv_count,tv_title,tv_semester,tv_stuname,tv_sure;
    private LinearLayout layout_semester;
    /**
     * Replaced by the Intent extra in onCreate, and later by the popup's selected id.
     * getStringExtra yields null when the extra is absent.
     */
    private String semesterId="";
    private String clazzId="";
    /**
     * Replaced wholesale when the semester response arrives. The popup keeps whichever list object
     * was held when it was first built.
     */
    private ArrayList<ApprovalPersonBean> semsterList=new ArrayList<ApprovalPersonBean>();
    private CityPopWindow semesterPopWindow;
    /**
     * Name filter sent with every list request; it changes only when the confirm button is
     * pressed.
     */
    private String stuname = "";
    private String clazzName="";
    private RegisterAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classregister);
        manager= (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        semesterId=getIntent().getStringExtra("semesterId");
        clazzId=getIntent().getStringExtra("clazzId");
        clazzName = getIntent().getStringExtra("clazzName");
        // finish() does not end onCreate, so the steps below still run when clazzId is empty.
        if (StrUtil.isEmpty(clazzId))
        {
            finish();
        }
        initview();
        tv_title.setText(clazzName+"新生报名统计");
        // Only installs the handlers; the first list load is triggered by the autoRefresh posted
        // in onResume.
        refresh();
        manager.getIntStudentSemster();
    }


    /**
     * 刷新加载事件
     */
    private void refresh()
    {
        /**
         * 刷新相关
         */
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // Clearing adapter makes onSuccessUpdate build a fresh adapter from page 1 instead
                // of appending to the old rows.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        adapter=null;
                        manager.clazzIntentionStudentNow(MyApplication.userBean.getUser_name(),semesterId,page+"",pagesize+"",clazzId,stuname);
                    }
                }, 1000);
            }
        });
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        /**
         * 加载更多处理
         */
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request so the server receives the next page. If
                        // the request fails, onFailed undoes this.
                        page++;
                        manager.clazzIntentionStudentNow(MyApplication.userBean.getUser_name(),semesterId,page+"",pagesize+"",clazzId,stuname);
                    }
                }, 1000);

            }
        });
    }


    /**
     *  初始化View
     */
    private void initview() {
        mlistView= (ListView) findViewById(R.id.listview);
        //设置顶部边距
        View view = new View(this);
        // A width of -1 is MATCH_PARENT; this blank 20dp header adds space above the first row.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, LocalDisplay.dp2px(20));
        view.setLayoutParams(params);
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // Keeps the refresh header visible for at least 1000 ms, and setResistance(2) makes the
        // pull travel half the finger distance.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);

        img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
        tv_count=(TextView)findViewById(R.id.tv_count);
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_semester=(TextView)findViewById(R.id.tv_semester);
        tv_stuname=(TextView)findViewById(R.id.tv_stuname);
        tv_sure=(TextView) findViewById(R.id.tv_sure);
        layout_semester=(LinearLayout) findViewById(R.id.layout_semester);
        img_alter_head.setOnClickListener(this);
        layout_semester.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_alter_head :
                ClassRegisterActivity.this.finish();
                break;
            case R.id.layout_semester:
            {
                // The popup is created once on first click and reused afterwards, together with
                // its selection listener.
                if (semesterPopWindow==null)
                {
                    semesterPopWindow=new CityPopWindow(getApplicationContext(), semsterList);
                    semesterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String regions) {
                            tv_semester.setText(regions);
                            // Takes the id of the chosen semester from the popup, then
                            // auto-refreshes so page 1 is reloaded with the new filter.
                            semesterId=semesterPopWindow.getTypeId();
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
            }
            break;
            case R.id.tv_sure:
                // Captures the typed name at confirm time; the refresh posted below reloads from
                // page 1 using it.
                stuname = tv_stuname.getText().toString();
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
    public void onSuccessUpdate(String type, Object data) {
        // Both indicators are stopped for every response type. The load-more state set here is
        // provisional and is overwritten below for list responses.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("student_type_clazzintentionstudentnow"))
        {
            if (data!=null)
            {
                try {
                    JSONObject object=new JSONObject(data.toString());
                    JSONObject number=object.getJSONObject("number");
                    // Counts come from the response's "number" object, and rows from its "list"
                    // array.
                    tv_count.setText(clazzName+"新生报名人数"+number.getString("applyNumber")+"人，已报到人数"+number.getString("registerNumber")+"人，详细如下：");
                    ArrayList<MyRegisterBean> _list= (ArrayList<MyRegisterBean>) JSONTools.jsonToList(object.getJSONArray("list").toString(), new TypeToken<List<MyRegisterBean>>() {
                    }.getType());
                    // More pages are assumed only when a full page came back: 15 rows with
                    // pagesize 15 keeps load-more on, while 7 rows turns it off.
                    moreListViewContainer.loadMoreFinish(false, _list.size() >= pagesize);
                    // A null adapter means this is page 1 after a refresh; otherwise the rows are
                    // appended to the existing ones.
                    if (adapter==null) {
                        adapter=new RegisterAdapter(this, _list, this);
                        mlistView.setAdapter(adapter);
                    }
                    else
                        adapter.addData(_list);
                } catch (JSONException e) {
                    // A malformed response leaves the list unchanged; the indicators were already
                    // stopped above.
                    e.printStackTrace();
                }
            }
        }
        else if (type.equals("student_type_getintstudentsemster"))
        {
            // The semester list is requested once, in onCreate, and feeds the semester popup.
            if (data!=null)
                semsterList= (ArrayList<ApprovalPersonBean>) JSONTools.jsonToList(data.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
        }
    }

    @Override
    public void onFailed(String type, String Msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only list requests past the first page roll back. If loading page 3 fails, page returns
        // to 2, so the next load-more asks for 3 again; a failed refresh stays on page 1.
        if (type.equals("student_type_clazzintentionstudentnow") && page>1)
            page--;
        ToastUtils.showShort(this, Msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared manager from calling back into a destroyed activity.
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start, so the list is
        // reloaded from page 1 each time.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onRegister(String intentionStudentId, String id) {
        // Called from the adapter when a row is registered; the resulting success or failure comes
        // back through onSuccessUpdate or onFailed under the manager's own type string.
        manager.addStudentInfo(intentionStudentId, "" + id);
    }

    @Override
    public void onDelete(String intentionStudentId) {
        manager.deleteIntentionStudent(intentionStudentId);
    }
}
