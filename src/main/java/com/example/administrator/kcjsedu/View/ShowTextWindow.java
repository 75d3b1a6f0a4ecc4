/*
 * Full-screen bottom popup with a text field for the reason a task is refused. The caller selects
 * the task with setDate before showing the popup, which also clears the field. Confirm passes that
 * index and the typed text to TaskChangeListener.onRefuseTask. Confirm and cancel both close the
 * popup.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;

/**
 * Asks why a task is refused, and hands the reason to the listener.
 */
public class ShowTextWindow extends PopupWindow {
    private int index;
    private EditText et_reason;
    private TaskChangeListener listener;

    public ShowTextWindow(Context context, TaskChangeListener listener) {
        this.listener = listener;
        View mainView = LayoutInflater.from(context).inflate(R.layout.popupwindow_refuse, null);
        et_reason = (EditText) mainView.findViewById(R.id.et_reason);
        mainView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        mainView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The reason is sent exactly as typed, even when empty, since nothing here checks
                // it.
                ShowTextWindow.this.listener.onRefuseTask(index, et_reason.getText().toString());
                dismiss();
            }
        });
        setContentView(mainView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /** Which task the reason is for. */
    public void setDate(int position) {
        this.index = position;
        // Cleared so that a reason typed for one task does not appear for the next.
        et_reason.setText("");
    }
}
