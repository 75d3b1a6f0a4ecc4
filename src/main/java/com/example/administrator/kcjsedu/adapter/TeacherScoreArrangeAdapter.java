/*
 * Lists TeacherScoreArrangeBean rows with a title and a start–end range. tv_delete reports the
 * arrange id to the DelListener. A tap on the row goes through the open hook, which here starts
 * TeacherArrangeDetailActivity. context is protected so that a subclass can override open and
 * start a different activity, as TeacherScoreQueryAdapter does. addData appends pages to the held
 * list.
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
import com.example.administrator.kcjsedu.activity.TeacherArrangeDetailActivity;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.TeacherScoreArrangeBean;

import java.util.List;

/**
 * 评教安排：标题与起止日期，可删除（交给 DelListener）；一条打开它的详情。
 */
public class TeacherScoreArrangeAdapter extends BaseAdapter {
    /**
     * Protected so that an overriding open can build its own Intent from it.
     */
    protected Context context;
    private LayoutInflater inflater;
    private List<TeacherScoreArrangeBean> list;
    private DelListener listener;

    public TeacherScoreArrangeAdapter(Context context, List<TeacherScoreArrangeBean> list, DelListener listener) {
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
        if (convertView == null) {
            // Inflate and look up the three TextViews only for a new row.
            convertView = inflater.inflate(R.layout.item_teacherscorearrange, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TeacherScoreArrangeBean info = list.get(position);
        holder.tv_title.setText(info.getArrange_title());
        // The two ends are joined with 至 and no spaces: for example, start "A" and end "B" render
        // as A至B.
        holder.tv_time.setText(info.getStart_time() + "至" + info.getEnd_time());
        // tv_delete consumes its own taps, so deleting never also triggers open.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(info.getArrange_id());
            }
        });
        // The tap goes through open instead of starting an activity inline, so a subclass changes
        // the destination by overriding a single method.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(info);
            }
        });
        return convertView;
    }

    /** A row tapped: the arrangement's details open. */
    protected void open(TeacherScoreArrangeBean info) {
        // Only the arrange id is passed; the detail screen has to look up everything else from it.
        Intent intent = new Intent(context, TeacherArrangeDetailActivity.class);
        intent.putExtra("arrange_id", info.getArrange_id());
        context.startActivity(intent);
    }

    /**
     * Appends to the same list getView reads, then notifies the view; repeated pages are not
     * filtered and show up twice.
     */
    public void addData(List<TeacherScoreArrangeBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_title, tv_time, tv_delete;
    }
}
