/*
 * Shows per-date counts for a course, one row per ClassPlanoCountBean, with a date and five count
 * columns. Only the last column is interactive: when the bean carries the names of absent
 * students, tapping it opens a ShowNameDailog listing them. Rows are recycled through a ViewHolder
 * stored in the view tag, so text and listener are set on every bind.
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
import com.example.administrator.kcjsedu.modle.ClassPlanoCountBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class ClassPlanoCountAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list itself; addData grows it in place.
     */
    private List<ClassPlanoCountBean> list;
    private LayoutInflater inflater;
    public ClassPlanoCountAdapter(Context context, List<ClassPlanoCountBean> list) {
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
            convertView = inflater.inflate(R.layout.item_classplanocount, null);
            holder = new ViewHolder();
            // Views are looked up only once per inflated row.
            holder.tv_mention_date= (TextView) convertView.findViewById(R.id.tv_mention_date);
            holder.tv_ysAllNumber = convertView.findViewById(R.id.tv_ysAllNumber);
            holder.tv_leaveAllNumber = convertView.findViewById(R.id.tv_leaveAllNumber);
            holder.tv_notAllNumber = convertView.findViewById(R.id.tv_notAllNumber);
            holder.tv_leaveAllNumber2 = convertView.findViewById(R.id.tv_leaveAllNumber2);
            holder.tv_notAllNumber2 = convertView.findViewById(R.id.tv_notAllNumber2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassPlanoCountBean info = list.get(position);
        holder.tv_mention_date.setText(info.getTeamen_date());
        holder.tv_ysAllNumber.setText(info.getStuNumber());
        // tv_leaveAllNumber receives getNotClazzNumber and tv_notAllNumber receives
        // getOnClazzNumber, while the second pair below holds the at and not counts.
        holder.tv_leaveAllNumber.setText(info.getNotClazzNumber());
        holder.tv_notAllNumber.setText(info.getOnClazzNumber());

        holder.tv_leaveAllNumber2.setText(info.getAtNumber());
        holder.tv_notAllNumber2.setText(info.getNotNumber());

        // Only tv_notAllNumber2 gets a listener, and only when StrUtil.isEmpty reports that names
        // are present; its text color is never changed here.
        if (!StrUtil.isEmpty(info.getNotName())){
            holder.tv_notAllNumber2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShowNameDailog(context,info.getTeamen_date()+"未到学生名单",info.getNotName()).show();
                }
            });
        }else {
            // Cleared so that a recycled row from a date with absent students does not open that
            // date's list.
            holder.tv_notAllNumber2.setOnClickListener(null);
        }
        return convertView;
    }
    /**
     * Appends in place and redraws.
     */
    public void addData(List<ClassPlanoCountBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    private class ViewHolder {
        private TextView tv_mention_date, tv_ysAllNumber,tv_leaveAllNumber,tv_notAllNumber,tv_leaveAllNumber2,tv_notAllNumber2;
    }
}
