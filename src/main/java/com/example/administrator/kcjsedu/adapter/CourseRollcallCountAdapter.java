/*
 * Feeds a ranked list of roll-call counts per class for one date, showing the class, the teacher
 * and two counts. Each count is grey when it equals the string "0" and red otherwise. A tap opens
 * ClassRollcallCountActivity for that class and passes along the date given at construction. Rows
 * are recycled through a ViewHolder in the view tag, and addData appends to the constructor's list
 * and redraws.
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
import com.example.administrator.kcjsedu.activity.ClassRollcallCountActivity;
import com.example.administrator.kcjsedu.modle.CourseRollcallBean;

import java.util.List;

public class CourseRollcallCountAdapter extends BaseAdapter {
    private Context context;
    private List<CourseRollcallBean> list;
    private LayoutInflater inflater;
    private String date;

    public CourseRollcallCountAdapter(Context context, List<CourseRollcallBean> list, String date) {
        this.context = context;
        this.list = list;
        this.date = date;
        inflater = LayoutInflater.from(context);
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
            view = inflater.inflate(R.layout.item_rollcallcount, null);
            holder = new ViewHolder();
            holder.tv_postion = (TextView) view.findViewById(R.id.tv_postion);
            holder.tv_class = (TextView) view.findViewById(R.id.tv_class);
            holder.tv_head = (TextView) view.findViewById(R.id.tv_head);
            holder.tv_notNumber = (TextView) view.findViewById(R.id.tv_notNumber);
            holder.tv_notNumber2 = (TextView) view.findViewById(R.id.tv_notNumber2);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final CourseRollcallBean info =list.get(i);
        holder.tv_class.setText(info.getClazz_name());
        holder.tv_head.setText(info.getTeacher_name());
        // The rank is the 1-based position, so the row at index 0 shows "1". The empty-string
        // prefix turns the int into text, since setText with a bare int is read as a resource id.
        holder.tv_postion.setText("" + (i + 1));
        holder.tv_notNumber.setText(info.getNumber());
        holder.tv_notNumber2.setText(info.getNotMenNumber());
        // Only the exact string "0" counts as zero; null, "00" or any other value takes the red
        // color. Each branch sets a color so a recycled row loses its previous one.
        if("0".equals(info.getNumber())){
            holder.tv_notNumber.setTextColor(context.getResources().getColor(R.color.grey2));
        }else{
            holder.tv_notNumber.setTextColor(context.getResources().getColor(R.color.base_red));
        }
        if("0".equals(info.getNotMenNumber())){
            holder.tv_notNumber2.setTextColor(context.getResources().getColor(R.color.grey2));
        }else{
            holder.tv_notNumber2.setTextColor(context.getResources().getColor(R.color.base_red));
        }
        // Rebound on every call so the class id and name sent match the bean now shown at this
        // position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转班级点名统计
                Intent intent = new Intent(context, ClassRollcallCountActivity.class);
                intent.putExtra("class_id", info.getClazz_id());
                intent.putExtra("class_name", info.getClazz_name());
                // The same date, fixed when the adapter was built, goes with every row; showing
                // another date needs a new adapter.
                intent.putExtra("date", date);
                context.startActivity(intent);
            }
        });
        return view;
    }

    public void addData(List<CourseRollcallBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    // 封装
    private class ViewHolder{
        private TextView tv_postion;
        private TextView tv_class;
        private TextView tv_head;
        private TextView tv_notNumber;
        private TextView tv_notNumber2;
    }
}
