/*
 * Shows a student's talk records, one row per StudentChatBean. Each row gives the talk date, the
 * special event and the talk content, displayed exactly as held. Rows have no click handling.
 * addData appends a further page to the caller's list and refreshes.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.StudentChatBean;

import java.util.List;

/**
 * 学生谈话记录：谈话日期、特殊事件与谈话内容。
 */
public class StudentChatAdapter extends BaseAdapter {
    /**
     * This is the caller's list object, and addData grows it in place.
     */
    private List<StudentChatBean> list;
    private LayoutInflater inflater;

    public StudentChatAdapter(Context context, List<StudentChatBean> list) {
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
        // The three TextViews are looked up once per inflated row and cached in the tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_studentchat, null);
            holder = new ViewHolder();
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_event = (TextView) convertView.findViewById(R.id.tv_event);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StudentChatBean info = list.get(position);
        // All three fields are overwritten on every bind, so no text from an earlier record stays
        // in a recycled row.
        holder.tv_date.setText(info.getChat_date());
        holder.tv_event.setText(info.getSpecial_event());
        holder.tv_content.setText(info.getChat_content());
        return convertView;
    }

    public void addData(List<StudentChatBean> data) {
        // Appends without removing duplicates, so reloading the first page without clearing
        // repeats its rows.
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_date, tv_event, tv_content;
    }
}
