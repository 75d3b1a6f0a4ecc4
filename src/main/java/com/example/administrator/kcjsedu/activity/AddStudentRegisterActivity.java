/*
 * Activity form for registering a prospective student. onCreate registers this screen as the
 * student manager's listener and fires several list requests. Their JSON answers arrive in
 * onSuccessUpdate and fill the lists behind the pickers. Pickers write the chosen names into text
 * views, while school and major are picked in separate activities whose results return through
 * onActivityResult. A photo from the camera or gallery goes to OCR, and a front-side result fills
 * the name, ID number and gender. Submitting validates the fields, blocks the submit button until
 * a failure, and sends everything through addIntentionStudent; success closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.NetWorkProgressDailog;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.FileUtil;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as click handler for every row, as data listener for the manager and as callback for the
 * date dialog; shared fields hold the loaded lists and the pickers built from them.
 */
public class AddStudentRegisterActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, DatePickerDialog.OnDateSetListener {
    /**
     * Gender code sent on submit: "0" for the pass button, "1" for refuse; only the radio group
     * listener changes it, so it stays "0" if nothing is touched.
     */
    private String sex = "0";
    private EditText et_idcard, et_parentphone, et_refer, et_parentname, et_name, et_phone;
    private PopupWindows mPopupWindows;
    private ImageView img_alter_head, img_camara;
    private TextView text_comit, text_cancel, tv_semester, tv_school, tv_class, tv_follow, tv_date, tv_statue, tv_major, tv_choclass, tv_jd;
    private RadioGroup rGroup;
    /**
     * Filled from manager responses and null until the matching response arrives, which is why
     * some rows check for content before opening a picker.
     */
    private ArrayList<ApprovalPersonBean> followList, classList, choclassList, semsterList;
    private ArrayList<ChooseBean> schoollist;
    /**
     * Built on first click and reused afterwards (the semester one is also rebuilt when its data
     * arrives); initdata reads selected ids from the statue, follow and jd windows.
     */
    private CityPopWindow followPopWindow, classPopWindow, choclassPopWindow, semesterPopWindow, statuePopWindow, jdPopWindow;
    private RelativeLayout rela_class, rela_follow, rela_school, rela_statue, rela_date, rela_choclass, rela_major, rela_semester, rela_jd;

