/*
 * Dialog that shows a title and the duty dates from a list it is given, one per line under a fixed
 * heading, with a button that closes it. Unlike PatrolDailog, it makes no request: the list passed
 * to the constructor is read once, in onCreate.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.TeacherPatrolBean;

import java.util.List;

/**
 * 执勤提醒：标题下列出我的执勤日期，一行一天。
 */
public class ShowPatrolDailog extends Dialog implements View.OnClickListener {
    private String title;
    private List<TeacherPatrolBean> list;
    private View bt_cancel;

    public ShowPatrolDailog(Context context, String title, List<TeacherPatrolBean> list) {
        super(context, R.style.customdialog);
        this.title = title;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_showdailynames);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        bt_cancel = findViewById(R.id.bt_cancel);
        tv_title.setText(title);
        StringBuilder builder = new StringBuilder("我的执勤时间：");
        // Each date is preceded by a newline, so the heading keeps its own first line: dates d1
        // and d2 give the heading, then d1, then d2. An empty list shows only the heading. The
        // list must be non-null.
        for (int i = 0; i < list.size(); i++) {
            builder.append("\n").append(list.get(i).getDate());
        }
        tv_content.setText(builder);
        bt_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bt_cancel) {
            dismiss();
        }
    }
}
