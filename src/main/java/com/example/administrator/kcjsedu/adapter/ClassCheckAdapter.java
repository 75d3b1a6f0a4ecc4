/*
 * Shows a class's check results, one row per ClassCheckBean, holding the period name, its
 * start-to-end times, points added and deducted, total score and rank. The adapter only reads the
 * list it is given. Rows are recycled through a ViewHolder in the view tag, and no method adds or
 * replaces data.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ClassCheckBean;

import java.util.List;

/**
 * 班级考核：每周期一行（周期、加分、扣分、总分、排名）
 */
public class ClassCheckAdapter extends BaseAdapter {
    private List<ClassCheckBean> list;
    private LayoutInflater inflater;

    public ClassCheckAdapter(Context context, List<ClassCheckBean> list) {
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
            convertView = inflater.inflate(R.layout.item_check_classcheck, null);
            holder = new ViewHolder();
            holder.tv_period = (TextView) convertView.findViewById(R.id.tv_period);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_add = (TextView) convertView.findViewById(R.id.tv_add);
            holder.tv_reduce = (TextView) convertView.findViewById(R.id.tv_reduce);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            holder.tv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
            // Storing the holder lets a recycled row skip the six findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClassCheckBean bean = list.get(position);
        holder.tv_period.setText(bean.getPeriodName());
        // Start and end are joined with "~" in one view. A missing value shows as the text null
        // because of string concatenation.
        holder.tv_time.setText(bean.getZ_start_time() + "~" + bean.getZ_end_time());
        // Added, deducted, total and rank are shown exactly as the bean holds them, with no
        // formatting or sign added.
        holder.tv_add.setText(bean.getTotal_add());
        holder.tv_reduce.setText(bean.getTotal_reduce());
        holder.tv_score.setText(bean.getTotal_score());
        holder.tv_rank.setText(bean.getRank());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_period;
        private TextView tv_time;
        private TextView tv_add;
        private TextView tv_reduce;
        private TextView tv_score;
        private TextView tv_rank;
    }
}
