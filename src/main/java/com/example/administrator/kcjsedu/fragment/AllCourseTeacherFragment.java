/*
 * Shows a teacher timetable in a WebView page and feeds it the teacher and week chosen in two
 * native pickers. Setup is a chain. The page finishes loading, which requests the teacher list
 * once; a non-empty teacher reply stores the first teacher and requests the week count; the week
 * reply marks the current week and pushes it to the page through the changeWeek JavaScript
 * function. Later, picking a week only stores its period_id and start_time, and the confirm button
 * sends both with the selected teacher. WorkManager replies come back through the listener methods
 * and are separated by dataType.
 */
package com.example.administrator.kcjsedu.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.EditChooseListView;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.View.WeekListView;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.modle.WeekBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AllCourseTeacherFragment extends Fragment implements AbstractManager.OnDataListener, WeekListView.WeekSelectListener, View.OnClickListener {

    private WeekListView weekdropDownView;
    private EditChooseListView dropDownListView;
    private WorkManager manager;
    /**
     * Teacher id given to changeWeek; defaults to the first teacher in the reply and is replaced
     * by the picked teacher on each confirm.
     */
    private String teacher_id;
    /**
     * With start_time, the week sent to the page; filled from the current week first and later
     * from the week picker.
     */
    private String period_id;
    private WebView wv_consuilt;
    private FrameLayout lin_null;
    private String start_time;
    private TextView tv_sure;
    /**
     * One-based index of the current week, e.g. a "YES" entry at list index 4 gives 5, which the
     * week picker shows as its page.
     */
    private int currPeriod;//当前周
    /**
     * Set to the same one-based value as currPeriod in the week reply.
     */
    private int currPeriod2;//当前周
    /**
     * True until the first full page load has requested the teachers; cleared so later loads
     * reaching 100 do not ask again.
     */
    private boolean flag = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myclasscourse, null);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Removed in onDestroy; because the manager reports through one callback, each reply is
        // matched on dataType below.
        manager.registeListener(this);
        initView(view);
        return view;
    }

    private void initView(View view) {
        weekdropDownView = (WeekListView) view.findViewById(R.id.drop_down_list_week);
        dropDownListView = (EditChooseListView) view.findViewById(R.id.drop_down_list_class);
        lin_null = (FrameLayout) view.findViewById(R.id.layout_null_flag);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        weekdropDownView.setOnSelectListener(this);
        weekdropDownView.setTimeVisible(View.GONE);
        tv_sure.setOnClickListener(this);
        wv_consuilt = (WebView) view.findViewById(R.id.wv_consuilt);
        WebSettings settings = wv_consuilt.getSettings();
        // Required because the chosen teacher and week are handed to the page as javascript: URLs.
        settings.setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        // Opens the page at 70 percent scale; zoom controls let the user scale it up.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps navigation inside this WebView by loading the URL here and reporting it as
                // handled.
                view.loadUrl(url);
                return true;
            }
        });
        String url = URLConstant.BASE_URL + "/KCAssess/course/teacher_course.html";

        wv_consuilt.loadUrl(url);
    }


    @Override
    public void onSuccessUpdate(String dataType, Object object) {

        // Week reply: populates the picker and stops at the first week whose currp equals "YES";
        // with no such week, nothing is selected and the page keeps its content.
        if (dataType.equals("work_type_getworkcount")) {
            ArrayList<WeekBean> dataList = JSONTools.jsonToList(object.toString(), new TypeToken<List<WeekBean>>() {
            }.getType());
            weekdropDownView.setItemsData(dataList);
            for (int i = 0; i < dataList.size(); i++) {
                WeekBean weekBean = dataList.get(i);
                if (weekBean.getCurrp().equals("YES")) {
                    currPeriod = i + 1;
                    currPeriod2 = i + 1;
                    weekdropDownView.setpage(currPeriod, "(当前周)");
                    period_id = weekBean.getPeriod_id();
                    start_time = weekBean.getStart_time();
                    // Skips the page call if no teacher is known yet; normally teacher_id is set
                    // before the week request is sent.
                    if (!StrUtil.isEmpty(teacher_id)) {
                        wv_consuilt.loadUrl("javascript:changeWeek('" + period_id + "','" + teacher_id + "','" + start_time + "')");
                    }
                    break;
                }
            }

        } else if (dataType.equals("work_type_getreportteacher")) {
            ArrayList<JournalClassBean> dataList = JSONTools.jsonToList(object.toString(), new TypeToken<List<JournalClassBean>>() {
            }.getType());

            // With no teachers the placeholder is shown and no week request follows.
            if (dataList.size() > 0) {
                dropDownListView.setItemsData(dataList);
                teacher_id = dataList.get(0).getValue();
                lin_null.setVisibility(View.GONE);
                // Requested only after teacher_id is stored, so the week reply can update the page
                // at once.
                manager.getWeekCount();

            } else {
                lin_null.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onFailed(String dataType, String failedMsg) {
        ToastUtils.showShort(getActivity(), failedMsg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);

    }

    @Override
    public void OnSelected(int nowPage) {

        WeekBean weekBean = weekdropDownView.getSelected();
        period_id = weekBean.getPeriod_id();
        start_time = weekBean.getStart_time();
    }

    @Override
    public void onClick(View view) {
        if (view == tv_sure) {
            if (dropDownListView.getSelected() != null) {
                // If nothing is picked, the teacher from the previous load or confirm is reused.
                teacher_id = dropDownListView.getSelected().getValue();
            }
            wv_consuilt.loadUrl("javascript:changeWeek('" + period_id + "','" + teacher_id + "','" + start_time + "')");
        }
    }

    public class WebChromeClient extends MyWebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // request the teacher list once, after the page has finished loading
            if (newProgress == 100) {
                if (flag) {
                    manager.getReportTeacher();
                    flag = false;
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
