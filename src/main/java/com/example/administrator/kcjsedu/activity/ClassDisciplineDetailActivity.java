package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班级德育详情
 */
public class ClassDisciplineDetailActivity extends Activity implements AbstractManager.OnDataListener{

    /**
     * Work manager from ManagerFactory. This activity registers itself as its listener in onCreate
     * and unregisters in onDestroy, and server results arrive in onSuccessUpdate or onFailed.
     */
    private WorkManager manager;
    private WebView wv_consuilt;
    private ImageView img_alter_head;                     // 顶部返回按钮
    private TextView tv_title;                            // 顶部标题
    /**
     * Read from the Intent, defaulting to false. It picks the page variant with handling controls
     * and, once the page has loaded, shows the submit button and the search icon.
     */
    private boolean SHOW_DELETE;                          // 是否显示删除按钮
    private String disciplineinfoId;                      // 奖惩详情id
    /**
     * Compared with "1" to choose the discipline pages and key names; any other value gets the
     * reward pages. It is also passed to addDetail.
     */
    private String check_type; // 记录类别 1--惩罚
    /**
     * Starts as the Intent extra but is overwritten by record_state from each detail response. "Y"
     * selects the handled-student call and the extra handling block.
     */
    private String recordState;                 // 违纪记录是否处理（Y是  N否）
    private ImageView img_search;

