/*
 * Shows a weekly task count table, one row per TaskCountBean. Each row gives the teacher name and
 * six totals: assigned to them, waiting for confirmation, in progress, finished, refused, and
 * handed to others. Every field is rebound on each call, so recycled rows keep no old numbers. The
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
import com.example.administrator.kcjsedu.modle.TaskCountBean;

import java.util.List;

/**
 * 每周任务统计：每行一位老师这一周的任务数——分给他的、待确认、处理中、已完成、拒绝的和他分出去的。
 */
public class TaskCountAdapter extends BaseAdapter {
    private List<TaskCountBean> list;
    private LayoutInflater inflater;

    public TaskCountAdapter(Context context, List<TaskCountBean> list) {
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
            // Seven TextViews are looked up once per inflated row and cached.
            convertView = inflater.inflate(R.layout.item_taskcount, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_give_me = (TextView) convertView.findViewById(R.id.tv_give_me);
            holder.tv_wait = (TextView) convertView.findViewById(R.id.tv_wait);
            holder.tv_handle = (TextView) convertView.findViewById(R.id.tv_handle);
            holder.tv_finish = (TextView) convertView.findViewById(R.id.tv_finish);
            holder.tv_refuse = (TextView) convertView.findViewById(R.id.tv_refuse);
            holder.tv_give_other = (TextView) convertView.findViewById(R.id.tv_give_other);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TaskCountBean info = list.get(position);
        holder.tv_name.setText(info.getTeacher_name());
        // Only this total is converted with + "" (for example 5 becomes "5"). The five below go to
        // setText exactly as their getters return them.
        holder.tv_give_me.setText(info.getGiveMeTaskTotal() + "");
        holder.tv_wait.setText(info.getWaitConfirmTaskTotal());
        holder.tv_handle.setText(info.getHandleTaskTotal());
        // The getter name getFinshTaskTotal is used as declared on the bean.
        holder.tv_finish.setText(info.getFinshTaskTotal());
        holder.tv_refuse.setText(info.getRefuseTaskTotal());
        holder.tv_give_other.setText(info.getGiveOtherTaskTotal());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_give_me;
        private TextView tv_wait;
        private TextView tv_handle;
        private TextView tv_finish;
        private TextView tv_refuse;
        private TextView tv_give_other;
    }
}
