/*
 * Shows a class-check list for the logged-in user, with a class dropdown above a pull-to-refresh
 * list. WorkManager runs the requests and answers through onSuccessUpdate or onFailed with a
 * method key: the daily-class reply fills the dropdown, and the class-check reply fills the list.
 * The list is requested by a pull refresh, by an automatic refresh from onResume while adapter is
 * null, and by the confirm button, always for the current clazzId. The fragment listens to the
 * manager from onCreateView until onDestroyView.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.JournalClasslListView;
import com.example.administrator.kcjsedu.adapter.ClassCheckAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassCheckBean;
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

public class MyClassCheckFragment extends Fragment implements View.OnClickListener, AbstractManager.OnDataListener {

    private JournalClasslListView dropDownListView;
    private FrameLayout lin_null;
    private PtrFrameLayout ptrFrameLayout;
    private WorkManager manage;
    private LoadMoreListViewContainer moreListViewContainer;
    private ListView mlistView;

    private ClassCheckAdapter adapter;
    private TextView tv_sure;
    List<JournalMarkingBean> list;
    /**
     * Class filter sent with every list request. It stays empty until the confirm button copies
     * the dropdown selection, and later pull refreshes keep using the chosen class.
     */
    private String clazzId="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_myclasscheck,null);
        mlistView = (ListView) view.findViewById(R.id.listview);
        View headview=inflater.inflate(R.layout.item_classcheck_head,null);
        // The header is added before setAdapter is ever called, so it stays the first row above
        // the class-check rows.
        mlistView.addHeaderView(headview);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registering before the requests below lets their replies reach this fragment.
        manage.registeListener(this);
        // initview must run before refresh(), because refresh installs handlers on ptrFrameLayout
        // and moreListViewContainer, which initview looks up.
        initview(view);
        refresh();
        // Fills the dropdown; the reply comes back under the key work_type_getdailyclazz.
        manage.getDailyClazz(MyApplication.userBean.getUser_name(),"");
        return view;
    }
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start a refresh only when mlistView itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // The request goes out two seconds after the pull begins; the indicator keeps
                // spinning until onSuccessUpdate or onFailed calls refreshComplete.
                ptrFrameLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        //一定设置为null
                        adapter = null;
                        // With adapter null, onResume treats the list as not loaded until a reply
                        // builds a new adapter, so returning to the screen mid-request starts
                        // another auto refresh.
                        manage.getMyClassCheckList(MyApplication.userBean.getUser_name(),clazzId);
                    }
                }, 2000);
            }
        });

        // load more container
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // 模拟加载网络数据，1秒后执行
                moreListViewContainer.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The footer is closed after one second with (true, true); no data request
                        // is made here.
                        moreListViewContainer.loadMoreFinish(true, true);

                    }
                }, 1000);
            }


        });
    }
    private void initview(View view) {
        dropDownListView = (JournalClasslListView) view.findViewById(R.id.drop_down_list_view);
        lin_null= (FrameLayout) view.findViewById(R.id.layout_null_flag);
        tv_sure= (TextView) view.findViewById(R.id.tv_sure);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        // The refresh indicator shows for at least 1000 ms, and a pull moves the header half as
        // far as the finger, from resistance 2.0.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        tv_sure.setOnClickListener(this);
    }


    @Override
    public void onSuccessUpdate(String method, Object t) {
        if(method.equals("work_type_getdailyclazz")){
            ArrayList<JournalClassBean> data = JSONTools.jsonToList(t.toString(), new TypeToken<List<JournalClassBean>>() {}.getType());
            dropDownListView.setItemsData(data);
        }else if(method.equals("work_type_getmyclasschecklist")){
            // Both indicators are stopped before parsing, so they stop even when the reply holds
            // no rows.
            ptrFrameLayout.refreshComplete();
            moreListViewContainer.loadMoreFinish(false, true);
            ArrayList<ClassCheckBean> data = JSONTools.jsonToList(t.toString(), new TypeToken<List<ClassCheckBean>>() {}.getType());
            // Each reply replaces the whole list with a new adapter, and the non-null adapter
            // stops onResume from auto refreshing.
            adapter = new ClassCheckAdapter(getActivity(),data);
            mlistView.setAdapter(adapter);
        }


    }

    @Override
    public void onFailed(String method, String error) {
        // Only list-request failures are handled; a failed dropdown request leaves the dropdown as
        // it was.
        if(method.equals("work_type_getmyclasschecklist")){
            ptrFrameLayout.refreshComplete();
            moreListViewContainer.loadMoreFinish(false, true);
            // getActivity() is null once the fragment is detached, so the toast is skipped then.
            if(getActivity()!=null){
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adapter==null){
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Starts a refresh through the PtrHandler, so it goes through the same
                    // two-second delayed request as a manual pull.
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure:
                // The value of the selected dropdown item becomes the filter, and this request
                // bypasses the pull animation and its delay.
                clazzId = dropDownListView.getSelected().getValue();
                manage.getMyClassCheckList(MyApplication.userBean.getUser_name(),clazzId);
                break;
        }
    }
}
