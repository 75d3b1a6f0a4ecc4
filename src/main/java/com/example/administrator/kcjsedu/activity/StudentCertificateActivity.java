/*
 * Shows one student's certificates in a grid and lets them be added or removed. The "student_id"
 * extra is required. The list is fetched in every onResume, so returning from
 * AddCertificateActivity reloads it. Removal comes from CertificatePhotoAdapter through
 * removephoto, because this activity passes itself as the PhotoRemoveListener. A successful
 * "student_type_delete" reply fetches the list again.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.CertificatePhotoView;
import com.example.administrator.kcjsedu.adapter.CertificatePhotoAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.StudentCertificateBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

//证书查询
public class StudentCertificateActivity extends Activity implements AbstractManager.OnDataListener,CertificatePhotoView.PhotoRemoveListener{

	private ImageView img_alter_head,img_search;
	private GridView mlistView;
	private CertificatePhotoAdapter adapter;
	private StudentManager manage;
	
	private String student_id;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studentcertificate);
		manage=(StudentManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
		manage.registeListener(this);
		
		// If the id is empty, the activity finishes inside onCreate. Android then goes straight to
		// onDestroy without calling onResume, and onDestroy still unregisters the manager, which
		// was already registered.
		student_id=getIntent().getStringExtra("student_id");
		if (StrUtil.isEmpty(student_id))
		{
			finish();
			return ;
		}
		initview();
		
	}
	
	private void initview()
	{
		mlistView=(GridView)findViewById(R.id.listview);
		img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
		img_search=(ImageView)findViewById(R.id.img_search);
	
			
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		img_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The add screen gets the same student id, and this screen's onResume reloads the
				// grid on return.
				Intent intent=new Intent(StudentCertificateActivity.this, AddCertificateActivity.class);
				intent.putExtra("student_id", student_id);
				startActivity(intent);
			}
		});
		
	}

	@Override
	public void onSuccessUpdate(String action, Object object) {
		if (action.equals("student_type_list"))
		{
			if (object!=null)
			{
				ArrayList<StudentCertificateBean> listBeans = JSONTools.jsonToList(object.toString(), new TypeToken<List<StudentCertificateBean>>(){}.getType());
				// Each list reply builds a new adapter, so the grid is replaced rather than
				// appended to.
				adapter=new CertificatePhotoAdapter(this, listBeans,this);
				mlistView.setAdapter(adapter);
			}
		
		}else if (action.equals("student_type_delete"))
		{
			// After a delete succeeds, the list is requested again so the removed certificate
			// disappears.
			manage.list(student_id);
		}
	}

	@Override
	public void onFailed(String action, String error) {
		ToastUtils.showShort(this, error);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		manage.unRegisteListener(this);
	}

	@Override
	public void removephoto(String student_certificate_id) {
		// Deletes by certificate id. The result returns as "student_type_delete" or goes to
		// onFailed as a toast.
		manage.delete(student_certificate_id);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the grid every time the screen comes back
		// into view.
		manage.list(student_id);
	}
}
