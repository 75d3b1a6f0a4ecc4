/*
 * Shows a menu of seven class statistics entries, where each row opens its own statistics screen
 * and the header image closes the menu. The activity is its own click listener, so all seven rows
 * share one onClick that picks the target screen by view id. The header image has a separate
 * listener.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.kcjsedu.R;

/**
 *
 * 班级统计说明
 */
public class ClassCountActivity extends Activity implements View.OnClickListener{
	private ImageView img_alter_head;
	private LinearLayout layout_idcount,layout_gencount,layout_room,layout_joury,layout_report,layout_job,layout_content;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_classcount);
		initview();
	}
	/**
	 * Looks up every view and wires the listeners. It must run after setContentView, or
	 * findViewById finds nothing and the first setOnClickListener call throws.
	 */
	private void initview() {
		img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
		layout_idcount=(LinearLayout) findViewById(R.id.layout_idcount);
		layout_gencount=(LinearLayout) findViewById(R.id.layout_gencount);
		layout_room=(LinearLayout) findViewById(R.id.layout_room);
		layout_joury=(LinearLayout) findViewById(R.id.layout_joury);
		layout_report=(LinearLayout) findViewById(R.id.layout_report);
		layout_job=(LinearLayout) findViewById(R.id.layout_job);
		layout_content=(LinearLayout) findViewById(R.id.layout_content);
		layout_idcount.setOnClickListener(this);
		layout_gencount.setOnClickListener(this);
		layout_room.setOnClickListener(this);
		layout_joury.setOnClickListener(this);
		layout_report.setOnClickListener(this);
		layout_job.setOnClickListener(this);
		layout_content.setOnClickListener(this);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	@Override
	public void onClick(View arg0) {
		// Dispatches on the id of the clicked row. Each case starts a new screen with no extras
		// and leaves this menu on the back stack. Ids not listed here fall through to default and
		// do nothing.
		switch (arg0.getId()) {
		case R.id.layout_idcount:
			startActivity(new Intent(this, ApproveCountActivity.class));
			break;
		case R.id.layout_gencount:
			startActivity(new Intent(this, ApproveCount2Activity.class));
			break;
		case R.id.layout_room:
			startActivity(new Intent(this,RoomCountActivity.class));
			break;
		case R.id.layout_joury:
			startActivity(new Intent(this,AllJouryCountActivity.class));
			break;
		case R.id.layout_report:
			startActivity(new Intent(this,AllReportCountActivity.class));
			break;
		case R.id.layout_job:
			startActivity(new Intent(this,JobCountActivity.class));
			break;
		case R.id.layout_content:
			startActivity(new Intent(this,AllContentCountActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
