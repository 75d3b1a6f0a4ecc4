/*
 * Runs a roll call for one class: onCreate reads clazzId and title, closes the page when clazzId
 * is missing, and requests the class's students. The student response fills a
 * ClassRealTimeAdapter. submit takes the JSON the adapter builds and sends it with the logged-in
 * user's id. When that edit succeeds a toast is shown and the page closes, and failures of either
 * request show the error message.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassRealTimeAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.RealTimeBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ClassRealTimeActivity extends Activity implements AbstractManager.OnDataListener {

	private TextView tv_title;
	private ImageView img_alter_head;
	private ListView mlistView;
	private ClassRealTimeAdapter adapter;
	private WorkManager manage;
	private String clazzId = "";
	private String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classrealtime);
		manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manage.registeListener(this);
		clazzId = getIntent().getStringExtra("clazzId");
		title = getIntent().getStringExtra("title");
		// Only a missing extra closes the page; an empty id still loads.
		if (clazzId == null) {
			finish();
			return;
		}
		initview();
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(title + "实时点名");
		manage.getStudentListByClazzId(clazzId);
	}

	private void initview() {
		mlistView = (ListView) findViewById(R.id.listview);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	public void submit(View v) {
		// Tapping submit before the student list has arrived does nothing.
		if (adapter == null) {
			return;
		}
		String json = adapter.getJSonDate();
		Log.i("youga_obj", "----" + json);
		// Reads the user id from the application-wide userBean, which must already be set.
		manage.editStudentStatus(MyApplication.userBean.getUser_id(), json);
	}

	@Override
	public void onSuccessUpdate(String type, Object obj) {
		if (type.equals("work_type_getstudentlistbyclazzid")) {
			if (null != obj) {
				ArrayList<RealTimeBean> datalist = JSONTools.jsonToList(obj.toString(),
						new TypeToken<List<RealTimeBean>>() {
						}.getType());
				// The first response creates the adapter; later ones go to addData on the same
				// adapter, so submit keeps reading one instance.
				if (adapter == null) {
					adapter = new ClassRealTimeAdapter(this, datalist);
					mlistView.setAdapter(adapter);
				} else {
					adapter.addData(datalist);
				}

			}
		} else if (type.equals("work_type_editstudentstatus")) {
			ToastUtils.showShort(this, "提交成功");
			// Closing after a successful submit stops a second submission from this page.
			finish();
		}

	}

	@Override
	public void onFailed(String type, String message) {
		ToastUtils.showShort(this, message);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manage.unRegisteListener(this);
	}

}
