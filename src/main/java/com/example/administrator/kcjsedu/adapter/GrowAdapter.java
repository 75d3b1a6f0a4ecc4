/*
 * Shows growth records in a list, one row per GrowBean, with its class name, student name and data
 * value. getView inflates item_grow only for a new row, caches its three text views in a holder
 * stored as the row's tag, and rebinds them from the bean at each position. addData appends to the
 * same list and triggers a redraw.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.GrowBean;

import java.util.List;

public class GrowAdapter extends BaseAdapter {
    private Context context;
    private List<GrowBean> list;
    private LayoutInflater inflater;

    public GrowAdapter(Context context, List<GrowBean> list) {
        this.context = context;
        // Keeps the caller's list by reference; a null list would make getCount throw.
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
            // Inflating with a null parent skips the parent's layout params, so the root size
            // attributes of item_grow are not applied.
            convertView = inflater.inflate(R.layout.item_grow, null);
            holder = new ViewHolder();
            holder.tv_class = (TextView) convertView
                    .findViewById(R.id.tv_class);
            holder.tv_name = (TextView) convertView
                    .findViewById(R.id.tv_name);
            holder.tv_statue = (TextView) convertView
                    .findViewById(R.id.tv_statue);
            // The tag lets a recycled row skip findViewById on later calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GrowBean bean = list.get(position);
        holder.tv_class.setText(bean.getClazz_name());
        holder.tv_name.setText(bean.getStudent_name());
        // tv_statue shows the data value, not a separate status field.
        holder.tv_statue.setText(bean.getData_value());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_class;
        private TextView tv_name;
        private TextView tv_statue;
    }
    public void addData(List<GrowBean> list) {
        // Appends to the list given to the constructor, so the caller's list grows as well.
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

}