    /**
     * Request code for the OCR camera screen; 100 is the school chooser, and 200 is used by both
     * the major chooser and the gallery pick.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private NetWorkProgressDailog dialog;
    private StudentManager manager;
    private AlertDialog.Builder alertDialog;

    /**
     * bean is the school returned by ChooseActivity and majorbean the major from
     * ChooseMajorActivity; both arrive through onActivityResult.
     */
    private ChooseBean bean, majorbean;
    //ocr识别
    private boolean hasGotToken = false;
    RadioButton refuse, pass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addstudentregister);
        // Registering here and unregistering in onDestroy ties the manager's callbacks to this
        // screen's lifetime.
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        initview();
        // initview must run first because init writes today's date into tv_date, which initview
        // binds.
        init();
        dialog = new NetWorkProgressDailog(this);
        // Each answer comes back through onSuccessUpdate keyed by a code string; until it does,
        // the matching list stays null.
        manager.getPeopleList();
        manager.getIntStudentClass();
        manager.listRecruitSchool();
        manager.listClazzAll("");
        // This single builder is reused by alertText for every alert.
        alertDialog = new AlertDialog.Builder(this);
        //服务器换取token
        initAccessTokenWithAkSk();
    }

    //ocr
    private void initAccessTokenWithAkSk() {
        // Exchanges the key pair for an OCR access token; success sets hasGotToken, and an error
        // is shown in a dialog with the SDK's message.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("AK，SK方式获取token失败", error.getMessage());
            }
        }, getApplicationContext(), "YOUR_API_KEY",
                "YOUR_SECRET_KEY");
    }

    /**
     * Posts to the UI thread so it can be called from SDK callbacks; each call overwrites the
     * shared builder's title and message.
     */
    private void alertText(final String title, final String message) {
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

    /**
     * Binds every row and field and routes their clicks to onClick; the radio listener set up here
     * is the only place sex changes.
     */
    private void initview() {
        rela_semester = (RelativeLayout) findViewById(R.id.rela_semester);
        rela_class = (RelativeLayout) findViewById(R.id.rela_class);
        rela_choclass = (RelativeLayout) findViewById(R.id.rela_choclass);
        rela_major = (RelativeLayout) findViewById(R.id.rela_major);
        rela_follow = (RelativeLayout) findViewById(R.id.rela_follow);
        rela_statue = (RelativeLayout) findViewById(R.id.rela_statue);
        rela_school = (RelativeLayout) findViewById(R.id.rela_school);
        rela_date = (RelativeLayout) findViewById(R.id.rela_date);
        img_camara = (ImageView) findViewById(R.id.img_camara);
        text_comit = (TextView) findViewById(R.id.text_comit);
        text_cancel = (TextView) findViewById(R.id.text_cancel);
        tv_semester = (TextView) findViewById(R.id.tv_semester);
        tv_school = (TextView) findViewById(R.id.tv_school);
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_choclass = (TextView) findViewById(R.id.tv_choclass);
        tv_major = (TextView) findViewById(R.id.tv_major);
        tv_follow = (TextView) findViewById(R.id.tv_follow);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_statue = (TextView) findViewById(R.id.tv_statue);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_parentphone = (EditText) findViewById(R.id.et_parentphone);
        et_parentname = (EditText) findViewById(R.id.et_parentname);
        et_idcard = (EditText) findViewById(R.id.et_idcard);
        et_refer = (EditText) findViewById(R.id.et_refer);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        // 性别单选按钮
        refuse = (RadioButton) findViewById(R.id.refuse);
        pass = (RadioButton) findViewById(R.id.pass);
        rela_jd= (RelativeLayout) findViewById(R.id.rela_jd);
        tv_jd= (TextView) findViewById(R.id.tv_jd);
        rela_jd.setOnClickListener(this);


        img_camara.setOnClickListener(this);
        img_alter_head.setOnClickListener(this);
        rela_semester.setOnClickListener(this);
        rela_class.setOnClickListener(this);
        rela_choclass.setOnClickListener(this);
        rela_major.setOnClickListener(this);
        rela_follow.setOnClickListener(this);
        rela_school.setOnClickListener(this);
        rela_statue.setOnClickListener(this);
        rela_date.setOnClickListener(this);
        text_comit.setOnClickListener(this);
        text_cancel.setOnClickListener(this);
        rGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        // Also fires when recIDCard checks a button in code, so the gender read by OCR reaches the
        // submitted sex value.
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            //重写onCheckedChanged方法，i是选中项ID
            public void onCheckedChanged(RadioGroup arg0, int i) {
                switch (i) {
                    // 性别男
                    case R.id.pass:
                        sex = "0";
                        break;
                    // 性别女
                    case R.id.refuse:
                        sex = "1";
                        break;
                }
            }
        });
    }

    /**
     * Sets tv_date to today. Calendar months count from 0, so index 9 and above already give two
     * digits (9 shows as 10), while lower indexes get a leading 0 (index 2 shows as "03"); the day
     * is never padded, so day 5 stays "5".
     */
    private void init() {
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        if (mMonth >= 9) {
            tv_date.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
        } else {
            tv_date.setText(mYear + "-0" + (mMonth + 1) + "-" + mDay);
        }
    }

    @Override
    public void onClick(View v) {
        // Each row opens its own picker; list-backed popups are built from the list as it is at
        // first click and then reused.
        switch (v.getId()) {
            // The back arrow closes the screen without saving.
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_camara:
                // The image source menu is created once; its tag tells selectPicFromCamera which
                // card side to request from the camera screen.
                if (mPopupWindows == null) {
                    mPopupWindows = new PopupWindows(AddStudentRegisterActivity.this, img_camara);
                }
                mPopupWindows.setTag("forward");
                mPopupWindows.showAtLocation(img_camara, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rela_choclass:
                if (choclassPopWindow == null) {
                    choclassPopWindow = new CityPopWindow(getApplicationContext(), choclassList);
                    choclassPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String strCity) {
                            tv_choclass.setText(strCity);
                        }
                    });
                }
                // All pickers anchor to the window bottom through text_comit, offset 100 pixels
                // upward.
                choclassPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.rela_class:
                if (classPopWindow == null) {
                    classPopWindow = new CityPopWindow(getApplicationContext(), classList);
                    classPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String strCity) {
                            tv_class.setText(strCity);
                        }
                    });
                }
                classPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.rela_date:
                Calendar ca = Calendar.getInstance();
                int mYear = ca.get(Calendar.YEAR);
                int mMonth = ca.get(Calendar.MONTH);
                int mDay = ca.get(Calendar.DAY_OF_MONTH);
                // The Holo wrapper gives spinner-style pickers; this activity is the
                // OnDateSetListener, so the chosen date lands in onDateSet.
                DatePickerDialog datedialog = new DatePickerDialog(new ContextThemeWrapper(AddStudentRegisterActivity.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, mYear, mMonth, mDay) {

                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        NumberPicker mDayPicker, mMonthPicker, mYearPicker;
                        // System picker ids are looked up by name; getIdentifier returns 0 when a
                        // name is absent, so each view may be null and is only re-added when
                        // found.
                        int divierId = getContext().getResources().getIdentifier("android:id/pickers", null, null);
                        LinearLayout pickers = (LinearLayout) findViewById(divierId);

                        int monthId = getContext().getResources().getIdentifier("android:id/month", null, null);
                        mMonthPicker = (NumberPicker) findViewById(monthId);

                        //获取年-月-日 NumberPicker对象
                        int yearId = getContext().getResources().getIdentifier("android:id/year", null, null);
                        mYearPicker = (NumberPicker) findViewById(yearId);

                        int dayId = getContext().getResources().getIdentifier("android:id/day", null, null);
                        mDayPicker = (NumberPicker) findViewById(dayId);
                        // Re-adding the views in year, month, day order replaces whatever column
                        // order the locale produced.
                        if (pickers != null) {
                            //移除所有的布局，再按 '年-月-日'顺序添加进来
                            pickers.removeAllViews();
                            if (mYearPicker != null)
                                pickers.addView(mYearPicker);
                            if (mMonthPicker != null)
                                pickers.addView(mMonthPicker);
                            if (mDayPicker != null)
                                pickers.addView(mDayPicker);
                        }
                    }

                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The title is reset after every change so the dialog keeps the fixed
                        // prompt even when the base class updates it.
                        super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                        setTitle("请选择查询的月份");
                    }
                };
                datedialog.setTitle("请选择查询的月份");
                datedialog.show();
                break;
            case R.id.rela_follow:
                // Opens only when the people list has loaded with at least one entry; otherwise a
                // toast says there is nobody to pick.
                if (followList != null && followList.size() > 0) {
                    if (followPopWindow == null) {
                        followPopWindow = new CityPopWindow(getApplicationContext(), followList);
                        followPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                            @Override
                            public void SaveData(String strCity) {
                                tv_follow.setText(strCity);
                            }
                        });
                    }
                    followPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                } else {
                    ToastUtils.showShort(this, "该毕业学校还没有相关跟进人");
                }
                break;
            case R.id.rela_jd:
                if (jdPopWindow == null) {
                    // The reception picker is built from the same people list as the follow and
                    // statue pickers.
                    jdPopWindow = new CityPopWindow(getApplicationContext(), followList);
                    jdPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String strCity) {
                            tv_jd.setText(strCity);
                        }
                    });
                }
                jdPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.rela_major:
                // The chosen major comes back in onActivityResult under request code 200 with
                // result code 200.
                startActivityForResult(new Intent(this, ChooseMajorActivity.class), 200);
                break;
            case R.id.rela_school:
                // The current school bean is passed along with the list; the chooser's answer
                // returns with request and result code 100.
                if (schoollist != null && schoollist.size() > 0) {
                    Intent intent = new Intent(this, ChooseActivity.class);
                    intent.putExtra("title", "选择毕业学校");
                    intent.putExtra("list", schoollist);
                    intent.putExtra("bean", bean);
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtils.showShort(this, "您当前没有合作学校，不能添加意向学生！");
                }
                break;
            case R.id.rela_semester:
                if (semesterPopWindow == null) {
                    semesterPopWindow = new CityPopWindow(getApplicationContext(), semsterList);
                    semesterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String strCity) {
                            tv_semester.setText(strCity);
                        }
                    });
                }
                semesterPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.rela_statue:
                if (statuePopWindow == null) {
                    statuePopWindow = new CityPopWindow(getApplicationContext(), followList);
                    statuePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String strCity) {
                            tv_statue.setText(strCity);
                        }
                    });

                }
                statuePopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.text_cancel:
                finish();
                break;
            case R.id.text_comit:
                // Detaching the listener blocks double submits; every validation failure and
                // onFailed reattach it.
                text_comit.setOnClickListener(null);
                initdata();
                break;
        }
    }

    //直接调用相机
    public void selectPicFromCamera() {
        // Both branches save to the same FileUtil file; only the requested card side differs.
        if (mPopupWindows.getTag().equals("forward")) {
            Intent intent = new Intent(AddStudentRegisterActivity.this, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra("contentType", "IDCardFront");
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            Intent intent = new Intent(AddStudentRegisterActivity.this, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra("contentType", "IDCardBack");
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }

    }

    //直接调用相册
    public void selectPicFromLocal() {
        // Shares request code 200 with the major chooser; onActivityResult tells them apart
        // because the gallery returns RESULT_OK and the chooser returns 200.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 200);
    }

    /**
     * Builds recognition params from the saved image and sends them asynchronously; only a
     * front-side result fills the form.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100
        param.setImageQuality(20);
        // Quality 20 compresses the upload heavily, and direction detection lets rotated photos be
        // read.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result == null)
                    return;
                // Back-side results change nothing; gender text "女" checks refuse (sex "1") and
                // anything else checks pass (sex "0").
                if (result != null && result.getIdCardSide().equals("front")) {
                    et_name.setText(""+result.getName());
                    et_idcard.setText(""+result.getIdNumber());
                    String gender = ""+result.getGender();
                    if ("女".equals(gender)) {
                        refuse.setChecked(true);
                    } else {
                        pass.setChecked(true);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // Every recognition failure shows the same prompt asking for a clear, correct
                // image.
                alertText("", "请上传清晰正确的图片");
            }
        });
    }

    /**
     * Resolves a content URI to a file path through the media DATA column; when the resolver
     * returns no cursor, the URI's own path is used.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        final Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if(cursor == null){ res = contentUri.getPath(); }else{ cursor.moveToFirst(); int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA); res = cursor.getString(column_index); cursor.close(); }
        return res; }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择跳转
        if (requestCode == 100) {
            if (resultCode == 100) {
                if (data != null) {
                    bean = (ChooseBean) data.getSerializableExtra("bean");
                    tv_school.setText(bean.getName());
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == 200) {
                if (data != null) {
                    majorbean = (ChooseBean) data.getSerializableExtra("bean");
                    tv_major.setText(majorbean.getName());
                }
            }
        }

        // Past this point only RESULT_OK results are handled, which come from the camera and the
        // gallery.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            String contentType = data.getStringExtra("contentType");
            // The path is rebuilt from FileUtil because the camera screen was told to write to
            // exactly that file.
            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            setDisplayImageAndSubmit(filePath);
        }
        if (requestCode == 200 ) {
            //相册
            Uri uri= data.getData();
            LogUtil.i("图片URI",uri+"");
            String path = null;
            if (uri.toString().startsWith("file")){
                //通过文件管理器拿到图片路径
                String str = uri.toString();
                str = str.substring(str.indexOf("/") + 2);
                path = str;
                LogUtil.i("通过文件管理器的图片路径：",path);
            }else {
                //通过图库选择图片
                Cursor cursor = getContentResolver().query(uri,null,null,null, null);
                // Other URIs are queried for the _data column; a missing cursor, an empty result
                // or an absent column leaves path null.
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("_data");
                    if (index >= 0) {
                        String ret = cursor.getString(index);
                        path = ret;
                        LogUtil.i("通过图库的图片路径：",path);
                    }
                }
            }
            // Decoding checks that the path holds a readable image before it goes to OCR; a null
            // path or failed decode shows a toast and stops.
            Bitmap bitmap = null;
          if(path!=null){
              //获取图片
              bitmap = BitmapFactory.decodeFile(path);
          }
            if(bitmap == null){
                ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                return;
            }else{
                setDisplayImageAndSubmit(path);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Every image, from camera or gallery, is recognized as the card front.
     */
    private void setDisplayImageAndSubmit(String filePath) {
        recIDCard("front", filePath);
    }

    /**
     * 校验并提交意向学生
     */
    private void initdata() {
        String follow = tv_follow.getText().toString();
        String statue = tv_statue.getText().toString();
        String jd = tv_jd.getText().toString();
        String school = tv_school.getText().toString();
        String stuName = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String parentPhone = et_parentphone.getText().toString();
        String parentname = et_parentname.getText().toString();
        String refer = et_refer.getText().toString();
        String idcard = et_idcard.getText().toString();
        String date = tv_date.getText().toString(); //意向入学日期

        // Checks run in form order and stop at the first failure, reattaching the submit listener
        // each time.
        if (StrUtil.isEmpty(school)) {
            ToastUtils.showShort(this, "没选择学校不能添加意向学生");
            text_comit.setOnClickListener(this);
            return;
        }
        if (StrUtil.isEmpty(stuName)) {
            ToastUtils.showShort(this, "学生姓名不能为空");
            text_comit.setOnClickListener(this);
            return;
        }
        if (!StrUtil.isEmpty(phone)) {
            // A student phone must be exactly 11 characters and start with 1: 12345678901 passes,
            // while a 10-character number or one starting with 2 fails.
            if (phone.length() != 11 || !phone.startsWith("1")) {
                ToastUtils.showShort(this, "学生电话输入有误");
                text_comit.setOnClickListener(this);
                return;
            }
        } else {
            ToastUtils.showShort(this, "学生电话不能为空");
            text_comit.setOnClickListener(this);
            return;
        }
        if (StrUtil.isEmpty(follow)) {
            ToastUtils.showShort(this, "请选择招生负责人");
            text_comit.setOnClickListener(this);
            return;
        }
        if (StrUtil.isEmpty(statue)) {
            ToastUtils.showShort(this, "请选择跟进人");
            text_comit.setOnClickListener(this);
            return;
        }
        if (StrUtil.isEmpty(jd)) {
            ToastUtils.showShort(this, "请选择接待人");
            text_comit.setOnClickListener(this);
            return;
        }

        // The parent phone is optional, but when given it must pass the same 11-character rule.
        if (!StrUtil.isEmpty(parentPhone)) {
            if (parentPhone.length() != 11 || !parentPhone.startsWith("1")) {
                ToastUtils.showShort(this, "家长电话输入有误");
                text_comit.setOnClickListener(this);
                return;
            }
        }
        // Class and major are optional and sent as empty strings when not chosen.
        String choclass = "", major = "";
        if (choclassPopWindow != null) {
            choclass = choclassPopWindow.getTypeId();
        }
        if (majorbean != null) {
            major = majorbean.getValue();
        }
        // The progress dialog is dismissed by onSuccessUpdate for the add response or by onFailed.
        dialog.show();
        // Positional arguments: the school bean's value and the ids held by the statue, follow and
        // jd popups travel with the typed fields, and several slots are sent empty.
        manager.addIntentionStudent("",MyApplication.userBean.getUser_name(),"",bean.getValue(),"",stuName, sex, phone,
                parentPhone, statuePopWindow.getTypeId(), refer, idcard, followPopWindow.getTypeId(), parentname, date, major, choclass,
                jdPopWindow.getTypeId(),"","","");
    }

    @Override
    public void onSuccessUpdate(String code, Object data) {
        // Dispatches on the response code; the two if chains are separate, but each code matches
        // at most one branch.
        if (code.equals("student_type_getintstudentsemster")) {
            if (data != null) {
                semsterList = JSONTools.jsonToList(data.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
                // The semester popup is rebuilt each time this list arrives, and its current type
                // name preselects tv_semester.
                semesterPopWindow = new CityPopWindow(getApplicationContext(), semsterList);
                semesterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                    @Override
                    public void SaveData(String strCity) {
                        tv_semester.setText(strCity);
                    }
                });
                tv_semester.setText(semesterPopWindow.getTypeName());
            }
        } else if (code.equals("student_type_getintstudentclass")) {
            if (data != null) {
                classList = JSONTools.jsonToList(data.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
            }
        } else if (code.equals("student_type_getpeoplelist")) {
            if (data != null) {
                followList = JSONTools.jsonToList(data.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
            }
        }
        if (code.equals("student_type_listclazzall")) {
            if (data != null) {
                choclassList = JSONTools.jsonToList(data.toString(), new TypeToken<List<ApprovalPersonBean>>() {
                }.getType());
            }
        } else if (code.equals("student_type_listrecruitschool")) {
            if (data != null) {
                schoollist = JSONTools.jsonToList(data.toString(), new TypeToken<List<ChooseBean>>() {
                }.getType());
            }
        } else if (code.equals("student_type_addintentionstudent")) {
            // A successful add closes the dialog, confirms with a toast and closes the screen.
            dialog.dismiss();
            ToastUtils.showShort(this, "添加成功");
            finish();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        // Any failed request, not only the submit, reattaches the submit listener and dismisses
        // the dialog before showing the server's message.
        text_comit.setOnClickListener(this);
        dialog.dismiss();
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later responses from reaching this destroyed screen.
        manager.unRegisteListener(this);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Same format as init: month indexes 0 to 8 get a leading 0 and the day stays unpadded.
        if (monthOfYear >= 9) {
            tv_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        } else {
            tv_date.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
        }
    }

    /**
     * Full-screen menu offering camera, gallery or cancel; the caller sets the tag before showing
     * it, and selectPicFromCamera reads it.
     */
    public class PopupWindows extends PopupWindow {

        private String tag;

        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.select_image_item_pop, null);
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            // Tapping the area around the menu dismisses it.
            view.findViewById(R.id.rl_popup).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable is set so outside touches can dismiss the window.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();
            Button bt0 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_photo);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            // Each button launches its picker before dismissing; results return to the activity's
            // onActivityResult.
            bt0.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectPicFromCamera();
                    dismiss();
                }
            });
            bt1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectPicFromLocal();
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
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

}
