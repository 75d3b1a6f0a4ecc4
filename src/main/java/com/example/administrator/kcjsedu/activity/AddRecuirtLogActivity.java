/*
 * Form for writing a recruitment work log. The user picks inside or outside the city with a radio
 * group, may choose a school from a search screen, fills in content, person, phone and question,
 * and submits through the shared work manager. The school comes back from SearchSchoolActivity
 * through onActivityResult. The manager reports the outcome later to onSuccessUpdate or onFailed.
 * While a submission is in flight, the submit button has no listener. The listener is put back
 * only when the create request fails; on success the screen simply closes.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

//添加招聘日志

public class AddRecuirtLogActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener{

	private ImageView img_alter_head;
	private LinearLayout lin_search;
	private LinearLayout layout_school;
	private RadioGroup radioGroup1;
	private TextView tv_school;
	private EditText tv_content,tv_person,tv_phone,tv_question;

	private String log_type = "0"; // 1市内  0市外

	/**
	 * Stays empty unless a school is picked; with no school chosen, an empty id is sent.
	 */
	private String school_id = "";
	private String school_name = "";
	private WorkManager manager;
	private NetWorkProgressDailog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addrecuritlog);
		manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		initview();
		initDate();
		dialog = new NetWorkProgressDailog(this);
	}
	
	
	
	private void initDate() {
	
	}



	private void initview() {
		img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
		tv_school = (TextView) findViewById(R.id.tv_school);
		tv_content = (EditText) findViewById(R.id.tv_content);
		tv_person = (EditText) findViewById(R.id.tv_person);
		tv_phone = (EditText) findViewById(R.id.tv_phone);
		tv_question = (EditText) findViewById(R.id.tv_question);
		layout_school = (LinearLayout) findViewById(R.id.layout_school);
		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		lin_search = (LinearLayout) findViewById(R.id.lin_search);
		// Only the two known radio ids change log_type. It starts at "0", so a submit without
		// touching the group sends "0".
		radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch(checkedId){
					case R.id.inside :
						log_type = "1";
						break;
					case R.id.outside :
						log_type = "0";
						break;
				}
			}
		});
		
		img_alter_head.setOnClickListener(this);
		layout_school.setOnClickListener(this);
		lin_search.setOnClickListener(this);
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_alter_head:
			finish();
			break;
			case R.id.layout_school:
				Intent intent = new Intent(AddRecuirtLogActivity.this,SearchSchoolActivity.class);
				// onActivityResult matches request code 100 together with result code 200.
				startActivityForResult(intent,100);
				break;
			case R.id.lin_search:
				String content = tv_content.getText().toString();
				String person = tv_person.getText().toString();
				String phone = tv_phone.getText().toString();
				String question = tv_question.getText().toString();
				// Only the content is required; person, phone and question may be sent empty.
				if(StrUtil.isEmpty(content)){
					ToastUtils.showShort(this, "工作类型与内容不能为空");
					return;
				}
				// 防止重复提交，失败后再恢复
				lin_search.setOnClickListener(null);
				dialog.show();
				// Any id that StrUtil.isEmpty treats as empty is replaced with an empty string, so
				// the request gets one consistent value for no school.
				if(StrUtil.isEmpty(school_id)){
					school_id = "";
				}
				manager.createWorkRecord(MyApplication.userBean.getUser_id(),log_type,content,person,phone,question,school_id,MyApplication.userBean.getName());
			break;
		}
	}



	@Override
	public void onSuccessUpdate(String key, Object result) {
		// Other keys are ignored here. The submit listener is not restored because the screen
		// closes.
		if(key.equals("work_type_createworkrecord")){
			ToastUtils.showShort(this,"添加成功！");
			dialog.dismiss();
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as backing out of the search, leaves the previous school choice
		// as it was.
		if(requestCode == 100 && resultCode == 200 && data != null){
			school_id = data.getStringExtra("school_id");
			school_name = data.getStringExtra("school_name");
			tv_school.setText(school_name);
		}

	}

	@Override
	public void onFailed(String key, String res) {
		// The dialog is dismissed for every key, but only a failed create request turns the submit
		// button back on so the user can retry.
		dialog.dismiss();
		if(key.equals("work_type_createworkrecord")){
			lin_search.setOnClickListener(this);
		}
		ToastUtils.showShort(this,res);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so the shared manager stops calling back into this finished activity.
		manager.unRegisteListener(this);
	}
}
