/*
 * Lets the user tick students from a loaded list and add them to the class whose clazzId came in
 * the intent. The student list arrives asynchronously; each RoonStudentBean becomes a ChooseBean
 * carrying name and id, and list keeps that full set for filtering. Typing or the search button
 * narrows the grid by name, and the check-all box ticks every row. Ticked rows live in
 * MoreChooseAdapter's static map, which this screen clears on cancel and after a successful add.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.MoreChooseAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.modle.RoonStudentBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ChooseNewStudentActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener,
        CompoundButton.OnCheckedChangeListener {

    private GridView mlistView;
    private EditText et_search;
    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_sure;
    private MoreChooseAdapter adapter;
    private CheckBox ck_all;
    /**
     * The full list from the server; search results are derived from it and never replace it.
     */
    private ArrayList<ChooseBean> list;
    private WorkManager manager;
    private Button bt_search;
    private String clazzId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morechoose);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        // Without a class id there is nothing to add students to, so the screen closes before any
        // view is set up.
        if (StrUtil.isEmpty(clazzId)) {
            finish();
            return;
        }
        initview();
        tv_title.setText("添加未选班级学生");
        // The reply arrives as work_type_getnewstuden in onSuccessUpdate.
        manager.getChossesNewStudent("");
    }

    private void initview() {
        mlistView = (GridView) findViewById(R.id.listview);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        bt_search = (Button) findViewById(R.id.bt_search);
        ck_all = (CheckBox) findViewById(R.id.ck_all);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        bt_search.setOnClickListener(this);
        ck_all.setOnCheckedChangeListener(this);
        et_search.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (adapter != null)
                    adapter.clear();
                finish();
                break;
            case R.id.tv_sure:
                // The keys of this static map are the ids of the ticked students.
                Map<String, String> map = MoreChooseAdapter.getMap();
                if (map.size() == 0) {
                    ToastUtils.showShort(this, "您还没有选择学生");
                } else {
                    JSONArray array = new JSONArray();
                    StringBuilder builder = new StringBuilder();
                    // Joins ids with commas, e.g. keys a and b give "a,b" once the trailing comma
                    // is removed; the order follows the map's iteration order.
                    for (String key : map.keySet()) {
                        builder.append(key);
                        builder.append(",");
                    }
                    // The map is non-empty in this branch, so there is always a trailing comma to
                    // remove.
                    builder.deleteCharAt(builder.length() - 1);
                    // The screen stays open until the work_type_addnewstuden reply clears the
                    // selection and finishes it.
                    manager.addNewStudent(clazzId, builder.toString());
                }
                break;
            case R.id.bt_search:
                // There is nothing to filter until the student list has arrived.
                if (adapter == null)
                    break;
                String s = et_search.getText().toString();
                adapter.setData(search(s));
                break;
        }
    }

    /**
     * Returns the full list for empty input, otherwise a new list of entries whose name contains
     * s; matching is case-sensitive, e.g. "an" matches "Dan" but not "DAN".
     */
    public ArrayList<ChooseBean> search(String s) {
        if (StrUtil.isEmpty(s))
            return list;
        ArrayList<ChooseBean> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().contains(s)) {
                list2.add(list.get(i));
            }
        }
        return list2;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Text can change before the reply arrives, while both fields are still null.
            if (adapter == null || list == null)
                return;
            String s = et_search.getText().toString();
            adapter.setData(search(s));
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String action, Object data) {
        if (action.equals("work_type_getnewstuden")) {
            // Each parsed student is copied into a ChooseBean, with the name as label and the id
            // as value.
            ArrayList<RoonStudentBean> beans = JSONTools.jsonToList(data.toString(), new TypeToken<List<RoonStudentBean>>() {
            }.getType());
            list = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                ChooseBean bean = new ChooseBean();
                bean.setName(beans.get(i).getStudent_name());
                bean.setValue(beans.get(i).getStudent_id());
                list.add(bean);
            }
            adapter = new MoreChooseAdapter(this, list);
            mlistView.setAdapter(adapter);
        } else if (action.equals("work_type_addnewstuden")) {
            // Clears the static selection so it does not carry into the next use of the adapter.
            adapter.clear();
            finish();
        }
    }

    @Override
    public void onFailed(String action, String message) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Ignored until the list has loaded.
        if (adapter != null)
            adapter.setAllCheck(b);
    }
}
