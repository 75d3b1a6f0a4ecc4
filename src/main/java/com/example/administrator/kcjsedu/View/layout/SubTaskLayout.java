/*
 * Builds one row for a subtask, showing a numbered title, the task name and a status label. A tap
 * opens TaskDetailsActivity for that task. The XML constructor inflates another layout and wires
 * no click.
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
import com.example.administrator.kcjsedu.activity.TaskDetailsActivity;
import com.example.administrator.kcjsedu.modle.MyTaskBean;

public class SubTaskLayout extends LinearLayout {
    private TextView tv_name, tv_desc, tv_statue;
    private MyTaskBean info;

    public SubTaskLayout(final Context context, int index, MyTaskBean info) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_subtask, this);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_statue = (TextView) view.findViewById(R.id.tv_statue);
        this.info = info;
        // The zero-based index is shown one higher, so index 2 gives 子任务3.
        tv_name.setText("子任务" + (index + 1));
        tv_desc.setText(this.info.getTask_name());
        // The status code is a string compared against "1", "2", "3", "-1" and "0", each mapped to
        // its own label. Any other code leaves the layout's default text. The code must be
        // non-null because equals is called on it.
        if (this.info.getTask_status().equals("1")) {
            tv_statue.setText("待确认");
        } else if (this.info.getTask_status().equals("2")) {
            tv_statue.setText("执行中");
        } else if (this.info.getTask_status().equals("3")) {
            tv_statue.setText("已完成");
        } else if (this.info.getTask_status().equals("-1")) {
            tv_statue.setText("已拒绝");
        } else if (this.info.getTask_status().equals("0")) {
            tv_statue.setText("未分配");
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskDetailsActivity.class);
                // The same bean shown in the row is passed under the key "info", and the Context
                // given to the constructor starts the activity.
                intent.putExtra("info", SubTaskLayout.this.info);
                context.startActivity(intent);
            }
        });
    }

    public SubTaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_tabhostbutton, this);

    }
}
