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

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**===========================================
 * @Title: 添加违纪
 *============================================
 */
public class AddDisciplineActivity extends Activity implements AbstractManager.OnDataListener {

    private ImageView img_alter_head;
    private WorkManager manager;
    private ArrayList<ChooseBean> TypeList;
    private WebView wv_consuilt;
    /**
     * True means a commit may start. It is set to false when a commit begins and back to true when
     * the name is too long or the server reports a failure.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adddiscipline);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initview();
    }

    private void initview() {
        wv_consuilt = findViewById(R.id.wv_consuilt);
        img_alter_head = findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //启用支持javascript
        WebSettings settings = wv_consuilt.getSettings();
        settings.setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 滚动条消失
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);// 设置显示缩放按钮
        wv_consuilt.setInitialScale(70);
        // 滚动条重叠
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        wv_consuilt.setWebChromeClient(new MyWebChromeClient());
        // Returning true for every URL keeps the WebView from navigating on its own. Ordinary
        // links are loaded explicitly with view.loadUrl, and kcsm links are handled natively.
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                  // Request codes 100 and 200 must match the checks in onActivityResult, which
                  // also require the picker to return the same value as its result code.
                  if (url.equals("kcsm://next_push")) {//选择班级
                    Intent intent = new Intent(AddDisciplineActivity.this, ChooseClassesActivity.class);
                    startActivityForResult(intent, 100);
                } else if (url.equals("kcsm://select_discipline")) {//违纪项目
                      Intent intent = new Intent(AddDisciplineActivity.this,ChooseDisciplineTypeActivity.class);
                      startActivityForResult(intent,200);
                } else if(url.startsWith("kcsm://commit?")){//提交
                    if(flag) {
                        flag = false;
                        // The payload is everything after the first "?", URL-decoded as UTF-8 and
                        // then parsed as a JSON object.
                        String substring = url.substring(url.indexOf("?") + 1, url.length());
                        try {
                            String decode = URLDecoder.decode(substring, "utf-8");
                            Log.i("youga", decode);
                            JSONObject jsonObject = new JSONObject(decode);
                            // Rejects names over 30 UTF-16 chars before any network call and
                            // resets the flag so the user can edit and resubmit.
                            if(jsonObject.getString("dis_name").length()>30){
                                ToastUtils.showShort(AddDisciplineActivity.this,"违纪名称不能大于30个字");
                                flag = true;
                            }else {
                                // getString throws JSONException when a key is missing, so the
                                // first six fields are required. dis_class_names and imgRrl use
                                // optString and become empty strings when absent. The user id
                                // comes from the logged-in MyApplication.userBean.
                                manager.addDiscipline(jsonObject.getString("dis_type"),
                                        jsonObject.getString("dis_item"),
                                        jsonObject.getString("dis_name"),
                                        jsonObject.getString("dis_date_time"),
                                        jsonObject.getString("dis_des"),
                                        jsonObject.getString("dis_stus"),
                                        MyApplication.userBean.getUser_id(),
                                        "0",
                                        "",
                                        jsonObject.optString("dis_class_names"),
                                        jsonObject.optString("imgRrl"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/index.html");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The class picker returns its selection in the "data" extra. Parsing it as a JSONArray
        // first means only valid JSON is spliced into the insert_discipline call.
        if (requestCode == 100 && resultCode == 100) {
            String event = data.getStringExtra("data");     //班级数据
            try {
                JSONArray jsonClass = new JSONArray(event);
                wv_consuilt.loadUrl("javascript:insert_discipline(" + jsonClass + ")");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(requestCode == 200 && resultCode == 200){//项目类型
            if(data!=null) {
                // JSONObject.quote turns the name and id into escaped JavaScript string literals,
                // so quotes or backslashes in them cannot break the call.
                String script = "javascript:set_discipline_item(" + JSONObject.quote(data.getStringExtra("typename")) + "," + JSONObject.quote(data.getStringExtra("typeid")) + ")";
                Log.i("yougajs", script);
                wv_consuilt.loadUrl(script);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object json) {
        // Success closes the screen, so flag is never reset on this path.
        if(type.equals("work_type_adddiscipline")){//添加违纪
            ToastUtils.showShort(this,"添加成功");
            finish();
        }
    }

    @Override
    public void onFailed(String type, String json) {
        // Resetting flag lets the same form be submitted again after a server failure.
        if(type.equals("work_type_adddiscipline")){//添加违纪
            ToastUtils.showShort(this,"添加失败");
            flag = true;
        }
    }
}
