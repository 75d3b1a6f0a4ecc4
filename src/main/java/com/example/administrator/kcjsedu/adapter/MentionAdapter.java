/*
 * Lists the classes for the return-to-school roll call, one row per MentionBean. Each row shows a
 * 1-based index, the class name, the roll-call date, a head count and whether the roll has been
 * taken. Rows are recycled through a ViewHolder kept in the view tag, and every field is rewritten
 * on each bind. Tapping a row starts MentionListActivity with the class id, name, raw date string
 * and mark as extras, so that screen receives the same values the row was drawn from.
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
import com.example.administrator.kcjsedu.activity.MentionListActivity;
import com.example.administrator.kcjsedu.modle.MentionBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

/**
 * 返校点名的班级（班级、点名日期、人数、是否已点名）；点一个班打开它的点名名单。
 */
public class MentionAdapter extends BaseAdapter {
    private Context context;
    private List<MentionBean> list;
    private LayoutInflater inflater;

    public MentionAdapter(Context context, List<MentionBean> list) {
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
            convertView = inflater.inflate(R.layout.item_mentionclass, null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
            holder.tv_mark = (TextView) convertView.findViewById(R.id.tv_mark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MentionBean info = list.get(position);
        // The index is position + 1, so the first row shows 1. It follows list order, not any id.
        holder.tv_index.setText((position + 1) + "");
        holder.tv_class.setText(info.getClazz_name());
        // mention_date is a time in milliseconds (MentionListActivity hands it to WorkManager.getMentionList so)
        if (!StrUtil.isEmpty(info.getMention_date())) {
            // A non-empty date must be a whole number of milliseconds for Long.parseLong, and it
            // is formatted to year-month-day for display only.
            holder.tv_date.setText(DateTools.timeToString(Long.parseLong(info.getMention_date()), "yyyy-MM-dd"));
        } else {
            // Clearing is needed because a recycled view may still hold the date of the row it
            // showed before.
            holder.tv_date.setText("");
        }
        holder.tv_size.setText(info.getMentionSize() + "人");
        // Only the exact string "0" counts as not yet called. Any other mark, including null or an
        // empty string, falls to the called branch with the grey2 colour.
        if ("0".equals(info.getMark())) {
            holder.tv_mark.setText("未点名");
            holder.tv_mark.setTextColor(context.getResources().getColor(R.color.base_red));
        } else {
            holder.tv_mark.setText("已点名");
            holder.tv_mark.setTextColor(context.getResources().getColor(R.color.grey2));
        }
        // A new listener is set on every bind so the tap uses this row's bean and not the one the
        // recycled view was first made for. info is final so the anonymous class can capture it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MentionListActivity.class);
                intent.putExtra("clazzId", info.getClazz_id());
                intent.putExtra("clazzName", info.getClazz_name());
                // The raw string is passed, not the formatted date text shown in the row.
                intent.putExtra("mentionDate", info.getMention_date());
                intent.putExtra("Mark", info.getMark());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_index;
        private TextView tv_class;
        private TextView tv_date;
        private TextView tv_size;
        private TextView tv_mark;
    }
}
