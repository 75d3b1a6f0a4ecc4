/*
 * Drives a multi-select list of dormitory discipline items, where tapping a row toggles it in a
 * selection map. The map is static, so every instance shares it. Each row's key joins the item id
 * and the type id with a comma. Whether that key is in the map decides the checkbox and the text
 * colour each time the row is drawn. The constructor and clear() empty the map, and callers read
 * the chosen items through getMap(); the LinkedHashMap keeps them in the order they were tapped.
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
import com.example.administrator.kcjsedu.modle.RoomDisciplineBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 多选宿舍违纪项，as MoreChooseAdapter: 选中的放在 map 里，key 为 "违纪项id,违纪类型id"，value 为违纪项名称。
 */
public class ChooseRoomDisciplineAdapter extends BaseAdapter {
    private static final Map<String, String> map = new LinkedHashMap<String, String>();

    private LayoutInflater inflater;
    private List<RoomDisciplineBean> list;

    public ChooseRoomDisciplineAdapter(Context context, List<RoomDisciplineBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        // Creating a new adapter wipes any selection left by an earlier one, because the map is
        // not per instance.
        map.clear();
    }

    public static Map<String, String> getMap() {
        // Returns the live map itself, so anything a caller removes or adds changes which rows
        // show as checked on the next draw.
        return map;
    }

    public void clear() {
        map.clear();
        // Redraws so that every visible row loses its check.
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
        final RoomDisciplineBean bean = list.get(position);
        // Example: item id 12 with type id 3 gives the key "12,3". The same item under another
        // type is a separate entry.
        final String key = bean.getDisciplineitem_id() + "," + bean.getDisciplinetype_id();
        holder.tv_name.setText(bean.getDisciplinetype_name() + "：" + bean.getDisciplineitem_name());
        // The state is set from the map rather than left from the recycled view, so a reused row
        // never shows the previous row's check.
        show(holder, map.containsKey(key));
        // A new listener is attached on each call so that it captures this position's key and
        // bean. The whole row toggles, not just the checkbox.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.containsKey(key)) {
                    map.remove(key);
                    show(holder, false);
                } else {
                    map.put(key, bean.getDisciplineitem_name());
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
