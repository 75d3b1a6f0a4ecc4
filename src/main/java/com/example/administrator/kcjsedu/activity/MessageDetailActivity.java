/*
 * Shows a chat list in R.id.lv_chat through a MessageAdapter that is given both this activity and
 * the ListView itself. Tapping the header image closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.MessageAdapter;

public class MessageDetailActivity extends Activity {
	private ListView listView;
	private MessageAdapter adapter;
	private ImageView img_alter_head;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messagedetail);
		listView = (ListView) findViewById(R.id.lv_chat);
		
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The adapter receives the ListView it is attached to on the next line.
		adapter = new MessageAdapter(this, listView);
		listView.setAdapter(adapter);
	}

}
