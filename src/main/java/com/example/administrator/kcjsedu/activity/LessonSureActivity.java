/*
 * Lists lesson-plan statements for review and lets the user approve or reset each one, with an
 * optional month filter. onCreate registers the activity with the shared work manager and asks for
 * all statements using the empty courseTime. Every reply arrives in onSuccessUpdate, told apart by
 * its action string. The adapter calls back into sure and cancel, which send add or delete
 * requests, and each of their successes triggers a fresh fetch with the current courseTime. The
 * month dialog writes its choice into tv_date, and the search button copies that text into
 * courseTime before fetching.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.LessonsureAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.LessonsureBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.util.LocalDisplay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/***
 * 任课教师授课计划审核功能
 */
public class LessonSureActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener,
        LessonsureAdapter.LessonSureListener,DatePickerDialog.OnDateSetListener{
    private ImageView img_alter_head;
    private TextView tv_date,tv_search;
    private ListView mlistView;
    private LessonsureAdapter adapter;
    private WorkManager manage ;
    private int page=1;
    private int pagesize = 15;
    /**
     * courseTime is the month filter sent with every fetch, including the refetches after an
     * approve or reset; it starts empty and is sent as-is on the first load. problem is handed to
     * each new adapter as it stands.
     */
    private String problem,courseTime="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessonsure);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registering before the first request lets its reply reach onSuccessUpdate; onDestroy
        // removes the registration again.
        manage.registeListener(this);
        initview();
        manage.getCourseAllStatement(courseTime);
    }

    private void initview(){
        mlistView = (ListView)findViewById(R.id.listview);
        View view=new View(this);
        // A blank 20dp header gives the list a gap above its first row; as a header it also shifts
        // the list's item positions by one.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_search = (TextView) findViewById(R.id.tv_search);
        img_alter_head.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        tv_search.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.tv_date:
            //手动选择时间
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog=new DatePickerDialog(
                        new ContextThemeWrapper(this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                        this, year, month, day) {
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // The day spinner is looked up by its framework id name; getIdentifier
                        // returns 0 when that id does not exist, and then nothing is hidden.
                        int day = getContext().getResources().getIdentifier("android:id/day", null, null);
                        if(day != 0){
                            View dayPicker = findViewById(day);
                            if(dayPicker != null){
                                //隐藏日期选择框
                                dayPicker.setVisibility(View.GONE);
                            }
                        }

                        int pickers= getContext().getResources().getIdentifier("android:id/pickers", null, null);
                        if (pickers != 0) {
                            LinearLayout ll_pickers = (LinearLayout) findViewById(pickers);
                            int month = getContext().getResources().getIdentifier("android:id/month", null, null);
                            int year = getContext().getResources().getIdentifier("android:id/year", null, null);
                            if (ll_pickers != null){
                                NumberPicker np_month = (NumberPicker) this.findViewById(month);
                                NumberPicker np_year = (NumberPicker) this.findViewById(year);
                                // The container is emptied and refilled with the year picker first
                                // and the month picker second, so year shows left of month; a
                                // picker whose lookup failed is left out.
                                ll_pickers.removeAllViews();
                                if(np_year != null){
                                    ll_pickers.addView(np_year);
                                }
                                if(np_month != null){
                                    ll_pickers.addView(np_month);
                                }
                            }
                        }


                    }

                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        super.onDateChanged(view, year, month, day);
                        // The prompt is set again after the base handler has run for each change,
                        // so the title keeps asking for a month.
                        setTitle("请选择查询的月份");
                    }
                };
                dialog.setTitle("请选择查询的月份");
                dialog.show();
                break;
            case R.id.tv_search:
            //根据条件搜索
                courseTime=tv_date.getText().toString();
                // While tv_date still shows its placeholder no month was chosen, so courseTime is
                // cleared and no request is sent; otherwise the year-month text written by
                // onDateSet is fetched.
                if(courseTime.equals("请选择日期")){
                    courseTime="";
                }else{
                    manage.getCourseAllStatement(courseTime);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String actionurl, Object object) {
        if(actionurl.equals("work_type_getcourseallstatement")){
        //更新数据
            if (object!=null) {
                // The reply's JSON text is parsed into beans and a new adapter replaces the old
                // one, so each fetch redraws the whole list.
                ArrayList<LessonsureBean> list = JSONTools.jsonToList(object.toString(),new TypeToken<List<LessonsureBean>>() {}.getType());
                adapter = new LessonsureAdapter(this, list, problem, this);
                mlistView.setAdapter(adapter);
            }

        }else if(actionurl.equals("work_type_adddcoursestatement")){
        //审核结果发送出去,重新刷新界面
            manage.getCourseAllStatement(courseTime);
        }else if(actionurl.equals("work_type_deletecoursestatement")){
        //重置审核过后重新刷新界面
            manage.getCourseAllStatement(courseTime);
        }
    }

    @Override
    public void onFailed(String actionurl, String errString) {
        // Any failed request, whatever its action, only shows the error text.
        ToastUtils.showShort(this, errString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void sure(LessonsureBean bean) {
        // Called by the adapter when a row is approved; the reply comes back under the
        // add-statement action.
        manage.addCourseStatement(bean);
    }

    @Override
    public void cancel(String statement_id) {
        // Called by the adapter to reset a row by its statement id; the reply comes back under the
        // delete-statement action.
        manage.deleteCourseStatement(statement_id);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so one is added, with no zero padding: a March choice ends in
        // -3; the day is dropped.
        tv_date.setText(year +"-"+(monthOfYear+1));
    }


}
