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
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassSeatListActivity extends Activity implements AbstractManager.OnDataListener {
    private WebView wv_consuilt;
    private WorkManager manage;
    private TextView tv_cat;
    private ImageView img_alter_head;
    private String clazzId;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classseatlist);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        clazzId=getIntent().getStringExtra("clazzId");
        title=getIntent().getStringExtra("title");
        // Only the class id is required. The title extra may be null and is passed on as is.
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
                // This is a plain startActivity, so nothing the add screen does is reported back
                // here.
                Intent intent=new Intent(ClassSeatListActivity.this,ClassAddSeatActivity.class);
                intent.putExtra("clazzId",clazzId);
                startActivity(intent);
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
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("url","------------"+url);
                // The custom-scheme link is a signal from the page, not a real address. It is
                // never loaded, and the map is read from its query part.
                if(url.startsWith("kcsm://chooseseattmplate?")){
                    Map map= StrUtil.URLRequest(url);
                    Log.i("url","----map--------"+map.toString());
                    // setResult must come before finish so the ClassSeatActivity that started this
                    // screen with request 100 receives 200 and closes itself.
                    setResult(200);
                    finish();
                    Intent intent=new Intent(ClassSeatListActivity.this,ClassSeatActivity.class);
                    intent.putExtra("clazzId",clazzId);
                    intent.putExtra("title",title);
                    // The parameters are read under the lowercase keys templateurl, seatid and
                    // seatstatus. A missing key yields a null extra.
                    intent.putExtra("demo_path",(String) map.get("templateurl"));
                    intent.putExtra("seatId",(String) map.get("seatid"));
                    intent.putExtra("seatStatus",(String) map.get("seatstatus"));
                    startActivity(intent);
                }else{
                    // Any other link is loaded in this same WebView.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        String url= URLConstant.BASE_URL + "/KCAssess/seats/class_seat_list.html";
        wv_consuilt.loadUrl(url);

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
                    // A null clazzId cannot reach here, because onCreate finishes before initview
                    // in that case.
                    jsonObject.put("classId", clazzId);
                    jsonObject.put("userId", MyApplication.userBean.getUser_name());
                    wv_consuilt.loadUrl("javascript:init("+jsonObject.toString()+")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            super.onProgressChanged(view, newProgress);
        }
    }
}
