/*
 * Shows details of one class from the PlanoClassBean passed as the "info" extra, and links to
 * three related screens. onCreate fills the five text views from the bean at once through refush.
 * onResume then asks the student manager for fresh details, and onSuccessUpdate overwrites the
 * same views from the JSON reply. onClick sends the class name and id to the check, student-list
 * or score screen, depending on which layout was tapped.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.PlanoClassBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班级信息详情
 */
public class PlanoClassMessageActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener{

    private ImageView img_alter_head;
    private TextView image_baby;
    private TextView tv_nummber1;
    private TextView tv_nummber2;
    private TextView tv_major;
    private TextView tv_teacher;
    private LinearLayout layout_studentManager;
    private LinearLayout layout_check;
    private LinearLayout layout_score;
    private StudentManager manage;
    private PlanoClassBean info;
    private String isNow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planoclass_message);
        // The extra must hold a serialized PlanoClassBean, and a missing one finishes the screen.
        // The listener is registered before that check, and onDestroy still unregisters it.
        info= (PlanoClassBean) getIntent().getSerializableExtra("info");
        isNow=getIntent().getStringExtra("isNow");
        manage= (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        if(info==null){
            finish();return;
        }
        initview();
        refush();
    }

    /**
     * The three layouts share this activity's onClick, while the header image gets its own
     * listener that only closes the screen.
     */
    private void initview() {
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        image_baby= (TextView) findViewById(R.id.image_baby);
        tv_nummber1= (TextView) findViewById(R.id.tv_nummber1);
        tv_nummber2= (TextView) findViewById(R.id.tv_nummber2);
        tv_major= (TextView) findViewById(R.id.tv_major);
        tv_teacher= (TextView) findViewById(R.id.tv_teacher);
        layout_studentManager= (LinearLayout) findViewById(R.id.layout_studentManager);
        layout_check= (LinearLayout) findViewById(R.id.layout_check);
        layout_score= (LinearLayout) findViewById(R.id.layout_score);
        layout_studentManager.setOnClickListener(this);
        layout_check.setOnClickListener(this);
        layout_score.setOnClickListener(this);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.layout_check://点名统计
                intent=new Intent(this, PlanoStudentCheckActivity.class);
                intent.putExtra("class_name",info.getCi_name());
                // The check screen is opened with an empty teamen_id and only the class id and
                // name filled in.
                intent.putExtra("teamen_id","");
                intent.putExtra("class_id",info.getCi_id());
                startActivity(intent);
                break;
            case R.id.layout_studentManager://学生管理
                intent=new Intent(this, PlanoClassStudentListActivity.class);
                intent.putExtra("class_name",info.getCi_name());
                intent.putExtra("class_id",info.getCi_id());
                // isNow is forwarded because the student list hides its add button unless this
                // value is "y".
                intent.putExtra("isNow",isNow);
                startActivity(intent);
                break;
            case R.id.layout_score://成绩
                intent=new Intent(this, PlanoClassScoreActivity.class);
                intent.putExtra("class_name",info.getCi_name());
                intent.putExtra("class_id",info.getCi_id());
                startActivity(intent);
                break;
        }
    }

    /**
     * Fills the views from the passed bean so the screen is not blank before the detail reply
     * arrives. Counts get the "人" suffix, so 30 shows as "30人". tv_major receives the teacher name
     * and tv_teacher the semester name, the same mapping the reply uses.
     */
    private void refush(){
        image_baby.setText(info.getCi_name());
        tv_nummber1.setText(info.getRated_number()+"人");
        tv_nummber2.setText(info.getStuNumber()+"人");
        tv_major.setText(info.getTeacher_name());
        tv_teacher.setText(info.getSemester_name());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail request runs on every resume, so coming back from any of the three
        // sub-screens reloads the figures.
        manage.inerrestClazzDetails(info.getCi_id());
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if(type.equals("student_type_inerrestclazzdetails")){
            if(obj!=null){
                try {
                    // optString returns an empty string for a missing key instead of throwing, so
                    // a reply without some field still updates the remaining views.
                    JSONObject object=new JSONObject(obj.toString());
                    image_baby.setText(object.optString("ci_name"));
                    tv_nummber1.setText(object.optString("rated_number")+"人");
                    tv_nummber2.setText(object.optString("stuNumber")+"人");
                    tv_major.setText(object.optString("teacher_name"));
                    tv_teacher.setText(object.optString("semester_name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Failures are ignored, and the screen keeps whatever values it last showed.
     */
    @Override
    public void onFailed(String type, String errMsg) {

    }
}
