/*
 * Lets the user pick a class and a teaching week and shows that class's course page in a WebView.
 * Loading runs as a chain. First class_course.html loads, and when it first reaches full progress
 * the fragment asks the shared work manager for the user's classes. The class reply fills the
 * class dropdown, takes the first class and requests the week list. The week reply selects the
 * week marked current and calls the page's changeWeek script. After that the user changes the week
 * and class in the dropdowns and applies both with the confirm button.
 */
package com.example.administrator.kcjsedu.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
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

//我的课程(班级)
public class MyCourseClassFragment extends Fragment implements AbstractManager.OnDataListener,
        WeekListView.WeekSelectListener,View.OnClickListener{
    private WeekListView weekdropDownView;
    private EditChooseListView dropDownListView;
    private FrameLayout lin_null;
    private TextView tv_sure;
    private WebView wv_consuilt;
    /**
     * 1-based page of the current week, found in the week reply; it is only assigned here and
     * never read.
     */
    private int currPeriod;
    /**
     * Week id and start time passed to changeWeek; null until the week reply or a week selection
     * sets them.
     */
    private String period_id;
    private String start_time;
    private WorkManager manager;
    /**
     * Class id passed to changeWeek; the class reply sets it to the first class, and the confirm
     * button replaces it with the dropdown choice.
     */
    private String clazz_id;
    /**
     * True until the page first finishes loading; it lets the class request go out once per
     * fragment, even if the page loads again.
     */
    private boolean flag=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_myclasscourse,null);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initView(view);
        return view;
    }

    private void initView(View view) {
        //view 初始化
        weekdropDownView = (WeekListView) view.findViewById(R.id.drop_down_list_week);
        dropDownListView = (EditChooseListView) view.findViewById(R.id.drop_down_list_class);
        lin_null= (FrameLayout) view.findViewById(R.id.layout_null_flag);
        tv_sure= (TextView) view.findViewById(R.id.tv_sure);

        weekdropDownView.setOnSelectListener(this);
        weekdropDownView.setTimeVisible(View.GONE);

        tv_sure.setOnClickListener(this);
        wv_consuilt= (WebView) view.findViewById(R.id.wv_consuilt);
        // JavaScript must be enabled for the javascript:changeWeek URLs loaded later to run inside
        // the page.
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        // Opens the page at 70 percent scale; zoom stays on so the user can enlarge it.
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);

        // This is the inner WebChromeClient declared below, not android.webkit.WebChromeClient; it
        // starts the data chain when loading finishes.
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }
        });
        // Data requests wait for this page, because its progress callback sends the class request
        // and the page must exist to receive changeWeek.
        String urlTemp = URLConstant.BASE_URL+"/KCAssess/course/class_course.html";
        wv_consuilt.loadUrl(urlTemp);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Matches the tag this fragment passes to getWeekCount.
        if (type.equals("work_type_getworkcountMyCourseClassFragment")){
            ArrayList<WeekBean> items=JSONTools.jsonToList(data.toString(),new TypeToken<List<WeekBean>>(){}.getType());
            weekdropDownView.setItemsData(items);
            // Only the first week with currp "YES" is used, as a 1-based page. For example, a
            // current week at index 2 shows page 3 with the current-week label. If no week is
            // marked, nothing is set and period_id stays null.
            for(int i=0;i<items.size();i++){
                WeekBean bean=items.get(i);
                if(bean.getCurrp().equals("YES")){
                    currPeriod=i+1;
                    weekdropDownView.setpage(i+1,"(当前周)");
                    period_id=bean.getPeriod_id();
                    start_time=bean.getStart_time();
                    // Within this fragment the week request is sent only from the class reply,
                    // which sets clazz_id first; the check still keeps changeWeek from running
                    // without a class.
                    if(!StrUtil.isEmpty(clazz_id)){
                        String urlTemp = "javascript:changeWeek('"+period_id+"','"+clazz_id+"','"+start_time+"')";
                        wv_consuilt.loadUrl(urlTemp);
                    }
                    break;
                }
            }
        }else if (type.equals("work_type_getdailyclazz")){
            ArrayList<JournalClassBean> list=JSONTools.jsonToList(data.toString(),new TypeToken<List<JournalClassBean>>(){}.getType());
            // An empty class list shows the empty-state layout and ends the chain: no week request
            // goes out, so the page never receives changeWeek.
            if(list.size()>0){
                dropDownListView.setItemsData(list);
                clazz_id=list.get(0).getValue();
                lin_null.setVisibility(View.GONE);
                manager.getWeekCount("MyCourseClassFragment");
            }else{
                lin_null.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailed(String type, String error) {
        ToastUtils.showShort(getActivity(), error);
    }
    @Override
    public void OnSelected(int position) {
        // Only records the chosen week; the page changes when the confirm button is pressed,
        // together with the class choice.
        WeekBean bean=weekdropDownView.getSelected();
        period_id=bean.getPeriod_id();
        start_time=bean.getStart_time();
    }

    @Override
    public void onClick(View view) {
        if(view==tv_sure){
            // With no dropdown selection, the class from the reply (the first one) is kept.
            if(dropDownListView.getSelected()!=null){
                clazz_id= dropDownListView.getSelected().getValue();
            }
            // If no week reply has arrived yet, period_id and start_time are still null, and Java
            // string concatenation inserts them as the text null.
            String urlTemp = "javascript:changeWeek('"+period_id+"','"+clazz_id+"','"+start_time+"')";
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
            // Progress can reach 100 more than once, for example after a link is loaded into the
            // same WebView by the client above; flag limits the class request to the first time.
            if(newProgress==100){
                if(flag) {
                    // Requests the signed-in user's classes; the reply is handled in
                    // onSuccessUpdate.
                    manager.getDailyClazz(MyApplication.userBean.getUser_name(),"");
                    flag=false;
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
