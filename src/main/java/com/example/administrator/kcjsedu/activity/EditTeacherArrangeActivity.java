/*
 * Lets the user edit one existing arrangement whose id, title, remark, start and end dates and
 * status arrive as Intent extras. onCreate copies the extras into the views and registers with the
 * shared WorkManager. The date icons open CalendarActivity, and onActivityResult writes the chosen
 * date and checks the start/end order through showtime. Commit validates the fields, disables the
 * button, shows a progress dialog and calls editArrange. The manager's callback then either closes
 * the screen or re-enables the button for another try.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One instance handles both the view clicks and the WorkManager callbacks, so each request's
 * outcome comes back here as a type string.
 */
public class EditTeacherArrangeActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener {


    private ImageView img_alter_head,image_time,calendar;
    /**
     * Shared manager obtained from ManagerFactory; it is registered in onCreate and unregistered
     * in onDestroy.
     */
    private WorkManager manager;
    private TextView textView_addtime,textView_time;
    private EditText tv_title,tv_mark;
    private Button  bt_commit;
    private NetWorkProgressDailog dialog;
    private RadioGroup rGroup;
    RadioButton refuse,pass;

    /**
     * statue holds "0" or "1" and is rewritten by the radio group listener; at commit only statue
     * and arrange_id are read from these fields, while the other values are re-read from the
     * views.
     */
    private String start_time,arrange_title,end_time,statue,mark,arrange_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editteacherarrange);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration happens before the early finish below, so the unregister in onDestroy
        // always has a matching registration.
        manager.registeListener(this);
        arrange_id=getIntent().getStringExtra("arrange_id");
        // Without an arrangement id there is nothing to edit, so the screen closes before any view
        // is bound.
        if(StrUtil.isEmpty(arrange_id)){
            finish();
            return;
        }
        start_time=getIntent().getStringExtra("start_time");
        end_time=getIntent().getStringExtra("end_time");
        arrange_title=getIntent().getStringExtra("arrange_title");
        mark=getIntent().getStringExtra("mark");
        statue=getIntent().getStringExtra("statue");

        initview();
        tv_title.setText(arrange_title);
        tv_mark.setText(mark);
        textView_addtime.setText(start_time);
        textView_time.setText(end_time);
        // "0" checks pass and any other value checks refuse. Because the group listener is already
        // attached, the check fires it, so a status such as "2" ends up stored as "1".
        if(statue.equals("0"))
        {
            pass.setChecked(true);
        }else{
            refuse.setChecked(true);
        }
        // Created once here; commit shows it, and both manager callbacks dismiss it.
        dialog = new NetWorkProgressDailog(this);
    }

    private void initview() {
        img_alter_head = findViewById(R.id.img_alter_head);
        image_time =  findViewById(R.id.image_time);
        calendar =  findViewById(R.id.calendar);
        textView_addtime =  findViewById(R.id.textView_addtime);
        textView_time =  findViewById(R.id.textView_time);
        tv_title = findViewById(R.id.tv_title);
        tv_mark = findViewById(R.id.tv_mark);
        bt_commit = findViewById(R.id.bt_commit);
        rGroup=findViewById(R.id.radioGroup1);
        refuse=findViewById(R.id.refuse);
        pass=findViewById(R.id.pass);


        // All four click targets route to onClick below and are told apart by view id.
        image_time.setOnClickListener(this);
        calendar.setOnClickListener(this);
        img_alter_head.setOnClickListener(this);
        bt_commit.setOnClickListener(this);
        //选择状态：0通过，1拒绝
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than these two leaves statue unchanged.
                switch (checkedId){
                    case R.id.pass:
                        statue="0";
                        break;
                    case R.id.refuse:
                        statue="1";
                        break;
                }
            }

        });
    }

    private void initDate() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_time:
            case R.id.calendar:{
                Intent intent = new Intent(this, CalendarActivity.class);
                // The request code records which field is being set: the image_time icon sends 2,
                // so its result fills the start date, and the calendar icon sends 1 for the end
                // date.
                int requestCode = v.getId() == R.id.image_time ? 2 : 1;//1:结束日期，2：开始日期
                startActivityForResult(intent, requestCode);
            }break;
            case R.id.bt_commit: {
                // These locals shadow the fields of the same name, so the request uses what is on
                // screen now, not the values from the Intent.
                String title = tv_title.getText().toString();
                String mark = tv_mark.getText().toString();
                String start_time = textView_addtime.getText().toString();
                String end_time=textView_time.getText().toString();
                // Both dates are parsed as yyyy-MM-dd into millisecond values before validation,
                // so only their difference is compared.
                long start = DateTools.StringToTime(start_time,"yyyy-MM-dd");
                long end =  DateTools.StringToTime(end_time,"yyyy-MM-dd");

                // Checks run in order: title, end date, start date, then date order. The first
                // failure shows a toast and returns without sending anything.
                if(StrUtil.isEmpty(title)) {
                    ToastUtils.showShort(this, "标题不能为空");
                    return;
                }else if(StrUtil.isEmpty(end_time)) {
                    ToastUtils.showShort(this, "结束时间不能为空");
                    return;
                }else if(StrUtil.isEmpty(start_time)) {
                    ToastUtils.showShort(this, "开始时间不能为空");
                    return;
                }
                else if(StrUtil.isEmpty(start_time)) {
                    ToastUtils.showShort(this, "开始时间不能为空");
                    return;
                }else if((end - start) < 0) {
                    ToastUtils.showShort(this, "结束日期必须大于开始日期！");
                    return;
                }else{
                    // Removing the listener stops repeated taps from sending a second edit while
                    // one is pending; onFailed puts it back, and on success the activity finishes.
                    bt_commit.setOnClickListener(null);
                    dialog.show();
                    manager.editArrange(arrange_id,title,start_time,end_time,mark,statue);
                }

            } break;
            case R.id.img_alter_head:{
                finish(); }
            break;
        }
    }

    /**
     * Joins the "value" field of each array element with commas, skipping any element that throws.
     * For values a and b the builder holds "a,b," and the trailing comma is then removed, giving
     * "a,b"; an empty array gives "".
     */
    private String getId(JSONArray array) {
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < array.length(); i++) {
            try {
                builder.append(array.getJSONObject(i).get("value"))
                        .append(",");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(builder.length() > 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }


    /**
     * 接收日历页面返回的开始时间和结束时间
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 marks a picked date. Request 1 fills the end date, and showtime(2) then
        // clears that end field if it falls before the current start.
        if (requestCode == 1 && resultCode == 1) {
            String time = data.getExtras().getString("time");
            textView_time.setText(time);
            showtime(2);
        }
        if (requestCode == 2 && resultCode == 1) {
            String time = data.getExtras().getString("time");
            textView_addtime.setText(time);
            showtime(1);
        }
    }
    /**
     * The flag names the field that was just changed: 1 is the start date and 2 is the end date.
     * Only that field is cleared when the order is wrong. Nothing is compared until both fields
     * hold text.
     */
    private void showtime(int flag) {
        String start_time = textView_addtime.getText().toString();
        String end_time=textView_time.getText().toString();
        if(!StrUtil.isEmpty(start_time) && !StrUtil.isEmpty(end_time)){
            long start = DateTools.StringToTime(start_time,"yyyy-MM-dd");
            long end =  DateTools.StringToTime(end_time,"yyyy-MM-dd");
            if((end - start) < 0) {
                if(flag == 1){
                    textView_addtime.setText("");
                    ToastUtils.showShort(EditTeacherArrangeActivity.this, "开始日期必须小于结束日期！");
                }else if(flag == 2){
                    textView_time.setText("");
                    ToastUtils.showShort(EditTeacherArrangeActivity.this, "结束日期必须大于开始日期！");
                }
            }
        }
    }
    @Override
    public void onSuccessUpdate(String type, Object obj) {
        // Other response types are ignored here, and the dialog stays up for them.
        if(type.equals("work_type_editarrange")) {
            ToastUtils.showShort(this, "保存成功！");
            dialog.dismiss();
            finish();
        }
    }

    @Override
    public void onFailed(String type, String errorInfo) {
        // The dialog is dismissed for every failure type, but the commit button is re-enabled only
        // when the edit request itself failed.
        dialog.dismiss();
        if(type.equals("work_type_editarrange")) {
            bt_commit.setOnClickListener(this);
        }
        ToastUtils.showShort(this, errorInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared manager from delivering callbacks to this destroyed screen.
        manager.unRegisteListener(this);
    }


}
