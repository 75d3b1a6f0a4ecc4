/*
 * Lets the user tick several students for a leave request, tracking the choice in a static,
 * insertion-ordered map from student_id to name. Because the map is static, it is shared by every
 * instance and outlives any one adapter, so other screens read it through getMap and clear()
 * resets it. getView redraws each row's tick from the map, and a tap toggles the entry and updates
 * the row at once.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.kcjsedu.modle.StudentListBean;
import com.example.administrator.kcjsedu.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 计划班请假  选择请假学生（多选）
 * 选中的学生放在 map 里：key 为 student_id，value 为 student_name
 */
public class PlanoLeaveStudentAdapter extends BaseAdapter {
    /**
     * Static and shared: a selection persists across adapter instances until clear() is called,
     * and LinkedHashMap keeps students in the order they were ticked.
     */
    private static final Map<String, String> map = new LinkedHashMap<String, String>();

    private Context context;
    private List<StudentListBean> list;
    private LayoutInflater inflater;

    public PlanoLeaveStudentAdapter(Context context, List<StudentListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 已选学生：key 为 student_id，value 为 student_name
     */
    public static Map<String, String> getMap() {
        // Returns the live map, not a copy, so changes made by a caller show up in the list on the
        // next redraw.
        return map;
    }

    /**
     * 清空已选学生
     */
    public void clear() {
        // Clears the shared selection for all instances, then redraws so every visible tick is
        // removed.
        map.clear();
        notifyDataSetChanged();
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
        // final so the click listener can update this row's views directly.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_planoleave_student, null);
            holder = new ViewHolder();
            holder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final StudentListBean info = list.get(position);
        final String id = info.getStudent_id();
        holder.tv_name.setText(info.getStudent_name());
        // The tick is read from the map on every bind, so a recycled row never keeps the tick of
        // the student it showed before.
        show(holder, map.containsKey(id));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a selected student removes it and a tap on an unselected one adds it;
                // two rows with the same student_id share one map entry.
                if (map.containsKey(id)) {
                    map.remove(id);
                    show(holder, false);
                } else {
                    map.put(id, info.getStudent_name());
                    show(holder, true);
                }
            }
        });
        return convertView;
    }

    /**
     * Checked rows get the highlight text colour and unchecked rows the normal one; the checkbox
     * and the colour are always set together.
     */
    private void show(ViewHolder holder, boolean checked) {
        holder.cb_check.setChecked(checked);
        holder.tv_name.setTextColor(checked ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
    }

    private class ViewHolder {
        private CheckBox cb_check;
        private TextView tv_name;
    }
}
