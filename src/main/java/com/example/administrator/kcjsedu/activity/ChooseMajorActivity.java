/*
 * Shows majors and their listFoster entries as an expandable list, filled from one request made on
 * start. Each array element supplies a major name as a group and its listFoster array as that
 * group's children. The names and arrays are kept in two parallel lists whose indexes match. The
 * header image closes the screen, and search() opens SearchBookStudentActivity.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ChooseMajorAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseMajorActivity extends Activity implements AbstractManager.OnDataListener{
    private ChooseMajorAdapter adapter;
    private ImageView img_alter_head;
    private WorkManager manage;
    private ExpandableListView mlistView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosemajor);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        // The reply comes back as work_type_listmajorbyinten in onSuccessUpdate.
        manage.listMajorByInten();
    }

    private void initview() {
        mlistView=(ExpandableListView)findViewById(R.id.listview);
        img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    public void search(View view){
       startActivity(new Intent(this,SearchBookStudentActivity.class));
    }
    @Override
    public void onSuccessUpdate(String action, Object data) {
        if(action.equals("work_type_listmajorbyinten")){
            if(data!=null) {
                try {
                    // The data is cast directly to JSONArray rather than parsed from a string, so
                    // the manager has to deliver it in that form.
                    JSONArray array = (JSONArray) data;
                    ArrayList<String> listzy = new ArrayList<>();
                    ArrayList<JSONArray> listgw = new ArrayList<>();
                    // Index i in listzy and listgw refers to the same major, e.g. element 0 gives
                    // group 0 and that group's children.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject=array.getJSONObject(i);
                        listzy.add(jsonObject.getString("major_name"));
                        listgw.add(jsonObject.getJSONArray("listFoster"));
                    }
                    adapter = new ChooseMajorAdapter(this, listzy,listgw);
                    mlistView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onFailed(String action, String message) {
        ToastUtils.showShort(this,message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so later replies are not delivered to the destroyed screen.
        manage.unRegisteListener(this);
    }
}
