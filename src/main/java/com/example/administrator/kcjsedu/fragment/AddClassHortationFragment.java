package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.activity.ChooseHortationTypeActivity;
import com.example.administrator.kcjsedu.activity.ClassHortationActivity;
import com.example.administrator.kcjsedu.activity.SelectClassActivity;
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

public class AddClassHortationFragment extends Fragment implements AbstractManager.OnDataListener{
    private WebView wv_consuilt;
    private ArrayList<ChooseBean> TypeList;
    private WorkManager manager;
    /**
     * Guards against duplicate submits: cleared when a commit starts and set again on validation
     * failure, JSON error, failed add, or page load reaching 100%.
     */
    private boolean flag = true;
    private ClassHortationActivity activity;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adddiscipline,null);
        // The manager is shared through the factory; registering here and unregistering in
        // onDestroyView keeps callbacks tied to this view's lifetime.
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        // Assumes the host is ClassHortationActivity, which receives choosephoto and AddSuccess
        // calls.
        activity = (ClassHortationActivity) getActivity();
        dialog = new NetWorkProgressDailog(getActivity());
        initview(view);
        return view;
    }

    private NetWorkProgressDailog dialog;
    private void initview(View view) {
        wv_consuilt = (WebView) view.findViewById(R.id.wv_consuilt);
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //隐藏WebView的水平滚动条
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        //设置WebView支持放大缩小
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        wv_consuilt.setInitialScale(70);

        wv_consuilt.setHorizontalScrollbarOverlay(true);
        // Uses the inner subclass below, whose progress hook requests the common reward items.
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means the WebView loads nothing itself; command
                // URLs open native screens, and any other URL is loaded explicitly.
                if (url.equals("kcsm://next_push")) {
                    Intent intent = new Intent(getActivity(), SelectClassActivity.class);
                    startActivityForResult(intent, 100);
                }else if (url.equals("kcsm://select_discipline")){
                    Intent intent = new Intent(getActivity(), ChooseHortationTypeActivity.class);
                    // Code "3" matches the type passed to addDiscipline and getRoutineDiscipline,
                    // so the reward form, picker and common items all use the same category.
                    intent.putExtra("check_type", "3");
                    intent.putExtra("title", "班级奖励");
                    startActivityForResult(intent, 200);

                }else if (url.startsWith("kcsm://commit?")){
                    if (flag) {
                        flag = false;
                    // The payload is the text after the first '?', URL-decoded as UTF-8 and parsed
                    // as one JSON object.
                    String str = url.substring(url.indexOf("?") + 1, url.length());
                    try {
                        String s = URLDecoder.decode(str, "utf-8");
                        Log.i("youga", s);
                        JSONObject o = new JSONObject(s);
                        // A reward name of 31 or more characters is rejected and the gate
                        // reopened, so the user can edit and resubmit.
                        if (o.getString("dis_name").length()>30){
                            ToastUtils.showShort(getActivity(),"奖励名称不能大于30个字");
                            flag = true;
                        }else {
                            Log.i("yougaurl", url);
                            dialog.show();
                            // getString fails with JSONException on any missing required key,
                            // handled below; dis_class_names and imgRrl default to "" through
                            // optString.
                            manager.addDiscipline(o.getString("dis_type"), o.getString("dis_item"), o.getString("dis_name"),
                                    o.getString("dis_date_time"), o.getString("disDes"), o.getString("dis_classes"), MyApplication.userBean.getUser_id(), "3", o.getString("dis_mitiples"),
                                    o.optString("dis_class_names"), o.optString("imgRrl"));
                        }
                    } catch (JSONException e) {
                        // The dialog may not have been shown yet; dismissing it anyway keeps both
                        // paths consistent before the gate reopens.
                        e.printStackTrace();
                        dialog.dismiss();
                        flag = true;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                }else if (url.equals("kcsm://choose_photo_album")){
                    activity.choosephoto("1");

                }
                else {
                    view.loadUrl(url);// 在当前的webview中跳转到新的url
                }
                return true;
            }
        });
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/class_reward.html");

    }

    @Override
    public void onSuccessUpdate(String actionType, Object respone) {
        if (actionType.equals("work_type_adddiscipline")){
            ToastUtils.showShort(getActivity(),"添加成功");
            dialog.dismiss();
            activity.AddSuccess();
            // The reload clears the form and its completed load reopens the gate and fetches the
            // common reward items again.
            wv_consuilt.reload();
        }else if (actionType.equals("work_type_getroutinedisciplineaddclass")){
            // The common reward items arrive under action "work_type_getroutinedisciplineaddclass"
            // and are inserted as raw JavaScript source.
            wv_consuilt.loadUrl("javascript:setcommonrewarditem("+respone+")");
        }

    }

    @Override
    public void onFailed(String actionType, String msg) {
        // Only the add action has failure handling; a failed common-items fetch is ignored here.
        if (actionType.equals("work_type_adddiscipline")){
            ToastUtils.showShort(getActivity(),"添加失败");
            dialog.dismiss();
            flag = true;
        }
    }

    /**
     *选择完成回调，将返回的数据插入此页面
     */
    public void insertDiscipline(Intent data){
        // Expects a JSON array string in the "data" extra; a bad value is only logged and nothing
        // is sent to the page.
        String datas= data.getStringExtra("data");
        JSONArray array= null;
        try {
            array = new JSONArray(datas);
            wv_consuilt.loadUrl("javascript:insert_reward("+array+")");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * 选择某种类型的奖励回调
     */
    public void setDiscipline(Intent data){
        // Ignores a null intent; quote escapes the type name and id into JS string literals.
        if (data!=null) {
            String typename = data.getStringExtra("typename");
            String typeid = data.getStringExtra("typeid");
            wv_consuilt.loadUrl("javascript:set_reward_item(" + JSONObject.quote(typename) + "," + JSONObject.quote(typeid) + ")");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(this);
    }
    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress==100){
                flag = true;
                    // Requested again on every finished load, so a reload refreshes the common
                    // reward items.
                    manager.getRoutineDiscipline("3","addclass");

            }
            super.onProgressChanged(view, newProgress);
        }

    }

    public void setImg(String img) {
        // Joins BASE_SITE with the relative image path and gives the page both the full URL and
        // the original path.
        String s = URLConstant.BASE_SITE+img;
        Log.i("youga","---------------"+s);
        wv_consuilt.loadUrl("javascript:add_access_img("+JSONObject.quote(s)+","+ JSONObject.quote(img)+")");
    }
}
