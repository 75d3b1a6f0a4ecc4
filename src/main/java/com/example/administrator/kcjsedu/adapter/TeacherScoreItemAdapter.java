/*
 * Lists TeacherScoreItemBean rows with a name and a score. Each row's delete control reports the
 * bean's getValue() to the DelListener. Rows have no tap action of their own, and the adapter
 * never removes items, so the listener must update the list and refresh.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.TeacherScoreItemBean;

import java.util.List;

/**
 * 评教项管理：名称与分值，可删除（交给 DelListener，传评教项 id）。
 */
public class TeacherScoreItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<TeacherScoreItemBean> list;
    private DelListener listener;

    public TeacherScoreItemAdapter(Context context, List<TeacherScoreItemBean> list, DelListener listener) {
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
        // A new row is inflated only when no recycled view is offered; otherwise its holder comes
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_teacherscoreitem, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TeacherScoreItemBean info = list.get(position);
        holder.tv_name.setText(info.getName());
        // 分 is appended straight after the score: for example, a score of 5 shows as 5分.
        holder.tv_score.setText(info.getScore() + "分");
        // The value from getValue is what identifies the item to the listener; the name and score
        // are only shown.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(info.getValue());
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name, tv_score, tv_delete;
    }
}
