/*
 * Shows a list of patrol duty dates, one TeacherPatrolDetailBean per row with only its date text.
 * Rows are recycled through a one-field ViewHolder. The list given to the constructor is read in
 * place, and nothing here adds to it.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.TeacherPatrolDetailBean;

import java.util.List;

/**
 * 我的执勤安排：每个执勤日期一行。
 */
public class MyPatrolAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<TeacherPatrolDetailBean> datas;

    public MyPatrolAdapter(Context context, List<TeacherPatrolDetailBean> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated only when no recycled view is offered; its single TextView is
            // then cached in the tag.
            convertView = inflater.inflate(R.layout.item_mypatrol, null);
            holder = new ViewHolder();
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only getDate reaches the row; the bean's other fields are not shown.
        holder.tv_date.setText(datas.get(position).getDate());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_date;
    }
}
