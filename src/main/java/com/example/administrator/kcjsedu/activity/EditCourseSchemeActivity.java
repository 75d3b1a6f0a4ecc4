/*
 * Edits the week count of one course scheme, which arrives as the "data" extra. The class, subject
 * and teacher are shown read-only from that bean, and the current week count goes into an editable
 * field. Submitting sends the scheme id and the entered text to the work manager, and a success
 * closes the screen. onCreate also registers with the student manager and requests room classes
 * and subject types, but onSuccessUpdate acts only on the week-edit result.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.CourseSchemeBean;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

public class EditCourseSchemeActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener{

    private static final int REQUEST_CODE_CAMERA =  0x66;
    private WorkManager manager;
    private CourseSchemeBean data;
    private StudentManager smanager;
    private ImageView img_alter_head;
    private TextView text_comit;
    private TextView tv_class,tv_subject,tv_teacher;
    private EditText et_week;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcoursescheme);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        smanager= (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        smanager.registeListener(this);
        // The bean must be present, because initview reads it without a null check.
        data= (CourseSchemeBean) getIntent().getSerializableExtra("data");
        initview();
        init();
        smanager.getRoomClasses();
        manager.getSubjectType();
    }

    private void initview() {
        text_comit= (TextView) findViewById(R.id.text_comit);
        tv_class= (TextView) findViewById(R.id.tv_class);
        tv_subject= (TextView) findViewById(R.id.tv_subject);
        tv_teacher= (TextView) findViewById(R.id.tv_teacher);
        et_week= (EditText) findViewById(R.id.et_week);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
        tv_class.setText(data.getClazz_name());
        tv_subject.setText(data.getSubject_name());
        tv_teacher.setText(data.getTeacher_name());
        et_week.setText(data.getWeek_count());
        text_comit.setOnClickListener(this);
    }

    private void init() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.text_comit:
                // Detached so a second tap cannot resend while the request is pending. initdata's
                // empty-input path and a failed edit attach it again.
                text_comit.setOnClickListener(null);
                initdata();
                break;
        }
    }



    private void initdata() {
        String week_count=et_week.getText().toString();
        // Only emptiness is checked. Any other text, such as "abc" or "0", is passed to the
        // manager unchanged.
        if(StrUtil.isEmpty(week_count)){
            ToastUtils.showShort(this,"请输入课程数");
            text_comit.setOnClickListener(this);
            return;
        }
        // The reply arrives as work_type_editcourseschemeweek in onSuccessUpdate or onFailed.
        manager.editCourseSchemeWeek(data.getScheme_id(),week_count);
    }

    @Override
    public void onSuccessUpdate(String action_type, Object obj) {
        if(action_type.equals("work_type_editcourseschemeweek")) {
            ToastUtils.showShort(this,"修改成功");
            finish();
        }
    }

    @Override
    public void onFailed(String action_type, String message) {
        ToastUtils.showShort(this,message);
        // A toast is shown for every failure, but only a failed week edit makes submit tappable
        // again.
        if(action_type.equals("work_type_editcourseschemeweek")){
            text_comit.setOnClickListener(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity registered with both managers in onCreate, so it unregisters from both
        // here.
        manager.unRegisteListener(this);
        smanager.unRegisteListener(this);
    }
}
