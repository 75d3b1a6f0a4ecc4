/*
 * Lets a user add course-plan entries for one teacher, and lists and deletes that teacher's
 * existing entries. onCreate takes the teacher id and name from the intent, registers with a work
 * manager and a student manager, and asks for the class list and the teacher's subjects. Every
 * server reply comes back through onSuccessUpdate, which uses the interface_index string to tell
 * replies apart. Each add or delete triggers a fresh getAllCourseScheme call, and the list adapter
 * is rebuilt from that reply. The submit button is unhooked while a request is in flight and
 * rehooked on validation failure, success or error.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.adapter.TeacherCourseSchemeDetailAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.CourseSchemeBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AddTeacherCourseSchemeActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener,DelListener{

	private RelativeLayout layout_class;
	private RelativeLayout layout_subject;
	private WrapContentListView mlistView;
	private TeacherCourseSchemeDetailAdapter adapter;
	private ArrayList<ApprovalPersonBean> classList;
	private ArrayList<ApprovalPersonBean> subjectList;
	private CityPopWindow classPopWindow;
	private CityPopWindow subjectPopWindow;
	private String teacherid;
	private WorkManager manager;
	private TextView text_comit;
	private ImageView img_alter_head;
	private EditText et_week;
	private TextView tv_class;
	private TextView tv_subject;
	private StudentManager smanager;
	private static final int REQUEST_CODE_CAMERA = 102;
	private TextView tv_title;
	private String teacher_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addteachercoursescheme);
		// Both managers report back to this activity through onSuccessUpdate/onFailed, so they are
		// registered here and unregistered in onDestroy.
		manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		smanager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
		smanager.registeListener(this);
		teacherid = getIntent().getStringExtra("teacherid");
		teacher_name = getIntent().getStringExtra("teacher_name");
		// Without a teacher id there is nothing to schedule for, so the screen closes. The
		// listeners registered above are still released in onDestroy.
		if(StrUtil.isEmpty(teacherid)){
			this.finish();
			return;
		}
		initview();
		init();
		tv_title.setText(teacher_name+"课程计划");
		// The class and subject replies fill classList and subjectList. Until they arrive, tapping
		// the pickers does nothing (see the null checks in onClick).
		smanager.getRoomClasses();
		manager.getTeacherSubject(teacherid);
	}
	private void initview() {
		layout_class = (RelativeLayout) findViewById(R.id.layout_class);
		layout_subject = (RelativeLayout) findViewById(R.id.layout_subject);
		mlistView = (WrapContentListView) findViewById(R.id.listview);
		text_comit = (TextView) findViewById(R.id.text_comit);
		tv_class = (TextView) findViewById(R.id.tv_class);
		tv_subject = (TextView)findViewById(R.id.tv_subject);
		tv_title = (TextView)findViewById(R.id.tv_title);
		et_week = (EditText)findViewById(R.id.et_week);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(this);
		layout_class.setOnClickListener(this);
		layout_subject.setOnClickListener(this);
		text_comit.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_comit:
			// Unhooking the listener blocks a second tap from sending a duplicate add. Every path
			// out of initdata or the server reply reattaches it.
			text_comit.setOnClickListener(null);
			initdata();
			break;
		case R.id.img_alter_head:
			this.finish();
			break;
		case R.id.layout_class:
			if (classList == null) {
				break;
			}
			// The popup is built once and reused. After a successful add it is set back to null,
			// so the next tap builds a fresh one with no selection.
			if (classPopWindow == null){
				classPopWindow = new CityPopWindow(
						getApplicationContext(), classList);
				classPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
					@Override
					public void SaveData(String data) {
						// The chosen label is read back from the popup itself. initdata later
						// reads the id from the same popup.
						tv_class.setText(classPopWindow.getTypeName());
					}
				});
			}
			classPopWindow.showAtLocation(layout_class,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
			break;
		case R.id.layout_subject:
			if (subjectList == null) {
				break;
			}
			if (subjectPopWindow == null){
				subjectPopWindow = new CityPopWindow(
						getApplicationContext(), subjectList);
				subjectPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
					@Override
					public void SaveData(String data) {
						tv_subject.setText(subjectPopWindow.getTypeName());
						// Choosing a subject also asks the server for that subject's teachers.
						String subject_id = subjectPopWindow.getTypeId();
						manager.getSubjectTeacher(subject_id);
					}
				});
			}
			subjectPopWindow.showAtLocation(layout_subject,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
			break;
		default:
			break;
		}

	}
	/**
	 * Validates in the order class, subject, then lesson count, and stops at the first gap with a
	 * toast. A null popup means the user never opened that picker. An empty id means the popup was
	 * opened but nothing was chosen.
	 */
	private void initdata() {
		String classesid = "";
		String classesname = "";
		String subjectid = "";
		String subjectname = "";
		if(classPopWindow !=null){
			classesid =classPopWindow.getTypeId();
			classesname = classPopWindow.getTypeName();
		}else{
			ToastUtils.showShort(this, "请选择班级");
			text_comit.setOnClickListener(this);
			return;
		}
		if(StrUtil.isEmpty(classesid)){
			ToastUtils.showShort(this, "请选择班级");
			text_comit.setOnClickListener(this);
			return;
		}
		if(subjectPopWindow !=null){
			subjectid =subjectPopWindow.getTypeId();
			subjectname = subjectPopWindow.getTypeName();
		}else{
			ToastUtils.showShort(this, "请选择科目");
			text_comit.setOnClickListener(this);
			return;
		}
		if(StrUtil.isEmpty(subjectid)){
			ToastUtils.showShort(this, "请选择科目");
			text_comit.setOnClickListener(this);
			return;
		}
		String week = et_week.getText().toString();
		if(StrUtil.isEmpty(week)){
			ToastUtils.showShort(this, "请输入课程数");
			text_comit.setOnClickListener(this);
			return;
		}
		
		// The teacher id and name come from the intent, not from the form.
		manager.addCourseScheme(classesid,classesname,subjectid,subjectname,teacherid,teacher_name,week);
	}
	@Override
	public void onSuccessUpdate(String interface_index, Object resultBean) {
		// Class and subject replies are parsed into the same ApprovalPersonBean list shape, which
		// CityPopWindow takes as its items.
		if(interface_index.equals("work_type_getroomclasses")){
			classList = JSONTools.jsonToList(
					resultBean.toString(),
					new TypeToken<List<ApprovalPersonBean>>() {
					}.getType());
		}else if(interface_index.equals("work_type_getteachersubject")){
			subjectList = JSONTools.jsonToList(
					resultBean.toString(),
					new TypeToken<List<ApprovalPersonBean>>() {
					}.getType());
		}else if(interface_index.equals("work_type_addcoursescheme")){
			// After a successful add the form is emptied and both popups are dropped, so a stale
			// selection cannot be resubmitted. The list is then reloaded.
			text_comit.setOnClickListener(this);
			ToastUtils.showShort(this, "添加成功");
			tv_subject.setText("");
			tv_class.setText("");
			et_week.setText("");
			subjectPopWindow = null;
			classPopWindow = null;
			manager.getAllCourseScheme("",teacherid);
		}else if(interface_index.equals("work_type_getallcoursescheme")){
			// The adapter gets this activity as its DelListener, so a delete in a row calls
			// onDelete below.
			ArrayList<CourseSchemeBean> list = JSONTools.jsonToList(resultBean.toString(), new TypeToken<List<CourseSchemeBean>>(){}.getType());
			adapter = new TeacherCourseSchemeDetailAdapter(this, list, this);
			mlistView.setAdapter(adapter);
		}else if(interface_index.equals("work_type_deletecoursescheme")){
			// A delete reply carries no list, so the whole list is fetched again.
			manager.getAllCourseScheme("",teacherid);
		}
	}

	@Override
	public void onFailed(String interface_index, String errorCode) {
		ToastUtils.showShort(this, errorCode);
		// Only a failed add needs the submit listener restored. Other failures just show the error
		// text.
		if(interface_index.equals("work_type_addcoursescheme")){
			text_comit.setOnClickListener(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.unRegisteListener(this);
		smanager.unRegisteListener(this);
	}
	private void init() {

	}
	@Override
	public void onResume() {
		super.onResume();
		// Runs after onCreate on first show as well as on every return, so the plan list is loaded
		// here rather than in onCreate.
		manager.getAllCourseScheme("",teacherid);
	}
	@Override
	public void onDelete(String id) {
		// Called by the list adapter. The reply arrives as work_type_deletecoursescheme, which
		// triggers a reload.
		manager.deleteCourseScheme(id);
	}
}
