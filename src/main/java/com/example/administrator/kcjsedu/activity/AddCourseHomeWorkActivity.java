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

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCourseHomeWorkActivity extends Activity implements AbstractManager.OnDataListener {

    private ImageView img_alter_head;
    private WorkManager manager;
    private String clazzId, subjectId, coursewareId, chaptersId, courseId;
    private boolean flag = true;
    private WebView wv_consuilt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addhomework);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        // Each id is read as-is from the intent extras (null when absent) and passed unchanged to
        // addHomeWork.
        clazzId = getIntent().getStringExtra("clazzId");
        subjectId = getIntent().getStringExtra("subjectId");
        coursewareId = getIntent().getStringExtra("coursewareId");
        chaptersId = getIntent().getStringExtra("chaptersId");
        courseId = getIntent().getStringExtra("courseId");
        initview();
    }

    private void initview() {
        wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCourseHomeWorkActivity.this.finish();
            }
        });

        // JavaScript must be on because the page is driven through javascript: calls and uses
        // alerts handled by the custom chrome client.
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //滚动条隐藏
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        //启用缩放功能
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        // The page opens at 70 percent scale, and the zoom controls let the user change it.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("yougatest", "------" + url);
                if (url.startsWith("kcsm://toChooseClasses")) {
                    Intent intent = new Intent(AddCourseHomeWorkActivity.this, SelectClass2Activity.class);
                    startActivityForResult(intent, 100);
                } else if (url.startsWith("kcsm://toCoursewareBySubjectId?subjectType")) {
                    // This local variable shadows the subjectId field, so the field sent on submit
                    // still holds the intent value.
                    String subjectId = url.substring(url.indexOf("=") + 1);
                    manager.getCoursewareBySubjectId(subjectId);
                } else if (url.startsWith("kcsm://toChaptersByCoursewareId?coursewareId")) {
                    String coursewareId = url.substring(url.indexOf("=") + 1);
                    manager.getChaptersByCoursewareId(coursewareId);
                } else if (url.startsWith("kcsm://submitHomework?homework")) {
                    try {
                        // The homework payload is URL-decoded as UTF-8 and parsed as a JSON
                        // object. If either step fails, only a stack trace is printed and nothing
                        // is submitted.
                        String consuilt = URLDecoder.decode(url.substring(url.indexOf("=") + 1), "utf-8");
                        JSONObject jsonObject = new JSONObject(consuilt);
                        manager.addHomeWork(MyApplication.userBean.getUser_name(), jsonObject, clazzId, subjectId, coursewareId, chaptersId, courseId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // The page's address is built on URLConstant.BASE_URL.
        wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/homeworkmanage/set_coursehomework.html");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // manager is always set in onCreate, so no null check is needed here.
        manager.unRegisteListener(this);
    }

    public class WebChromeClient  extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100 && flag) {
                flag = false;
            }
            super.onProgressChanged(view, newProgress);
        }


        /**
         * Shows the page's alert as a native dialog. Because it can't be cancelled and its key
         * listener consumes every key, only the OK button closes it. result.confirm() is called
         * straight away, so the script carries on without waiting for the user.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
        {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setTitle("提示").setMessage(message)
                    .setPositiveButton("确定", null);
            b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
                    return true;
                }
            });
            b.setCancelable(false);
            b.create().show();
            result.confirm();
            return true;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Each reply type maps to one page function. The data is placed in the script as raw text,
        // so it must already be a valid JavaScript literal such as JSON.
        if (type.equals("work_type_getsubjecttype")) {
            wv_consuilt.loadUrl("javascript:majorchoose(" + data + ")");
        } else if (type.equals("work_type_getcoursewarebysubjectid")) {
            wv_consuilt.loadUrl("javascript:coursewarechoose(" + data + ")");
        } else if (type.equals("work_type_getchaptersbycoursewareid")) {
            wv_consuilt.loadUrl("javascript:chapterchoose(" + data + ")");
        } else if (type.equals("work_type_addhomework")) {
            ToastUtils.showShort(AddCourseHomeWorkActivity.this, "添加成功");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("yougajs", "-------requestCode=" + requestCode + ",resultCode=" + resultCode);
        // This tests the result code, not the request code. SelectClass2Activity must finish with
        // result code 100 and a "data" extra holding a JSON array string, which is then passed to
        // the page's choosedclass function.
        if (resultCode == 100) {
            try {
                String string = data.getStringExtra("data");
                JSONArray array = new JSONArray(string);
                wv_consuilt.loadUrl("javascript:choosedclass(" + array + ")");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Only homework-submission failures are shown to the user; other failed requests are
        // ignored.
        if (type.equals("work_type_addhomework")) {
            ToastUtils.showShort(AddCourseHomeWorkActivity.this, message);
        }
    }
}
