/*
 * Backs an ExpandableListView of a courseware's chapters, where each group is a NewChapterBean and
 * its children are the videos in its detailList. Selection is held as two separate pieces of
 * state: a group index and a video id. setGroupSelected changes only the index, while
 * setChildSelected sets both. getGroupView and getChildView read this state on every bind to paint
 * the chosen items blue and the rest grey.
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
import com.example.administrator.kcjsedu.modle.NewChapterBean;
import com.example.administrator.kcjsedu.modle.NewChapterVideoBean;

import java.util.List;

/**
 * A courseware's chapters, each opening onto its videos (detailList); the chosen chapter and video are
 * marked in blue.
 */
public class NewChapterListExpandableListViewAdapter extends BaseExpandableListAdapter {
    private List<NewChapterBean> list;
    private LayoutInflater inflater;
    /**
     * -1 is never a valid position, so no chapter is blue at the start.
     */
    private int selectedGroup = -1;
    /**
     * The chosen video is matched by id across all groups, so a video id present in two chapters
     * would be blue in both; null matches no video.
     */
    private String selectedChildId;

    public NewChapterListExpandableListViewAdapter(Context context, List<NewChapterBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /** Marks a chapter as chosen. */
    public void setGroupSelected(int groupPosition) {
        selectedGroup = groupPosition;
        notifyDataSetChanged();
    }

    /** Marks a video (by chaptersDetailId) and its chapter as chosen. */
    public void setChildSelected(int groupPosition, String chaptersDetailId) {
        // The group is set together with the video, so choosing a video also marks its chapter.
        selectedGroup = groupPosition;
        selectedChildId = chaptersDetailId;
        notifyDataSetChanged();
    }

    private List<NewChapterVideoBean> getChildren(int groupPosition) {
        // A null detailList counts as zero children in getChildrenCount; getChild and getChildView
        // use it only for positions below that count.
        return list.get(groupPosition).getDetailList();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<NewChapterVideoBean> children = getChildren(groupPosition);
        // Zero children lets a chapter with no videos still show as a group that expands to
        // nothing.
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildren(groupPosition).get(childPosition);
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
        // Positions serve as ids, so they do not stay stable when the data changes.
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
        holder.tv_name.setText(list.get(groupPosition).getChaptersName());
        // The chosen chapter is blue and the others are #333333; the colour is set on every bind
        // so that a recycled group view loses an old highlight.
        holder.tv_name.setTextColor(Color.parseColor(groupPosition == selectedGroup ? "#008CEE" : "#333333"));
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
        NewChapterVideoBean child = getChildren(groupPosition).get(childPosition);
        holder.tv_name.setText(child.getChaptersDetailName());
        // A null child id never matches, and a null selectedChildId matches nothing either, since
        // equals(null) is false.
        boolean selected = child.getChaptersDetailId() != null && child.getChaptersDetailId().equals(selectedChildId);
        // Unselected videos use a lighter grey (#666666) than chapters, which keeps the two levels
        // apart.
        holder.tv_name.setTextColor(Color.parseColor(selected ? "#008CEE" : "#666666"));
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
