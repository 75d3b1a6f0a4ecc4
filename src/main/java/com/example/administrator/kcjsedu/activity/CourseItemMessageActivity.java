/*
 * Shows the details of one course item, named by the "course_iten_id" extra, and lets the user
 * assign a substitute teacher or open chapter editing. Two managers are used. WorkManager queries
 * the item and saves the teacher change, and TaskManager loads the teacher choices. Both report to
 * onSuccessUpdate, which dispatches on the type string. Substitution runs from a tap on
 * layout_replace to ChooseActivity, then back with result code 100, then through
 * CourseReplaceDailog and onReplace to editCourseItemTeacher, and on success the activity closes.
 * The field info is filled by the query in onResume; the dialog and the chapter editor both depend
 * on it.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.CourseReplaceDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.TaskManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.modle.CourseItemBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CourseItemMessageActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener,CourseReplaceDailog.CourseReplaceListener {
    private TextView tv_number;
    private TextView tv_class;
    private TextView tv_subject;
    private TextView tv_courseware;
    private TextView tv_chapter;
    private TextView tv_student;
    private WorkManager manage;
    private String course_iten_id;
    /**
     * Latest course item from the query. It is null until the first result arrives, which
     * onActivityResult checks before opening the dialog.
     */
    private CourseItemBean info;
    private LinearLayout layout_replace;
    private TextView image_baby;
    private ImageView img_alter_head;
    private TaskManager manager;
    /**
     * Teacher choices from the department lookup, passed to ChooseActivity; null until that result
     * arrives.
     */
    private ArrayList<ChooseBean> list;
    private LinearLayout layout_setchapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseitem_message);
        course_iten_id = getIntent().getStringExtra("course_iten_id");
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager = (TaskManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_TASK);
        // Both listeners are registered before the id check, so the two unregister calls in
        // onDestroy always match a registration.
        manage.registeListener(this);
        manager.registeListener(this);
        if(StrUtil.isEmpty(course_iten_id)){
            finish();
            return;
        }
        initview();
        // Looks up the department by the logged-in user's name; the result fills list.
        manager.getDepartmentName(MyApplication.userBean.getUser_name());
    }

    private void initview() {
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        image_baby= (TextView) findViewById(R.id.image_baby);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_subject = (TextView) findViewById(R.id.tv_subject);
        tv_courseware = (TextView) findViewById(R.id.tv_courseware);
        tv_chapter = (TextView) findViewById(R.id.tv_chapter);
        tv_student = (TextView) findViewById(R.id.tv_student);
        layout_replace = (LinearLayout) findViewById(R.id.layout_replace);
        layout_setchapter = (LinearLayout) findViewById(R.id.layout_setchapter);
        layout_replace.setOnClickListener(this);
        layout_setchapter.setOnClickListener(this);
       // The header image acts as the back button.
       img_alter_head.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_replace:        //选择代课老师
                Intent intent = new Intent(this, ChooseActivity.class);
                intent.putExtra("title","选择代课老师");
                intent.putExtra("list",list);
                // Request code 100; onActivityResult acts only when the request code and the
                // result code are both 100.
                startActivityForResult(intent,100);
                break;
            case R.id.layout_setchapter:   //设置课程的章节
                Intent intent1 = new Intent(this,EditCourseChapterActivity.class);
                // Passes the current info, which is still null if the query has not returned yet.
                intent1.putExtra("info",info);
                startActivity(intent1);
                break;
        }

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        manage.unRegisteListener(this);
        manager.unRegisteListener(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Queries on every resume, so the details refresh after returning from chapter editing.
        manage.queryCourseItem(course_iten_id);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if(type.equals("work_type_querycourseitem")){
            if(data!=null){
                info = JSONTools.jsonToObject(data.toString(),CourseItemBean.class);
                // Date followed by the period, e.g. the course date plus "  第3节".
                tv_number.setText(info.getCourse_date()+"  第"+info.getCourse_number()+"节");
                tv_class.setText(info.getClazz_name());
                // Class headcount followed by "人".
                tv_student.setText(info.getClazz_person()+"人");
                tv_subject.setText(info.getSubject_name());
                tv_courseware.setText(info.getCourseware_name());
                tv_chapter.setText(info.getChapters_name());
            }
        }else if(type.equals("task_type_getdepartment")){
            if(data!=null){
                list = JSONTools.jsonToList(data.toString(),new TypeToken<List<ChooseBean>>(){
                }.getType());
            }
        }else if(type.equals("work_type_editcourseitemteacher")){
            // Once the teacher change is saved, a toast confirms it and the screen closes.
            ToastUtils.showShort(this,"提交成功");
            finish();
        }
    }

    @Override
    public void onFailed(String type, String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100&&resultCode==100){
            // The dialog needs the subject name and type from info, so it opens only when both the
            // returned data and info exist.
            if(data!=null&&info!=null){
                ChooseBean choosebean = (ChooseBean) data.getSerializableExtra("bean");
                // The dialog receives the chosen name and value together with the subject details,
                // and reports the user's confirmation through onReplace on this activity.
                CourseReplaceDailog dialog = new CourseReplaceDailog(this,choosebean.getName(),choosebean.getValue(),info.getSubject_name(),info.getSubject_type(),this);
                dialog.show();
            }
        }
    }

    @Override
    public void onReplace(String id,String user_id,String subject_id,String subject_type) {
        // Uses the item id from info rather than the extra. Note the argument order: user_id comes
        // before id, unlike the callback's parameters.
        manage.editCourseItemTeacher(info.getCourse_iten_id(),user_id,id,subject_id,subject_type);
    }
}
