/*
 * Shows a homework's class-level graph details in a WebView page and fills that page with data
 * fetched through WorkManager. onCreate reads the homework id from the intent, registers as the
 * manager's data listener and sets up the WebView. onResume reloads handled_homeworks_detail.html
 * from URLConstant.BASE_URL. When that page reaches full progress, the chrome client requests the
 * graph details and the already-read student list. onSuccessUpdate hands each result to a
 * JavaScript function on the page. The header image closes the screen, and the detail text and the
 * score link open other screens with the same id.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;

/**
 * 已布置作业---班级图形化详情页面
 */

public class ReadedWorkDetailActivity extends Activity implements AbstractManager.OnDataListener {

    /**
     * Hosts the page whose JavaScript functions receive the manager results. It is only assigned
     * in initview, so it stays null when onCreate finishes early.
     */
    private WebView wv_consuilt;
    private ImageView img_alter_head;
    private TextView tv_detail;
    private WorkManager manager;
    /**
     * Gates the two data requests so they run once per onResume. It is set true on resume and
     * cleared after the first progress event that reaches 100.
     */
    private boolean flag = true;

    /**
     * Homework id from the "id" intent extra. It is passed to both manager requests and to every
     * screen this activity opens.
     */
    String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readingworkdetail);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration happens before the id check, so onDestroy's unregister always has a
        // matching registration, even when the activity finishes at once.
        manager.registeListener(this);
        id = getIntent().getStringExtra("id");
        // Without an id nothing can be requested, so the screen closes before any view is wired.
        if (StrUtil.isEmpty(id)) {
            finish();
            return;
        }
        initview();

    }

    private void initview() {
        wv_consuilt = findViewById(R.id.wv_consuilt);
        img_alter_head = findViewById(R.id.img_alter_head);
        tv_detail = findViewById(R.id.tv_detail);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens the plain info screen for the same homework.
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReadedWorkDetailActivity.this, WorkInfoActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        WebSettings webSettings = wv_consuilt.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);

        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB cap on the application cache.
        wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = "/data/data/" + getPackageName() + "/cache";
        wv_consuilt.getSettings().setAppCachePath(appCachePath);
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(android.webkit.WebView.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条风格，滚动条覆盖在网页上
        wv_consuilt.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        wv_consuilt.getSettings().setSupportZoom(true); //支持缩放
        wv_consuilt.getSettings().setBuiltInZoomControls(true); //显示放大缩小 controler
        wv_consuilt.setInitialScale(70);//网页加载默认缩放为70%
        wv_consuilt.setHorizontalScrollbarOverlay(true);

        // The inner WebChromeClient below is used, not the framework class, so progress events
        // trigger the data requests.
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link with this scheme and path is not loaded as a page. It opens the score
                // entry screen for the current homework instead.
                String substring = "kcsm://toInputHomeworkScore";
                if (url.startsWith(substring)) {
                    Intent intent = new Intent(ReadedWorkDetailActivity.this, WorkScroeActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView the app has handled the URL, including the
                // loadUrl in the else branch.
                return true;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-arming here means that returning from the score or info screen reloads the page and
        // fetches fresh data once it finishes loading.
        flag = true;
        wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/homeworkmanage/handled_homeworks_detail.html");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    /**
     * Each result is spliced directly into a javascript: URL, so t's string form must be a valid
     * JavaScript argument, for example a JSON object.
     */
    @Override
    public void onSuccessUpdate(String type, Object t) {
        if (type.equals("work_type_getworkgraphdetails")) {
            wv_consuilt.loadUrl("javascript:hameworkresult(" + t + ")");
        } else if (type.equals("work_type_getstudenthomeworkalreadyreadlist")) {
            wv_consuilt.loadUrl("javascript:studentofhandled(" + t + ")");
        }
    }

    @Override
    public void onFailed(String type, String error) {

    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The page's JavaScript functions exist only after loading, so requests wait until
            // progress is 100. Later progress events at 100 find flag false and do nothing.
            if (newProgress == 100) {
                if (flag) {
                    manager.getHomeWorkGraphDetails(id);//获取作业图形化详情
                    manager.getStudentHomeWorkAlreadyReadList(id);//学生已阅列表
                    flag = false;
                }
            }
            super.onProgressChanged(view, newProgress);
        }

    }
}
