/*
 * Shows a per-class statistics list for special-interest class enrolment. onCreate takes clazzId
 * from the intent, closes the page when it is empty, and requests the details through the
 * WorkManager. The response with the matching type is parsed into ClassPlanoCountBean rows for a
 * new adapter, while onFailed takes no action.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassPlanoCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassPlanoCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ClassPlanoCountActivity extends Activity implements AbstractManager.OnDataListener {
	private ImageView img_alter_head;
	private ListView mlistView;
	private ClassPlanoCountAdapter adapter;
	private WorkManager manager;
	private String clazzId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classplanocount);
		manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		clazzId = getIntent().getStringExtra("clazzId");
		if (StrUtil.isEmpty(clazzId)) {
			finish();
			return;
		}
		initview();
		manager.dateClazzDetailsList(clazzId);
	}

	private void initview() {
		mlistView = (ListView) findViewById(R.id.listview);
		// An empty header view sits above the rows; with a header, positions passed to list item
		// listeners are shifted by one.
		View v = new View(this);
		mlistView.addHeaderView(v);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Registration happens in onCreate before the id check, so this removal also runs after an
		// early finish.
		manager.unRegisteListener(this);
	}

	@Override
	public void onSuccessUpdate(String type, Object obj) {
		// Each matching response builds a new adapter, so the list shows only the latest data.
		if (type.equals("work_type_dateclazzdetailslist")) {
			ArrayList<ClassPlanoCountBean> datalist = JSONTools.jsonToList(obj.toString(),
					new TypeToken<List<ClassPlanoCountBean>>() {
					}.getType());
			adapter = new ClassPlanoCountAdapter(this, datalist);
			mlistView.setAdapter(adapter);
		}

	}

	@Override
	public void onFailed(String type, String message) {

	}

}
