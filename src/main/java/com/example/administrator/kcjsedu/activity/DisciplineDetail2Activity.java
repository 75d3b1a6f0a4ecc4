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

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisciplineDetail2Activity extends Activity implements AbstractManager.OnDataListener {
	private ImageView img_alter_head, img_search;
	private WebView wv_consuilt;
	private WorkManager manager;
	/**
	 * True while the current page load still needs its detail request. It is cleared after the
	 * first request and set again before a reload, so one load fetches the record only once.
	 */
	private boolean flag = true;
	private String disciplineinfoId,disposeStatus,recordState;
	private String type,check_type;
	private String class_id;
	private TextView tv_title;
	/**
	 * Chooses the page variant with handling controls and the submit button, and shows img_search.
	 */
	private boolean SHOW_DELETE;
	/**
	 * JavaScript expression cut out of the last delete link. It is run in the page once the
	 * manager reports the delete succeeded.
	 */
	private String callback;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disciplinedetail);
		manager = (WorkManager) ManagerFactory.getInstance().getManager(
				ManagerFactory.TYPE.TYPE_WORK);
		// Registered before any request so that every manager reply reaches onSuccessUpdate.
		manager.registeListener(this);
		disciplineinfoId = getIntent().getStringExtra("disciplineinfoId");
		disposeStatus = getIntent().getStringExtra("disposeStatus");
		recordState = getIntent().getStringExtra("recordState");
		type = getIntent().getStringExtra("type");
		check_type = getIntent().getStringExtra("check_type");
		class_id=getIntent().getStringExtra("class_id");
		SHOW_DELETE=getIntent().getBooleanExtra("SHOW_DELETE",false);
		// Without a record id nothing can be fetched, so the screen closes before the WebView is
		// set up. finish still leads to onDestroy, which removes the listener registered above.
		if (StrUtil.isEmpty(disciplineinfoId)) {
			finish();
			return;
		}

		initview();
	}

	/**
	 * 添加学生
	 *
	 * @param view
	 */
	public void addItem(View view) {
		Intent intent = new Intent(DisciplineDetail2Activity.this,
				ChooseClassesActivity.class);
		startActivityForResult(intent, 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This checks the result code, not the request code: the chooser must set result code 100
		// for its selection to be used.
		if (resultCode == 100) {
			String studnetinfo = data.getStringExtra("data");
			JSONArray studentinfo;
			try {
				// Parsing first means only valid JSON reaches the page. Bad text is logged and
				// nothing is sent.
				studentinfo = new JSONArray(studnetinfo);
				wv_consuilt.loadUrl("javascript:addnewdisplinestudents(" + studentinfo + ")");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void initview() {
		wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		img_search = (ImageView) findViewById(R.id.img_search);
		tv_title = (TextView) findViewById(R.id.tv_title);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		wv_consuilt.getSettings().setJavaScriptEnabled(true);
		wv_consuilt.setScrollbarFadingEnabled(true);
		wv_consuilt.getSettings().setDomStorageEnabled(true);
		// 1024 * 1024 * 8 = 8,388,608 bytes, which is 8 MiB of application cache.
		wv_consuilt.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		wv_consuilt.getSettings().setAppCachePath(
				"/data/data/" + getPackageName() + "/cache");
		wv_consuilt.getSettings().setJavaScriptEnabled(true);
		wv_consuilt.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		wv_consuilt.setHorizontalScrollBarEnabled(false);// 水平不显示

		wv_consuilt.getSettings().setSupportZoom(true);// 支持缩放，默认为true。是下面那个的前提。
		wv_consuilt.getSettings().setBuiltInZoomControls(true);// 设置内置的缩放控件。若为false，则该WebView不可缩放
		wv_consuilt.setInitialScale(70);// 设置默认页面的缩放百分比
		wv_consuilt.setHorizontalScrollbarOverlay(true);//重叠
		wv_consuilt.setWebChromeClient(new WebChromeClient());
		wv_consuilt.setWebViewClient(new WebViewClient() {

			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("kcsm://deldisciplinestudent?")) {
					// The text from "=(" up to ")&" is kept, including the parentheses. For
					// example, "...?cb=(done(3))&studentId=42" gives "(done(3))". Both markers
					// must be present in the link.
					callback=url.substring(url.indexOf("=(")+1, url.indexOf(")&")+1);
					String studentId = "";
					// If "classId" appears anywhere in the link, everything after "classId=" is
					// sent; otherwise everything after "studentId=" is sent. In the example above
					// the id sent is "42".
					if(url.contains("classId") )
						studentId=url.substring(url.indexOf("classId=")+8, url.length());
					else
						studentId=url.substring(url.indexOf("studentId=")+10, url.length());
					manager.singleDeleteClassDiscipline(studentId);
				} else if (url.startsWith("kcsm://delrewardstudent?")) {
					callback=url.substring(url.indexOf("=(")+1,url.indexOf(")&")+1);
					String studentId = "";
					if(url.contains("classId"))
						studentId=url.substring(url.indexOf("classId=")+8, url.length());
					else
						studentId=url.substring(url.indexOf("studentId=")+10, url.length());
					manager.singleDeleteClassDiscipline(studentId);

				} else if (url.startsWith("kcsm://submitDisciplineStudents?")) {
					Map<String, String> params = StrUtil.URLRequest(url);
					// Concatenating with "" turns a missing parameter into the text "null" rather
					// than a null reference.
					String studentIds = "" + params.get("studentids");
					String multiples = "" + params.get("multiples");
					Log.i("youga","studentIds="+studentIds+"-----multiples="+multiples);
					manager.addDetail(disciplineinfoId, MyApplication.userBean.getUser_id(), check_type,
							studentIds,multiples);
				} else {
					view.loadUrl(url);
				}
				return true;

			}
		});
		// check_type must be present in the Intent. The value "0" selects the discipline pages;
		// any other value selects the reward pages.
		if(check_type.equals("0")){
            tv_title.setText("违纪详情");
            if(SHOW_DELETE)
                wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/index3.html");
            else
                wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/index3_nohandle.html");
        }else{
            tv_title.setText("奖励详情");
            if(SHOW_DELETE)
                wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/index6.html");
            else
                wv_consuilt.loadUrl(URLConstant.BASE_URL+"/KCAssess/index6_nohandle.html");
        }

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the shared manager from delivering later replies to this finished activity.
		manager.unRegisteListener(this);
	}

	@Override
	public void onSuccessUpdate(String action, Object data) {
		if (action.equals("work_type_mygetdisciplinedetail")) {
			try {
				// Server field names are mapped to the keys the page expects. Record fields go out
				// first, so the page has them even if the student array below is missing and
				// throws.
				JSONObject object = new JSONObject(data.toString());
				JSONObject disciplineinfo = new JSONObject();
				disciplineinfo.put("discipline_title",object.optString("disciplineinfo_name"));
				disciplineinfo.put("discipline_date_time",object.optString("discipline_time"));
				disciplineinfo.put("discipline_type",object.optString("disciplinetype_name"));
				disciplineinfo.put("discipline_item",object.optString("disciplineitem_name"));
				disciplineinfo.put("discipline_des",object.optString("discipline_desc"));
				disciplineinfo.put("discipline_recorder",object.optString("create_by"));
				disciplineinfo.put("discImgList",object.optJSONArray("discImgList"));
				wv_consuilt.loadUrl("javascript:setdisciplineinfo(" + disciplineinfo + ")");
				JSONArray disciplineStudent = object.getJSONArray("disciplineStudent");
				JSONArray disciplinestudents = new JSONArray();
				// recordState must be present. "N" sends only name, class, multiple, personId and
				// status. Any other state also sends handling suggestion, result and points per
				// student, followed by the record's handling info.
				if(recordState.equals("N")){
					for(int i = 0 ;i <disciplineStudent.length();i++){
						JSONObject object1 = disciplineStudent.getJSONObject(i);
						JSONObject jsonObject = new JSONObject();
						String student_name =object1.optString("studentName");
						String student_class = object1.optString("clazz_name");
						String multiple =object1.optString("check_length");
						jsonObject.put("student_name",student_name);
						jsonObject.put("student_class",student_class);
						jsonObject.put("multiple",multiple);
						jsonObject.put("personId",object1.optString("personId"));
						jsonObject.put("status",object1.optString("status"));
						disciplinestudents.put(jsonObject);
					}
					// An empty student list is not sent, so the page function is not called.
					if (disciplinestudents.length() > 0) {
						wv_consuilt.loadUrl("javascript:setdisciplinestudents(" + disciplinestudents + ")");
					}
				}else{
					for(int i=0;i<disciplineStudent.length();i++){
						JSONObject object1 = disciplineStudent.getJSONObject(i);
						JSONObject jsonObject = new JSONObject();
						String discipline_suggestion = object1.optString("disposeIdea");
						String discipline_result =object1.optString("disposeResult");
						String points = object1.optString("deduct_points");
						String student_name = object1.optString("studentName");
						String student_class =object1.optString("clazz_name");
						String multiple =object1.optString("check_length");
						jsonObject.put("discipline_suggestion",discipline_suggestion);
						jsonObject.put("discipline_result",discipline_result);
						jsonObject.put("points",points);
						jsonObject.put("student_name",student_name);
						jsonObject.put("student_class",student_class);
						jsonObject.put("multiple",multiple);
						jsonObject.put("personId",object1.optString("personId"));
						jsonObject.put("status",object1.optString("status"));
						disciplinestudents.put(jsonObject);
					}

					if(disciplinestudents.length()>0){
						wv_consuilt.loadUrl("javascript:sethandledisciplinestudents(" + disciplinestudents + ")");
					}

					JSONObject jsonObject = new JSONObject();
					jsonObject.put("handler",object.optString("record_by"));
					jsonObject.put("handle_date_time",object.optString("record_time"));
					jsonObject.put("handle_suggestion",object.optString("disposeIdea"));
					jsonObject.put("handle_result",object.optString("recordResult"));
					wv_consuilt.loadUrl("javascript:sethandleinfo(" + jsonObject + ")");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}else if (action.equals("work_type_singledeleteclassdiscipline")) {
			try {
				// The callback text is stored URL-encoded from the link, so it is decoded as UTF-8
				// before being run as JavaScript.
				callback=URLDecoder.decode(callback, "utf-8");
                Log.i("youga","--------"+callback);
				wv_consuilt.loadUrl("javascript:"+callback );
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else if(action.equals("work_type_appstudentdisciplinecontrolle")){
			// Setting flag before the reload makes the reloaded page fetch the record again when
			// it reaches 100%.
			flag=true;
			wv_consuilt.reload();
		}
	}


	/**
	 * Failures produce no change on screen and leave flag as it was.
	 */
	@Override
	public void onFailed(String action, String errorCode) {

	}
	public class WebChromeClient extends MyWebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Progress can report 100 more than once per load; the flag limits each load to a
			// single detail request.
			if (newProgress == 100 && flag) {
				manager.MygetDisciplineDetail(disciplineinfoId,class_id);
				if(SHOW_DELETE) {
					// The submit button is shown only in the handling variant, and flag is cleared
					// in both branches so this block does not repeat for the same load.
					wv_consuilt.loadUrl("javascript:showSubmitBtn()");
					flag=false;
                    img_search.setVisibility(View.VISIBLE);
				} else{
					flag=false;
					img_search.setVisibility(View.GONE);
				}

			}
			super.onProgressChanged(view, newProgress);
		}
	}
}
