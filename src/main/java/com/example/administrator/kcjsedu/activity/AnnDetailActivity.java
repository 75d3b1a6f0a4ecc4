/*
 * Shows one announcement in detail. It reads "annId" from the intent, asks the work manager for
 * that announcement, and renders the returned JSONObject as a self-built HTML page in a WebView.
 * The listener is registered before the id check, so onDestroy can always unregister it, even when
 * the screen closes at once. The detail arrives under the tag work_type_getannoundetail, and
 * refush turns it into the page.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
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
import com.example.administrator.kcjsedu.util.ToastUtils;

import in.srain.cube.image.CubeImageView;

import org.json.JSONObject;

public class AnnDetailActivity extends Activity implements AbstractManager.OnDataListener {
    private TextView tv_title, tv_date, tv_teacher, tv_content,tv_dept;
    private CubeImageView img_photo;
    private WebView wv_consuilt;
    private WorkManager manage;
    private String annId;

    private ImageView img_alter_head;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anndetail);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        annId = getIntent().getStringExtra("annId");
        // Without an id the screen closes before initview runs, so no views are looked up and no
        // request is sent.
        if (null == annId) {
            finish();
            return;
        }

        initview();
        // The request goes out after initview, so wv_consuilt exists by the time the result is
        // rendered.
        manage.getAnnounDetail(annId);
    }

    private void initview() {
        wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }

        });
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);// 缓存总大小
        // The app cache directory is built from the package name, inside the app's own data
        // folder.
        String appCacheDir = "/data/data/" + getPackageName() + "/cache";
        wv_consuilt.getSettings().setAppCachePath(appCacheDir);
        wv_consuilt.getSettings().setGeolocationEnabled(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true); // 设置出现缩放工具
        wv_consuilt.getSettings().setSupportZoom(true); // 支持缩放
        wv_consuilt.getSettings().setPluginState(WebSettings.PluginState.ON);
        wv_consuilt.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_consuilt.getSettings().setAllowFileAccess(true);
        wv_consuilt.getSettings().setDefaultTextEncodingName("UTF-8");
        wv_consuilt.getSettings().setLoadWithOverviewMode(true);
        wv_consuilt.getSettings().setUseWideViewPort(true);
        // Every link is loaded inside this same WebView; returning true marks the navigation as
        // handled here, not by another app.
        wv_consuilt.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    /**
     * Builds the page from a fixed head plus a body. Setting html font-size to 10px makes 1rem
     * 10px, so the title at 2.2rem is 22px. Each field comes from optString, which gives an empty
     * string for a missing key. ann_content is placed into the markup unchanged, so HTML inside it
     * renders as HTML.
     */
    private void refush(JSONObject object) {
        StringBuilder head = new StringBuilder();
        head.append(
                "<!DOCTYPE html><html><head><meta charset='utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge'><title>公告详情</title><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;'></head><style>    html,    body {        margin: 0;        padding: 0;        font-size: 10px;        font-family: Arial, Helvetica, sans-serif;    } body {   background-color: #F2F2F2; word-wrap: break-word; }       .article {   margin: 1.6rem 0; background-color: white; padding: 0 1.6rem;    }        .title {        font-size: 2.2rem;        font-weight: bold;         margin: 1.6rem 0;    }        .deparment_publisher_date {        color: #aaa;        font-size: 1.3rem;     }   img { width: 100%; border-radius: 0.4rem; margin: 2.3rem 0 1.2rem 0;}     .content {               font-size: 1.4rem;        line-height: 2rem;          }</style><body>");
        StringBuilder sb = new StringBuilder();
        sb.append(
                "<div style='position: absolute;top:1.6rem;bottom: 1.6rem;left: 0;right: 0;background-color: white;'><div class='article'>"
                        + "<div class='title'> ").append(object.optString("ann_name"))
                .append( "</div>"
                + "<div class='deparment_publisher_date'><span style='color: #666;'>").append(object.optString("section_name")).append( "         ").append(object.optString("ann_person"))
                .append( "</span>"
                        + "         <span style='color: #999;'>").append(object.optString("releaseDate")).append( "</span>"
                + "    </div>"
                        + "<div class='content'> "
                        + "<img src='").append(object.optString("ann_img")).append( "'/>").append(object.optString("ann_content"))
                .append("</div></div></div></body></html>");
        String htmlStringData = head.toString() + sb.toString();
        // BASE_URL is the base for relative image and link paths in the content, so they resolve
        // against the server.
        wv_consuilt.loadDataWithBaseURL(URLConstant.BASE_URL, htmlStringData, "text/html", "utf-8", null);
    }
    @Override
    public void onSuccessUpdate(String tag, Object result) {
        if (tag.equals("work_type_getannoundetail")){
            // A null result is ignored; otherwise the cast expects the manager to deliver a
            // JSONObject for this tag.
            if (null==result) return;
            Log.i("youga",result.toString());
            refush((JSONObject)result);

        }

    }

    @Override
    public void onFailed(String tag, String error) {
        // Every failure, whatever its tag, is shown as a short toast, and the page stays blank.
        ToastUtils.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
