/*
 * Shows one class's roll-call records for a single day and lets the user move between days. The
 * day lives in three linked pieces of state: calendar holds the day, tv_time shows it with the
 * weekday, and datetime holds the same day as yyyy-MM-dd for the request. The previous/next
 * buttons, the calendar picker result and onResume each update that state and then call
 * WorkManager.listCourseMentionDetails. The answer arrives later in onSuccessUpdate, which
 * rebuilds the list and toggles the empty-state view.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassRollcallCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassRollcallcountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClassRollcallCountActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {
    private ListView mlistView;
    private ClassRollcallCountAdapter adapter;
    private TextView tv_time;
    private WorkManager manager;
    private String class_id,class_name;
    private FrameLayout lin_null;
    private TextView tv_title;
    /**
     * The day currently shown. The previous/next buttons and the picker result move it, and
     * tv_time and datetime are always rebuilt from it.
     */
    Calendar calendar=Calendar.getInstance();
    private String datetime;
    /**
     * sdf formats the label text with the weekday. sdf2 is the yyyy-MM-dd form sent with each
     * request and expected in the "date" extra and the picker's "time" extra.
     */
    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd EEE");
    SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classrollcallcount);
        // Registering before the class_id check keeps the unRegisteListener call in onDestroy
        // paired, even when the activity finishes straight away.
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        class_id=getIntent().getStringExtra("class_id");
        class_name=getIntent().getStringExtra("class_name");
        datetime=getIntent().getStringExtra("date");
        // Without a class id there is nothing to query, so the screen closes before any view is
        // set up.
        if (StrUtil.isEmpty(class_id)){
            finish();
            return;
        }
        initView();
    }
    private void initView(){
        mlistView = findViewById(R.id.listview);
        tv_time=findViewById(R.id.tv_time);
        tv_title=findViewById(R.id.tv_title);
        lin_null=findViewById(R.id.layout_null_flag);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The column header is added once here. It stays in place when onSuccessUpdate swaps in a
        // new adapter.
        LinearLayout title=(LinearLayout)inflater.inflate(R.layout.item_classrollcallcount_title,null);
        mlistView.addHeaderView(title);
        tv_time.setOnClickListener(this);
        tv_title.setText(class_name+"\u8bfe\u5802\u70b9\u540d");
        //初始化本地时间
        if (StrUtil.isEmpty(datetime)) {
            // When no date is passed in, the screen opens on today.
            Date date=calendar.getTime();
            tv_time.setText(sdf.format(date));
            datetime=sdf2.format(date);
        }else{
            try {
                // A passed date must be yyyy-MM-dd. If parsing fails, the label stays empty,
                // calendar keeps today and datetime keeps the unparsed text.
                Date date=(Date)sdf2.parse(datetime);
                calendar.setTime(date);
                tv_time.setText(sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
    public void back(View view) {
        finish();
    }
    public void getlast(View view){
        // Calendar.add rolls over month and year boundaries. Stepping back from the first of a
        // month lands on the last day of the previous month.
        calendar.add(Calendar.DATE,-1);
        Date date=calendar.getTime();
        tv_time.setText(sdf.format(date));
        datetime=sdf2.format(date);
        // The request is asynchronous, and the list only changes when onSuccessUpdate receives the
        // matching action.
        manager.listCourseMentionDetails(datetime,class_id);
    }
    public void getnext(View view){
        calendar.add(Calendar.DATE,+1);
        Date date=calendar.getTime();
        tv_time.setText(sdf.format(date));
        datetime=sdf2.format(date);
        manager.listCourseMentionDetails(datetime,class_id);
    }


    @Override
    public void onSuccessUpdate(String action, Object data) {

        // Only the roll-call detail action is handled. When data is null, the previous list and
        // empty flag stay as they were.
        if (action.equals("work_type_listcoursementiondetails")){
            if (data!=null){
                ArrayList<ClassRollcallcountBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<ClassRollcallcountBean>>() {}.getType());
                // Each response builds a new adapter that replaces the old one, so rows never
                // accumulate across days.
                adapter = new ClassRollcallCountAdapter(this,list);
                mlistView.setAdapter(adapter);
                // The adapter's count does not include the list header, so the empty flag shows
                // whenever the server returns no rows.
                if (adapter.getCount()==0){
                    lin_null.setVisibility(View.VISIBLE);
                }else{
                    lin_null.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailed(String action, String msg) {
        ToastUtils.showShort(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreate. Because onActivityResult runs
        // before onResume, picking a date sends the request twice: once in onActivityResult and
        // once here.
        manager.listCourseMentionDetails(datetime,class_id);
    }

    @Override
    public void onClick(View v) {
        //日历
        if (v==tv_time){
            Intent intent=new Intent(this,CalendarActivity.class);
            startActivityForResult(intent,1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the picker request counts as a chosen date. Cancelling leaves
        // the day unchanged.
        if(requestCode==1&&resultCode==1){
            Bundle bundle=data.getExtras();
            // "time" is parsed with sdf2, so it must be yyyy-MM-dd. "time2" is shown as given.
            datetime=bundle.getString("time");
            tv_time.setText(bundle.getString("time2"));
            manager.listCourseMentionDetails(datetime,class_id);
            try {
                // Syncing calendar makes the next previous/next step start from the picked day
                // instead of the old one.
                Date date=(Date)sdf2.parse(datetime);
                calendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
