/*
 * Shows strings in a list, one per row, using the platform's simple_list_item_1 layout. The
 * backing list is private and starts empty, and the class offers no method that adds to it, so
 * getCount stays 0.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情的对话列表（旧版界面，未接数据；listView 不用）：一行一条消息，开始时为空。
 */
public class MessageAdapter extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    private LayoutInflater inflater;

    public MessageAdapter(Context context, ListView listView) {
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
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
