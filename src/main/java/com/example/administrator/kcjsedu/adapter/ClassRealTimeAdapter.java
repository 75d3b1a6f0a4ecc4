/*
 * Shows each student of a class for a real-time roll call, with three checkboxes that write
 * straight back into that row's RealTimeBean. Because the beans themselves hold the edits, the
 * list is the only state. getJSonDate serializes the whole list with Gson, so changes made on
 * screen are part of what it returns. addData appends more students to the same list, and their
 * index numbers continue from the current count.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.RealTimeBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 班级实时点名：班里每个学生，可勾选请假、就餐、走读（"1" 是，"0" 否）；getJSonDate 给出提交的名单。
 */
public class ClassRealTimeAdapter extends BaseAdapter {
    private Context context;
    private List<RealTimeBean> list;
    private LayoutInflater inflater;

    public ClassRealTimeAdapter(Context context, List<RealTimeBean> list) {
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
            convertView = inflater.inflate(R.layout.item_classrealtime, null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.cb_leave = (CheckBox) convertView.findViewById(R.id.cb_leave);
            holder.cb_repast = (CheckBox) convertView.findViewById(R.id.cb_repast);
            holder.cb_way = (CheckBox) convertView.findViewById(R.id.cb_way);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RealTimeBean info = list.get(position);
        // The index is the 1-based position, so the first student shows "1".
        holder.tv_index.setText((position + 1) + "");
        holder.tv_name.setText(info.getStudent_name());

        // The listeners are detached before setChecked because a recycled row still carries the
        // listeners bound to the bean it showed before. Without this, setting the boxes for the
        // new row would write those values into the old student's bean.
        holder.cb_leave.setOnCheckedChangeListener(null);
        holder.cb_repast.setOnCheckedChangeListener(null);
        holder.cb_way.setOnCheckedChangeListener(null);
        // A box is checked only for the exact string "1". The value "0", null or any other value
        // shows as unchecked.
        holder.cb_leave.setChecked("1".equals(info.getTemporary_leave()));
        holder.cb_repast.setChecked("1".equals(info.getIs_repast()));
        holder.cb_way.setChecked("1".equals(info.getAttend_way()));
        // Each listener captures this row's bean, so a tap edits only that student, storing "1"
        // when checked and "0" when cleared.
        holder.cb_leave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                info.setTemporary_leave(isChecked ? "1" : "0");
            }
        });
        holder.cb_repast.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                info.setIs_repast(isChecked ? "1" : "0");
            }
        });
        holder.cb_way.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                info.setAttend_way(isChecked ? "1" : "0");
            }
        });
        return convertView;
    }

    public void addData(List<RealTimeBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /** 提交用的学生名单 JSON（WorkManager.editStudentStatus 的 studentList） */
    public String getJSonDate() {
        // The TypeToken keeps the List<RealTimeBean> element type for Gson. Every student in the
        // list is included, whether edited or not.
        return new Gson().toJson(list, new TypeToken<List<RealTimeBean>>() {
        }.getType());
    }

    private class ViewHolder {
        private TextView tv_index;
        private TextView tv_name;
        private CheckBox cb_leave;
        private CheckBox cb_repast;
        private CheckBox cb_way;
    }
}
