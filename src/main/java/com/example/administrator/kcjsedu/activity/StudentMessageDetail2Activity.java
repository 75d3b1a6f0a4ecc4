/*
 * Shows one student's profile and lets the user change attendance and stay settings, reset the
 * password, move the student to another class, replace the head photo, and open related screens.
 * onCreate registers this activity with the student manager and asks for the detail and the
 * room/class list. Every reply comes back through onSuccessUpdate, keyed by a type string: the
 * detail fills the views in refush, and other replies trigger toasts or follow-up requests. A head
 * photo goes from the PopupWindows picker to camera or gallery, then onActivityResult, an upload,
 * and finally editStudentHead with the returned path. Confirmation popups report back through
 * onDelete with type 1 or 2.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.DeletePopupWindow;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.listener.DeleteListener;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.StudentDetailBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.image.CubeImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生详情
 */
public class StudentMessageDetail2Activity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener, DeleteListener {

    private ImageView img_alter_head;
    /**
     * Comes from the launching intent and is sent with every manager request, so the screen cannot
     * work without it.
     */
    private String student_id;
    private TextView task_name;
    private TextView task_phone;
    private TextView department;
    private TextView task_desc;
    private TextView performer_name;
    private TextView performer_phone;
    private ImageView sex;
    private LinearLayout layout_joury;
    private LinearLayout layout_test;
    private LinearLayout layout_reset;
    private LinearLayout layout_delete;
    private LinearLayout layout_task;
    private LinearLayout layout_identification,layout_stay;
    private LinearLayout layout_certificate;
    private LinearLayout layout_webdetail;
    private LinearLayout layout_douxue;
    /**
     * Built on the first head-photo tap and reused after that.
     */
    private PopupWindows mPopupWindows;
    private CubeImageView image_head;
    private StudentManager manage;
    /**
     * Password-reset confirmation, built once and then reused.
     */
    private DeletePopupWindow deletePopupWindow1;
    /**
     * Class-transfer confirmation, built once and then reused.
     */
    private DeletePopupWindow deletePopupWindow2;
    /**
     * Class picker, built on the first confirmed transfer from whatever classList holds at that
     * moment.
     */
    private CityPopWindow classPopWindow;
    private TextView person_name,reason,parent_name,parent_phone,teacher_name,teacher_phone;
    /**
     * Empty until the getroomclasses reply arrives; the transfer picker lists these entries.
     */
    private ArrayList<ApprovalPersonBean> classList = new ArrayList<>();
    /**
     * Empty until the detail arrives; it is passed to the H5 talk-record page and the
     * registration-image screen.
     */
    private String clazzId = "";
    private String student_name;
    private RadioGroup rGroup,radioGroup2;
    RadioButton refuse,pass,rb_long,rb_short;
    /**
     * Mirrors the server value, "1" or "0". The radio listener compares against it, so only a real
     * change sends an edit.
     */
    private String attend_way = "1";
    /**
     * Same role as attend_way, for the long ("1") or short ("0") stay setting.
     */
    private String stay_type = "1";
    /**
     * Null until the detail arrives. The douxue button uses it as the account check and as the
     * value it passes on.
     */
    private String telePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentmessagedetail2);
        // The cast relies on the factory returning a StudentManager for TYPE_STUDENT. The listener
        // is registered before the id check, and onDestroy still unregisters it if the activity
        // finishes early.
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        student_id = getIntent().getStringExtra("student_id");
        // Without an id no request can be built, so the screen closes before any views are bound.
        if(student_id == null) {
            finish();
            return;
        }
        initview();
        // Both requests are asynchronous, and their replies may reach onSuccessUpdate in either
        // order.
        manage.getStudentDetail(student_id);
        manage.getRoomClasses();
    }

    /**
     * Binds the views. Clickable ones share this.onClick, which tells them apart by object
     * identity.
     */
    private void initview() {
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        image_head = (CubeImageView)findViewById(R.id.image_head);
        layout_stay = (LinearLayout)findViewById(R.id.layout_stay);
        sex = (ImageView)findViewById(R.id.sex);
        task_name = (TextView)findViewById(R.id.task_name);
        task_phone = (TextView)findViewById(R.id.task_phone);
        department = (TextView)findViewById(R.id.department);
        task_desc = (TextView)findViewById(R.id.task_desc);
        performer_name = (TextView)findViewById(R.id.performer_name);
        performer_phone = (TextView)findViewById(R.id.performer_phone);
        person_name = (TextView)findViewById(R.id.person_name); //状态
        reason = (TextView)findViewById(R.id.reason); //教室
        parent_name = (TextView)findViewById(R.id.parent_name);//家长
        parent_phone = (TextView)findViewById(R.id.parent_phone);
        teacher_name = (TextView)findViewById(R.id.teacher_name); //老师
        teacher_phone = (TextView)findViewById(R.id.teacher_phone);
        layout_joury = (LinearLayout)findViewById(R.id.layout_joury);
        layout_test = (LinearLayout)findViewById(R.id.layout_test);
        layout_reset = (LinearLayout)findViewById(R.id.layout_reset);
        layout_delete = (LinearLayout)findViewById(R.id.layout_delete);
        layout_task = (LinearLayout)findViewById(R.id.layout_task);
        layout_identification = (LinearLayout)findViewById(R.id.layout_identification);
        layout_certificate = (LinearLayout)findViewById(R.id.layout_certificate); //证书
        layout_webdetail = (LinearLayout)findViewById(R.id.layout_webdetail);
        layout_douxue = (LinearLayout)findViewById(R.id.layout_douxue);
        layout_joury.setOnClickListener(this);
        layout_test.setOnClickListener(this);
        layout_reset.setOnClickListener(this);
        layout_delete.setOnClickListener(this);
        performer_phone.setOnClickListener(this);
        parent_phone.setOnClickListener(this);
        layout_task.setOnClickListener(this);
        layout_identification.setOnClickListener(this);
        image_head.setOnClickListener(this);
        task_phone.setOnClickListener(this);
        teacher_phone.setOnClickListener(this);
        layout_certificate.setOnClickListener(this);
        layout_webdetail.setOnClickListener(this);
        layout_douxue.setOnClickListener(this);
        refuse = (RadioButton)findViewById(R.id.refuse);
        pass = (RadioButton)findViewById(R.id.pass);
        rGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        // This listener also fires when refush calls setChecked. refush sets attend_way first, so
        // the guard below sees no change and sends nothing.
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.pass:  //通行
                        // Sends an edit only on a real change. For example, attend_way "0" plus a
                        // tap on pass gives "1", one editStudentInfo call, and layout_stay shown.
                        if(!attend_way.equals("1")){
                            attend_way = "1";
                            manage.editStudentInfo(student_id, attend_way);
                            // The stay-type row only makes sense when attend_way is "1", so it is
                            // shown here and hidden in the refuse case.
                            layout_stay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.refuse: //隐私
                        if(!attend_way.equals("0")){
                            attend_way = "0";
                            manage.editStudentInfo(student_id, attend_way);
                            layout_stay.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        rb_long = (RadioButton)findViewById(R.id.rb_long);
        rb_short = (RadioButton)findViewById(R.id.rb_short);
        radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
        // Works like radioGroup1 but sends editStudentStayType. The same guard stops refush's
        // setChecked from resending the stored value.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_long:  //长期
                        if(!stay_type.equals("1")){
                            stay_type = "1";
                            manage.editStudentStayType(student_id, stay_type);

                        }
                        break;
                    case R.id.rb_short: //短期
                        if(!stay_type.equals("0")){
                            stay_type = "0";
                            manage.editStudentStayType(student_id, stay_type);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 刷新数据
     * @param bean
     */
    private void refush(StudentDetailBean bean) {
        // A failed parse gives a null bean, which leaves the views unchanged.
        if(bean == null){
            return;
        }
        // Any value other than "男" shows the female icon.
        if(bean.getStudent_sex().equals("男")){
            sex.setImageResource(R.drawable.icon_male);
        } else {
            sex.setImageResource(R.drawable.icon_female);
        }
        // Caches the class id and name for the H5 path, the registration screen and the transfer
        // flow.
        clazzId = bean.getClazz_id();
        student_name = bean.getStudent_name();
        task_name.setText(bean.getStudent_name());
        task_phone.setText(bean.getTelephone());
        telePhone = bean.getTelephone();
        department.setText(bean.getFoster_name());
        task_desc.setText(bean.getClazz_name());
        performer_name.setText(bean.getHead_name());
        performer_phone.setText(bean.getHead_phone());
        person_name.setText(bean.getStudent_state());
        reason.setText(bean.getRoom_name());
        teacher_name.setText(bean.getCourse_name());
        teacher_phone.setText(bean.getCourse_phone());
        parent_name.setText(bean.getContact_parents());
        parent_phone.setText(bean.getPatriarch_telephone());
        // The server returns a relative path, which is prefixed with BASE_SITE to make the image
        // URL.
        image_head.loadImage(MyApplication.getImageLoaderInstance1(this), URLConstant.BASE_SITE+bean.getHead_portrait());

        //attend_way   1通行 0隐私
        attend_way = bean.getAttend_way();
        // attend_way is set before setChecked on purpose. With bean value "1": attend_way becomes
        // "1", pass is checked, the listener finds "1" equal to "1", and no edit is sent.
        if(attend_way.equals("1")){//行走通行
            pass.setChecked(true);
            layout_stay.setVisibility(View.VISIBLE); //短期长期
        }else {//隐私
            refuse.setChecked(true);
            layout_stay.setVisibility(View.GONE);
        }

        //短期长期
        stay_type = bean.getStay_type(); //1长期  0短期
        // Any stay_type other than "1" is shown as short-term.
        if(stay_type.equals("1")){//长期
            rb_long.setChecked(true);
        }else {//短期
            rb_short.setChecked(true);
        }
    }

    /**
     * Sends each reply to its handler by the request type string. Types that are not listed are
     * ignored.
     */
    @Override
    public void onSuccessUpdate(String type, Object object) {
        if(type.equals("student_type_studentdetail")) {
            if(object != null){
                // Parses the raw JSON text into the detail bean and repaints the views.
                StudentDetailBean bean = (StudentDetailBean) JSONTools.jsonToObject(object.toString(), StudentDetailBean.class);
                refush(bean);
            }
        } else if(type.equals("work_type_deletestudent")) {
            // A successful delete or transfer-out leaves nothing to show, so the screen closes.
            finish();
        } else if(type.equals("work_type_resetstudentpassword")) {
            ToastUtils.showShort(this,"重置成功，默认密码为123456");
        } else if(type.equals("type_uploadfile")) {
            // The upload reply holds the stored file path under imgCompress. It is shown at once,
            // then tied to the student with editStudentHead. If the key is missing, the exception
            // is printed and the avatar stays as it was.
            try {
                JSONObject obj = new JSONObject(object.toString());
                String attPath = obj.getString("imgCompress");
                image_head.loadImage(MyApplication.getImageLoaderInstance1(this), URLConstant.BASE_SITE+attPath);
                // 保存上传的图片
                manage.editStudentHead(student_id, attPath);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(type.equals("student_type_editstudenthead")) {
            ToastUtils.showShort(this,"头像修改成功");
        } else if(type.equals("work_type_getroomclasses")) {
            // Replaces classList with the parsed entries that the transfer picker offers.
            classList = (ArrayList<ApprovalPersonBean>) JSONTools.jsonToList(object.toString(), new TypeToken<List<ApprovalPersonBean>>() {}.getType());
        } else if(type.equals("work_type_editstudentchangeclazz")) {
            // After a class change, the detail is fetched again so the class, teacher and clazzId
            // refresh.
            manage.getStudentDetail(student_id);
        }else if(type.equals("student_type_editstudentinfo")) {
            ToastUtils.showShort(this, "修改成功");
        }else if(type.equals("student_type_editstudentstaytype")) {
            ToastUtils.showShort(this, "修改成功");
        }
    }

    @Override
    public void onFailed(String type, String networkState) {
        // Every failed request, whatever its type, only shows the state text passed in.
        ToastUtils.showShort(this,networkState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the manager from calling back into this activity once it is destroyed.
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch below matches the clicked view by reference.
        if(v == layout_reset) {
            if(deletePopupWindow1 == null) {
                deletePopupWindow1 = new DeletePopupWindow(this, this, "确定重置此学生的密码吗？");
            }
            // setDate tags the shared popup with type 1, which onDelete receives to pick the
            // password reset.
            deletePopupWindow1.setDate(1, "确定重置此学生的密码吗？");
            deletePopupWindow1.showAtLocation(v, Gravity.CENTER, 0, 0);

        } else if(v == layout_delete) {
            if(deletePopupWindow2 == null) {
                deletePopupWindow2 = new DeletePopupWindow(this, this, "确定该学生转出本班吗？");
            }
            // Type 2 sends the confirmation to the class-transfer branch of onDelete.
            deletePopupWindow2.setDate(2, "确定该学生转出本班吗？");
            deletePopupWindow2.showAtLocation(v, Gravity.CENTER, 0, 0);

        } else if(v == performer_phone || v == parent_phone || v == task_phone || v== teacher_phone) {
            // Dials whatever number the tapped TextView currently shows. ACTION_DIAL only opens
            // the dialer, and empty text does nothing.
            String number = ((TextView)v).getText().toString();
            if(!StrUtil.isEmpty(number)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if(v == layout_test) {
            Intent intent = new Intent(this,CheckStudentActivity.class);
            intent.putExtra("studentId",student_id);
            startActivity(intent);
        } else if(v == layout_joury) {
            Intent intent = new Intent(this,NewStudentLogActivity.class);
            intent.putExtra("student_id",student_id);
            startActivity(intent);
        }else if(v == layout_task) {
            Intent intent = new Intent(this,NewAppH5ViewActivity.class);
            // Query values are joined raw from the cached student_id, clazzId and student_name, so
            // they reflect the last detail shown.
            String path = "/KCAssess/h5/index.html#/pages/talking-record/index?studentId="+student_id+"&classId="+clazzId+"&studentName="+student_name;
            String utf8path = null;
            try {
                // The decoded path goes in the "path" extra. If decoding throws, nothing starts.
                utf8path = URLDecoder.decode(path,"utf-8");
                intent.putExtra("path",utf8path);
                startActivity(intent);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if(v == layout_identification) {
            Intent intent = new Intent(this,RegisrerImageActivity.class);
            intent.putExtra("studentId",student_id);
            intent.putExtra("clazzId",clazzId);
            startActivity(intent);
        } else if(v == image_head) {
            // The popup is full-screen and anchored at the bottom of the head image.
            if(mPopupWindows == null){
                mPopupWindows = new PopupWindows(this, image_head);
            }
            mPopupWindows.showAtLocation(image_head, Gravity.BOTTOM, 0, 0);
        }else if(v == layout_certificate) {
            Intent intent = new Intent(this, StudentCertificateActivity.class);
            intent.putExtra("student_id", student_id);
            startActivity(intent);
        } else if(v == layout_webdetail) {
            Intent intent = new Intent(this, StudentWebDetailActivity.class);
            intent.putExtra("student_id",student_id);
            startActivity(intent);
        } else if(v == layout_douxue) {
            // An empty phone means no account to log in with, so the app is not launched.
            if(StrUtil.isEmpty(telePhone)){
                ToastUtils.showShort(this,"该学生还没有抖学账号！");
                return;
            }
            String packageName = "com.lsit.douxue";
            // 获取该应用的启动 Intent
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                launchIntent.putExtra("phone",telePhone);
                launchIntent .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent); // 启动应用
            } else{
                ToastUtils.showShort(this,"您还没有安装抖学院哦！");
            }
        }
    }

    @Override
    public void onDelete(int type) {
        if(type == 2) {
            if(classPopWindow == null) {
                classPopWindow = new CityPopWindow(getApplicationContext(), classList);
                classPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                    @Override
                    public void SaveData(String backDatas) {
                        // The chosen class id is read from the picker itself, not from backDatas.
                        // The third argument is sent as an empty string.
                        String city_id = classPopWindow.getTypeId();
                        manage.editStudentChangeClazz(student_id, city_id, "");

                    }
                });
            }
            // Anchored to layout_identification, centred at the bottom and lifted by 100 pixels.
            classPopWindow.showAtLocation(layout_identification, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        }else {
            manage.resetStudentPassWord(student_id);
        }
    }

    @Override
    public void onMakesure(int type) {

    }

    // 拍照上传
    public void selectPicFromCamera() {
        // 照相
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 100 is handled by the camera branch of onActivityResult. No output URI is
        // given, so the result may come back as a bitmap in the "data" extra.
        startActivityForResult(intent, 100);
    }

    // 选取本地图片
    public void selectPicFromLocal() {
        // 相册
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 200 is handled by the gallery branch of onActivityResult.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return here, and super.onActivityResult is skipped too.
        if(resultCode != RESULT_OK){
            return;
        }
        switch (requestCode) {
            case 100:
                // 拍照
                if (resultCode == RESULT_OK) {
                    // The captured image is written to external storage, so that storage must be
                    // mounted.
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        ToastUtils.showShort(getApplicationContext(),"没有发现内存卡");
                        return;
                    }
                    // Tries to decode from the returned URI's path first, and falls back to the
                    // "data" extra bitmap.
                    Uri bitmapUri = data.getData();
                    Bitmap bitmap = null;
                    if (bitmapUri != null) {
                        bitmap = BitmapFactory.decodeFile(bitmapUri.getPath());
                    }
                    if (bitmap == null) {
                        Bundle bundleExtras = data.getExtras();
                        if (bundleExtras == null || bundleExtras.get("data") == null) {
                            ToastUtils.showShort(getApplicationContext(),"拍照失败");
                            return;
                        }
                        bitmap = (Bitmap) bundleExtras.get("data");
                    }
                    // Saves a JPEG at quality 80, named by the current time in milliseconds, in a
                    // folder under external storage that is created if missing.
                    File imageDir = new File(Environment.getExternalStorageDirectory() + File.separator + "onbabyline" + File.separator);
                    imageDir.mkdirs();
                    File imageFile = new File(imageDir, System.currentTimeMillis() + ".jpg");
                    FileOutputStream foStream = null;
                    try {
                        foStream = new FileOutputStream(imageFile);
                        bitmap.compress(CompressFormat.JPEG, 80, foStream);
                        // The saved file's path is what gets uploaded.
                        setDisplayImageAndSubmit(imageFile.getPath());
                    } catch (FileNotFoundException fe) {
                        fe.printStackTrace();
                    } finally {
                        if (foStream != null) {
                            try {
                                foStream.flush();
                                foStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 200:
                // 相册选取
                Uri uri = data.getData();
                LogUtil.i("图片URI", "" + uri);
                String imagePath = "";
                if (uri.toString().startsWith("file")) {
                    imagePath = uri.toString();
                    imagePath = imagePath.substring(imagePath.indexOf("/") + 2);
                    LogUtil.i("通过文件管理器的图片路径：", imagePath);
                } else {
                    // Content URIs are resolved through the MediaStore DATA column. If there is no
                    // row or column, imagePath stays empty and the decode below fails.
                    Cursor actualimagecursor = this.getContentResolver().query(uri, null, null, null, null);
                    if (actualimagecursor != null && actualimagecursor.moveToFirst()) {
                        int actual_image_column_index = actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (actual_image_column_index >= 0) {
                            imagePath = actualimagecursor.getString(actual_image_column_index);
                            LogUtil.i("通过图库的图片路径：", imagePath);
                        }
                    }
                }
                Bitmap imageBitmap = null;
                if (imagePath != null) {
                    imageBitmap = BitmapFactory.decodeFile(imagePath);
                }
                // The decoded bitmap only checks that the file is readable; the upload uses the
                // path.
                if (imageBitmap == null) {
                    ToastUtils.showShort(getApplicationContext(),"加载图片失败");
                    return;
                }
                setDisplayImageAndSubmit(imagePath);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setDisplayImageAndSubmit(String localUrl) {
        // Only starts the upload. The new image appears after the type_uploadfile reply in
        // onSuccessUpdate.
        manage.upload(localUrl);
    }

    /**
     * Looks up the file path in the DATA column of the first row. If the query returns no cursor,
     * it falls back to the URI's own path.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (null == cursor) {
            res = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            res = cursor.getString(idx);
            cursor.close();
        }
        return res;
    }

    /**
     * Full-screen chooser with camera, gallery and cancel buttons. Tapping the rl_popup background
     * also dismisses it.
     */
    public class PopupWindows extends PopupWindow {
        private String tag;

        public PopupWindows(Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.select_image_item_pop, null);
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            view.findViewById(R.id.rl_popup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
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
                    // Each choice starts its picker and then closes the chooser, so the chooser is
                    // gone when the result comes back.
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
         * tag is only stored and returned by these two accessors.
         */
        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
