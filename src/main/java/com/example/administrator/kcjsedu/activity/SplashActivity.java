/*
 * Runs the launch screen. It goes through three runtime permission requests in a fixed order, then
 * either logs in automatically with saved credentials or waits and opens the login screen. The
 * chain runs CALL_PHONE, then WRITE_EXTERNAL_STORAGE, then CAMERA, and ends in init. Each step
 * moves on either in requestPermission, when the permission is already granted, or in
 * onRequestPermissionsResult after the system dialog. The login reply from init comes back through
 * the PersonManager listener callbacks, which open HomeActivity or LoginActivity. The listener is
 * registered in onCreate and removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.LoginActivity;
import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.IndexView;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.PersonManager;
import com.example.administrator.kcjsedu.modle.UserBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.SharedPreferencesUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SplashActivity extends Activity implements ViewPager.OnPageChangeListener, AbstractManager.OnDataListener {

    public boolean isFirstUse;

    private FrameLayout layout_laucher;

    public static final String TAG = "SplashActivity";
    /**
     * Request codes that identify which step of the permission chain a result belongs to. They are
     * also passed back into requestPermission to choose the next step.
     */
    public static final int CALL_PHONE = 200;
    public static final int WRITE_EXTERNAL_STORAGE = 300;
    public static final int CAMERA = 400;

    /**
     * Order matters: entries 0, 1 and 2 are requested in that sequence and paired with the
     * CALL_PHONE, WRITE_EXTERNAL_STORAGE and CAMERA codes.
     */
    private final String[] myPermissions = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };


    private PersonManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered before the permission chain can reach init, so the reply to
        // manager.login arrives here.
        manager = (PersonManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_PERSON);
        manager.registeListener(this);
        // requestWindowFeature has to come before setContentView, because Android rejects it once
        // the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Starts the permission chain. init runs only once the chain has finished.
        requestPermission(myPermissions[0], CALL_PHONE);
    }

    /**
     * Message code for the delayed jump to the login screen. It is kept apart from the permission
     * request codes 200, 300 and 400.
     */
    public static final int SKIP = 100;

    /**
     * Created on the UI thread, so handleMessage runs there and can start activities and finish
     * this one.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SKIP:
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;

                default:
                    break;
            }
        }
    };


    private void init(){
        layout_laucher = (FrameLayout) findViewById(R.id.layout_laucher);
        isFirstUse = MyApplication.getSharePreferences(this).getBoolean("IS_FIRST", false);
        String channel = (String) SharedPreferencesUtils.getParam(this, "channel", "");
        String username = (String) SharedPreferencesUtils.getParam(this, "username", "");
        String pwd = (String) SharedPreferencesUtils.getParam(this, "pwd", "");
        // Automatic login is tried only when channel, username and pwd are all non-empty. If any
        // one is missing, SKIP is posted with a 3000 ms delay, which then opens LoginActivity.
        if (!channel.equals("") && !username.equals("") && !pwd.equals("")) {
            URLConstant.setChannel(channel);
            manager.login(username, pwd);
        } else {
            handler.sendEmptyMessageDelayed(SKIP, 3000);
        }
    }


    private TextView bt_enter;
    private IndexView index_img;

    public void enter(View view) {
        // commit writes the flag synchronously, before the next screen is started.
        MyApplication.getSharePreferences(this).edit().putBoolean("IS_FIRST", true).commit();
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        finish();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * The last page swaps the page indicator for the enter button, and earlier pages do the
     * reverse and move the indicator. With four pages, positions 0 to 2 show the indicator at that
     * index, and position 3 shows the button.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == vp_guide.getAdapter().getCount() - 1) {
            bt_enter.setVisibility(View.VISIBLE);
            index_img.setVisibility(View.GONE);
        } else {
            bt_enter.setVisibility(View.GONE);
            index_img.setVisibility(View.VISIBLE);
            index_img.setIndex(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onSuccessUpdate(String action, Object obj) {
        // Only the login action is handled. Replies for other actions from the shared manager are
        // ignored here.
        if (action.equals("person_type_login")) {
            if (obj != null) {
                List<UserBean> temp = (List<UserBean>) JSONTools.jsonToList(obj.toString(), new TypeToken<List<UserBean>>() {
                }.getType());
                // Every user whose type is "T" is stored in turn, so with several matches the last
                // one in the list wins. With no match, MyApplication.userBean keeps its earlier
                // value.
                for (UserBean bean : temp) {
                    if (bean.getUser_type().equals("T")) {
                        MyApplication.userBean = bean;
                    }
                }
            }
            // HomeActivity opens even when obj is null or holds no user of type "T".
            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onFailed(String action, String msg) {
        // Any failed automatic login sends the user to the manual login screen.
        if (action.equals("person_type_login")) {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the shared manager from calling back into an activity that
        // has been destroyed.
        manager.unRegisteListener(this);
    }

    private ViewPager vp_guide;


    /**
     * Checks one permission and either asks for it or, when it is already granted, moves straight
     * to the next step: CALL_PHONE leads to WRITE_EXTERNAL_STORAGE, that leads to CAMERA, and any
     * other code leads to init. Below API 23, runtime checks do not apply, so init runs at once.
     * The rationale branch only adds a log line before making the same request.
     */
    private void requestPermission(String permission, int requestcode) { // 判断当前Activity是否已经获得了该权限
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    Log.i(TAG, "shouldShowRequestPermissionRationale");
                    ActivityCompat.requestPermissions(this, new String[]{permission}, requestcode);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{permission}, requestcode);
                }
            } else {
                if (requestcode == CALL_PHONE) {
                    requestPermission(myPermissions[1], WRITE_EXTERNAL_STORAGE);
                } else if (requestcode == WRITE_EXTERNAL_STORAGE) {
                    requestPermission(myPermissions[2], CAMERA);
                } else {
                    //权限已被用户授予
                    init();
                }
            }
        } else {
            //6.0以下版本
            init();
        }
    }


    /**
     * Continues the chain after each system dialog. A denied permission calls showWaringDialog and
     * still moves to the next step, so init is reached whether or not any permission is granted.
     * grantResults is length-checked because Android delivers an empty array when the request is
     * interrupted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限已被用户授予
                    Log.i(TAG, "onRequestPermissionsResult granted");
                    requestPermission(myPermissions[1], WRITE_EXTERNAL_STORAGE);
                } else {
                    //权限被用户拒绝
                    Log.i(TAG, "onRequestPermissionsResult denied");
                    showWaringDialog();
                    requestPermission(myPermissions[1], WRITE_EXTERNAL_STORAGE);
                }
                break;
            case WRITE_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限已被用户授予
                    Log.i(TAG, "onRequestPermissionsResult granted");
                    requestPermission(myPermissions[2], CAMERA);
                } else {
                    //权限被用户拒绝
                    Log.i(TAG, "onRequestPermissionsResult denied");
                    showWaringDialog();
                    requestPermission(myPermissions[2], CAMERA);
                }
                break;
            case CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限已被用户授予
                    Log.i(TAG, "onRequestPermissionsResult granted");
                    init();
                } else {
                    //权限被用户拒绝
                    Log.i(TAG, "onRequestPermissionsResult denied");
                    showWaringDialog();
                    init();
                }
                break;
        }
    }


    private void showWaringDialog() {

    }
}
