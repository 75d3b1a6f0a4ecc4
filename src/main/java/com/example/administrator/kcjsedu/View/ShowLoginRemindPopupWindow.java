/*
 * Full-screen confirmation popup. It shows a tip text, closes on cancel, and on confirm passes a
 * stored index and status to a TaskChangeListener before closing. The tip is set in the
 * constructor, and the index and status through setDate. setDate must run before confirm is tapped
 * for the callback to carry those values.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;

public class ShowLoginRemindPopupWindow extends PopupWindow {

    private View mainView;
    private int index;
    private String changestatue;
    private String content;
    private Context mContext;
    private TextView tv_tip;
    private Intent intent;

    private TaskChangeListener listener;

    /**
     * content is assigned and mainView inflated before initView runs, because initView writes
     * content into tv_tip and looks up the buttons in mainView.
     */
    public ShowLoginRemindPopupWindow(Context context, TaskChangeListener listener,String content) {
        this.mContext = context;
        this.content = content;
        mainView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_confirm_out, null);
        this.listener = listener;
        initView();
        initPopupWindow();
    }
    /**
     * Stores the values that confirm reports. Until it is called, index is 0 and changestatue is
     * null.
     */
    public void setDate(int postion,String changestatue,String content){
        this.index = postion;
        this.changestatue = changestatue;
    }
    private void initPopupWindow() {
        this.setContentView(mainView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the full-screen popup take key input while it is shown.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(false);
    }

    public void initView() {
        //添加事件
        if (mainView == null) return;
        LinearLayout tv_cancel = (LinearLayout) mainView.findViewById(R.id.tv_cancel);
        LinearLayout tv_confirm = (LinearLayout) mainView.findViewById(R.id.tv_confirm);
        tv_tip = (TextView) mainView.findViewById(R.id.tv_tip);
        tv_tip.setText(content);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, the confirm button just closes the
                // popup.
                if (listener != null) {
                    listener.onChangeStatue(index, changestatue);
                }
                dismiss();
            }
        });
    }
}
