/*
 * Multi-select list of TeacherScoreItemBean entries, each shown as its name followed by its score
 * in brackets. Selection works as in MoreChooseAdapter but in its own static map. That map stores
 * the whole bean rather than just the name, so callers of getMap also get each chosen item's
 * score. The constructor clears the map, setData swaps the displayed list while keeping
 * selections, and setAllCheck or a row tap add and remove entries by the bean's value.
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

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.TeacherScoreItemBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 多选评教项，as MoreChooseAdapter: 选中的放在 map 里，key 为评教项 id，value 为评教项。
 */
public class MoreChooseScoreItemAdapter extends BaseAdapter {
    /**
     * Static and shared by every instance, so creating a second adapter empties the selection the
     * first one built up.
     */
    private static final Map<String, TeacherScoreItemBean> map = new LinkedHashMap<String, TeacherScoreItemBean>();

    private LayoutInflater inflater;
    private ArrayList<TeacherScoreItemBean> datas;

    public MoreChooseScoreItemAdapter(Context context, ArrayList<TeacherScoreItemBean> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        map.clear();
    }

    /**
     * Returns the live map, not a copy. Later taps show up in it, and changes made by the caller
     * affect which rows display as checked.
     */
    public static Map<String, TeacherScoreItemBean> getMap() {
        return map;
    }

    /**
     * Empties the selection and redraws, so every visible checkbox is unticked.
     */
    public void clear() {
        map.clear();
        notifyDataSetChanged();
    }

    /**
     * Leaves the map untouched, so rows in the new list whose value is already selected appear
     * checked.
     */
    public void setData(ArrayList<TeacherScoreItemBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Adds or removes only the beans in the current list. For example, a filtered list of 2 out of
     * 10 items leaves the other 8 selections as they were.
     */
    public void setAllCheck(boolean isChecked) {
        for (int i = 0; i < datas.size(); i++) {
            if (isChecked) {
                map.put(datas.get(i).getValue(), datas.get(i));
            } else {
                map.remove(datas.get(i).getValue());
            }
        }
        notifyDataSetChanged();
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
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choose_more, null);
            holder = new ViewHolder();
            holder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TeacherScoreItemBean bean = datas.get(position);
        // For example, a bean with score 5 shows its name followed by （5分）.
        holder.tv_name.setText(bean.getName() + "（" + bean.getScore() + "分）");
        show(holder, map.containsKey(bean.getValue()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.containsKey(bean.getValue())) {
                    map.remove(bean.getValue());
                    show(holder, false);
                } else {
                    // The bean itself is stored, so its score can be read back from getMap after
                    // selection.
                    map.put(bean.getValue(), bean);
                    show(holder, true);
                }
            }
        });
        return convertView;
    }

    private void show(ViewHolder holder, boolean checked) {
        holder.cb_check.setChecked(checked);
        holder.tv_name.setTextColor(checked ? Color.parseColor("#008CEE") : Color.parseColor("#333333"));
    }

    private class ViewHolder {
        private CheckBox cb_check;
        private TextView tv_name;
    }
}
