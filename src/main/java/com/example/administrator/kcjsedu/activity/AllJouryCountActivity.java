/*
 * Shows per-class journal statistics for one semester and lets the user change semester from a
 * pop-up. Statistics are requested with an empty semester id while the semester list is loaded at
 * the same time. The semester reply fills TypeList for the pop-up and marks the current semester
 * in the title. Choosing a semester in the pop-up stores its id and requests the statistics again.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.JouryCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.JouryCountBean;
import com.example.administrator.kcjsedu.modle.SemesterBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部日志统计界面
 */
public class AllJouryCountActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {
    private WorkManager manager;
    private ListView mlistView;
    private ImageView img_alter_head;
    private TextView tv_type;
    private LinearLayout layout_type;
    private CityPopWindow typePopWindow;
    /**
     * Pop-up entries built from the semester list; name is the semester name and value its id.
     */
    private ArrayList<ApprovalPersonBean> TypeList = new ArrayList<>();
    /**
     * Empty until the semester list reply, or a pop-up choice, sets it.
     */
    private String semester_id = "";
    private JouryCountAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alljourycount);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initview();
        // Sent with an empty id, because the current semester is not known yet.
        manager.clazzStudentDailyStatic(semester_id);
        manager.getSemesterList();
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        tv_type = (TextView) findViewById(R.id.tv_type);
        layout_type = (LinearLayout) findViewById(R.id.layout_type);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View view = new View(this);
        mlistView.addHeaderView(view);
        layout_type.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String s, Object o) {
        if (s.equals("work_type_clazzstudentdailystatic")) {
            ArrayList<JouryCountBean> list = JSONTools.jsonToList(o.toString(), new TypeToken<List<JouryCountBean>>() {
            }.getType());
            // Each reply builds a new adapter, so the list is replaced rather than appended to.
            adapter = new JouryCountAdapter(this, list);
            mlistView.setAdapter(adapter);
        } else if (s.equals("work_type_getsemesterlist")) {
            if (o != null) {
                List<SemesterBean> list = JSONTools.jsonToList(o.toString(), new TypeToken<List<SemesterBean>>() {
                }.getType());
                for (int i = 0; i < list.size(); i++) {
                    ApprovalPersonBean bean = new ApprovalPersonBean("", "");
                    bean.setName(list.get(i).getSemester_name());
                    bean.setValue(list.get(i).getSemester_id());
                    TypeList.add(bean);
                    // Only a semester whose current flag is "y" sets the title and the stored id.
                    if (list.get(i).getCurrent().equals("y")) {
                        tv_type.setText(list.get(i).getSemester_name());
                        semester_id = list.get(i).getSemester_id();
                    }
                }
                // Drops any pop-up built earlier, so the next tap creates one with the filled
                // TypeList.
                typePopWindow = null;
            }
        }
    }

    @Override
    public void onFailed(String s, String s1) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_type) {
            // The pop-up and its listener are built once and reused until the semester list
            // arrives again.
            if (typePopWindow == null) {
                typePopWindow = new CityPopWindow(getApplicationContext(), TypeList);
                typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                    @Override
                    public void SaveData(String text) {
                        tv_type.setText(text);
                        // The id comes from the pop-up itself, not from the text shown.
                        semester_id = typePopWindow.getTypeId();
                        manager.clazzStudentDailyStatic(semester_id);
                    }
                });
            }
            typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        }
    }
}
