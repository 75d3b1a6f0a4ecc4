/*
 * Fills item_atschoolcount rows from AtSchoolBean items, one row per count. The date and the five
 * totals each go in their own view, and rows are recycled through a holder in the row tag. A tap
 * starts AtSchoolListActivity with the count's date and id. addData appends further pages to the
 * shared list.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.AtSchoolListActivity;
import com.example.administrator.kcjsedu.modle.AtSchoolBean;

import java.util.List;

/**
 * 在校人数：每次统计的时间和全校人数（总人数、在校、走读、请假、就餐）；点一次统计看各班的人数。
 */
public class AtSchoolCountAdapter extends BaseAdapter {
    private Context context;
    private List<AtSchoolBean> list;
    private LayoutInflater inflater;

    public AtSchoolCountAdapter(Context context, List<AtSchoolBean> list) {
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
        // Views are looked up only when a row is first inflated; reused rows read them from the
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_atschoolcount, null);
            holder = new ViewHolder();
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_total = (TextView) convertView.findViewById(R.id.tv_total);
            holder.tv_practical = (TextView) convertView.findViewById(R.id.tv_practical);
            holder.tv_way = (TextView) convertView.findViewById(R.id.tv_way);
            holder.tv_leave = (TextView) convertView.findViewById(R.id.tv_leave);
            holder.tv_repast = (TextView) convertView.findViewById(R.id.tv_repast);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AtSchoolBean info = list.get(position);
        holder.tv_date.setText(info.getCreate_date());
        holder.tv_total.setText(info.getTotal_student());
        holder.tv_practical.setText(info.getPractical_number());
        holder.tv_way.setText(info.getWay_number());
        // The leave column is filled from long_number.
        holder.tv_leave.setText(info.getLong_number());
        holder.tv_repast.setText(info.getRepast_number());
        // Replaced on each bind so a recycled row opens its current count, not an earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AtSchoolListActivity.class);
                // The date and the id go together under numberDate and numberId; these keys are
                // matched only as strings, so both sides must spell them the same way.
                intent.putExtra("numberDate", info.getCreate_date());
                intent.putExtra("numberId", info.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * The parameter shadows the field, hence this.list; appends and redraws, and null throws from
     * addAll.
     */
    public void addData(List<AtSchoolBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_date;
        private TextView tv_total;
        private TextView tv_practical;
        private TextView tv_way;
        private TextView tv_leave;
        private TextView tv_repast;
    }
}
