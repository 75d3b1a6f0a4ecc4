package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassAddSeatActivity extends Activity implements AbstractManager.OnDataListener {
    private WorkManager manage;
    private ImageView img_alter_head;//返回按钮
    private WebView wv_consuilt;
    private String title;
    /**
     * Required: only null is rejected in onCreate, so an empty string still opens the page.
     */
    private String clazzId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classaddseat);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");

        if (clazzId == null) {
            finish();
            return;
        }
        initview();

    }


    private void initview() {
        wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);

        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Needed for the javascript: init call made by the inner chrome client.
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        // Starts the page at 70 percent scale, with pinch and built-in zoom controls available.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);

        // Refers to the inner class below, not the platform class of the same name, so the init
        // injection is installed here.
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("url", "------------" + url);
                Map map;
                // Query keys are read in lower case: templateurl, seatid and seatstatus; a missing
                // key yields a null extra.
                if (url.startsWith("kcsm://chooseseattmplate?")) {//跳转模板页面
                            map = StrUtil.URLRequest(url);
                            Log.i("url", "----map--------" + map.toString());
                            // This screen leaves the stack before the seat screen starts, so going
                            // back from the seat screen skips the template list.
                            finish();
                            Intent intent = new Intent(ClassAddSeatActivity.this, ClassSeatActivity.class);
                            intent.putExtra("clazzId", clazzId);
                            intent.putExtra("title", title);
                            intent.putExtra("demo_path", (String) map.get("templateurl"));       //模板地址
                            intent.putExtra("seatId", (String) map.get("seatid"));//座位ID
                            intent.putExtra("seatStatus", (String) map.get("seatstatus"));//需不需要初始数据
                            startActivity(intent);
                } else {
                    // Every other link is loaded here and true is returned, so navigation never
                    // leaves this WebView.
                    view.loadUrl(url);
                }
                return true;
            }

        });
        // The template page is always loaded relative to the app's base URL.
        String url = URLConstant.BASE_URL + "/KCAssess/seats/seats_templates.html";
        wv_consuilt.loadUrl(url);
    }


    @Override
    public void onSuccessUpdate(String type, Object message) {
        if (type.equals("work_type_getannoundetail")) {


        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Any failure from the shared manager is shown, whatever its type.
        ToastUtils.showShort(ClassAddSeatActivity.this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    /**
     * Bridges native data into the page once it has loaded; it reads the outer clazzId and the
     * WebView.
     */
    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Runs for each page that reaches 100 in this view, including pages followed through
            // the client above; e.g. class "12" calls init({"classId":"12","userId":user name}).
            if (newProgress == 100) {
                try {
                    JSONObject obj = null;
                    obj = new JSONObject();
                    obj.put("classId", clazzId);
                    obj.put("userId", MyApplication.userBean.getUser_name());
                    wv_consuilt.loadUrl("javascript:init(" + obj.toString() + ")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
