/*
 * Shows a lesson-count detail page in a WebView and feeds it data fetched natively. The start
 * time, end time and teacher id come from the launching intent. Without a start or end time, the
 * activity finishes before any view is set up. When the page reports full progress, the custom
 * WebChromeClient asks the shared WorkManager for the detail once, and onSuccessUpdate passes the
 * result to the page's refresh JavaScript function.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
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

public class LessonCountDetailActivity extends Activity implements AbstractManager.OnDataListener {

    private WebView wv_consuilt;
    private ImageView img_alter_head;
    private TextView tv_title;
    private String startTime,endTime,teacherId;
    private WorkManager manager;
    /**
     * Guards the detail request so it is sent only the first time progress reaches 100.
     */
    private boolean flag=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessoncountdetail);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration happens before the intent check, so the unregister in onDestroy still
        // matches it when the activity finishes early.
        manager.registeListener(this);
        startTime=getIntent().getStringExtra("startTime");
        endTime=getIntent().getStringExtra("endTime");
        teacherId=getIntent().getStringExtra("teacherId");
        // Only the two times are required; teacherId may be null and is passed on unchanged.
        if(StrUtil.isEmpty(startTime)||StrUtil.isEmpty(endTime)){
            finish();
        }else{
            initview();
        }

    }

    private void initview() {
        wv_consuilt=findViewById(R.id.wv_consuilt);
        img_alter_head=findViewById(R.id.img_alter_head);
        tv_title=findViewById(R.id.tv_title);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        WebSettings settings = wv_consuilt.getSettings();
        settings.setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        settings.setDomStorageEnabled(true);
        // Caps the app cache at 8 MB (1024 × 1024 × 8 bytes), stored under the app's cache
        // directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        wv_consuilt.getSettings().setAppCachePath(
                "/data/data/" + this.getPackageName()
                        + "/cache");
        settings.setJavaScriptEnabled(true);
        // 滚动条覆盖在内容外侧
        wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 水平滑动条
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        // Opens the page at 70 percent scale.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient(){
            @Override
            // 点击的链接用WebView显示，而不调用系统浏览器显示
            public boolean shouldOverrideUrlLoading(
                    WebView view, String url) {
                // Keeps navigation inside this WebView; returning true reports that the load was
                // handled here.
                view.loadUrl(url);
                return true;
            }
        });
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/personteachinghourcount/teaching_hour_count_detail.html");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String actionName, Object object) {
        if(actionName.equals("work_type_getcoursecountdetail")){
            // The result's string form is inserted as the argument of the page's refresh function,
            // so it must be a valid JavaScript expression such as a JSON object or array.
            wv_consuilt.loadUrl("javascript:refresh("+object+")");
        }

    }

    /**
     * Failures are ignored; the page keeps whatever it already shows.
     */
    @Override
    public void onFailed(String actionName, String failinfo) {

    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //进度为100，请求课时数
            if(newProgress==100&&flag){
                manager.getCourseCountDetail(startTime,endTime,teacherId);
                flag=false;
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
