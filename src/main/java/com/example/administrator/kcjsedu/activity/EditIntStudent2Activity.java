/*
 * Edits an existing prospective student's record, identified by the "studentId" extra. onCreate
 * requests the student's details and the list of recruiting schools. The details response fills
 * every form field, sets the sex radio and seeds the selected-school bean; the school list enables
 * the school picker. The graduation school is picked in ChooseActivity and comes back through
 * onActivityResult. On submit, only the name is required: a progress dialog is shown and all
 * fields go to updatePurposeStudent. A success closes the screen, and a failure dismisses the
 * dialog and re-enables submit.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.modle.IntentStudentListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class EditIntStudent2Activity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener{

    private StudentManager manager;
    private TextView text_comit;
    /**
     * Required: onCreate finishes the activity when it is empty, before any view or request is set
     * up.
     */
    private String studentId;
    private ImageView img_alter_head;
    private RadioGroup rGroup;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_idcardnumber;
    private EditText et_native;
    private TextView tv_school;
    private EditText et_classname;
    private EditText et_hobby;
    private RelativeLayout rela_school;
    private EditText et_visit;
    private EditText et_major;
    private EditText et_father;
    private EditText et_fatherphone;
    private EditText et_mother;
    private EditText et_motherphone;
    /**
     * Null until the student_type_listrecruitschool response arrives. While it is null or empty,
     * the school row shows a toast instead of opening the chooser.
     */
    private ArrayList<ChooseBean> schoollist;
    /**
     * This value is sent as the sex field: "0" goes with the pass button and "1" with refuse. The
     * radio group listener updates it, including when the details response calls setChecked.
     */
    private String sex="0";
    private EditText et_fatheroption;
    private EditText et_motheroption;
    private EditText et_require;
    /**
     * This field and et_leaderoption are filled from the details but are not read by initdata, so
     * edits to them are not sent.
     */
    private EditText et_teacheroption;
    private EditText et_visitoption;
    private EditText et_leaderoption;
    RadioButton pass,refuse;
    /**
     * The chosen graduation school. It is seeded from the details response or replaced by
     * ChooseActivity's result, and initdata reads its name and value.
     */
    private ChooseBean bean;
    private NetWorkProgressDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editintstudent2);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        studentId=getIntent().getStringExtra("studentId");
        if(StrUtil.isEmpty(studentId)){
            finish();
            // Returning here keeps initview and the requests from running on an activity that is
            // already finishing.
            return;
        }
        initview();
        init();
        // Shown only around the update request; the two requests below run without it.
        dialog=new NetWorkProgressDailog(this);
        manager.getPurposeStudentDetails(studentId);//学生详细信息接口
        // The details and school-list replies may arrive in either order; each is handled in its
        // own branch of onSuccessUpdate.
        manager.listRecruitSchool();
    }

    private void initview() {
        text_comit = (TextView) findViewById(R.id.text_comit);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
        text_comit.setOnClickListener(this);

        rGroup= (RadioGroup) findViewById(R.id.radioGroup1);
        et_name= (EditText) findViewById(R.id.et_name);
        et_phone= (EditText) findViewById(R.id.et_phone);
        et_idcardnumber= (EditText) findViewById(R.id.et_idcardnumber);
        et_native= (EditText) findViewById(R.id.et_native);
        et_classname= (EditText) findViewById(R.id.et_classname);
        et_hobby= (EditText) findViewById(R.id.et_hobby);
        rela_school= (RelativeLayout) findViewById(R.id.rela_school);
        tv_school= (TextView) findViewById(R.id.tv_school);
        et_visit= (EditText) findViewById(R.id.et_visit);
        et_major= (EditText) findViewById(R.id.et_major);
        et_father= (EditText) findViewById(R.id.et_father);
        et_fatherphone= (EditText) findViewById(R.id.et_fatherphone);
        et_mother= (EditText) findViewById(R.id.et_mother);
        et_motherphone= (EditText) findViewById(R.id.et_motherphone);

        et_fatheroption= (EditText) findViewById(R.id.et_fatheroption);
        et_motheroption= (EditText) findViewById(R.id.et_motheroption);
        et_require= (EditText) findViewById(R.id.et_require);
        et_teacheroption= (EditText) findViewById(R.id.et_teacheroption);
        et_visitoption= (EditText) findViewById(R.id.et_visitoption);
        et_leaderoption= (EditText) findViewById(R.id.et_leaderoption);
        refuse= (RadioButton) findViewById(R.id.refuse);
        pass= (RadioButton) findViewById(R.id.pass);

        rela_school.setOnClickListener(this);

        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves sex unchanged.
                switch (checkedId) {
                    case R.id.pass:
                        sex="0";
                        break;
                    case R.id.refuse:
                        sex="1";
                        break;
                }
            }
        });
    }

    private void init() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_comit:
                text_comit.setOnClickListener(null);
                initdata();
                break;
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.rela_school:
                // The chooser needs at least one school, so a missing list and an empty list get
                // the same message.
                if(schoollist==null||schoollist.size()<=0){
                    ToastUtils.showShort(this,"您当前没有合作学校，不能添加意向学生！");
                    return;
                }
                Intent it=new Intent(this,ChooseActivity.class);
                it.putExtra("title","选择毕业学校");
                it.putExtra("list",schoollist);
                it.putExtra("bean",bean);
                // Request code 100; onActivityResult accepts the reply only when the result code
                // is also 100.
                startActivityForResult(it,100);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==100&&requestCode==100){
            // With no data intent, for example after a back press, bean and the label keep their
            // previous values.
            if(data==null) return;
            bean= (ChooseBean) data.getSerializableExtra("bean");
            tv_school.setText(bean.getName());//显示毕业学校
            // The follow-up request is keyed by the chosen school's value.
            manager.getIntStudentfollow(bean.getValue());//获取意向学生的跟踪状态
        }
    }

    private void initdata() {
        String name=et_name.getText().toString();//学生姓名
        // The name is the only field validated; every other field may be empty and is sent as
        // read.
        if(StrUtil.isEmpty(name)){
            ToastUtils.showShort(this,"学生姓名不能为空不能为空");
            text_comit.setOnClickListener(this);
            return;
        }
        String phone=et_phone.getText().toString();//手机
        String idcardnumber=et_idcardnumber.getText().toString();//身份证号
        String nativee=et_native.getText().toString();//籍贯
        String classname=et_classname.getText().toString();//班级
        String hobby=et_hobby.getText().toString();//兴趣爱好
        String visit=et_visit.getText().toString();//意向院校
        String major=et_major.getText().toString();//意向专业

        String father=et_father.getText().toString();//父亲
        String fatherphone=et_fatherphone.getText().toString();//父亲电话
        String mother=et_mother.getText().toString();//母亲
        String motherphone=et_motherphone.getText().toString();//母亲电话

        String fatheroption=et_fatheroption.getText().toString();//父亲意见
        String motheroption=et_motheroption.getText().toString();//母亲意见
        String require=et_require.getText().toString();//学校意见
        String visitoption=et_visitoption.getText().toString();//去院校意见

        // When no school was loaded or picked, both school fields are sent as empty strings.
        String schlname="";
        String schlid="";
        if(bean!=null){
            schlname=bean.getName();
            schlid=bean.getValue();
        }
        // Dismissed either by the student_type_updatepurposestudent success branch or by the
        // matching failure branch.
        dialog.show();
        manager.updatePurposeStudent(studentId, name, sex, phone, idcardnumber, nativee,
                                        schlname,schlid, classname, hobby, visit, major, father, fatherphone,
                                        mother, motherphone, fatheroption, motheroption, require, visitoption);//编辑意向学生资料
    }

    @Override
    public void onSuccessUpdate(String action_type, Object obj) {
        if(action_type.equals("student_type_getpurposestudentdetails")){//学生详细信息接口
            // A null response, or JSON that does not parse into the bean, leaves the form
            // unfilled.
            if(obj==null) return;
            IntentStudentListBean ibean= JSONTools.jsonToObject(obj.toString(), IntentStudentListBean.class);
            if(ibean==null) return;
            et_name.setText(ibean.getStudent_name());
            // Any sex value other than "0" checks refuse. The group listener then sets the sex
            // field to match.
            if(ibean.getStudent_sex().equals("0")) pass.setChecked(true);
            else refuse.setChecked(true);
            et_phone.setText(ibean.getStudent_phone());
            et_idcardnumber.setText(ibean.getId_card_no());
            et_native.setText(ibean.getNative_place());
            tv_school.setText(ibean.getGraduate_school());
            et_classname.setText(ibean.getClazz_name());
            et_hobby.setText(ibean.getInterest_hobby());
            et_visit.setText(ibean.getVisit_school());

            et_major.setText(ibean.getPurpose_major());
            et_father.setText(ibean.getFather_name());
            et_fatherphone.setText(ibean.getFather_phone());
            et_mother.setText(ibean.getMother_name());
            et_motherphone.setText(ibean.getMother_phone());

            et_fatheroption.setText(ibean.getFather_idea());//父亲意见
            et_motheroption.setText(ibean.getMother_idea());//母亲意见
            et_require.setText(ibean.getSchool_idea());     //学校意见
            et_visitoption.setText(ibean.getLook_idea());   //去院校意见
            et_teacheroption.setText(ibean.getTeacher_idea());//老师意见
            et_leaderoption.setText(ibean.getLead_idea());  //领导意见

            // The bean is seeded only when both the school name and id are present. This lets a
            // submit without re-picking resend the loaded school; otherwise bean stays null and
            // empty strings are sent.
            if(!StrUtil.isEmpty(ibean.getGraduate_school())&&!StrUtil.isEmpty(ibean.getSchool_id())){//显示毕业学校
                bean=new ChooseBean();
                bean.setName(ibean.getGraduate_school());
                bean.setValue(ibean.getSchool_id());
            }


        }else if(action_type.equals("student_type_updatepurposestudent")){//编辑意向学生资料
            // The dialog is closed before finish so it does not stay attached to the finishing
            // activity.
            dialog.dismiss();
            ToastUtils.showShort(this,"保存成功");
            finish();
        }else if(action_type.equals("student_type_listrecruitschool")){ //生源学校列表
            // A null response leaves schoollist null, so the school row keeps refusing to open.
            if(obj!=null){
                schoollist= JSONTools.jsonToList(obj.toString(), new TypeToken<List<ChooseBean>>() {}.getType());
            }
        }
    }

    @Override
    public void onFailed(String action_type, String message) {
        // Only the update failure re-enables submit. The toast below is shown for every failure,
        // including ones with no branch here.
        if(action_type.equals("student_type_addrecord")){
            dialog.dismiss();
        }else if(action_type.equals("student_type_intstudent")||action_type.equals("student_type_updatepurposestudent")){
            dialog.dismiss();
            text_comit.setOnClickListener(this);
        }
        ToastUtils.showShort(this,message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared student manager so callbacks stop after the screen is gone.
        manager.unRegisteListener(this);
    }
}
