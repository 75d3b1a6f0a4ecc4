/*
 * Builds a two-level list from two parallel lists: parents.get(i) is the title of group i and
 * datas.get(i) is the JSONArray holding that group's child objects. Group rows show only the
 * title. Child rows show the foster_name of their JSONObject and route a tap to onFoster, which by
 * default starts MajorDetailActivity with the object's foster_id and foster_name. Both lists are
 * held by reference and read on every call, so datas needs an entry for every group or
 * getChildrenCount throws.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.MajorDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 专业列表：专业名为 group，其培养方向（listFoster 的 foster_name）为 children；点一个方向打开它的详情。
 */
public class ExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Protected so a subclass overriding onFoster can start its own screen with it.
     */
    protected Context context;
    private LayoutInflater inflater;
    private ArrayList<String> parents;
    private ArrayList<JSONArray> datas;

    public ExpandableAdapter(Context context, ArrayList<String> parents, ArrayList<JSONArray> datas) {
        this.context = context;
        this.parents = parents;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return parents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return datas.get(groupPosition).length();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parents.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // optJSONObject returns null for an out-of-range index or an element that is not an
        // object, instead of throwing.
        return datas.get(groupPosition).optJSONObject(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when the lists change, so they are reported as not
        // stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choose_group, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // No click listener is set here, so taps reach the ExpandableListView's own expand and
        // collapse handling.
        holder.tv_name.setText(parents.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choose_child, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final JSONObject foster = datas.get(groupPosition).optJSONObject(childPosition);
        holder.tv_name.setText(foster.optString("foster_name"));
        // Re-set on each bind so a recycled child view carries the foster object it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFoster(foster);
            }
        });
        return convertView;
    }

    /** A direction tapped: its details open. */
    protected void onFoster(JSONObject foster) {
        // Reads both values with optString, so a missing key gives no exception; override this
        // method to change what a tap does.
        Intent intent = new Intent(context, MajorDetailActivity.class);
        intent.putExtra("foster_id", foster.optString("foster_id"));
        intent.putExtra("foster_name", foster.optString("foster_name"));
        context.startActivity(intent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are reported as selectable, so the list treats child rows as enabled.
        return true;
    }

    /**
     * Shared by group and child rows; both layouts supply a tv_name.
     */
    private class ViewHolder {
        private TextView tv_name;
    }
}
