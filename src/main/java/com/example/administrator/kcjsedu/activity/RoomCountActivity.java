/*
 * Shows dormitory statistics: a summary sentence of resident counts and a list of room count rows.
 * The activity registers with the shared WorkManager and asks for clazzRoomStatic once at
 * creation. The success callback reads the "number" object into tv_count and parses "list" into
 * RoomCountBean rows for the adapter. Failures show a toast, and the listener is removed in
 * onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.RoomCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.RoomCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomCountActivity extends Activity implements AbstractManager.OnDataListener {
    private ListView mlistView;
    private ImageView img_alter_head;
    private RoomCountAdapter adapter;
    private WorkManager manage;
    private TextView tv_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roomcount);
        manage=(WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory. TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        // The only request this screen makes; there is no refresh or paging.
        manage.clazzRoomStatic();
    }

    private void initview() {
        mlistView=(ListView) findViewById(R.id.listview);
        tv_count=(TextView) findViewById(R.id.tv_count);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);

        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onSuccessUpdate(String type, Object objects) {
        if(type.equals("work_type_clazzroomstatic")){
            if(objects!=null){
                try {
                    JSONObject json=new JSONObject(objects.toString());

                    // optString gives an empty string for a missing count, but a missing "number"
                    // object or "list" array throws and is caught below.
                    JSONObject json2=json.getJSONObject("number");
                    String str = "本学期住宿人数"+json2.optString("allNumber")+"人，已经绑定床位的人数"+json2.optString("onBedNumber")+"人，" +
                            "未进行宿舍绑定的"+json2.optString("notRoomNumber")+"人，未进行床位绑定的人数"+json2.optString("notBedNumber")+"人，走读"+
                            json2.optString("attendNumber")+"人；";
                    tv_count.setText(str);
                    ArrayList<RoomCountBean> roomlist = JSONTools.jsonToList(json.getJSONArray("list").toString(), new TypeToken<List<RoomCountBean>>() {
                    }.getType());
                    // The adapter is null only for the first response; any later response of this
                    // type appends its rows to the current list.
                    if (adapter == null) {
                        adapter = new RoomCountAdapter(this,roomlist);
                        mlistView.setAdapter(adapter);
                    }else{
                        adapter.addData(roomlist);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String info) {
        ToastUtils.showShort(this,info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so that the shared manager stops calling back into a destroyed activity.
        manage.unRegisteListener(this);
    }

}
