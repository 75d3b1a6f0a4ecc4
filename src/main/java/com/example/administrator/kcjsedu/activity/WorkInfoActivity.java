/*
 * Shows one homework's details in a WebView page loaded from the server. The id comes from the
 * launching Intent, and the activity closes at once if it is empty. When the page first reaches
 * 100% progress, WebChromeClient asks WorkManager for the details. The reply arrives in
 * onSuccessUpdate and is handed to the page's homeworkinfo script function as a literal built by
 * toScriptArgument. Links to attachments open in another app through a VIEW intent.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WorkInfoActivity extends Activity implements AbstractManager.OnDataListener {


    String id;

    private WebView wv_consuilt;
    private ImageView img_alter_head;
    private WorkManager manager;


    /**
     * Set to false after the first detail request, so later progress events, such as further page
     * loads, do not request the details again.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workinfo);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        id=getIntent().getStringExtra("id");
        // The listener is already registered at this point, so an early finish still unregisters
        // it in onDestroy.
        if (StrUtil.isEmpty(id)) {
            finish();
            return;
        }
        initview();

    }

    private void initview() {
        wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                WorkInfoActivity.this.finish();
            }

        });
        WebSettings webSettings = wv_consuilt.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        wv_consuilt.getSettings().setAppCacheMaxSize(1024*1024*8);
        wv_consuilt.getSettings().setAppCachePath("/data/data/" + getPackageName() + "/cache");
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("webtest", "-------------------"+url);
                if (url.startsWith("kcsm://toAccessory?accessory")) {
                    String path=url.substring(url.indexOf("=")+1);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(path));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // With no app able to open the URI, the failure is logged and the page
                        // stays as it is.
                        Log.w("webtest", "no activity for " + path, e);
                    }
                } else {
                    view.loadUrl(url);
                }
                // Returning true in every case means the WebView never navigates by itself: other
                // URLs are reloaded explicitly in the same view.
                return true;
            }
        });
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/homeworkmanage/homework_detail.html");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_gethomeworkdetails")) {
            wv_consuilt.loadUrl("javascript:homeworkinfo("+toScriptArgument(data)+")");
        }
    }

    /**
     * Turns the reply into a script literal; JSON objects, arrays, numbers, booleans and null are
     * passed in their JSON form, e.g. {"a":1} stays {"a":1}. Plain strings, or text that does not
     * parse, are quoted in full, e.g. abc becomes "abc".
     */
    private static String toScriptArgument(Object data) {
        String text = String.valueOf(data);
        String literal;
        try {
            Object value = new JSONTokener(text).nextValue();
            if (value instanceof JSONObject || value instanceof JSONArray
                    || value instanceof Number || value instanceof Boolean || value == JSONObject.NULL) {
                literal = value.toString();
            } else {
                literal = JSONObject.quote(text);
            }
        } catch (JSONException e) {
            literal = JSONObject.quote(text);
        }
        // U+2028 and U+2029 are escaped because they end a line inside older JavaScript string
        // literals; "%" becomes "%25" because a javascript: URL is percent-decoded before it runs,
        // so 50% reaches the page unchanged.
        return literal.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029").replace("%", "%25");
    }

    @Override
    public void onFailed(String type, String error) {
    }


    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 means the page is loaded, so the homeworkinfo function exists before
            // the detail reply calls it.
            if (newProgress == 100&&flag) {
                manager.getHomeWorkDetails(id);
                flag=false;
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
