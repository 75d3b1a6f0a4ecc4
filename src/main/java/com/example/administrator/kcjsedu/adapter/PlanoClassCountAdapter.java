/*
 * Shows per-class roll-call totals for the special classes: expected, present and absent counts,
 * plus the names of absent students. The list given at construction is extended in place by
 * addData for paging, and the ViewHolder in each row's tag limits view lookups to the first
 * inflation.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.PlanoClassCountBean;

import java.util.List;

/**
 * 某天各特长班的点名统计：班名、应到/实到/未到人数与未到名单。
 */
public class PlanoClassCountAdapter extends BaseAdapter {
    private List<PlanoClassCountBean> list;
    private LayoutInflater inflater;

    public PlanoClassCountAdapter(Context context, List<PlanoClassCountBean> list) {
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
            // Same layout as PlanoClassCount2Adapter and PlanoStudentCheckAdapter; the text views
            // are found once and kept in the tag.
            convertView = inflater.inflate(R.layout.item_planoclasscount, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tv_names = (TextView) convertView.findViewById(R.id.tv_names);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlanoClassCountBean info = list.get(position);
        holder.tv_name.setText(info.getCi_name());
        // E.g. 30 expected, 28 present and 2 absent give "应到 30  实到 28  未到 2"; the counts are
        // printed as given, not computed here.
        holder.tv_count.setText("应到 " + info.getAllNumber() + "  实到 " + info.getAtNumber() + "  未到 " + info.getNotNumber());
        // A null name list shows as "未到：" with nothing after it, instead of "未到：null".
        holder.tv_names.setText("未到：" + (info.getNot_name() == null ? "" : info.getNot_name()));
        return convertView;
    }

    /**
     * Appends a page to the shared list and redraws; existing rows stay.
     */
    public void addData(List<PlanoClassCountBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_name, tv_count, tv_names;
    }
}
