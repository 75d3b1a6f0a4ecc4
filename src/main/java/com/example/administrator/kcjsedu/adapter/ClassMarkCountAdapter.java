/*
 * Shows a per-date attendance summary for a class, one row per ClassHomeCountBean, with a date and
 * four count columns. The leave, absent and exercise columns each turn red when the bean holds any
 * student names for them, and tapping one opens a ShowNameDailog with those names. When there are
 * no names, the column turns grey and has no listener. Because rows are recycled through a
 * ViewHolder, each of the three columns resets both its color and its listener on every bind.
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

public class ClassMarkCountAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, held without a copy; addData appends to it.
     */
    private List<ClassHomeCountBean> list;
    private LayoutInflater inflater;
    public ClassMarkCountAdapter(Context context, List<ClassHomeCountBean> list) {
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classmarkcount, null);
            holder = new ViewHolder();
            // A row is inflated and its views cached only when there is no row to reuse.
            holder.tv_mention_date= (TextView) convertView.findViewById(R.id.tv_mention_date);
            holder.tv_ysAllNumber = convertView.findViewById(R.id.tv_ysAllNumber);
            holder.tv_leaveAllNumber = convertView.findViewById(R.id.tv_leaveAllNumber);
            holder.tv_notAllNumber = convertView.findViewById(R.id.tv_notAllNumber);
            holder.tv_laterNumber = convertView.findViewById(R.id.tv_laterNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassHomeCountBean info = list.get(position);
        holder.tv_mention_date.setText(info.getMention_date());
        holder.tv_ysAllNumber.setText(info.getYsAllNumber());
        holder.tv_leaveAllNumber.setText(info.getLeaveAllNumber());
        holder.tv_notAllNumber.setText(info.getNotAllNumber());
        // The column held in tv_laterNumber shows the exercise count, and its names come from
        // getExerciseName below.
        holder.tv_laterNumber.setText(info.getExerciseNumber());
        // Whether a column is active depends on its names string, not on the count it shows: a
        // count of 2 with an empty names string stays grey and does nothing when tapped.
        if (info.getLeave_student().length()>0){
            holder.tv_leaveAllNumber.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_leaveAllNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog title is the date followed by a fixed label, and the body is the
                    // names string as given.
                    new ShowNameDailog(context,info.getMention_date()+"请假名单",info.getLeave_student()).show();
                }
            });
        }else {
            holder.tv_leaveAllNumber.setTextColor(context.getResources().getColor(R.color.grey));
            // Reset so that a recycled row does not keep a previous date's red color or dialog.
            holder.tv_leaveAllNumber.setOnClickListener(null);
        }
        if (info.getStudent_name().length()>0){
            holder.tv_notAllNumber.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_notAllNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShowNameDailog(context,info.getMention_date()+"未到名单",info.getStudent_name()).show();
                }
            });
        }else {
            holder.tv_notAllNumber.setTextColor(context.getResources().getColor(R.color.grey));
            holder.tv_notAllNumber.setOnClickListener(null);
        }
        // This check also accepts a null names string, which leaves the column grey and without a
        // listener.
        if (info.getExerciseName()!=null&&info.getExerciseName().length()>0){
            holder.tv_laterNumber.setTextColor(context.getResources().getColor(R.color.base_red));
            holder.tv_laterNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShowNameDailog(context,info.getMention_date()+"途中名单",info.getExerciseName()).show();
                }
            });
        }else {
            holder.tv_laterNumber.setTextColor(context.getResources().getColor(R.color.grey));
            holder.tv_laterNumber.setOnClickListener(null);
        }
        return convertView;
    }
    /**
     * Appends in place, then redraws the list.
     */
    public void addData(List<ClassHomeCountBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    private class ViewHolder {
        private TextView tv_mention_date, tv_ysAllNumber,tv_leaveAllNumber,tv_notAllNumber,tv_laterNumber;
    }
}
