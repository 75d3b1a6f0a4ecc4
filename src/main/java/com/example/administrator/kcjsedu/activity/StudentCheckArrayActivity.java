package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;

public class StudentCheckArrayActivity extends Activity implements AbstractManager.OnDataListener{
	private WorkManager manager;
	private WebView wv_consuilt;
	private boolean flag = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studentcheckarray);
		manager = (WorkManager) ManagerFactory.getInstance().getManager(
				ManagerFactory.TYPE.TYPE_WORK);
		manager.registeListener(this);
		initview();
	}

	private void initview() {
		wv_consuilt=(WebView) findViewById(R.id.wv_consuilt);
		wv_consuilt.getSettings().setJavaScriptEnabled(true);
		wv_consuilt.setScrollbarFadingEnabled(true);
		wv_consuilt.getSettings().setDomStorageEnabled(true);
		// The cache limit is 1024 * 1024 * 8 = 8,388,608 bytes, stored under the app's private
		// cache directory.
		wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		wv_consuilt.getSettings().setAppCachePath(
				"/data/data/" + this.getPackageName() + "/cache");
		wv_consuilt.getSettings().setGeolocationEnabled(true);
		// 设置出现缩放工具
		wv_consuilt.getSettings().setBuiltInZoomControls(true);
		wv_consuilt.getSettings().setSupportZoom(true);
		wv_consuilt.getSettings().setPluginState(
				WebSettings.PluginState.ON);
		// 让JavaScript可以自动打开windows
		wv_consuilt.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		wv_consuilt.getSettings().setAllowFileAccess(true);// 设置可以访问文件
		// 设置编码格式
		wv_consuilt.getSettings().setDefaultTextEncodingName("UTF-8");
		wv_consuilt.getSettings().setLoadWithOverviewMode(true);
		wv_consuilt.getSettings().setUseWideViewPort(true);
		wv_consuilt.setWebChromeClient(new WebChromeClient());
		wv_consuilt.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("kcsm://back")) {
					finish();
				} else {
					view.loadUrl(url);
				}
				return true;
			}
		});
		wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/arrivearrange/arrive_arrange_list.html");
	}

	/**
	 * This inner class shares the platform class's simple name and shadows it, so the
	 * setWebChromeClient call above uses this subclass.
	 */
	public class WebChromeClient extends MyWebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Progress reaches 100 at the end of each page load, so the request is sent again for
			// every page shown in the view, not only the first.
			if (newProgress == 100) {
				flag = true;
				manager.getRoutineDiscipline("1", "addclass");
			}
			super.onProgressChanged(view, newProgress);
		}

	}


	@Override
	public void onSuccessUpdate(String type, Object data) {

	}

	@Override
	public void onFailed(String code, String message) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		manager.unRegisteListener(this);
	}
}
