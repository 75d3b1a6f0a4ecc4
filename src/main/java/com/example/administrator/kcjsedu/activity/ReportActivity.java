/*
 * Shows report lists in a swipeable pager of three ReportListFragment2 pages, built with the
 * status codes "0", "1" and "2" and linked to a ReportTopLayout tab bar. On creation the activity
 * registers with the shared WorkManager and requests the report teachers. The success callback
 * parses them into the static TypeList. Results from started activities are routed back to the
 * pages: request code 200 refreshes the first page, and result code 100 hands a chosen person to
 * the page named by its tag.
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
import com.example.administrator.kcjsedu.fragment.ReportListFragment2;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends FragmentActivity implements AbstractManager.OnDataListener {
    ReportTopLayout layout;
    ViewPager viewPager;
    MyFrageStatePagerAdapter adapter;
    ReportListFragment2 fragment1,fragment2,fragment3;
    List<Fragment> fragment;
    private ImageView img_alter_head;
    private WorkManager manager;

    /**
     * Static, so it is shared by every instance and readable from other classes; it stays null
     * until the first teacher response and is replaced by a new list on each later one.
     */
    public static ArrayList<ApprovalPersonBean> TypeList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        manager=(WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory. TYPE.TYPE_WORK);
        // Registered before getReportTeacher is called so that the response reaches
        // onSuccessUpdate.
        manager.registeListener(this);
        initView();

        manager.getReportTeacher();
    }



    /**
     * The public (View) signature fits an XML onClick handler; request code 200 is the one
     * onActivityResult checks to refresh the first page.
     */
    public void addreport(View v) {
        startActivityForResult(new Intent(ReportActivity.this, AddReportActivity.class), 200);


    }

    private void initView() {
        layout=(ReportTopLayout) findViewById(R.id.layout_tabtop);
        viewPager=(ViewPager) findViewById(R.id.viewpager);
        img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //菜单栏切换
        fragment=new ArrayList<Fragment>();
        fragment1=new ReportListFragment2("0");//待处理
        fragment.add(fragment1);
        fragment2=new ReportListFragment2("1");//处理中
        fragment.add(fragment2);
        fragment3=new ReportListFragment2("2");//待验收
        fragment.add(fragment3);
        // Pager index follows list order: page 0 is "0", page 1 is "1", page 2 is "2".
        adapter=new MyFrageStatePagerAdapter(getSupportFragmentManager(),fragment);
        viewPager.setAdapter(adapter);
        layout.setViewPage(viewPager);
        //缓存三个fragment
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onSuccessUpdate(String type, Object objects) {


        if (type.equals("work_type_getreportteacher")) {
            if (objects != null) {
                TypeList = JSONTools.jsonToList(objects.toString(), new TypeToken<List<ApprovalPersonBean>>() {}.getType());

            }

        }
    }

    @Override
    public void onFailed(String type, String info) {
        if (type.equals("work_type_addleave")) {

        }

        // Any failure type shows its info text.
        ToastUtils.showShort(this,info);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistered so that the shared manager stops calling back into a destroyed activity.
        manager.unRegisteListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked without looking at resultCode, so the first page refreshes even when the add
        // screen is closed without saving.
        if(requestCode == 200) {
            // 添加上报后刷新列表
            if(fragment1 != null) {
                fragment1.refush();
            }
        }
        // Checked apart from requestCode, so one result can both refresh and deliver a bean; a tag
        // of "0", "1" or "2" picks fragment1, fragment2 or fragment3.
        if(resultCode == 100 && data != null) {
            //将选择的人员交给对应页面
            ApprovalPersonBean bean = (ApprovalPersonBean) data.getSerializableExtra("bean");
            String tag = data.getStringExtra("tag");
            if(tag.equals("0")) {
                fragment1.setChooseBean(bean);
            }else if(tag.equals("1")) {
                fragment2.setChooseBean(bean);
            }else if(tag.equals("2")) {
                fragment3.setChooseBean(bean);
            }
        }
    }

}
