/*
 * A two-level picker for a discipline type followed by one of its items.
 * getDisciplineType(check_type) returns a JSON array, and only the "children" of its first element
 * become the expandable groups. Clicking a child, or a group that has no children, stores a
 * display name and id and asks getDisciplineItem for that id's items, which fill a flat list.
 * Picking an item appends its name and value, then returns "typename" and "typeid" with result
 * code 200.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseDisciplineTypeActivity extends Activity implements
        AbstractManager.OnDataListener,
        ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener,
        AdapterView.OnItemClickListener {
    private WorkManager manager;
    private ExpandableListView expendlist;
    private MyExpandableListViewAdapter myExpandAdapter;
    private String check_type;
    private ListView listview;
    /**
     * Built up across clicks. A group or child click sets them, and the item click extends them
     * just before returning.
     */
    private String typename, typeid;
    private TextView tv_title;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosedisciplinetype);
        check_type = getIntent().getStringExtra("check_type");
        title = getIntent().getStringExtra("title");
        manager = (WorkManager) ManagerFactory.getInstance()
                .getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initView();
        // The title comes straight from the intent extra and may be null.
        tv_title.setText(title);
        manager.getDisciplineType(check_type);
    }

    private void initView() {
        expendlist = (ExpandableListView) this.findViewById(R.id.expendlist);
        listview = (ListView) findViewById(R.id.list);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Public and taking a View, which is the signature an android:onClick layout attribute needs;
     * it closes the screen without setting a result.
     */
    public void back(View v) {
        finish();
    }

    @Override
    public void onSuccessUpdate(String type_op, Object obj) {
        if (type_op.equals("work_type_getdisciplinetype")) {
            // 获取列表
            try {
                JSONArray objs = new JSONArray(obj.toString());
                // Only the first top-level entry is used. An empty array throws JSONException
                // here, which is caught, so no groups are shown.
                JSONObject group = objs.getJSONObject(0);
                JSONArray child_group = group.getJSONArray("children");
                myExpandAdapter = new MyExpandableListViewAdapter(this,
                        child_group);
                expendlist.setAdapter(myExpandAdapter);
                expendlist.setOnGroupClickListener(this);
                expendlist.setOnChildClickListener(this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type_op.equals("work_type_getdisciplineitem")) {
            // 获取子分类
            Type type2 = new TypeToken<List<ChooseBean>>() {
            }.getType();
            // Each response replaces the item list with a new adapter, so only the last group or
            // child clicked is reflected.
            ArrayList<ChooseBean> list = JSONTools.jsonToList(obj.toString(), type2);
            ChooseAdapter adapter = new ChooseAdapter(this, list);
            listview.setAdapter(adapter);
            listview.setOnItemClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onFailed(String type_op, String msg) {

    }

    /**
     * 监听展开的一级分类
     */
    @Override
    public boolean onGroupClick(ExpandableListView listener, View v,
                                int position, long id) {
        JSONObject group = (JSONObject) myExpandAdapter.getGroup(position);
        myExpandAdapter.setSelected(position);// 选中一级分类
        try {
            typename = group.optString("disciplinetype_name");
            JSONArray child_group = group.optJSONArray("children");

            // A group that has children only records its name, and returning false lets the list
            // expand it. A childless group loads its items directly.
            if (child_group == null || child_group.length() == 0) {
                // 没有二级分类时直接按一级id获取条目
                String option_id = group.getString("disciplinetype_id");
                typeid = group.optString("disciplinetype_id");
                manager.getDisciplineItem(option_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returning false leaves the default expand and collapse behaviour in place.
        return false;
    }

    /**
     * 监听展开的二级分类
     */
    @Override
    public boolean onChildClick(ExpandableListView listener, View v,
                                int position, int childPosition, long id) {
        JSONObject group = (JSONObject) myExpandAdapter.getChild(position,
                childPosition);
        if (group != null) {
            try {
                String option_id = group.getString("disciplinetype_id");
                // Joins the group and child names with a space, for example "A" and "B" give "A
                // B". typeid keeps only the child's id.
                typename = ((JSONObject) myExpandAdapter.getGroup(position))
                        .optString("disciplinetype_name") + " "
                        + group.optString("disciplinetype_name");
                typeid = group.optString("disciplinetype_id");
                manager.getDisciplineItem(option_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 选择条目并回传名称和id
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // This list has no header view, so the position maps directly to the adapter item.
        ChooseAdapter adapter = (ChooseAdapter) listview.getAdapter();
        ChooseBean bean = (ChooseBean) adapter.getItem(position);
        if (bean != null) {
            // Continuing the example, picking item "C" with value "34" after a child with id "12"
            // gives typename "A B C" and typeid "12,34".
            typename = typename + " " + bean.getName();
            typeid = typeid + "," + bean.getValue();
            Intent intent = new Intent();
            intent.putExtra("typename", typename);
            intent.putExtra("typeid", typeid);
            setResult(200, intent);
            finish();
        }
    }
}
