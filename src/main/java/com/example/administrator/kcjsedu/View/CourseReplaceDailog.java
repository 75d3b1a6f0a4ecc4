/*
 * Confirmation dialog for asking a given teacher to cover a class, with a dropdown for choosing
 * the subject. onCreate registers with the shared WorkManager, writes the question with the
 * teacher's name and requests all subject types. The reply fills drop_subject and preselects the
 * subject passed in. Confirm reports the teacher together with the chosen subject's name and value
 * to CourseReplaceListener, cancel only dismisses, and the manager listener is removed on detach.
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
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CourseReplaceDailog extends Dialog implements View.OnClickListener,AbstractManager.OnDataListener{
    private Button bt_sure;//确定
    private Button bt_cancel;//取消
    private Context context;
    private String teacher_name;//教师姓名
    private String teacher_id;//教师编号
    private String subject_name;//学科名称
    private TextView tv_title;//标题
    private TextView tv_name;//名字
    private JournalClasslListView drop_subject;//选择其他学科

    private CourseReplaceListener listener;
    private String subject_type;

    private ArrayList<JournalClassBean> subjectList;
    private WorkManager manager;

    public CourseReplaceDailog(Context context, String teacher_name,String teacher_id,String subject_name,String subject_type,CourseReplaceListener listener) {
        super(context, R.style.customdialog);
        this.context=context;
        this.teacher_name=teacher_name;
        this.teacher_id=teacher_id;
        this.subject_name=subject_name;
        this.subject_type=subject_type;
        this.listener=listener;
    }

    /**
     * Leaves the teacher, subject and listener fields null.
     */
    public CourseReplaceDailog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coursereplace);
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration is paired with unRegisteListener in onDetachedFromWindow.
        manager.registeListener(this);
        initView();
        // Must follow initView, which binds tv_name.
        tv_name.setText("您确定找"+teacher_name+"老师代课吗？");
        //获取所有学科
        manager.getSubjectType();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        bt_sure = (Button) findViewById(R.id.bt_sure);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        drop_subject = (JournalClasslListView) findViewById(R.id.drop_subject);

        bt_sure.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v==bt_cancel){
            dismiss();
        }else if (v==bt_sure){
            //确认代课
            JournalClassBean bean=drop_subject.getSelected();
            listener.onReplace(teacher_name,teacher_id,bean.getName(),bean.getValue());
            dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String action, Object object) {
        // Only the subject-type reply is handled; other actions from the shared manager are
        // ignored.
        if (action.equals("work_type_getsubjecttype")){
            //学科列表
            subjectList= JSONTools.jsonToList(object.toString(),
                    new TypeToken<List<JournalClassBean>>() { }.getType());
            drop_subject.setItemsData(subjectList);
            // Preselects the subject given to the constructor by its type id and name.
            drop_subject.setBean(subject_type,subject_name);
        }
    }

    /**
     * Failures are not shown; the dropdown stays empty if the subject request fails.
     */
    @Override
    public void onFailed(String action, String msg) {

    }
    /**
     * 选择代课教师的监听
     */
    public interface CourseReplaceListener{
        /**
         * Receives the teacher name and id plus the chosen subject's name and value.
         */
        void onReplace(String teacherName,String teacher_id,String type_name,String type_id);
    }
}
