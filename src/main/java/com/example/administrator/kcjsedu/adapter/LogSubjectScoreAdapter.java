/*
 * Binds a list of SubjectScoreBean entries to grid cells, each showing a subject name and its
 * score. The list is kept by reference, so the cells show whatever the caller's list holds when
 * views are built. getView reuses recycled cells through a ViewHolder stored in the view's tag,
 * and inflates item_logsubjectscore only when the grid offers no cell to reuse.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.SubjectScoreBean;

import java.util.List;

/**
 * The subjects' scores of a journal in the journal list, as small cells of a grid.
 */
public class LogSubjectScoreAdapter extends BaseAdapter {
    private List<SubjectScoreBean> list;
    private LayoutInflater inflater;

    public LogSubjectScoreAdapter(Context context, List<SubjectScoreBean> list) {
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
            // A new cell is inflated only when none is offered for reuse. The holder caches both
            // TextViews in the tag so later binds skip findViewById.
            convertView = inflater.inflate(R.layout.item_logsubjectscore, null);
            holder = new ViewHolder();
            holder.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are rewritten on every bind, so a recycled cell never keeps the previous
        // subject's name or score.
        SubjectScoreBean info = list.get(position);
        holder.tv_subject.setText(info.getSubject_name());
        holder.tv_score.setText(info.getScore());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_subject;
        private TextView tv_score;
    }
}
