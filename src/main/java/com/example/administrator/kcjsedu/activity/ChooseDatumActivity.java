/*
 * A courseware picker that loads a paged list from DatumManager.getNewCourseware using the current
 * search text, subject id, page and page size. Pull-to-refresh, automatic load-more, the search
 * button and each onResume all call it with the same shared fields. Setting adapter to null before
 * a request means the next response replaces the list instead of appending to it. The subject
 * dropdown is filled from getNewSubject. Tapping a row returns the chosen bean under "datum" with
 * result code 200.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.DropListView;
import com.example.administrator.kcjsedu.adapter.NewDatumList2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.modle.NewCoursewareListBean;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseDatumActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView tv_cancel, tv_search;
    private EditText et_datum;
    private DatumManager manage;
    private ListView mlistView;
    private LoadMoreListViewContainer moreListViewContainer;
    private NewDatumList2Adapter adapter;
    /**
     * Page numbers start at 1. Load-more increments the page before requesting, and onFailed steps
     * it back.
     */
    private int page = 1;
    /**
     * A page shorter than this tells the load-more footer that there is nothing more to fetch.
     */
    private int pagesize = 10;
    private String annName = "";
    private FrameLayout lin_null;
    /**
     * Stays null until the search button reads the dropdown, and is sent to the server as it is.
     */
    private String subjectId;
    private DropListView subjectLsit;
    private PtrFrameLayout ptrFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosedatum);
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        initview();

    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        et_datum = (EditText) findViewById(R.id.et_datum);
        tv_search = (TextView) findViewById(R.id.tv_search);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        subjectLsit = (DropListView) findViewById(R.id.drop_down_list_section);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        View view = new View(this);
        // A 20dp spacer header at position 0. onItemClick ignores it because its item is not a
        // courseware bean.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        // The refresh header stays visible for at least one second, even if the response comes
        // back sooner.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        tv_search.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // Installs the pull and load-more handlers before the subject list is requested.
        refresh();
        mlistView.setOnItemClickListener(this);
        manage.getNewSubject();
    }

    /**
     * Wires both gestures to getNewCourseware with the current filters. Refresh resets to page 1
     * and a fresh adapter, while load-more appends the next page.
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // A pull only starts a refresh when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs one second after the pull begins. Nulling the adapter makes the
                        // reply rebuild the list from page 1.
                        page = 1;
                        adapter = null;
                        manage.getNewCourseware(annName, subjectId, page, pagesize);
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
                        // Moves to the next page first, so that a failed request can be undone by
                        // decrementing in onFailed.
                        page += 1;
                        manage.getNewCourseware(annName, subjectId, page, pagesize);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the screen returns to the front, including right after
        // onCreate. The current search text and subject are kept.
        page=1;
        adapter=null;
        manage.getNewCourseware(annName, subjectId, 1, pagesize);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_search) {
            // The leading "所有" dropdown entry carries an empty id, which is sent unchanged.
            subjectId = subjectLsit.getSelected().getValue();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
            annName = et_datum.getText().toString();
            page = 1;
            adapter = null;
            // A new search resets the page and adapter so that its results replace the old list.
            manage.getNewCourseware(annName, subjectId, page, pagesize);
        } else if (v == tv_cancel) {
            finish();
        }
    }

    @Override
    public void onSuccessUpdate(String s, Object obj) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (s.equals("datum_type_getnewcourseware")) {//课件列表
            if (obj == null)
                return;
            try {
                // Expects the shape {"data":{"records":[...]}}; a missing key throws and is caught
                // below, leaving the list unchanged.
                JSONObject objs = new JSONObject(obj.toString());
                JSONObject obj2 = objs.getJSONObject("data");
                JSONArray obj3 = obj2.getJSONArray("records");
                Type type = new TypeToken<List<NewCoursewareListBean>>() {
                }.getType();
                ArrayList<NewCoursewareListBean> list = JSONTools.jsonToList(obj3.toString(), type);
                // A full page means more may follow: 10 records keep load-more on, and 7 turn it
                // off.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);


                // No adapter means this is page 1 after a reset, so the list is rebuilt; otherwise
                // the page is appended.
                if (adapter == null) {
                    adapter = new NewDatumList2Adapter(this, list);
                    mlistView.setAdapter(adapter);
                } else
                    adapter.addData(list);

                // The placeholder is based on the total item count, so it only shows when even the
                // first page came back empty.
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                } else {
                    lin_null.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (s.equals("datum_type_subjectlist")) {//学科列表
            if (obj == null)
                return;
            try {
                JSONObject obj1 = new JSONObject(obj.toString());
                JSONArray array = obj1.getJSONArray("data");
                ArrayList<JournalClassBean> list = new ArrayList<>();
                // Puts a catch-all entry with an empty id at the top of the subject list.
                list.add(new JournalClassBean("所有", ""));
                for (int i = 0; i < array.length(); i++) {
                    // optString yields an empty string for a missing key instead of throwing.
                    String value = array.getJSONObject(i).optString("subjectId");
                    String name = array.getJSONObject(i).optString("subjectName");
                    list.add(new JournalClassBean(name, value));
                }
                subjectLsit.setItemsData(list);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailed(String s, String s1) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Undoes the increment from load-more, so a failure going from page 2 to 3 leaves page at
        // 2 and the next load-more asks for page 3 again.
        if (s.equals("datum_type_getnewcourseware") && page > 1)
            page--;
        // Only this request type shows its failure message; other failures stay silent.
        if (s.equals("datum_type_opencourseware")) {
            ToastUtils.showShort(this, s1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition accounts for the header, whose item is not a bean and is skipped by
        // the instanceof check.
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof NewCoursewareListBean))
            return;
        NewCoursewareListBean bean = (NewCoursewareListBean) item;
        Intent intent = new Intent();
        // The bean travels inside the Intent, so NewCoursewareListBean must be Serializable or
        // Parcelable.
        intent.putExtra("datum", bean);
        setResult(200, intent);
        finish();
    }
}
