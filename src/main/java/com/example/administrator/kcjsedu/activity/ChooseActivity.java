/*
 * Lets the user pick one entry from a list passed in the intent, and returns the chosen entry to
 * the calling activity. The entry list, a title and an initial bean come from intent extras.
 * Typing in the search box or pressing the search button replaces the adapter's data with the
 * entries whose name contains the typed text. Tapping a row sets result code 100 with that entry
 * under "bean" and closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.example.administrator.kcjsedu.adapter.ChooseAdapter;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.ArrayList;

public class ChooseActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView mlistView;
    private TextView tv_cancel, tv_sure, tv_title;
    private EditText et_search;
    private ImageView bt_search;

    /**
     * The full, unfiltered entries. search always filters from this list, so clearing the text
     * restores every entry.
     */
    private ArrayList<ChooseBean> list;
    private ChooseAdapter adapter;
    private String title;
    private ChooseBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        title = getIntent().getStringExtra("title");
        list = (ArrayList<ChooseBean>) getIntent().getSerializableExtra("list");
        bean = (ChooseBean) getIntent().getSerializableExtra("bean");
        initview();
        tv_title.setText(title);

        // The blank header takes position 0 in the ListView, which is why onItemClick subtracts
        // one before asking the adapter for the item.
        mlistView.addHeaderView(new View(ChooseActivity.this));
        adapter = new ChooseAdapter(this, list);
        mlistView.setAdapter(adapter);
        mlistView.setOnItemClickListener(this);
    }


    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        bt_search = (ImageView) findViewById(R.id.bt_search);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        bt_search.setOnClickListener(this);
        //对EditText控件进行文本监听
        et_search.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            // Repeats the same filter that the text watcher already applies on every edit.
            case R.id.bt_search:
                String key = et_search.getText().toString();
                //根据输入框输入值的改变来过滤搜索
                adapter.setData(search(key));
                break;

            default:
                break;
        }
    }

    /**
     * Filters on each text change, so the list narrows as the user types.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String key = et_search.getText().toString();
            //根据输入框输入值的改变来过滤搜索
            adapter.setData(search(key));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * ListView搜索过滤
     */
    public ArrayList<ChooseBean> search(String name) {
        // Empty input returns the original list object itself rather than a copy.
        if (StrUtil.isEmpty(name)) {
            return list;
        }
        ArrayList<ChooseBean> filterList = new ArrayList<ChooseBean>();// 过滤后的list
        for (int i = 0; i < list.size(); i++) {
            // Case-sensitive substring match that keeps the original order. For example, key "12"
            // keeps "Class 12" and "Room 3125" but drops "Room 21".
            if (list.get(i).getName().contains(name)) {
                filterList.add(list.get(i));
            }
        }
        return filterList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position includes the header row, so position 1 maps to adapter item 0 in the
        // currently filtered data.
        bean = (ChooseBean) adapter.getItem(position-1);
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        // The caller receives result code 100, with the picked bean under the key "bean".
        setResult(100, intent);
        finish();
    }
}
