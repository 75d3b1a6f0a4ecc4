/*
 * Shows partner schools as numbered rows with name, contact person and contact phone, using
 * recycled rows and a ViewHolder kept in the row's tag. Each bind rewrites all four texts and
 * attaches a fresh click listener bound to that row's SchoolBean, so reused rows never point at a
 * former school. A tap opens SchoolDetailActivity with the school's id, name and image passed as
 * extras. addData appends a further batch to the list given to the constructor and redraws.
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
import com.example.administrator.kcjsedu.activity.SchoolDetailActivity;
import com.example.administrator.kcjsedu.modle.SchoolBean;

import java.util.List;

/**
 * 合作学校列表：序号、学校名、联系人、联系电话；点一行打开学校详情。
 */
public class SchoolAdapter extends BaseAdapter {
    private Context context;
    private List<SchoolBean> list;
    private LayoutInflater inflater;

    public SchoolAdapter(Context context, List<SchoolBean> list) {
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
            // The row layout is item_teacherbook; its tv_index, text_name, tv_minister and
            // text_number are filled with index, school name, contact name and phone.
            convertView = inflater.inflate(R.layout.item_teacherbook, null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            holder.tv_minister = (TextView) convertView.findViewById(R.id.tv_minister);
            holder.text_number = (TextView) convertView.findViewById(R.id.text_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SchoolBean info = list.get(position);
        // The index is display-only: position 0 shows "1", and it stays in step after addData
        // because new schools go at the end.
        holder.tv_index.setText((position + 1) + "");
        holder.text_name.setText(info.getSchool_name());
        holder.tv_minister.setText(info.getContacts_name());
        holder.text_number.setText(info.getContacts_telephone());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SchoolDetailActivity.class);
                // The keys school_id, school_name and school_img are the names a receiving screen
                // has to use to read these values.
                intent.putExtra("school_id", info.getSchool_id());
                intent.putExtra("school_name", info.getSchool_name());
                intent.putExtra("school_img", info.getSchool_img());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Appends rather than replaces, so passing the same batch twice shows duplicates; the list
     * object is the caller's, which sees the added items as well.
     */
    public void addData(List<SchoolBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_index;
        private TextView text_name;
        private TextView tv_minister;
        private TextView text_number;
    }
}
