/*
 * Row of seven equal-width day cells built in code, with Monday first. Tapping a cell highlights
 * it through setday and reports its 0-based index to the listener. setday can also be called from
 * outside with a 1-based day.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 星期选择：一排"一"到"日"七格，选中的一格高亮；点一格告诉监听者它的序号（0 为周一）。
 */
public class WeekDayView extends LinearLayout {
    private static final String[] DAYS = {"一", "二", "三", "四", "五", "六", "日"};
    private WeekdaySelectListener listener;

    public interface WeekdaySelectListener {
        void OnWeekSelected(int position);
    }

    public WeekDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < DAYS.length; i++) {
            final int position = i;
            TextView tv = new TextView(context);
            tv.setText(DAYS[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setday is 1-based but the listener gets a 0-based index: tapping 三 (index 2)
                    // highlights day 3 and reports 2.
                    setday(position + 1);
                    if (listener != null) {
                        listener.OnWeekSelected(position);
                    }
                }
            });
            // Width 0 with weight 1 gives each of the seven cells an equal share of the row.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Day 0 matches no cell, so nothing is highlighted until a tap or a call to setday.
        setday(0);
    }

    public void setOnSelectListener(WeekdaySelectListener listener) {
        this.listener = listener;
    }

    /** Highlights weekday day (1 = 周一 … 7 = 周日). */
    public void setday(int day) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            // Any day outside 1..7 leaves every cell unhighlighted.
            boolean selected = i == day - 1;
            tv.setBackgroundColor(selected ? Color.parseColor("#008CEE") : Color.WHITE);
            tv.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        }
    }
}
