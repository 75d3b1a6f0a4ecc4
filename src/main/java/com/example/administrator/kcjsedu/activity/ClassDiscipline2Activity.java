/*
 * Shows a class's discipline records in two swipeable pages. Each page is a
 * ClassDiscipline2Fragment configured with a different status flag and the class id from the
 * intent. The pager adapter holds the fragment list, and the top tab layout is bound to the pager
 * so tabs and pages stay in step. The add button opens the discipline entry screen, and AddSuccess
 * lets outside code switch the page and refresh the first fragment.
 */
package com.example.administrator.kcjsedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.ClassDisciplineTop2Layout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.ClassDiscipline2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级违纪
 * 
 */
public class ClassDiscipline2Activity extends FragmentActivity {
	MyFrageStatePagerAdapter adapter;
	ClassDisciplineTop2Layout layout;
	private ImageView btn_add;
	private TextView textView_fw;
	private String title;
	ViewPager viewPager;
	private String clazzId;
	List<Fragment> fragment = null;
	ClassDiscipline2Fragment fragment1;
	private ImageView img_alter_head;
	private int index;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_classdiscipline2);
		clazzId = getIntent().getStringExtra("clazzId");
		title = getIntent().getStringExtra("title");
		// A missing class id closes the screen before any view setup runs.
		if (clazzId == null) {
			finish();
			return;
		}
		initView();
	}

	private void initView() {
		textView_fw = (TextView) findViewById(R.id.textView_fw);
		textView_fw.setText(title + "班级违纪");
		layout = (ClassDisciplineTop2Layout) findViewById(R.id.layout_tabtop);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		btn_add = (ImageView) findViewById(R.id.btn_add);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ClassDiscipline2Activity.this, AddDisciplineActivity.class);
				startActivity(intent);
			}
		});
		fragment = new ArrayList<Fragment>();
		fragment1 = new ClassDiscipline2Fragment();
		// The first page gets status N and the second gets Y. Both share the second argument 1 and
		// the class id.
		fragment1.setStatus("N", "1", clazzId);
		fragment.add(fragment1);
		ClassDiscipline2Fragment fragment2 = new ClassDiscipline2Fragment();
		fragment2.setStatus("Y", "1", clazzId);
		fragment.add(fragment2);
		adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
		viewPager.setAdapter(adapter);
		layout.setViewPage(viewPager);
		// A limit of 5 is above the two pages here, so both fragments stay alive while swiping.
		viewPager.setOffscreenPageLimit(5);
	}

	/**
	 * Nothing in this class calls it. It refreshes the first fragment, the status N one, which is
	 * the only one kept in a field.
	 */
	public void AddSuccess() {
		viewPager.setCurrentItem(2);
		fragment1.autoRefresh();
	}

}
