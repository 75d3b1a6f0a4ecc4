/*
 * Shows one class's details: a header with the class name, student counts by status, course and
 * room info, the head teacher's and course teacher's contacts, a list of student jobs and a list
 * of teachers. onCreate registers with the shared student manager, reads the class id and name
 * from the intent, and fires three independent requests keyed by the id. Each reply returns
 * through onSuccessUpdate under its own type tag and fills its own part of the screen, so the
 * replies may arrive in any order. The class-detail reply also sets bean, which the phone-number
 * taps read before dialing.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.adapter.ClassJobStudentAdapter;
import com.example.administrator.kcjsedu.adapter.ClassTeacherInfoAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassTeacherInfoBean;
import com.example.administrator.kcjsedu.modle.ClassesBean;
import com.example.administrator.kcjsedu.modle.StudentListBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.util.LocalDisplay;

import java.util.ArrayList;
import java.util.List;

public class NewClassInfoActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {

	private ImageView img_alter_head;

	private StudentManager manage;

	private ClassJobStudentAdapter adapter;
	private WrapContentListView mlistView;
	private WrapContentListView lv_teacher;

	private String clazzId;
	private String title;

	private TextView tv_count;
	private TextView tv_metion;
	private TextView tv_starttime;
	private TextView tv_roon;
	private TextView tv_teachername;
	private TextView tv_teacherphone;
	private TextView tv_headname;
	private TextView tv_headphone;
	private TextView image_baby;
	/**
	 * Holds the parsed class detail. It stays null until the "work_type_getclassdetail" reply
	 * arrives, so phone taps before then do nothing.
	 */
	private ClassesBean bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newclass_info);

		manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
		manage.registeListener(this);
		clazzId = getIntent().getStringExtra("class_id"); // 班级id
		title = getIntent().getStringExtra("class_name"); // 班级名称

		if (title != null) {
			// Strips a trailing " ( ... )" part from the name, so "Class A ( 40 )" becomes "Class
			// A". A match at index 0 is not stripped, because the test requires a position above
			// 0.
			if (title.indexOf(" ( ") > 0) {
				title = title.substring(0, title.indexOf(" ( "));
			}

		}
		// Without a class id there is nothing to load, so the activity finishes before binding
		// views or sending requests. The listener registered above is still removed in onDestroy.
		if (clazzId == null) {
			this.finish();
			return;
		}
		initview();
		manage.listStudentJobByClazzId(clazzId);
		manage.getClassDetail(clazzId);
		manage.clazzTeacherByClazzId(clazzId);
	}

	private void initview() {
		mlistView = (WrapContentListView) findViewById(R.id.listview);
		lv_teacher = (WrapContentListView) findViewById(R.id.lv_teacher);
		View line = new View(this);
		// A blank 20dp header view adds space above the student rows; it is added before any
		// adapter is set on the list.
		line.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
		mlistView.addHeaderView(line);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		image_baby = (TextView) findViewById(R.id.image_baby);
		image_baby.setText(title);
		tv_count = (TextView) findViewById(R.id.tv_count);
		tv_metion = (TextView) findViewById(R.id.tv_metion);
		tv_starttime = (TextView) findViewById(R.id.tv_starttime);
		tv_roon = (TextView) findViewById(R.id.tv_roon);
		tv_teachername = (TextView) findViewById(R.id.tv_teachername);
		tv_teacherphone = (TextView) findViewById(R.id.tv_teacherphone);
		tv_headname = (TextView) findViewById(R.id.tv_headname);
		tv_headphone = (TextView) findViewById(R.id.tv_headphone);
		tv_teacherphone.setOnClickListener(this);
		tv_headphone.setOnClickListener(this);
		img_alter_head.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_alter_head:
			this.finish();
			break;
		case R.id.tv_headphone:
			// Dialing is offered only for a number of exactly 11 characters. ACTION_DIAL opens the
			// dialer with the number filled in and does not place the call.
			if (bean != null && !StrUtil.isEmpty(bean.getHeadPhone()) && bean.getHeadPhone().length() == 11) {
				Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getHeadPhone()));
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(mIntent);
			}
			break;

		case R.id.tv_teacherphone:
			if (bean != null && !StrUtil.isEmpty(bean.getCoursePhone()) && bean.getCoursePhone().length() == 11) {
				Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getCoursePhone()));
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(mIntent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccessUpdate(String type, Object date) {
		// 班级学生岗位列表
		if (type.equals("work_type_liststudentjobbyclazzid")) {
			// A null payload leaves the student list without an adapter.
			if (date == null) {

			} else {
				ArrayList<StudentListBean> list = JSONTools.jsonToList(date.toString(),
						new TypeToken<List<StudentListBean>>() {
						}.getType());
				adapter = new ClassJobStudentAdapter(this, list);
				mlistView.setAdapter(adapter);
			}
		}

		if (type.equals("work_type_getclassdetail")) {
			if (date == null) {

			} else {

				// bean is replaced on every class-detail reply, so the phone taps always use the
				// latest data.
				bean = JSONTools.jsonToObject(date.toString(), ClassesBean.class);
				// 各状态学生人数
				String strValue = "在校<font color='#038BEE'>" + bean.getStudentAtCount()
						+ "</font>,&nbsp;&nbsp;实习<font color='#038BEE'>" + bean.getStudentPracticeCount()
						+ "</font>,&nbsp;&nbsp;休学<font color='#038BEE'>" + bean.getStudentRestCount()
						+ "</font>,&nbsp;&nbsp;流失<font color='#038BEE'>" + bean.getStudentLsCount()
						+ "</font>,&nbsp;&nbsp;毕业<font color='#038BEE'>" + bean.getStudentGraCount() + "</font>";
				// Html.fromHtml renders the font tags, so each count appears in blue between plain
				// labels, with &nbsp; pairs spacing the groups.
				tv_count.setText(Html.fromHtml(strValue));
				tv_metion.setText(bean.getFoster_name());
				if (!StrUtil.isEmpty(bean.getOpen_time())) {
					// open_time must be a numeric string: it is parsed as a long and formatted as
					// yyyy-MM-dd. A non-numeric value makes parseLong throw NumberFormatException.
					String time = DateTools.timeToString(Long.parseLong(bean.getOpen_time()), "yyyy-MM-dd");
					tv_starttime.setText(time + "开班");
				}

				// When the room name is empty, the text view keeps whatever the layout gave it.
				if (!StrUtil.isEmpty(bean.getRoom_name())) {
					tv_roon.setText(bean.getRoom_name() + "上课");
				}

				tv_teachername.setText(bean.getCourseTeacher());
				tv_headname.setText(bean.getClazzHead());
				tv_headphone.setText(bean.getHeadPhone());
				tv_teacherphone.setText(bean.getCoursePhone());
			}
		}

		if (type.equals("work_type_clazzteacherbyclazzid")) {
			if (date == null) {

			} else {
				ArrayList<ClassTeacherInfoBean> list = JSONTools.jsonToList(date.toString(),
						new TypeToken<List<ClassTeacherInfoBean>>() {
						}.getType());
				// Each teacher reply gets a fresh adapter rather than an update to the existing
				// one.
				lv_teacher.setAdapter(new ClassTeacherInfoAdapter(this, list));
			}
		}
	}

	@Override
	public void onFailed(String type, String msg) {
		ToastUtils.showShort(this, msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops the shared manager from calling back into this finished activity.
		manage.unRegisteListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
