/*
 * Shows dormitory figures per class: boarders, students bound and not bound to rooms, day
 * students, and students bound and not bound to beds. Each row fills seven text views, found once
 * and kept in a ViewHolder. addData appends further classes to the list passed in.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.RoomCountBean;

import java.util.List;

/**
 * Each row carries the class name plus six counts, every count placed under its label.
 */
public class RoomCountAdapter extends BaseAdapter {
    private List<RoomCountBean> list;
    private LayoutInflater inflater;

    public RoomCountAdapter(Context context, List<RoomCountBean> list) {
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
            convertView = inflater.inflate(R.layout.item_count_room, null);
            holder = new ViewHolder();
            holder.tv_clazz_name = (TextView) convertView.findViewById(R.id.tv_clazz_name);
            holder.tv_all = (TextView) convertView.findViewById(R.id.tv_all);
            holder.tv_on_room = (TextView) convertView.findViewById(R.id.tv_on_room);
            holder.tv_not_room = (TextView) convertView.findViewById(R.id.tv_not_room);
            holder.tv_attend = (TextView) convertView.findViewById(R.id.tv_attend);
            holder.tv_on_bed = (TextView) convertView.findViewById(R.id.tv_on_bed);
            holder.tv_not_bed = (TextView) convertView.findViewById(R.id.tv_not_bed);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean's values are printed unchanged; nothing here computes or checks them.
        RoomCountBean bean = list.get(position);
        holder.tv_clazz_name.setText(bean.getClazz_name());
        // The "\n" puts the label on one line and the count under it, e.g. 48 boarders show "住宿人数"
        // above "48".
        holder.tv_all.setText("住宿人数\n" + bean.getAllNumber());
        holder.tv_on_room.setText("已绑宿舍\n" + bean.getOnRoomNumber());
        holder.tv_not_room.setText("未绑宿舍\n" + bean.getNotRoomNumber());
        // Day students are shown as given; nothing here checks that the counts add up to the
        // number of boarders.
        holder.tv_attend.setText("走读\n" + bean.getAttendNumber());
        holder.tv_on_bed.setText("已绑床位\n" + bean.getOnBedNumber());
        holder.tv_not_bed.setText("未绑床位\n" + bean.getNotBedNumber());
        return convertView;
    }

    /**
     * The parameter shadows the field: this.list is the adapter's list and list is the new page.
     */
    public void addData(List<RoomCountBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_clazz_name, tv_all, tv_on_room, tv_not_room, tv_attend, tv_on_bed, tv_not_bed;
    }
}
