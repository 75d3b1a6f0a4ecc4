package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.WXShareTools;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生详情界面
 */

public class StudentWebDetailActivity extends Activity implements AbstractManager.OnDataListener {
    private WebView wv_consuilt;
    private WorkManager manager;
    private boolean flag = true;
    private String student_id;//过来的学生id
    private ImageView img_alter_head;
    private TextView tv_share;
    private TextView tv_title;
    private String focus_id;
    /**
     * Holds the "obj" part of the latest follow query or add result; null when the student is not
     * followed.
     */
    private JSONObject stuFocus = new JSONObject();

    /**
     * Raw text of each result pushed into the page, kept in fields as well as sent to the
     * JavaScript.
     */
    private String studentFinalExamList, studentExamineInfo, studentJobList, studentInfoDetail, stuCertificateList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentwebdetail);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        student_id = getIntent().getStringExtra("student_id");
        // A student id is required. If it is empty, the activity finishes and returns before
        // initview runs, so no views or WebView are set up.
        if (StrUtil.isEmpty(student_id)) {
            finish();
            return;
        }

        initview();

    }

    private void initview() {
        wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
        tv_share = (TextView) findViewById(R.id.tv_share);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        tv_title = (TextView) findViewById(R.id.tv_title);

        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a page link that carries this student's id as its only query parameter.
                WXShareTools.shareText(StudentWebDetailActivity.this, URLConstant.BASE_SITE + "/kc_sms/KCAssess/studentinfo/studentinfo_share.html?student_id=" + student_id);
            }
        });


        //一定要写，否则提示不支持JavaScript
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        //设置滚动条不显示
        wv_consuilt.setScrollbarFadingEnabled(true);
        // 开启 DOM storage API 功能
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        //设置 Application Caches 最大容量
        wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String cacheDirPath = "/data/data/" + getPackageName() + "/cache";
        //设置 Application Caches 缓存路径
        wv_consuilt.getSettings().setAppCachePath(cacheDirPath);
        //开启地理定位
        wv_consuilt.getSettings().setGeolocationEnabled(true);
        //开启缩放按钮与缩放
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        wv_consuilt.getSettings().setSupportZoom(true);
        //支持插件
        wv_consuilt.getSettings().setPluginState(WebSettings.PluginState.ON);
        //允许 Javascript 自动打开窗口
        wv_consuilt.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问本地文件
        wv_consuilt.getSettings().setAllowFileAccess(true);
        wv_consuilt.getSettings().setDefaultTextEncodingName("UTF-8");
        wv_consuilt.getSettings().setLoadWithOverviewMode(true);
        wv_consuilt.getSettings().setUseWideViewPort(true);
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Requests are sent only after the page reports it has loaded, so the javascript:
                // calls made in onSuccessUpdate reach a ready page. The follow query uses the
                // logged-in user's id from MyApplication.userBean.
                if (url.startsWith("kcsm://pageLoadSuccess")) {
                    manager.stuCertificateList(student_id);
                    manager.studentInfoDetail(student_id);
                    manager.studentJobList(student_id);
                    manager.studentExamineInfo(student_id);
                    manager.studentFinalExamList(student_id);
                    manager.queryStudentFocus(MyApplication.userBean.getUser_id(),student_id);
                } else if (url.startsWith("kcsm://submitAttentionRemark?")) {
                    try {
                        Map<String, String> param = StrUtil.URLRequest(URLDecoder.decode(url, "utf-8"));
                        // Concatenating with "" turns a missing parameter into the text "null"
                        // rather than a null reference.
                        String mark = "" + param.get("mark");
                        String attLab = "" + param.get("attlab");//关注和取消关注
                        Log.i("youga","mark="+mark+"-----attLab="+attLab);
                        // Only the exact label "关注" adds a follow with the remark. Any other label
                        // is treated as unfollow, and it does nothing unless a follow id is
                        // already known.
                        if ("关注".equals(attLab)){
                            manager.addStudentFocus(MyApplication.userBean.getUser_id(),student_id,mark);
                        }else {
                            if (focus_id!=null){
                                manager.deleteStudentFocus(focus_id);
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Ordinary URLs load in the same WebView. True is returned for every URL,
                    // including the kcsm signals.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/studentinfo/studentinfov2.html");
    }


    /**
     * The three openFileChooser overloads store a single-Uri callback, and onShowFileChooser
     * stores a Uri[] callback. All four open the same image picker.
     */
    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser( ValueCallback valueCallback, String acceptType ) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture){
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();

            // Returning true tells the WebView that filePathCallback will be answered, which
            // happens in onActivityResult.
            return true;
        }
    }

    /**
     * Each callback is cleared after it receives a value, so at most one pending request is
     * answered per picker result.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Asks for any openable image through a system chooser. The result returns to onActivityResult
     * with request code 10000.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any other request are ignored.
        if (requestCode != FILE_CHOOSER_RESULT_CODE) {
            return;
        }
        // A cancelled picker or a missing intent gives null, and null is still delivered. For
        // example, if the user backs out, the result is RESULT_CANCELED and the Uri[] callback
        // receives null.
        Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
        // The Uri[] callback takes precedence; the single-Uri callback is answered only when no
        // Uri[] callback is pending.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            uploadMessageAboveL = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object object) {
        // Each data result is inserted as-is as the argument of a page function. For example,
        // object text "[{...}]" becomes "javascript:resultInfo([{...}])", so the text must be a
        // valid JavaScript literal. Null results are skipped.
        if (type.equals("work_type_studentfinalexamlist")) {
            //期末考试成绩列表
            if (object != null) {
                studentFinalExamList = object.toString();
                wv_consuilt.loadUrl("javascript:resultInfo(" + studentFinalExamList + ")");
            }
        } else if (type.equals("work_type_studentexamineinfo")) {
            //学生考核成绩
            if (object != null) {
                studentExamineInfo = object.toString();
                wv_consuilt.loadUrl("javascript:assessInfo(" + studentExamineInfo + ")");
            }
        } else if (type.equals("work_type_studentjoblist")) {
            //根据学生id获取学生的就业列表
            if (object != null) {
                studentJobList = object.toString();
                wv_consuilt.loadUrl("javascript:graduateInfo(" + studentJobList + ")");
            }
        } else if (type.equals("work_type_studentinfodetail")) {
            //根据学生ID获得学生的基本信息
            if (object != null) {
                studentInfoDetail = object.toString();
                wv_consuilt.loadUrl("javascript:baseInfo(" + studentInfoDetail + ")");
            }
        } else if (type.equals("work_type_stucertificatelist")) {
            //根据学生id查询学生相关的证书
            if (object != null) {
                stuCertificateList = object.toString();
                wv_consuilt.loadUrl("javascript:rewardInfo(" + stuCertificateList + ")");
            }
        } else if (type.equals("work_type_querystudentfocus")) {
            try {
                // The response's "obj" decides the state. Without it, focus_id is cleared and the
                // page gets an empty object; with it, focus_id is read from "obj" and the whole
                // object is sent. optString gives "" if focus_id is absent.
                JSONObject data_1 = new JSONObject(object.toString());
                stuFocus=data_1.optJSONObject("obj");
                Log.i("youga","stuFocus="+stuFocus);
                if (stuFocus==null){
                    focus_id=null;
                    wv_consuilt.loadUrl("javascript:showAttention(" +new JSONObject().toString()+")");
                }else {
                    focus_id=stuFocus.optString("focus_id");
                    wv_consuilt.loadUrl("javascript:showAttention(" +stuFocus.toString()+")");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (type.equals("work_type_addstudentfocus")) {
            try {
                JSONObject data_1 = new JSONObject(object.toString());
                stuFocus=data_1.optJSONObject("obj");
                Log.i("youga","stuFocus="+stuFocus);
                if (stuFocus==null){
                    focus_id=null;
                    wv_consuilt.loadUrl("javascript:showAttention(" +new JSONObject().toString()+")");
                }else {
                    focus_id=stuFocus.optString("focus_id");
                    wv_consuilt.loadUrl("javascript:showAttention(" +stuFocus.toString()+")");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (type.equals("work_type_deletestudentfocus")) {
            // A delete clears focus_id without reading the response, and the page is shown the
            // not-followed state.
            focus_id=null;
            wv_consuilt.loadUrl("javascript:showAttention(" +new JSONObject().toString()+")");
        }
    }

    @Override
    public void onFailed(String type, String err_msg) {

    }
}
