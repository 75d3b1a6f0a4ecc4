/*
 * Lets the user change the courseware and chapter of one scheduled course item, which arrives as
 * the "info" extra. onCreate registers with the work and datum managers and fills the header from
 * the item. It then asks for the courseware of the item's subject type. Responses from both
 * managers arrive through onSuccessUpdate and are told apart by their action type string. Picking
 * a courseware in its popup requests that courseware's chapter list, and that list feeds the
 * chapter popup. Submitting reads the chosen ids and names from both popups and sends them to the
 * work manager; a success closes the screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.ChapterBean;
import com.example.administrator.kcjsedu.modle.CourseItemBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class EditCourseChapterActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener{

    private WorkManager manager;
    private CourseItemBean info;
    private DatumManager smanager;
    private ImageView img_alter_head;
    private TextView text_comit;
    private TextView tv_class,tv_subject,tv_time,tv_courseware;
    /**
     * Filled by the datum_type_getsubjecttypebycoursewareid response and null until then; the
     * courseware row treats null the same as an empty list.
     */
    private ArrayList<ApprovalPersonBean> coursewareList;//课件集合
    private RelativeLayout layout_courseware;
    private RelativeLayout layout_chapter;
    /**
     * Created on the first tap of the courseware row and reused afterwards, so its selection
     * carries over between openings.
     */
    private CityPopWindow coursewarePopWindow;//选择课件
    /**
     * A new instance is made on every tap of the chapter row; initdata reads the selection from
     * the newest one.
     */
    private CityPopWindow chapterPopWindow;//选择章节
    /**
     * This field and the three below are assigned only in initdata, just before the edit request.
     */
    String courseware_id;//课件ID
    String courseware_name;//课件名称
    String chapters_id;//章节ID
    String chapters_name;//章节名称
    private TextView tv_chapter;
    /**
     * Null until a chapter-list response arrives, which first needs a courseware pick. Each
     * response replaces the whole list.
     */
    private ArrayList<ApprovalPersonBean> chapterList;//章节集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editcoursechapter);
        // Both managers come from the shared factory and keep this activity as a listener, so
        // onDestroy must unregister it from each.
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        smanager= (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        smanager.registeListener(this);
        // The item must be present: initview and the courseware request below dereference it
        // without a check.
        info=(CourseItemBean) getIntent().getSerializableExtra("info");
        initview();
        init();
        // The request is keyed by the item's subject type. The result is stored in onSuccessUpdate
        // and is not shown until the courseware row is tapped.
        smanager.getSubjectTypeByCoursewareId(info.getSubject_type());//获取课件
    }

    private void initview() {
        layout_courseware= (RelativeLayout) findViewById(R.id.layout_courseware);
        layout_chapter= (RelativeLayout) findViewById(R.id.layout_chapter);
        text_comit= (TextView) findViewById(R.id.text_comit);
        tv_class= (TextView) findViewById(R.id.tv_class);
        tv_subject= (TextView) findViewById(R.id.tv_subject);
        tv_time= (TextView) findViewById(R.id.tv_time);
        tv_courseware= (TextView) findViewById(R.id.tv_courseware);
        tv_chapter= (TextView) findViewById(R.id.tv_chapter);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(this);
        tv_class.setText(info.getClazz_name());
        tv_subject.setText(info.getSubject_name());
        // The date is followed by the period label; for example, course number 3 gives the date,
        // two spaces, then 第3节.
        tv_time.setText(info.getCourse_date()+"  第"+info.getCourse_number()+"节");
        // The current courseware and chapter are only displayed. initdata does not fall back to
        // them, so the user must pick both again before submitting.
        tv_courseware.setText(info.getCourseware_name());
        tv_chapter.setText(info.getChapters_name());
        text_comit.setOnClickListener(this);
        layout_courseware.setOnClickListener(this);
        layout_chapter.setOnClickListener(this);
    }

    private void init() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.layout_chapter:
                // The null and empty cases are separate: null means no chapters have been loaded
                // for a courseware yet, and empty means the chosen courseware has none.
                if(chapterList==null){
                    ToastUtils.showShort(this,"请先选择课件");
                    return;
                }
                if(chapterList.size()==0){
                    ToastUtils.showShort(this,"该课件还没有章节");
                    return;
                }
                chapterPopWindow=new CityPopWindow(getApplicationContext(),chapterList);
                chapterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                    @Override
                    public void SaveData(String city) {
                        // Only the label changes here; initdata reads the chapter id from the
                        // popup through getTypeId at submit time.
                        tv_chapter.setText(chapterPopWindow.getTypeName());
                    }
                });
                chapterPopWindow.showAtLocation(layout_chapter, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.layout_courseware:
                if(coursewareList==null||coursewareList.size()==0){
                    ToastUtils.showShort(this,"该科目还没有课件");
                    return;
                }
                if(coursewarePopWindow==null){
                    coursewarePopWindow=new CityPopWindow(getApplicationContext(),coursewareList);
                    coursewarePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String city) {
                            tv_courseware.setText(coursewarePopWindow.getTypeName());
                            // This local variable shadows the field of the same name, so the field
                            // stays unset until initdata.
                            String courseware_id=coursewarePopWindow.getTypeId();
                            // Each courseware pick reloads chapterList; the reply is handled in
                            // the datum_type_chapterlist branch.
                            smanager.getChapterList(courseware_id);//获取章节
                        }
                    });
                }
                coursewarePopWindow.showAtLocation(layout_courseware, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case R.id.text_comit:
                // The listener is detached so repeated taps cannot send duplicate edits. Every
                // early return in initdata and a failed edit in onFailed attach it again.
                text_comit.setOnClickListener(null);
                initdata();
                break;

        }
    }
    private void initdata() {
        // Both popups must have been opened at least once. A popup existing does not prove a
        // selection was made, which is why the ids are checked for emptiness below.
        if(coursewarePopWindow==null||chapterPopWindow==null){
            ToastUtils.showShort(this,"请选择上课课件和章节");
            text_comit.setOnClickListener(this);
            return;
        }
        courseware_id=coursewarePopWindow.getTypeId();
        courseware_name=coursewarePopWindow.getTypeName();
        if(StrUtil.isEmpty(courseware_id)){
            ToastUtils.showShort(this,"请选择上课课件");
            text_comit.setOnClickListener(this);
            return;
        }
        chapters_id=chapterPopWindow.getTypeId();
        chapters_name=chapterPopWindow.getTypeName();
        if(StrUtil.isEmpty(chapters_id)){
            ToastUtils.showShort(this,"请选择课件章节");
            text_comit.setOnClickListener(this);
            return;
        }
        // The result comes back as work_type_editcourseitemchapter, which either closes the screen
        // or re-enables submit.
        manager.editCourseItemChapter(info.getCourse_iten_id(), courseware_id, courseware_name, chapters_id, chapters_name);
    }

    @Override
    public void onSuccessUpdate(String action_type, Object obj) {
        if(action_type.equals("work_type_editcourseitemchapter")) {
            ToastUtils.showShort(this,"设置成功");
            finish();
        }else if(action_type.equals("datum_type_getsubjecttypebycoursewareid")){
            // The response is parsed straight into the item type that CityPopWindow takes.
            coursewareList = JSONTools.jsonToList(obj.toString(), new TypeToken<List<ApprovalPersonBean>>() {}.getType());
        }else if(action_type.equals("datum_type_chapterlist")){
            // A null response leaves chapterList as it was, either null or the previous
            // courseware's chapters.
            if(obj==null) return;
            Log.i("youga",obj.toString());
            List<ChapterBean> list= JSONTools.jsonToList(obj.toString(), new TypeToken<List<ChapterBean>>() {}.getType());
            chapterList=new ArrayList<>();
            for(int i=0;i<list.size();i++){
                // Each chapter is converted to a name-then-id pair so the same popup class can
                // list it.
                ApprovalPersonBean bean=new ApprovalPersonBean(list.get(i).getChapters_name(),list.get(i).getChapters_id());
                chapterList.add(bean);
            }
        }
    }

    @Override
    public void onFailed(String action_type, String message) {
        // A toast is shown for every failure, but only a failed edit attaches the submit listener
        // again.
        ToastUtils.showShort(this,message);
        if(action_type.equals("work_type_editcourseitemchapter")){
            text_comit.setOnClickListener(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
        smanager.unRegisteListener(this);
    }
}
