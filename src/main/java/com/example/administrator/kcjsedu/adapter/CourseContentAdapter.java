/*
 * Shows student comments under a lesson, one row per CourseContentBean: the student's name, the
 * time the comment was added, and the comment text. Each row is bound directly from the bean at
 * its position, and rows are recycled through a ViewHolder in the tag.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.CourseContentBean;

import java.util.List;

/**
 * The latest students' comments on a lesson, shown under the lesson (the full list with replies is
 * CourseContent2Adapter).
 */
public class CourseContentAdapter extends BaseAdapter {
    private List<CourseContentBean> list;
    private LayoutInflater inflater;

    public CourseContentAdapter(Context context, List<CourseContentBean> list) {
        // The caller's list is stored, not copied, so what is shown depends on that list's current
        // size and contents.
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
        // Position is returned as the id; these ids are not stable if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The item_coursecontent layout is inflated only when no recycled row is passed in.
            convertView = inflater.inflate(R.layout.item_coursecontent, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CourseContentBean info = list.get(position);
        holder.tv_name.setText(info.getStudent_name());
        // The add time is shown as the raw string from the bean; no date formatting is done here.
        holder.tv_time.setText(info.getAdd_time());
        holder.tv_content.setText(info.getContent());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_content;
    }
}
