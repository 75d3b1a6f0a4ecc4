/*
 * Edits an existing work arrangement passed as a WeekWorkBean in the "info" extra. onCreate
 * registers with the shared WorkManager, binds the views, fills the form from the record and asks
 * for the list of report teachers. Three radio groups map the user's choices onto the methom,
 * statue and type codes. The two date icons open CalendarActivity with request codes 1 (end date)
 * and 2 (start date), and showtime rejects an inverted range as soon as a date comes back. The
 * director row opens ChooseActivity once the teacher list has arrived. Save checks the fields and
 * sends editWorkNow, and the result comes back through onSuccessUpdate or onFailed.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.modle.WeekWorkBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改工作安排
 */
public class EditSectionWorkActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    private ImageView calendar;
    private ImageView img_alter_head;
    private LinearLayout lin_search;
    private ImageView image_time;
    private TextView textView_time;
    private TextView textView_addtime;
    private TextView userName;
    private EditText tv_mark;
    private EditText tv_record;
    private EditText taskDesc;
    private RadioGroup group_methom;
    private RadioGroup group_statue;
    private RadioGroup group_type;
    private RadioButton school;
    private RadioButton section;
    private RadioButton finish;
    private RadioButton stop;
    private RadioButton working;
    private RadioButton type1;
    private RadioButton type2;
    private RadioButton type3;

    private TextView tv_person;
    private TextView tv_type;
    private RelativeLayout rela_type;
    private CityPopWindow typePopWindow;
    private RelativeLayout rela_person;

    /**
     * Open pattern code sent on save: "1" for the school button and "2" for the section button.
     */
    private String methom = "1";
    /**
     * Completion code: "0" for working, "1" for finished and "-1" for stopped.
     */
    private String statue = "0";
    /**
     * Work classification code "1", "2" or "3", taken from the matching type button.
     */
    private String type = "1";

    /**
     * Items for the type popup. A rela_type click does nothing while this is null or empty.
     */
    private ArrayList<ApprovalPersonBean> typeList;
    /**
     * Filled from the getReportTeacher response in onSuccessUpdate. The director chooser opens
     * only once this list has entries.
     */
    private ArrayList<ChooseBean> personlist;
    /**
     * Current director. It is seeded from the record in initDate, replaced by ChooseActivity's
     * result, and its value is what save sends.
     */
    private ChooseBean bean;

    private NetWorkProgressDailog dialog;
    private WeekWorkBean info;
    private WorkManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editsectionwork);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        info = (WeekWorkBean) getIntent().getSerializableExtra("info");
        initview();
        initDate();
        dialog = new NetWorkProgressDailog(this);
        // Asked for after registration, so the reply reaches onSuccessUpdate. Until it arrives,
        // tapping the director row does nothing.
        manager.getReportTeacher();
    }

    private void initview() {
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        lin_search = (LinearLayout) findViewById(R.id.lin_search);
        image_time = (ImageView) findViewById(R.id.image_time);
        calendar = (ImageView) findViewById(R.id.calendar);
        textView_addtime = (TextView) findViewById(R.id.textView_addtime);
        textView_time = (TextView) findViewById(R.id.textView_time);
        userName = (TextView) findViewById(R.id.userName);
        tv_mark = (EditText) findViewById(R.id.tv_mark);
        tv_record = (EditText) findViewById(R.id.tv_record);
        taskDesc = (EditText) findViewById(R.id.taskDesc);
        lin_search.setOnClickListener(this);
        image_time.setOnClickListener(this);
        calendar.setOnClickListener(this);
        img_alter_head.setOnClickListener(this);
        // Reads the section name from the static MyApplication.userBean, so a user must already be
        // set there when this screen opens.
        userName.setText(MyApplication.userBean.getSection_name());

        rela_type = (RelativeLayout) findViewById(R.id.rela_type);
        rela_person = (RelativeLayout) findViewById(R.id.rela_person);
        tv_person = (TextView) findViewById(R.id.tv_person);
        tv_type = (TextView) findViewById(R.id.tv_type);
        rela_type.setOnClickListener(this);
        rela_person.setOnClickListener(this);

        group_methom = (RadioGroup) findViewById(R.id.group_methom);
        group_statue = (RadioGroup) findViewById(R.id.group_statue);
        group_type = (RadioGroup) findViewById(R.id.group_type);

        school = (RadioButton) findViewById(R.id.school);
        section = (RadioButton) findViewById(R.id.section);
        working = (RadioButton) findViewById(R.id.working);
        finish = (RadioButton) findViewById(R.id.finish);
        stop = (RadioButton) findViewById(R.id.stop);

        type1 = (RadioButton) findViewById(R.id.type1);
        type2 = (RadioButton) findViewById(R.id.type2);
        type3 = (RadioButton) findViewById(R.id.type3);

        // These listeners are attached before initDate runs, so initDate's setChecked calls also
        // load methom, statue and type from the stored record.
        group_methom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.school:
                        methom = "1";
                        break;
                    case R.id.section:
                        methom = "2";
                        break;
                }
            }
        });

        group_statue.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.working:
                        statue = "0";
                        break;
                    case R.id.finish:
                        statue = "1";
                        break;
                    case R.id.stop:
                        statue = "-1";
                        break;
                }
            }
        });
        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.type1:
                        type = "1";
                        break;
                    case R.id.type2:
                        type = "2";
                        break;
                    case R.id.type3:
                        type = "3";
                        break;
                }
            }
        });
    }

    private void initDate() {
        taskDesc.setText(info.getWork_name());
        tv_mark.setText(info.getWork_content());
        tv_record.setText(info.getFinish_result());
        tv_person.setText(info.getDirector_name());
        textView_addtime.setText(info.getStart_time());
        textView_time.setText(info.getEnd_time());
        tv_type.setText(info.getClassify_name());
        // Seeding bean with the stored director lets save succeed without reopening the chooser.
        // The chooser also receives it as the current selection.
        bean = new ChooseBean(info.getDirector_name(), info.getDirector_people());

        // Any open pattern other than "1" falls to the section button.
        if ("1".equals(info.getOpen_pattern())) {
            school.setChecked(true);
        } else
            section.setChecked(true);
        // A completion value other than "0" or "1" selects stop, which makes statue "-1".
        if ("0".equals(info.getIs_finish()))
            working.setChecked(true);
        else if ("1".equals(info.getIs_finish()))
            finish.setChecked(true);
        else
            stop.setChecked(true);

        // A classification other than "1" or "2" selects type3.
        if ("1".equals(info.getWork_classify()))
            type1.setChecked(true);
        else if ("2".equals(info.getWork_classify()))
            type2.setChecked(true);
        else
            type3.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendar:
                startActivityForResult(new Intent(EditSectionWorkActivity.this, CalendarActivity.class), 1);
                break;
            case R.id.image_time:
                startActivityForResult(new Intent(EditSectionWorkActivity.this, CalendarActivity.class), 2);
                break;
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.lin_search:
                String mark = tv_mark.getText().toString();
                String record = tv_record.getText().toString();
                String taskText = taskDesc.getText().toString();
                String addTime = textView_addtime.getText().toString();
                String endTime = textView_time.getText().toString();
                // Both dates are parsed with the "yyyy-MM-dd" pattern and then subtracted. For
                // example, an end date one day before the start gives a negative difference.
                long addTimeTamp = DateTools.StringToTime(addTime, "yyyy-MM-dd");
                long endTimeTamp = DateTools.StringToTime(endTime, "yyyy-MM-dd");
                long temp = endTimeTamp - addTimeTamp;

                if (StrUtil.isEmpty(taskText)) {
                    ToastUtils.showShort(this, "工作内容不能为空");
                    return;
                }
                if (StrUtil.isEmpty(endTime)) {
                    ToastUtils.showShort(this, "结束时间不能为空");
                    return;
                }
                if (StrUtil.isEmpty(addTime)) {
                    ToastUtils.showShort(this, "开始时间不能为空");
                    return;
                }
                if (StrUtil.isEmpty(addTime)) {
                    ToastUtils.showShort(this, "开始时间不能为空");
                    return;
                }
                // Equal start and end dates give a difference of 0 and are accepted; only an end
                // date before the start is rejected.
                if (temp < 0) {
                    ToastUtils.showShort(this, "结束日期必须大于开始日期！");
                    return;
                }
                if (bean == null) {
                    ToastUtils.showShort(this, "请选择负责人！");
                    return;
                }

                dialog.show();
                // Sends the edited fields, the three radio codes and the director value from bean,
                // with the record identified by info's work id.
                manager.editWorkNow(taskText, mark, addTime, info.getWork_id(), addTime, endTime, type, methom, statue, record, bean.getValue());

                break;
            case R.id.rela_person://选择负责人
                // A list that has not loaded yet, or is empty, leaves the tap without effect.
                if (personlist != null && personlist.size() > 0) {
                    Intent intent = new Intent(EditSectionWorkActivity.this, ChooseActivity.class);
                    intent.putExtra("title", "选择负责人");
                    intent.putExtra("list", personlist);
                    intent.putExtra("bean", bean);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.rela_type:
                if (typeList != null && typeList.size() > 0) {
                    // The popup is built on the first tap and reused afterwards, so the callback
                    // is attached only once.
                    if (typePopWindow == null) {
                        typePopWindow = new CityPopWindow(getApplicationContext(), typeList);
                        typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                            @Override
                            public void SaveData(String bean) {
                                // Only the label changes here; the classification code that is
                                // sent still comes from group_type.
                                tv_type.setText(bean);
                            }
                        });
                    }
                    typePopWindow.showAtLocation(rela_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 belongs to the end-date icon and request 2 to the start-date icon. Both expect
        // result code 1 and read the "time" string from the returned extras.
        if (requestCode == 1 && resultCode == 1) {
            Bundle b = data.getExtras();
            String time = b.getString("time");
            textView_time.setText(time);
            // Passing 2 tells showtime to clear the end date if the new range is inverted.
            showtime(2);
        } else if (requestCode == 2 && resultCode == 1) {
            Bundle b = data.getExtras();
            String time = b.getString("time");
            textView_addtime.setText(time);
            showtime(1);

        } else if (requestCode == 100 && resultCode == 100) {
            if (data != null) {
                // The chooser hands back its selection under "bean", which replaces the director
                // used on save.
                bean = (ChooseBean) data.getSerializableExtra("bean");
                tv_person.setText(bean.getName());
            }
        }
    }

    /**
     * type says which date was just picked: 1 for start, 2 for end. The check is skipped until
     * both dates are filled in.
     */
    private void showtime(int type) {
        String addTime = textView_addtime.getText().toString();
        String endTime = textView_time.getText().toString();
        if (StrUtil.isEmpty(addTime) || StrUtil.isEmpty(endTime))
            return;
        long addTimeTamp = DateTools.StringToTime(addTime, "yyyy-MM-dd");
        long endTimeTamp = DateTools.StringToTime(endTime, "yyyy-MM-dd");
        long temp = endTimeTamp - addTimeTamp;
        // When the range is inverted, only the date just chosen is cleared. For example, picking a
        // start date later than the end date empties the start field and keeps the end date.
        if (temp < 0) {
            if (type == 1) {
                textView_addtime.setText("");
                ToastUtils.showShort(this, "开始日期必须小于结束日期！");
            } else if (type == 2) {
                textView_time.setText("");
                ToastUtils.showShort(this, "结束日期必须大于开始日期！");
            }
        }
    }

    @Override
    public void onSuccessUpdate(String typeString, Object object) {
        if (typeString.equals("work_type_editworknow")) {
            ToastUtils.showShort(this, "修改成功！");
            dialog.dismiss();
            finish();
        } else if (typeString.equals("work_type_getreportteacher")) {
            // Parses the reply text into ChooseBean entries for the director chooser.
            personlist = JSONTools.jsonToList(object.toString(), new TypeToken<List<ChooseBean>>() {
            }.getType());
        }
    }

    @Override
    public void onFailed(String typeString, String errorMsg) {
        // Runs for every failed request, including the teacher-list request, and only closes the
        // dialog and shows the message; save stays available for a retry.
        dialog.dismiss();
        ToastUtils.showShort(this, errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }
}
