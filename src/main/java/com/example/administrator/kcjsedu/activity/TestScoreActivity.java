/*
 * Shows final-exam scores filtered by semester, subject and class name. At startup it requests the
 * semester list and the subject list for the still-empty semester id. A semester reply fills the
 * semester chooser and selects the entry marked current. A subject reply selects the first subject
 * and requests the scores. Choosing a semester clears the class filter and reloads subjects, which
 * in turn reloads scores. Choosing a subject or pressing search reloads scores with the current
 * subject, class name and semester. Both choosers are CityPopWindow pop-ups over
 * ApprovalPersonBean name/value pairs.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.TestScoreAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.PlanoScoreBean;
import com.example.administrator.kcjsedu.modle.SemesterBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TestScoreActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener {

    private ListView mlistView;
    private WorkManager manage;
    private TextView tv_search,tv_subject,tv_type;
    private ImageView img_search;
    private EditText et_classname;
    private TestScoreAdapter adapter;
    private CityPopWindow subjectPopWindow,typePopWindow;
    private LinearLayout layout_subject,layout_type;
    /**
     * Subject choices: the name is shown, and the value is the subject id sent with each score
     * request. The whole list is replaced on every subject reply.
     */
    private ArrayList<ApprovalPersonBean> subjectList=new ArrayList<>();
    private String subjectId="",class_name="",semester_id="";
    /**
     * Semester choices built from the semester reply, with the name as label and the semester id
     * as value.
     */
    private ArrayList<ApprovalPersonBean> TypeList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testscore);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        View view=new View(this);
        mlistView.addHeaderView(view);
        img_search = (ImageView) findViewById(R.id.img_search);
        tv_subject = (TextView) findViewById(R.id.tv_subject);
        tv_search = (TextView) findViewById(R.id.tv_search);
        et_classname = (EditText) findViewById(R.id.et_classname);
        layout_subject = (LinearLayout) findViewById(R.id.layout_subject);
        tv_type = (TextView) findViewById(R.id.tv_type);
        layout_type = (LinearLayout) findViewById(R.id.layout_type);
        layout_type.setOnClickListener(this);
        img_search.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        layout_subject.setOnClickListener(this);
        // semester_id is still "" here. Whether the first score request carries the current
        // semester depends on which of these two replies is processed first.
        manage.getSemesterList();
        manage.finalExamSubjectType(semester_id);
    }

    public void back(View v){
        finish();
    }

    @Override
    public void onSuccessUpdate(String Type, Object obj) {
        if (Type.equals("work_type_inerrestfinalexamlist")){
            if (obj != null) {
                ArrayList<PlanoScoreBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<PlanoScoreBean>>() {}.getType());
                // Each score reply replaces the adapter outright; there is no paging.
                adapter = new TestScoreAdapter(this, list);
                mlistView.setAdapter(adapter);
            }
        }else if (Type.equals("work_type_finalexamsubjecttype")){
            if (obj != null) {
                subjectList = JSONTools.jsonToList(obj.toString(), new TypeToken<List<ApprovalPersonBean>>() {}.getType());
                // The first subject is selected automatically. The arguments "3" and "" are passed
                // unchanged in every score request on this screen.
                if (subjectList.size()>0){
                    tv_subject.setText(subjectList.get(0).getName());
                    subjectId=subjectList.get(0).getValue();
                    manage.inerrestFinalExamList(subjectId,"3","",class_name,semester_id);
                }else {
                    // With no subjects for the semester, the label and any rows shown are cleared.
                    tv_subject.setText("");
                    if (adapter!=null){
                        adapter.clear();
                    }
                }
            }
        } else if (Type.equals("work_type_getsemesterlist")){
            if (obj != null) {
                List<SemesterBean> list = JSONTools.jsonToList(obj.toString(), new TypeToken<List<SemesterBean>>() {}.getType());
                for (int i = 0; i < list.size(); i++) {
                    ApprovalPersonBean approvalPersonBean=new ApprovalPersonBean("","");
                    approvalPersonBean.setName(list.get(i).getSemester_name());
                    approvalPersonBean.setValue(list.get(i).getSemester_id());
                    TypeList.add(approvalPersonBean);
                    // Entries whose current flag is "y" become the selection, and the last such
                    // entry wins. If none is marked, the label and semester_id keep their old
                    // values.
                    if (list.get(i).getCurrent().equals("y")){
                        tv_type.setText(list.get(i).getSemester_name());
                        semester_id=list.get(i).getSemester_id();
                    }
                }
                // Forces the next tap to build the pop-up from the now-filled list, since the
                // semester pop-up is only created when it is null.
                typePopWindow = null;
            }
        }
    }

    @Override
    public void onFailed(String Type, String msg) {
        // Only failures of type "work_type_getannounlist" are shown; all others pass silently.
        if (Type.equals("work_type_getannounlist")){
            ToastUtils.showShort(TestScoreActivity.this,msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }




    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_search:
                Intent intent = new Intent(TestScoreActivity.this, AddTeacherCheckActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_subject:
                // The subject pop-up is built once. Later taps push the latest subjectList into
                // it, because each subject reply replaces that list.
                if (subjectPopWindow == null) {
                    subjectPopWindow = new CityPopWindow(getApplicationContext(), subjectList);
                    subjectPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String name) {
                            tv_subject.setText(name);
                            // The selected subject's id is read back from the pop-up, and the
                            // scores are reloaded for it.
                            subjectId=subjectPopWindow.getTypeId();
                            manage.inerrestFinalExamList(subjectId,"3","",class_name,semester_id);
                        }
                    });
                } else {
                    subjectPopWindow.setDate(subjectList);
                }
                subjectPopWindow.showAtLocation(tv_subject, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.layout_type:
                if (typePopWindow == null) {
                    typePopWindow = new CityPopWindow(getApplicationContext(), TypeList);
                    typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String name) {
                            // Changing semester resets the class-name filter and reloads subjects.
                            // The subject reply then requests the scores.
                            class_name="";
                            et_classname.setText("");
                            tv_type.setText(name);
                            semester_id=typePopWindow.getTypeId();
                            manage.finalExamSubjectType(semester_id);
                        }
                    });
                }
                typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.tv_search:
                // The class name is read from the text box only here. Other reloads reuse the last
                // searched value.
                class_name=et_classname.getText().toString();
                manage.inerrestFinalExamList(subjectId,"3","",class_name,semester_id);
                break;
        }
    }
}
