/*
 * Shows a list of dynamic entries from DiscDyListBean, one row per entry: a "发布人：" label followed
 * by the creator, the creation date and the description. Rows are recycled through a ViewHolder in
 * the tag. addData appends later pages to the same backing list and refreshes the view.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.DiscDyListBean;

import java.util.List;

/**
 * 班级动态 / 违纪动态 列表
 */
public class DiscDyListAdapter extends BaseAdapter {
    private List<DiscDyListBean> list;
    private LayoutInflater inflater;

    public DiscDyListAdapter(Context context, List<DiscDyListBean> list) {
        // The list is kept by reference, so the adapter and the caller share one list, and addData
        // grows both.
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // The item_disc_dylist layout is inflated only for new rows; recycled rows take their
            // cached holder back.
            view = inflater.inflate(R.layout.item_disc_dylist, null);
            holder = new ViewHolder();
            holder.tv_creatby = (TextView) view.findViewById(R.id.tv_creatby);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        DiscDyListBean info = list.get(position);
        holder.tv_creatby.setText("发布人：" + info.getCreate_by());
        // The creation date is shown as the raw string from the bean, with no formatting.
        holder.tv_time.setText(info.getCreate_date());
        holder.tv_desc.setText(info.getDynamic_desc());
        return view;
    }

    /**
     * addAll adds the new entries at the end, after the ones already loaded, and
     * notifyDataSetChanged makes the list view redraw with the larger count.
     */
    public void addData(List<DiscDyListBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_creatby, tv_time, tv_desc;
    }
}
