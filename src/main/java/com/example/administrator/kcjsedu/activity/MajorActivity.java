/*
 * Fetches the list of majors and shows it as an expandable list, with each major's name as a group
 * and its listFoster array as that group's children. onCreate registers with the shared work
 * manager before requesting, the reply arrives in onSuccessUpdate, and onDestroy removes the
 * registration.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ExpandableAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 专业列表页面
 */

public class MajorActivity extends Activity implements AbstractManager.OnDataListener {
    private ExpandableListView  mlistView;
    private ImageView img_alter_head;
    private ExpandableAdapter adapter;
    private WorkManager manage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        // The reply is handled in onSuccessUpdate under the major-list action.
        manage.getMajorList();
    }

    private void initview(){
        mlistView=(ExpandableListView) findViewById(R.id.listview);
        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens the search screen; the View parameter lets it serve as a click handler.
     */
    public void search(View v){
        startActivity(new Intent(MajorActivity.this,SearchBookStudentActivity.class));
    }

    @Override
    public void onSuccessUpdate(String actionurl, Object object) {
        if(actionurl.equals("work_type_getmajorlist")){
            if(object!=null){
                try {
                    // The reply object is expected to be a JSONArray; parents and datas are filled
                    // in step, so index i in each belongs to the same major.
                    JSONArray jsonArray=(JSONArray)object;
                    ArrayList<String> parents=new ArrayList<>();
                    ArrayList<JSONArray> datas=new ArrayList<>();
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject json_major=jsonArray.getJSONObject(i);
                        parents.add(json_major.getString("major_name"));
                        // getString and getJSONArray throw JSONException when a key is missing,
                        // which skips the rest of the loop and leaves the list without a new
                        // adapter.
                        JSONArray childDatas=json_major.getJSONArray("listFoster");
                        datas.add(childDatas);
                    }
                    adapter=new ExpandableAdapter(this,parents,datas);
                    mlistView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }


    }

    @Override
    public void onFailed(String actionurl, String errString) {
        // Failures only show the error text.
        ToastUtils.showShort(this,errString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
