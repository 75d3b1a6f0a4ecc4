package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.activity.ChooseClassesActivity;
import com.example.administrator.kcjsedu.activity.ChooseHortationTypeActivity;
import com.example.administrator.kcjsedu.activity.ChooseStudentActivity;
import com.example.administrator.kcjsedu.activity.HortationActivity;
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

/**
 * 添加奖励页面
 */

public class AddHortationFragment extends Fragment implements AbstractManager.OnDataListener {

    private WebView wv_consuilt;
    private ArrayList<ChooseBean> TypeList;
    /**
     * Submit guard: true while a new commit may start. It is cleared when a commit begins, and set
     * again on a validation reject, a JSON error, a failed add, or a finished page load.
     */
    private boolean flag = true;
    /**
     * Set once the class list has been pushed so repeated answers are ignored. It is cleared after
     * a successful add so the reloaded page gets the list again.
     */
    private boolean AddClass = false;
    private WorkManager manager;
    private NetWorkProgressDailog dialog;
    private HortationActivity activity;

    /**
     * The listener is registered before initview starts the page load, so answers to requests made
     * when loading finishes reach this fragment.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adddiscipline, null);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        activity = (HortationActivity) getActivity();
        dialog = new NetWorkProgressDailog(getActivity());
        initview(view);
        return view;
    }

    private void initview(View v) {
        wv_consuilt = (WebView) v.findViewById(R.id.wv_consuilt);
        WebSettings settings = wv_consuilt.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_consuilt.setHorizontalScrollBarEnabled(false);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.getSettings().setBuiltInZoomControls(true);

        wv_consuilt.setInitialScale(70);//加载时缩小的比例
        wv_consuilt.setHorizontalScrollbarOverlay(true);
        // This is the inner WebChromeClient below, not the android.webkit class, so load
        // completion triggers the data requests.
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        // Every navigation is intercepted and true is returned, so the WebView never follows a URL
        // on its own; ordinary URLs are loaded explicitly in the last branch.
        wv_consuilt.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.equals("kcsm://next_push")) {
                    Intent intent = new Intent(getActivity(), ChooseClassesActivity.class);
                    startActivityForResult(intent, 100);

                } else if (url.equals("kcsm://select_discipline")) {
                    Intent intent = new Intent(getActivity(), ChooseHortationTypeActivity.class);
                    // The same "2" is passed as the type to addDiscipline and
                    // getRoutineDiscipline.
                    intent.putExtra("check_type", "2");
                    intent.putExtra("title", "学生奖励");
                    startActivityForResult(intent, 200);

                } else if (url.startsWith("kcsm://commit?")) {

                    if (flag) {
                        flag = false;

                        String s = url.substring(url.indexOf("?") + 1, url.length());
                        try {
                            String s1 = URLDecoder.decode(s, "utf-8");
                            Log.i("youga", s1);
                            JSONObject obj = new JSONObject(s1);
                            // Names over 30 characters are rejected here, and the guard is
                            // restored so the user can correct the name and submit again.
                            if (obj.getString("dis_name").length() > 30) {
                                ToastUtils.showShort(getActivity(), "奖励名称不能大于30个字");
                                flag = true;
                            } else {
                                dialog.show();
                                // getString throws JSONException for a missing required key; the
                                // optString fields become "" when absent. The dialog stays open
                                // until onSuccessUpdate or onFailed closes it.
                                manager.addDiscipline(obj.getString("dis_type"), obj.getString("dis_item"),
                                        obj.getString("dis_name"), obj.getString("dis_date_time"), obj.getString("dis_des"),
                                        obj.getString("dis_stus"), MyApplication.userBean.getUser_id(), "2", obj.optString("disCheckLength"), obj.optString("dis_class_names"), obj.optString("imgRrl"));
                            }

                        } catch (JSONException e) {
                            // Parse errors and missing keys end up here; the guard is released so
                            // the form can be resubmitted.
                            e.printStackTrace();
                            dialog.dismiss();
                            flag = true;
                        } catch (UnsupportedEncodingException e) {
                            // Every Java platform supports utf-8, so this branch is not expected
                            // to run.
                            e.printStackTrace();
                        }

                    }

                } else if (url.startsWith("kcsm://selectclass?")) {// 链接中带有班级 id 和班级名称

                    try {
                        String s = URLDecoder.decode(url, "utf-8");
                        String id = s.substring(url.indexOf("=") + 1, s.indexOf(","));
                        String name = s.substring(url.lastIndexOf("=") + 1, s.length());
                        Log.i("youga", "url=" + url + ",id=" + id);

                        Intent intent = new Intent(getActivity(), ChooseStudentActivity.class);
                        intent.putExtra("class_name", name);
                        intent.putExtra("class_id", id);
                        startActivityForResult(intent, 100);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else if (url.equals("kcsm://choose_photo_album")) {
                    activity.choosephoto();
                } else {
                    // Other URLs load inside this WebView.
                    view.loadUrl(url);
                }
                return true;
            }
        });

        wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/index5.html");

    }

    /**
     * A successful add reloads the page. Reaching progress 100 again then re-enables submit and
     * re-requests classes and common items.
     */
    public void onSuccessUpdate(String updateKey, Object result) {

        if (updateKey.equals("work_type_adddiscipline")) {
            ToastUtils.showShort(getActivity(), "添加成功");
            dialog.dismiss();
            activity.AddSuccess();
            wv_consuilt.reload();
            AddClass = false;
        } else if (updateKey.equals("work_type_addnewstuden")) {
            if (!AddClass) {
                // result is concatenated as raw script, so its string form must be a valid
                // JavaScript literal such as JSON text.
                wv_consuilt.loadUrl("javascript:myclass(" + result + ")");
                AddClass = true;
            }
        } else if (updateKey.equals("work_type_getroutinediscipline")) {
            wv_consuilt.loadUrl("javascript:setcommonrewarditem(" + result + ")");
        }

    }

