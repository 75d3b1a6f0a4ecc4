/*
 * Lists one student's comments, one row per ContentBean from the list: the semester name, the
 * commenting teacher's name after a label, and the comment text. Rows reuse convertView, with the
 * three text views cached in a ViewHolder kept in the tag.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ContentBean;

import java.util.List;

/**
 * One student's semester comments: the semester, the commenting teacher and the comment.
 */
public class ContentDetailAdapter extends BaseAdapter {
    private List<ContentBean> list;
    private LayoutInflater inflater;

    public ContentDetailAdapter(Context context, List<ContentBean> list) {
        // Only the inflater is built from the context; the context itself is not kept, because the
        // rows have no click actions.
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
            // The item_contentdetail layout is inflated once per new row, and its views are found
            // and cached at that point.
            convertView = inflater.inflate(R.layout.item_contentdetail, null);
            holder = new ViewHolder();
            holder.tv_semester = (TextView) convertView.findViewById(R.id.tv_semester);
            holder.tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ContentBean info = list.get(position);
        // The semester and the content are shown exactly as stored in the bean.
        holder.tv_semester.setText(info.getSemester_name());
        // The label is followed by two spaces before the name, for example "点评老师：  " followed by
        // the teacher's name.
        holder.tv_teacher.setText("点评老师：  " + info.getTeacher_name());
        holder.tv_content.setText(info.getContent());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_semester;
        private TextView tv_teacher;
        private TextView tv_content;
    }
}
