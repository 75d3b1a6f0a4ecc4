/*
 * Shows one class-level at-school breakdown for the date and id passed in the intent. onCreate
 * registers with the shared work manager and sends a single request. The result is a JSON object
 * whose "list" array fills the list and whose counters build a one-line summary. The listener is
 * removed again in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.AtSchoolListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.AtSchoolListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AtSchoolListActivity extends Activity implements AbstractManager.OnDataListener {
    private WorkManager manage;
    private ListView mlistView;
    private ImageView img_alter_head;
    private TextView tv_count;
    private AtSchoolListAdapter adapter;
    private String numberDate,numberId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atschoollist);
        manage=(WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        // Either extra may be null; it is passed on to the request unchecked.
        numberDate=getIntent().getStringExtra("numberDate");
        numberId=getIntent().getStringExtra("numberId");
        initview();
        manage.atSchoolClazzList(numberDate,numberId);
    }
    private void initview() {
        mlistView=(ListView) findViewById(R.id.listview);
        tv_count=(TextView) findViewById(R.id.tv_count);
        img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }});
    }

    @Override
    @SuppressWarnings("all")
    public void onSuccessUpdate(String type, Object object) {
        if(type.equals("work_type_atschoolclazzlist")) {
            if(object!=null) {
                try {
                    JSONObject jsonObject=new JSONObject(object.toString());
                    // getJSONArray throws when "list" is missing or not an array, which skips both
                    // the summary and the adapter update and lands in the catch below.
                    ArrayList<AtSchoolListBean> list= JSONTools.jsonToList(jsonObject.getJSONArray("list").toString()
                            .toString(), new TypeToken<List<AtSchoolListBean>>(){}
                            .getType());
                    StringBuffer stringBuffer=new StringBuffer();
                    // optString returns an empty string for a missing key, so an absent counter
                    // shows an empty value rather than failing.
                    stringBuffer.append("总人数："+jsonObject.optString("total_student")+"    ");
                    stringBuffer.append("教籍："+jsonObject.optString("register_number")+"    ");
                    // The non-register count is derived as total_student minus register_number,
                    // each read with optInt (0 when missing or not numeric): 45 and 40 give 5,
                    // while a missing total with 40 registered gives -40.
                    stringBuffer.append("非教籍："+(jsonObject.optInt("total_student")-jsonObject.optInt("register_number"))+"    ");
                    stringBuffer.append("在校："+jsonObject.optString("practical_number")+"    ");
                    stringBuffer.append("休学："+jsonObject.optString("rest_number")+"    ");
                    stringBuffer.append("走读："+jsonObject.optString("way_number")+"    ");
                    stringBuffer.append("请假："+jsonObject.optString("long_number")+"    ");
                    stringBuffer.append("就餐："+jsonObject.optString("repast_number"));
                    tv_count.setText(stringBuffer.toString());
                    // Only one request is sent, so the first branch is the normal path; a later
                    // success would append rows while the summary is replaced.
                    if(adapter==null) {
                        adapter=new AtSchoolListAdapter(this, list);
                        mlistView.setAdapter(adapter);
                    } else {
                        adapter.addData(list);
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; the screen keeps whatever it showed before.
                    e.printStackTrace();
                }

            }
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
}
