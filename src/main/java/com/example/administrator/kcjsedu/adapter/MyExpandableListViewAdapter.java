/*
 * Adapts a JSONArray of category objects to an ExpandableListView. Each top-level object is a
 * group, and its "children" array supplies the child rows; both groups and children are labelled
 * by disciplinetype_name. Every lookup goes through opt* calls on the same groups array, so the
 * adapter keeps no copy of the data. setSelected records a single group index. getGroupView paints
 * that group white with blue text and every other group grey with dark text.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 违纪/奖励类型：一级分类为 group，其 children 为二级分类
 * 每个分类是 JSONObject（disciplinetype_id、disciplinetype_name、children）
 */
public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    private JSONArray groups;
    /**
     * -1 matches no group index, so no group is highlighted until setSelected is called.
     */
    private int selected = -1;

    public MyExpandableListViewAdapter(Context context, JSONArray groups) {
        this.context = context;
        this.groups = groups;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 选中一级分类
     */
    public void setSelected(int position) {
        // notifyDataSetChanged makes the list rebind its visible group views, which moves the
        // highlight.
        selected = position;
        notifyDataSetChanged();
    }

    private JSONArray getChildren(int groupPosition) {
        // A group without a children array yields null here; getChildrenCount turns that into zero
        // rows, and getChild turns it into a null child.
        return groups.optJSONObject(groupPosition).optJSONArray("children");
    }

    @Override
    public int getGroupCount() {
        return groups.length();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        JSONArray children = getChildren(groupPosition);
        return children == null ? 0 : children.length();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.optJSONObject(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        JSONArray children = getChildren(groupPosition);
        return children == null ? null : children.optJSONObject(childPosition);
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
        // Ids are plain positions that shift when the array changes, so they are reported as
        // unstable.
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
        holder.tv_name.setText(groups.optJSONObject(groupPosition).optString("disciplinetype_name"));
        // The else branch must reset both the background and the text colour, because a recycled
        // view keeps whatever colours the last bound group set.
        if (groupPosition == selected) {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tv_name.setTextColor(Color.parseColor("#008CEE"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.tv_name.setTextColor(Color.parseColor("#333333"));
        }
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
        // Unlike getChild, this does not check for null children. It is reached only for child
        // positions below getChildrenCount, which is zero in that case.
        holder.tv_name.setText(getChildren(groupPosition).optJSONObject(childPosition).optString("disciplinetype_name"));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class ViewHolder {
        private TextView tv_name;
    }
}
