/*
 * Full-screen confirmation popup for deleting an item. The constructor stores the prompt text and
 * listener, inflates the layout, binds the buttons and configures the window. The caller sets the
 * target index with setDate before showing; confirm passes that index to DeleteListener.onDelete
 * and dismisses, while cancel only dismisses.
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
import com.example.administrator.kcjsedu.listener.DeleteListener;

public class DeletePopupWindow extends PopupWindow {

    private Context mContext;
    private View mainView;
    private TextView tv_tip;
    private DeleteListener listener;
    /**
     * Position reported on confirm; stays 0 unless setDate is called.
     */
    private int index;
    private String changestatue;
    private Intent intent;
    private String content;

    public DeletePopupWindow(Context context, DeleteListener listener,String content) {
        this.mContext=context;
        this.content=content;
        mainView= LayoutInflater.from(mContext).inflate(R.layout.popupwindow_confirm_out, null);
        this.listener=listener;
        initView();
        initPopupWindow();
    }
    /**
     * Call before the user confirms so onDelete gets the intended index.
     */
    public void setDate(int index,String changestatue){
        this.index = index;
        this.changestatue = changestatue;
    }

    /**
     * 初始化popwindow界面
     */
    private void initPopupWindow(){
        this.setContentView(mainView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        this.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        // ARGB color: alpha 0xb0 over black gives a dark, partly transparent backdrop.
        this.setBackgroundDrawable(colorDrawable);
        this.setOutsideTouchable(false);
    }
    /**
     * 初始化界面
     */
    public void initView() {
        if (mainView == null)
            return;
        LinearLayout cancel = (LinearLayout) mainView.findViewById(R.id.tv_cancel);
        LinearLayout change_confirm = (LinearLayout) mainView.findViewById(R.id.tv_confirm);
        tv_tip = (TextView) mainView.findViewById(R.id.tv_tip);
        tv_tip.setText(content);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        change_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener, confirm only closes the popup.
                if (listener!=null){
                    listener.onDelete(index);
                }
                // Dismisses after the callback whether or not a listener was set.
                dismiss();
            }
        });
    }
}
