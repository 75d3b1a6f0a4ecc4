/*
 * Shows the scores of one exam, each row giving the 1-based position, the student name and the
 * score text. The row layout also has a class column, which this adapter hides on every bind. The
 * list is fixed at construction.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.StudentScoreBean;

import java.util.List;

/**
 * 一场考试的学生成绩：序号、姓名、分数。
 */
public class StudentScoreAdapter extends BaseAdapter {
    private List<StudentScoreBean> list;
    private LayoutInflater inflater;

    public StudentScoreAdapter(Context context, List<StudentScoreBean> list) {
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
            // Caches four views, including tv_class, which is looked up only so it can be hidden.
            convertView = inflater.inflate(R.layout.item_studentscore, null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StudentScoreBean info = list.get(position);
        // Numbering follows list order. If the caller sorts by score this reads as a rank;
        // otherwise it is just a row number.
        holder.tv_index.setText((position + 1) + "");
        holder.tv_name.setText(info.getStudent_name());
        // Hidden on every bind rather than once at inflation; either works, since nothing here
        // shows the column again.
        holder.tv_class.setVisibility(View.GONE);
        // The score is shown exactly as the bean returns it, with no formatting.
        holder.tv_score.setText(info.getScore());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_index, tv_name, tv_class, tv_score;
    }
}
