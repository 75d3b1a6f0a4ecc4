/*
 * Hosts a room screen that uses a checkbox to swap between a room-info fragment and a discipline
 * fragment, and passes results from other screens back into the info fragment. A room id from the
 * launching intent is required; without it the activity closes at once. Photos from the camera or
 * gallery, chosen through a bottom popup, are saved or resolved to a file path. They are then
 * uploaded through the shared work manager while a progress dialog shows, and the reply's URL goes
 * to the info fragment. The activity registers as the manager's data listener in onCreate and
 * unregisters in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.fragment.RoomDisciplineFragment;
import com.example.administrator.kcjsedu.fragment.RoomInfoFragment;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomDisciplineActivity extends FragmentActivity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener, AbstractManager.OnDataListener{

    private CheckBox check;
    private RoomInfoFragment fragment1;
    private RoomDisciplineFragment fragment2;
    /**
     * Framework (android.app) fragment manager, not the support one the base class offers, so both
     * fragments here are framework fragments; it must be set before setDefaultFragment runs.
     */
    FragmentManager fm;
    private TextView tv_sure;
    /**
     * Starts false; each tap on tv_sure flips it and sets the label to match.
     */
    private boolean IS_SURE=false;
    private String roon_id;
    /**
     * Built on the first call to choosephoto and reused afterwards.
     */
    private PopupWindows mPopupWindows;
    private WorkManager manage;
    private NetWorkProgressDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roomdiscipline);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the id check, so an activity that finishes early still gets the
        // matching unregister in onDestroy.
        manage.registeListener(this);
        roon_id=getIntent().getStringExtra("roon_id");
        // Without a room id nothing can be shown, so the screen closes before any views or
        // fragments are set up.
        if (roon_id==null){
            finish();
            return;
        }
        initView();
        fm = this.getFragmentManager();
        dialog= new NetWorkProgressDailog(this);
        // Only the info fragment is added at start; the discipline fragment is created the first
        // time the checkbox is checked.
        setDefaultFragment();
    }

    /**
     * Lets code holding this activity read the room id taken from the launching intent.
     */
    public String getRoon_id() {
        return roon_id;
    }

    private void initView() {
        check= (CheckBox) findViewById(R.id.check);
        tv_sure= (TextView) findViewById(R.id.tv_sure);
        check.setOnCheckedChangeListener(this);
        tv_sure.setOnClickListener(this);
    }

    /**
     * 设置默认显示的Fragment
     */
    private void setDefaultFragment()
    {
        FragmentTransaction transaction = fm.beginTransaction();
        fragment1 = new RoomInfoFragment();
        transaction.add(R.id.id_content, fragment1);
        transaction.show(fragment1);
        transaction.commit();
    }
    public void back(View v) {
        finish();
    }



    /**
     * Opens the multi-photo upload screen without waiting for a result.
     */
    public void addphoto(View v){
        startActivity(new Intent(this, UploadMorePhotoActivity.class));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked shows the info fragment, hides the discipline one and makes the tv_sure toggle
        // visible again.
        if (isChecked ==false) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (fragment1 == null) {
                fragment1 = new RoomInfoFragment();
                transaction.add(R.id.id_content, fragment1);
            }
            transaction.show(fragment1);
            transaction.hide(fragment2);
            transaction.commit();
            tv_sure.setVisibility(View.VISIBLE);
        } else {
            // Checked creates the discipline fragment on first use in the same container, and
            // hides tv_sure, whose handler acts only on the info fragment.
            FragmentTransaction transaction = fm.beginTransaction();
            if (fragment2 == null) {
                fragment2 = new RoomDisciplineFragment();
                transaction.add(R.id.id_content, fragment2);
            }
            transaction.hide(fragment1);
            transaction.show(fragment2);
            transaction.commit();
            tv_sure.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v==tv_sure){
            if (IS_SURE==true){
               IS_SURE=false;
                tv_sure.setText("人员管理");
            }else{
                IS_SURE=true;
                tv_sure.setText("完成");

            }
            // The info fragment is told to switch on every tap; the flag and label here only
            // mirror that change.
            fragment1.showdisciplineormanager();
        }
    }

    public void choosephoto(){

        // The checkbox view serves only as the anchor; Gravity.BOTTOM with zero offsets places the
        // popup at the bottom of the screen.
        if (mPopupWindows == null)
            mPopupWindows = new PopupWindows(this, check);
        mPopupWindows.showAtLocation(check, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Full-screen popup offering camera, gallery or cancel; entrance animations play when it is
     * built, and a tap on the outer area dismisses it.
     */
    public class PopupWindows extends PopupWindow {
        // 点击拍照的view
        public PopupWindows(Context mContext, View parent) {
            // 初始化弹出界面
            View view = View.inflate(mContext, R.layout.select_image_item_pop, null);

            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            View rl_popup= view.findViewById(R.id.rl_popup);
            rl_popup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // An empty background drawable together with focusable and outside-touchable lets the
            // popup close on outside touches and the back key.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();

            Button takePhoto = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button choosePhoto = (Button) view
                    .findViewById(R.id.item_popupwindows_photo);
            Button cancel = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);

            takePhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Starts the capture, then dismisses; the result comes back to
                    // onActivityResult with request code 100.
                    selectPicFromCamera();
                    dismiss();
                }
            });

            choosePhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectPicFromLocal();
                    dismiss();
                }

            });
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }


    /**
     * 从相机获取图片
     */
    public void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no output URI given, the camera returns a small bitmap in the result's data extra,
        // which case 100 below falls back to.
        startActivityForResult(intent, 100);// 用相机拍照成功后，标识码为100。

    }

    /**
     * 从相册获取图片
     */
    public void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The picked item comes back to onActivityResult under request code 200.
        startActivityForResult(intent, 200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Custom result codes from launched screens are checked before RESULT_OK, which is -1, so
        // 500 and 100 are handled whatever the request code; a camera reply with RESULT_OK still
        // reaches the switch below.
        if (resultCode==500){
            fragment1.adddormitorydisciplineitem(intent);
        }else if (resultCode==100){
                // The extra holds a JSON array of student objects; only u_student_id is read from
                // each.
                String str=intent.getStringExtra("data");
                Log.i("addstu","------------"+str);
                try {
                    JSONArray array=new JSONArray(str);
                    if (array.length()>0){
                        StringBuilder sb=new StringBuilder();
                        for (int i=0;i<array.length();i++){
                            JSONObject object=array.getJSONObject(i);
                            sb.append(object.optString("u_student_id"));
                            sb.append(",");
                        }
                        // Drops the trailing comma: ids 12 and 34 build "12,34," and leave
                        // "12,34"; the length check above guarantees there is a comma to drop.
                        sb.deleteCharAt(sb.length()-1);
                        // The count is passed as a string, e.g. "2" for two students.
                        fragment1.addStudent(""+array.length(),sb.toString());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }else if (resultCode == RESULT_OK) {
            File file;
            Bitmap bm = null;
            String picPath = null;
            switch (requestCode) {
                case 100: // 拍照
                    if (resultCode == RESULT_OK) {
                        // Camera images are saved to external storage, so without mounted storage
                        // the photo is dropped with a toast.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                            // Tries a file path from the returned URI first; if that gives no
                            // bitmap, falls back to the bitmap in the data extra, else reports
                            // failure.
                            Uri u = intent.getData();
                            if (u != null) {
                                bm = BitmapFactory.decodeFile(u.getPath());
                            }
                            if (bm == null) {
                                Bundle extra = intent.getExtras();
                                if (extra != null && extra.get("data") != null) {
                                    bm = (Bitmap) extra.get("data");
                                } else {
                                    ToastUtils.showShort(getApplicationContext(), "拍照失败");
                                    return;
                                }
                            }
                        } else {
                            ToastUtils.showShort(getApplicationContext(), "没有发现内存卡");
                            return;
                        }

                        // Each capture is written to a new JPEG named by the current milliseconds;
                        // mkdirs creates the directory when missing and does nothing when it
                        // exists.
                        String path = Environment.getExternalStorageDirectory() + File.separator + "onbabyline" + File.separator;
                        // 如果指定上述路径的父/子目录不存在，则创建相应的目录
                        File dir = new File(path);
                        dir.mkdirs();
                        String ss = String.valueOf(System.currentTimeMillis());
                        file = new File(path + ss + ".jpg");
                        FileOutputStream outputStream = null;
                        try {
                            outputStream = new FileOutputStream(file);
                            // Quality 80 JPEG; the upload is started from the saved path, and the
                            // stream is closed in finally whenever it was opened.
                            bm.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                            setDisplayImageAndSubmit(file.getPath(), bm);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            if (outputStream != null) {
                                try {
                                    outputStream.flush();
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
                case 200: // 读取相册
                    Uri uri = intent.getData();
                    LogUtil.i("图片URI", "" + uri);
                    if (uri.toString().startsWith("file")) {
                        String string = uri.toString();
                        picPath = string.substring(string.indexOf("/")+2);
                        LogUtil.i("通过文件管理器的图片路径：", picPath);
                    } else {
                        // Content URIs are resolved to a file path through the DATA column; a
                        // missing row or column leaves picPath null and ends in the load-failure
                        // toast.
                        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            if (idx >= 0) {
                                picPath = cursor.getString(idx);// 获取图片路径
                                LogUtil.i("通过图库的图片路径：", picPath);
                            }
                        }
                    }
                    if (picPath != null)
                        bm = BitmapFactory.decodeFile(picPath);
                    if (bm == null) {
                        ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                        return;
                    }
                    setDisplayImageAndSubmit(picPath, bm);
                    break;
                default:
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Only the path is used; the dialog stays up until onSuccessUpdate or onFailed sees the
     * upload's reply type.
     */
    private void setDisplayImageAndSubmit(String path,Bitmap bm) {
        dialog.show();
        manage.uploaddisImg(path);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        // Replies of other types are ignored; the upload reply is a JSON object whose url field is
        // passed to the info fragment.
        if (type.equals("type_uploaddisfile")){
            dialog.dismiss();
            try {
                JSONObject object=new JSONObject(data.toString());
                String url=object.getString("url");
                fragment1.setImg(url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailed(String type, String message) {
        // Dismisses the dialog for these two failure types; other failures leave it as it is.
        if (type.equals("work_type_commitphoto") || type.equals("type_uploaddisfile")){
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        manage.unRegisteListener(this);
    }

}
