/*
 * Adds a follow-up record for one student. The student's id must arrive in the intent extra
 * "student_id", or the screen closes at once. On creation the screen registers with the shared
 * student manager and asks it for the list of status types. The reply comes back through
 * onSuccessUpdate and fills TypeList, which the type popup needs before it can open. A date popup
 * and the type popup write their choices into two text views through the SaveData callbacks. The
 * submit button checks those views before it sends the record and waits for the add-record reply.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.pop.DataPickerPopWindow;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//添加记录

public class AddRecordActivity extends Activity implements View.OnClickListener,DataPickerPopWindow.PopDataPickerWindow,CityPopWindow.PopCityWindow,AbstractManager.OnDataListener{
	private DatePicker dp_text;
	private ImageView img_alter_head,calendar1;
	private TextView ed_my_name,ed_start_time;
	private RelativeLayout rela_start,rela_type;
	private String selectDate,selectDate1,selectDate2;
	/**
	 * potion is passed to the date popup as 1 or 2, depending on which row opened it.
	 */
	private int year, month, day,potion;
	/**
	 * Stays null until the status-type reply arrives; while it is null, tapping the type row does
	 * nothing.
	 */
	private ArrayList<ApprovalPersonBean> TypeList;
	private DataPickerPopWindow dataPickerPopWindow;
	private TextView text_comit;
	private CityPopWindow cityPopWindow;
	private TextView reason;
	private String student_id;
	private StudentManager manager;
	private NetWorkProgressDailog dialog;
	/**
	 * 当前时间
	 */
	private Calendar calendar = Calendar.getInstance();;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addrecord);
		manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
		// Registered before the student_id check, so onDestroy, which still runs after the early
		// finish below, has a matching registration to remove.
		manager.registeListener(this);
		student_id = getIntent().getStringExtra("student_id");
		if(StrUtil.isEmpty(student_id)){
			finish();
			return;
		}
		initview();
		init();
		dialog = new NetWorkProgressDailog(this);
		// The reply is delivered to onSuccessUpdate under the key
		// student_type_getintstudentstatue.
		manager.getIntStudentStatue();
	}

	private void init() {
		
	}

	private void initview() {
		rela_start=(RelativeLayout) findViewById(R.id.rela_start);
		rela_type=(RelativeLayout) findViewById(R.id.rela_type);
		text_comit=(TextView) findViewById(R.id.text_comit);
		ed_start_time=(TextView) findViewById(R.id.ed_start_time);
		ed_my_name=(TextView) findViewById(R.id.ed_my_name);
		reason=(TextView) findViewById(R.id.reason);
		img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(this);
		rela_start.setOnClickListener(this);
		rela_type.setOnClickListener(this);
		text_comit.setOnClickListener(this);
		
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_alter_head:
			finish();
			break;
		case R.id.rela_start:
			// The picker opens on the date held by calendar, taken when the activity was created,
			// not on a date chosen earlier.
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			potion = 1;
			dataPickerPopWindow = new DataPickerPopWindow(getApplicationContext(),
					year, month, day,potion);
			dataPickerPopWindow.setOnBirthdayListener(this);
			dataPickerPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,100);
			break;
		case R.id.rela_end:
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			potion = 2;
			dataPickerPopWindow = new DataPickerPopWindow(getApplicationContext(),
					year, month, day,potion);
			dataPickerPopWindow.setOnBirthdayListener(this);
			dataPickerPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,100);
			break;
		case R.id.rela_type:
			if (TypeList == null) {
				break;
			}
			// The popup is built once, from the first loaded list, and is reused on later taps.
			if (cityPopWindow == null) {
				cityPopWindow = new CityPopWindow(getApplicationContext(),
						TypeList);
				cityPopWindow.setOnCityListener(this);
			}
			cityPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
			break;
		case R.id.text_comit:
			initdata();
			break;
		}
	}

	private void initdata() {
		String name = ed_my_name.getText().toString();
		String startTime = ed_start_time.getText().toString();
		String content = reason.getText().toString();
		if(StrUtil.isEmpty(startTime)){
			ToastUtils.showShort(this, "跟踪时间不能为空");
			return;
		}
		// Compared with calendar's time, which is the moment the activity was created. A date
		// whose parsed time is later than that gives a negative difference and is refused, so a
		// date after today is rejected and an earlier one passes.
		long time = DateTools.StringToTime(startTime,"yyyy-MM-dd");
		long currentTimeMillis = calendar.getTimeInMillis();
		long l = currentTimeMillis - time;
		if(l < 0){
			ToastUtils.showShort(this, "跟踪时间不能超过今天");
			return;
		}
		// ed_my_name holds the status name chosen in the type popup; SaveData(String) sets it.
		if(StrUtil.isEmpty(name)){
			ToastUtils.showShort(this, "跟踪状态不能为空");
			return;
		}
		dialog.show();
		// The type id comes from the popup, not from the displayed name. The progress dialog stays
		// up until onSuccessUpdate or onFailed reports the student_type_addrecord key.
		manager.AddRecord(MyApplication.userBean.getUser_name(),student_id,content,cityPopWindow.getTypeId(), startTime);
	}

	@Override
	public void SaveData(String Data,int POS) {
		ed_start_time.setText(Data);
	}

	@Override
	public void SaveData(String name) {
		ed_my_name.setText(name);
	}

	@Override
	public void onSuccessUpdate(String key, Object result) {
		if(key.equals("student_type_getintstudentstatue")){
			if(result!=null){
				// A null result leaves TypeList null, so the type row keeps ignoring taps.
				TypeList=JSONTools.jsonToList(result.toString(), new TypeToken<List<ApprovalPersonBean>>(){}.getType());
			}
		}else if(key.equals("student_type_addrecord")){
			dialog.dismiss();
			ToastUtils.showShort(this, "添加成功");
			finish();
		}
	}

	@Override
	public void onFailed(String key, String res) {
		// Only the add-record request showed the dialog, so only its failure dismisses it; a
		// failed status-type request just shows the message.
		if(key.equals("student_type_addrecord")){
			dialog.dismiss();
		}
		ToastUtils.showShort(this, res);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.unRegisteListener(this);
	}
}
