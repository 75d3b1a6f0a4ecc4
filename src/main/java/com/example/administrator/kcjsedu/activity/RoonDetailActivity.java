/*
 * Shows one room's details and its students, fetched by room id through the shared student
 * manager, whose replies arrive in onSuccessUpdate. A header toggle switches between viewing and
 * managing. In manage mode an add button opens a class chooser, and the list adapter reports
 * delete requests back through onDelete. After an add or delete succeeds, the whole detail is
 * fetched again, so the list is rebuilt from the reply rather than edited in place.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.RoonStudentdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.listener.DeleteListener;
import com.example.administrator.kcjsedu.modle.RoonStudentBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoonDetailActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener, DeleteListener{

    private ListView mlistView;
    private ImageView img_sex;
    private TextView tv_name;
    private TextView tv_sex;
    private TextView tv_count;
    private TextView tv_save;
    private TextView tv_title;
    private Button bt_add;
    private ImageView img_alter_head;
    /**
     * Manage-mode flag; it is passed to each new adapter so a reload keeps the current mode.
     */
    private boolean IS_SHOW=false;
    private String roon_id;
    private StudentManager manage;
    private RoonStudentdapter adapter;
    /**
     * Kept as the raw string from the last detail reply and forwarded to the class chooser.
     */
    private String room_sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_builddetail);
        manage= (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        // Registered before the id check, so an early finish still reaches the unregister in
        // onDestroy.
        manage.registeListener(this);
        roon_id=getIntent().getStringExtra("roon_id");
        if (roon_id==null){
            finish();
            return;
        }
        initview();
        // First fetch; its reply arrives with type student_type_getroondetail.
        manage.getRoonDetail(roon_id);
    }

    private void initview() {
        mlistView= (ListView) findViewById(R.id.listview);
        img_sex= (ImageView) findViewById(R.id.img_sex);
        tv_name= (TextView) findViewById(R.id.tv_name);
        tv_sex= (TextView) findViewById(R.id.tv_sex);
        tv_count= (TextView) findViewById(R.id.tv_count);
        tv_save= (TextView) findViewById(R.id.tv_save);
        tv_title= (TextView) findViewById(R.id.tv_title);
        bt_add= (Button) findViewById(R.id.bt_add);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_save.setOnClickListener(this);
        bt_add.setOnClickListener(this);
    }

    /**
     * optInt returns 0 when room_sex is missing or not a number, so such rooms show as men's
     * rooms; any non-zero value shows as a women's room.
     */
    private void refush(JSONObject orj) {
        if (orj==null){
            return;
        }
        room_sex = orj.optString("room_sex");
        if (orj.optInt("room_sex")==0){
            img_sex.setImageResource(R.drawable.icon_menroon);
            tv_sex.setText("男生宿舍");
        }else{
            img_sex.setImageResource(R.drawable.icon_womenroon);
            tv_sex.setText("女生宿舍");
        }
        tv_name.setText(orj.optString("room_name"));
        tv_count.setText("额定人数："+orj.optInt("room_person"));
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("student_type_getroondetail")){
                if (data!=null){
                    Log.i("youga",data.toString());
                    try {
                        JSONObject obj=new JSONObject(data.toString());
                        // A missing listRoomStudent array throws JSONException and leaves the
                        // screen unchanged; a missing mapRoom only skips the header.
                        JSONArray mlistRoomStudent=obj.getJSONArray("listRoomStudent");
                        ArrayList<RoonStudentBean> list= JSONTools.jsonToList(mlistRoomStudent.toString(),new TypeToken<List<RoonStudentBean>>() {}.getType());
                        JSONObject orj=obj.optJSONObject("mapRoom");
                        refush(orj);
                        // A fresh adapter is built for each reply, carrying the current IS_SHOW.
                        adapter=new RoonStudentdapter(this, list,RoonDetailActivity.this,IS_SHOW);
                        mlistView.setAdapter(adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        }else if (type.equals("work_type_addroonstudent")){
            // Reloads rather than patching the list, so the list matches the server's reply.
            manage.getRoonDetail(roon_id);
        }else if (type.equals("work_type_deleteroonstudent")){
            manage.getRoonDetail(roon_id);
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Every failure type is shown the same way, with the manager's message.
        ToastUtils.showShort(this,message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v==tv_save){
            // Toggles manage mode: shows or hides the add button, tells any existing adapter, and
            // swaps the title.
            if (IS_SHOW==false){
                IS_SHOW=true;
                bt_add.setVisibility(View.VISIBLE);
                if (adapter!=null) adapter.setIS_SHOW(IS_SHOW);
                tv_title.setText("管理宿舍人员");
            }else{
                IS_SHOW=false;
                bt_add.setVisibility(View.GONE);
                if (adapter!=null) adapter.setIS_SHOW(IS_SHOW);
                tv_title.setText("人员信息");
            }
        }else if (v==bt_add){
            Intent intent = new Intent(this, ChooseClassesActivity.class);
            intent.putExtra("room_sex",room_sex);
            // The chooser's reply is handled only if it comes back with result code 100 and a data
            // extra, as checked in onActivityResult.
            startActivityForResult(intent, 100);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 100; other results, including a cancel, are ignored.
        if (requestCode==100&&resultCode==100){
            String str=data.getStringExtra("data");
            try {
                JSONArray array=new JSONArray(str);
                if (array.length()>0){
                    StringBuilder sb=new StringBuilder();
                    for (int i=0;i<array.length();i++){
                        JSONObject object=array.getJSONObject(i);
                        sb.append(object.optString("u_student_id"));
                        sb.append(",");
                    }
                    // Removes the trailing comma, e.g. "5,9," becomes "5,9"; the array is
                    // non-empty here, so a comma always exists.
                    sb.deleteCharAt(sb.length()-1);
                    manage.addRoonStudent(roon_id,""+array.length(),sb.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDelete(int position) {
        // The position indexes the current adapter; the student's id goes with the room id to the
        // delete request.
        RoonStudentBean bean = (RoonStudentBean) adapter.getItem(position);
        manage.deleteRoonStudent(roon_id,bean.getStudent_id());
    }

    @Override
    public void onMakesure(int position) {

    }
}
