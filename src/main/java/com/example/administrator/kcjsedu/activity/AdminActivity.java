/*
 * Shows the list of sections fetched through the student manager. The request is sent in onCreate,
 * and the reply arrives in onSuccessUpdate under student_type_sectionlist. The first reply creates
 * the adapter and binds it to the list. Any later reply is appended to the same adapter. Other
 * reply indexes are ignored, and failures only show their error text.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.AdminSectionAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.SectionListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AdminActivity extends Activity implements AbstractManager.OnDataListener{

	private ListView mlistView;
	private StudentManager manage;
	private AdminSectionAdapter adapter;
	private ImageView img_alter_head;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin);
		manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
		manage.registeListener(this);
		initview();
		// The reply comes back asynchronously through onSuccessUpdate, which needs this activity
		// registered first.
		manage.getSection();
	}

	private void initview() {
		mlistView = (ListView) findViewById(R.id.listview);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AdminActivity.this.finish();
			}
		});
	}

	@Override
	public void onSuccessUpdate(String interface_index, Object resultBean) {
		if(interface_index.equals("student_type_sectionlist")){
			// A null result leaves the list as it is.
			if(resultBean!=null){
				ArrayList<SectionListBean> list = JSONTools.jsonToList(resultBean.toString(), new TypeToken<List<SectionListBean>>(){}.getType());
				// If a second reply arrives, it adds rows through addData instead of replacing the
				// adapter.
				if(this.adapter==null){
					adapter = new AdminSectionAdapter(this, list);
					mlistView.setAdapter(adapter);
				}else{
					adapter.addData(list);
				}
			}
		}
	}

	@Override
	public void onFailed(String interface_index, String errorCode) {
		ToastUtils.showShort(this, errorCode);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so the shared manager no longer calls back into this finished activity.
		manage.unRegisteListener(this);
	}

}
