/*
 * Lets the user pick a month and shows per-class lesson counts for it, with a total row added at
 * the end. A customised date dialog shows only the year and month pickers and writes the choice
 * into tv_date as year-month. The search button reads that text back as the query value. Requests
 * go through the shared WorkManager, which reports to onSuccessUpdate or onFailed once this
 * activity has registered in onCreate. The first request is sent from onCreate with an empty
 * courseTime, before any month has been chosen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.LessonClassCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.LessonClassCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.util.LocalDisplay;

import java.util.Calendar;
import java.util.List;

public class LessonClassCountActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener, DatePickerDialog.OnDateSetListener{

    private ListView mlistView;
    private LessonClassCountAdapter adapter;
    private ImageView img_alter_head;
    private WorkManager manage;
    private int page=1;
    private int pagesize=15;
    private TextView tv_date,tv_search;
    private String problem;
    /**
     * Month string sent with the query. It stays empty until a month is picked and searched.
     */
    private String courseTime="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessonclasscount);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        manage.getCourseNumberByDate(courseTime);

    }

    private void initview() {
        mlistView=findViewById(R.id.listview);
        //添加listview头部跟脚部或其他景观
        View headerView=new View(LessonClassCountActivity.this);
        ListView.LayoutParams layoutParams=new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        headerView.setLayoutParams(layoutParams);
        // A blank 20 dp header view puts space above the first row.
        mlistView.addHeaderView(headerView);
        img_alter_head=findViewById(R.id.img_alter_head);
        tv_date=findViewById(R.id.tv_date);
        tv_search=findViewById(R.id.tv_search);
        img_alter_head.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        tv_search.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.tv_date:
                //创建日期对话框
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                // Wraps the context in a Holo light dialog theme, whose layout supplies the
                // pickers container and picker ids looked up below. The dialog opens on today's
                // date.
                DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),this, year, month, day) {
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // Looks up the platform's own pickers container by resource name.
                        // getIdentifier returns 0 when a name is missing, so each lookup can yield
                        // null, and each result is checked before use.
                        LinearLayout mSpinners = (LinearLayout) this.findViewById(this.getContext().getResources().getIdentifier("android:id/pickers", null, null));
                        if (mSpinners != null) {
                            NumberPicker monthPicker = (NumberPicker) this.findViewById(this.getContext().getResources().getIdentifier("android:id/month", null, null));
                            NumberPicker yearPicker = (NumberPicker) this.findViewById(this.getContext().getResources().getIdentifier("android:id/year", null, null));
                            // Empties the container and adds back year first, then month, so the
                            // order is year then month whatever order the layout had.
                            mSpinners.removeAllViews();
                            if (yearPicker != null) {
                                mSpinners.addView(yearPicker);
                            }
                            if (monthPicker != null) {
                                mSpinners.addView(monthPicker);
                            }
                        }

                        // The day picker is hidden rather than removed, so the dialog still holds
                        // a full date but the user chooses only the year and month.
                        View mDayPicker = this.findViewById(this.getContext().getResources().getIdentifier("android:id/day", null, null));
                        if (mDayPicker != null) {
                            mDayPicker.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        // The base call can retitle the dialog with the picked date, so the month
                        // prompt is set back after it.
                        super.onDateChanged(view, year, month, day);
                        this.setTitle("请选择查询的月份");
                    }
                };
                dialog.setTitle("请选择查询的月份");
                dialog.show();
                break;
            case R.id.tv_search:
                // The query value is whatever the label shows, in the year-month form written by
                // onDateSet.
                courseTime=tv_date.getText().toString();
                // If the label still holds its prompt text, no month was chosen: courseTime is
                // cleared and no request is sent.
                if(courseTime.equals("请选择日期")){
                    courseTime="";
                }else{
                    manage.getCourseNumberByDate(courseTime);
                }
                break;

        }
    }

    @Override
    public void onSuccessUpdate(String actionName, Object object) {
        if(actionName.equals("work_type_getcoursenumberbydate")){
            if(object!=null){
                List<LessonClassCountBean> list=JSONTools.jsonToList(object.toString(),new TypeToken<List<LessonClassCountBean>>(){}.getType());
                // Adds up every class's count, parsing each string as an int; a non-numeric count
                // throws NumberFormatException. For counts of 3 and 5, the total row reads 8.
                int num=0;
                for (int i = 0; i <list.size() ; i++) {
                    int couNumber = Integer.parseInt(list.get(i).getCouNumber());
                    num+=couNumber;
                }
                // The total row is added to the same list so it appears as the last row.
                LessonClassCountBean bean=new LessonClassCountBean();
                bean.setClazz_name("合计");
                bean.setCouNumber(""+num);
                list.add(bean);

                // A new adapter replaces the old one on each result, so a new search never appends
                // to earlier rows.
                adapter=new LessonClassCountAdapter(this,list);
                mlistView.setAdapter(adapter);

            }
        }
    }

    @Override
    public void onFailed(String actionName, String failinfo) {
        ToastUtils.showShort(this,failinfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months start at 0, so 1 is added: month index 0 becomes 1. The result is text
        // such as year-1, with no zero padding.
        tv_date.setText(year+"-"+(month+1));
    }
}
