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
 * 宿舍考勤
 */

public class StudentStayMentionCatActivity extends Activity implements AbstractManager.OnDataListener {
    private WebView wv_consuilt;
    private WorkManager manager;
    private boolean flag=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentcheckarray);
        // The factory's manager is cast to WorkManager and this activity is registered as its
        // listener; onDestroy removes that registration.
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initview();
    }


    private void initview() {
        wv_consuilt= (WebView) findViewById(R.id.wv_consuilt);
        //一定要写，否则提示不支持JavaScript
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        //设置滚动条不显示
        wv_consuilt.setScrollbarFadingEnabled(true);
        // 开启 DOM storage API 功能
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        //设置 Application Caches 最大容量
        wv_consuilt.getSettings().setAppCacheMaxSize(1024*1024*8);
        // Cache path under the app's own data directory, built from the package name.
        String cacheDirPath = "/data/data/" + getPackageName() + "/cache";
        //设置 Application Caches 缓存路径
        wv_consuilt.getSettings().setAppCachePath(cacheDirPath);
        //开启地理定位
        wv_consuilt.getSettings().setGeolocationEnabled(true);
        //缩放按钮隐藏
        wv_consuilt.getSettings().setBuiltInZoomControls(false);
        //禁止缩放
        wv_consuilt.getSettings().setSupportZoom(false);
        //支持插件
        wv_consuilt.getSettings().setPluginState(WebSettings.PluginState.ON);
        //允许 Javascript 自动打开窗口
        wv_consuilt.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问本地文件
        wv_consuilt.getSettings().setAllowFileAccess(true);
        wv_consuilt.getSettings().setDefaultTextEncodingName("UTF-8");
        wv_consuilt.getSettings().setLoadWithOverviewMode(true);
        wv_consuilt.getSettings().setUseWideViewPort(true);
        wv_consuilt.setWebChromeClient(new StudentStayMentionCatActivity.WebChromeClient());
        // Every URL the page navigates to passes through this override, so page links cannot leave
        // this WebView.
        wv_consuilt.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL with this prefix closes the screen, including one with a query string
                // appended.
                if(url.startsWith("kcsm://back")){
                    finish();
                }else {
                    view.loadUrl(url);
                }
                // Returning true for every URL tells the WebView not to handle it itself; the else
                // branch has already loaded it here.
                return true;
            }
        });
        // The entry page path is appended to URLConstant.BASE_URL.
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/app/phone/dormitoryrollcall/rollcall_list_cat.html");
    }

    /**
     * Sets flag to true when loading reaches 100 percent, then defers to MyWebChromeClient for all
     * other progress handling.
     */
    public class WebChromeClient extends MyWebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                flag=true;
            }
            super.onProgressChanged(view, newProgress);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registeListener call in onCreate.
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object object) {

    }

    @Override
    public void onFailed(String type, String err_msg) {

    }
}
