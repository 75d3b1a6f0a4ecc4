/*
 * Lets a user pick an evaluation type and a set of teachers, then creates a teacher evaluation and
 * moves on to the edit screen for it. On start it registers with the shared work manager and
 * requests the type list and the school's teacher list; both answers arrive in onSuccessUpdate,
 * keyed by action string. The type list feeds a lazily built popup that sets typeId, and the
 * teacher list feeds a grid adapter whose static map holds the selected teacher ids. Two
 * checkboxes switch the adapter between "all" and "head" selection and never stay checked
 * together.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.adapter.TeacherCheckAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.TeacherCheckBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddTeacherCheckActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, CompoundButton.OnCheckedChangeListener {
    private ImageView img_alter_head;
    private LinearLayout layout_type;
    private TextView tv_type;
    private TeacherCheckAdapter adapter;
    private GridView lv_teacher;
    private TextView text_comit;
    private WorkManager manager;
    private CheckBox ck_all, ck_head;
    private NetWorkProgressDailog dialog;
    /**
     * Replaced whenever the type list arrives; the popup is built from whatever list is current
     * when it is first opened.
     */
    private ArrayList<ApprovalPersonBean> TypeList = new ArrayList<>();
    private CityPopWindow typePopWindow;
    /**
     * Stays empty until a type is chosen in the popup, and initdata refuses to submit while it is
     * empty.
     */
    private String typeId = "";
    /**
     * The two flags mirror the checkboxes and are kept mutually exclusive. The "all" start state
     * matches the setAllCheck(true) applied when the teacher list loads.
     */
    private boolean IS_ALL = true;
    private boolean IS_HEAD = false;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addteachercheck);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        type = getIntent().getStringExtra("type");
        initview();
        init();
        dialog = new NetWorkProgressDailog(this);
    }

    private void initview() {
        text_comit = (TextView) findViewById(R.id.text_comit);
        tv_type = (TextView) findViewById(R.id.tv_type);
        layout_type = (LinearLayout) findViewById(R.id.layout_type);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        ck_all = (CheckBox) findViewById(R.id.ck_all);
        ck_head = (CheckBox) findViewById(R.id.ck_head);
        lv_teacher = (GridView) findViewById(R.id.lv_teacher);

        img_alter_head.setOnClickListener(this);
        text_comit.setOnClickListener(this);
        layout_type.setOnClickListener(this);

        ck_all.setOnCheckedChangeListener(this);
        ck_head.setOnCheckedChangeListener(this);
    }

    /**
     * Does nothing until the teacher list has produced an adapter. With IS_ALL set, it selects
     * all; otherwise it applies IS_HEAD, so unchecking "all" while "head" is off calls
     * setAllHead(false).
     */
    public void setCheckDate() {
        if (adapter == null) {
            return;
        }
        if (IS_ALL == true) {
            adapter.setAllCheck(IS_ALL);
        } else {
            adapter.setAllHead(IS_HEAD);
        }
    }

    private void init() {
        // 获取评教类型
        manager.getTeacherMentionType(type);
        //获取老师列表
        manager.listTeacherAtSchool();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.layout_type:     //评教类型
                // The popup is built once and reused. It is reset to null when a new type list
                // arrives, so the next tap rebuilds it with that list.
                if (typePopWindow == null) {
                    typePopWindow = new CityPopWindow(getApplicationContext(), TypeList);
                    typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String str) {
                            tv_type.setText(str);
                            typeId = typePopWindow.getTypeId();     // 评教类型id
                        }
                    });
                }
                typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.text_comit:
                // The listener is detached before validation to block repeat taps; each failing
                // check in initdata and a failed submission reattach it.
                text_comit.setOnClickListener(null);
                initdata();
                break;
        }
    }

    private void initdata() {
        if (StrUtil.isEmpty(typeId)) {
            ToastUtils.showShort(this, "请选择考核类型");
            text_comit.setOnClickListener(this);
            return;
        }
        // The adapter keeps the selection in a static map whose keys are the chosen teacher ids,
        // joined below as a comma list such as "5,9".
        Map<String, String> map = TeacherCheckAdapter.getMap();
        if (map.size() == 0) {   //为选择考核老师
            ToastUtils.showShort(this, "请选择考核教师");
            text_comit.setOnClickListener(this);
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String id : map.keySet()) {
            sb.append(id);
            sb.append(",");
        }
        // The map is non-empty here, so at least one id and one trailing comma exist to delete.
        sb.deleteCharAt(sb.length() - 1);
        dialog.show();
        manager.addTeacherMention(sb.toString(), typeId);   //提交数据
    }

    @Override
    public void onSuccessUpdate(String action, Object data) {
        // The returned data is passed as the new record's id to the edit screen, together with the
        // type id and title. The activity finishes even when data is null.
        if (action.equals("work_type_addteachermention")) {  //添加评教
            dialog.dismiss();
            if (data != null) {
                String title = tv_type.getText().toString();
                Intent intent = new Intent(this, EditTeacherCheckActivity.class);
                intent.putExtra("teamen_id", data.toString());
                intent.putExtra("typeId", typeId);
                intent.putExtra("title", title);
                startActivity(intent);
            }
            finish();
        } else if (action.equals("work_type_getteachermentiontype")) { //评教类型
            if (data != null) {
                TypeList = JSONTools.jsonToList(data.toString(),
                        new TypeToken<List<ApprovalPersonBean>>() {
                        }.getType());
                // Forces the next tap on the type row to rebuild the popup from the new list.
                typePopWindow = null;
            }
        } else if (action.equals("work_type_listteacheratschool")) {
            if (data != null) {
                ArrayList<TeacherCheckBean> bean = JSONTools.jsonToList(data.toString(),
                        new TypeToken<List<TeacherCheckBean>>() {
                        }.getType());
                adapter = new TeacherCheckAdapter(this, bean);
                lv_teacher.setAdapter(adapter);
                // Starts with every teacher selected, matching the initial IS_ALL state and the
                // checked "all" box.
                adapter.setAllCheck(true);
            }
        }
    }

    @Override
    public void onFailed(String action, String error) {
        // The dialog is shown only for submission, so only that failure dismisses it and
        // reattaches the commit listener; any error is still shown.
        if (action.equals("work_type_addteachermention")) {
            dialog.dismiss();
            text_comit.setOnClickListener(this);
        }
        ToastUtils.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one box unchecks the other with its listener removed, so the other box's
        // callback cannot fire and overwrite the flags. Unchecking a box only clears its own flag.
        if (buttonView == ck_all) {
            if (isChecked) {
                ck_head.setOnCheckedChangeListener(null);
                IS_HEAD = false;
                ck_head.setChecked(false);
                ck_head.setOnCheckedChangeListener(this);
            }
            IS_ALL = isChecked;
            setCheckDate();
        } else if (buttonView == ck_head) {
            if (isChecked) {
                ck_all.setOnCheckedChangeListener(null);
                IS_ALL = false;
                ck_all.setChecked(false);
                ck_all.setOnCheckedChangeListener(this);
            }
            IS_HEAD = isChecked;
            setCheckDate();
        }
    }
}
