/*
 * Shows a dormitory room's discipline records in a web page and drives its paging and filtering
 * from native code. On creation it registers with the shared work manager and asks for the class
 * list and the discipline-item list, which fill two drop-down filters, each with an "all" entry
 * first. When the page first reaches full load progress, the list is requested with the current
 * page and filters. Refresh, load-more and the confirm button request it again, and each list
 * result is pushed into the page through a JavaScript call chosen by whether page is 1. Taps on
 * record links open the detail screen.
 */
package com.example.administrator.kcjsedu.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.JournalClasslListView;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.View.MyWebView;
import com.example.administrator.kcjsedu.View.PullToRefreshLayout;
import com.example.administrator.kcjsedu.activity.RoomDisciplineActivity;
import com.example.administrator.kcjsedu.activity.RoonDisciplineDetailActivity;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives manager results keyed by type string, confirm-button clicks and pull-to-refresh
 * gestures; the host must be a RoomDisciplineActivity, because the room id is read from it through
 * a cast.
 */
public class RoomDisciplineFragment extends Fragment implements AbstractManager.OnDataListener,View.OnClickListener, PullToRefreshLayout.OnRefreshListener{
    private WorkManager manager;
    private PullToRefreshLayout layout_pulltorefresh;
    private FrameLayout lin_null;
    private MyWebView wv_consuilt;
    /**
     * Room id taken from the hosting activity and sent with every request.
     */
    private String roon_id;
    private JournalClasslListView drop_down_list_class;//班级筛选条件
    private JournalClasslListView drop_down_list_discipline;//纪律项筛选条件
    private TextView tv_sure;//确定
    private int currPeriod;
    private int currPeriod2;
    /**
     * Empty strings mean no filter, the same value the "all" entries carry; both change only on
     * confirm, so refresh and load-more keep the last confirmed filters.
     */
    private String clazzId = "";//班级
    private String disciplineitemId  = "";//纪律项
    private String teacher_id;

