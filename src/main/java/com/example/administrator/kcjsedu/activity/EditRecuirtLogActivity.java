/*
 * Edits an existing recruitment log entry that arrives as a RecruitLogDetailBean in the "info"
 * extra. onCreate registers the screen with the shared WorkManager, binds the views and copies the
 * record into the form. The school row opens SearchSchoolActivity to replace the school id. The
 * save row sends the edited values through updateWorkRecord. The manager reports back through
 * onSuccessUpdate or onFailed, and the listener is removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.RecruitLogDetailBean;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

/**
 * 修改招生日志
 */
public class EditRecuirtLogActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private ImageView img_alter_head;

    private LinearLayout layout_school;
    private LinearLayout lin_search;
    private TextView tv_school;
    private EditText tv_person;//招生联系人
    private EditText tv_phone;//招生联系电话
    private EditText tv_question;//招生问题
    private EditText tv_content;//招生内容

    private WorkManager manager;
    private RadioGroup radioGroup1;
    /**
     * Work type code sent with the update. The radio listener writes "1" for the inside button and
     * "0" for the outside button, and initDate's setChecked call overrides this default.
     */
    private String log_type = "0"; //招生地址
    /**
     * Id of the chosen school, first taken from the loaded record and replaced when
     * SearchSchoolActivity returns a result.
     */
    private String school_id = "";
    private String school_name = "";
    private NetWorkProgressDailog dialog;

    /**
     * Record being edited, read from the "info" extra in onCreate. Both initDate and the save call
     * dereference it, so the caller must supply it.
     */
    private RecruitLogDetailBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addrecuritlog);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration has to happen before any request is sent, so that onSuccessUpdate and
        // onFailed receive the result; onDestroy undoes it.
        manager.registeListener(this);
        info = (RecruitLogDetailBean) getIntent().getSerializableExtra("info");
        initview();
        // initview must run first because it attaches the radio listener, so the setChecked call
        // inside initDate also sets log_type from the stored work type.
        initDate();
        dialog = new NetWorkProgressDailog(this);
    }

    private void initview() {
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        tv_school = (TextView) findViewById(R.id.tv_school);
        tv_content = (EditText) findViewById(R.id.tv_content);
        tv_person = (EditText) findViewById(R.id.tv_person);
        tv_phone = (EditText) findViewById(R.id.tv_phone);
        tv_question = (EditText) findViewById(R.id.tv_question);
        layout_school = (LinearLayout) findViewById(R.id.layout_school);
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        lin_search = (LinearLayout) findViewById(R.id.lin_search);
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.inside:
                        log_type = "1";
                        break;
                    case R.id.outside:
                        log_type = "0";
                        break;
                }
            }
        });
        img_alter_head.setOnClickListener(this);
        layout_school.setOnClickListener(this);
        lin_search.setOnClickListener(this);
    }

    private void initDate() {
        tv_content.setText(info.getContent());
        tv_person.setText(info.getPerson());
        tv_phone.setText(info.getPhone());
        tv_question.setText(info.getQuestion());
        school_id = info.getSchool_id();
        school_name = info.getSchool_name();
        tv_school.setText(info.getSchool_name());
        // Any stored work type other than "0" selects the inside button, which makes log_type "1".
        if (info.getWork_type().equals("0")) {
            ((RadioButton) findViewById(R.id.outside)).setChecked(true);
        } else
            ((RadioButton) findViewById(R.id.inside)).setChecked(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.layout_school:
                Intent intent = new Intent(EditRecuirtLogActivity.this, SearchSchoolActivity.class);
                // Request code 100 is matched in onActivityResult, which also requires result code
                // 200 before it takes the school.
                startActivityForResult(intent, 100);
                break;
            case R.id.lin_search:
                String content = tv_content.getText().toString();
                String person = tv_person.getText().toString();
                String phone = tv_phone.getText().toString();
                String question = tv_question.getText().toString();
                if (StrUtil.isEmpty(content)) {
                    ToastUtils.showShort(this, "工作主题不能为空");
                    return;
                }
                // Removing the save listener blocks repeat submissions while the request is
                // pending. Only onFailed puts it back; a successful update closes the screen
                // instead.
                lin_search.setOnClickListener(null);
                dialog.show();
                if (StrUtil.isEmpty(school_id))
                    school_id = "";
                // Sends the record id with the current form values and log_type. Only the school
                // id is sent; the school name is used just for display.
                manager.updateWorkRecord(info.getRecord_id(), log_type, content, person, phone, question, school_id);
                break;
        }
    }


    @Override
    public void onSuccessUpdate(String typeString, Object object) {
        // Only the update-record result is handled here; any other success type leaves the
        // progress dialog showing.
        if (typeString.equals("work_type_updateworkrecord")) {
            ToastUtils.showShort(this, "修改成功！");
            dialog.dismiss();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or any other result code leaves the previously chosen school
        // unchanged.
        if (requestCode == 100 && resultCode == 200) {
            if (data != null) {
                school_id = data.getStringExtra("school_id");
                school_name = data.getStringExtra("school_name");
                tv_school.setText(school_name);
            }
        }
    }

    @Override
    public void onFailed(String typeString, String errorMsg) {
        dialog.dismiss();
        // Puts the save listener back so the user can retry after a failed update.
        lin_search.setOnClickListener(this);
        if (typeString.equals("work_type_addworknow")) {

        }
        ToastUtils.showShort(this, errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

}
