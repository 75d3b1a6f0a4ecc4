/*
 * Lists a class's students with a 1-based index, name, class post and telephone. It uses the same
 * row layout and view ids as the phone book adapter. Here the whole row is clickable and opens
 * StudentMessageDetail2Activity for that student. The list is fixed at construction, with no
 * addData.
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
import com.example.administrator.kcjsedu.activity.StudentMessageDetail2Activity;
import com.example.administrator.kcjsedu.modle.StudentListBean;

import java.util.List;

/**
 * 班级学生信息列表：序号、姓名、班级职务、电话；点一行看该生详情。
 */
public class StudentMessageAdapter extends BaseAdapter {
    /**
     * Used to start the detail activity from row clicks.
     */
    private Context context;
    private List<StudentListBean> list;
    private LayoutInflater inflater;

    public StudentMessageAdapter(Context context, List<StudentListBean> list) {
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
            // item_teacherbook is shared with StudentBookAdapter, so the holder looks up the same
            // four ids.
            convertView = inflater.inflate(R.layout.item_teacherbook, null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            holder.tv_minister = (TextView) convertView.findViewById(R.id.tv_minister);
            holder.text_number = (TextView) convertView.findViewById(R.id.text_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StudentListBean info = list.get(position);
        // position + 1, so the first student shows 1 whatever their data.
        holder.tv_index.setText((position + 1) + "");
        holder.text_name.setText(info.getStudent_name());
        holder.tv_minister.setText(info.getPost_class());
        holder.text_number.setText(info.getTelephone());
        // The listener sits on the whole row and is replaced on every bind, so a reused row opens
        // the student it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentMessageDetail2Activity.class);
                // Only the student id is passed, under the key "student_id".
                intent.putExtra("student_id", info.getStudent_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_index;
        private TextView text_name;
        private TextView tv_minister;
        private TextView text_number;
    }
}
