/*
 * Shows the class course plan as a web page. It takes a class id and name from the intent and
 * loads a fixed plan page into a WebView. Once that page reports full progress, it calls the
 * page's init function with both values, escaped into JavaScript string literals. A boolean flag
 * limits that call to the first full load. The activity also registers with the shared work
 * manager, shows failures as a short toast, and unregisters in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.ToastUtils;

/**
 * 班级排课
 *
 */
public class ClassCoursePlanActivity extends Activity implements AbstractManager.OnDataListener{
	private ImageView img_alter_head;
	private WebView wv_consuilt;
	private WorkManager manage;
    private String clazzId;
    private String clazz_name;
    private TextView tv_title;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_classcourseplan);
		// Registration comes before the id check because onDestroy still runs after an early
		// finish, and it unregisters this listener.
		manage=(WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manage.registeListener(this);
		clazzId=getIntent().getStringExtra("clazzId");
		clazz_name=getIntent().getStringExtra("clazz_name");
		// Only a missing id closes the screen; an empty string still goes on to load the page.
		if(clazzId==null){
			finish();
			return;
		}
		
		initview();
	
		tv_title.setText(clazz_name+"排课");
	}
	
	private void initview() {
		wv_consuilt=(WebView) findViewById(R.id.wv_consuilt);
		tv_title=(TextView) findViewById(R.id.tv_title);
		img_alter_head=(ImageView) findViewById(R.id.img_alter_head);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
				
			}
		});
		wv_consuilt.getSettings().setJavaScriptEnabled(true);
		wv_consuilt.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		wv_consuilt.setHorizontalScrollBarEnabled(false);
		wv_consuilt.getSettings().setSupportZoom(true);
		wv_consuilt.getSettings().setBuiltInZoomControls(true);
		wv_consuilt.setInitialScale(70);
		wv_consuilt.setHorizontalScrollbarOverlay(true);
		wv_consuilt.setWebChromeClient(new WebChromeClient());
		// Loading each requested link in this same view and returning true keeps navigation inside
		// the WebView instead of handing it to another app.
		wv_consuilt.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		String url=URLConstant.BASE_URL+"/KCAssess/course/phone_class_course_plan.html";
		Log.i("url", "-------------------"+url);
		wv_consuilt.loadUrl(url);
	}

	public class WebChromeClient extends MyWebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// once the page has fully loaded, hand the class to the page script a single time
			if(newProgress==100&&flag){
				wv_consuilt.loadUrl("javascript:init('"+escapeJs(clazzId)+"','"+escapeJs(clazz_name)+"')");
				flag=false;
			}
			super.onProgressChanged(view, newProgress);
		}
	}
	/**
	 * Starts true and is cleared after the first init call. Later reloads or link loads that reach
	 * 100 percent do not call init again.
	 */
	private boolean flag=true;

	/**
	 * Keeps ASCII letters and digits and writes every other UTF-16 unit as a backslash, the letter
	 * u and four lowercase hex digits. For example, in A-1 the hyphen (hex 2d) becomes backslash,
	 * u, 002d, and a single quote becomes backslash, u, 0027, so no value can end the quoted
	 * literal early. A null value becomes the text null through String.valueOf.
	 */
	private static String escapeJs(String value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==100&&resultCode==200){
			finish();
		}
	}
	
	@Override
	public void onSuccessUpdate(String type, Object content) {
		if(type.equals("work_type_getannoundetail")){
			
		}
	}

	@Override
	public void onFailed(String type, String result) {
		ToastUtils.showShort(this, result);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manage.unRegisteListener(this);
	}
	
}
