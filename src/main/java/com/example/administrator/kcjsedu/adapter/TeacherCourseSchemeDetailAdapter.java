/*
 * Lists CourseSchemeBean rows showing class, subject and weekly count. A tap on tv_plan reports
 * the scheme id to the DelListener. A tap anywhere else on the row starts EditCourseSchemeActivity
 * with the whole bean as the "data" extra. The adapter never changes its own list, so deleting and
 * refreshing are left to whoever implements the listener.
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
import com.example.administrator.kcjsedu.activity.EditCourseSchemeActivity;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.CourseSchemeBean;

import java.util.List;

/**
 * A teacher's course plan: each class and subject with its lessons a week; a row opens it for editing,
 * its delete button hands the plan's id to the listener.
 */
public class TeacherCourseSchemeDetailAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CourseSchemeBean> list;
    private DelListener listener;

    public TeacherCourseSchemeDetailAdapter(Context context, List<CourseSchemeBean> list, DelListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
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
        // Inflate and look up the four TextViews only for a new row; recycled rows take them from
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_teachercourseschemedetail, null);
            holder = new ViewHolder();
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
            holder.tv_week = (TextView) convertView.findViewById(R.id.tv_week);
            holder.tv_plan = (TextView) convertView.findViewById(R.id.tv_plan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CourseSchemeBean info = list.get(position);
        holder.tv_class.setText(info.getClazz_name());
        holder.tv_subject.setText(info.getSubject_name());
        holder.tv_week.setText(info.getWeek_count());
        // tv_plan has its own click listener, so it consumes its taps: they reach only the delete
        // path and never the row's edit path set just below.
        holder.tv_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the scheme id is passed; the listener decides whether and how to remove the
                // row.
                listener.onDelete(info.getScheme_id());
            }
        });
        // Both listeners are rebound on every call so that a recycled row acts on the bean it now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditCourseSchemeActivity.class);
                // This putExtra overload compiles only because CourseSchemeBean is Serializable or
                // Parcelable. The activity receives a marshalled copy, so edits made there do not
                // change this list.
                intent.putExtra("data", info);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_class;
        private TextView tv_subject;
        private TextView tv_week;
        private TextView tv_plan;
    }
}
