/*
 * Lists the week-work items the logged-in user inspects, filtered by a section from a drop-down
 * and a typed keyword, with pull-to-refresh and load-more paging. onCreateView requests the
 * section list and the first page together. Both responses, and the outcomes of add, delete and
 * edit actions, come back through onSuccessUpdate keyed by type string. Row actions from
 * SectionCheckWorkAdapter call back into onReply, onDelete and onWorkReply, which open dialogs or
 * send edits through WorkManager, and each successful change clears the adapter and reloads page
 * 1. The filter fields change only when the confirm view is clicked, and every later refresh or
 * load-more reuses them.
 */
package com.example.administrator.kcjsedu.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.DropListView;
import com.example.administrator.kcjsedu.adapter.SectionCheckWorkAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.listener.ReplyListener;
import com.example.administrator.kcjsedu.listener.WorkReplyListener;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.modle.WeekWorkBean;
import com.example.administrator.kcjsedu.util.JSONTools;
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

public class MyCheckWorkFragment extends Fragment implements AbstractManager.OnDataListener, View.OnClickListener, ReplyListener, DelListener, WorkReplyListener {
    private ListView mlistView;
    private SectionCheckWorkAdapter adapter;
    private WorkManager manager;
    private TextView tv_sure;
    private EditText text_name;             //输入框
    private DropListView sectionLsit;  //学段列表
    private LoadMoreListViewContainer moreListViewContainer;
    private PtrFrameLayout ptrFrameLayout;
    private FrameLayout lin_null;
    /**
     * Section filter sent with each list request. It starts empty, the same value as the prepended
     * 所有 entry, and is changed only in onClick.
     */
    private String section_id = "";
    private String period_id = "";
    private String semester_id;
    /**
     * Work item whose summary dialog is open. onReply sets it, and that dialog's confirm handler
     * reads it back.
     */
    private String work_id;
    /**
     * Keyword filter, copied from the input box only when the confirm view is tapped.
     */
    private String key = "";

