/*
 * Lets the user compose an announcement with a title, content, type, optional time and optional
 * image, then submits it through the shared work manager. On creation the activity registers
 * itself as the manager's listener and requests the list of announcement types. Every reply comes
 * back through onSuccessUpdate or onFailed with a string key: the type reply fills the type list,
 * the upload reply stores the image url, and the add reply closes the screen. Picking a photo from
 * the camera or gallery uploads it at once, and the returned url is later sent with the
 * announcement.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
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
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.pop.ReportPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives manager callbacks, the type popup's selection through SaveData, and its own view
 * clicks.
 */
public class AddAnnActivity extends Activity implements OnClickListener,
		AbstractManager.OnDataListener, ReportPopWindow.ReportyWindow {

	private Button bt_sure;
	private ImageView image_time, img_alter_head;
	private WorkManager manager;
	private TextView textView_addtime;
	/**
	 * Starts empty, so addAnn receives an empty string when no upload has completed; the "url"
	 * field of the upload reply replaces it.
	 */
	private String bmp_url = "";
	private ImageView img_photo;
	private PopupWindows mPopupWindows;
	private Bitmap bmp;
	private EditText text_theme, taskDesc;
	private NetWorkProgressDailog dialog;
	private String imgCompress;
	private RelativeLayout rela_type;
	private TextView tv_type;
	private ReportPopWindow cityPopWindow;
	/**
	 * Filled from the work_type_anntype reply and stays null until that reply arrives with a
	 * non-null value.
	 */
	private ArrayList<ApprovalPersonBean> TypeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addann);
		manager = (WorkManager) ManagerFactory.getInstance().getManager(
				ManagerFactory.TYPE.TYPE_WORK);
		// Registering before annType() is called lets the type reply reach this activity;
		// onDestroy undoes it.
		manager.registeListener(this);
		initview();
		initDate();
		// The dialog exists before annType() runs, because onFailed dismisses it for any key,
		// including a failed type request.
		dialog = new NetWorkProgressDailog(AddAnnActivity.this);
		manager.annType();
	}

	private void initview() {
		img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
		bt_sure = (Button) findViewById(R.id.bt_sure);
		image_time = (ImageView) findViewById(R.id.image_time);
		textView_addtime = (TextView) findViewById(R.id.textView_addtime);
		img_photo = (ImageView) findViewById(R.id.img_photo);
		text_theme = (EditText) findViewById(R.id.text_theme);
		taskDesc = (EditText) findViewById(R.id.taskDesc);
		tv_type = (TextView) findViewById(R.id.tv_type);
		rela_type = (RelativeLayout) findViewById(R.id.rela_type);

		bt_sure.setOnClickListener(this);
		image_time.setOnClickListener(this);
		img_alter_head.setOnClickListener(this);
		rela_type.setOnClickListener(this);
		img_photo.setOnClickListener(this);
	}

	/**
	 * 处理点击事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_sure:
			// Detaching the listener stops a second tap from sending a duplicate addAnn. Each
			// validation return re-attaches it, and so does onFailed for the add key; on success
			// the screen closes instead.
			bt_sure.setOnClickListener(null);
			String title = text_theme.getText().toString();
			String content = taskDesc.getText().toString();
			// The tag holds the type id set by SaveData and is unset until a type is picked, so
			// this check catches a missing choice.
			String typeId = (String) tv_type.getTag();
			// The time is whatever text the view currently shows and is not validated.
			String time = textView_addtime.getText().toString();
			if(StrUtil.isEmpty(title)){
				ToastUtils.showShort(AddAnnActivity.this, "公告名称不能为空");
				bt_sure.setOnClickListener(this);
				return;
			}

			if(StrUtil.isEmpty(content)){
				ToastUtils.showShort(AddAnnActivity.this, "公告内容不能为空");
				bt_sure.setOnClickListener(this);
				return;
			}

			if(StrUtil.isEmpty(typeId)){
				ToastUtils.showShort(AddAnnActivity.this, "公告类型不能为空");
				bt_sure.setOnClickListener(this);
				return;
			}
			dialog.show();
			manager.addAnn(title, content, typeId, time, bmp_url);
			break;
		case R.id.image_time:
			// Request code 2 is matched in onActivityResult together with result code 1.
			startActivityForResult(new Intent(AddAnnActivity.this,
					CalendarActivity.class), 2);
			break;
		case R.id.img_alter_head:
			finish();
			break;
		case R.id.img_photo:
			if (mPopupWindows == null) {
				mPopupWindows = new PopupWindows(AddAnnActivity.this,
						img_photo);
			}
			// The popup is built on the first tap and reused afterwards.
			mPopupWindows.showAtLocation(img_photo, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.rela_type:
			if (cityPopWindow == null) {
				// The popup is built once, with whatever TypeList holds at the first tap.
				cityPopWindow = new ReportPopWindow(AddAnnActivity.this
						.getApplicationContext(), TypeList);
				cityPopWindow.setOnCityListener(this);
			}
			cityPopWindow.showAtLocation(image_time, Gravity.BOTTOM
					| Gravity.CENTER_HORIZONTAL, 0, 100);
			break;
		}
	}

	/**
	 * 网络请求回调
	 */
	@Override
	public void onSuccessUpdate(String key, Object value) {
		// One listener receives all of the manager's callbacks, so the key tells the replies
		// apart.
		if (key.equals("work_type_anntype")) {
			if (value != null) {
				TypeList = JSONTools.jsonToList(value.toString(),
						new TypeToken<List<ApprovalPersonBean>>() {
						}.getType());
			}
		} else if (key.equals("work_type_addann")) {
			ToastUtils.showShort(AddAnnActivity.this, "添加成功！");
			dialog.dismiss();
			finish();
		} else if (key.equals("type_announcement")) {
			dialog.dismiss();
			// Only the field is cleared; the preview keeps the bitmap that
			// setDisplayImageAndSubmit set.
			bmp = null;
			JSONObject object;
			// If parsing fails, the error is only printed and bmp_url keeps its earlier value.
			try {
				object = new JSONObject(value.toString());
				bmp_url = object.getString("url");
				imgCompress = object.getString("imgCompress");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void onFailed(String key, String message) {
		// The dialog is dismissed for every key. The button is re-attached only for the add key,
		// since only the submit path detached it.
		dialog.dismiss();
		if (key.equals("work_type_addann")) {
			bt_sure.setOnClickListener(this);
		}
		ToastUtils.showShort(AddAnnActivity.this, message);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This stops the shared manager from calling back into a destroyed activity.
		manager.unRegisteListener(this);
	}

	/** **************************CityPopWindow************************ */
	@Override
	public void SaveData(String type, String tag) {
		// The visible text is the type name, while the tag carries the id that the submit path
		// reads.
		tv_type.setText(type);
		tv_type.setTag(tag);
	}

	/**
	 * A full-screen picker with camera, gallery and cancel buttons; tapping the outer layout
	 * dismisses it as well.
	 */
	public class PopupWindows extends PopupWindow {

		public PopupWindows(Context mContext, View parent) {
			View view = View.inflate(mContext, R.layout.select_image_item_pop,
					null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view
					.findViewById(R.id.ll_popup);
			view.findViewById(R.id.rl_popup).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							dismiss();
						}
					});
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.push_bottom_in_2));

			setWidth(LayoutParams.MATCH_PARENT);
			setHeight(LayoutParams.MATCH_PARENT);
			// A non-null background lets the platform dismiss the popup on an outside touch or the
			// back key.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			update();

			Button bt1 = (Button) view
					.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_photo);
			Button bt3 = (Button) view
					.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					selectPicFromCamera();
					dismiss();
				}
			});
			bt2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					selectPicFromLocal();
					dismiss();
				}
			});
			bt3.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});

		}
	}

	// 请求相机
	public void selectPicFromCamera() {
		// No output uri is supplied, so the camera usually returns only a small bitmap in the
		// "data" extra, which case 100 falls back to.
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 100);
	}

	// 请求图库
	public void selectPicFromLocal() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, 200);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The calendar answers with result code 1 rather than RESULT_OK (-1), so this case must
		// come before the RESULT_OK filter, which would otherwise drop it.
		if (requestCode == 2 && resultCode == 1) {
			Bundle extras = data.getExtras();
			String time = extras.getString("time");
			textView_addtime.setText(time);
			return;
		}
		if (resultCode != RESULT_OK)
			return;
		Bitmap bm = null;
		String path = null;
		switch (requestCode) {
		case 100:// 相机
			String sdState = Environment.getExternalStorageState();
			if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
				ToastUtils.showShort(getApplicationContext(), "没有发现内存卡");
				return;
			}
			// The code first tries a file path from the returned uri, then falls back to the
			// "data" extra.
			Uri uri = data.getData();
			if (uri != null) {
				bm = BitmapFactory.decodeFile(uri.getPath());
			}
			if (bm == null) {
				Bundle bundle = data.getExtras();
				// 获取相机返回的数据，并转换为图片格式
				if (bundle == null || bundle.get("data") == null) {
					ToastUtils.showShort(getApplicationContext(), "拍照失败");
					return;
				} else {
					bm = (Bitmap) bundle.get("data");
				}
			}
			// The bitmap is written as a JPEG at quality 100 to a file named by the current
			// milliseconds, for example 1700000000000.jpg.
			File tempFile = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "onbabyline" + File.separator);
			tempFile.mkdirs();
			final File file = new File(tempFile, System.currentTimeMillis()
					+ ".jpg");
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				// If the file cannot be opened, nothing is displayed or uploaded.
				setDisplayImageAndSubmit(file.getPath(), bm);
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
				}
			}

			break;
		case 200:// 本地图库
			Uri selectedImage = data.getData();
			LogUtil.i("图片URI", "" + selectedImage);
			if (selectedImage.toString().startsWith("file")) {
				String uristr = selectedImage.toString();
				path = uristr.substring(uristr.indexOf("/") + 2);

				LogUtil.i("通过文件管理器的图片路径：", path);
			} else {
				// For a content uri, the path comes from the media DATA column. It stays null if
				// the cursor is empty or lacks that column, and the null check below then reports
				// the failure.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage,
						null, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					if (columnIndex >= 0) {
						path = cursor.getString(columnIndex);
						LogUtil.i("通过图库的图片路径：", path);
					}
				}
			}
			if (path != null) {
				bm = BitmapFactory.decodeFile(path);
			}
			if (bm == null) {
				ToastUtils.showShort(getApplicationContext(), "加载图片失败");
				return;
			}
			setDisplayImageAndSubmit(path, bm);
			break;

		}
		// The parent is reached only by paths that did not return early.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Shows the preview and opens the dialog, which the type_announcement reply or onFailed later
	 * dismisses; that reply supplies the url that submit sends.
	 */
	private void setDisplayImageAndSubmit(String path, Bitmap bm) {
		bmp = bm;
		img_photo.setImageBitmap(bm);
		dialog.show();
		manager.announcement(path);
	}

	private void initDate() {

	}
}
