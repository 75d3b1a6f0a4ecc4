/*
 * Lists scoring items from a JSON array, each row showing the item's name followed by its maximum
 * score in full-width parentheses. It reuses ShowItemAdapter's row layout and, like that adapter,
 * looks up tv_name on every bind without a holder.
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
 * 评教详情里的评教项（服务器的 {score_item_name, score_item_max} JSON 数组）：名称与分值。
 */
public class ShowScoreItem2Adapter extends BaseAdapter {
    private LayoutInflater inflater;
    private JSONArray array;

    public ShowScoreItem2Adapter(Context context, JSONArray array) {
        this.array = array;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return array.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw JSONObject, or null if that entry is not an object.
        return array.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_showitem, null);
        }
        // The next line builds e.g. "A（10分）" from score_item_name "A" and score_item_max 10;
        // optString converts a numeric max to text and gives "" for a missing key.
        JSONObject item = array.optJSONObject(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.optString("score_item_name") + "（" + item.optString("score_item_max") + "分）");
        return convertView;
    }
}
