/*
 * Shows per-class breakdown rows of NewMentionBean in the item_newhomecount layout, with the class
 * name placed in the tv_data slot. Rows are recycled through the same ViewHolder-in-tag scheme as
 * the summary adapter. This adapter has no row click. Instead, the leave, due and not-home cells
 * each become tappable when the bean carries a non-empty name list for them: leave_student,
 * student_name and notHomeStuName. Each tap opens a ShowMentionMarkDailog with the bean, that name
 * list and a title string. addData appends a page to the caller's list in place and triggers a
 * redraw.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.ShowMentionMarkDailog;
import com.example.administrator.kcjsedu.modle.NewMentionBean;

import java.util.List;

/**
 *
 * 外出数统计
 */
public class NewHomeCountDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so addData changes the caller's list too.
     */
    private List<NewMentionBean> list;
    private LayoutInflater inflater;



    public NewHomeCountDetailAdapter(Context context, List<NewMentionBean> list) {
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
        // The position doubles as the id; appending keeps earlier ids unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_newhomecount,null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            // The shared layout has no dedicated class-name view, so the class name is written
            // into the view whose id is tv_data.
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_data);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tv_leave = (TextView) convertView.findViewById(R.id.tv_leave);
            holder.tv_due = (TextView) convertView.findViewById(R.id.tv_due);

            holder.tv_leschool = (TextView) convertView.findViewById(R.id.tv_leschool);


            holder.tv_athome = (TextView) convertView.findViewById(R.id.tv_athome);
            holder.tv_nothome = (TextView) convertView.findViewById(R.id.tv_nothome);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NewMentionBean info = list.get(position);
        // Shown 1-based, e.g. position 0 displays "1"; the "" concatenation keeps setText from
        // reading the int as a resource id.
        holder.tv_index.setText((position+1) + "");
        holder.tv_class.setText(info.getClazz_name());
        holder.tv_count.setText(info.getStudentCount());
        holder.tv_leave.setText(info.getLeaveAllNumber());
        holder.tv_due.setText(info.getNotAllNumber());

        holder.tv_leschool.setText(info.getSdNumber());

        holder.tv_athome.setText(info.getArriveNumber());
        holder.tv_nothome.setText(info.getNotHomeNumber());

        // For tv_leave and tv_due these colours are provisional. The name-list checks below set
        // their colour again on both branches, so their final colour always comes from those
        // checks.
        if (!info.getLeaveAllNumber().equals("0")){
            holder.tv_leave.setTextColor(context.getResources().getColor(R.color.red));
        }
        if (!info.getNotAllNumber().equals("0")){
            holder.tv_due.setTextColor(context.getResources().getColor(R.color.red));
        }

        // A non-empty leave list makes the cell base_red and tappable. A null list would throw on
        // length().
        if (info.getLeave_student().length() > 0){
            holder.tv_leave.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_leave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener captures this bind's bean, so a recycled cell opens the names
                    // for the row now shown.
                    new ShowMentionMarkDailog(context, info, info.getLeave_student(), "留宿名单").show();

                }
            });
        }else {
            // The empty branch sets both a grey colour and a null listener, so a recycled view
            // keeps neither the previous row's red colour nor its click target.
            holder.tv_leave.setTextColor(context.getResources().getColor(R.color.grey));
            holder.tv_leave.setOnClickListener(null);
        }
        // The same rule applies to the due cell, driven by the student_name list; e.g. an empty
        // list gives grey even when the not-all count is non-zero.
        if (info.getStudent_name().length() > 0){
            holder.tv_due.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_due.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new ShowMentionMarkDailog(context, info, info.getStudent_name(), "未到名单").show();

                }
            });
        }else {
            holder.tv_due.setTextColor(context.getResources().getColor(R.color.grey));
            holder.tv_due.setOnClickListener(null);
        }
        // tv_nothome gets no provisional colour above, so its colour is decided only here, from
        // whether notHomeStuName is empty.
        if (info.getNotHomeStuName().length() > 0){
            holder.tv_nothome.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_nothome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new ShowMentionMarkDailog(context, info, info.getNotHomeStuName(), "到家名单").show();

                }
            });
        }else {
            holder.tv_nothome.setTextColor(context.getResources().getColor(R.color.grey));
            holder.tv_nothome.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Appends a page and redraws; a null subList would throw from addAll.
     */
    public void addData(List<NewMentionBean> subList) {
        list.addAll(subList);
        notifyDataSetChanged();
    }

    private class ViewHolder{
        private TextView tv_index;
        private TextView tv_class;
        private TextView tv_count;
        private TextView tv_leave;
        private TextView tv_due;
        private TextView tv_leschool;
        private TextView tv_athome;
        private TextView tv_nothome;

    }
}
