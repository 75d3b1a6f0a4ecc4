/*
 * Lets the user pick a place from three tabbed grids and returns its name, id and tab type to the
 * caller with result code 100. onCreate fires three list requests at once, and each reply builds
 * one ChooseLocationAdapter; the replies may arrive in any order. The work_type_roomlist2 reply is
 * shown at once as the default first tab, while the other two adapters wait until their tab is
 * clicked. The type field follows the selected tab and is sent back with the pick.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.adapter.ChooseLocationAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChooseLocationActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, AdapterView.OnItemClickListener {
    private ImageView img_alter_head;
    private TextView tv_type1;
    private TextView tv_type2;
    private TextView tv_type3;
    private GridView listview;
    private ChooseLocationAdapter adapter1;
    private ChooseLocationAdapter adapter2;
    private ChooseLocationAdapter adapter3;
    private WorkManager manager;
    private NetWorkProgressDailog dialog;
    /**
     * Selected tab code: "0", "1" or "2" for the first, second and third tab; it starts at "0" to
     * match the default tab.
     */
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooselocationl);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initview();
        // Item clicks read from whatever adapter the grid currently holds, so one listener serves
        // all three tabs.
        listview.setOnItemClickListener(this);
        dialog=new NetWorkProgressDailog(this);
        // Three independent requests; their replies come back through onSuccessUpdate under the
        // actions handled there.
        manager.roomList("0");
        manager.roomList("2");
        manager.publicPlaceList();
    }

    private void initview() {
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        tv_type1 = (TextView) findViewById(R.id.tv_type1);
        tv_type2 = (TextView) findViewById(R.id.tv_type2);
        tv_type3 = (TextView) findViewById(R.id.tv_type3);
        listview = (GridView) findViewById(R.id.listview);
        img_alter_head.setOnClickListener(this);
        tv_type1.setOnClickListener(this);
        tv_type2.setOnClickListener(this);
        tv_type3.setOnClickListener(this);
    }

    /**
     * Resets all three tabs to the unselected look before onClick highlights one of them.
     */
    public void setdefault() {
        tv_type1.setTextColor(getResources().getColor(R.color.shenhui3));
        tv_type2.setTextColor(getResources().getColor(R.color.shenhui3));
        tv_type3.setTextColor(getResources().getColor(R.color.shenhui3));
        tv_type1.setBackgroundResource(R.drawable.border_white);
        tv_type2.setBackgroundResource(R.drawable.border_white);
        tv_type3.setBackgroundResource(R.drawable.border_white);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.tv_type1:
                setdefault();
                tv_type1.setTextColor(getResources().getColor(R.color.white));
                tv_type1.setBackgroundResource(R.drawable.border_blue);
                type = "0";
                // If a tab is clicked before its reply has arrived, its adapter is still null and
                // the grid shows nothing until the tab is clicked again after the reply.
                listview.setAdapter(adapter1);
                break;
            case R.id.tv_type2:
                setdefault();
                tv_type2.setTextColor(getResources().getColor(R.color.white));
                tv_type2.setBackgroundResource(R.drawable.border_blue);
                type = "1";
                listview.setAdapter(adapter2);
                break;
            case R.id.tv_type3:
                setdefault();
                tv_type3.setTextColor(getResources().getColor(R.color.white));
                tv_type3.setBackgroundResource(R.drawable.border_blue);
                type = "2";

                listview.setAdapter(adapter3);
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String action, Object data) {
        // This reply fills adapter1, the first tab, and is the only one put on screen directly.
        if (action.equals("work_type_roomlist2")) {
            if (data != null) {
                ArrayList<ChooseBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<ChooseBean>>() {
                }.getType());
                adapter1 = new ChooseLocationAdapter(this, list);
                listview.setAdapter(adapter1);
            }
        } else if (action.equals("work_type_roomlist0")) {
            if (data != null) {
                ArrayList<ChooseBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<ChooseBean>>() {
                }.getType());
                // Stored only; it is shown when the second tab is clicked.
                adapter2 = new ChooseLocationAdapter(this, list);
            }
        } else if (action.equals("work_type_publicplacelist")) {
            if (data != null) {
                ArrayList<ChooseBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<ChooseBean>>() {
                }.getType());
                // Stored only; it is shown when the third tab is clicked.
                adapter3 = new ChooseLocationAdapter(this, list);
            }
        }

    }

    @Override
    public void onFailed(String action, String message) {
        // Any failed request shows its message as a short toast.
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops replies from the manager reaching this finished screen.
        manager.unRegisteListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bean comes from the adapter of the tab in view, and its value is returned under the
        // id key.
        ChooseBean bean = (ChooseBean) listview.getAdapter().getItem(position);
        Intent intent=new Intent();
        intent.putExtra("name",bean.getName());
        intent.putExtra("id",bean.getValue());
        intent.putExtra("type",type);
        // Result code 100 carries the name, id and type extras.
        setResult(100,intent);
        finish();
    }
}
