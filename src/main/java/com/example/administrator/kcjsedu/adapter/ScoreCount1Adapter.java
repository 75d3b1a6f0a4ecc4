/*
 * Shows one row per class-and-subject pair with its average score, binding from a list of
 * ScoreLineBean through a recycled row and a ViewHolder. The list is fixed at construction, and
 * there is no click handling and no method to add rows.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ScoreLineBean;

import java.util.List;

/**
 * A teacher's lesson ratings over the chosen dates: per class and subject, the average score.
 */
public class ScoreCount1Adapter extends BaseAdapter {
    /**
     * Rows appear in this list's order; nothing sorts them here.
     */
    private List<ScoreLineBean> list;
    private LayoutInflater inflater;

    public ScoreCount1Adapter(Context context, List<ScoreLineBean> list) {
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
            convertView = inflater.inflate(R.layout.item_scorecount, null);
            holder = new ViewHolder();
            holder.tv_name1 = (TextView) convertView.findViewById(R.id.tv_name1);
            holder.tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ScoreLineBean info = list.get(position);
        // tv_name1 takes the class and tv_name2 the subject, so the layout's column order decides
        // which shows first.
        holder.tv_name1.setText(info.getClass_name());
        holder.tv_name2.setText(info.getSubject_name());
        // String.valueOf makes sure a numeric average is shown as text rather than passed to the
        // setText(int) overload, which takes a resource id; an average of 87.5 shows "87.5".
        holder.tv_score.setText(String.valueOf(info.getAvgNumber()));
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name1;
        private TextView tv_name2;
        private TextView tv_score;
    }
}
