/*
 * Lists recruitment log entries. Each row shows the content, work type, school and time, and a tap
 * opens RecuritLogDetail2Activity for that entry's record_id. The row's bean is captured as a
 * final local, so the click listener set on each bind refers to that entry. addData appends
 * another page to the list given at construction and redraws.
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
import com.example.administrator.kcjsedu.activity.RecuritLogDetail2Activity;
import com.example.administrator.kcjsedu.modle.RecruitLogDetailBean;

import java.util.List;

/**
 * 我的招生日志：每行一条日志的内容、外出/在校、学校和时间；点开看详情（可编辑、删除）。
 */
public class MyRecruitLogListAdapter extends BaseAdapter {
    private Context context;
    private List<RecruitLogDetailBean> list;
    private LayoutInflater inflater;

    public MyRecruitLogListAdapter(Context context, List<RecruitLogDetailBean> list) {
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
            convertView = inflater.inflate(R.layout.item_myrecruitlog, null);
            holder = new ViewHolder();
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_school = (TextView) convertView.findViewById(R.id.tv_school);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RecruitLogDetailBean info = list.get(position);
        holder.tv_content.setText(info.getContent());
        // A work type of "0" shows 外出; every other value, null included, shows 在校.
        holder.tv_type.setText("0".equals(info.getWork_type()) ? "外出" : "在校");
        holder.tv_school.setText(info.getSchool_name());
        holder.tv_time.setText(info.getAddtime());
        // The listener is set on every bind, so a recycled view opens the record it now shows
        // rather than the one it was inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RecuritLogDetail2Activity.class);
                intent.putExtra("record_id", info.getRecord_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Appends rather than replaces, so earlier pages stay; a null argument throws from addAll.
     */
    public void addData(List<RecruitLogDetailBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_content;
        private TextView tv_type;
        private TextView tv_school;
        private TextView tv_time;
    }
}
