/*
 * Provides a form for adding a class schedule entry: the user picks a class, then a subject, then
 * a teacher from popup lists, types a count and submits. In onCreate the class list is requested
 * through StudentManager and the subject list through WorkManager. Both replies arrive
 * asynchronously in onSuccessUpdate, which stores each list according to its result type string.
 * The teacher list is requested only after a subject is picked. A row does nothing until its list
 * has arrived. Submitting disables the button until validation fails or the server reports a
 * failed add, and a successful add closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**===========================================
 * @Title: 添加上课安排
 *============================================
 */
public class AddCourseSchemeActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener {

    private static final int REQUEST_CODE_CAMERA = 102;

    private ImageView img_alter_head;
    private RelativeLayout layout_class;
    private RelativeLayout layout_subject;
    private RelativeLayout layout_teacher;
    private TextView text_comit;
    private TextView tv_class;
    private TextView tv_subject;
    private TextView tv_teacher;
    private EditText et_week;

    /**
     * Both managers come from ManagerFactory and report to this activity through the
     * OnDataListener callbacks once it registers, so results from either one land in
     * onSuccessUpdate or onFailed.
     */
    private WorkManager manager;
    private StudentManager smanager;//班级管理

    private CityPopWindow classPopWindow;
    /**
     * Each list stays null until its reply is parsed in onSuccessUpdate, and onClick uses that
     * null to leave the matching row inert.
     */
    private ArrayList<ApprovalPersonBean> classList;//班级
    private CityPopWindow subjectPopWindow;
    private ArrayList<ApprovalPersonBean> subjectList;//科目
    private CityPopWindow teacherPopWindow;
    private ArrayList<ApprovalPersonBean> teacherList;//老师

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcoursescheme);
        // The activity registers with each manager here and unregisters from both in onDestroy, so
        // the pairs must stay matched.
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        smanager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        smanager.registeListener(this);
        initview();
        init();
        // The two requests run independently, so the class and subject rows can become usable in
        // either order.
        smanager.getRoomClasses();//获取班级
        manager.getSubjectType();//获取科目信息
    }


    private void initview() {
        layout_class = findViewById(R.id.layout_class);
        layout_subject = findViewById(R.id.layout_subject);
        layout_teacher = findViewById(R.id.layout_teacher);
        text_comit = findViewById(R.id.text_comit);
        tv_class = findViewById(R.id.tv_class);
        tv_subject = findViewById(R.id.tv_subject);
        tv_teacher = findViewById(R.id.tv_teacher);
        et_week = findViewById(R.id.et_week);
        img_alter_head = findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
        layout_class.setOnClickListener(this);
        layout_subject.setOnClickListener(this);
        layout_teacher.setOnClickListener(this);
        text_comit.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();break;
            case R.id.text_comit:
                // Removing the listener stops repeated taps from sending the entry twice. Every
                // path in initdata that does not send reattaches it, and onFailed reattaches it
                // after a failed add.
                text_comit.setOnClickListener(null);
                initdata();
                break;
            case R.id.layout_teacher:
                if(teacherList==null){
                    ToastUtils.showShort(this,"请先选择科目");
                    return;
                }
                // Unlike the other two popups, this one is rebuilt on every opening because
                // teacherList is replaced each time a new subject is chosen.
                teacherPopWindow = new CityPopWindow(getApplicationContext(),teacherList);
                teacherPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                    @Override
                    public void SaveData(String ID) {
                        tv_teacher.setText(teacherPopWindow.getTypeName());
                    }
                });
                teacherPopWindow.showAtLocation(layout_teacher, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 100);
                break;
            case R.id.layout_subject:
                if(subjectList==null){
                    return;
                }
                // The subject popup is created once and reused, so the selection it holds persists
                // between openings, and initdata reads that selection.
                if(subjectPopWindow==null) {
                    subjectPopWindow = new CityPopWindow(getApplicationContext(), subjectList);
                    subjectPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String ID) {
                            tv_subject.setText(subjectPopWindow.getTypeName());
                            String id = subjectPopWindow.getTypeId();
                            // Picking a subject triggers the teacher request, and its reply fills
                            // teacherList under the "work_type_getsubjectteacher" type.
                            manager.getSubjectTeacher(id);
                        }
                    });
                }
                subjectPopWindow.showAtLocation(layout_subject, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 100);
                break;
            case R.id.layout_class:
                if(classList==null){
                    return;
                }
                if(classPopWindow==null) {
                    classPopWindow = new CityPopWindow(getApplicationContext(), classList);
                    classPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String ID) {
                            tv_class.setText(classPopWindow.getTypeName());
                        }
                    });
                }
                classPopWindow.showAtLocation(layout_class, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 100);
                break;
            default:break;
        }
    }

    /**
     * Checks the class, subject, teacher and count in that order and stops at the first one
     * missing, showing a toast and re-enabling the button. A popup that was never opened (null)
     * and a popup opened without a choice (empty id) both count as missing.
     */
    private void initdata() {
        if(classPopWindow==null){
            ToastUtils.showShort(this,"请选择班级");
            text_comit.setOnClickListener(this);
            return;
        }
        String classId = classPopWindow.getTypeId();
        String className = classPopWindow.getTypeName();
        if(StrUtil.isEmpty(classId)){
            ToastUtils.showShort(this,"请选择班级");
            text_comit.setOnClickListener(this);
            return;
        }
        if(subjectPopWindow==null){
            ToastUtils.showShort(this,"请选择科目");
            text_comit.setOnClickListener(this);
            return;
        }
        String subjectId = subjectPopWindow.getTypeId();
        String subjectName = subjectPopWindow.getTypeName();
        if(StrUtil.isEmpty(subjectId)){
            ToastUtils.showShort(this,"请选择科目");
            text_comit.setOnClickListener(this);
            return;
        }
        if(teacherPopWindow==null){
            ToastUtils.showShort(this,"请选择上课老师");
            text_comit.setOnClickListener(this);
            return;
        }
        String teacherId = teacherPopWindow.getTypeId();
        String teacherName = teacherPopWindow.getTypeName();
        if(StrUtil.isEmpty(teacherId)){
            ToastUtils.showShort(this,"请选择上课老师");
            text_comit.setOnClickListener(this);
            return;
        }
        // The count is sent as raw text. Only emptiness is checked, not whether it is a number.
        String trim = et_week.getText().toString();
        if(StrUtil.isEmpty(trim)){
            ToastUtils.showShort(this,"请输入课程数");
            text_comit.setOnClickListener(this);
            return;
        }
        // The button stays disabled here. The outcome arrives later as "work_type_addcoursescheme"
        // in onSuccessUpdate, which closes the screen, or in onFailed, which re-enables
        // submission.
        manager.addCourseScheme(classId,className,subjectId,subjectName,teacherId,teacherName,trim);
        return;
    }

    @Override
    public void onSuccessUpdate(String type, Object json) {
        // Dispatches on the result type string. The three list replies are parsed by Gson into
        // lists of ApprovalPersonBean through the TypeToken. The class list arrives under
        // "work_type_getroomclasses" even though StudentManager requested it.
        if(type.equals("work_type_getroomclasses")){//获取班级
            classList = JSONTools.jsonToList(json.toString(), new TypeToken<List<ApprovalPersonBean>>() {}.getType());
        }else if(type.equals("work_type_getsubjecttype")){//获取科目信息
            subjectList = JSONTools.jsonToList(json.toString(), new TypeToken<List<ApprovalPersonBean>>() {}.getType());
        }else if(type.equals("work_type_getsubjectteacher")){//获取老师
            teacherList = JSONTools.jsonToList(json.toString(), new TypeToken<List<ApprovalPersonBean>>() {}.getType());
        }else if(type.equals("work_type_addcoursescheme")){
            ToastUtils.showShort(this,"添加成功");
            finish();
        }
    }

    @Override
    public void onFailed(String type, final String json) {
        // Every failure shows the message text, but only a failed add re-enables submit. A failed
        // list load leaves that list null, so its row keeps doing nothing.
        ToastUtils.showShort(this,json);
        if(type.equals("work_type_addcoursescheme")){
            text_comit.setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared managers from calling back into a destroyed activity.
        manager.unRegisteListener(this);
        smanager.unRegisteListener(this);
    }

    private void init() {

    }
}
