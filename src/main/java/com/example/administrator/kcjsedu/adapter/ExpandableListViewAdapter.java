/*
 * Shows a fixed list of entry rows with no children, where the label at index i of GROUPS opens
 * the activity at the same index of SCREENS. The two arrays are parallel, so a new entry needs a
 * label and a screen class added at the same position.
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
import com.example.administrator.kcjsedu.activity.TeacherBookActivity;

/**
 * 通讯录入口列表（MailListActivity）：每组是一本通讯录，点组名打开它；组下没有子项。
 */
public class ExpandableListViewAdapter extends BaseExpandableListAdapter {
    private static final String[] GROUPS = {"教师通讯录"};
    private static final Class<?>[] SCREENS = {TeacherBookActivity.class};

    private Context context;
    private LayoutInflater inflater;

    public ExpandableListViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return GROUPS.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With zero children the list does not ask for child views, which is why getChild and
        // getChildView can return null.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return GROUPS[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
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
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choose_group, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(GROUPS[groupPosition]);
        // Reset on every bind so a recycled row starts the screen for its current groupPosition;
        // the listener also takes the tap from the list's expand handling, which has nothing to
        // expand here.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SCREENS[groupPosition]));
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
