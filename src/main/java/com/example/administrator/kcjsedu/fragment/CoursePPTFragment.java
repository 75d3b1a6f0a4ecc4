/*
 * Shows a chapter's HTML content in a WebView, with its comment list and a box for posting a
 * comment. The fragment registers with the datum manager when its view is created, but loads
 * nothing until setChapter supplies an id. That call requests the chapter detail, resources and
 * comments. Replies arrive through onSuccessUpdate, keyed by type. A successful post triggers a
 * fresh comment list request and clears the input. chapters_id is the shared state that posting
 * and reloading both read.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.adapter.ChapterConmentAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.ChapterConmentBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CoursePPTFragment extends Fragment implements View.OnClickListener,AbstractManager.OnDataListener{

	private DatumManager manage;

	private WebView wv_consuilt;

	private WrapContentListView listview;

	private EditText et_conment;

	private TextView tv_send;

	private ChapterConmentAdapter adapter;

	private LinearLayout layout_send;

	/**
	 * Id of the chapter on screen; null until setChapter is first called.
	 */
	private String chapters_id;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_courseppt, null);
		manage = (DatumManager) ManagerFactory.getInstance().getManager(
				ManagerFactory.TYPE.TYPE_DATUM);
		manage.registeListener(this);
		initview(view);
		return view;
	}

	/**
	 * Must be called after onCreateView, because manage is set there. Passing the same id again
	 * sends no requests.
	 */
	public void setChapter(String id){
		if(id.equals(chapters_id)){
			return;
		}
		chapters_id = id;
		manage.getChapterDetail(id);
		manage.getResources(id);
		manage.chaptersCommenList(id);
	}

	private void initview(View view){
		wv_consuilt = (WebView) view.findViewById(R.id.wv_consuilt);
		layout_send = (LinearLayout) view.findViewById(R.id.layout_send);
		et_conment = (EditText) view.findViewById(R.id.et_conment);
		tv_send = (TextView) view.findViewById(R.id.tv_send);
		listview = (WrapContentListView) view.findViewById(R.id.listview);

		tv_send.setOnClickListener(this);
		WebSettings webSettings = wv_consuilt.getSettings();
		// Wide viewport and overview mode fit the page to the screen width. The later calls turn
		// zoom controls on, overriding the false set just below.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowContentAccess(true);
		webSettings.setAppCacheEnabled(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		wv_consuilt.getSettings().setBuiltInZoomControls(true);
		wv_consuilt.getSettings().setSupportZoom(true);

		wv_consuilt.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		// Placeholder shown until a chapter is chosen.
		wv_consuilt.loadData(" <p class=\"MsoNormal\">请选择章节！</p>", "text/html; charset=UTF-8", "utf-8");
	}

	private void refush(JSONObject detail){
		try {
			// BASE_URL as the base lets relative links and images in the chapter HTML resolve
			// against the server. The grey div wraps the whole content.
			wv_consuilt.loadDataWithBaseURL(URLConstant.BASE_URL, "<div style='background:#efefef'>" +
					detail.optString("chapterDetails")+"</div>", "text/html", "utf-8", null);
			// The send bar becomes visible only after a chapter's content loads, so a comment
			// always has a chapter id to attach to.
			layout_send.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccessUpdate(String type, Object data) {
		if(type.equals("datum_type_chapterdetail")){
			if (data != null) {
				try {
					// The parsed object is discarded; this call only sends malformed data to the
					// catch before the view is touched.
					new JSONObject(data.toString());
					refush((JSONObject)data);
				}catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}else if(type.equals("datum_type_chapterscommenlist")){
			if(data!=null){
				// Each reply builds a new adapter, so the list shows exactly the latest comments.
				ArrayList<ChapterConmentBean> list =(ArrayList<ChapterConmentBean>) JSONTools.jsonToList(data.toString(), new TypeToken<List<ChapterConmentBean>>(){}.getType());
				adapter = new ChapterConmentAdapter(getActivity(),list);
				listview.setAdapter(adapter);
			}
		}else if(type.equals("datum_type_addchapterscommen")){
			// After a post, the current chapter's comments are fetched again and the box is
			// cleared.
			manage.chaptersCommenList(chapters_id);
			et_conment.setText("");
		}
	}

	@Override
	public void onFailed(String type, String message) {
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		manage.unRegisteListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		if(v==tv_send){
			String conment = et_conment.getText().toString();
			// Blank input is rejected with a toast, and nothing is sent.
			if(StrUtil.isEmpty(conment)){
				ToastUtils.showShort(getActivity(), "评论内容不能为空");
				return;
			}
			manage.addChaptersCommen(chapters_id,conment);
		}
	}
}
