/*
 * Fills in an intended-student enrolment record and submits it through the student manager.
 * onCreate reads the studentId and optional info extras, fills the form, then sends four list
 * requests whose replies arrive in onSuccessUpdate and become the choice lists for the popups and
 * the school chooser. Pickers write their chosen text into TextViews, and the popups also keep an
 * id that initdata reads on submit. An ID-card photo, from the camera screen or the gallery, goes
 * to the OCR SDK, whose front-side result fills name, ID number and gender. Submit turns off its
 * own click listener until validation fails or the request fails.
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
import android.view.WindowManager;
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
import com.example.administrator.kcjsedu.modle.IntentStudentListBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.FileUtil;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 添加意向学生
 */

public class AddStudentRegister2Activity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, DatePickerDialog.OnDateSetListener {

    /**
     * Each row opens a picker, and the matching TextView on the next line holds the picked text,
     * which initdata later reads back.
     */
    private RelativeLayout  rela_semester, rela_class, rela_choclass, rela_major, rela_follow, rela_statue, rela_school, rela_date;
    private TextView tv_semester, tv_school, tv_class, tv_choclass, tv_major, tv_follow, tv_date, tv_statue;
    private TextView text_cancel,text_comit,image_baby;
    private EditText et_name,et_classname,et_phone,et_parentphone,et_parentname,et_idcard,et_refer;
    /**
     * Each popup is built on first tap and then reused. Besides the shown text it keeps a selected
     * id, which initdata reads through getTypeId. semesterPopWindow is also replaced whenever the
     * semester list arrives.
     */
    private CityPopWindow semesterPopWindow,classPopWindow,followPopWindow,choclassPopWindow,statuePopWindow;
    private RadioGroup rGroup;
    private StudentManager manager;
    /**
     * Filled from JSON in onSuccessUpdate. Each stays null until its reply arrives, and a popup
     * built before then is given that null.
     */
    private ArrayList<ApprovalPersonBean> semsterList,classList,choclassList,followList;
    private ArrayList<ChooseBean> schoollist;
    private NetWorkProgressDailog dialog;
    private IntentStudentListBean info;
    private ImageView img_camara,img_alter_head;
    /**
     * Photo source chooser, created on the first camera tap and reused. Its tag decides which card
     * side the camera screen is asked to capture.
     */
    private PopupWindows mPopupWindows;
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * The radio group's checked-change listener keeps this in step with the buttons, so checking a
     * button from code also updates it.
     */
    private String sex = "0";//1是女  0是男
    /**
     * bean is the chosen graduation school, taken from info or from the school chooser, and its
     * value is sent on submit. majorbean is the chosen major and may stay null.
     */
    private ChooseBean bean,majorbean;
    RadioButton pass,refuse;
    /**
     * Required. onCreate closes the screen when it is missing or empty.
     */
    private String studentId;
    private RelativeLayout        rela_jd;
    private TextView              tv_jd;
    private CityPopWindow         jdPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addstudentregister);
        // The listener is registered before the requests below so their replies reach
        // onSuccessUpdate and onFailed. onDestroy removes it.
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        studentId=getIntent().getStringExtra("studentId");
        info= (IntentStudentListBean) getIntent().getSerializableExtra("info");
        // The early return skips view setup and the requests. The listener registered above is
        // still removed in onDestroy.
        if (StrUtil.isEmpty(studentId)){
            finish();
            return;
        }
        initview();
        init();
        if (!StrUtil.isEmpty(studentId)){
            image_baby.setText("报名录入");
        }
        // The progress dialog must exist before the requests go out, because onFailed dismisses it
        // for every failed action.
        dialog = new NetWorkProgressDailog(this);
        manager.getPeopleList();
        manager.getIntStudentClass();
        manager.listRecruitSchool();
        manager.listClazzAll("");
        // Created before the token request because that request's error callback shows this
        // builder through alertText.
        alertDialog = new AlertDialog.Builder(this);
        initAccessTokenWithAkSk();
    }

    /**
     * Asks the OCR SDK for an access token using a key pair. Success only sets hasGotToken, and
     * failure shows the error message in an alert.
     */
    private void initAccessTokenWithAkSk() {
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
        }, getApplicationContext(),  "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");

    }

    /**
     * Posts to the UI thread so it can be called from OCR callbacks on whatever thread they
     * arrive. It reuses the single builder, so each call overwrites the title and message before
     * showing a new dialog.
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
    private AlertDialog.Builder alertDialog;

    private boolean hasGotToken = false;

    /**
     * Binds the views and sends every row, camera, back, submit and cancel click to onClick. It
     * also maps the two gender radio buttons to sex: pass gives "0" and refuse gives "1".
     */
    private void initview() {
        rela_semester = findViewById(R.id.rela_semester);
        rela_class = findViewById(R.id.rela_class);
        rela_choclass = findViewById(R.id.rela_choclass);
        rela_major = findViewById(R.id.rela_major);
        rela_follow = findViewById(R.id.rela_follow);
        rela_statue = findViewById(R.id.rela_statue);
        rela_school = findViewById(R.id.rela_school);
        rela_date = findViewById(R.id.rela_date);
        img_camara = findViewById(R.id.img_camara);
        text_comit = findViewById(R.id.text_comit);
        text_cancel = findViewById(R.id.text_cancel);
        tv_semester = findViewById(R.id.tv_semester);
        tv_school = findViewById(R.id.tv_school);
        tv_class = findViewById(R.id.tv_class);
        tv_choclass = findViewById(R.id.tv_choclass);
        tv_major = findViewById(R.id.tv_major);
        tv_follow = findViewById(R.id.tv_follow);
        tv_date = findViewById(R.id.tv_date);
        image_baby = findViewById(R.id.image_baby);
        tv_statue = findViewById(R.id.tv_statue);
        et_name = findViewById(R.id.et_name);
        et_classname = findViewById(R.id.et_classname);
        et_phone = findViewById(R.id.et_phone);
        et_parentphone= findViewById(R.id.et_parentphone);
        et_parentname = findViewById(R.id.et_parentname);
        et_idcard = findViewById(R.id.et_idcard);
        et_refer = findViewById(R.id.et_refer);
        img_alter_head = findViewById(R.id.img_alter_head);
        refuse= findViewById(R.id.refuse);
        pass= findViewById(R.id.pass);
        rela_jd = findViewById(R.id.rela_jd);
        tv_jd = findViewById(R.id.tv_jd);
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
        rGroup = findViewById(R.id.radioGroup1);
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.pass:
                        sex="0";
                        break;
                    case R.id.refuse:
                        sex="1";
                        break;
                }
            }
        });
    }

    /**
     * Shows today's date, then pre-fills from info when it is given. Calendar.MONTH is zero-based,
     * so indexes 9 and up already have two digits and lower indexes get a leading zero: index 2
     * prints "-03-" and index 11 prints "-12-". The day is printed without padding.
     */
    private void init() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (month >= 9) {
            tv_date.setText(year+"-" +(month+1)+"-"+day);
        } else {
            tv_date.setText(year+"-0" +(month+1)+"-"+day);
        }
        if (info!=null){
            et_name.setText(info.getStudent_name());
            et_idcard.setText(info.getId_card_no());
            // Sex "0" checks pass and any other value checks refuse. The radio listener then
            // copies the choice into sex.
            if (info.getStudent_sex().equals("0")){
                pass.setChecked(true);
            }else {
                refuse.setChecked(true);
            }
            et_phone.setText(info.getStudent_phone());
            et_parentname.setText(info.getFather_name());
            et_parentphone.setText(info.getFather_phone());
            et_classname.setText(info.getClazz_name());
            // The school is preset only when both name and id are present, since submit needs
            // bean's value as well as the row text.
            if (!StrUtil.isEmpty(info.getGraduate_school())&&!StrUtil.isEmpty(info.getSchool_id())){
                bean =new ChooseBean();
                bean.setName(info.getGraduate_school());
                bean.setValue(info.getSchool_id());
                tv_school.setText(bean.getName());
            }
        }
    }
    /**
     * Dispatches taps. The follow, status and receptionist popups all use followList. The school
     * row opens a chooser screen with request code 100 and the major row opens one with 200, and
     * onActivityResult handles both.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rela_jd:
                // Built on first tap with whatever followList holds at that moment. Assigning a
                // new list to the field later does not reach this popup.
                if (jdPopWindow == null) {
                    //防止重复按按钮
                    jdPopWindow = new CityPopWindow(getApplicationContext(),followList);
                    jdPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String content) {
                            tv_jd.setText(content);
                        }
                    });
                }
                // 显示窗口
                jdPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100); // 设置layout在PopupWindow中显示的位置
                break;
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.img_camara:
                if (mPopupWindows == null) {
                    //防止重复按按钮
                    mPopupWindows = new PopupWindows(this, img_camara);
                }
                // The tag is always set to "forward" just before showing, so selectPicFromCamera
                // takes the front-side branch.
                mPopupWindows.setTag("forward");
                mPopupWindows.showAtLocation(img_camara, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rela_choclass:
                if (choclassPopWindow == null) {
                    //防止重复按按钮
                    choclassPopWindow = new CityPopWindow(getApplicationContext(),choclassList);
                    choclassPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String content) {
                            tv_choclass.setText(content);
                        }
                    });
                }
                // 显示窗口
                choclassPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100); // 设置layout在PopupWindow中显示的位置
                break;
            case R.id.rela_class:
                if (classPopWindow == null) {
                    //防止重复按按钮
                    classPopWindow = new CityPopWindow(getApplicationContext(),classList);
                    classPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String content) {
                            tv_class.setText(content);
                        }
                    });
                }
                // 显示窗口
                classPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100); // 设置layout在PopupWindow中显示的位置
                break;
            case R.id.rela_date:
                //日期选择
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The dialog reports its choice to onDateSet through this activity. The Holo
                // dialog theme wrapper supplies the spinner-style layout whose internal pickers
                // container is looked up below.
                DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), this, year, month, day) {

                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // 按年、月、日的顺序重新排列选择器
                        LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                        if (mSpinners != null) {
                            NumberPicker mMonthSpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                            NumberPicker mYearSpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                            NumberPicker mDaySpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                            // Clears the container, then re-adds the spinners that were found in
                            // year, month, day order.
                            mSpinners.removeAllViews();
                            if (mYearSpinner != null) {
                                mSpinners.addView(mYearSpinner);
                            }
                            if (mMonthSpinner != null) {
                                mSpinners.addView(mMonthSpinner);
                            }
                            if (mDaySpinner != null) {
                                mSpinners.addView(mDaySpinner);
                            }
                        }
                    }

                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                        super.onDateChanged(view, year, month, dayOfMonth);
                        this.setTitle("请选择查询的月份");
                    }
                };
                dialog.setTitle("请选择查询的月份");
                dialog.show();
                break;
            case R.id.rela_follow:
                // The popup is offered only once the people list has loaded and is non-empty.
                // Otherwise a toast says the selected school has no follow-up staff yet.
                if (followList!=null&&followList.size()>0){
                    if (followPopWindow == null) {
                        //防止重复按按钮
                        followPopWindow = new CityPopWindow(getApplicationContext(),followList);
                        followPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                            @Override
                            public void SaveData(String content) {
                                tv_follow.setText(content);
                            }
                        });
                    }
                    // 显示窗口
                    followPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100); // 设置layout在PopupWindow中显示的位置
                }else {
                    ToastUtils.showShort(this, "该毕业学校还没有相关跟进人");
                }
                break;
            case R.id.rela_major:
                Intent major_intent = new Intent(this, ChooseMajorActivity.class);
                startActivityForResult(major_intent, 200);
                break;
            case R.id.rela_school:
                // The chooser receives the school list and the current bean. With no schools
                // loaded, only a toast appears.
                if (schoollist!=null&&schoollist.size()>0){
                    Intent finish_recruit = new Intent(this, ChooseActivity.class);
                    finish_recruit.putExtra("title", "选择毕业学校");
                    finish_recruit.putExtra("list", schoollist);
                    finish_recruit.putExtra("bean", bean);
                    startActivityForResult(finish_recruit, 100);
                    break;
                }else {
                    ToastUtils.showShort(this, "您当前没有合作学校，不能添加意向学生！");
                }
                break;
            case R.id.rela_semester:
                // Usually onSuccessUpdate has already built this popup when the semester list
                // arrived. This branch covers a tap before that reply.
                if (semesterPopWindow == null) {
                    //防止重复按按钮
                    semesterPopWindow = new CityPopWindow(getApplicationContext(),semsterList);
                    semesterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String content) {
                            tv_semester.setText(content);
                        }
                    });
                }
                // 显示窗口
                semesterPopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100); // 设置layout在PopupWindow中显示的位置
                break;
            case R.id.rela_statue:
                if (statuePopWindow == null) {
                    //防止重复按按钮
                    statuePopWindow = new CityPopWindow(getApplicationContext(),followList);
                    statuePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String content) {
                            tv_statue.setText(content);
                        }
                    });
                }
                // 显示窗口
                statuePopWindow.showAtLocation(text_comit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100); // 设置layout在PopupWindow中显示的位置
                break;
            case R.id.text_cancel:
                finish();
                break;
            case R.id.text_comit:
                // Removing the listener blocks double submits. initdata re-attaches it on every
                // validation failure, and onFailed does so when the add request fails.
                text_comit.setOnClickListener(null);
                initdata();
                break;
            default:
                break;
        }
    }
    /**
     * Both branches start the OCR camera screen writing to the same save file. They differ only in
     * the card side requested.
     */
    public void selectPicFromCamera() {
        if (mPopupWindows.getTag().equals("forward")) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra("contentType", "IDCardFront");
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra("contentType", "IDCardBack");
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }
    private final static int SELECT_PHOTO_REQUEST_CODE = 200;  //本地app图库
    /**
     * Opens the image picker. The result comes back with request code 200 and is handled in
     * onActivityResult.
     */
    public void selectPicFromLocal() {
        Intent intent=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PHOTO_REQUEST_CODE);
    }
    /**
     * Recognises an ID card image with direction detection and an image quality setting of 20.
     * Only a front-side result is used: it fills name and ID number, and checks refuse when the
     * gender reads "女" (female), pass otherwise. Any OCR error shows an alert asking for a clear
     * picture.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (result.getIdCardSide().equals("front")) {
                        et_name.setText(""+result.getName());
                        et_idcard.setText(""+result.getIdNumber());
                        // Checking a button fires the radio group listener, and that listener is
                        // what updates sex.
                        if ("女".equals(""+result.getGender()+"")) {
                            refuse.setChecked(true);
                        } else {
                            pass.setChecked(true);
                        }
                    }
                }
            }
            @Override
            public void onError(OCRError error) {
                alertText("", "请上传清晰正确的图片");
            }
        });

    }



    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if(null==cursor){
            res = contentUri.getPath();
        }else{
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
            cursor.close();
        }
        return res;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 &&resultCode == 100){
            if (data!=null){
                bean = (ChooseBean) data.getSerializableExtra("bean");
                tv_school.setText(bean.getName());
            }
        }else if (requestCode == 200 &&resultCode == 200){
                if (data!=null){
                    majorbean = (ChooseBean) data.getSerializableExtra("bean");
                    tv_major.setText(majorbean.getName());
                }
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA &&resultCode == RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                // The image is read from the save file the camera screen was told to write, not
                // from a path in the result. contentType is read, but the front side is always
                // recognised.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                setDisplayImageAndSubmit(filePath);
            }
        }
        // Handles a gallery result. A file URI becomes a path by cutting the string, and any other
        // URI by reading the media DATA column. If the path cannot be decoded into a bitmap, the
        // method ends with a toast.
        if (requestCode == SELECT_PHOTO_REQUEST_CODE) {
            Uri uri1 = data.getData();
            LogUtil.i("图片URI",""+uri1);
            Bitmap bitmap;
            String path = null;
            if (uri1.toString().startsWith("file")) {
                String tmpPath = uri1.toString(); // 此为文件路径，不是Uri路径
                path = tmpPath.substring(tmpPath.indexOf("/") + 2);
                LogUtil.i("通过文件管理器的图片路径：",path);
            } else {
                Cursor cursor = getContentResolver().query(uri1, null,null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        path = cursor.getString(index);
                        LogUtil.i("通过图库的图片路径：", path);
                    }
                }
            }
            // Decoding here only checks that the file is a readable image. The bitmap itself is
            // not displayed, and only the path goes on to OCR.
            bitmap = (path != null) ? BitmapFactory.decodeFile(path) : null;
            if (bitmap == null) {
                ToastUtils.showShort(getApplicationContext(), "加载图片失败");
                return;
            }
            setDisplayImageAndSubmit(path);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Only runs front-side ID recognition on the file. No image view is updated.
     */
    private void setDisplayImageAndSubmit(String filePath) {
        // 识别身份证正面
        recIDCard("front", filePath);
    }
    /**
     * Reads the form and validates in order: school, student name, student phone, parent phone,
     * lead, follow-up person, receptionist. It stops at the first failure with a toast and
     * restores the submit listener. A phone must be exactly 11 characters starting with "1", so a
     * 10-character number fails even when it starts with "1". The parent phone is checked only
     * when filled in.
     */
    private void initdata() {
        String classname = et_classname.getText().toString();
        String follow_people = tv_follow.getText().toString();
        String following_people = tv_statue.getText().toString();
        String receptionist = tv_jd.getText().toString();
        String graduate_school = tv_school.getText().toString();
        String student_name = et_name.getText().toString();
        String student_phone = et_phone.getText().toString();
        String father_phone  =  et_parentphone.getText().toString();
        String father_name = et_parentname.getText().toString();
        String remark = et_refer.getText().toString();
        String pid_card_no = et_idcard.getText().toString();
        String date = tv_date.getText().toString();
        if (StrUtil.isEmpty(graduate_school)) {
            ToastUtils.showShort(this, "没选择毕业学校不能添加意向学生");
            text_comit.setOnClickListener(this);
            return;
        }
        if (StrUtil.isEmpty(student_name)) {
            ToastUtils.showShort(this, "学生姓名不能为空");
            text_comit.setOnClickListener(this);
            return;
        }
        if (StrUtil.isEmpty(student_phone)) {
            ToastUtils.showShort(this, "学生电话不能为空");
            text_comit.setOnClickListener(this);
            return;
        }else {
            if (student_phone.length() != 11 || !student_phone.startsWith("1")) { //手机号码必须是11位且是1开头
                ToastUtils.showShort(this, "学生电话输入有误");
                text_comit.setOnClickListener(this);
                return;
            }
        }
        if (!StrUtil.isEmpty(father_phone)) {
            if (father_phone.length() != 11 || !father_phone.startsWith("1")) { //手机号码必须是11位且是1开头
                ToastUtils.showShort(this, "家长电话输入有误");
                text_comit.setOnClickListener(this);
                return;
            }
        }
        // In this class these three TextViews are written only by the follow, status and
        // receptionist popups. Passing these checks therefore means followPopWindow,
        // statuePopWindow and jdPopWindow exist when their ids are read below.
        if (StrUtil.isEmpty(follow_people)) {
            ToastUtils.showShort(this, "请选择招生负责人");
            text_comit.setOnClickListener(this);
            return;
        }
        if (StrUtil.isEmpty(following_people)) {
            ToastUtils.showShort(this, "请选择跟进人");
            text_comit.setOnClickListener(this);
            return;
        }
        if (StrUtil.isEmpty(receptionist)) {
            ToastUtils.showShort(this, "请选择接待人");
            text_comit.setOnClickListener(this);
            return;
        }
        // The class and major ids fall back to empty strings when no class popup was opened or no
        // major was chosen.
        String clazz_name="";
        if (choclassPopWindow!=null){
            clazz_name = choclassPopWindow.getTypeId();
        }
        String major_id = "";
        if (majorbean !=null){
            major_id = majorbean.getValue();
        }
        // The dialog stays up until onSuccessUpdate or onFailed hears back for this action. bean
        // was assigned every time tv_school was given text, so the school check above covers it.
        dialog.show();
        // When info is present it supplies its state and lead idea; otherwise both are sent as
        // empty strings. The logged-in user name comes from the application's shared user bean.
        manager.addIntentionStudent(studentId, MyApplication.userBean.getUser_name(), "", bean.getValue(), "",
                student_name, sex, student_phone, father_phone,statuePopWindow.getTypeId(),remark,pid_card_no,followPopWindow.getTypeId(),
                father_name, date, major_id,clazz_name,jdPopWindow.getTypeId(),info != null ? ""+info.getJaj_state() : "",
                info != null ? info.getLead_idea() : "",classname);
    }


    /**
     * Routes each reply by its action string. List replies are parsed with Gson type tokens into
     * the matching field. The add-student reply closes the dialog, shows a success toast and
     * finishes. A null msg leaves the list as it was.
     */
    @Override
    public void onSuccessUpdate(String action, Object msg) {
        if (action.equals("student_type_getintstudentsemster")){
            if(msg!=null){
                Type type = new TypeToken<List<ApprovalPersonBean>>() {}.getType();
                semsterList = JSONTools.jsonToList(msg.toString(), type);
                // Rebuilds the semester popup with the new list and shows the name it reports
                // through getTypeName, so the semester row is filled without a tap.
                semesterPopWindow = new CityPopWindow(getApplicationContext(),semsterList);
                semesterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                    @Override
                    public void SaveData(String content) {
                        tv_semester.setText(content);
                    }
                });
                tv_semester.setText(semesterPopWindow.getTypeName());
            }
            }else if (action.equals("student_type_getintstudentclass")){
            if(msg!=null){
                Type type = new TypeToken<List<ApprovalPersonBean>>() {}.getType();
                classList = JSONTools.jsonToList(msg.toString(), type);
            }
            }else if(action.equals("student_type_getpeoplelist")){
            if (msg!=null) {
                Type type = new TypeToken<List<ApprovalPersonBean>>() {}.getType();
                followList = JSONTools.jsonToList(msg.toString(), type);
            }
        }
        if (action.equals("student_type_listclazzall")){
            if (msg!=null){
                Type type = new TypeToken<List<ApprovalPersonBean>>() {}.getType();
                choclassList = JSONTools.jsonToList(msg.toString(), type);
            }
        }else if (action.equals("student_type_listrecruitschool")){
            if (msg!=null){
                schoollist = JSONTools.jsonToList(msg.toString(), new TypeToken<List<ChooseBean>>() {}.getType());
            }
        }else if (action.equals("student_type_addintentionstudent")){
            dialog.dismiss();
            ToastUtils.showShort(this, "报名成功");
            finish();
        }
    }

    @Override
    public void onFailed(String action, String msg) {
        dialog.dismiss();
        if (!action.equals("student_type_addrecord") && action.equals("student_type_addintentionstudent")){
            text_comit.setOnClickListener(this);
        }
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (month >= 9) {
            tv_date.setText(year+"-" +(month+1)+"-"+dayOfMonth);
        } else {
            tv_date.setText(year+"-0" +(month+1)+"-"+dayOfMonth);
        }
    }

    /**
     * Full-screen photo source chooser. Tapping the backdrop or cancel dismisses it, and the
     * camera and gallery buttons start their pickers and then dismiss. The tag is plain state that
     * selectPicFromCamera reads.
     */
    public class PopupWindows extends PopupWindow {
        private String tag;

        public PopupWindows(Context context, View parent) {
            View view = View.inflate(context, R.layout.select_image_item_pop, null);
            LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
            View rl_popup = view.findViewById(R.id.rl_popup);
            rl_popup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // An empty background drawable is set together with focusable and outside-touchable so
            // that touches outside the content can dismiss the window.
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);

            this.setContentView(view);
            this.update();
            Button btn_camera = view.findViewById(R.id.item_popupwindows_camera);
            Button btn_photo = view.findViewById(R.id.item_popupwindows_photo);
            Button btn_cancel = view.findViewById(R.id.item_popupwindows_cancel);
            // 照相
            btn_camera.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    selectPicFromCamera();
                    dismiss();
                }
            });
            // 图片
            btn_photo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectPicFromLocal();
                    dismiss();
                }
            });
            // 取消
            btn_cancel.setOnClickListener(new View.OnClickListener() {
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
