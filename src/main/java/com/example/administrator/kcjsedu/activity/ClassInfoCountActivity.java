/*
 * Shows a one-class dashboard of counts. It reads the class id from the "clazzId" extra, asks the
 * shared WorkManager for the class index info, and fills the screen when the
 * "work_type_clazzindexinfo" result arrives. setDate copies numbers from several JSON sections
 * into TextViews, adds click handlers that pop up student name lists when the server sends them,
 * and rebuilds two lists of ClassInfoLayout rows. Tapping layout_plano opens
 * ClassPlanoCountActivity for the same class. The listener is registered in onCreate and removed
 * in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.ShowNameDailog;
import com.example.administrator.kcjsedu.View.layout.ClassInfoLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets every manager callback; onSuccessUpdate acts only on the class-index type, but onFailed
 * shows any failure.
 */
public class ClassInfoCountActivity extends Activity implements AbstractManager.OnDataListener {
    private WorkManager manager;
    /**
     * Class id from the intent; the plano click handler may cut it at the first "(" and store the
     * shortened value back.
     */
    private String clazzId;
    private TextView tv_stuNumber;
    private TextView tv_notNumber;
    private TextView tv_onClazzNumber;
    private TextView tv_atNumber;
    private TextView tv_notClazzNumber;
    private TextView tv_allNumber1;
    private TextView tv_onIdCardNumber;
    private TextView tv_notIdCardNumber;
    private TextView tv_allNumber2;
    private TextView tv_onGraduateNumber;
    private TextView tv_notGraduateNumber;
    private TextView tv_allNumber3;
    private TextView tv_onRoomNumber;
    private TextView tv_notRoomNumber;
    private TextView tv_attendNumber;
    private TextView tv_onBedNumber;
    private TextView tv_notBedNumber;
    private TextView tv_allNumber4;
    private TextView tv_onNumber;
    private TextView tv_notNumber2;
    private LinearLayout layout_joury;
    private LinearLayout layout_content;
    private LinearLayout layout_plano;
    private TextView tv_allNumber6;
    private TextView tv_onNumber6;
    private TextView tv_notNumber6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classinfocount);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration happens before the id check, but onDestroy still runs after finish, so the
        // unregister stays balanced.
        manager.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        // A missing or empty id closes the screen before any views are bound or a request is sent.
        if (StrUtil.isEmpty(clazzId)) {
            finish();
            return;
        }
        initView();
        // The request goes out after initView, so the TextViews exist when setDate fills them.
        manager.clazzIndexInfo(clazzId);
    }

    public void initView() {
        tv_stuNumber = (TextView) findViewById(R.id.tv_stuNumber);
        tv_notNumber = (TextView) findViewById(R.id.tv_notNumber);
        tv_onClazzNumber = (TextView) findViewById(R.id.tv_onClazzNumber);
        tv_atNumber = (TextView) findViewById(R.id.tv_atNumber);
        tv_notClazzNumber = (TextView) findViewById(R.id.tv_notClazzNumber);
        tv_allNumber1 = (TextView) findViewById(R.id.tv_allNumber1);
        tv_onIdCardNumber = (TextView) findViewById(R.id.tv_onIdCardNumber);
        tv_notIdCardNumber = (TextView) findViewById(R.id.tv_notIdCardNumber);
        tv_allNumber2 = (TextView) findViewById(R.id.tv_allNumber2);
        tv_onGraduateNumber = (TextView) findViewById(R.id.tv_onGraduateNumber);
        tv_notGraduateNumber = (TextView) findViewById(R.id.tv_notGraduateNumber);
        tv_allNumber3 = (TextView) findViewById(R.id.tv_allNumber3);
        tv_onRoomNumber = (TextView) findViewById(R.id.tv_onRoomNumber);
        tv_notRoomNumber = (TextView) findViewById(R.id.tv_notRoomNumber);
        tv_attendNumber = (TextView) findViewById(R.id.tv_attendNumber);
        tv_onBedNumber = (TextView) findViewById(R.id.tv_onBedNumber);
        tv_notBedNumber = (TextView) findViewById(R.id.tv_notBedNumber);
        tv_allNumber4 = (TextView) findViewById(R.id.tv_allNumber4);
        tv_onNumber = (TextView) findViewById(R.id.tv_onNumber);
        tv_notNumber2 = (TextView) findViewById(R.id.tv_notNumber2);
        tv_allNumber6 = (TextView) findViewById(R.id.tv_allNumber6);
        tv_onNumber6 = (TextView) findViewById(R.id.tv_onNumber6);
        tv_notNumber6 = (TextView) findViewById(R.id.tv_notNumber6);
        layout_joury = (LinearLayout) findViewById(R.id.layout_joury);
        layout_content = (LinearLayout) findViewById(R.id.layout_content);
        layout_plano = (LinearLayout) findViewById(R.id.layout_plano);
    }

    /**
     * Closes the screen; the View parameter gives it the signature of a click handler.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Each JSON section is read in its own try block, so a missing or malformed section leaves
     * only its own views unchanged and the rest still fill. optString returns "" for absent keys,
     * so a missing count shows as empty text.
     */
    public void setDate(final JSONObject data) {
        // This is set before the null check, so the plano link works even when no data came back.
        layout_plano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ClassInfoCountActivity.this, ClassPlanoCountActivity.class);
                // Example: "c01(2)" becomes "c01". Because the field itself is reassigned, later
                // clicks already see the shortened id.
                if (clazzId.contains("("))
                    clazzId = clazzId.substring(0, clazzId.indexOf("("));
                intent.putExtra("clazzId", clazzId);
                startActivity(intent);
            }
        });
        if (data != null) {
            try {
                JSONObject clazzMentionMap = data.getJSONObject("clazzMentionMap");
                tv_stuNumber.setText("" + clazzMentionMap.optString("stuNumber"));
                tv_notNumber.setText("" + clazzMentionMap.optString("notNumber"));
                tv_onClazzNumber.setText("" + clazzMentionMap.optString("onClazzNumber"));
                tv_atNumber.setText("" + clazzMentionMap.optString("atNumber"));
                tv_notClazzNumber.setText("" + clazzMentionMap.optString("notClazzNumber"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                final JSONObject approveMap = data.getJSONObject("approveMap");
                tv_allNumber1.setText("" + approveMap.optString("allNumber"));
                tv_onIdCardNumber.setText("" + approveMap.optString("onIdCardNumber"));
                tv_notIdCardNumber.setText("" + approveMap.optString("notIdCardNumber"));
                // The same approveMap "allNumber" value is the total for both the ID-card row and
                // the graduation-certificate row.
                tv_allNumber2.setText("" + approveMap.optString("allNumber"));
                tv_onGraduateNumber.setText("" + approveMap.optString("onGraduateNumber"));
                tv_notGraduateNumber.setText("" + approveMap.optString("notGraduateNumber"));
                // A name-list dialog is wired only when the server sends a non-empty name string;
                // otherwise the count view gets no click handler from this call.
                if (!StrUtil.isEmpty(approveMap.optString("notIdCardName")))
                    tv_notIdCardNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ShowNameDailog(ClassInfoCountActivity.this, "身份证未认证学生名单", approveMap.optString("notIdCardName")).show();
                        }
                    });
                if (!StrUtil.isEmpty(approveMap.optString("notGraduateName")))
                    tv_notGraduateNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ShowNameDailog(ClassInfoCountActivity.this, "毕业证未认证学生名单", approveMap.optString("notGraduateName")).show();
                        }
                    });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                final JSONObject roomMap = data.getJSONObject("roomMap");
                tv_allNumber3.setText("" + roomMap.optString("allNumber"));
                // The "attendRoomNumber" key feeds the on-room count view.
                tv_onRoomNumber.setText("" + roomMap.optString("attendRoomNumber"));
                tv_notRoomNumber.setText("" + roomMap.optString("notRoomNumber"));
                tv_attendNumber.setText("" + roomMap.optString("attendNumber"));
                tv_onBedNumber.setText("" + roomMap.optString("onBedNumber"));
                tv_notBedNumber.setText("" + roomMap.optString("notBedNumber"));
                if (!StrUtil.isEmpty(roomMap.optString("notBedName")))
                    tv_notBedNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ShowNameDailog(ClassInfoCountActivity.this, "未绑定床位学生名单", roomMap.optString("notBedName")).show();
                        }
                    });
                if (!StrUtil.isEmpty(roomMap.optString("notRoomName")))
                    tv_notRoomNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ShowNameDailog(ClassInfoCountActivity.this, "未绑宿舍学生名单", roomMap.optString("notRoomName")).show();
                        }
                    });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONObject obstacleMap = data.getJSONObject("obstacleMap");
                tv_allNumber4.setText("" + obstacleMap.optString("allNumber"));
                tv_onNumber.setText("" + obstacleMap.optString("onNumber"));
                tv_notNumber2.setText("" + obstacleMap.optString("notNumber"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONObject jobMap = data.getJSONObject("jobMap");
                tv_allNumber6.setText("" + jobMap.optString("allNumber"));
                tv_onNumber6.setText("" + jobMap.optString("onNumber"));
                tv_notNumber6.setText("" + jobMap.optString("notNumber"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // getJSONArray throws before removeAllViews when "dailyList" is missing, so old
                // rows stay; when it is present, earlier rows are cleared so a repeated response
                // replaces them instead of appending.
                JSONArray jsonArray = data.getJSONArray("dailyList");
                layout_joury.removeAllViews();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    layout_joury.addView(new ClassInfoLayout(ClassInfoCountActivity.this, object, ""));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsonArray = data.getJSONArray("remarkList");
                layout_content.removeAllViews();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Remark rows get "未写评语名单" as their dialog title, while daily rows above get
                    // an empty title.
                    layout_content.addView(new ClassInfoLayout(ClassInfoCountActivity.this, object, "未写评语名单"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Only the class-index reply is used; its data is converted to a string and parsed again
        // as a JSONObject, and a parse failure leaves the screen empty.
        if (type.equals("work_type_clazzindexinfo")) {
            if (data != null)
                try {
                    setDate(new JSONObject(data.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        // Every failure type, from this screen's request or not, is shown as a short toast with
        // the manager's message.
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in onCreate.
        manager.unRegisteListener(this);
    }
}
