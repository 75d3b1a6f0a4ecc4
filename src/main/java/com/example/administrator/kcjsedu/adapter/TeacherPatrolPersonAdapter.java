/*
 * Uses MoreChooseAdapter unchanged for lists of ChooseBean; it only forwards the context and the
 * list to the superclass constructor.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;

import com.example.administrator.kcjsedu.modle.ChooseBean;

import java.util.ArrayList;

/**
 * 选执勤老师：多选格，选中的老师由 getMap() 取得（key 为 id，value 为名字），与其它多选列表相同。
 */
public class TeacherPatrolPersonAdapter extends MoreChooseAdapter {

    public TeacherPatrolPersonAdapter(Context context, ArrayList<ChooseBean> datas) {
        super(context, datas);
    }
}
