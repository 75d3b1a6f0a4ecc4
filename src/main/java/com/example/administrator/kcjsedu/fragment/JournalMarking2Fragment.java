/*
 * Shows a paged, pull-to-refresh list of daily journal entries for one class, in one of two modes
 * chosen by a check value of "1" or "2". On view creation it reads the mode and class id from its
 * arguments, registers with the shared work manager, wires the refresh and load-more handlers, and
 * starts a first automatic refresh. Each request goes through the manager, and the results come
 * back later through onSuccessUpdate or onFailed, matched by command strings that end with the
 * check value. Search re-reads the name and date fields, and the date field is filled by a picker
 * popup that calls back SaveData. Marking a row calls revertDaily, and the row is removed once
 * that command succeeds.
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

/**
 * Acts as the manager's data listener, the date picker's callback and the adapter's row-action
 * listener, so all async results and row actions arrive through the overrides below.
 */
public class JournalMarking2Fragment extends Fragment implements View.OnClickListener, AbstractManager.OnDataListener, DataPickerPopWindow.PopDataPickerWindow,TaskChangeListener{
    private WorkManager manage;
    private DataPickerPopWindow dataPickerPopWindow;
    private Calendar calendar = Calendar.getInstance();
    private EditText text_name;
    private TextView image_search;
    private TextView textView_message;
    private RelativeLayout relative;
    private RelativeLayout relative_time;
    private TextView ed_my_name;
    /**
     * page is 1-based: refresh and search reset it to 1, load-more increments it, and a failed
     * list fetch rolls it back; pagesize is also the threshold for whether more pages exist.
     */
    private int page = 1,pagesize =10;
    private JournalAdapter adapter;
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    /**
     * potion tags the picker request, so SaveData only writes the date field when it is 1.
     */
    private  int year,month,day,potion;
    /**
     * Holds the most recently parsed page of entries; the class-list branches use their own local
     * list instead.
     */
    List<JournalMarkingBean> list;
    private FrameLayout lin_null;
    /**
     * Filters sent with every list request; studentName and dailyDate are copied from the fields
     * only in initdata and on search, so edits are ignored by pull and load-more until search is
     * pressed.
     */
    private  String studentName = "";
    private String check = "";
    private String teacherReadFlag = "1";
    private String dailyDate = "";
    private String clazzId = "";

    public JournalMarking2Fragment() {
    }

