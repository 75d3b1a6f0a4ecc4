/*
 * Shows one class's graduation-destination records and lets the user filter them by destination
 * type. onCreate registers with the shared StudentManager, reads the class id, builds the
 * five-entry filter list and requests the unfiltered list. Picking an entry in the popup stores
 * its id in info_type and repeats the same request with that id. Each response reaches
 * onSuccessUpdate, which rebuilds the adapter from the returned JSON array. The listener is
 * removed again in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassJob2Adapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.ClassJobtBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级就业升学
 */
public class ClassJob2Activity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener {
	private ListView mlistView;
	private ImageView img_alter_head;
	private LinearLayout layout_type;
	private TextView tv_type;
	private StudentManager manager;
	private ClassJob2Adapter adapter;
	private String clazzId = "";
	private String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classjob2);
		manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
		// Registration happens before the class-id check, but finish() still leads to onDestroy,
		// which unregisters it.
		manager.registeListener(this);
		clazzId = getIntent().getStringExtra("clazzId");
		title = getIntent().getStringExtra("title");
		// Without a class id no request can be built, so the screen closes before any view is
		// bound.
		if (clazzId == null) {
			finish();
			return;
		}
		// TypeList is created by its field initializer before onCreate runs, so it is non-null
		// here even though it is declared further down. The empty id stands for "all" and ids "1"
		// to "4" are the specific destinations.
		TypeList.add(new ApprovalPersonBean("全部", ""));
		TypeList.add(new ApprovalPersonBean("就业", "1"));
		TypeList.add(new ApprovalPersonBean("升学", "2"));
		TypeList.add(new ApprovalPersonBean("家里安排", "3"));
		TypeList.add(new ApprovalPersonBean("其他", "4"));
		initview();
		// info_type is still "" at this point, so the first load asks for every type.
		manager.companyAndSchoolList(info_type, clazzId);
	}

	private void initview() {
		mlistView = (ListView) findViewById(R.id.listview);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		tv_type = (TextView) findViewById(R.id.tv_type);
		layout_type = (LinearLayout) findViewById(R.id.layout_type);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		layout_type.setOnClickListener(this);
	}

	@Override
	public void onSuccessUpdate(String type, final Object data) {
		// Responses of any other type are ignored. A null payload leaves the current list
		// unchanged.
		if (type.equals("student_type_companyandschoollist")) {
			if (data != null) {
				// A new adapter is built for every response, so each filter result replaces the
				// previous rows rather than adding to them.
				ArrayList<ClassJobtBean> list = (ArrayList<ClassJobtBean>) JSONTools.jsonToList(data.toString(), new TypeToken<List<ClassJobtBean>>() {
				}.getType());
				adapter = new ClassJob2Adapter(this, list);
				mlistView.setAdapter(adapter);
			}
		}
	}

	@Override
	public void onFailed(String type, String error) {
		// Every failure is shown as a toast, whatever the request type.
		ToastUtils.showShort(this, error);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.unRegisteListener(this);
	}

	//------------判断毕业去向------------
	private String info_type = "";
	private CityPopWindow typePopWindow;
	private ArrayList<ApprovalPersonBean> TypeList = new ArrayList<>();

	@Override
	public void onClick(View v) {
		if (v == layout_type) {
			// The popup is built once on first tap and reused afterwards. Its listener reads the
			// selected id back from the same instance.
			if (typePopWindow == null) {

				typePopWindow = new CityPopWindow(getApplicationContext(), TypeList);
				typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
					@Override
					public void SaveData(String info) {

						// The label shows the text passed to the callback, while the request uses
						// the id taken from the popup.
						tv_type.setText(info);
						info_type = typePopWindow.getTypeId();
						manager.companyAndSchoolList(info_type, clazzId);
					}
				});
			}
			// 设置layout在PopupWindow中显示的位置
			typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
		}
	}
}
