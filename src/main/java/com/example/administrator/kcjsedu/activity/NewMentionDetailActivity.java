/*
 * Shows the detail rows of one roll call. The NewMentionBean passed in the intent under "data"
 * supplies the title date and the summary totals, and that date is sent to WorkManager to fetch
 * the rows. The activity is registered as the manager's listener from onCreate until onDestroy.
 * Results arrive in onSuccessUpdate, are matched by request code and parsed from JSON into
 * NewMentionBean rows for NewMentionDetailAdapter. Any failure is shown as a short toast.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.NewMentionDetailAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.NewMentionBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NewMentionDetailActivity extends Activity implements AbstractManager.OnDataListener {
    private WorkManager manage;
    private ListView mlistView;
    private NewMentionDetailAdapter adapter;
    private TextView tv_title, tv_allcount;
    /**
     * Roll-call summary read from the launching intent. onCreate uses it without a null check, so
     * the caller must always put a NewMentionBean under the "data" extra.
     */
    NewMentionBean data;
    private ImageView img_alter_head;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmention);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        // Registration happens before the detail request below, so the result of that request can
        // reach onSuccessUpdate.
        manage.registeListener(this);
        data = (NewMentionBean) getIntent().getSerializableExtra("data");
        // initview binds tv_title and tv_allcount, so it has to run before the setText calls that
        // follow.
        initview();
        tv_title.setText( data.getMention_date()+"点名详细");
        manage.getNewMentionCountDetail(  data.getMention_date());
        // Joins the bean's four counts into one line: present/expected, leave, absent and en
        // route, separated by wide spaces.
        String allcount = "实到/应到："+  data.getYsAllNumber()+"    请假："+ data.getLeaveAllNumber()+"    未到："+ data.getNotAllNumber()+"    途中："+  data.getExerciseNumber();
        tv_allcount.setText(allcount);
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_allcount = (TextView) findViewById(R.id.tv_allcount);
        img_alter_head = (ImageView)findViewById(R.id.img_alter_head); //返回键
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public void onSuccessUpdate(String code, Object result) {
        // Only the detail request's code is handled, and results for any other code are ignored.
        if (code.equals("work_type_getnewmentioncountdetail")) {

            if (result != null) {
                ArrayList<NewMentionBean> p = JSONTools.jsonToList(result
                        .toString(), new TypeToken<List<NewMentionBean>>() {
                }.getType());

                // The first result creates the adapter and attaches it to the list. Any later
                // result for the same code is appended to the existing rows instead of replacing
                // them.
                if (adapter == null) {
                    adapter = new NewMentionDetailAdapter(this,p);
                    mlistView.setAdapter(adapter);
                }else {
                    adapter.addData(p);
                }
            }
        }

    }

    @Override
    public void onFailed(String code, String errorMsg) {
        ToastUtils.showShort(this, errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the manager's listeners so no callbacks reach it after it is
        // destroyed.
        manage.unRegisteListener(this);
    }
}
