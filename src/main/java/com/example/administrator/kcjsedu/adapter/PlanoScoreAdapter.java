/*
 * Lists special-class exam results: the exam, the class with subject type and teacher, the number
 * of examinees and the average score. A tap opens the student scores for that exam. Rows reuse a
 * ViewHolder, and the listener built on each bind carries the exam id and a title to
 * StudentScoreActivity.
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
import com.example.administrator.kcjsedu.activity.StudentScoreActivity;
import com.example.administrator.kcjsedu.modle.PlanoScoreBean;

import java.util.List;

/**
 * 特长班考试成绩：考试、班级、科目、老师、人数与平均分；一场考试打开学生成绩。
 */
public class PlanoScoreAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PlanoScoreBean> list;

    public PlanoScoreAdapter(Context context, List<PlanoScoreBean> list) {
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
            convertView = inflater.inflate(R.layout.item_planoscore, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PlanoScoreBean info = list.get(position);
        holder.tv_name.setText(info.getHome_name());
        // Class, type and teacher share one line, separated by two spaces.
        holder.tv_class.setText(info.getClazz_name() + "  " + info.getType_name() + "  " + info.getTeacher_name());
        // E.g. 40 examinees with an average of 78.5 read "考试人数40人，平均分78.5"; the average is shown
        // exactly as the bean returns it.
        holder.tv_score.setText("考试人数" + info.getExamCount() + "人，平均分" + info.getAverage());
        // Set on each bind, so a recycled row opens the exam it now displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentScoreActivity.class);
                intent.putExtra("homeId", info.getHome_id());
                // The title joins the class name and the exam name with one space, e.g. class "A"
                // and exam "Midterm" give "A Midterm".
                intent.putExtra("title", info.getClazz_name() + " " + info.getHome_name());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name, tv_class, tv_score;
    }
}
