/*
 * Shows a list of score counts for a date range chosen through two date fields. onCreateView
 * builds the view, registers the fragment with the work manager and fills both fields with the
 * first of the current month and today. onResume then requests data for the stored range through
 * listClassScore. Tapping a date field records it in tv_time and opens a picker, and onDateSet
 * writes the chosen date back into that field. Tapping search copies both fields into the stored
 * range, checks their order and requests again; results arrive in onSuccessUpdate, which parses
 * the JSON list and replaces the adapter.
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
import com.example.administrator.kcjsedu.adapter.CourseScoreCount2Adapter;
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

/**
 * Acts as its own data listener, click listener and date-set listener, so the manager, the three
 * fields and every picker dialog all call back into this one instance.
 */
public class CourseScoreCount2Fragment extends Fragment implements AbstractManager.OnDataListener
        , View.OnClickListener, DatePickerDialog.OnDateSetListener{
    private WorkManager manager;
    private ListView mlistView;
    private TextView tv_startdate,tv_enddate,tv_search;
    /**
     * Range sent to the manager, as yyyy-MM-dd text; only onCreateView and the search branch of
     * onClick change it, so a date that is picked but not searched does not affect the request
     * made in onResume.
     */
    private String startDate = "",endDate = "";
    private CourseScoreCount2Adapter adapter;
    /**
     * Field that the next onDateSet writes into; onClick sets it just before showTimePicker, and
     * it is null until a date field has been tapped.
     */
    private TextView tv_time;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_coursescorecount2,null);
        manager = (WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration here is paired with unRegisteListener in onDestroyView, so each created
        // view adds the listener once and removes it when the view is destroyed.
        manager.registeListener(this);
        mlistView = (ListView)root.findViewById(R.id.listview);
        tv_startdate = (TextView)root.findViewById(R.id.tv_startdate);
        tv_enddate = (TextView)root.findViewById(R.id.tv_enddate);
        tv_search = (TextView)root.findViewById(R.id.tv_search);
        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        Calendar a=Calendar.getInstance();
        int year = a.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added before printing; month >= 9 means October or
        // later, which already has two digits. Example: March gives month 2 and monthStr "03", and
        // day 5 gives dayStr "05".
        int month = a.get(Calendar.MONTH);
        int day = a.get(Calendar.DATE);
        String monthStr = "";
        String dayStr = "";
        if(month>=9){
            monthStr = month+1+"";
        }else{
            monthStr = "0"+(month+1);
        }
        if(day>=10){
            dayStr = day+"";
        }else{
            dayStr = "0"+day;
        }
        // The default range runs from day 01 of the current month to today, so on day 5 of March
        // the start ends in -03-01 and the end in -03-05.
        startDate = year+"-"+monthStr+"-"+"01";
        endDate = year+"-"+monthStr+"-"+dayStr;

        tv_startdate.setText(startDate);
        tv_enddate.setText(endDate);

        return root;
    }

    @Override
    public void onSuccessUpdate(String type, Object objs) {
        // Only this response type is handled; other results the manager reports to this listener
        // are ignored, and a null payload leaves the current list unchanged.
        if(type.equals("work_type_listclassscore")) {
            if(objs!=null) {
                ArrayList<CourseScoreCountBean> courseScoreCountBeanArrayList = JSONTools.jsonToList(objs.toString(),new TypeToken<List<CourseScoreCountBean>>() {}.getType());
                // Each success builds a new adapter over the parsed list instead of updating the
                // old one.
                adapter = new CourseScoreCount2Adapter(getActivity(),courseScoreCountBeanArrayList);
                mlistView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailed(String type,String msg) {
        // Shows the manager's message for any failed request, whatever its type.
        ToastUtils.showShort(getActivity(),msg);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreateView, and uses the stored range
        // rather than the current field text.
        manager.listClassScore(startDate,endDate);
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
                // tv_time must be set before the dialog opens, because onDateSet has no other way
                // to know which field the picked date belongs to.
                tv_time = tv_startdate;
                showTimePicker();
                break;
            case R.id.tv_enddate:
                tv_time = tv_enddate;
                showTimePicker();
                break;
            case R.id.tv_search:
                startDate = tv_startdate.getText().toString();
                endDate = tv_enddate.getText().toString();
                // Both texts are parsed with the pattern that onCreateView and onDateSet write.
                // Equal dates pass; only a start later than the end is refused, with a toast and
                // no request.
                long startlong = DateTools.StringToTime(startDate,"yyyy-MM-dd");
                long endlong = DateTools.StringToTime(endDate,"yyyy-MM-dd");
                if(startlong > endlong){
                    ToastUtils.showShort(getActivity(),"开始时间不能大于结束时间");
                    return;
                }
                manager.listClassScore(startDate,endDate);
                break;
        }
    }


    /**
     * The dialog always opens on today's date, not on the date already shown in the tapped field.
     */
    public void showTimePicker(){
        Calendar a=Calendar.getInstance();
        int year = a.get(Calendar.YEAR);
        int month = a.get(Calendar.MONTH);
        int day = a.get(Calendar.DATE);
        // The Holo light dialog theme without an action bar is applied by wrapping the activity in
        // a ContextThemeWrapper.
        DatePickerDialog dpd = new DatePickerDialog(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, year, month, day) {

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Reorder the pickers as year, month, day
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                // The container and pickers are framework views looked up by resource name at
                // runtime. If the container is not found nothing changes, and any picker that is
                // not found is left out of the new order.
                if (mSpinners != null) {

                    NumberPicker nm = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker ny = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker nd = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    // Clearing the container first means each found picker is detached and can be
                    // added back exactly once.
                    mSpinners.removeAllViews();
                    if (ny != null) {
                        mSpinners.addView(ny);
                    }
                    if (nm != null) {
                        mSpinners.addView(nm);
                    }
                    if (nd != null) {
                        mSpinners.addView(nd);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // The title is set again after every change, so the dialog keeps the same prompt
                // it had before show.
                setTitle("请选择查询的月份");
            }
        };
        dpd.setTitle("请选择查询的月份");
        dpd.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String monthStr = "";
        String dayStr = "";
        // Same padding as onCreateView: monthOfYear counts from 0, so 0 becomes "01" and 11
        // becomes "12", and dayOfMonth 7 becomes "07".
        if(monthOfYear>=9){
            monthStr = (monthOfYear+1)+"";
        }else{
            monthStr = "0"+(monthOfYear+1);
        }
        if(dayOfMonth>=10){
            dayStr = dayOfMonth+"";
        }else{
            dayStr = "0"+dayOfMonth;
        }
        // Only the field text changes here; the stored range and the list stay the same until
        // search is tapped.
        tv_time.setText(year+"-"+monthStr+"-"+dayStr);
    }
}
