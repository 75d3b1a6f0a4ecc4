/*
 * Shows homework lists as a web page in a WebView and feeds that page data fetched through the
 * shared WorkManager. onResume loads the page, and once the page finishes loading, both lists are
 * fetched at page 1 and the checkbox picks which list the page displays. Pull-to-refresh and
 * load-more request only the list that matches the checkbox, with a separate page counter for each
 * list. onSuccessUpdate passes each reply into page JavaScript, replacing the list on page 1 and
 * appending to it otherwise. Links using the kcsm scheme open native screens instead of
 * navigating.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebView;
import com.example.administrator.kcjsedu.View.PullToRefreshLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;

public class WorkManagerActivity extends Activity implements AbstractManager.OnDataListener,CompoundButton.OnCheckedChangeListener, PullToRefreshLayout.OnRefreshListener {
    private ImageView img_alter_head;
    private ImageView bt_addhomework;
    private MyWebView wv_consuilt;
    private PullToRefreshLayout layout_pulltorefresh;
    private CheckBox check;
    /**
     * Set to true by onResume and cleared once the page's first full load has triggered the
     * initial fetch, so later loads that reach 100% do not fetch again.
     */
    private boolean flag=true;
    private WorkManager manager;
    private int pagesize=10;
    /**
     * page1 counts pages of the list shown while check is checked (getWorkReadList), and page2
     * counts pages of the list shown while it is unchecked (getWorkFinishList); both are sent as
     * strings along with pagesize 10.
     */
    private int page1=1;
    private int page2=1;
    /**
     * No code in this class assigns these two, so every request carries empty filter strings.
     */
    private String clazzId="";
    private String subjectType="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workmanager);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registering here pairs with unRegisteListener in onDestroy, which removes the same
        // instance.
        manager.registeListener(this);
        initview();
    }
    private void initview(){
        check = (CheckBox) findViewById(R.id.check);
        check.setOnCheckedChangeListener(this);
        wv_consuilt = (MyWebView) findViewById(R.id.wv_consuilt);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        bt_addhomework = (ImageView) findViewById(R.id.bt_addhomework);
        layout_pulltorefresh = (PullToRefreshLayout) findViewById(R.id.layout_pulltorefresh);
        //返回
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //创建作业
        bt_addhomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkManagerActivity.this,AddHomeWorkActivity.class);
                startActivity(intent);
            }
        });
        //加载web标准设置
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getPackageName();
        wv_consuilt.getSettings().setAppCachePath("/data/data/" + appCachePath + "/cache");
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        //滚动条
        wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //去掉滚动条
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        //允许自由缩放
        wv_consuilt.getSettings().setSupportZoom(true);
        //显示自由缩放控件
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        wv_consuilt.setInitialScale(70); //初始缩放70%
        //滚动条覆盖该控件
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        // Every URL is consumed because the method returns true: the three kcsm homework links
        // each open a native screen with the homework id, and any other URL loads inside this same
        // WebView.
        wv_consuilt.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("kcsm://toHandingHomeworkDetail?homework_id")) {
                    String id = url.substring(url.indexOf("=") + 1);
                    Intent intent=new Intent(WorkManagerActivity.this,ReadingWorkDetailActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                } else if (url.startsWith("kcsm://toInputHomeworkScore?homework_id")) {
                    String id = url.substring(url.indexOf("=") + 1);
                    Intent intent=new Intent(WorkManagerActivity.this,WorkScroeActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }else if (url.startsWith("kcsm://toHandledHomeworkDetail?homework_id")) {
                    String id = url.substring(url.indexOf("=") + 1);
                    Intent intent=new Intent(WorkManagerActivity.this,ReadedWorkDetailActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        layout_pulltorefresh.setOnRefreshListener(this);
    }
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if(checked){
            wv_consuilt.loadUrl("javascript:tohandlinglist()");
        }else{
            wv_consuilt.loadUrl("javascript:tohandledlist()");
        }
    }
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        layout_pulltorefresh.refreshFinish(0);
        if(check.isChecked()){
            page1=1;
            manager.getWorkReadList(MyApplication.userBean.getUser_name(),clazzId,subjectType,page1+"",pagesize+"");
        }else{
            page2=1;
            manager.getWorkFinishList(MyApplication.userBean.getUser_name(),clazzId,subjectType,page2+"",pagesize+"");
        }
    }
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        layout_pulltorefresh.loadmoreFinish(0);
        if(check.isChecked()){
            page1++;
            manager.getWorkReadList(MyApplication.userBean.getUser_name(),clazzId,subjectType,page1+"",pagesize+"");
        }else{
            page2++;
            manager.getWorkFinishList(MyApplication.userBean.getUser_name(),clazzId,subjectType,page2+"",pagesize+"");
        }
    }
    //刷新数据
    @Override
    public void onResume() {
        super.onResume();
        // Re-arms flag so that the reload below fetches both lists at page 1 again when it
        // finishes, for example after returning from AddHomeWorkActivity.
        flag=true;
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/homeworkmanage/homeworks.html");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
    //ui刷新数据
    @Override
    public void onSuccessUpdate(String type, Object data) {
        // The reply's string form is spliced directly into a javascript: URL, so it must be a
        // valid JS expression. The function chosen depends on the page counter when the reply
        // arrives, not when the request was sent.
        if(type.equals("work_type_getworkreadlist")){
            layout_pulltorefresh.loadmoreFinish(0);
            layout_pulltorefresh.refreshFinish(0);
            if (page1==1){
                wv_consuilt.loadUrl("javascript:refreshhandinghomework(" + data + ")");
            }else{
                wv_consuilt.loadUrl("javascript:loadmorehandinghomework(" + data + ")");
            }
            return;
        }
        if(type.equals("work_type_getworkfinishlist")){
            layout_pulltorefresh.loadmoreFinish(0);
            layout_pulltorefresh.refreshFinish(0);
            if (page2==1){
                wv_consuilt.loadUrl("javascript:refreshhandedhomework(" + data + ")");
            }else {
                wv_consuilt.loadUrl("javascript:loadmorehandedhomework(" + data + ")");
            }
        }
    }
    @Override
    public void onFailed(String methodname, String msg) {

    }
    public class WebChromeClient extends android.webkit.WebChromeClient {
        //进度发生变化时
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Runs only on the first full load after onResume. Both counters reset because the
            // reloaded page starts empty, and the checkbox state is applied again to the fresh
            // page.
            if (newProgress==100&&flag){
                page1=1;
                page2=1;
                manager.getWorkReadList(MyApplication.userBean.getUser_name(),clazzId,subjectType,page1+"",pagesize+"");
                manager.getWorkFinishList(MyApplication.userBean.getUser_name(),clazzId,subjectType,page2+"",pagesize+"");
                flag=false;
                if(check.isChecked()){
                    wv_consuilt.loadUrl("javascript:tohandlinglist()");
                }else{
                    wv_consuilt.loadUrl("javascript:tohandledlist()");
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