    /**
     * 1-based page number, 10 rows per request; it also decides which JavaScript function receives
     * the next list result.
     */
    int page = 1 ;
    int pagesize = 10;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_roomdiscipline, null);
        // 教务监听
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered here and removed in onDestroy; results of every request below come back
        // through onSuccessUpdate or onFailed.
        manager.registeListener(this);
        roon_id = ((RoomDisciplineActivity)getActivity()).getRoon_id();
        initView(view);
        // The two filter lists arrive separately and in either order; each result fills only its
        // own drop-down.
        manager.getRoomDisciplineClazz(roon_id);//获取班级列表
        manager.getRoomDisciplineItem(roon_id);//获取纪律项列表
        return view;

    }

    // 页面首次加载完成后才请求列表
    private boolean flag = true;
    /**
     * Wires the views, configures the web view, installs the chrome client that triggers the first
     * list request and the web client that intercepts links, then starts loading the list page.
     */
    private void initView(View view){
        drop_down_list_class = (JournalClasslListView) view.findViewById(R.id.drop_down_list_class);
        drop_down_list_discipline = (JournalClasslListView) view.findViewById(R.id.drop_down_list_discipline);
        layout_pulltorefresh= (PullToRefreshLayout) view.findViewById(R.id.layout_pulltorefresh);
        lin_null = (FrameLayout) view.findViewById(R.id.layout_null_flag);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        wv_consuilt= (MyWebView) view.findViewById(R.id.wv_consuilt);
        WebSettings webSettings =wv_consuilt.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        wv_consuilt.getSettings().setAppCacheMaxSize(8*1024*1024);
        String appCachePath = "/data/data/" + getActivity().getPackageName() + "/cache";
        wv_consuilt.getSettings().setAppCachePath(appCachePath);
        // 开启地理位置支持
        wv_consuilt.getSettings().setGeolocationEnabled(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);//用于设置webview放大缩小
        wv_consuilt.getSettings().setSupportZoom(true);//设置支持缩放
        wv_consuilt.getSettings().setPluginState(WebSettings.PluginState.ON);
        wv_consuilt.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        wv_consuilt.getSettings().setAllowFileAccess(true);// 设置允许访问文件数据
        wv_consuilt.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        wv_consuilt.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        wv_consuilt.getSettings().setUseWideViewPort(true);
        // This is the inner WebChromeClient subclass below, not the platform class, so a finished
        // page load triggers the first list request.
        WebChromeClient wvcc = new WebChromeClient();
        wv_consuilt.setWebChromeClient(wvcc);
        wv_consuilt.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("kcsm://toDormitoryDisciplineDetail?disciplineId")) {
                    String disciplineId = url.substring(url.indexOf("=") + 1);
                    Intent intent = new Intent(getActivity(),RoonDisciplineDetailActivity.class);
                    intent.putExtra("disciplineinfoId",disciplineId);
                    intent.putExtra("recordState", "N");
                    intent.putExtra("type", "0");
                    intent.putExtra("check_type","1");
                    startActivity(intent);
                }  else if (url.startsWith("kcsm://showNoDataview?tip") ||
                        url.startsWith("kcsm://hideNoDataView?tip")) {
                    // 无数据提示的显示/隐藏不做处理
                }else {
                    // Any other URL is loaded in this same web view; returning true below keeps
                    // all navigation under this method.
                    view.loadUrl(url);
                }
                return true;
            }

        });
        layout_pulltorefresh.setOnRefreshListener(this);
        // Only the page load starts here; the list request waits until progress reaches 100 in the
        // chrome client.
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/dormitory/dormitory_discipline.html\n");

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

        // Pull-down always restarts at page 1, so the result replaces the page's list rather than
        // appending to it.
        page  = 1 ;
        manager.mySubmitRommDisciplineList(MyApplication.userBean.getUser_name(),"1","1",roon_id, clazzId, disciplineitemId, ""+page, ""+pagesize);

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is advanced before the request, and onFailed steps it back, so a failed request
        // for page 3 leaves page at 2.
        page ++ ;
        manager.mySubmitRommDisciplineList(MyApplication.userBean.getUser_name(),"1","1",roon_id, clazzId, disciplineitemId, ""+page, ""+pagesize);

    }

    @Override
    public void onSuccessUpdate(final String type, final Object data) {
        // Discipline items are parsed into JournalClassBean objects, and an "all" entry with an
        // empty value is put at index 0, so that selection means no filter.
        if(type.equals("work_type_getroomdisciplineitem")){
            ArrayList<JournalClassBean> list = JSONTools.jsonToList(data.toString(),
                    new TypeToken<List<JournalClassBean>>() {
                    }.getType());

            JournalClassBean  labourJournalTabaBean= new JournalClassBean();
            labourJournalTabaBean.setName("全部违纪");
            labourJournalTabaBean.setValue("");
            list.add(0,labourJournalTabaBean);
            if(list.size() > 0 ){
                drop_down_list_discipline.setItemsData(list);
                teacher_id = list.get(0).getValue();

                lin_null.setVisibility(View.GONE);
            }else{
                lin_null.setVisibility(View.VISIBLE);

            }



        }else  if(type.equals("work_type_mysubmitrommdisciplinelist")){
            // Both finish calls are made because the result does not say whether it answers a
            // refresh or a load-more.
            layout_pulltorefresh.loadmoreFinish(0);
            layout_pulltorefresh.refreshFinish(0);
            // Page 1 replaces the web list through refreshdisciplinelist, and later pages append
            // through loadmoredisciplinelist; data is spliced in raw as the call's argument, so it
            // must be a valid JavaScript literal such as a JSON array.
            if(page==1){
                wv_consuilt.loadUrl("javascript:refreshdisciplinelist("+data+")");
            }else{
                wv_consuilt.loadUrl("javascript:loadmoredisciplinelist("+data+")");
            }
        }else  if(type.equals("work_type_getroomdisciplineclazz")){
            // Class list, handled like the discipline items but with an "all classes" entry at
            // index 0 for the class drop-down.
            ArrayList<JournalClassBean> list = JSONTools.jsonToList(data.toString(),
                    new TypeToken<List<JournalClassBean>>() {
                    }.getType());

            JournalClassBean  labourJournalTabaBean= new JournalClassBean();
            labourJournalTabaBean.setName("全部班级");
            labourJournalTabaBean.setValue("");
            list.add(0,labourJournalTabaBean);
            if(list.size() > 0 ){
                drop_down_list_class.setItemsData(list);
                teacher_id = list.get(0).getValue();

                lin_null.setVisibility(View.GONE);
            }else{
                lin_null.setVisibility(View.VISIBLE);

            }
        }



    }

    @Override
    public void onFailed(String type, String message) {
        // Every failure shows its message, but only a failed list request resets the pull layout
        // and the page number.
        ToastUtils.showShort(getActivity(), message);
        if(type.equals("work_type_mysubmitrommdisciplinelist")){
            layout_pulltorefresh.loadmoreFinish(PullToRefreshLayout.FAIL);
            layout_pulltorefresh.refreshFinish(PullToRefreshLayout.FAIL);
            // Page never drops below 1, so a failed first-page request keeps page at 1.
            if(page > 1){
                page -- ;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(view==tv_sure){

            // The selected values become the filters for this request and for later refresh and
            // load-more requests.
            clazzId  = drop_down_list_class.getSelected().getValue();
            disciplineitemId  = drop_down_list_discipline.getSelected().getValue();
            page = 1 ;
            manager.mySubmitRommDisciplineList(MyApplication.userBean.getUser_name(),"1","1",roon_id, clazzId, disciplineitemId, ""+page, ""+pagesize);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the shared manager stops calling into this destroyed fragment.
        manager.unRegisteListener(this);
    }
    /**
     * Requests the first list page only after the web page has fully loaded, so the page can
     * receive the injected result.
     */
    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                // flag makes this fire once; later loads in the same web view also reach 100 but
                // do not request again.
                if(flag) {

                    manager.mySubmitRommDisciplineList(MyApplication.userBean.getUser_name(), "1", "1", roon_id, clazzId, disciplineitemId, "" + page, "" + pagesize);
                    flag = false;
                }
            }
            // Still passes the progress on to MyWebChromeClient.
            super.onProgressChanged(view, newProgress);
        }
    }
}
