/*
 * Shows one leave request and lets the current user record an approval decision on it. The bean
 * passed in the intent fills the screen at once, then detailLeave asks the shared WorkManager for
 * the full record. onSuccessUpdate hands that record to refushDate, which redraws the status, the
 * teacher's decision and one ApproveLayout per approver. Two kinds of decision can be sent: the
 * submit button's confirm dialog calls ministerApprove with the radio choice and remark, and an
 * approver row calls back onApprover, which sends teacherLeaveApprove. Either success triggers
 * another detailLeave, so the screen shows the new state.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.BasePopupWindow;
import com.example.administrator.kcjsedu.View.layout.ApproveLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.StuLeaveApproveListener;
import com.example.administrator.kcjsedu.modle.LeaveApproveBean;
import com.example.administrator.kcjsedu.modle.LeaveInfoBean;
import com.example.administrator.kcjsedu.modle.NewLeaveInfoBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

public class LeaveDetailsActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, StuLeaveApproveListener {
	private LinearLayout layout_approve, layout_submit;
	private TextView task_name, task_desc, performer_name, person_name, reason, department, textView_sq, textView_icon1, performer_type, tv_mark;;
	private ImageView img_alter_head;
	private LeaveInfoBean info;
	private WorkManager manage;
	/**
	 * Approval code sent by the submit dialog: "1" for pass, "-1" for refuse. It starts at "1", so
	 * submitting without touching the radio group sends "1".
	 */
	private String result = "1";
	private PopupWindow popupWindow;
	private TextView tv_teacher_name, tv_teacher_approve;
	private Button bt_submit;
	private EditText et_mark;
	private RadioGroup rGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leavedetail);
		// Without the bean there is no leave id to load, so the screen closes before the manager
		// is fetched; onDestroy therefore checks manage for null.
		info = (LeaveInfoBean) getIntent().getSerializableExtra("list");
		if (info == null) {
			finish();
			return;
		}
		manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manage.registeListener(this);
		initview();
		// Fills the screen from the intent bean so something is shown before the detail request
		// answers.
		initdata();
		// 初始刷新数据
		manage.detailLeave(info.getLeave_id());
	}

	private void initview() {
		task_name = (TextView) findViewById(R.id.task_name);
		task_desc = (TextView) findViewById(R.id.task_desc);
		performer_name = (TextView) findViewById(R.id.performer_name);
		person_name = (TextView) findViewById(R.id.person_name);
		reason = (TextView) findViewById(R.id.reason);
		department = (TextView) findViewById(R.id.department);
		textView_sq = (TextView) findViewById(R.id.textView_sq);
		textView_icon1 = (TextView) findViewById(R.id.textView_icon1);
		performer_type = (TextView) findViewById(R.id.performer_type);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		tv_teacher_name = (TextView) findViewById(R.id.tv_teacher_name);
		tv_teacher_approve = (TextView) findViewById(R.id.tv_teacher_approve);
		layout_approve = (LinearLayout) findViewById(R.id.layout_approve);
		layout_submit = (LinearLayout) findViewById(R.id.layout_submit);
		et_mark = (EditText) findViewById(R.id.et_mark);
		bt_submit = (Button) findViewById(R.id.bt_submit);
		tv_mark = (TextView) findViewById(R.id.tv_mark);
		rGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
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
		img_alter_head.setOnClickListener(this);
		textView_sq.setOnClickListener(this);
		bt_submit.setOnClickListener(this);
	}

	private void initdata() {
		task_name.setText(info.getLeaveBy());
		// Only set here; refushDate never writes task_desc, so it keeps the intent bean's value.
		task_desc.setText(info.getTeacher_id());
		if (!StrUtil.isEmpty(info.getStart_time()) && !StrUtil.isEmpty(info.getEnd_time())) {
			String time = info.getStart_time() + "至" + info.getEnd_time();
			performer_name.setText(time);
		}
		person_name.setText(info.getLeave_number());
		reason.setText(info.getLeave_reason());
		department.setText(info.getSection_name());
		performer_type.setText(info.getTypeName());
		if ("1".equals(info.getApprove_result())) {
			textView_icon1.setText("通过");
		} else if ("-1".equals(info.getApprove_result())) {
			textView_icon1.setText("拒绝");
		} else {
			textView_icon1.setText("审批中");
		}
	}

	/**
	 * Created on the first tap of textView_sq and reused afterwards; its only button routes back
	 * into onClick as R.id.button2.
	 */
	private void initpopwindows() {
		if (popupWindow == null) {
			popupWindow = new BasePopupWindow(this, R.layout.popview_leave_home_item, new int[]{R.id.button2}) {
				@Override
				protected void initViewEvent() {
					getView(mIds[0]).setOnClickListener(LeaveDetailsActivity.this);
				}

				@Override
				protected void initPopupWindow() {
					super.initPopupWindow();
					setWidth(200);
					setHeight(65);
				}
			};
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_alter_head:
				finish();
				break;
			// Reachable only from the popup, which exists by then, so it can be dismissed before
			// the leave home screen opens.
			case R.id.button2:
				popupWindow.dismiss();
				Intent intent3 = new Intent(this, LeaveHomeActivity.class);
				startActivity(intent3);
				break;
			case R.id.bt_submit:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				builder.setMessage("确定提交审批结果吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
						String text = et_mark.getText().toString();
						// Sends result as last set by the radio group; success arrives as
						// work_type_ministerapprove and reloads the details.
						manage.ministerApprove(info.getLeave_id(), info.getLeave_number(), result, text);
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
					}
				});
				builder.show();
				break;
			case R.id.textView_sq:
				// A second tap on the same view closes the popup instead of reopening it.
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					return;
				} else {
					initpopwindows();
					popupWindow.showAsDropDown(v, 0, 10);
				}
				break;
		}

	}

	/**
	 * Redraws the screen from the server copy. b starts true only while the overall result is
	 * still pending.
	 */
	private void refushDate(NewLeaveInfoBean info) {
		task_name.setText(info.getLeaveBy());
		if (!StrUtil.isEmpty(info.getStart_time()) && !StrUtil.isEmpty(info.getEnd_time())) {
			String time = info.getStart_time() + "至" + info.getEnd_time();
			performer_name.setText(time);
		}
		person_name.setText(info.getLeave_number());
		reason.setText(info.getLeave_reason());
		department.setText(info.getSection_name());
		performer_type.setText(info.getTypeName());
		boolean b = false;
		if ("1".equals(info.getApprove_result())) {
			textView_icon1.setText("同意");
		} else if ("-1".equals(info.getApprove_result())) {
			textView_icon1.setText("不同意");
		} else {
			textView_icon1.setText("审批中");
			b = true;
		}
		tv_teacher_name.setText(info.getTeacher_name());
		// The submit area is shown only while the teacher step is undecided and the logged-in user
		// is the teacher on record; any decision hides it.
		if ("1".equals(info.getTeacher_approve())) {
			tv_teacher_approve.setText("同意");
			layout_submit.setVisibility(View.GONE);
		} else if ("-1".equals(info.getTeacher_approve())) {
			tv_teacher_approve.setText("不同意");
			layout_submit.setVisibility(View.GONE);
		} else {
			tv_teacher_approve.setText("未审批");
			if (info.getTeacher_id().equals(MyApplication.userBean.getTeacher_id())) {
				layout_submit.setVisibility(View.VISIBLE);
			} else {
				layout_submit.setVisibility(View.GONE);
			}

		}
		tv_mark.setText(info.getApprove_opinion());
		// Cleared first because this runs again after every approval, and the approver rows would
		// otherwise be added twice.
		layout_approve.removeAllViews();
		if (info.getApproveList() != null) {
			// b is passed to each approver row and switches to false after the first row whose
			// result is "0" or "-1", so every later row gets false. With results "1", "0", "0" and
			// a pending total, the first two rows get true and the third gets false.
			for (int a = 0; a < info.getApproveList().size(); a++) {
				layout_approve.addView(new ApproveLayout(this, (LeaveApproveBean) info.getApproveList().get(a), this, b));
				if ("0".equals(((LeaveApproveBean) info.getApproveList().get(a)).getApprove_result()) || "-1".equals(((LeaveApproveBean) info.getApproveList().get(a)).getApprove_result())) {
					b = false;
				}
			}
		}

	}

	@Override
	public void onSuccessUpdate(String type, Object obj) {

		if (type.equals("work_type_detailleave")) {
			if (obj != null) {
				// A null payload leaves the screen as it is.
				refushDate(JSONTools.jsonToObject(obj.toString(), NewLeaveInfoBean.class));
			}

		} else if (type.equals("work_type_ministerapprove")) {
			// Both kinds of approval reload the record rather than changing the view locally.
			manage.detailLeave(info.getLeave_id());
		} else if (type.equals("work_typeteacherleaveapprove")) {
			manage.detailLeave(info.getLeave_id());
		}
	}

	@Override
	public void onFailed(String type, String msg) {
		// Every failure, whatever its request, is only shown as a toast; nothing is reset.
		ToastUtils.showShort(this, msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// manage is null when onCreate returned early for a missing bean.
		if (manage != null)
			manage.unRegisteListener(this);
	}

	@Override
	public void onApprover(String result, String mess, String content) {
		manage.teacherLeaveApprove(MyApplication.userBean.getTeacher_id(), MyApplication.userBean.getName(), info.getLeave_id(), mess, result, content);
	}

}
