/*
 * Hosts a five-page tabbed screen: page 0 is a form, and pages 1 to 4 are lists built with
 * different status arguments. The activity also handles images for the form. choosephoto shows a
 * bottom popup that starts the camera (request 100) or the gallery picker (request 200).
 * onActivityResult converts the returned image into a file path and sends it through the shared
 * WorkManager, and onSuccessUpdate delivers the returned "url" to the form fragment. The progress
 * dialog opens when an upload starts and closes on the manager's success or failure callback for
 * that upload.
 */
package com.example.administrator.kcjsedu.activity;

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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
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
import com.example.administrator.kcjsedu.View.layout.HortationTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.fragment.AddHortationFragment;
import com.example.administrator.kcjsedu.fragment.DisciplineFragment;
import com.example.administrator.kcjsedu.fragment.MySubDisciplineFragment;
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

public class HortationActivity extends FragmentActivity implements AbstractManager.OnDataListener {

    HortationTopLayout layout;
    /**
     * Pages in adapter order: index 0 is the form and index 1 is fragment1, the page that
     * AddSuccess switches to.
     */
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    /**
     * Kept as a field, unlike the other list pages, so that AddSuccess can ask it to refresh.
     */
    MySubDisciplineFragment fragment1;
    ViewPager viewPager;
    /**
     * The form page; it receives upload URLs and the extras returned with result codes 100 and
     * 200.
     */
    private AddHortationFragment addDisciplineFragment;
    private int index;
    private NetWorkProgressDailog dialog;
    /**
     * Shared manager from ManagerFactory; callbacks reach this activity only between
     * registeListener in onCreate and unRegisteListener in onDestroy.
     */
    private WorkManager manage;
    /**
     * Built on the first choosephoto call and reused for later calls.
     */
    private PopupWindows mPopupWindows;
    private ImageView img_alter_head;
    private ImageView btn_add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hortation);

        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registering before initView lets upload callbacks reach this activity for its whole
        // lifetime.
        manage.registeListener(this);
        initView();
    }

    private  void  initView(){
        layout=(HortationTopLayout)findViewById(R.id.layout_tabtop);
        viewPager=(ViewPager)findViewById(R.id.viewpager);
        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
        btn_add=(ImageView)findViewById(R.id.btn_add);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens AddDisciplineActivity with startActivity, so it returns no result here.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HortationActivity.this,AddDisciplineActivity.class);
                startActivity(intent);
            }
        });
        fragment=new ArrayList<>();
        addDisciplineFragment=new AddHortationFragment();
        fragment.add(addDisciplineFragment);
        fragment1=new MySubDisciplineFragment();
        // The four list pages differ in fragment class and in the three status strings they
        // receive; pages 1 and 3 share "N","2","0", and pages 2 and 4 both use "Y" but differ in
        // the third value.
        fragment1.setStatus("N","2","0");
        fragment.add(fragment1);
        MySubDisciplineFragment fragment2=new MySubDisciplineFragment();
        fragment2.setStatus("Y","2","0");
        fragment.add(fragment2);
        DisciplineFragment fragment3=new DisciplineFragment();
        fragment3.setStatus("N","2","0");
        fragment.add(fragment3);
        DisciplineFragment fragment4=new DisciplineFragment();
        fragment4.setStatus("Y","2","1");
        fragment.add(fragment4);
        adapter=new MyFrageStatePagerAdapter(getSupportFragmentManager(),fragment);
        viewPager.setAdapter(adapter);
        layout.setViewPage(viewPager);
        // With five pages, no page is more than 4 positions from the current one, so a limit of 5
        // keeps all of them alive while swiping.
        viewPager.setOffscreenPageLimit(5);
        dialog=new NetWorkProgressDailog(this);
    }

    /**
     * Switches to page 1 and asks fragment1 to reload.
     */
    public void  AddSuccess(){
        viewPager.setCurrentItem(1);
        fragment1.autoRefresh();
    }
    /**
     * Creates the chooser only on the first call and then shows it at the bottom of the pager;
     * because its width and height are MATCH_PARENT, it covers the screen.
     */
    public  void choosephoto(){
        if (mPopupWindows == null) {
            mPopupWindows =new PopupWindows(HortationActivity.this, viewPager);
        }
        mPopupWindows.showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only the upload method is handled. The response must be JSON with a "url" field, which is
     * passed to the form as its image. Bad JSON or a missing field throws JSONException, which is
     * only printed, so the dialog closes while the form's image stays unchanged.
     */
    @Override
    public void onSuccessUpdate(String method, Object object) {
        if (method.equals("type_uploaddisfile")){
            dialog.dismiss();

            try {
                JSONObject jsonObject=new JSONObject(object.toString());
                String result =jsonObject.getString("url");
                addDisciplineFragment.setImg(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(String method, String arg1) {
        // Only upload failures close the dialog here; the failure text in arg1 is not shown.
        if (method.equals("type_uploaddisfile")){
            dialog.dismiss();
        }
    }

    /**
     * 调用相机拍照
     */
    public void selectPicFromCamera() {

        // Request code 100 selects the camera case below; with no output Uri, the camera app
        // returns its image inside the result Intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 100);
    }

    /**
     * 从本地相册选择图片
     */
    public void selectPicFromLocal() {
        // Picks from the external image collection; request code 200 selects the gallery case
        // below.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //纪律
        if(resultCode==100){
            addDisciplineFragment.insertDiscipline(data);
        }
        else if(resultCode==200){
            // The script text is only logged; the fragment reads the "typename" and "typeid"
            // extras from the whole Intent itself.
            String js="javascript:set_discipline_item('"+data.getStringExtra("typename")+"','"+data.getStringExtra("typeid")+"')";
            Log.i("yougajs",js);
            addDisciplineFragment.setDiscipline(data);
        }
        else if (resultCode == RESULT_OK) {

            // A RESULT_OK result with a request code other than 100 or 200 passes through the
            // switch unhandled.
            Bitmap bitmap = null;
            String filePath=null;
            File mCurrentPhotoFile;
            switch (requestCode) {
                case 100:
                    if (resultCode == RESULT_OK) {
                        // The photo is stored on external storage, so without mounted storage a
                        // toast is shown and the method returns, skipping super.onActivityResult.
                        if (!Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            ToastUtils.showShort(getApplicationContext(), "没有发现内存卡");
                            return;
                        }
                        // The Uri, if present, is decoded as a plain file path; if that gives no
                        // Bitmap, the "data" thumbnail extra is used, and having neither ends with
                        // a toast and a return.
                        Uri uri = data.getData();

                        if (uri != null) {
                            bitmap = BitmapFactory.decodeFile(uri.getPath());
                        }
                        if (bitmap == null) {
                            Bundle bundle = data.getExtras();
                            if (bundle == null || bundle.get("data") == null) {
                                ToastUtils.showShort(getApplicationContext(), "拍照失败");
                                return;
                            }
                            bitmap = (Bitmap)bundle.get("data");
                        }
                        FileOutputStream fileOutputStream = null;

                        // 新建文件
                        File file = new File(Environment
                                .getExternalStorageDirectory()
                                + File.separator
                                + "onbabyline"
                                + File.separator);
                        file.mkdirs();// 创建文件夹

                        // 保存图片
                        mCurrentPhotoFile = new File(file, System.currentTimeMillis()
                                + ".jpg");
                        // The name is the current time in milliseconds (a time of 12345 gives
                        // 12345.jpg) inside the onbabyline folder. The Bitmap is written as JPEG
                        // at quality 80, and that path is uploaded.
                        try {
                            fileOutputStream = new FileOutputStream(mCurrentPhotoFile);
                            // 写入图片
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                            setDisplayImageAndSubmit(mCurrentPhotoFile.getPath(),bitmap);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            // Flush and close run whether or not the write succeeded; errors while
                            // closing are only printed.
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
                case 200://文件选择
                    // For a "file" Uri the path is taken from the Uri text; any other Uri is
                    // resolved through a content query.
                    Uri uri1 = data.getData();
                    LogUtil.i("图片URI",""+uri1);
                    if (uri1.toString().startsWith("file")) {
                        String path = uri1.toString();
                        filePath = path.substring(path.indexOf("/") + 2);
                        LogUtil.i("通过文件管理器的图片路径：", filePath);
                    } else {
                        ContentResolver resolver = getContentResolver();
                        Cursor cursor = resolver.query(uri1, null, null, null,
                                null); // 根据Uri从数据库中找
                        // The path is read from the DATA column of the first row; with no row or
                        // no such column (index -1), filePath stays null.
                        if (cursor != null && cursor.moveToFirst()) {
                            int dataIndex = cursor
                                    .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            if (dataIndex >= 0) {
                                filePath = cursor.getString(dataIndex);
                                LogUtil.i("通过图库的图片路径：", "" + filePath);
                            }
                        }
                        // The cursor is closed whether or not a path was found.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if(filePath!=null){
                        bitmap = BitmapFactory.decodeFile(filePath);
                    }
                    // A null path or an undecodable file leaves bitmap null, which leads to a
                    // toast and an early return.
                    if(bitmap!=null){
                        setDisplayImageAndSubmit(filePath, bitmap);
                    }
                    else{
                        ToastUtils.showShort(getApplicationContext(),"加载图片失败");
                        return;
                    }
                    break;
            }
        }
        // Reached after the form results and after successful image handling; the early returns
        // above skip it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the dialog and uploads by file path; onSuccessUpdate or onFailed closes the dialog
     * when the manager reports this method back.
     */
    private void setDisplayImageAndSubmit(String filepath,Bitmap cutOutBitmap) {
        dialog.show();
        manage.uploaddisImg(filepath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches from the shared manager so that later callbacks no longer reach this activity's
        // views.
        manage.unRegisteListener(this);
    }


    /**
     * Full-screen chooser for the image source; as an inner class, its buttons call the activity's
     * picker methods directly.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {
            View view = View
                    .inflate(mContext, R.layout.select_image_item_pop, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            // Tapping the outer rl_popup layout dismisses the popup, as the cancel button also
            // does.
            view.findViewById(R.id.rl_popup).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });

            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            // An empty background, together with focus and outside touch, lets taps outside the
            // content and the back key close the window.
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
            // Each picker button starts its request before dismissing the popup.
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
}
