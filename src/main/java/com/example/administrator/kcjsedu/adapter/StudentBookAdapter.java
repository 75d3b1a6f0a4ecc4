/*
 * Shows a student phone book from a list of StudentListBean. Each row gives the 1-based position,
 * name, class post and telephone. Tapping the number passes that telephone to the
 * PhoneMenuListener supplied by the caller, which decides what happens next. addData appends a
 * further page to the same list and refreshes the view.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.PhoneMenuWindow;
import com.example.administrator.kcjsedu.modle.StudentListBean;

import java.util.List;

/**
 * 学生通讯录：序号、姓名、班级职务、电话；点电话由界面弹出拨号/短信菜单。
 */
public class StudentBookAdapter extends BaseAdapter {
    /**
     * This is the caller's own list object, so addData grows the caller's list too.
     */
    private List<StudentListBean> list;
    /**
     * Receives the tapped row's telephone string.
     */
    private PhoneMenuWindow.PhoneMenuListener listener;
    private LayoutInflater inflater;

    public StudentBookAdapter(Context context, List<StudentListBean> list, PhoneMenuWindow.PhoneMenuListener listener) {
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
        // Finds the four TextViews once per inflated row and caches them in the view tag, so
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_teacherbook, null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            holder.tv_minister = (TextView) convertView.findViewById(R.id.tv_minister);
            holder.text_number = (TextView) convertView.findViewById(R.id.text_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StudentListBean info = list.get(position);
        // The index is position + 1, so the first row shows 1; it follows list order, not any bean
        // field.
        holder.tv_index.setText((position + 1) + "");
        holder.text_name.setText(info.getStudent_name());
        holder.tv_minister.setText(info.getPost_class());
        holder.text_number.setText(info.getTelephone());
        // A fresh listener is set on every bind, so a recycled row offers the number of the
        // student it now shows, not the previous one.
        holder.text_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showMenu(info.getTelephone());
            }
        });
        return convertView;
    }

    public void addData(List<StudentListBean> data) {
        // Appends without replacing or de-duplicating, so adding the same page twice shows its
        // rows twice.
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_index;
        private TextView text_name;
        private TextView tv_minister;
        private TextView text_number;
    }
}
