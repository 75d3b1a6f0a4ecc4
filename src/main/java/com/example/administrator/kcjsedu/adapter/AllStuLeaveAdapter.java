package com.example.administrator.kcjsedu.adapter;

import android.content.Context;

import com.example.administrator.kcjsedu.modle.StuLeaveBean;

import java.util.List;

/**
 * 学生假条 across the school, as a leader sees them: the same rows as a class's notes.
 */
public class AllStuLeaveAdapter extends StuLeaveAdapter {

    public AllStuLeaveAdapter(Context context, List<StuLeaveBean> data, int type) {
        super(context, data, type);
    }
}
