/*
 * Lists classes with their in-school headcount and opens StudentMessageActivity for the tapped
 * class. onCreate requests the classes with getClass("1", "1000"). The JSONObject result carries
 * the classes under the key "list", which replaces the list field and backs the adapter.
 * onItemClick reads the same field by position, so it depends on the adapter having been built
 * from it.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生信息：班级列表（班名、在校人数），点一个班打开它的学生信息（StudentMessageActivity）。
 */
public class StudentMessageListActivity extends Activity implements AbstractManager.OnDataListener, AdapterView.OnItemClickListener {
    private StudentManager manage;
    private ListView mlistView;
    /**
     * Empty until the first result arrives, so clicks before then find no rows to match.
     */
    private ArrayList<ClassListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentmessagelist);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        mlistView.setOnItemClickListener(this);
        findViewById(R.id.img_alter_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The two arguments are passed as shown, and the answer is handled in onSuccessUpdate.
        manage.getClass("1", "1000");
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("student_type_getclass") && data != null) {
            // This result is a JSONObject, not a bare array; only its "list" array is parsed into
            // ClassListBean objects.
            list = JSONTools.jsonToList(((JSONObject) data).optJSONArray("list").toString(), new TypeToken<List<ClassListBean>>() {
            }.getType());
            mlistView.setAdapter(new ArrayAdapter<ClassListBean>(this, R.layout.list_sectionlist, list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        convertView = getLayoutInflater().inflate(R.layout.list_sectionlist, null);
                    }
                    ClassListBean info = getItem(position);
                    ((TextView) convertView.findViewById(R.id.text_class)).setText(info.getClazz_name());
                    ((TextView) convertView.findViewById(R.id.text_number)).setText(info.getAt_number() + "人");
                    return convertView;
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, StudentMessageActivity.class);
        // The class id and name go to StudentMessageActivity under the keys clazzId and title.
        intent.putExtra("clazzId", list.get(position).getClazz_id());
        intent.putExtra("title", list.get(position).getClazz_name());
        startActivity(intent);
    }

    @Override
    public void onFailed(String type, String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
