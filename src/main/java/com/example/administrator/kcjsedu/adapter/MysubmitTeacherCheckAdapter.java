/*
 * Lists the teacher attendance checks the user has submitted. Each row gives the check type, the
 * date and the counts for present, late, left early and absent. Tapping a row starts
 * EditTeacherCheckActivity with three extras from that row's bean: teamen_id, the type name as
 * "title" and teamen_type as "typeId". addData appends a further page to the constructor's list
 * and redraws.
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
import com.example.administrator.kcjsedu.activity.EditTeacherCheckActivity;
import com.example.administrator.kcjsedu.modle.MysubmitTeacherCheckBean;

import java.util.List;

/**
 * 我提交的教师考核：每次考核一行，点击进入编辑
 */
public class MysubmitTeacherCheckAdapter extends BaseAdapter {
    private Context context;
    private List<MysubmitTeacherCheckBean> list;
    private LayoutInflater inflater;

    public MysubmitTeacherCheckAdapter(Context context, List<MysubmitTeacherCheckBean> list) {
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
            convertView = inflater.inflate(R.layout.item_check_mysubmit, null);
            holder = new ViewHolder();
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_at = (TextView) convertView.findViewById(R.id.tv_at);
            holder.tv_late = (TextView) convertView.findViewById(R.id.tv_late);
            holder.tv_early = (TextView) convertView.findViewById(R.id.tv_early);
            holder.tv_not = (TextView) convertView.findViewById(R.id.tv_not);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is captured as a final local so that the click listener below edits this row's
        // check.
        final MysubmitTeacherCheckBean bean = list.get(position);
        holder.tv_type.setText(bean.getType_name());
        holder.tv_date.setText(bean.getTeamen_date());
        // Each count is joined to its label as it stands; for example, an at number of 12 shows
        // 出勤：12.
        holder.tv_at.setText("出勤：" + bean.getAtNumber());
        holder.tv_late.setText("迟到：" + bean.getLateNumber());
        holder.tv_early.setText("早退：" + bean.getEarlyNumber());
        holder.tv_not.setText("缺勤：" + bean.getNotNumber());
        // The listener is set on every bind, so a recycled row opens the check it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditTeacherCheckActivity.class);
                intent.putExtra("teamen_id", bean.getTeamen_id());
                intent.putExtra("title", bean.getType_name());
                // These extra keys must match the ones EditTeacherCheckActivity reads, or the
                // editor receives nothing under them.
                intent.putExtra("typeId", bean.getTeamen_type());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_type;
        private TextView tv_date;
        private TextView tv_at;
        private TextView tv_late;
        private TextView tv_early;
        private TextView tv_not;
    }

    /**
     * Adds the new items to the end of the shared list instead of replacing it, then redraws.
     */
    public void addData(List<MysubmitTeacherCheckBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
