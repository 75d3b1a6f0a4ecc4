/*
 * Shows a roll-call web page in a WebView and hands the course, seat and user ids to the page's
 * script. The URL is BASE_URL followed by "/KCAssess" and the course_html extra. Once loading
 * reaches 100 percent, the inner WebChromeClient calls the page's JavaScript init with the three
 * ids, each passed through jsString first. Without a seatId the activity closes at once.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.util.StrUtil;

public class CourseRoolcallActivity extends Activity {
    private WebView wv_consuilt;
    private String seatId;
    private String courseId;
    /**
     * Path appended after "/KCAssess" to form the page URL.
     */
    private String course_html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courserollcall);
        seatId = getIntent().getStringExtra("seatId");
        courseId = getIntent().getStringExtra("courseId");
        course_html = getIntent().getStringExtra("course_html");
        if(StrUtil.isEmpty(seatId)){
            finish();
            return;
        }
        initview();
    }

    private void initview() {
        wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
        WebSettings mWebSettings = wv_consuilt.getSettings();
        // JavaScript must be on for the init call below to run in the page.
        mWebSettings.setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        // The page opens at 70 percent scale, and zoom controls let the user change it.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        // Links open inside this WebView instead of leaving the app.
        wv_consuilt.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        String url = URLConstant.BASE_URL+"/KCAssess"+course_html;
        wv_consuilt.loadUrl(url);
    }
    public void back(View view){
        finish();
    }


    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // This runs each time a load reaches 100 percent, so init is called again after every
            // page loaded in this view.
            if (newProgress == 100) {
                wv_consuilt.loadUrl("javascript:init('"+jsString(courseId)+"','"+jsString(seatId)+"','"+jsString(MyApplication.userBean.getUser_id())+"')");
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
