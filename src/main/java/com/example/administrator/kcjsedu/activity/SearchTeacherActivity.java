/*
 * Searches teachers by name and offers call or SMS actions for a chosen phone number. The search
 * button sends the typed text to StudentManager.getTeacherByName. The result, of type
 * student_type_searchteacher, fills SearchTeacherAdapter, and the empty marker is shown when
 * nothing matches. The adapter calls back into showMenu through PhoneMenuListener, and showMenu
 * opens a shared PhoneMenuWindow for that number.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.PhoneMenuWindow;
import com.example.administrator.kcjsedu.adapter.SearchTeacherAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.TeacherBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录里按姓名搜索老师；点电话弹出拨号/短信菜单。
 */
public class SearchTeacherActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, PhoneMenuWindow.PhoneMenuListener {
    private StudentManager manage;
    private EditText et_search;
    private ListView mlistView;
    private View lin_null;
    private PhoneMenuWindow phoneMenuWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchteacher);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        mlistView = (ListView) findViewById(R.id.listview);
        lin_null = findViewById(R.id.layout_null_flag);
        findViewById(R.id.img_alter_head).setOnClickListener(this);
        findViewById(R.id.bt_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_alter_head) {
            finish();
        } else if (v.getId() == R.id.bt_search) {
            // The text is sent as typed, without trimming or an empty check, unlike the student
            // search.
            manage.getTeacherByName(et_search.getText().toString());
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("student_type_searchteacher") && data != null) {
            ArrayList<TeacherBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<TeacherBean>>() {
            }.getType());
            // This activity is passed as the menu listener, so rows can call showMenu with their
            // phone number.
            mlistView.setAdapter(new SearchTeacherAdapter(this, list, this));
            lin_null.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showMenu(String phone) {
        // A missing or empty phone number opens no menu.
        if (phone == null || phone.length() == 0) {
            return;
        }
        // The window is built on first use and then reused, with only its number changed for each
        // tap.
        if (phoneMenuWindow == null) {
            phoneMenuWindow = new PhoneMenuWindow(this);
        }
        phoneMenuWindow.setphone(phone);
        // Anchored to the list view only to get a window token; it is centred on the screen.
        phoneMenuWindow.showAtLocation(mlistView, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
