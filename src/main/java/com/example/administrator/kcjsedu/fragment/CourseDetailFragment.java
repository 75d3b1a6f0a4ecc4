/*
 * Shows one courseware's details and lets the user toggle a follow flag and open its outline and
 * design files in an outside app. onCreateView registers the fragment with the shared datum
 * manager, reads the id argument, binds the views and then requests the detail. Replies come back
 * through onSuccessUpdate, keyed by a type string. The detail JSON fills the views and stores the
 * paths and flag that the click handlers read later. The listener is removed in onDestroyView, so
 * replies stop once the view is gone.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import in.srain.cube.image.CubeImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailFragment extends Fragment implements View.OnClickListener,AbstractManager.OnDataListener{
	/**
	 * Shared manager from the factory; it sends the requests and also delivers their replies to
	 * this fragment through the listener interface.
	 */
	private DatumManager manage;

	private TextView tv_name,tv_doc,tv_xls,tv_careflag,tv_courseware_desc;

	private TextView tv_teacher,tv_subject,tv_gradeName;

	private CubeImageView img_dautm;

	private String courseware_id;

	private String doc_path;

	private String xls_path;

	/**
	 * Follow state from the server: -1 gets the grey not-followed style, and any other value gets
	 * the blue followed style. It is sent back with the id when the label is clicked.
	 */
	private int careFlag;

	private String courseware_name;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_coursedetail, null);
		manage = (DatumManager) ManagerFactory.getInstance().getManager(
				ManagerFactory.TYPE.TYPE_DATUM);
		// Registered before the detail request below, so the reply has a listener to reach.
		manage.registeListener(this);
		// The creator must supply an arguments bundle; getArguments() returns null without one,
		// and this line would then throw a NullPointerException.
		courseware_id = getArguments().getString("courseware_id");
		// Views must be bound before the request, because the reply handler writes straight into
		// them.
		initview(view);
		manage.getCoursewareDetail(courseware_id);
		return view;
	}

	private void initview(View view){
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);
		tv_subject = (TextView) view.findViewById(R.id.tv_subject);
		tv_gradeName = (TextView) view.findViewById(R.id.tv_gradeName);
		tv_careflag = (TextView) view.findViewById(R.id.tv_careflag);
		tv_doc = (TextView) view.findViewById(R.id.tv_doc);
		tv_xls = (TextView) view.findViewById(R.id.tv_xls);
		img_dautm = (CubeImageView) view.findViewById(R.id.img_dautm);
		tv_courseware_desc = (TextView) view.findViewById(R.id.tv_courseware_desc);

		tv_doc.setOnClickListener(this);
		tv_xls.setOnClickListener(this);
	}

	/**
	 * Missing keys come back from optString as "", so an absent field shows only its label prefix.
	 * A null detail leaves every view and field unchanged.
	 */
	private void refush(JSONObject detail){
		if(detail==null){
			return;
		}
		tv_name.setText(detail.optString("courseware_name"));
		tv_teacher.setText("作者："+detail.optString("teacher_name"));
		courseware_name = detail.optString("courseware_name");
		tv_subject.setText("学科："+detail.optString("type_name"));
		tv_gradeName.setText("课件级别："+detail.optString("gradeName"));
		img_dautm.loadImage(MyApplication.getImageLoaderInstance(getActivity()),
				detail.optString("shrink_path"));

		// The description is set only when content exists, and the HTML is turned to plain text
		// first; otherwise the layout's default text stays.
		if(!StrUtil.isEmpty(detail.optString("courseware_content"))){
			tv_courseware_desc.setText(StrUtil.Html2Text(detail.optString("courseware_content")));
		}
		// optInt returns 0 for a missing key, and 0 falls into the followed-style branch below.
		careFlag = detail.optInt("careFlag");
		doc_path = detail.optString("doc_path");
		xls_path = detail.optString("xls_path");
		if (careFlag == -1) {
			tv_careflag.setText("关注");
			tv_careflag.setTextColor(Color.parseColor("#555555"));
			tv_careflag.setBackgroundColor(getResources().getColor(R.color.hui));
		} else {
			tv_careflag.setText("取消关注");
			tv_careflag.setTextColor(Color.parseColor("#ffffff"));
			tv_careflag.setBackgroundColor(getResources().getColor(R.color.blue));
		}
		// The listener is set again on each refresh. It reads careFlag when clicked, so it sends
		// the latest value stored by a careflag reply.
		tv_careflag.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				manage.getCareFlag(courseware_id, careFlag);
			}
		});
	}

	@Override
	public void onSuccessUpdate(String type, Object data) {
		if(type.equals("datum_type_coursewaredetail")){
			if (data != null) {
				Log.i("kcjs",data.toString());
				try {
					// Parsing the string form accepts either a JSONObject or a JSON string. A
					// parse failure is only printed, and the views keep their old content.
					refush(new JSONObject(data.toString()));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}else if(type.equals("datum_type_careflag")){
			if (data != null) {
				// The careflag reply must carry an Integer. The label is restyled with the same
				// two styles that refush uses.
				careFlag = (Integer) data;
				if (careFlag == -1) {
					tv_careflag.setText("关注");
					tv_careflag.setTextColor(Color.parseColor("#555555"));
					tv_careflag.setBackgroundColor(getResources().getColor(R.color.hui));
				} else {
					tv_careflag.setText("取消关注");
					tv_careflag.setTextColor(Color.parseColor("#ffffff"));
					tv_careflag.setBackgroundColor(getResources().getColor(R.color.blue));
				}
			}
		}
	}

	@Override
	public void onFailed(String type, String message) {
		// Every failed request, the follow toggle included, shows only the server's message as a
		// toast.
		ToastUtils.showShort(getActivity(), message);
	}
	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onCreateView, so the shared manager holds no reference to
		// a dead view.
		manage.unRegisteListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		if(v==tv_doc){
			// With no outline path, only a toast is shown and no intent is built.
			if(StrUtil.isEmpty(doc_path)){
				ToastUtils.showShort(getActivity(), "该课件还没有上传课件大纲");
				return;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			// NEW_TASK lets the viewer start in its own task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri uri=Uri.parse(doc_path) ;
			intent.setDataAndType(uri, "application/msword");
			// The handler check comes first, because startActivity with no matching activity
			// throws ActivityNotFoundException.
			if(isIntentAvailable(getActivity(), intent)){
				startActivity(intent);
			}else{
				// Retries with the same data and action when no viewer matched the Word type.
				intent.setData(uri);
				intent.setAction(Intent.ACTION_VIEW);
				if(isIntentAvailable(getActivity(), intent)){
					startActivity(intent);
				}
				ToastUtils.showShort(getActivity(), "请安装office");
			}
		}else if(v==tv_xls){
			if(StrUtil.isEmpty(xls_path)){
				ToastUtils.showShort(getActivity(), "该课件还没有上传课件设计");
				return;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri uri=Uri.parse(xls_path) ;
			// The design file is also sent with the Word MIME type, so viewers are matched the
			// same way as for the outline.
			intent.setDataAndType(uri, "application/msword");
			if(isIntentAvailable(getActivity(), intent)){
				startActivity(intent);
			}else{
				intent.setData(uri);
				intent.setAction(Intent.ACTION_VIEW);
				if(isIntentAvailable(getActivity(), intent)){
					startActivity(intent);
				}
				ToastUtils.showShort(getActivity(), "请安装office");
			}
		}
	}
	
	/**
	 * 判断是否可以接受intent
	 *
	 * 返回true时，设备上已经存在了可以处理这个intent的activity
	 * 返回false时，没有可以处理这个intent的activity
	 */
	private boolean isIntentAvailable(Context context, Intent intent){
		// An activity matches if its filter fits the intent's action, category, data and type; a
		// list size above zero means at least one match.
		final PackageManager packageManager=context.getPackageManager();
		List<ResolveInfo> resolveInfo=packageManager.queryIntentActivities(intent,PackageManager.GET_ACTIVITIES);
		if(resolveInfo.size()>0){
			return true;
		}else{
			return false;
		}
	}
}
