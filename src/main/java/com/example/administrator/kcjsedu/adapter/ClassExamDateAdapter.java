/*
 * Shows one row per ClassExamCountBean with the student's name, id card number and exam name.
 * Tapping a row opens StudentExamDateActivity for that student. Rows are recycled through a
 * ViewHolder kept on each view's tag. addData appends to the list passed in at construction and
 * then redraws.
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
import com.example.administrator.kcjsedu.activity.StudentExamDateActivity;
import com.example.administrator.kcjsedu.modle.ClassExamCountBean;

import java.util.List;

public class ClassExamDateAdapter extends BaseAdapter {

    private Context context;
    private List<ClassExamCountBean> list;
    private LayoutInflater inflater;

    /**
     * Only the reference to the list is kept, so the caller and addData both work on the same list
     * object.
     */
    public ClassExamDateAdapter(Context context, List<ClassExamCountBean> list) {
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classexamdate, null);
            holder = new ViewHolder();

            // No cast is written here because findViewById's generic return type takes its type
            // from the TextView field it is assigned to.
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_idcard = convertView.findViewById(R.id.tv_idcard);
            holder.tv_pass = convertView.findViewById(R.id.tv_pass);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is captured by the click listener below. That listener is rebound on each call,
        // so a recycled row opens the student it now shows, not an earlier one.
        final ClassExamCountBean info = list.get(position);

        holder.tv_name.setText(info.getStudent_name());
        holder.tv_idcard.setText(info.getId_card_no());
        holder.tv_pass.setText(info.getExamName());

        convertView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {

                Intent intent = new Intent(context, StudentExamDateActivity.class);
                // Only the student id is passed, under the key "student_id". The target screen
                // gets nothing else from this row.
                intent.putExtra("student_id",info.getStudent_id());
                context.startActivity(intent);
            }

        });

        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_idcard;
        private TextView tv_pass;
    }

    /**
     * Appends after the existing rows and notifies the list so the new rows are drawn.
     */
    public void addData(List<ClassExamCountBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