    /**
     * Only add failures are handled; failures for other keys are ignored.
     */
    public void onFailed(String updateKey, String errorMsg) {
        if (updateKey.equals("work_type_adddiscipline")) {
            ToastUtils.showShort(getActivity(), "添加失败");
            dialog.dismiss();
            flag = true;
        }
    }

    /**
     * The "data" extra is parsed as a JSON array before it is injected, so text that is not a JSON
     * array is logged and never reaches the page.
     */
    public void insertDiscipline(Intent data) {
        String s = data.getStringExtra("data");
        try {
            JSONArray s1 = new JSONArray(s);
            wv_consuilt.loadUrl("javascript:insert_reward(" + s1 + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * quote turns both extras into escaped JavaScript string literals, so quotes in a type name
     * cannot break the script.
     */
    public void setDiscipline(Intent data) {
        if (data != null) {
            wv_consuilt.loadUrl("javascript:set_reward_item(" + JSONObject.quote(data.getStringExtra("typename")) + "," + JSONObject.quote(data.getStringExtra("typeid")) + ")");
        }

    }

    public class WebChromeClient extends MyWebChromeClient {

        /**
         * Requests are repeated every time progress reaches 100, including after reload(). The
         * AddClass guard keeps the class list from being pushed twice.
         */
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                flag = true;
                manager.addMyClass(MyApplication.userBean.getUser_id());
                manager.getRoutineDiscipline("2", "");
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * Unregistering stops the shared manager from calling back into a fragment whose view is gone.
     */
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(this);
    }

    /**
     * The full URL is BASE_SITE plus the relative path; the page receives both, e.g. path "/a.jpg"
     * gives BASE_SITE + "/a.jpg" and "/a.jpg".
     */
    public void setImg(String path) {
        String url = URLConstant.BASE_SITE + path;
        Log.i("youga", "---------------" + url);
        wv_consuilt.loadUrl("javascript:add_access_img(" + JSONObject.quote(url) + "," + JSONObject.quote(path) + ")");

    }
}
