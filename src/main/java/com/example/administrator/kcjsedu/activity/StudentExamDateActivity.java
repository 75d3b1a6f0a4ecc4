/*
 * Shows one student's exam registration data (name, class, teacher, ID number, exam name) with six
 * document photos, and lets the teacher grant or revoke exam approval. The student id comes from
 * the launching intent; without it the screen closes before any request. The exam data reply fills
 * the views and records isExam, which both the button label and the next tap depend on; the edit
 * reply shows a success toast and closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import in.srain.cube.image.CubeImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**学生考试信息
 */
public class StudentExamDateActivity extends Activity implements
        AbstractManager.OnDataListener,View.OnClickListener {
    private ImageView img_alter_head;
    private TextView tv_name,tv_class,tv_head,tv_idcard,tv_comit,tv_statue;
    private CubeImageView idcard_forward,idcard_verso,register_forward,register_verso,argee_forward,argee_verso;
    private WorkManager manage;
    private String student_id;
    /**
     * Approval state from the last data reply: 0 means not yet passed, any other value means
     * passed; it stays 0 until data arrives.
     */
    private int isExam = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentexamdate);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        // Registered before the id check, so the early finish below still pairs with the
        // unregister in onDestroy.
        manage.registeListener(this);
        student_id = getIntent().getStringExtra("student_id");
        if (StrUtil.isEmpty(student_id)){
            finish();
            return;
        }
        initview();
        //请求数据
        manage.examDataByStudentId(student_id);
    }

    private void initview() {
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        tv_name= (TextView) findViewById(R.id.tv_name);
        tv_class= (TextView) findViewById(R.id.tv_class);
        tv_head= (TextView) findViewById(R.id.tv_head);
        tv_idcard= (TextView) findViewById(R.id.tv_idcard);
        tv_comit= (TextView) findViewById(R.id.tv_comit);
        tv_statue= (TextView) findViewById(R.id.tv_statue);


        idcard_forward= (CubeImageView) findViewById(R.id.idcard_forward);
        idcard_verso= (CubeImageView) findViewById(R.id.idcard_verso);
        register_forward= (CubeImageView) findViewById(R.id.register_forward);
        register_verso= (CubeImageView) findViewById(R.id.register_verso);
        argee_forward= (CubeImageView) findViewById(R.id.argee_forward);
        argee_verso= (CubeImageView) findViewById(R.id.argee_verso);
        tv_comit.setOnClickListener(this);

        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("work_type_examdatabystudentid")) {
            if (data != null) {
                try {
                    // optString and optInt return defaults for absent keys instead of throwing, so
                    // only unparsable text reaches the catch block, and then no view is changed.
                    JSONObject object = new JSONObject(data.toString());
                    tv_name.setText("" + object.optString("student_name"));
                    tv_class.setText("" + object.optString("clazz_name"));
                    tv_head.setText("" + object.optString("teacher_name"));
                    tv_idcard.setText("" + object.optString("id_card_no"));
                    tv_statue.setText("" + object.optString("examName"));
                    // Each photo URL is BASE_SITE followed directly by the path from the reply,
                    // with no separator added in between.
                    idcard_forward.loadImage(MyApplication.getImageLoaderInstance(this), URLConstant.BASE_SITE+object.optString("id_card_front"));
                    idcard_verso.loadImage(MyApplication.getImageLoaderInstance(this),URLConstant.BASE_SITE+object.optString("id_card_verso"));
                    register_forward.loadImage(MyApplication.getImageLoaderInstance(this), URLConstant.BASE_SITE+object.optString("registered_front"));
                    register_verso.loadImage(MyApplication.getImageLoaderInstance(this),URLConstant.BASE_SITE+object.optString("registered_verso"));
                    argee_forward.loadImage(MyApplication.getImageLoaderInstance(this), URLConstant.BASE_SITE+object.optString("argee_front"));
                    argee_verso.loadImage(MyApplication.getImageLoaderInstance(this),URLConstant.BASE_SITE+object.optString("argee_verso"));
                    // A missing isExam key yields 0, so the button then offers approval.
                    isExam = object.optInt("isExam");
                    // For example, isExam 0 shows 通过 (pass) and isExam 1 shows 撤销通过 (revoke pass).
                    if(isExam == 0){
                        tv_comit.setText("通过");
                    }else{
                        tv_comit.setText("撤销通过");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (type.equals("work_type_editstudent")) {
            ToastUtils.showShort(this,"修改成功");
            finish();
        }
    }

    @Override
    public void onFailed(String code, final String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        // The request sends the opposite of the current state: 0 sends "1", any other value sends
        // "0"; isExam itself is not changed here, since the screen closes once the edit succeeds.
        if(v == tv_comit ){
            if(isExam == 0){
                manage.editStudentExamStaue(student_id,"1");
            }else{
                manage.editStudentExamStaue(student_id,"0");
            }
        }
    }
}
