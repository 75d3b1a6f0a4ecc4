/*
 * Shows one student log entry and lets the teacher reply to it. onCreate needs a "journal_id"
 * extra and finishes at once without it. Otherwise it requests the entry details from the student
 * manager. The details response fills the header fields through refush and fills a subject-score
 * list. refush also chooses whether the existing reply or the reply input is shown. A reply is
 * sent from onClick through teacherReplyJournal, and its response copies the typed text into the
 * reply view and swaps the panels. Tapping the head image opens the student's log list once a
 * student id has been loaded.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.adapter.SubjectScoreAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.SubjectScoreBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 学生日志详情
* */
public class NewLogDetailActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {

    private StudentManager manage;
    /**
     * This id keys both the details request and the reply request.
     */
    private String journal_id;
    private WrapContentListView mlistView;
    private ImageView img_alter_head;
    private CubeImageView img_head;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_reply;
    private TextView tv_context;
    /**
     * refush fills this from the details response. It stays null until then, which makes a tap on
     * the head image do nothing.
     */
    private String student_id;
    /**
     * A path that is appended to URLConstant.BASE_SITE to build the image URL.
     */
    private String head_portrait;

    /**
     * refush and the reply response keep these two panels exclusive: one is VISIBLE while the
     * other is GONE.
     */
    private LinearLayout layout_reply;
    /**
     * The teacher's reply text. It is read when sending, and read again when the reply succeeds so
     * the shown reply matches what was sent.
     */
    private TextView et_content;
    private TextView bt_send;
    private LinearLayout layout_send;
    private SubjectScoreAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newlogdetail);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(NewLogDetailActivity.this);
        journal_id = getIntent().getStringExtra("journal_id");
        // Without an id there is nothing to load, so return skips initview and the request.
        // onDestroy still unregisters the listener that was registered above.
        if (journal_id == null) {
            finish();
            return;
        }
        initview();
        manage.journalDetails(journal_id);
    }

    private void initview() {
        mlistView = (WrapContentListView) findViewById(R.id.listview);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_reply = (TextView) findViewById(R.id.tv_reply);
        tv_context = (TextView) findViewById(R.id.tv_content);
        et_content = (TextView) findViewById(R.id.et_content);
        bt_send = (TextView) findViewById(R.id.bt_send);
        img_head = (CubeImageView) findViewById(R.id.img_head);

        this.layout_reply = (LinearLayout) findViewById(R.id.layout_reply);
        this.layout_send = (LinearLayout) findViewById(R.id.layout_send);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the details have supplied a student id.
                if (StrUtil.isEmpty(student_id)) {
                    return;
                }
                Intent intent = new Intent(NewLogDetailActivity.this, NewStudentLogActivity.class);
                intent.putExtra("student_id", student_id);
                startActivity(intent);
            }
        });
        bt_send.setOnClickListener(this);
    }

    /**
     * A null object is ignored. optString returns an empty string for a missing key, so absent
     * fields show as blank text instead of throwing.
     */
    private void refush(JSONObject object) {
        if (object == null) {
            return;
        }
        tv_name.setText(object.optString("student_name"));
        tv_time.setText(object.optString("journal_date"));
        tv_context.setText(object.optString("content"));
        tv_reply.setText(object.optString("reply"));
        student_id = object.optString("student_id");
        head_portrait = object.optString("head_portrait");
        // The URL is BASE_SITE plus head_portrait. The icon_head_student drawable is passed to the
        // image loader for this view.
        img_head.loadImage(MyApplication.getImageLoaderInstance(NewLogDetailActivity.this, R.drawable.icon_head_student), URLConstant.BASE_SITE + head_portrait);
        // An empty reply means the entry is unanswered, so the send panel is shown. Otherwise the
        // reply is shown and the input is hidden.
        if (StrUtil.isEmpty(object.optString("reply"))) {
            layout_reply.setVisibility(View.GONE);
            layout_send.setVisibility(View.VISIBLE);
        } else {
            layout_reply.setVisibility(View.VISIBLE);
            layout_send.setVisibility(View.GONE);
        }
    }

    public void onSuccessUpdate(String datumType, Object data) {
        if (datumType.equals("student_type_journaldetails")) {
            if (data != null) {
                Log.i("youga", data.toString());
                try {
                    // The response is one JSON object holding the header fields and a "subject"
                    // array. If the array is missing, getJSONArray throws before refush runs, so
                    // the screen stays unchanged and only a stack trace is printed.
                    JSONObject obj = new JSONObject(data.toString());
                    ArrayList<SubjectScoreBean> log = JSONTools.jsonToList(obj.getJSONArray("subject").toString(), new TypeToken<List<SubjectScoreBean>>() {
                    }.getType());
                    refush(obj);
                    // A new adapter is built on each details response, replacing any earlier list
                    // instead of appending to it.
                    adapter = new SubjectScoreAdapter(NewLogDetailActivity.this, log);
                    mlistView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if (datumType.equals("student_type_teacherreplyjournal")) {
            String context = et_content.getText().toString();
            layout_send.setVisibility(View.GONE);
            layout_reply.setVisibility(View.VISIBLE);
            layout_send.setVisibility(View.GONE);
            tv_reply.setText(context);
        }
    }

    public void onFailed(String datumType, String failStr) {
        ToastUtils.showShort(NewLogDetailActivity.this, failStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only bt_send uses this activity as its click listener.
        if (view == bt_send) {
            String context = et_content.getText().toString();
            // Empty input shows a toast asking for reply content, and nothing is sent.
            if (StrUtil.isEmpty(context)) {
                ToastUtils.showShort(NewLogDetailActivity.this, "请输入回复内容");
                return;
            }
            manage.teacherReplyJournal(journal_id, context);
        }
    }
}
