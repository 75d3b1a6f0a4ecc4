/*
 * Shows one FAQ entry in a WebView and lets the user pull down or up to request another entry.
 * question_id must come from the intent, or the screen closes at once; problem and number also
 * come from the intent. Each request goes through getFAQDetail with a direction of "", "down" or
 * "up". onSuccessUpdate adopts the returned question_id and number as the current entry, so the
 * next pull starts from the entry now shown. refush renders the entry as an HTML string loaded
 * against the app's base URL.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebView;
import com.example.administrator.kcjsedu.View.PullToRefreshLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FAQDetailActivity extends Activity implements AbstractManager.OnDataListener,
		PullToRefreshLayout.OnRefreshListener {

	private ImageView img_alter_head;

	private WorkManager manage;

	private MyWebView wv_consuilt;

	/**
	 * Id of the entry shown; each successful response replaces it, so pulls are relative to the
	 * current entry.
	 */
	private String question_id;

	private String problem;

	/**
	 * Number shown before the title. It is kept when a response carries an empty number.
	 */
	private String number;

	private PullToRefreshLayout layout_pulltorefresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faqdetail);
		manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manage.registeListener(this);
		question_id = getIntent().getStringExtra("question_id");
		problem = getIntent().getStringExtra("problem");
		number = getIntent().getStringExtra("number");
		// Only question_id is checked; problem and number may still be null after this point.
		if (question_id == null) {
			finish();
			return;
		}
		initview();
		// An empty direction requests the entry itself rather than one reached by pulling.
		manage.getFAQDetail(problem, question_id, "");
	}

	private void initview() {

		wv_consuilt = (MyWebView) findViewById(R.id.wv_consuilt);

		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);

		layout_pulltorefresh = (PullToRefreshLayout) findViewById(R.id.layout_pulltorefresh);

		img_alter_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

        WebSettings settings = wv_consuilt.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Runs after the false set a few lines above, so built-in zoom ends up enabled.
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        wv_consuilt.getSettings().setSupportZoom(true);
        wv_consuilt.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links load inside this same WebView; returning true tells the WebView the URL
				// has been handled here.
				view.loadUrl(url);
				return true;
			}

		});

		layout_pulltorefresh.setOnRefreshListener(this);
	}

	/**
	 * Builds a whole HTML page: the number and the problem text, both HTML-escaped, as the title;
	 * then a rule; then the answer inserted as raw HTML. Missing fields become empty strings
	 * through optString, and a null number is shown as the text "null".
	 */
	private void refush(JSONObject obj) {

		try {
			StringBuilder str = new StringBuilder();
			str.append(
					"<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\">");
			str.append("<meta charset=\"UTF-8\"><title>FAQ</title>");
			str.append(
					"<style>.q_title{font-size: 1em;font-weight: bold;}.q_detail{font-size: 0.95em}.ondata{margin-top: 10em;font-size: 1em;font-weight: bold;text-align: center;}</style>");
			str.append("</head><body><div class=\"q_title\">").append(TextUtils.htmlEncode(number == null ? "null" : number))
					.append("、").append(TextUtils.htmlEncode(obj.optString("problem")))
					.append("</div><hr/>").append("<div class=\"q_detail\">").append(obj.optString("answer"))
					.append("</div>");
			str.append("</body></html>");

			// The base URL lets relative links and image paths inside the answer resolve against
			// the server.
			wv_consuilt.loadDataWithBaseURL(URLConstant.BASE_URL, str.toString(), "text/html", "utf-8", null);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void onSuccessUpdate(String type, Object obj) {
		if (type.equals("work_type_getfaqdetail")) {
			// Both pull indicators are ended with 0, whichever direction started the request.
			layout_pulltorefresh.loadmoreFinish(0);
			layout_pulltorefresh.refreshFinish(0);
			if (obj != null) {
				Log.i("youga", obj.toString());
				try {
					JSONObject jsonObject = new JSONObject(obj.toString());
					String isData = jsonObject.optString("isData");
					// isData "-1" makes the screen show a toast and leaves the current entry and
					// page unchanged.
					if (isData != null && isData.equals("-1")) {
						ToastUtils.showShort(FAQDetailActivity.this, "没有更多数据");
					} else {
						// getString throws when question_id is missing, so the catch below skips
						// rendering and the old page stays.
						question_id = jsonObject.getString("question_id");
						String s_number = jsonObject.optString("number");
						// A blank number keeps the previous number.
						if (!StrUtil.isEmpty(s_number)) {
							number = s_number;
						}

						refush(jsonObject);
					}

				} catch (JSONException e) {

					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onFailed(String type, String error) {
		// A failure only ends the indicators; no message is shown.
		if (type.equals("work_type_getfaqdetail")) {
			layout_pulltorefresh.loadmoreFinish(0);
			layout_pulltorefresh.refreshFinish(0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manage.unRegisteListener(this);
	}

	// 下拉刷新
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Uses the current question_id, so each pull starts from the entry shown now.
		manage.getFAQDetail(problem, question_id, "down");
	}

	// 上拉更多
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		manage.getFAQDetail(problem, question_id, "up");
	}
}
