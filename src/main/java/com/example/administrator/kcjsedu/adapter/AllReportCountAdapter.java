/*
 * Shows report counts per class as item_count_class rows: the class name, then three two-line
 * cells for reported, handled and unhandled totals. The list given to the constructor is held by
 * reference, so addData appends to that same list and refreshes, which is how further pages get
 * in.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.AllReportCountBean;

import java.util.List;

public class AllReportCountAdapter extends BaseAdapter {
    /**
     * Held by reference; addData changes it, so the caller's list grows too.
     */
    private List<AllReportCountBean> list;
    private LayoutInflater inflater;

    public AllReportCountAdapter(Context context, List<AllReportCountBean> list) {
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
        // Only a new row is inflated and given a holder; a reused row gets its views back from the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_count_class, null);
            holder = new ViewHolder();
            holder.tv_clazz_name = (TextView) convertView.findViewById(R.id.tv_clazz_name);
            holder.tv_all = (TextView) convertView.findViewById(R.id.tv_all);
            holder.tv_on = (TextView) convertView.findViewById(R.id.tv_on);
            holder.tv_not = (TextView) convertView.findViewById(R.id.tv_not);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllReportCountBean bean = list.get(position);
        holder.tv_clazz_name.setText(bean.getClazz_name());
        // Label and number sit on separate lines through \n, e.g. allNumber 12 shows 上报 above 12.
        holder.tv_all.setText("上报\n" + bean.getAllNumber());
        holder.tv_on.setText("已处理\n" + bean.getOnNumber());
        holder.tv_not.setText("未处理\n" + bean.getNotNumber());
        return convertView;
    }

    /**
     * Appends a page and calls notifyDataSetChanged so the list redraws; an empty list only
     * redraws, and a null list throws from addAll.
     */
    public void addData(List<AllReportCountBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_clazz_name, tv_all, tv_on, tv_not;
    }
}
