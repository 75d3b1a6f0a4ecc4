/*
 * Shows a class's final-exam scores, filtered by semester, using the shared WorkManager for both
 * the semester list and the score list. onCreate sends both requests. onSuccessUpdate tells the
 * two replies apart by their type string: score replies fill the ListView, and semester replies
 * become name/value options, with the semester flagged as current chosen as the filter. Tapping
 * the semester bar opens a CityPopWindow over those options, and choosing one requests the scores
 * again with its id.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassStudentScoreAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.ClassStudentScoreBean;
import com.example.administrator.kcjsedu.modle.SemesterBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ClassStudentScoreActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {

    private ListView mlistView;
    private ImageView img_alter_head;
    private FrameLayout lin_null;
    private ClassStudentScoreAdapter adapter;
    private TextView tv_type;
    private LinearLayout layout_type;
    private WorkManager manager;
    /**
     * Class whose scores are shown; onCreate closes the screen when the intent carries none.
     */
    private String clazzId="";
    private String title="";
    /**
     * Semester filter sent with every score request. It stays empty until the semester reply marks
     * one as current or the user picks one in the popup.
     */
    private String semester_id="";
    private CityPopWindow typePopWindow;
    /**
     * Semester options for the popup as name/value pairs, where the name is the semester name and
     * the value is the semester id. The semester reply appends to it.
     */
    private ArrayList<ApprovalPersonBean> TypeList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classstudentscore);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        clazzId=getIntent().getStringExtra("clazzId");
        title=getIntent().getStringExtra("title");
        // The listener is registered before this check, so even after an early finish onDestroy
        // has a manager to unregister from.
        if (clazzId==null){
            finish();
            return;
        }
        initview();
        manager.getSemesterList();
        // Sends semester_id as it stands now, which is the initial empty string unless the
        // semester reply has already been handled.
        manager.classFinalExamList(clazzId,"",semester_id);
    }

    private void initview() {
        mlistView= (ListView) findViewById(R.id.listview);
        lin_null=(FrameLayout)findViewById(R.id.layout_null_flag);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        tv_type= (TextView) findViewById(R.id.tv_type);
        layout_type=(LinearLayout)findViewById(R.id.layout_type);
        layout_type.setOnClickListener(this);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if (type.equals("work_type_classfinalexamlist")) {
            if (obj != null) {
                ArrayList<ClassStudentScoreBean> arrayList = JSONTools.jsonToList(obj.toString(), new TypeToken<List<ClassStudentScoreBean>>() {
                }.getType());
                // Each reply gets a fresh adapter, so a semester change replaces the whole list.
                adapter = new ClassStudentScoreAdapter(this,arrayList);
                mlistView.setAdapter(adapter);
            }
        }else if (type.equals("work_type_getsemesterlist")){
            if (obj!=null){
                List<SemesterBean> lists=JSONTools.jsonToList(obj.toString(), new TypeToken<List<SemesterBean>>() {
                }.getType());
                for (int i = 0; i < lists.size(); i++) {
                    ApprovalPersonBean mApprovalPersonBean=new ApprovalPersonBean("","");
                    mApprovalPersonBean.setName(lists.get(i).getSemester_name());
                    mApprovalPersonBean.setValue(lists.get(i).getSemester_id());
                    TypeList.add(mApprovalPersonBean);
                    // If several semesters are flagged y, the last one wins, because each match
                    // overwrites both the label and the id.
                    if(lists.get(i).getCurrent().equals("y")){
                        tv_type.setText(lists.get(i).getSemester_name());
                        semester_id= lists.get(i).getSemester_id();
                    }
                }
                // Clearing the popup makes the next tap on the semester bar rebuild it from the
                // updated option list.
                typePopWindow = null;
            }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        ToastUtils.showShort(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_type:
                // Built on the first tap, or after a semester reply has cleared it, and reused
                // otherwise.
                if (typePopWindow == null) {
                    typePopWindow = new CityPopWindow(this.getApplicationContext(), TypeList);
                    typePopWindow
                            .setOnCityListener(new CityPopWindow.PopCityWindow() {
                                public void SaveData(String name) {
                                    tv_type.setText(name);
                                    // The popup reports the id of the chosen item, which becomes
                                    // the new filter before the same class's scores are reloaded.
                                    semester_id =typePopWindow.getTypeId();
                                    manager.classFinalExamList(clazzId,"",semester_id);
                                }
                            });
                }
                // Anchored to the label and shown at the bottom centre of the window, raised by
                // 100 pixels.
                typePopWindow.showAtLocation(tv_type,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,100);
                break;
        }
    }
}
