/*
 * Lists prospective students with their enrolment state and opens a detail screen on tap. Each row
 * is inflated from item_intentstudentlistt only once, and its five text views are cached in a
 * holder stored as the row's tag. getView fills name, graduate school, class and teacher, then
 * sets and colours a status label from the state field. addData appends to the shared list and
 * redraws.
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
import com.example.administrator.kcjsedu.activity.IntentStudentDetail2Activity;
import com.example.administrator.kcjsedu.modle.IntentStudentListBean;

import java.util.List;

public class IntentStudengListAdapter extends BaseAdapter {
    private Context context;
    private List<IntentStudentListBean> list;
    private LayoutInflater inflater;

    public IntentStudengListAdapter(Context context,
                                    List<IntentStudentListBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_intentstudentlistt,
                    null);
            holder = new ViewHolder();
            holder.tv_mention_date = (TextView) convertView
                    .findViewById(R.id.tv_mention_date);
            holder.tv_ysAllNumber = (TextView) convertView
                    .findViewById(R.id.tv_ysAllNumber);
            holder.tv_leaveAllNumber = (TextView) convertView
                    .findViewById(R.id.tv_leaveAllNumber);
            holder.tv_notAllNumber = (TextView) convertView
                    .findViewById(R.id.tv_notAllNumber);
            holder.tv_statue = (TextView) convertView
                    .findViewById(R.id.tv_statue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final IntentStudentListBean info = (IntentStudentListBean) list
                .get(position);
        // The holder field names do not match the data: tv_mention_date shows the student name,
        // tv_ysAllNumber the graduate school, tv_leaveAllNumber the class and tv_notAllNumber the
        // teacher.
        holder.tv_mention_date.setText(info.getStudent_name());
        holder.tv_ysAllNumber.setText(info.getGraduate_school());
        holder.tv_leaveAllNumber.setText(info.getClazz_name() );
        holder.tv_notAllNumber.setText(info.getTeacher_name() );

        // Only "0" means not enrolled, shown in base_red; any other value, such as "1" or "2",
        // shows as enrolled in shenhui3. A null state throws here.
        if (info.getState().equals("0")) {
            holder.tv_statue.setText("未报名");
            // Both branches set the text and the colour, so a recycled row never keeps the label
            // of its previous student.
            holder.tv_statue.setTextColor(context.getResources().getColor(
                    R.color.base_red));
        } else {
            holder.tv_statue.setText("已报名");
            holder.tv_statue.setTextColor(context.getResources().getColor(
                    R.color.shenhui3));
        }

        // The listener is reset on every bind and captures this position's bean, so a tap opens
        // the right student even on a recycled row.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        IntentStudentDetail2Activity.class);
                // Only the id is passed, under "studentId", unlike the "student_id" key that
                // IntStudentlistAdapter uses.
                intent.putExtra("studentId", info.getStudent_id());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private TextView tv_mention_date;
        private TextView tv_ysAllNumber;
        private TextView tv_leaveAllNumber;
        private TextView tv_notAllNumber;
        private TextView tv_statue;
    }

    public void addData(List<IntentStudentListBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }
}
