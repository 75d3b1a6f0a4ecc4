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

public class ClassDisciplineDetail2Activity extends Activity implements AbstractManager.OnDataListener{

    /**
     * Read from the intent and false by default. When true, the page variant that allows handling
     * is loaded, its submit button is shown and img_search is made visible.
     */
    private boolean SHOW_DELETE;
    private WebView wv_consuilt;
    /**
     * onProgressChanged can report 100 more than once per load; this flag makes the record fetch
     * and button setup run once until a reload sets it back to true.
     */
    private boolean flag  = true;
    private ImageView img_alter_head, img_search;
    private String disciplineinfoId;
    private String recordState;
    private String check_type;
    private String class_id;
    private WorkManager manager;
    private TextView tv_title;
    /**
     * Set when the page sends a delete link, and run in the page once the manager reports that the
     * delete succeeded.
     */
    private String callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disciplinedetail);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        disciplineinfoId = getIntent().getStringExtra("disciplineinfoId");
        recordState = getIntent().getStringExtra("recordState");
        check_type = getIntent().getStringExtra("check_type");
        class_id = getIntent().getStringExtra("class_id");
        SHOW_DELETE = getIntent().getBooleanExtra("SHOW_DELETE",false);
        // Without a record id there is nothing to show, so the activity closes before any view is
        // set up.
        if (StrUtil.isEmpty(disciplineinfoId)) {
            finish();
            return;
        }
        initview();
    }

    /**
     * Opens SelectClassActivity with request code 100; the chosen classes come back through
     * onActivityResult.
     */
    public void addItem(View view) {
        Intent intent = new Intent(this, SelectClassActivity.class);
        startActivityForResult(intent,100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode, not requestCode, for 100. The "data" extra must parse as a JSON
        // array, which is inserted as a literal argument of addnewdisplineClasses; a parse error
        // only logs.
        if(resultCode == 100) {
            String selectclass = data.getStringExtra("data");
            JSONArray sdata = null;
            try {
                sdata = new JSONArray(selectclass);
                wv_consuilt.loadUrl("javascript:addnewdisplineClasses("+sdata+")");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initview() {
        wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_search = (ImageView) findViewById(R.id.img_search);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings webSettings = wv_consuilt.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        // The application cache lives under /data/data/<package>/cache and is capped at 8 MB (1024
        // * 1024 * 8 bytes).
        String cacheDirPath = getPackageName() + "/cache";
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        wv_consuilt.getSettings().setAppCachePath("/data/data/" + cacheDirPath);
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        // Starts the page at 70 percent scale; zoom controls let the user change it.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                if(url.startsWith("kcsm://deldisciplineclass?")) {
                    int index = url.indexOf("=(");
                    int end = url.indexOf(")&");
                    callback = url.substring(index+1,end+1);
                    String c_id;
                    // contains checks the whole URL, so any "classId" in it selects that branch;
                    // otherwise the id is read after "studentId=" (10 characters) up to the end.
                    if(url.contains("classId")) {
                        int index1 = url.indexOf("classId=");
                        c_id = url.substring(index1+8,url.length());
                    }else{
                        int index1 = url.indexOf("studentId=");
                        c_id = url.substring(index1+10,url.length());
                    }
                    manager.singleDeleteClassDiscipline(c_id);
                }else if(url.startsWith("kcsm://delrewardclass?")) {
                    int index = url.indexOf("=(");
                    int end = url.indexOf(")&");
                    callback = url.substring(index+1,end+1);
                    String c_id;
                    if(url.contains("classId")) {
                        int index1 = url.indexOf("classId=");
                        c_id = url.substring(index1+8,url.length());
                    }else{
                        int index1 = url.indexOf("studentId=");
                        c_id = url.substring(index1+10,url.length());
                    }
                    manager.singleDeleteClassDiscipline(c_id);
                }else if(url.startsWith("kcsm://submitDisciplineClasses?")) {
                    // Submit links carry studentIds and multiples as query parameters; they are
                    // sent with the record id, the current user's id and check_type.
                    Map<String, String> pattern = StrUtil.URLRequest(url);
                    String studentIds = pattern.get("studentIds");
                    String mul = pattern.get("multiples");
                    manager.addDetail(disciplineinfoId,MyApplication.userBean.getUser_id(),check_type,studentIds,mul);
                }else {
                    // Any other URL is loaded in this same WebView; returning true for every URL
                    // keeps all navigation inside it.
                    view.loadUrl(url);
                }
                return true;
            }

        });
        // check_type "1" shows the discipline title and pages; any other value shows the reward
        // title and pages. SHOW_DELETE then picks the handling or view-only variant.
        if(check_type.equals("1")){
            tv_title.setText("违纪详情");
            if(SHOW_DELETE){
                wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/class_discipline_detail.html");
            }else {
                wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/class_discipline_detail_nohandle.html");
            }
        }else{
            tv_title.setText("奖励详情");
            if(SHOW_DELETE){
                wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/class_reward_detail.html");
            }else {
                wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/class_reward_detail_nohandle.html");
            }
        }
    }

    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The fetch waits for a full load so the page's JavaScript functions exist when the
            // response is injected.
            if (newProgress == 100) {
                if(flag) {
                    manager.getMyClassDisciplineDetail(disciplineinfoId, class_id);
                    if(SHOW_DELETE) {
                        // The submit button is revealed through the page's own function, so it
                        // appears only in the handling variant.
                        wv_consuilt.loadUrl("javascript:" + "showSubmitBtn()");
                        img_search.setVisibility(View.VISIBLE);
                    }else{
                        img_search.setVisibility(View.GONE);
                    }
                    flag = false;
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object json) {
        if (type.equals("work_type_getmyclassdisciplinedetail")) {
            try {
                JSONObject obj = new JSONObject(json.toString());
                // Copies the server fields under the key names that setdisciplineinfo reads;
                // optString gives an empty string for any missing field.
                JSONObject orignObj = new JSONObject();
                orignObj.put("discipline_title",obj.optString("disciplineinfo_name"));
                orignObj.put("discipline_date_time",obj.optString("discipline_time"));
                orignObj.put("discipline_type",obj.optString("disciplinetype_name"));
                orignObj.put("discipline_item",obj.optString("disciplineitem_name"));
                orignObj.put("discipline_des",obj.optString("discipline_desc"));
                orignObj.put("discipline_recorder",obj.optString("create_by"));
                orignObj.put("discImgList",obj.optJSONArray("discImgList"));
                Log.i("yougajs","javascript:" + "setdisciplineinfo(" + orignObj.toString() + ")");
                // record_state is required: getString throws if it is missing, and the catch then
                // skips every injection below.
                recordState = obj.getString("record_state");
                wv_consuilt.loadUrl("javascript:" + "setdisciplineinfo(" + orignObj.toString() + ")");
                // disciplineStudent is also required. An empty array skips the student list but
                // still allows the handling info.
                JSONArray arr = obj.getJSONArray("disciplineStudent");
                JSONArray arr01 = new JSONArray();
                if(arr.length()>0){
                    // The two loops differ only in the suggestion and result key names
                    // (discipline_ versus handle_); both pick the JavaScript function from
                    // recordState.
                    if(check_type.equals("1")){
                        for(int i =0; i<arr.length();i++){
                            JSONObject studentJson = arr.getJSONObject(i);
                            JSONObject studentObj = new JSONObject();
                            studentObj.put("discipline_suggestion",studentJson.optString("disposeIdea"));
                            studentObj.put("discipline_result",studentJson.optString("disposeResult"));
                            studentObj.put("points",studentJson.optString("deduct_points"));
                            studentObj.put("student_name",studentJson.optString("clazz_name"));
                            studentObj.put("student_class",studentJson.optString("deduct_points"));
                            studentObj.put("multiple",studentJson.optString("check_length"));
                            studentObj.put("isHandled",recordState);
                            arr01.put(studentObj);
                        }
                        // "Y" sends the list to the handled-list function; any other state sends
                        // it to the editable one.
                        if(recordState.equals("Y")) {
                            wv_consuilt.loadUrl("javascript:" + "sethandledisciplinestudents(" + arr01 + ")");
                        }else{
                            wv_consuilt.loadUrl("javascript:" + "setdisciplinestudents(" + arr01 + ")");
                        }
                    }else{
                        for(int i =0; i<arr.length();i++){
                            JSONObject studentJson = arr.getJSONObject(i);
                            JSONObject studentObj = new JSONObject();
                            studentObj.put("handle_suggestion",studentJson.optString("disposeIdea"));
                            studentObj.put("handle_result",studentJson.optString("disposeResult"));
                            studentObj.put("points",studentJson.optString("deduct_points"));
                            studentObj.put("student_name",studentJson.optString("clazz_name"));
                            studentObj.put("student_class",studentJson.optString("deduct_points"));
                            studentObj.put("multiple",studentJson.optString("check_length"));
                            studentObj.put("isHandled",recordState);
                            arr01.put(studentObj);
                        }
                        if(recordState.equals("Y")) {
                            wv_consuilt.loadUrl("javascript:" + "sethandledisciplinestudents(" + arr01 + ")");
                        }else{
                            wv_consuilt.loadUrl("javascript:" + "setdisciplinestudents(" + arr01 + ")");
                        }
                    }
                }

                // Handler, time, idea and result are sent only for records whose state is "Y".
                if(recordState.equals("Y")){
                    JSONObject processObj = new JSONObject();
                    processObj.put("handler",obj.optString("record_by"));
                    processObj.put("handle_date_time",obj.optString("record_time"));
                    processObj.put("handle_suggestion",obj.optString("disposeIdea"));
                    processObj.put("handle_result",obj.optString("recordResult"));
                    wv_consuilt.loadUrl("javascript:" + "sethandleinfo(" + processObj.toString() + ")");
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } else if (type.equals("work_type_singledeleteclassdiscipline")) {
            try {
                // The callback is URL-decoded as UTF-8, undoing any percent-encoding it had in the
                // link, before it runs as JavaScript.
                callback = URLDecoder.decode(callback, "utf-8");
                Log.i("youga","--------"+callback);
                wv_consuilt.loadUrl("javascript:" + callback);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else if(type.equals("work_type_appstudentdisciplinecontrolle")){
            // Setting the flag before reload lets onProgressChanged fetch the record again when
            // the reloaded page finishes.
            flag = true;
            wv_consuilt.reload();
        }
    }

    @Override
    public void onFailed(String type, String str) {

    }


}
