/*
 * Lists a class's students with their special-interest class enrolment and lets the user enrol,
 * move or withdraw a student. onCreate requests three things: the student list for the class
 * (semester id initially empty), the interest-class options and the semester options, and
 * onSuccessUpdate routes each response by its type string. The student response sets the summary
 * line and a new adapter, while the two option responses fill classList and TypeList for the
 * pop-up pickers. The adapter calls back through onAdd and onDelete, whose add and edit requests
 * are followed, once they succeed, by a reload of the student list. When isNow is "n" the semester
 * picker button is hidden.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ClassPlanoAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.PlanoListener;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.ClassPlanoBean;
import com.example.administrator.kcjsedu.modle.PlanoClassBean;
import com.example.administrator.kcjsedu.modle.SemesterBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生特长班报名页面
 *
 */

public class ClassPlanoActivity extends Activity
		implements AbstractManager.OnDataListener, PlanoListener, View.OnClickListener {
	private ImageView img_alter_head;
	private ImageView img_search;
	private ListView mlistView;
	private ClassPlanoAdapter adapter;
	private WorkManager manager;
	private String clazzId = "";
	private String title = "";
	private String isNow;
	private TextView tv_title;
	private TextView tv_type;
	private CityPopWindow classPopWindow;
	private CityPopWindow typePopWindow;
	/**
	 * Label for the selected semester used in the summary text; it changes when a semester is
	 * picked from the pop-up.
	 */
	private String session_name = "当前学期";
	/**
	 * Interest-class options for the enrolment pop-up, with the name as display text and the id as
	 * value.
	 */
	private ArrayList<ApprovalPersonBean> classList = new ArrayList<ApprovalPersonBean>();
	/**
	 * Set by onAdd and read later by the enrolment pop-up's save handler, which runs after onAdd
	 * has returned.
	 */
	private String studentId = "";
	private String stu_id = "";
	/**
	 * Semester options for the search pop-up.
	 */
	private ArrayList<ApprovalPersonBean> TypeList = new ArrayList<ApprovalPersonBean>();
	private String semester_id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classplano);
		manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		clazzId = getIntent().getStringExtra("clazzId");
		title = getIntent().getStringExtra("title");
		isNow = getIntent().getStringExtra("isNow");

		// Only a missing extra closes the page; an empty clazzId still loads.
		if (clazzId == null) {
			finish();
			return;
		}
		initview();
		tv_title.setText(title);
		if ("n".equals(isNow)) {
			img_search.setVisibility(View.GONE);
		}
		// The first load uses the empty semester_id together with the default label.
		manager.listStudentByClazzId(semester_id, clazzId);
		manager.listInerrestClazz("", "");
		manager.getSemesterList(clazzId);
	}

	private void initview() {
		mlistView = (ListView) findViewById(R.id.listview);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		img_search = (ImageView) findViewById(R.id.img_search);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_type = (TextView) findViewById(R.id.tv_type);
		img_alter_head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		img_search.setOnClickListener(this);
	}

	@Override
	public void onSuccessUpdate(String type, Object obj) {
		if (type.equals("work_type_liststudentbyclazzid")) {
			if (null != obj) {

				try {
					JSONObject json = new JSONObject(obj.toString());
					// getInt throws JSONException when a count is absent; the catch only logs, so
					// the summary and list keep their previous content. The total is the sum of
					// both counts: 30 joined and 12 not joined gives 42.
					int atnumber = json.getInt("atNumber");
					int notnumber = json.getInt("notNumber");
					String title = session_name + "学生报名特长班：班级总人数" + (atnumber + notnumber) + "人，已参加总人数"
							+ atnumber + "人，未参加总人数" + notnumber + "人";
					tv_type.setText(title);
					ArrayList<ClassPlanoBean> datalist = JSONTools.jsonToList(json.getJSONArray("list").toString(),
							new TypeToken<List<ClassPlanoBean>>() {
							}.getType());
					// A new adapter replaces the list on each response, receiving this activity as
					// both context and PlanoListener, plus the current isNow value.
					adapter = new ClassPlanoAdapter(this, datalist, this, this.isNow);
					mlistView.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		} else if (type.equals("work_type_listinerrestclazz")) {
			if (null != obj) {
				try {
					JSONObject json = new JSONObject(obj.toString());
					ArrayList<PlanoClassBean> list = JSONTools.jsonToList(json.getJSONArray("list").toString(),
							new TypeToken<List<PlanoClassBean>>() {
							}.getType());
					// Each interest class becomes an option with its name as text and its id as
					// value, appended to classList.
					for (int i = 0; i < list.size(); i++) {
						ApprovalPersonBean bean = new ApprovalPersonBean("", "");
						bean.setName(list.get(i).getCi_name());
						bean.setValue(list.get(i).getCi_id());
						classList.add(bean);
					}
					// Dropping the cached pop-up makes the next onAdd build a new one from the
					// updated list.
					classPopWindow = null;

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		} else if (type.equals("work_type_addinerreststudentmore")) {
			// After an add or edit succeeds, the student list is reloaded with an empty semester
			// id so the rows show the change.
			manager.listStudentByClazzId("", clazzId);
		} else if (type.equals("work_type_editinerreststudentmore")) {
			manager.listStudentByClazzId("", clazzId);
		}  else if (type.equals("work_type_getsemesterlist")) {
			if (null != obj) {
				List<SemesterBean> datalist = JSONTools.jsonToList(obj.toString(),
						new TypeToken<List<SemesterBean>>() {
						}.getType());
				for (int i = 0; i < datalist.size(); i++) {
					ApprovalPersonBean bean = new ApprovalPersonBean("", "");
					bean.setName(datalist.get(i).getSemester_name());
					bean.setValue(datalist.get(i).getSemester_id());
					// Each semester option also carries its current flag.
					bean.setIsNow(datalist.get(i).getCurrent());
					TypeList.add(bean);
				}
				// Same reset as for the class options: the next tap of the search button builds
				// the semester pop-up from the new list.
				typePopWindow = null;
			}
		}

	}

	@Override
	public void onFailed(String type, String message) {
		ToastUtils.showShort(this, message);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.unRegisteListener(this);
	}

	@Override
	public void onAdd(String id, String studentId) {
		// The first argument is stored in studentId and the second in stu_id; the save handler
		// below compares these two.
		this.studentId = id;
		this.stu_id = studentId;
		// The pop-up and its listener are created once and reused; the listener reads the fields
		// rather than captured parameters, so it acts on the row from the latest onAdd.
		if(classPopWindow==null) {
			classPopWindow = new CityPopWindow(getApplicationContext(), classList);
			classPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {

				@Override
				public void SaveData(String dataName) {
					// checkPlano, given the chosen class id and both stored ids, decides whether
					// enrolment may proceed. When it is allowed, equal stored ids lead to an add
					// request and differing ones to an edit with "0"; otherwise an alert says the
					// student already joined that class.
					String id = classPopWindow.getTypeId();
					if (adapter.checkPlano(id, stu_id, ClassPlanoActivity.this.studentId)) {
						if (stu_id.equals(ClassPlanoActivity.this.studentId)) {
							manager.addInerrestStudentMore(id, ClassPlanoActivity.this.studentId);
						} else {
							manager.editInerrestStudentMore(id, ClassPlanoActivity.this.studentId, "0");
						}
					} else {
						AlertDialog.Builder alert = new AlertDialog.Builder(ClassPlanoActivity.this);
						alert.setTitle("提示").setMessage("该学生已报名过该特长班，请重新选择特长班！")
								.setPositiveButton("确定", null).show();
					}

				}
			});
		}
		// Shown anchored to the list, centred at the bottom and raised by 100 pixels.
		classPopWindow.showAtLocation(mlistView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
	}

	@Override
	public void onDelete(String id, String studentId) {
		// Withdraws by sending an edit request with "-1" as the third argument, where moving a
		// student sends "0"; success triggers the reload in onSuccessUpdate.
		manager.editInerrestStudentMore(id, studentId, "-1");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_search :
				// Built lazily and reused until a new semester list resets it.
				if(typePopWindow==null) {
					typePopWindow = new CityPopWindow(getApplicationContext(), TypeList);
					typePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {

						@Override
						public void SaveData(String dataName) {
							// Picking a semester updates the label, id and isNow before reloading,
							// so the summary and the new adapter use the picked semester.
							session_name = dataName;
							semester_id = typePopWindow.getTypeId();
							isNow = typePopWindow.getTypeTag();
							manager.listStudentByClazzId(semester_id, clazzId);
						}
					});
				}
				typePopWindow.showAtLocation(tv_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
				break;
		}
	}

}
