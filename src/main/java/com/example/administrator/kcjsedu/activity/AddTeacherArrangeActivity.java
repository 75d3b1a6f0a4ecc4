/*
 * Lets a user fill in an evaluation arrangement (title, remark, start and end dates, score items,
 * classes and subjects) and submit it through the shared work manager. Dates come back from
 * CalendarActivity, and the three lists come back from separate selection screens, all through
 * onActivityResult, where each result is parsed into a JSONArray and shown in its grid. On commit,
 * the inputs are validated in a fixed order. The score adapter's JSON and the comma-joined class
 * and subject ids are then sent with the current user's id. The manager reports the outcome
 * through onSuccessUpdate or onFailed.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.InnerGridView;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.adapter.ShowItemAdapter;
import com.example.administrator.kcjsedu.adapter.ShowScoreItemAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class AddTeacherArrangeActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private ImageView img_alter_head, image_time, calendar;
    private TextView textView_time, textView_addtime, tv_addscore, tv_addclass, tv_addsubject;
    private Button bt_commit;
    private InnerGridView gv_class, gv_subject, gv_score;
    private WorkManager manager;

    /**
     * Each array holds the latest result from its selection screen, replacing the previous one.
     * scorelist and adapter are assigned together, so a non-empty scorelist means adapter already
     * exists when commit calls getJSON.
     */
    private JSONArray scorelist, classlist, subjectlist;
    private ShowScoreItemAdapter adapter;
    /**
     * Shown only while a submission is pending and dismissed in either callback.
     */
    private NetWorkProgressDailog dialog;

    private EditText tv_title, tv_mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addteacherarrange);
        // The manager comes from a shared factory, so once registered this activity receives
        // callbacks for every action it reports; the callbacks filter on the action string, and
        // onDestroy unregisters.
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initview();
        dialog = new NetWorkProgressDailog(this);
    }

    private void initDate() {

    }

    private void initview() {
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        image_time = (ImageView) findViewById(R.id.image_time);
        calendar = (ImageView) findViewById(R.id.calendar);
        textView_addtime = (TextView) findViewById(R.id.textView_addtime);
        textView_time = (TextView) findViewById(R.id.textView_time);
        tv_addscore = (TextView) findViewById(R.id.tv_addscore);
        tv_addclass = (TextView) findViewById(R.id.tv_addclass);
        tv_addsubject = (TextView) findViewById(R.id.tv_addsubject);
        tv_title = (EditText) findViewById(R.id.tv_title);
        tv_mark = (EditText) findViewById(R.id.tv_mark);
        bt_commit = (Button) findViewById(R.id.bt_commit);
        gv_class = (InnerGridView) findViewById(R.id.gv_class);
        gv_subject = (InnerGridView) findViewById(R.id.gv_subject);
        gv_score = (InnerGridView) findViewById(R.id.gv_score);

        // Every clickable view routes to onClick; the grids get no listener because they only
        // display selections.
        image_time.setOnClickListener(this);
        calendar.setOnClickListener(this);
        img_alter_head.setOnClickListener(this);
        tv_addscore.setOnClickListener(this);
        tv_addclass.setOnClickListener(this);
        tv_addsubject.setOnClickListener(this);
        bt_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            // Request code 1 fills the end-date field (textView_time) and request code 2 fills the
            // start-date field (textView_addtime); onActivityResult relies on this pairing.
            case R.id.calendar:
                Intent intent1 = new Intent(this, CalendarActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.image_time:
                Intent intent2 = new Intent(this, CalendarActivity.class);
                startActivityForResult(intent2, 2);
                break;
            // All three selection screens share request code 100, so onActivityResult tells them
            // apart by result code (100 class, 200 subject, 300 score), not by request code.
            case R.id.tv_addscore:
                startActivityForResult(new Intent(this, SelectScoreItemActivity.class), 100);
                break;
            case R.id.tv_addclass:
                startActivityForResult(new Intent(this, SelectClass2Activity.class), 100);
                break;
            case R.id.tv_addsubject:
                startActivityForResult(new Intent(this, SelectSubjectActivity.class), 100);
                break;
            case R.id.bt_commit:
                String title = tv_title.getText().toString();
                String mark = tv_mark.getText().toString();
                String startTime = textView_addtime.getText().toString();
                String endTime = textView_time.getText().toString();
                // Both dates are parsed before the emptiness checks, but the difference is only
                // used after them. Only a negative difference is rejected, so equal start and end
                // days (difference 0) pass.
                long start_time = DateTools.StringToTime(startTime, "yyyy-MM-dd");
                long end_time = DateTools.StringToTime(endTime, "yyyy-MM-dd");
                long time = end_time - start_time;
                // The checks run in this order, and the first failure shows its message and
                // returns while the commit listener is still attached, so the user can retry.
                if (StrUtil.isEmpty(title)) {
                    ToastUtils.showShort(this, "标题不能为空");
                    return;
                }
                if (StrUtil.isEmpty(endTime)) {
                    ToastUtils.showShort(this, "结束时间不能为空");
                    return;
                }
                if (StrUtil.isEmpty(startTime)) {
                    ToastUtils.showShort(this, "开始时间不能为空");
                    return;
                }
                if (StrUtil.isEmpty(startTime)) {
                    ToastUtils.showShort(this, "开始时间不能为空");
                    return;
                }
                if (time < 0) {
                    ToastUtils.showShort(this, "结束日期必须大于开始日期！");
                    return;
                }
                if (scorelist == null || scorelist.length() == 0) {
                    ToastUtils.showShort(this, "请添加评教项！");
                    return;
                }
                String json = adapter.getJSON();
                Log.i("json", "------------" + json);
                if (classlist == null || classlist.length() == 0) {
                    ToastUtils.showShort(this, "请添加评教班级！");
                    return;
                }
                String classid = getId(classlist);
                if (subjectlist == null || subjectlist.length() == 0) {
                    ToastUtils.showShort(this, "请添加评教科目！");
                    return;
                }
                String subjectid = getId(subjectlist);
                // Detaching the listener blocks a second submission while the request is in
                // flight; onFailed reattaches it, and on success the activity finishes.
                bt_commit.setOnClickListener(null);
                dialog.show();
                manager.addArrange(title, startTime, endTime, mark, json, classid, subjectid, MyApplication.userBean.getUser_id());
                break;
        }
    }

    //取出id
    private String getId(JSONArray jsonArray) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                Object value = jsonArray.getJSONObject(i).get("value");
                sb.append(value);
                sb.append(",");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Removes the trailing comma that the loop leaves after the last value.
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches read data without a null check, so each target screen is expected to return
        // an Intent with its result.
        super.onActivityResult(requestCode, resultCode, data);
        // 判断是哪个Activity请求过来的数据
        if (requestCode == 1 && resultCode == 1) {
            // 获取extra
            Bundle extras = data.getExtras();
            // 获取选中日期的值
            String time = extras.getString("time");
            // The end date was set, so showtime(2) clears the end field if it now falls before the
            // start date.
            textView_time.setText(time);
            showtime(2);
        } else if (requestCode == 2 && resultCode == 1) {
            // 获取extra
            Bundle extras = data.getExtras();
            // 获取选中日期的值
            String time = extras.getString("time");
            // The start date was set, so showtime(1) clears the start field if it now falls after
            // the end date.
            textView_addtime.setText(time);
            showtime(1);
        } else if (resultCode == 100) {
            String json = data.getStringExtra("data");
            Log.i("selectclass", "-------" + json);
            try {
                // If parsing fails, the exception is caught before classlist is assigned, so the
                // previous list and grid stay in place.
                classlist = new JSONArray(json);
                ShowItemAdapter classadapter = new ShowItemAdapter(this, classlist);
                gv_class.setAdapter(classadapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (resultCode == 200) {
            String json = data.getStringExtra("data");
            Log.i("selectsubject", "-------" + json);
            try {
                subjectlist = new JSONArray(json);
                ShowItemAdapter subjectadapter = new ShowItemAdapter(this, subjectlist);
                gv_subject.setAdapter(subjectadapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (resultCode == 300) {
            String json = data.getStringExtra("data");
            Log.i("selectscore", "-------" + json);
            try {
                // The score adapter is rebuilt with the new list; the commit step reads its JSON,
                // so the two must stay paired.
                scorelist = new JSONArray(json);
                adapter = new ShowScoreItemAdapter(this, scorelist);
                gv_score.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * flag 1表示wantguy 2 wanttogo
     **/
    private void showtime(int flag) {
        // Compares only when both fields hold text. flag names the field just changed, and only
        // that field is cleared, so the other date the user picked is kept.
        String wantguy = textView_addtime.getText().toString();
        String wanttogo = textView_time.getText().toString();
        if (!StrUtil.isEmpty(wantguy) && !StrUtil.isEmpty(wanttogo)) {
            long start_time = DateTools.StringToTime(wantguy, "yyyy-MM-dd");
            long end_time = DateTools.StringToTime(wanttogo, "yyyy-MM-dd");
            long time = end_time - start_time;
            if (time < 0) {// 结束时间小于开始时间
                if (flag == 1) {
                    textView_addtime.setText("");
                    ToastUtils.showShort(this, "开始日期必须小于结束日期！");

                } else if (flag == 2) {
                    textView_time.setText("");
                    ToastUtils.showShort(this, "结束日期必须大于开始日期！");
                }
            }
        }
    }


    @Override
    public void onSuccessUpdate(String action, Object data) {
        // Other actions the shared manager reports are ignored here; the dialog is dismissed only
        // for the submission result.
        if (action.equals("work_type_addarrange")) {
            ToastUtils.showShort(this, "添加成功！");
            dialog.dismiss();
            finish();
        }
    }

    @Override
    public void onFailed(String action, String error) {
        // The dialog is dismissed and the error shown for any failing action, but only a failed
        // submission reattaches the commit listener.
        dialog.dismiss();
        if (action.equals("work_type_addarrange")) {
            bt_commit.setOnClickListener(this);
        }
        ToastUtils.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared manager from calling back into this finished activity.
        manager.unRegisteListener(this);
    }
}
