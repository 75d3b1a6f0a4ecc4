/*
 * Shows the homework of one chapter inside a web page. onResume loads the homework page; once
 * loading reaches full progress, the chrome client requests page 1 of the chapter homework list
 * and calls the page's tohandledlist script. Each list reply is handed to the page through the
 * refreshhandedhomework script function. Pull-down resets to page 1 and pull-up advances the page,
 * and links with the kcsm scheme open native homework screens using the id from the link.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebView;
import com.example.administrator.kcjsedu.View.PullToRefreshLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;

public class ChapterWorkActivity extends Activity implements  AbstractManager.OnDataListener, PullToRefreshLayout.OnRefreshListener {

    private MyWebView wv_consuilt; // 进行中的  已完成的  已评阅的作业
    private ImageView  img_alter_head;
    private WorkManager manager;
    private PullToRefreshLayout layout_pulltorefresh;

    /**
     * Current list page, starting at 1; it is reset to 1 on refresh and on each finished page
     * load, and incremented by load-more.
     */
    private int page = 1;

    /**
     * Page size sent with each request; both numbers are passed to the manager as strings.
     */
    private int pagesize = 10;
    private   String subjectType="";

    /**
     * Set in onResume and checked when the page finishes loading, gating the first list request.
     */
    private boolean flag=true;

    private String chapters_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapterwork);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        // Chapter id from the launching Intent; the screen closes without it because every list
        // request needs it.
        chapters_id=getIntent().getStringExtra("chapters_id");
        if(chapters_id==null){
            finish();
            return;
        }

        initview();
    }

    private void initview() {
        wv_consuilt = (MyWebView) findViewById(R.id.wv_consuilt);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        layout_pulltorefresh = (PullToRefreshLayout) findViewById(R.id.layout_pulltorefresh);

        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChapterWorkActivity.this.finish();
            }
        });

        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        // 设置滚动条样式
        wv_consuilt.setScrollbarFadingEnabled(true);
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // The app cache directory is built from the app's package name under its private data
        // path.
        String appCachePath = "/data/data/" + this.getPackageName() + "/cache";
        wv_consuilt.getSettings().setAppCachePath(appCachePath);

        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        // Starts the page at 70 percent scale.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("kcsm://toHandingHomeworkDetail?homework_id")) {
                    String id =url.substring(url.indexOf("=")+1);
                    Intent in1 =new Intent(ChapterWorkActivity.this,ReadingWorkDetailActivity.class);
                    in1.putExtra("id",id);
                    ChapterWorkActivity.this.startActivity(in1);
                }else if (url.startsWith("kcsm://toInputHomeworkScore?homework_id")) {
                    String id =url.substring(url.indexOf("=")+1);
                    Intent in1 =new Intent(ChapterWorkActivity.this,WorkScroeActivity.class);
                    in1.putExtra("id",id);
                    ChapterWorkActivity.this.startActivity(in1);
                }else if (url.startsWith("kcsm://toHandledHomeworkDetail?homework_id")) {
                    String id =url.substring(url.indexOf("=")+1);
                    Intent in1 =new Intent(ChapterWorkActivity.this,ReadedWorkDetailActivity.class);
                    in1.putExtra("id",id);
                    ChapterWorkActivity.this.startActivity(in1);
                }else {
                    view.loadUrl(url);
                }

                return true;
            }
        });
        layout_pulltorefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Ends the refresh spinner at once rather than waiting; the reply handler also finishes
        // both states.
        layout_pulltorefresh.refreshFinish(0);
        page=1;
        manager.chaptersHomeWorkList(chapters_id,page+"",pagesize+"");
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        layout_pulltorefresh.loadmoreFinish(0);
        // Moves to the next page before requesting it, so from page 1 this asks for page 2 with
        // size 10.
        page++;
        manager.chaptersHomeWorkList(chapters_id,page+"",pagesize+"");
    }

    @Override
    public void onResume() {
        super.onResume();
        flag=true;
         // Reloads the page each time the screen returns, which leads to a fresh page-1 request
         // from the chrome client once loading completes.
         wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/homeworkmanage/homeworks.html");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.manager.unRegisteListener(this);
    }

    /**
     * Declared with the same name as the framework class; the instance set in initview is this
     * subclass.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 percent the page has finished loading, so it can receive the list; the
            // request restarts from page 1.
            if (newProgress == 100) {
                if(flag){
                    page =1;
                    manager.chaptersHomeWorkList(chapters_id,page+"",pagesize+"");
                    wv_consuilt.loadUrl("javascript:tohandledlist()");
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if(type.equals("work_type_chaptershomeworklist")){
            // Both pull states are finished on a reply, since it may answer either a refresh or a
            // load-more.
            layout_pulltorefresh.loadmoreFinish(0);
            layout_pulltorefresh.refreshFinish(0);
            // The reply is placed unquoted into the script call, so it must be a JavaScript
            // literal such as a JSON array or object for the call to run.
            wv_consuilt.loadUrl("javascript:refreshhandedhomework("+data+")");
        }
    }

    @Override
    public void onFailed(String type, String message) {

    }

}
