/*
 * Lists the lessons of one day for a class's roll call, one row per ClassRollcallcountBean, with
 * lesson number, subject, teacher and the number absent. When that number is not the string "0",
 * it is shown in red and becomes tappable. A tap opens RollcallNotNumberDailog with the lesson's
 * course number and item id. Rows are recycled through a ViewHolder in the view tag.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.RollcallNotNumberDailog;
import com.example.administrator.kcjsedu.modle.ClassRollcallcountBean;

import java.util.List;

/**
 * 班级课堂点名：一天里的每节课（节次、课程、任课教师、未到人数）；点未到人数看未到学生名单。
 */
public class ClassRollcallCountAdapter extends BaseAdapter {
    private Context context;
    private List<ClassRollcallcountBean> list;
    private LayoutInflater inflater;

    public ClassRollcallCountAdapter(Context context, List<ClassRollcallcountBean> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classrollcallcount, null);
            holder = new ViewHolder();
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
            holder.tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
            holder.tv_notNumber = (TextView) convertView.findViewById(R.id.tv_notNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassRollcallcountBean info = list.get(position);
        holder.tv_number.setText(info.getCourse_number());
        holder.tv_subject.setText(info.getSubject_name());
        holder.tv_teacher.setText(info.getTeacher_name());
        // The absent count is shown as the bean's text, unchanged.
        holder.tv_notNumber.setText(info.getNumber());
        // Only exactly "0" counts as none: "0" shows grey and does nothing on tap, while "3" shows
        // red and opens the list.
        if ("0".equals(info.getNumber())) {
            holder.tv_notNumber.setTextColor(context.getResources().getColor(R.color.grey2));
            // Clearing the listener matters because a recycled view may still carry the listener
            // of an earlier non-zero row, which would open that row's lesson.
            holder.tv_notNumber.setOnClickListener(null);
        } else {
            holder.tv_notNumber.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_notNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap from the values captured for this row.
                    new RollcallNotNumberDailog(context, info.getCourse_number(), info.getCourse_iten_id()).show();
                }
            });
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_number;
        private TextView tv_subject;
        private TextView tv_teacher;
        private TextView tv_notNumber;
    }
}
