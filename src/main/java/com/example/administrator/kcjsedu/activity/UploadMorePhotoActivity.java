/*
 * Lets the user pick photos from the camera or the gallery and upload each one at once, then
 * submit a title, a class and the uploaded image addresses as one post. WorkManager is obtained
 * from ManagerFactory, and this activity registers as its listener; each reply comes back through
 * onSuccessUpdate or onFailed, told apart by a type string. Choosing a photo runs adapter callback
 * choosephoto, then the popup, then a camera or gallery intent, then onActivityResult, then
 * setDisplayImageAndSubmit, then upload. Each reply of type "type_uploadfile" adds a PhotoBean to
 * the grid adapter, and commit later reads the collected addresses back from it. The commit
 * button's listener is removed during a submit and put back on every validation failure and on the
 * submit's reply.
 */
package com.example.administrator.kcjsedu.activity;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.JournalClasslListView;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.adapter.GridviewPhotoAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.modle.PhotoBean;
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
 * 上传图片
 */
public class UploadMorePhotoActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, GridviewPhotoAdapter.ChoosePhotoListener {

    /**
     * Shared manager; this activity registers in onCreate and unregisters in onDestroy so replies
     * stop once the screen is gone.
     */
    private WorkManager manage;
    private GridviewPhotoAdapter adapter;
    /**
     * Shown before each upload and each commit, and dismissed by the matching reply in
     * onSuccessUpdate or onFailed.
     */
    private NetWorkProgressDailog dialog;

