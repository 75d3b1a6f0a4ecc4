/*
 * Lists the course schemes of one class and lets the user add or delete them. onResume asks the
 * work manager for all schemes of the class. The success callback turns the JSON reply into beans
 * and builds a new adapter each time. A delete goes from the adapter through onDelete to the
 * manager, and the delete success callback fetches the list again, so the list is rebuilt from the
 * server after each change and after returning from the add screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassCourseSchemeDetailAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.CourseSchemeBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程计划
 *
 */
public class ClassCourseSchemeActivity extends Activity implements AbstractManager.OnDataListener, DelListener{
	private ImageView img_alter_head;
	private ListView mlistView;
	private ClassCourseSchemeDetailAdapter adapter;
	private WorkManager manager;
	private String classId;
	private String class_name;
	private TextView tv_title;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_classcoursescheme);
		manager=(WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		classId=getIntent().getStringExtra("classId");
		class_name=getIntent().getStringExtra("class_name");
		// An empty or missing class id closes the screen. Finishing inside onCreate skips
		// onResume, so no fetch runs without an id, while onDestroy still unregisters.
		if(StrUtil.isEmpty(classId)){
			finish();
			return;
		}
		initview();
		tv_title.setText(class_name+"课程计划");
	}
	
	/**
	 * Passes the class id and name on to the add screen. The new scheme appears when onResume
	 * reloads the list on return.
	 */
	public void addclasscoursescheme(View v){
		//传班级id
		Intent intent = new Intent(this,AddClassCourseSchemeActivity.class);
		intent.putExtra("classId", classId);
		intent.putExtra("class_name", class_name);
		startActivity(intent);
		
	}

	private void initview() {
		mlistView=(ListView) findViewById(R.id.listview);
		// An empty header view is added before setAdapter, which older ListView versions require.
		// It shifts list positions by one relative to adapter positions.
		View view=new View(this);
		mlistView.addHeaderView(view);
		img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
		tv_title=(TextView) findViewById(R.id.tv_title);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		manager.unRegisteListener(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		manager.getAllCourseScheme(classId,"");
	}
	@Override
	public void onSuccessUpdate(String type, Object content) {
		if(type.equals("work_type_getallcoursescheme")){
			ArrayList<CourseSchemeBean> listAll=JSONTools.jsonToList(content.toString(), new TypeToken<List<CourseSchemeBean>>(){}.getType());
			adapter=new ClassCourseSchemeDetailAdapter(this, listAll, this);
			mlistView.setAdapter(adapter);
		}else if(type.equals("work_type_deletecoursescheme")){
			manager.getAllCourseScheme(classId,"");
		}
	}
	@Override
	public void onFailed(String type, String result) {
		ToastUtils.showShort(this, result);
	}
	
	@Override
	public void onDelete(String id) {
		manager.deleteCourseScheme(id);
	}
	
	
	
}
