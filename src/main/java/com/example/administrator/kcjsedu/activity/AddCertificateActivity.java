/*
 * Lets a user add an award or certificate record for one student, whose id must arrive as the
 * "student_id" extra. The user picks a type from a popup and takes or chooses a picture. The
 * picture is uploaded first: setDisplayImageAndSubmit calls manager.studentCertificate, and the
 * "type_studentcertificate" response fills bmp_url with the server URL. The submit button then
 * validates the title, the type tag and bmp_url before calling manager.add with that URL. A
 * "work_type_add" success closes the screen. The shared WorkManager reports every result through
 * onSuccessUpdate/onFailed, so the listener is registered in onCreate and removed in onDestroy.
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
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.pop.ReportPopWindow;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, manager data listener and type-popup callback, so all three
 * kinds of event arrive here.
 */
public class AddCertificateActivity extends Activity implements
        View.OnClickListener, AbstractManager.OnDataListener, ReportPopWindow.ReportyWindow {
    /**
     * Required; when it is missing or empty the activity finishes in onCreate before any view is
     * set up.
     */
    private String student_id;
    private ImageView img_alter_head, img_photo;
    private Button bt_sure;
    private EditText text_theme, taskDesc;
    /**
     * Filled from the upload response together with bmp_url; nothing else on this screen reads it.
     */
    private String imgCompress;
    private TextView tv_type;
    private RelativeLayout rela_type;
    private ReportPopWindow cityPopWindow;
    /**
     * Two fixed entries built in initDate; the second value of the chosen entry becomes the type
     * sent on submit.
     */
    private ArrayList<ApprovalPersonBean> TypeList;
    private NetWorkProgressDailog dialog;
    private WorkManager manager;
    private PopupWindows mPopupWindows;
    private Bitmap bmp;
    /**
     * Despite starting as a local choice, it only ever receives the "url" value from the upload
     * response, so it stays empty until an upload succeeds and blocks submission until then.
     */
    private String bmp_url = ""; // 选择图片的地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcertificate);
        // The listener is registered before the student_id check, so the unregister in onDestroy
        // has a matching registration even when the activity finishes immediately.
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        student_id = getIntent().getStringExtra("student_id");
        if (StrUtil.isEmpty(student_id)) {
            finish();
            return;
        }
        //获得元素
        initview();
        // Must run before the type row can be tapped, because the type popup is built from
        // TypeList.
        initDate();
        dialog = new NetWorkProgressDailog(this);
    }

    private void initview() {
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        bt_sure = (Button) findViewById(R.id.bt_sure);
        img_photo = (ImageView) findViewById(R.id.img_photo);
        text_theme = (EditText) findViewById(R.id.text_theme);
        taskDesc = (EditText) findViewById(R.id.taskDesc);
        tv_type = (TextView) findViewById(R.id.tv_type);
        rela_type = (RelativeLayout) findViewById(R.id.rela_type);

        bt_sure.setOnClickListener(this);
        img_alter_head.setOnClickListener(this);
        rela_type.setOnClickListener(this);
        img_photo.setOnClickListener(this);
    }

    private void initDate() {
        TypeList = new ArrayList<>();
        TypeList.add(new ApprovalPersonBean("奖状", "1"));
        TypeList.add(new ApprovalPersonBean("证书", "2"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_photo:
                // Built lazily on the first tap and reused afterwards.
                if (mPopupWindows == null) {
                    mPopupWindows = new PopupWindows(this, img_photo);
                }
                mPopupWindows.showAtLocation(
                        img_photo, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.image_time:
                Intent intent = new Intent(this, CalendarActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.bt_sure:
                String s_theme = text_theme.getText().toString();
                String s_taskDesc = taskDesc.getText().toString();
                // The tag is set only by SaveData, so it stays null until a type is chosen and the
                // empty check below rejects the submit.
                String s_tag = (String) tv_type.getTag();
                if (StrUtil.isEmpty(s_theme)) {
                    ToastUtils.showShort(this, "标题不能为空");
                    return;
                }
                if (StrUtil.isEmpty(s_tag)) {
                    ToastUtils.showShort(this, "类型不能为空");
                    return;
                }
                if (StrUtil.isEmpty(bmp_url)) {
                    ToastUtils.showShort(this, "请选择上传图片");
                    return;
                }
                // Removing the listener blocks duplicate submits while the request is in flight.
                // It is restored only in onFailed for "work_type_add"; on success the activity
                // finishes instead.
                bt_sure.setOnClickListener(null);
                dialog.show();
                // Sends the uploaded server URL in bmp_url, not a local file path.
                manager.add(student_id, s_theme, s_tag, s_taskDesc, bmp_url, MyApplication.userBean.getUser_name());
                break;
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.rela_type:
                if (cityPopWindow == null) {
                    // The popup reports the user's choice back through SaveData(name, id).
                    cityPopWindow = new ReportPopWindow(getApplicationContext(), TypeList);
                    cityPopWindow.setOnCityListener(AddCertificateActivity.this);
                }
                cityPopWindow.showAtLocation(rela_type, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        dialog.dismiss();
        if (type.equals("work_type_add")) {
            ToastUtils.showShort(this, "添加成功！");
            dialog.dismiss();
            finish();
        } else if (type.equals("type_studentcertificate")) {
            dialog.dismiss();
            // The decoded bitmap is released once the server holds the image; the ImageView still
            // shows it.
            bmp = null;
            try {
                JSONObject json = new JSONObject(data.toString());
                bmp_url = json.getString("url");
                imgCompress = json.getString("imgCompress");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        dialog.dismiss();
        // Only a failed submit re-enables the button. A failed upload just shows the message, and
        // the user can pick another picture.
        if (type.equals("work_type_add")) {
            bt_sure.setOnClickListener(this);
        }
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void SaveData(String s, String s1) {
        tv_type.setText(s);
        tv_type.setTag(s1);
    }

    /**
     * A full-screen bottom sheet offering camera, album and cancel. Tapping the rl_popup
     * background dismisses it, and each button dismisses it after starting its action.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, View parent) {
            View view = View
                    .inflate(mContext, R.layout.select_image_item_pop, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            view.findViewById(R.id.rl_popup).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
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
            bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPicFromCamera();
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPicFromLocal();
                    dismiss();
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

    /**
     * 相机拍照
     */
    public void selectPicFromCamera() {

        // No output file is supplied, so the camera app may return only a small bitmap in the
        // "data" extra, which saveBitmapAndSetHeadImg falls back to. Request code 100 is matched
        // in onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        startActivityForResult(intent, 100);
    }

    /**
     * 本地相册选择图片
     */
    public void selectPicFromLocal() {
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 200 routes the picked image to getImageFromAlbum.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {

        // Cancelled or failed results are ignored entirely, so nothing is decoded or uploaded.
        if (resultCode == RESULT_OK) { // 是否选择，没选择就不会继续
            switch (requestCode) {
                case 100: // 如果是直接从相机获取
                    saveBitmapAndSetHeadImg(data);
                    break;
                case 200: // 如果是调用相册
                    getImageFromAlbum(data);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Needs mounted external storage. It first decodes a file at the returned URI's path, falling
     * back to the "data" extra bitmap, and shows a failure toast if neither exists. The bitmap is
     * written as a quality-100 JPEG named "<currentTimeMillis>.jpg" in the onbabyline folder, and
     * that file path is passed on for display and upload.
     */
    private void saveBitmapAndSetHeadImg(Intent data) {
        Uri imageUri = null;
        Bitmap photo = null;

        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            ToastUtils
                    .showShort(getApplicationContext(), "没有发现内存卡");
            return;
        }
        imageUri = data.getData();
        // 判断系统中是否有保存过的Uri
        if (imageUri != null) {
            photo = BitmapFactory.decodeFile(imageUri.getPath());
        }
        if (photo == null) {
            Bundle extra = data.getExtras();
            if (extra != null && extra.get("data") != null) {
                photo = (Bitmap) extra.get("data");
            } else {
                ToastUtils.showShort(getApplicationContext(), "拍照失败");
                return;
            }
        }

        // 创建目录
        File outDir = new File(
                Environment.getExternalStorageDirectory() + File.separator
                        + "onbabyline" + File.separator);

        // The result is not checked; if the folder cannot be created, the FileOutputStream
        // constructor throws FileNotFoundException, which is caught, and no upload starts.
        outDir.mkdirs();

        File outFile = new File(outDir, System.currentTimeMillis() + ".jpg");

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(outFile);

            photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            setDisplayImageAndSubmit(outFile.getPath(), photo);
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

    private void getImageFromAlbum(Intent data) {
        Uri uri = data.getData();
        LogUtil.i("图片URI", uri + "");
        String imagePath = "";
        if (uri.toString().startsWith("file")) {
            imagePath = uri.toString().substring(
                    uri.toString().indexOf("/") + 2);
            LogUtil.i(
                    "通过文件管理器的图片路径：", imagePath);
        } else {
            Cursor c = getContentResolver().query(uri, null,
                    null, null, null);
            if (c != null && c.moveToFirst()) {
                int index = c.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    imagePath = c.getString(index);
                    LogUtil.i("通过图库的图片路径：",
                            imagePath);
                }
            }
        }
        //我们所需要的图片路径就存在 imagePath变量里。
        Bitmap bitmap = null;
        // If neither branch found a path, decoding yields no bitmap, and the toast below ends the
        // flow without uploading.
        if (imagePath != null) { // 通过图片路径获取图片
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        if (bitmap == null) {
            ToastUtils.showShort(
                    getApplicationContext(), "加载图片失败");
            return;
        }
        setDisplayImageAndSubmit(imagePath, bitmap);
    }

    /**
     * Shows the picture and starts the upload under the progress dialog. The dialog is closed by
     * onSuccessUpdate or onFailed, and the success response fills bmp_url.
     */
    private void setDisplayImageAndSubmit(String path, Bitmap bitmap) {
        bmp = bitmap;
        //显示图片，并提交保存
        img_photo.setImageBitmap(bitmap);
        dialog.show();
        manager.studentCertificate(path);
    }

}
