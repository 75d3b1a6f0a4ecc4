/*
 * Chooses several classes from the list returned for the work_type_getdisciplineclasses request
 * and returns them to the caller. The fetched list is shown in a grid with search and select-all,
 * and it is kept as the master copy that every search filters. On confirm, the picked entries are
 * read from the adapter's static selection map and sent back as a JSON array string under "data"
 * with result code 100. Each returned entry also carries a multiplier field fixed at 1.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择班级界面
 */
public class SelectClassActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener,CompoundButton.OnCheckedChangeListener {

    private WorkManager manager;
    private GridView mlistView;

    private TextView tv_title;
    private MoreChooseAdapter adapter;
    private Button bt_search;
    private ArrayList<ChooseBean> list;
    private CheckBox ck_all;
    private TextView tv_cancel;
    private TextView tv_sure;
    private EditText et_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morechoose);
        manager = (WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initview();
        tv_title.setText("请选择班级");
        // The answer comes back later in onSuccessUpdate; until it does, adapter and list stay
        // null.
        manager.getChossesClasses();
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                // Leaves without calling setResult, so the caller receives a cancelled result and
                // no data.
                if (adapter != null) adapter.clear();
                finish();
                break;
            case R.id.tv_sure:
                // The selection lives in a static map on the adapter class and is read here,
                // before clear is called.
                Map<String, String> map = MoreChooseAdapter.getMap();
                JSONArray jsonArray = new JSONArray();
                Set<String> keys = map.keySet();
                for(String key : keys){
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // Each entry maps its key to u_class_id and its value to u_name, plus
                        // u_multiplier 1; for example, key c7 named Class 7 gives {"u_name":"Class
                        // 7","u_class_id":"c7","u_multiplier":1}.
                        jsonObject.put("u_name",map.get(key));
                        jsonObject.put("u_class_id",key);
                        jsonObject.put("u_multiplier",1);
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (adapter != null) adapter.clear();
                Intent intent = new Intent();
                intent.putExtra("data",jsonArray.toString());
                // The caller reads the array from the "data" extra under result code 100.
                setResult(100,intent);
                finish();
                break;
            case R.id.bt_search:
                String s = et_search.getText().toString();
                // The adapter is created in the same step as list, so the null check also keeps
                // search away from a list that has not loaded.
                if (adapter != null) adapter.setData(search(s));

                break;
        }
    }

    /**
     * Empty input returns the master list object itself. Any other input keeps the names that
     * contain it anywhere; for example, "2" keeps both "Class 12" and "Class 2B".
     */
    public ArrayList<ChooseBean> search(String key){
        if (StrUtil.isEmpty(key)){
           return list;
        }else{
            ArrayList<ChooseBean> searchlist = new ArrayList<>();
            for (int i=0;i<list.size();i++){
                if (list.get(i).getName().contains(key)){
                    searchlist.add(list.get(i));
                }
            }
            return searchlist;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String action, Object data) {
        // Any other action is ignored; a repeated response replaces both the master list and the
        // adapter.
        if (action.equals("work_type_getdisciplineclasses")){
            list = JSONTools.jsonToList(data.toString(), new TypeToken<List<ChooseBean>>(){}.getType());
            adapter =new MoreChooseAdapter(this,list);
            mlistView.setAdapter(adapter);

        }
    }

    @Override
    public void onFailed(String action, String data) {

    }
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filters on the current field text at every change, always starting from the master
            // list, so deleting characters widens the results again.
            String s1 = et_search.getText().toString();
            if (adapter != null) adapter.setData(search(s1));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Before the data arrives there is no adapter, so a select-all tick has no effect.
        if (adapter != null) adapter.setAllCheck(isChecked);

    }
}
