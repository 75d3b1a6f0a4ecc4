/*
 * Hosts a three-page swipe view of report lists for one class, with the pages tagged "0", "1" and
 * "2" and a tab strip bound to the pager. On creation it also asks the WorkManager for report
 * teachers and keeps the result in the static TypeList. A person returned through onActivityResult
 * with result code 100 is handed to the first or third page according to its tag.
 */
package com.example.administrator.kcjsedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.ReportTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.fragment.ClassReportListFragment;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ClassReportActivity extends FragmentActivity implements AbstractManager.OnDataListener{
     List<Fragment> fragment;
     ClassReportListFragment fragment1;
     ClassReportListFragment fragment2;
     ClassReportListFragment fragment3;
     MyFrageStatePagerAdapter adapter;
    private WorkManager manager;
     ReportTopLayout layout;
     ViewPager viewPager;
    private String clazzId = "";
    private String title = "";
    private ImageView img_alter_head;
    /**
     * Static, so every instance shares it and it keeps the last loaded list after this activity is
     * destroyed. It is null until the first response.
     */
    public static ArrayList<ApprovalPersonBean> TypeList;
    private int index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_report);
        manager=(WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");
        // Without a class id the pages have nothing to query, so the activity closes and returns
        // before any view or request is set up.
        if (clazzId == null)
        {
            this.finish();
            return;
        }
        initView();
        manager.getReportTeacher();
    }

    public void addreport(View view)
    {
        // Starts AddReportActivity with no extras and no request code, so no result from it
        // reaches onActivityResult.
        startActivity(new Intent(ClassReportActivity.this, AddReportActivity.class));
    }
    private void initView() {
        layout = (ReportTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassReportActivity.this.finish();
            }
        });

        fragment=new ArrayList<Fragment>();
        // Each page receives its tag and the class id through its constructor.
        fragment1=new ClassReportListFragment("0",clazzId);
        fragment.add(fragment1);
        fragment2=new ClassReportListFragment("1",clazzId);
        fragment.add(fragment2);
        fragment3=new ClassReportListFragment("2",clazzId);
        fragment.add(fragment3);

        adapter=new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);

        viewPager.setAdapter(adapter);

        layout.setViewPage(viewPager);

        // A limit of 3 keeps all three pages alive, so fragment1 and fragment3 still exist when a
        // result is passed to them.
        viewPager.setOffscreenPageLimit(3);
    }
    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_getreportteacher"))
        {
            if (data!=null)
                TypeList= (ArrayList<ApprovalPersonBean>) JSONTools.jsonToList(data.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
        }

    }

    @Override
    public void onFailed(String type, String Msg) {
        // Failures are only shown as a toast, and TypeList keeps its previous value.
        ToastUtils.showShort(this, Msg);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with an intent is handled. Tag "0" goes to the first page and "2"
        // to the third; any other tag, including "1", is ignored.
        if (resultCode==100&&data!=null)
        {
            ApprovalPersonBean bean= (ApprovalPersonBean) data.getSerializableExtra("bean");
            String tag=data.getStringExtra("tag");
            if (tag.equals("0"))
                fragment1.setChooseBean(bean);
            else if (tag.equals("2"))
                fragment3.setChooseBean(bean);

        }
    }
}
