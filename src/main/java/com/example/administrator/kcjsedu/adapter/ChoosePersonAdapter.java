/*
 * Lists people by name, one row per ApprovalPersonBean, using the same item_choose_list layout as
 * the single-choice list. setData swaps the backing list for a filtered one and refreshes. From
 * then on, counts and rows come from the new list, and the list given to the constructor is no
 * longer read.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;

import java.util.ArrayList;

/**
 * 选人列表：显示每人的名字，点击由界面处理；搜索时换成过滤后的列表。
 */
public class ChoosePersonAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<ApprovalPersonBean> datas;

    public ChoosePersonAdapter(Context context, ArrayList<ApprovalPersonBean> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<ApprovalPersonBean> datas) {
        // Only the reference is swapped. Positions resolved with getItem after this index into the
        // filtered list, so position 0 is the first match.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws for any position outside the current list.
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
            convertView = inflater.inflate(R.layout.item_choose_list, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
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
