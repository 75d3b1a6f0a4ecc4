/*
 * Lets a user add a tracking record for one school, identified by the "school_id" intent extra;
 * without that extra the screen closes at once. On start it registers with the shared WorkManager,
 * asks it for the list of tracking statuses and starts a location lookup whose result arrives
 * through mHandler and fills the time, address and coordinates. Photos come from the camera or the
 * gallery, are uploaded one by one through the manager, and each upload reply adds a PhotoBean to
 * the grid adapter. Submitting checks the status, the record text and at least one uploaded photo,
 * then sends everything through AddSchoolREcord; manager replies arrive in onSuccessUpdate or
 * onFailed, sorted by tag.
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
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.adapter.GridviewPhotoAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.PhotoBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LocationTool;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跟踪状态添加
 */
public class RecordSchoolActivity extends Activity implements View.OnClickListener, CityPopWindow.PopCityWindow, AbstractManager.OnDataListener,GridviewPhotoAdapter.ChoosePhotoListener {
    private RelativeLayout rela_type;
    private CityPopWindow cityPopWindow;
    private TextView text_comit;
    private TextView tv_time;
    private Calendar calendar = Calendar.getInstance();
    private TextView ed_my_name;
    private TextView tv_address;
    private TextView reason;
    private WorkManager manager;
    private ArrayList<ApprovalPersonBean> TypeList;
    private ImageView img_alter_head;
    private GridView gridview_photo;
    private String bmp_url;
    private PopupWindows mPopupWindows;
    private GridviewPhotoAdapter adapter;
    private String school_id;
    private NetWorkProgressDailog dialog;
    private LocationTool locationTool;
    private String time;
    private String address;
    private String latitude;
    private String longitude;
    private String imgCompress;
    private Bitmap bmp;


    /**
     * Receives location results from the LocationTool created in onCreate; only messages with what
     * == 100 carrying a non-null BDLocation are used.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                BDLocation location = (BDLocation) msg.obj;
                if (location != null) {
                    // The location's own time replaces the clock time that init put in tv_time,
                    // and this time string is the one submitted with the record.
                    time = location.getTime();
                    latitude = "" + location.getLatitude();
                    longitude = "" + location.getLongitude();
                    address = location.getAddrStr();
                    tv_time.setText(time);

                    tv_address.setText(address);
                    // Stops after the first usable fix, so later movement does not change the
                    // address or coordinates.
                    locationTool.stop();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recordschool);

        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // The listener is registered before the school_id check, so even an early finish relies on
        // onDestroy to unregister it.
        manager.registeListener(this);
        school_id = getIntent().getStringExtra("school_id");
        if (StrUtil.isEmpty(school_id)) {
            finish();
            return;
        }
        initview();
        init();

        locationTool = new LocationTool(this, mHandler);
        dialog = new NetWorkProgressDailog(this);
        // The statuses arrive asynchronously under the tag "work_type_getschoolstatue" and are
        // stored in TypeList for the status popup.
        manager.getSchoolStatue();
//        首先获取地理位置，然后才能获得具体地址
        locationTool.getAddress();
    }

    private void initview() {
        rela_type = (RelativeLayout) findViewById(R.id.rela_type);
        text_comit = (TextView) findViewById(R.id.text_comit);
        tv_time = (TextView) findViewById(R.id.tv_time);
        ed_my_name = (TextView) findViewById(R.id.ed_my_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        reason = (TextView) findViewById(R.id.reason);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        gridview_photo = (GridView) findViewById(R.id.gridview_photo);

        // The grid starts with no photos; getUrks and getCompress later read the uploaded entries
        // from it when the record is submitted.
        adapter = new GridviewPhotoAdapter(this, new ArrayList<PhotoBean>(), this);
        gridview_photo.setAdapter(adapter);
        img_alter_head.setOnClickListener(this);
        rela_type.setOnClickListener(this);
        text_comit.setOnClickListener(this);
    }

    private void init() {
        // Shows the current clock time until the location result overwrites it with the location's
        // time.
        tv_time.setText(DateTools.timeToString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rela_type:

                // The popup is built only on the first click and keeps the TypeList it received
                // then; a list that arrives later is not handed to an existing popup.
                if (cityPopWindow == null) {
                    cityPopWindow = new CityPopWindow(getApplicationContext(), TypeList);
                    cityPopWindow.setOnCityListener(this);
                }
                // Anchored to the submit button's window, shown at the bottom centre and raised
                // 100 pixels.
                cityPopWindow.showAtLocation(text_comit,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;

            case R.id.text_comit:
                initdata();
                break;
            case R.id.img_alter_head:
                finish();
                break;
        }
    }

    /**
     * Validates in order and stops at the first failure with a toast: status text, record text,
     * then the joined image URLs from the adapter.
     */
    private void initdata() {
        String ed_my_names = ed_my_name.getText().toString();
        String Reason = reason.getText().toString();
        if (StrUtil.isEmpty(ed_my_names)) {
            ToastUtils.showShort(this, "跟踪状态不能为空");
            return;
        }
        if (StrUtil.isEmpty(Reason)) {
            ToastUtils.showShort(this, "跟踪记录不能为空");
            return;
        }
        String urks = adapter.getUrks();
        if (StrUtil.isEmpty(urks)) {
            ToastUtils.showShort(this, "至少需要上传一张图片");
            return;
        }
        dialog.show();
        // The type id comes from the status popup, which exists only after the status row has been
        // clicked; the time, address and coordinates are whatever the location handler stored, or
        // null if no fix has arrived.
        manager.AddSchoolREcord(MyApplication.userBean.getUser_name(), school_id,
                Reason, cityPopWindow.getTypeId(), time, address, urks, adapter.getCompress(), latitude, longitude);
    }

