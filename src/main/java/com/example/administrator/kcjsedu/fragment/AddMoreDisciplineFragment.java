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
import com.example.administrator.kcjsedu.activity.ClassDisciplineActivity;
import com.example.administrator.kcjsedu.activity.SelectDisciplineTypeActivity;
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
 * 班级违纪批量添加页面
 */

public class AddMoreDisciplineFragment extends Fragment implements AbstractManager.OnDataListener {

    private WebView wv_consuilt;
    private ArrayList<ChooseBean> TypeList;
    /**
     * Submit guard: cleared when a batch submit starts. It is set again by onFailed or by any
     * finished page load, including the reload after a successful add.
     */
    private boolean flag = true;
    private WorkManager manager;
    private NetWorkProgressDailog dialog;
    private ClassDisciplineActivity activity;

    /**
     * Registering before initview makes sure the answer to the request sent on load completion
     * reaches this fragment.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adddiscipline, null);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        activity = (ClassDisciplineActivity) getActivity();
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
        // This is the inner WebChromeClient below, which starts the common-item request.
        wv_consuilt.setWebChromeClient(new WebChromeClient());
        // true is always returned, so the WebView follows no URL itself; non-kcsm URLs are loaded
        // explicitly in the last branch.
        wv_consuilt.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.equals("kcsm://toChooseClass")) {
                    Intent intent = new Intent(getActivity(), ChooseClassesActivity.class);
                    intent.putExtra("choose", "single");
                    startActivityForResult(intent, 100);

                } else if (url.equals("kcsm://toChooseDisciplineItems")) {
                    Intent intent = new Intent(getActivity(), SelectDisciplineTypeActivity.class);
                    // "1" matches the type this fragment passes to addRoomDiscipline and
                    // getRoutineDiscipline.
                    intent.putExtra("check_type", "1");
                    intent.putExtra("title","班级违纪");
                    startActivityForResult(intent, 200);

                } else if (url.startsWith("kcsm://submitclassdisciplineitems?disciplineList")) {

                    if (flag) {
                        flag = false;
                        String s = url.substring(url.indexOf("=") + 1, url.length());
                        try {
                            String s1 = URLDecoder.decode(s, "utf-8");
                            Log.i("youga", s1);
                            // The decoded payload must be a JSON array; toString sends it on in
                            // compact form.
                            JSONArray obj = new JSONArray(s1);
                            dialog.show();

                            // The user name is sent here; "2" and "1" are the fixed arguments for
                            // a class discipline batch.
                            manager.addRoomDiscipline(MyApplication.userBean.getUser_name(), "2", "1", obj.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (url.equals("kcsm://chooseImgFromAlbumOrCamera")) {
                    // The "2" argument is passed through to the host's photo picker.
                    activity.choosephoto("2");
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        wv_consuilt.loadUrl(URLConstant.BASE_URL + "/KCAssess/rewareanddiscipline/class_discipline_mutipler_rewared_item.html");

    }

    /**
     * On a successful add, the host is notified and the page is reloaded. Load completion then
     * resets the guard and fetches common items again.
     */
    public void onSuccessUpdate(String updateKey, Object result) {

        if (updateKey.equals("work_type_addroomdiscipline")) {
            ToastUtils.showShort(getActivity(), "添加成功");
            dialog.dismiss();
            activity.AddSuccess();
            wv_consuilt.reload();

        } else if (updateKey.equals("work_type_getroutinedisciplineaddmore")) {
            // result is concatenated as raw script, so its string form must be valid JavaScript,
            // such as JSON text.
            wv_consuilt.loadUrl("javascript:setcommondisciplineitem(" + result + ")");
        }

    }

    /**
     * Only batch-add failures are handled; the guard is restored so the user can retry.
     */
    public void onFailed(String updateKey, String errorMsg) {
        if (updateKey.equals("work_type_addroomdiscipline")) {
            ToastUtils.showShort(getActivity(), "添加失败");
            dialog.dismiss();
            flag = true;
        }
    }

    /**
     * The "data" extra is parsed as a JSON array first; text that is not a JSON array is logged
     * and never reaches the page.
     */
    public void insertDiscipline(Intent data) {
        String s = data.getStringExtra("data");
        try {
            JSONArray s1 = new JSONArray(s);
            wv_consuilt.loadUrl("javascript:setdisciplineitems(" + s1 + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The class is sent as a quoted JSON string, e.g. {"name":"A","value":"1"} becomes the literal
     * "{\"name\":\"A\",\"value\":\"1\"}", so setdisciplineclass must parse it. A null extra drops
     * that key.
     */
    public void setdisciplineclass(Intent data) {

        if (data != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("name", data.getStringExtra("name"));
                obj.put("value", data.getStringExtra("value"));
                Log.i("json", "---------" + obj);
                wv_consuilt.loadUrl("javascript:setdisciplineclass(" + JSONObject.quote(obj.toString()) + ")");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public class WebChromeClient extends MyWebChromeClient {

        /**
         * The request and the guard reset run on every load that reaches 100, so each reload
         * starts fresh.
         */
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {

                manager.getRoutineDiscipline("1", "addmore");
                flag = true;
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * Removing the listener stops the shared manager from calling back into a fragment whose view
     * is gone.
     */
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(this);
    }
    /**
     * The page receives the absolute URL (BASE_SITE + path) and the relative path, each quoted as
     * a JavaScript string.
     */
    public void setImg(String path) {
        String url = URLConstant.BASE_SITE+path;
        wv_consuilt.loadUrl("javascript:add_access_img("+JSONObject.quote(url)+","+JSONObject.quote(path)+")");
    }


}
