/*
 * Shows a class's culture page in a WebView. The class id from the intent is appended as a query
 * parameter to the site's index page, and the title extra is placed before the heading text. The
 * header image closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;

/**
 *班级文化
 */
public class ClassCultrueActivity extends Activity{
	private ImageView img_alter_head;
	private WebView wv_consuilt;
    private String clazzId;
    private String annId;
	private TextView textView_fw;
	private String title;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_anndetail);
		clazzId=getIntent().getStringExtra("clazzId");
		title=getIntent().getStringExtra("title");
		// Only a missing id closes the screen before any views are looked up; an empty id still
		// loads the page with an empty parameter.
		if(clazzId==null){
			finish();
			return;
		}
		initview();
	}
	private void initview() {
		textView_fw=(TextView) findViewById(R.id.textView_fw);
		textView_fw.setText(title+"班级文化");
		wv_consuilt=(WebView) findViewById(R.id.wv_consuilt);
		img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// JavaScript, zoom with built-in controls and a 70 percent initial scale are set before
		// loadUrl, so the first load already uses them.
		wv_consuilt.getSettings().setJavaScriptEnabled(true);
		wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		wv_consuilt.setHorizontalScrollBarEnabled(false);
		wv_consuilt.getSettings().setSupportZoom(true);
		wv_consuilt.getSettings().setBuiltInZoomControls(true);
		wv_consuilt.setInitialScale(70);
		wv_consuilt.setHorizontalScrollbarOverlay(true);
		wv_consuilt.loadUrl(URLConstant.BASE_URL+"/index.html?clazzId="+clazzId);
	}
	
}
