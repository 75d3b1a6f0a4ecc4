/*
 * Lets a user choose teachers from a grid and a start/end date range, then submits them as a
 * patrol assignment. If the intent carries a date, both ends are fixed to it. Otherwise both
 * default to today and can be changed through a date picker. Checked teachers are read from a
 * static map on TeacherPatrolPersonAdapter, joined into one comma-separated id string and sent
 * with the range. Success closes the screen, and a failed submit restores the button.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.adapter.TeacherPatrolPersonAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class AddTeacherPatrolActivity extends Activity implements
		View.OnClickListener, AbstractManager.OnDataListener, DatePickerDialog.OnDateSetListener {

	private GridView lv_teacher;
	private ImageView img_alter_head;
	private TextView text_comit;
	private WorkManager manager;
	private TeacherPatrolPersonAdapter adapter;
	private String date;
	private TextView tv_time;
	private TextView tv_startdate;
	private TextView tv_enddate;
	/**
	 * Both dates hold "yyyy-MM-dd" text. They are set from the labels in initview and reread from
	 * the labels on submit.
	 */
	private String startDate = "";
	private String endDate = "";
	private NetWorkProgressDailog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addteacherpatrol);
		date = getIntent().getStringExtra("date");
		manager = (WorkManager) ManagerFactory.getInstance().getManager(
				ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		initview();
		dialog = new NetWorkProgressDailog(this);
	}

	private void initview() {
		text_comit = (TextView) findViewById(R.id.text_comit);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		tv_startdate = (TextView)findViewById(R.id.tv_startdate);
		tv_enddate = (TextView)findViewById(R.id.tv_enddate);
		lv_teacher = (GridView) findViewById(R.id.lv_teacher);
		img_alter_head.setOnClickListener(this);
		text_comit.setOnClickListener(this);
		// Only without a passed date are the labels clickable. With a date from the intent the
		// range is locked to that single day.
		if(StrUtil.isEmpty(date)){
			tv_startdate.setOnClickListener(this);
			tv_enddate.setOnClickListener(this);
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			// Calendar.MONTH is zero-based, so one is added and single digits are padded. For
			// example, index 2 gives "03" and index 9 gives "10"; a 7th day gives "07".
			String str_month = month>=9?""+(month+1):"0"+(month+1);
			String str_day = day>=10?""+day:"0"+day;
			date = year+"-"+str_month+"-"+str_day;
		}
		tv_startdate.setText(date);
		tv_enddate.setText(date);
		startDate = date;
		endDate = date;
		// Loads the teachers that fill the selection grid, returned as
		// work_type_listteacherpatrol.
		manager.listTeacherPatrol("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_alter_head:
			this.finish();
			break;
		case R.id.text_comit:
			startDate = tv_startdate.getText().toString();
			endDate = tv_enddate.getText().toString();
			// Rejects the placeholder text before parsing the dates.
			if("--年--月--日".equals(startDate) || "--年--月--日".equals(endDate)){
				ToastUtils.showShort(this, "请选择执勤时间段");
				return;
			}
			// Both labels are parsed with the same pattern they were written in, so comparing the
			// times orders the days.
			long starttime = DateTools.StringToTime(startDate, "yyyy-MM-dd");
			long endtime = DateTools.StringToTime(endDate, "yyyy-MM-dd");
			if(starttime>endtime){
				ToastUtils.showShort(this, "开始时间不能大于结束时间");
				return;
			}
			// Blocks repeat taps until initdata rejects the input or the request fails.
			text_comit.setOnClickListener(null);
			initdata();
			break;
		case R.id.tv_startdate:
			// tv_time records which label the picker result goes into. onDateSet writes to
			// whichever was set last.
			tv_time = tv_startdate;
			showTimePicker();
			break;
		case R.id.tv_enddate:
			tv_time = tv_enddate;
			showTimePicker();
			break;
		default:
			break;
		}

	}
	public void showTimePicker() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// The dialog opens on today's date, not on the label's current value.
		DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, year, month, day) {
			@Override
			protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Looks up the framework's picker container and its year/month/day pickers by resource
			// name. It then re-adds them in year, month, day order. Each lookup can come back
			// missing, hence the null checks.
			int day_id = getContext().getResources().getIdentifier("android:id/pickers", null, null);
			LinearLayout mdate_linearlayout = (LinearLayout) findViewById(day_id);
			if (mdate_linearlayout != null) {
			int month_id = getContext().getResources().getIdentifier("android:id/month", null, null);
			int year_id = getContext().getResources().getIdentifier("android:id/year", null, null);
			int date_day_id = getContext().getResources().getIdentifier("android:id/day", null, null);
			NumberPicker month_number_picker = (NumberPicker) findViewById(month_id);
			NumberPicker year_number_picker = (NumberPicker) findViewById(year_id);
			NumberPicker date_day_picker = (NumberPicker) findViewById(date_day_id);
			mdate_linearlayout.removeAllViews();
			if (year_number_picker != null) {
				mdate_linearlayout.addView(year_number_picker);
			}
			if (month_number_picker != null) {
				mdate_linearlayout.addView(month_number_picker);
			}
			if (date_day_picker != null) {
				mdate_linearlayout.addView(date_day_picker);
			}
			}
			}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		super.onDateChanged(view, year, monthOfYear, dayOfMonth);
		// Resets the title after each change so it keeps the fixed prompt text.
		setTitle("请选择查询的月份");
			}
		};
	datePickerDialog.setTitle("请选择查询的月份");
		datePickerDialog.show();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is zero-based. For example, (2024, 0, 5) becomes "2024-01-05", matching the
		// pattern parsed on submit.
		String str_month = monthOfYear >= 9 ? "" + (monthOfYear + 1) : "0"
				+ (monthOfYear + 1);
		String str_day = dayOfMonth >= 10 ? "" + dayOfMonth : "0" + dayOfMonth;
		tv_time.setText(year + "-" + str_month + "-" + str_day);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with request code 2 and result code 1 puts its "time" extra into the last
		// chosen label. tv_time must already have been set by a label tap.
		if (requestCode == 2 && resultCode == 1) {
			Bundle bundle = data.getExtras();
			String time = bundle.getString("time");
			tv_time.setText(time);
		}
	}

	private void initdata() {
		// The selection lives in a static map on the adapter class, keyed by teacher id.
		Map<String, String> map = TeacherPatrolPersonAdapter.getMap();
		if (map.size() == 0) {
			ToastUtils.showShort(this, "请选择考核教师");
			text_comit.setOnClickListener(this);
			return;
		}
		StringBuilder user_id = new StringBuilder();
		for (String key : map.keySet()) {
			user_id.append(key).append(",");
		}
		// The map is known to be non-empty here, so there is always a trailing comma to drop. For
		// example, keys "3" and "7" give "3,7" (order follows the map's key set).
		user_id.deleteCharAt(user_id.length() - 1);
		dialog.show();
		manager.insertPatrolTwo(user_id.toString(), startDate, endDate);

	}

	@Override
	public void onSuccessUpdate(String interface_index, Object resultBean) {
		if (interface_index.equals("work_type_listteacherpatrol")) {
			if (resultBean != null) {
				ArrayList<ChooseBean> list = JSONTools
						.jsonToList(
								resultBean.toString(),
								new TypeToken<List<ChooseBean>>() {
								}.getType());
				adapter = new TeacherPatrolPersonAdapter(this, list);
				lv_teacher.setAdapter(adapter);
			}
		}else if (interface_index.equals("work_type_insertpatroltwo")) {
			// The adapter is cleared before the screen closes.
			adapter.clear();
			ToastUtils.showShort(this, "添加成功");
			this.finish();
		}
	}

	@Override
	public void onFailed(String interface_index, String errorCode) {
		// Only a failed insert closes the progress dialog and rehooks submit. Failures of the
		// teacher list just toast.
		if (interface_index.equals("work_type_insertpatroltwo")) {
			dialog.dismiss();
			text_comit.setOnClickListener(this);
		}
		ToastUtils.showShort(this, errorCode);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.unRegisteListener(this);
	}

}
