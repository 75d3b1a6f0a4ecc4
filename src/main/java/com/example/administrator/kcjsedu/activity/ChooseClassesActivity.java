/*
 * Shows the class list from WorkManager.getDisciplineClass, filters it by name as the user types
 * or taps search, and returns the picked class. When "choose" is "single", the class name and
 * value go back at once with result code 500. In any other case ChooseStudentActivity is opened
 * for that class, and only its result code 100 is passed through to the caller. The list and
 * adapter are only set once the "WORK_TYPE_GETDISCIPLINECLASS" response arrives; until then,
 * search and item clicks have nothing to act on.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ChooseAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChooseClassesActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, AbstractManager.OnDataListener {
    private ListView mlistView;
    private EditText et_search;
    private Button bt_search;
    private WorkManager manager;
    private ChooseBean bean;
    private String choose;//choose(single) 单选，点击直接，回传班级values,name
    /**
     * The full unfiltered list from the server; search builds subsets from it and never changes
     * it.
     */
    private ArrayList<ChooseBean> list;
    private ChooseAdapter adapter;
    private TextView tv_title, tv_cancel, tv_sure;
    /**
     * Optional extra, forwarded to ChooseStudentActivity only when it is non-empty.
     */
    private String room_sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseclasses);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        room_sex = getIntent().getStringExtra("room_sex");
        choose = getIntent().getStringExtra("choose");
        initview();
        tv_title.setText("请选择班级");
        manager.getDisciplineClass();
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        bt_search = (Button) findViewById(R.id.bt_search);
        // An empty header view takes list position 0, which is why onItemClick subtracts one.
        View view = new View(this);
        mlistView.addHeaderView(view);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        bt_search.setOnClickListener(this);
        et_search.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_search:
                String search = et_search.getText().toString();
                // The null check covers taps made before the list has loaded.
                if (adapter != null)
                    adapter.setData(search(search));
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * An empty query returns the full list object itself. Any other query returns a new list of
     * items whose name contains it as a case-sensitive substring; for example, "2" keeps "Class 2"
     * and "Class 12".
     */
    public ArrayList<ChooseBean> search(String search) {
        if (StrUtil.isEmpty(search))
            return list;
        ArrayList<ChooseBean> mlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().contains(search))
                mlist.add(list.get(i));
        }
        return mlist;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Subtracting one skips the header view, so the first class at list position 1 becomes
        // adapter item 0.
        ChooseBean bean = (ChooseBean) adapter.getItem(position - 1);
        if ("single".equals(choose)) {//单选
            Intent it = new Intent();
            it.putExtra("name", bean.getName());
            it.putExtra("value", bean.getValue());
            setResult(500, it);
            finish();
        } else {//回传学生
            Intent it = new Intent(this, ChooseStudentActivity.class);
            it.putExtra("class_name", bean.getName());
            it.putExtra("class_id", bean.getValue());
            if (!StrUtil.isEmpty(room_sex))
                it.putExtra("room_sex", room_sex);
            // Request code 100 ties the student screen's answer to the check in onActivityResult.
            startActivityForResult(it, 100);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 100; any other outcome, such as backing out of the student screen,
        // leaves this screen open.
        if (requestCode == 100 && resultCode == 100) {
            setResult(100, data);
            finish();
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if (type.equals("WORK_TYPE_GETDISCIPLINECLASS")) {
            Type type2 = new TypeToken<List<ChooseBean>>() {
            }.getType();
            // obj is used without a null check, unlike the other response handlers.
            list = JSONTools.jsonToList(obj.toString(), type2);
            adapter = new ChooseAdapter(this, list);
            mlistView.setAdapter(adapter);
            // Item clicks are only listened for once there is an adapter to read from.
            mlistView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onFailed(String type, String msg) {

    }

    /**
     * Field initialisers run before onCreate, so the watcher already exists when initview attaches
     * it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-filters on every keystroke, the same way the search button does.
            String search = et_search.getText().toString();
            if (adapter != null)
                adapter.setData(search(search));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
