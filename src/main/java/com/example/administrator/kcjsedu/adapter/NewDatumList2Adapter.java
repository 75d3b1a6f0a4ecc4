/*
 * Lists coursewares by name, with subject and level on a second line, and lets callers append
 * further pages through addData. Rows reuse the item_newdatum2 layout and keep a ViewHolder in the
 * view's tag, so findViewById runs only when a row is first inflated.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.NewCoursewareListBean;

import java.util.List;

/**
 * Coursewares to choose for a lesson, page by page: name, subject and level.
 */
public class NewDatumList2Adapter extends BaseAdapter {
    /**
     * Held by reference: addData appends to this same list, so the caller's list grows with it.
     */
    private List<NewCoursewareListBean> list;
    private LayoutInflater inflater;

    public NewDatumList2Adapter(Context context, List<NewCoursewareListBean> list) {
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
        // A null convertView means no recycled row is available, so the view and its holder are
        // built and the holder is stored in the tag; otherwise the tag already holds the holder
        // built earlier.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_newdatum2, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewCoursewareListBean info = list.get(position);
        holder.tv_name.setText(info.getCoursewareName());
        // Subject and level share one TextView, separated by four spaces, e.g. subject "Math" and
        // level "A" give "学科：Math    课件级别：A".
        holder.tv_subject.setText("学科：" + info.getSubjectName() + "    课件级别：" + info.getStageName());
        return convertView;
    }

    /**
     * Appends a loaded page after the existing rows and redraws; addData never removes rows.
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
