/*
 * Shows one row per student from ClassStudentScoreBean: the name, a labelled total, and every
 * subject score joined into a single text line. Rows are recycled through a ViewHolder in the tag,
 * and getView rebuilds the score line from the student's ScoreBean list on each bind.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ClassStudentScoreBean;
import com.example.administrator.kcjsedu.modle.ScoreBean;

import java.util.List;

/**
 * 班级学生期末成绩：学生、总分及各科成绩。
 */
public class ClassStudentScoreAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ClassStudentScoreBean> list;

    public ClassStudentScoreAdapter(Context context, List<ClassStudentScoreBean> list) {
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
            convertView = inflater.inflate(R.layout.item_classstudentscore, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_total = (TextView) convertView.findViewById(R.id.tv_total);
            holder.tv_scores = (TextView) convertView.findViewById(R.id.tv_scores);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClassStudentScoreBean info = list.get(position);
        holder.tv_name.setText(info.getStudent_name());
        // The total is shown as given, after the label, for example 512 shows as "总分：512".
        holder.tv_total.setText("总分：" + info.getTotalScore());
        // Entries are joined as "subject：score" with four spaces between them. The separator is
        // added only when something is already in the builder, so the first entry has none: for
        // example 语文 90 and 数学 85 give "语文：90    数学：85".
        StringBuilder sb = new StringBuilder();
        // With a null score list the builder stays empty, and setting the empty text also clears
        // any scores left in a recycled row.
        if (info.getScoreList() != null) {
            for (ScoreBean score : info.getScoreList()) {
                if (sb.length() > 0) {
                    sb.append("    ");
                }
                sb.append(score.getType_name()).append("：").append(score.getScore());
            }
        }
        holder.tv_scores.setText(sb.toString());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name, tv_total, tv_scores;
    }
}
