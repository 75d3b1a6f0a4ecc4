package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.example.administrator.kcjsedu.util.StrUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a listener on the shared WorkManager, so the manager's replies for fetches and
 * deletes come back through onSuccessUpdate.
 */
public class StuDisciplineDetailActivity extends Activity implements AbstractManager.OnDataListener{
    private ImageView img_publishHead;
    private TextView tv_title;

    private WebView wv_consuilt;
    private String disciplineinfoId;
    private String student_id;
    private WorkManager manager;
    /**
     * Guard so the detail request fires only on the first time the page reports 100% progress, not
     * on later reloads or progress updates.
     */
    private boolean flag=true;
    /**
     * Starts as the intent extra but is overwritten by record_state from the server reply, which
     * decides which page functions receive the student list.
     */
    private String recordState;
    /**
     * JavaScript snippet taken from the last delete link, kept until the delete reply arrives and
     * then run in the page.
     */
    private String callback;
    /**
     * "0" selects the discipline page and title; any other value selects the reward page.
     */
    private String check_type;//判断是违纪还是奖励
    private boolean SHOW_DELETE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disciplinedetail);
        // The manager comes from a factory and is shared, so this activity must unregister in
        // onDestroy.
        manager=(WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        disciplineinfoId=getIntent().getStringExtra("disciplineinfoId");
        recordState=getIntent().getStringExtra("recordState");
        check_type=getIntent().getStringExtra("check_type");
        student_id=getIntent().getStringExtra("student_id");
        SHOW_DELETE=getIntent().getBooleanExtra("SHOW_DELETE",false);
        // The record id is required for the detail request; without it the activity closes before
        // any view is set up.
        if(StrUtil.isEmpty(disciplineinfoId)){
            finish();
            return;
        }
        initview();
    }

    private void initview() {
        wv_consuilt=(WebView)findViewById(R.id.wv_consuilt);
        img_publishHead=(ImageView) findViewById(R.id.img_alter_head);
        tv_title=(TextView) findViewById(R.id.tv_title);

        img_publishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StuDisciplineDetailActivity.this.finish();
            }
        });
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        // Page cache limit of 8 MiB, that is 8 × 1024 × 1024 = 8,388,608 bytes.
        wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = this.getPackageName();
        // The cache directory is built from the package name, for example
        // /data/data/<package>/cache.
        wv_consuilt.getSettings().setAppCachePath("/data/data/" + appCachePath + "/cache");
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_consuilt.setHorizontalScrollBarEnabled(false);// 水平不显示
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        // Starts the page at 70% zoom so the fixed-width HTML fits the screen.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        // Uses the inner WebChromeClient below, whose progress callback triggers the data fetch.
        wv_consuilt.setWebChromeClient(new WebChromeClient());

        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The host page's URL decides whether custom links are honoured.
                String pageUrl = view.getUrl();
                if (url.startsWith("kcsm://") && (pageUrl == null || !pageUrl.startsWith(URLConstant.BASE_URL + "/"))) {
                    return true;
                }
                if (url.startsWith("kcsm://deldisciplineclass?")) {
                    callback = url.substring(url.indexOf("=(") + 1, url.indexOf(")&") + 1);
                    String id = "";
                    if (url.contains("classId")) {
                        // The id is everything after "classId=" to the end of the URL; in the
                        // example above that is "42". When there is no classId, studentId is used
                        // in the same way.
                        id = url.substring(url.indexOf("classId=") + "classId=".length(), url.length());
                    } else {
                        id = url.substring(url.indexOf("studentId=") + "studentId=".length(), url.length());
                    }
                    manager.singleDeleteClassDiscipline(id);
                }else if (url.startsWith("kcsm://delrewardclass?")) {
                    callback = url.substring(url.indexOf("=(") + 1, url.indexOf(")&") + 1);
                    String id = "";
                    if (url.contains("classId")) {
                        id = url.substring(url.indexOf("classId=") + "classId=".length(), url.length());
                    } else {
                        id = url.substring(url.indexOf("studentId=") + "studentId=".length(), url.length());
                    }
                    manager.singleDeleteClassDiscipline(id);
                }else {
                    // Ordinary links are loaded in this WebView instead of an external browser,
                    // and true marks the URL as handled.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // check_type is read without a null check, so the starting intent has to supply it.
        if(check_type.equals("0")){
            tv_title.setText("违纪详情");
            wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/index3_nohandle.html");
        }else {
            tv_title.setText("奖励详情");
            tv_title.setText("奖励详情");
            wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/index6_nohandle.html");
        }


    }
    /**
     * Progress listener that starts the detail request once the page, and with it its JavaScript
     * functions, has fully loaded.
     */
    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Load the details once, after the page has finished loading
            if(newProgress==100&&flag){
                manager.getStudentDisciplineDetails(disciplineinfoId,student_id);
                flag=false;
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared manager from delivering replies to a destroyed activity.
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object object) {
        // Converts the server's field names into the names the page functions expect, then calls
        // those functions with the JSON as a literal argument.
        if(type.equals("work_type_getstudentdisciplinedetails")){
            try {
                JSONObject jsonObject = new JSONObject(object.toString());
                JSONObject discipinfo=new JSONObject();
                discipinfo.put("discipline_title",jsonObject.optString("disciplineinfo_name"));
                discipinfo.put("discipline_date_time",jsonObject.optString("discipline_time"));
                discipinfo.put("discipline_type",jsonObject.optString("disciplinetype_name"));
                discipinfo.put("discipline_item",jsonObject.optString("disciplineitem_name"));
                discipinfo.put("discipline_des",jsonObject.optString("discipline_desc"));
                discipinfo.put("discipline_recorder",jsonObject.optString("create_by"));
                discipinfo.put("discImgList",jsonObject.optJSONArray("discImgList"));
                // getString throws if record_state is missing, which jumps to the catch block and
                // skips the student and handling sections.
                recordState=jsonObject.getString("record_state");
                wv_consuilt.loadUrl("javascript:setdisciplineinfo(" + discipinfo + ")");

                JSONArray jsonArray = jsonObject.getJSONArray("disciplineStudent");
                JSONArray studentArray = new JSONArray();
                // For state "N" only the names, classes and counts are sent. Otherwise each
                // student's disposal, points and id are sent, followed by the handler's summary.
                if (recordState.equals("N")) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataJsonObject = jsonArray.getJSONObject((i));
                        JSONObject jsonobj = new JSONObject();
                        jsonobj.put("student_name",dataJsonObject.optString("studentName"));
                        jsonobj.put("student_class",dataJsonObject.optString("clazz_name"));
                        jsonobj.put("multiple",dataJsonObject.optString("check_length"));
                        studentArray.put(jsonobj);
                    }
                    // The page function is called only when at least one student was returned.
                    if (studentArray.length() > 0) {
                        wv_consuilt.loadUrl("javascript:setdisciplinestudents(" + studentArray + ")");
                    }
                }else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataJsonObject = jsonArray.getJSONObject((i));
                        JSONObject jsonobj = new JSONObject();
                        jsonobj.put("discipline_suggestion",dataJsonObject.optString("disposeIdea"));
                        jsonobj.put("discipline_result",dataJsonObject.optString("disposeResult"));
                        jsonobj.put("points",dataJsonObject.optString("deduct_points"));
                        jsonobj.put("student_name",dataJsonObject.optString("studentName"));
                        jsonobj.put("student_class",dataJsonObject.optString("clazz_name"));
                        jsonobj.put("multiple",dataJsonObject.optString("check_length"));
                        jsonobj.put("personId",dataJsonObject.optString("personId"));
                        studentArray.put(jsonobj);
                    }
                    if (studentArray.length() > 0) {
                        wv_consuilt.loadUrl("javascript:sethandledisciplinestudents(" + studentArray + ")");
                    }
                    JSONObject handle=new JSONObject();
                    handle.put("handler",jsonObject.optString("record_by"));
                    handle.put("handle_date_time",jsonObject.optString("record_time"));
                    handle.put("handle_suggestion",jsonObject.optString("disposeIdea"));
                    handle.put("handle_result",jsonObject.optString("recordResult"));
                    wv_consuilt.loadUrl("javascript:sethandleinfo("+handle+")");

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(type.equals("work_type_singledeleteclassdiscipline")){
            try {
                // The stored callback arrives URL-encoded inside the link, so it is decoded before
                // being run as a javascript: URL.
                callback = URLDecoder.decode(callback, "utf-8");
                Log.i("youga","--------"+callback);
                wv_consuilt.loadUrl("javascript:" + callback);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {

    }
}
