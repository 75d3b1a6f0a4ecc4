/*
 * Shows the students in a department, one row each with name, class and phone, and wires every
 * row's delete control to DelObjListener. The listener receives the SectionStudentListBean itself
 * rather than a position. This adapter never changes the list, so the caller must remove the
 * student, refresh the list and notify the adapter. Rows are recycled through a ViewHolder tag.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.DelObjListener;
import com.example.administrator.kcjsedu.modle.SectionStudentListBean;

import java.util.List;

/**
 * 二级部门成员：每行一个学生的名字、班级和电话，"删除"把他移出部门（交给 DelObjListener）。
 */
public class SectionStudentListAdapter extends BaseAdapter {
    private List<SectionStudentListBean> list;
    private LayoutInflater inflater;
    /**
     * Called with the tapped row's bean, and invoked without a null check.
     */
    private DelObjListener listener;

    public SectionStudentListAdapter(Context context, List<SectionStudentListBean> list, DelObjListener listener) {
        this.list = list;
        this.listener = listener;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sectionstudent, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener below can capture it; each bind captures the bean
        // the row now shows.
        final SectionStudentListBean info = list.get(position);
        holder.tv_name.setText(info.getStudent_name());
        holder.tv_class.setText(info.getClazz_name());
        holder.tv_phone.setText(info.getTelephone());
        // Only the delete control is clickable; the row itself gets no listener. It is reassigned
        // on each bind, so a recycled row never deletes the student it showed before.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(info);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_class;
        private TextView tv_phone;
        private TextView tv_delete;
    }
}
