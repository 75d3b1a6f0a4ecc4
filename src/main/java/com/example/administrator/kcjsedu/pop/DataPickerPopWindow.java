/*
 * A full-width pop-up with a DatePicker set to the given day and a 确定 text button below it.
 * Pressing the button reads the picker, formats the day, dismisses the window and, if a listener
 * is set, passes the day with the tag given at construction. One listener can thus tell several
 * date fields apart.
 */
package com.example.administrator.kcjsedu.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A pop-up date picker; on 确定 it hands the day as "yyyy-MM-dd" to its listener with the caller's tag
 * (which of the caller's dates it is).
 */
public class DataPickerPopWindow extends PopupWindow implements View.OnClickListener {
    private DatePicker datePicker;
    /**
     * Not used by the picker; it is only echoed back as SaveData's second argument.
     */
    private int potion;
    private PopDataPickerWindow listener;

    public interface PopDataPickerWindow {
        void SaveData(String date, int type);
    }

    public DataPickerPopWindow(Context context, int year, int month, int day, int potion) {
        super(context);
        this.potion = potion;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        datePicker = new DatePicker(context);
        // DatePicker months are zero-based, so January is 0; onClick adds 1 back when formatting.
        datePicker.updateDate(year, month, day);
        layout.addView(datePicker);
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setGravity(Gravity.CENTER);
        // Padding is in pixels, 30 above and below the text.
        sure.setPadding(0, 30, 0, 30);
        sure.setOnClickListener(this);
        layout.addView(sure);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setOnBirthdayListener(PopDataPickerWindow listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // getMonth is zero-based, hence the +1. Month index 2 and day 7 give "-03-07", and the
        // zero padding keeps every result the same width.
        String date = String.format("%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        // Dismissing comes before the callback, so the listener runs with the window already
        // closed.
        dismiss();
        if (listener != null) {
            listener.SaveData(date, potion);
        }
    }
}
