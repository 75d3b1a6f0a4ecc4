/*
 * Lists evaluation items held in a JSON array, one row per object, showing item_name with item_max
 * as the points in brackets. For example, a name with max 10 shows as "name（10分）". getJSON
 * serialises the same array, so the submitted item list matches the rows shown.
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
import org.json.JSONObject;

/**
 * 选中的评教项（{item_name, item_id, item_max} 的 JSON 数组）：名称与分值；getJSON 给出提交用的评教项列表。
 */
public class ShowScoreItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference from the constructor, so edits to the caller's array show after
     * notifyDataSetChanged.
     */
    private JSONArray array;

    public ShowScoreItemAdapter(Context context, JSONArray array) {
        this.array = array;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return array.length();
    }

    @Override
    public Object getItem(int position) {
        return array.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as is, and only its text is reset below.
            convertView = inflater.inflate(R.layout.item_showitem, null);
        }
        JSONObject item = array.optJSONObject(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.optString("item_name") + "（" + item.optString("item_max") + "分）");
        return convertView;
    }

    /**
     * 评教项列表的 JSON，作 addArrange 的 itemList
     */
    public String getJSON() {
        // Serialises the whole array, including any keys beyond the ones displayed.
        return array.toString();
    }
}
