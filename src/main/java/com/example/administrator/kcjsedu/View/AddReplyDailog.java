/*
 * Dialog that edits a leader's reply: a seek bar for the percentage and a text box, both seeded
 * from the jaj and reply strings passed to the constructor. The seek bar's listener keeps the
 * percent label in step. Confirm hands the text and the bar's current value to the
 * AddReplyListener, and both buttons close the dialog.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.util.StrUtil;

/**
 * 领导意见：给学生的意向度（0–100%）和意见，从现有的值开始，“确定”交给 AddReplyListener。
 */
public class AddReplyDailog extends Dialog implements View.OnClickListener {
    private AddReplyListener listener;
    /**
     * Starting percentage as text; empty means 0, otherwise it is parsed as a whole number.
     */
    private String jaj;
    private String reply;
    private SeekBar sb_jaj;
    private TextView tv_jaj;
    private EditText et_reply;
    private Button bt_cancel, bt_sure;

    public AddReplyDailog(Context context, AddReplyListener listener, String jaj, String reply) {
        super(context, R.style.customdialog);
        this.listener = listener;
        this.jaj = jaj;
        this.reply = reply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addreply);
        sb_jaj = (SeekBar) findViewById(R.id.sb_jaj);
        tv_jaj = (TextView) findViewById(R.id.tv_jaj);
        et_reply = (EditText) findViewById(R.id.et_reply);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);
        bt_sure = (Button) findViewById(R.id.bt_sure);

        sb_jaj.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_jaj.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        int progress = StrUtil.isEmpty(jaj) ? 0 : Integer.parseInt(jaj);
        sb_jaj.setProgress(progress);
        // The label is set directly as well, because setProgress with the bar's current value,
        // e.g. 0 on a fresh bar, fires no change callback.
        tv_jaj.setText(progress + "%");
        et_reply.setText(reply);
        bt_cancel.setOnClickListener(this);
        bt_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bt_sure) {
            // The value sent is the bar's progress when confirm is tapped, not the jaj passed in;
            // the reply text goes untrimmed.
            listener.addreply(et_reply.getText().toString(), sb_jaj.getProgress());
        }
        dismiss();
    }

    public interface AddReplyListener {
        void addreply(String reply, int jaj);
    }
}
