/*
 * Dialog listing the students of a class on leave for a roll call, filled from a NewMentionBean
 * into the shared names layout and closed by its cancel view.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.NewMentionBean;

public class ShowLeaveStudentDailog extends Dialog implements View.OnClickListener {
    private Context context;

    private TextView  tv_title,tv_content;
    private View bt_cancel;

    private NewMentionBean info;

    /**
     * initView reads info during onCreate, so it must be non-null; the theme-only constructor
     * leaves it null.
     */
    public ShowLeaveStudentDailog(Context context, NewMentionBean info) {
        super(context, R.style.customdialog);
        this.context = context;
        this.info = info;
    }

    public ShowLeaveStudentDailog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_showdailynames);
        initView();
    }
    private void initView(){
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        bt_cancel = findViewById(R.id.bt_cancel);
        // The title is the class name, the raw mention_date text and "leave list", concatenated
        // without separators.
        tv_title.setText(info.getClazz_name()+ info.getMention_date()+"请假名单");
        tv_content.setText(info.getLeave_student());
        bt_cancel.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (v==bt_cancel){
            dismiss();
        }
    }
}
