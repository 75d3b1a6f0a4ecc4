/*
 * Shows one student's leave request and lets the logged-in teacher record a decision on it.
 * onCreate takes a StuLeaveBean from the "list" extra and fills the views from it at once. It then
 * asks the shared WorkManager for the full record, which comes back through onSuccessUpdate. There
 * refushDate redraws everything, including the teacher's decision and a chain of ApproveLayout
 * rows. Both the submit button and each chain row send a decision through the manager, and each
 * successful edit fetches the same leave again so the screen shows the new state.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.BasePopupWindow;
import com.example.administrator.kcjsedu.View.ShowLoginRemindPopupWindow;
import com.example.administrator.kcjsedu.View.ShowTextWindow;
import com.example.administrator.kcjsedu.View.layout.ApproveLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.StuLeaveApproveListener;
import com.example.administrator.kcjsedu.modle.LeaveApproveBean;
import com.example.administrator.kcjsedu.modle.NewLeaveInfoBean;
import com.example.administrator.kcjsedu.modle.StuLeaveBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import in.srain.cube.image.CubeImageView;

//请假审批
public class StuLeavelDetailActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, StuLeaveApproveListener {
	private TextView task_name;
	private TextView task_desc;
	private TextView department,textView_icon1,performer_type;
	private PopupWindow popupWindow;
	private TextView textView_sq;
	private TextView performer_name;
	private TextView person_name;
	private TextView reason;
	private CubeImageView imageview,image_head;
	private ImageView img_alter_head;
	private ShowTextWindow showTextWindow;
	private ShowLoginRemindPopupWindow remindPopup;
	private RelativeLayout relative1;
	private WorkManager manage;
	private StuLeaveBean info;

	private EditText et_mark;
	private Button bt_submit;
	/**
	 * Defaults to "1", so submitting without touching the radio group sends agreement.
	 */
	private String result="1";//1同意，-1不同意
	private TextView tv_mark;
	private RadioGroup rGroup;

	private TextView tv_teacher_name,tv_teacher_approve;
	private LinearLayout layout_approve,layout_submit;//审批流布局

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stuleavedetail);
		// The extra is required. Without it the activity closes before manage is assigned, which
		// is why onDestroy checks manage for null.
		info=(StuLeaveBean)getIntent().getSerializableExtra("list");
		if (info==null)
		{
			finish();
			return ;
		}
		// Registering makes this activity receive the manager's callbacks, told apart by the
		// action string in onSuccessUpdate and onFailed.
		manage=(WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manage.registeListener(this);
		initview();
		initdata();
		// initdata shows the list-row data straight away. This request fetches the detailed
		// record, which arrives as "work_type_onestudent" and is drawn by refushDate.
		manage.oneStudent(info.getLeave_id());

	}

	private void initview()
	{
		task_name=(TextView)findViewById(R.id.task_name);
		task_desc=(TextView)findViewById(R.id.task_desc);
		performer_name=(TextView)findViewById(R.id.performer_name);
		person_name=(TextView)findViewById(R.id.person_name);
		reason=(TextView)findViewById(R.id.reason);
		image_head=(CubeImageView)findViewById(R.id.image_head);
		imageview=(CubeImageView)findViewById(R.id.imageview);
		department=(TextView)findViewById(R.id.department);
		textView_sq=(TextView)findViewById(R.id.textView_sq);
		textView_icon1=(TextView)findViewById(R.id.textView_icon1);
		performer_type=(TextView)findViewById(R.id.performer_type);
		img_alter_head=(ImageView)findViewById(R.id.img_alter_head);

		tv_teacher_name=(TextView)findViewById(R.id.tv_teacher_name);
		tv_teacher_approve=(TextView)findViewById(R.id.tv_teacher_approve);
		layout_approve=(LinearLayout)findViewById(R.id.layout_approve);
		layout_submit=(LinearLayout) findViewById(R.id.layout_submit);
		et_mark=(EditText)findViewById(R.id.et_mark);
		bt_submit=(Button)findViewById(R.id.bt_submit);
		tv_mark=(TextView)findViewById(R.id.tv_mark);
		rGroup=(RadioGroup)findViewById(R.id.radioGroup1);
		// A radio change only updates result. Nothing is sent until the submit dialog is
		// confirmed.
		rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.pass:
						result="1";
						break;
					case R.id.refuse:
						result="-1";
						break;
				}
			}
		});

		img_alter_head.setOnClickListener(this);
		textView_sq.setOnClickListener(this);
		bt_submit.setOnClickListener(this);
	}

	private void initdata()
	{
		task_name.setText(info.getStudent_name());
		task_desc.setText(info.getStudent_id());
		// The time range is shown only when both bounds are non-empty. Each bound is parsed with
		// Long.parseLong, so a non-numeric value throws NumberFormatException.
		if (!StrUtil.isEmpty(info.getLeave_start_time())&&!StrUtil.isEmpty(info.getLeave_end_time()))
		{
			long start=Long.parseLong(info.getLeave_start_time());
			long end=Long.parseLong(info.getLeave_end_time());
			String str=DateTools.timeToString(start, "yyyy-MM-dd HH:mm")+"至"+DateTools.timeToString(end, "yyyy-MM-dd HH:mm");
			performer_name.setText(str);
		}
		person_name.setText(info.getLeave_number());
		reason.setText(info.getLeave_reason());
		department.setText(info.getClazz_name());
		performer_type.setText(info.getData_value());
		// Only "1" and "-1" map to agree and refuse. Any other value, null included, shows as
		// pending, and calling equals on the literal keeps null from throwing.
		if ("1".equals(info.getApprove_result()))
		{
			textView_icon1.setText("同意");
		}else if ("-1".equals(info.getApprove_result()))
		{
			textView_icon1.setText("不同意");
		}else {
			textView_icon1.setText("审批中");
		}
	}

	/**
	 * Redraws the screen from the fetched record and decides which controls may still act. The
	 * submit layout shows only while the teacher decision is undecided and the logged-in teacher
	 * is the one on the record. Chain rows get an active flag that starts true only while the
	 * overall result is pending.
	 */
	private void refushDate(NewLeaveInfoBean bean)
	{
		task_name.setText(bean.getStudent_name());
		task_desc.setText(bean.getStudent_id());
		if (!StrUtil.isEmpty(bean.getLeave_start_time())&&!StrUtil.isEmpty(bean.getLeave_end_time()))
		{
			long start=Long.parseLong(bean.getLeave_start_time());
			long end=Long.parseLong(bean.getLeave_end_time());
			String str=DateTools.timeToString(start, "yyyy-MM-dd HH:mm")+"至"+DateTools.timeToString(end, "yyyy-MM-dd HH:mm");
			performer_name.setText(str);
		}
		person_name.setText(bean.getLeave_number());
		reason.setText(bean.getLeave_reason());
		department.setText(bean.getClazz_name());
		performer_type.setText(bean.getData_value());
		// whether the approval items may still be acted on
		boolean looperApprove=true;

		if ("1".equals(bean.getApprove_result()))
		{
			textView_icon1.setText("同意");
			looperApprove=false;
		}else if ("-1".equals(bean.getApprove_result()))
		{
			textView_icon1.setText("不同意");
			looperApprove=false;
		}else {
			textView_icon1.setText("审批中");
			looperApprove=true;
		}
		//辅导员
		tv_teacher_name.setText(bean.getTeacher_name());
		// Once the teacher has decided either way, the submit layout is hidden so the decision
		// cannot be sent twice.
		if ("1".equals(bean.getTeacher_approve()))
		{
			tv_teacher_approve.setText("同意");
			layout_submit.setVisibility(View.GONE);
		}else if ("-1".equals(bean.getTeacher_approve()))
		{
			tv_teacher_approve.setText("不同意");
			layout_submit.setVisibility(View.GONE);
		}else {
			tv_teacher_approve.setText("未审批");
			//判断当前登录老师人Id,提交布局是否显示
			if (bean.getTeacher_id().equals(MyApplication.userBean.getTeacher_id()))
			{
				layout_submit.setVisibility(View.VISIBLE);
			}else {
				layout_submit.setVisibility(View.GONE);
			}
		}
		tv_mark.setText(bean.getMark());

		//审批流
		layout_approve.removeAllViews();
		// The rows were removed just above, so each refetch rebuilds the chain instead of
		// appending duplicates.
		if (bean.getLeadApproveList()!=null)
		{
			for (int i =0;i<bean.getLeadApproveList().size();i++)
			{
				layout_approve.addView(new ApproveLayout(this, bean.getLeadApproveList().get(i), this,looperApprove));
				// The flag changes after the current row is added, so only later rows are
				// affected. For example, results [1, 0, 1] build rows with true, true, false.
				if ("0".equals(bean.getLeadApproveList().get(i).getApprove_result())||"-1".equals(bean.getLeadApproveList().get(i).getApprove_result()))
				{
					looperApprove=false;
				}
			}
		}

	}

	/**
	 * Builds the popup once and reuses it afterwards. Its button2 routes clicks to this activity's
	 * onClick.
	 */
	private void initpopwindows() {
		if (popupWindow == null) {
			popupWindow = new BasePopupWindow(this,
					R.layout.popview_leave_home_item, new int[] { R.id.button2 }) {

				@Override
				protected void initViewEvent() {

					super.getView(R.id.button2).setOnClickListener(StuLeavelDetailActivity.this);
				}

				@Override
				protected void initPopupWindow() {
					super.initPopupWindow();

					// 设置宽高
					setWidth(200);
					setHeight(65);
				}
			};
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.bt_submit:
				// Only the positive button sends the decision. Cancel just closes the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				builder.setMessage("确定提交审批结果吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						//提交审批结果
						String content = et_mark.getText().toString();
						// Sends the current result and the typed remark. A successful reply
						// arrives as "work_type_edit", which fetches the leave again.
						manage.edit(MyApplication.userBean.getTeacher_id(),MyApplication.userBean.getName(),info.getLeave_id(),result,content,info.getLeave_number());
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

				builder.show();
				break;
			case R.id.button2:
				// button2 belongs to the popup opened from textView_sq.
				this.popupWindow.dismiss();
				startActivity(new Intent(this, LeaveHomeActivity.class));
				break;
			case R.id.img_alter_head:
				finish();
				break;
			case R.id.textView_sq:
				// Each tap on textView_sq toggles the popup, creating it first if needed, and
				// shows it 10 px below the tapped view.
				if (popupWindow != null && popupWindow.isShowing()) {
					this.popupWindow.dismiss();
				} else {
					initpopwindows();
					popupWindow.showAsDropDown(v, 0, 10);
				}

				break;
		}
	}

	@Override
	public void onSuccessUpdate(String action, Object object) {
		if (action.equals("work_type_onestudent"))
		{
			if (object!=null)
			{
				// This local shadows the info field. Later requests keep using the field's leave
				// id.
				NewLeaveInfoBean info=(NewLeaveInfoBean) JSONTools.jsonToObject(object.toString(), NewLeaveInfoBean.class);
				refushDate(info);
			}

		}else if (action.equals("work_type_edit"))
		{
			// After either kind of edit succeeds, the record is fetched again so refushDate
			// redraws the updated state.
			manage.oneStudent(info.getLeave_id());
		}else if (action.equals("work_type_editapprove"))
		{
			manage.oneStudent(info.getLeave_id());
		}
	}

	@Override
	public void onFailed(String action, String error) {
		// Every failed action, whether the fetch or an edit, only shows the error text as a toast.
		ToastUtils.showShort(this, error);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (manage!=null)
		{
			manage.unRegisteListener(this);
		}
	}

	/**
	 * Called by the ApproveLayout rows, which receive this activity as their listener in
	 * refushDate. A successful reply returns as "work_type_editapprove" and triggers a refetch.
	 */
	@Override
	public void onApprover(String mark, String result,String leaveNumber) {
		//审批流接口
		manage.editApprove(MyApplication.userBean.getTeacher_id(),MyApplication.userBean.getName(),info.getLeave_id(),result,mark,leaveNumber);
	}
}
