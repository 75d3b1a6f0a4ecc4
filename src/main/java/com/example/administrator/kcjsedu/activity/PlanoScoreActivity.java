/*
 * Lists final exam scores for a chosen semester. On start it asks the work manager for the
 * semester list and for the score list with an empty semester id. The semester response fills the
 * popup entries and marks the current semester. Choosing a semester in the popup requests the
 * scores again with that id. Each score response replaces the whole list, with no paging.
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
import com.example.administrator.kcjsedu.adapter.PlanoScoreAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.PlanoScoreBean;
import com.example.administrator.kcjsedu.modle.SemesterBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 学期考试成绩列表
 *
 */
public class PlanoScoreActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener{
    private ImageView img_alter_head;
    private ListView mlistView;
    private WorkManager manage;
    private PlanoScoreAdapter adapter;
    private TextView tv_type;
    private LinearLayout layout_type;
    private CityPopWindow typePopWindow;
    /**
     * Empty until the semester list or the popup supplies an id, so the first score request in
     * onCreate is sent with this empty value.
     */
    private String semester_id="";
    /**
     * Semesters as name/value pairs, where the name is shown and the value is the semester id;
     * this list feeds the popup.
     */
    private ArrayList<ApprovalPersonBean> TypeList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planoscore);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        // Both requests go out together, so the score request cannot use the current semester that
        // the first response reports.
        manage.getSemesterList();
        manage.inerrestFinalExamList("","2","","",semester_id);
    }


    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        tv_type=(TextView) findViewById(R.id.tv_type);
        layout_type=(LinearLayout) findViewById(R.id.layout_type);
        layout_type.setOnClickListener(this);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               PlanoScoreActivity.this.finish();
            }
        });
    }


    @Override
    public void onSuccessUpdate(String type, Object res) {

        if(type.equals("work_type_inerrestfinalexamlist")){
            if(res!=null){
                // Every response builds a new adapter, so a new semester's scores replace the old
                // rows instead of being added to them.
                ArrayList<PlanoScoreBean> list= JSONTools.jsonToList(res.toString(),new TypeToken<List<PlanoScoreBean>>(){}.getType());
                adapter=new PlanoScoreAdapter(PlanoScoreActivity.this,list);
                mlistView.setAdapter(adapter);

            }
        } else if(type.equals("work_type_getsemesterlist")){
            if(res!=null){
                List<SemesterBean> list= JSONTools.jsonToList(res.toString(),new TypeToken<List<SemesterBean>>(){}.getType());
                // Each semester becomes one popup entry. The one flagged current with "y" sets the
                // label and semester_id, but no new score request is sent here.
                for(int i=0;i<list.size();i++){
                    ApprovalPersonBean bean=new ApprovalPersonBean("","");
                    bean.setName(list.get(i).getSemester_name());
                    bean.setValue(list.get(i).getSemester_id());
                    TypeList.add(bean);
                    if(list.get(i).getCurrent().equals("y")){
                        tv_type.setText(list.get(i).getSemester_name());
                        semester_id=list.get(i).getSemester_id();
                    }
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String error) {
        // A failure of either request only shows the error text.
        ToastUtils.showShort(this,error);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View view) {
          switch (view.getId()){
              case R.id.layout_type:
                  // The popup is built once, on the first tap, from the semester list at that
                  // moment, and is reused afterwards.
                  if(null==typePopWindow){
                      typePopWindow=new CityPopWindow(getApplicationContext(),TypeList);
                      typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                          @Override
                          public void SaveData(String data) {
                              tv_type.setText(data);
                              // The id comes from the popup's own selection, not from the label
                              // text.
                              semester_id=typePopWindow.getTypeId();
                              manage.inerrestFinalExamList("","2","","",semester_id);
                          }
                      });
                  }
                  // Shown anchored to the bottom centre of the window, raised 100 pixels.
                  typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                  break;
          }
    }
}
