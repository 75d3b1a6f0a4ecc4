/*
 * Shows the dormitory rooms used by one class, identified by the clazzId extra. Each row gives the
 * room name and its occupied versus planned headcount, and tapping a row opens RoonDetailActivity
 * for that room. The list comes from StudentManager.getClassRoonList, which is answered through
 * the OnDataListener callbacks. The activity registers with the manager in onCreate and
 * unregisters in onDestroy.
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
import com.example.administrator.kcjsedu.modle.RoonListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级宿舍：本班学生住的宿舍（宿舍名、实住/应住人数）；点一间看宿舍人员。
 */
public class Build2Activity extends Activity implements AbstractManager.OnDataListener {
    private StudentManager manage;
    private ListView mlistView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build2);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        mlistView = (ListView) findViewById(R.id.listview);
        String title = getIntent().getStringExtra("title");
        // Without a title extra the layout's own heading is kept; with one the class name is
        // followed by " 宿舍".
        if (title != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(title + " 宿舍");
        }
        findViewById(R.id.img_alter_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The class id comes straight from the intent and is passed on even if it is missing.
        manage.getClassRoonList(getIntent().getStringExtra("clazzId"));
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("student_type_getclassroonlist") && data != null) {
            // The list is final so the click listener below can read it; positions in the list
            // match adapter positions because the same list backs the adapter.
            final ArrayList<RoonListBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<RoonListBean>>() {
            }.getType());
            mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(Build2Activity.this, RoonDetailActivity.class);
                    // The room id is passed under the key roon_id, which the detail screen reads.
                    intent.putExtra("roon_id", list.get(position).getRoom_id());
                    startActivity(intent);
                }
            });
            mlistView.setAdapter(new ArrayAdapter<RoonListBean>(this, R.layout.list_sectionlist, list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Rows are inflated only when the list has no recycled view to reuse.
                    if (convertView == null) {
                        convertView = getLayoutInflater().inflate(R.layout.list_sectionlist, null);
                    }
                    RoonListBean info = getItem(position);
                    ((TextView) convertView.findViewById(R.id.text_class)).setText(info.getRoom_name());
                    ((TextView) convertView.findViewById(R.id.text_number)).setText(info.getReality_person() + "/" + info.getRoom_person() + "人");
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
