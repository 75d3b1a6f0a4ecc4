/*
 * Lists school rules with title, executing department, issue number and start time, each shown
 * after a fixed Chinese label, in recycled rows cached through a ViewHolder. A tap starts
 * SchoolSystemActivity. It passes the rule's id together with its title, department, start time,
 * issue number and role name as extras. addData appends another batch into the list the
 * constructor was given and redraws.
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
import com.example.administrator.kcjsedu.activity.SchoolSystemActivity;
import com.example.administrator.kcjsedu.modle.SchoolSystemBean;

import java.util.List;

/**
 * 学校制度列表：标题、执行部门、签发号、开始时间；点一行打开这项制度的条款。
 */
public class SchoolSystemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<SchoolSystemBean> datas;

    public SchoolSystemAdapter(Context context, List<SchoolSystemBean> datas) {
        this.context = context;
        this.datas = datas;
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_schoolsystem, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_section = (TextView) convertView.findViewById(R.id.tv_section);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SchoolSystemBean info = datas.get(position);
        holder.tv_title.setText(info.getTitle());
        // Labels are concatenated in front of the values; a null value appears as the text "null"
        // because Java string concatenation converts it that way.
        holder.tv_section.setText("执行部门：" + info.getMention_name());
        holder.tv_number.setText("签发号：" + info.getIssue_id());
        holder.tv_time.setText("开始时间：" + info.getStart_time());
        // Replaced on every bind with a listener holding this row's bean, so a recycled row opens
        // the rule it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SchoolSystemActivity.class);
                // The id comes from getSysten_id, and the department goes under the key "setion";
                // a receiving screen has to use these exact keys.
                intent.putExtra("system_id", info.getSysten_id());
                intent.putExtra("title", info.getTitle());
                intent.putExtra("setion", info.getMention_name());
                intent.putExtra("time", info.getStart_time());
                intent.putExtra("number", info.getIssue_id());
                // The "issue" extra carries the role name, not the issue number, which is sent
                // separately under "number".
                intent.putExtra("issue", info.getRole_name());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * The parameter shadows the field: this.datas is the adapter's list and datas is the new
     * batch, which is appended to the caller's original list.
     */
    public void addData(List<SchoolSystemBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_title;
        private TextView tv_section;
        private TextView tv_number;
        private TextView tv_time;
    }
}
