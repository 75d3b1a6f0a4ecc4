/*
 * Read-only dialog listing the students absent from one lesson period. onCreate sets the title
 * from the period number, registers with the shared work manager and asks it for that course
 * item's absentees. onSuccessUpdate then joins the returned student names into one comma-separated
 * line. The listener is removed when the window detaches.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.StudentListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RollcallNotNumberDailog extends Dialog implements View.OnClickListener, AbstractManager.OnDataListener {
    private Context context;
    private String postion,course_iten_id;
    private TextView  tv_title,tv_name;
    private Button  bt_sure;

    private WorkManager manager;


    /**
     * postion is only shown in the title, as "list of students absent in period N"; course_iten_id
     * is the key sent with the request.
     */
    public RollcallNotNumberDailog(Context context, String postion, String course_iten_id) {
        super(context, R.style.customdialog);
        this.context = context;
        this.postion = postion;
        this.course_iten_id = course_iten_id;
    }

    /**
     * Leaves postion and course_iten_id null, so the title shows "null" as the period and the
     * request carries null.
     */
    public RollcallNotNumberDailog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notnumber);
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initView();
        tv_title.setText("第"+postion+"节未到学生名单");
        manager.listCourseMentionStudent(course_iten_id);
    }
    private void initView(){
        bt_sure = (Button) findViewById(R.id.bt_sure);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        bt_sure.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (v==bt_sure){
            dismiss();
        }
    }


    @Override
    public void onFailed(String action, String ret) {

    }

    @Override
    public void onSuccessUpdate(String action, Object arg1) {
        // Replies for other actions are ignored, and a null payload leaves the name field as the
        // layout set it.
        if (action.equals("work_type_listcoursementionstudent")){
           if (arg1!=null){
               List<StudentListBean> list = JSONTools.jsonToList(arg1.toString(),new TypeToken<List<StudentListBean>>(){}.getType());
               StringBuilder  sb = new StringBuilder();
               // Each name is followed by a comma and the last comma is then removed: names A and
               // B build "A,B," and end as "A,B". An empty list leaves the builder empty, the
               // deletion is skipped, and the field is cleared.
               for (int i = 0; i < list.size(); i++) {
                   sb.append(list.get(i).getStudent_name()+",");
               }
               if (sb.length()>0){
                   sb.deleteCharAt(sb.length()-1);
               }
               tv_name.setText(sb);
           }
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the registration made in onCreate.
        manager.unRegisteListener(this);
    }
    public interface RegisterListener{
        void onRegister(String studentId, String class_id);
        void onDelete(String studentId);
    }
}
