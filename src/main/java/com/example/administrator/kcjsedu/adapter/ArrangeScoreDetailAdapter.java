/*
 * Binds ArrangeScoreDetailBean items to item_coursescheme rows, with a holder cached in each row's
 * tag. Each row shows the class and subject as its title, then the teacher, then the average over
 * the total score and the rating count. Each bind attaches a listener that copies the row's ids
 * and labels into an intent for ClassTeacherScoreDetailActivity. addData appends further pages to
 * the list held by reference.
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
import com.example.administrator.kcjsedu.activity.ClassTeacherScoreDetailActivity;
import com.example.administrator.kcjsedu.modle.ArrangeScoreDetailBean;

import java.util.List;

/**
 * The results of an online course rating: each class's course with its teacher, average score and how many
 * students rated it; a row opens the scores per item and the students' remarks.
 */
public class ArrangeScoreDetailAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ArrangeScoreDetailBean> list;

    public ArrangeScoreDetailAdapter(Context context, List<ArrangeScoreDetailBean> list) {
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
            convertView = inflater.inflate(R.layout.item_coursescheme, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ArrangeScoreDetailBean info = list.get(position);
        // Two spaces separate class and subject, e.g. class A and subject B give "A  B".
        holder.tv_name.setText(info.getClazz_name() + "  " + info.getSubject_name());
        holder.tv_detail.setText("任课老师：" + info.getTeacher_name());
        // Shows the average against full marks, e.g. avgNumber 85 and total_score 100 give
        // 平均分：85/100, then the number of raters.
        holder.tv_count.setText("平均分：" + info.getAvgNumber() + "/" + info.getTotal_score()
                + "    已打分人数：" + info.getStuNumber());
        // Set on every bind, so a recycled row opens the bean at its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClassTeacherScoreDetailActivity.class);
                // These string keys are the only link to the receiving screen; a renamed key is
                // not caught at compile time.
                intent.putExtra("arrange_id", info.getArrange_id());
                intent.putExtra("record_id", info.getRecord_id());
                intent.putExtra("class_name", info.getClazz_name());
                intent.putExtra("subject_name", info.getSubject_name());
                intent.putExtra("teacher_name", info.getTeacher_name());
                intent.putExtra("stuNumber", info.getStuNumber());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Appends to the constructor's list and redraws; null data throws from addAll.
     */
    public void addData(List<ArrangeScoreDetailBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_detail;
        private TextView tv_count;
    }
}
