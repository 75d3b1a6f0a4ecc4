/*
 * Lists, per administrative class, the students absent from and on leave for a special class, one
 * row per bean. Each row shows the class with its head teacher, the two counts, and the absent and
 * leave name lists on separate lines.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.PlanoClassCheckCount2Bean;

import java.util.List;

/**
 * 某天特长班未到学生，按行政班：班名与班主任、未到人数与名单、请假人数与名单。
 */
public class PlanoClassCount2Adapter extends BaseAdapter {
    private List<PlanoClassCheckCount2Bean> list;
    private LayoutInflater inflater;

    public PlanoClassCount2Adapter(Context context, List<PlanoClassCheckCount2Bean> list) {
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
            // Shares item_planoclasscount with the other roll-call adapters, so tv_name, tv_count
            // and tv_names must stay in that layout.
            convertView = inflater.inflate(R.layout.item_planoclasscount, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tv_names = (TextView) convertView.findViewById(R.id.tv_names);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlanoClassCheckCount2Bean info = list.get(position);
        // The head teacher is appended in full-width brackets after the class name.
        holder.tv_name.setText(info.getClazz_name() + "（班主任：" + info.getHead_name() + "）");
        // E.g. 3 absent and 1 on leave give "未到 3  请假 1".
        holder.tv_count.setText("未到 " + info.getNum() + "  请假 " + info.getLeaveNumber());
        // Both name lists go through text(), so a missing list prints as an empty field; the "\n"
        // puts the leave line under the absent line.
        holder.tv_names.setText("未到：" + text(info.getStudent_name()) + "\n请假：" + text(info.getLeave_name()));
        return convertView;
    }

    /**
     * Java string concatenation would print a null as "null", so null becomes the empty string;
     * any other value passes through unchanged.
     */
    private String text(String s) {
        return s == null ? "" : s;
    }

    private class ViewHolder {
        private TextView tv_name, tv_count, tv_names;
    }
}
