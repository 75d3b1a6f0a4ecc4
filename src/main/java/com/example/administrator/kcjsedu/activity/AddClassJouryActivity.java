/*
 * Lets a teacher write a class log entry for one class, with the date, the current teacher's name,
 * the log content, a special event, how it was handled and any number of photos, and send it with
 * WorkManager.editClazzLog. Photos come from the camera or the gallery through a bottom popup.
 * Each photo is uploaded right away with manager.upload, and the upload reply adds a PhotoBean to
 * the grid adapter. The adapter's URL and compressed-image lists then go with the final submit.
 * WorkManager callbacks arrive in onSuccessUpdate and onFailed and are told apart by their type
 * string. The submit button's listener is removed on tap and put back when validation fails or a
 * request ends.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.adapter.GridviewPhotoAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.PhotoBean;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加班级日志界面
 *
 */
public class AddClassJouryActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, GridviewPhotoAdapter.ChoosePhotoListener, DatePickerDialog.OnDateSetListener {

    /**
     * text_comit works as the submit button; its click listener is detached and re-attached to
     * block repeat submissions while a request is running.
     */
    private TextView text_comit, tv_date, tv_teacher, et_event, et_content, et_result;
    private GridView gridview_photo;
    private ImageView img_alter_head;
    private GridviewPhotoAdapter adapter;
    private NetWorkProgressDailog dialog;
    private PopupWindows mPopupWindows;
    /**
     * bmp_url and imgCompress hold the fields of the most recent upload reply; bmp holds the
     * bitmap being uploaded and is set to null once the upload succeeds.
     */
    private String bmp_url;
    private String imgCompress;
    private Bitmap bmp;
    private WorkManager manager;
    /**
     * Supplied by the caller as the "clazzId" intent extra and sent with the log so the server
     * knows which class it belongs to.
     */
    private String clazzId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addclassjoury);
        clazzId = getIntent().getStringExtra("clazzId");
        // Without a class id the screen closes before a manager is obtained, which is why
        // onDestroy checks manager for null.
        if (clazzId == null) {
            finish();
            return;
        }
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registering before any request is sent makes sure every reply reaches this activity's
        // callbacks.
        manager.registeListener(this);
        initview();
        init();
        // The progress dialog is created here, before any photo result or submit can call
        // dialog.show().
        dialog = new NetWorkProgressDailog(this);
        manager.getReportType();
    }

    private void initview() {
        text_comit = (TextView) findViewById(R.id.text_comit);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_teacher = (TextView) findViewById(R.id.tv_teacher);
        et_event = (TextView) findViewById(R.id.et_event);
        et_content = (TextView) findViewById(R.id.et_content);
        et_result = (TextView) findViewById(R.id.et_result);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        gridview_photo = (GridView) findViewById(R.id.gridview_photo);
        // The adapter starts empty and gets this activity as its ChoosePhotoListener, so its
        // add-photo cell calls choosephoto().
        adapter = new GridviewPhotoAdapter(this, new ArrayList<PhotoBean>(), this);
        gridview_photo.setAdapter(adapter);

        img_alter_head.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        text_comit.setOnClickListener(this);
    }

    private void init() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int date = c.get(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based. An index of 9 or more becomes a two-digit month after
        // +1, and anything lower gets a leading zero: index 2 gives "-03-" and index 10 gives
        // "-11-". The day is never padded, so day 5 stays "5".
        if (month >= 9)
            tv_date.setText(year + "-" + (month + 1) + "-" + date);
        else
            tv_date.setText(year + "-0" + (month + 1) + "-" + date);

        // Shows the logged-in user's name from the app-wide user bean; it is display only and is
        // not sent in initdata.
        tv_teacher.setText(MyApplication.userBean.getName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.text_comit:
                // Detaching the listener stops a second tap from sending a duplicate log. initdata
                // re-attaches it when validation fails, and the callbacks re-attach it when the
                // request finishes.
                text_comit.setOnClickListener(null);
                initdata();
                break;
            case R.id.tv_date:
                //获得日历实例//
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // The Holo light dialog theme gives a spinner-style picker. The onCreate override
                // looks up the platform's pickers container and its year, month and day spinners
                // by resource name and re-adds them in year, month, day order. If the container
                // isn't found, the layout stays as the platform built it.
                DatePickerDialog dialog = new DatePickerDialog(
                        new ContextThemeWrapper(AddClassJouryActivity.this,
                                android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, year,
                        month, day) {
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        LinearLayout mSpinners = (LinearLayout)findViewById(
                                getContext().getResources().getIdentifier("android:id/pickers", null, null));
                        if(mSpinners != null) {
                            NumberPicker mMonthSpinner = (NumberPicker)findViewById(
                                    getContext().getResources().getIdentifier("android:id/month", null, null));
                            NumberPicker mYearSpinner = (NumberPicker)findViewById(
                                    getContext().getResources().getIdentifier("android:id/year", null, null));
                            NumberPicker mDaySpinner = (NumberPicker)findViewById(
                                    getContext().getResources().getIdentifier("android:id/day", null, null));
                            // Any spinner whose lookup came back null is left out after the
                            // container is cleared.
                            mSpinners.removeAllViews();
                            if(mYearSpinner != null) {
                                mSpinners.addView(mYearSpinner);
                            }
                            if(mMonthSpinner != null) {
                                mSpinners.addView(mMonthSpinner);
                            }
                            if(mDaySpinner != null) {
                                mSpinners.addView(mDaySpinner);
                            }
                        }
                    }

                    @Override
                    public void onDateChanged(DatePicker view, int year, int month,
                                              int dayOfMonth) {
                        super.onDateChanged(view, year, month, dayOfMonth);
                        // The fixed title is set again after the base handler runs, so the dialog
                        // heading keeps the same prompt while the date changes.
                        setTitle("请选择查询的月份");
                    }
                };
                dialog.setTitle("请选择查询的月份");
                dialog.show();
                break;
        }
    }

    /**
     * The three text fields are checked in this order: content, then event, then result. The first
     * empty one shows its own toast, re-enables submit and stops. The date always has a value from
     * init or onDateSet. Only when all three pass does the progress dialog appear, and the
     * adapter's uploaded URL and compressed-image lists are sent with the text fields.
     */
    private void initdata() {
        String date = tv_date.getText().toString();
        String content = et_content.getText().toString();
        String event = et_event.getText().toString();
        String result = et_result.getText().toString();

        if (StrUtil.isEmpty(content)) {
            ToastUtils.showShort(AddClassJouryActivity.this, "日志内容不能为空");
            text_comit.setOnClickListener(this);
            return;
        }
        if (StrUtil.isEmpty(event)) {
            ToastUtils.showShort(AddClassJouryActivity.this, "特殊事件不能为空");
            text_comit.setOnClickListener(this);
            return;
        }
        if (StrUtil.isEmpty(result)) {
            ToastUtils.showShort(AddClassJouryActivity.this, "处理不能为空");
            text_comit.setOnClickListener(this);
            return;
        }

        dialog.show();
        manager.editClazzLog(clazzId, date, content, event, result, adapter.getUrks(), adapter.getCompress());
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // The upload reply must be a JSON object with "url" and "imgCompress". A photo is added to
        // the grid only when the URL is non-empty. If the JSON can't be parsed, the trace is
        // printed and the grid stays unchanged, but the dialog has already been dismissed.
        if (type.equals("type_uploadfile")) {
            dialog.dismiss();
            bmp = null;
            try {
                JSONObject jobject = new JSONObject(data.toString());
                bmp_url = jobject.getString("url");
                imgCompress = jobject.getString("imgCompress");
                if (!StrUtil.isEmpty(bmp_url)) {
                    PhotoBean bean = new PhotoBean();
                    bean.bmp_url = bmp_url;
                    bean.imgCompress = imgCompress;
                    adapter.addData(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.equals("work_type_editclazzlog")) {
            dialog.dismiss();
            ToastUtils.showShort(AddClassJouryActivity.this, "添加成功");
            text_comit.setOnClickListener(this);
            finish();
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Only for these three types is the progress dialog dismissed and submit re-enabled; the
        // failure message is shown as a toast for every type.
        if (type.equals("work_type_addreport") || type.equals("work_type_editclazzlog") || type.equals("type_uploadfile")) {
            dialog.dismiss();
            text_comit.setOnClickListener(this);
        }
        ToastUtils.showShort(AddClassJouryActivity.this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // manager is null when onCreate finished early because the class id was missing.
        if (manager != null)
            manager.unRegisteListener(this);
    }

    /**
     * A full-screen popup with camera, gallery and cancel buttons. Tapping the background area
     * dismisses it. The empty BitmapDrawable background, together with the focusable and
     * outside-touchable settings, lets touches outside the content dismiss the window. The camera
     * and gallery buttons start their chooser first and then dismiss the popup.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, View parent) {
            final View view = View.inflate(mContext, R.layout.select_image_item_pop, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));

            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            view.findViewById(R.id.rl_popup).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();

            Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            bt1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectPicFromCamera();
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectPicFromLocal();
                    dismiss();
                }
            });
            bt3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void choosephoto() {
        // The popup is built on first use and reused for every later photo.
        if (mPopupWindows == null)
            mPopupWindows = new PopupWindows(this, gridview_photo);
        mPopupWindows.showAtLocation(gridview_photo, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Same formatting as init: monthOfYear is zero-based, so index 8 (September) is written
        // "-09-" and index 11 "-12-".
        if (monthOfYear >= 9)
            tv_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        else
            tv_date.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
    }

    public void selectPicFromCamera() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 100 marks a camera result in onActivityResult.
        startActivityForResult(i, 100);
    }

    public void selectPicFromLocal() {
        Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent1.setType("image/*");
        // Request code 200 marks a gallery pick in onActivityResult.
        startActivityForResult(intent1, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return here without reaching super.onActivityResult.
        if (resultCode != RESULT_OK)
            return;
        Bitmap map = null;
        // The camera path needs mounted external storage. It first tries to decode the file at the
        // returned URI's path. If that gives no bitmap, it uses the Bitmap in the "data" extra. If
        // neither exists, it shows a failure toast and returns.
        if (requestCode == 100) {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                Uri uri = data.getData();
                if (uri != null) {
                    map = BitmapFactory.decodeFile(uri.getPath());
                }
                if (map == null) {
                    Bundle bundleExtra = data.getExtras();
                    if (bundleExtra != null && bundleExtra.get("data") instanceof Bitmap) {
                        if (bundleExtra != null)
                            map = (Bitmap) bundleExtra.get("data");
                    } else {
                        ToastUtils.showShort(getApplicationContext(), "拍照失败");
                        return;
                    }
                }

                FileOutputStream b = null;
                // The bitmap is saved as a JPEG at quality 80 in the "onbabyline" folder on
                // external storage, named with the current millisecond time, and that file's path
                // is what gets uploaded.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "onbabyline" + File.separator);
                file.mkdirs();
                try {
                    File imageFile = new File(file, System.currentTimeMillis() + ".jpg");
                    b = new FileOutputStream(imageFile);
                    map.compress(Bitmap.CompressFormat.JPEG, 80, b);
                    setDisplayImageAndSubmit(imageFile.getPath(), map);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (b != null) {
                        try {
                            b.flush();
                            b.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                ToastUtils.showShort(getApplicationContext(), "没有发现内存卡");
                return;
            }
        } else if (requestCode == 200) {
            Uri uri01 = data.getData();
            String imgPath = null;
            LogUtil.i("图片URI", uri01 + "");
            if (uri01.toString().startsWith("file")) {
                String path = uri01.toString();
                path = path.substring(path.indexOf("/") + 2);
                imgPath = path;
                LogUtil.i("通过文件管理器的图片路径：", imgPath);
            } else {
                // For content URIs, the file path is read from the DATA column of the first row.
                // An empty cursor or a missing column leaves imgPath null, which leads to the
                // "load failed" toast below.
                ContentResolver resolver = getContentResolver();
                Cursor cursor = resolver.query(uri01, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        imgPath = cursor.getString(index);
                        LogUtil.i("通过图库的图片路径：", imgPath);
                    }
                }
            }
            if (imgPath != null) {
                map = BitmapFactory.decodeFile(imgPath);
            }
            if (map == null) {
                ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                return;
            }
            setDisplayImageAndSubmit(imgPath, map);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the bitmap, shows the progress dialog and starts the upload; the reply comes back in
     * onSuccessUpdate as "type_uploadfile".
     */
    private void setDisplayImageAndSubmit(String path, Bitmap bitmap) {
        bmp = bitmap;
        dialog.show();
        manager.upload(path);
    }
}
