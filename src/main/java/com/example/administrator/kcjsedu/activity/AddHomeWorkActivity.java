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
import android.webkit.WebSettings;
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
import org.json.JSONTokener;

/**===========================================
 * @Title: 添加作业
 *============================================
 */
public class AddHomeWorkActivity extends Activity implements AbstractManager.OnDataListener {

    private ImageView img_alter_head;
    private WorkManager manager;
    private WebView wv_consuilt;
    /**
     * Cleared after the first full page load, so later progress reaches of 100 do not fetch
     * subjects again.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addhomework);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initview();
    }

    private void initview() {
        wv_consuilt = findViewById(R.id.wv_consuilt);
        img_alter_head = findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //启用支持javascript
        WebSettings settings = wv_consuilt.getSettings();
        settings.setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 滚动条消失
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);// 设置显示缩放按钮
        wv_consuilt.setInitialScale(70);
        // 滚动条重叠
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        // Uses the inner WebChromeClient class below, not the platform one, so that page-load
        // progress and alerts are handled here.
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                Log.i("yougatest","------"+url);
                  // startsWith is used because these kcsm URLs may carry query text after the
                  // prefix.
                  if (url.startsWith("kcsm://toChooseClasses")) {//选择班级
                    Intent intent = new Intent(AddHomeWorkActivity.this,SelectClass2Activity.class);
                    startActivityForResult(intent, 100);
                } else if (url.startsWith("kcsm://toCoursewareBySubjectId?subjectType")){
                    String substring = url.substring(url.indexOf("=")+1);
                    manager.getCoursewareBySubjectId(substring);
                } else if (url.startsWith("kcsm://toChaptersByCoursewareId?coursewareId")){
                    String substring = url.substring(url.indexOf("=")+1);
                    manager.getChaptersByCoursewareId(substring);
                }else if(url.startsWith("kcsm://submitHomework?homework")){//提交作业
                    try {
                        // The homework JSON follows the first "=" and is URL-decoded as UTF-8
                        // before parsing. It is handed whole to the manager with the user name. On
                        // a parse or decode error the exception is only logged and nothing is
                        // sent.
                        String decode = URLDecoder.decode(url.substring(url.indexOf("=")+1), "utf-8");
                        JSONObject jsonObject = new JSONObject(decode);
                        manager.addHomeWork(MyApplication.userBean.getUser_name(),jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }else {
                    // Non-kcsm URLs load in the same WebView, because returning true cancels the
                    // default navigation.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/homeworkmanage/set_homework.html");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object json) {
        // Each data reply goes through toJsValue and is passed into its page function, so the page
        // function names must match these result types.
        if(type.equals("work_type_getsubjecttype")){//获取所有科目
            wv_consuilt.loadUrl("javascript:majorchoose("+toJsValue(json)+")");
        }else if(type.equals("work_type_getcoursewarebysubjectid")){//获取课件
            wv_consuilt.loadUrl("javascript:coursewarechoose("+toJsValue(json)+")");
        }else if(type.equals("work_type_getchaptersbycoursewareid")){//获取章节
            wv_consuilt.loadUrl("javascript:chapterchoose("+toJsValue(json)+")");
        }else if(type.equals("work_type_addhomework")){//添加作业
            ToastUtils.showShort(this,"添加成功");
            finish();
        }
    }

    /**
     * Produces a JavaScript literal from a reply. "[{\"id\":1}]" parses to a JSONArray and is
     * returned as an array literal. Plain text such as ok, or a bare number such as 5, is not an
     * object or array, so it is quoted ("ok", "5") and reaches the page as a string. Text that
     * fails to parse is also quoted after the error is logged.
     */
    private static String toJsValue(Object json) {
        String text = String.valueOf(json);
        try {
            Object value = new JSONTokener(text).nextValue();
            if (value instanceof JSONObject || value instanceof JSONArray) {
                return value.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JSONObject.quote(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("yougajs","-------requestCode="+requestCode+",resultCode="+resultCode);
        // Only the result code is checked, so any returning activity whose result code is 100 is
        // treated as the class picker. Its "data" extra must hold a JSON array.
        if (resultCode == 100) {
            try {
                String event = data.getStringExtra("data");     //班级数据
                JSONArray jsonClass = new JSONArray(event);
                wv_consuilt.loadUrl("javascript:choosedclass(" + jsonClass + ")");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(String type, String json) {
        // Only a failed add is shown to the user. Failed subject, courseware or chapter requests
        // leave the page's choosers as they were.
        if(type.equals("work_type_addhomework")){//添加作业
            ToastUtils.showShort(this,json);
        }
    }

    /**
     * An inner non-static class, so it can read and clear the activity's flag and use its manager.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Progress can reach 100 on every page load. The flag ensures the subject list is
            // requested only after the first load.
            if(progress==100&&flag){
                manager.getSubjectType();
                flag = false;
            }
            super.onProgressChanged(view, progress);
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("提示").setMessage(message)
                    .setPositiveButton("确定",null);
            // 屏蔽所有按键
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
                    return true;
                }
            });
            // 禁止响应按back键的事件
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            result.confirm();// 立即确认，页面不等待对话框关闭
            return true;
        }
    }
}
