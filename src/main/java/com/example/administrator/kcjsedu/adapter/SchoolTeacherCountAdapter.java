/*
 * Shows per-school teacher counts as numbered rows of school name, teacher count and teacher
 * names, reusing rows through a ViewHolder in the view tag. Data comes only from the constructor
 * list, and there is no click handling and no append method.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.SchoolTeacherCountBean;

import java.util.List;

/**
 * 各校教师数量统计：序号、学校、教师人数、教师名单。
 */
public class SchoolTeacherCountAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SchoolTeacherCountBean> datas;

    public SchoolTeacherCountAdapter(Context context, List<SchoolTeacherCountBean> datas) {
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
        // Inflation and the four lookups happen once per new row; recycled rows take their views
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_schoolcount, null);
            holder = new ViewHolder();
            holder.tv_postion = (TextView) convertView.findViewById(R.id.tv_postion);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tv_names = (TextView) convertView.findViewById(R.id.tv_names);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchoolTeacherCountBean info = datas.get(position);
        // This evaluates left to right as (position + 1) + "", so position 0 shows "1" rather than
        // "01".
        holder.tv_postion.setText(position + 1 + "");
        holder.tv_name.setText(info.getSchool_name());
        // The count and the names are written as the bean supplies them; this adapter does no
        // counting or joining itself.
        holder.tv_count.setText(info.getTeaNumber());
        holder.tv_names.setText(info.getTeaName());
        return convertView;
    }

    /**
     * Holds the four TextViews found once per inflated row.
     */
    private class ViewHolder {
        private TextView tv_postion;
        private TextView tv_name;
        private TextView tv_count;
        private TextView tv_names;
    }
}
