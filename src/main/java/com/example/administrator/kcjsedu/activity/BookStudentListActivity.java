/*
 * Lists the students of the class given by the clazzId extra, fetched through the shared student
 * manager, and opens a phone menu when a row asks for it. The activity is its own listener for
 * manager results, clicks and the adapter's phone callback. Without a clazzId it closes before any
 * view is bound or any request is sent.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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

public class BookStudentListActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, PhoneMenuWindow.PhoneMenuListener {
    private StudentManager manage;
    private ListView mlistView;
    private ImageView img_alter_head;
    private StudentBookAdapter adapter;
    private PhoneMenuWindow phoneMenuWindow;
    private String clazzId,title;
    private TextView image_baby;
    private FrameLayout lin_null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_book);
        manage=(StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        // Registration happens before the clazzId check, so onDestroy still unregisters even when
        // the activity finishes early.
        manage.registeListener(this);
        clazzId=getIntent().getStringExtra("clazzId");
        title=getIntent().getStringExtra("title");
        if(title!=null)
            title=title.substring(0,title.indexOf(" ( "));
        if(clazzId==null)
        {
            finish();
            return;
        }
        initview();
        // One request per screen; its result arrives in onSuccessUpdate.
        manage.getStudentBookByClass(clazzId);
    }
    private void initview() {
        mlistView=(ListView) findViewById(R.id.listview);
        img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
        lin_null=(FrameLayout) findViewById(R.id.layout_null_flag);
        image_baby=(TextView) findViewById(R.id.image_baby);
        image_baby.setText(title);
        img_alter_head.setOnClickListener(this);
    }


    @Override
    @SuppressWarnings("all")
    public void onSuccessUpdate(String type, Object object) {
        // Results of other types and null payloads are ignored, leaving the list and placeholder
        // as they were.
        if(type.equals("student_type_getstudentbookbyclass")) {
            if(object!=null) {
                ArrayList<StudentListBean> list=JSONTools.jsonToList(object
                        .toString(), new TypeToken<List<StudentListBean>>(){}
                        .getType());
                if(adapter==null) {
                    // The activity is passed as the PhoneMenuListener so rows can call showMenu.
                    adapter=new StudentBookAdapter(this, list,this);
                    mlistView.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
                // The empty placeholder follows the adapter's total count after either creating or
                // appending, so it hides as soon as any row exists.
                if(adapter.getCount()==0) {
                    lin_null.setVisibility(View.VISIBLE);
                } else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
        }
    }
    @Override
    public void onFailed(String type, String result) {
        ToastUtils.showShort(this, result);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void showMenu(String phone) {
        // Null or empty numbers are ignored; the window is created on first use and reused, with
        // only its number replaced.
        if(phone!=null&&phone.length()>0) {
            if(phoneMenuWindow==null)
                phoneMenuWindow=new PhoneMenuWindow(this);
            phoneMenuWindow.setphone(phone);
            phoneMenuWindow.showAtLocation(mlistView, Gravity.CENTER, 0, 0);
        }
    }
}
