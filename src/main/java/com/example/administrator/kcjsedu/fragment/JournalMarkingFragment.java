/*
 * Shows a paged, pull-to-refresh list of student journal entries to review, filtered by class,
 * student name and date, and lets the user mark an entry as reviewed. onCreateView reads the role
 * code from the arguments, registers the fragment with the shared WorkManager, wires the refresh
 * and load-more handlers, and asks for the class list. The manager replies through onSuccessUpdate
 * or onFailed with a type string that ends in the role code, and that suffix picks the branch. The
 * page and adapter fields are shared by refresh, load-more and search: setting the adapter to null
 * makes the next list reply start a fresh adapter, while a non-null adapter gets each new page
 * appended.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.JournalClasslListView;
import com.example.administrator.kcjsedu.adapter.JournalAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.modle.JournalMarkingBean;
import com.example.administrator.kcjsedu.pop.DataPickerPopWindow;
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
import java.util.Calendar;
import java.util.List;

public class JournalMarkingFragment extends Fragment implements View.OnClickListener,
        AbstractManager.OnDataListener, DataPickerPopWindow.PopDataPickerWindow, TaskChangeListener {

    private JournalClasslListView dropDownListView;
    private EditText text_name;
    private Calendar calendar = Calendar.getInstance();

    /**
     * Page number of the next list request; 1 means a fresh list, and load-more raises it by one
     * before sending.
     */
    private int page = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this ends load-more.
     */
    private int pagesize = 10;

    // 管理者
    private WorkManager manage;
    private ListView mlistView;

    private FrameLayout lin_null;
    private RelativeLayout relative, relative_time;
    private TextView ed_my_name;
    private TextView image_search;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private JournalAdapter adapter;
    /**
     * Rows from the most recent list reply only; the adapter holds the full accumulated list.
     */
    List<JournalMarkingBean> list;

    // 年，月，日，点击位置
    private int year, month, day, potion;
    private DataPickerPopWindow dataPickerPopWindow;
    /**
     * Row index saved by onChangeStatue so the revert reply knows which adapter row to remove.
     */
    private int change_index;
    private TextView textView_message;
    // 1：日志批阅（教师）  2：日志批阅（班主任）

    private String studentName = "", check = "", teacherReadFlag = "1", dailyDate = "", clazzId = "";

    public JournalMarkingFragment() {
    }

    /**
     * Stores the role code in the arguments Bundle rather than relying only on the field, so
     * onCreateView reads the same value when the system rebuilds the fragment through the no-arg
     * constructor.
     */
    public JournalMarkingFragment(boolean is_teacher) {
        if (is_teacher) {
            check = "1";
        } else {
            check = "2";
        }
        Bundle args = new Bundle();
        args.putString("check", check);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_journalmarking, null);
        check = getArguments().getString("check");
        mlistView = (ListView) v.findViewById(R.id.listview);

        // A blank 20dp header view gives the list top padding; it is added before any adapter is
        // set.
        View view = new View(getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        view.setLayoutParams(params);
        mlistView.addHeaderView(view);

        ptrFrameLayout = (PtrFrameLayout) v.findViewById(R.id.ptr_classic_header_rotate_view);

        moreListViewContainer = (LoadMoreListViewContainer) v.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2f);
        // The manager is shared, so this fragment must unregister in onDestroyView or replies
        // would reach a destroyed view.
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview(v);
        // initdata must run after initview, because it reads the text fields that initview looks
        // up.
        initdata();
        refresh();
        // Only role "1" uses the teacher class request; any other code falls to the class-head
        // request, whose reply arrives as work_type_getdailyclazz plus the code.
        if (check.equals("1")) {
            manage.getTeacherDailyClazz(MyApplication.userBean.getUser_name(),check);
        } else {
            manage.getDailyClazz(MyApplication.userBean.getUser_name(),check);
        }
        return v;
    }

    private void initview(View v) {
        dropDownListView = (JournalClasslListView) v.findViewById(R.id.drop_down_list_view);
        text_name = (EditText) v.findViewById(R.id.text_name);    // 学生姓名
        ed_my_name = (TextView) v.findViewById(R.id.ed_my_name);  // 日期
        image_search = (TextView) v.findViewById(R.id.image_search);
        relative = (RelativeLayout) v.findViewById(R.id.relative);
        relative_time = (RelativeLayout) v.findViewById(R.id.relative_time); // 日期
        lin_null = (FrameLayout) v.findViewById(R.id.layout_null_flag);
        textView_message = (TextView) v.findViewById(R.id.textView_message);
        image_search.setOnClickListener(this);
        relative_time.setOnClickListener(this);
    }

    private void initdata() {
        // Captures the initial filter text; later edits have no effect until the search button
        // copies them again.
        studentName = text_name.getText().toString();
        dailyDate = ed_my_name.getText().toString();
    }

    private void refresh() {

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checking mlistView means a pull only starts a refresh when the list is scrolled
                // to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Restarting at page 1 with a null adapter makes the reply build a new
                        // adapter, which replaces the old rows instead of appending to them.
                        page = 1;
                        adapter = null;
                        if (check.equals("1")) {
                            // Refresh reuses the filters saved by the last search, not what is
                            // typed now.
                            manage.getTeacherDailyList(MyApplication.userBean.getUser_name(), clazzId, studentName, "1", teacherReadFlag, dailyDate, page + "", pagesize + "");
                        } else if (check.equals("2")) {
                            manage.getDailyList(MyApplication.userBean.getUser_name(), clazzId, studentName, "2", teacherReadFlag, dailyDate, page + "", pagesize + "");
                        }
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
                        // The page is raised before sending; onFailed lowers it again. For
                        // example, if page 3 fails, the page goes back to 2, so the next load-more
                        // asks for 3 again.
                        page++;
                        if (check.equals("1")) {
                            manage.getTeacherDailyList(MyApplication.userBean.getUser_name(), clazzId, studentName, "1", teacherReadFlag, dailyDate, page + "", pagesize + "");
                        } else if (check.equals("2")) {
                            manage.getDailyList(MyApplication.userBean.getUser_name(), clazzId, studentName, "2", teacherReadFlag, dailyDate, page + "", pagesize + "");
                        }

                    }
                }, 1000);

            }
        });
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starting a refresh 200ms after setup runs the first page-1 list request through
                // the refresh handler.
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onSuccessUpdate(String type, Object result) {
        // Every reply, whatever its type, first ends the refresh spinner and marks load-more as
        // done with more data; the list branches then correct the more-data flag.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // With role "2", the getDailyList request ends up here.
        if (type.equals("work_type_getdailylist" + check)) {
            if (result != null) {
                list = JSONTools.jsonToList(result.toString(), new TypeToken<List<JournalMarkingBean>>() {
                }.getType());
                // A full page means more rows may exist: 10 rows give hasMore true, while 7 rows
                // stop auto load-more.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                LogUtil.i("==============", list.size() + "");
                if (adapter == null) {
                    // This branch builds the adapter with mode "1", and the teacher branch below
                    // uses "2".
                    adapter = new JournalAdapter(getActivity(), "1", this);
                    mlistView.setAdapter(adapter);
                }
                adapter.addItems(list);
                // The count includes rows from earlier pages, so the empty panel shows only when
                // nothing at all has loaded.
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                    textView_message.setText("暂时没有日志查看");
                } else {
                    lin_null.setVisibility(View.GONE);
                }

            }
        } else if (type.equals("work_type_getdailyclazz" + check)) {// 获取班级
            // This branch reads result without a null check, unlike the list branches.
            ArrayList<JournalClassBean> class_list = JSONTools.jsonToList(result.toString(), new TypeToken<List<JournalClassBean>>() {
            }.getType());
            JournalClassBean journalClassBean = new JournalClassBean();
            journalClassBean.setName("班级");
            journalClassBean.setValue("");
            // A "班级" entry with an empty value goes first; choosing it makes search send an empty
            // clazzId.
            class_list.add(0, journalClassBean);

            dropDownListView.setItemsData(class_list);
            // 班级列表数据
        } else if (type.equals("work_type_revertdaily")) {
            if (adapter != null) {
                // change_index is the row that onChangeStatue saved before it sent the revert
                // request.
                adapter.removeItem(change_index);
                ToastUtils.showShort(getActivity(), "批阅成功！");
            }
        } else if (type.equals("work_type_getteacherdailyclazz" + check)) {
            ArrayList<JournalClassBean> class_list = JSONTools.jsonToList(result.toString(), new TypeToken<List<JournalClassBean>>() {
            }.getType());
            JournalClassBean journalClassBean = new JournalClassBean();
            journalClassBean.setName("班级");
            journalClassBean.setValue("");
            class_list.add(0, journalClassBean);
            dropDownListView.setItemsData(class_list);
        } else if (type.equals("work_type_getteacherdailylist" + check)) {
            if (result != null) {
                list = JSONTools.jsonToList(result.toString(), new TypeToken<List<JournalMarkingBean>>() {
                }.getType());
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                LogUtil.i("==============", list.size() + "");
                if (adapter == null) {
                    adapter = new JournalAdapter(getActivity(), "2", this);
                    mlistView.setAdapter(adapter);
                }
                adapter.addItems(list);
                if (adapter.getCount() == 0) {
                    lin_null.setVisibility(View.VISIBLE);
                    textView_message.setText("没有日志可批阅");
                } else {
                    lin_null.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void onFailed(String type, String result) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only failed list requests roll the page back, and never below 1, so a failed first page
        // stays at page 1.
        if ((type.equals("work_type_getdailylist" + check) || type.equals("work_type_getteacherdailylist" + check)) && page > 1)
            page--;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_time:// 弹出日期选择窗口
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                potion = 1;
                dataPickerPopWindow = new DataPickerPopWindow(getActivity(), year, month, day, potion);
                dataPickerPopWindow.setOnBirthdayListener(this);
                dataPickerPopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.image_search:
                // With nothing selected, the previous clazzId is kept; it starts as the empty
                // string.
                if (dropDownListView.getSelected() != null)
                    clazzId = dropDownListView.getSelected().getValue();
                dailyDate = ed_my_name.getText().toString();
                studentName = text_name.getText().toString();

                // A search starts the list again from page 1, like a pull-to-refresh but without
                // the delay.
                page = 1;
                adapter = null;
                if (check.equals("1")) {
                    manage.getTeacherDailyList(MyApplication.userBean.getUser_name(), clazzId, studentName, "1", teacherReadFlag, dailyDate, page + "", pagesize + "");
                } else if (check.equals("2")) {
                    manage.getDailyList(MyApplication.userBean.getUser_name(), clazzId, studentName, "2", teacherReadFlag, dailyDate, page + "", pagesize + "");
                }


                break;
        }
    }

    @Override
    public void SaveData(String data, int position) {
        // Position 1 matches the potion value passed when the picker opened; the chosen text is
        // used only after the next search copies it into dailyDate.
        if (position == 1)
            ed_my_name.setText(data);
    }


    @Override
    public void onChangeaduit(int change_index, String remark, String daily_id) {

    }

    @Override
    public void onChangeStatue(int change_index, String task_id) {
        // With no adapter or no row at that index, no revert is sent and change_index keeps its
        // old value.
        JournalMarkingBean journalMarkingBean = adapter == null ? null : (JournalMarkingBean) adapter.getItem(change_index);
        if (journalMarkingBean != null) {
            this.change_index = change_index;
            // The revert request only sends task_id with an empty second argument; the row
            // disappears when work_type_revertdaily succeeds.
            manage.revertDaily(task_id, "");
        }

    }

    @Override
    public void onRefuseTask(int change_index, String daily_id) {
    }
}
