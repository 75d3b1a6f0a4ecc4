/*
 * Shows the items of one violation type as checkable rows and records selections in a static map
 * shared by every instance. An adapter made for another type therefore reads and adds to the same
 * selections. Each bind reads the row's checked state from the map, and a tap toggles the map
 * entry and repaints the row. getMap and clear expose and reset that shared state.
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
 * 违纪类型下的条目（多选），在不同类型之间切换时已选的保留
 * 选中的条目放在 map 里：key 为 "类型id,条目id"，value 为条目名称
 */
public class ExpendsChooseAdapter extends BaseAdapter {
    /**
     * Static, so it outlives every adapter until clear() is called; LinkedHashMap keeps entries in
     * the order they were selected.
     */
    private static final Map<String, String> map = new LinkedHashMap<String, String>();

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ChooseBean> datas;
    private String typeid;

    public ExpendsChooseAdapter(Context context, ArrayList<ChooseBean> datas, String typeid) {
        this.context = context;
        this.datas = datas;
        this.typeid = typeid;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 已选条目：key 为 "类型id,条目id"，value 为条目名称
     */
    public static Map<String, String> getMap() {
        // Returns the live map itself, so callers see later changes and can modify the selections
        // directly.
        return map;
    }

    /**
     * 清空已选条目
     */
    public static void clear() {
        map.clear();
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
            convertView = inflater.inflate(R.layout.item_choose_expends, null);
            holder = new ViewHolder();
            holder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ChooseBean bean = datas.get(position);
        // E.g. typeid "3" and item value "12" give "3,12", so the same item value under two types
        // stays two separate entries.
        final String key = typeid + "," + bean.getValue();
        holder.tv_name.setText(bean.getName());
        show(holder, map.containsKey(key));

        // The whole row handles the tap; the listener is re-created each bind with this row's key
        // and holder, so recycled rows toggle the right entry.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.containsKey(key)) {
                    map.remove(key);
                    show(holder, false);
                } else {
                    map.put(key, bean.getName());
                    show(holder, true);
                }
            }
        });
        return convertView;
    }

    private void show(ViewHolder holder, boolean checked) {
        // The checkbox and the name color are set together, one color when checked and another
        // when not.
        holder.cb_check.setChecked(checked);
        holder.tv_name.setTextColor(checked ? Color.parseColor("#008CEE") : Color.parseColor("#333333"));
    }

    private class ViewHolder {
        private CheckBox cb_check;
        private TextView tv_name;
    }
}
