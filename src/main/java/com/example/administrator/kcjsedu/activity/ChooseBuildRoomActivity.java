/*
 * Shows dormitory occupancy per building, followed by a final row that holds the column totals.
 * onCreate registers with the shared StudentManager and requests getBuild. onSuccessUpdate parses
 * the "list" array into BuildBean rows, sums each count field across all buildings and appends the
 * sum row before setting a new adapter. Failures are shown as a short toast, and the listener is
 * removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.BuildRoomAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.BuildBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseBuildRoomActivity extends Activity implements AbstractManager.OnDataListener {
    private StudentManager manager;
    private ListView mlistView;
    private ImageView img_alter_head;
    private BuildRoomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosebuildroom);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);

        initview();
        manager.getBuild();
    }


    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSuccessUpdate(String action, Object obj) {
        // The listener hears every StudentManager action, so only the building list is handled; a
        // null payload leaves the screen unchanged.
        if (action.equals("student_type_getbuild")) {
            if (obj == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                List<BuildBean> list = JSONTools.jsonToList(jsonObject.getJSONArray("list").toString(), new TypeToken<List<BuildBean>>() {
                }.getType());

                // Seven running sums, one per count column. For example, buildings with allNumber
                // "20" and "15" give totalAll 35.
                int totalAll = 0, totalFull = 0, totalNullRoom = 0, totalNotFull = 0, totalPerson = 0, totalNullBed = 0, totalAt = 0;
                for (int i = 0; i < list.size(); i++) {
                    // Each count is stored as a string and parsed with Integer.parseInt; a value
                    // that is not a decimal integer throws NumberFormatException, which this catch
                    // block does not handle.
                    totalAll = totalAll + Integer.parseInt(list.get(i).getAllNumber());
                    totalFull = totalFull + Integer.parseInt(list.get(i).getFullNumber());
                    totalNullRoom = totalNullRoom + Integer.parseInt(list.get(i).getNullRoomNumber());
                    totalNotFull = totalNotFull + Integer.parseInt(list.get(i).getNotFullNumber());

                    totalPerson = totalPerson + Integer.parseInt(list.get(i).getPersonNumber());
                    totalNullBed = totalNullBed + Integer.parseInt(list.get(i).getNullBedNumber());
                    totalAt = totalAt + Integer.parseInt(list.get(i).getAtNumber());
                }
                // The totals row is an ordinary BuildBean whose building name is a fixed label and
                // whose counts are the sums turned back into strings, so the adapter draws it like
                // any other building.
                BuildBean buildBean = new BuildBean();
                buildBean.setBuilding_name("合计");
                buildBean.setAllNumber("" + totalAll);
                buildBean.setFullNumber("" + totalFull);
                buildBean.setNullRoomNumber("" + totalNullRoom);
                buildBean.setNotFullNumber("" + totalNotFull);

                buildBean.setNullBedNumber("" + totalNullBed);
                buildBean.setPersonNumber("" + totalPerson);
                buildBean.setAtNumber("" + totalAt);
                // Appended last, so the totals row is shown after all buildings.
                list.add(buildBean);
                // A new adapter is built for each result, replacing any list shown before.
                adapter = new BuildRoomAdapter(this, list);
                mlistView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailed(String action, String errString) {
        // Any failed action shows the error text as a short toast and leaves the list as it was.
        ToastUtils.showShort(this, errString);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
}
