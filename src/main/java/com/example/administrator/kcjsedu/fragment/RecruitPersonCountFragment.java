/*
 * Shows per-person recruitment statistics filtered by a date range and a semester. onCreateView
 * registers this fragment with a work manager and a student manager and asks for the semester
 * list. onResume and the search button ask for the statistics with the current filters. Both
 * answers arrive in onSuccessUpdate, told apart by methodName: statistics replace the list
 * adapter, and the semester list is kept for the selection popup. The two date TextViews hold the
 * filter state, with a placeholder meaning no date, and tv_time records which of them the shared
 * date picker writes to.
 */
package com.example.administrator.kcjsedu.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.RecruitPersonCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.RecruitPersonCountBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecruitPersonCountFragment extends Fragment implements AbstractManager.OnDataListener, View.OnClickListener,DatePickerDialog.OnDateSetListener {

    private ListView mlistView;
    private TextView tv_startdate, tv_enddate;
    private TextView tv_search,tv_semester;
    private WorkManager manager;
    private RecruitPersonCountAdapter adapter;
    /**
     * Empty strings mean no date bound; both are set together by the search button.
     */
    private String startDate = "";
    private String endDate = "";
    private LinearLayout layout_semester;
    /**
     * Target of onDateSet; set just before each showTimePicker call.
     */
    private TextView tv_time;
    /**
     * Null until the semester response arrives.
     */
    private ArrayList<ApprovalPersonBean> semsterList;
    private CityPopWindow semesterPopWindow;
    /**
     * Empty until a semester is picked in the popup.
     */
    private String semesterId="";
    private StudentManager manage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recruitpersoncount, null);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);

        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);

        mlistView = (ListView) view.findViewById(R.id.listview);
        tv_startdate = (TextView) view.findViewById(R.id.tv_startdate);
        tv_enddate = (TextView) view.findViewById(R.id.tv_enddate);
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        tv_semester=(TextView)view.findViewById(R.id.tv_semester);
        layout_semester =(LinearLayout)view.findViewById(R.id.layout_semester);

        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        layout_semester.setOnClickListener(this);

        // Asynchronous; the result is stored in semsterList by onSuccessUpdate.
        manage.getIntStudentSemster();


        // This exact placeholder text is compared in the search branch of onClick, so both places
        // must stay identical.
        tv_startdate.setText("--年--月--日");
        tv_enddate.setText("--年--月--日");

        return view;
    }

    @Override
    public void onSuccessUpdate(String methodName, Object result) {
        // Both managers report to this one listener, so results are dispatched by methodName and
        // other names are ignored.
        if(methodName.equals("work_type_listpersonstatic"))
        {
            if(result!=null)
            {
                ArrayList<RecruitPersonCountBean> arraylist = JSONTools.jsonToList(result.toString(), new TypeToken<List<RecruitPersonCountBean>>() {
                }.getType());
                // Each response builds a new adapter, so the list is replaced whole; there is no
                // paging here.
                adapter = new RecruitPersonCountAdapter(getActivity(), arraylist);
                mlistView.setAdapter(adapter);
            }
        }
        else if(methodName.equals("student_type_getintstudentsemster"))
        {
            if(result!=null)
            {
                semsterList = JSONTools.jsonToList(result.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
            }
        }

    }

    @Override
    public void onFailed(String methodName, String errorNo) {
        // A failure of either request only shows errorNo; the current list stays as it was.
        ToastUtils.showShort(getActivity(), errorNo);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on every resume with the last searched filters; the first time, all three
        // filters are empty strings.
        manager.listPersonStatic(startDate, endDate,semesterId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both listeners are removed so neither manager calls back into a destroyed view.
        manager.unRegisteListener(this);
        manage.unRegisteListener(this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_startdate:
                tv_time=tv_startdate;
                showTimePicker();

                break;
            case R.id.tv_enddate:
                tv_time=tv_enddate;
                showTimePicker();
                break;
            case R.id.layout_semester:
                // The popup is built on the first tap with whatever semsterList holds at that
                // moment and is then reused, so a list that arrives later is not handed to it.
                if(null==semesterPopWindow)
                {
                    semesterPopWindow=new CityPopWindow(getActivity(),semsterList);
                    semesterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String date) {

                            tv_semester.setText(date);
                            // The chosen semester id only takes effect on the next search or
                            // resume.
                            semesterId=semesterPopWindow.getTypeId();

                        }
                    });

                }
                semesterPopWindow.showAtLocation(tv_semester, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.tv_search:
                startDate = tv_startdate.getText().toString();
                endDate = tv_enddate.getText().toString();

                // If either date is still the placeholder, both are discarded and the search runs
                // with the semester alone, so a single chosen date is ignored.
                if ("--年--月--日".equals(startDate)
                        || "--年--月--日".equals(endDate)) {

                    startDate = "";
                    endDate = "";

                    tv_startdate.setText("--年--月--日");
                    tv_enddate.setText("--年--月--日");

                }
                else if (DateTools.StringToTime(startDate, "yyyy-MM-dd") > DateTools
                        .StringToTime(endDate, "yyyy-MM-dd")) {
                    ToastUtils.showShort(getActivity(), "开始时间不能大于结束时间");
                    return;
                }

                manager.listPersonStatic(startDate, endDate,semesterId);
                break;
        }
    }



    /**
     * The dialog always opens on today's date, not on the date already shown in the field.
     */
    public void showTimePicker()
    {
        final Calendar ca = Calendar.getInstance();

        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH);

        int day = ca.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(
                getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar),RecruitPersonCountFragment.this, year, month, day) {

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Reorder the picker spinners to year, month, day
                LinearLayout mSpinners = (LinearLayout)findViewById(getContext().getResources().getIdentifier("android:id/pickers",null, null));
                // When the platform layout has no "android:id/pickers" container, nothing is
                // reordered. Otherwise the spinners are removed and added back as year, month,
                // day, leaving out any that were not found.
                if (mSpinners != null) {
                    NumberPicker month = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month",null, null));
                    NumberPicker year = (NumberPicker)findViewById(getContext().getResources().getIdentifier("android:id/year",null, null));
                    NumberPicker dayPicker = (NumberPicker)findViewById(getContext().getResources().getIdentifier("android:id/day",null, null));
                    mSpinners.removeAllViews();
                    if (year != null) {
                        mSpinners.addView(year);
                    }
                    if (month != null) {
                        mSpinners.addView(month);
                    }
                    if (dayPicker != null) {
                        mSpinners.addView(dayPicker);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                // The fixed prompt is set again after the base handler runs on each change,
                // keeping it as the title.
                setTitle("请选择查询的月份");

            }
        };
        dialog.setTitle("请选择查询的月份");

        dialog.show();
    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String month="";
        String day="";
        // monthOfYear is zero-based: 8 becomes "09", while 9 and above already give two digits,
        // e.g. 11 becomes "12".
        if(monthOfYear>=9)
        {
            month=(monthOfYear+1)+"";
        }
        else
        {
            month="0"+(monthOfYear+1);
        }
        // Days below 10 get a leading zero, e.g. 5 becomes "05".
        if(dayOfMonth>=10)
        {
            day=dayOfMonth+"";
        }
        else
        {
            day="0"+dayOfMonth;
        }


        // Produces year-MM-dd text in the field chosen by tv_time, the form the search branch
        // parses.
        tv_time.setText(year+"-"+month+"-"+day);
    }
}
