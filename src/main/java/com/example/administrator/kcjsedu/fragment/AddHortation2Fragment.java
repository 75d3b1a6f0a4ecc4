package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.kcjsedu.activity.ChooseClassesActivity;
import com.example.administrator.kcjsedu.activity.ChooseHortationTypeActivity;
import com.example.administrator.kcjsedu.activity.ChooseStudentActivity;
import com.example.administrator.kcjsedu.activity.Hortation2Activity;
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

public class AddHortation2Fragment extends Fragment implements AbstractManager.OnDataListener {

    /**
     * Shared manager. It is registered in onCreateView and unregistered in onDestroyView, so its
     * callbacks only reach this fragment while the view exists.
     */
    private WorkManager manager;
    private WebView wv_consuilt;
    private Hortation2Activity activity;
    private ArrayList<ChooseBean> TypeList;
    /**
     * Submit gate, true while a commit may start. It is cleared when a commit is accepted and set
     * again on a too-long name, a JSON or encoding error, and any success or failure of the add.
     * Unlike a page load, these are the only places it reopens.
     */
    private boolean flag=true;
    /**
     * True once the class list has been sent to myclass(). Further class results are ignored until
     * a successful add clears it.
     */
    private boolean AddClass=false;
    private NetWorkProgressDailog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_adddiscipline,null);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        // Only Hortation2Activity can host this fragment; any other host fails this cast.
        activity= (Hortation2Activity) getActivity();
        dialog=new NetWorkProgressDailog(getActivity());
        initview(view);
        return view;
    }

    private void initview(View view) {

        wv_consuilt=(WebView) view.findViewById(R.id.wv_consuilt);
        wv_consuilt.getSettings().setJavaScriptEnabled(true);
        wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        wv_consuilt.setInitialScale(70);
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.equals("kcsm://next_push")){
                    Intent intent=new Intent(getActivity(),ChooseClassesActivity.class);
                    startActivityForResult(intent,100);
                }else if(url.equals("kcsm://select_discipline")){

                    Intent intent=new Intent(getActivity(),ChooseHortationTypeActivity.class);
                    // check_type "2" selects reward types in the picker and matches the record
                    // type sent on commit. Request code 200 is for this picker, and 100 is for the
                    // class and student pickers.
                    intent.putExtra("check_type","2");
                    intent.putExtra("title","学生奖励");
                    startActivityForResult(intent,200);
                }else if(url.startsWith("kcsm://commit?")){
                    if(flag){
                        flag=false;
                        // The part after the first '?' is URL-encoded JSON. For example,
                        // commit?%7B%22dis_name%22%3A%22x%22%7D becomes {"dis_name":"x"}.
                        String query=url.substring(url.indexOf("?")+1,url.length());
                        try {

                            String json= URLDecoder.decode(query,"utf-8");
                            Log.i("youga",json);
                            final JSONObject object=new JSONObject(json);
                            // Names over 30 characters are refused before any request, and the
                            // gate is reopened for a retry.
                            if(object.getString("dis_name").length()>30){
                                ToastUtils.showShort(getActivity(),"奖励名称不能大于30个字");
                                flag=true;
                            }else {
                                dialog.show();
                                // The six getString fields are required, and a missing one throws
                                // JSONException, which is handled below. The three optString
                                // fields default to "". The dialog stays up until onSuccessUpdate
                                // or onFailed.
                                manager.addDiscipline(object.getString("dis_type"),object.getString("dis_item"),
                                        object.getString("dis_name"),object.getString("dis_date_time"),object.getString("dis_des"),
                                          object.getString("dis_stus"), MyApplication.userBean.getUser_id(),"2",object.optString("disCheckLength"),object.optString("dis_class_names"),object.optString("imgRrl"));
                            }

                        } catch (JSONException e) {
                            // Both exception paths hide the dialog and reopen the gate so the form
                            // stays submittable.
                            e.printStackTrace();
                            dialog.dismiss();
                            flag=true;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            flag=true;
                        }

                    }

                }else if(url.startsWith("kcsm://selectclass?")){   //3、点击班级，进入学生选择
                    try {
                        String decodeUrl = URLDecoder.decode(url, "utf-8");
                        // The id runs from after the first '=' to the first comma, and the class
                        // name follows the last '='.
                        String class_id = decodeUrl.substring(url.indexOf("=") + 1, decodeUrl.indexOf(","));
                        String class_name = decodeUrl.substring(url.lastIndexOf("=") + 1, decodeUrl.length());
                        Log.i("youga", "url=" + url + ",id=" + class_id);
                        Intent intent = new Intent(getActivity(), ChooseStudentActivity.class);
                        intent.putExtra("class_name",class_name);
                        intent.putExtra("class_id",class_id);
                        startActivityForResult(intent,100);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }else if(url.equals("kcsm://choose_photo_album")){

                    // Photo selection is delegated to the host activity.
                    activity.choosephoto();

                } else {
                    view.loadUrl(url);
                }



                return true;
            }
        });
        // Reaching 100% progress on this page triggers the class and reward-item requests in
        // WebChromeClient below.
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/index5.html");
    }

    public class WebChromeClient extends MyWebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At full load this requests the user's classes and the common items for type "2". The
            // submit gate is not touched here.
            if (newProgress == 100) {
                //网页加载完成
                manager.addMyClass(MyApplication.userBean.getUser_id());
                manager.getRoutineDiscipline("2","");


            }
            super.onProgressChanged(view, newProgress);
        }

    }

    @Override
    public void onSuccessUpdate(String workType, Object object) {

        // Dispatches manager results by work type. After a successful add, the gate reopens, the
        // page reloads to clear the form, and AddClass is cleared so the reload receives the class
        // list again.
        if(workType.equals("work_type_adddiscipline")){
            ToastUtils.showShort(getActivity(),"添加成功");
            dialog.dismiss();
            flag=true;
            activity.AddSuccess();
            wv_consuilt.reload();
            AddClass=false;
        }else if(workType.equals("work_type_addnewstuden")){

            if(!AddClass){
                // The result is inserted unquoted, so its string form must be valid JavaScript,
                // for example a JSON array.
                wv_consuilt.loadUrl("javascript:myclass("+object+")");
                AddClass=true;
            }
        }else if(workType.equals("work_type_getroutinediscipline")){

            wv_consuilt.loadUrl("javascript:setcommonrewarditem("+object+")");
        }
    }

    @Override
    public void onFailed(String workType, String errorinfo) {
        // Only failure of the add request is reported to the user.
        if(workType.equals("work_type_adddiscipline")){
            ToastUtils.showShort(getActivity(),"添加失败");
            dialog.dismiss();
            flag=true;
        }
    }

    public void insertDiscipline(Intent intent) {
        // The data is parsed as a JSON array before it is handed to insert_reward; anything that
        // is not an array is logged and dropped. The intent must be non-null.
        String data=intent.getStringExtra("data");
        try {
            final JSONArray array=new JSONArray(data);
            wv_consuilt.loadUrl("javascript:insert_reward("+array+")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setDiscipline(Intent intent) {
        if(intent!=null){
            // A null intent is ignored. Missing extras arrive in the page as the string "null"
            // through jsString.
            wv_consuilt.loadUrl("javascript:set_reward_item("+jsString(intent.getStringExtra("typename"))+","+jsString(intent.getStringExtra("typeid"))+")");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(this);
    }

    public void setImg(String filename){
        // Sends the page the absolute image URL under BASE_SITE together with the file name.
        String imgUrl = URLConstant.BASE_SITE+ filename;
        Log.i("youga","---------------"+imgUrl);
        wv_consuilt.loadUrl("javascript:add_access_img(" + jsString(imgUrl) + ","+jsString(filename)+")");
    }

    private static String jsString(String value) {
        return JSONObject.quote(String.valueOf(value)).replace("%", "\\u0025");
    }
}
