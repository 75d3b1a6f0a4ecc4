/*
 * Lists recruitment logs grouped by teacher: the name as a heading and under it one
 * RecuritLogLayout per record, numbered from 1. The record views are rebuilt on each bind inside
 * the holder's container, and addData appends more teachers to the caller's list.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.RecuritLogLayout;
import com.example.administrator.kcjsedu.modle.RecruitLogBean;

import java.util.List;

/**
 * 招生日志管理：每行一位老师当天的日志，名字下逐条列出（RecuritLogLayout，点一条看详情并回复）。
 */
public class RecruitLogListAdapter extends BaseAdapter {
    private Context context;
    private List<RecruitLogBean> list;
    private LayoutInflater inflater;

    public RecruitLogListAdapter(Context context, List<RecruitLogBean> list) {
        this.context = context;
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
            convertView = inflater.inflate(R.layout.item_grouplist, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.layout_items = (LinearLayout) convertView.findViewById(R.id.layout_items);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecruitLogBean info = list.get(position);
        holder.tv_title.setText(info.getUser_name());
        // A recycled row still holds the previous teacher's record views; without this they would
        // pile up under the new name.
        holder.layout_items.removeAllViews();
        // A teacher with a null record list shows only the heading.
        if (info.getRecordList() != null) {
            for (int i = 0; i < info.getRecordList().size(); i++) {
                // Each record view gets its 1-based number, e.g. the third record is numbered 3.
                holder.layout_items.addView(new RecuritLogLayout(context, info.getRecordList().get(i), i + 1));
            }
        }
        return convertView;
    }

    /**
     * Appends one page of teachers to the shared list and redraws.
     */
    public void addData(List<RecruitLogBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_title;
        private LinearLayout layout_items;
    }
}
