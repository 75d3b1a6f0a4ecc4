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

public class DisciplineDetailActivity extends Activity implements AbstractManager.OnDataListener {
    private WebView wv_consuilt;
    private WorkManager manager;
    /**
     * Copied from the launching Intent in onCreate. disposeStatus is only forwarded to the detail
     * requests, type "0" picks the "my" detail request, and recordState "N" selects the
     * unprocessed student layout in onSuccessUpdate.
     */
    private String disciplineinfoId, disposeStatus, recordState, type;
    private ImageView img_alter_head, img_search;
    private TextView tv_title;
    /**
     * "0" selects the discipline title and pages, and any other value selects the reward ones. It
     * is also sent along with submitted students.
     */
    private String check_type;
    /**
     * When true, the handling pages load, the page's submit button is shown and the search icon is
     * visible. When false, the _nohandle pages load and the icon is hidden.
     */
    private boolean SHOW_DELETE;
    /**
     * Starts true so the first page load that reaches 100 percent fetches the details. It is
     * cleared after that fetch and set again only before the reload that follows a successful
     * submit.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disciplinedetail);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the id check, so an activity that finishes early still unregisters in
        // onDestroy.
        manager.registeListener(this);
        disciplineinfoId = getIntent().getStringExtra("disciplineinfoId");
        disposeStatus = getIntent().getStringExtra("disposeStatus");
        recordState = getIntent().getStringExtra("recordState");
        type = getIntent().getStringExtra("type");
        check_type = getIntent().getStringExtra("check_type");
        SHOW_DELETE = getIntent().getBooleanExtra("SHOW_DELETE", false);
        // Without a record id nothing can be fetched. Returning here skips initview, so no views
        // or WebView are set up.
        if (StrUtil.isEmpty(disciplineinfoId)) {
            finish();
            return;
        }

        initview();

    }

    /**
     * Opens the class chooser; the students picked there come back in onActivityResult.
     */
    public void addItem(View view) {
        Intent intent = new Intent(DisciplineDetailActivity.this, ChooseClassesActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gates on result code 100, not on the request code. The "data" extra must hold a JSON
        // array string.
        if (resultCode == 100) {
            String dataStr = data.getStringExtra("data");
            try {
                JSONArray stuArray = new JSONArray(dataStr);
                // The array's toString is valid JavaScript literal text, so it goes in directly as
                // the argument, e.g. [{"a":"1"}] becomes
                // javascript:addnewdisplinestudents([{"a":"1"}]).
                wv_consuilt.loadUrl("javascript:addnewdisplinestudents(" + stuArray + ")");
            } catch (JSONException e) {
                // A malformed string is only logged and nothing is sent to the page.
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
            public void onClick(View view) {
                finish();
            }
        });
        // JavaScript is required for every javascript: call in this class. DOM storage and an app
        // cache of 1024*1024*8 = 8,388,608 bytes under the package's cache directory serve the
        // page itself.
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = "/data/data/" + this.getPackageName() + "/cache";
        wv_consuilt.getSettings().setAppCachePath(appCachePath);
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        // Starts the page at 70 percent scale; the zoom controls let the user change it.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        // This is the inner WebChromeClient class below, not android.webkit's, and it triggers the
        // detail fetch when loading completes.
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("kcsm://") && !isAppPage(view.getUrl())) {
                    return true;
                }
                if (url.startsWith("kcsm://deldisciplinestudent?")) {
                    callback = url.substring(url.indexOf("=(") + 1, url.indexOf(")&") + 1);
                    String studentId;
                    // classId is used when present. Either id runs to the end of the URL, so it
                    // has to be the last parameter, e.g. "...&studentId=42" gives "42".
                    if (url.contains("classId=")) {
                        studentId = url.substring(url.indexOf("classId=") + 8, url.length());
                    } else {
                        studentId = url.substring(url.indexOf("studentId=") + 10, url.length());
                    }
                    manager.singleDeleteClassDiscipline(studentId);
                } else if (url.startsWith("kcsm://delrewardstudent?")) {
                    callback = url.substring(url.indexOf("=(") + 1, url.indexOf(")&") + 1);
                    String studentId;
                    if (url.contains("classId=")) {
                        studentId = url.substring(url.indexOf("classId=") + 8, url.length());
                    } else {
                        studentId = url.substring(url.indexOf("studentId=") + 10, url.length());
                    }
                    manager.singleDeleteClassDiscipline(studentId);
                } else if (url.startsWith("kcsm://submitDisciplineStudents?")) {
                    // A missing parameter becomes the text "null" through the "" + concatenation,
                    // not a null reference.
                    Map<String, String> params = StrUtil.URLRequest(url);
                    String studentIds = "" + params.get("studentids");
                    String multiples = "" + params.get("multiples");
                    Log.i("youga","studentIds="+studentIds+"-----multiples="+multiples);
                    manager.addDetail(disciplineinfoId, MyApplication.userBean.getUser_id(), check_type, studentIds, multiples);
                } else {
                    // Any other link, including non-kcsm ones, loads in this same WebView. The
                    // true returned below keeps the system from handling it elsewhere.
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // check_type must be present in the Intent, since equals is called on it. "0" gives the
        // discipline title and pages, and anything else gives the reward ones.
        if (check_type.equals("0")) {
            tv_title.setText("违纪详情");
            if (SHOW_DELETE) {
                wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/index3.html");
            } else {
                wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/index3_nohandle.html");
            }

        } else {
            tv_title.setText("奖励详情");
            if (SHOW_DELETE) {
                wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/index6.html");
            } else {
                wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/index6_nohandle.html");
            }
        }
    }

    /**
     * Set by a delete link and read by the next work_type_singledeleteclassdiscipline success. A
     * second delete before the first reply overwrites it.
     */
    private String callback;

    private boolean isAppPage(String pageUrl) {
        // True only for a non-null URL under BASE_URL plus "/", e.g. BASE_URL +
        // "/KCAssess/index3.html".
        return pageUrl != null && pageUrl.startsWith(URLConstant.BASE_URL + "/");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String msg, Object obj) {
        // Maps server field names onto the keys the page functions read. optString yields "" for
        // any missing field.
        if (msg.equals("work_type_getmydisciplinedetail")) {
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                JSONObject disJson = new JSONObject();
                disJson.put("discipline_title", jsonObject.optString("disciplineinfo_name"));
                disJson.put("discipline_date_time", jsonObject.optString("discipline_time"));
                disJson.put("discipline_type", jsonObject.optString("disciplinetype_name"));
                disJson.put("discipline_item", jsonObject.optString("disciplineitem_name"));
                disJson.put("discipline_des", jsonObject.optString("discipline_desc"));
                disJson.put("discipline_recorder", jsonObject.optString("create_by"));
                // optJSONArray gives null when the list is absent, and putting null removes the
                // key, so the page then gets no discImgList at all.
                JSONArray imgArray = jsonObject.optJSONArray("discImgList");
                disJson.put("discImgList", imgArray);
                Log.i("yougajs", "javascript:setdisciplineinfo(" + disJson + ")");
                wv_consuilt.loadUrl("javascript:setdisciplineinfo(" + disJson + ")");


                // getJSONArray throws when the student list is missing. The catch then stops
                // processing after the record info has already been sent.
                JSONArray array = jsonObject.getJSONArray("disciplineStudent");
                JSONArray stuArray = new JSONArray();
                // Unprocessed records send name, class, multiple, person id and status per
                // student. This branch copies status, but the work_type_getdisciplinedetail branch
                // does not.
                if (recordState.equals("N")) {//未处理
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        JSONObject student = new JSONObject();
                        student.put("student_name", object.optString("studentName"));
                        student.put("student_class", object.optString("clazz_name"));
                        student.put("multiple", object.optString("check_length"));
                        student.put("personId", object.optString("personId"));
                        student.put("status", object.optString("status"));
                        stuArray.put(student);
                    }
                    // An empty student list skips the page call entirely.
                    if (stuArray.length() > 0) {
                        wv_consuilt.loadUrl("javascript:setdisciplinestudents(" + stuArray + ")");
                    }
                } else {//已处理
                    // Processed records add suggestion, result and points per student. The
                    // record-level handler info below is sent even when no students were listed.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        JSONObject student = new JSONObject();
                        student.put("discipline_suggestion", object.optString("disposeIdea"));
                        student.put("discipline_result", object.optString("disposeResult"));
                        student.put("points", object.optString("deduct_points"));
                        student.put("student_name", object.optString("studentName"));
                        student.put("student_class", object.optString("clazz_name"));
                        student.put("multiple", object.optString("check_length"));
                        student.put("personId", object.optString("personId"));
                        student.put("status", object.optString("status"));
                        stuArray.put(student);
                    }

                    if (stuArray.length() > 0) {
                        wv_consuilt.loadUrl("javascript:sethandledisciplinestudents(" + stuArray + ")");
                    }
                    JSONObject infoJson = new JSONObject();
                    infoJson.put("handler", jsonObject.optString("record_by"));
                    infoJson.put("handle_date_time", jsonObject.optString("record_time"));
                    infoJson.put("handle_suggestion", jsonObject.optString("disposeIdea"));
                    infoJson.put("handle_result", jsonObject.optString("recordResult"));

                    wv_consuilt.loadUrl("javascript:sethandleinfo(" + infoJson + ")");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (msg.equals("work_type_getdisciplinedetail")) {
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                JSONObject disJson = new JSONObject();
                disJson.put("discipline_title", jsonObject.optString("disciplineinfo_name"));
                disJson.put("discipline_date_time", jsonObject.optString("discipline_time"));
                disJson.put("discipline_type", jsonObject.optString("disciplinetype_name"));
                disJson.put("discipline_item", jsonObject.optString("disciplineitem_name"));
                disJson.put("discipline_des", jsonObject.optString("discipline_desc"));
                disJson.put("discipline_recorder", jsonObject.optString("create_by"));
                JSONArray imgArray = jsonObject.optJSONArray("discImgList");
                disJson.put("discImgList", imgArray);
                wv_consuilt.loadUrl("javascript:setdisciplineinfo(" + disJson + ")");


                JSONArray array = jsonObject.getJSONArray("disciplineStudent");
                JSONArray stuArray = new JSONArray();
                if (recordState.equals("N")) {//未处理
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        JSONObject student = new JSONObject();
                        student.put("student_name", object.optString("studentName"));
                        student.put("student_class", object.optString("clazz_name"));
                        student.put("multiple", object.optString("check_length"));
                        student.put("personId", object.optString("personId"));
                        stuArray.put(student);
                    }
                    if (stuArray.length() > 0) {
                        wv_consuilt.loadUrl("javascript:setdisciplinestudents(" + stuArray + ")");
                    }
                } else {//已处理
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        JSONObject student = new JSONObject();
                        student.put("discipline_suggestion", object.optString("disposeIdea"));
                        student.put("discipline_result", object.optString("disposeResult"));
                        student.put("points", object.optString("deduct_points"));
                        student.put("student_name", object.optString("studentName"));
                        student.put("student_class", object.optString("clazz_name"));
                        student.put("multiple", object.optString("check_length"));
                        student.put("personId", object.optString("personId"));
                        stuArray.put(student);
                    }

                    if (stuArray.length() > 0) {
                        wv_consuilt.loadUrl("javascript:sethandledisciplinestudents(" + stuArray + ")");
                    }
                    JSONObject infoJson = new JSONObject();
                    infoJson.put("handler", jsonObject.optString("record_by"));
                    infoJson.put("handle_date_time", jsonObject.optString("record_time"));
                    infoJson.put("handle_suggestion", jsonObject.optString("disposeIdea"));
                    infoJson.put("handle_result", jsonObject.optString("recordResult"));
                    Log.i("youga", "---------------" + disJson.toString());
                    wv_consuilt.loadUrl("javascript:sethandleinfo(" + infoJson + ")");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (msg.equals("work_type_singledeleteclassdiscipline")) {
            try {
                // Decodes the stored script, e.g. "done%28%29" becomes "done()", and runs it in
                // the page so the page can reflect the server-side removal.
                callback = URLDecoder.decode(callback, "utf-8");
                Log.i("youga", "--------" + callback);
                wv_consuilt.loadUrl("javascript:" + callback);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if (msg.equals("work_type_appstudentdisciplinecontrolle")) {
            // Setting flag before the reload makes the reloaded page fetch the details again once
            // it reaches 100 percent.
            flag = true;
            wv_consuilt.reload();
        }
    }

    @Override
    public void onFailed(String msg, String desc) {
    }

    /**
     * Extends the app's MyWebChromeClient, and the super call at the end keeps that class's
     * progress handling.
     */
    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress can report 100 more than once per load, so flag limits the fetch and the
            // button script to the first time.
            if (newProgress == 100 && flag) {
                if (type.equals("0")) {
                    // type "0" requests the user's own record through getmyDisciplineDetail, and
                    // anything else uses getDisciplineDetail. Both get the same record id, status
                    // and current user id.
                    manager.getmyDisciplineDetail(disciplineinfoId, disposeStatus, MyApplication.userBean.getUser_id());
                } else {
                    manager.getDisciplineDetail(disciplineinfoId, disposeStatus, MyApplication.userBean.getUser_id());
                }
                if (SHOW_DELETE) {
                    // Called only once the page has reached full progress, when its scripts have
                    // loaded.
                    wv_consuilt.loadUrl("javascript:showSubmitBtn()");
                    img_search.setVisibility(View.VISIBLE);
                } else {
                    img_search.setVisibility(View.GONE);
                }

                flag = false;
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
