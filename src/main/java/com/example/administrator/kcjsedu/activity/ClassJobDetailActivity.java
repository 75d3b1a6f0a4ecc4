/*
 * Shows the details of one employment or further-study record, passed in as the Serializable extra
 * "info". Each field is written into its own labelled TextView. Which sections stay visible
 * depends on the record's info_type. If the extra is absent, the views keep whatever the layout
 * defines.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.ClassJobtBean;

/**
 * 就业升学详情
 */
public class ClassJobDetailActivity extends Activity {
	private TextView tv_name, tv_phone, tv_qq, tv_job, tv_post, tv_salary, tv_time, tv_oldschool,
			tv_type, tv_newschool, tv_desc, tv_address, tv_class;
	private LinearLayout layout_job;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classjobdetail);
		tv_class = (TextView) findViewById(R.id.tv_class);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_qq = (TextView) findViewById(R.id.tv_qq);
		tv_job = (TextView) findViewById(R.id.tv_job);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_post = (TextView) findViewById(R.id.tv_post);
		tv_oldschool = (TextView) findViewById(R.id.tv_oldschool);
		tv_type = (TextView) findViewById(R.id.tv_type);
		tv_newschool = (TextView) findViewById(R.id.tv_newschool);
		tv_desc = (TextView) findViewById(R.id.tv_desc);
		tv_salary = (TextView) findViewById(R.id.tv_salary);
		tv_time = (TextView) findViewById(R.id.tv_time);
		layout_job = (LinearLayout) findViewById(R.id.layout_job);
		ClassJobtBean bean = (ClassJobtBean) getIntent().getSerializableExtra("info");
		if (bean != null) {
			tv_class.setText("班级：  " + bean.getClazz_name());
			tv_name.setText("学生姓名：  " + bean.getStudent_name());
			tv_phone.setText("电话：  " + bean.getTelephone());
			// QQ is the only field cleaned here. Both a null value and the literal text "null"
			// become empty, so the line never shows the word "null".
			if(bean.getQq()==null||"null".equals(bean.getQq())){
				bean.setQq("");
			}
			tv_qq.setText("QQ号：  " + bean.getQq());
			tv_job.setText("就业公司：  " + bean.getName());
			tv_address.setText("公司地址：  " + bean.getAddress());
			tv_post.setText("担任职位：  " + bean.getPost());
			tv_salary.setText("就业薪资：  " + bean.getSalary());
			tv_time.setText("就业时间：  " + bean.getJob_time());
			tv_oldschool.setText("原毕业学校：  " + bean.getSchool_name());
			tv_type.setText("毕业去向：  " + bean.getGraduationType());
			tv_newschool.setText("升学学校：  " + bean.getUpgradeSchool());
			tv_desc.setText("备注：  " + bean.getInfo_desc());
			//处理状态信息
			if ("1".equals(bean.getInfo_type())) {
				//就业
				layout_job.setVisibility(View.VISIBLE);
				// Type "1" shows the job block and hides the further-study school and the note.
				tv_newschool.setVisibility(View.GONE);
				tv_desc.setVisibility(View.GONE);
			} else if ("2".equals(bean.getInfo_type())) {
				//升学
				layout_job.setVisibility(View.GONE);
				// Type "2" shows only the further-study school line, outside the job block.
				tv_newschool.setVisibility(View.VISIBLE);
				tv_desc.setVisibility(View.GONE);
			} else {
				//其他
				layout_job.setVisibility(View.GONE);
				// Any other value, including null, shows only the note.
				tv_newschool.setVisibility(View.GONE);
				tv_desc.setVisibility(View.VISIBLE);
			}

		}

	}

	/**
	 * Takes a View so it can serve as an android:onClick handler declared in the layout.
	 */
	public void back(View v) {
		finish();
	}
}
