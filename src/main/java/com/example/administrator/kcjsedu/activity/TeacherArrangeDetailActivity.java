/*
 * Shows one arrangement, identified by the arrange_id extra, with its title, remark, dates and
 * grids of classes, subjects and score items. The detail is requested from the shared WorkManager
 * in every onResume and drawn when the "work_type_arrangedetail" reply reaches onSuccessUpdate.
 * That reply also keeps the title, dates, remark and status for later use. The commit button opens
 * the score detail for the same arrangement, and the edit link opens EditTeacherArrangeActivity
 * with those kept values.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.InnerGridView;
import com.example.administrator.kcjsedu.adapter.ShowItemAdapter;
import com.example.administrator.kcjsedu.adapter.ShowScoreItem2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherArrangeDetailActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private String arrange_id;
    private ImageView img_alter_head;
    private TextView textView_addtime, textView_time, tv_title, tv_mark, tv_edit;
    private InnerGridView gv_class, gv_subject, gv_score;
    private Button bt_commit;
    private WorkManager manager;
    /**
     * Cached from the last detail reply and forwarded to the edit and score screens; they are null
     * until the first reply arrives.
     */
    private String arrange_title, mark, start_time, end_time,statue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherarrangedetail);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        arrange_id = getIntent().getStringExtra("arrange_id");
        // Without an id there is nothing to load, so the activity finishes before wiring any
        // views.
        if (StrUtil.isEmpty(arrange_id)) {
            finish();
            return;
        }
        initview();
    }

    private void initview() {
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        textView_addtime = (TextView) findViewById(R.id.textView_addtime);
        textView_time = (TextView) findViewById(R.id.textView_time);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_mark = (TextView) findViewById(R.id.tv_mark);
        tv_edit= (TextView) findViewById(R.id.tv_edit);
        bt_commit = (Button) findViewById(R.id.bt_commit);
        gv_class = (InnerGridView) findViewById(R.id.gv_class);
        gv_subject = (InnerGridView) findViewById(R.id.gv_subject);
        gv_score = (InnerGridView) findViewById(R.id.gv_score);
        img_alter_head.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        bt_commit.setOnClickListener(this);
    }

    private void initDate() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.bt_commit:
                Intent intent = new Intent(this, ArrangeScoreDetailActivity.class);
                intent.putExtra("arrange_id", arrange_id);
                intent.putExtra("arrange_title", arrange_title);
                startActivity(intent);
                break;
                // Passes the cached fields so the edit screen starts prefilled; tapping before the
                // detail reply sends null values.
                case R.id.tv_edit:
                    Intent edit=new Intent(this, EditTeacherArrangeActivity.class);
                    edit.putExtra("arrange_id",arrange_id);
                    edit.putExtra("arrange_title",arrange_title);
                    edit.putExtra("start_time",start_time);
                    edit.putExtra("end_time",end_time);
                    edit.putExtra("mark",mark);
                    edit.putExtra("statue",statue);
                    startActivity(edit);
                break;

        }
    }

    @Override
    public void onSuccessUpdate(String type, Object object) {
        if (type.equals("work_type_arrangedetail")) {
            if (object != null) {
                try {
                    JSONObject object1 = new JSONObject(object.toString());
                    // getString throws JSONException when a key is missing, which skips the rest
                    // of this block, while statue uses optString and falls back to an empty
                    // string.
                    start_time = object1.getString("start_time");
                    end_time = object1.getString("end_time");
                    arrange_title = object1.getString("arrange_title");
                    mark = object1.getString("mark");
                    statue=object1.optString("statue");
                    tv_title.setText(arrange_title);
                    tv_mark.setText(mark);
                    textView_addtime.setText(start_time);
                    textView_time.setText(end_time);
                    // Each of the three arrays gets a new adapter on every reload, so the grids
                    // always show the latest reply.
                    JSONArray array1 = object1.getJSONArray("classList");
                    ShowItemAdapter classadapter = new ShowItemAdapter(this, array1);
                    gv_class.setAdapter(classadapter);
                    JSONArray array2 = object1.getJSONArray("subjectList");
                    ShowItemAdapter subjectadapter = new ShowItemAdapter(this, array2);
                    gv_subject.setAdapter(subjectadapter);
                    JSONArray array3 = object1.getJSONArray("scoreItemList");
                    ShowScoreItem2Adapter scoreadapter = new ShowScoreItem2Adapter(this, array3);
                    gv_score.setAdapter(scoreadapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String errorMsg) {
        // Every failed request, whatever its type, is only reported as a toast.
        ToastUtils.showShort(this, errorMsg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the detail each time the user comes back,
        // for example from the edit screen.
        manager.arrangeDetail(arrange_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
}
