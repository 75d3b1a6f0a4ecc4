/*
 * Feeds a single-choice list of ChooseBean names, one row each. setData swaps the whole backing
 * list for another, as a search filter does, and refreshes. After that, every count, item and row
 * is read from the new list.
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

import java.util.ArrayList;

/**
 * 单选列表：显示 ChooseBean 的名称，点击由界面处理
 */
public class ChooseAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ChooseBean> datas;

    public ChooseAdapter(Context context, ArrayList<ChooseBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 换成搜索过滤后的列表
     */
    public void setData(ArrayList<ChooseBean> datas) {
        // Stores the reference rather than a copy, so later changes to the passed list appear in
        // the adapter after the next refresh.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position returns null instead of throwing, so a caller holding a stale
        // position after setData gets null.
        if (position >= 0 && position < datas.size()) {
            return datas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choose_list, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is shown, and the row keeps no state of its own between bindings.
        holder.tv_name.setText(datas.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
    }
}
