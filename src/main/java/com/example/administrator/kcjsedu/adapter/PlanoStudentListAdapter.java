/*
 * Shows one row per PlanoStudentBean, reusing row views through a ViewHolder kept in the view's
 * tag. Each row shows the student's name and class. Tapping the name opens NotPlanoStudentActivity
 * for that student. Tapping the remove label passes the row's cis id to the DelListener given by
 * the caller, which decides what happens to the list. The remove label is hidden unless isNow
 * equals "y", and addData appends rows to the shared list and redraws.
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
import com.example.administrator.kcjsedu.activity.NotPlanoStudentActivity;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.PlanoStudentBean;

import java.util.List;

public class PlanoStudentListAdapter extends BaseAdapter {
    private Context context;
    private List<PlanoStudentBean> list;
    private LayoutInflater inflater;
    private DelListener listener;
    /**
     * Set only in the constructor, so every row of one adapter gets the same remove-label
     * visibility.
     */
    private String isNow;//为"y"时显示移出按钮

    public PlanoStudentListAdapter(Context context, List<PlanoStudentBean> list,DelListener listener,String isNow) {
        this.context = context;
        // The list is kept by reference rather than copied, so addData also grows the caller's
        // list, and outside changes show up after notifyDataSetChanged.
        this.list = list;
        this.listener = listener;
        this.isNow=isNow;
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
        // A row is inflated and its views are looked up only when there is no recycled view;
        // otherwise the holder saved in the tag gives the same TextViews without another
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_plnaostudent, null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_class = convertView.findViewById(R.id.tv_class);
            holder.tv_yc=convertView.findViewById(R.id.tv_yc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listeners below capture this position's bean. Both listeners are set
        // again on every bind, so a recycled row acts for the student it now shows.
        final PlanoStudentBean info = list.get(position);
        holder.tv_name.setText(info.getStudent_name());
        holder.tv_class.setText(info.getClazz_name());
        // Calling equals on the literal treats a null isNow as "not y", so the label is hidden and
        // no exception is thrown.
        if(!"y".equals(isNow)){
            holder.tv_yc.setVisibility(View.GONE);//非"y"则不显示
        }
        //移出计划内
        holder.tv_yc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is removed here; the listener gets the cis id and must update the list
                // and redraw itself.
                listener.onDelete(info.getCis_id());
            }
        });
        //点击学生姓名跳转
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,NotPlanoStudentActivity.class);
                // The receiving activity reads the extras under the keys "student_id" and
                // "student_name".
                intent.putExtra("student_id",info.getStudent_id());
                intent.putExtra("student_name",info.getStudent_name());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name,tv_class,tv_yc;
    }

    /**
     * Appends without checking for duplicates, so a repeated page shows its rows twice.
     */
    public void addData(List<PlanoStudentBean> s1){
        this.list.addAll(s1);
        notifyDataSetChanged();
    }
}
