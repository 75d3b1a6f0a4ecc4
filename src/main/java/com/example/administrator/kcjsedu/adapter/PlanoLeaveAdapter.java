/*
 * Lists students' leave records for special classes: a running number, the student, the class and
 * the leave date. addData appends pages to the list given at construction, and rows reuse a
 * ViewHolder stored in each view's tag.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.PlanoLeaveBean;

import java.util.List;

/**
 * 计划班学生请假记录
 */
public class PlanoLeaveAdapter extends BaseAdapter {
    private Context context;
    private List<PlanoLeaveBean> list;
    private LayoutInflater inflater;

    public PlanoLeaveAdapter(Context context, List<PlanoLeaveBean> list) {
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
            convertView = inflater.inflate(R.layout.item_planoleave, null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_clazz = (TextView) convertView.findViewById(R.id.tv_clazz);
            holder.tv_leave_date = (TextView) convertView.findViewById(R.id.tv_leave_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PlanoLeaveBean info = list.get(position);
        // Position is zero-based, so the first row shows "1"; since pages are appended, numbering
        // continues across them, e.g. a second page after 10 rows starts at "11". Concatenating ""
        // makes a String, so the setText(int) overload, which reads the number as a resource id,
        // is not called.
        holder.tv_index.setText((position + 1) + "");
        holder.tv_name.setText(info.getStudent_name());
        holder.tv_clazz.setText(info.getClazz_name());
        // The date is printed as received, after the "请假日期：" label.
        holder.tv_leave_date.setText("请假日期：" + info.getLeave_date());
        return convertView;
    }

    /**
     * Grows the same list the caller passed and redraws; no rows are removed.
     */
    public void addData(List<PlanoLeaveBean> subList) {
        list.addAll(subList);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_index;
        private TextView tv_name;
        private TextView tv_clazz;
        private TextView tv_leave_date;
    }
}
