/*
 * Profile and settings screen that fills its header from the shared MyApplication.userBean and
 * turns taps into actions: logout, an update check, about and feedback screens, link or QR-image
 * sharing, an avatar change through the host activity, and an edit-info dialog. onCreateView
 * registers this fragment with a PersonManager and a WorkManager, and onDestroyView unregisters it
 * from both. Server replies come back through onSuccessUpdate and onFailed, keyed by an operation
 * string. EditInfoDailog reports edits through updateinfo, which writes them into userBean and
 * then sends them to the server.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.kcjsedu.LoginActivity;
import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.DownLoadDailog;
import com.example.administrator.kcjsedu.View.EditInfoDailog;
import com.example.administrator.kcjsedu.activity.AboutActivity;
import com.example.administrator.kcjsedu.activity.FeedbackActivity;
import com.example.administrator.kcjsedu.activity.HomeActivity;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.PersonManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.UpdateBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.SharedPreferencesUtils;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.example.administrator.kcjsedu.util.WXShareTools;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.image.CubeImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The three interfaces let this fragment receive taps, manager results and edit-dialog results in
 * one place.
 */
public class MyFragment extends Fragment implements View.OnClickListener,
		AbstractManager.OnDataListener, EditInfoDailog.UpdateInfoListener {
	private TextView tv_logout, tv_version, tv_pc, tv_pc2, tv_name, tv_postion;
	private CubeImageView image_head;
	/**
	 * WorkManager that carries teacher edits, both the avatar file and the name, sex and
	 * telephone; it is separate from the PersonManager in manger below.
	 */
	private WorkManager manage;
	private LinearLayout layout_update, layout_about, layout_feedback;
	private ImageView img_android, img_ios, img_android2, img_ios2, img_sex;
	/**
	 * PersonManager used only for the version-update request.
	 */
	private PersonManager manger;
	/**
	 * Built on the first tap of the name with the name, telephone and sex current at that moment;
	 * later taps show the same instance.
	 */
	private EditInfoDailog editInfoDailog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_person, null);

		// Each registration here is matched by an unRegisteListener call in onDestroyView.
		manger = (PersonManager) ManagerFactory.getInstance().getManager(
				ManagerFactory.TYPE.TYPE_PERSON);
		manger.registeListener(this);

		manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manage.registeListener(this);

		tv_logout = (TextView) view.findViewById(R.id.tv_logout);
		img_sex = (ImageView) view.findViewById(R.id.img_sex);
		tv_version = (TextView) view.findViewById(R.id.tv_version);
		tv_pc = (TextView) view.findViewById(R.id.tv_pc);
		tv_pc2 = (TextView) view.findViewById(R.id.tv_pc2);
		img_android = (ImageView) view.findViewById(R.id.img_android);
		img_ios = (ImageView) view.findViewById(R.id.img_ios);
		image_head = (CubeImageView) view.findViewById(R.id.image_head);
		layout_update = (LinearLayout) view.findViewById(R.id.layout_update);
		layout_about = (LinearLayout) view.findViewById(R.id.layout_about);
		layout_feedback = (LinearLayout) view
				.findViewById(R.id.layout_feedback);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_postion = (TextView) view.findViewById(R.id.tv_postion);
		img_android2 = (ImageView) view.findViewById(R.id.img_android2);
		img_ios2 = (ImageView) view.findViewById(R.id.img_ios2);

		tv_name.setText(MyApplication.userBean.getName());
		// Section name and position are joined with no separator, and an empty part is skipped;
		// for example, section "A" and position "B" give "AB", and two empty parts give "".
		String postion = "";
		if (!StrUtil.isEmpty(MyApplication.userBean.getSection_name())) {
			postion += MyApplication.userBean.getSection_name();
		}
		if (!StrUtil.isEmpty(MyApplication.userBean.getPosition())) {
			postion += MyApplication.userBean.getPosition();
		}
		tv_postion.setText(postion);
		// A sex of 0 selects the male icon and any other value selects the female icon; updateinfo
		// repeats the same rule.
		if (MyApplication.userBean.getSex() == 0) {
			img_sex.setImageResource(R.drawable.icon_male);
		} else {
			img_sex.setImageResource(R.drawable.icon_female);
		}
		tv_version.setText("(当前v2.3.5)");
		tv_logout.setOnClickListener(this);
		layout_update.setOnClickListener(this);
		layout_about.setOnClickListener(this);
		layout_feedback.setOnClickListener(this);
		tv_pc.setText(URLConstant.BASE_URL);
		tv_pc.setOnClickListener(this);
		tv_pc2.setOnClickListener(this);
		img_android.setOnClickListener(this);
		img_ios.setOnClickListener(this);
		image_head.setOnClickListener(this);
		tv_name.setOnClickListener(this);
		img_android2.setOnClickListener(this);
		img_ios2.setOnClickListener(this);

		return view;
	}

	/**
	 * Always reloads the avatar from BASE_SITE plus the stored head_portrait path, using the
	 * default teacher icon as placeholder; only a non-empty filePath is also uploaded through
	 * editTeacher.
	 */
	public void loadHead(String filePath) {
		image_head.loadImage(MyApplication.getImageLoaderInstance(
				getActivity(), R.drawable.icon_head_teacher), URLConstant.BASE_SITE
				+ MyApplication.userBean.getHead_portrait());
		if (!StrUtil.isEmpty(filePath)) {
			manage.editTeacher(MyApplication.userBean.getTeacher_id(), filePath);
		}
	}

	/**
	 * Branches on view identity; the avatar branch casts the host to HomeActivity, so this
	 * fragment must be hosted by one.
	 */
	@Override
	public void onClick(View v) {
		if (v == tv_logout) {// 退出登录
			// Logout finishes the host, blanks the stored username and pwd, opens LoginActivity
			// and clears the push alias and tags by passing nulls.
			getActivity().finish();
			SharedPreferencesUtils.setParam(getActivity(), "username", "");
			SharedPreferencesUtils.setParam(getActivity(), "pwd", "");
			startActivity(new Intent(getActivity(), LoginActivity.class));
			JPushInterface.setAliasAndTags(getActivity()
					.getApplicationContext(), null, null, null);
		} else if (v == layout_update) {// 检查更新
			// The outcome is handled in onSuccessUpdate and onFailed, which react only to the
			// "person_update2" operation.
			manger.update("2");
		} else if (v == layout_about) {// 关于我们
			startActivity(new Intent(getActivity(), AboutActivity.class));
		} else if (v == layout_feedback) {// 意见反馈
			startActivity(new Intent(getActivity(), FeedbackActivity.class));
		} else if (v == tv_pc) {// 网页端
			// Shares a fixed web login address as text through the share helper.
			WXShareTools.shareText(getActivity(),
					"http://203.0.113.1:6778/kc_sms/login.action");
		} else if (v == tv_pc2) {// 网页端
			WXShareTools.shareText(getActivity(), "http://192.168.1.245:6778/kc_sms/login.action");
		} else if (v == img_android) {// andriod
			// The drawable is decoded into a new Bitmap on every tap and passed to the share
			// helper.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_rcode_android);
			WXShareTools.shareBitmap(getActivity(), bitmap);
		} else if (v == img_ios) {// ios
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_rcord_ios);
			WXShareTools.shareBitmap(getActivity(), bitmap);
		} else if (v == image_head) {// 更换头像
			((HomeActivity)getActivity()).choosephoto();
		} else if (v == tv_name) {// 编辑信息
			// Lazy creation means the dialog is seeded once; later taps do not re-read userBean.
			if (editInfoDailog == null) {
				editInfoDailog = new EditInfoDailog(getActivity(),
						MyApplication.userBean.getName(),
						MyApplication.userBean.getTelephone(),
						MyApplication.userBean.getSex(), this);
			}
			editInfoDailog.show();
		} else if (v == img_android2) {// 学生端android
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_android_student);
			WXShareTools.shareBitmap(getActivity(), bitmap);
		} else if (v == img_ios2) {// 学生端ios
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_ios_student);
			WXShareTools.shareBitmap(getActivity(), bitmap);
		}
	}

	@Override
	public void onSuccessUpdate(String operation, Object result) {
		// Only the update-check reply is handled; every other successful operation, including
		// editTeacher replies, is just logged.
		if (operation.equals("person_update2")) {
			TypeToken<List<UpdateBean>> typeToken = new TypeToken<List<UpdateBean>>() {
			};
			ArrayList<UpdateBean> arr = JSONTools.jsonToList(result.toString(),
					typeToken.getType());
			// An empty list counts as "already latest".
			if (arr.size() == 0) {
				ToastUtils.showShort(getActivity(), "已是最新版本");
				return;
			}
			UpdateBean bean = arr.get(0);

			// Only the first entry is checked; an edition code equal to the fixed value "91" means
			// no update.
			if (bean.getEdition_code().equals("91")) {// 已是最新
				ToastUtils.showShort(getActivity(), "已是最新版本");

			} else {// 有新版本

				// Each time an update is offered, today's date is stored under "date" as
				// yyyy-MM-dd, for example "2020-03-05".
				Date date = new Date();
				String timeDate = (String) SharedPreferencesUtils.getParam(
						getActivity(), "date", "");

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

				SharedPreferencesUtils
						.setParam(getActivity(), "date", sdf.format(date));
				// The dialog receives the download URL and the release notes of the first entry.
				new DownLoadDailog(getActivity(), bean.getEdition_url(),
						bean.getEdition_content()).show();

			}
		} else {
			LogUtil.i("check version", "service visit error ");
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Passing null reloads the avatar on every resume without uploading, so a new
		// head_portrait shows up when the user returns.
		loadHead(null);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		manger.unRegisteListener(this);
		manage.unRegisteListener(this);
	}

	@Override
	public void onFailed(String operation, String code) {
		if (operation.equals("person_update2")) {
			ToastUtils.showShort(getActivity(), code);
		}
	}

	@Override
	public void updateinfo(int sex, String name, String telephone) {
		MyApplication.userBean.setName(name);
		MyApplication.userBean.setTelephone(telephone);
		MyApplication.userBean.setSex(sex);
		tv_name.setText(name);
		if (MyApplication.userBean.getSex() == 0) {
			img_sex.setImageResource(R.drawable.icon_male);
		} else {
			img_sex.setImageResource(R.drawable.icon_female);
		}
		manage.editTeacher(MyApplication.userBean.getTeacher_id(),""+sex,name,telephone);
	}
}
