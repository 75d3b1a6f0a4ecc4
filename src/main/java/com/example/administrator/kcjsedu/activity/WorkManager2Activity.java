/*
 * Lists a class's homework in a WebView page, split into a pending-marking list and a marked list
 * that the CheckBox switches between. The class id comes from the launching Intent; without it the
 * activity closes. Each onResume reloads the page. When loading finishes, WebChromeClient resets
 * both page counters to 1, requests the first page of both lists, and shows the tab that matches
 * the CheckBox. Pull-to-refresh and load-more request one list for the current user, picked by the
 * CheckBox, and keep a separate page counter for each list. Replies go into page script functions
 * through toScriptArgument, and links with a kcsm scheme open native screens.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebView;
import com.example.administrator.kcjsedu.View.PullToRefreshLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WorkManager2Activity extends Activity implements AbstractManager.OnDataListener,CompoundButton.OnCheckedChangeListener ,
        PullToRefreshLayout.OnRefreshListener{

    private MyWebView wv_consuilt;
    private ImageView img_alter_head;
    private ImageView bt_addhomework;
    private WorkManager manager;
    private CheckBox check;

    private PullToRefreshLayout layout_pulltorefresh;

    private String title;
    /**
     * When true, the next fully loaded page triggers the first-page requests; onResume sets it
     * true again, so each return to this screen refetches both lists.
     */
    private boolean flag = true;
    /**
     * page1 counts pages of the list shown when the CheckBox is checked and page2 those of the
     * other list; a value of 1 makes a reply replace the page's list, while a higher value makes
     * it load more.
     */
    private int page1 =1;
    private int page2 =1;
    /**
     * Rows asked for per request; every request sends it and the page number as strings.
     */
    private int pagesize =10;
    /**
     * Always sent empty, since nothing here assigns another value.
     */
    private String subjectType="";
    private String clazzId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workmanager);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        clazzId=getIntent().getStringExtra("clazzId");
        title=getIntent().getStringExtra("title");
        // Only a null id closes the activity; an empty string is accepted and sent as the class
        // id.
        if (clazzId==null) {
            finish();
            return;
        }
        initview();

    }

    private void initview() {
        check = (CheckBox) findViewById(R.id.check);
        check.setOnCheckedChangeListener(this);
        wv_consuilt = (MyWebView) findViewById(R.id.wv_consuilt);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        bt_addhomework = (ImageView) findViewById(R.id.bt_addhomework);
        layout_pulltorefresh = (PullToRefreshLayout) findViewById(R.id.layout_pulltorefresh);
        img_alter_head.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                WorkManager2Activity.this.finish();
            }
        });
        bt_addhomework.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                    Intent intent = new Intent(WorkManager2Activity.this,
                            AddHomeWorkActivity.class);
                    startActivity(intent);
            }

        });
        WebSettings webSettings = wv_consuilt.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        wv_consuilt.getSettings().setAppCacheMaxSize(1024*1024*8);
        wv_consuilt.getSettings().setAppCachePath("/data/data/" + getPackageName() + "/cache");
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("kcsm://toHandingHomeworkDetail?homework_id")) {
                    String id=url.substring(url.indexOf("=")+1);
                    Intent intent = new Intent(WorkManager2Activity.this,
                            ReadingWorkDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (url.startsWith("kcsm://toInputHomeworkScore?homework_id")) {
                    String id=url.substring(url.indexOf("=")+1);
                    Intent intent = new Intent(WorkManager2Activity.this,
                            WorkScroeActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (url.startsWith("kcsm://toHandledHomeworkDetail?homework_id")) {
                    String id=url.substring(url.indexOf("=")+1);
                    Intent intent = new Intent(WorkManager2Activity.this,
                            ReadedWorkDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        layout_pulltorefresh.setOnRefreshListener(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the page's visible tab is switched; nothing is requested, and the page counters
        // stay as they are.
        if(isChecked) {
            wv_consuilt.loadUrl("javascript:tohandlinglist()");
        } else {
            wv_consuilt.loadUrl("javascript:tohandledlist()");
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The pull indicator is closed at once instead of waiting for the reply; onSuccessUpdate
        // also closes it again.
        layout_pulltorefresh.refreshFinish(0);
        // Only the list matching the CheckBox is reset to page 1; the other list's counter keeps
        // its value.
        if(check.isChecked()) {
            page1=1;
            manager.getWorkReadList(MyApplication.userBean.getUser_name(),clazzId,subjectType,""+page1,""+pagesize);
        } else {
            page2=1;
            manager.getWorkFinishList(MyApplication.userBean.getUser_name(),clazzId,subjectType,""+page2,""+pagesize);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        layout_pulltorefresh.loadmoreFinish(0);
        if(check.isChecked()) {
            // e.g. a fresh list at page 1 becomes page 2 here, so its reply goes to the load-more
            // script function.
            page1++;
            manager.getWorkReadList(MyApplication.userBean.getUser_name(),clazzId,subjectType,""+page1,""+pagesize);
        } else {
            page2++;
            manager.getWorkFinishList(MyApplication.userBean.getUser_name(),clazzId,subjectType,""+page2,""+pagesize);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a screen opened by the add button or a link reloads the page, and flag
        // makes the load trigger a full refetch.
        flag=true;
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/homeworkmanage/homeworks.html");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_getmyworkreadlist")) {
            layout_pulltorefresh.loadmoreFinish(0);
            layout_pulltorefresh.refreshFinish(0);
            // Checks page1 when the reply arrives, so a reply for page 1 after page1 has grown is
            // passed to the load-more function instead.
            if(page1==1) {
                wv_consuilt.loadUrl("javascript:refreshhandinghomework("+toScriptArgument(data)+")");
            } else {
                wv_consuilt.loadUrl("javascript:loadmorehandinghomework("+toScriptArgument(data)+")");
            }
        } else if (type.equals("work_type_getmyworkfinishlist")) {
            layout_pulltorefresh.loadmoreFinish(0);
            layout_pulltorefresh.refreshFinish(0);
            if(page2==1) {
                wv_consuilt.loadUrl("javascript:refreshhandedhomework("+toScriptArgument(data)+")");
            } else {
                wv_consuilt.loadUrl("javascript:loadmorehandedhomework("+toScriptArgument(data)+")");
            }
        }
    }

    /**
     * Builds a script literal; JSON objects, arrays, numbers, booleans and null go in their JSON
     * form, and any other text is quoted as a whole, e.g. abc becomes "abc". U+2028/U+2029 are
     * escaped because they end a line in older JavaScript strings; "%" becomes "%25" because a
     * javascript: URL is percent-decoded before it runs.
     */
    private static String toScriptArgument(Object data) {
        String text = String.valueOf(data);
        String literal;
        try {
            Object value = new JSONTokener(text).nextValue();
            if (value instanceof JSONObject || value instanceof JSONArray
                    || value instanceof Number || value instanceof Boolean || value == JSONObject.NULL) {
                literal = value.toString();
            } else {
                literal = JSONObject.quote(text);
            }
        } catch (JSONException e) {
            literal = JSONObject.quote(text);
        }
        return literal.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029").replace("%", "%25");
    }

    @Override
    public void onFailed(String type, String error) {
    }


    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 means the page's script functions exist, so the replies and the tab
            // switch below can call them.
            if (newProgress == 100&&flag) {
                page1=1;
                page2=1;
                // The initial fetch uses getMyWork* calls without a user name; pull and load-more
                // use getWork* calls with the user name instead.
                manager.getMyWorkReadList(clazzId,subjectType,""+page1,""+pagesize);
                manager.getMyWorkFinishList(clazzId,subjectType,""+page2,""+pagesize);
                flag=false;
                // Shows the page's tab that matches the CheckBox, because a freshly loaded page
                // may not start on it.
                if(check.isChecked()) {
                    wv_consuilt.loadUrl("javascript:tohandlinglist()");
                } else {
                    wv_consuilt.loadUrl("javascript:tohandledlist()");
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
