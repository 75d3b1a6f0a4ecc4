/*
 * Shows one class's student discipline records in a ViewPager: an add page comes first, then three
 * list pages, and each list page gets the class id from the launching intent. The activity
 * registers with the shared WorkManager as a data listener. When choosephoto is called, a
 * full-screen popup offers the camera or the gallery. The chosen image is decoded, camera shots
 * are first saved to a file, and that file path is uploaded through the manager while a progress
 * dialog is shown. The upload callback hands the returned URL to the add page, and onDestroy
 * removes the listener that onCreate registered.
 */
package com.example.administrator.kcjsedu.activity;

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
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.View.layout.DisciplineTop2Layout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.fragment.AddDiscipline2Fragment;
import com.example.administrator.kcjsedu.fragment.Discipline2Fragment;
import com.example.administrator.kcjsedu.fragment.MySubDiscipline2Fragment;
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

/**
 * 班级学生违纪界面
 */
public class Discipline2Activity extends FragmentActivity implements AbstractManager.OnDataListener {
    /**
     * Pages in display order. AddSuccess relies on index 1 being fragment1, so inserting a page
     * ahead of it would make it switch to the wrong tab.
     */
    List<Fragment> fragment;
    DisciplineTop2Layout layout;
    ViewPager viewPager;
    MyFrageStatePagerAdapter adapter;


    private PopupWindows mPopupWindows;
    /**
     * First page. It receives the uploaded image URL and the intents returned with result codes
     * 100 and 200.
     */
    private AddDiscipline2Fragment addDisciplineFragment;
    /**
     * Second page, the one AddSuccess switches to and refreshes.
     */
    private MySubDiscipline2Fragment fragment1;

