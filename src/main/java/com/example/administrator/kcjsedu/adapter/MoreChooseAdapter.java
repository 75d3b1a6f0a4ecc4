/*
 * Multi-select list of ChooseBean rows. The selection lives in a static LinkedHashMap shared by
 * every instance and keyed by each bean's value. Creating an adapter empties it, so the newest
 * instance starts with no selection, and other code reads the result through the static getMap.
 * getView ticks a row when the map holds its value, and a tap toggles the entry and repaints that
 * row at once. Because the map is keyed by value rather than list position, selections survive
 * setData swapping in a filtered list.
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
import com.example.administrator.kcjsedu.modle.ChooseBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 多选（学生、班级、科目、老师）
 * 选中的条目放在 map 里：key 为 value（id），value 为 name
 */
public class MoreChooseAdapter extends BaseAdapter {
    /**
     * Static, so it outlives any adapter and is shared by all of them, in selection order. Two
     * beans with the same value share one entry, so selecting either counts for both.
     */
    private static final Map<String, String> map = new LinkedHashMap<String, String>();

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ChooseBean> datas;

    public MoreChooseAdapter(Context context, ArrayList<ChooseBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        map.clear();
    }

    /**
     * 已选条目：key 为 id，value 为名称
     */
    public static Map<String, String> getMap() {
        return map;
    }

    /**
     * 清空已选条目
     */
    public void clear() {
        map.clear();
        notifyDataSetChanged();
    }

    /**
     * 换成搜索过滤后的列表，已选的保留
     */
    public void setData(ArrayList<ChooseBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 全选 / 取消全选当前显示的条目
     */
    public void setAllCheck(boolean isChecked) {
        // Only rows in the current datas are touched. For example, with 3 filtered rows shown and
        // 5 ids selected overall, unchecking all removes at most those 3, and the ids hidden by
        // the filter stay selected.
        for (int i = 0; i < datas.size(); i++) {
            if (isChecked) {
                map.put(datas.get(i).getValue(), datas.get(i).getName());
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

        final ChooseBean bean = datas.get(position);
        holder.tv_name.setText(bean.getName());
        // The checkbox state is read from the map on every bind, so a recycled row shows this
        // bean's selection and not the previous row's.
        show(holder, map.containsKey(bean.getValue()));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap updates the map and repaints only this row through its holder; no
                // notifyDataSetChanged is called, so other rows are not redrawn.
                if (map.containsKey(bean.getValue())) {
                    map.remove(bean.getValue());
                    show(holder, false);
                } else {
                    map.put(bean.getValue(), bean.getName());
                    show(holder, true);
                }
            }
        });
        return convertView;
    }

    private void show(ViewHolder holder, boolean checked) {
        holder.cb_check.setChecked(checked);
        // The text colour is set together with the checkbox, so the two always agree for the row.
        holder.tv_name.setTextColor(checked ? Color.parseColor("#008CEE") : Color.parseColor("#333333"));
    }

    private class ViewHolder {
        private CheckBox cb_check;
        private TextView tv_name;
    }
}
