/*
 * Shows the signed-in teacher's course timetable page in a WebView, one week at a time, with a
 * week dropdown and previous/next buttons. When teacher_course.html first finishes loading, the
 * fragment asks the shared work manager for the week list. The reply fills the dropdown, selects
 * the week marked current and calls the page's changeWeek script with that week and the teacher
 * id. After that, picking a week or stepping with the buttons updates currPeriod, reads that
 * week's id and start time from the dropdown and calls changeWeek again right away.
 */
package com.example.administrator.kcjsedu.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.View.WeekListView;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.WeekBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MyCourseFragment extends Fragment implements AbstractManager.OnDataListener,
        WeekListView.WeekSelectListener,View.OnClickListener {

    private WeekListView dropDownListView;
    private TextView tv_lastweek,tv_nextweek;
    private WebView wv_consuilt;
    private String period_id;
    private String start_time;
    private WorkManager manager;
    /**
     * 1-based position of the week being shown, while getWeekId and getWeekStartTime take the
     * 0-based index currPeriod-1; it is 0 until the week reply arrives.
     */
    private int currPeriod;
    /**
     * 1-based position of the actual current week, kept so that stepping back onto it restores the
     * current-week label.
     */
    private int currPeriod2;
    /**
     * True until the page first finishes loading; it lets the week request go out once per
     * fragment.
     */
    private boolean flag=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_mycourse,null);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initView(view);
        return view;
    }

    private void initView(View view) {
        //view 初始化
        dropDownListView= (WeekListView) view.findViewById(R.id.drop_down_list_view);
        dropDownListView.setOnSelectListener(this);
        tv_lastweek= (TextView) view.findViewById(R.id.tv_lastweek);
        tv_nextweek= (TextView) view.findViewById(R.id.tv_nextweek);
        tv_lastweek.setOnClickListener(this);
        tv_nextweek.setOnClickListener(this);
        wv_consuilt= (WebView) view.findViewById(R.id.wv_consuilt);
        // JavaScript must be enabled for the later javascript:changeWeek calls to run inside the
        // page.
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        // Opens the page at 70 percent scale; zoom stays on so the user can enlarge it.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);

        // This is the inner WebChromeClient declared below; it requests the week list when loading
        // finishes.
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }
        });

        // The page must load before changeWeek can be called, which is why the week request waits
        // for its progress callback.
        String urlTemp = URLConstant.BASE_URL+"/KCAssess/course/teacher_course.html";
        wv_consuilt.loadUrl(urlTemp);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Matches the tag this fragment passes to getWeekCount.
        if (type.equals("work_type_getworkcountMyCourseFragment")){
            ArrayList<WeekBean> items=JSONTools.jsonToList(data.toString(),new TypeToken<List<WeekBean>>(){}.getType());
            dropDownListView.setItemsData(items);
            // Example: if the fourth week has currp "YES", i is 3, both counters become 4, page 4
            // gets the current-week label and changeWeek goes out at once. If no week is marked,
            // the page gets no week.
            for(int i=0;i<items.size();i++){
                WeekBean bean=items.get(i);
                if(bean.getCurrp().equals("YES")){
                    currPeriod=i+1;
                    currPeriod2=i+1;
                    dropDownListView.setpage(i+1,"(当前周)");
                    period_id=bean.getPeriod_id();
                    start_time=bean.getStart_time();
                    String urlTemp = "javascript:changeWeek('"+period_id+"','"+MyApplication.userBean.getTeacher_id()+"','"+start_time+"')";
                    wv_consuilt.loadUrl(urlTemp);
                    break;
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String error) {
        ToastUtils.showShort(getActivity(), error);
    }

    @Override
    public void OnSelected(int position) {
        // position is 0-based: position 5 gives currPeriod 6 and getWeekId(5), the same entry.
        // Unlike the buttons, this path does not call setpage.
        currPeriod=position+1;
        period_id=dropDownListView.getWeekId(currPeriod-1);
        start_time=dropDownListView.getWeekStartTime(currPeriod-1);
        String urlTemp = "javascript:changeWeek('"+period_id+"','"+MyApplication.userBean.getTeacher_id()+"','"+start_time+"')";
        wv_consuilt.loadUrl(urlTemp);
    }

    @Override
    public void onClick(View view) {
        if(view==tv_lastweek){
           // Example: on the first week, currPeriod goes from 1 to 0, is clamped back to 1 with a
           // first-week toast, and the page is not reloaded. Before the week reply, 0 becomes -1
           // and is clamped the same way.
           --currPeriod;
            if(currPeriod<=0){
                currPeriod = 1;
                ToastUtils.showShort(getActivity(),"已到第一周");
                return;
            }
            // Only the week equal to currPeriod2 gets the current-week label; every other week
            // gets an empty label.
            if(currPeriod==currPeriod2){
                dropDownListView.setpage(currPeriod,"(当前周)");
            }else{
                dropDownListView.setpage(currPeriod,"");
            }
            period_id=dropDownListView.getWeekId(currPeriod-1);
            start_time=dropDownListView.getWeekStartTime(currPeriod-1);
            String urlTemp = "javascript:changeWeek('"+period_id+"','"+MyApplication.userBean.getTeacher_id()+"','"+start_time+"')";
            wv_consuilt.loadUrl(urlTemp);
        }else if(view==tv_nextweek){
            // Example with 20 weeks: currPeriod goes from 20 to 21, which exceeds getCount, so it
            // is set back to 20 with a last-week toast and no reload.
            ++currPeriod;
            if(currPeriod >dropDownListView.getCount()){
                currPeriod = dropDownListView.getCount();
                ToastUtils.showShort(getActivity(),"已到最后一周");
                return;
            }
            if(currPeriod==currPeriod2){
                dropDownListView.setpage(currPeriod,"(当前周)");
            }else{
                dropDownListView.setpage(currPeriod,"");
            }
            period_id=dropDownListView.getWeekId(currPeriod-1);
            start_time=dropDownListView.getWeekStartTime(currPeriod-1);
            String urlTemp = "javascript:changeWeek('"+period_id+"','"+MyApplication.userBean.getTeacher_id()+"','"+start_time+"')";
            wv_consuilt.loadUrl(urlTemp);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView when the view is torn down.
        manager.unRegisteListener(this);

    }
    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress can reach 100 again when a link loads into the same WebView; flag limits
            // the week request to the first load.
            if(newProgress==100){
                if(flag) {
                    manager.getWeekCount("MyCourseFragment");
                    flag=false;
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
