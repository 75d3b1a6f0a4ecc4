/*
 * Feeds a list of course slots in which at most one row is highlighted as selected. The selected
 * position lives in select, which starts at -1 for none. A tap or setSelect updates it, redraws so
 * getView can recolor every row, and reports the chosen bean and position to the
 * ChooseCourseListener. addData appends rows without changing select.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.ChooseCourseListener;
import com.example.administrator.kcjsedu.modle.CourseItemBean;

import java.util.List;

public class CourseMapAdapter extends BaseAdapter {
    private Context context;
    private List<CourseItemBean> list;
    private LayoutInflater inflater;
    private ChooseCourseListener listener;
    private int select = -1;

    public CourseMapAdapter(Context context, List<CourseItemBean> list, ChooseCourseListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the index and redraws for any value, but notifies the listener only when the index is
     * in range. So setSelect(-1) clears the highlight silently, and setSelect(5) on a 3-item list
     * highlights nothing and makes no callback.
     */
    public void setSelect(int i) {
        this.select = i;
        notifyDataSetChanged();
        if (i >= 0 && i < list.size()) {
            listener.onChooseCourse(list.get(select), select);
        }
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (null == view) {
            view = inflater.inflate(R.layout.item_coursemap, null);
            holder = new ViewHolder();
            holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
            holder.tv_class = (TextView) view.findViewById(R.id.tv_class);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final int position = i;
        final CourseItemBean info =list.get(i);
        // Shows the period number and subject; for example, number 3 with subject Math gives
        // "第3节/Math".
        holder.tv_num.setText("第" + info.getCourse_number() + "节/" + info.getSubject_name());
        holder.tv_class.setText(info.getClazz_name());
        // Every row is recolored on each bind, blue when selected and grey otherwise, so recycled
        // rows never keep an old highlight.
        if(i == select){
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.blue));
            holder.tv_class.setTextColor(context.getResources().getColor(R.color.blue));
        }else{
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.shenhui3));
            holder.tv_class.setTextColor(context.getResources().getColor(R.color.shenhui3));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is updated and redrawn before the callback, so the listener sees the
                // new highlight already applied.
                select = position;
                notifyDataSetChanged();
                listener.onChooseCourse(info, position);
            }
        });
        return view;
    }

    public void addData(List<CourseItemBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    // 封装
    private class ViewHolder{
        private TextView tv_num;
        private TextView tv_class;
    }
}
