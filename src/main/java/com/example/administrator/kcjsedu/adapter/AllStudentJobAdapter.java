/*
 * Adds no behaviour; every row is built by AllStudentJob2Adapter, so changes there also change
 * this list.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;

import com.example.administrator.kcjsedu.modle.ClassJobtBean;

import java.util.List;

/**
 * 全校学生就业列表（旧版界面用）：行与 AllStudentJob2Adapter 相同，学生名后带班级，点开看详情。
 */
public class AllStudentJobAdapter extends AllStudentJob2Adapter {

    public AllStudentJobAdapter(Context context, List<ClassJobtBean> list) {
        super(context, list);
    }
}
