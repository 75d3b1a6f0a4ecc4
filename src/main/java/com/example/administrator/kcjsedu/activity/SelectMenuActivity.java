/*
 * Lets the user pick one entry from the navigation list held in WorkFragment3.list and opens it.
 * onCreate wires up the views and wraps that list in a SelectMenuAdapter. Both the text watcher
 * and the search icon pass the current query through search and push the result into the adapter
 * with setData. Tapping a row takes the WorkBean the adapter currently shows at that position,
 * starts its intent and closes this screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.SelectMenuAdapter;
import com.example.administrator.kcjsedu.fragment.WorkFragment3;
import com.example.administrator.kcjsedu.modle.WorkBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.ArrayList;

/**
 * 所有可以展示的导航栏
 */
public class SelectMenuActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{
    private ArrayList<WorkBean> list;
    private TextView tv_cancel,tv_sure;
    private EditText et_search;
    private ImageView  bt_search;
    private ListView mlistView;
    private SelectMenuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectmenu);
        // The field refers to the same list object as WorkFragment3.list, not a copy, so search
        // reads whatever list that static field pointed to when this screen was created.
        list =  WorkFragment3.list;
        initview();
        adapter = new SelectMenuAdapter(this,list);
        mlistView.setAdapter(adapter);
        mlistView.setOnItemClickListener(this);

    }
    private void initview(){
        mlistView = (ListView) findViewById(R.id.listview);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        bt_search = (ImageView) findViewById(R.id.bt_search);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        bt_search.setOnClickListener(this);
        et_search.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                this.finish();
                break;
            case R.id.bt_search:
                String name = et_search.getText().toString();
                adapter.setData(search(name));

                break;
        }
    }

    /**
     * For an empty query this returns the source list itself. Otherwise it returns a new list of
     * the entries whose title contains the query as a case-sensitive substring, kept in source
     * order. For titles "Leave", "Leave report" and "Grades", the query "Leave" yields the first
     * two.
     */
    public ArrayList<WorkBean> search(String name){
        if(StrUtil.isEmpty(name)){
            return list;
        }else{
            ArrayList<WorkBean> list2 = new ArrayList<WorkBean>();
            for (int i=0;i<list.size();i++){
                if(list.get(i).getTitle().contains(name)){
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
            // Filtering runs on every edit, so the list follows the text without the search icon
            // being pressed.
            String name = et_search.getText().toString();
            adapter.setData(search(name));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bean is read from the adapter rather than from list, so the tapped position is
        // resolved against whatever data the adapter last received through setData.
        WorkBean wb = (WorkBean) adapter.getItem(position);
        startActivity(wb.getIntent());
        finish();
    }
}
