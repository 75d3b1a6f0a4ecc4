/*
 * Binds AtSchoolListBean items to item_atschoollist rows: the class name above a single line that
 * joins the five counts with their labels. Rows reuse a holder from the view tag, and addData
 * appends to the constructor's list and refreshes it.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.AtSchoolListBean;

import java.util.List;

/**
 * 一次在校统计里各班的人数：总人数、在校、走读、请假、就餐。
 */
public class AtSchoolListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AtSchoolListBean> list;

    public AtSchoolListAdapter(Context context, List<AtSchoolListBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Each append is followed by a redraw; null data throws from addAll.
     */
    public void addData(List<AtSchoolListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_atschoollist, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_count = (TextView) view.findViewById(R.id.tv_count);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AtSchoolListBean info = list.get(position);
        holder.tv_name.setText(info.getClazz_name());
        // Builds one string, e.g. totals 45, 40, 3, 2 and 38 give 总人数：45, then 在校：40 and so on,
        // each pair four spaces apart.
        holder.tv_count.setText("总人数：" + info.getTotal_student() + "    在校：" + info.getPractical_number()
                + "    走读：" + info.getWay_number() + "    请假：" + info.getLong_number() + "    就餐：" + info.getRepast_number());
        return view;
    }

    private class ViewHolder {
        private TextView tv_name, tv_count;
    }
}
