/*
 * Full-screen pop-up with a bottom animation for judging one task. The caller sets the task index
 * with setDate, and the user picks pass or fail and may write a remark. Confirm reports index,
 * result code and remark through TaskChangeListener.onChangeaduit. Cancel and confirm both
 * dismiss, and the shared audit layout gets its title and choice labels set here.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;

/**
 * Checks a subordinate's finished task: up to standard (kv000276) or not (kv000277), with a remark, handed to
 * the listener.
 */
public class CheckTaskWindow extends PopupWindow {
    /**
     * Task position from the last setDate; 0 until it is called.
     */
    private int index;
    private RadioGroup rg_result;
    private EditText et_reason;
    private TaskChangeListener listener;

    public CheckTaskWindow(Context context, TaskChangeListener listener) {
        this.listener = listener;
        View mainView = LayoutInflater.from(context).inflate(R.layout.popupwindow_audittask, null);
        ((TextView) mainView.findViewById(R.id.tv_title)).setText("任务检查");
        rg_result = (RadioGroup) mainView.findViewById(R.id.rg_result);
        ((RadioButton) mainView.findViewById(R.id.rb_yes)).setText("检查合格");
        ((RadioButton) mainView.findViewById(R.id.rb_no)).setText("检查不合格");
        et_reason = (EditText) mainView.findViewById(R.id.et_reason);
        mainView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        mainView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String desc = et_reason.getText().toString();
                // With neither choice checked the listener is not called and the window just
                // closes.
                if (rg_result.getCheckedRadioButtonId() == R.id.rb_yes) {
                    CheckTaskWindow.this.listener.onChangeaduit(index, "kv000276", desc);
                } else if (rg_result.getCheckedRadioButtonId() == R.id.rb_no) {
                    CheckTaskWindow.this.listener.onChangeaduit(index, "kv000277", desc);
                }
                dismiss();
            }
        });
        setContentView(mainView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // A translucent dark background fills the full-screen window behind the layout.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /** Which task is checked. */
    public void setDate(int position) {
        // Clears the previous choice and remark so each task starts blank; call it before showing.
        this.index = position;
        rg_result.clearCheck();
        et_reason.setText("");
    }
}
