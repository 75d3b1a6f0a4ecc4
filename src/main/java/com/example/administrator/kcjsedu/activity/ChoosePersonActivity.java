/*
 * Lets the user pick one approval person from a list passed in the intent and returns it with
 * result code 100. No request is made: the list, title, tag and a preset bean all come from the
 * caller. Typing or the search button filters the shown rows by name against the full list.
 * Tapping a row returns that bean together with the tag.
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
import com.example.administrator.kcjsedu.adapter.ChoosePersonAdapter;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.ArrayList;

public class ChoosePersonActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView mlistView;
    private EditText et_search;
    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_sure;
    private ChoosePersonAdapter adapter;
    private ImageView bt_search;
    private ApprovalPersonBean bean;
    private String title;
    /**
     * The full list from the intent; search filters from this, never from a previous result.
     */
    private ArrayList<ApprovalPersonBean> list;
    /**
     * Sent back in the result without change.
     */
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        title = getIntent().getStringExtra("title");
        tag=getIntent().getStringExtra("tag");
        list = (ArrayList<ApprovalPersonBean>) getIntent().getSerializableExtra("list");
        // Overwritten by the row picked in onItemClick before it is returned.
        bean= (ApprovalPersonBean) getIntent().getSerializableExtra("bean");
        initview();
        tv_title.setText(title);
        // The empty header takes list position 0.
        mlistView.addHeaderView(new View(this));
        adapter = new ChoosePersonAdapter(this, list);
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
        et_search.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:

                break;
            case R.id.bt_search:
                String s = et_search.getText().toString();
                adapter.setData(search(s));
                break;
        }
    }

    /**
     * Returns list itself for empty input, otherwise a new list of beans whose name contains s,
     * case-sensitive.
     */
    public ArrayList<ApprovalPersonBean> search(String s) {
        if (StrUtil.isEmpty(s))
            return list;
        ArrayList<ApprovalPersonBean> list2 = new ArrayList<>();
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
            // Runs on each keystroke, so the rows follow the text without pressing search.
            String s = et_search.getText().toString();
            adapter.setData(search(s));
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is offset by the empty header view
        bean = (ApprovalPersonBean) adapter.getItem(position - 1);
        Intent intent=new Intent();
        intent.putExtra("bean",bean);
        intent.putExtra("tag",tag);
        // Result code 100 carries the picked bean and the caller's tag.
        setResult(100,intent);
        finish();
    }
}
