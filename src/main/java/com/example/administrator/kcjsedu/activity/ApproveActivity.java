/*
 * Hosts two approval-list fragments in a ViewPager, with a custom top tab layout tied to the pager
 * through setViewPage. The order of the fragment list sets the page order: MyApproveFragment
 * first, MyApprovaledFragment second. The header image closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.ApproveViewpageTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.fragment.MyApprovaledFragment;
import com.example.administrator.kcjsedu.fragment.MyApproveFragment;

import java.util.ArrayList;
import java.util.List;

public class ApproveActivity extends FragmentActivity{
	ApproveViewpageTopLayout layout;
	ViewPager viewPager;
	List<Fragment> fragment;
	MyFrageStatePagerAdapter adapter;
	private int index;
	private ImageView img_alter_head;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approve);
		initView();
	}

	private void initView() {
		layout= (ApproveViewpageTopLayout) findViewById(R.id.layout_tabtop);
		viewPager= (ViewPager) findViewById(R.id.viewpager);
		img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// 需要加到容器中的所有fragment
		fragment = new ArrayList<>();
 		MyApproveFragment fragment1= new MyApproveFragment();
		fragment.add(fragment1);	
		MyApprovaledFragment fragment2 = new MyApprovaledFragment();
		fragment.add(fragment2);
		
		// 将fragment加入适配器
		adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(),fragment);
		viewPager.setAdapter(adapter);
		// 将顶部导航与viewpager关联起来
		layout.setViewPage(viewPager);
		// A limit of 3 is above the two pages, so both fragments stay alive when switching tabs
		// instead of being rebuilt.
		viewPager.setOffscreenPageLimit(3);
		
	}
}
