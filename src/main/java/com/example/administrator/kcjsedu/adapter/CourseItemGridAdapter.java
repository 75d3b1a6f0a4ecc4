/*
 * Fills a grid with one cell per CourseItemBean: the lesson period, the subject and the class.
 * Cells are recycled through a ViewHolder in the tag, and each bind rewrites all three text views
 * from the bean at that position.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.CourseItemBean;

import java.util.List;

/**
 * 我的今日课程格子：每格一节课，第几节、课程名和班级。
 */
public class CourseItemGridAdapter extends BaseAdapter {
    private List<CourseItemBean> list;
    private LayoutInflater inflater;

    public CourseItemGridAdapter(Context context, List<CourseItemBean> list) {
        this.list = list;
        // Only the inflater comes from the context; the context is not stored, because the cells
        // have no click behaviour here.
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
            // A new cell is inflated from item_coursegrid, and its views are cached once.
            convertView = inflater.inflate(R.layout.item_coursegrid, null);
            holder = new ViewHolder();
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CourseItemBean info = list.get(position);
        // The period number is wrapped in "第…节", for example 3 gives "第3节".
        holder.tv_number.setText("第" + info.getCourse_number() + "节");
        holder.tv_subject.setText(info.getSubject_name());
        holder.tv_class.setText(info.getClazz_name());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_number;
        private TextView tv_subject;
        private TextView tv_class;
    }
}
