/*
 * Shows a paged list of discipline records from the shared WorkManager, filtered by recordState,
 * checkType and class_id, which the host sets through setStatus. Pull-to-refresh reloads page 1,
 * and load-more appends the next page. The adapter reports delete and confirm actions through
 * DeleteListener, and these become manager calls. When those calls succeed, the reply types
 * trigger an auto-refresh. List replies are matched on a type string that includes recordState and
 * checkType, so instances with different filters ignore each other's list results. The delete and
 * confirm reply types carry no filter, so every registered instance refreshes on them.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.Discipline2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DeleteListener;
import com.example.administrator.kcjsedu.modle.DisciplineBean;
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

public class Discipline2Fragment extends Fragment implements AbstractManager.OnDataListener ,DeleteListener{

    private PtrFrameLayout ptrFrameLayout;

    private ListView mlistView;

    private WorkManager manage;

    private Discipline2Adapter adapter;

    private LoadMoreListViewContainer moreListViewContainer;

    /**
     * Defaults used unless setStatus is called first. disposeStatus and class_id start as null.
     */
    private String recordState="N";

    private String checkType="0";
    private String disposeStatus;

    private int page = 1;
    private int pagesize = 10;
    private FrameLayout layout_null_flag;
    private String class_id;

    /**
     * Must run before the first refresh, since every request and the adapter read these fields.
     * The fields only take effect on the next reload.
     */
    public void setStatus(String re, String ch,String disposeStatus ,String id){
        recordState=re;
        checkType = ch;
        this.disposeStatus=disposeStatus;
        class_id = id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView=inflater.inflate(R.layout.fragment_discipline,null);

        mlistView = (ListView) mView.findViewById(R.id.listview);

        //解决ListView顶部紧贴上一个控件的问题
        View view = new View(getActivity());
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        layout_null_flag = (FrameLayout) mView.findViewById(R.id.layout_null_flag);
        ptrFrameLayout = (PtrFrameLayout) mView.findViewById(R.id.ptr_classic_header_rotate_view);
        // This is the load-more container that wraps the list.
        moreListViewContainer = (LoadMoreListViewContainer) mView.findViewById(R.id.cube_views_load_more_default_footer_text_view);

        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        manage=(WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);

        refresh();

        return mView;
    }


    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test","-----onRefreshBegin-----");
                // Waits two seconds, then restarts paging with a null adapter, so the reply
                // replaces the list.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        page = 1;
                        adapter = null;
                        // Page and page size are sent as strings.
                        manage.getMyDisciplineList(class_id,recordState,checkType,page+"",pagesize+"");
                    }
                }, 2000);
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
                        ++page;
                        manage.getMyDisciplineList(class_id,recordState,checkType,page+"",pagesize+"");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {

        ptrFrameLayout.refreshComplete();
        // hasMore is always set to true here, whatever the page size, so auto load-more stays on
        // after every reply.
        moreListViewContainer.loadMoreFinish(false,true);
        // For example, recordState "N" with checkType "0" matches only
        // "work_type_getmydisciplineN0".
        if (type.equals("work_type_getmydiscipline"+recordState+checkType)){
            if (obj != null) {
                // The reply is parsed directly as a JSON array of records, with no wrapper object.
                ArrayList<DisciplineBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<DisciplineBean>>() {}.getType());
                if (adapter == null) {
                    // The boolean argument is true only when recordState is "N".
                    adapter = new Discipline2Adapter(getActivity(), list,recordState,"1",checkType,disposeStatus,recordState.equals("N"), class_id, false);
                    adapter.setListener(this);
                    mlistView.setAdapter(adapter);
                }else {
                    adapter.addData(list);
                }
                if (adapter.getCount() == 0) {
                    layout_null_flag.setVisibility(View.VISIBLE);
                }else {
                    layout_null_flag.setVisibility(View.GONE);
                }
            }
        }else if (type.equals("work_type_mydisposemyclassstudisciplineinfo")){
            // After a confirm succeeds, auto-refresh runs 200 ms later. It goes through
            // onRefreshBegin and reloads page 1.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(true);
                }
            }, 200);
        }else if (type.equals("work_type_deleteclassdiscipline")){
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(true);
                }
            }, 200);
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);
        // Every failure type shows its message.
        ToastUtils.showShort(getActivity(),msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a full page-1 reload through the pull-to-refresh path.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(true);
            }
        }, 200);
    }

    @Override
    public void onDelete(int position) {
        // The position from the adapter callback is used directly as the adapter index to find the
        // record to delete.
        DisciplineBean bean = (DisciplineBean) adapter.getItem(position);
        manage.deleteClassDiscipline(bean.getDisciplineinfo_id());
    }

    @Override
    public void onMakesure(int position) {
        DisciplineBean bean = (DisciplineBean) adapter.getItem(position);
        // Confirms the record as the logged-in user from MyApplication, within this fragment's
        // class.
        manage.mydisposeMyClassStuDisciplineinfo(MyApplication.userBean.getUser_name(),bean.getDisciplineinfo_id(),class_id);
    }

    /**
     * Called by the host, for example after setStatus. It hides the empty placeholder until the
     * reload's reply decides it again.
     */
    public void autoRefresh() {
        layout_null_flag.setVisibility(View.GONE);
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(true);
            }
        }, 200);
    }
}
