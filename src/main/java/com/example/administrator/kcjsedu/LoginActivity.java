/*
 * Lets a user pick a school from the list the person manager fetches, then logs in against it.
 * onCreate registers this activity as the manager's listener and asks for the school list. The
 * list and the login result both come back through onSuccessUpdate, told apart by type, and errors
 * come through onFailed. The chosen school's url and code go into URLConstant just before login. A
 * successful login keeps the teacher-type user, stores school, username and password in shared
 * preferences, and replaces this screen with HomeActivity.
 */
package com.example.administrator.kcjsedu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.kcjsedu.activity.HomeActivity;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.PersonManager;
import com.example.administrator.kcjsedu.modle.UserBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.SharedPreferencesUtils;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 登录：选择学校（服务器），输入用户名和密码。登录成功后记下学校、用户名和密码，下次启动时自动登录。
 */
public class LoginActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private TextView tv_channel;
    private EditText et_username, et_password;
    private Button bt_login;
    private PersonManager manager;
    /**
     * School list, each entry an object with name, url and code; it stays empty until the channel
     * reply arrives, so the picker shows no items before then.
     */
    private JSONArray channels = new JSONArray();
    /**
     * Url and code of the chosen school; both stay empty until a dialog item is picked, which the
     * login check relies on.
     */
    private String channel = "", channelCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        manager = (PersonManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_PERSON);
        // Registered before getChannel so the reply is delivered here.
        manager.registeListener(this);
        tv_channel = (TextView) findViewById(R.id.tv_channel);
        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        bt_login = (Button) findViewById(R.id.bt_login);
        tv_channel.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        et_username.setText((String) SharedPreferencesUtils.getParam(this, "username", ""));
        manager.getChannel();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_channel) {
            String[] names = new String[channels.length()];
            for (int i = 0; i < names.length; i++) {
                names[i] = channels.optJSONObject(i).optString("name");
            }
            new AlertDialog.Builder(this).setTitle("选择学校").setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the tapped row's index, the same index used to build names, so it
                    // maps to the same entry.
                    JSONObject school = channels.optJSONObject(which);
                    channel = school.optString("url");
                    channelCode = school.optString("code");
                    tv_channel.setText(school.optString("name"));
                }
            }).show();
        } else if (v == bt_login) {
            if (StrUtil.isEmpty(channel)) {
                ToastUtils.showShort(this, "请选择学校");
                return;
            }
            if (StrUtil.isEmpty(et_username.getText().toString()) || StrUtil.isEmpty(et_password.getText().toString())) {
                ToastUtils.showShort(this, "用户名和密码不能为空");
                return;
            }
            // The school is handed to URLConstant only after both checks pass, and before login is
            // called.
            URLConstant.setChannel(channel);
            URLConstant.channelCode = channelCode;
            // The username is trimmed but the password is sent as typed.
            manager.login(et_username.getText().toString().trim(), et_password.getText().toString());
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if (type.equals(PersonManager.PERSON_GETCHANNEL)) {
            try {
                // Replaces the whole list with the reply's obj array; on malformed JSON the
                // previous list stays.
                channels = new JSONObject(obj.toString()).getJSONArray("obj");
            } catch (JSONException e) {
                ToastUtils.showShort(this, "学校列表数据异常");
            }
        } else if (type.equals(PersonManager.PERSON_TYPE_LOGIN)) {
            if (obj != null) {
                List<UserBean> users = JSONTools.jsonToList(obj.toString(), new TypeToken<List<UserBean>>() {
                }.getType());
                // Keeps the user whose user_type is T; if several match the last one wins, and if
                // none does, MyApplication.userBean is left as it was.
                for (UserBean bean : users) {
                    if ("T".equals(bean.getUser_type())) {
                        MyApplication.userBean = bean;
                    }
                }
            }
            // The channel stored is the url, not the code; the username is trimmed the same way as
            // the one sent.
            SharedPreferencesUtils.setParam(this, "channel", channel);
            SharedPreferencesUtils.setParam(this, "username", et_username.getText().toString().trim());
            SharedPreferencesUtils.setParam(this, "pwd", et_password.getText().toString());
            startActivity(new Intent(this, HomeActivity.class));
            // finish removes the login screen so Back from HomeActivity does not return to it.
            finish();
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // An empty message falls back to a generic network failure text.
        ToastUtils.showShort(this, StrUtil.isEmpty(message) ? "网络连接失败" : message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
}
