/*
 * Shows one leave request, passed in the intent as a serialized ApprovalBean under "info", and
 * lets the approver pass or refuse it. refush fills the fields and picks the panel from
 * approve_result: "0" passed, "-1" refused, "1" pending, which shows the submit form. The radio
 * group sets approveResult, and submit sends it through the work manager with the leave id and the
 * refusal text. A success tagged work_type_submitapproved closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.ToastUtils;

import in.srain.cube.image.CubeImageView;

public class ApprovalDetailActivity extends Activity implements AbstractManager.OnDataListener {
    private ImageView img_alter_head;
    private CubeImageView image_head;
    private TextView tv_reson, tv_name, tv_section, tv_teacherid, tv_type, tv_time, tv_day, tv_reason;
    private LinearLayout layout_result;
    private LinearLayout layout_submit;
    private TextView tv_result, tv_refusereason;
    private RadioGroup rGroup;
    private EditText et_refusereason;
    /**
     * The value submit sends; it starts as "0", so submitting without touching the radio group
     * approves the leave.
     */
    private String approveResult = "0";// 0=通过 -1=拒绝
    private WorkManager manage;
    private ApprovalBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approvaldetail);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        info = (ApprovalBean) getIntent().getSerializableExtra("info");
        initview();
        refush(info);
    }

    private void initview() {
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }

        });
        image_head = (CubeImageView) findViewById(R.id.image_head);
        tv_reson = (TextView) findViewById(R.id.tv_reson);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_section = (TextView) findViewById(R.id.tv_section);
        tv_teacherid = (TextView) findViewById(R.id.tv_teacherid);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        layout_result = (LinearLayout) findViewById(R.id.layout_result);
        layout_submit = (LinearLayout) findViewById(R.id.layout_submit);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_refusereason = (TextView) findViewById(R.id.tv_refusereason);
        rGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        // This listener only fires on later check changes, after et_refusereason has been assigned
        // below, so its use here does not see null.
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.pass:
                        approveResult = "0";
                        // Choosing pass clears and hides the refusal text, so submit then sends an
                        // empty reason.
                        et_refusereason.setFocusable(false);
                        et_refusereason.setText("");
                        et_refusereason.setVisibility(View.GONE);
                        break;
                    case R.id.refuse:
                        approveResult = "-1";
                        et_refusereason.setFocusable(true);
                        et_refusereason.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

            }
        });
        et_refusereason = (EditText) findViewById(R.id.et_refusereason);// 拒绝原因

    }

    private void refush(ApprovalBean info) {
        // A missing bean leaves every view at its layout default.
        if (info == null) return;
        tv_name.setText(info.getTeacher_name());
        tv_section.setText(info.getSection_name());
        tv_teacherid.setText(info.getTeacher_id());

        tv_type.setText(info.getData_value());
        // Both times are numeric strings read with Long.parseLong, so a non-numeric value throws
        // NumberFormatException; they show as "start至end" in yyyy-MM-dd HH:mm.
        tv_time.setText(DateTools.timeToString(Long.parseLong(info.getLeave_start_time()), "yyyy-MM-dd HH:mm") + "至" + DateTools.timeToString(Long.parseLong(info.getLeave_end_time()), "yyyy-MM-dd HH:mm"));


        tv_day.setText(info.getLeave_number());
        tv_reason.setText(info.getLeave_reason());


        // Any approve_result other than "0", "-1" or "1" leaves both panels at their layout
        // visibility.
        if (info.getApprove_result().equals("0")) {
            // 通过
            layout_result.setVisibility(View.VISIBLE);
            layout_submit.setVisibility(View.GONE);
            layout_submit.setVisibility(View.GONE);
            // The refusal-reason row is hidden for a passed request.
            tv_reson.setVisibility(View.GONE);
            tv_result.setText("通过");
        } else if (info.getApprove_result().equals("-1")) {
            // 拒绝
            layout_result.setVisibility(View.VISIBLE);
            layout_submit.setVisibility(View.GONE);
            tv_result.setText("拒绝");
            tv_reson.setVisibility(View.VISIBLE);
            tv_refusereason.setText(info.getRefuse_reason());
        } else if (info.getApprove_result().equals("1")) {
            // Pending ("1") hides the result and shows the pass/refuse form.
            layout_result.setVisibility(View.GONE);
            layout_submit.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Sends the leave id, the current approveResult and the refusal text, which is empty after
     * choosing pass.
     */
    public void submit(View view) {
        String refuseReason = et_refusereason.getText().toString();
        manage.getSubmitApproved(info.getLeave_id(), approveResult, refuseReason);
    }

    @Override
    public void onSuccessUpdate(String tag, Object result) {
        // Only a successful submit is handled: it toasts and closes, returning to the list.
        if (tag.equals("work_type_submitapproved")) {
            ToastUtils.showShort(this, "审批成功！");
            finish();
        }
    }

    @Override
    public void onFailed(String tag, String error) {
        // Any failure is toasted and the screen stays open, so the approver can submit again.
        ToastUtils.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

}
