/*
 * Loads teachers through WorkManager.getReportTeacher into a multi-select grid and returns the
 * picks as two comma-joined strings. The screen title comes from the "title" extra, with a fixed
 * fallback when the extra is missing or empty. As in the other pickers, list and adapter stay null
 * until the "work_type_getreportteacher" reply arrives, and the handlers skip their work until
 * then. On confirm, the keys and values of MoreChooseAdapter's static map are joined into "ids"
 * and "names" and returned with result code 200.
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

/**
 * 选择教师
 */
public class SelectTeacherActivity  extends Activity implements View.OnClickListener,AbstractManager.OnDataListener,CompoundButton.OnCheckedChangeListener{
    private ArrayList<ChooseBean> list;
    private WorkManager manager;
    private TextView tv_cancel,tv_sure,tv_title;
    private EditText et_search;
    private Button bt_search;
    private GridView mlistView;
    private CheckBox ck_all;
    private MoreChooseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morechoose);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        // getStringExtra returns null when the caller passes no "title" extra.
        String title = getIntent().getStringExtra("title");
        initview();
        if(StrUtil.isEmpty(title)){
            tv_title.setText("请选择科目");
        }else{
            tv_title.setText(title);
        }
        manager.getReportTeacher();
    }
    private void initview(){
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
        et_search.addTextChangedListener(textWatcher);
        ck_all.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                if (adapter != null) adapter.clear();
                this.finish();
                break;
            case R.id.bt_search:
                String name = et_search.getText().toString();
                if (adapter != null) adapter.setData(search(name));
                break;
            case R.id.tv_sure:
                Map<String ,String > map = MoreChooseAdapter.getMap();
                JSONArray array = new JSONArray();
                // A single pass over the key set fills both builders, so the nth id and the nth
                // name always come from the same map entry.
                StringBuilder sb = new StringBuilder();
                StringBuilder sb1 = new StringBuilder();
                Set<String> keyset = map.keySet();
                for(String key:keyset){
                    sb.append(key+",");
                    sb1.append(map.get(key)+",");
                }
                // drop the trailing comma
                if(sb.length()>1){
                    // Each append ends with a comma, so a non-empty builder always ends in one:
                    // keys 7 and 9 give "7,9," which becomes "7,9". With no selection both strings
                    // stay empty.
                    sb.deleteCharAt(sb.length()-1);
                }
                if(sb1.length() >1){
                    sb1.deleteCharAt(sb1.length()-1);
                }
                // Clearing waits until both strings have been built.
                if (adapter != null) adapter.clear();
                Intent intent = new Intent();
                // The caller receives ids and names as parallel comma-separated strings rather
                // than JSON, unlike the "data" extra returned by the subject picker.
                intent.putExtra("ids",sb.toString());
                intent.putExtra("names",sb1.toString());
                setResult(200,intent);
                this.finish();
                break;
        }
    }

    /**
     * This is the same substring filter as in the other pickers: an empty query returns list
     * itself, and any other query returns a new list of the entries whose name contains it,
     * case-sensitively.
     */
    public ArrayList<ChooseBean> search(String name){
        if(StrUtil.isEmpty(name)){
            return list;
        }else{
            ArrayList<ChooseBean> list2 = new ArrayList<ChooseBean>();
            for (int i=0;i<list.size();i++){
                if(list.get(i).getName().contains(name)){
                    list2.add(list.get(i));
                }
            }
            return list2;
        }
    }
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filtering is skipped until the reply has created the adapter; list is set just
            // before the adapter, so search then has data to read.
            if (adapter == null) return;
            String name = et_search.getText().toString();
            adapter.setData(search(name));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_getreportteacher")){
            // Each matching reply builds a fresh adapter from the full list, regardless of any
            // text already typed.
            list = JSONTools.jsonToList(data.toString(),new TypeToken<List<ChooseBean>>() {}.getType());
            adapter = new MoreChooseAdapter(this, list);
            mlistView.setAdapter(adapter);
        }
    }

    @Override
    public void onFailed(String failType, String erroInfo) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Select-all is ignored until the list has loaded.
        if (adapter != null) adapter.setAllCheck(isChecked);
    }
}
