/*
 * Shows one row per teacher from RecruitPersonCountBean, reusing row views through a ViewHolder in
 * the view tag. Four columns pair an apply count with a purpose count as "apply/purpose", for the
 * total, today, this week and this month. Tapping a row opens RecruitPersonStudentActivity with
 * the teacher's user id and with the teacher's name as the title. addData appends rows to the list
 * shared with the caller.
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
import com.example.administrator.kcjsedu.activity.RecruitPersonStudentActivity;
import com.example.administrator.kcjsedu.modle.RecruitPersonCountBean;

import java.util.List;

public class RecruitPersonCountAdapter extends BaseAdapter {
    private Context context;
    private List<RecruitPersonCountBean> list;
    private LayoutInflater inflater;

    public RecruitPersonCountAdapter(Context context, List<RecruitPersonCountBean> list) {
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
        ViewHolder holder = null;
        // A new row is inflated only when the ListView has none to recycle; the holder in the tag
        // avoids repeating the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recuritpersoncount, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_number1 = (TextView) convertView.findViewById(R.id.tv_number1);
            holder.tv_number2 = (TextView) convertView.findViewById(R.id.tv_number2);
            holder.tv_number3 = (TextView) convertView.findViewById(R.id.tv_number3);
            holder.tv_number4 = (TextView) convertView.findViewById(R.id.tv_number4);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the row's click listener opens the teacher shown at this position, even after
        // the view is recycled.
        final RecruitPersonCountBean info = list.get(position);
        holder.tv_name.setText(info.getTeacher_name());
        // String concatenation joins the two values whatever their type, so apply 3 and purpose 10
        // show as "3/10"; a null value appears as "null".
        holder.tv_number1.setText(info.getApplyNumber()+"/"+info.getPurposeNumber());
        holder.tv_number2.setText(info.getTodayApplyNumber()+"/"+info.getTodayPurposeNumber());
        holder.tv_number3.setText(info.getWeekApplyNumber()+"/"+info.getWeekPurposeNumber());
        holder.tv_number4.setText(info.getMonthApplyNumber()+"/"+info.getMonthPurposeNumber());
        // The listener is replaced on every bind, so a recycled row opens the teacher it currently
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RecruitPersonStudentActivity.class);
                // The target activity reads the extras under the keys "id" and "title".
                intent.putExtra("id", info.getUser_id());
                intent.putExtra("title", info.getTeacher_name());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name, tv_number1,tv_number2,tv_number3,tv_number4;
    }

    /**
     * Appends the next page to the shared list and asks the ListView to rebind; no duplicate check
     * is made.
     */
    public void addData(List<RecruitPersonCountBean> s1){
        this.list.addAll(s1);
        notifyDataSetChanged();
    }
}
