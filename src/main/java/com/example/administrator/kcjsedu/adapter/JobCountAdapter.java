/*
 * Shows per-class counts and salary figures, one row per JobCountBean. getView inflates
 * item_jobcount for a new row, caches five text views in a holder stored as the tag, and fills
 * class name, total count, the on and not counts, average salary and maximum salary. addData
 * appends to the same list and redraws.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.JobCountBean;

import java.util.List;

public class JobCountAdapter extends BaseAdapter {
    private Context context;
    private List<JobCountBean> list;
    private LayoutInflater inflater;

    public JobCountAdapter(Context context, List<JobCountBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_jobcount,
                    null);
            holder = new ViewHolder();
            // Field names do not match the data: tv_mention_date shows the class, tv_ysAllNumber
            // the total, tv_leaveAllNumber the on/not pair, tv_notAllNumber the average salary and
            // tv_max the maximum.
            holder.tv_mention_date = (TextView) convertView
                    .findViewById(R.id.tv_mention_date);
            holder.tv_ysAllNumber = (TextView) convertView
                    .findViewById(R.id.tv_ysAllNumber);
            holder.tv_leaveAllNumber = (TextView) convertView
                    .findViewById(R.id.tv_leaveAllNumber);
            holder.tv_notAllNumber = (TextView) convertView
                    .findViewById(R.id.tv_notAllNumber);
            holder.tv_max = (TextView) convertView
                    .findViewById(R.id.tv_max);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JobCountBean bean = list.get(position);
        holder.tv_mention_date.setText(bean.getClazz_name());
        holder.tv_ysAllNumber.setText(bean.getAllNumber());
        // String concatenation joins the two counts, so 12 and 3 give "12/3"; a null value would
        // appear as the text "null".
        holder.tv_leaveAllNumber.setText(bean.getOnNumber() + "/" + bean.getNotNumber());
        holder.tv_notAllNumber.setText(bean.getAvgSalary());
        // Every field is set on each bind, so no value from a recycled row's earlier item
        // survives.
        holder.tv_max.setText(bean.getMaxSalary());

        return convertView;
    }

    private class ViewHolder {
        private TextView tv_mention_date;
        private TextView tv_ysAllNumber;
        private TextView tv_leaveAllNumber;
        private TextView tv_notAllNumber;
        private TextView tv_max;
    }
    public void addData(List<JobCountBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

}
