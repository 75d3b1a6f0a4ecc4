/*
 * Shows the details of one training plan chosen by the caller, whose id and name arrive as intent
 * extras. Without an id the activity closes at once; otherwise the title shows the name and the
 * detail is requested from the shared work manager. The reply, a JSON object, is split by refush
 * into text fields taken from its fosterMajor object and one FosterLayout row per entry of its
 * fosterPlan array.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.FosterLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MajorDetailActivity extends Activity implements AbstractManager.OnDataListener{
    private String foster_id,foster_name;
    private TextView tv_title,tv_name,tv_mayjor_teacher,
            tv_foster,tv_desc,tv_study,tv_foster_teacher;
    private LinearLayout layout_plan;
    private WorkManager manage;
    private ImageView img_alter_head;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_majordetail);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration happens before the id check, so even an activity that closes at once is
        // unregistered in onDestroy.
        manage.registeListener(this);
        foster_id=getIntent().getStringExtra("foster_id");
        foster_name=getIntent().getStringExtra("foster_name");
        if(foster_id==null){
            // finish does not end onCreate, so the else branch is what keeps initview and the
            // request from running without an id.
            finish();
        }else{
            initview();
            manage.getMajorDetail(foster_id);
        }

    }

    private void initview(){
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_mayjor_teacher=(TextView)findViewById(R.id.tv_mayjor_teacher);
        tv_desc=(TextView)findViewById(R.id.tv_desc);
        tv_foster=(TextView)findViewById(R.id.tv_foster);
        tv_study=(TextView)findViewById(R.id.tv_study);
        tv_foster_teacher=(TextView)findViewById(R.id.tv_foster_teacher);
        layout_plan=(LinearLayout)findViewById(R.id.layout_plan);
        img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title comes from the intent extra and is set before any reply arrives; a missing
        // name leaves it empty.
        tv_title.setText(foster_name);
    }

    private void refush(JSONObject object){
        try {
            // optJSONObject gives null when fosterMajor is absent or not an object, leaving the
            // text fields as they were, and optString gives an empty string for a missing key.
            JSONObject json_fosterMajor=object.optJSONObject("fosterMajor");
            if(json_fosterMajor!=null){
                tv_name.setText(json_fosterMajor.optString("major_name"));
                tv_mayjor_teacher.setText(json_fosterMajor.optString("major_teacherName"));
                tv_desc.setText(json_fosterMajor.optString("major_desc"));
                tv_foster.setText(json_fosterMajor.optString("foster_name"));
                tv_study.setText(json_fosterMajor.optString("foster_study"));
                tv_foster_teacher.setText(json_fosterMajor.optString("teacher_name"));
            }
            JSONArray fosterPlan=object.optJSONArray("fosterPlan");
            if(fosterPlan!=null){
                // Old rows are removed first so a second reply replaces the plan instead of adding
                // to it.
                layout_plan.removeAllViews();
                for(int i=0;i<fosterPlan.length();i++){
                    // getJSONObject throws when an entry is not an object; rows built before it
                    // stay and the rest are skipped.
                    JSONObject json=fosterPlan.getJSONObject(i);
                    FosterLayout layout=new FosterLayout(this,json.optString("courseware_name"),json.optString("total_hour"));
                    layout_plan.addView(layout);
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessUpdate(String actionurl, Object object) {
        if(actionurl.equals("work_type_getmajordetail")){
            if(object!=null){
                // The raw reply is logged before the cast; a reply that is not a JSONObject makes
                // the cast throw.
                Log.i("youga",object.toString());
                refush((JSONObject)object);
            }
        }
    }

    @Override
    public void onFailed(String actionurl, String errString) {
        ToastUtils.showShort(this,errString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
