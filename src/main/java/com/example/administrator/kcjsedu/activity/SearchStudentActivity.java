/*
 * Searches students by name and opens a chosen student's journal list. The search button sends the
 * trimmed name to StudentManager.getStudentByName. The answer, of type
 * student_type_getstudentbyname, replaces the list field and fills a plain list of names, and an
 * empty-result marker is shown when nothing matches. Item clicks read the same list field, so
 * click positions and displayed rows line up. The listener is registered in onCreate and removed
 * in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.StudentListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 按姓名搜索学生，点一个学生打开他的日志列表（JournalListActivity）。
 */
public class SearchStudentActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, AdapterView.OnItemClickListener {
    private EditText et_search;
    private Button bt_search;
    private ImageView img_alter_head;
    private ListView mlistView;
    private FrameLayout lin_null;
    private StudentManager manage;
    /**
     * Starts empty and is replaced by each search result; onItemClick indexes into it by row
     * position.
     */
    private List<StudentListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchstudent);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        et_search = (EditText) findViewById(R.id.et_search);
        bt_search = (Button) findViewById(R.id.bt_search);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
        img_alter_head.setOnClickListener(this);
        bt_search.setOnClickListener(this);
        mlistView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.bt_search:
                // Trimmed so that a name made only of spaces counts as empty and is rejected
                // before any request.
                String key = et_search.getText().toString().trim();
                if (key.length() == 0) {
                    ToastUtils.showShort(this, "请输入学生姓名");
                    return;
                }
                manage.getStudentByName(key);
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("student_type_getstudentbyname") && data != null) {
            // The new result replaces the old list before the adapter is rebuilt, so the rows and
            // this field always come from the same search.
            list = JSONTools.jsonToList(data.toString(), new TypeToken<List<StudentListBean>>() {
            }.getType());
            // Rows show only the student name; the ids stay in the bean list.
            List<String> names = new ArrayList<>();
            for (StudentListBean bean : list) {
                names.add(bean.getStudent_name());
            }
            mlistView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            // The empty marker appears only when the search returns zero students and is hidden
            // otherwise.
            lin_null.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StudentListBean bean = list.get(position);
        Intent intent = new Intent(this, JournalListActivity.class);
        // Adds a check flag alongside the student id and name when opening JournalListActivity.
        intent.putExtra("check", "check");
        intent.putExtra("studentId", bean.getStudent_id());
        intent.putExtra("studentName", bean.getStudent_name());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
