/*
 * Lists per-class daily journal counts for the signed-in user, filtered by a class drop-down and a
 * date picked from a pop-up picker. Requests go through the shared WorkManager, and replies arrive
 * asynchronously in onSuccessUpdate or onFailed, told apart by command string. The class list is
 * requested once while the view is built. The count list is requested by pull-to-refresh, by the
 * search button, or by onResume when no adapter exists. Each count reply replaces the whole list
 * and adds a trailing totals row, and the adapter field doubles as the flag that tells onResume to
 * refresh.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.JournalClasslListView;
import com.example.administrator.kcjsedu.adapter.JournalCensusFragmentAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.JournalCensusBean;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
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

public class JournalCensusFragment extends Fragment implements View.OnClickListener, AbstractManager.OnDataListener, DataPickerPopWindow.PopDataPickerWindow {
    private WorkManager manage;
    private DataPickerPopWindow dataPickerPopWindow;
    /**
     * Captured once when the fragment is created and only read afterwards, so the date picker
     * opens on that creation date rather than on the current day.
     */
    private Calendar calendar = Calendar.getInstance();
    private TextView image_search;
    private String taskStatus = "0";
    private int page = 1;
    private int pagesize = 10;
    private JournalCensusFragmentAdapter adapter;
    /**
     * Class filter; the value of its selected entry becomes clazzId when search is pressed.
     */
    private JournalClasslListView dropDownListView;
    private RelativeLayout relative_time;
    private LinearLayout titleView;
    private LayoutInflater inflater;
    private ListView mlistView;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private int year, month, day, potion;
    private FrameLayout lin_null;
    private TextView ed_my_name;
    private String studentName = "";
    private String check = "";
    private String teacherReadFlag = "";
    /**
     * Empty until a search picks a class, and choosing the placeholder entry also yields an empty
     * id.
     */
    private String clazzId = "";
    /**
     * Filled from the date text on search and reused by every later pull-to-refresh until the next
     * search.
     */
    private String dailyDate = "";
    private List<JournalCensusBean> datas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journalcensus, null);
        mlistView = (ListView) view.findViewById(R.id.listview);
        // A blank 20dp header added before the title header from initview, so the list shows a gap
        // above the column titles.
        View header = new View(getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        header.setLayoutParams(params);
        mlistView.addHeaderView(header);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        // The spinner stays for at least one second even when the reply is faster, and a
        // resistance of 2 moves the header half as far as the finger.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the class-list request below, so that reply is delivered here;
        // onDestroyView unregisters it.
        manage.registeListener(this);
        initview(view);
        // Only installs the handlers; the first count request comes from onResume, because adapter
        // is still null at this point.
        refresh();
        // Class list for the drop-down, sent with an empty second argument.
        manage.getDailyClazz(MyApplication.userBean.getUser_name(),"");
        return view;
    }

    private void initview(View view) {
        dropDownListView = (JournalClasslListView) view.findViewById(R.id.drop_down_list_view);
        relative_time = (RelativeLayout)view.findViewById(R.id.relative_time);
        ed_my_name = (TextView) view.findViewById(R.id.ed_my_name);
        lin_null = (FrameLayout) view.findViewById(R.id.layout_null_flag);
        image_search = (TextView) view.findViewById(R.id.image_search);
        inflater = LayoutInflater.from(getActivity());
        // Column titles; as a header view it scrolls with the rows and is not counted by the
        // adapter.
        titleView = (LinearLayout) inflater.inflate(R.layout.item_title, null);
        mlistView.addHeaderView(titleView);
        image_search.setOnClickListener(this);
        relative_time.setOnClickListener(this);
    }

    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test", "-----onRefreshBegin-----");
                // After two seconds it resets page, drops the adapter and requests counts for the
                // current date and class filters; refreshComplete in onSuccessUpdate or onFailed
                // then stops the spinner.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        manage.getDailyClass(MyApplication.userBean.getUser_name(), dailyDate, clazzId);
                    }
                }, 2000);
            }
        });
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Sends no request: after one second it reports loading finished with more data
                // still available, so the shown list is left as it is.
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
    public void onSuccessUpdate(String cmd, Object obj) {
        // Runs before the command check, so a running pull-to-refresh spinner stops whatever the
        // reply was for.
        ptrFrameLayout.refreshComplete();
        if (cmd.equals("work_type_revertdaily")) {
            moreListViewContainer.loadMoreFinish(false, true);
            ToastUtils.showShort(getActivity(), "添加成功");
        } else if (cmd.equals("work_type_getdailyclazz")) {
            //初始化下拉列表的选中值和数据数据
            ArrayList<JournalClassBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<JournalClassBean>>() {
            }.getType());
            // The placeholder goes at index 0 with an empty value, so choosing it makes the search
            // send an empty class id.
            JournalClassBean bean = new JournalClassBean();
            bean.setName("班级");
            bean.setValue("");
            list.add(0, bean);
            dropDownListView.setItemsData(list);
        } else if (cmd.equals("work_type_getdailyclass")) {
            ArrayList<JournalCensusBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<JournalCensusBean>>() {
            }.getType());
            // An empty result gets no totals row, so the adapter stays empty and the empty-state
            // view is shown below.
            if (list.size() > 0) {
                JournalCensusBean bean = new JournalCensusBean();
                bean.setClazz_name("总计");
                bean.setDaily_date(list.get(0).getDaily_date());
                // Sums every row, and each number string must parse as an int or parseInt throws
                // NumberFormatException; for example numbers "3" and "5" with not_read 1 and 2
                // give a 总计 row with number "8" and not_read 3, dated like the first row.
                int total = 0;
                int not_read = 0;
                for (int i = 0; i < list.size(); i++) {
                    total += Integer.parseInt(list.get(i).getNumber());
                    not_read += list.get(i).getNot_read();
                }
                bean.setNumber(total + "");
                bean.setNot_read(not_read);
                list.add(bean);
            }
            // A new adapter for every reply, so results replace the list instead of being
            // appended.
            adapter = new JournalCensusFragmentAdapter(getActivity());
            adapter.setItems(list);
            mlistView.setAdapter(adapter);
            if (adapter.getCount() == 0) {
                lin_null.setVisibility(View.VISIBLE);
            } else {
                lin_null.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailed(String cmd, String msg) {
        ptrFrameLayout.refreshComplete();
        // Stops both indicators and leaves the list showing what it had before.
        moreListViewContainer.loadMoreFinish(false, true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops WorkManager callbacks from reaching this fragment once its views are gone.
        manage.unRegisteListener(this);
        // Cleared so that when the view is built again, onResume triggers an automatic refresh.
        adapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter == null) {
            // After 200 ms it starts an animated refresh, which leads into onRefreshBegin and its
            // delayed request.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 200);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_search:
                // With no selection, clazzId keeps its previous value.
                if (dropDownListView.getSelected() != null) {
                    clazzId = dropDownListView.getSelected().getValue();
                }
                dailyDate = ed_my_name.getText().toString();
                // Clearing the adapter here only matters to onResume, since the reply builds a new
                // adapter anyway.
                adapter = null;
                manage.getDailyClass(MyApplication.userBean.getUser_name(), dailyDate, clazzId);
                break;
            case R.id.relative_time:
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // Tag 1 marks this picker, and SaveData only writes dates tagged 1.
                potion = 1;
                dataPickerPopWindow = new DataPickerPopWindow(getActivity(), year, month, day, potion);
                dataPickerPopWindow.setOnBirthdayListener(this);
                dataPickerPopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    @Override
    public void SaveData(String data, int potion) {
        if (potion == 1) {
            // The chosen date only shows in the text view until the search button copies it into
            // dailyDate.
            ed_my_name.setText(data);
        }
    }
}
