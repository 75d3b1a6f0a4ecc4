/*
 * Adapts a list of JournalClassBean objects to rows that each show one name, using the usual
 * ViewHolder pattern.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.JournalClassBean;

import java.util.List;

/**
 * 全部日志界面的班级下拉列表：每行一个班级名称。
 */
public class AllClassAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<JournalClassBean> list;

    public AllClassAdapter(Context context, List<JournalClassBean> list) {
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
        // The row position doubles as the id, because the beans expose no id of their own here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its TextView cached in a ViewHolder tag; recycled rows reuse
        // the cached view instead of searching again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_allclass, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is shown; the list is read live, so changes to it appear on the next
        // redraw.
        holder.tv_name.setText(list.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
    }
}
