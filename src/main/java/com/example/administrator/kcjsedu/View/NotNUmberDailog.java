/*
 * Shows, for one class and one day, the names of the students who wrote no log. The constructor
 * only stores the date and class id. onCreate builds the views, registers this dialog with the
 * shared work manager and asks it for the list. The answer comes back through onSuccessUpdate,
 * which joins the names with commas into tv_name. The listener is removed in onDetachedFromWindow,
 * so this dialog listens only while it is attached.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.StudentListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 班级某天未写日志的学生名单（班级日志统计里点未写人数），名单向服务器要（notClazzNameList）。
 */
public class NotNUmberDailog extends Dialog implements View.OnClickListener, AbstractManager.OnDataListener {
    private String date, classId;
    private TextView tv_title, tv_name;
    private Button bt_sure;
    private WorkManager manager;

    public NotNUmberDailog(Context context, String date, String classId) {
        super(context, R.style.customdialog);
        this.date = date;
        this.classId = classId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notnumber);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before notClazzNameList is called below, so the reply to that request reaches
        // this dialog.
        manager.registeListener(this);
        bt_sure = (Button) findViewById(R.id.bt_sure);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        bt_sure.setOnClickListener(this);
        tv_title.setText(date + "未写日志名单");
        manager.notClazzNameList(date, classId);
    }

    @Override
    public void onClick(View v) {
        if (v == bt_sure) {
            dismiss();
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // The manager serves other listeners too, so only replies tagged with this request's type
        // are used. A null payload leaves the name line unchanged.
        if (type.equals("work_type_notclazznamelist") && data != null) {
            List<StudentListBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<StudentListBean>>() {
            }.getType());
            StringBuilder sb = new StringBuilder();
            // A comma goes before every name but the first, so names A, B and C give "A,B,C". An
            // empty list gives empty text.
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(list.get(i).getStudent_name());
            }
            tv_name.setText(sb);
        }
    }

    @Override
    public void onFailed(String type, String message) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        manager.unRegisteListener(this);
    }
}
