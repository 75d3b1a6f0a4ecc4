/*
 * Marks students of one class as on leave for a chosen date. The class id comes from the intent.
 * Each onResume reloads up to 100 students on page 1, and each reply replaces the grid adapter.
 * The date defaults to today as yyyy-MM-dd and can be replaced from CalendarActivity. On submit,
 * the selected student keys are read from the adapter's static map and joined with commas. They
 * are sent with the date through addStudentLeave, and a success reply closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.PlanoLeaveStudentAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.StudentListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPlanoLeaveActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener{
    private GridView mlistView;
    private PlanoLeaveStudentAdapter adapter;
    private String clazzId;
    private StudentManager manage;
    private ImageView img_add,img_time,img_alter_head;
    private TextView text_comit,tv_time;
    /**
     * Date string sent with the leave request, e.g. "2024-03-05"; it is set from the calendar at
     * start and replaced by the CalendarActivity result.
     */
    private String date;
    /**
     * Only the first page is ever requested, so a class with more than 100 students shows just the
     * first 100.
     */
    private int page = 1,pagesize = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addplano_leave);
        manage = (StudentManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        // Registered before the class id check; finish() inside onCreate goes straight to
        // onDestroy without onResume, so no fetch runs with a null id.
        manage.registeListener(this);
        clazzId = getIntent().getStringExtra("class_id");
        if(clazzId == null){
            finish();
            return;
        }
        initview();
    }
    private void initview() {
        mlistView = (GridView)findViewById(R.id.mlistView);
        img_alter_head = (ImageView)findViewById(R.id.img_alter_head);
        img_add = (ImageView)findViewById(R.id.img_add);
        img_alter_head.setOnClickListener(this);
        text_comit = (TextView)findViewById(R.id.text_comit);
        tv_time = (TextView)findViewById(R.id.tv_time);
        img_time = (ImageView)findViewById(R.id.img_time);
        img_add.setOnClickListener(this);
        text_comit.setOnClickListener(this);
        img_time.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so index 2 becomes "03" and index 10 becomes "11"; index 9
        // or more already gives two digits after adding one.
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String month_temp;
        if(month>=9){
            month_temp = (month+1)+"";
        }else{
            month_temp = "0"+(month+1);
        }
        String temp;
        // Days below 10 get a leading zero, e.g. 5 becomes "05", so the date is always yyyy-MM-dd.
        if(day>=10){
            temp = (day)+"";
        }else{
            temp = "0"+(day);
        }
        date = year+"-"+month_temp+"-"+temp;
        tv_time.setText(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_time:
            case R.id.tv_time:
                // Request code 2 is matched in onActivityResult together with result code 1.
                startActivityForResult(new Intent(AddPlanoLeaveActivity.this,CalendarActivity.class), 2);
                break;
            case R.id.text_comit:
                // The selection is kept in a static map on the adapter class, not in this adapter
                // instance.
                Map<String,String> map = PlanoLeaveStudentAdapter.getMap();
                if(map.size()==0){
                    ToastUtils.showShort(AddPlanoLeaveActivity.this,"请选择请假学生");
                    return;
                }
                Set<String> keys = map.keySet();
                StringBuilder builder = new StringBuilder();
                // Each key is followed by a comma, so keys a and b give "a,b," with a trailing
                // comma, in the map's key-set order.
                for(String key : keys){
                    builder.append(key);
                    builder.append(",");
                }
                // The adapter is cleared before the request is sent, whatever its outcome.
                adapter.clear();
                manage.addStudentLeave(clazzId,builder.toString(),date);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 1) {
            // The calendar screen returns the picked date in the "time" extra, and it replaces
            // both the shown and the submitted date.
            date = data.getExtras().getString("time");
            tv_time.setText(date);
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object result) {
        if(type.equals("student_type_getstudentbyclass")) {
            if (result != null) {
                try {
                    JSONObject obj = new JSONObject(result.toString());
                    // The reply is a JSON object whose "listStudent" array is parsed into beans; a
                    // missing key ends in the JSONException catch and leaves the grid as it was.
                    ArrayList<StudentListBean> list = JSONTools.jsonToList(obj.getJSONArray("listStudent").toString(), new TypeToken<List<StudentListBean>>() {
                    }.getType());
                    adapter = new PlanoLeaveStudentAdapter(AddPlanoLeaveActivity.this, list);
                    mlistView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if(type.equals("student_type_addstudentleave")){
            // A successful leave submit closes the screen without a toast.
            finish();
        }
    }
    @Override
    public void onFailed(String type, String erromsg) {
        ToastUtils.showShort(AddPlanoLeaveActivity.this,erromsg);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from the
        // calendar. Each reply builds a new adapter.
        manage.getStudentByClass(clazzId,page+"",pagesize+"");
    }


}
