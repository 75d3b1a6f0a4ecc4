/*
 * Binds ChapterConmentBean comments to item_chapterconment rows, setting author, date and text,
 * and reuses rows through a ViewHolder in the tag. It keeps the list given to it and has no method
 * of its own to change it, so the owner must change that list and call for a refresh.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ChapterConmentBean;

import java.util.List;

/**
 * The comments on a chapter, under its text: who, when and what.
 */
public class ChapterConmentAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ChapterConmentBean> list;

    public ChapterConmentAdapter(Context context, List<ChapterConmentBean> list) {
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
        // The three views are looked up once when a row is inflated; recycled rows take them from
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chapterconment, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChapterConmentBean info = list.get(position);
        // create_by is shown as it is, in the name view.
        holder.tv_name.setText(info.getCreate_by());
        holder.tv_time.setText(info.getCreate_date());
        holder.tv_content.setText(info.getComment_content());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_content;
    }
}
