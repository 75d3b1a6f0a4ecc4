/*
 * Two-step picker of discipline types and their items. On create it asks the work manager for the
 * type tree for check_type, and the children of the first top-level node become the expandable
 * groups. Tapping a group with no children, or tapping any child, records typename and typeid and
 * requests that type's items. Those items fill a second list whose adapter is given typeid.
 * Confirm reads the items adapter's static selection map, builds name/type/value objects and
 * returns them under "data" with result code 800.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ExpendsChooseAdapter;
import com.example.administrator.kcjsedu.adapter.MyExpandableListViewAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ChooseBean;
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
 * 选择类型及条目
 */
public class SelectDisciplineTypeActivity extends Activity implements AbstractManager.OnDataListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, View.OnClickListener {

    private WorkManager manager;

    private ExpandableListView expendlist;
    private String check_type;
    private MyExpandableListViewAdapter myExpandAdapter;
    private String title;
    private ListView listview;
    private TextView tv_title;
    private TextView tv_sure;

    private String typename;//整个条目名称
    private String typeid;//条目ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectdisciplinetype);
        Intent intent =getIntent();
        check_type = intent.getStringExtra("check_type");
        title = intent.getStringExtra("title");
        manager =(WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initView();
        tv_title.setText(title);
        // The response arrives in onSuccessUpdate as work_type_getdisciplinetype; the group and
        // child listeners are only attached there.
        manager.getDisciplineType(check_type);
    }

    private void initView() {
        expendlist  = (ExpandableListView) findViewById(R.id.expendlist);
        listview = (ListView) findViewById(R.id.list);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
    }

    /**
     * Public method taking a View, the form that layout onClick handlers use; nothing in this
     * class calls it.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccessUpdate(String action, Object data) {
        if (action.equals("work_type_getdisciplinetype")){
            try {
                JSONArray jsonArray = new JSONArray(data.toString());
                // Only the first element of the returned array is read, and its children array
                // becomes the group list. A response without that element or array goes to the
                // catch and leaves the tree without an adapter.
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                JSONArray jsonArray1 = jsonObject.getJSONArray("children");
                myExpandAdapter = new MyExpandableListViewAdapter(this,jsonArray1);
                expendlist.setAdapter(myExpandAdapter);
                expendlist.setOnGroupClickListener(this);
                expendlist.setOnChildClickListener(this);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if (action.equals("work_type_getdisciplineitem")){
            ArrayList<ChooseBean> chooseBeen =  JSONTools.jsonToList(data.toString(), new TypeToken<List<ChooseBean>>(){}.getType());
            // Every items response replaces the list's adapter, and the typeid current at that
            // moment is passed in along with the items.
            ExpendsChooseAdapter adapter = new ExpendsChooseAdapter(this,chooseBeen,typeid);
            listview.setAdapter(adapter);
        }
    }


    @Override
    public void onFailed(String action, String data) {

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        manager.unRegisteListener(this);
    }


    /**
     * 父条目的点击事件
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        JSONObject jsonObject = (JSONObject) myExpandAdapter.getGroup(groupPosition);
        // Every group tap marks that group as selected, even a tap that only expands it.
        myExpandAdapter.setSelected(groupPosition);
        try {
            typename = jsonObject.optString("disciplinetype_name");
            JSONArray array=jsonObject.optJSONArray("children");
            // A group that has children only expands. A group with no children is a type in its
            // own right, so its items are fetched and typename is the group name alone.
            if (array==null || array.length()==0){
                String disciplinetype_id = jsonObject.getString("disciplinetype_id");
                typeid = jsonObject.optString("disciplinetype_id");
                manager.getDisciplineItem(disciplinetype_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returning false lets the list carry out its default expand or collapse.
        return false;
    }

    /**
     * 子条目的点击事件
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        JSONObject jsonObject = (JSONObject) myExpandAdapter.getChild(groupPosition,childPosition);
        if (jsonObject!=null){
            try {
                String disciplinetype_id = jsonObject.getString("disciplinetype_id");
                // Child names are prefixed with the group name; for example, group Dress and child
                // Shoes give the typename "Dress Shoes".
                typename =((JSONObject) myExpandAdapter.getGroup(groupPosition)).optString("disciplinetype_name")+" "+jsonObject.optString("disciplinetype_name");
                typeid = jsonObject.optString("disciplinetype_id");
                manager.getDisciplineItem(disciplinetype_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v==tv_sure){
            // The selection is read from the static map on ExpendsChooseAdapter, and the static
            // clear below runs only after the array has been built.
            Map<String, String> map = ExpendsChooseAdapter.getMap();
            JSONArray jsonArray = new JSONArray();
            Set<String> keys = map.keySet();
            for(String key : keys){
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name",map.get(key));
                    // Each key holds two comma-separated parts: the first goes to type and the
                    // second to value, so key "4,19" gives type 4 and value 19. The map value
                    // becomes name.
                    String[] split = key.split(",");
                    jsonObject.put("type",split[0]);
                    jsonObject.put("value",split[1]);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ExpendsChooseAdapter.clear();
            Intent intent =new Intent();
            intent.putExtra("data",jsonArray.toString());
            // Result code 800 with the "data" extra is what the caller gets back from this picker.
            setResult(800,intent);
            finish();
        }

    }
}
