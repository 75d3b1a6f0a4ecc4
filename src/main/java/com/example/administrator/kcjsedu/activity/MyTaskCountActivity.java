/*
 * Shows two rows of task counts, one for tasks received and one for tasks assigned, and lets each
 * count open the matching task list. onCreate gets the shared task manager, registers as its
 * listener, binds the fourteen text views and then requests the counts. The reply comes back
 * through onSuccessUpdate, which parses it and hands both halves to refush. Tapping a count sends
 * its view tag as an "index" extra to the received or assigned list screen, and onDestroy
 * unregisters the listener.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.TaskManager;
import com.example.administrator.kcjsedu.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务情况统计
 */
public class MyTaskCountActivity extends Activity implements AbstractManager.OnDataListener {

	/**
	 * Comes from ManagerFactory and is shared, so replies for other request types may reach this
	 * listener too.
	 */
	private TaskManager manage;
	private TextView tv_my_total;
	private TextView tv_my_new;
	private TextView tv_my_accpet;
	private TextView tv_my_finish;
	private TextView tv_my_near;
	private TextView tv_my_pass;
	private TextView tv_my_refuse;

	private TextView tv_assign_total;
	private TextView tv_assign_new;
	private TextView tv_assign_accpet;
	private TextView tv_assign_finish;
	private TextView tv_assign_near;
	private TextView tv_assign_pass;
	private TextView tv_assign_refuse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taskcount);
		manage = (TaskManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_TASK);
		// Registering and binding views both happen before the request, so that whenever the reply
		// arrives there is a listener to receive it and refush finds non-null views.
		manage.registeListener(this);
		initview();
		manage.getTaskCountl();

	}

	public void back(View v) {
		this.finish();
	}

	private void initview() {
		tv_my_total = (TextView) findViewById(R.id.tv_my_total);
		tv_my_new = (TextView) findViewById(R.id.tv_my_new);
		tv_my_accpet = (TextView) findViewById(R.id.tv_my_accpet);
		tv_my_finish = (TextView) findViewById(R.id.tv_my_finish);
		tv_my_near = (TextView) findViewById(R.id.tv_my_near);
		tv_my_pass = (TextView) findViewById(R.id.tv_my_pass);
		tv_my_refuse = (TextView) findViewById(R.id.tv_my_refuse);

		tv_assign_total = (TextView) findViewById(R.id.tv_assign_total);
		tv_assign_new = (TextView) findViewById(R.id.tv_assign_new);
		tv_assign_accpet = (TextView) findViewById(R.id.tv_assign_accpet);
		tv_assign_finish = (TextView) findViewById(R.id.tv_assign_finish);
		tv_assign_near = (TextView) findViewById(R.id.tv_assign_near);
		tv_assign_pass = (TextView) findViewById(R.id.tv_assign_pass);
		tv_assign_refuse = (TextView) findViewById(R.id.tv_assign_refuse);
	}

	/**
	 * Fills the received row from acceptInfo and the assigned row from assignInfo, and a null
	 * object leaves its row as it was. optInt yields 0 for a missing or non-numeric key, so
	 * {"total":5} shows 5 in total and 0 in the six other fields.
	 */
	private void refush(JSONObject acceptInfo, JSONObject assignInfo) {
		if (acceptInfo != null) {
			tv_my_total.setText("" + acceptInfo.optInt("total"));
			tv_my_new.setText("" + acceptInfo.optInt("newCount"));
			tv_my_accpet.setText("" + acceptInfo.optInt("acceptCount"));
			tv_my_finish.setText("" + acceptInfo.optInt("finshCount"));
			tv_my_near.setText("" + acceptInfo.optInt("nearCount"));
			tv_my_pass.setText("" + acceptInfo.optInt("passCount"));
			tv_my_refuse.setText("" + acceptInfo.optInt("refuseCount"));

		}
		if (assignInfo != null) {
			tv_assign_total.setText("" + assignInfo.optInt("total"));
			tv_assign_new.setText("" + assignInfo.optInt("newCount"));
			tv_assign_accpet.setText("" + assignInfo.optInt("acceptCount"));
			tv_assign_finish.setText("" + assignInfo.optInt("finshCount"));
			tv_assign_near.setText("" + assignInfo.optInt("nearCount"));
			tv_assign_pass.setText("" + assignInfo.optInt("passCount"));
			tv_assign_refuse.setText("" + assignInfo.optInt("refuseCount"));
		}
	}

	@Override
	public void onSuccessUpdate(String type, Object date) {
		// Filters on the type tag because the shared manager reports every request through this
		// one callback.
		if (type.equals("task_type_count")) {
			try {
				if (date != null) {
					// date is parsed from its string form. A body that is not a JSON object throws
					// JSONException, which is only logged, so the screen stays unchanged.
					JSONObject json = new JSONObject(date.toString());
					JSONObject json1 = json.optJSONObject("acceptInfo");
					JSONObject json2 = json.optJSONObject("assignInfo");
					refush(json1, json2);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onFailed(String type, String msg) {
		ToastUtils.showShort(this, msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops the shared manager from calling back into this finished activity.
		manage.unRegisteListener(this);
	}

	public void mytask(View v) {
		String tag = (String) v.getTag();
		// Each view wired to this handler needs a numeric string tag such as "2", which becomes
		// index 2 in the target screen. A missing or non-numeric tag makes parseInt throw.
		int index = Integer.parseInt(tag);
		Intent i = new Intent(MyTaskCountActivity.this, MyTaskActivity.class);
		i.putExtra("index", index);
		startActivity(i);
	}

	public void assigntask(View v) {
		String tag = (String) v.getTag();
		// Same tag-to-index handoff as mytask, but the target is the assigned-task list.
		int index = Integer.parseInt(tag);
		Intent i = new Intent(MyTaskCountActivity.this, MyAssignTaskActivity.class);
		i.putExtra("index", index);
		startActivity(i);
	}
}
