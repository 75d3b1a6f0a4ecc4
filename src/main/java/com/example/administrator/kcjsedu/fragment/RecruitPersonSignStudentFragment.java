/*
 * Shows a paged list of intention students for the id given in the fragment arguments, which can
 * be filtered by a start and end date. onCreateView wires the views and registers with the shared
 * WorkManager. refresh then installs the pull-to-refresh and load-more handlers and requests page
 * 1. Every request goes through manager.listIntentionStudent, and its answer comes back through
 * onSuccessUpdate or onFailed, which share the page and adapter fields: a null adapter means the
 * next result replaces the list, otherwise the result is appended. The date views are filled by a
 * date picker through onDateSet, and the search button copies them into startDate and endDate
 * before reloading from page 1.
 */
package com.example.administrator.kcjsedu.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.RecruitSignStudentAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.RecruitSignStudentBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
*招生工作
*/
public class RecruitPersonSignStudentFragment extends Fragment implements AbstractManager.OnDataListener,View.OnClickListener,DatePickerDialog.OnDateSetListener {
    private TextView tv_startdate,tv_enddate,tv_search;
    /**
     * Sent as they are with every list request; they start empty, and the search button overwrites
     * them with the text of the two date views.
     */
    private String startDate="",endDate="";
    private ListView mlistView;
    private TextView tv_time;
    /**
     * One-based page number sent as a string; load more raises it before requesting and onFailed
     * lowers it again when that request fails.
     */
    private int page=1;
    private int pagesize=20;
    private WorkManager manager;
    private PtrFrameLayout ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private RecruitSignStudentAdapter adapter;
    /**
     * Student id from the fragment arguments, passed unchanged as the first argument of every list
     * request.
     */
    private String id;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recruitstudent, null);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registering makes this fragment receive onSuccessUpdate and onFailed for the shared
        // manager; onDestroyView removes it again.
        manager.registeListener(this);
        // getArguments() returns null when no bundle was set, so the fragment must be created with
        // arguments holding an "id" entry.
        id = getArguments().getString("id");
        mlistView=(ListView) view.findViewById(R.id.listview);
        tv_startdate=(TextView) view.findViewById(R.id.tv_startdate);
        tv_enddate=(TextView) view.findViewById(R.id.tv_enddate);
        tv_search=(TextView) view.findViewById(R.id.tv_search);
         tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // This placeholder text is what onClick compares against to tell that no date has been
        // picked yet.
        tv_startdate.setText("--年--月--日");
        tv_enddate.setText("--年--月--日");
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer=(LoadMoreListViewContainer)view.findViewById(R.id.cube_views_load);
        // Keeps the refresh header visible for at least 1000 ms, even when the response arrives
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2);
        refresh();
        return view;
    }

    /**
     * Installs both scroll handlers and then fires the first page-1 request, so it must run after
     * ptrFrameLayout and moreListViewContainer are found.
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View v2) {
                // A pull only starts a refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, v2);

            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After a one-second delay the request restarts from page 1.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // A null adapter tells onSuccessUpdate to build a fresh adapter, so the
                        // new result replaces the old rows instead of being appended.
                        adapter = null;
                        manager.listIntentionStudent(id,startDate,endDate,page + "", pagesize + "");

                    }
                }, 1000);
            }
        });

        //上拉加载更多设置
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {

                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page rises before the request; if it fails, onFailed steps it back so
                        // the same page is asked for next time.
                        page++;
                        manager.listIntentionStudent(id,startDate,endDate, page + "", pagesize + "");
                    }
                }, 1000);
            }
        });
        // The initial load uses the same reset as a pull-to-refresh, with empty date filters.
        page = 1;
        adapter = null;
        manager.listIntentionStudent(id,startDate,endDate, page + "", pagesize + "");
    }

    @Override
    public void onSuccessUpdate(String type, Object o) {
        // Ends both loading states first, so the indicators stop even when the type does not match
        // or the payload is null.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);
        if (type.equals("work_type_listintentionstudent")) {
        if (o==null)
            return;
          ArrayList<RecruitSignStudentBean> beenList =JSONTools.jsonToList(o.toString(),new TypeToken<List<RecruitSignStudentBean>>(){}.getType());
        // More pages are assumed only when a full page came back: 20 rows out of a pagesize of 20
        // keeps load more on, while 7 rows turns it off.
        moreListViewContainer.loadMoreFinish(false,beenList.size() >= pagesize);
        if (adapter==null) {
                adapter=new RecruitSignStudentAdapter(getActivity(), beenList);
                mlistView.setAdapter(adapter);
            } else
            {
                adapter.addData(beenList);
            }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false,true);
        // A failed load of page 3 drops page back to 2, so the next load more requests 3 again;
        // the page > 1 check keeps page from going below 1.
        if (type.equals("work_type_listintentionstudent") && page > 1)
            page--;
        ToastUtils.showShort(getActivity(),msg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(this);
    }
    @Override
    public void onClick(View v) {
         switch (v.getId())
         {
             case  R.id.tv_startdate:
                 // tv_time records which date view onDateSet should fill once the dialog returns.
                 tv_time=tv_startdate;
                 showTimePicker();
                 break;
             case R.id.tv_enddate:
                 tv_time=tv_enddate;
                 showTimePicker();
                 break;
             case R.id.tv_search:
                 startDate=tv_startdate.getText().toString();
                 endDate=tv_enddate.getText().toString();
                 // Both dates are required here; either placeholder stops the search with a
                 // prompt.
                 if ("--年--月--日".equals(startDate)||"--年--月--日".equals(endDate))
                 {
                     ToastUtils.showShort(getActivity(), "请选择查询时间");
                     return;
                 }
                 // The text is parsed with the same yyyy-MM-dd pattern that onDateSet writes, so
                 // the two times can be compared.
                 if (DateTools.StringToTime(startDate,"yyyy-MM-dd")>DateTools.StringToTime(endDate,"yyyy-MM-dd"))
                 {
                      ToastUtils.showShort(getActivity(), "开始时间不能大于结束时间");
                     return;
                 }
                 // A new search starts from page 1 and discards the old adapter so the result
                 // replaces the list.
                 page = 1;
                 adapter = null;
                 manager.listIntentionStudent(id,startDate,endDate,page + "", pagesize + "");
                 break;
         }
    }

    /**
     * Opens a date dialog that starts on today's date and reports its choice to onDateSet on this
     * fragment.
     */
    public void showTimePicker(){

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, year, month, day)
        {

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Looks up the platform's internal picker container by name; when the dialog
                // layout has no such id the lookup gives null and the order is left alone.
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources()
                        .getIdentifier("android:id/pickers", null, null));
                if (mSpinners != null)
                {
                    // show the pickers in year, month, day order
                    NumberPicker monthPicker = (NumberPicker) findViewById(getContext().getResources()
                            .getIdentifier("android:id/month", null, null));
                    NumberPicker yearPicker = (NumberPicker) findViewById(getContext().getResources()
                            .getIdentifier("android:id/year", null, null));
                    NumberPicker datePicker = (NumberPicker) findViewById(getContext().getResources()
                            .getIdentifier("android:id/day", null, null));
                    // All spinners are removed and re-added in year, month, day order; any picker
                    // the lookup did not find is skipped.
                    mSpinners.removeAllViews();
                    if (yearPicker!=null)
                        mSpinners.addView(yearPicker);
                    if (monthPicker!=null)
                        mSpinners.addView(monthPicker);
                    if(datePicker!=null)
                        mSpinners.addView(datePicker);
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // The title is set again after every change.
                setTitle("请选择查询的月份");
            }
        };
        datePickerDialog.setTitle("请选择查询的月份");
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String month;
        String day;
        // monthOfYear is zero-based: monthOfYear 2 with dayOfMonth 5 becomes "-03-05" after the
        // year, giving the yyyy-MM-dd text that the search parses.
        int mouth = monthOfYear+1;
        if (mouth>=10)
            month=""+mouth;
        else
            month="0"+mouth;
        if (dayOfMonth>=10)
            day=""+dayOfMonth;
        else
            day="0"+dayOfMonth;

        tv_time.setText(year + "-"+month+"-"+day);
    }
}
