/*
 * Shows the interest classes that one student has signed up for, using the student's id and name
 * from the launching intent. The name builds the title, and the id is passed to
 * WorkManager.getInterestStudentByStudentId. The response with the matching request code is parsed
 * from JSON into NotPlanoStudentBean rows for NotPlanoStudentAdapter. The activity listens to
 * WorkManager from onCreate until onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.NotPlanoStudentAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.NotPlanoStudentBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NotPlanoStudentActivity extends Activity  implements AbstractManager.OnDataListener{
    private WorkManager manage;
    private ListView mlistView;
    private NotPlanoStudentAdapter adapter;
    private TextView tv_title;

    private int page = 1, pagesize = 1000;
    private String student_id = "";
    private String student_name = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notplanostudent);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);


        student_id = getIntent().getStringExtra("student_id");
        student_name = getIntent().getStringExtra("student_name");

        // An empty id ends the screen before views are bound or a request is sent. The listener
        // registered above is removed again in onDestroy.
        if (StrUtil.isEmpty(student_id)) {
            finish();
            return;
        }
        mlistView = (ListView) findViewById(R.id.listview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // The empty header view is added before setAdapter is called, which ListView requires on
        // older platform versions.
        View headerView = new View(this);
        mlistView.addHeaderView(headerView);
        // The title is the student's name followed by a fixed suffix. A missing name extra
        // produces the literal text "null" before the suffix, because of string concatenation.
        tv_title.setText(student_name+"报过的特长班");
        manage.getInterestStudentByStudentId( student_id);

    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccessUpdate(String code, Object result) {
        // Only this request's code is handled, and results for any other code are ignored.
        if (code.equals("work_type_getintereststudentbystudentid")) {
            if (result != null) {
                ArrayList<NotPlanoStudentBean> p = JSONTools.jsonToList(result
                        .toString(), new TypeToken<List<NotPlanoStudentBean>>() {
                }.getType());

                // Each result builds a new adapter, so a repeated response replaces the list
                // rather than adding to it.
                adapter = new NotPlanoStudentAdapter(this,p);
                mlistView.setAdapter(adapter);
            }
        }

    }

    @Override
    public void onFailed(String code, String errorMsg) {
        if (code.equals("work_type_getannounlist")) {
            ToastUtils.showShort(this, errorMsg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from the manager's listeners so no callbacks reach it after it is
        // destroyed.
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
