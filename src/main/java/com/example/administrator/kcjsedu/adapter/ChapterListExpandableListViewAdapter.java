/*
 * Adapts a list of ChapterBean entries to an expandable list: each chapter is a group, and its
 * video list gives the children. Selection is kept in two separate fields, a group index and a
 * video id, which setGroupSelected and setChildSelected update before forcing a redraw.
 * getGroupView compares by index and getChildView by id, so a chosen video stays highlighted under
 * every chapter that lists the same id.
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
import com.example.administrator.kcjsedu.modle.ChapterBean;
import com.example.administrator.kcjsedu.modle.ChapterVideoBean;

import java.util.List;

/**
 * A courseware's chapters (older version), each opening onto its videos; the chosen chapter and video are
 * marked in blue.
 */
public class ChapterListExpandableListViewAdapter extends BaseExpandableListAdapter {
    private List<ChapterBean> list;
    private LayoutInflater inflater;
    /**
     * -1 matches no group index, so no chapter is highlighted until one is chosen.
     */
    private int selectedGroup = -1;
    /**
     * Null at first, so no video matches until setChildSelected runs; setGroupSelected leaves it
     * unchanged, so choosing a chapter keeps the earlier video highlighted.
     */
    private String selectedVideoId;

    public ChapterListExpandableListViewAdapter(Context context, List<ChapterBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /** Marks a chapter as chosen. */
    public void setGroupSelected(int groupPosition) {
        selectedGroup = groupPosition;
        // Without this redraw the visible rows would keep their old colours.
        notifyDataSetChanged();
    }

    /** Marks a video (by video_id) and its chapter as chosen. */
    public void setChildSelected(int groupPosition, String videoId) {
        selectedGroup = groupPosition;
        selectedVideoId = videoId;
        // One redraw repaints both the chapter and the video highlight.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChapterVideoBean> videos = list.get(groupPosition).getVideoList();
        // A chapter whose video list is null counts as having no children, so expanding it shows
        // nothing.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount this does not check for null; it is only reached for child
        // positions below that count.
        return list.get(groupPosition).getVideoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across chapters; with hasStableIds false the list does not rely on them
        // being unique.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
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
        holder.tv_name.setText(list.get(groupPosition).getChapters_name());
        // Both branches set a colour, so a recycled group view never keeps an old highlight.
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
        ChapterVideoBean video = list.get(groupPosition).getVideoList().get(childPosition);
        holder.tv_name.setText(video.getTitle());
        // Checking video_id for null first means a video with no id is never highlighted, even
        // while selectedVideoId is still null.
        boolean selected = video.getVideo_id() != null && video.getVideo_id().equals(selectedVideoId);
        holder.tv_name.setTextColor(Color.parseColor(selected ? "#008CEE" : "#666666"));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list pass child clicks on to its listener.
        return true;
    }

    private class ViewHolder {
        private TextView tv_name;
    }
}
