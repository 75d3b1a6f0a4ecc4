/*
 * Lists the students of one class and lets the user add or remove them. onCreate reads the extras,
 * hides the add button unless isNow is "y", and loads the list. Adding opens ChooseClassesActivity
 * for a result and passes the returned string to editInerrestStudentMore. The adapter reports
 * deletions through onDelete, which asks for confirmation and then calls editInerrestStudentState.
 * A success reply from either edit triggers a fresh list request, so the rows shown follow the
 * server after each change.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.PlanoStudentListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.PlanoStudentBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 授课班级详情 学生列表
 */
public class PlanoClassStudentListActivity extends Activity implements AbstractManager.OnDataListener,DelListener {
    private StudentManager manage;
    private PlanoStudentListAdapter adapter;
    private String class_id;
    private ListView mlistView;
    private ImageView img_alter_head;
    private ImageView img_add;
    private String isNow;
    private TextView textView_fw;
    private String class_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planoclass_studentlist);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        class_id = getIntent().getStringExtra("class_id");
        class_name = getIntent().getStringExtra("class_name");
        isNow = getIntent().getStringExtra("isNow");
        if (StrUtil.isEmpty(class_id)) {
            finish();
            return;
        }
        initview();
        // Calling equals on the literal covers a missing extra: a null isNow hides the add button
        // just like any value other than "y".
        if (!"y".equals(isNow)) {
            img_add.setVisibility(View.GONE);
        }
        // The same "1" argument is passed to every list and bulk-edit call in this screen.
        manage.listInerrestStudent(class_id, "1");
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        textView_fw = (TextView) findViewById(R.id.textView_fw);
        img_add = (ImageView) findViewById(R.id.img_add);
        textView_fw.setText(class_name);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlanoClassStudentListActivity.this, ChooseClassesActivity.class);
                intent.putExtra("class_id", class_id);
                // The chooser gets this class id so it knows which class the picked students
                // belong to.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if (type.equals("student_type_listinerreststudent")) {
            if (obj != null) {
                ArrayList<PlanoStudentBean> beans = JSONTools.jsonToList(obj.toString(), new TypeToken<List<PlanoStudentBean>>() {
                }.getType());
                // The adapter receives this activity as its DelListener, which routes deletions to
                // onDelete, and isNow as well.
                adapter = new PlanoStudentListAdapter(this, beans, this, isNow);
                mlistView.setAdapter(adapter);
            }
        } else if (type.equals("student_type_editinerreststudentstate")) {
            // After a state edit succeeds, the whole list is requested again rather than the row
            // being removed locally.
            manage.listInerrestStudent(class_id, "1");
        } else if (type.equals("student_type_editinerreststudentmore")) {
            manage.listInerrestStudent(class_id, "1");
        }

    }

    @Override
    public void onFailed(String type, String errMsg) {
        ToastUtils.showShort(this, errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The check is on the result code, so a reply only counts when the chooser sets result
        // code 100 and returns an intent.
        if (resultCode == 100) {
            if (data != null) {
                // The "data" extra is sent unchanged as the students argument of the bulk edit.
                String students = data.getStringExtra("data");
                manage.editInerrestStudentMore(class_id, "1", students);
            }
        }
    }

    @Override
    public void onDelete(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您确定移除该学生吗？");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Sends state "2" for the chosen student, and the success reply then
                        // reloads the list.
                        manage.editInerrestStudentState(id, "2");
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only closes the dialog and sends nothing to the server.
                        dialog.dismiss();
                    }
                });
        builder.show();
    }
}
