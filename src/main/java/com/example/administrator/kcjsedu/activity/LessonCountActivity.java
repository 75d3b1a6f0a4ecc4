/*
 * Shows per-item lesson counts for a chosen semester, with a semester list that can be shown or
 * hidden to switch between semesters. onCreate registers with the shared WorkManager and asks for
 * the semester list. The counts are requested in onResume and again whenever a semester is picked.
 * A row can be confirmed through the SureHourListener callback given to the adapter; this submits
 * a statement and, on success, reloads the counts for the same semester. All results arrive
 * through onSuccessUpdate, which chooses what to do by action name.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.LessonCountAdapter;
import com.example.administrator.kcjsedu.adapter.SemesterAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.SureHourListener;
import com.example.administrator.kcjsedu.modle.CourseCountBean;
import com.example.administrator.kcjsedu.modle.SemesterBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.util.LocalDisplay;

import java.util.ArrayList;
import java.util.List;

public class LessonCountActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener, AdapterView.OnItemClickListener, SureHourListener {

    private ListView mlistView;
    private LessonCountAdapter adapter;
    private ImageView img_alter_head,img_search;
    private ListView lv;
    private WorkManager manage;
    private int page=1;
    private int pagesize=15;
    /**
     * Whether the semester list is visible. The search icon toggles it and picking a semester
     * hides it.
     */
    private boolean IS_SHOW=false;
    /**
     * Semester used for every count request; empty until one is picked from the list.
     */
    private String semester_id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessoncount);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        // Only the semester list is fetched here. Counts are fetched in onResume, which runs after
        // onCreate.
        manage.getSemesterList();
        initview();

    }

    private void initview() {
        mlistView=findViewById(R.id.listview);
        img_search=findViewById(R.id.img_search);
        lv =findViewById(R.id.lv);
        //添加listview头部跟脚部或其他景观
        View headerView=new View(LessonCountActivity.this);
        ListView.LayoutParams layoutParams=new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20));
        headerView.setLayoutParams(layoutParams);
        mlistView.addHeaderView(headerView);
        img_alter_head=findViewById(R.id.img_alter_head);
        lv.setOnItemClickListener(this);
        img_alter_head.setOnClickListener(this);
        img_search.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_search:
                if(!IS_SHOW){
                    lv.setVisibility(View.VISIBLE);
                    IS_SHOW=true;
                }else{
                    lv.setVisibility(View.GONE);
                    IS_SHOW=false;
                }
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String actionName, Object object) {
        if(actionName.equals("work_type_getcoursecount")){
            if(object!=null){
                ArrayList<CourseCountBean> list=JSONTools.jsonToList(object.toString(),new TypeToken<List<CourseCountBean>>(){}.getType());
                // The activity passes itself as the SureHourListener so the adapter can call
                // makeSure for a row.
                adapter=new LessonCountAdapter(this,list,this);
                mlistView.setAdapter(adapter);
            }
        }else if(actionName.equals("work_type_getsemesterlist")){
            if(object!=null){
                ArrayList<SemesterBean> list=JSONTools.jsonToList(object.toString(),new TypeToken<List<SemesterBean>>(){}.getType());
                lv.setAdapter(new SemesterAdapter(this,list));
            }
        }else if(actionName.equals("work_type_adddcoursestatement")){
            // After a statement is added, the counts for the current semester are fetched again so
            // the list shows the change.
            manage.getCourseCount(semester_id);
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
    public void onResume() {
        super.onResume();
        // Refetches counts on first display and on each return to the screen, using the last
        // picked semester.
        manage.getCourseCount(semester_id);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The semester list has no header view, so the position maps straight to the adapter item.
        SemesterBean bean= (SemesterBean) parent.getAdapter().getItem(position);
        semester_id=bean.getSemester_id();
        lv.setVisibility(View.GONE);
        IS_SHOW=false;
        manage.getCourseCount(semester_id);
    }

    @Override
    public void makeSure(CourseCountBean bean) {
        // Sends the confirmed row to the server; the reply is handled by the
        // work_type_adddcoursestatement branch of onSuccessUpdate.
        manage.addCourseStatement(bean);
    }
}
