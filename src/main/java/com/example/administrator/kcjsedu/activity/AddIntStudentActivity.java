/*
 * Builds a short intake record for a prospective student from four picker lists, a school choice
 * and a few text fields, then sends it in one request through the StudentManager. onCreate
 * registers this activity as the listener and requests the status, class, semester and school
 * lists; onSuccessUpdate stores each reply in its list field by request type. Each picker row
 * lazily builds a CityPopWindow over its list, and that window's getTypeId later gives the id sent
 * for the choice. Picking a school in ChooseActivity clears the follow-up choice and fetches that
 * school's follow-up people. initdata validates the form, disables submit and sends the record.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AddIntStudentActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {

    private ImageView img_alter_head;
    private TextView text_comit;
    private StudentManager manager;
    private NetWorkProgressDailog dialog;
    private RadioGroup rGroup;
    private String sex = "0";

    private RelativeLayout rela_semester, rela_class, rela_follow, rela_statue, rela_school;
    private TextView tv_semester, tv_school, tv_class, tv_follow, tv_statue;

    /**
     * Each window is built on its first open and then reused, so initdata can read each window's
     * chosen id back through getTypeId.
     */
    private CityPopWindow semesterPopWindow, classPopWindow, followPopWindow, statuePopWindow;
    /**
     * Picker options. Each one is null until its reply arrives, and followList is also set back to
     * null whenever a new school is picked.
     */
    private ArrayList<ApprovalPersonBean> followList, semsterList, statueList, classList;
    private ArrayList<ChooseBean> schoollist;
    private ChooseBean bean;
    private EditText et_name, et_phone, et_parentphone, et_refer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addintstudent);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        initview();
        init();
        dialog = new NetWorkProgressDailog(AddIntStudentActivity.this);
        manager.getIntStudentStatue();
        manager.getIntStudentClass();
        manager.getIntStudentSemster();
        // The school list is requested for the logged-in user's name. Follow-up people are not
        // requested here; they are requested only after a school is picked.
        manager.getIntStudentSchool(MyApplication.userBean.getUser_name());
    }

    private void initview() {
        rela_semester = (RelativeLayout) findViewById(R.id.rela_semester);
        rela_class = (RelativeLayout) findViewById(R.id.rela_class);
        rela_follow = (RelativeLayout) findViewById(R.id.rela_follow);
        rela_statue = (RelativeLayout) findViewById(R.id.rela_statue);
        rela_school = (RelativeLayout) findViewById(R.id.rela_school);
        text_comit = (TextView) findViewById(R.id.text_comit);

        tv_semester = (TextView) findViewById(R.id.tv_semester);
        tv_school = (TextView) findViewById(R.id.tv_school);
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_follow = (TextView) findViewById(R.id.tv_follow);
        tv_statue = (TextView) findViewById(R.id.tv_statue);

        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_parentphone = (EditText) findViewById(R.id.et_parentphone);
        et_refer = (EditText) findViewById(R.id.et_refer);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
        rela_semester.setOnClickListener(this);
        rela_class.setOnClickListener(this);
        rela_follow.setOnClickListener(this);
        rela_school.setOnClickListener(this);
        rela_statue.setOnClickListener(this);
        text_comit.setOnClickListener(this);

        rGroup = (RadioGroup) findViewById(R.id.radioGroup1);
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
            case R.id.rela_semester:
                // A tap before the semester list arrives does nothing at all, with no toast,
                // unlike the follow and school rows.
                if (semsterList == null) {
                    break;
                }
                if (semesterPopWindow == null) {
                    // The window takes the list present on the first tap and is never rebuilt, so
                    // its options are fixed from then on.
                    semesterPopWindow = new CityPopWindow(getApplicationContext(), semsterList);
                    semesterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String city) {
                            tv_semester.setText(city);
                        }
                    });
                }
                // Anchored to the submit button's window, centred at the bottom and raised 100
                // pixels from the bottom edge.
                semesterPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.rela_class:
                if (classList == null) {
                    break;
                }
                if (classPopWindow == null) {
                    classPopWindow = new CityPopWindow(getApplicationContext(), classList);
                    classPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String city) {
                            tv_class.setText(city);
                        }
                    });
                }
                classPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.rela_follow:
                // Unlike the other pickers, an empty follow list also counts as missing, since it
                // is the list fetched for the chosen school.
                if (followList != null && followList.size() > 0) {
                    if (followPopWindow == null) {
                        followPopWindow = new CityPopWindow(getApplicationContext(), followList);
                        followPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                            @Override
                            public void SaveData(String city) {
                                tv_follow.setText(city);
                            }
                        });
                    }
                    followPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                } else {
                    ToastUtils.showShort(AddIntStudentActivity.this, "该毕业学校还没有相关跟进人");
                }
                break;
            case R.id.rela_school:
                if (schoollist != null && schoollist.size() > 0) {
                    Intent intent = new Intent(AddIntStudentActivity.this, ChooseActivity.class);
                    intent.putExtra("title", "选择毕业学校");
                    intent.putExtra("list", schoollist);
                    intent.putExtra("bean", bean);
                    // Request code 100 is the one onActivityResult checks; bean is null before the
                    // first pick.
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtils.showShort(this, "您当前没有合作学校，不能添加意向学生！");
                }
                break;
            case R.id.rela_statue:
                if (statueList == null) {
                    break;
                }
                if (statuePopWindow == null) {
                    statuePopWindow = new CityPopWindow(getApplicationContext(), statueList);
                    statuePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String city) {
                            tv_statue.setText(city);
                        }
                    });
                }
                statuePopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.text_comit:
                // Submitting goes straight to initdata, which does every check before sending.
                initdata();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            if (data != null) {
                bean = (ChooseBean) data.getSerializableExtra("bean");
                tv_school.setText(bean.getName());
                // The follow-up people belong to the old school, so the label, list and window are
                // all cleared. The window is rebuilt from the new list on the next tap, and the
                // empty label forces a new pick before submitting.
                tv_follow.setText("");
                followPopWindow = null;
                followList = null;
                manager.getIntStudentfollow(bean.getValue());
            }
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which is the only message
     * shown: semester, class, follow-up person, school, status, name, student phone, parent phone.
     */
    private void initdata() {
        String string_semester = tv_semester.getText().toString();
        String string_class = tv_class.getText().toString();
        String string_follow = tv_follow.getText().toString();
        String string_statue = tv_statue.getText().toString();
        String string_school = tv_school.getText().toString();
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String parentphone = et_parentphone.getText().toString();
        String refer = et_refer.getText().toString();
        // Within this class the semester, class, follow and status labels are filled only by their
        // popup callbacks. So a non-empty label also means its window exists, and its getTypeId
        // can be called further down.
        if (StrUtil.isEmpty(string_semester)) {
            ToastUtils.showShort(this, "就读学期不能为空");
            return;
        }
        if (StrUtil.isEmpty(string_class)) {
            ToastUtils.showShort(this, "毕业班级不能为空");
            return;
        }
        if (StrUtil.isEmpty(string_follow)) {
            ToastUtils.showShort(this, "跟进人不能为空");
            return;
        }
        if (StrUtil.isEmpty(string_school)) {
            ToastUtils.showShort(this, "没选择学校不能添加意向学生");
            return;
        }
        if (StrUtil.isEmpty(string_statue)) {
            ToastUtils.showShort(this, "跟踪类型不能为空");
            return;
        }
        if (StrUtil.isEmpty(name)) {
            ToastUtils.showShort(this, "学生姓名不能为空");
            return;
        }
        // The student phone is optional, but if given it must be 11 characters and start with "1".
        // For example, "13800000000" passes and the 10-character "1380000000" fails. Only the
        // length and the first character are tested.
        if (!StrUtil.isEmpty(phone)) {
            if (!(phone.length() == 11 && phone.startsWith("1"))) {
                ToastUtils.showShort(this, "学生电话输入有误");
                return;
            }
        }
        // The parent phone is required and held to the same 11-character, leading-"1" rule.
        if (StrUtil.isEmpty(parentphone)) {
            ToastUtils.showShort(this, "家长电话不能为空");
            return;
        }
        if (!(parentphone.length() == 11 && parentphone.startsWith("1"))) {
            ToastUtils.showShort(this, "家长电话输入有误");
            return;
        }
        // Block repeated submits until the request fails (onFailed re-enables it)
        text_comit.setOnClickListener(null);
        dialog.show();

        // The picker choices are sent as ids, not as label text: each popup's chosen type id and
        // the school's getValue(). The name and phone fields go as typed, with the sex code from
        // the radio group.
        manager.AddIntStudent(MyApplication.userBean.getUser_name(), semesterPopWindow.getTypeId(), bean.getValue(),
                classPopWindow.getTypeId(), name, sex, phone, parentphone, followPopWindow.getTypeId(), refer, statuePopWindow.getTypeId());
    }

    @Override
    public void onSuccessUpdate(String requestType, Object datas) {
        // Each list reply overwrites its field, and a null reply leaves the earlier list in place.
        if (requestType.equals("student_type_getintstudentstatue")) {
            if (datas != null) {
                statueList = JSONTools.jsonToList(datas.toString(),
                        new TypeToken<List<ApprovalPersonBean>>() {
                        }.getType());
            }

        } else if (requestType.equals("student_type_getintstudentsemster")) {
            if (datas != null) {
                semsterList = JSONTools.jsonToList(datas.toString(),
                        new TypeToken<List<ApprovalPersonBean>>() {
                        }.getType());
            }
        } else if (requestType.equals("student_type_getintstudentclass")) {
            if (datas != null) {
                classList = JSONTools.jsonToList(datas.toString(),
                        new TypeToken<List<ApprovalPersonBean>>() {
                        }.getType());
            }
        } else if (requestType.equals("student_type_getintstudentfollow")) {
            // This reply comes after each school pick. followList was set to null at that pick, so
            // taps on the follow row before it arrives get the no-follow-up-person toast.
            if (datas != null) {
                followList = JSONTools.jsonToList(datas.toString(),
                        new TypeToken<List<ApprovalPersonBean>>() {
                        }.getType());
            }

        } else if (requestType.equals("student_type_getintstudentschool")) {
            if (datas != null) {
                schoollist = JSONTools.jsonToList(datas.toString(),
                        new TypeToken<List<ChooseBean>>() {
                        }.getType());
            }
        } else if (requestType.equals("student_type_intstudent")) {
            // Success for the add request closes the dialog and finishes the screen, so the submit
            // listener is never set back.
            dialog.dismiss();
            ToastUtils.showShort(AddIntStudentActivity.this, "添加成功");
            this.finish();
        }
    }

    @Override
    public void onFailed(String requestType, String messg) {
        // The student_type_addrecord branch only dismisses the dialog. For the add request, the
        // submit listener taken away in initdata is set again so the user can retry. Every failure
        // shows the server message as a toast.
        if (requestType.equals("student_type_addrecord")) {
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
