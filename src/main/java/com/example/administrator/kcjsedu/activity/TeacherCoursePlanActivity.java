/*
 * Shows one teacher's course arrangement as a web page. It reads teacherid and teacher_name from
 * the launching intent and closes at once when teacherid is null. Otherwise it loads a fixed page
 * under BASE_URL in a JavaScript-enabled WebView. The first time loading progress reaches 100, it
 * calls the page's init function with both values. It registers with WorkManager, but its success
 * callback does nothing, and any failure is shown as a toast.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.ToastUtils;

import org.json.JSONObject;

/**
 * 教师排课
 */
public class TeacherCoursePlanActivity extends Activity implements AbstractManager.OnDataListener {

    private WorkManager manage;
    private WebView wv_consuilt;
    private String teacherid,teacher_name;
    private ImageView img_alter_head;
    /**
     * Cleared after the first injection, so later page loads in this WebView do not call init
     * again.
     */
    private boolean flag = true;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classcourseplan);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        teacherid=getIntent().getStringExtra("teacherid");
        teacher_name=getIntent().getStringExtra("teacher_name");
        // Only null closes the screen; an empty id passes. The listener is already registered, and
        // onDestroy still unregisters it.
        if(teacherid==null){
            finish();
            return;
        }
        initview();
        tv_title.setText(teacher_name+"排课");
    }

    private void initview() {
        wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
        tv_title= (TextView) findViewById(R.id.tv_title);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings setting = wv_consuilt.getSettings();
        setting.setJavaScriptEnabled(true);
        //滚动条
        wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //隐藏滚动条
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        // The page starts at 70 percent scale, with zoom controls available.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);

        wv_consuilt.setWebChromeClient(new WebChromeClient());
        // Every link loads in this same WebView instead of being handed to another app.
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        String url = URLConstant.BASE_URL +"/KCAssess/course/phone_teacher_course_plan.html";
        Log.i("url", "-------------------" + url);
        wv_consuilt.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only for request code 100 with result code 200; any other result is ignored.
        if(requestCode == 100 && resultCode == 200){
            finish();
        }
    }

    @Override
    public void onSuccessUpdate(String tag, Object obj) {
        if (tag.equals("work_type_getannoundetail")) {

        }
    }

    @Override
    public void onFailed(String tag, String error) {
        ToastUtils.showShort(this, error);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress can report 100 more than once per load, so the flag ensures init runs only
            // on the first.
            if (newProgress == 100 && flag) {
                // values are passed as quoted JS string literals
                wv_consuilt.loadUrl("javascript:init(" + JSONObject.quote(teacherid) + "," + JSONObject.quote(teacher_name) + ")");
                flag = false;
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
