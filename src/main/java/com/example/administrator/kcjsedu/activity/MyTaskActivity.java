/*
 * Hosts six task-list pages in a ViewPager, each a NewTaskFragment given its own status value,
 * with a tab strip bound to the pager. The launching intent's index extra picks the page shown
 * first and defaults to 0. The back image closes the screen, and the search image opens
 * TaskTemporaryActivity through onClick.
 */
package com.example.administrator.kcjsedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.BasePopupWindow;
import com.example.administrator.kcjsedu.View.layout.MyTaskViewpageTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.NewTaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务
 */
public class MyTaskActivity extends FragmentActivity implements View.OnClickListener{
	private TextView textView_sq;
	List<Fragment> fragment;
	MyFrageStatePagerAdapter adapter;
	MyTaskViewpageTopLayout layout;
	ViewPager viewPager;
	private ImageView img_alter_head,img_search;
	private int index;
	private PopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytask);
		// Position of the first page to show, in the order the fragments are added below: 0 for
		// status "1" up to 5 for status "-1".
		index = this.getIntent().getIntExtra("index", 0);
		initView();
	}

	private void initView() {
		textView_sq = (TextView) findViewById(R.id.textView_sq);
		layout = (MyTaskViewpageTopLayout) findViewById(R.id.layout_tabtop);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		img_search= (ImageView) findViewById(R.id.img_search);
		img_alter_head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		img_search.setOnClickListener(this);

		layout.change(1);
		textView_sq.setText("我的任务");

		// The index extra counts pages in the order they are added here.
		fragment = new ArrayList<Fragment>();
		NewTaskFragment fr = new NewTaskFragment();
		fr.setTaskStatus("1");
		fragment.add(fr);
		fr =new NewTaskFragment();
		fr.setTaskStatus("2");
		fragment.add(fr);
		fr =new NewTaskFragment();
		fr.setTaskStatus("3");
		fragment.add(fr);
		fr =new NewTaskFragment();
		fr.setTaskStatus("4");
		fragment.add(fr);

		fr =new NewTaskFragment();
		fr.setTaskStatus("5");
		fragment.add(fr);
		fr =new NewTaskFragment();
		fr.setTaskStatus("-1");
		fragment.add(fr);

		adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
		viewPager.setAdapter(adapter);
		// The tab strip gets the pager after the adapter is set, and then the requested page is
		// selected.
		layout.setViewPage(viewPager);
		viewPager.setCurrentItem(index);

	}
	private void initpopwindows() {

		// Popup with a single button2 whose clicks go to this activity's onClick, sized 200 by 65
		// pixels.
		popupWindow = new BasePopupWindow(this, R.layout.popview_home_task_item,
				new int[]{R.id.button2}){

			@Override
			protected void initViewEvent() {
				getView(mIds[0]).setOnClickListener(MyTaskActivity.this);

			}

			@Override
			protected void initPopupWindow() {
				super.initPopupWindow();

				setWidth(200);
				setHeight(65);
			}


		};

	}
	@Override
	public void onClick(View v) {
		// Only the search image is handled; clicks with other ids do nothing.
		if(v.getId() == R.id.img_search ){
			startActivity(new Intent(this,TaskTemporaryActivity.class));
		}
	}

}
