/*
 * Shows one teacher's course scoring for a class: the header text comes from intent extras, and
 * two lists come from WorkManager replies. arrange_id is required. record_id travels with it into
 * both requests, and both ids go to StudentScoreContentActivity when the more link is tapped. Both
 * requests are sent from onResume, so the lists reload each time the screen returns to the
 * foreground, for example after coming back from that content screen. onSuccessUpdate routes each
 * reply by its type string to one of the two WrapContentListViews.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.adapter.ClassTeacherScoreDetailAdapter;
import com.example.administrator.kcjsedu.adapter.StudentScoreItemAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassTeacherScoreDetailBean;
import com.example.administrator.kcjsedu.modle.ClassTeacherStudentContentBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班级线上评分老师课程信息
 */
public class ClassTeacherScoreDetailActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener {
    private TextView tv_class;
    private TextView tv_subject;
    private TextView tv_teacher;
    private TextView tv_stuNumber;
    private TextView tv_more;
    /**
     * Receives the scoreItemList entries of the score-detail reply.
     */
    private WrapContentListView listview;
    /**
     * Receives the item-detail reply, which is a plain array of ClassTeacherStudentContentBean.
     */
    private WrapContentListView lv_content;
    private String arrange_id;
    private String record_id;
    private String class_name;
    private String subject_name;
    private String teacher_name;
    private String stuNumber;

    private WorkManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classteacherscoredetail);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // The manager is fetched and registered before the id check, so onDestroy can always
        // unregister, even after an early finish.
        manager.registeListener(this);
        arrange_id = getIntent().getStringExtra("arrange_id");
        // Only this extra is checked; the other extras are read as they come. Finishing inside
        // onCreate sends the activity straight to onDestroy, so onResume never sends a request
        // without an id.
        if (StrUtil.isEmpty(arrange_id)) {
            finish();
            return;
        }
        record_id = getIntent().getStringExtra("record_id");
        class_name = getIntent().getStringExtra("class_name");
        subject_name = getIntent().getStringExtra("subject_name");
        teacher_name = getIntent().getStringExtra("teacher_name");
        stuNumber = getIntent().getStringExtra("stuNumber");

        // The views must be bound before the header text is set below.
        initView();
        tv_class.setText(class_name);
        tv_subject.setText(subject_name);
        tv_teacher.setText(teacher_name);
        tv_stuNumber.setText("已打分人数" + stuNumber);
    }

    private void initView() {
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_subject = (TextView) findViewById(R.id.tv_subject);
        tv_teacher = (TextView) findViewById(R.id.tv_teacher);
        tv_stuNumber = (TextView) findViewById(R.id.tv_stuNumber);
        tv_more = (TextView) findViewById(R.id.tv_more);
        listview = (WrapContentListView) findViewById(R.id.listview);
        lv_content = (WrapContentListView) findViewById(R.id.lv_content);
        tv_more.setOnClickListener(this);
    }

    /**
     * Has the public void method taking a View that a layout android:onClick attribute calls.
     */
    public void back(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_more:
                intent = new Intent(this, StudentScoreContentActivity.class);
                intent.putExtra("arrange_id", arrange_id);
                intent.putExtra("record_id", record_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if (type.equals("work_type_studentscoredateil")) {
            if (obj != null) {
                JSONObject jsonObject = null;
                try {
                    // The reply is a JSON object. A missing scoreItemList key or malformed text
                    // throws JSONException, which is only printed, so the list keeps its previous
                    // adapter.
                    jsonObject = new JSONObject(obj.toString());
                    ArrayList<ClassTeacherScoreDetailBean> arrayList = JSONTools.jsonToList(jsonObject.getJSONArray("scoreItemList").toString(),
                            new TypeToken<List<ClassTeacherScoreDetailBean>>() {
                            }.getType());
                    listview.setAdapter(new ClassTeacherScoreDetailAdapter(this, arrayList));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (type.equals("work_type_stuscoreitemdetail1")) {
            if (obj != null) {
                ArrayList<ClassTeacherStudentContentBean> arrayList = JSONTools.jsonToList(obj.toString(),
                        new TypeToken<List<ClassTeacherStudentContentBean>>() {
                        }.getType());

                // Unlike the score-detail reply, this one is a top-level array.
                lv_content.setAdapter(new StudentScoreItemAdapter(this, arrayList));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 网络请求
        manager.studentScoreDateil(arrange_id, record_id);
        // Requests the item detail with the same arrange and record ids, plus three fixed string
        // arguments.
        manager.stuScoreItemDetail(arrange_id, record_id, "1", "3", "1");
    }

    @Override
    public void onFailed(String type, String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
}
