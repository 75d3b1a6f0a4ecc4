/*
 * Lists coursewares, one row per CoursewareListBean, showing the courseware name and its subject
 * (type_name) after a "学科：" label. A tap anywhere on the row starts CoursewareDetailActivity with
 * the courseware's id and name as extras. The adapter keeps the caller's list and context by
 * reference.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.CoursewareDetailActivity;
import com.example.administrator.kcjsedu.modle.CoursewareListBean;

import java.util.List;

/**
 * The coursewares of the old courseware tabs (mine, open, my classes'): name and subject; a courseware opens
 * its details and chapters.
 */
public class CoursewareAdapter extends BaseAdapter {
    /**
     * Used from the click listener to build the Intent and to call startActivity.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<CoursewareListBean> list;

    public CoursewareAdapter(Context context, List<CoursewareListBean> list) {
        this.context = context;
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Rows use the item_newdatum2 layout and are inflated only when there is no recycled
            // view to reuse.
            convertView = inflater.inflate(R.layout.item_newdatum2, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CoursewareListBean info = list.get(position);
        holder.tv_name.setText(info.getCourseware_name());
        // The subject shows the bean's type name with a label, for example "学科：" followed by the
        // type name.
        holder.tv_subject.setText("学科：" + info.getType_name());
        // The listener is set on the whole row and replaced on every bind, so a recycled row
        // always opens the courseware now at its position; info is final so the listener can
        // capture it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CoursewareDetailActivity.class);
                // The extras are put under the keys "courseware_id" and "courseware_name", and the
                // receiving screen must read these same keys.
                intent.putExtra("courseware_id", info.getCourseware_id());
                intent.putExtra("courseware_name", info.getCourseware_name());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_subject;
    }
}