    /**
     * Shared manager from ManagerFactory. Upload results reach this activity through
     * onSuccessUpdate and onFailed while it is registered.
     */
    private WorkManager manage;
    /**
     * Shown when an upload starts and dismissed only by a callback that carries an upload tag. It
     * stays null if onCreate finished early.
     */
    private NetWorkProgressDailog dialog;
    private int index;
    /**
     * Required extra. Without it the activity closes during onCreate; with it, every list page is
     * given the same id.
     */
    private String clazzId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discipline2);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the clazzId check, so an early finish still has a matching unregister
        // in onDestroy.
        manage.registeListener(this);
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");
        // A missing class id ends the activity before initView, so no views, pages or dialog are
        // created.
        if(clazzId == null){
            finish();
            return;
        }
        initView();
    }
    private TextView textView_fw;
    private String title;
    /**
     * 初始化控件
     */
    private void initView() {
        textView_fw = (TextView)findViewById(R.id.textView_fw);
        // A missing title extra shows as "null学生违纪", because Java string concatenation writes null
        // as the text null.
        textView_fw.setText(title + "学生违纪");
        layout = (DisciplineTop2Layout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        btn_add = (ImageView)findViewById(R.id.btn_add);
        // 返回按钮
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加违纪
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with startActivity and no extras, so nothing comes back to
                // onActivityResult from this screen.
                Intent intent = new Intent(Discipline2Activity.this, AddDisciplineActivity.class);
                startActivity(intent);
            }
        });

        fragment = new ArrayList<Fragment>();
        addDisciplineFragment = new AddDiscipline2Fragment();
        fragment.add(addDisciplineFragment);
        fragment1 = new MySubDiscipline2Fragment();
        // The second and third pages get the same three flags and class id but use different
        // fragment classes.
        fragment1.setStatus("N", "0", "0",clazzId);
        fragment.add(fragment1);
        Discipline2Fragment f1 = new Discipline2Fragment();
        f1.setStatus("N", "0", "0",clazzId);
        fragment.add(f1);
        Discipline2Fragment f2 = new Discipline2Fragment();
        // Only the last page passes "Y" and "1", so it differs from the other list pages in two of
        // the three flags.
        f2.setStatus("Y", "0", "1",clazzId);
        fragment.add(f2);

        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(),fragment);
        viewPager.setAdapter(adapter);
        layout.setViewPage(viewPager);
        // A ViewPager keeps this many pages on each side of the current one. With four pages the
        // farthest is three positions away, so every page stays within the limit.
        viewPager.setOffscreenPageLimit(5);
        dialog = new NetWorkProgressDailog(this);
    }
    private ImageView btn_add;
    private ImageView img_alter_head;



    /**
     * Switches the pager to index 1, where fragment1 sits, then asks that page to refresh.
     */
    public void AddSuccess(){
        viewPager.setCurrentItem(1);
        fragment1.autoRefresh();
    }

    /**
     * 拍照或去相册选择图片
     */

    public void choosephoto() {
        // 这里的parent不是所要添加popupwindow的控件，但是一定要是已显示的控件
        if (mPopupWindows == null){
            // Built once; later calls just show the same window again.
            mPopupWindows = new PopupWindows(this, viewPager);
        }
        // The window is sized MATCH_PARENT in both directions, so it covers the whole screen
        // whatever the gravity. viewPager only supplies the window token.
        mPopupWindows.showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 违纪图片上传成功后的回调
     */
    @Override
    public void onSuccessUpdate(String tag, Object object) {
        // Only the upload tag is handled; other tags from the shared manager are ignored here.
        if(tag.equals("type_uploaddisfile")){
            dialog.dismiss();
            try {
                // The result is read through toString and must be JSON text with a "url" key.
                // Otherwise the exception is printed and the add page gets no image, though the
                // dialog is already closed.
                JSONObject jb = new JSONObject(object.toString());
                String url = jb.getString("url");
                addDisciplineFragment.setImg(url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Full-screen chooser with camera, gallery and cancel buttons. Each button closes the window
     * after its action.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {

            View view = View
                    .inflate(mContext, R.layout.select_image_item_pop, null);
            //淡入动画
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            // 点击弹窗空白处关闭
            view.findViewById(R.id.rl_popup).setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            dismiss();
                        }
                    });
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // A non-null background, together with focusable and outside-touchable, lets outside
            // taps and the back key dismiss the window on older Android versions, where
            // PopupWindow ignores them without a background.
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
    }

    @Override
    public void onFailed(String tag, String error) {
        // Either upload tag closes the dialog; the error text is not shown to the user.
        if(tag.equals("work_type_commitphoto") || tag.equals("type_uploaddisfile")){
            dialog.dismiss();
        }
    }


    //点击底部popupwindows选择拍照上传
    public void selectPicFromCamera() {
        // Request code 100 routes the result to the camera case in onActivityResult.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 100);
    }

    //点击底部popupwindows选择本地相册上传
    public void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 200 routes the result to the gallery case.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes are checked before request codes. Here 100 and 200 are custom result codes
        // from an activity started for a result, not the camera or gallery requests. A camera or
        // gallery pick returns RESULT_OK, which is -1, so it skips both checks and reaches the
        // switch below.
        if(resultCode == 100){
            addDisciplineFragment.insertDiscipline(data);
        }else if(resultCode == 200){
            // Logs the typename and typeid extras of the returned intent before handing the whole
            // intent to the add page.
            Log.i("yougajs","javascript:set_discipline_item('"+data.getStringExtra("typename")+"','"+data.getStringExtra("typeid")+"')");
            addDisciplineFragment.setDiscipline(data);
        }else{

            // A cancelled pick returns RESULT_CANCELED, which is 0, and falls straight through to
            // the super call.
            if(resultCode == RESULT_OK){
                Bitmap bitmap_now = null;
                String filePath = null;
                switch (requestCode) {
                    /**
                     * 拍照获取图片
                     */
                    case 100:
                        if(resultCode == RESULT_OK){
                            // 判断是否存在SD卡，没有SD卡不能存照片
                            String sdStatus = Environment.getExternalStorageState();
                            if(!sdStatus.equals(Environment.MEDIA_MOUNTED)){
                                ToastUtils.showShort(getApplicationContext(), "没有发现内存卡");
                                return;
                            }

                            Uri uri1 = data.getData(); // 部分手机返回的uri为null

                            if (uri1 != null) {
                                Bitmap bp = BitmapFactory.decodeFile(uri1.getPath());
                                bitmap_now= bp;
                            }

                            // If there is no URI or the file cannot be decoded, the camera's
                            // "data" extra is used; without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE
                            // returns a small bitmap there. Either failure shows the same toast
                            // and returns.
                            if (bitmap_now == null) {
                                Bundle extras = data.getExtras();
                                if (extras != null) {
                                    Bitmap bp_tran = extras.get("data")== null ? null
                                            : (Bitmap) extras.get("data");// 如果仍然为空，提示操作失败
                                    if (bp_tran != null) {
                                        bitmap_now = bp_tran;
                                    }else{
                                        ToastUtils.showShort(getApplicationContext(), "拍照失败");
                                        return;
                                    }
                                }else{
                                    ToastUtils.showShort(getApplicationContext(), "拍照失败");
                                    return;
                                }
                            }

                            // 创建一个文件夹
                            String path = Environment.getExternalStorageDirectory() + File.separator
                                    + "onbabyline" + File.separator;
                            // 新建目录
                            File file = new File(path);
                            // mkdirs returns false when the folder already exists. The result is
                            // not checked, and a real failure surfaces as FileNotFoundException
                            // below.
                            file.mkdirs();

                            // 以系统当前时间为文件名称区分，所以每次拍摄的照片都不会覆盖
                            FileOutputStream fosStream = null;
                            // The name is the current time in milliseconds plus ".jpg", so
                            // repeated shots get distinct files unless two fall in the same
                            // millisecond.
                            File file1 = new File(file, System.currentTimeMillis() + ".jpg");
                            try {
                                fosStream = new FileOutputStream(file1);
                                // Writes JPEG at quality 80 out of 100, so the uploaded file is a
                                // re-encoded copy even when the image was read from a file.
                                bitmap_now.compress(Bitmap.CompressFormat.JPEG, 80, fosStream);
                                setDisplayImageAndSubmit(file1.getPath(), bitmap_now);

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } finally {
                                if (fosStream != null) {
                                    try {
                                        fosStream.flush();
                                        fosStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        break;
                    /**
                     * 本地图库获取图片
                     */
                    case 200:
                        // 获取图片路径
                        Uri selectedImage = data.getData();
                        LogUtil.i("图片URI", selectedImage + "");
                        if (selectedImage.toString().startsWith("file")) {
                            String filePath_file = selectedImage.toString();
                            // 通过文件管理器获取的图片地址 filePath_file =
                            // file:///mnt/sdcard/DCIM/Camera/20140725_200432.jpg
                            // 截取路径部分
                            filePath_file = filePath_file.substring(filePath_file.indexOf("/") + 2);
                            LogUtil.i("通过文件管理器的图片路径：", filePath_file);
                            Bitmap bp = BitmapFactory.decodeFile(filePath_file);
                            filePath = filePath_file;
                            if (bp != null) {
                                bitmap_now = bp;
                            }
                        } else {
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            // A null projection returns every column, so the DATA column is looked
                            // up by name. getColumnIndex gives -1 when the provider lacks it,
                            // which leaves filePath null and makes the load fail.
                            Cursor cursor = getContentResolver().query(selectedImage, null,
                                    null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                if (columnIndex >= 0) {
                                    filePath = cursor.getString(columnIndex);
                                    LogUtil.i("通过图库的图片路径：", filePath);
                                }
                            }
                            if (filePath != null) {
                                Bitmap bp = BitmapFactory.decodeFile(filePath);
                                if (bp != null) {
                                    bitmap_now = bp;
                                }
                            }
                        }

                        // Unlike the camera path, a gallery image is not copied; the upload uses
                        // the path found above.
                        if (bitmap_now != null) {
                            setDisplayImageAndSubmit(filePath, bitmap_now);
                        }else{
                            ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                            return;
                        }
                        break;

                }
            }
        }
        // The early returns above exit before this call.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows the dialog, then starts the upload by path. The dialog stays up until onSuccessUpdate
     * or onFailed sees an upload tag.
     */
    private void setDisplayImageAndSubmit(String filePath, Bitmap bitmap_now) {
        dialog.show();
        manage.uploaddisImg(filePath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the shared manager stops calling back into a
        // destroyed activity.
        manage.unRegisteListener(this);
    }
}
