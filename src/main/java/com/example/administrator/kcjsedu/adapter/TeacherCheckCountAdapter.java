/*
 * Shows per-teacher attendance check totals: expected, present, late, left early and absent. Each
 * label sits on one line with its number on the next. Two lists are kept: allList holds everything
 * passed in, and list holds the rows shown. setall restores all rows, and sethead keeps those
 * whose is_head is "1". When a teacher has absent dates, the absent cell turns red and opens a
 * dialog listing them.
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
import com.example.administrator.kcjsedu.View.ShowNameDailog;
import com.example.administrator.kcjsedu.modle.TeacherCheckCountBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师考核统计：每行一位老师；setall() 显示全部，sethead() 只显示班主任（is_head 为 "1"）。
 */
public class TeacherCheckCountAdapter extends BaseAdapter {
    private Context context;
    /**
     * The full data, never altered here; both filters read from it.
     */
    private List<TeacherCheckCountBean> allList;
    /**
     * Rows currently shown. It starts as the same object as allList, and setall restores that
     * sharing.
     */
    private List<TeacherCheckCountBean> list;
    /**
     * Placed in the dialog title between the teacher name and the fixed "未到日期" suffix.
     */
    private String typeName;
    private LayoutInflater inflater;

    public TeacherCheckCountAdapter(Context context, List<TeacherCheckCountBean> list, String typeName) {
        this.context = context;
        this.allList = list;
        this.list = list;
        this.typeName = typeName;
        inflater = LayoutInflater.from(context);
    }

    public void setall() {
        list = allList;
        notifyDataSetChanged();
    }

    public void sethead() {
        // A new list is built each time, so filtering never removes entries from allList and
        // repeated calls give the same result.
        list = new ArrayList<>();
        for (TeacherCheckCountBean bean : allList) {
            // The constant comes first, so a null is_head simply counts as not a head teacher.
            if ("1".equals(bean.getIs_head())) {
                list.add(bean);
            }
        }
        notifyDataSetChanged();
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
            convertView = inflater.inflate(R.layout.item_count_teachercheck, null);
            holder = new ViewHolder();
            holder.tv_teacher_name = (TextView) convertView.findViewById(R.id.tv_teacher_name);
            holder.tv_all = (TextView) convertView.findViewById(R.id.tv_all);
            holder.tv_at = (TextView) convertView.findViewById(R.id.tv_at);
            holder.tv_late = (TextView) convertView.findViewById(R.id.tv_late);
            holder.tv_early = (TextView) convertView.findViewById(R.id.tv_early);
            holder.tv_not = (TextView) convertView.findViewById(R.id.tv_not);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TeacherCheckCountBean bean = list.get(position);
        holder.tv_teacher_name.setText(bean.getTeacher_name());
        // The "\n" puts the label above the number; for example, 20 shows "应到" over "20".
        holder.tv_all.setText("应到\n" + bean.getAll_number());
        holder.tv_at.setText("实到\n" + bean.getAt_number());
        holder.tv_late.setText("迟到\n" + bean.getLate_number());
        holder.tv_early.setText("早退\n" + bean.getEarly_number());
        holder.tv_not.setText("未到\n" + bean.getNot_number());
        // StrUtil.isEmpty decides whether there are absent dates; the not_date text goes to the
        // dialog as is.
        if (!StrUtil.isEmpty(bean.getNot_date())) {
            holder.tv_not.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_not.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, teacher T with typeName Y gives the title "TY未到日期".
                    new ShowNameDailog(context, bean.getTeacher_name() + typeName + "未到日期", bean.getNot_date()).show();
                }
            });
        } else {
            // Resets both colour and listener, because this view may be recycled from a red,
            // clickable row.
            holder.tv_not.setTextColor(Color.parseColor("#666666"));
            holder.tv_not.setOnClickListener(null);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_teacher_name, tv_all, tv_at, tv_late, tv_early, tv_not;
    }
}
