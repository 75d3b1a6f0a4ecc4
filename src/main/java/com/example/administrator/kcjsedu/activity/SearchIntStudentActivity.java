/*
 * Searches students through the student manager's getInterntionStudent call. The call is keyed by
 * the logged-in user's name, an empty second argument, the search text and the paging values. One
 * request goes out when the screen opens and another on each search tap. Each reply is parsed into
 * IntStudentBean items, replaces the list and toggles the empty-state frame.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.IntStudentlistAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.IntStudentBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SearchIntStudentActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private IntStudentlistAdapter adapter;
    private EditText et_search;
    private Button bt_search;
    private ImageView img_alter_head;
    private ListView mlistView;
    private StudentManager manage;
    private FrameLayout lin_null;
    /**
     * page and pagesize are sent as strings, and nothing here changes them, so each request asks
     * for page 1 with 20 rows.
     */
    private int page = 1;
    /**
     * Stays null until the first search tap, so the opening request passes a null key.
     */
    private String key;
    private int pagesize = 20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intstudent_search);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        initview();
        // MyApplication.userBean must already be set, or getUser_name throws a
        // NullPointerException here.
        manage.getInterntionStudent(MyApplication.userBean.getUser_name(), "", key, page + "", pagesize + "");
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        et_search = (EditText) findViewById(R.id.et_search);
        bt_search = (Button) findViewById(R.id.bt_search);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        img_alter_head.setOnClickListener(this);
        bt_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.bt_search:
                // Stored in the field as well as sent, so key keeps the last searched text.
                key = et_search.getText().toString();
                manage.getInterntionStudent(MyApplication.userBean.getUser_name(), "", key, page + "", pagesize + "");
                break;
        }

    }


    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Only the matching reply type with a non-null payload is used; other replies reaching
        // this listener are skipped.
        if (type.equals("student_type_getinterntion") && data != null) {
            ArrayList<IntStudentBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<IntStudentBean>>() {
            }.getType());
            // Each reply builds a new adapter, so it replaces the earlier results rather than
            // appending another page.
            adapter = new IntStudentlistAdapter(this, list);
            mlistView.setAdapter(adapter);
            // No rows shows the empty-state frame, and any row hides it.
            if (adapter.getCount() == 0) {
                lin_null.setVisibility(View.VISIBLE);
            } else {
                lin_null.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onFailed(String type, String data) {
        // Any failure is shown as a short toast of its message.
        ToastUtils.showShort(this, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
