/*
 * Binds each semester's name into a one-line row, recycling rows through a ViewHolder tag. The
 * list is fixed at construction, and no clicks are handled here.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.SemesterBean;

import java.util.List;

/**
 * The semesters to choose from; the screen reads the tapped SemesterBean with getItem.
 */
public class SemesterAdapter extends BaseAdapter {
    private List<SemesterBean> list;
    private LayoutInflater inflater;

    public SemesterAdapter(Context context, List<SemesterBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Returns the position, so an id identifies a row only within the current list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_semester, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is shown; the bean's other fields stay reachable through getItem.
        holder.tv_name.setText(list.get(position).getSemester_name());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
    }
}
