/*
 * Dialog showing which students of a class were absent at a roll call on a given day, reusing the
 * daily-journal names layout. The title and names come from a MentionCountBean.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.MentionCountBean;
import com.example.administrator.kcjsedu.util.DateTools;

public class ShowDueNamesDailog extends Dialog implements View.OnClickListener {
    private Context context;

    private TextView  tv_content,tv_title;
    private View bt_cancel;

    private MentionCountBean info;

    /**
     * info is read in onCreate, so it must be non-null.
     */
    public ShowDueNamesDailog(Context context, MentionCountBean info) {
        super(context, R.style.customdialog);
        this.context = context;
        this.info = info;
    }

    public ShowDueNamesDailog(Context context, int themeResId) {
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
        // mention_date is numeric text parsed with Long.parseLong before formatting as
        // year-month-day, so non-numeric text throws NumberFormatException. The title ends with
        // "absent list".
        tv_title.setText(info.getClazz_name()+ DateTools.timeToString(Long.parseLong(info.getMention_date()),"yyyy年MM月dd日")+"未到名单");
        // Names are shown exactly as the bean holds them, with no splitting or joining.
        tv_content.setText(info.getStudentName());
        bt_cancel.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (v==bt_cancel){
            dismiss();
        }
    }
}
