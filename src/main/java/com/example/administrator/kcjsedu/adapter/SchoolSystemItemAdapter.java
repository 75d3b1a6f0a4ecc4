/*
 * Binds each clause of one rule, its number and its text, into a recycled row whose two TextViews
 * are cached in a ViewHolder tag. There is no click handling and no method to add items. The list
 * passed in is shown as it stands, and later changes appear only if the caller edits that same
 * list and calls notifyDataSetChanged.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.SystemItemBean;

import java.util.List;

/**
 * 一项规章制度的条款：条款号与内容。
 */
public class SchoolSystemItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SystemItemBean> datas;

    public SchoolSystemItemAdapter(Context context, List<SystemItemBean> datas) {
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
        // A new row is built only when none is recycled; otherwise both TextViews come from the
        // holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_systemitem, null);
            holder = new ViewHolder();
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SystemItemBean info = datas.get(position);
        // Both values are written as returned, with no prefix or formatting added here.
        holder.tv_number.setText(info.getItemNumber());
        holder.tv_content.setText(info.getContent());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_number;
        private TextView tv_content;
    }
}
