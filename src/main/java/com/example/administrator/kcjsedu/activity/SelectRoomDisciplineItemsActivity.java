/*
 * Shows the dormitory discipline items fetched through the shared WorkManager and returns the ones
 * selected in ChooseRoomDisciplineAdapter to the calling screen. onCreate registers this screen as
 * a listener and then requests the list. onSuccessUpdate builds the adapter once the
 * "work_type_getroomdisciplinelist" reply arrives and ignores replies of other types. On confirm,
 * the adapter's static selection map is turned into a JSON array string, returned under "data"
 * with result code 500. Cancel finishes without setting a result, so the caller receives
 * RESULT_CANCELED. onDestroy removes the listener registered in onCreate.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ChooseRoomDisciplineAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.RoomDisciplineBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择宿舍违纪项
 */
public class SelectRoomDisciplineItemsActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener {
    private ArrayList<RoomDisciplineBean> list;
    private WorkManager manager;
    private TextView tv_cancel,tv_sure,tv_title;
    private ListView mlistView;
    private ChooseRoomDisciplineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseroomdisicipline);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initview();
        tv_title.setText("宿舍违纪");
        manager.getRoomDisciplineList();
    }
    private void initview(){
        mlistView = (ListView) findViewById(R.id.listview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // The empty header view is added here, before any adapter is set in onSuccessUpdate,
        // because older ListView versions reject addHeaderView after setAdapter.
        mlistView.addHeaderView(new View(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                // The adapter exists only after the list has loaded, hence the null check;
                // cancelling before then simply closes the screen.
                if (adapter != null) adapter.clear();
                this.finish();
                break;
            case R.id.tv_sure:
                // The map comes from a static accessor on the adapter class, not from this
                // screen's adapter instance; each entry maps a composite key to the item name.
                Map<String ,String > map = ChooseRoomDisciplineAdapter.getMap();
                JSONArray array = new JSONArray();
                Set<String> keyset = map.keySet();
                for(String key:keyset){
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject();
                        obj.put("disciplineinfoName",map.get(key));
                        // key has the form "itemId,typeId"
                        String typeId = key.substring(key.indexOf(",")+1);
                        // For the key "12,3" this gives itemId "12" and typeId "3"; the split
                        // happens at the first comma only.
                        String itemId = key.substring(0,key.indexOf(","));
                        obj.put("disciplineTypeId",typeId);
                        obj.put("disciplineItemId",itemId);
                        array.put(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Clearing runs only after every map entry has been copied into the array.
                if (adapter != null) adapter.clear();
                Intent intent = new Intent();
                intent.putExtra("data",array.toString());
                setResult(500,intent);
                this.finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_getroomdisciplinelist")){
            // JSONTools parses the reply with Gson into RoomDisciplineBean objects, and each
            // matching reply replaces any earlier adapter with a new one.
            list = JSONTools.jsonToList(data.toString(),new TypeToken<List<RoomDisciplineBean>>() {}.getType());
            adapter = new ChooseRoomDisciplineAdapter(this, list);
            mlistView.setAdapter(adapter);
        }
    }

    @Override
    public void onFailed(String failType, String erroInfo) {

    }
}
