/*
 * Lists the current user's class reward checks (checkType "3") with pull-to-refresh, paging and a
 * filter by class and name. onCreateView registers with the shared WorkManager, requests the
 * classes for the drop-down and sets up the refresh and load-more handlers. onResume triggers the
 * first refresh while no adapter exists. All list requests call getMyClassDisciplineCheckList with
 * the fields page, rows, clazzId and disciplineinfoName. A reply either builds a new adapter, when
 * adapter was reset to null, or is appended as the next page, so page and adapter must always be
 * reset together.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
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
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class ClassCheckHortationFragment extends Fragment implements View.OnClickListener,AbstractManager.OnDataListener {
    private PtrFrameLayout ptrFrameLayout;
    private ListView  mlistView;
    private WorkManager manage;
    private JournalClasslListView dropDownListView;
    private FrameLayout lin_null;
    List<JournalMarkingBean> list;
    private String clazzId = "";
    /**
     * Goes out with each request and is appended to the reply tag. As a result, list replies
     * tagged for the discipline screen ("1") are ignored here even though the manager is shared.
     */
    private String checkType = "3";
    private CheckClassAdapter adapter;
    private TextView tv_sure;
    private EditText text_name;
    private String disciplineinfoName = "";
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * page starts at 1. rows is the page size in each request and also the count a reply must
     * reach for load-more to stay enabled.
     */
    private int page = 1;
    private int rows = 10;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_classcheckdiscpline,null);

        mlistView= (ListView) v.findViewById(R.id.listview);

        manage=(WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);

        initview(v);

        // Fills the class drop-down; the reply is tagged "work_type_getdailyclazz".
        manage.getDailyClazz(MyApplication.userBean.getUser_name(), "");
        refresh();
        return v;

    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh gesture is accepted only when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starting over: page 1 plus a null adapter makes the reply replace the
                        // shown rows.
                        page = 1;
                        adapter = null;
                        manage.getMyClassDisciplineCheckList(MyApplication.userBean.getUser_name(), checkType, clazzId, disciplineinfoName, page + "", rows + "");
                    }
                }, 2000);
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
                        // Incremented before the request and decremented again by onFailed.
                        // Example: moving from page 4 to 5 and failing leaves page at 4, so page 5
                        // is requested again on the next load-more.
                        page++;
                        moreListViewContainer.loadMoreFinish(true, true);
                        manage.getMyClassDisciplineCheckList(MyApplication.userBean.getUser_name(), checkType, clazzId, disciplineinfoName, page + "", rows + "");
                    }
                }, 1000);

            }
        });
    }

    private void initview(View v) {
        dropDownListView = (JournalClasslListView) v.findViewById(R.id.drop_down_list_view);
        ptrFrameLayout = (PtrFrameLayout) v.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) v.findViewById(R.id.cube_views_load_more_default_footer_text_view);

        // header
       ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        lin_null= (FrameLayout) v.findViewById(R.id.layout_null_flag);


        tv_sure= (TextView) v.findViewById(R.id.tv_sure);
        text_name= (EditText) v.findViewById(R.id.text_name);
        text_name.setHint("奖励名称");

        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onSuccessUpdate(String tag, Object data) {
        if (tag.equals("work_type_getdailyclazz")) {
            ArrayList<JournalClassBean> classlist = JSONTools.jsonToList(data.toString(), new TypeToken<List<JournalClassBean>>() {
            }.getType());
            JournalClassBean journalClassBean = new JournalClassBean();
            journalClassBean.setName("全部");
            journalClassBean.setValue("");
            // The first entry carries an empty value, the same as the initial clazzId, so
            // selecting it requests every class.
            classlist.add(0, journalClassBean);
            dropDownListView.setItemsData(classlist);

        } else if (tag.equals("work_type_getmyclassdisciplinechecklist" + checkType)) {
            //获取班级奖励检查列表
            ptrFrameLayout.refreshComplete();
            ArrayList<CheckDiscplineBean> plineBeen = JSONTools.jsonToList(data.toString(), new TypeToken<List<CheckDiscplineBean>>() {
            }.getType());
            // Load-more stays enabled only for a full page. With rows at 10, a reply of 10 rows
            // keeps it on, while 3 rows turns it off.
            moreListViewContainer.loadMoreFinish(false, plineBeen.size() >= rows);

            // adapter is null on the first load, after a pull refresh and after a filter search.
            if (adapter == null) {
                adapter = new CheckClassAdapter(getActivity(), plineBeen, checkType);
                mlistView.setAdapter(adapter);
            } else {
                adapter.addData(plineBeen);
            }
        }
    }

    @Override
    public void onFailed(String tag, String msg) {
        // The page count is rolled back only for the list tag and only above page 1. Both
        // indicators are finished for every failure.
        if (tag.equals("work_type_getmyclassdisciplinechecklist" + checkType) && page > 1) {
            page--;
        }
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While no list has been shown, a resume triggers autoRefresh. Its onRefreshBegin then
        // asks for page 1 after 2000 ms.
        if(adapter==null){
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
        if (view.getId() == R.id.tv_sure) {
            // Takes the drop-down's current item; the prepended entry yields "" and removes the
            // class filter.
            clazzId = dropDownListView.getSelected().getValue();
            disciplineinfoName = text_name.getText().toString();
            // Resets paging exactly as a pull refresh does, but sends the request immediately.
            page = 1;
            adapter = null;
            manage.getMyClassDisciplineCheckList(MyApplication.userBean.getUser_name(), checkType, clazzId, disciplineinfoName, page + "", rows + "");
        }
    }
}