    /**
     * 1-based page counter, shared by search, refresh, load-more and post-edit reloads.
     */
    private int page = 1;   //第几页
    private int pagesize = 10;  //每页多少

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mycheckwork, null);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Results of all manager calls, such as sections, list pages and edits, arrive through
        // this listener and are told apart by type.
        manager.registeListener(this);
        initView(view);
        //请求获取所有学段
        manager.listSectionShow();
        //请求获得我核查的周工作
        manager.getMyInspectSectionWork(MyApplication.userBean.getUser_id(), section_id, key, page + "", pagesize + "");
        return view;
    }

    private void initView(View view) {
        mlistView = (ListView) view.findViewById(R.id.listview);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        text_name = (EditText) view.findViewById(R.id.text_name);
        sectionLsit = (DropListView) view.findViewById(R.id.drop_down_list_section);
        lin_null = (FrameLayout) view.findViewById(R.id.layout_null_flag);
        //可以使listview正好显示出头部的地方
        View header = new View(getActivity());
        // The 20dp blank header gives the first row top spacing. It is added here, before any
        // adapter is set. It is a ListView row outside the adapter, so adapter.getCount() does not
        // count it.
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(header);

        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);


        tv_sure.setOnClickListener(this);
        //下拉刷新
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh waits 2000 ms before requesting, while load-more waits 1000 ms.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The current filters are kept, but paging restarts and the next response
                        // builds a new adapter.
                        page = 1;
                        adapter = null;
                        manager.getMyInspectSectionWork(MyApplication.userBean.getUser_id(), section_id, key, page + "", pagesize + "");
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
                        // Raised before sending; onFailed lowers it if the list request fails, so
                        // the same page is asked for again.
                        page++;
                        manager.getMyInspectSectionWork(MyApplication.userBean.getUser_id(), section_id, key, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        // Both indicators end for every result type. For list pages, the load-more state is set
        // again just below with the real has-more flag.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("work_type_getmyinspectsectionwork")) {
            if (obj != null) {
                ArrayList<WeekWorkBean> weekInfo = JSONTools.jsonToList(obj.toString(), new TypeToken<List<WeekWorkBean>>() {
                }.getType());
                // The empty flag is always false here. More pages are assumed when this one is
                // full, for example 10 rows with a pagesize of 10.
                moreListViewContainer.loadMoreFinish(false, weekInfo.size() >= pagesize);
                if (adapter == null) {
                    // The fragment itself is passed three times, as the listener objects through
                    // which rows call the reply, delete and work-reply callbacks below.
                    adapter = new SectionCheckWorkAdapter(getActivity(), weekInfo, this, this, this);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(weekInfo);
                }
                // The empty-state view depends on the total rows shown, not on the size of this
                // page.
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                } else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        } else if (type.equals("work_type_listsectionshow")) {
            if (obj != null) {
                ArrayList<JournalClassBean> sections = JSONTools.jsonToList(obj.toString(), new TypeToken<List<JournalClassBean>>() {
                }.getType());
                // Index 0 gets a 所有 entry with an empty value, so picking it sends the same empty
                // section_id the fragment starts with.
                sections.add(0, new JournalClassBean("所有", ""));
                sectionLsit.setItemsData(sections);
            }
        } else if (type.equals("work_type_addworkinspect")) {
            // A new inspection record was saved, so paging resets and page 1 is reloaded with the
            // current filters; the delete and both edit branches below do the same.
            page = 1;
            adapter = null;
            manager.getMyInspectSectionWork(MyApplication.userBean.getUser_id(), section_id, key, page + "", pagesize + "");
        }else if(type.equals("work_type_deleteinspectbyid")){
            page = 1;
            adapter = null;
            manager.getMyInspectSectionWork(MyApplication.userBean.getUser_id(), section_id, key, page + "", pagesize + "");
        }else if(type.equals("work_type_editworkfinishresult")){
            page = 1;
            adapter = null;
            manager.getMyInspectSectionWork(MyApplication.userBean.getUser_id(), section_id, key, page + "", pagesize + "");
        }else if(type.equals("work_type_editworkinspect")){
            page = 1;
            adapter = null;
            manager.getMyInspectSectionWork(MyApplication.userBean.getUser_id(), section_id, key, page + "", pagesize + "");
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        Log.i("fail", "------" + type + "------------" + msg);
        // Any failure stops both indicators, so a failed edit or section request cannot leave a
        // spinner running.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only a failed list page above 1 came from load-more, so only then is the counter stepped
        // back.
        if (type.equals("work_type_getmyinspectsectionwork") && page > 1) {
            page--;
        }
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public void onResume() {
        // There is no reload on resume; the list loads in onCreateView and then on refresh,
        // search, load-more or edits.
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_sure) {
            // Filters are read only here. For example, a keyword typed without tapping confirm is
            // not used by refresh or load-more.
            section_id = sectionLsit.getSelected().getValue();
            key = text_name.getText().toString();
            page = 1;
            // A new search discards the shown rows so the response starts a fresh adapter at page
            // 1.
            adapter = null;
            manager.getMyInspectSectionWork(MyApplication.userBean.getUser_id(), section_id, key, page + "", pagesize + "");
        }
    }

    @Override
    public void onReply(final String work_id) {
        // Stored in the field so the dialog's confirm handler can send it with the summary.
        this.work_id = work_id;
        final EditText et = new EditText(getActivity());
        new AlertDialog.Builder(getActivity()).setTitle("请输入核查小结").setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String inspect_memo = et.getText().toString();
                        // A blank memo is rejected with a toast. The dialog still closes because
                        // its buttons dismiss on click, so the user must open it again.
                        if (StrUtil.isEmpty(inspect_memo)) {
                            ToastUtils.showShort(getActivity(), "核查记录内容不能为空");
                            return;
                        }
                        manager.addWorkInspect(MyCheckWorkFragment.this.work_id, inspect_memo);
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    public void onDelete(final String inspect_id) {
        new AlertDialog.Builder(getActivity()).setTitle("确定删除该核查记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The record is removed only after the user confirms; success then reloads
                        // page 1 through the deleteinspectbyid branch.
                        manager.deleteInspectById(inspect_id);
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    public void onWorkReply(String work_id, String finish_flag, String inspect_id, String inspect_memo) {
        // A finish_flag of "1" edits the work's completion summary, keyed by work_id. Any other
        // value, including null, edits the inspection record keyed by inspect_id.
        if("1".equals(finish_flag)){
            //请求编写完成小结
            manager.editWorkFinishResult(work_id,inspect_memo);
        }else{
            //请求编辑核查记录
            manager.editWorkInspect(inspect_id,inspect_memo,work_id);
        }
    }
}
