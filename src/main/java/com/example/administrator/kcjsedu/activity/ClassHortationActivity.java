/*
 * Hosts a four-page ViewPager of discipline screens: two entry fragments for adding records, then
 * two ClassDisciplineFragment lists set to status "N" and "Y" with "3". choosephoto records in TAG
 * which entry fragment should get the image and shows a bottom popup offering camera or gallery.
 * The picked image comes back in onActivityResult, is turned into a file path and uploaded through
 * the shared WorkManager while a progress dialog shows. The server's URL comes back in
 * onSuccessUpdate and is routed by TAG to one of the two entry fragments. The activity registers
 * with the manager in onCreate and unregisters in onDestroy.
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
import com.example.administrator.kcjsedu.View.layout.ClassDisciplineTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.fragment.AddClassHortationFragment;
import com.example.administrator.kcjsedu.fragment.AddMoreClassHortationFragment;
import com.example.administrator.kcjsedu.fragment.ClassDisciplineFragment;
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
 * As an OnDataListener it receives manager callbacks of every type, so each handler filters on the
 * type string before acting.
 */
public class ClassHortationActivity extends FragmentActivity implements AbstractManager.OnDataListener{
    ClassDisciplineTopLayout layout;
    private ImageView img_alter_head;
    ViewPager viewPager;
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    ClassDisciplineFragment fragment1;
    private ImageView btn_add;
    /**
     * Shared manager from ManagerFactory; it runs the upload and reports back through
     * onSuccessUpdate or onFailed.
     */
    private WorkManager manage;
    private int index;
    private AddClassHortationFragment addDisciplineFragment;
    private AddMoreClassHortationFragment addmoreDisciplineFragment;
    private PopupWindows mPopupWindows;
    private NetWorkProgressDailog dialog;
    /**
     * Chooses which entry fragment gets an uploaded image URL: "1" means addDisciplineFragment and
     * any other value means addmoreDisciplineFragment. It starts as "1" and each choosephoto call
     * overwrites it.
     */
    private  String TAG = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classhortation);
        manage = (WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // This registration must be paired with unRegisteListener in onDestroy, otherwise the
        // manager keeps a reference to a finished activity and may call into it.
        manage.registeListener(this);

        initView();
    }
    private void initView(){
        layout = (ClassDisciplineTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        btn_add = (ImageView) findViewById(R.id.btn_add);
        // The back arrow simply closes the screen.
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ClassHortationActivity.this,AddDisciplineActivity.class);
                startActivity(intent);
            }
        });

        // Page order matters: 0 and 1 are the entry fragments, 2 is the status "N" list kept in
        // fragment1, and 3 is the status "Y" list; AddSuccess depends on index 2.
        fragment = new ArrayList<>();
        addDisciplineFragment =new AddClassHortationFragment();
        fragment.add(addDisciplineFragment);
        addmoreDisciplineFragment = new AddMoreClassHortationFragment();
        fragment.add(addmoreDisciplineFragment);
        fragment1 = new ClassDisciplineFragment();
        fragment1.setStatus("N","3");
        fragment.add(fragment1);
        ClassDisciplineFragment fragment2 = new ClassDisciplineFragment();
        fragment2.setStatus("Y","3");
        fragment.add(fragment2);
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(),fragment);
        viewPager.setAdapter(adapter);
        layout.setViewPage(viewPager);
        // A limit of 5 is above the four pages, so none of them is torn down while swiping and the
        // fragment references held here stay attached.
        viewPager.setOffscreenPageLimit(5);
        // One dialog is created here and reused: it is shown before each upload and dismissed when
        // the upload finishes or fails.
        dialog = new NetWorkProgressDailog(this);
    }

    /**
     * Switches to page 2, the status "N" list, and makes it reload so a newly added record shows
     * up.
     */
    public void AddSuccess()
    {
        viewPager.setCurrentItem(2);
        fragment1.autoRefresh();
    }
    public void choosephoto(String tag)
     {
         TAG = tag;
         // The popup is built on first use and reused afterwards, so its buttons are wired only
         // once; it is shown anchored to the bottom of the ViewPager.
         if (mPopupWindows == null)
         {
             mPopupWindows = new PopupWindows(this,viewPager);
         }
         mPopupWindows.showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
     }
    /**
     * popupWindow
     */
    public class PopupWindows extends PopupWindow
    {
        @SuppressWarnings("deprecation")
        public PopupWindows(Context mContext, View parent)
        {
            View view = View.inflate(mContext, R.layout.select_image_item_pop,
                    null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            View rl_popup = view.findViewById(R.id.rl_popup);
            // A tap on the dimmed area around the panel closes the popup.
            rl_popup.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    PopupWindows.this.dismiss();
                }
            });
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));
            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            // An empty background drawable with setOutsideTouchable is what lets outside touches
            // and the back key dismiss a PopupWindow on older Android versions.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();

            Button item_popupwindows_camera = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button item_popupwindows_photo = (Button) view
                    .findViewById(R.id.item_popupwindows_photo);
            Button item_popupwindows_cancel = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);

            item_popupwindows_camera.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // Request code 100 is used, so the photo is handled by case 100 of
                    // onActivityResult.
                    selectPicFromCamera();
                    PopupWindows.this.dismiss();
                }
            });

            item_popupwindows_photo.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    selectPicFromLocal();
                    PopupWindows.this.dismiss();
                }
            });

            item_popupwindows_cancel.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    PopupWindows.this.dismiss();
                }
            });
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Only upload replies are handled. The dialog is dismissed before parsing, so a JSON error
        // cannot leave it on screen. The reply's "url" string goes to the fragment chosen by TAG.
        if (type.equals("type_uploaddisfile")){
            dialog.dismiss();
            try {
                JSONObject object = new JSONObject(data.toString());
                String url =object.getString("url");
                if (TAG.equals("1"))
                {
                    addDisciplineFragment.setImg(url);
                }else
                {
                    addmoreDisciplineFragment.setImg(url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        // Only the two upload-related types close the dialog; no message is shown and other
        // failure types are ignored here.
        if (type.equals("work_type_commitphoto") || type.equals("type_uploaddisfile"))
        {
            dialog.dismiss();
        }
    }

    /**
     * 拍照获取图片
     *
     */
    public void selectPicFromCamera()
    {
        // No output file is passed, so the camera returns either a data URI or a small thumbnail
        // Bitmap in the "data" extra; case 100 tries both.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 100);

    }

    /**
     * 从相册挑取图片
     */
    public void selectPicFromLocal()
    {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 200 is handled by the gallery branch, case 200.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        String filePath = null;
        Bitmap bFile = null;
        // The custom result codes 100, 200, 500 and 800 are checked before RESULT_OK and passed
        // straight to the entry fragments with the returned intent: 100 and 200 go to
        // addDisciplineFragment, 500 and 800 to addmoreDisciplineFragment. Only a plain RESULT_OK
        // reaches the photo handling below, which is keyed by request code.
        if (resultCode ==100){
            addDisciplineFragment.insertDiscipline(intent);
        }
        else if (resultCode ==200){
            addDisciplineFragment.setDiscipline(intent);
        }
        else if (resultCode ==500){
            addmoreDisciplineFragment.setdisciplineclass(intent);
        }
        else if (resultCode ==800){
            addmoreDisciplineFragment.insertDiscipline(intent);
        }
        else if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 100:
                    if (resultCode == RESULT_OK)
                    {
                        // The photo is saved to external storage before upload, so without mounted
                        // storage the branch stops with a toast.
                        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                        {
                            ToastUtils.showShort(getApplicationContext(), "没有发现内存卡");
                            return;
                        }
                        // The returned URI's path is tried first; if it gives no bitmap, the
                        // thumbnail in the "data" extra is used, and if that is missing too the
                        // user sees a failure toast.
                        Uri uri = intent.getData();
                        if (uri != null)
                        {
                            bFile = BitmapFactory.decodeFile(uri.getPath());
                        }
                        if (bFile == null)
                        {
                            Bundle bundle = intent.getExtras();
                            if (bundle != null && bundle.get("data") != null)
                            {
                                bFile = (Bitmap) bundle.get("data");
                            }
                            else
                            {
                                ToastUtils.showShort(getApplicationContext(), "拍照失败");
                                return;
                            }

                        }
                        // The bitmap is written as a JPEG at quality 80 to onbabyline/<current
                        // millis>.jpg under external storage, and that file's path is what gets
                        // uploaded.
                        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "onbabyline" + File.separator);
                        file.mkdirs();// 创建文件夹
                        file = new File(file, System.currentTimeMillis() + ".jpg");
                        FileOutputStream outputStream = null;
                        try
                        {
                            outputStream = new FileOutputStream(file);
                            bFile.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                            setDisplayImageAndSubmit(file.getPath(), bFile);// 传图片到服务器

                        }
                        catch (FileNotFoundException e)
                        {
                            e.printStackTrace();
                        }
                        finally
                        {
                            try
                            {
                                if (outputStream != null)
                                {
                                    outputStream.flush();
                                    outputStream.close();
                                }
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 200:

                    if (resultCode == RESULT_OK)
                    {
                        Uri uri = intent.getData();

                        // A file URI is turned into a plain path, and a content URI is looked up
                        // through the ContentResolver.
                        filePath = uri.toString();
                        LogUtil.i("图片URI",uri+"");
                        if(filePath.startsWith("file")){
                            filePath = uri.toString();
                            filePath = filePath.substring(filePath.indexOf("/")+2);
                            LogUtil.i("通过文件管理器的图片路径：",filePath);
                        }
                        else{//content://media/external/images/media/64201
                            // The "_data" column holds the file path. If the cursor is empty or
                            // that column is missing, filePath stays the content URI string,
                            // decodeFile returns null and the "加载图片失败" toast is shown.
                            ContentResolver resolver = getContentResolver();
                            Cursor cursor = resolver.query(uri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst())
                            {
                                int dataIndex = cursor.getColumnIndex("_data");
                                if (dataIndex >= 0)
                                {
                                    filePath = cursor.getString(dataIndex);
                                    LogUtil.i("通过图库的图片路径：",filePath);
                                }
                            }
                        }
                        if (filePath != null)
                        {
                            bFile = BitmapFactory.decodeFile(filePath);// 图片转成BitMap
                        }
                        if (bFile == null)
                        {
                            // 加载图片失败
                            ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                            return;
                        }
                        setDisplayImageAndSubmit(filePath, bFile);// 传图片到服务器
                    }
                    break;

            }
        }
        // FragmentActivity uses this call to pass results of requests started from fragments on to
        // those fragments.
        super.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * Shows the progress dialog, then asks the manager to upload the file at filePath;
     * onSuccessUpdate or onFailed closes the dialog.
     */
    private void setDisplayImageAndSubmit(String filePath,Bitmap bFile)
    {
        dialog.show();
        manage.uploaddisImg(filePath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in onCreate.
        manage.unRegisteListener(this);
    }
}
