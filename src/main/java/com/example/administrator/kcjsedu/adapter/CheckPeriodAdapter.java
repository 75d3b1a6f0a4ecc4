/*
 * Shows one row per ClassPeriodBean in a period's class ranking, filling in the rank, the class
 * name with its head teacher, the total score, and the points added and deducted. Rows are
 * recycled through a ViewHolder in the view tag. addData appends more beans to the same list and
 * then refreshes.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ClassPeriodBean;

import java.util.List;

/**
 * The classes' discipline ranking for a period: rank, class and head teacher, total score, points added and taken.
 */
public class CheckPeriodAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ClassPeriodBean> list;

    public CheckPeriodAdapter(Context context, List<ClassPeriodBean> list) {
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
            convertView = inflater.inflate(R.layout.item_count_checkrank, null);
            holder = new ViewHolder();
            holder.tv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            holder.tv_add_reduce = (TextView) convertView.findViewById(R.id.tv_add_reduce);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClassPeriodBean info = list.get(position);
        // The rank is read from the bean rather than derived from the row position, so the order
        // of the list does not change the number shown.
        holder.tv_rank.setText(info.getRank());
        // Class name and teacher name share one view, separated by two spaces.
        holder.tv_name.setText(info.getClazz_name() + "  " + info.getTeacher_name());
        holder.tv_score.setText("总分 " + info.getTotal_score());
        // Both figures go into one view: for example, an add of 5 and a reduce of 2 read "加分 5  减分
        // 2".
        holder.tv_add_reduce.setText("加分 " + info.getTotal_add() + "  减分 " + info.getTotal_reduce());
        return convertView;
    }

    /**
     * Appends to the constructor's list itself, then notifies the view so it redraws with the new
     * count.
     */
    public void addData(List<ClassPeriodBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_rank;
        private TextView tv_name;
        private TextView tv_score;
        private TextView tv_add_reduce;
    }
}
