/*
 * Collects a scoring-item name, a point value and an optional remark, and sends them to the server
 * tagged with the logged-in user's id. The submit button is unhooked and a progress dialog shown
 * while the request runs. A success reply for work_type_addscoreitem closes the screen. A failure
 * toasts the error and, for that request, reattaches submit.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

public class AddTeacherScoreItemActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener{

	private WorkManager manager;
	private ImageView img_alter_head;
	private Button bt_commit;
	private LinearLayout lin_search;
	private EditText tv_name;
	private EditText tv_score;
	private EditText tv_mark;
	private NetWorkProgressDailog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addteacherscoreitem);
		manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		initview();
		initDate();
		dialog = new NetWorkProgressDailog(this);
	}

	private void initview() {
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		lin_search = (LinearLayout) findViewById(R.id.lin_search);
		tv_name = (EditText) findViewById(R.id.tv_name);
		tv_score = (EditText) findViewById(R.id.tv_score);
		tv_mark = (EditText) findViewById(R.id.tv_mark);
		bt_commit = (Button) findViewById(R.id.bt_commit);
		lin_search.setOnClickListener(this);
		bt_commit.setOnClickListener(this);
		img_alter_head.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_alter_head:
			this.finish();
			break;
		case R.id.bt_commit:
			String name = tv_name.getText().toString();
			String score = tv_score.getText().toString();
			String mark = tv_mark.getText().toString();
			// The name and the score must be non-empty. The remark may be blank and is sent as is.
			if(StrUtil.isEmpty(name)){
				ToastUtils.showShort(this, "评分项不能为空");
				return;
			}
			if(StrUtil.isEmpty(score)){
				ToastUtils.showShort(this, "分值不能为空");
				return;
			}
			// Detaching the listener stops duplicate submissions. onFailed restores it.
			bt_commit.setOnClickListener(null);
			dialog.show();
			// The current user's id is taken from the static MyApplication.userBean.
			manager.addWorkNow(name,score,mark,MyApplication.userBean.getUser_id());
			break;
		default:
			break;
		}

	}

	@Override
	public void onSuccessUpdate(String interface_index, Object resultBean) {
		if(interface_index.equals("work_type_addscoreitem")){
			ToastUtils.showShort(this, "添加成功！");
			dialog.dismiss();
			finish();
		}
	}

	@Override
	public void onFailed(String interface_index, String errorCode) {
		// The dialog is closed for any failure, but only a failed add rehooks submit.
		dialog.dismiss();
		if(interface_index.equals("work_type_addscoreitem")){
			bt_commit.setOnClickListener(this);
		}
		ToastUtils.showShort(this, errorCode);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.unRegisteListener(this);
	}

	private void initDate() {

	}
}
