/*
 * Shows a class's students as cells that each hold only the student's name, and opens that
 * student's detail screen when a cell is tapped. The adapter keeps the caller's list by reference,
 * so getCount and getView always read its current contents.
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
 * 班级页的学生格子：每格一个学生的名字，点开看该生详情。
 */
public class NewClassStudentListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<StudentListBean> list;

    /**
     * Keeps the context so click listeners can start activities, and builds the inflater once for
     * all cells.
     */
    public NewClassStudentListAdapter(Context context, List<StudentListBean> list) {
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
        // The position doubles as the id, so ids follow list order rather than the student.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Without a ViewHolder, each cell is just the inflated root view.
            convertView = inflater.inflate(R.layout.item_newclassstudent, null);
        }
        final StudentListBean info = list.get(position);
        ((TextView) convertView).setText(info.getStudent_name());
        // A new listener is set on every bind, so a recycled cell opens the student it now shows,
        // not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentMessageDetail2Activity.class);
                // Only student_id is handed on; the detail screen gets nothing else from this
                // list.
                intent.putExtra("student_id", info.getStudent_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
