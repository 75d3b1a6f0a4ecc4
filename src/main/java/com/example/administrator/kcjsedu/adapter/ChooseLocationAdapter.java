/*
 * Supplies grid cells, one per ChooseBean, each showing only the bean's name in the item_showitem
 * layout. The list is fixed at construction, and the adapter has no method to replace or append
 * items. Any change must therefore be made to that list and followed by notifyDataSetChanged from
 * whoever holds the adapter.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ChooseBean;

import java.util.List;

/**
 * 执勤地点格（教室、实训室、公共场所）：显示名称，点击由选择界面处理。
 */
public class ChooseLocationAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ChooseBean> datas;

    public ChooseLocationAdapter(Context context, List<ChooseBean> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike ChooseAdapter.getItem, a position outside the list throws
        // IndexOutOfBoundsException here.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_showitem, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            // Keeping the holder in the tag lets recycled cells skip the lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(datas.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
    }
}
