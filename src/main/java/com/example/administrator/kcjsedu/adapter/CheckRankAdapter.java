/*
 * Shows a student ranking, one row per CheckRankBean, with a position-based rank, the student
 * name, the total score, and the points added and deducted. The constructor picks the row layout:
 * either the default one or one passed in by a subclass. getView fills the four shared views and
 * then hands the row to bind for anything extra. Rows are recycled through a ViewHolder in the
 * tag, and addData appends beans to the same list.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.CheckRankBean;

import java.util.List;

public class CheckRankAdapter extends BaseAdapter {
    private List<CheckRankBean> list;
    private LayoutInflater inflater;
    private int layout;

    public CheckRankAdapter(Context context, List<CheckRankBean> list) {
        // Delegates to the protected constructor with the default ranking row layout.
        this(context, list, R.layout.item_count_checkrank);
    }

    /** With a row layout of the subclass's, which holds the same views. */
    protected CheckRankAdapter(Context context, List<CheckRankBean> list, int layout) {
        this.list = list;
        this.layout = layout;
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
            // Inflates whichever layout the constructor stored, and the four lookups below expect
            // their ids to be in it.
            convertView = inflater.inflate(layout, null);
            holder = new ViewHolder();
            holder.tv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            holder.tv_add_reduce = (TextView) convertView.findViewById(R.id.tv_add_reduce);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CheckRankBean bean = list.get(position);
        // The rank is the 1-based row position, so the list must already be in ranking order. For
        // example, the third bean shows "3".
        holder.tv_rank.setText(String.valueOf(position + 1));
        holder.tv_name.setText(bean.getStudent_name());
        holder.tv_score.setText("总分 " + bean.getTotal_score());
        holder.tv_add_reduce.setText("加分 " + bean.getTotal_add() + "  减分 " + bean.getTotal_reduce());
        // Called on every getView, whether the row is new or recycled, so a subclass must set
        // every view it touches each time.
        bind(convertView, bean);
        return convertView;
    }

    /** What a subclass's row layout shows beyond the rank, name and scores. */
    protected void bind(View row, CheckRankBean bean) {
    }

    /**
     * Appends to the constructor's list and redraws. The ranks of the new rows continue from the
     * current count.
     */
    public void addData(List<CheckRankBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_rank, tv_name, tv_score, tv_add_reduce;
    }
}