    @Override
    public void SaveData(String name) {
        // Called back by the status popup with the chosen status name, which is what the first
        // validation step checks.
        ed_my_name.setText(name);
    }

    @Override
    public void onSuccessUpdate(String tag, Object data) {
        // Three tags are handled here; replies with any other tag are ignored.
        if (tag.equals("work_type_getschoolstatue")) {
//            跟踪状态
            if (data != null)
                TypeList = JSONTools.jsonToList(data.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
        } else if (tag.equals("type_uploadfile")) {
            dialog.dismiss();
//文件上传
            try {
                // An upload reply must be JSON with both "url" and "imgCompress" keys; if either
                // is missing, getString throws and the photo is not added.
                JSONObject js = new JSONObject(data.toString());
                bmp_url = js.getString("url");
                imgCompress = js.getString("imgCompress");
                // Only a non-empty URL becomes a grid entry, so the "at least one image" check
                // counts successful uploads only.
                if (!StrUtil.isEmpty(bmp_url)) {
                    PhotoBean bean = new PhotoBean();
                    bean.bmp_url = bmp_url;
                    bean.imgCompress = imgCompress;
                    adapter.addData(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("work_type_addschoolrecord")) {
            dialog.dismiss();
//跟踪记录
            ToastUtils.showShort(this, "添加成功");
            // Closes the screen after a successful save, which also unregisters the listener in
            // onDestroy.
            finish();
        }
    }
    @Override
    public void onFailed(String tag, String failed) {
        // Every failure, whatever its tag, dismisses the progress dialog and shows the server
        // message.
        dialog.dismiss();
        ToastUtils.showShort(this, failed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    /**
     * 调用系统级摄像头拍照
     */
    public void selectPicFromCamera() {
        // No output file is passed to the camera, so the result usually carries only a small
        // thumbnail bitmap in the "data" extra; request code 100 routes it in onActivityResult.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 100);
    }

    /**
     * 从图库选择本地图片
     */
    public void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 200 routes the picked image to the gallery branch of onActivityResult.
        startActivityForResult(intent, 200);
    }

    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Cancelled or failed picks return here, so both branches below only ever see RESULT_OK.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {

            case 100:
                if (resultCode == RESULT_OK) {
                    // The photo is written to external storage, so the camera branch stops when no
                    // card is mounted.
                    if (!Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        ToastUtils.showShort(getApplicationContext(), "没有发现内存卡");
                        return;
                    }
                    Bitmap bitmap = null;
                    Uri uri = data.getData();
                    if (uri != null) {
                        // Tries to read a full image from the returned URI first and falls back to
                        // the thumbnail extra when that gives nothing.
                        bitmap = BitmapFactory.decodeFile(uri.getPath());
                    }

                    if (bitmap == null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null && bundle.get("data") != null) {
                            bitmap = (Bitmap) bundle.get("data");
                        } else {
                            ToastUtils.showShort(getApplicationContext(), "拍照失败");
                            return;
                        }
                    }

                    FileOutputStream fos = null;
                    File file = new File(Environment.getExternalStorageDirectory() + File.separator + "onbabyline" + File.separator);
                    file.mkdirs();// 创建文件夹
                    // Each photo gets a new file named by the current time in milliseconds, e.g.
                    // 1700000000000.jpg, inside the "onbabyline" folder.
                    File imageFile = new File(file, System.currentTimeMillis() + ".jpg");

                    try {
                        fos = new FileOutputStream(imageFile);
                        if (null != fos) {
                            // Written as JPEG at quality 80, then the upload is started with this
                            // file's path.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                            setDisplayImageAndSubmit(imageFile.getPath(), bitmap);
                        }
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
                }
                break;
            case 200:
                Uri selectedImage = data.getData();
                LogUtil.i("图片URI", "" + selectedImage);
                String picturePath = null;

                /**
                 *  拿到的路径有的以file开头，有的以content开头，解析方式不一样：
                 *  以file开头的，直接截取出路径；
                 *  以content开头的，用游标查询的形式获得图片路径。
                 */
                if (selectedImage.toString().startsWith("file")) {
                    String Spath = selectedImage.toString();
                    Spath = Spath.substring(Spath.indexOf("/") + 2);
                    LogUtil.i("通过文件管理器的图片路径：", Spath);
                    picturePath = Spath;
                } else {
                    // Content URIs are resolved to a file path through the MediaStore DATA column;
                    // if there is no row or no such column, picturePath stays null and the pick
                    // fails with a toast.
                    Cursor cursor = getContentResolver().query(selectedImage,
                            null, null, null, null);
                    // 光标移动至开头 获取图片路径
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                            LogUtil.i("通过图库的图片路径：", picturePath);
                        }
                    }
                }

                Bitmap bitmap = null;
                if (picturePath != null) {
                    // The decode only confirms that the file is a readable image; the upload
                    // itself uses the path.
                    bitmap = BitmapFactory.decodeFile(picturePath);
                }

                if (bitmap == null) {
                    ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                    return;
                }
                setDisplayImageAndSubmit(picturePath, bitmap);
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择图片
     */
    @Override
    public void choosephoto() {
        // The grid's add-photo callback goes straight to the camera.
        selectPicFromCamera();
    }

    //    上传图片
    private void setDisplayImageAndSubmit(String path, Bitmap bitmap) {
        // Keeps the last bitmap and shows the progress dialog, which the "type_uploadfile" reply
        // or onFailed dismisses.
        this.bmp = bitmap;
        dialog.show();
        manager.upload(path);
    }

    /**
     * A full-screen chooser for camera, gallery or cancel; tapping the rl_popup area also
     * dismisses it, and each action button dismisses it after starting its intent.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.select_image_item_pop, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            View rl_popup = view.findViewById(R.id.rl_popup);
            rl_popup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable is set so that, together with outside touch, touches outside
            // the window can dismiss it.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();
            Button item_popupwindows_camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button item_popupwindows_photo = (Button) view.findViewById(R.id.item_popupwindows_photo);
            Button item_popupwindows_cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectPicFromCamera();
                    dismiss();
                }
            });
            item_popupwindows_photo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectPicFromLocal();
                    dismiss();
                }
            });
            item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();

                }
            });
        }
    }
}
