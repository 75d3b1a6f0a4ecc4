/*
 * Fills a read-only list with one row per ClassHeadCountBean: a 1-based row number, the teacher
 * name, the class number and the class name. No click handling is attached to any row. addData
 * appends to the list given at construction and redraws.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ClassHeadCountBean;

import java.util.List;

public class ClassHeadCountAdapter extends BaseAdapter {

    private Context context;
    private List<ClassHeadCountBean> list;
    private LayoutInflater inflater;

    public ClassHeadCountAdapter(Context context, List<ClassHeadCountBean> list) {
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
        ViewHolder holder = null;
        // The row is inflated and its views looked up only when no recycled row is given. Recycled
        // rows get their cached views back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classheadcount, null);
            holder = new ViewHolder();

            holder.tv_postion = (TextView) convertView.findViewById(R.id.tv_postion);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tv_names = (TextView) convertView.findViewById(R.id.tv_names);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassHeadCountBean info = list.get(position);

        // position + 1 is added as ints before the string is joined, so position 4 shows "5", not
        // "41". The number follows list order, not any field of the bean.
        holder.tv_postion.setText(position + 1 + "");
        holder.tv_time.setText(info.getTeacher_name());
        holder.tv_count.setText(info.getClazzNumber());
        holder.tv_names.setText(info.getClazzName());

        return convertView;
    }

    private class ViewHolder {
        private TextView tv_postion;
        private TextView tv_time;
        private TextView tv_count;
        private TextView tv_names;
    }

    /**
     * New rows go after the existing ones, so their row numbers continue from the current count.
     */
    public void addData(List<ClassHeadCountBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
