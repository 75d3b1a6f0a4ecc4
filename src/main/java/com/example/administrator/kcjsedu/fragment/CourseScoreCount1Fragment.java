/*
 * Lists teacher score counts for a date range, by default the first of the current month through
 * today. onCreateView gets the shared work manager, wires the clicks and writes the default range
 * into the two date labels. onResume queries with the stored range each time the fragment resumes.
 * The search button reads both labels, checks their order and queries again. Picking a date writes
 * to whichever label tv_time names, and onClick sets it just before the dialog opens. Results
 * arrive through onSuccessUpdate and replace the list adapter.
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
import com.example.administrator.kcjsedu.adapter.CourseScoreCount1Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.CourseScoreCountBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CourseScoreCount1Fragment extends Fragment implements AbstractManager.OnDataListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private WorkManager manager;

    private ListView mlistView;

    private TextView tv_startdate, tv_enddate, tv_search;

    private CourseScoreCount1Adapter adapter;

    /**
     * Label the open picker writes into; onClick sets it to the start or end label before
     * showTimePicker runs.
     */
    private TextView tv_time;

    /**
     * Range in yyyy-MM-dd form. It changes only on search, so dates picked but not searched are
     * not used when the fragment resumes.
     */
    private String startDate ="";

    private String endDate="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_coursescorecount, null);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        mlistView = (ListView) view.findViewById(R.id.listview);
        tv_startdate = (TextView)view.findViewById(R.id.tv_startdate);
        tv_enddate = (TextView)view.findViewById(R.id.tv_enddate);
        tv_search = (TextView) view.findViewById(R.id.tv_search);

        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is 0.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String m ="",d="";

        // A month index of 9 or more is month 10 or more, which already has two digits. Smaller
        // months get a leading zero: index 2 becomes "03", and day 7 becomes "07".
        if((month)>=9){
            m  =(month+1)+"";
        }else {
            m = "0"+(month+1);
        }
        if(day>=10){
            d =day+"";
        }else {
            d = "0"+day;
        }
        // The start is always day 01 of this month, and the end is today. Index 2 and day 7 give
        // "-03-01" and "-03-07" after the year.
        startDate = year + "-" + m + "-01";
        endDate = year + "-" + m + "-"+d;
        tv_startdate.setText(startDate);
        tv_enddate.setText(endDate);
        return view;
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if(type.equals("work_type_listteacherscore")){
            if(data!=null){
                ArrayList<CourseScoreCountBean> list = (ArrayList<CourseScoreCountBean>) JSONTools.jsonToList(data.toString(),
                        new TypeToken<List<CourseScoreCountBean>>(){}.getType());
                adapter = new CourseScoreCount1Adapter(getActivity(), list);
                mlistView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ToastUtils.showShort(getActivity(), message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so the default range is queried on first display and
        // on every return.
        manager.listTeacherScore(startDate, endDate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_startdate:
                tv_time = tv_startdate;
                showTimePicker();
                break;
            case R.id.tv_enddate:
                tv_time = tv_enddate;
                showTimePicker();
                break;
            case R.id.tv_search:
                // Read from the labels, because the picker writes only there.
                startDate = tv_startdate.getText().toString();
                endDate = tv_enddate.getText().toString();
                // Equal dates pass; only a start later than the end is rejected.
                if(DateTools.StringToTime(startDate, "yyyy-MM-dd")>DateTools.StringToTime(endDate, "yyyy-MM-dd")){
                    ToastUtils.showShort(getActivity(), "开始时间不能大于结束时间");
                    return;
                }
                manager.listTeacherScore(startDate, endDate);
                break;
            default:
                    break;
        }
    }

    /**
     * The dialog always opens on today's date, not on the date already in the label.
     */
    public void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(
                getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, year, month, day) {

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Reorder the pickers as year, month, day
                LinearLayout linearLayout = ((LinearLayout) findViewById(
                        getContext().getResources().getIdentifier("android:id/pickers", null, null)));
                // The pickers container is found by its framework id name; when it isn't found,
                // the dialog keeps its default layout.
                if (linearLayout == null) {
                    return;
                }
                NumberPicker npMonth = (NumberPicker) findViewById(
                        getContext().getResources().getIdentifier("android:id/month", null, null));
                NumberPicker npYear = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                NumberPicker npDay = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                // The pickers are re-added in year, month, day order. Any picker not found is left
                // out.
                linearLayout.removeAllViews();
                if (npYear != null) linearLayout.addView(npYear);
                if (npMonth != null) linearLayout.addView(npMonth);
                if (npDay != null) linearLayout.addView(npDay);
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // The title is reset after the base handler, so every change leaves the fixed
                // prompt in place.
                setTitle("请选择查询的月份");
            }
        };
        datePickerDialog.setTitle("请选择查询的月份");
        datePickerDialog.show();
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Uses the same zero padding as onCreateView. Month index 11 with day 1 gives "-12-01".
        // Only the label changes; the stored range waits for a search.
        String m = "",d="";
        if((month)>=9){
            m  =(month+1)+"";
        }else {
            m = "0"+(month+1);
        }
        if(dayOfMonth>=10){
            d =dayOfMonth+"";
        }else {
            d = "0"+dayOfMonth;
        }
        tv_time.setText(year + "-" + m + "-"+d);
    }
}
