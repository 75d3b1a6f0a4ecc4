/*
 * Shows menu entries as rows of icon plus name, and the screen swaps in a new result list through
 * setData as the search changes. Rows are recycled with a ViewHolder tag. The adapter attaches no
 * click handling, so the caller uses getItem to find the WorkBean at a tapped position.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.WorkBean;

import java.util.List;

/**
 * 搜索应用: the menu entries (icon and name) matching the search; the screen opens the one tapped.
 */
public class SelectMenuAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<WorkBean> datas;

    public SelectMenuAdapter(Context context, List<WorkBean> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference instead of copying into it, so later edits to the passed list
     * show up here; notifyDataSetChanged makes the visible rows rebind.
     */
    public void setData(List<WorkBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_selectmenu, null);
            holder = new ViewHolder();
            holder.img_icon = (ImageView) view.findViewById(R.id.img_icon);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        WorkBean bean = datas.get(position);
        // getIcon is used as a drawable resource id for setImageResource.
        holder.img_icon.setImageResource(bean.getIcon());
        holder.tv_name.setText(bean.getTitle());
        return view;
    }

    private class ViewHolder {
        private ImageView img_icon;
        private TextView tv_name;
    }
}
