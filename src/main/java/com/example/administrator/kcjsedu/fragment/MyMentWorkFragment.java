/*
 * Shows a section's homework for a chosen week and lets the teacher record completion or review
 * replies. onCreateView registers with WorkManager, seeds section_id from the user, and requests
 * the week list and the section list. onResume, pull-to-refresh, the confirm button and every
 * successful reply edit all call getSectionWork with the current section_id and period_id. Replies
 * arrive in onSuccessUpdate, dispatched by operation string: week and section lists fill the two
 * dropdowns with a preselection, and the work list rebuilds the adapter. The adapter calls
 * onWorkReply, whose edit requests trigger a reload when they succeed.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.DropListView;
import com.example.administrator.kcjsedu.View.WeekListView;
import com.example.administrator.kcjsedu.adapter.SectionWork2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.WorkReplyListener;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.modle.WeekBean;
import com.example.administrator.kcjsedu.modle.WeekWorkBean;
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

public class MyMentWorkFragment extends Fragment implements AbstractManager.OnDataListener,
        View.OnClickListener, WorkReplyListener {
    private WeekListView dropDownListView;
    private ListView mlistView;
    private SectionWork2Adapter adapter;
    private WorkManager manager;
    /**
     * period_id starts as "", so loads made before the first confirm tap send an empty week.
     */
    private String period_id = "", semester_id;// 周次
    private FrameLayout lin_null;
    private TextView tv_sure;
    private DropListView sectionLsit;
    /**
     * Replaced by the user's section in onCreateView, then by the dropdown choice on each confirm
     * tap.
     */
    private String section_id = "";
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mymentwork, null);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        section_id = MyApplication.userBean.getSection_id();
        initView(view);
        // Both lists are requested together, and each reply is handled under its own operation
        // name, so the order of arrival does not matter.
        manager.getWeekCount();
        manager.listSectionShow();
        return view;
    }

    private void initView(View view) {
        dropDownListView = (WeekListView) view.findViewById(R.id.drop_down_list_view);
        mlistView = (ListView) view.findViewById(R.id.listview);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        sectionLsit = (DropListView) view.findViewById(R.id.drop_down_list_section);
        lin_null = (FrameLayout) view.findViewById(R.id.layout_null_flag);
        // A blank 20dp header gives the list top spacing.
        View view1 = new View(getActivity());
        view1.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view1);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load);
        // The refresh indicator stays up for at least 1000 ms.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        tv_sure.setOnClickListener(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload starts 2000 ms after the pull; onSuccessUpdate or onFailed then calls
                // refreshComplete to close the header.
                ptrFrameLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        manager.getSectionWork(section_id, period_id, "2");

                    }
                }, 2000);
            }
        });
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Load-more fetches nothing; it just reports completion after 1000 ms.
                moreListViewContainer.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        moreListViewContainer.loadMoreFinish(true, true);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String operation, Object result) {
        // Both indicators are reset on any success, whatever the operation.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (operation.equals("work_type_getworkcount")) {// 周次
            TypeToken<List<WeekBean>> typeToken = new TypeToken<List<WeekBean>>() {
            };
            ArrayList<WeekBean> arr = JSONTools.jsonToList(result.toString(),
                    typeToken.getType());
            dropDownListView.setItemsData(arr);

            // The first week with currp "YES" is preselected by its 1-based position, so the third
            // item gives page 3; if no week matches, nothing is preselected.
            for (int i = 0; i < arr.size(); i++) {
                if (arr.get(i).getCurrp().equals("YES")) {
                    dropDownListView.setpage(i + 1,"(当前周)");
                    break;
                }
            }
        } else if (operation.equals("work_type_getsectionwork2")) {// 作业列表
            // A null result leaves the previous list and empty-state flag as they were.
            if (result != null) {
                TypeToken<List<WeekWorkBean>> typeToken = new TypeToken<List<WeekWorkBean>>() {
                };
                ArrayList<WeekWorkBean> arr = JSONTools.jsonToList(result.toString(),
                        typeToken.getType());

                // A new adapter is built on every load, with this fragment as its reply listener;
                // an empty list shows the lin_null placeholder.
                adapter = new SectionWork2Adapter(getActivity(), arr, this);
                mlistView.setAdapter(adapter);
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                } else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        } else if (operation.equals("work_type_listsectionshow")) {// 班级列表
            if (result != null) {
                TypeToken<List<JournalClassBean>> typeToken = new TypeToken<List<JournalClassBean>>() {
                };
                ArrayList<JournalClassBean> arr = JSONTools.jsonToList(result.toString(),
                        typeToken.getType());
                sectionLsit.setItemsData(arr);
                for (int i = 0; i < arr.size(); i++) {
                    JournalClassBean bean = arr.get(i);
                    // The section whose value equals section_id is preselected; if none matches,
                    // the dropdown keeps its default.
                    if (bean.getValue().equals(section_id)) {
                        sectionLsit.setBean(bean);
                        break;
                    }
                }
            }
        } else if (operation.equals("work_type_editworkfinishresult")) {// 作业完成情况
            // After a completion edit succeeds, the same section and week are reloaded so the
            // change appears.
            manager.getSectionWork(section_id, period_id, "2");
        } else if (operation.equals("work_type_editworkinspect")) {// 作业批阅
            manager.getSectionWork(section_id, period_id, "2");
        }
    }

    @Override
    public void onFailed(String operation, String code) {
        // A failure ends pull-to-refresh but leaves the load-more state untouched, and shows the
        // returned code as a toast.
        ptrFrameLayout.refreshComplete();
        Log.i("fail", "------" + operation + "------------" + code);
        ToastUtils.showShort(getActivity(), code);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the current selection.
        manager.getSectionWork(section_id, period_id, "2");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_sure) {
            // Confirm copies both dropdown selections into the fields, so later refreshes and
            // resumes use the chosen section and week.
            section_id = sectionLsit.getSelected().getValue();
            period_id = dropDownListView.getSelected().getPeriod_id();
            manager.getSectionWork(section_id, period_id, "2");
        }
    }

    @Override
    public void onWorkReply(String work_id, String inspect, String inspStr,
                            String reply) {
        // Only inspect "1" records a completion result with the reply; any other value, null
        // included, records a review and also passes inspStr.
        if ("1".equals(inspect)) {// 1,完成情况
            manager.editWorkFinishResult(work_id, reply);
        } else {// 批阅
            manager.editWorkInspect(inspStr, reply, work_id);
        }
    }
}
