/*
 * Lets the user pick teachers for the given "teamen_id" and hands their ids back to the caller.
 * onCreate registers with the shared WorkManager and asks for the teacher list; the
 * "work_type_listteacheratschool2" response is parsed into TeacherCheckBean items, shown in a
 * grid, and all of them start checked. The ck_all and ck_head boxes exclude each other, and their
 * state in IS_ALL and IS_HEAD decides which adapter call setCheckDate makes. On submit, the keys
 * of the static TeacherCheckAdapter map are joined with commas and returned under "data" with
 * result code 200.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.TeacherCheckAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.TeacherCheckBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseCheckTeacherActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener ,CompoundButton.OnCheckedChangeListener{
    private WorkManager manager;
    private GridView lv_teacher;
    private TextView text_comit;
    private ImageView img_alter_head;
    private TeacherCheckAdapter adapter;
    private String teamen_id = "";
    private CheckBox ck_all,ck_head;
    /**
     * IS_ALL starts true to match the select-all that onSuccessUpdate applies to a new adapter.
     */
    private boolean IS_ALL = true,IS_HEAD = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseteachercheck);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        // finish() only schedules the close, so initview and init below still run when the extra
        // is empty.
        this.teamen_id = getIntent().getStringExtra("teamen_id");
        if (StrUtil.isEmpty(teamen_id))
            finish();

        initview();
        init();
    }

    private void initview() {
        text_comit = (TextView) findViewById(R.id.text_comit);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        ck_all = (CheckBox) findViewById(R.id.ck_all);
        ck_head = (CheckBox) findViewById(R.id.ck_head);
        lv_teacher = (GridView) findViewById(R.id.lv_teacher);
        img_alter_head.setOnClickListener(this);
        text_comit.setOnClickListener(this);
        ck_all.setOnCheckedChangeListener(this);
        ck_head.setOnCheckedChangeListener(this);
    }
    /**
     * Does nothing until the list has loaded. Select-all wins over the head filter; otherwise the
     * head flag alone is applied, so unchecking ck_all while ck_head is off calls
     * setAllHead(false).
     */
    public void setCheckDate()
    {
        if(adapter == null)
            return;
        if(IS_ALL)
        {
            adapter.setAllCheck(IS_ALL);
        }
        else
        {
            adapter.setAllHead(IS_HEAD);
        }
    }
    private void init() {
        manager.listTeacherAtSchool(teamen_id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.text_comit:
                initdata();
                break;
        }

    }
    private void initdata() {
        // The selection is read from a static map on the adapter whose keys are the teacher ids.
        Map<String,String> map = TeacherCheckAdapter.getMap();
        if(map.size()>0)
        {
            StringBuilder teacher = new StringBuilder();
            for(String teacherid:map.keySet())
            {
                teacher.append(teacherid).append(",");
            }
            // Drops the trailing comma, which always exists because the map is non-empty; keys "a"
            // and "b" build "a,b," and become "a,b".
            teacher.deleteCharAt(teacher.length()-1);
            Log.i("check",teacher.toString());
            Intent intent = new Intent();
            intent.putExtra("data",teacher.toString());
            setResult(200,intent);
        }
        // With nothing selected no result is set, so the caller gets the default cancelled result.
        finish();
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if (type.equals("work_type_listteacheratschool2")) {
            if (obj == null)
                return;
            Type type2 = new TypeToken<List<TeacherCheckBean>>() {
            }.getType();
            ArrayList<TeacherCheckBean> list = JSONTools.jsonToList(obj.toString(), type2);
            // A new response replaces the adapter, so earlier checks are lost.
            adapter = new TeacherCheckAdapter(this, list);
            lv_teacher.setAdapter(adapter);
            adapter.setAllCheck(true);//默认全选
        }

    }

    @Override
    public void onFailed(String type, String msg) {
        if (type.equals("work_type_addreport")) {
            text_comit.setOnClickListener(this);
        }
        // Every failure type is shown to the user as a short toast.
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(buttonView == ck_all)
        {
            if(isChecked)
            {
                // The listener is removed while ck_head is unchecked from code, so its callback
                // does not run setCheckDate a second time with head settings.
                ck_head.setOnCheckedChangeListener(null);
                IS_HEAD = false;
                ck_head.setChecked(false);
                ck_head.setOnCheckedChangeListener(this);
            }
            // Unchecking ck_all leaves ck_head unchanged and falls through to the head branch of
            // setCheckDate.
            IS_ALL = isChecked;
            setCheckDate();
        }
        else if(buttonView == ck_head)
        {
            if(isChecked)
            {
                // Same guard in the other direction, so that checking ck_head clears select-all
                // without firing ck_all's callback.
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
