/*
 * Shows TeacherBean records as rows of a list, each with a one-based index, the teacher's name,
 * telephone number and section minister. Each row view is inflated once, and its child views are
 * kept in a ViewHolder stored in the view's tag for reuse. Tapping the number hands it to a
 * PhoneMenuListener. addData appends more records to the same list and refreshes the rows.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.PhoneMenuWindow;
import com.example.administrator.kcjsedu.modle.TeacherBean;

import java.util.List;

public class SearchTeacherAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored by reference, so records added through addData go into the caller's own list.
     */
    private List<TeacherBean> list;
    private PhoneMenuWindow.PhoneMenuListener listener;
    private LayoutInflater inflater;

    public SearchTeacherAdapter(Context context, List<TeacherBean> list, PhoneMenuWindow.PhoneMenuListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        // from is a static method of LayoutInflater, so this call resolves on the class even
        // though the field is still null here.
        this.inflater = inflater.from(context);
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
        // The row id is just the position, so it changes if records are inserted ahead of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder is attached with setTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_teacherbook, null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            holder.text_number = (TextView) convertView.findViewById(R.id.text_number);
            holder.tv_minister = (TextView) convertView.findViewById(R.id.tv_minister);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TeacherBean info = list.get(position);
        holder.text_name.setText(info.getTeacher_name());
        // The index is one-based: position 0 shows "1".
        holder.tv_index.setText((position+1)+"");
         holder.text_number.setText(info.getTelephone());
        holder.tv_minister.setText(info.getSection_minister());

        // A new listener is set on every bind so that a reused row reports the number of the
        // record it shows now, not the one it was first built for.
        holder.text_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing.
                if(listener!=null){
                    listener.showMenu(info.getTelephone());
                }
            }
        });
        return convertView;
    }

    public void addData(List<TeacherBean> list1) {
        // Appends to the end without removing duplicates, then notifyDataSetChanged makes the list
        // call getView again.
        this.list.addAll(list1);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView text_name;
        private TextView text_number;
        private TextView tv_minister;
        private TextView tv_index;

    }

}
