/*
 * Collects a feedback message, checks its length locally, submits it through the person manager
 * and closes once the server confirms. back and commit take a View, the signature used by onClick
 * handlers bound in layout XML. Failures show the server's error and keep the text for another
 * try.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.PersonManager;

public class FeedbackActivity extends Activity implements AbstractManager.OnDataListener {
	/**
	 * desc
	 */
	private EditText et_desc;
	/**
	 * PersonManager
	 */
	private PersonManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		manager = (PersonManager) ManagerFactory.getInstance().getManager(
				ManagerFactory.TYPE.TYPE_PERSON);
		manager.registeListener(this);
		et_desc = (EditText) findViewById(R.id.et_desc);
	}

	public void back(View view) {
		finish();
	}

	public void commit(View view) {
		String desc = et_desc.getText().toString();
		// Length is counted in Java chars: 3 is rejected, 4 and 200 are accepted, and 201 is
		// rejected.
		if (desc.length() < 4 || desc.length() > 200) {
			Toast.makeText(this, "输入必须在4-200字之间", Toast.LENGTH_SHORT).show();
			return;
		}
		manager.feedback(desc);
	}

	@Override
	public void onSuccessUpdate(String type, Object obj) {
		if (type.equals("person_type_feedback")) {
			Toast.makeText(this, "提交成功！", Toast.LENGTH_SHORT).show();
			// The screen closes only on success; on failure the text stays so it can be sent
			// again.
			finish();
		}
	}

	@Override
	public void onFailed(String type, String error) {
		if (type.equals("person_type_feedback")) {
			Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.unRegisteListener(this);
	}
}
