package com.example.administrator.kcjsedu.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.activity.ChooseClassesActivity;
import com.example.administrator.kcjsedu.activity.RoomDisciplineActivity;
import com.example.administrator.kcjsedu.activity.SelectRoomDisciplineItemsActivity;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomInfoFragment extends Fragment implements AbstractManager.OnDataListener {
    private StudentManager manager;
    private WebView wv_consuilt;
    private String roon_id;
    /**
     * The same object as getActivity(), kept typed to call choosephoto.
     */
    private RoomDisciplineActivity activity;
    /**
     * Set after a successful student add, delete or bed change, and cleared the next time the page
     * finishes loading.
     */
    private boolean Tag = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_roominfo, null);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        roon_id = ((RoomDisciplineActivity)getActivity()).getRoon_id();
        activity = (RoomDisciplineActivity) getActivity();
        initView(view);
        return view;

    }

    private void initView(View view) {
        wv_consuilt = (WebView) view.findViewById(R.id.wv_consuilt);
        WebSettings webSettings = wv_consuilt.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wv_consuilt.setScrollbarFadingEnabled(true);
        wv_consuilt.getSettings().setDomStorageEnabled(true);
        wv_consuilt.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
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
        wv_consuilt.getSettings().setUseWideViewPort(true); // 将图片调整到适合webview的大小
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //选择还是切换 纪律项
                if (url.startsWith("kcsm://toChooseDormitoryDisciplineItems")) {
                    String s = url.substring(url.indexOf("=") + 1);
                    try {
                        String decode = URLDecoder.decode(s, "utf-8");
                        Log.i("json", "---------" + decode);
                        json = new JSONObject(decode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(getActivity(), SelectRoomDisciplineItemsActivity.class);
                    // Started from the activity, not the fragment, so the result goes to the
                    // activity's onActivityResult with request code 100.
                    getActivity().startActivityForResult(intent, 100);

                    //选择学生
                } else if (url.startsWith("kcsm://toChooseStudentForDormitory")) {
                    // The value after the last '=' is passed to the class chooser as room_sex.
                    String my_sex = url.substring(url.lastIndexOf("=") + 1);
                    Intent intent = new Intent(getActivity(), ChooseClassesActivity.class);
                    intent.putExtra("room_sex", my_sex);
                    getActivity().startActivityForResult(intent, 200);

                    //删除某个学生宿舍信息
                } else if (url.startsWith("kcsm://deleteStudentFromDormitory")) {
                    // For ...studentId=S1&index=3 the id is the text between "studentId=" (10
                    // characters) and "&index=", here "S1"; both markers must be present or
                    // substring throws.
                    String stu_id = url.substring(url.lastIndexOf("studentId=")+10,url.indexOf("&index="));
                    Log.i("stu_id","url---------"+url);
                    Log.i("stu_id","---------"+stu_id);
                    manager.deleteRoonStudent(roon_id, stu_id);
                    //修改学生的床位的
                } else if (url.startsWith("kcsm://changeBedNo")) {
                    String stu_id = url.substring(url.lastIndexOf("studentId=")+10,url.indexOf("&bedNo="));
                    // For ...studentId=S1&bedNo=4&index=2 this gives stu_id "S1" and bedNo "4";
                    // the page's "unknow" means no bed and is sent as an empty string.
                    String bedNo = url.substring(url.lastIndexOf("bedNo=")+6, url.indexOf("&index="));
                    if("unknow".equals(bedNo)){
                        bedNo = "";
                    }
                    manager.editStudentBedNumberByStudentId(roon_id, stu_id, bedNo);
                    //提交宿舍纪律项
                } else if (url.startsWith("kcsm://submitdormitorydisciplineitems")) {
                    // Everything after "disciplineList=" (15 characters) is decoded and parsed as
                    // a JSON array before submission; invalid JSON is only printed and nothing is
                    // sent.
                    String substring = url.substring(url.indexOf("disciplineList=")+15);
                    try {
                        String decode = URLDecoder.decode(substring, "utf-8");
                        JSONArray jsonArray = new JSONArray(decode);
                        manager.addRoomDiscipline(MyApplication.userBean.getUser_name(), "1", "1", jsonArray.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }else if(url.startsWith("kcsm://chooseImgFromAlbumOrCamera")){
                    activity.choosephoto();

                }else {
                    // Other URLs load in place; returning true keeps all navigation under this
                    // method.
                    view.loadUrl(url);
                    Log.i("youga","-----------"+url);
                }
                return true;
            }

        });

        // Room details are not requested here; the chrome client fetches them when the load
        // completes.
        wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/dormitory/dormitory_detail_manager.html");
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if(type.equals("student_type_getroondetail")) {
            // data is inserted raw as the JavaScript argument, so it must be a valid literal such
            // as a JSON object.
            wv_consuilt.loadUrl("javascript:setdormitoryinfo("+data+")");
        }else if(type.equals("work_type_addroonstudent")){
            // The reload rebuilds the page, and Tag makes the progress handler call
            // showdisciplineormanager once that reload completes.
            Tag = true;
            wv_consuilt.reload();
        }else if(type.equals("work_type_deleteroonstudent")){
            Tag = true;
            wv_consuilt.reload();
        }else if(type.equals("work_type_editstudentbednumberbystudentid")){
            Tag = true;
            wv_consuilt.reload();
        }else if(type.equals("work_type_addroomdiscipline")){
            // Reloads without setting Tag, so showdisciplineormanager is not called after this
            // reload.
            wv_consuilt.reload();
            ToastUtils.showShort(getActivity(), "提交成功");
        }
    }

    @Override
    public void onFailed(String type, String message) {
        ToastUtils.showShort(getActivity(), message);
    }

    public void showdisciplineormanager(){
        // Public entry to the same page call the chrome client makes after a Tag reload.
        wv_consuilt.loadUrl("javascript:showdisciplineormanager()");
    }

    public class WebChromeClient extends MyWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Every full load, including each reload, fetches the room details again; a pending
            // Tag first triggers showdisciplineormanager.
            if (newProgress == 100) {
                if (Tag) {
                    wv_consuilt.loadUrl("javascript:showdisciplineormanager()");
                    Tag = false;
                }
                manager.getRoonDetail(roon_id);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    /**
     * Last object parsed from a toChooseDormitoryDisciplineItems link; stays null until one
     * parses.
     */
    private JSONObject json;
//选择完纪律项之后添加到页面上
    public void adddormitorydisciplineitem(Intent data) {
        // The "data" extra must be a JSON array of chosen items; nothing reaches the page while
        // json is still null.
        String dkata = data.getStringExtra("data");
        try {
            JSONArray jsonArray = new JSONArray(dkata);
            if (null != json) {
                JSONArray classes = json.getJSONArray("classes");
                JSONArray list = new JSONArray();
                // Builds one record per class per chosen item, so 2 classes and 3 items give 6
                // records, each also carrying the link's bed and student fields when those objects
                // exist.
                for (int i = 0; i < classes.length(); i++) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jo = new JSONObject();
                        jo.put("classId", classes.getJSONObject(i).getString("classId"));
                        jo.put("className", classes.getJSONObject(i).getString("className"));
                        jo.put("disciplineItemId", jsonArray.getJSONObject(j).getString("disciplineItemId"));
                        jo.put("disciplineTypeId", jsonArray.getJSONObject(j).getString("disciplineTypeId"));
                        jo.put("disciplineinfoName", jsonArray.getJSONObject(j).getString("disciplineinfoName"));
                        JSONObject bed = json.optJSONObject("bed");
                        if(null!=bed) {
                            jo.put("bedName", bed.optString("bedName"));
                            jo.put("bedNo", bed.optString("bedNo"));
                        }
                        JSONObject student = json.optJSONObject("student");
                        if(null!=student) {
                            jo.put("studentId", student.optString("studentId"));
                            jo.put("studentName", student.optString("studentName"));
                        }
                        list.put(jo);
                    }
                }
                wv_consuilt.loadUrl("javascript:adddormitorydisciplineitem(" + list + ")");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    //添加学生
    public void addStudent(String stu_id ,String stu_name) {
        Log.i("addstu","------------"+stu_name);
        // Success returns as work_type_addroonstudent, which reloads the page with Tag set.
        manager.addRoonStudent(roon_id, stu_id,stu_name);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

        public void setImg(String img_url) {
        // The full URL is built from BASE_SITE plus the relative path; add_access_img receives
        // both, each wrapped in single quotes.
        String it = URLConstant.BASE_SITE + img_url;
        Log.i("youga","---------------"+it);
        wv_consuilt.loadUrl("javascript:add_access_img('" + it + "','" + img_url + "')");
    }
}
