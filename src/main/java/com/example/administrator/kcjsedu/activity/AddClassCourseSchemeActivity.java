/*
 * Builds the course plan of one class, whose id must arrive as the "classId" extra. onCreate
 * requests the subject list. Choosing a subject loads that subject's teachers. After a teacher and
 * a lesson count are entered, the submit button validates them in initdata and calls
 * addCourseScheme. The class's existing plan entries are fetched on every resume, after each add
 * and after each delete, and are shown through an adapter that calls back onDelete. A WorkManager
 * and a StudentManager both deliver results to the same onSuccessUpdate/onFailed, where the type
 * string selects the handling.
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
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.adapter.ClassCourseSchemeDetailAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.CourseSchemeBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AddClassCourseSchemeActivity extends Activity implements
        View.OnClickListener, AbstractManager.OnDataListener, DelListener {

    private ImageView img_alter_head;
    private RelativeLayout layout_subject, layout_teacher;
    private WrapContentListView mlistView;
    private TextView text_comit, tv_title, tv_subject, tv_teacher;
    private EditText et_week;
    private CityPopWindow subjectPopWindow, teacherPopWindow;
    private ArrayList<ApprovalPersonBean> subjectList, teacherList;
    private WorkManager manager;
    private StudentManager smanager;
    /**
     * classId is required; the activity finishes in onCreate when it is missing or empty.
     */
    private String classId, class_name;
    private ClassCourseSchemeDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addclasscoursescheme);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        smanager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        // Both managers are registered before the classId check, so onDestroy's two unregister
        // calls always have matching registrations.
        smanager.registeListener(this);
        classId = getIntent().getStringExtra("classId");
        class_name = getIntent().getStringExtra("class_name");
        if (StrUtil.isEmpty(classId)) {
            finish();
            return;
        }
        //获得元素
        initview();
        init();
        tv_title.setText(class_name + "课程计划");
        smanager.getRoomClasses();
        // The response fills subjectList; until it arrives, tapping the subject row does nothing.
        manager.getSubjectType();
    }


    private void initview() {
        layout_subject = (RelativeLayout) findViewById(R.id.layout_subject);
        layout_teacher = (RelativeLayout) findViewById(R.id.layout_teacher);
        mlistView = (WrapContentListView) findViewById(R.id.listview);
        text_comit = (TextView) findViewById(R.id.text_comit);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_subject = (TextView) findViewById(R.id.tv_subject);
        tv_teacher = (TextView) findViewById(R.id.tv_teacher);
        et_week = (EditText) findViewById(R.id.et_week);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
        layout_subject.setOnClickListener(this);
        layout_teacher.setOnClickListener(this);
        text_comit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.layout_subject:// 科目
                if (subjectList == null) {
                    break;
                }
                // Built once from the loaded subjects. Picking a subject requests that subject's
                // teachers, and the response replaces teacherList.
                if (subjectPopWindow == null) {
                    subjectPopWindow = new CityPopWindow(getApplicationContext(), subjectList);
                    subjectPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String s) {
                            tv_subject.setText(subjectPopWindow.getTypeName());
                            String id = subjectPopWindow.getTypeId();
                            manager.getSubjectTeacher(id);
                        }
                    });
                }
                subjectPopWindow.showAtLocation(layout_subject, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.layout_teacher:// 上课老师
                // Rebuilt on every tap so it reflects the teacherList loaded for the latest
                // subject; the previous popup and its selection are dropped.
                teacherPopWindow = new CityPopWindow(getApplicationContext(), teacherList);
                teacherPopWindow
                        .setOnCityListener(new CityPopWindow.PopCityWindow() {
                            @Override
                            public void SaveData(String s) {
                                tv_teacher.setText(teacherPopWindow.getTypeName());
                            }
                        });
                teacherPopWindow.showAtLocation(layout_teacher,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.text_comit:
                // Removing the listener prevents duplicate submits. Every validation failure in
                // initdata restores it, as do the add success and failure callbacks.
                text_comit.setOnClickListener(null);
                initdata();
            default:
                break;
        }
    }

    /**
     * Checks subject, teacher and lesson count in that order. A null popup means that picker was
     * never opened, and an empty id means nothing was chosen in it.
     */
    private void initdata() {
        if (subjectPopWindow == null) {
            ToastUtils.showShort(this, "请选择科目");
            text_comit.setOnClickListener(this);
            return;
        }
        final String subjectId = subjectPopWindow.getTypeId();
        String subject_name = subjectPopWindow.getTypeName();

        if (StrUtil.isEmpty(subjectId)) {
            ToastUtils.showShort(this, "请选择科目");
            text_comit.setOnClickListener(this);
            return;
        }
        if (teacherPopWindow == null) {
            ToastUtils.showShort(this, "请选择上课老师");
            text_comit.setOnClickListener(this);
            return;
        }
        String teacherId = teacherPopWindow.getTypeId();
        String teacher = teacherPopWindow.getTypeName();
        if (StrUtil.isEmpty(teacherId)) {
            ToastUtils.showShort(this, "请选择上课老师");
            text_comit.setOnClickListener(this);
            return;
        }
        String week = et_week.getText().toString();
        if (StrUtil.isEmpty(week)) {
            ToastUtils.showShort(this, "请输入课程数");
            text_comit.setOnClickListener(this);
            return;
        }
        // The lesson count is sent as the raw text from the field.
        manager.addCourseScheme(classId, class_name, subjectId,
                subject_name, teacherId, teacher, week);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_getsubjecttype")) {
            subjectList = JSONTools.jsonToList(data.toString(),
                    new TypeToken<List<ApprovalPersonBean>>() {
                    }.getType());
        } else if (type.equals("work_type_getsubjectteacher")) {
            teacherList = JSONTools.jsonToList(data.toString(),
                    new TypeToken<List<ApprovalPersonBean>>() {
                    }.getType());
        } else if (type.equals("work_type_addcoursescheme")) {
            text_comit.setOnClickListener(this);
            ToastUtils.showShort(this, "添加成功");
            tv_subject.setText("");
            tv_teacher.setText("");
            et_week.setText("");
            // Clearing both popups forces fresh picks for the next entry; the subject popup is
            // rebuilt from the current subjectList.
            subjectPopWindow = null;
            teacherPopWindow = null;
            manager.getAllCourseScheme(classId, "");
        } else if (type.equals("work_type_getallcoursescheme")) {
            ArrayList<CourseSchemeBean> list = JSONTools.jsonToList(data.toString(),
                    new TypeToken<List<CourseSchemeBean>>() {
                    }.getType());
            // A new adapter is made for each load, with this activity as its delete listener so a
            // row's delete reaches onDelete.
            adapter = new ClassCourseSchemeDetailAdapter(this, list, this);
            mlistView.setAdapter(adapter);
        } else if (type.equals("work_type_deletecoursescheme")) {
            // A delete reloads the whole plan, so the list always mirrors the server.
            manager.getAllCourseScheme(classId, "");
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ToastUtils.showShort(this, message);
        // Only a failed add re-enables the submit button; other failures just show the message.
        if (type.equals("work_type_addcoursescheme")) {
            text_comit.setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
        smanager.unRegisteListener(this);
    }

    private static final int REQUEST_CODE_CAMERA = 102;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first display after onCreate, so the
        // plan list needs no other initial load.
        manager.getAllCourseScheme(classId, "");
    }

    private void init() {
    }

    @Override
    public void onDelete(String syllabusId) {
        manager.deleteCourseScheme(syllabusId);
    }
}
