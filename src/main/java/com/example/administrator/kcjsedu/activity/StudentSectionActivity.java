/*
 * Shows the list of second-level holidays fetched through the work manager. The list is requested
 * in onResume, so it is fetched again each time the screen comes to the foreground. Each
 * "work_type_listtwosection" reply replaces the adapter. Both the back image and the add image
 * close the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.StudentSectionAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.StudentSectionBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生二级节假
 *
 */
public class StudentSectionActivity extends Activity implements
        AbstractManager.OnDataListener {
	private ListView mlistView;
	private StudentSectionAdapter adapter; // 二级节假适配器
	private WorkManager manage; // 作业管理类
	private ImageView img_add; //添加按钮
	private ImageView img_alter_head; //返回按钮
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studentsection);
		manage = (WorkManager) ManagerFactory.getInstance().getManager(
				ManagerFactory.TYPE.TYPE_WORK);
		// Registered in onCreate, before onResume sends the first request, so that reply reaches
		// onSuccessUpdate.
		manage.registeListener(this);
		initview();
	}

	private void initview() {
		// 二级节假列表
		mlistView = (ListView) findViewById(R.id.listview);
		img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		img_add=(ImageView)findViewById(R.id.img_add);
		img_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The add image closes the screen, the same as the back image.
				finish();
			}
		});

	}

	@Override
	public void onSuccessUpdate(String typeString, Object obj) {
		// Replies of other types, or with a null body, leave the list unchanged.
		if (typeString.equals("work_type_listtwosection") && obj != null) {
			ArrayList<StudentSectionBean> list = JSONTools.jsonToList(
					obj.toString(),
					new TypeToken<List<StudentSectionBean>>() {
					}.getType());
			// A fresh adapter per reply means the list always shows only the latest response.
			adapter = new StudentSectionAdapter(this,
					list);
			mlistView.setAdapter(adapter);
		}
	}

	//获得二级节假失败回调
	@Override
	public void onFailed(String typeString, String error) {
		// Shows the error text; the list keeps whatever it showed before.
		ToastUtils.showShort(this,error);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the listener added in onCreate.
		manage.unRegisteListener(this);
	}

	/**
	 * Runs after onCreate and again on every return to the foreground, so the list is re-requested
	 * each time.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		//获得二级节假列表
		manage.listTwoSection();
	}
}
