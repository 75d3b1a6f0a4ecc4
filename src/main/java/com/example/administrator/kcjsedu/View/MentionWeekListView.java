/*
 * Week picker that adds a List overload of setItemsData and a one-argument setpage on top of
 * WeekListView.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.util.AttributeSet;

import com.example.administrator.kcjsedu.modle.WeekBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 点名统计的周选择（旧版界面用）：即 WeekListView，周数由服务器给出时直接选中（setpage(第几周)）。
 */
public class MentionWeekListView extends WeekListView {

    public MentionWeekListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemsData(List<WeekBean> data) {
        // Copies the given list into a new ArrayList before handing it on.
        setItemsData(new ArrayList<>(data));
    }

    public void setpage(int page) {
        setpage(page, "");
    }
}
