/*
 * Lets the user tick teachers for a check. Ticks live in a static map from teacher_id to
 * teacher_name, not in the beans, and getView derives each box's state from that map. setAllCheck
 * and setAllHead rebuild the map in one step. The caller reads the result through the static
 * getMap.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.TeacherCheckBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择考核教师：每位教师一个勾选框，选中的 teacher_id 记在 map 中
 */
public class TeacherCheckAdapter extends BaseAdapter {
    /**
     * Static, so one selection is shared by every instance, and the constructor's clear discards
     * any earlier selection. Keys are teacher_id, so beans with the same id share one tick.
     */
    private static Map<String, String> map = new HashMap<>();
    private List<TeacherCheckBean> list;
    private LayoutInflater inflater;

    public TeacherCheckAdapter(Context context, List<TeacherCheckBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        // Clearing here makes the selection start empty each time an adapter is built.
        map.clear();
    }

    /**
     * 选中的教师，teacher_id -> teacher_name
     */
    public static Map<String, String> getMap() {
        // Returns the live map itself, so changes made through it alter the ticks shown on the
        // next redraw.
        return map;
    }

    /**
     * 全选 / 全不选
     */
    public void setAllCheck(boolean isAll) {
        // Clears first, so false leaves nothing ticked and true ticks exactly the current list,
        // with no leftovers.
        map.clear();
        if (isAll) {
            for (TeacherCheckBean bean : list) {
                map.put(bean.getTeacher_id(), bean.getTeacher_name());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 只选班主任 / 全不选
     */
    public void setAllHead(boolean isHead) {
        map.clear();
        if (isHead) {
            for (TeacherCheckBean bean : list) {
                // isHead is compared as the int 1, and other values stay unticked. Because the map
                // was cleared, true replaces any manual ticks with head teachers only.
                if (bean.getIsHead() == 1) {
                    map.put(bean.getTeacher_id(), bean.getTeacher_name());
                }
            }
        }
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_check_teacher, null);
            holder = new ViewHolder();
            holder.ck_teacher = (CheckBox) convertView.findViewById(R.id.ck_teacher);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TeacherCheckBean bean = list.get(position);
        holder.ck_teacher.setText(bean.getTeacher_name());
        // The old listener is detached before setChecked. Otherwise, setting the state of a
        // recycled box would fire the previous row's listener and add or remove the wrong teacher.
        holder.ck_teacher.setOnCheckedChangeListener(null);
        // State comes from the map, not the recycled view, so scrolling never shows a stale tick.
        holder.ck_teacher.setChecked(map.containsKey(bean.getTeacher_id()));
        holder.ck_teacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each tap updates the map at once, so getMap always reflects the boxes as left.
                if (isChecked) {
                    map.put(bean.getTeacher_id(), bean.getTeacher_name());
                } else {
                    map.remove(bean.getTeacher_id());
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private CheckBox ck_teacher;
    }
}
