/*
 * Lets a user upload a graduation certificate photo and choose a graduating school for one
 * student, then submits both. Intent extras seed the student id, the current image path and the
 * school, and onCreate registers with the student manager and requests the school list. Tapping
 * the image opens a popup offering camera or gallery. The chosen picture passes through
 * onActivityResult to approveGraduateImg, and the uploaded path returned in onSuccessUpdate
 * replaces graduate_img. Tapping the school row opens ChooseActivity with the loaded list, and
 * commit sends studentId, graduate_img and graduation_school through editStudent, closing the page
 * on success.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ChooseBean;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiplomaActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener {

    private CubeImageView img_forward;
    private TextView text_cancel,text_comit,tv_school;
    private StudentManager manage;
    private String studentId;
    /**
     * Server-relative image path, shown by prefixing URLConstant.BASE_SITE. It is replaced by the
     * imgCompress value after each upload, and commit requires it.
     */
    private String graduate_img;
    /**
     * Value of the chosen school, which is what editStudent receives; school_name holds the
     * matching display name.
     */
    private String graduation_school;
    private PopupWindows mPopupWindows;
    private RelativeLayout rela_school;
    private String school_name;
    /**
     * Filled by the listRecruitSchool reply; until then, or while it is empty, tapping the school
     * row only shows a toast.
     */
    private ArrayList<ChooseBean> schoollist;
    private LinearLayout layout_idcard,layout_diploma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diploma);
        manage= (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manage.registeListener(this);
        studentId=getIntent().getStringExtra("studentId");
        graduate_img=getIntent().getStringExtra("graduate_img");
        graduation_school=getIntent().getStringExtra("graduation_school");
        school_name=getIntent().getStringExtra("school_name");
        if (StrUtil.isEmpty(studentId)){
            finish();
        }
        img_forward= (CubeImageView) findViewById(R.id.img_forward);
        text_comit= (TextView) findViewById(R.id.text_comit);
        tv_school= (TextView) findViewById(R.id.tv_school);
        text_cancel= (TextView) findViewById(R.id.text_cancel);
        rela_school= (RelativeLayout) findViewById(R.id.rela_school);
        img_forward.setOnClickListener(this);
        text_comit.setOnClickListener(this);
        text_cancel.setOnClickListener(this);
        rela_school.setOnClickListener(this);
        // Shows the existing certificate image from the site base URL plus the stored relative
        // path.
        img_forward.loadImage(MyApplication.getImageLoaderInstance(this), URLConstant.BASE_SITE+graduate_img);
        if(!StrUtil.isEmpty(school_name)){
            tv_school.setText(school_name);
        }
        manage.listRecruitSchool();
    }

    public void back(View v){
        finish();
    }
    @Override
    public void onClick(View v) {
        if (v==text_comit){
            commit();
        }else if (v==text_cancel){
            finish();
        }else if (v==img_forward){
            // The popup is created on the first tap and reused afterwards.
            if(mPopupWindows==null){
                mPopupWindows=new PopupWindows(this,img_forward);
            }
            mPopupWindows.setTag("forward");
            mPopupWindows.showAtLocation(img_forward, Gravity.BOTTOM,
                    0, 0);
        }else if (v==rela_school){
            if(schoollist!=null&&schoollist.size()>0){
                // The current name/value pair is passed as "bean" so ChooseActivity receives the
                // present selection; request code 300 is matched in onActivityResult.
                ChooseBean bean=new ChooseBean();
                bean.setName(school_name);
                bean.setValue(graduation_school);
                Intent intent=new Intent(this,ChooseActivity.class);
                intent.putExtra("title","选择毕业学校");
                intent.putExtra("list",schoollist);
                intent.putExtra("bean",bean);
                startActivityForResult(intent,300);
            }else{
                ToastUtils.showShort(this,"您当前没有合作学校，不能添加意向学生！");
            }

        }
    }

    /**
     * The school is checked before the image, so when both are missing only the school prompt
     * appears. Success arrives as student_type_editstudent.
     */
    private void commit() {
        if (StrUtil.isEmpty(graduation_school)){
            ToastUtils.showShort(this,"请选择毕业学校");
            return;
        }
        if (StrUtil.isEmpty(graduate_img)){
            ToastUtils.showShort(this,"请上传毕业证照");
            return;
        }
        manage.editStudent(studentId,graduate_img,graduation_school);
    }

    /**
     * Starts a camera capture with no output URI; request code 100 is handled in onActivityResult.
     */
    public void selectPicFromCamera() {
        Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(in, 100);
    }
    /**
     * Starts a gallery pick with request code 200.
     */
    public void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 200);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chooser reply is checked before the RESULT_OK guard because ChooseActivity answers
        // with result code 100. RESULT_OK is -1, so placing this check after the guard would drop
        // the reply.
        if (requestCode==300&&resultCode==100&&data!=null){
            ChooseBean bean = (ChooseBean) data.getSerializableExtra("bean");
            school_name = bean.getName();
            graduation_school = bean.getValue();
            tv_school.setText(school_name);
        }
        // Camera and gallery results continue only when confirmed; a cancelled pick ends here.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                // Mounted external storage is required because the captured bitmap is written to a
                // folder on it.
                if (!Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)){
                    ToastUtils.showShort(getApplicationContext(),"没有发现内存卡");
                    return;
                }
                Bitmap bitmap = null;
                // If the camera app returns a data URI, its file is decoded. When that yields
                // nothing, the thumbnail bitmap in the "data" extra is used instead.
                if (data.getData() != null) {
                    bitmap = BitmapFactory.decodeFile(data.getData().getPath());
                }

                if (bitmap == null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.get("data") != null) {
                        bitmap = (Bitmap) bundle.get("data"); // 从相机获取bitmap
                    } else {
                        ToastUtils.showShort(getApplicationContext(),"拍照失败");
                        return;
                    }
                }
                // A millisecond timestamp name keeps each capture from overwriting an earlier one.
                String fileName = System.currentTimeMillis() + ".jpg";
                File dirs = new File(Environment.getExternalStorageDirectory()
                        + File.separator + "onbabyline" + File.separator);
                dirs.mkdirs();
                File file = new File(dirs, fileName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // The bitmap is compressed to JPEG at quality 80 and the file path is then
                    // handed to the upload.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);

                    setDisplayImageAndSubmit(file.getPath());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (null != fos) {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
            case 200:
                Uri selectedImage = data.getData();
                LogUtil.i("图片URI", selectedImage + "");
                String picturePath = null;
                if (selectedImage.toString().startsWith("file")) { // file://开头的URI直接截取路径，否则通过内容解析器查询
                    String str = selectedImage.toString();
                    picturePath = str.substring(str.indexOf("/") + 2);
                    LogUtil.i("通过文件管理器的图片路径：", picturePath);
                } else {
                    Cursor cursor = getContentResolver().query(selectedImage, null,
                            null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor
                                .getColumnIndex(MediaStore.Images.Media.DATA);
                        if (columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                            LogUtil.i("通过图库的图片路径：", picturePath);
                        }
                    }
                }
                // 得到bitmap
                Bitmap bitmap = picturePath != null ? BitmapFactory
                        .decodeFile(picturePath) : null;

                // Decoding only proves the file is a readable image; the path, not the bitmap, is
                // uploaded.
                if (bitmap == null) {
                    ToastUtils.showShort(getApplicationContext(),"加载图片失败");
                    return;
                }
                setDisplayImageAndSubmit(picturePath);
                break;

            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Reads the DATA column for a content URI, falling back to the URI's own path when the query
     * returns no cursor.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String value = cursor.getString(idx);
            cursor.close();
            return value;
        }

    }
    /**
     * Sends the local file path with the tag "diploma" to the manager. The displayed image changes
     * only when a reply carrying an imgCompress path arrives.
     */
    private void setDisplayImageAndSubmit(String picturePath) {
        manage.approveGraduateImg(picturePath,"diploma");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object date) {
        if (type.equals("type_approvegraduateimgdiploma")){
            try {
                // The stored image's imgCompress path replaces graduate_img, so commit submits the
                // uploaded image and the view reloads from it.
                graduate_img =new JSONObject(date.toString()).getString("imgCompress");
                img_forward.loadImage(MyApplication.getImageLoaderInstance(this), URLConstant.BASE_SITE+graduate_img);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (type.equals("student_type_editstudent")){
            finish();
            ToastUtils.showShort(this,"学生毕业照认证成功");
        }else if(type.equals("student_type_listrecruitschool")){
            if (date!=null){
                // The parsed list is what gets passed to ChooseActivity as the "list" extra.
                schoollist = JSONTools.jsonToList(date.toString(),new TypeToken<List<ChooseBean>>(){}.getType());
            }
        }
    }

    @Override
    public void onFailed(String type, String errorMessage) {
        ToastUtils.showShort(this, errorMessage);
    }

    /**
     * Full-screen popup with camera, gallery and cancel buttons. Tapping the area outside the
     * panel dismisses it, and each option dismisses it after launching its picker.
     */
    public class PopupWindows extends PopupWindow {
        private String tag;
        public PopupWindows(Context context,View parent) {

            View view = View.inflate(context, R.layout.select_image_item_pop, null);

            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);

            View rl_main=view.findViewById(R.id.rl_popup);
            rl_main.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            setHeight(ViewGroup.LayoutParams.FILL_PARENT);

            // A background drawable is set so that outside touches and the back key can dismiss
            // the popup on older Android versions.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);

            setContentView(view);
            update();

            Button take_denglu = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button take_zhuce = (Button) view
                    .findViewById(R.id.item_popupwindows_photo);
            Button btn_cancel = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);

            take_denglu.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    selectPicFromCamera();
                    dismiss();
                }

            });

            take_zhuce.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    selectPicFromLocal();
                    dismiss();
                }
            });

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
