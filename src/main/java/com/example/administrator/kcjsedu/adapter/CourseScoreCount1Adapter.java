/*
 * Feeds a list of score statistics per teacher. Each row shows the teacher's name, then the
 * getClaNumber, getSubNumber and getAvgNumber values of CourseScoreCountBean in the three number
 * columns. A tap opens TeacherScoreLineActivity with that teacher's id and name. Rows are recycled
 * through a ViewHolder in the view tag, and addData appends to the constructor's list and redraws.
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
import com.example.administrator.kcjsedu.activity.TeacherScoreLineActivity;
import com.example.administrator.kcjsedu.modle.CourseScoreCountBean;

import java.util.List;

public class CourseScoreCount1Adapter extends BaseAdapter {
    private Context context;
    private List<CourseScoreCountBean> list;
    private LayoutInflater inflater;

    public CourseScoreCount1Adapter(Context context, List<CourseScoreCountBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (null == view) {
            // The two sibling score adapters use this same row layout; they differ only in which
            // bean fields fill the columns and which screen a tap opens.
            view = inflater.inflate(R.layout.item_coursescorecount, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_number1 = (TextView) view.findViewById(R.id.tv_number1);
            holder.tv_number2 = (TextView) view.findViewById(R.id.tv_number2);
            holder.tv_number3 = (TextView) view.findViewById(R.id.tv_number3);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final CourseScoreCountBean info =list.get(i);
        holder.tv_name.setText(info.getTeacher_name());
        holder.tv_number1.setText(info.getClaNumber());
        holder.tv_number2.setText(info.getSubNumber());
        holder.tv_number3.setText(info.getAvgNumber());
        // Bound on each call so the teacher passed is the one at this position, even after the row
        // view is recycled.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeacherScoreLineActivity.class);
                intent.putExtra("teacher_id", info.getTeacher_id());
                intent.putExtra("teacher_name", info.getTeacher_name());
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Appending leaves earlier positions, and so their position-based ids, unchanged; the caller's
     * list grows too, because it is the same instance.
     */
    public void addData(List<CourseScoreCountBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    // 封装
    private class ViewHolder{
        private TextView tv_name;
        private TextView tv_number1;
        private TextView tv_number2;
        private TextView tv_number3;
    }
}
