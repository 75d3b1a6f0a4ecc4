/*
 * Shows one day's go-home roll-call details. A NewMentionBean passed in the intent under "data"
 * supplies the date for the title and for the detail request, and its counts for a summary line.
 * The per-item list arrives later through onSuccessUpdate. As on the list screen, the activity
 * registers with the work manager in onCreate and unregisters in onDestroy. The adapter is created
 * on the first matching response and extended on later ones.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.NewHomeCountDetailAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.NewMentionBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/*
* 回家点名详细
* */
public class NewHomeCountDetailActivity extends Activity implements AbstractManager.OnDataListener{
    private WorkManager manage;
    private ImageView img_alter_head;
    private TextView tv_title;
    private TextView tv_allcount;
    private ListView mlistView;
    private NewHomeCountDetailAdapter adapter;
     /**
      * The summary bean from the previous screen. It is set once in onCreate and read there for
      * the title, the request date and the counts.
      */
     NewMentionBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout. activity_newhomecount2);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(NewHomeCountDetailActivity.this);
        // The bean travels as a Serializable extra. The rest of onCreate reads its date and counts
        // straight away.
        data = (NewMentionBean) getIntent().getSerializableExtra("data");
        // initview must run before the setText calls below, because tv_title and tv_allcount are
        // only assigned there.
        initview();
        tv_title.setText(data.getMention_date()+"回家点名详细");
        manage.mentionGoHomeListByDateDetails(data.getMention_date());
        // The summary gives the expected, absent, stayed-at-school and arrived-home counts, each
        // label followed by its value, with four spaces between items and none after the last. For
        // counts 40, 2, 3 and 35 the text reads "应到：40    未到：2    留校：3    到家：35".
        StringBuilder builder = new StringBuilder();
        builder.append("应到：").append(data.getStudentCount()).append("    ");
        builder.append("未到：").append(data.getNotAllNumber()).append("    ");
        builder.append("留校：").append(data.getLeaveAllNumber()).append("    ");
        builder.append("到家：").append(data.getSdNumber());
        tv_allcount.setText(builder.toString());
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_allcount = (TextView) findViewById(R.id.tv_allcount);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onSuccessUpdate(String datumType, Object data) {
        // Only the date-detail key is handled here. Other request types reported to this listener
        // are ignored.
        if (datumType.equals("work_type_mentiongohomelistbydatedetails")) {
            if (data != null) {
                ArrayList<NewMentionBean> courseList = JSONTools.jsonToList(data.toString(), new TypeToken<List<NewMentionBean>>() {
                }.getType());
                // The first response creates and attaches the adapter, and later ones append
                // through addData.
                if (adapter == null) {
                    adapter = new NewHomeCountDetailAdapter(NewHomeCountDetailActivity.this, courseList);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(courseList);
                }
            }
        }
    }

    public void onFailed(String datumType, String failStr) {
        ToastUtils.showShort(NewHomeCountDetailActivity.this, failStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
