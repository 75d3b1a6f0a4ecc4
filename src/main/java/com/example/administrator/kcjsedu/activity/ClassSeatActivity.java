/*
 * Shows a class seating page in a WebView and pushes the seat context into it once the page has
 * loaded. The page URL is the base address plus "/KCAssess" plus the demo_path extra. When loading
 * reaches 100, the inner chrome client calls the page's init with seatId, classId, the current
 * user name and seatStatus. tv_cat opens ClassSeatListActivity with request 100. A result of 200
 * from it means a new seat screen was started, so this one closes.
 */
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
import com.example.administrator.kcjsedu.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassSeatActivity extends Activity implements AbstractManager.OnDataListener{
    private WebView wv_consuilt;
    private WorkManager manage;
    private TextView tv_cat;
    private ImageView img_alter_head;
    /**
     * seatId and seatStatus are only forwarded to the page's init call. Either may be null when
     * the starting intent omits it.
     */
    private String clazzId,seatId,seatStatus;
    private String title,demo_path;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classseat);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        clazzId=getIntent().getStringExtra("clazzId");
        title=getIntent().getStringExtra("title");
        demo_path=getIntent().getStringExtra("demo_path");
        seatId=getIntent().getStringExtra("seatId");
        seatStatus=getIntent().getStringExtra("seatStatus");
        // Only the class id is required. The other extras may be absent.
        if (clazzId==null){
            finish();
            return;
        }
        initview();
    }
    private void initview(){
        wv_consuilt=findViewById(R.id.wv_consuilt);
        tv_cat=findViewById(R.id.tv_cat);
        img_alter_head=findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ClassSeatActivity.this,ClassSeatListActivity.class);
                intent.putExtra("clazzId",clazzId);
                // Request code 100 is matched in onActivityResult against result 200 set by the
                // list screen.
                startActivityForResult(intent,100);
            }
        });

        WebSettings settings = wv_consuilt.getSettings();
        settings.setJavaScriptEnabled(true);// 支持js
        wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        wv_consuilt.setHorizontalScrollBarEnabled(false);//水平不显示


        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        wv_consuilt.setInitialScale(70);

        //滚动条直接覆盖在网页上
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        // This instantiates the inner WebChromeClient declared below, since that name resolves to
        // the inner class.
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView instead of being handed to another
                // app.
                view.loadUrl(url);
                return true;
            }
        });
        String url= URLConstant.BASE_URL + "/KCAssess"+demo_path;
        Log.i("url","-------------------"+url);
        wv_consuilt.loadUrl(url);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list screen sets 200 after starting a fresh ClassSeatActivity for the chosen
        // template. Closing here leaves only that new instance.
        if (requestCode==100&&resultCode==200){
            finish();
        }
    }

    @Override
    public void onSuccessUpdate(String action, Object data) {
        if (action.equals("work_type_getannoundetail")){

        }
    }

    @Override
    public void onFailed(String action, String msg) {
        ToastUtils.showShort(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress can reach 100 once per page load, so init runs again after each navigation
            // inside the view.
            if (newProgress==100){
                try {
                    JSONObject jsonObject = new JSONObject();
                    // JSONObject.put with a null value drops the key, so a missing seatId or
                    // seatStatus is simply absent from the init argument.
                    jsonObject.put("seatId", seatId);
                    jsonObject.put("classId", clazzId);
                    jsonObject.put("userId", MyApplication.userBean.getUser_name());
                    jsonObject.put("seatStatus", seatStatus);
                    // The JSON object is written into the script as a literal argument to init,
                    // which the loaded page must define.
                    wv_consuilt.loadUrl("javascript:init("+jsonObject.toString()+")");
                    Log.i("classseat","-------------init------");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            super.onProgressChanged(view, newProgress);
        }
    }
}
