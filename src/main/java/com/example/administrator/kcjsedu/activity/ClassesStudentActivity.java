/*
 * Shows the student roster of one class, whose id and title arrive as intent extras, for example
 * from ClassesDetailActivity. onCreate asks the StudentManager for one page of students. The reply
 * is parsed into ClassStudentBean rows and shown in a ListView, and the row count decides whether
 * the empty-state frame is shown. The title appears in a text view, and the back image finishes
 * the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassStudentAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassStudentBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.util.LocalDisplay;

import java.util.ArrayList;
import java.util.List;

public class ClassesStudentActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener {

    private ListView mlistView;
    private ImageView img_alter_head;
    private FrameLayout lin_null;
    private ClassStudentAdapter adapter;
    private TextView image_baby;
    private StudentManager manage;
    private String clazzId;
    private String title;
    /**
     * Neither page nor pagesize changes in this class, so the only request sends page 1 with a
     * size of 100, both as strings.
     */
    private int page=1;
    private int pagesize=100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_student);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        clazzId=getIntent().getStringExtra("clazzId");
        title=getIntent().getStringExtra("title");
        // Closes only when a title is present without a class id. With both extras missing, the
        // screen stays open and requests with a null id.
        if (title!=null&&clazzId==null){
            finish();
            return;
        }
        initview();
        manage.getClassStudent(clazzId,""+page,""+pagesize);
    }

    private void initview() {
        mlistView= (ListView) findViewById(R.id.listview);
        View view=new View(this);
        // A 20dp blank spacer at the top, converted to pixels for the layout params.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        lin_null=(FrameLayout)findViewById(R.id.layout_null_flag);
        image_baby=(TextView)findViewById(R.id.image_baby);
        image_baby.setText(title);
        // A second, empty header sits below the spacer; both headers are added before setAdapter.
        mlistView.addHeaderView(new View(this));
        img_alter_head.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.img_alter_head){
            finish();
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if (type.equals("work_type_getclassstudent")) {
            // A null reply skips both the adapter and the empty-state update.
            if (obj != null) {
                ArrayList<ClassStudentBean> arrayList = JSONTools.jsonToList(obj.toString(), new TypeToken<List<ClassStudentBean>>() {
                }.getType());
                adapter = new ClassStudentAdapter(this, arrayList);
                mlistView.setAdapter(adapter);
                // Checks the adapter rather than the ListView, whose count would include the two
                // headers. An empty reply therefore counts as 0 here and shows the empty frame.
                if (adapter.getCount()==0){
                    lin_null.setVisibility(View.VISIBLE);
                }else {
                    lin_null.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        ToastUtils.showShort(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
