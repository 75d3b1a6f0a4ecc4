/*
 * Shows one row per TeacherCourseSchemeBean with the teacher's name and two lines of counts.
 * Tapping a row starts TeacherCourseSchemeActivity for that teacher. The single context given at
 * construction both builds the inflater and starts the activity. startActivity is called without
 * FLAG_ACTIVITY_NEW_TASK, so that context should be an Activity. The list is the caller's own
 * reference, and nothing here refreshes the view.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.TeacherCourseSchemeActivity;
import com.example.administrator.kcjsedu.modle.TeacherCourseSchemeBean;

import java.util.List;

/**
 * The teachers' timetable plans:
 * each teacher with their classes, subjects and lessons a week planned and arranged; a teacher opens their plan.
 */
public class TeacherCourseSchemeAdapter extends BaseAdapter {
    private Context context;
    private List<TeacherCourseSchemeBean> list;
    private LayoutInflater inflater;

    public TeacherCourseSchemeAdapter(Context context, List<TeacherCourseSchemeBean> list) {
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
        // Inflate and look up the three TextViews only for a new row; recycled rows reuse the
        // holder kept in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_coursescheme, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TeacherCourseSchemeBean info = list.get(position);
        holder.tv_name.setText(info.getTeacher_name());
        // Fixed labels joined by four spaces: for example, counts 3 and 2 render as 班级：3    科目：2.
        holder.tv_detail.setText("班级：" + info.getClazz_count() + "    科目：" + info.getSubject_count());
        // Same layout for the weekly total and the arranged count: for example, 12 and 10 render
        // as 周课时：12    已排：10.
        holder.tv_count.setText("周课时：" + info.getWeek_count() + "    已排：" + info.getReal_count());
        // Rebound on each call so that a recycled row opens the teacher it now shows, not the one
        // it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeacherCourseSchemeActivity.class);
                // The keys "teacherid" and "teacher_name" must match what the target activity
                // reads. info is the bean captured when the row was bound.
                intent.putExtra("teacherid", info.getTeacher_id());
                intent.putExtra("teacher_name", info.getTeacher_name());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_detail;
        private TextView tv_count;
    }
}
