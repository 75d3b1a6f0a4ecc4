/*
 * Lists the signed-in user's duty dates, one per line. onCreate builds the views and fetches the
 * shared work manager. Each onStart registers this dialog and requests the dates for the id of
 * MyApplication.userBean, and onStop unregisters it, so the dates are requested again each time
 * the dialog starts. Replies arrive through onSuccessUpdate or onFailed and are matched by the
 * request type that ends in "_dialog".
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.TeacherPatrolBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 我的执勤：打开时向服务器要我的执勤日期，一行一天列出。
 */
public class PatrolDailog extends Dialog implements View.OnClickListener, AbstractManager.OnDataListener {
    private WorkManager manager;
    private TextView tv_content;
    private View bt_cancel;

    public PatrolDailog(Context context) {
        super(context, R.style.customdialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_showdailynames);
        ((TextView) findViewById(R.id.tv_title)).setText("我的执勤");
        tv_content = (TextView) findViewById(R.id.tv_content);
        bt_cancel = findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(this);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
    }

    @Override
    protected void onStart() {
        super.onStart();
        manager.registeListener(this);
        // The "_dialog" suffix sent with the request reappears in the type that the handlers below
        // check, which keeps this dialog's reply apart from other replies of the same kind.
        manager.listUserDateGroupPatrol(MyApplication.userBean.getUser_id(), "_dialog");
    }

    @Override
    protected void onStop() {
        super.onStop();
        manager.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bt_cancel) {
            dismiss();
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_listuserdategrouppatrol_dialog") && data != null) {
            List<TeacherPatrolBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<TeacherPatrolBean>>() {
            }.getType());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                // A newline goes before every date but the first, so dates d1 and d2 give
                // "d1\nd2".
                builder.append(i == 0 ? "" : "\n").append(list.get(i).getDate());
            }
            // An empty list shows a placeholder instead of blank text.
            tv_content.setText(list.size() == 0 ? "暂无执勤安排" : builder);
        }
    }

    @Override
    public void onFailed(String type, String message) {
        if (type.equals("work_type_listuserdategrouppatrol_dialog")) {
            // On failure, the message passed to onFailed replaces the content.
            tv_content.setText(message);
        }
    }
}
