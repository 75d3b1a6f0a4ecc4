/*
 * Lists one ClassHomeCountBean per row, each a dated record of seven figures: the date, a student
 * count, three counts that can be tapped and two plain counts. For each tappable count, a matching
 * name string decides how it looks and behaves. If the string is non-empty, the count turns red
 * and a tap opens a ShowNameDailog listing those names, titled with the date plus a fixed suffix.
 * If the string is empty, the count turns grey and has no tap action. The list passed in is kept
 * by reference and grown by addData.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.ShowNameDailog;
import com.example.administrator.kcjsedu.modle.ClassHomeCountBean;

import java.util.List;

public class ClassHomeCountAdapter extends BaseAdapter {

    private Context context;
    private List<ClassHomeCountBean> list;
    private LayoutInflater inflater;

    public ClassHomeCountAdapter(Context context, List<ClassHomeCountBean> list) {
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
        ViewHolder holder = null;
        // Views are found once per inflated row and cached in the tag, so recycled rows skip the
        // seven lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classhomecount, null);
            holder = new ViewHolder();

            holder.tv_mention_date = (TextView) convertView.findViewById(R.id.tv_mention_date);
            holder.tv_ysAllNumber = (TextView) convertView.findViewById(R.id.tv_ysAllNumber);
            holder.tv_leaveAllNumber = (TextView) convertView.findViewById(R.id.tv_leaveAllNumber);
            holder.tv_notAllNumber = (TextView) convertView.findViewById(R.id.tv_notAllNumber);
            holder.tv_leschool = (TextView) convertView.findViewById(R.id.tv_leschool);
            holder.tv_athome = (TextView) convertView.findViewById(R.id.tv_athome);
            holder.tv_nothome = (TextView) convertView.findViewById(R.id.tv_nothome);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is final because the dialog listeners below read its date and name strings when
        // tapped.
        final ClassHomeCountBean info = list.get(position);
        holder.tv_mention_date.setText(info.getMention_date());
        holder.tv_ysAllNumber.setText(info.getStudentCount());
        holder.tv_leaveAllNumber.setText(info.getLeaveAllNumber());
        holder.tv_notAllNumber.setText(info.getNotAllNumber());
        holder.tv_leschool.setText(info.getSdNumber());
        holder.tv_athome.setText(info.getArriveNumber());
        holder.tv_nothome.setText(info.getNotHomeNumber());

        // The leave count's colour and click depend only on whether getLeave_student has any
        // characters. The count text itself is not checked, so an empty name string is what marks
        // nobody to list.
        if (info.getLeave_student().length() > 0) {
            holder.tv_leaveAllNumber.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_leaveAllNumber.setOnClickListener(new View.OnClickListener(){
                public void onClick(View view) {
                    new ShowNameDailog(context,info.getMention_date()+"留校名单", info.getLeave_student()).show();
                }

            });
        } else {
            // Both the colour and the listener are reset in this branch because the row may be
            // recycled from one that was red and clickable. Without the reset, a row with no names
            // would still open the previous row's dialog.
            holder.tv_leaveAllNumber.setTextColor(context.getResources().getColor(R.color.grey));
            holder.tv_leaveAllNumber.setOnClickListener(null);

        }
        // The not-arrived count follows the same rule, driven by getStudent_name.
        if (info.getStudent_name().length() > 0) {
            holder.tv_notAllNumber.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_notAllNumber.setOnClickListener(new View.OnClickListener(){
                public void onClick(View view) {
                    // The title is the date followed by a fixed suffix, so each date's dialog is
                    // labelled with its own day.
                    new ShowNameDailog(context,info.getMention_date()+"未到名单", info.getStudent_name()).show();
                }

            });
        } else {
            holder.tv_notAllNumber.setTextColor(context.getResources().getColor(R.color.grey));
            holder.tv_notAllNumber.setOnClickListener(null);
        }
        // The not-home count follows the same rule again, driven by getNotHomeStuName.
        if (info.getNotHomeStuName().length() > 0) {
            holder.tv_nothome.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_nothome.setOnClickListener(new View.OnClickListener(){
                public void onClick(View view) {
                    new ShowNameDailog(context,info.getMention_date()+"未到家名单", info.getNotHomeStuName()).show();
                }

            });
        } else {
            holder.tv_nothome.setTextColor(context.getResources().getColor(R.color.grey));
            holder.tv_nothome.setOnClickListener(null);
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView tv_mention_date;
        private TextView tv_ysAllNumber;
        private TextView tv_leaveAllNumber;
        private TextView tv_notAllNumber;
        private TextView tv_leschool;
        private TextView tv_athome;
        private TextView tv_nothome;
    }

    /**
     * Appends the new records after the existing ones and asks the list to redraw.
     */
    public void addData(List<ClassHomeCountBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
