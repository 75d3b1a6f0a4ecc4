/*
 * Records one talk with a student. The date label starts at today and can be changed through a
 * date picker. On submit, the content must not be empty before the shared WorkManager's
 * addStudentChat request is sent with the shown date text, the class and student ids from the
 * intent, and the event text. The activity registers itself as the manager's data listener in
 * onCreate and unregisters in onDestroy. A success result of type work_type_addstudentchat closes
 * the screen, and any failure message is shown as a toast.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.util.Calendar;

/**
 * 新增学生谈话记录：谈话日期、特殊事件、谈话内容（学生与班级由 studentId、clazzId 带来）。
 */
public class AddStudentChatActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private WorkManager manage;
    private TextView tv_date, text_comit;
    private EditText et_event, et_content;
    private String studentId, clazzId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addstudentchat);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before any request so the manager's callbacks reach this screen; onDestroy
        // removes it again.
        manage.registeListener(this);
        studentId = getIntent().getStringExtra("studentId");
        clazzId = getIntent().getStringExtra("clazzId");
        tv_date = (TextView) findViewById(R.id.tv_date);
        text_comit = (TextView) findViewById(R.id.text_comit);
        et_event = (EditText) findViewById(R.id.et_event);
        et_content = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.img_alter_head).setOnClickListener(this);
        tv_date.setOnClickListener(this);
        text_comit.setOnClickListener(this);
        Calendar c = Calendar.getInstance();
        // Fills the date with today so a record can be submitted without opening the picker.
        setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Calendar and DatePicker months are zero-based, so month 0 and day 5 of a year are shown as
     * year-01-05; the two-digit padding keeps the text in yyyy-MM-dd form.
     */
    private void setDate(int year, int month, int day) {
        tv_date.setText(String.format("%d-%02d-%02d", year, month + 1, day));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_alter_head) {
            finish();
        } else if (v == tv_date) {
            Calendar c = Calendar.getInstance();
            // The picker always opens on today, not on the date already shown in the label.
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    setDate(year, month, day);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v == text_comit) {
            String content = et_content.getText().toString();
            // Only the content is required; an empty event text is sent as an empty string.
            if (StrUtil.isEmpty(content)) {
                ToastUtils.showShort(this, "请输入谈话内容");
                return;
            }
            // The date is taken from the label text, so its format is whatever setDate last wrote.
            manage.addStudentChat(tv_date.getText().toString(), clazzId, et_event.getText().toString(), content, studentId);
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Results for other request types that reach this listener are ignored; only a successful
        // add closes the screen.
        if (type.equals("work_type_addstudentchat")) {
            ToastUtils.showShort(this, "提交成功");
            finish();
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
