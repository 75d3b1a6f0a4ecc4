/*
 * Collects the full intake form for a prospective student and submits it in two network steps
 * through the StudentManager. onCreate registers this activity as the manager's listener and asks
 * for the school list. The school row opens ChooseActivity with that list and keeps the pick in
 * bean. Pressing submit first asks the server whether a student with the same name exists at that
 * school, and initdata sends every field only when that reply holds no record with a creator.
 * Replies come back through onSuccessUpdate and onFailed, told apart by request-type strings, and
 * onDestroy unregisters the listener.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class AddIntStudent2Activity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {

    private ImageView img_alter_head;
    private TextView text_comit;
    private StudentManager manager;
    private NetWorkProgressDailog dialog;
    private RadioGroup rGroup;
    /**
     * Sex code sent with the student. It is "0" until the radio group reports R.id.refuse, which
     * sets "1"; checking R.id.pass sets it back to "0".
     */
    private String sex = "0";

    private RelativeLayout rela_school;
    private EditText et_name, et_phone, et_idcardnumber, et_native, et_classname, et_hobby, et_visit,
            et_major, et_father, et_fatherphone, et_mother,
            et_motherphone, et_fatheroption, et_motheroption, et_require, et_visitoption, et_teacheroption, et_leaderoption;
    private TextView tv_school;
    /**
     * Schools from the listRecruitSchool reply. It stays null until that reply arrives, and the
     * school row refuses to open the chooser while it is null or empty.
     */
    private ArrayList<ChooseBean> schoollist;
    /**
     * School picked in ChooseActivity: getValue() is the school id and getName() the name shown
     * and submitted. It is null until a pick comes back, and while null both onClick and initdata
     * refuse to submit.
     */
    private ChooseBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addintstudent2);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        // Registering routes the manager's replies to onSuccessUpdate and onFailed; onDestroy
        // removes this listener again.
        manager.registeListener(this);
        initview();
        init();
        // The progress dialog exists before any reply can arrive, and in this class it is shown
        // only when initdata sends the add request.
        dialog = new NetWorkProgressDailog(AddIntStudent2Activity.this);
        // The reply, tagged student_type_listrecruitschool, fills schoollist; until then a tap on
        // the school row only shows a toast.
        manager.listRecruitSchool();
    }

    private void initview() {
        text_comit = (TextView) findViewById(R.id.text_comit);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
        text_comit.setOnClickListener(this);
        rGroup = (RadioGroup) findViewById(R.id.radioGroup1);

        rela_school = (RelativeLayout) findViewById(R.id.rela_school);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_idcardnumber = (EditText) findViewById(R.id.et_idcardnumber);
        et_native = (EditText) findViewById(R.id.et_native);
        et_classname = (EditText) findViewById(R.id.et_classname);
        tv_school = (TextView) findViewById(R.id.tv_school);
        et_hobby = (EditText) findViewById(R.id.et_hobby);
        et_visit = (EditText) findViewById(R.id.et_visit);
        et_major = (EditText) findViewById(R.id.et_major);
        et_father = (EditText) findViewById(R.id.et_father);
        et_fatherphone = (EditText) findViewById(R.id.et_fatherphone);
        et_mother = (EditText) findViewById(R.id.et_mother);
        et_motherphone = (EditText) findViewById(R.id.et_motherphone);
        et_fatheroption = (EditText) findViewById(R.id.et_fatheroption);
        et_motheroption = (EditText) findViewById(R.id.et_motheroption);
        et_require = (EditText) findViewById(R.id.et_require);
        et_visitoption = (EditText) findViewById(R.id.et_visitoption);
        et_teacheroption = (EditText) findViewById(R.id.et_teacheroption);
        et_leaderoption = (EditText) findViewById(R.id.et_leaderoption);

        rela_school.setOnClickListener(this);
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int id) {
                switch (id) {
                    case R.id.pass:
                        sex = "0";
                        break;
                    case R.id.refuse:
                        sex = "1";
                        break;
                }
            }
        });
    }

    private void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                this.finish();
                break;
            // This branch only validates the name and school and starts the duplicate lookup; the
            // real add happens later in initdata, once the lookup reply is handled in
            // onSuccessUpdate.
            case R.id.text_comit:
                String student_name = et_name.getText().toString();
                if (StrUtil.isEmpty(student_name)) {
                    ToastUtils.showShort(AddIntStudent2Activity.this, "学生姓名不能为空不能为空");
                    return;
                }
                if (bean == null) {
                    ToastUtils.showShort(AddIntStudent2Activity.this, "毕业学校不能为空");
                    return;
                }
                String school_id = bean.getValue();
                // Check for an existing student with the same name at this school before adding
                manager.getPurposeStudentByName(student_name, school_id);
                break;
            case R.id.rela_school:
                // A null or empty list means no school can be picked, so the chooser is never
                // opened in that case.
                if (schoollist != null && schoollist.size() > 0) {
                    Intent intent = new Intent(AddIntStudent2Activity.this, ChooseActivity.class);
                    intent.putExtra("title", "选择毕业学校");
                    intent.putExtra("list", schoollist);
                    intent.putExtra("bean", bean);
                    // Request code 100 is the one onActivityResult checks. The current bean is
                    // sent along as well and is null before the first pick.
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtils.showShort(this, "您当前没有合作学校，不能添加意向学生！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result where both the request code and the result code are 100 is taken, so
        // closing the chooser any other way leaves bean and the school label as they were.
        if (requestCode == 100 && resultCode == 100) {
            if (data != null) {
                bean = (ChooseBean) data.getSerializableExtra("bean");
                tv_school.setText(bean.getName());
                manager.getIntStudentfollow(bean.getValue());
            }
        }
    }

    /**
     * Reads every field as typed, with no format checks, and sends the fields with the sex code
     * and the chosen school's name and id. bean is checked again because this runs later, from the
     * lookup reply, not from the click.
     */
    private void initdata() {
        String student_name = et_name.getText().toString();
        String student_tel = et_phone.getText().toString();
        String student_cardno = et_idcardnumber.getText().toString();
        String student_native = et_native.getText().toString();
        String study_class = et_classname.getText().toString();
        String hobby = et_hobby.getText().toString();
        String visit_topic = et_visit.getText().toString();
        String grow_major = et_major.getText().toString();
        String father_name = et_father.getText().toString();
        String father_tel = et_fatherphone.getText().toString();
        String mother_name = et_mother.getText().toString();
        String mother_tel = et_motherphone.getText().toString();
        String father_option = et_fatheroption.getText().toString();
        String mother_option = et_motheroption.getText().toString();
        String request_major = et_require.getText().toString();
        String alumni = et_visitoption.getText().toString();
        String teacher_option = et_teacheroption.getText().toString();
        String school_option = et_leaderoption.getText().toString();
        if (bean != null) {
            String school_name = bean.getName();
            String school_id = bean.getValue();
            // The dialog stays up until the add request answers: onSuccessUpdate or onFailed for
            // student_type_addpurposestudent dismisses it.
            dialog.show();
            manager.addPurposeStudent(student_name, sex, student_tel, student_cardno, student_native,
                    school_name, school_id, study_class, hobby, visit_topic, grow_major, father_name, father_tel, mother_name, mother_tel,
                    father_option, mother_option, request_major, alumni, teacher_option, school_option);
        } else {
            ToastUtils.showShort(AddIntStudent2Activity.this, "毕业学校不能为空");
        }
    }

    @Override
    public void onSuccessUpdate(String requestType, Object datas) {
        // Each manager call reports its own request-type string, and this chain picks the handling
        // by that string. An unknown type does nothing.
        if (requestType.equals("student_type_addpurposestudent")) {
            dialog.dismiss();
            ToastUtils.showShort(AddIntStudent2Activity.this, "添加成功");
            this.finish();
        } else if (requestType.equals("student_type_getpurposestudentbyname")) {
            // A parsed record with a non-null getCreate_by means the name is already taken at that
            // school, so a dialog names the teacher and nothing is sent. A null reply, a null
            // parse result or a record without a creator all go on to initdata.
            if (datas != null) {
                IntentStudentListBean intentStudentListBean = JSONTools.jsonToObject(datas.toString(), IntentStudentListBean.class);
                if (intentStudentListBean != null && intentStudentListBean.getCreate_by() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddIntStudent2Activity.this);
                    builder.setTitle(intentStudentListBean.getTeacher_name() + "已添加过同学校同姓名的学生");
                    builder.setMessage("请联系" + intentStudentListBean.getTeacher_name());
                    // Both buttons have empty handlers, so either one only closes the dialog and
                    // leaves the form as entered.
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.show();
                } else {
                    initdata();
                }
            } else {
                initdata();
            }

        } else if (requestType.equals("student_type_listrecruitschool")) {
            if (datas != null) {
                // A null reply leaves schoollist as it was, so the school row keeps using the
                // earlier list or its empty-list toast.
                schoollist = JSONTools.jsonToList(datas.toString(), new TypeToken<List<ChooseBean>>() {
                }.getType());
            }
        }
    }

    @Override
    public void onFailed(String requestType, String messg) {
        // Only the add request dismisses the progress dialog here. Every failure, whatever its
        // type, ends by showing the server message as a toast.
        if (requestType.equals("student_type_addpurposestudent")) {
            dialog.dismiss();
        } else if (requestType.equals("student_type_intstudent")) {
            dialog.dismiss();
            text_comit.setOnClickListener(this);
        }
        ToastUtils.showShort(this, messg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
}
