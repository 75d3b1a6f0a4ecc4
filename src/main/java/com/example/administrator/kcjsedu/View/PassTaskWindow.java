/*
 * Full-screen bottom popup that asks whether a task is certified. It reuses the audit layout with
 * the reason field hidden and the radio buttons relabelled. The caller picks the task with setDate
 * before showing the popup. Confirm passes that index, the chosen result code and an empty reason
 * to TaskChangeListener.onChangeaduit. Confirm and cancel both close the popup.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;

/**
 * Certifies a subordinate's task: passed (kv000274) or not (kv000275), handed to the listener.
 */
public class PassTaskWindow extends PopupWindow {
    private int index;
    private RadioGroup rg_result;
    private TaskChangeListener listener;

    public PassTaskWindow(Context context, TaskChangeListener listener) {
        this.listener = listener;
        View mainView = LayoutInflater.from(context).inflate(R.layout.popupwindow_audittask, null);
        ((TextView) mainView.findViewById(R.id.tv_title)).setText("任务认证");
        rg_result = (RadioGroup) mainView.findViewById(R.id.rg_result);
        ((RadioButton) mainView.findViewById(R.id.rb_yes)).setText("认证通过");
        ((RadioButton) mainView.findViewById(R.id.rb_no)).setText("认证不通过");
        // Certification carries no reason, so the field is hidden and an empty string is sent in
        // its place.
        mainView.findViewById(R.id.et_reason).setVisibility(View.GONE);
        mainView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        mainView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When neither button is checked, confirm sends nothing and only closes the popup.
                if (rg_result.getCheckedRadioButtonId() == R.id.rb_yes) {
                    PassTaskWindow.this.listener.onChangeaduit(index, "kv000274", "");
                } else if (rg_result.getCheckedRadioButtonId() == R.id.rb_no) {
                    PassTaskWindow.this.listener.onChangeaduit(index, "kv000275", "");
                }
                dismiss();
            }
        });
        setContentView(mainView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // Translucent dark backdrop that fills the screen behind the panel.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /** Which task is certified. */
    public void setDate(int position) {
        this.index = position;
        // Clears the previous choice, so reopening the popup for another task does not carry over
        // the last answer.
        rg_result.clearCheck();
    }
}