    /**
     * flag true selects mode "1" and false selects "2"; both values also go into the arguments so
     * onCreateView can restore them after the fragment is recreated.
     */
    public JournalMarking2Fragment(boolean flag,String clazzID) {
        if (flag){
            check = "1";
        } else {
            check = "2";
        }
        clazzId = clazzID;
        Bundle args = new Bundle();
        args.putString("check", check);
        args.putString("clazzId", clazzId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journalmarking2, null);
        // Relies on arguments holding check and clazzId, as the two-argument constructor provides.
        check = getArguments().getString("check");
        clazzId = getArguments().getString("clazzId");
        mlistView = (ListView) view.findViewById(R.id.listview);
        // A blank 20dp header view adds space above the first row of the list.
        View header = new View(getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        header.setLayoutParams(params);
        mlistView.addHeaderView(header);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        // The refresh indicator stays at least one second, and the higher resistance makes the
        // pull move less than the finger.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        // The manager comes from the shared factory; this registration is undone in onDestroyView.
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        // initview must run before initdata, which reads the fields it finds, and refresh comes
        // last because it schedules the first load.
        initview(view);
        initdata();
        refresh();
        return view;
    }

    private void initview(View view) {
        text_name = (EditText) view.findViewById(R.id.text_name);
        ed_my_name = (TextView) view.findViewById(R.id.ed_my_name);
        image_search = (TextView) view.findViewById(R.id.image_search);
        relative =  (RelativeLayout)view.findViewById(R.id.relative);
        relative_time =  (RelativeLayout)view.findViewById(R.id.relative_time);
        lin_null = (FrameLayout) view.findViewById(R.id.layout_null_flag);
        textView_message = (TextView) view.findViewById(R.id.textView_message);
        image_search.setOnClickListener(this);
        relative_time.setOnClickListener(this);
    }

    private void initdata() {
        studentName = text_name.getText().toString();
        dailyDate = ed_my_name.getText().toString();
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh( PtrFrameLayout frame, View content, View header) {
                // A pull may start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin( final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the 2s delay, page 1 is requested and the adapter is dropped, so
                        // the next success builds a fresh one and the old rows are discarded.
                        page = 1;
                        adapter = null;
                        // Mode "1" uses the teacher list call with type "1", and mode "2" uses
                        // getDailyList with type "2".
                        if (check.equals("1")){
                            manage.getTeacherDailyList(MyApplication.userBean.getUser_name(),clazzId,studentName,"1",teacherReadFlag, dailyDate,""+page,""+pagesize);
                            return;
                        } else if (check.equals("2")){
                            manage.getDailyList(MyApplication.userBean.getUser_name(),clazzId,studentName,"2", teacherReadFlag, dailyDate,""+page,""+pagesize);
                        }
                    }
                }, 2000);
            }
        });
        // With auto load-more on, reaching the bottom of the list triggers onLoadMore without a
        // tap.
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore( LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request; onFailed undoes this if the
                        // request fails.
                        page++;
                        if (check.equals("1")){
                            manage.getTeacherDailyList(MyApplication.userBean.getUser_name(),clazzId, studentName,"1", teacherReadFlag, dailyDate,""+page,""+pagesize);
                            return;
                        } else if (check.equals("2")){
                            manage.getDailyList(MyApplication.userBean.getUser_name(),clazzId, studentName,"2", teacherReadFlag, dailyDate,""+page,""+pagesize);
                        }
                    }
                }, 1000);
            }
        });
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs the first load through the same onRefreshBegin path as a manual pull.
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }

    @Override
    public void onSuccessUpdate(String cmd, Object obj) {
        // Every result first ends both the refresh and the load-more states with "has more" set to
        // true, and the list branches then correct that flag.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Commands carry the check suffix, so an instance in mode "2" reacts only to commands
        // ending in "2".
        if (cmd.equals("work_type_getdailylist"+check)){
            if (obj != null) {
                list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<JournalMarkingBean>>() {
                }.getType());
                LogUtil.i("==============", ""+list.size());
                // More pages are assumed only after a full page: 10 items keeps load-more on,
                // while 7 turns it off.
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                // A null adapter means page 1, after a refresh or search, so a new adapter
                // replaces the list; otherwise the items are appended.
                if (adapter == null) {
                    adapter = new JournalAdapter(getActivity(),"1",this);
                    mlistView.setAdapter(adapter);
                }
                adapter.addItems(list);
                // The empty notice depends on the total count, so an empty later page keeps the
                // rows already shown.
                if (adapter.getCount() == 0){
                    lin_null.setVisibility(View.VISIBLE);
                    textView_message.setText("暂时没有日志查看");
                } else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        }   else if (cmd.equals("work_type_getdailyclazz"+check)) {
                // The class list gets a placeholder at index 0 with an empty value.
                ArrayList<JournalClassBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<JournalClassBean>>() {
                }.getType());
                JournalClassBean bean = new JournalClassBean();
                bean.setName("班级");
                bean.setValue("");
                list.add(0, bean);
        } else if (cmd.equals("work_type_revertdaily")) {
            // Removes the row recorded by onChangeStatue and confirms to the user; if there is no
            // adapter, nothing happens.
            if (adapter != null) {
                adapter.removeItem(change_index);
                ToastUtils.showShort(getActivity(),"批阅成功！");}

        } else if (cmd.equals("work_type_getteacherdailyclazz"+check)) {
            // Same placeholder handling as the other class-list branch, for the teacher command.
            ArrayList<JournalClassBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<JournalClassBean>>() {
            }.getType());
            JournalClassBean bean = new JournalClassBean();
            bean.setName("班级");
            bean.setValue("");
            list.add(0, bean);
        } else if (cmd.equals("work_type_getteacherdailylist"+check)) {
            if (obj != null) {
                list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<JournalMarkingBean>>() {
                }.getType());
                LogUtil.i("==============", ""+list.size());
                moreListViewContainer.loadMoreFinish(false, list.size() >= pagesize);
                if (adapter == null) {
                    // This adapter is built with "2", while the getdailylist branch uses "1".
                    adapter = new JournalAdapter(getActivity(),"2",this);
                    mlistView.setAdapter(adapter);
                }
                adapter.addItems(list);
                if (adapter.getCount() == 0){
                    lin_null.setVisibility(View.VISIBLE);
                    textView_message.setText("没有日志可批阅");
                } else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailed(String cmd, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Only list fetches roll back the page, and only past page 1: a failed load of page 3
        // returns page to 2, so the next scroll asks for page 3 again.
        if ((cmd.equals("work_type_getdailylist"+check) || cmd.equals("work_type_getteacherdailylist"+check)) && page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the shared manager from calling back into views that are gone.
        manage.unRegisteListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_search:
                // Search reads the fields fresh, then resets the page and adapter; unlike a pull,
                // it sends the request at once, with no delay and no header animation.
                dailyDate = ed_my_name.getText().toString();
                studentName = text_name.getText().toString();
                page =1;
                adapter = null;
                if (check.equals("1")){
                    manage.getTeacherDailyList(MyApplication.userBean.getUser_name(),clazzId,studentName,"1",teacherReadFlag, dailyDate,""+page,""+pagesize);
                } else if (check.equals("2")){
                    manage.getDailyList(MyApplication.userBean.getUser_name(),clazzId,studentName,"2", teacherReadFlag, dailyDate,""+page,""+pagesize);
                }
                break;
            case R.id.relative_time:
                // The picker opens at the date held by calendar, which was captured when the
                // fragment was created, not at each click.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                potion = 1;
                dataPickerPopWindow = new DataPickerPopWindow(getActivity(),year, month, day, potion);
                // The chosen date comes back through SaveData.
                dataPickerPopWindow.setOnBirthdayListener(this);
                dataPickerPopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    @Override
    public void SaveData(String data, int potion) {
        // Writing the date only updates the field; the new value is used at the next search.
        if (potion == 1) {
            ed_my_name.setText(data);
        }
    }
    /**
     * Index of the row awaiting revert confirmation; it is a single slot, so a second mark before
     * the first reply overwrites it.
     */
    private int change_index;
    @Override
    public void onChangeStatue(int position, String statust) {
        // The item is looked up only to check that the row exists; the request sends the status
        // with an empty second argument.
        JournalMarkingBean bean = adapter == null ? null : (JournalMarkingBean) adapter.getItem(position);
        if (bean != null){
            change_index =position;
            manage.revertDaily(statust, "");
    }
    }

    /**
     * Required by the listener interface; nothing happens here.
     */
    @Override
    public void onChangeaduit(int position, String sat, String remark) {

    }

    /**
     * Required by the listener interface; refusals are ignored.
     */
    @Override
    public void onRefuseTask(int postion, String reason) {

    }
}
