/*
 * Shows one student's check records. A record is labelled a reward when check_type is "3" and
 * discipline for any other value, coloured green or base red. Each row then shows the item name
 * with its score, the time, the student name and who recorded it. addData appends more records and
 * refreshes.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.StudentCheckBean;

import java.util.List;

/**
 * 一个学生的考核记录：违纪（check_type 1）或奖励（check_type 3）、事项与分数、时间、记录人，行如班级考核明细。
 */
public class StudentCheckAdapter extends BaseAdapter {
    /**
     * Needed to read the base_red colour resource.
     */
    private Context context;
    private List<StudentCheckBean> list;
    private LayoutInflater inflater;

    public StudentCheckAdapter(Context context, List<StudentCheckBean> list) {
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
            // Reuses the class check row layout; all five TextViews bound below are cached in the
            // holder.
            convertView = inflater.inflate(R.layout.item_check_checkclass, null);
            holder = new ViewHolder();
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_creatby = (TextView) convertView.findViewById(R.id.tv_creatby);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StudentCheckBean bean = list.get(position);
        // The constant comes first, so a null check_type falls to the discipline branch instead of
        // throwing. Every value other than "3", "1" included, counts as discipline.
        if ("3".equals(bean.getCheck_type())) {
            holder.tv_type.setText("奖励");
            holder.tv_type.setTextColor(Color.parseColor("#33AA55"));
        } else {
            holder.tv_type.setText("违纪");
            // Both branches set text and colour, so a recycled row never keeps the other branch's
            // colour.
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.base_red));
        }
        // For example, an item named X with score 2 shows "X（2分）".
        holder.tv_title.setText(bean.getDisciplineinfo_name() + "（" + bean.getScore() + "分）");
        holder.tv_time.setText(bean.getDiscipline_time());
        holder.tv_name.setText(bean.getStudentName());
        holder.tv_creatby.setText(bean.getCreate_by());
        return convertView;
    }

    public void addData(List<StudentCheckBean> data) {
        // Appends to the caller's list and refreshes.
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_type, tv_title, tv_time, tv_name, tv_creatby;
    }
}
