/*
 * Lists a class's check records, one row per CheckDiscplineBean, showing whether each is a reward
 * or a violation along with its item name, time, student and recorder. The checkType given to the
 * constructor sets the label for every row. When checkType is empty, each bean's own check_type
 * decides instead. getView reuses rows through a ViewHolder kept in the view tag. addData appends
 * a further page to the same list and refreshes.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.CheckDiscplineBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

/**
 * 班级考核明细：违纪（check_type 1）/ 奖励（check_type 3）记录
 */
public class CheckClassAdapter extends BaseAdapter {
    private Context context;
    private List<CheckDiscplineBean> list;
    private LayoutInflater inflater;
    /**
     * Kept as given. After the empty fallback, any value other than "3" is shown as a violation.
     */
    private String checkType;

    /**
     * @param checkType "1" 违纪，"3" 奖励，"" 全部（此时按每条记录自己的 check_type）
     */
    public CheckClassAdapter(Context context, List<CheckDiscplineBean> list, String checkType) {
        this.context = context;
        this.list = list;
        this.checkType = checkType;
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
            convertView = inflater.inflate(R.layout.item_check_checkclass, null);
            holder = new ViewHolder();
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_creatby = (TextView) convertView.findViewById(R.id.tv_creatby);
            // The holder is stored in the tag so that a recycled row skips the five findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CheckDiscplineBean bean = list.get(position);
        // Example: checkType "" with a bean whose check_type is "3" gives "3", a reward. checkType
        // "1" gives a violation on every row, whatever the bean holds.
        String type = StrUtil.isEmpty(checkType) ? bean.getCheck_type() : checkType;
        if ("3".equals(type)) {
            holder.tv_type.setText("奖励");
            holder.tv_type.setTextColor(Color.parseColor("#33AA55"));
        } else {
            holder.tv_type.setText("违纪");
            // Violations take the base_red colour from resources, while rewards use a fixed green
            // colour literal.
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.base_red));
        }
        holder.tv_title.setText(bean.getDisciplineinfo_name());
        holder.tv_time.setText(bean.getDiscipline_time());
        holder.tv_name.setText(bean.getStudentName());
        holder.tv_creatby.setText(bean.getCreate_by());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_type;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_name;
        private TextView tv_creatby;
    }

    /**
     * Adds to the list passed to the constructor, so the caller's list grows too.
     * notifyDataSetChanged makes the list view redraw with the new count.
     */
    public void addData(List<CheckDiscplineBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
