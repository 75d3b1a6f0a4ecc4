/*
 * Fetches class approval statistics in onCreate through the work manager's clazzApproveStatic and
 * lists them with ApproveCountAdapter. A response tagged work_type_clazzapprovestatic is parsed
 * into ApproveCountBean items and replaces the adapter. Registration in onCreate is paired with
 * removal in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ApproveCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApproveCountBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ApproveCountActivity extends Activity implements
		AbstractManager.OnDataListener {
	private ApproveCountAdapter adapter;
	private WorkManager manager;
	private ListView mlistView;
	private ImageView img_alter_head;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approvecount);
		manager = (WorkManager) ManagerFactory.getInstance().getManager(
				ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		initview();
		// Sent after initview so the list view exists when the statistics come back.
		manager.clazzApproveStatic();

	}

	private void initview() {
		mlistView = (ListView) findViewById(R.id.listview);
		// A blank header view without a set height is added; item positions in the ListView are
		// offset by one from the adapter.
		View v = new View(this);
		mlistView.addHeaderView(v);
		img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();

			}

		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Remove the listener so the manager stops delivering results here after destruction.
		manager.unRegisteListener(this);
	}


	@Override
	public void onSuccessUpdate(String tag, Object result) {
		if (tag.equals("work_type_clazzapprovestatic")) {
			// The anonymous TypeToken subclass carries the List<ApproveCountBean> type for Gson
			// parsing.
			ArrayList<ApproveCountBean> list = JSONTools.jsonToList(result
					.toString(), new TypeToken<List<ApproveCountBean>>() {
			}.getType());
			adapter = new ApproveCountAdapter(this, list);
			mlistView.setAdapter(adapter);

		} 
	}

	/**
	 * Errors are dropped without feedback, so a failed load shows an empty list.
	 */
	@Override
	public void onFailed(String tag, String error) {
		
	}



}
