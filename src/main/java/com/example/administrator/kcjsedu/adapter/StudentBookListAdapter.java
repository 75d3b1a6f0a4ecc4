/*
 * Lists classes for the student phone book, showing each class name and its head count followed by
 * "人". Tapping a row starts BookStudentListActivity with the class id and a title built from name
 * and count. addData appends more classes to the caller's list and refreshes.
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
import com.example.administrator.kcjsedu.activity.BookStudentListActivity;
import com.example.administrator.kcjsedu.modle.ClassListBean;

import java.util.List;

/**
 * 学生通讯录的班级列表：班名与人数；点一个班看该班学生的电话。
 */
public class StudentBookListAdapter extends BaseAdapter {
    /**
     * Used to start BookStudentListActivity when a row is tapped.
     */
    private Context context;
    private List<ClassListBean> list;
    private LayoutInflater inflater;

    public StudentBookListAdapter(Context context, List<ClassListBean> list) {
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
            // Uses the shared two-line section layout; only text_class and text_number are bound.
            convertView = inflater.inflate(R.layout.list_sectionlist, null);
            holder = new ViewHolder();
            holder.text_class = (TextView) convertView.findViewById(R.id.text_class);
            holder.text_number = (TextView) convertView.findViewById(R.id.text_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassListBean info = list.get(position);
        holder.text_class.setText(info.getClazz_name());
        // For example, an at_number of 30 shows "30人".
        holder.text_number.setText(info.getAt_number() + "人");
        // Rebound on every call, so a recycled row opens the class it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BookStudentListActivity.class);
                // The extra keys "clazzId" and "title" are what BookStudentListActivity receives.
                intent.putExtra("clazzId", info.getClazz_id());
                // BookStudentListActivity shows the part before " ( "
                intent.putExtra("title", info.getClazz_name() + " ( " + info.getAt_number() + "人 )");
                // For example, class A with 30 people gets the title "A ( 30人 )".
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public void addData(List<ClassListBean> data) {
        // Appends to the caller's list with no de-duplication, then redraws.
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView text_class, text_number;
    }
}
