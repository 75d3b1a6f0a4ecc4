/*
 * Binds each CourseItemBean to one row of lesson details: date, period, class, subject, roll-call
 * state, courseware and chapter. The list passed in is kept by reference and only read, and
 * nothing here adds to it. Recycled rows keep their seven TextViews in a ViewHolder tag, so
 * lookups happen only when a row is first inflated.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.CourseItemBean;

import java.util.List;

/**
 * 我的课时考核: one row per lesson taught (日期, 节次, 班级, 课程, 点名, 课件, 章节), under item_mycoursecheck_title.
 */
public class MyCourseCheckAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CourseItemBean> datas;

    public MyCourseCheckAdapter(Context context, List<CourseItemBean> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent means the layout_ parameters on the row's XML root are
            // not applied against the list.
            view = inflater.inflate(R.layout.item_mycoursecheck, null);
            holder = new ViewHolder();
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
            holder.tv_class = (TextView) view.findViewById(R.id.tv_class);
            holder.tv_subject = (TextView) view.findViewById(R.id.tv_subject);
            holder.tv_rollcall = (TextView) view.findViewById(R.id.tv_rollcall);
            holder.tv_courseware = (TextView) view.findViewById(R.id.tv_courseware);
            holder.tv_chapters = (TextView) view.findViewById(R.id.tv_chapters);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CourseItemBean info = datas.get(position);
        holder.tv_date.setText(info.getCourse_date());
        // The period number is wrapped as 第N节; for example, a course_number of 3 shows 第3节.
        holder.tv_number.setText("第" + info.getCourse_number() + "节");
        holder.tv_class.setText(info.getClazz_name());
        holder.tv_subject.setText(info.getSubject_name());
        // Any roll-call value above zero shows 已点, and zero or a negative value shows 未点.
        holder.tv_rollcall.setText(info.getRollcall() > 0 ? "已点" : "未点");
        holder.tv_courseware.setText(info.getCourseware_name());
        holder.tv_chapters.setText(info.getChapters_name());
        return view;
    }

    private class ViewHolder {
        private TextView tv_date;
        private TextView tv_number;
        private TextView tv_class;
        private TextView tv_subject;
        private TextView tv_rollcall;
        private TextView tv_courseware;
        private TextView tv_chapters;
    }
}
