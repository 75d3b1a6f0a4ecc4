/*
 * Shows roll-call totals per class, one row per MentionCountBean, with its class name and the due,
 * actual and leave counts as text. Rows reuse a ViewHolder from the view tag. Each bind rewrites
 * all four fields and replaces the click listener, so a tap opens a ShowDueNamesDailog for the
 * bean the row currently shows.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.ShowDueNamesDailog;
import com.example.administrator.kcjsedu.modle.MentionCountBean;

import java.util.List;

/**
 * 点名统计：每行一个班级当天的应到、实到和请假人数；点一行看未到名单。
 */
public class MentionCountAdapter extends BaseAdapter {
    private Context context;
    private List<MentionCountBean> list;
    private LayoutInflater inflater;

    public MentionCountAdapter(Context context, List<MentionCountBean> list) {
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
            convertView = inflater.inflate(R.layout.item_mentioncount, null);
            holder = new ViewHolder();
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_due = (TextView) convertView.findViewById(R.id.tv_due);
            holder.tv_actual = (TextView) convertView.findViewById(R.id.tv_actual);
            holder.tv_leave = (TextView) convertView.findViewById(R.id.tv_leave);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MentionCountBean info = list.get(position);
        holder.tv_class.setText(info.getClazz_name());
        // Concatenating with "" turns the value into a String, so setText shows the number itself.
        // An int passed directly to setText would be looked up as a string resource id.
        holder.tv_due.setText(info.getDueNumber() + "");
        holder.tv_actual.setText(info.getActualNumber() + "");
        holder.tv_leave.setText(info.getLeaveNumber() + "");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap from the adapter's context and this row's
                // bean.
                new ShowDueNamesDailog(context, info).show();
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_class;
        private TextView tv_due;
        private TextView tv_actual;
        private TextView tv_leave;
    }
}
