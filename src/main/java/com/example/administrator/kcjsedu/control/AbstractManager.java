/*
 * Turns server replies into callbacks for registered listeners, each tagged with a type string
 * that tells a listener which request it answers. The onRequest and onTaskDetail handlers read a
 * JSON envelope whose integer "code" decides the outcome: 0 passes some part of the reply to
 * onSuccessUpdate, -2 opens the login flow, and anything else reports the server's message through
 * onFailed. The upload methods post one local file as a multipart request and judge success by the
 * reply's "error" field instead. Every path shares the synchronized listener list, so a listener
 * must be registered before a request is sent if it is to hear the outcome.
 */
package com.example.administrator.kcjsedu.control;

import android.util.Log;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.URLConstant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AbstractManager {
    /**
     * Shared by every notification path. All access except release() synchronizes on this list
     * itself, so registration and notification from different threads don't interleave.
     */
    protected List<OnDataListener> mListeners = new ArrayList<OnDataListener>();
    /**
     * Type keys handed to listeners. The upload methods that take a tag append it to one of these,
     * so the key a listener sees is the constant followed by the tag.
     */
    public final static String TYPE_ANNOUNCEMENT = "type_announcement";
    public final static String TYPE_UPLOADFILE = "type_uploadfile";
    public final static String TYPE_UPLOADDISFILE = "type_uploaddisfile";
    public final static String TYPE_TEACHERPHOTO = "type_teacherphoto";
    public final static String TYPE_PATROLPHOTO = "type_patrolphoto";
    public final static String TYPE_STUDENTCERTIFICATE = "type_studentcertificate";
    public final static String TYPE_APPROVEEMPLOYMENTIMG = "type_approveemploymentimg";
    public final static String TYPE_APPROVEGRADUATEIMG = "type_approvegraduateimg";
    public final static String TYPE_APPROVEIDCARDIMG = "type_approveidcardimg";
    /**
     * Called on transport errors. Every such error, whatever its cause, reaches listeners as the
     * same fixed network-unavailable message for that type.
     */
    protected void onRequestFail(String Type) {
        notifyFailed(Type, "网络不可用");
    }

    /**
     * Standard handler for replies whose payload is the "obj" field. A missing "code" throws
     * JSONException and ends in the data-error failure. A missing "obj" is passed on as null by
     * opt rather than treated as a failure.
     */
    protected void onRequestFinish(String Type, String response) {
        try {
            JSONObject root = new JSONObject(response);
            int code = root.getInt("code");
            if (code == 0) {
                notifyDataChanged(Type, root.opt("obj"));
            }
            else if (code == -2) {
                // On -2 neither listener callback fires, so a caller waiting on this type hears
                // neither success nor failure; the app switches to login instead.
                MyApplication.getInstance().startLogin();
            }
            else{
                // Only this one request type treats a non-zero code specially. The comparison is
                // against the whole type string, so a type with a suffix appended would not match.
                if(Type.equals("task_type_readdtask")){
                    // for this request code 1 also counts as success
                    if(code == 1){
                        notifyDataChanged(Type, root.opt("obj"));
                    }else {
                        notifyFailed(Type, root.optString("message"));
                    }
                }else {
                    // optString yields an empty string when "message" is absent, so listeners can
                    // receive an empty error text.
                    notifyFailed(Type, root.optString("message"));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when the body is not JSON or lacks an integer "code". The exception is
            // printed, and listeners get a fixed data-error message.
            notifyFailed(Type, "数据异常");
        }
    }
    /**
     * Makes the same decision as onRequestFinish, but the success payload is the raw response
     * string rather than a parsed object. Listeners must therefore cast data to String and parse
     * it themselves.
     */
    protected void onRequestAll(String Type, String response) {
        try {
            JSONObject root = new JSONObject(response);
            int code = root.getInt("code");
            if (code == 0) {
                notifyDataChanged(Type, response);
            }
            else if (code == -2) {
                MyApplication.getInstance().startLogin();
            }
            else{
                notifyFailed(Type, root.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            notifyFailed(Type, "数据异常");
        }
    }

    /**
     * Variant for list replies. On success, listeners get "obj" as a JSONArray, or null when "obj"
     * is missing or not an array, since optJSONArray does not throw.
     */
    protected void onRequestJSONArrayFinish(String Type, String response){
        try {
            JSONObject root = new JSONObject(response);
            int code = root.getInt("code");
            if (code == 0) {
                notifyDataChanged(Type, root.optJSONArray("obj"));
            }
            else if (code == -2) {
                MyApplication.getInstance().startLogin();
            }
            else {
                notifyFailed(Type, root.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            notifyFailed(Type, "数据异常");
        }
    }

    /**
     * Variant whose success payload is the whole parsed envelope, so listeners can read fields
     * beside "obj".
     */
    protected void onTaskDetailFinish(String Type, String response) {
        try {
            JSONObject root = new JSONObject(response);
            int code = root.getInt("code");
            if (code == 0) {

                // Here data is a JSONObject holding "code" and everything else the server sent,
                // not just "obj".
                notifyDataChanged(Type, root);
            }
            else if (code == -2) {
                MyApplication.getInstance().startLogin();
            }
            else{
                notifyFailed(Type, root.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            notifyFailed(Type, "数据异常");
        }
    }
    /**
     * Callback contract for all results. One listener receives every type this manager reports, so
     * implementations must filter on Type.
     */
    public interface OnDataListener {
        void onSuccessUpdate(String Type, Object data);
        void onFailed(String Type, String Error);
    }


    /**
     * Ignores null and duplicates. contains uses equals, so a listener equal to one already
     * registered is not added again and is called only once per event.
     */
    public void registeListener(OnDataListener listener){
        synchronized(mListeners){
            if(listener != null){
                if(!mListeners.contains(listener))
                    mListeners.add(listener);
            }
        }
    }

    /**
     * Removing a null or unregistered listener does nothing. After removal, the listener gets no
     * further callbacks, even for requests it started.
     */
    public void unRegisteListener(OnDataListener listener){
        synchronized(mListeners){
            if(listener != null){
                if(mListeners.contains(listener))
                    mListeners.remove(listener);
            }
        }
    }


    /**
     * Calls listeners in registration order while holding the list lock. A slow listener therefore
     * delays the others, and any concurrent register or unregister call waits until dispatch ends.
     */
    protected void notifyDataChanged(String Type, Object data){
        synchronized (mListeners){
            for(OnDataListener listener:mListeners){
                if(listener != null){
                    listener.onSuccessUpdate(Type, data);
                }
            }
        }

    }
    /**
     * Same dispatch as notifyDataChanged, but for failures. The null check guards entries,
     * although registeListener never adds null.
     */
    protected void notifyFailed(String Type, String Error){
        synchronized (mListeners){
            for(OnDataListener listener:mListeners){
                if(listener != null){
                    listener.onFailed(Type, Error);
                }
            }
        }

    }
    /**
     * Drops every listener at once, so replies to requests still in flight are handled but reach
     * no one.
     */
    public void release(){
        if (mListeners != null) {
            mListeners.clear();
        }
    }

    /**
     * Builds a one-entry map keyed by the file's name and sends it under the form field "files".
     * The request runs asynchronously, and its outcome arrives only through the callback below,
     * never as a return value.
     */
    public void announcement(String path){
        File file = new File(path);
        Map<String, File> files = new HashMap<String, File>();
        files.put(file.getName(), file);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_ANNOUNCEMENT_URL)
                    .addFiles("files",files)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call arg0, Exception arg1) {
                            // Any exception the library reports here maps to the shared
                            // network-unavailable failure for this type.
                            onRequestFail(TYPE_ANNOUNCEMENT);

                        }

                        @Override
                        public void onResponse(String arg0) {
                            // Logs the raw reply at info level before parsing, so the full server
                            // response, including any failure text, appears in the log.
                            Log.i("youga", "--------------------" + arg0);
                            try {
                                JSONObject object = new JSONObject(arg0);
                                // Upload replies use an "error" field compared as the string "0",
                                // not the "code" envelope. A missing "error" throws and lands in
                                // the data-error branch. On success, listeners get the whole reply
                                // object.
                                if(object.getString("error").equals("0")) {
                                    notifyDataChanged(TYPE_ANNOUNCEMENT, object);
                                }
                                else{
                                    notifyFailed(TYPE_ANNOUNCEMENT, "上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                notifyFailed(TYPE_ANNOUNCEMENT, "数据异常");
                            }
                        }
                    });
        }catch (Exception e){
            // Catches exceptions raised while building or starting the request. These are only
            // printed, so no listener is told about them.
            e.printStackTrace();
        }

    }
    /**
     * Same upload flow as announcement, posting to the student-certificate endpoint and reporting
     * under TYPE_STUDENTCERTIFICATE.
     */
    public void studentCertificate(String path){
        File file = new File(path);
        Map<String, File> files = new HashMap<String, File>();
        files.put(file.getName(), file);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_STUDENTCERTIFICATE_URL)
                    .addFiles("files",files)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call arg0, Exception arg1) {
                            onRequestFail(TYPE_STUDENTCERTIFICATE);

                        }

                        @Override
                        public void onResponse(String arg0) {
                            Log.i("youga", "--------------------" + arg0);
                            try {
                                JSONObject object = new JSONObject(arg0);
                                if(object.getString("error").equals("0")) {
                                    notifyDataChanged(TYPE_STUDENTCERTIFICATE, object);
                                }
                                else{
                                    // The server's own reason, if any, is not forwarded; listeners
                                    // get only the fixed upload-failed text.
                                    notifyFailed(TYPE_STUDENTCERTIFICATE, "上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                notifyFailed(TYPE_STUDENTCERTIFICATE, "数据异常");
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Single-file upload to the general upload endpoint. Every call shares the TYPE_UPLOADFILE
     * key, so listeners cannot tell two uploads in flight apart; the tagged overload below gives
     * each its own key.
     */
    public void upload(String path){
        File file = new File(path);
        Map<String, File> files = new HashMap<String, File>();
        files.put(file.getName(), file);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_UPLOAD_URL)
                    .addFiles("files",files)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call arg0, Exception arg1) {
                            onRequestFail(TYPE_UPLOADFILE);

                        }

                        @Override
                        public void onResponse(String arg0) {
                            Log.i("youga", "--------------------" + arg0);
                            try {
                                JSONObject object = new JSONObject(arg0);
                                if(object.getString("error").equals("0")) {
                                    notifyDataChanged(TYPE_UPLOADFILE, object);
                                }
                                else{
                                    notifyFailed(TYPE_UPLOADFILE, "上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                notifyFailed(TYPE_UPLOADFILE, "数据异常");
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Teacher-photo upload. It matches the other single-file uploads except for the endpoint, the
     * type key and the log tag.
     */
    public void teacherPhoto(String path){
        File file = new File(path);
        Map<String, File> files = new HashMap<String, File>();
        files.put(file.getName(), file);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_TEACHERPHOTO_URL)
                    .addFiles("files",files)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call arg0, Exception arg1) {
                            onRequestFail(TYPE_TEACHERPHOTO);

                        }

                        @Override
                        public void onResponse(String arg0) {
                            Log.i("teacherPhoto", "--------------------" + arg0);
                            try {
                                JSONObject object = new JSONObject(arg0);
                                if(object.getString("error").equals("0")) {
                                    notifyDataChanged(TYPE_TEACHERPHOTO, object);
                                }
                                else{
                                    notifyFailed(TYPE_TEACHERPHOTO, "上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                notifyFailed(TYPE_TEACHERPHOTO, "数据异常");
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Patrol-photo upload with the same reply rules: the string "0" in "error" means success, and
     * any other value gives the upload-failed message.
     */
    public void patrolPhoto(String path){
        File file = new File(path);
        Map<String, File> files = new HashMap<String, File>();
        files.put(file.getName(), file);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_PATROLPHOTO_URL)
                    .addFiles("files",files)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call arg0, Exception arg1) {
                            onRequestFail(TYPE_PATROLPHOTO);

                        }

                        @Override
                        public void onResponse(String arg0) {
                            Log.i("youga", "--------------------" + arg0);
                            try {
                                JSONObject object = new JSONObject(arg0);
                                if(object.getString("error").equals("0")) {
                                    notifyDataChanged(TYPE_PATROLPHOTO, object);
                                }
                                else{
                                    notifyFailed(TYPE_PATROLPHOTO, "上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                notifyFailed(TYPE_PATROLPHOTO, "数据异常");
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Tagged variant of upload. The tag is appended to the type, so tag "3" gives
     * "type_uploadfile3" in every callback, and several concurrent uploads each report under their
     * own key. A null tag is appended as the text "null".
     */
    public void upload(String path, String tag){
        File file = new File(path);
        Map<String, File> files = new HashMap<String, File>();
        files.put(file.getName(), file);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_UPLOAD_URL)
                    .addFiles("files",files)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call arg0, Exception arg1) {
                            // The anonymous callback captures tag, which Java allows only because
                            // the parameter is never reassigned.
                            onRequestFail(TYPE_UPLOADFILE + tag);

                        }

                        @Override
                        public void onResponse(String arg0) {
                            Log.i("youga", "--------------------" + arg0);
                            try {
                                JSONObject object = new JSONObject(arg0);
                                if(object.getString("error").equals("0")) {
                                    notifyDataChanged(TYPE_UPLOADFILE + tag, object);
                                }
                                else{
                                    notifyFailed(TYPE_UPLOADFILE + tag, "上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                notifyFailed(TYPE_UPLOADFILE + tag, "数据异常");
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Reports under TYPE_APPROVEGRADUATEIMG plus the tag; for example, tag "a" gives
     * "type_approvegraduateimga". Listeners must match that full string, not the bare constant.
     */
    public void approveGraduateImg(String path, String tag){
        File file = new File(path);
        Map<String, File> files = new HashMap<String, File>();
        files.put(file.getName(), file);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_APPROVEEMPLOYMENTIMG_URL)
                    .addFiles("files",files)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call arg0, Exception arg1) {
                            onRequestFail(TYPE_APPROVEGRADUATEIMG + tag);

                        }

                        @Override
                        public void onResponse(String arg0) {
                            Log.i("youga", "--------------------" + arg0);
                            try {
                                JSONObject object = new JSONObject(arg0);
                                if(object.getString("error").equals("0")) {
                                    notifyDataChanged(TYPE_APPROVEGRADUATEIMG + tag, object);
                                }
                                else{
                                    notifyFailed(TYPE_APPROVEGRADUATEIMG + tag, "上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                notifyFailed(TYPE_APPROVEGRADUATEIMG + tag, "数据异常");
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Approval upload for the employment image. As with the other tagged uploads, the success,
     * upload-failure, transport-failure and parse-failure callbacks all carry the same
     * concatenated key.
     */
    public void approveEmploymentImg(String path, String tag){
        File file = new File(path);
        Map<String, File> files = new HashMap<String, File>();
        files.put(file.getName(), file);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_APPROVEEMPLOYMENTIMG_URL)
                    .addFiles("files",files)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call arg0, Exception arg1) {
                            onRequestFail(TYPE_APPROVEEMPLOYMENTIMG + tag);

                        }

                        @Override
                        public void onResponse(String arg0) {
                            Log.i("youga", "--------------------" + arg0);
                            try {
                                JSONObject object = new JSONObject(arg0);
                                if(object.getString("error").equals("0")) {
                                    notifyDataChanged(TYPE_APPROVEEMPLOYMENTIMG + tag, object);
                                }
                                else{
                                    notifyFailed(TYPE_APPROVEEMPLOYMENTIMG + tag, "上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                notifyFailed(TYPE_APPROVEEMPLOYMENTIMG + tag, "数据异常");
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * ID-card image upload. It uses the same flow and builds its key as TYPE_APPROVEIDCARDIMG
     * followed by the tag.
     */
    public void approveIdCardImg(String path,String tag){
        File file = new File(path);
        Map<String, File> files = new HashMap<String, File>();
        files.put(file.getName(), file);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_APPROVEIDCARDIMG_URL)
                    .addFiles("files",files)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call arg0, Exception arg1) {
                            onRequestFail(TYPE_APPROVEIDCARDIMG + tag);

                        }

                        @Override
                        public void onResponse(String arg0) {
                            Log.i("youga", "--------------------" + arg0);
                            try {
                                JSONObject object = new JSONObject(arg0);
                                if(object.getString("error").equals("0")) {
                                    notifyDataChanged(TYPE_APPROVEIDCARDIMG + tag, object);
                                }
                                else{
                                    notifyFailed(TYPE_APPROVEIDCARDIMG + tag, "上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                notifyFailed(TYPE_APPROVEIDCARDIMG + tag, "数据异常");
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Uploads one image and reports under TYPE_UPLOADDISFILE. It takes no tag, so concurrent calls
     * share one key, just as with the untagged upload.
     */
    public void uploaddisImg(String path){
        File file = new File(path);
        Map<String, File> files = new HashMap<String, File>();
        files.put(file.getName(), file);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_UPLOADDISIMG_URL)
                    .addFiles("files",files)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call arg0, Exception arg1) {
                            onRequestFail(TYPE_UPLOADDISFILE);

                        }

                        @Override
                        public void onResponse(String arg0) {
                            Log.i("youga", "--------------------" + arg0);
                            try {
                                JSONObject object = new JSONObject(arg0);
                                // Any value other than "0", such as "1", gives the fixed
                                // upload-failed message; only the whole reply object on success
                                // carries server data to listeners.
                                if(object.getString("error").equals("0")) {
                                    notifyDataChanged(TYPE_UPLOADDISFILE, object);
                                }
                                else{
                                    notifyFailed(TYPE_UPLOADDISFILE, "上传失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                notifyFailed(TYPE_UPLOADDISFILE, "数据异常");
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
