/*
 * Feeds a dropdown of subordinates, one text row per SuborderBean showing its teacher_name. The
 * adapter adds no entries itself. Any first "all" entry must already be in the caller's list and
 * is drawn like every other row.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.SuborderBean;

import java.util.List;

/**
 * 下属任务的筛选名单：每行一位下属的名字（第一行"全部"）。
 */
public class SuborderAdapter extends BaseAdapter {
    private List<SuborderBean> list;
    private LayoutInflater inflater;

    public SuborderAdapter(Context context, List<SuborderBean> list) {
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
            // Single-TextView dropdown row; the TextView is cached in the holder so recycled rows
            // skip the lookup.
            convertView = inflater.inflate(R.layout.dropdown_list_item, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is shown; getItem(position) returns the whole bean, so a choice can be
        // mapped back to its teacher.
        holder.tv.setText(list.get(position).getTeacher_name());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv;
    }
}
