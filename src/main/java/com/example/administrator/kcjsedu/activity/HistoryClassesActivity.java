/*
 * Lists the classes fetched with listClazzByType("2"), showing each class name and its headcount.
 * Tapping a class opens ClassesDetailActivity with that class's id and name. The data comes
 * through the StudentManager listener, which is registered in onCreate and removed in onDestroy.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 历史班级：已毕业（类型 2）的班级列表，班名与人数；点一个班看班级详情。
 */
public class HistoryClassesActivity extends Activity implements AbstractManager.OnDataListener {
    private StudentManager manage;
    private ListView mlistView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyclasses);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        findViewById(R.id.img_alter_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requests the classes of type "2"; the list below is built only from the answer to this
        // call.
        manage.listClazzByType("2");
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Only this result type with non-null data builds the list; anything else is ignored.
        if (type.equals("work_type_listclazzbytype") && data != null) {
            // Declared final because the item-click listener reads it; row positions index
            // directly into this list.
            final ArrayList<ClassListBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<ClassListBean>>() {
            }.getType());
            mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(HistoryClassesActivity.this, ClassesDetailActivity.class);
                    // The id and name go to the detail screen as clazzId and title, the same keys
                    // other screens use for a class.
                    intent.putExtra("clazzId", list.get(position).getClazz_id());
                    intent.putExtra("title", list.get(position).getClazz_name());
                    startActivity(intent);
                }
            });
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
    public void onFailed(String type, String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
