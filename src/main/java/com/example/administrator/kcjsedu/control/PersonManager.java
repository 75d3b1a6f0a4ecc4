/*
 * Sends account-level requests to server addresses held in URLConstant: login, an update check, a
 * channel lookup, two counts, the menu and user feedback. Each method fills a String map, sends it
 * through OkHttpUtils and returns before any reply arrives. Later the anonymous StringCallback
 * passes the response text, or a failure, to an inherited notifier along with one of the string
 * keys declared below. That key is the only part of the notification that says which request is
 * being answered, so two requests must never share a key.
 */
package com.example.administrator.kcjsedu.control;

import android.os.Build;
import android.util.Log;

import com.example.administrator.kcjsedu.URLConstant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PersonManager extends AbstractManager{
     /**
      * Notification keys, each passed as the first argument to the inherited notifiers.
      * PERSON_UPDATE is only a prefix, and update completes it with the caller's tag.
      */
     public static final  String  PERSON_TYPE_LOGIN = "person_type_login";
    public static final String TASK_TYPE_NEWTASKCOUNT = "task_type_newtaskcount";
    public static  final String WORK_TYPE_GETMENU = "work_type_getmenu";
    public static  final String WORK_TYPE_GETANNOUNCOUNT = "work_type_getannouncount" ;
    public static final String  PERSON_TYPE_FEEDBACK ="person_type_feedback";
    public static final String PERSON_UPDATE = "person_update";
    public static final  String PERSON_GETCHANNEL ="person_getchannel";

    /**
     * Posts the credentials together with device details. The same user name goes out under both
     * userName and userId, and Build.MODEL is read at call time. The outcome is reported only
     * through the PERSON_TYPE_LOGIN key.
     */
    public void  login(String usrName ,String pwd){
        final Map<String,String> params =new HashMap<>();
        params.put("userName",usrName);
        params.put("userId",usrName);
        params.put("password",pwd);
        params.put("userType","T");
        params.put("facilityType","ANDROID");
        params.put("versionNumber","v2.3.5");
        params.put("facilityName", Build.MODEL);
        Log.i("youga","--------------------"+URLConstant.PERSION_LOGIN_URL);
        // The catch covers only exceptions thrown while the request is built and queued. Network
        // or HTTP failures arrive later in onError. An exception caught here is printed, and this
        // method reports no key for it.
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.PERSION_LOGIN_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // The exception itself is discarded; only the key reaches the failure
                            // notifier.
                            onRequestFail(PERSON_TYPE_LOGIN);
                        }
                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish(PERSON_TYPE_LOGIN,response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty map, with a key that depends on the caller. The tag is appended to
     * PERSON_UPDATE, so tag "main" yields "person_updatemain" and separate update calls can be
     * told apart. The tag is read inside the callback, so it must be final. A null tag becomes the
     * text "null" in the key.
     */
    public void update(final String tag) {
        final HashMap<String,String>  params =new HashMap<>();

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.UPDATE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(PERSON_UPDATE+tag);
                        }
                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish(PERSON_UPDATE+tag,response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other requests in this class, this one uses GET. Its reply goes to onRequestAll
     * instead of onRequestFinish, while failures still go to onRequestFail.
     */
    public void getChannel() {
        final HashMap<String,String>  params =new HashMap<>();
        try {
            OkHttpUtils
                    .get()
                    .url(URLConstant.URL_CHANNEL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(PERSON_GETCHANNEL);
                        }
                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestAll(PERSON_GETCHANNEL,response);

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty map and reports under TASK_TYPE_NEWTASKCOUNT. This key is declared here,
     * apart from the task keys in the other manager.
     */
    public void getNewTaskCount() {
        final HashMap<String,String>  params =new HashMap<>();
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_GETNEWtASKCOUNT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_NEWTASKCOUNT);
                        }
                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish(TASK_TYPE_NEWTASKCOUNT,response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty map and reports under WORK_TYPE_GETANNOUNCOUNT.
     */
    public void getAnnounCount() {
        final HashMap<String,String> params = new HashMap<>();
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETANNOUNCOUNT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(WORK_TYPE_GETANNOUNCOUNT);
                        }
                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish(WORK_TYPE_GETANNOUNCOUNT,response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the user's text along with fixed device fields. These use the equipmentType and
     * equipmentName keys, not the facility keys that login sends, and the type is the lowercase
     * "android".
     */
    public void feedback(String opinionDesc) {
        final Map<String,String> params =new HashMap<>();
        params.put("opinionDesc",opinionDesc);
        params.put("equipmentType","android");
        params.put("equipmentName",android.os.Build.MODEL);
        params.put("versionNumber","v2.3.5");
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.PERSION_FEEDBACK_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(PERSON_TYPE_FEEDBACK);
                        }
                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish(PERSON_TYPE_FEEDBACK,response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty map and reports under WORK_TYPE_GETMENU. The reply is logged with its own
     * "menu" log tag.
     */
    public void getMenu() {
        final HashMap<String,String>  params =new HashMap<>();
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETMENU_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(WORK_TYPE_GETMENU);
                        }
                        @Override
                        public void onResponse(String response) {
                            Log.i("menu","--------------------"+response);
                            onRequestFinish(WORK_TYPE_GETMENU,response);

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
