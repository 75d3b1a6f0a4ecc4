/*
 * Shows roll-call statistics for one date, starting with today. The user can step a day back or
 * forward, or pick a date in CalendarActivity. The field calendar holds the date being viewed.
 * Each change formats it twice: sdf gives the label with the weekday, and sdf2 gives the
 * "yyyy-MM-dd" string sent to listCourseMentionStatic. Each result replaces the whole list and
 * shows or hides the empty-state view.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.CourseRollcallCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.CourseRollcallBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CourseRollcallCountActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener {
    private ListView mlistView;
    private WorkManager manager;
    private CourseRollcallCountAdapter adapter;
    private TextView tv_time;
    private FrameLayout lin_null;
    /**
     * Date of the request as "yyyy-MM-dd"; it is also handed to the adapter.
     */
    private String datetime;

    //初始化一个Calendar对象
    Calendar calendar = Calendar.getInstance();
    /**
     * Label format with a weekday name in the default locale; sdf2 is the plain form used for
     * requests.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd EEE");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courserollcallcount);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initView();
    }

    private void initView() {
        mlistView= (ListView) findViewById(R.id.listview);
        tv_time = (TextView) findViewById(R.id.tv_time);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        tv_time.setOnClickListener(this);
        Date nowday =  calendar.getTime();
        tv_time.setText(sdf.format(nowday));
        // No request is made here; the first load comes from onResume.
        datetime = sdf2.format(nowday);
    }

    public void back(View view){
        finish();
    }

    public void getlast(View view){
        // A negative amount moves one day back, and Calendar rolls over month and year boundaries
        // on its own.
        calendar.add(Calendar.DATE,-1);//把日期往前移动一天
        Date nowday =  calendar.getTime();
        tv_time.setText(sdf.format(nowday));
        datetime = sdf2.format(nowday);
        // Each step queries at once; the result replaces the list rather than adding to it.
        manager.listCourseMentionStatic(datetime);
    }

    public void getnext(View view){
        calendar.add(Calendar.DATE,1);//把日期往后增加一天,整数  往后推,负数往前移动
        Date nowday =  calendar.getTime();
        tv_time.setText(sdf.format(nowday));
        datetime = sdf2.format(nowday);
        manager.listCourseMentionStatic(datetime);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if(type.equals("work_type_listcoursementionstatic")){
            if(data!=null){
                ArrayList<CourseRollcallBean> list = JSONTools.jsonToList(data.toString(),new TypeToken<List<CourseRollcallBean>>(){
                }.getType());
                // A new adapter is built for each result and also receives the date that was
                // requested.
                adapter = new CourseRollcallCountAdapter(this,list,datetime);
                mlistView.setAdapter(adapter);
                // The empty-state view is shown only when the result has no rows.
                if(adapter.getCount()==0){
                    lin_null.setVisibility(View.VISIBLE);
                }else{
                    lin_null.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Any failure, whatever its type, shows the server message.
        ToastUtils.showShort(this,message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume using the current date, including the first resume after
        // onCreate.
        manager.listCourseMentionStatic(datetime);

    }

    @Override
    public void onClick(View v) {
        if(v==tv_time){
            startActivityForResult(new Intent(this,CalendarActivity.class),1);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result code must both be 1. "time" is the request date in "yyyy-MM-dd", and
        // "time2" is the label text.
        if(requestCode==1&&resultCode==1){
            Bundle bundle = data.getExtras();
            datetime = bundle.getString("time");
            tv_time.setText(bundle.getString("time2"));
            manager.listCourseMentionStatic(datetime);
            //初始化一个setTime为传递过来的值的Calendar对象
            try {
                // Moves calendar to the picked date so the arrows step from it. If parsing fails,
                // the exception is printed and calendar keeps its previous date.
                calendar.setTime(sdf2.parse(datetime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
