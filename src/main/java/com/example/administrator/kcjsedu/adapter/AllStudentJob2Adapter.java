/*
 * Lets ClassJob2Adapter build and bind each row, then overwrites text_class with the student name
 * and the class name joined by two spaces.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ClassJobtBean;

import java.util.List;

/**
 * 全校学生就业列表：行与班级就业列表相同（就业/升学/其他，点开看详情），学生名后带上班级。
 */
public class AllStudentJob2Adapter extends ClassJob2Adapter {

    public AllStudentJob2Adapter(Context context, List<ClassJobtBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call must come first: it fills the row, and this override only replaces one
        // text afterwards, so whatever the base put in text_class is lost.
        View view = super.getView(position, convertView, parent);
        // getItem returns Object, so this cast relies on the base adapter holding ClassJobtBean
        // items.
        ClassJobtBean info = (ClassJobtBean) getItem(position);
        ((TextView) view.findViewById(R.id.text_class)).setText(info.getStudent_name() + "  " + info.getClazz_name());
        return view;
    }
}
