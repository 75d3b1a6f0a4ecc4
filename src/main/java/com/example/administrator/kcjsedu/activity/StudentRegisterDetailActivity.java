/*
 * Shows one student's registration record, passed in by the launching Intent as the serializable
 * extra "info", in read-only text fields. onCreate registers the activity with the student
 * manager, binds the views in initview and then fills them in init, so info must be set before
 * init runs. Tapping the phone number opens the dialer, and the back image closes the screen. When
 * a RegisterDailog reports back through onRegister, the progress dialog is shown and
 * addStudentInfo is sent. The manager's success callback for "student_type_addstudentinfo", or any
 * failure callback, hides that dialog again.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.View.RegisterDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.MyRegisterBean;
import com.example.administrator.kcjsedu.util.ToastUtils;

/**
 * 报到详情
 */
public class StudentRegisterDetailActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, RegisterDailog.RegisterListener {
    /**
     * initview looks up each of these by the layout id of the same name, and init sets it from
     * info; tv_edit is never filled and is only hidden.
     */
    private TextView tv_semester, //届
            tv_school, //学校名称
            tv_class,   //班级   报到信息
            tv_choclass,  //报到班级
            tv_major,     //所学专业
            tv_name,      //学生姓名
            tv_edit,    //修改按钮
            tv_idcard,    //身份证号
            tv_sex,   // 学生性别
            tv_phone,   //学生手机号
            tv_date,    //  报到日期
            tv_classname , //班级名称
            tv_parentname , //家长姓名
            tv_parentphone ;  //家长联系电话
    private TextView tv_people, // 招生老师
            tv_apply;    // 跟进老师
    private TextView tv_jd, // 届别
            tv_refer;    // 介绍人
    private ImageView img_alter_head;//返回
    /**
     * Set once in onCreate from the Intent and read by init and onClick afterwards.
     */
    private MyRegisterBean info; // 信息
    /**
     * Taken from ManagerFactory by TYPE_STUDENT and cast to StudentManager. It is registered in
     * onCreate and unregistered in onDestroy.
     */
    private StudentManager manager; // 管理类
    private TextView tv_nocase; //不可报到原因
    private LinearLayout layout_nocase; //不可报到布局
    /**
     * Shown while addStudentInfo is pending and dismissed by either manager callback.
     */
    private NetWorkProgressDailog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerstudentdetail);
        // 管理类
        manager = (StudentManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_STUDENT);
        // The listener is registered before any request, so the reply to a later addStudentInfo
        // reaches onSuccessUpdate or onFailed.
        manager.registeListener(this);
        dialog=new NetWorkProgressDailog(this); //加载网络数据dailog
        // 获得学生信息
        info = (MyRegisterBean) getIntent().getSerializableExtra("info");
        initview();
        // This screen only displays the record, so the edit button is hidden as soon as the views
        // are bound.
        tv_edit.setVisibility(View.GONE);
        // init reads info with no null check, so the Intent must carry "info".
        init();
    }

    //布局
    private void initview() {
        // 报到信息
        tv_semester=(TextView)findViewById(R.id.tv_semester);
        tv_school=(TextView)findViewById(R.id.tv_school);
        tv_class=(TextView)findViewById(R.id.tv_class);
        tv_choclass=(TextView)findViewById(R.id.tv_choclass);
        tv_major=(TextView)findViewById(R.id.tv_major);
        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_edit=(TextView)findViewById(R.id.tv_edit);
        tv_idcard=(TextView)findViewById(R.id.tv_idcard);
        tv_sex=(TextView)findViewById(R.id.tv_sex);
        tv_phone=(TextView)findViewById(R.id.tv_phone);
        tv_date=(TextView)findViewById(R.id.tv_date);
        tv_classname=(TextView)findViewById(R.id.tv_classname);
        tv_parentname=(TextView)findViewById(R.id.tv_parentname);
        tv_parentphone=(TextView)findViewById(R.id.tv_parentphone);
        // 人员信息
        tv_people=(TextView)findViewById(R.id.tv_people);
        tv_apply=(TextView)findViewById(R.id.tv_apply);
        tv_jd=(TextView)findViewById(R.id.tv_jd);
        tv_refer=(TextView)findViewById(R.id.tv_refer);
        // 返回按钮
        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
        layout_nocase=(LinearLayout)findViewById(R.id.layout_nocase);
        tv_nocase=(TextView)findViewById(R.id.tv_nocase);
        // Only the back image gets a listener here; the phone field gets its listener at the end
        // of init.
        img_alter_head.setOnClickListener(this);
    }

    //数据填充
    private void init() {
        tv_semester.setText(info.getSemester_name());
        tv_school.setText(info.getSchoolName());
        tv_class.setText(info.getClazz_name());
        tv_name.setText(info.getStudent_name());
        tv_idcard.setText(info.getId_card_no());
        tv_sex.setText(info.getStudent_sex());
        tv_date.setText(info.getApply_date());
        tv_phone.setText(info.getStudent_telephone());
        tv_jd.setText(info.getJd_name());
        tv_parentphone.setText(info.getPatriarch_telephone());
        tv_people.setText(info.getPeople_name());
        tv_apply.setText(info.getFollow_name());
        tv_refer.setText(info.getReferrer_name());
        tv_parentname.setText(info.getContact_parents());
        tv_choclass.setText(info.getCla_name());
        tv_classname.setText(info.getClaTwo_name());
        tv_major.setText(info.getMajor_name());
        // A register_state of "2" shows the section holding the reason from getNot_cause. Any
        // other value, for example "1", sets the layout to GONE.
        if(info.getRegister_state().equals("2")){
            layout_nocase.setVisibility(View.VISIBLE);
            tv_nocase.setText(info.getNot_cause());
        }else{
            layout_nocase.setVisibility(View.GONE);
        }
        // Registered after the phone text is set, so a tap always dials the number shown.
        tv_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_alter_head:  // 返回
                finish();
                break;
            case R.id.text_comit: // 报到
                RegisterDailog dail = new RegisterDailog(
                        StudentRegisterDetailActivity.this,
                        info.getStudent_id(), info.getCla_id(),info.getClazz_name(),this);
                dail.show();
                break;

            case R.id.tv_phone: //电话
                // The tel: URI carries the student's own phone. ACTION_DIAL only pre-fills the
                // dialer and does not place the call.
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+info.getStudent_telephone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;


        }

    }

    //信息成功回调
    @Override
    public void onSuccessUpdate(String typeString, Object obj) {
        // Only the add-student reply is handled here; other success types leave the dialog and
        // screen as they are.
        if (typeString.equals("student_type_addstudentinfo")){
            dialog.dismiss();
            ToastUtils.showShort(StudentRegisterDetailActivity.this,"报到成功");
            // Closes the detail once registration succeeds.
            finish();
        }
    }

    //信息失败回调
    @Override
    public void onFailed(String typeString, String errorString) {
        // Any failure type dismisses the dialog and shows the manager's error text.
        dialog.dismiss();
        ToastUtils.showShort(StudentRegisterDetailActivity.this,errorString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registeListener in onCreate so a destroyed activity is no longer registered.
        manager.unRegisteListener(this);
    }

    @Override
    public void onDelete(String lastName) {

    }

    //报到回调
    @Override
    public void onRegister(String lastName, String content) {
       // The dialog is shown before the request so it covers the wait. content+"" always passes a
       // String, and a null content becomes the text "null".
       dialog.show();
       manager.addStudentInfo(lastName,content+"");
    }
}
