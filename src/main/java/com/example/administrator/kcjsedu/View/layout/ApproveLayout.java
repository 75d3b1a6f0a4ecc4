package com.example.administrator.kcjsedu.View.layout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.StuLeaveApproveListener;
import com.example.administrator.kcjsedu.modle.LeaveApproveBean;

/**
 * One approval step of a leave request. It shows the approver and the result and, when allowed,
 * lets the current user approve or refuse and passes the choice to the listener.
 */
public class ApproveLayout extends LinearLayout implements View.OnClickListener {

    private TextView tv_title, tv_teacher_name, tv_teacher_approve, tv_mark;
    private LinearLayout layout_submit;
    private EditText et_mark;
    private Button bt_submit;
    private RadioGroup rGroup;
    private Context context;
    private StuLeaveApproveListener listener;
    private LeaveApproveBean info;
    private boolean flag;
    /**
     * Sent as the approval result. It stays "1" until the refuse button is checked, so a submit
     * without touching the group sends "1".
     */
    private String result = "1";

    public ApproveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_approve, this);
    }

    /**
     * Only this constructor binds the views and the bean that submit relies on; the AttributeSet
     * constructor just inflates the layout.
     */
    public ApproveLayout(Context context, LeaveApproveBean bean, StuLeaveApproveListener listener, boolean flag) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_approve, this);
        this.context = context;
        this.listener = listener;
        this.flag = flag;

        tv_title = view.findViewById(R.id.tv_title);
        tv_teacher_name = view.findViewById(R.id.tv_teacher_name);
        tv_teacher_approve = view.findViewById(R.id.tv_teacher_approve);
        tv_mark = view.findViewById(R.id.tv_mark);
        layout_submit = findViewById(R.id.layout_submit);
        et_mark = view.findViewById(R.id.et_mark);
        bt_submit = view.findViewById(R.id.bt_submit);
        rGroup = view.findViewById(R.id.radioGroup1);

        info = bean;

        tv_title.setText(bean.getRolueName() + "：");
        tv_teacher_name.setText(bean.getTeacher_name());
        // "1" is shown as agreed and "-1" as refused, and both hide the submit area. Any other
        // value, null included, counts as pending.
        if ("1".equals(bean.getApprove_result())) {
            tv_teacher_approve.setText("同意");
            layout_submit.setVisibility(GONE);
        } else if ("-1".equals(bean.getApprove_result())) {
            tv_teacher_approve.setText("不同意");
            layout_submit.setVisibility(GONE);
        } else {
            tv_teacher_approve.setText("未审批");
            // The submit area appears only for pending items when flag is set and the current
            // teacher id is found in getRolue_teacher_id(). userBean is read only when flag is
            // true.
            if (flag && bean.getRolue_teacher_id().contains(MyApplication.userBean.getTeacher_id())) {
                layout_submit.setVisibility(VISIBLE);
            } else {
                layout_submit.setVisibility(GONE);
            }
        }
        tv_mark.setText(bean.getMark());

        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking any other id leaves result unchanged.
                switch (checkedId) {
                    case R.id.pass:
                        result = "1";
                        break;
                    case R.id.refuse:
                        result = "-1";
                        break;
                }
            }
        });
        bt_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bt_submit) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("确定提交审批结果吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Result and remark are read when the dialog is confirmed, not when the button
                    // is tapped. With no listener, confirming only closes the dialog.
                    if (listener != null) {
                        String mark = et_mark.getText().toString();
                        listener.onApprover(info.getApprove_id(), result, mark);
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }
}
