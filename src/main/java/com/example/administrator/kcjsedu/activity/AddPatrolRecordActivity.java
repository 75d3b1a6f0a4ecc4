/*
 * Lets a user write a patrol record, optionally pick a location and attach photos, then submits it
 * through the work manager. Photos come from the camera or the gallery through a bottom popup and
 * are uploaded one at a time with patrolPhoto. Each upload reply adds a PhotoBean to the grid
 * adapter, and at submit time the adapter's strings go into addRecord. Replies arrive
 * asynchronously in onSuccessUpdate or onFailed, told apart by a type string, so the listener is
 * registered in onCreate and removed in onDestroy. The progress dialog is shown before each
 * request and dismissed in the callback that answers it.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import org.json.JSONException;
import org.json.JSONObject;

public class AddPatrolRecordActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener,GridviewPhotoAdapter.ChoosePhotoListener{
    /**
     * Created on the first choosephoto call and reused after that.
     */
    private PopupWindows mPopupWindows;
    private ImageView img_alter_head;
    private TextView text_comit,et_content;
    private TextView tv_location;
    /**
     * URL and compressed-image string from the latest upload reply; they are copied into a new
     * PhotoBean only when the URL is not empty.
     */
    private String bmp_url;
    private LinearLayout layout_location;
    /**
     * The location fields start as empty strings, so addRecord still gets non-null values when no
     * location was chosen.
     */
    private String l_type = "";
    private String l_name = "";
    private String l_id = "";
    /**
     * Holds the bitmap being uploaded; it is cleared when the upload reply arrives.
     */
    private Bitmap bmp;
    private GridView gridview_photo;
    private GridviewPhotoAdapter adapter;
    private String imgCompress;
    private WorkManager manager ;
    private NetWorkProgressDailog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpatrolrecord);
        // The listener is registered before any request is sent, so replies to the requests made
        // below reach this activity.
        manager = (WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(AddPatrolRecordActivity.this);
        initview();
        init();
        dialog = new NetWorkProgressDailog(AddPatrolRecordActivity.this);
        manager.getReportType();

    }
    private void initview() {
        text_comit = (TextView) findViewById(R.id.text_comit);
        tv_location = (TextView) findViewById(R.id.tv_location);
        layout_location = (LinearLayout) findViewById(R.id.layout_location);
        et_content = (TextView) findViewById(R.id.et_content);
        img_alter_head = (ImageView)findViewById(R.id.img_alter_head);
        gridview_photo =(GridView)findViewById(R.id.gridview_photo);
        ArrayList<PhotoBean> list = new ArrayList<>();
        // The adapter starts with no photos and gets this activity as its ChoosePhotoListener,
        // which is how choosephoto is reached from the grid.
        adapter = new GridviewPhotoAdapter(AddPatrolRecordActivity.this,list,AddPatrolRecordActivity.this);
        gridview_photo.setAdapter(adapter);

        img_alter_head.setOnClickListener(this);
        text_comit.setOnClickListener(this);
        layout_location.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.text_comit:
                // Removing the listener blocks a second tap while the request is running; initdata
                // and onFailed put it back when the submit does not go through.
                text_comit.setOnClickListener(null);
                initdata();
                break;
            case R.id.layout_location:
                // Request code 666 is matched in onActivityResult, where result code 100 carries
                // the chosen location.
                startActivityForResult(new Intent(AddPatrolRecordActivity.this,ChooseLocationActivity.class),666);
                break;
            default:
                break;
        }
    }

    private void initdata() {
        String content = et_content.getText().toString();
        // An empty text restores the submit listener that onClick removed, otherwise the button
        // would stay dead.
        if(StrUtil.isEmpty(content)){
            ToastUtils.showShort(AddPatrolRecordActivity.this,"请输入内容");
            text_comit.setOnClickListener(AddPatrolRecordActivity.this);
            return;
        }
        // The photo data is read from the adapter only at submit time, so it holds only photos
        // whose upload already succeeded.
        String urks = adapter.getUrks();
        String compress = adapter.getCompress();
        dialog.show();
        // The reply comes back as "work_type_addrecord" in onSuccessUpdate or onFailed.
        manager.addRecord(MyApplication.userBean.getUser_id(),MyApplication.userBean.getName(),"T",content,l_type,l_id, l_name,urks,compress);
    }

    @Override
    public void onSuccessUpdate(String type, Object result) {
        if(type.equals("type_patrolphoto")){
            dialog.dismiss();
            bmp = null;
            try {
                JSONObject json_obj = new JSONObject(result.toString());
                // getString throws JSONException when a key is missing; the photo is then dropped
                // and only a stack trace is printed, because the dialog was already dismissed.
                bmp_url = json_obj.getString("url");
                imgCompress = json_obj.getString("imgCompress");
                if(!StrUtil.isEmpty(bmp_url)){
                    PhotoBean bean = new PhotoBean();
                    bean.bmp_url = bmp_url;
                    bean.imgCompress = imgCompress;
                    adapter.addData(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(type.equals("work_type_addrecord")){
            dialog.dismiss();
            ToastUtils.showShort(AddPatrolRecordActivity.this,"添加成功");
            // The submit listener is not restored here because the screen closes.
            finish();
        }
    }

    @Override
    public void onFailed(String type, String erromsg) {
       // Only a failed record submit re-enables the button. A failed photo upload only closes the
       // dialog. Every failure shows the server message.
       if(type.equals("work_type_addrecord")){
           dialog.dismiss();
           text_comit.setOnClickListener(AddPatrolRecordActivity.this);
       }else if(type.equals("type_patrolphoto")){
           dialog.dismiss();
       }
        ToastUtils.showShort(AddPatrolRecordActivity.this,erromsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registeListener call in onCreate.
        manager.unRegisteListener(AddPatrolRecordActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The location screen answers with result code 100, not RESULT_OK (-1), so after this
        // block the next check returns before the switch.
        if(requestCode == 666 && resultCode == 100){
            l_type = data.getStringExtra("type");
            l_name = data.getStringExtra("name");
            l_id = data.getStringExtra("id");
            tv_location.setText(l_name);
        }
        if (resultCode != Activity.RESULT_OK) { //此处的 RESULT_OK 是系统自定义得一个常量
            return;
        }
        Bitmap bitmap = null;
        String picturePath = null;
        switch (requestCode) {
            // 如果是调用相机拍照时
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    FileOutputStream b = null;
                    // The captured image is written to external storage, so the method stops when
                    // no storage is mounted.
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        ToastUtils.showShort(getApplicationContext(), "没有发现内存卡");
                        return;
                    }
                    Uri uri = data.getData();
                    if (uri != null) {
                        // If the camera app returned a file URI, its path is decoded first.
                        // Otherwise the small bitmap in the "data" extra, which
                        // ACTION_IMAGE_CAPTURE returns when no output file is given, is used.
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


                    // mkdirs does nothing harmful when the folder already exists, and the
                    // timestamped name gives each capture its own file.
                    File file = new File(Environment.getExternalStorageDirectory() + File.separator + "onbabyline" + File.separator);
                    file.mkdirs();
                    File myCaptureFile = new File(file, System.currentTimeMillis() + ".jpg");
                    try {
                        b = new FileOutputStream(myCaptureFile);
                        // JPEG quality 80. If the stream cannot be opened, FileNotFoundException
                        // skips the upload, and the finally block closes any stream that was
                        // opened.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, b);
                        setDisplayImageAndSubmit(myCaptureFile.getPath(), bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (b != null) {
                                b.flush();
                                b.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // 直接从相册获取
            case 200:
                Uri uri = data.getData();

                LogUtil.i("图片URI", uri + "");
                if (uri.toString().startsWith("file")) {
                    String path = uri.toString();
                    picturePath = path.substring(path.indexOf("/")+2);
                    LogUtil.i("通过文件管理器的图片路径：", picturePath);
                } else {
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // getColumnIndex returns -1 when the provider has no "_data" column;
                        // picturePath then stays null and the load-failure toast is shown.
                        int index = cursor.getColumnIndex("_data");
                        if (index >= 0) {
                            picturePath = cursor.getString(index);
                            LogUtil.i("通过图库的图片路径：", picturePath);
                        }
                    }
                }

                if (picturePath != null) {
                    bitmap = BitmapFactory.decodeFile(picturePath);
                }
                if (bitmap == null) {
                    ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                    return;
                }
                // Uploads using the resolved file path, not the decoded bitmap; the bitmap is only
                // kept in bmp.
                setDisplayImageAndSubmit(picturePath, bitmap);
                break;

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setDisplayImageAndSubmit(String path,Bitmap bitmap) {
        // Shows the dialog before uploading; the "type_patrolphoto" reply dismisses it in either
        // callback.
        bmp = bitmap;
        dialog.show();
        manager.patrolPhoto(path);

    }

    /**
     * A full-screen popup with camera, gallery and cancel buttons; tapping the rl_popup area or
     * any button dismisses it.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.select_image_item_pop, null);
            // The whole view fades in while ll_popup slides up from the bottom.
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            View rl = view.findViewById(R.id.rl_popup);
            rl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A non-null background together with outside-touchable and focusable lets touches
            // outside the content and the back key dismiss the popup.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();

            Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            bt1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Each picker button starts its request first and then closes the popup; the
                    // result comes back in onActivityResult.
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

    @Override
    public void choosephoto() {
        // Built once and shown again on later calls, anchored to the bottom of the grid's window.
        if(mPopupWindows == null){
            mPopupWindows = new PopupWindows(AddPatrolRecordActivity.this,gridview_photo);
        }
        mPopupWindows.showAtLocation(gridview_photo, Gravity.BOTTOM, 0, 0);

    }
    /**
     * 从照相机获取图片
     */
    public void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 100 is handled by the camera branch of onActivityResult; no output file is
        // passed, so the image comes back in the result intent.
        startActivityForResult(intent, 100);
    }

    /**
     * 从相册获取图片
     */
    public void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 200 is handled by the gallery branch, which turns the returned URI into a
        // file path.
        startActivityForResult(intent, 200);
    }
    private void init() {
    }
}
