/*
 * Shows the front and back images of a student's registration agreement and lets the user replace
 * either one before submitting both. The current images load from BASE_SITE plus the stored
 * relative paths. Tapping an image opens a shared popup whose tag records the side, then the
 * camera or the gallery supplies a picture. Its local file path goes to approveIdCardImg. The
 * upload reply's imgCompress path replaces argee_front or argee_verso and is shown. Commit sends
 * both paths through editStudentArgee, and that reply closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.ViewGroup;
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

public class ArrgeImageActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {

    private LinearLayout layout_forward, layout_back;
    private TextView text_comit, text_cancel;
    private CubeImageView img_forward, img_back;
    private AlertDialog.Builder alertDialog;
    private StudentManager manage;
    private static final int REQUEST_CODE_CAMERA = 102;
    private String studentId;
    private boolean hasGotToken = false;

    /**
     * These hold server-relative paths. They start from the intent extras, are replaced by each
     * upload reply, and must both be non-empty before commit.
     */
    private String argee_front,argee_verso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrgeimage);

        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        studentId = getIntent().getStringExtra("studentId");
        argee_front=getIntent().getStringExtra("argee_front");
        argee_verso=getIntent().getStringExtra("argee_verso");
        // An empty student id closes the screen, since the agreement edit needs it.
        if (StrUtil.isEmpty(studentId)) {
            finish();
        }
        alertDialog = new AlertDialog.Builder(this);
        init();
    }


    /**
     * The dialog is posted to the UI thread, so this can be called from any thread. The same
     * builder is reused for each alert.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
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

        // Each path is relative, so the site base is put in front of it to form the image URL.
        img_forward.loadImage(MyApplication.getImageLoaderInstance(this),URLConstant.BASE_SITE+argee_front);
        img_back.loadImage(MyApplication.getImageLoaderInstance(this),URLConstant.BASE_SITE+argee_verso);

        text_comit.setOnClickListener(this);
        text_cancel.setOnClickListener(this);
        img_forward.setOnClickListener(this);
        img_back.setOnClickListener(this);

    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {

        if (v == text_comit) {
            commit();

        } else if (v == text_cancel) {
            finish();

        } else if (v == img_forward) {

            // One popup serves both images. Its tag is reset before every show, so the later
            // picture result knows which side it belongs to.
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

    /**
     * Both sides must have a path, either the original extra or an uploaded one, before the edit
     * request is sent.
     */
    private void commit() {
        if (StrUtil.isEmpty(argee_front)){
            ToastUtils.showShort(this,"请上传报考协议正面");
            return;
        }
        if (StrUtil.isEmpty(argee_verso)){
            ToastUtils.showShort(this,"请上传报考协议背面");
            return;
        }

        manage.editStudentArgee(studentId,argee_front,argee_verso);


    }


    @Override
    public void onSuccessUpdate(String type, Object data) {

        // The front upload reply is JSON whose imgCompress field becomes the new front path. If
        // parsing fails, the old path and image are kept.
        if (type.equals("type_approveidcardimgforward")){
            try {
                argee_front=new JSONObject(data.toString()).getString("imgCompress");
                img_forward.loadImage(MyApplication.getImageLoaderInstance(this),URLConstant.BASE_SITE+argee_front);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (type.equals("type_approveidcardimgback")){
            try {
                // The same as the front side, but for the back of the agreement.
                argee_verso=new JSONObject(data.toString()).getString("imgCompress");
                img_back.loadImage(MyApplication.getImageLoaderInstance(this),URLConstant.BASE_SITE+argee_verso);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (type.equals("student_type_editstudent")){
            // A successful edit closes the screen and shows a confirmation.
            finish();
            ToastUtils.showShort(this,"上传成功");
        }
    }

    @Override
    public void onFailed(String type, String error) {
        ToastUtils.showShort(this,error);
    }

    /**
     * A full-screen popup with camera, gallery and cancel buttons. tag stores "forward" or "back"
     * for setDisplayImageAndSubmit.
     */
    public class PopupWindows extends PopupWindow {
        private String tag;

        public PopupWindows(Context mContext, View parent) {
            View view = View
                    .inflate(mContext, R.layout.select_image_item_pop, null);
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            // A tap on the rl_popup view closes the popup without choosing a source.
            view.findViewById(R.id.rl_popup).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable, together with focusable and outside-touchable, lets outside
            // taps and the back key dismiss the popup.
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

        /**
         * Returns null until setTag has been called. onClick always sets it before the popup is
         * shown.
         */
        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }

    private PopupWindows mPopupWindows;

    /**
     * Request code 100 marks a camera result. No output URI is given, so the picture must come
     * back through the result intent.
     */
    public void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 100);
    }

    /**
     * Request code 200 marks a gallery result, limited to image types.
     */
    public void selectPicFromLocal() {
        Intent intent;
        intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        intent.setType("image/*");
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // -1 is Activity.RESULT_OK, so cancelled or failed picks are ignored.
        if (resultCode != -1)
            return;

        Bitmap bm = null;
        switch (requestCode) {
            case 100:
                if (resultCode == -1) {

                    // The camera picture is saved to external storage, so a storage medium that is
                    // not mounted stops the flow.
                    if (!Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        ToastUtils.showShort(getApplicationContext(), "没有发现内存卡");
                        return;
                    }
                    bm = null;
                    // The picture is first decoded from the returned URI's path. If that gives
                    // nothing, the small bitmap in the "data" extra is used instead.
                    Uri newUri = data.getData();
                    if (newUri != null) {
                        bm = BitmapFactory.decodeFile(newUri.getPath());
                    }
                    if (bm == null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null && bundle.get("data") != null) {
                            bm = (Bitmap) bundle.get("data");
                        } else {
                            ToastUtils.showShort(getApplicationContext(), "拍照失败");
                            return;
                        }
                    }

                    // The picture is written as a JPEG at quality 80 into the onbabyline folder,
                    // with a name taken from the current time in milliseconds.
                    File destDir = new File(Environment.getExternalStorageDirectory() + File.separator + "onbabyline"
                            + File.separator);
                    destDir.mkdirs();
                    File f = new File(destDir, System.currentTimeMillis() + ".jpg");
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(f);
                        bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                        //在此处将路径传回
                        setDisplayImageAndSubmit(f.getPath());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null)
                            try {
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                    }
                }
                break;
            case 200:
                Uri uri = data.getData();
                LogUtil.i("图片URI", "" + uri);
                String picPath = null;
                if (uri.toString().startsWith("file")) {
                    String uristr = uri.toString();
                    picPath = uristr.substring(uristr.indexOf("/") + 2);
                    LogUtil.i("通过文件管理器的图片路径：", picPath);
                } else {
                    ContentResolver cr = getContentResolver();
                    // Content URIs are resolved through the _data column. If that column or any
                    // row is missing, picPath stays null.
                    Cursor cursor = cr.query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex("_data");
                        if (index >= 0) {
                            picPath = cursor.getString(index);
                            LogUtil.i("通过图库的图片路径：", picPath);
                        }
                    }
                }
                // The decode only checks that the path names a readable image. The upload itself
                // receives the path.
                Bitmap bm_local = picPath != null ? BitmapFactory.decodeFile(picPath) : null;
                if (bm_local == null) {
                    ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                    return;
                } else {
                    setDisplayImageAndSubmit(picPath);
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setDisplayImageAndSubmit(String path) {
        // The popup tag chooses the side. "forward" uploads as the front, and any other tag
        // uploads as the back.
        if (mPopupWindows.getTag().equals("forward")) {

            manage.approveIdCardImg(path,"forward");
        } else {

            manage.approveIdCardImg(path,"back");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the student manager from calling back into this closed screen.
        manage.unRegisteListener(this);
    }
}
