/*
 * Renders one ExamCountBean per row as class name, head teacher and a counts line, and makes each
 * row open ClassExamDateActivity for that class. The list is held by reference and grown by
 * addData, which appends to it and refreshes. Successive batches therefore accumulate in the
 * caller's list.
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
import com.example.administrator.kcjsedu.activity.ClassExamDateActivity;
import com.example.administrator.kcjsedu.modle.ExamCountBean;

import java.util.List;

/**
 * 报考审计：各班班主任、应报与已报考人数；一个班打开它的学生报考情况。
 */
public class ExamCountAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ExamCountBean> list;

    public ExamCountAdapter(Context context, List<ExamCountBean> list) {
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_examcount, null);
            holder = new ViewHolder();
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ExamCountBean info = list.get(position);
        holder.tv_class.setText(info.getClazz_name());
        holder.tv_teacher.setText("班主任：" + info.getTeacher_name());
        // E.g. ydNumber 40 and examNumber 35 give "应报40人，已报考35人".
        holder.tv_number.setText("应报" + info.getYdNumber() + "人，已报考" + info.getExamNumber() + "人");
        // Reset on every bind so a recycled row opens the class it now shows; info is final so the
        // anonymous listener can use it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClassExamDateActivity.class);
                intent.putExtra("class_id", info.getClazz_id());
                intent.putExtra("class_name", info.getClazz_name());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public void addData(List<ExamCountBean> list) {
        // The parameter shadows the field: this.list is the constructor's list, which is mutated
        // in place before the views re-bind.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_class, tv_teacher, tv_number;
    }
}
