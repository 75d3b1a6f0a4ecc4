/*
 * Renders one LessonsureBean per row: teacher, month, total hours and a multi-line breakdown that
 * lists only the non-zero categories. Whether statement_id is empty decides which of the two
 * buttons is visible. The buttons only forward to LessonSureListener: sure gets the whole bean,
 * cancel gets only its statement_id. The adapter never changes the list itself, so the buttons
 * switch only after the list changes and notifyDataSetChanged is called.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.LessonsureBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

/**
 * The teachers' lesson hours of a month for approval: a row not yet approved (no statement) offers "审核",
 * an approved one "重置", which the listener carries out.
 */
public class LessonsureAdapter extends BaseAdapter {
    private List<LessonsureBean> list;
    private LayoutInflater inflater;
    private LessonSureListener listener;

    public interface LessonSureListener {
        void sure(LessonsureBean bean);

        void cancel(String statement_id);
    }

    /** problem is not shown; the screen passes its (empty) filter. */
    public LessonsureAdapter(Context context, List<LessonsureBean> list, String problem, LessonSureListener listener) {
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
            convertView = inflater.inflate(R.layout.item_lessonsure, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_month = (TextView) convertView.findViewById(R.id.tv_month);
            holder.tv_allcount = (TextView) convertView.findViewById(R.id.tv_allcount);
            holder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
            holder.bt_sure = (TextView) convertView.findViewById(R.id.bt_sure);
            holder.bt_cancel = (TextView) convertView.findViewById(R.id.bt_cancel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LessonsureBean info = list.get(position);
        holder.tv_name.setText(info.getTeacher_name());
        holder.tv_month.setText(info.getMonth());
        holder.tv_allcount.setText("总课时量：    " + info.getAllCount());
        // Categories are appended in this fixed order, each on its own line; e.g. 课表课时 "10", 早读课时
        // "0" and 第七节课 "2" give two lines, 课表课时 then 第七节课. If all are zero or empty the detail is
        // blank.
        StringBuilder detail = new StringBuilder();
        appendHour(detail, "课表课时", info.getCourseHour());
        appendHour(detail, "早读课时", info.getMorHour());
        appendHour(detail, "第七节课", info.getSevenHour());
        appendHour(detail, "临时任务", info.getTemHour());
        appendHour(detail, "特训课时", info.getTraHour());
        appendHour(detail, "师训课时", info.getTeaHour());
        appendHour(detail, "增减课时", info.getElseHour());
        holder.tv_detail.setText(detail.toString());
        // Exactly one of the two buttons is visible per row, chosen by this flag.
        boolean approved = !StrUtil.isEmpty(info.getStatement_id());
        holder.bt_sure.setVisibility(approved ? View.GONE : View.VISIBLE);
        holder.bt_cancel.setVisibility(approved ? View.VISIBLE : View.GONE);
        // Both listeners are set on every bind, hidden or not, so a recycled row forwards its
        // current bean.
        holder.bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sure(info);
            }
        });
        holder.bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(info.getStatement_id());
            }
        });
        return convertView;
    }

    /** Adds "name：    hours" on its own line, unless the hours are 0. */
    private void appendHour(StringBuilder detail, String name, String hours) {
        // The zero test is a string compare, so "0" is skipped but "0.0" or "00" would still be
        // listed.
        if (StrUtil.isEmpty(hours) || "0".equals(hours)) {
            return;
        }
        // The newline goes before every entry but the first, so there is no trailing line break.
        if (detail.length() > 0) {
            detail.append("\n");
        }
        detail.append(name).append("：    ").append(hours);
    }

    private class ViewHolder {
        private TextView tv_name, tv_month, tv_allcount, tv_detail;
        private TextView bt_sure, bt_cancel;
    }
}
