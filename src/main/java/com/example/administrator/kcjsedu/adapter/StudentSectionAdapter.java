/*
 * Lists departments, one row per StudentSectionBean. The top line shows meet_name and the second
 * shows minister_name followed by the member count. Rows are display-only and the list is fixed at
 * construction.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.StudentSectionBean;

import java.util.List;

/**
 * 两会（学生会等）的部门列表：部门名，负责人与人数。
 */
public class StudentSectionAdapter extends BaseAdapter {
    private List<StudentSectionBean> list;
    private LayoutInflater inflater;

    public StudentSectionAdapter(Context context, List<StudentSectionBean> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            // Uses the same two-line layout as the phone book class list; here the second line
            // carries a combined string.
            convertView = inflater.inflate(R.layout.list_sectionlist, null);
            holder = new ViewHolder();
            holder.text_class = (TextView) convertView.findViewById(R.id.text_class);
            holder.text_number = (TextView) convertView.findViewById(R.id.text_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StudentSectionBean info = list.get(position);
        holder.text_class.setText(info.getMeet_name());
        // Two spaces separate the name from the count. For example, minister M with 12 members
        // shows "M  12人".
        holder.text_number.setText(info.getMinister_name() + "  " + info.getStudentNumber() + "人");
        return convertView;
    }

    private class ViewHolder {
        private TextView text_class;
        private TextView text_number;
    }
}
