/*
 * Lists classes with their total count and lets the user filter them by a search term. onCreate
 * loads the unfiltered list by sending an empty term to listClazzEdit, and the search button sends
 * the text box contents through the same call. Each reply replaces the adapter. A separate search
 * method opens SearchBookStudentActivity.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassesListActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener {
    private StudentManager manage;
    private ListView mlistView;
    private ImageView img_alter_head;
    private ClassListAdapter adapter;
    private EditText et_search;
    private Button bt_search;
    private TextView tv_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classlist);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        initview();
        manage.listClazzEdit("");
    }

    private void initview() {
        mlistView= (ListView) findViewById(R.id.listview);
        et_search=(EditText)findViewById(R.id.et_search);
        bt_search=(Button)findViewById(R.id.bt_search);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        tv_count= (TextView) findViewById(R.id.tv_count);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An empty header is added before any adapter is set, which older Android versions require
        // for list headers. The header takes list position 0, so rows start at position 1.
        mlistView.addHeaderView(new View(this));
        bt_search.setOnClickListener(this);
    }

    /**
     * Public and taking a View, the form that a layout android:onClick attribute calls.
     */
    public void search(View view){
        Intent intent=new Intent(this,SearchBookStudentActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if (type.equals("work_type_listclazzedit")) {
            if (obj != null) {
                try {
                    // The reply is an object holding allNumber for the count label and obj for the
                    // rows.
                    JSONObject object=new JSONObject(obj.toString());
                    // The count is written before the rows are parsed. A reply with allNumber but
                    // no obj array therefore updates the label, then throws and keeps the old
                    // list.
                    tv_count.setText(""+object.getString("allNumber"));
                    ArrayList<ClassListBean> arrayList = JSONTools.jsonToList(object.getJSONArray("obj").toString(), new TypeToken<List<ClassListBean>>() {
                    }.getType());
                    adapter = new ClassListAdapter(this, arrayList);
                    mlistView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        ToastUtils.showShort(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v==bt_search){
            String truthName = et_search.getText().toString();
            // The text is sent as typed, untrimmed; an empty box sends the same empty term as the
            // initial load.
            manage.listClazzEdit(truthName);
        }
    }
}
