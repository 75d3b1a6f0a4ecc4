/*
 * Shows two stored images for a student (a front and a verso page, given as relative paths in the
 * launching Intent) and lets the user replace either one from the camera or the gallery and then
 * submit both. Tapping an image opens the shared PopupWindows and tags it "forward" or "back". The
 * popup starts the camera (request 100) or the gallery (request 200), and onActivityResult turns
 * the result into a local file path. setDisplayImageAndSubmit then uploads that path through
 * StudentManager, choosing the side by the popup's tag. Upload replies arrive in onSuccessUpdate,
 * which stores the returned relative path and reloads that image, and commit sends both paths with
 * the student id. The activity listens to the manager from onCreate until onDestroy, and the popup
 * tag is kept across recreation so a result still reaches the right side.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import in.srain.cube.image.CubeImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisrerImageActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {
    /**
     * Single popup shared by both images; its tag, not the view it was built with, decides which
     * side an upload updates.
     */
    private PopupWindows mPopupWindows;
    private static final int REQUEST_CODE_CAMERA = 102;
    private LinearLayout layout_forward, layout_back;
    private TextView text_comit, text_cancel;
    private String studentId;
    private CubeImageView img_forward, img_back;
    private StudentManager manage;

    private AlertDialog.Builder alertDialog;
    private boolean hasGotToken = false;
    /**
     * Relative image paths on the server; each is prefixed with URLConstant.BASE_SITE for display
     * and sent without the prefix on commit.
     */
    private String registered_front, registered_verso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerimage);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        // Registering here and unregistering in onDestroy keeps manager callbacks from reaching
        // this activity after it is destroyed.
        manage.registeListener(this);
        studentId = getIntent().getStringExtra("studentId");
        registered_front = getIntent().getStringExtra("registered_front");
        registered_verso = getIntent().getStringExtra("registered_verso");
        if (StrUtil.isEmpty(studentId)) {
            finish();
        }
        alertDialog = new AlertDialog.Builder(this);
        init();
        // If the activity was recreated while a pick was pending, for example after the camera app
        // ran, the popup is rebuilt with the saved tag so the result in onActivityResult is
        // uploaded as the same side.
        if (savedInstanceState != null && savedInstanceState.getString("popupTag") != null) {
            mPopupWindows = new PopupWindows(this, img_forward);
            mPopupWindows.setTag(savedInstanceState.getString("popupTag"));
        }

    }

    private void alertText(final String title, final String message) {
        // Posted to the UI thread so it can be called from a non-UI callback; the one builder is
        // reused, so each call overwrites the previous title and message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    private void init() {
        layout_forward = (LinearLayout) findViewById(R.id.layout_forward);
        layout_back = (LinearLayout) findViewById(R.id.layout_back);
        text_comit = (TextView) findViewById(R.id.text_comit);
        text_cancel = (TextView) findViewById(R.id.text_cancel);
        img_forward = (CubeImageView) findViewById(R.id.img_forward);
        img_back = (CubeImageView) findViewById(R.id.img_back);

        // Both images are loaded from the paths passed in, so with an extra missing the URL is
        // BASE_SITE followed by "null".
        img_forward.loadImage(MyApplication.getImageLoaderInstance(this), URLConstant.BASE_SITE + registered_front);
        img_back.loadImage(MyApplication.getImageLoaderInstance(this), URLConstant.BASE_SITE + registered_verso);

        text_comit.setOnClickListener(this);
        text_cancel.setOnClickListener(this);
        img_forward.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == text_comit) {
            commit();
        } else if (v == text_cancel) {
            finish();
        } else if (v == img_forward) {
            // The popup is created on first use and then reused; setting the tag on every tap is
            // what redirects the next upload to the tapped side.
            if (mPopupWindows == null) {
                mPopupWindows = new PopupWindows(this, img_forward);
            }
            mPopupWindows.setTag("forward");
            mPopupWindows.showAtLocation(img_forward, Gravity.BOTTOM, 0, 0);
        } else if (v == img_back) {
            if (mPopupWindows == null) {
                mPopupWindows = new PopupWindows(this, img_back);
            }
            mPopupWindows.setTag("back");
            mPopupWindows.showAtLocation(img_back, Gravity.BOTTOM, 0, 0);
        }
    }

    private void commit() {
        // Both sides must have a path, either passed in or returned by an upload; otherwise a
        // short toast asks for the missing page and nothing is sent.
        if (StrUtil.isEmpty(registered_front)) {
            ToastUtils.showShort(this, "请上传户口本户主页");
            return;
        }
        if (StrUtil.isEmpty(registered_verso)) {
            ToastUtils.showShort(this, "请上传户口本本人页");
            return;
        }
        manage.editStudentRegisterimage(studentId, registered_front, registered_verso);
    }

    @Override
    public void onSuccessUpdate(String type, Object resultObject) {
        // Upload replies carry JSON whose imgCompress field becomes the new relative path, so a
        // later commit sends the uploaded image rather than the original one; a malformed reply is
        // only printed and leaves the old path and image in place.
        if (type.equals("type_approveidcardimgforward")) {
            try {
                JSONObject result = new JSONObject(resultObject.toString());
                registered_front = result.getString("imgCompress");
                img_forward.loadImage(MyApplication.getImageLoaderInstance(this), URLConstant.BASE_SITE + registered_front);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.equals("type_approveidcardimgback")) {
            try {
                JSONObject result = new JSONObject(resultObject.toString());
                registered_verso = result.getString("imgCompress");
                img_back.loadImage(MyApplication.getImageLoaderInstance(this), URLConstant.BASE_SITE + registered_verso);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.equals("student_type_editstudent")) {
            // A successful edit closes the screen; the toast is still shown because it uses this
            // activity as context while it finishes.
            finish();
            ToastUtils.showShort(this, "上传成功");
        }
    }

    @Override
    public void onFailed(String type, String errorMsg) {
        // Any failure, whether an upload or the final edit, only shows the manager's message;
        // stored paths are unchanged.
        ToastUtils.showShort(this, errorMsg);
    }

    public void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 100 is what onActivityResult matches for the camera branch.
        startActivityForResult(intent, 100);
    }

    public void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 200 routes the picked image to the gallery branch of onActivityResult.
        startActivityForResult(intent, 200);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored here, so the inner RESULT_OK check in the camera
        // branch always holds.
        if (resultCode != RESULT_OK) {
            return;
        }
        FileOutputStream fos = null;
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // The camera image is saved to external storage, so nothing is done without
                    // mounted storage.
                    if (!Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        ToastUtils.showShort(
                                getApplicationContext(), "没有发现内存卡");
                        return;
                    }
                    Bitmap bitmap = null;
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The returned URI's path is tried as a file path first; if that gives no
                        // bitmap, the small bitmap in the "data" extra is used instead.
                        bitmap = BitmapFactory.decodeFile(uri.getPath());
                    }
                    if (bitmap == null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null && bundle.get("data") != null) {
                            bitmap = (Bitmap) bundle.get("data");
                        } else {
                            ToastUtils.showShort(
                                    getApplicationContext(), "拍照失败");
                            return;
                        }
                    }
                    // Photos are written under a fixed folder in external storage root; mkdirs
                    // does nothing if it already exists.
                    File file = new File(Environment
                            .getExternalStorageDirectory()
                            + File.separator
                            + "onbabyline" + File.separator);
                    file.mkdirs();// 创建文件夹
                    // The file name is the current time in milliseconds, so each capture gets a
                    // new file, e.g. 1700000000000.jpg.
                    File png = new File(file, System.currentTimeMillis() + ".jpg");
                    try {
                        fos = new FileOutputStream(png);
                        // 把位图输出到指定的文件中

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);

                        setDisplayImageAndSubmit(png.getPath());

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is flushed and closed whether or not opening the file failed;
                        // an IOException here is only printed.
                        try {
                            if (fos != null) {
                                fos.flush();
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 200:
                Uri selectImage = data.getData();
                LogUtil.i("图片URI", selectImage + "");
                String picturePath = null;
                Bitmap bm = null;
                if (selectImage.toString().startsWith("file")) {
                    String s = selectImage.toString();
                    picturePath = s.substring(s.indexOf("/") + 2);
                    LogUtil.i("通过文件管理器的图片路径：", picturePath);
                } else {
                    // Other URIs are resolved through the content resolver's MediaStore DATA
                    // column; a missing row or column leaves picturePath null, and the cursor is
                    // always closed.
                    Cursor cursor = getContentResolver().query(selectImage, null,
                            null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                if (columnIndex >= 0) {
                                    picturePath = cursor.getString(columnIndex);
                                }
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    LogUtil.i("通过图库的图片路径：", picturePath);
                }
                if (picturePath != null) {
                    // The bitmap is decoded only to prove the path is a readable image; the path
                    // itself is what setDisplayImageAndSubmit sends.
                    bm = BitmapFactory.decodeFile(picturePath);
                }
                if (bm != null) {
                    setDisplayImageAndSubmit(picturePath);
                } else {
                    ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                    return;
                }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setDisplayImageAndSubmit(String path) {
        // Any tag other than "forward", including "back", uploads as the back side.
        if (mPopupWindows.getTag().equals("forward")) {
            manage.approveIdCardImg(path, "forward");
        } else {
            manage.approveIdCardImg(path, "back");
        }
    }

    /**
     * Full-screen chooser with camera, gallery and cancel buttons; it also carries the tag naming
     * which image the choice is for.
     */
    public class PopupWindows extends PopupWindow {
        private String tag;

        public PopupWindows(Context mContext, View parent) {
            final View view = View
                    .inflate(mContext, R.layout.select_image_item_pop, null);
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            // Tapping the popup's outer area dismisses it without choosing.
            view.findViewById(R.id.rl_popup).setOnClickListener(
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
            // 设置宽
            this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            // 设置高
            this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            // 设置弹出窗口背景
            this.setBackgroundDrawable(new BitmapDrawable());
            // Focusable plus a background drawable and outside-touchable lets touches outside the
            // content and the back key dismiss the popup.
            this.setFocusable(true);
            // 设置点击外部可触摸
            this.setOutsideTouchable(true);
            this.setContentView(view);
            // 更新视图
            this.update();
            // 取照片
            Button bt1 = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            // 图库
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_photo);
            // 取消
            Button bt3 = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);
            // 增加点击事件
            bt1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The intent is started before dismissing, so the popup is closed while the
                    // camera app opens.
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

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the tag is saved; onCreate uses it to rebuild the popup after recreation.
        if (mPopupWindows != null) {
            outState.putString("popupTag", mPopupWindows.getTag());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
