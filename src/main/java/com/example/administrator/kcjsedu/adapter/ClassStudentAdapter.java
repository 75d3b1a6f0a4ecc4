/*
 * Shows a class roster, one row per ClassStudentBean, putting the student's name, sex and
 * telephone into three text views as they are, with no labels or formatting. Rows are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ClassStudentBean;

import java.util.List;

/**
 * 班级学生名单：每行一个学生的名字、性别和电话。
 */
public class ClassStudentAdapter extends BaseAdapter {
    private List<ClassStudentBean> list;
    private LayoutInflater inflater;

    public ClassStudentAdapter(Context context, List<ClassStudentBean> list) {
        // The caller's list is stored by reference, so getCount and getView read it directly and
        // see any later changes to it.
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
        // The position doubles as the item id, so ids do not stay with a student when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the three findViewById lookups happen once per new row; recycled rows take
        // their holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classstudent, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_sex = (TextView) convertView.findViewById(R.id.tv_sex);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClassStudentBean info = list.get(position);
        // All three fields are written on every bind, which replaces whatever a recycled row was
        // showing.
        holder.tv_name.setText(info.getStudent_name());
        holder.tv_sex.setText(info.getStudent_sex());
        holder.tv_phone.setText(info.getTelephone());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_sex;
        private TextView tv_phone;
    }
}
