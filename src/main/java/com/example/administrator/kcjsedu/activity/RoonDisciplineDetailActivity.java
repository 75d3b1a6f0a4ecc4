/*
 * Shows one dormitory discipline or reward record in a WebView page and fills that page from
 * native code. onCreate reads the record id, state and check_type from the Intent, and initview
 * then picks the violation or reward page by check_type and loads it. When that page first reaches
 * 100% progress, the nested Chrome client asks WorkManager for the record details. onSuccessUpdate
 * turns the reply into JSON objects and hands them to page functions through javascript: URLs.
 * Delete links with the kcsm scheme are intercepted and their callback text is saved in a field;
 * after the delete succeeds, that callback is run in the page.
 */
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
 * 寝室违纪、奖励详情 web
 */
public class RoonDisciplineDetailActivity extends Activity implements AbstractManager.OnDataListener {

    /**
     * Record id from the Intent. An empty value makes onCreate close the activity before any view
     * is set up; otherwise it is the key sent once the page finishes loading.
     */
    private String disciplineinfoId;
    private ImageView img_alter_head;
    private TextView tv_title;
    private WorkManager manager;
    /**
     * Set when a kcsm delete link is intercepted and read back after the delete succeeds. Only the
     * latest link's value is kept, so a second delete made before the first reply overwrites the
     * first one's callback.
     */
    private String callback;//处分删除回调
    private String check_type; //详情状态  1 违纪, 其他为奖励
    private WebView wv_consuilt;
    /**
     * Starts as the Intent value, but onSuccessUpdate replaces it with the server's record_state,
     * which then decides which page functions are called.
     */
    private String recordState; //Y 表示已经处理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disciplinedetail);
        // The listener is registered before the id check, so even when onCreate finishes early,
        // onDestroy still has a registration to remove.
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        disciplineinfoId = getIntent().getStringExtra("disciplineinfoId");
        recordState = getIntent().getStringExtra("recordState");
        check_type = getIntent().getStringExtra("check_type");
        if (StrUtil.isEmpty(disciplineinfoId)) {
            finish();
            return;
        }
        initview();
    }

    private void initview() {
        wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        //设置数据存储
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        //设置缓存大小
        wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // The app cache goes to the app's own cache directory; the size limit set just above is 8
        // MB (1024 * 1024 * 8 = 8,388,608 bytes).
        String appCachePath = "/data/data/" + getPackageName() + "/cache";
        wv_consuilt.getSettings().setAppCachePath(appCachePath);
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        // 70 is a percentage, so the page opens at 70% of its size; the zoom settings above let
        // the user change it.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        // Uses the nested WebChromeClient below, whose progress callback starts the data request.
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //处分详情删除违纪记录
                if (url.startsWith("kcsm://deldisciplineclass?")) {
                    // A delete link is acted on only when the page now shown is under BASE_URL;
                    // otherwise it is swallowed by returning true without loading anything.
                    if (!isSitePage(view.getUrl())) {
                        return true;
                    }
                    callback = url.substring(url.indexOf("=(") + 1, url.indexOf(")&") + 1);
                    String classId = "";
                    // The id is everything after classId= up to the end of the URL, so it has to
                    // be the last parameter; with classId=42 it is 42. Without classId, the value
                    // after studentId= is used instead.
                    if (url.contains("classId")) {
                        classId = url.substring(url.indexOf("classId=") + "classId=".length(), url.length());
                    } else {
                        classId = url.substring(url.indexOf("studentId=") + "studentId=".length(), url.length());
                    }
                    // The reply arrives in onSuccessUpdate as
                    // work_type_singledeleteclassdiscipline, where the saved callback is run.
                    manager.singleDeleteClassDiscipline(classId);
                }
                //奖励删除奖励记录
                else if (url.startsWith("kcsm://delrewardclass?")) {
                    if (!isSitePage(view.getUrl())) {
                        return true;
                    }
                    // Same callback and id parsing as the violation branch; reward deletes go
                    // through the same manager call.
                    callback = url.substring(url.indexOf("=(") + 1, url.indexOf(")&") + 1);
                    String classId = "";
                    if (url.contains("classId")) {
                        classId = url.substring(url.indexOf("classId=") + "classId=".length(), url.length());
                    } else {
                        classId = url.substring(url.indexOf("studentId=") + "studentId=".length(), url.length());
                    }
                    manager.singleDeleteClassDiscipline(classId);
                } else {
                    // Any other link is loaded in this same WebView rather than being handed
                    // elsewhere.
                    view.loadUrl(url);
                }
                // Returning true for every URL means the WebView never follows a link by itself;
                // each branch above decides what happens.
                return true;
            }
        });
        // check_type "1" selects the violation page and title; every other value selects the
        // reward page.
        if (check_type.equals("1")) {
            tv_title.setText("违纪详情");
            String u = URLConstant.BASE_URL + "/KCAssess/class_discipline_detail_nohandle.html";
            wv_consuilt.loadUrl(u);
        } else {
            tv_title.setText("奖励详情");
            String u = URLConstant.BASE_URL + "/KCAssess/class_reward_detail_nohandle.html";
            wv_consuilt.loadUrl(u);
        }


    }

    /**
     * This nested class shares the name of the platform class it extends, so the bare name used in
     * initview resolves to this nested type.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 页面首次加载完成后再请求详情数据
            if (newProgress == 100 && flag) {
                // The request waits for the full page load so that the page functions the reply
                // calls are already defined.
                manager.getClassDisciplineDetail(disciplineinfoId);
                // Cleared so that later progress events, such as those from links loaded in this
                // view, do not fetch the details again.
                flag = false;
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * True until the first full page load; it is read and cleared only by the Chrome client above.
     */
    private boolean flag = true;

    /**
     * True only for a non-null URL starting with BASE_URL followed by '/'. For example, BASE_URL +
     * "/KCAssess/a.html" gives true, while a null URL, before any page has loaded, gives false.
     */
    private static boolean isSitePage(String pageUrl) {
        return pageUrl != null && pageUrl.startsWith(URLConstant.BASE_URL + "/");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String action, Object result) {
        // For the detail reply, three payloads are sent to the page in order: the record summary,
        // the per-student rows, and then handling info when the record is handled.
        if (action.equals("work_type_getclassdisciplinedetail")) {
            try {
                JSONObject object = new JSONObject(result.toString());
                //中间部分.

                JSONObject fist = new JSONObject();
                // Server field names are renamed to the keys the page script reads; optString
                // gives an empty string for a missing field instead of failing.
                fist.put("discipline_title", object.optString("disciplineinfo_name"));
                fist.put("discipline_date_time", object.optString("discipline_time"));
                fist.put("discipline_type", object.optString("disciplinetype_name"));
                fist.put("discipline_item", object.optString("disciplineitem_name"));
                fist.put("discipline_des", object.optString("discipline_desc"));
                fist.put("discipline_recorder", object.optString("create_by"));
                // optJSONArray returns null when the field is absent, and put with a null value
                // leaves discImgList out of the payload.
                fist.put("discImgList", object.optJSONArray("discImgList"));
                Log.i("yougajs", "javascript:setdisciplineinfo(" + fist + ")");
                // Unlike optString, getString throws when record_state is missing; the catch below
                // then skips every later step, so not even the summary is sent.
                recordState = object.getString("record_state");
                wv_consuilt.loadUrl("javascript:setdisciplineinfo(" + fist + ")");


                /* 违纪学生的信息  */
                JSONArray array = object.getJSONArray("disciplineStudent");
                // getJSONArray above also throws when disciplineStudent is absent; an empty array
                // results in no student call at all.
                JSONArray studentArray = new JSONArray();
                if (array.length() > 0) {
                    // Violation and reward rows carry the same values; only the suggestion and
                    // result keys differ (discipline_* here, handle_* for rewards).
                    if (check_type.equals("1")) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject second = array.getJSONObject(i);

                            JSONObject temp = new JSONObject();
                            temp.put("discipline_suggestion", second.optString("disposeIdea"));
                            temp.put("discipline_result", second.optString("disposeResult"));
                            temp.put("points", second.optString("deduct_points"));
                            temp.put("student_name", second.optString("clazz_name"));
                            temp.put("student_class", second.optString("deduct_points"));
                            temp.put("multiple", second.optString("check_length"));
                            temp.put("personId", second.optString("personId"));
                            temp.put("isHandled", recordState);//表示是否已经执行

                            studentArray.put(temp);
                        }
                        // A record_state of Y calls the handled-rows function and anything else
                        // calls the pending one; the reward branch uses the same pair.
                        if (recordState.equals("Y")) {
                            wv_consuilt.loadUrl("javascript:sethandledisciplinestudents(" + studentArray + ")");
                        } else {
                            wv_consuilt.loadUrl("javascript:setdisciplinestudents(" + studentArray + ")");
                        }
                    } else {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject second = array.getJSONObject(i);
                            JSONObject temp = new JSONObject();
                            temp.put("handle_suggestion", second.optString("disposeIdea"));
                            temp.put("handle_result", second.optString("disposeResult"));
                            temp.put("points", second.optString("deduct_points"));
                            temp.put("student_name", second.optString("clazz_name"));
                            temp.put("student_class", second.optString("deduct_points"));
                            temp.put("multiple", second.optString("check_length"));
                            temp.put("isHandled", recordState);//表示是否已经执行
                            temp.put("personId", second.optString("personId"));
                            studentArray.put(temp);
                        }
                        if (recordState.equals("Y")) {
                            wv_consuilt.loadUrl("javascript:sethandledisciplinestudents(" + studentArray + ")");
                        } else {
                            wv_consuilt.loadUrl("javascript:setdisciplinestudents(" + studentArray + ")");
                        }


                    }
                }

                JSONObject third = null;
                // Handling details belong only to a handled record, so sethandleinfo is called
                // only when record_state is Y.
                if (recordState.equals("Y")) {
                    third = new JSONObject();
                    third.put("handler", object.optString("record_by"));
                    third.put("handle_date_time", object.optString("record_time"));
                    third.put("handle_suggestion", object.optString("disposeIdea"));
                    third.put("handle_result", object.optString("recordResult"));
                    wv_consuilt.loadUrl("javascript:sethandleinfo(" + third + ")");
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action.equals("work_type_singledeleteclassdiscipline")) {
            try {
                // Runs the saved callback only if a delete link has set one and the page is still
                // under BASE_URL.
                if (callback == null || !isSitePage(wv_consuilt.getUrl())) {
                    return;
                }
                // The link text is URL-encoded, so it is decoded as UTF-8 before being run as a
                // javascript: URL; the field keeps the decoded value afterwards.
                callback = URLDecoder.decode(callback, "utf-8");
                Log.i("youga", "--------" + callback);
                wv_consuilt.loadUrl("javascript:" + callback);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Failures are ignored here, so a failed detail or delete request leaves the page unchanged.
     */
    @Override
    public void onFailed(String action, String msg) {
    }
}
