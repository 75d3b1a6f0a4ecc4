/*
 * Hosts a four-page discipline screen: a ViewPager holds a single-add form, a multi-add form and
 * two list pages, and a tab header is bound to the pager. Form pages call choosephoto to open a
 * bottom popup offering camera or gallery. onActivityResult turns the picked image into a file
 * path and uploads it through the shared WorkManager while a progress dialog shows. The manager
 * answers through onSuccessUpdate or onFailed, which close the dialog; on success the returned url
 * goes to the form named by the TAG field. The listener is registered in onCreate and must be
 * removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.View.layout.ClassDisciplineTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.fragment.AddClassDisciplineFragment;
import com.example.administrator.kcjsedu.fragment.AddMoreDisciplineFragment;
import com.example.administrator.kcjsedu.fragment.ClassDisciplineFragment;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassDisciplineActivity extends FragmentActivity implements AbstractManager.OnDataListener {

	ViewPager viewPager;
	List<Fragment> fragment;
	ClassDisciplineTopLayout layout;
	private ImageView img_alter_head,btn_add;
	ClassDisciplineFragment fragment1;
	MyFrageStatePagerAdapter adapter;
	private WorkManager manage;
	private PopupWindows mPopupWindows;
	private AddClassDisciplineFragment addDisciplineFragment;
	private AddMoreDisciplineFragment addmoreDisciplineFragment;
	private NetWorkProgressDailog dialog;
	private int index ;
	/**
	 * Chooses which form receives the next uploaded image url: "1" selects the single-add form,
	 * and any other value selects the multi-add form. choosephoto overwrites it before each pick.
	 */
	private String TAG = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classdiscipline);
		// The manager comes from a factory, so other screens may hold the same instance;
		// registering makes this activity receive its callbacks until onDestroy unregisters it.
		manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
		manage.registeListener(this);
		initView();

	}

	private void initView(){
		layout=(ClassDisciplineTopLayout)findViewById(R.id.layout_tabtop);
		viewPager=(ViewPager)findViewById(R.id.viewpager);
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		btn_add = (ImageView)findViewById(R.id.btn_add);
		img_alter_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClassDisciplineActivity.this.finish();
			}
		});

		btn_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(ClassDisciplineActivity.this,AddDisciplineActivity.class);
				startActivity(it);
			}
		});
		fragment = new ArrayList<>();
		addDisciplineFragment = new AddClassDisciplineFragment();
		fragment.add(addDisciplineFragment);
		addmoreDisciplineFragment = new AddMoreDisciplineFragment();
		fragment.add(addmoreDisciplineFragment);
		// The third page is configured with "N" and the fourth with "Y". Only the third is kept in
		// a field, because AddSuccess refreshes it.
		fragment1 = new ClassDisciplineFragment();
		fragment1.setStatus("N","1");
		fragment.add(fragment1);
		ClassDisciplineFragment fragment2 = new ClassDisciplineFragment();
		fragment2.setStatus("Y","1");
		fragment.add(fragment2);

		adapter=new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
		viewPager.setAdapter(adapter);
		// The tab header is given the pager after the adapter is set, so it can follow and switch
		// the pages.
		layout.setViewPage(viewPager);
		
		// A limit of 5 is larger than the four pages, so once created every page stays alive and
		// keeps its form input while the user swipes between tabs.
		viewPager.setOffscreenPageLimit(5);
		dialog = new NetWorkProgressDailog(this);
	}
	
	/**
	 * Called after an add succeeds: jumps to index 2, the "N" list page, and reloads it so the new
	 * entry appears.
	 */
	public void AddSuccess(){
		viewPager.setCurrentItem(2);
		fragment1.autoRefresh();
	}
	
	/**
	 * The popup is built once and reused. TAG is stored before the popup shows so the later upload
	 * result reaches the form that asked.
	 */
	public void choosephoto(String tag){
		TAG = tag;
		if (mPopupWindows == null) {
			mPopupWindows = new PopupWindows(this, viewPager);
		}
		mPopupWindows.showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Full-screen popup with camera, gallery and cancel buttons; tapping the rl_popup area around
	 * them dismisses it.
	 */
	public class PopupWindows extends PopupWindow {

		@SuppressWarnings("deprecation")
		public PopupWindows(Context mContext, View parent) {

			View view = View.inflate(mContext,
					R.layout.select_image_item_pop, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view
					.findViewById(R.id.ll_popup);
			view.findViewById(R.id.rl_popup).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							mPopupWindows.dismiss();
						}
					});
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.push_bottom_in_2));

			setWidth(LayoutParams.FILL_PARENT);
			setHeight(LayoutParams.FILL_PARENT);
			// A background drawable set together with focusable and outside-touchable lets outside
			// touches and the back key dismiss the popup.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			update();

			Button bt1 = (Button) view
					.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view
					.findViewById(R.id.item_popupwindows_photo);
			Button bt3 = (Button) view
					.findViewById(R.id.item_popupwindows_cancel);

			// These handlers dismiss through the outer mPopupWindows field, which choosephoto has
			// already assigned by the time a click can happen.
			bt1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selectPicFromCamera();
					mPopupWindows.dismiss();
				}
			});
			bt2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selectPicFromLocal();
					mPopupWindows.dismiss();
				}
			});
			bt3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}


	@Override
	public void onSuccessUpdate(String type, Object json) {

		// Only the upload result is handled here. The response must be JSON with a "url" key; on a
		// parse error the dialog is already closed but no form gets an image.
		if (type.equals("type_uploaddisfile")) {
				dialog.dismiss();
				try {
					JSONObject json2 = new JSONObject(json.toString());
					String msg = json2.getString("url");
					if(TAG.equals("1")) {
						addDisciplineFragment.setImg(msg);
					}else{
						addmoreDisciplineFragment.setImg(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

		}

	}

	@Override
	public void onFailed(String type, String str) {
		// Closes the progress dialog for upload failures, so the screen is not left blocked.
		if (type.equals("work_type_commitphoto") || type.equals("type_uploaddisfile")) {
			dialog.dismiss();

		}
	}

	/**
	 * REQUEST_CODE_CAMERA and REQUEST_CODE_GALLERY are used with startActivityForResult here; all
	 * four constants are also compared in onActivityResult.
	 */
	public static final int REQUEST_CODE_CAMERA = 100;
	public static final int REQUEST_CODE_GALLERY = 200;
	public static final int REQUEST_CODE_GETCLASS =500;

	public static final int REQUEST_ADD_DISCLASS =800;

	// 拍照
	public void selectPicFromCamera() {
		// Starts the system camera with no output location, so the result carries the photo in the
		// Intent.
		startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"),REQUEST_CODE_CAMERA);
	}

	// 相册
	public void selectPicFromLocal() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");

		startActivityForResult(intent, REQUEST_CODE_GALLERY);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The first four branches compare resultCode with these constants and pass the Intent
		// straight to a fragment. The requestCode switch below runs only when none match and the
		// result is RESULT_OK.
		if(resultCode==REQUEST_CODE_CAMERA){
			addDisciplineFragment.insertDiscipline(data);
		}else if(resultCode==REQUEST_CODE_GALLERY){
			addDisciplineFragment.setDiscipline(data);
		}else if (resultCode ==REQUEST_CODE_GETCLASS){
			addmoreDisciplineFragment.setdisciplineclass(data);
		}else if(resultCode==REQUEST_ADD_DISCLASS){
			addmoreDisciplineFragment.insertDiscipline(data);
		}else{
			if (resultCode == RESULT_OK) {
				Bitmap bitmap = null;
				switch (requestCode) {
					case REQUEST_CODE_CAMERA:// 调用照相机后的
						if (resultCode == RESULT_OK) {
							// A camera result needs mounted external storage, because the photo is
							// written there before upload.
							if (!Environment.getExternalStorageState().equals(
									Environment.MEDIA_MOUNTED)) {
								ToastUtils.showShort(getApplicationContext(), "没有发现内存卡");
								return;
							}
							// First tries to decode the file at the returned URI path; if that
							// gives no bitmap, it falls back to the "data" extra bitmap, else it
							// shows a toast and stops.
							Uri uri = data.getData();
							if (uri != null)
								bitmap = BitmapFactory.decodeFile(uri.getPath());
							if (bitmap == null) {
								Bundle bundleExtra = data.getExtras();
								if (bundleExtra != null && bundleExtra.get("data") != null) {
									bitmap = (Bitmap) bundleExtra.get("data");
								} else {
									ToastUtils.showShort(getApplicationContext(), "拍照失败");
									return;
								}
							}
							// Photos go into an "onbabyline" folder at the storage root and are
							// named by the current time in milliseconds plus ".jpg", so each
							// capture gets a new file.
							File file = new File(Environment
									.getExternalStorageDirectory()
									+ File.separator + "onbabyline" + File.separator);
							file.mkdirs();// 创建文件夹
							String fileName = System.currentTimeMillis() + ".jpg";
							// 照片命名
							File mCurrentPhotoFile = new File(file, fileName);
							// 将照片写入指定文件夹中
							FileOutputStream fos = null;
							try {
								fos = new FileOutputStream(mCurrentPhotoFile);
								// Written as JPEG at quality 80, then the saved path is handed to
								// the upload.
								bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
								setDisplayImageAndSubmit(mCurrentPhotoFile.getPath(),
										bitmap);

							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} finally {
								if (fos != null) {
									try {
										fos.flush();
										fos.close();
									} catch (IOException e) {
										e.printStackTrace();
									}
									fos = null;
								}
							}
						}
						break;

					case REQUEST_CODE_GALLERY:// 直接从相册获取
						Uri selectedImage = data.getData();
						LogUtil.i("图片URI", selectedImage + "");
						String picPath = null;
						if (selectedImage.toString().startsWith("file")) {// 通过文件管理器获取的图片
							picPath = selectedImage.toString();
							LogUtil.i(
									"通过文件管理器的图片路径：",
									picPath = picPath.substring(picPath.indexOf("/") + 2));
						} else {
							// For content URIs the path is read from the DATA column of the first
							// row. picPath stays null if there is no row or no such column.
							String[] filePathColumn = {MediaStore.Images.Media.DATA};
							Cursor cursor = getContentResolver().query(selectedImage,
									null, null, null, null);
							if (cursor != null && cursor.moveToFirst()) {
								int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
								if (columnIndex >= 0) {
									picPath = cursor.getString(columnIndex);
									LogUtil.i("通过图库的图片路径：", picPath);
								}
							}
						}
						if (picPath != null)
							bitmap = BitmapFactory.decodeFile(picPath);
						// An unreadable image ends here with a toast, and the return skips the
						// super call below.
						if (bitmap == null) {
							ToastUtils.showShort(getApplicationContext(), "加载图片失败");
							return;
						}
						setDisplayImageAndSubmit(picPath, bitmap);
						break;
				}
			}
		}

		// Reached after the fragment branches and after a successful switch case.
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * The dialog is shown before the upload and is closed by onSuccessUpdate or onFailed when the
	 * manager answers.
	 */
	private void setDisplayImageAndSubmit(String picPath, Bitmap bitmap) {
		// 上传原文件，bitmap 不使用
		dialog.show();
		manage.uploaddisImg(picPath);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		manage.unRegisteListener(this);
	}

}
