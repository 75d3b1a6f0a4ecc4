/*
 * Shows log-writing statistics per class, one row per StudentLogCountBean. Each row gives the
 * class, head teacher, total students and the written and not-written counts, each behind a fixed
 * label. Tapping a row opens ClassLogCountActivity for that class. There is no addData, so rows
 * change only when the caller edits the passed list and notifies.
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
import com.example.administrator.kcjsedu.activity.ClassLogCountActivity;
import com.example.administrator.kcjsedu.modle.StudentLogCountBean;

import java.util.List;

/**
 * 日志统计：所选日期每个班级一行（班级、班主任、总人数、已写、未写）；点一行看这个班按日期的日志统计。
 */
public class StudentLogCountAdapter extends BaseAdapter {
    /**
     * Used to start ClassLogCountActivity from row clicks.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<StudentLogCountBean> list;

    public StudentLogCountAdapter(Context context, List<StudentLogCountBean> list) {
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
            // The holder lookups run only for newly inflated rows; recycled rows take the holder
            // from the tag.
            convertView = inflater.inflate(R.layout.item_studentlogcount, null);
            holder = new ViewHolder();
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
            holder.tv_stuNumber = (TextView) convertView.findViewById(R.id.tv_stuNumber);
            holder.tv_atNumber = (TextView) convertView.findViewById(R.id.tv_atNumber);
            holder.tv_notNumber = (TextView) convertView.findViewById(R.id.tv_notNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StudentLogCountBean info = list.get(position);
        holder.tv_class.setText(info.getClazz_name());
        // Labels are added here. For example, teacher T shows "班主任：T" and a total of 40 shows "总人数
        // 40".
        holder.tv_teacher.setText("班主任：" + info.getTeacher_name());
        holder.tv_stuNumber.setText("总人数 " + info.getStuNumber());
        holder.tv_atNumber.setText("已写 " + info.getAtNumber());
        holder.tv_notNumber.setText("未写 " + info.getNotNumber());
        // Set on the whole row and replaced on every bind, so a recycled row opens the class it
        // now displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClassLogCountActivity.class);
                // Only the class id is passed, under the key "clazzId".
                intent.putExtra("clazzId", info.getClazz_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_class, tv_teacher, tv_stuNumber, tv_atNumber, tv_notNumber;
    }
}
