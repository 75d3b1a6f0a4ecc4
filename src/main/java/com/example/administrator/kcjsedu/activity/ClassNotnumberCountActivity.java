/*
 * Shows a column chart of a class's not-written-journal statistics for a chosen date range.
 * onCreate takes class_id and class_name from the intent, closes the page when the id is empty,
 * fills both date fields with the first of the current month through today, and requests the data
 * through the WorkManager. Tapping a date field records it in tv_time and opens a picker whose
 * result onDateSet writes back into that field. Tapping search validates the range and requests
 * again. Each matching response replaces the chart, and the listener registered in onCreate is
 * removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.ColumnchartLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassLogCountBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;

/**
 * 班级未写日志统计
 */

public class ClassNotnumberCountActivity extends Activity implements View.OnClickListener,
		DatePickerDialog.OnDateSetListener, AbstractManager.OnDataListener {

	private TextView tv_title;
	private TextView tv_startdate;
	private TextView tv_enddate;
	private TextView tv_search;
	private LinearLayout layout_chart;
	private List<AxisValue> mAxisXValues;
	private List<String> list_data;
	/**
	 * Date field that the open picker writes into; onClick sets it just before showTimePicker, and
	 * onDateSet reads it.
	 */
	private TextView tv_time;
	private WorkManager manager;
	/**
	 * Range of the last request as yyyy-MM-dd text; initView overwrites these defaults before the
	 * first request, and search reloads them from the two fields.
	 */
	private String startDate = "";
	private String endDate = "";
	private String class_id;
	private String class_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classsnotnumbercount);
		manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		// Registered before the class id check, so the unregister in onDestroy stays paired with
		// it even when the page closes early.
		manager.registeListener(this);
		class_id = getIntent().getStringExtra("class_id");
		class_name = getIntent().getStringExtra("class_name");
		if (StrUtil.isEmpty(class_id)) {
			finish();
			return;
		}
		// initView must run before the request below because it sets startDate and endDate;
		// without it the first query would send empty strings.
		initView();
		tv_title.setText(class_name + "日志统计");
		manager.listByClazzJournal(startDate, endDate, class_id);
	}

	private void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_startdate = (TextView) findViewById(R.id.tv_startdate);
		tv_enddate = (TextView) findViewById(R.id.tv_enddate);
		tv_search = (TextView) findViewById(R.id.tv_search);
		layout_chart = (LinearLayout) findViewById(R.id.layout_chart);
		tv_startdate.setOnClickListener(this);
		tv_enddate.setOnClickListener(this);
		tv_search.setOnClickListener(this);
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		String month;
		int months = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, so the value is shifted by one and zero-padded below ten:
		// index 2 gives "03", index 10 gives "11".
		if (months >= 9) {
			month = (months + 1) + "";
		} else {
			month = "0" + (months + 1);
		}
		// The default range starts on day 01 of the current month and ends on today's day of
		// month.
		startDate = year + "-" + month + "-01";
		endDate = year + "-" + month + "-" + day;
		tv_startdate.setText(startDate);
		tv_enddate.setText(endDate);
	}

	public void back(View v) {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_startdate :
				tv_time = tv_startdate;
				showTimePicker();
				break;
			case R.id.tv_enddate :
				tv_time = tv_enddate;
				showTimePicker();
				break;
			case R.id.tv_search :

				startDate = tv_startdate.getText().toString();
				endDate = tv_enddate.getText().toString();
				// Both fields are parsed with the same pattern and compared as numbers; a start
				// later than the end shows a toast and sends no request, while equal dates pass.
				long starttime = DateTools.StringToTime(startDate, "yyyy-MM-dd");
				long endtime = DateTools.StringToTime(endDate, "yyyy-MM-dd");
				if (starttime > endtime) {
					ToastUtils.showShort(this, "开始时间不能大于结束时间");
					return;
				}
				manager.listByClazzJournal(startDate, endDate, class_id);
				break;
		}
	}

	/**
	 * The picker opens on today's date rather than the date already in the field, and titles
	 * itself with a fixed prompt.
	 */
	public void showTimePicker() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int months = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Wraps this activity in a Holo light dialog theme without an action bar, so the dialog is
		// built in that style.
		Context dialogContext = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		DatePickerDialog dialog = new DatePickerDialog(dialogContext, this, year, months, day) {
			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				// reorder the pickers as year, month, day
				LinearLayout mSpinners = (LinearLayout) this.findViewById(
						getContext().getResources().getIdentifier("android:id/pickers", null, null));
				// The container and each spinner are looked up by platform resource name at
				// runtime; if the container is absent the default order stays, and a missing
				// spinner is simply left out after removeAllViews.
				if (mSpinners != null) {
					NumberPicker monthPickerday = (NumberPicker) this.findViewById(
							getContext().getResources().getIdentifier("android:id/month", null, null));
					NumberPicker monthPicker = (NumberPicker) this.findViewById(
							getContext().getResources().getIdentifier("android:id/year", null, null));
					NumberPicker monthPickerday1 = (NumberPicker) this.findViewById(
							getContext().getResources().getIdentifier("android:id/day", null, null));
					// All children are removed first and re-added as year (held in monthPicker),
					// then month (monthPickerday), then day (monthPickerday1).
					mSpinners.removeAllViews();
					if (monthPicker != null) {
						mSpinners.addView(monthPicker);
					}
					if (monthPickerday != null) {
						mSpinners.addView(monthPickerday);
					}
					if (monthPickerday1 != null) {
						mSpinners.addView(monthPickerday1);
					}
				}

			}

			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				super.onDateChanged(view, year, monthOfYear, dayOfMonth);
				// Re-applies the fixed prompt as the title after the superclass has handled each
				// change.
				this.setTitle("请选择查询的月份");
			}
		};
		dialog.setTitle("请选择查询的月份");
		dialog.show();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		String months;
		String days;
		if (month >= 9) {
			months = (month + 1) + "";
		} else {
			months = "0" + (month + 1);
		}
		if (day >= 10) {
			days = day + "";
		} else {
			days = "0" + day;
		}
		tv_time.setText(year + "-" + months + "-" + days);

	}

	@Override
	public void onSuccessUpdate(String type, Object obj) {
		// Only responses of this type are handled here; a null body leaves the current chart in
		// place.
		if (type.equals("work_type_listbyclazzjournal")) {
			if (null != obj) {
				ArrayList<ClassLogCountBean> datalist = JSONTools.jsonToList(obj.toString(),
						new TypeToken<List<ClassLogCountBean>>() {
						}.getType());
				// The old chart is removed before the new one is added, so repeated searches show
				// one chart rather than stacking them.
				layout_chart.removeAllViews();
				ColumnchartLayout circleLayout = new ColumnchartLayout(this, "未写日志统计表", datalist);
				layout_chart.addView(circleLayout);
			}
		}

	}

	@Override
	public void onFailed(String type, String error) {
		// Shows the manager's error text for any failed request type.
		ToastUtils.showShort(this, error);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters from the manager obtained from the factory, so later responses are not
		// delivered to this finished page.
		manager.unRegisteListener(this);
	}

}
