/*
 * Shows the "name" field of each object in a JSON array as a single-line row, looking up tv_name
 * on every bind because no ViewHolder is kept.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

import org.json.JSONArray;

/**
 * 选中的班级或科目（{name, value} 的 JSON 数组），只显示名称。
 */
public class ShowItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private JSONArray array;

    public ShowItemAdapter(Context context, JSONArray array) {
        this.array = array;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return array.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject returns null instead of throwing when the entry at that index is not an
        // object.
        return array.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A missing "name" key shows as empty text, since optString returns "" for absent keys.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_showitem, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(array.optJSONObject(position).optString("name"));
        return convertView;
    }
}
