package com.example.administrator.kcjsedu.pop;

import android.content.Context;

/**
 * The pop-up date picker of the leave and fault forms: DataPickerPopWindow, given also the hour and minute
 * that its callers pass; on 确定 it hands the day as "yyyy-MM-dd" with the caller's tag.
 */
public class DataAndTimePickerPopWindow extends DataPickerPopWindow {

    public DataAndTimePickerPopWindow(Context context, int year, int month, int day, int hour, int min, int potion) {
        super(context, year, month, day, potion);
    }
}
