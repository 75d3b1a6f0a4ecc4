/*
 * Builds one clickable row for a task execution record, showing a numbered title and the record
 * text. A tap opens TaskRecordDetailActivity for that record. The XML constructor inflates a
 * different layout and sets no click handler.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.TaskRecordDetailActivity;
import com.example.administrator.kcjsedu.modle.TaskExeBean;

public class SubTaskExeLayout extends LinearLayout {
    private TextView tv_name, tv_desc;
    private TaskExeBean info;

    /**
     * index is zero-based, so index 0 is titled 任务执行记录1：. info must be non-null because its record
     * text is read here.
     */
    public SubTaskExeLayout(final Context context, int index, TaskExeBean info) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        this.info = info;
        View view = inflater.inflate(R.layout.layout_subtaskexe, this);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_name.setText("任务执行记录" + (index + 1)+"：");
        tv_desc.setText(this.info.getExecute_record());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskRecordDetailActivity.class);
                // The record is passed under the key "info", and the "type" extra is fixed to 1
                // for the detail screen.
                intent.putExtra("info", SubTaskExeLayout.this.info);
                intent.putExtra("type",1);
                context.startActivity(intent);
            }
        });
    }

    public SubTaskExeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_tabhostbutton, this);

    }
}
