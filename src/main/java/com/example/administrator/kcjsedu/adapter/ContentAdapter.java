/*
 * Feeds a list view with one row per ContentBean, labelled with the student's name and the
 * commenting teacher's name. Tapping a row opens ContentDetailActivity for that student. Rows are
 * recycled through a ViewHolder stored in the view tag, and addData appends to the list passed to
 * the constructor and triggers a redraw.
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
import com.example.administrator.kcjsedu.activity.ContentDetailActivity;
import com.example.administrator.kcjsedu.modle.ContentBean;

import java.util.List;

public class ContentAdapter extends BaseAdapter {
    private Context context;
    private List<ContentBean> list;
    private LayoutInflater inflater;

    public ContentAdapter(Context context, List<ContentBean> items) {
        this.context = context;
        this.list = items;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    /**
     * The position serves as the id; since addData only appends, existing rows keep their ids.
     */
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Child views are looked up only when a row is first inflated; recycled rows take them
        // from the tag.
        if (null == view) {
            view = inflater.inflate(R.layout.list_content, null);
            holder = new ViewHolder();
            holder.text_class = (TextView) view.findViewById(R.id.text_class);
            holder.text_info = (TextView) view.findViewById(R.id.text_info);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ContentBean info = list.get(i);
        holder.text_class.setText("学生姓名：  " + info.getStudent_name());
        holder.text_info.setText("点评老师：  " + info.getTeacher_name());
        // Rebound on each call so the click carries the student id of the bean now at position i,
        // not the one this recycled row showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ContentDetailActivity.class);
                intent.putExtra("stuId", info.getStudent_id());
                context.startActivity(intent);
            }
        });
        return view;
    }

    public void addData(List<ContentBean> bean) {
        this.list.addAll(bean);
        notifyDataSetChanged();
    }

    // 封装
    private class ViewHolder{
        private TextView text_class;
        private TextView text_info;
    }
}
