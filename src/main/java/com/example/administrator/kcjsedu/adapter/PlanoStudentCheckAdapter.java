/*
 * Lists the roll-call records of one special class, each with its title, counts and date, and
 * opens a record in AddPlanoCheckActivity when tapped. The class id and name come in once through
 * the constructor and are sent along with every record's id and title. addData appends further
 * pages into the caller's list.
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
import com.example.administrator.kcjsedu.activity.AddPlanoCheckActivity;
import com.example.administrator.kcjsedu.modle.PlanoStudentCheckBean;

import java.util.List;

/**
 * 特长班的点名记录：标题、日期、应到/实到/未到；点一条打开该次点名修改。
 */
public class PlanoStudentCheckAdapter extends BaseAdapter {
    private Context context;
    private List<PlanoStudentCheckBean> list;
    private LayoutInflater inflater;
    /**
     * The same class id serves every row; it names the class, not the record.
     */
    private String ci_id;
    private String class_name;

    /**
     * ci_id and class_name apply to all rows, so one adapter serves exactly one class.
     */
    public PlanoStudentCheckAdapter(Context context, List<PlanoStudentCheckBean> list, String ci_id, String class_name) {
        this.context = context;
        this.list = list;
        this.ci_id = ci_id;
        this.class_name = class_name;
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
            // Reuses the class-count layout: tv_name holds the title, tv_count the totals and
            // tv_names the date.
            convertView = inflater.inflate(R.layout.item_planoclasscount, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tv_names = (TextView) convertView.findViewById(R.id.tv_names);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PlanoStudentCheckBean info = list.get(position);
        holder.tv_name.setText(info.getMention_title());
        // E.g. 25 expected, 24 present and 1 absent give "应到 25  实到 24  未到 1".
        holder.tv_count.setText("应到 " + info.getAllNumber() + "  实到 " + info.getAtNumber() + "  未到 " + info.getNotNumber());
        holder.tv_names.setText(info.getTeamen_date());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddPlanoCheckActivity.class);
                intent.putExtra("class_id", ci_id);
                intent.putExtra("class_name", class_name);
                // teamen_id is the only per-record key sent; class_id and class_name are the same
                // for every row.
                intent.putExtra("teamen_id", info.getTeamen_id());
                intent.putExtra("mention_title", info.getMention_title());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Appends a page to the list held by reference, then redraws.
     */
    public void addData(List<PlanoStudentCheckBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_name, tv_count, tv_names;
    }
}