    /**
     * True while the detail still has to be requested for the current page load. It is cleared
     * after the request and set again before a reload, so repeated 100% progress events send only
     * one request.
     */
    private boolean flag=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disciplinedetail);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the id check, so an activity that finishes at once is still
        // unregistered in onDestroy.
        manager.registeListener(this);
        disciplineinfoId = getIntent().getStringExtra("disciplineinfoId");
        recordState = getIntent().getStringExtra("recordState");
        check_type = getIntent().getStringExtra("check_type");
        SHOW_DELETE= getIntent().getBooleanExtra("SHOW_DELETE",false);
        // Without a record id nothing can be loaded, so the activity closes before initview runs.
        if (StrUtil.isEmpty(disciplineinfoId)){
            finish();
            return;
        }
        initview();
    }

    /**
     * Opens SelectClassActivity with request code 100; the chosen classes come back through
     * onActivityResult.
     */
    public void addItem(View view){
        startActivityForResult(new Intent(this,SelectClassActivity.class),100);
    }

    /**
     * 回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Tests the result code, not the request code, against 100. The "data" extra must hold
        // JSON array text, which is re-serialized into the addnewdisplineClasses call on the page;
        // text that does not parse is only logged.
        if (resultCode==100){
            String className=data.getStringExtra("data");
            try {
                JSONArray jsonArray = new JSONArray(className);
                wv_consuilt.loadUrl("javascript:addnewdisplineClasses("+ jsonArray + ")");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化view
     * */
    private void initview(){
        wv_consuilt = (WebView)this.findViewById(R.id.wv_consuilt);
        img_alter_head = (ImageView) this.findViewById(R.id.img_alter_head);
        img_search= (ImageView) this.findViewById(R.id.img_search);
        tv_title = (TextView)this.findViewById(R.id.tv_title);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        // Application cache limit of 1024 * 1024 * 8 = 8,388,608 bytes, stored under the app's
        // cache directory set on the next lines.
        wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = "/data/data/" + getPackageName() + "/cache";
        wv_consuilt.getSettings().setAppCachePath(appCachePath);
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);// webview滚动条
        wv_consuilt.setHorizontalScrollBarEnabled(false);// 禁止水平滚动条
        wv_consuilt.getSettings().setSupportZoom(true); // 支持缩放
        wv_consuilt.getSettings().setBuiltInZoomControls(true); // 设置支持缩放（该步骤是分界线）
        // Starts the page at 70 percent scale; the zoom controls let the user change it.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        // Uses the inner WebChromeClient declared below, not the android.webkit class of the same
        // name; the inner class triggers the detail request.
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("kcsm://deldisciplineclass?")) {
                    String callback = url.substring(url.indexOf("=(") + 1, url.indexOf(")&") + 1);
                    ClassDisciplineDetailActivity.this.callback=callback;

                    String clazzid=null;
                    // "classId=" is 8 characters and "studentId=" is 10, so the id is everything
                    // after the key up to the end of the URL; in the example above clazzid is
                    // "12".
                    if (url.contains("classId")){
                        clazzid=url.substring(url.indexOf("classId=")+8, url.length());
                    }else {
                        clazzid=url.substring(url.indexOf("studentId=")+10, url.length());
                    }
                    manager.singleDeleteClassDiscipline(clazzid);
                }

                else if (url.startsWith("kcsm://delrewardclass?")) {
                    // Reward deletions use the same parsing and the same
                    // singleDeleteClassDiscipline call as discipline deletions.
                    String callback = url.substring(url.indexOf("=(") + 1, url.indexOf(")&") + 1);
                    ClassDisciplineDetailActivity.this.callback=callback;

                    String clazzid=null;
                    if (url.contains("classId")){
                        clazzid=url.substring(url.indexOf("classId=")+8, url.length());
                    }else {
                        clazzid=url.substring(url.indexOf("studentId=")+10, url.length());
                    }
                    manager.singleDeleteClassDiscipline(clazzid);
                } else if (url.startsWith("kcsm://submitDisciplineClasses?")){
                    // Values come from the map StrUtil.URLRequest builds from the URL. String
                    // concatenation turns a missing key into the text "null".
                    Map<String ,String> paramMap=StrUtil.URLRequest(url);

                    String studentid=""+paramMap.get("studentids");
                    String multiples=""+paramMap.get("multiples");
                    Log.i("youga","studentIds="+studentid+"-----multiples="+multiples);
                    // Sends the selected students with the logged-in user's id from
                    // MyApplication.userBean and the record type from the Intent.
                    manager.addDetail(disciplineinfoId, MyApplication.userBean.getUser_id(),check_type, studentid,multiples);
                }
                else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // Chooses between four pages: discipline or reward by check_type, each as the full variant
        // when SHOW_DELETE is set, otherwise the _nohandle variant.
        if (check_type.equals("1")){
            tv_title.setText("违纪详情");
            if (SHOW_DELETE){
                wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/class_discipline_detail.html");
            }else {
                wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/class_discipline_detail_nohandle.html");
            }
        }else {
            tv_title.setText("奖励详情");
            if (SHOW_DELETE){
                wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/class_reward_detail.html");
            }else {
                wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/class_reward_detail_nohandle.html");
            }
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Stops the manager from delivering further results to this destroyed activity.
        manager.unRegisteListener(this);
    }

    /**
     * Extends MyWebChromeClient and hides android.webkit.WebChromeClient inside this activity, so
     * the setWebChromeClient call in initview uses this class.
     */
    public class WebChromeClient extends MyWebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Data can only be pushed into the page after it has loaded, so the request waits for
            // 100% progress; flag keeps later 100% events from sending it again.
            if (newProgress == 100)  {
                if (flag){
                    manager.getClassDisciplineDetail(disciplineinfoId);
                    if (SHOW_DELETE){
                        // showSubmitBtn is called as soon as the page is fully loaded, before the
                        // detail answer arrives.
                        wv_consuilt.loadUrl("javascript:showSubmitBtn()");
                        img_search.setVisibility(View.VISIBLE);
                    }else {
                        img_search.setVisibility(View.GONE);
                    }
                    flag=false;
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * JavaScript text captured from the last delete URL. Only one is held, so a second delete sent
     * before the first answer replaces it.
     */
    private String callback;

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Server keys are renamed to the names the page expects, e.g. disciplineinfo_name becomes
        // discipline_title. optString gives "" for a missing field, while getString and
        // getJSONArray throw and skip the rest of this update.
        if (type.equals("work_type_getclassdisciplinedetail")){
            try {
                JSONObject json = new JSONObject(data.toString());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("discipline_title",json.optString("disciplineinfo_name"));
                jsonObject.put("discipline_date_time",json.optString("discipline_time"));
                jsonObject.put("discipline_type",json.optString("disciplinetype_name"));
                jsonObject.put("discipline_item",json.optString("disciplineitem_name"));
                jsonObject.put("discipline_des",json.optString("discipline_desc"));
                jsonObject.put("discipline_recorder",json.optString("create_by"));

                JSONArray picurl_array = json.optJSONArray("discImgList");
                jsonObject.put("discImgList", picurl_array);

                Log.i("yougajs","javascript:setdisciplineinfo("+jsonObject+")");
                // Read before setdisciplineinfo is sent, so a response without record_state leaves
                // the page with no data at all.
                recordState= json.getString("record_state");
                wv_consuilt.loadUrl("javascript:setdisciplineinfo("+jsonObject+")");


                // The student list is sent after the header info. An empty array sends no student
                // call.
                JSONArray disciplineStudent = json.getJSONArray("disciplineStudent");
                JSONArray jsonArray = new JSONArray();
                if (disciplineStudent.length()>0){
                    // Discipline records send the advice and result as discipline_suggestion and
                    // discipline_result, and rewards send them as handle_suggestion and
                    // handle_result; all other keys are the same in both loops.
                    if (check_type.equals("1")){
                        for (int i = 0; i < disciplineStudent.length(); i++) {
                            JSONObject disciliteObj = disciplineStudent.getJSONObject(i);
                            JSONObject disciplineJson = new JSONObject();
                            disciplineJson.put("discipline_suggestion", disciliteObj.optString("disposeIdea"));
                            disciplineJson.put("discipline_result", disciliteObj.optString("disposeResult"));
                            disciplineJson.put("points", disciliteObj.optString("deduct_points"));
                            disciplineJson.put("student_name", disciliteObj.optString("clazz_name"));
                            disciplineJson.put("student_class", disciliteObj.optString("deduct_points"));
                            disciplineJson.put("multiple", disciliteObj.optString("check_length"));
                            disciplineJson.put("personId", disciliteObj.optString("personId"));
                            // Every row carries the same record-level recordState.
                            disciplineJson.put("isHandled", recordState);
                            jsonArray.put(disciplineJson);
                        }

                        // Handled records ("Y") go to sethandledisciplinestudents; all others go
                        // to setdisciplinestudents.
                        if (recordState.equals("Y")){
                            wv_consuilt.loadUrl("javascript:sethandledisciplinestudents("+jsonArray+")");
                        }else {
                            wv_consuilt.loadUrl("javascript:setdisciplinestudents("+jsonArray+")");
                        }
                    }else{
                        for (int i = 0; i < disciplineStudent.length(); i++) {
                            JSONObject disciliteObj = disciplineStudent.getJSONObject(i);
                            JSONObject disciplineJson = new JSONObject();
                            disciplineJson.put("handle_suggestion", disciliteObj.optString("disposeIdea"));
                            disciplineJson.put("handle_result", disciliteObj.optString("disposeResult"));
                            disciplineJson.put("points", disciliteObj.optString("deduct_points"));
                            disciplineJson.put("student_name", disciliteObj.optString("clazz_name"));
                            disciplineJson.put("student_class", disciliteObj.optString("deduct_points"));
                            disciplineJson.put("multiple", disciliteObj.optString("check_length"));
                            disciplineJson.put("isHandled", recordState);
                            disciplineJson.put("personId", disciliteObj.optString("personId"));
                            jsonArray.put(disciplineJson);
                        }
                        if (recordState.equals("Y")){
                            wv_consuilt.loadUrl("javascript:sethandledisciplinestudents("+jsonArray+")");
                        }else {
                            wv_consuilt.loadUrl("javascript:setdisciplinestudents("+jsonArray+")");
                        }
                    }
                }
                // Only handled records get the handler, time, advice and result block through
                // sethandleinfo. This runs even when the student list is empty.
                if (recordState.equals("Y")){
                    JSONObject handleJson = new JSONObject();
                    handleJson.put("handler", json.optString("record_by"));
                    handleJson.put("handle_date_time", json.optString("record_time"));
                    handleJson.put("handle_suggestion", json.optString("disposeIdea"));
                    handleJson.put("handle_result", json.optString("recordResult"));
                    wv_consuilt.loadUrl("javascript:sethandleinfo("+handleJson+")");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if (type.equals("work_type_singledeleteclassdiscipline")){
            try {
                // Decodes the stored callback as UTF-8 and runs it in the page as a javascript:
                // URL, so the page can update itself after the deletion.
                callback= URLDecoder.decode(callback,"utf-8");
                Log.i("youga","--------"+callback);
                wv_consuilt.loadUrl("javascript:"+callback);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else if (type.equals("work_type_appstudentdisciplinecontrolle")){
            // Setting flag before the reload makes the next full load request the detail again,
            // which refreshes the page after this update.
            flag=true;
            wv_consuilt.reload();
        }
    }

    @Override
    public void onFailed(String type, String message) {

    }
}
