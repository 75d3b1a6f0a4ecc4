/*
 * Shows a name and a lesson count per row from a LessonClassCountBean list, with no click handling
 * and no way to add data after construction. Every row is bound the same way, so a summary row is
 * just another element of the list.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.LessonClassCountBean;

import java.util.List;

/**
 * Lessons per class in a month, the last row the total ("合计").
 */
public class LessonClassCountAdapter extends BaseAdapter {
    /**
     * Held by reference; changes to it show only after notifyDataSetChanged, which this adapter
     * never calls itself.
     */
    private List<LessonClassCountBean> list;
    private LayoutInflater inflater;

    public LessonClassCountAdapter(Context context, List<LessonClassCountBean> list) {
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
            convertView = inflater.inflate(R.layout.item_lessonclasscount, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LessonClassCountBean info = list.get(position);
        holder.tv_name.setText(info.getClazz_name());
        // Appends the 节 unit to the count, e.g. couNumber 12 displays as "12节".
        holder.tv_number.setText(info.getCouNumber() + "节");
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_number;
    }
}
