/*
 * Shows one row per department, with its name as a header and its work items listed beneath; each
 * item is built as a SectionWorkLayout numbered from 1. Because rows are recycled through a
 * ViewHolder, the item container is emptied before each bind and refilled from that department's
 * work list. The list comes only from the constructor, and there is no append method.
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
import com.example.administrator.kcjsedu.View.layout.SectionWorkLayout;
import com.example.administrator.kcjsedu.modle.SectionWorkBean;

import java.util.List;

/**
 * 行政工作：每行一个部门这一周的工作，部门名下逐项列出（SectionWorkLayout，点一项看工作详情）。
 */
public class SectionWorkListAdapter extends BaseAdapter {
    /**
     * Needed to construct each SectionWorkLayout child view.
     */
    private Context context;
    private List<SectionWorkBean> list;
    private LayoutInflater inflater;

    public SectionWorkListAdapter(Context context, List<SectionWorkBean> list) {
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
        SectionWorkBean info = list.get(position);
        holder.tv_title.setText(info.getSection_name());
        // Without this, a recycled row would keep the previous department's items and add the new
        // ones after them.
        holder.layout_items.removeAllViews();
        // A null work list leaves only the header, as an empty one does.
        if (info.getWorkList() != null) {
            for (int i = 0; i < info.getWorkList().size(); i++) {
                // Each item gets its 1-based index, so the third item is numbered 3; new child
                // views are created on every bind, not reused.
                holder.layout_items.addView(new SectionWorkLayout(context, info.getWorkList().get(i), i + 1));
            }
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_title;
        private LinearLayout layout_items;
    }
}
