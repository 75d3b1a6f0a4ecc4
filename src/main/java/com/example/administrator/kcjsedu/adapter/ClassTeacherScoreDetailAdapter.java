/*
 * Lists a class's rating of a teacher's course, one row per rating item from
 * ClassTeacherScoreDetailBean, using the item_coursescheme layout. Each row shows the item name, a
 * line with its full marks and average, and a line with how many students rated it. Rows are
 * recycled through a ViewHolder in the tag.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ClassTeacherScoreDetailBean;

import java.util.List;

/**
 * A class's rating of a teacher's course, item by item: the item, its full marks, the average given and by how many.
 */
public class ClassTeacherScoreDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ClassTeacherScoreDetailBean> list;

    public ClassTeacherScoreDetailAdapter(Context context, List<ClassTeacherScoreDetailBean> list) {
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
        // The id is just the position, so it identifies a row only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only for new rows; the three text views are cached so later binds skip
            // findViewById.
            convertView = inflater.inflate(R.layout.item_coursescheme, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClassTeacherScoreDetailBean info = list.get(position);
        holder.tv_name.setText(info.getScore_item_name());
        // Full marks and average share one line, separated by four spaces; for example 10 and 8.5
        // give "满分：10    平均分：8.5". Both values are shown as the bean gives them, with no rounding
        // here.
        holder.tv_detail.setText("满分：" + info.getScore_item_max() + "    平均分：" + info.getAvgNumber());
        // The rater count is shown on its own line, for example 36 gives "打分人数：36".
        holder.tv_count.setText("打分人数：" + info.getStuNumber());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_detail;
        private TextView tv_count;
    }
}
