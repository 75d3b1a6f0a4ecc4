/*
 * Shows the courseware library with the same row layout as the selection list, and opens a
 * courseware's detail screen on tap. Pages are appended with addData, which grows the list passed
 * in at construction, and the list view redraws from it on notifyDataSetChanged. The holder in
 * each view's tag carries the two text views across recycling.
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
import com.example.administrator.kcjsedu.activity.NewCourseDetail2Activity;
import com.example.administrator.kcjsedu.modle.NewCoursewareListBean;

import java.util.List;

/**
 * The courseware library, page by page: name, subject and level; a courseware opens its details.
 */
public class NewDatumListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared with the caller; getView and the click listeners read it live.
     */
    private List<NewCoursewareListBean> list;

    public NewDatumListAdapter(Context context, List<NewCoursewareListBean> list) {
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
        // Inflate and look up the views only for a new row; a recycled row brings its holder in
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_newdatum2, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // final so the anonymous click listener can capture this row's bean.
        final NewCoursewareListBean info = list.get(position);
        holder.tv_name.setText(info.getCoursewareName());
        holder.tv_subject.setText("学科：" + info.getSubjectName() + "    课件级别：" + info.getStageName());
        // Reset on each bind so a recycled row opens the courseware it currently displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewCourseDetail2Activity.class);
                // The detail screen receives the id, the name and a photo extra that this list
                // always sets to an empty string.
                intent.putExtra("courseware_id", info.getCoursewareId());
                intent.putExtra("courseware_name", info.getCoursewareName());
                intent.putExtra("photo", "");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Appends one more page to the caller's list and redraws; rows are never removed here.
     */
    public void addData(List<NewCoursewareListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_subject;
    }
}
