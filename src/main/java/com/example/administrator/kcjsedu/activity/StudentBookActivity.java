/*
 * Lists the book classes of the student manager in a list view and offers a search screen.
 * onCreate registers with the StudentManager and requests the classes. The
 * "student_type_bookclass" reply is parsed into ClassListBean items for StudentBookListAdapter.
 * search opens SearchBookStudentActivity.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.StudentBookListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StudentBookActivity extends Activity implements AbstractManager.OnDataListener{

	private ListView mlistView;
	private ImageView img_alter_head;
	private StudentBookListAdapter adapter;
	private StudentManager manage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studentbook);
		manage=(StudentManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
		manage.registeListener(this);
		initview();
		// Requested after initview, so mlistView already exists when the reply sets the adapter.
		manage.getBookClass();
	}
	
	private void initview()
	{
		mlistView=(ListView)findViewById(R.id.listview);
		img_alter_head=(ImageView)findViewById(R.id.img_alter_head);

		img_alter_head.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	public void search(View v)
	{
		startActivity(new Intent(this, SearchBookStudentActivity.class));
	}
	@Override
	public void onSuccessUpdate(String action, Object object) {
		// Replies for other actions are ignored, and a null payload leaves the list unchanged.
		if (action.equals("student_type_bookclass"))
		{
			if (object!=null)
			{
				ArrayList<ClassListBean> listBeans = JSONTools.jsonToList(object.toString(), new TypeToken<List<ClassListBean>>(){}.getType());
				// The first reply creates and attaches the adapter. Any later reply is appended
				// through addData instead of replacing the list.
				if(adapter==null){
					adapter=new StudentBookListAdapter(this, listBeans);
					mlistView.setAdapter(adapter);
				}else {
					adapter.addData(listBeans);
				}
			}
		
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
		// Unregistering stops manager callbacks from reaching this activity after it is destroyed.
		manage.unRegisteListener(this);
	}
	
}