    /**
     * Set to the picked bitmap when an upload starts and reset to null when the upload reply
     * arrives.
     */
    private Bitmap bmp;
    /**
     * Hold the "url" and "imgCompress" values of the latest upload reply before they are copied
     * into a PhotoBean.
     */
    private String bmp_url, imgCompress;
    private EditText et_title;
    private TextView tv_commit, tv_classname;
    private PopupWindows mPopupWindows;
    private GridView gridview_photo;
    private JournalClasslListView dropDownListView;
    /**
     * Class given by the caller; when both are non-empty, that class is used and the drop-down
     * choice is ignored in commit.
     */
    private String className, clazzId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadmorephoto);
        className = getIntent().getStringExtra("className");
        clazzId = getIntent().getStringExtra("clazzId");

        // The listener is registered before any request is sent, so the class-list reply from
        // getDailyAllClazz reaches onSuccessUpdate.
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        initview();
        dialog = new NetWorkProgressDailog(this);
        manage.getDailyAllClazz();
    }

    private void initview() {
        dropDownListView = findViewById(R.id.drop_down_list_view);
        et_title = (EditText) findViewById(R.id.et_title);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_classname = findViewById(R.id.tv_classname);
        gridview_photo = (GridView) findViewById(R.id.gridview_photo);
        // The grid starts empty and calls back into choosephoto; getUrks and getCompress later
        // return what addData collected.
        adapter = new GridviewPhotoAdapter(this, new ArrayList<PhotoBean>(), this);
        gridview_photo.setAdapter(adapter);
        tv_commit.setOnClickListener(this);
        // Same both-non-empty test as in commit, so the label is visible exactly when the class is
        // fixed by the intent.
        if(!StrUtil.isEmpty(clazzId) && !StrUtil.isEmpty(className)){
            tv_classname.setVisibility(View.VISIBLE);
            tv_classname.setText(className);
        }else {
            tv_classname.setVisibility(View.GONE);
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccessUpdate(String type, Object msg) {
        dialog.dismiss();
        if (type.equals("type_uploadfile")) {//上传photo回调
            bmp = null;
            try {
                // The reply must be a JSON object with both "url" and "imgCompress"; if either key
                // is missing, getString throws, the exception is caught, and no photo is added.
                JSONObject object = new JSONObject(msg.toString());
                bmp_url = object.getString("url");
                imgCompress = object.getString("imgCompress");
                if (!StrUtil.isEmpty(bmp_url)) {
                    PhotoBean bean = new PhotoBean();
                    bean.bmp_url = bmp_url;
                    bean.imgCompress = imgCompress;
                    adapter.addData(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(type.equals("work_type_getdailyallclazz")){
            // Gson parse into a list; a placeholder named "班级" with an empty value goes to index
            // 0, so leaving it selected makes commit reject with "请选择班级".
            ArrayList<JournalClassBean> list = JSONTools.jsonToList(msg.toString(), new TypeToken<List<JournalClassBean>>(){}.getType());
            JournalClassBean defaultBean = new JournalClassBean();
            defaultBean.setName("班级");
            defaultBean.setValue("");
            list.add(0, defaultBean);
            dropDownListView.setItemsData(list);
        }else if (type.equals("work_type_commitphoto")){
            ToastUtils.showShort(UploadMorePhotoActivity.this, "提交成功");
            // Listener restored before finish, matching its removal in onClick.
            tv_commit.setOnClickListener(UploadMorePhotoActivity.this);
            finish();
        }
    }

    @Override
    public void onFailed(String type, String fail) {
        if (type.equals("work_type_commitphoto")) {
            dialog.dismiss();
            tv_commit.setOnClickListener(UploadMorePhotoActivity.this);
        } else if (type.equals("type_uploadfile")) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit://上传
                // Clearing the listener blocks a second tap until commit returns early or a commit
                // reply arrives, since both paths set it back.
                tv_commit.setOnClickListener(null);
                commit(v);
                break;
        }
    }

    @Override
    public void choosephoto() {
        // The popup is built once on first use and reused for later choices.
        if (mPopupWindows == null) {
            mPopupWindows = new PopupWindows(this, gridview_photo);
        }
        mPopupWindows.showAtLocation(gridview_photo,
                Gravity.BOTTOM, 0, 0);
    }

    @SuppressLint("NewApi")
    public class PopupWindows extends PopupWindow {

        @SuppressWarnings("deprecation")
        public PopupWindows(Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.select_image_item_pop,
                    null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            view.findViewById(R.id.rl_popup).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dismiss();
                }
            });
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            setWidth(LayoutParams.FILL_PARENT);
            setHeight(LayoutParams.FILL_PARENT);
            // A background drawable together with focusable and outside-touchable lets outside
            // touches and the back key close the popup.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();

            Button bt1 = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            bt1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // 拍照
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

    /**
     * No output file is given to the camera, so onActivityResult must handle both a returned URI
     * and a bitmap in the "data" extra; 100 is matched there.
     */
    public void selectPicFromCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 100);

    }

    /**
     * Request code 200 is handled by the gallery branch of onActivityResult.
     */
    public void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 200);
    }


    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return before data is touched.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap = null;
        String imageAbsolutePath = null;
        switch (requestCode) {
            case 200: {// 从相册

                Uri uri = data.getData();
                LogUtil.i("图片URI", uri + "");
                if (uri.toString().startsWith("file")) {
                    // 用文件管理器打开的图片
                    String filePath = uri.toString();
                    // 地址是：file:///storage/sdcard0/1466666810642.jpg
                    filePath = filePath.substring(filePath.indexOf("/") + 2);
                    LogUtil.i("通过文件管理器的图片路径："
                            , filePath);
                    imageAbsolutePath = filePath;
                } else {
                    ContentResolver resolver = getContentResolver();

                    // Content URIs are resolved through the MediaStore DATA column; an empty
                    // cursor or a missing column (index -1) leaves the path null, which ends in
                    // the "加载图片失败" toast.
                    Cursor cursor = resolver.query(uri, null, null, null, null);
                    if (cursor != null) {
                        // 获得图片的路径名
                        int index = cursor.getColumnIndex(android.provider.MediaStore.Images.Media.DATA);
                        if (cursor.moveToFirst() && index >= 0) {
                            String imgName = cursor.getString(index);
                            LogUtil.i("通过图库的图片路径："
                                    , imgName);
                            imageAbsolutePath = imgName;
                        }
                        cursor.close();
                    }
                }

                // Full-size decode of the file; a null result, such as from an unreadable path,
                // also ends in that toast.
                if (imageAbsolutePath != null) {
                    bitmap = BitmapFactory.decodeFile(imageAbsolutePath);
                }
                if (bitmap == null) {
                    ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                    return;
                }
                this.setDisplayImageAndSubmit(imageAbsolutePath, bitmap);
                break;
            }
            case 100: {// 拍照
                if (resultCode != RESULT_OK) {
                    return;
                }
                // 判断存储卡是否可以用，可用进行存储
                String state = Environment.getExternalStorageState();
                // The captured image is written to external storage, so a storage state other than
                // mounted stops here.
                if (!state.equals(Environment.MEDIA_MOUNTED)) {
                    ToastUtils.showShort(getApplicationContext(),
                            "没有发现内存卡");
                    return;
                }

                // First tries the file behind a returned URI, then falls back to the bitmap
                // carried in the "data" extra.
                if (data.getData() != null) {
                    bitmap = BitmapFactory.decodeFile(data.getData().getPath());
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

                FileOutputStream fileOutputStream = null;

                // 创建一个位于SD卡上的文件
                String newFilePath = Environment.getExternalStorageDirectory()
                        + File.separator + "onbabyline" + File.separator;
                // mkdirs also returns normally when the folder already exists, so repeated
                // captures reuse it.
                File file = new File(newFilePath);

                file.mkdirs();// 创建文件夹
                String fileName = newFilePath + System.currentTimeMillis() + ".jpg";
                // 照片的命名，目标文件夹下，以当前时间数字串为名称，即可确保每张照片名称不相同。
                File file1 = new File(fileName);

                String file2Path = file1.getPath();
                try {
                    // 打开指定文件对应的输出流
                    fileOutputStream = new FileOutputStream(file1);
                    // 把图片写入到指定文件中
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80,
                            fileOutputStream);

                    // The JPEG (quality 80) was written to the millisecond-stamped file, and that
                    // path is uploaded; a FileNotFoundException skips the upload with no toast.
                    this.setDisplayImageAndSubmit(file2Path, bitmap);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        // Reached only by paths that end in break; the early returns above skip it.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Starts the upload with the dialog up; the reply arrives in onSuccessUpdate as
     * "type_uploadfile".
     */
    private void setDisplayImageAndSubmit(String path, Bitmap bitmap) {

        bmp = bitmap;

        dialog.show();
        manage.upload(path);
    }

    /**
     * Checks run in the order class, title, images, and each failure shows a toast and restores
     * the button listener. The drop-down placeholder yields "", which fails the class check.
     * MyApplication.userBean must be set, because its name and type are sent with the post.
     */
    public void commit(View view) {
        String classId;
        if(!StrUtil.isEmpty(clazzId) && !StrUtil.isEmpty(className)){
            classId = clazzId;
        }else {
            classId = (dropDownListView.getSelected() !=null)? dropDownListView.getSelected().getValue():null;
            if (StrUtil.isEmpty(classId)) {
                ToastUtils.showShort(getApplicationContext(), "请选择班级");
                tv_commit.setOnClickListener(this);
                return;
            }
        }
        String title = et_title.getText().toString();
        if (StrUtil.isEmpty(title)) {
            ToastUtils.showShort(getApplicationContext(), "标题不能为空");
            tv_commit.setOnClickListener(this);
            return;
        }
        String urks = adapter.getUrks();
        if(StrUtil.isEmpty(urks)){
            ToastUtils.showShort(getApplicationContext(), "请选择图片");
            tv_commit.setOnClickListener(this);
            return;
        }
        dialog.show();
        manage.commitPhoto(classId, title, urks, MyApplication.userBean.getUser_name(),
                MyApplication.userBean.getUser_type(), adapter.getCompress());
    }
}
