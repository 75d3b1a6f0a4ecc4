/*
 * Shows one registered student's record, fetched by the id passed in the intent. From it the user
 * can dial the student or parent, edit a percentage and leader opinion, or check the student in to
 * a class. onCreate closes the screen when no id is given; otherwise it binds views and calls
 * getStudentInfo, and the reply is parsed into info and shown by init. An edit made in
 * AddReplyDailog comes back through addreply to editIntentionStudent, and success of that call
 * re-fetches the record. A check-in comes through onRegister to addStudentInfo, with a progress
 * dialog that closes on success (which also shows a toast and finishes) or on failure.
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
import com.example.administrator.kcjsedu.View.AddReplyDailog;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.View.RegisterDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.MyRegisterBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

public class StudentRegisterDetail2Activity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener,
        RegisterDailog.RegisterListener,AddReplyDailog.AddReplyListener {
    private ImageView img_alter_head;
    private StudentManager manager;
    private TextView tv_edit;
    private TextView tv_apply;
    private TextView tv_refer;

    private TextView tv_semester;//学期
    private TextView tv_school;//校区
    private TextView tv_class;//班级大
    private TextView tv_choclass;//班级
    private TextView tv_major;//专业
    private TextView tv_jd;//阶段

    private TextView tv_name;//姓名
    private TextView tv_idcard;//身份证号
    private TextView tv_sex;//性别
    private TextView tv_phone;//电话
    private TextView tv_parentname;//学生家长或其他联系人姓名
    private TextView tv_parentphone;//学生家长或联系人联系人电话
    private TextView tv_people;//招生人
    private TextView tv_classname;//班主任姓名
    private TextView tv_date;//报名时间
    private TextView tv_jaj;//拟报价格
    private TextView tv_leaderoption;//领导意见

    private TextView tv_nocase;//未到原因

    private LinearLayout layout_nocase;
    /**
     * Null until the first getStudentInfo reply parses. Replaced on each re-fetch.
     */
    private MyRegisterBean info;



    private String student_id;
    private String student_name;

    private NetWorkProgressDailog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerstudentdetail);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        // Shown only around the check-in request, but onFailed dismisses it for any failed request
        // type.
        dialog=new NetWorkProgressDailog(this);
        student_id=getIntent().getStringExtra("student_id");
        student_name=getIntent().getStringExtra("student_name");
        // With no id the screen closes before any view is bound or request is sent. Registration
        // still ends in onDestroy.
        if (StrUtil.isEmpty(student_id)){
            finish();
            return;
        }
        initview();
        manager.getStudentInfo(student_id);
    }

    private void initview(){
        tv_semester=(TextView)findViewById(R.id.tv_semester);
        tv_school=(TextView)findViewById(R.id.tv_school);
        tv_class=(TextView)findViewById(R.id.tv_class);
        tv_choclass=(TextView)findViewById(R.id.tv_choclass);
        tv_major=(TextView)findViewById(R.id.tv_major);
        tv_jd=(TextView)findViewById(R.id.tv_jd);

        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_idcard=(TextView)findViewById(R.id.tv_idcard);
        tv_sex=(TextView)findViewById(R.id.tv_sex);
        tv_phone=(TextView)findViewById(R.id.tv_phone);
        tv_date=(TextView)findViewById(R.id.tv_date);
        tv_edit=(TextView)findViewById(R.id.tv_edit);
        tv_classname=(TextView)findViewById(R.id.tv_classname);

        tv_parentname=(TextView)findViewById(R.id.tv_parentname);
        tv_parentphone=(TextView)findViewById(R.id.tv_parentphone);
        tv_people=(TextView)findViewById(R.id.tv_people);
        tv_apply=(TextView)findViewById(R.id.tv_apply);
        tv_refer =(TextView)findViewById(R.id.tv_refer);
        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
        layout_nocase=(LinearLayout)findViewById(R.id.layout_nocase);

        tv_nocase=(TextView)findViewById(R.id.tv_nocase);
        tv_jaj=(TextView)findViewById(R.id.tv_jaj);
        tv_leaderoption=(TextView)findViewById(R.id.tv_leaderoption);

        img_alter_head.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
    }

    /**
     * Runs after each successful fetch, so a re-fetch after an edit overwrites every field. The
     * percentage is shown with a "%" suffix. The not-arrived reason row is visible only when
     * register_state is "2" and hidden for any other value.
     */
    private void init(){
        tv_semester.setText(info.getSemester_name());
        tv_school.setText(info.getSchoolName());
        tv_class.setText(info.getClazz_name());

        tv_name.setText(info.getStudent_name());
        tv_idcard.setText(info.getId_card_no());
        tv_sex.setText(info.getStudent_sex());
        tv_date.setText(info.getApply_date());
        tv_phone.setText(info.getStudent_telephone());
        tv_parentphone.setText(info.getPatriarch_telephone());
        tv_people.setText(info.getPeople_name());
        tv_apply.setText(info.getFollow_name());
        tv_refer.setText(info.getReferrer_name());
        tv_parentname.setText(info.getContact_parents());

        tv_choclass.setText(info.getCla_name());
        tv_major.setText(info.getMajor_name());
        tv_classname.setText(info.getClaTwo_name());
        tv_jd.setText(info.getJd_name());

        tv_jaj.setText(info.getJaj_state()+"%");
        tv_leaderoption.setText(info.getLead_idea());
        if ("2".equals(info.getRegister_state())) {
            layout_nocase.setVisibility(View.VISIBLE);
            tv_nocase.setText(info.getNot_cause());
        }else {
            layout_nocase.setVisibility(View.GONE);
        }

        // These listeners are attached here rather than in initview, so the phone cases in onClick
        // can run only after info is loaded.
        tv_phone.setOnClickListener(this);
        tv_parentphone.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.text_comit:
                RegisterDailog dailog1 = new RegisterDailog(this,info.getStudent_id(),info.getCla_id(),info.getCla_name(),this);
                dailog1.show();
                break;
            case R.id.tv_edit:
                if (null!=info) {
                    // The dialog is prefilled with the current percentage and leader opinion;
                    // nothing opens before the record loads.
                    new AddReplyDailog(this,this, info.getJaj_state(), info.getLead_idea()).show();
                }
                break;
            case R.id.tv_parentphone:
                if(!StrUtil.isEmpty(info.getPatriarch_telephone())) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getPatriarch_telephone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.tv_phone:
                if(!StrUtil.isEmpty(info.getStudent_telephone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getStudent_telephone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDelete(String s) {

    }

    @Override
    public void onSuccessUpdate(String type, Object object) {
        if(type.equals("student_type_addstudentinfo")){
            dialog.dismiss();
            ToastUtils.showShort(this,"报到成功");
            finish();

        }else if (type.equals("student_type_getstudentinfo")){
            if (null!=object) {
                // init runs only when parsing yields an object. Otherwise the views keep their
                // previous text.
                info=JSONTools.jsonToObject(object.toString(), MyRegisterBean.class);
                if (null!=info){
                    init();
                }
            }
        }else if(type.equals("student_type_editintentionstudent")){
            // After a successful edit, the record is fetched again so the screen shows the stored
            // values.
            manager.getStudentInfo(student_id);
        }
    }


    @Override
    public void onFailed(String type, String msg) {
        dialog.dismiss();
        ToastUtils.showShort(this,msg);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onRegister(String cla_id, String cal_name) {
        dialog.show();
        manager.addStudentInfo(cla_id,""+cal_name);
    }

    @Override
    public void addreply(String text, int option) {
        manager.editIntentionStudent(student_id,""+option,text);
    }
}
