/*
 * Lists department functions, each row showing the item number joined to the function text, the
 * department name, how many related rules it has, and a date. Rows are recycled with a ViewHolder
 * kept in the view tag. addData appends a further batch to the list passed in at construction
 * before redrawing. There is no tap handling here.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.SectionFunctionBean;

import java.util.List;

/**
 * 科室职能列表：序号和职能内容、所属科室、相关制度数、时间。
 */
public class SectionFunctionAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SectionFunctionBean> datas;

    public SectionFunctionAdapter(Context context, List<SectionFunctionBean> datas) {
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
            convertView = inflater.inflate(R.layout.item_sectionfunction, null);
            holder = new ViewHolder();
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_section = (TextView) convertView.findViewById(R.id.tv_section);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SectionFunctionBean info = datas.get(position);
        // Joins number and text with a full-width period, e.g. item 2 with text "X" reads "2．X".
        holder.tv_content.setText(info.getItem_num() + "．" + info.getContent());
        holder.tv_section.setText(info.getSection_name());
        // The related-rule count follows a fixed label and is shown as the bean reports it.
        holder.tv_number.setText("相关制度：" + info.getSysNumber());
        holder.tv_time.setText(info.getDate_time());
        return convertView;
    }

    /**
     * The parameter shadows the field; this.datas is the list shared with the caller, which
     * receives the new batch at its end.
     */
    public void addData(List<SectionFunctionBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_content;
        private TextView tv_section;
        private TextView tv_number;
        private TextView tv_time;
    }
}
