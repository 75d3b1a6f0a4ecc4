package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.View.WeekListView;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.WeekBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Course2Activity extends Activity implements AbstractManager.OnDataListener, WeekListView.WeekSelectListener, View.OnClickListener {
    private WebView wv_consuilt;
    private TextView textView_fw;
    private String title;
    private String clazzId;
    private WorkManager manager;
    private WeekListView weekdropDownView;
    private TextView tv_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course2);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");
        // The class id is a script argument, so the screen closes without it.
        if (clazzId == null) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {

        textView_fw = (TextView) findViewById(R.id.textView_fw);
        textView_fw.setText(title + "课程表");

        weekdropDownView = (WeekListView) findViewById(R.id.drop_down_list_week);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        weekdropDownView.setOnSelectListener(this);
        weekdropDownView.setTimeVisible(View.GONE);
        tv_sure.setOnClickListener(this);

        wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条风格，不给滚动条留空间，滚动条覆盖在网页上
        wv_consuilt.setHorizontalScrollBarEnabled(false);//水平不显示滚动


        wv_consuilt.getSettings()
                .setSupportZoom(true); // 支持缩放，默认为true。
        wv_consuilt.getSettings().setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        wv_consuilt.setInitialScale(70);//初始缩放为70%
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); // 使用当前WebView处理跳转
                return true;// true表示此事件在此处被处理，不需要再广播
            }
        });
        // The page address is fixed; which class and week it shows is set later by the changeWeek
        // script.
        String url = URLConstant.BASE_URL + "/KCAssess/course/class_course.html";
        wv_consuilt.loadUrl(url);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_getworkcount")) {
            ArrayList<WeekBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<WeekBean>>() {
            }.getType());
            weekdropDownView.setItemsData(list);
            // Stops at the first week whose currp is "YES". If none matches, the drop-down keeps
            // its items but no script call happens.
            for (int i = 0; i < list.size(); i++) {
                WeekBean bean = list.get(i);
                String currp = bean.getCurrp();
                if (currp.equals("YES")) {
                    // The position passed on is 1-based, so the third entry (i = 2) is set as 3
                    // along with the current-week label.
                    int texts = i + 1;
                    currPeriod = texts;
                    currPeriod2 = texts;
                    weekdropDownView.setpage(texts, "(当前周)");
                    String period_id2 = bean.getPeriod_id();
                    period_id = period_id2;
                    String start_time2 = bean.getStart_time();
                    start_time = start_time2;
                    if (!StrUtil.isEmpty(clazzId)) {
                        wv_consuilt.loadUrl(buildChangeWeekScript());
                    }
                    return;
                }
            }

        }
    }

    @Override
    public void onFailed(String type, String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * 1-based index of the current week, taken from the last week-list response.
     */
    private int currPeriod;
    private int currPeriod2;
    /**
     * Arguments for changeWeek. They are first set to the current week, then overwritten by each
     * drop-down selection until it is confirmed.
     */
    private String period_id;
    private String start_time;


    @Override
    public void OnSelected(int position) {
        // Only records the choice; the page changes when tv_sure is tapped.
        WeekBean selected = weekdropDownView.getSelected();
        period_id = selected.getPeriod_id();
        start_time = selected.getStart_time();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_sure) {
            wv_consuilt.loadUrl(buildChangeWeekScript());
        }
    }

    private String buildChangeWeekScript() {
        return "javascript:changeWeek('" + escapeJsString(period_id) + "','" + escapeJsString(clazzId) + "','" + escapeJsString(start_time) + "')";
    }

    private static String escapeJsString(String value) {
        // String.valueOf turns null into the text "null", so a missing value is sent as that word
        // rather than throwing.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        return sb.toString();
    }

    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // flag makes the week request happen only once; later loads that reach 100%, such as
            // links followed inside the WebView, do not repeat it.
            if (newProgress == 100 && flag) {
                manager.getWeekCount();
                flag = false;
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private boolean flag = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
}
