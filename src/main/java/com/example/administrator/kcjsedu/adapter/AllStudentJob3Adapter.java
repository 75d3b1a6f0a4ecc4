/*
 * Adds nothing of its own: rows come from AllStudentJob2Adapter, with the student name followed by
 * the class.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;

import com.example.administrator.kcjsedu.modle.ClassJobtBean;

import java.util.List;

/**
 * 某单位（或某升学学校）的学生就业列表：行与全校学生就业列表相同。
 */
public class AllStudentJob3Adapter extends AllStudentJob2Adapter {

    public AllStudentJob3Adapter(Context context, List<ClassJobtBean> list) {
        super(context, list);
    }
}
