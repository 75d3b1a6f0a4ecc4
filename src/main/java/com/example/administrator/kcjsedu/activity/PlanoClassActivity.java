/*
 * Lists the special-interest classes of a chosen semester with a count summary, filtered by
 * semester and by a typed class name. onCreate registers with the shared WorkManager and requests
 * the semester list. That reply fills the picker entries and selects the current semester as
 * typeId. Each pull-to-refresh, whether it comes from the gesture, onResume or the search button,
 * sends typeId and class_name to listInerrestClazz, and each class-list reply replaces the adapter
 * with a new one. Load-more sends no request here and only closes its own indicator.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.AllPlanoClassAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.PlanoClassBean;
import com.example.administrator.kcjsedu.modle.SemesterBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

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

/**
 * 特长班管理
 * 参加特长班的班级
 */
public class PlanoClassActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {

    /**
     * 管理层
     */
    private WorkManager manage;
    private AllPlanoClassAdapter adapter;
    private ImageView img_search;
    private ListView mlistView;
    // 上拉加载控件
    private LoadMoreListViewContainer moreListViewContainer;
    // 下拉控件
    private PtrFrameLayout ptrFrameLayout;
    /**
     * 第几页，每页显示些条数据
     */
    private int page = 1, pagesize = 1000;
    /**
     * Picker entries built from the semester reply, with the semester name as name and its id as
     * value; they are handed to the popup when it is created.
     */
    private ArrayList<ApprovalPersonBean> TypeList = new ArrayList<ApprovalPersonBean>();
    /**
     * Created on the first tap of layout_type and reset to null when the semester list arrives, so
     * the next tap builds it with the filled entries.
     */
    private CityPopWindow typePopWindow;
    /**
     * Semester id sent with every class-list request. It is set from the current semester in the
     * semester reply and from the popup's selection, and keeps its initial value until one of
     * these happens.
     */
    private String typeId = "";
    private TextView tv_type, tv_search, tv_count;
    private EditText et_classname;
    private LinearLayout layout_type;
    /**
     * Class-name filter; it is copied from the edit text only when the search button is tapped,
     * not while typing.
     */
    private String class_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planoclass);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        View view = new View(this);
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        tv_count = (TextView) findViewById(R.id.tv_count);
        img_search = (ImageView) findViewById(R.id.img_search);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_search = (TextView) findViewById(R.id.tv_search);
        et_classname = (EditText) findViewById(R.id.et_classname);
        layout_type = (LinearLayout) findViewById(R.id.layout_type);

        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        img_search.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        layout_type.setOnClickListener(this);
        // The semester request goes out before the first refresh fires from onResume, which comes
        // after a 200 ms post and a 1000 ms delay. If the semester reply has not arrived by then,
        // the class list is requested with typeId still at its initial value.
        manage.getSemesterList();
        refresh();
    }

    public void back(View view) {
        finish();
    }

    private void refresh() {
        // 下拉刷新
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the request; the success branch always builds a new
                        // adapter, so rows are never appended here.
                        adapter = null;
                        manage.listInerrestClazz(typeId,class_name);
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
                        // No page request is made: after a second the handler just ends the
                        // load-more state, with hasMore still true.
                        moreListViewContainer.loadMoreFinish(false, true);
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onSuccessUpdate(String tag, Object result) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (tag.equals("work_type_listinerrestclazz")) {
            if (result != null) {
                try {
                    // The reply is read as an object with list (the classes), number (clazzNumber,
                    // atNumber, notNumber) and isNow; optString yields an empty string for a
                    // missing count.
                    JSONObject job = new JSONObject(result.toString());
                    JSONArray jsonArray = job.getJSONArray("list");
                    JSONObject num = job.getJSONObject("number");
                    String numberNotice = "特长班有" + num.optString("clazzNumber") + "个，参加特长班学生" + num.optString("atNumber") + "人";
                    String isNow = job.optString("isNow");
                    List<PlanoClassBean> list = JSONTools.jsonToList(jsonArray.toString(),
                            new TypeToken<List<PlanoClassBean>>() {
                            }.getType());
                    //如果为"y"则增加一条未参加学生的数据
                    if ("y".equals(isNow)) {
                        PlanoClassBean bean = new PlanoClassBean();
                        // This row carries ci_id -1, a value set only here, and is added after the
                        // real classes; for example, 5 classes become 6 rows with the
                        // non-participants last.
                        bean.setCi_id("-1");
                        bean.setCi_name("未参加特长班学生");
                        bean.setStuNumber(num.optString("notNumber"));
                        list.add(bean);
                        numberNotice += "，未参加人数" + num.optString("notNumber") + "人";
                    }
                    tv_count.setText(numberNotice);
                    adapter = new AllPlanoClassAdapter(this, list, isNow);
                    mlistView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if (tag.equals("work_type_getsemesterlist")) {
            if (result != null) {
                List<SemesterBean> list = JSONTools.jsonToList(result.toString(),
                        new TypeToken<List<SemesterBean>>() {
                        }.getType());
                // TypeList is appended to and never cleared, so it holds one entry per semester
                // from each reply received.
                for (int i = 0; i < list.size(); i++) {
                    ApprovalPersonBean listBean = new ApprovalPersonBean("", "");
                    listBean.setName(list.get(i).getSemester_name());
                    listBean.setValue(list.get(i).getSemester_id());
                    TypeList.add(listBean);
                    // The semester flagged current y becomes the selected filter. If several are
                    // flagged the last one wins, and if none is, typeId and tv_type stay
                    // unchanged.
                    if (list.get(i).getCurrent().equals("y")) {
                        tv_type.setText(list.get(i).getSemester_name());
                        typeId = list.get(i).getSemester_id();
                    }
                }
                typePopWindow = null;
            }
        }
    }


    @Override
    public void onFailed(String tag, String description) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only the announcement-list tag shows a toast; failures of the semester or class-list
        // requests just close the indicators.
        if (tag.equals("work_type_getannounlist")) {
            ToastUtils.showShort(this, description);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on each resume, this reloads the list with the current semester and name filters.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search:
                Intent intent = new Intent(this, AddTeacherCheckActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_type:
                if (typePopWindow == null) {
                    // The popup gets the application context and the current TypeList. Its
                    // callback copies the chosen name into tv_type and reads the chosen id from
                    // the popup into typeId. It does not reload the list, which waits for the next
                    // refresh or search.
                    typePopWindow = new CityPopWindow(getApplicationContext(), TypeList);
                    typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String name) {
                            tv_type.setText(name);
                            typeId = typePopWindow.getTypeId();
                        }
                    });
                }
                // Shown at the bottom centre of the window, 100 px up from the bottom edge.
                typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.tv_search:
                // The filter is read here, and the automatic refresh then runs onRefreshBegin,
                // which sends typeId and this class_name; an empty box sends empty text.
                class_name = et_classname.getText().toString();
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrameLayout.autoRefresh(false);
                    }
                }, 200);
                break;
        }
    }
}
