/*
 * Shows a date and a teacher-list text for each TeacherPatrolBean. Tapping a row starts
 * AddTeacherPatrolActivity with that date under the "date" extra. addData appends each new page to
 * the held list and refreshes, so rows build up in the order the pages are loaded.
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
import com.example.administrator.kcjsedu.activity.AddTeacherPatrolActivity;
import com.example.administrator.kcjsedu.modle.TeacherPatrolBean;

import java.util.List;

/**
 * 教师执勤安排：每天一行，列出当天执勤的老师；点一天可给这天添加执勤老师。
 */
public class TeacherPatrolAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared with the caller and grown in place by addData.
     */
    private List<TeacherPatrolBean> datas;

    public TeacherPatrolAdapter(Context context, List<TeacherPatrolBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up both TextViews only for a new row; recycled rows reuse the holder
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_teacherpatrol, null);
            holder = new ViewHolder();
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_names = (TextView) convertView.findViewById(R.id.tv_names);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TeacherPatrolBean info = datas.get(position);
        holder.tv_date.setText(info.getDate());
        holder.tv_names.setText(info.getTeacher_list());
        // Set again on every bind so that a recycled row passes its current date.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddTeacherPatrolActivity.class);
                // Only the date string is sent; the target activity gets no teacher data from this
                // row.
                intent.putExtra("date", info.getDate());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * this.datas is the held list and the parameter of the same name is the new page. Adding the
     * same page twice shows its rows twice, since nothing here removes duplicates.
     */
    public void addData(List<TeacherPatrolBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_date;
        private TextView tv_names;
    }
}
