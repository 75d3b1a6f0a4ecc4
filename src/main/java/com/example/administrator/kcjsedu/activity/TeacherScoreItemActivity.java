/*
 * Shows the full, unpaged list of score items, with a button to add one and a confirmed delete for
 * each row. Every resume and every successful delete requests the whole list again through the
 * shared WorkManager, and each response replaces the adapter. There is no pull-to-refresh or
 * paging; failures only show the error message.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.TeacherScoreItemAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.TeacherScoreItemBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.util.LocalDisplay;

import java.util.ArrayList;
import java.util.List;

public class TeacherScoreItemActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, DelListener {
    private WorkManager manager;
    private ListView mlistView;
    private ImageView img_alter_head;
    private ImageView img_search;
    private TeacherScoreItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherscoreitem);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        // Registration routes WorkManager results here until onDestroy unregisters this activity.
        manager.registeListener(this);
        initview();
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        // A blank 20 dp header row acts as top spacing and is added before any adapter is set.
        View view = new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_search = (ImageView) findViewById(R.id.img_search);
        img_alter_head.setOnClickListener(this);
        img_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_search:
                // Opens the add screen; because onResume reloads the list, new items show on
                // return.
                startActivity(new Intent(this, AddTeacherScoreItemActivity.class));
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String notification, Object data) {
        // Each response rebuilds the adapter from scratch, since the list has no pages to append.
        if (notification.equals("work_type_scoreitemlist")) {
            if (data != null) {
                ArrayList<TeacherScoreItemBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<TeacherScoreItemBean>>() {
                }.getType());
                adapter = new TeacherScoreItemAdapter(this, list,this);
                mlistView.setAdapter(adapter);
            }
        }else if(notification.equals("work_type_deletescoreitem")){
            // After a successful delete, the full list is requested again at once, with no delay
            // or refresh animation.
            manager.scoreItemList();
        }
    }

    @Override
    public void onFailed(String notification, String error) {
        // Every failure, list or delete, is shown only as a short toast; the current list is left
        // as it is.
        ToastUtils.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so this is also the first load after onCreate.
        manager.scoreItemList();
    }

    @Override
    public void onDelete(final String id) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提醒");
        builder.setMessage("是否删除该评教项?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                manager.deleteScoreItem(id);
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
}
