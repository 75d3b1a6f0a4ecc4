package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;

public class WorkScroeActivity extends Activity implements AbstractManager.OnDataListener{
    private WorkManager manager;
    private WebView wv_consuilt;
    private ImageView img_alter_head;
    private TextView tv_detail;
    /**
     * Ensures the student list is fetched only once, on the first load that reaches 100%.
     */
    private boolean flag=true;
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workscroe);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // The listener is registered before the id check, so it is in place even if the activity
        // finishes at once; onDestroy unregisters it in either case.
        manager.registeListener(this);
        id=getIntent().getStringExtra("id");
        // Without an id there is nothing to score, so the screen closes before any view is set up.
        if (StrUtil.isEmpty(id)){
            finish();
        }else {
            initview();
        }
    }
    private void initview(){
        wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkScroeActivity.this, WorkInfoActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        //加载web标准设置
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
        //解决js的alert无法使用
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("webtest", "------"+url);
                // The text after the first '=' is passed unchanged as the score payload. Other
                // URLs load in this same WebView, and every URL is reported as handled.
                if (url.startsWith("kcsm://submitStudentScore?stus")) {
                    String studentInfo=url.substring(url.indexOf("=")+1);
                    manager.editStudentHomeWork(id,MyApplication.userBean.getUser_name(),studentInfo);
                }else {
                    view.loadUrl(url);
                }
                return true;
            }

        });
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/homeworkmanage/input_homework_scroe.html");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String methodname, Object result) {
        // Only the student-list reply is handled; results tagged with any other name, including
        // the reply to a score submission, are ignored here.
        if(methodname.equals("work_type_studenthomeworkscoreenteringlist")){
            wv_consuilt.loadUrl("javascript:studentofhomework(" + result + ")");
        }
    }

    @Override
    public void onFailed(String methodname, String msg) {

    }
    public class WebChromeClient extends android.webkit.WebChromeClient {
        //进度发生变化时
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress==100&&flag){
                manager.studentHomeWorkScoreEnteringList(id);
                flag=false;
            }
            super.onProgressChanged(view, newProgress);
        }
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Replaces the WebView's default alert handling with a dialog titled "提示" that has a
            // single OK button.
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setTitle("提示").setMessage(message).setPositiveButton("确定", null);
            // Consumes every key press, so no key can close the dialog and only its button
            // dismisses it.
            b.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
                    return true;
                }
            });
            // 禁止响应按back键的事件
            b.setCancelable(false);
            AlertDialog dialog = b.create();
            dialog.show();
            // Confirms the alert right away instead of on the button press, so the page's script
            // keeps running while the dialog is still showing.
            result.confirm();
            // Returning true tells the WebView that the alert has been handled, so it does not
            // show its own dialog.
            return true;
        }
    }
}
