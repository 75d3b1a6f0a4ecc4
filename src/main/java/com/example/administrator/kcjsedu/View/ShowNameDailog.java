/*
 * Dialog that shows a title and a block of ready-made name text, both passed to the constructor,
 * with a button that closes it. The strings are stored at construction and put into the views in
 * onCreate. ShowMentionMarkDailog builds the title before passing it up.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

/**
 * A list of student names under a title.
 */
public class ShowNameDailog extends Dialog implements View.OnClickListener {
    private String title;
    private String names;
    private View bt_cancel;

    public ShowNameDailog(Context context, String title, String names) {
        super(context, R.style.customdialog);
        this.title = title;
        this.names = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as PatrolDailog and ShowPatrolDailog: tv_title, tv_content and
        // bt_cancel.
        setContentView(R.layout.dialog_showdailynames);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(names);
        bt_cancel = findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bt_cancel) {
            dismiss();
        }
    }
}
