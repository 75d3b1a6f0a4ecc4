/*
 * Shows the profile of one class, fetched from the StudentManager by the clazzId extra, and links
 * to that class's student roster. onCreate requires clazzId, shows the title extra at once and
 * sends a single detail request. refush parses the reply into a ClassesBean and writes it field by
 * field into text views. Tapping the list link opens ClassesStudentActivity with the same clazzId
 * and title.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ClassesBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;

public class ClassesDetailActivity extends Activity implements AbstractManager.OnDataListener {
    private StudentManager manage;
    private ImageView img_alter_head;
    private TextView tv_list;
    private String clazzId;
    private String title;
    private TextView tv_statue;
    private TextView tv_roon;
    private TextView tv_time;
    private TextView tv_zcount;
    private TextView tv_lcount;
    private TextView tv_title;
    private TextView tv_major;
    private TextView tv_methon;
    private TextView tv_teacher;
    private TextView tv_person;
    private TextView tv_scount;
    private TextView tv_bcount;
    private TextView tv_xcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classesdetail);
        manage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        // Registered before the clazzId check, so onDestroy has a manager to unregister from even
        // when the screen finishes early.
        manage.registeListener(this);
        clazzId=getIntent().getStringExtra("clazzId");
        title=getIntent().getStringExtra("title");
        // Only a null id closes the screen; an empty string still goes on to request the details.
        if (clazzId==null){
            finish();
            return;
        }
        initview();
        // The title from the intent is shown before the detail reply arrives, and refush never
        // overwrites it.
        tv_title.setText(title);
        manage.getClassDetail(clazzId);
    }


    private void initview() {
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_list= (TextView) findViewById(R.id.tv_list);
        tv_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ClassesDetailActivity.this,ClassesStudentActivity.class);
                // ClassesStudentActivity reads these same two extra names.
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
            }
        });
        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_major= (TextView) findViewById(R.id.tv_major);
        tv_methon= (TextView) findViewById(R.id.tv_methon);
        tv_time= (TextView) findViewById(R.id.tv_time);
        tv_statue= (TextView) findViewById(R.id.tv_statue);
        tv_teacher= (TextView) findViewById(R.id.tv_teacher);
        tv_person= (TextView) findViewById(R.id.tv_person);
        tv_roon= (TextView) findViewById(R.id.tv_roon);
        tv_zcount= (TextView) findViewById(R.id.tv_zcount);
        tv_scount= (TextView) findViewById(R.id.tv_scount);
        tv_bcount= (TextView) findViewById(R.id.tv_bcount);
        tv_xcount= (TextView) findViewById(R.id.tv_xcount);
        tv_lcount= (TextView) findViewById(R.id.tv_lcount);

    }

    /**
     * A reply that parses to null leaves every field as it was.
     */
    private void refush(ClassesBean obj){
        if (obj==null){
            return;
        }
        tv_major.setText(obj.getMajor_name());
        tv_methon.setText(obj.getFoster_name());
        // open_time must be a whole-number string, because Long.parseLong throws on anything else.
        // The number is passed to DateTools and rendered with the pattern yyyy-MM-dd.
        String oriTime= DateTools.timeToString(Long.parseLong(obj.getOpen_time()),"yyyy-MM-dd");
        tv_time.setText(oriTime);
        tv_statue.setText(obj.getClazzType());
        tv_teacher.setText(obj.getCourseTeacher());
        tv_person.setText(obj.getClazzHead());
        tv_roon.setText(obj.getRoom_name());
        // Each count gets the 人 suffix, so a count of 30 shows as 30人.
        tv_zcount.setText(obj.getStudentAtCount()+"人");
        tv_scount.setText(obj.getStudentPracticeCount()+"人");
        tv_bcount.setText(obj.getStudentGraCount()+"人");
        tv_xcount.setText(obj.getStudentRestCount()+"人");
        tv_lcount.setText(obj.getStudentLsCount()+"人");
    }

    @Override
    public void onSuccessUpdate(String type, Object obj) {
        // Only the class-detail reply type is handled; other types are ignored.
        if (type.equals("work_type_getclassdetail")) {
            if (obj!=null){
                refush(JSONTools.jsonToObject(obj.toString(),ClassesBean.class));
            }
        }
    }

    @Override
    public void onFailed(String type, String msg) {
        ToastUtils.showShort(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }
}
