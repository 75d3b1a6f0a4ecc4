package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;

/**
 * 学生住宿考勤
 */
public class StudentStayMentionActivity extends Activity implements AbstractManager.OnDataListener {
    private WebView wv_consuilt;  //webview
    private WorkManager manager;
    /**
     * Set back to true whenever page load progress reaches 100.
     */
    private boolean flag=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentcheckarray);
        //考勤管理类
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initview();
    }

    private void initview() {
        wv_consuilt=(WebView)findViewById(R.id.wv_consuilt);
        wv_consuilt.getSettings().setJavaScriptEnabled(true);

        wv_consuilt.setScrollbarFadingEnabled(true);
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8388608 bytes, an 8 MB limit for the app cache.
        wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // Cache path built from the package name as /data/data/<package>/cache.
        String appCachePath = "/data/data/" + this.getPackageName() + "/cache";
        wv_consuilt.getSettings().setAppCachePath(appCachePath);
        wv_consuilt.getSettings().setGeolocationEnabled(true);
        // Zoom controls and zooming are both off, so the page keeps the scale set by the overview
        // and wide viewport settings.
        wv_consuilt.getSettings().setBuiltInZoomControls(false);//设置不能使用缩放工具
        wv_consuilt.getSettings().setSupportZoom(false);//设置不支持缩放
        wv_consuilt.getSettings().setPluginState(WebSettings.PluginState.ON);

        wv_consuilt.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_consuilt.getSettings().setAllowFileAccess(true);
        wv_consuilt.getSettings().setDefaultTextEncodingName("UTF-8");
        wv_consuilt.getSettings().setLoadWithOverviewMode(true);
        wv_consuilt.getSettings().setUseWideViewPort(true);
        // The qualified name selects the inner subclass below, not android.webkit.WebChromeClient.
        wv_consuilt.setWebChromeClient(new StudentStayMentionActivity.WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("kcsm://back")) {
                    finish();
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView the URL was handled here; non-back links were
                // loaded explicitly above.
                return true;
            }
        });
        // The page address is BASE_URL followed by the roll-call list path.
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/app/phone/dormitoryrollcall/rollcall_list.html");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }


    @Override
    public void onSuccessUpdate(String typeString, Object obj) {

    }

    @Override
    public void onFailed(String typeString, String error) {

    }
    /**
     * An inner (non-static) class, so it can write the activity's flag; other behaviour comes from
     * MyWebChromeClient.
     */
    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only full progress (100) changes flag; every progress value is still passed to the
            // superclass.
            if (newProgress == 100) {
                flag = true;
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
