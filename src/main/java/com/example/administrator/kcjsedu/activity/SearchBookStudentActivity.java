/*
 * Searches students by name, shows the matches and lets a row's phone number open a call menu. A
 * first query with an empty name is sent when the screen opens, and each tap on the search button
 * sends the typed text to the student manager. Replies come back to onSuccessUpdate, which
 * rebuilds the list and toggles the empty-state view. The adapter receives this activity as its
 * PhoneMenuListener, so showMenu is how rows ask for the phone popup.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.PhoneMenuWindow;
import com.example.administrator.kcjsedu.adapter.StudentBookAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.StudentListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SearchBookStudentActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, PhoneMenuWindow.PhoneMenuListener {
    private StudentBookAdapter adapter;
    private EditText et_search;
    private Button bt_search;
    private ImageView img_alter_head;
    private ListView mlistView;
    private StudentManager manage;
    private FrameLayout lin_null;
    /**
     * Created on first use in showMenu and reused for later numbers.
     */
    private PhoneMenuWindow phoneMenuWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_search);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        initview();
        // Sent with an empty name before any input; this reply decides what the list first shows.
        manage.getStudentByName("");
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
            // One switch handles both the back image and the search button, since initview
            // registers this activity as the listener for both.
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.bt_search:
                // The text is sent as typed, without trimming, so an empty field repeats the
                // opening empty-name query.
                String key = et_search.getText().toString();
                manage.getStudentByName(key);
                break;
        }

    }


    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("student_type_getstudentbyname") && data != null) {
            ArrayList<StudentListBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<StudentListBean>>() {
            }.getType());
            // A new adapter is made for each reply, so every search replaces the previous results;
            // this activity is passed in as the adapter's phone-menu listener.
            adapter = new StudentBookAdapter(this, list, this);
            mlistView.setAdapter(adapter);
            // Zero matches shows the layout_null_flag frame, and any match hides it.
            if (adapter.getCount() == 0) {
                lin_null.setVisibility(View.VISIBLE);
            } else {
                lin_null.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onFailed(String type, String data) {
        ToastUtils.showShort(this, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void showMenu(String phone) {
        // A null or empty number opens no menu.
        if (phone == null || phone.length() <= 0) {
            return;
        }
        if (phoneMenuWindow == null) {
            phoneMenuWindow = new PhoneMenuWindow(this);
        }
        phoneMenuWindow.setphone(phone);
        // Shown centred in the window that holds mlistView, with no offset.
        phoneMenuWindow.showAtLocation(mlistView, Gravity.CENTER, 0, 0);
    }
}
