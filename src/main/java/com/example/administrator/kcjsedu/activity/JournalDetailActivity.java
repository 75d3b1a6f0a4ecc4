/*
 * Shows one journal entry and lets it be reviewed. onCreate registers with the work manager, binds
 * views, and requests the detail for the "dailyId" extra. The reply is parsed into
 * JournalDetailBean items and passed to initdata, which fills the course text and condition rows,
 * then the header fields from the last bean. initdata also chooses read-only or reply mode from
 * the "check" extra and the teacher read flag. Tapping finsh sends the typed text with
 * revertDaily; the revert reply shows a toast and closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.ShowLoginRemindPopupWindow;
import com.example.administrator.kcjsedu.View.layout.ConditionLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.TaskChangeListener;
import com.example.administrator.kcjsedu.modle.JournalDetailBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JournalDetailActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, TaskChangeListener {
    private TextView userName;
    private TextView end_time;
    private TextView textView_item;
    private TextView start_time;
    private TextView text_name;
    private TextView content;
    private TextView question;
    /**
     * Set to each bean in turn by initdata's loop, so afterwards it holds the last one, and the
     * header fields are read from it.
     */
    private JournalDetailBean  listbeen;
    private ImageView img_alter_head, finsh;
    private LinearLayout layout_condition2;
    private LinearLayout layout_condition;
    private LinearLayout linera;
    private LinearLayout linter;
    private ShowLoginRemindPopupWindow remindPopup;
    private EditText courseware;
    private ImageView textView_name;
    private TextView condition;
    private WorkManager manager;
    private String dailyId;
    private String check;
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journaldetail);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before getDailyDetail so the detail reply reaches this activity.
        manager.registeListener(this);
        initview();
        dailyId = getIntent().getStringExtra("dailyId");
        // If the "dailyId" extra is absent, null is passed here and later to revertDaily.
        manager.getDailyDetail(dailyId);

    }

    private void initview() {
        finsh = (ImageView) findViewById(R.id.finsh);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        textView_item = (TextView) findViewById(R.id.textView_item);
        text_name = (TextView) findViewById(R.id.text_name);
        start_time = (TextView) findViewById(R.id.start_time);
        userName = (TextView) findViewById(R.id.userName);
        content = (TextView) findViewById(R.id.content);
        question = (TextView) findViewById(R.id.question);
        end_time = (TextView) findViewById(R.id.end_time);
        condition = (TextView) findViewById(R.id.condition);
        linera = (LinearLayout) findViewById(R.id.linera);
        linter = (LinearLayout) findViewById(R.id.linter);
        layout_condition = (LinearLayout) findViewById(R.id.layout_condition);
        layout_condition2 = (LinearLayout) findViewById(R.id.layout_condition2);
        courseware = (EditText) findViewById(R.id.courseware);
        textView_name = (ImageView) findViewById(R.id.textView_name);

        img_alter_head.setOnClickListener(this);
        finsh.setOnClickListener(this);

    }

    /**
     * list.size() is called before any null check, so list must be non-null. A null check later on
     * would never see null.
     */
    private void initdata(List<JournalDetailBean> list) {
        // Cleared first so a repeated call does not duplicate the condition rows.
        layout_condition.removeAllViews();
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            listbeen = list.get(i);
            // Each bean adds two lines: its course, then classroom and homework. Two beans give
            // four lines. Text is appended even for an empty course, but a ConditionLayout row is
            // added only when the course is non-empty.
            str += listbeen.getCourse() + "\n" + "课程:" + listbeen.getClassroom() + "              作业:" + listbeen.getOperation() + "\n";
            if (!StrUtil.isEmpty(listbeen.getCourse())) {
                layout_condition.addView(new ConditionLayout(this, list.get(i)));
            }
        }
        // Only the last bean decides. If its course is empty, the whole text is cleared and the
        // second layout hidden, even when earlier beans had courses. With an empty list on the
        // first call, listbeen is still null.
        if (listbeen == null || StrUtil.isEmpty(listbeen.getCourse())) {
            condition.setText("");
            layout_condition2.setVisibility(View.GONE);
        } else {
            condition.setText(str);
        }


        // All header fields come from the last bean in the list.
        if (list != null && list.size() > 0) {
            if (!StrUtil.isEmpty(listbeen.getDaily_date())) {
                // Daily_date is read as a millisecond number; a non-numeric string makes new Long
                // throw NumberFormatException.
                Long date = new Long(listbeen.getDaily_date());
                String time1 = DateTools.timeToString(date, "yyyy年MM月dd日");
                textView_item.setText(time1);
            }

            text_name.setText(listbeen.getClazz_name());
            if (!StrUtil.isEmpty(listbeen.getAdd_time())) {
                Long date = new Long(listbeen.getAdd_time());
                String time1 = DateTools.timeToString(date, "yyyy-MM-dd HH:mm");
                start_time.setText(time1);
            }

            userName.setText(listbeen.getStudent_name());
            content.setText(listbeen.getDaily_content());
            question.setText(listbeen.getToday_question());
            end_time.setText(listbeen.getClass_flag());
            type = listbeen.getTeacher_read_flag();
            // The "check" extra must be present, since equals is called on it next.
            check = getIntent().getStringExtra("check");


            // "1" means read-only: the submit button is hidden and the key listener removed. Then
            // read flag "1" hides both answer sections, and "2" shows them and fills in any stored
            // answer. Any other check value shows the input, the sections and the submit button.
            if (check.equals("1")) {
                finsh.setVisibility(View.GONE);
                courseware.setKeyListener(null);
                courseware.setBackgroundResource(R.color.white);
                if (type.equals("1")) {
                    linera.setVisibility(View.GONE);
                    linter.setVisibility(View.GONE);
                } else if (type.equals("2")) {
                    linera.setVisibility(View.VISIBLE);
                    linter.setVisibility(View.VISIBLE);
                    if (StrUtil.isEmpty(listbeen.getQuestion_answer())) {
                        linera.setVisibility(View.VISIBLE);
                        linter.setVisibility(View.VISIBLE);
                    } else {
                        linera.setVisibility(View.VISIBLE);
                        linter.setVisibility(View.VISIBLE);
                        courseware.setText(listbeen.getQuestion_answer());
                    }
                }
            } else {
                linera.setVisibility(View.VISIBLE);
                linter.setVisibility(View.VISIBLE);
                finsh.setVisibility(View.VISIBLE);
                courseware.setHint("请输入审批内容！");
            }
        }
    }

    private String count = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finsh:
                // The text is kept in a field so onChangeStatue can resend it.
                count = courseware.getText().toString();
                manager.revertDaily(dailyId, count);
                // Hidden right after sending so it cannot be tapped again. The screen closes when
                // the revert reply arrives.
                finsh.setVisibility(View.GONE);

                break;

            case R.id.img_alter_head:
                finish();
                break;
        }

    }

    @Override
    public void onSuccessUpdate(String Result, Object data) {

        // A detail reply with null data is ignored.
        if (Result.equals("work_type_getdailydetail")) {
            if (data != null) {
                List<JournalDetailBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<JournalDetailBean>>() {
                }.getType());
                initdata(list);

            }
        } else if (Result.equals("work_type_revertdaily")) {
            ToastUtils.showShort(JournalDetailActivity.this, "批阅成功！");
            finish();
        }


    }

    @Override
    public void onFailed(String error, String message) {
        ToastUtils.showShort(JournalDetailActivity.this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the manager stops calling this destroyed activity.
        manager.unRegisteListener(this);
    }


    @Override
    public void onRefuseTask(int position, String reason) {

    }

    @Override
    public void onChangeStatue(int position, String threetaskIds) {
        manager.revertDaily(dailyId, count);

    }

    @Override
    public void onChangeaduit(int position, String isHeight, String status) {

    }


}
