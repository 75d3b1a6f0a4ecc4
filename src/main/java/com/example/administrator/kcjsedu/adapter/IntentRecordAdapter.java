/*
 * Renders IntentRecordBean entries read-only, one per row, with the record text, its creator and
 * its date taken straight from the bean. Rows have no click handling. The list passed in is held
 * by reference, and addData appends to it and refreshes the view.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.IntentRecordBean;

import java.util.List;

/**
 * 意向学生的跟进记录：内容、记录人、日期。
 */
public class IntentRecordAdapter extends BaseAdapter {
    private List<IntentRecordBean> list;
    private LayoutInflater inflater;

    public IntentRecordAdapter(Context context, List<IntentRecordBean> list) {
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
            // The ViewHolder is stored as the row's tag so a recycled row skips the findViewById
            // lookups.
            convertView = inflater.inflate(R.layout.item_intentrecord, null);
            holder = new ViewHolder();
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IntentRecordBean bean = list.get(position);
        holder.tv_content.setText(bean.getRecord_content());
        holder.tv_name.setText(bean.getCreate_by());
        holder.tv_date.setText(bean.getCreate_date());
        return convertView;
    }

    /**
     * Appends to the caller's list rather than replacing it, so loading a fresh set needs a
     * cleared list or a new adapter.
     */
    public void addData(List<IntentRecordBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_content, tv_name, tv_date;
    }
}
