/*
 * Shows an employment summary and the employment list for one class. onCreate registers with the
 * shared WorkManager and sends a single queryClazz request for the class id from the intent. The
 * response is a JSON object. Its "clazzInfo" object is formatted as HTML into the summary text,
 * and its "list" array is parsed into ClassJobtBean rows for ClassJobAdapter. An empty-state
 * placeholder is shown when there are no rows.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassJobAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassJobtBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班级就业升学列表
 */
public class ClassJobActivity extends Activity implements AbstractManager.OnDataListener {
	private ListView mlistView;
	private FrameLayout lin_null;
	private ImageView img_alter_head;
	private WorkManager manager;
	private TextView tv_count;
	private ClassJobAdapter adapter;
	private String clazzId = "";
	private String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classjob);
		manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		clazzId = getIntent().getStringExtra("clazzId");
		title = getIntent().getStringExtra("title");
		// A missing class id closes the screen. onDestroy still unregisters the listener
		// registered just above.
		if (clazzId == null) {
			finish();
			return;
		}
		initview();
		manager.queryClazz(clazzId);
	}

	private void initview() {
		mlistView = (ListView) findViewById(R.id.listview);
		lin_null = (FrameLayout) findViewById(R.id.layout_null_flag);
		tv_count = (TextView) findViewById(R.id.tv_count);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onSuccessUpdate(String type, Object data) {
		// The payload is parsed only for this response type and only when it is non-null.
		if (type.equals("work_type_queryclazz")) {
			if (data != null) {
				try {
					JSONObject json = new JSONObject(data.toString());
					// getJSONObject throws when "clazzInfo" is absent, which skips the whole
					// update and lands in the catch below.
					JSONObject infojson = json.getJSONObject("clazzInfo");
					// optString yields an empty string for a missing key, so an absent figure
					// shows as a blank next to its label. The &nbsp; entities are needed because
					// Html.fromHtml collapses ordinary runs of spaces.
					String info = "本班人数："+infojson.optString("clazzPeople")+"人&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;就业人数:<font color='red'>"+infojson.optString("byNumber")
							+"</font>人<br/>最高工资：<font color='red'>"+infojson.optString("maxNumber")+"</font>元&nbsp;&nbsp;&nbsp;最低工资：<font color='red'>"+infojson.optString("minNumber")
							+"</font>元<br/>平均工资：<font color='red'>"+infojson.optString("avgNumber")+"</font>元";
					tv_count.setText(Html.fromHtml(info));
					// getJSONArray throws when "list" is missing. By then the summary text is
					// already set, so the summary updates while the old list stays.
					ArrayList<ClassJobtBean> list = (ArrayList<ClassJobtBean>) JSONTools.jsonToList(json.getJSONArray("list").toString(),
							new TypeToken<List<ClassJobtBean>>() {
							}.getType());
					adapter = new ClassJobAdapter(this, list);
					mlistView.setAdapter(adapter);
					// The placeholder frame is visible only when the parsed list has zero rows.
					if(adapter.getCount()==0){
						lin_null.setVisibility(View.VISIBLE);
					}else {
						lin_null.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					// A parse failure is only printed; the user sees no message.
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onFailed(String type, String error) {
		// Every failure type is shown as a toast.
		ToastUtils.showShort(this, error);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.unRegisteListener(this);
	}
}
