/*
 * Dialog for changing the courseware and chapter linked to a course for one class. onCreate
 * registers with the shared WorkManager and requests the coursewares for the class and type; the
 * reply fills drop_course and preselects courseware_name. Selecting a courseware requests its
 * chapters, whose reply fills drop_chapter and preselects chapter_name. The confirm button passes
 * course_id and the two selected values to EditCourseListener, and the manager listener is removed
 * when the dialog leaves the window.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.JournalClassBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CourseMapDailog extends Dialog implements View.OnClickListener,AbstractManager.OnDataListener, JournalClasslListView.SelectListener{
    private TextView tv_classname;//班级名称
    private TextView tv_type;//课件类型
    private JournalClasslListView drop_course;//选择课件
    private JournalClasslListView drop_chapter;//选择章节
    private Button bt_sure;//确定
    private String clazz_id;//班级编号
    private String clazz_name;//班级名称
    private String course_id;//课件编号
    private Context context;
    private WorkManager manager;
    private EditCourseListener listener;
    private String type_id;//课件类型
    private String type_name;
    private String courseware_name;//当前课件名称
    private String chapter_name;//当前章节名称

    public CourseMapDailog(Context context, String course_id,String clazz_id, String clazz_name,
                           String type_name, String type_id, EditCourseListener listener,String courseware_name,String chapter_name) {
        super(context, R.style.customdialog);
        this.context=context;
        this.course_id=course_id;
        this.clazz_id=clazz_id;
        this.clazz_name=clazz_name;
        this.type_name=type_name;
        this.type_id=type_id;
        this.listener=listener;
        this.courseware_name=courseware_name;
        this.chapter_name=chapter_name;
    }

    /**
     * Leaves the ids, names and listener null, so onCreate requests coursewares with null class
     * and type ids.
     */
    public CourseMapDailog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coursemap);
        // The manager comes from a factory and reports results to every registered listener; this
        // registration is undone in onDetachedFromWindow.
        manager= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        initView();
        // Issued after initView because the reply writes into drop_course.
        manager.getCoursewareByClazzId(clazz_id,type_id);
    }

    /**
     * 初始化组件信息
     */
    private void initView() {
        tv_classname = (TextView) findViewById(R.id.tv_classname);
        tv_type = (TextView) findViewById(R.id.tv_type);
        drop_course = (JournalClasslListView) findViewById(R.id.drop_course);
        drop_chapter = (JournalClasslListView) findViewById(R.id.drop_chapter);
        bt_sure = (Button) findViewById(R.id.bt_sure);
        tv_classname.setText(Html.fromHtml(clazz_name));
        tv_type.setText(type_name);
        bt_sure.setOnClickListener(this);
        drop_course.setOnSelectListener(this);
    }

    @Override
    public void onClick(View v) {
        // A missing selection shows a toast and returns before dismiss, so the dialog stays open;
        // any other clicked view falls through to dismiss.
        if (v==bt_sure){
            //提交课件编辑
            if (drop_course.getSelected()==null){
                ToastUtils.showShort(context,"请选择课件");
                return;
            }
            if (drop_chapter.getSelected()==null){
                ToastUtils.showShort(context,"请选择章节");
                return;
            }
            if (listener!=null){
                // Passes course_id first, then the value of the selected chapter, then the value
                // of the selected courseware.
                listener.onCommit(course_id,drop_chapter.getSelected().getValue(),drop_course.getSelected().getValue());
            }
        }
        dismiss();
    }

    @Override
    public void onSuccessUpdate(String action, Object object) {
        // Dispatches on the action tag the manager reports; the courseware reply fills
        // drop_course.
        if (action=="work_type_getcoursewarebyclazzid"){
            //课件
            ArrayList<JournalClassBean> chapterList= JSONTools.jsonToList(object.toString(),
                    new TypeToken<List<JournalClassBean>>() { }.getType());
            drop_course.setItemsData(chapterList);
            // An empty list shows a placeholder instead of preselecting the stored courseware
            // name.
            if (chapterList.size()==0){
                drop_course.setText("暂时没有课件");
            }else{
                drop_course.setItem(courseware_name);
            }
        }else if (action=="work_type_getchaptersbycoursewareid"){
            //章节
            ArrayList<JournalClassBean> courseList= JSONTools.jsonToList(object.toString(),
                    new TypeToken<List<JournalClassBean>>() { }.getType());
            drop_chapter.setItemsData(courseList);
            if (courseList.size()==0){
                drop_chapter.setText("暂时没有章节");
            }else{
                drop_chapter.setItem(chapter_name);
            }
        }
    }

    /**
     * Failures produce no message, so both dropdowns keep their previous contents.
     */
    @Override
    public void onFailed(String action, String msg) {

    }

    /**
     * Called by drop_course with the chosen courseware id; the chapter list arrives later through
     * onSuccessUpdate.
     */
    @Override
    public void onSelected(String courseId) {
        //课件被选中
        manager.getChaptersByCoursewareId(courseId);
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the shared manager from delivering replies to this dialog after it is gone.
        manager.unRegisteListener(this);
    }
    /**
     * 修改课件章节的回掉
     */
    public interface EditCourseListener{
        void   onCommit(String course_id,String course,String chapter);
    }
}
