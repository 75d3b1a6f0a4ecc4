/*
 * Lets the user pick a discipline category in up to three steps and returns the choice to the
 * caller with result code 200. On start it asks the WorkManager for the category tree of the
 * check_type passed in the intent, and the first root's children fill the expandable list. Tapping
 * a group with no children, or tapping a child, requests that node's items, which fill the flat
 * list. Tapping an item finishes the screen. typename and typeid are built up across these clicks,
 * so an item pick relies on an earlier group or child click having set them.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ChooseAdapter;
import com.example.administrator.kcjsedu.adapter.MyExpandableListViewAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseHortationTypeActivity extends Activity implements AbstractManager.OnDataListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, AdapterView.OnItemClickListener {
    private ExpandableListView expendlist;
    private ListView listview;
    private WorkManager manager;
    private MyExpandableListViewAdapter myExpandAdapter;
    private TextView tv_title;
    /**
     * Display label built from the chosen group, child and item names, joined by single spaces.
     */
    private String typename;
    /**
     * Id of the clicked group or child; on the final pick the item value is appended after a
     * comma.
     */
    private String typeid;
    private String title;
    private String check_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosedisciplinetype);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the request below, so the reply reaches onSuccessUpdate.
        manager.registeListener(this);
        initView();
        check_type = getIntent().getStringExtra("check_type");
        title = getIntent().getStringExtra("title");
        // The reply arrives later through onSuccessUpdate with action work_type_getdisciplinetype.
        manager.getDisciplineType(check_type);
        tv_title.setText(title);
    }

    private void initView() {
        expendlist = (ExpandableListView) findViewById(R.id.expendlist);
        listview = (ListView) findViewById(R.id.list);
        tv_title = (TextView) findViewById(R.id.tv_title);

    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccessUpdate(String action, Object data) {
        // The two actions answer the two requests this screen makes; any other action is ignored.
        if (action.equals("work_type_getdisciplinetype")){
            try {
                JSONArray array=new JSONArray(data.toString());
                // Only the first root object is used, and its children become the groups of the
                // expandable list; a JSON error here leaves the list without an adapter.
                myExpandAdapter=new MyExpandableListViewAdapter(this ,array.getJSONObject(0).getJSONArray("children"));
                expendlist.setAdapter(myExpandAdapter);
                expendlist.setOnGroupClickListener(this);
                expendlist.setOnChildClickListener(this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (action.equals("work_type_getdisciplineitem")){
            // Each item becomes a ChooseBean whose name and value are read back in onItemClick.
            ArrayList<ChooseBean> beans = JSONTools.jsonToList(data.toString(), new TypeToken<List<ChooseBean>>() {
            }.getType());
            ChooseAdapter chooseAdapter=new ChooseAdapter(this,beans);
            listview.setAdapter(chooseAdapter);
            listview.setOnItemClickListener(this);
        }

    }

    @Override
    public void onFailed(String action, String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered so replies that arrive after the screen is gone are not delivered to it.
        manager.unRegisteListener(this);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        myExpandAdapter.setSelected(groupPosition);
        JSONObject group = (JSONObject) myExpandAdapter.getGroup(groupPosition);
        try {
            typename = group.optString("disciplinetype_name");
            JSONArray array = group.optJSONArray("children");
            // Only a group without children loads items; a group with children just expands, since
            // returning false lets the list handle the click itself.
            if (array == null || array.length()==0) {
                // getString throws when the id is missing, so in that case neither typeid nor the
                // item request is set.
                String groupId= group.getString("disciplinetype_id");
                typeid = group.optString("disciplinetype_id");
                manager.getDisciplineItem(groupId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        JSONObject child = (JSONObject) myExpandAdapter.getChild(groupPosition, childPosition);
        if (child != null) {
            try {
                String childId = child.getString("disciplinetype_id");
                // The label joins parent and child names, e.g. group "A" and child "B" give "A B".
                typename=((JSONObject) myExpandAdapter.getGroup(groupPosition)).optString("disciplinetype_name")+" "+ child.optString("disciplinetype_name");
                typeid = child.optString("disciplinetype_id");
                manager.getDisciplineItem(childId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         ChooseAdapter adapter = (ChooseAdapter) listview.getAdapter();
        ChooseBean item = (ChooseBean) adapter.getItem(position);
        if (item != null) {
            // Example: typename "A B", typeid "7" and an item named "C" with value "3" give "A B
            // C" and "7,3".
            typename=typename+" "+item.getName();
            typeid = typeid+","+item.getValue();
            Intent intent=new Intent();
            intent.putExtra("typename",typename);
            intent.putExtra("typeid",typeid);
            // Result code 200 carries both extras; leaving through back() finishes without setting
            // a result.
            setResult(200,intent);
            finish();
        }
    }

}
