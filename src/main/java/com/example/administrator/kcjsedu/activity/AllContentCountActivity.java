/*
 * Shows per-semester statistics in a list and lets the user pick the semester from a popup. On
 * creation, two requests go out through the work manager: one for the statistics and one for the
 * semester list. Their answers arrive in onSuccessUpdate, keyed by a type string. The semester
 * list fills the popup's choices and marks the current semester. Picking an entry in the popup
 * stores its id and requests the statistics again.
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

public class AllContentCountActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {
    private ImageView img_alter_head;
    private JouryCountAdapter adapter;
    /**
     * Semester id sent with statistics requests. It is set from the current semester in the list
     * response or from the popup choice.
     */
    private String semester_id = "";
    private ListView mlistView;
    private WorkManager manager;
    private TextView tv_type;
    private CityPopWindow typePopWindow;
    /**
     * Popup choices, each pairing a name with a semester id. Filled only by the semester list
     * response and never cleared, so a second list response would append duplicates.
     */
    private ArrayList<ApprovalPersonBean> TypeList = new ArrayList<>();
    private LinearLayout layout_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allcontentcount);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initview();
        // Sent before the semester list has arrived, so this first request carries the initial
        // value of semester_id rather than the current semester's id.
        manager.studentSemesterStatic(semester_id);
        manager.getSemesterList();
    }

    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        tv_type = (TextView) findViewById(R.id.tv_type);
        layout_type = (LinearLayout) findViewById(R.id.layout_type);
        // This empty header row shifts data rows to list positions starting at 1.
        mlistView.addHeaderView(new View(this));
        layout_type.setOnClickListener(this);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object param) {
        if (type.equals("work_type_studentsemesterstatic")) {
            ArrayList<JouryCountBean> data = JSONTools.jsonToList(param.toString(), new TypeToken<List<JouryCountBean>>() {
            }.getType());
            // Each statistics response builds a fresh adapter, replacing the list shown before.
            adapter = new JouryCountAdapter(this, data);
            mlistView.setAdapter(adapter);
        } else if (type.equals("work_type_getsemesterlist")) {
            if (param != null) {
                List<SemesterBean> data = JSONTools.jsonToList(param.toString(), new TypeToken<List<SemesterBean>>() {
                }.getType());
                for (int i = 0; i < data.size(); i++) {
                    ApprovalPersonBean item = new ApprovalPersonBean("", "");
                    item.setName(data.get(i).getSemester_name());
                    item.setValue(data.get(i).getSemester_id());
                    TypeList.add(item);
                    // The entry flagged "y" sets the label and the stored id only; the statistics
                    // are requested again only after a choice is made in the popup.
                    if (data.get(i).getCurrent().equals("y")) {
                        tv_type.setText(data.get(i).getSemester_name());
                        semester_id = data.get(i).getSemester_id();
                    }
                }
                // Dropping the popup makes the next click build a new one over the filled list,
                // even if it was opened before this response arrived.
                typePopWindow = null;
            }
        }
    }

    @Override
    public void onFailed(String type, String param) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_type) {
            // Built lazily on the first click, or again after the semester list response has reset
            // it, using the application context rather than the activity.
            if (typePopWindow == null) {
                typePopWindow = new CityPopWindow(this.getApplicationContext(), TypeList);
                typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                    @Override
                    public void SaveData(String name) {
                        tv_type.setText(name);
                        // The popup reports the chosen id separately from the displayed name, so
                        // the id is read back from it here.
                        semester_id = typePopWindow.getTypeId();
                        manager.studentSemesterStatic(semester_id);
                    }
                });
            }
            // Anchored at the bottom centre of the window, raised 100 pixels.
            typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        }
    }
}
