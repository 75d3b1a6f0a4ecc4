package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.StudentListBean;

import java.util.List;

/**
 * 班级页的学生格子：每格一个学生的名字。
 */
public class NewClassStudentListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<StudentListBean> list;

    public NewClassStudentListAdapter(Context context, List<StudentListBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_newclassstudent, null);
        }
        ((TextView) convertView).setText(list.get(position).getStudent_name());
        return convertView;
    }
}
