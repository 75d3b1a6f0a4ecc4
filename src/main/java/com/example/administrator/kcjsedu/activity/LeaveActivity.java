/*
 * Collects a leave request on one screen and submits it through the shared WorkManager. onCreate
 * registers this activity as the manager's listener and asks for the leave types and the approver
 * list. Those answers arrive in onSuccessUpdate and fill TypeList and PersonList, which back the
 * two selection popups. Date popups report back through SaveData(date, type), where showtime
 * recomputes the inclusive day count kept in leaveday. On submit, initdata checks the fields
 * against that count and calls addLeaval, and the answer comes back through onSuccessUpdate or
 * onFailed, which close the screen or re-enable the form.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.pop.DataAndTimePickerPopWindow;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LeaveActivity extends Activity implements View.OnClickListener, DataAndTimePickerPopWindow.PopDataPickerWindow, CityPopWindow.PopCityWindow, AbstractManager.OnDataListener {
	private CityPopWindow cityPopWindow;
	private CityPopWindow personPopWindow;
	private RelativeLayout rela_start, rela_end, rela_type, rela_person;
	private DataAndTimePickerPopWindow dataPickerPopWindow;
	private DatePicker dp_text;
	/**
	 * Null until the leave-type response arrives; the type popup is only built once this is set.
	 */
	private ArrayList<ApprovalPersonBean> TypeList;
	/**
	 * Null until the approver response arrives; the approver popup is only built once this is set.
	 */
	private ArrayList<ApprovalPersonBean> PersonList;
	private Calendar calendar = Calendar.getInstance();
	/**
	 * potion tells the date popup which field it serves (1 start, 2 end) and comes back as the
	 * type argument of SaveData; leaveday is the inclusive day span last computed by showtime.
	 */
	private int year, month, day, hour, min, potion,leaveday;
	private String selectDate, selectDate1;
	private NetWorkProgressDailog dialog;
	private String selectDate2;
	private EditText days;
	private ImageView img_alter_head, calendar1;
	private TextView ed_my_name, ed_my_person, ed_start_time, ed_end_time, reason, text_comit;
	private WorkManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave);
		// The manager comes from a shared factory instance, so the listener registered here is
		// removed again in onDestroy.
		manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		initview();
		init();
		dialog = new NetWorkProgressDailog(this);
		// Both requests answer asynchronously; until they do, tapping the type or approver rows
		// shows nothing.
		manager.getLeaveType();
		manager.getApprovalPerson();
	}


	private void initview() {
		rela_start = (RelativeLayout) findViewById(R.id.rela_start);
		rela_end = (RelativeLayout) findViewById(R.id.rela_end);
		rela_type = (RelativeLayout) findViewById(R.id.rela_type);
		rela_person = (RelativeLayout) findViewById(R.id.rela_person);
		text_comit = (TextView) findViewById(R.id.text_comit);
		days = (EditText) findViewById(R.id.day);
		ed_start_time = (TextView) findViewById(R.id.ed_start_time);
		ed_my_name = (TextView) findViewById(R.id.ed_my_name);
		ed_my_person = (TextView) findViewById(R.id.ed_my_person);
		ed_end_time = (TextView) findViewById(R.id.ed_end_time);
		reason = (TextView) findViewById(R.id.reason);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);


		img_alter_head.setOnClickListener(this);
		rela_start.setOnClickListener(this);
		rela_end.setOnClickListener(this);
		rela_type.setOnClickListener(this);
		rela_person.setOnClickListener(this);
		text_comit.setOnClickListener(this);
	}

	private void init() {
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.text_comit:
				// The submit button is detached before validation so repeated taps cannot send the
				// request twice; initdata and onFailed reattach it.
				text_comit.setOnClickListener(null);
				initdata();
				break;
			case R.id.img_alter_head:
				finish();
				break;
			case R.id.rela_end:
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day = calendar.get(Calendar.DAY_OF_MONTH);
				hour = calendar.get(Calendar.HOUR);
				min = calendar.get(Calendar.MINUTE);
				// Comes back as the type argument of SaveData, so the chosen value lands in the
				// end-time field.
				potion = 2;
				dataPickerPopWindow = new DataAndTimePickerPopWindow(getApplicationContext(), year, month, day, hour, min, potion);
				dataPickerPopWindow.setOnBirthdayListener(this);
				dataPickerPopWindow.showAtLocation(text_comit, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 100);
				break;
			case R.id.rela_person:
				if (personPopWindow == null && PersonList != null) {
					personPopWindow = new CityPopWindow(getApplicationContext(), PersonList);
					// An inline listener is needed because the activity's own SaveData(String)
					// already fills the leave-type field.
					personPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {

						@Override
						public void SaveData(String name) {
							ed_my_person.setText(name);
						}
					});
				}
				// the list may not have been loaded yet
				if (personPopWindow != null) {
					personPopWindow.showAtLocation(text_comit, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 100);
				}
				break;
			case R.id.rela_start:
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day = calendar.get(Calendar.DAY_OF_MONTH);
				hour = calendar.get(Calendar.HOUR);
				min = calendar.get(Calendar.MINUTE);
				// Marks the start-time field when the picker reports back.
				potion = 1;
				dataPickerPopWindow = new DataAndTimePickerPopWindow(getApplicationContext(), year, month, day, hour, min, potion);
				dataPickerPopWindow.setOnBirthdayListener(this);
				dataPickerPopWindow.showAtLocation(text_comit, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 100);
				break;
			case R.id.rela_type:
				if (cityPopWindow == null && TypeList != null) {
					cityPopWindow = new CityPopWindow(getApplicationContext(), TypeList);
					// The activity itself receives the picked type name through SaveData(String),
					// which writes it to ed_my_name.
					cityPopWindow.setOnCityListener(this);
				}
				// the list may not have been loaded yet
				if (cityPopWindow != null) {
					cityPopWindow.showAtLocation(text_comit, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 100);
				}
				break;
		}

	}

	/**
	 * Reads every form field and stops at the first empty one with a toast and a reattached submit
	 * button, then checks the entered day count against leaveday before sending.
	 */
	private void initdata() {
		String name = ed_my_name.getText().toString();
		String person = ed_my_person.getText().toString();
		String start = ed_start_time.getText().toString();
		String end = ed_end_time.getText().toString();
		String resonstr = reason.getText().toString();
		String daystr = days.getText().toString();
		if (StrUtil.isEmpty(name)) {
			ToastUtils.showShort(this, "请假类型不能为空");
			text_comit.setOnClickListener(this);
			return;
		}
		if (StrUtil.isEmpty(person)) {
			ToastUtils.showShort(this, "上级领导不能为空");
			text_comit.setOnClickListener(this);
			return;
		}
		if (StrUtil.isEmpty(start)) {
			ToastUtils.showShort(this, "开始时间不能为空");
			text_comit.setOnClickListener(this);
			return;
		}
		if (StrUtil.isEmpty(end)) {
			ToastUtils.showShort(this, "结束时间不能为空");
			text_comit.setOnClickListener(this);
			return;
		}
		if (StrUtil.isEmpty(resonstr)) {
			ToastUtils.showShort(this, "请假事由不能为空");
			text_comit.setOnClickListener(this);
			return;
		}
		if (StrUtil.isEmpty(daystr)) {
			ToastUtils.showShort(this, "请假天数不能为空");
			text_comit.setOnClickListener(this);
			return;
		}
		// Both times are non-empty here, so the last showtime call kept the range and set
		// leaveday. The entry must lie in [leaveday - 1, leaveday]: with leaveday 3, entries 2,
		// 2.5 and 3 pass, while 1.5 or 3.5 are rejected.
		float a=Float.parseFloat(daystr);
		if(a>leaveday||a<leaveday-1){
			ToastUtils.showShort(this, "请假天数与所选时间不符");
			text_comit.setOnClickListener(this);
			return;
		}

		// The dialog stays up until onSuccessUpdate or onFailed reports on the add request.
		dialog.show();
		// The type and approver ids are taken from the popup windows the user picked from, and are
		// sent alongside the displayed approver name.
		manager.addLeaval(MyApplication.userBean.getTeacher_id(), cityPopWindow.getTypeId(), start, end, resonstr, daystr, personPopWindow.getTypeId(), person);

	}

	@Override
	public void SaveData(String date, int type) {
		if (type == 1) {
			ed_start_time.setText(date);
			if (!StrUtil.isEmpty(ed_end_time.getText().toString())) {
				showtime(1);
			}
		} else if (type == 2) {
			ed_end_time.setText(date);
			if (!StrUtil.isEmpty(ed_start_time.getText().toString())) {
				showtime(2);
			}
		}
	}

	/**
	 * type names the field that was just changed, so on an invalid range only that field is
	 * cleared.
	 */
	private void showtime(int type) {
		String time1 = ed_start_time.getText().toString();
		String time2 = ed_end_time.getText().toString();
		if (StrUtil.isEmpty(time1)) return;
		if (StrUtil.isEmpty(time2)) return;
		// Only the date part is parsed, so times of day do not change the span.
		long a = DateTools.StringToTime(time1, "yyyy-MM-dd");
		long b = DateTools.StringToTime(time2, "yyyy-MM-dd");
		long c = b - a;
		// An end before the start clears the field just chosen and leaves leaveday at its previous
		// value.
		if (c < 0) {
			if (type == 1) {
				ed_start_time.setText("");
				ToastUtils.showShort(this, "开始日期必须小于结束日期！");
			} else if (type == 2) {
				ed_end_time.setText("");
				ToastUtils.showShort(this, "结束日期必须大于开始日期！");
			}
			return;
		} else {
			// Whole days between the dates plus one, so both ends count. A start on the 3rd and an
			// end on the 5th give c of two days in milliseconds and leaveday 3; the same day gives
			// 1.
			leaveday= (int) (c / (24 * 60 * 60 * 1000) + 1);
			days.setText(String.valueOf(leaveday));
		}
	}

	@Override
	public void SaveData(String name) {
		ed_my_name.setText(name);

	}

	@Override
	public void onSuccessUpdate(String type, Object obj) {
		// Response keys identify which request answered; the leave-type and approver lists are
		// parsed into the same bean type.
		if (type.equals("work_type_leavetype")) {
			if (obj != null)
				TypeList = (ArrayList<ApprovalPersonBean>) JSONTools.jsonToList(obj.toString(), new TypeToken<List<ApprovalPersonBean>>() {
				}.getType());
		}
		if (type.equals("work_type_getapprovalperson")) {

			if (obj != null)
				PersonList = (ArrayList<ApprovalPersonBean>) JSONTools.jsonToList(obj.toString(), new TypeToken<List<ApprovalPersonBean>>() {
				}.getType());
		} else if (type.equals("work_type_addleave")) {
			// A successful submission closes the progress dialog and the screen.
			dialog.dismiss();
			ToastUtils.showShort(this, "添加成功");
			finish();
		}
	}

	@Override
	public void onFailed(String type, String msg) {
		// Only a failed submission reopens the form; failures of the list requests just show the
		// message.
		if (type.equals("work_type_addleave")) {
			dialog.dismiss();
			text_comit.setOnClickListener(this);
		}
		ToastUtils.showShort(this, msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		manager.unRegisteListener(this);
	}

}
