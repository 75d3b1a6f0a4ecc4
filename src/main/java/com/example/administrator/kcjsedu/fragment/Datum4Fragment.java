/*
 * Shows a paged list of courseware from the shared DatumManager, filtered by a name typed into the
 * EditText and a subject picked from a drop-down list. The fragment registers with the manager,
 * and replies come back asynchronously through onSuccessUpdate or onFailed, told apart by their
 * type string. Requests start from pull-to-refresh, load-more, onResume and the search button, and
 * all of them read the shared fields page, annName and subjectId. Setting adapter to null before a
 * page-1 request makes the next reply build a new adapter, so the list is replaced; otherwise a
 * reply's rows are appended. The subject list is fetched once when the view is built and fills the
 * drop-down.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.DropListView;
import com.example.administrator.kcjsedu.adapter.NewDatumListAdapter;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the manager's data listener, so every network reply for this fragment arrives here, and
 * as the click listener for the search button.
 */
public class Datum4Fragment extends Fragment implements AbstractManager.OnDataListener ,View.OnClickListener{

    private ListView mlistView;
    private NewDatumListAdapter adapter;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;

    /**
     * One-based page index. It is reset to 1 for a new query, raised by load-more, and lowered
     * again when a later page fails.
     */
    private int page=1;
    /**
     * Also used as the end-of-data test: a reply with fewer rows than this turns off further
     * loading.
     */
    private int pagesize=10;
    private DatumManager manage;
    private EditText et_datum;
    private TextView tv_search;
    private DropListView subjectLsit;
    private FrameLayout lin_null;
    /**
     * Stays null until the first search click, so the first requests send a null subject and an
     * empty name.
     */
    private String subjectId;
    private String annName="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView=inflater.inflate(R.layout.fragment_datum4,null);

        // The manager is fetched from a shared factory. Registering here routes its replies to
        // this fragment until onDestroyView unregisters it.
        manage=(DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        initView(mView);

        return mView;
    }

    private void initView(View mView) {
        mlistView = (ListView) mView.findViewById(R.id.listview);
        et_datum = (EditText) mView.findViewById(R.id.et_datum);
        tv_search = (TextView) mView.findViewById(R.id.tv_search);
        lin_null=(FrameLayout)mView.findViewById(R.id.layout_null_flag);
        subjectLsit=(DropListView)mView.findViewById(R.id.drop_down_list_section);

        //解决ListView顶部紧贴上一个控件的问题
        View view = new View(getActivity());
        // The 20dp spacer is added as a header view, so it takes list position 0 ahead of the data
        // rows.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);

        ptrFrameLayout = (PtrFrameLayout) mView.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) mView.findViewById(R.id.cube_views_load);

        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        manage=(DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        tv_search.setOnClickListener(this);
        // refresh() only installs the pull and load-more handlers and sends no request. The first
        // courseware fetch comes from onResume.
        refresh();
        manage.getNewSubject();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After a one-second delay, paging resets to page 1 and adapter is cleared, so the
                // reply replaces the list instead of being appended.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manage.getNewCourseware(annName,subjectId,page,pagesize);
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
                        // The page is raised before the request. onFailed lowers it again, so a
                        // failed load-more asks for the same page next time.
                        page++;
                        manage.getNewCourseware(annName,subjectId,page,pagesize);
                    }
                }, 1000);
            }
        });
    }


    @Override
    public void onSuccessUpdate(String type, Object obj) {

        // Both spinners are stopped for every reply type, including the subject list.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("datum_type_getnewcourseware")){
            if (obj != null) {
                try {
                    JSONObject object =new JSONObject(obj.toString());
                    // Expects the shape {"data":{"records":[...]}}. A missing key throws
                    // JSONException, which is caught, and the list stays as it was.
                    JSONObject data=object.getJSONObject("data");
                    JSONArray records = data.getJSONArray("records");
                    ArrayList<NewCoursewareListBean> list = JSONTools.jsonToList(records.toString(), new TypeToken<List<NewCoursewareListBean>>() {}.getType());
                    // This overrides the earlier hasMore=true. With pagesize 10, a reply of 7 rows
                    // gives false and load-more stops, while a reply of 10 rows gives true.
                    moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                    if (adapter == null) {
                        adapter = new NewDatumListAdapter(getActivity(), list);
                        mlistView.setAdapter(adapter);
                    }else {
                        adapter.addData(list);
                    }
                    // The empty placeholder is driven by the total adapter count, not by the size
                    // of this page.
                    if (adapter.getCount() == 0) {
                        lin_null.setVisibility(View.VISIBLE);
                    }else {
                        lin_null.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if(type.equals("datum_type_subjectlist")){
            if (obj != null) {
                try {
                    JSONObject object = new JSONObject(obj.toString());
                    JSONArray array = object.getJSONArray("data");
                    ArrayList<JournalClassBean> list=new ArrayList<>();
                    // The first drop-down entry carries an empty id, so choosing it sends an empty
                    // subject filter.
                    list.add(new JournalClassBean("所有", ""));
                    for (int i = 0; i < array.length(); i++) {

                        // optString returns an empty string for a missing field, so incomplete
                        // entries still appear with blank values.
                        String classid = array.getJSONObject(i).optString("subjectId");
                        String name = array.getJSONObject(i).optString("subjectName");
                        JournalClassBean data=new JournalClassBean(name,classid);
                        list.add(data);
                    }
                    subjectLsit.setItemsData(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);
        // The page is only rolled back for courseware failures above page 1. A failed first page
        // leaves page at 1.
        if (type.equals("datum_type_getnewcourseware") && page > 1){
            page--;
        }
        // Only failures of the open-courseware type show a toast; other failures only stop the
        // spinners.
        if (type.equals("datum_type_opencourseware")){
            ToastUtils.showShort(getActivity(),msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the shared manager from calling back into a view that no longer
        // exists.
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 with the current filters and replaces whatever list was
        // shown.
        page=1;
        adapter = null;
        manage.getNewCourseware(annName,subjectId,page,pagesize);
    }

    @Override
    public void onClick(View view) {
        if(view==tv_search){
            // Reads the selected drop-down entry's value as the subject filter. For the first
            // entry this is the empty id.
            subjectId=subjectLsit.getSelected().getValue();
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            // 得到InputMethodManager的实例
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // 关闭软键盘
             annName=et_datum.getText().toString();
            // A new search restarts paging and rebuilds the adapter with the new filters.
            page=1;
            adapter = null;
            manage.getNewCourseware(annName,subjectId,page,pagesize);
        }
    }
}
