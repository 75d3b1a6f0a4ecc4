package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AddStudentActivity extends Activity implements AbstractManager.OnDataListener {
    private WebView wv_consuilt;
    private WorkManager manager;
    private ImageView img_alter_head;
    private String clazzId;
    /**
     * Dormitory category sent to getStudentRoom; it is reset to "0" on each full page load and
     * replaced by whatever follows "=" in a changeDormitoryType link.
     */
    private String studentSex="0";
    /**
     * True while a submit is allowed. It becomes false when a submit link is handled, and true
     * again after a failed add or a finished page load.
     */
    private boolean flag=true;
    private NetWorkProgressDailog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addstudentl);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        // Without a class id the activity finishes before the dialog and WebView are set up; the
        // listener is already registered, so onDestroy still removes it.
        clazzId=getIntent().getStringExtra("clazzId");
        if(StrUtil.isEmpty(clazzId)){
            this.finish();
            return;
        }
        dialog=new NetWorkProgressDailog(this);
        initview();
    }

    private void initview() {
        wv_consuilt=(WebView)findViewById(R.id.wv_consuilt);
        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddStudentActivity.this.finish();
            }
        });
        WebSettings settings = wv_consuilt.getSettings();
        settings.setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        settings.setDomStorageEnabled(true);
        wv_consuilt.getSettings().setAppCacheMaxSize(1024*1024*8);// 设置缓冲大小为8M
        // The cache path is built from the package name under the app's private data directory.
        String appCachePath = "/data/data/" + this.getPackageName() + "/cache";
        wv_consuilt.getSettings().setAppCachePath(appCachePath);
        wv_consuilt.getSettings().setGeolocationEnabled(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setPluginState(WebSettings.PluginState.ON);
        wv_consuilt.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 可用JS自动开Windows
        settings.setAllowFileAccess(true); // 设置允许访问文件数据
        wv_consuilt.getSettings().setDefaultTextEncodingName("UTF-8");
        wv_consuilt.getSettings().setLoadWithOverviewMode(true);
        wv_consuilt.getSettings().setUseWideViewPort(true);
        wv_consuilt.setWebChromeClient(new AddStudentActivity.WebChromeClient());
            wv_consuilt.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                    // Links with the kcsm scheme are handled here and never loaded. The part after
                    // "stuInfo=" (8 characters, hence the +8) is URL-decoded and parsed as JSON.
                    // For example "...?stuInfo=%7B%7D" decodes to "{}".
                    if (url.startsWith("kcsm://submitNewStudent?")) {
                        // Only the first submit is acted on. A parse or decode error leaves flag
                        // false, so further submits from the page are ignored until it reloads.
                        if(flag){
                            flag=false;
                            String s = url.substring(url.indexOf("stuInfo=")+8);
                            try {
                                String result = URLDecoder.decode(s, "utf-8");
                               Log.i("youga",result);
                                JSONObject jsonObject= new JSONObject(result);
                                Log.i("yougaurl",url);
                                dialog.show();
                                manager.addStudent(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                               e.printStackTrace();
                            }
                        }
                    }else if(url.startsWith("kcsm://changeDormitoryType")){
                        String s = url.substring(url.indexOf("=")+1);
                        studentSex=s;
                        manager.getStudentRoom(studentSex);
                    }else{
                        // Other links open in this same WebView; returning true for every URL
                        // keeps navigation out of external apps.
                        view.loadUrl(url);
                    }

                    return true;
                }});
        wv_consuilt.loadUrl(URLConstant.BASE_URL +"/KCAssess/myclass/input_student_info.html");
    }

    @Override
    public void onSuccessUpdate(String tag, Object data) {
            // Each list from the reply is sent to a page function as a JSON array literal.
            // setMyClass also receives clazzId as a quoted string so the page can pick the current
            // class.
            if(tag.equals("work_type_studentaddmessage")){//获取到相关数据
                if (data!=null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        wv_consuilt.loadUrl("javascript:setCardType(" + jsonObject.getJSONArray("listIdCard").toString() + ")");
                        wv_consuilt.loadUrl("javascript:setGraduateSchool(" + jsonObject.getJSONArray("listSchool").toString() + ")");
                        wv_consuilt.loadUrl("javascript:setMyClass(" + jsonObject.getJSONArray("listClazz").toString() + ",'"+clazzId+"')");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        }else if(tag.equals("work_type_getstudentroom")){//获取到寝室

                // The data's string form is pasted straight into the script call, so the reply
                // must already be valid JavaScript, such as a JSON array.
                wv_consuilt.loadUrl("javascript:setDormitorys("+data+")");

        }else if(tag.equals("work_type_addstudent")){//添加学生成功
            dialog.dismiss();
            AlertDialog.Builder builder=new AlertDialog.Builder(this)
                    .setTitle("学生添加成功").setMessage("是继续添加还是返回？")
                    .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                              // Reloading the page brings progress back to 100, which resets flag
                              // and studentSex and requests the form data again.
                              wv_consuilt.reload();
                        }
                    })
                    .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            AddStudentActivity.this.finish();
                        }
                    });
            builder.show();
        }

    }

    @Override
    public void onFailed(String tag, String errorMsg) {
        ToastUtils.showShort(this, errorMsg);
        // Every failure shows its message, but only a failed add closes the dialog and re-allows
        // submitting.
        if(tag.equals("work_type_addstudent")){
            dialog.dismiss();
            flag=true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    // 页面加载完成后重置状态并请求表单所需数据
    public class WebChromeClient extends MyWebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Fires once progress hits 100. It restores the defaults and requests both the option
            // lists and the dormitories for category "0".
            if (newProgress == 100) {
                flag=true;
                studentSex="0";
                manager.studentAddMessage();
                manager.getStudentRoom(studentSex);
            }
            super.onProgressChanged(view, newProgress);
        }

    }
}
