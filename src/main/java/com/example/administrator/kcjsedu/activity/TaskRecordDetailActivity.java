/*
 * Shows one task execution record, passed in the intent under "info", as a read-only detail
 * screen. It fills in the task name, performer, record text and, when present, the add time
 * formatted as "yyyy-MM-dd HH:mm". Tapping the back image closes the screen, and missing info
 * closes it immediately.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.TaskExeBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.StrUtil;

/**
 * 任务记录详情
 */
public class TaskRecordDetailActivity extends Activity {
    private TextView text_theme, userName, taskDesc, time;
    private ImageView img_alter_head;
    private TaskExeBean info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskrecorddetail);
        info = (TaskExeBean) getIntent().getSerializableExtra("info");
        // Returning here skips initview, which reads info without a null check.
        if (info == null) {
            finish();
            return;
        }
        initview();
    }

    /**
     * 实例化
     */
    private void initview() {
        text_theme = (TextView) findViewById(R.id.text_theme);
        userName = (TextView) findViewById(R.id.userName);
        taskDesc = (TextView) findViewById(R.id.taskDesc);
        time = (TextView) findViewById(R.id.time);
        // The time field stays blank when add_time is empty; otherwise the string is parsed as a
        // long and passed to DateTools.timeToString.
        if (!StrUtil.isEmpty(info.getAdd_time())) {
            String add_time = DateTools.timeToString(Long.parseLong(info.getAdd_time()), "yyyy-MM-dd HH:mm");
            time.setText(add_time);
        }
        userName.setText(info.getTask_performer());
        text_theme.setText(info.getTask_name());
        taskDesc.setText(info.getExecute_record());
        // The back image is bound after the text fields and only finishes the activity.
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
