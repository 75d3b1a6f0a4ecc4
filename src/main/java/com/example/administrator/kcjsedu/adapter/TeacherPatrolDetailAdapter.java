/*
 * Shows one row per TeacherPatrolDetailBean with a name and a delete control. Tapping delete hands
 * that bean's patrol id to the DelListener. The rows themselves do nothing on tap. The adapter
 * never removes entries itself, so the listener has to change the list and refresh.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.TeacherPatrolDetailBean;

import java.util.List;

/**
 * 某天执勤的老师：每位一行，"删除"把这条执勤安排（patrol_id）交给 DelListener。
 */
public class TeacherPatrolDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<TeacherPatrolDetailBean> datas;
    private DelListener listener;

    public TeacherPatrolDetailAdapter(Context context, List<TeacherPatrolDetailBean> datas, DelListener listener) {
        this.datas = datas;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when none is recycled; otherwise its holder comes from the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_teacherpatroldetail, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TeacherPatrolDetailBean info = datas.get(position);
        holder.tv_name.setText(info.getName());
        // Rebound per call so that a recycled row's delete reports the patrol id of the bean it
        // now shows.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(info.getPatrol_id());
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_delete;
    }
}
