/*
 * Collects a fault report (name, type, location, description, phone) with optional photos and
 * submits it through a WorkManager taken from ManagerFactory. The activity registers itself as the
 * manager's listener, and every server reply comes back asynchronously through onSuccessUpdate or
 * onFailed, told apart by a type string. Photos follow a loop: the grid adapter calls choosephoto,
 * PopupWindows starts the camera or gallery, onActivityResult decodes the image and uploads it,
 * and the upload reply adds a PhotoBean to the adapter. On submit, the adapter's stored photo data
 * is sent along with the form fields. The listener is removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.ContentResolver;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.adapter.GridviewPhotoAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.PhotoBean;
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four callbacks: view clicks, the type picker's SaveData, the manager's success and
 * failure replies, and the adapter's request to add a photo.
 */
public class AddReportActivity extends Activity implements View.OnClickListener, ReportPopWindow.ReportyWindow, AbstractManager.OnDataListener, GridviewPhotoAdapter.ChoosePhotoListener {
    private TextView text_comit, et_name, et_location, et_phone, et_content, tv_type;
    private WorkManager manager;
    private ReportPopWindow cityPopWindow;
    private RelativeLayout rela_type;
    /**
     * Filled only when the report-type reply arrives, so it stays null until then; the type popup
     * receives whatever this holds at the moment it is first built.
     */
    private ArrayList<ApprovalPersonBean> TypeList;
    private ImageView img_alter_head;
    private NetWorkProgressDailog dialog;
    private PopupWindows mPopupWindows;
    private GridView gridview_photo;
    /**
     * The last bitmap handed to upload; it is cleared when the upload reply arrives.
     */
    private Bitmap bmp;
    /**
     * URL and compressed-image value from the most recent upload reply, copied into a new
     * PhotoBean.
     */
    private String bmp_url, imgCompress;
    private GridviewPhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addreport);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before any request is made, so that the report-type reply below reaches
        // onSuccessUpdate.
        manager.registeListener(this);
        initview();
        init();
        dialog = new NetWorkProgressDailog(this);
        // The reply arrives later in onSuccessUpdate under "work_type_getreporttype" and fills
        // TypeList.
        manager.getReportType();
    }

    private void initview() {
        rela_type = (RelativeLayout) findViewById(R.id.rela_type);
        text_comit = (TextView) findViewById(R.id.text_comit);
        et_name = (TextView) findViewById(R.id.et_name);
        tv_type = (TextView) findViewById(R.id.tv_type);
        et_location = (TextView) findViewById(R.id.et_location);
        et_phone = (TextView) findViewById(R.id.et_phone);
        et_content = (TextView) findViewById(R.id.et_content);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        gridview_photo = (GridView) findViewById(R.id.gridview_photo);

        // The adapter starts with no photos and gets this activity as its ChoosePhotoListener,
        // which routes its add-photo action to choosephoto.
        adapter = new GridviewPhotoAdapter(AddReportActivity.this, new ArrayList<PhotoBean>(), this);
        gridview_photo.setAdapter(adapter);
        img_alter_head.setOnClickListener(this);
        rela_type.setOnClickListener(this);
        text_comit.setOnClickListener(this);
    }

    private void init() {
        // Reads the phone number from MyApplication.userBean, so a user must already be set there
        // when this screen opens.
        et_phone.setText(MyApplication.userBean.getTelephone());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_type:
                // The popup is built once and reused; the type list it holds is fixed when it is
                // created.
                if (null == cityPopWindow) {
                    cityPopWindow = new ReportPopWindow(getApplicationContext(), TypeList);
                    //故障类型选择回调
                    cityPopWindow.setOnCityListener(this);
                }
                // Shown at the bottom of the window, centred, 100 pixels above the bottom edge.
                cityPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.text_comit:
                // The submit listener is detached so repeated taps cannot send duplicate reports.
                // It is reattached when validation fails or when the add request fails, and it
                // stays off after success because the activity then finishes.
                text_comit.setOnClickListener(null);
                initdata();
                break;
        }
    }

    private void initdata() {
        String et_names = et_name.getText().toString();
        // The type id is the view's tag, set by SaveData, not its visible text; it stays null
        // until a type has been picked.
        String typeid = (String) tv_type.getTag();
        String location = et_location.getText().toString();
        String content = et_content.getText().toString();
        String phone = et_phone.getText().toString();
        // Fields are checked in form order, and only the first empty one is reported. Each failing
        // branch reattaches the submit listener before returning.
        if (StrUtil.isEmpty(et_names)) {
            ToastUtils.showShort(this, "故障名称不能为空");
            text_comit.setOnClickListener(this);
            return;
        } else if (StrUtil.isEmpty(typeid)) {
            ToastUtils.showShort(this, "故障类型不能为空");
            text_comit.setOnClickListener(this);
            return;
        } else if (StrUtil.isEmpty(location)) {
            ToastUtils.showShort(this, "位置信息不能为空");
            text_comit.setOnClickListener(this);
            return;
        } else if (StrUtil.isEmpty(content)) {
            ToastUtils.showShort(this, "故障描述不能为空");
            text_comit.setOnClickListener(this);
            return;
        } else if (StrUtil.isEmpty(phone)) {
            ToastUtils.showShort(this, "联系电话不能为空");
            text_comit.setOnClickListener(this);
            return;
        }
        dialog.show();
        // The photo data sent is whatever the adapter has collected from earlier successful
        // uploads; the result comes back as "work_type_addreport".
        manager.addReport(et_names, typeid, location, content, adapter.getCompress(), adapter.getUrks(), phone);
    }

    @Override
    public void SaveData(String Name, String ID) {
        tv_type.setText(Name);
        tv_type.setTag(ID);
    }


    @Override
    public void onSuccessUpdate(String type, Object obj) {
        if (type.equals("work_type_getreporttype")) {
            if (obj != null) {
                // An anonymous TypeToken subclass keeps the generic List<ApprovalPersonBean> type
                // at runtime, so the JSON is parsed into beans rather than raw maps.
                Type type1 = new TypeToken<List<ApprovalPersonBean>>() {
                }.getType();
                TypeList = JSONTools.jsonToList(obj.toString(), type1);
            }
        } else if (type.equals("type_uploadfile")) {
            // Closes the progress dialog opened in setDisplayImageAndSubmit.
            dialog.dismiss();
            bmp = null;
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                // getString throws JSONException if "url" or "imgCompress" is missing; that is
                // caught below, and no photo is added.
                bmp_url = jsonObject.getString("url");
                imgCompress = jsonObject.getString("imgCompress");
                // A photo is added to the grid only when the reply carries a non-empty URL.
                if (!StrUtil.isEmpty(bmp_url)) {
                    PhotoBean bean = new PhotoBean();
                    bean.bmp_url = bmp_url;
                    bean.imgCompress = imgCompress;
                    adapter.addData(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.equals("work_type_addreport")) {
            dialog.dismiss();
            ToastUtils.showShort(this, "添加成功");
            // Closing the screen after success is why the submit listener is not reattached here.
            finish();
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        // Only a failed add reattaches the submit listener. A failed upload only closes the
        // dialog, and any other failed type, such as the report-type request, only shows the toast
        // below.
        if (type.equals("work_type_addreport")) {
            dialog.dismiss();
            text_comit.setOnClickListener(this);
        } else if (type.equals("type_uploadfile")) {
            dialog.dismiss();
        }
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the manager from calling back into an activity that has been
        // destroyed.
        manager.unRegisteListener(this);
    }

    @Override
    public void choosephoto() {
        // The photo-source popup is created on first use and then reused.
        if (mPopupWindows == null) {
            mPopupWindows = new PopupWindows(this, gridview_photo);
        }
        mPopupWindows.showAtLocation(gridview_photo, Gravity.BOTTOM, 0, 0);
    }

    //从相机中选择
    public void selectPicFromCamera() {
        // No output file is passed, so the result is read from the returned intent in
        // onActivityResult under request code 100.
        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent1, 100);
    }

    //从图库中选择
    public void selectPicFromLocal() {
        // Gallery pick limited to images; the result arrives under request code 200.
        Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent2.setType("image/*");
        startActivityForResult(intent2, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        //返回成功
        if (resultCode != Activity.RESULT_OK) return;
        Bitmap bmp = null;
        String photoPath = null;
        switch (requestCode) {
            case 100:        //调用系统摄像头拿到的图片
                if (resultCode == -1) {
                    //判断手机中是否有内存卡
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //调用系统摄像头拿到的图片
                        Uri uri = intentData.getData();
                        if (uri != null) {
                            photoPath = uri.getPath();
                            if (photoPath != null) {
                                bmp = BitmapFactory.decodeFile(photoPath);
                            }
                        }
                        if (bmp == null) {
                            Bundle bundle = intentData.getExtras();
                            if (bundle == null || bundle.get("data") == null) {
                                ToastUtils.showShort(getApplicationContext(), "拍照失败");
                                return;
                            }
                            bmp = (Bitmap) bundle.get("data");
                        }
                        //把照片保存在指定的文件夹 onbabyline 下
                        File descDir = new File(Environment.getExternalStorageDirectory() + File.separator + "onbabyline" + File.separator);
                        descDir.mkdirs();
                        File photoFile = new File(descDir, System.currentTimeMillis() + ".jpg");
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(photoFile);
                            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                            setDisplayImageAndSubmit(photoFile.getPath(), bmp);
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
                    } else {
                        ToastUtils.showShort(getApplicationContext(), "没有发现内存卡");
                        return;
                    }
                }
                break;
            case 200:
                Uri uri = intentData.getData();
                LogUtil.i("图片URI", "" + uri);

                if (uri.toString().startsWith("file")) {
                    String uriStr = uri.toString();
                    photoPath = uriStr.substring(uriStr.indexOf("/") + 2);
                    LogUtil.i("通过文件管理器的图片路径：", photoPath);
                } else {
                    ContentResolver cr = this.getContentResolver();
                    // For content URIs the media provider is queried, and the file path is taken
                    // from its DATA column when that column exists.
                    Cursor c = cr.query(uri, null, null, null, null);
                    if (c != null && c.moveToFirst()) {
                        int index = c.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (index >= 0) {
                            photoPath = c.getString(index);
                            LogUtil.i("通过图库的图片路径：", photoPath);
                        }
                    }
                }
                // A path that cannot be found or decoded ends with the "failed to load" toast and
                // no upload.
                if (photoPath != null) {
                    bmp = BitmapFactory.decodeFile(photoPath);
                }
                if (bmp == null) {
                    ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                    return;
                }
                setDisplayImageAndSubmit(photoPath, bmp);
                break;
        }
        // super runs only when a branch finishes normally; every early return above skips it.
        super.onActivityResult(requestCode, resultCode, intentData);
    }

    /**
     * Keeps the bitmap, shows the progress dialog, and starts the upload. The reply is handled as
     * "type_uploadfile" in onSuccessUpdate or onFailed, and both close the dialog.
     */
    private void setDisplayImageAndSubmit(String photoPath, Bitmap bmp) {
        this.bmp = bmp;
        dialog.show();
        manager.upload(photoPath);
    }

    /**
     * A full-screen popup with camera, gallery and cancel buttons, whose inner panel slides in
     * from the bottom; tapping the surrounding area dismisses it.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.select_image_item_pop, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            View rl = view.findViewById(R.id.rl_popup);
            rl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
            setWidth(LayoutParams.FILL_PARENT);
            setHeight(LayoutParams.FILL_PARENT);
            // An empty background drawable, together with focusable and outside-touchable, lets
            // touches outside the popup and the back key dismiss it.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();
            Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            // Each source button starts its picker, then dismisses the popup; the picked image
            // returns through onActivityResult.
            bt1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPicFromCamera();
                    dismiss();
                }
            });
            bt2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPicFromLocal();
                    dismiss();
                }
            });
            bt3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }


}
