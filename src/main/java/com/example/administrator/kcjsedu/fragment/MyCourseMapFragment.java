/*
 * Shows one day of the signed-in teacher's courses and lets the teacher work on a chosen course:
 * roll call, substitute teacher, courseware and chapter, content list, homework. Every server call
 * goes through three managers taken from ManagerFactory, and every reply comes back through
 * onSuccessUpdate, which branches on the action flag string. Changing the day moves the shared
 * Calendar, rewrites the date label and datetime, and reloads the day's courses. Picking a course
 * fills the detail panel and fires several requests whose replies fill separate fields. Picking a
 * courseware loads its chapters, and their arrival opens the chapter picker. Picking a chapter
 * saves both choices to the server.
 */
package com.example.administrator.kcjsedu.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.CourseReplaceDailog;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.View.layout.CourseViewLayout;
import com.example.administrator.kcjsedu.activity.AddCourseHomeWorkActivity;
import com.example.administrator.kcjsedu.activity.CalendarActivity;
import com.example.administrator.kcjsedu.activity.ChapterDetailActivity;
import com.example.administrator.kcjsedu.activity.ChooseActivity;
import com.example.administrator.kcjsedu.activity.CourseContentListActivity;
import com.example.administrator.kcjsedu.activity.CourseRoolcallActivity;
import com.example.administrator.kcjsedu.activity.DautmDetailActivity;
import com.example.administrator.kcjsedu.activity.EditCourseChapterActivity;
import com.example.administrator.kcjsedu.adapter.CourseContentAdapter;
import com.example.administrator.kcjsedu.adapter.CourseMapAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.TaskManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.ChooseCourseListener;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.ChapterBean;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.modle.CourseContentBean;
import com.example.administrator.kcjsedu.modle.CourseItemBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Is the target of manager callbacks, view clicks, course picks from the schedule layout and the
 * replace dialog's confirmation, and all of these read or write the same fields below.
 */
public class MyCourseMapFragment extends Fragment implements AbstractManager.OnDataListener ,View.OnClickListener,ChooseCourseListener,CourseReplaceDailog.CourseReplaceListener{

    //所有列表
    private CourseViewLayout listview;
    private WrapContentListView list_content;

    //其他信息
    private TextView tv_number,tv_classname,tv_subject,tv_course,tv_chapter;
    private RatingBar rb_score;
    private TextView tv_lastweek,tv_nextweek,tv_time;//左右移动
    private RelativeLayout layout_check;
    private LinearLayout layout_replace;
    private LinearLayout layout_setchapter;
    private LinearLayout layout_content;
    private LinearLayout layout_homework;
    private LinearLayout layout_course;
    private ImageView bt_tip1,bt_tip2;//切换课件和章节
    private View img_tip;//是否有签到

    //适配器
    private CourseMapAdapter adaper;
    private CourseContentAdapter contentadapter;

    //点击选择
    private CourseItemBean info;
    /**
     * Holds the day on screen; each date change mutates it in place, so the label, datetime and
     * week name are always derived from it.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Label format: year-month-day followed by the weekday name in the default locale; sdf2 gives
     * the plain day string sent in requests, sdf3 the weekday name alone for the schedule layout.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd EEE");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf3 = new SimpleDateFormat("EEE");

    private WorkManager manager;
    private DatumManager smanager;
    private TaskManager manager2;

    /**
     * Raw "date" argument as passed in; datetime below is the normalised sdf2 form of calendar
     * that every request uses.
     */
    private String date;
    private String datetime;
    /**
     * Substitute-teacher choices from the task_type_getdepartment reply; stays null until that
     * reply arrives and is passed as-is to ChooseActivity.
     */
    private ArrayList<ChooseBean> list;

    private CityPopWindow coursewarePopWindow,chapterPopWindow;
    private ArrayList<ApprovalPersonBean> coursewareList;
    private ArrayList<ApprovalPersonBean> chapterList;

    /**
     * seatId and course_html are cleared on each course pick and refilled by the seat reply; roll
     * call needs both to be non-empty.
     */
    private String seatId;
    private String course_html;

    /**
     * Index of the chosen course in the schedule layout, -1 for none; re-applied after each
     * schedule reload so a refresh keeps the selection, and reset to -1 whenever the day changes.
     */
    private int selected=-1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_mycoursemap,null);
        // Assumes arguments were set; with no Bundle this line throws.
        date = getArguments().getString("date");
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // All three managers are registered before any request goes out so no reply is missed;
        // onDestroyView unregisters them.
        manager.registeListener(this);
        manager2 = (TaskManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_TASK);
        manager2.registeListener(this);
        smanager = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        smanager.registeListener(this);
        initView(view);

        // Fetched once per view creation; the reply fills list for the substitute picker.
        manager2.getDepartmentName(MyApplication.userBean.getUser_name());

        return view;
    }

    private void initView(View view){
        tv_number = (TextView) view.findViewById(R.id.tv_number);

        img_tip = view.findViewById(R.id.img_tip);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_lastweek = (TextView) view.findViewById(R.id.tv_lastweek);
        tv_nextweek = (TextView) view.findViewById(R.id.tv_nextweek);
        tv_classname = (TextView) view.findViewById(R.id.tv_classname);
        tv_subject = (TextView) view.findViewById(R.id.tv_subject);
        tv_course = (TextView) view.findViewById(R.id.tv_course);
        tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
        rb_score = (RatingBar) view.findViewById(R.id.rb_score);
        layout_course = (LinearLayout) view.findViewById(R.id.layout_course);
        layout_check = (RelativeLayout) view.findViewById(R.id.layout_check);
        layout_replace = (LinearLayout) view.findViewById(R.id.layout_replace);
        layout_setchapter = (LinearLayout) view.findViewById(R.id.layout_setchapter);
        layout_content = (LinearLayout) view.findViewById(R.id.layout_content);
        layout_homework = (LinearLayout) view.findViewById(R.id.layout_homework);
        list_content = (WrapContentListView) view.findViewById(R.id.list_content);
        bt_tip1 = (ImageView) view.findViewById(R.id.bt_tip1);
        bt_tip2 = (ImageView) view.findViewById(R.id.bt_tip2);

        tv_lastweek.setOnClickListener(this);
        tv_nextweek.setOnClickListener(this);
        layout_check.setOnClickListener(this);
        layout_replace.setOnClickListener(this);
        layout_setchapter.setOnClickListener(this);
        layout_content.setOnClickListener(this);
        layout_homework.setOnClickListener(this);
        tv_course.setOnClickListener(this);
        tv_chapter.setOnClickListener(this);
        bt_tip1.setOnClickListener(this);
        bt_tip2.setOnClickListener(this);
        tv_time.setOnClickListener(this);

        listview = (CourseViewLayout) view.findViewById(R.id.listview);

        // With an empty argument or a parse failure, calendar keeps the current time from
        // Calendar.getInstance, so the screen opens on today.
        if(!StrUtil.isEmpty(date)){
            try {
                calendar.setTime(sdf2.parse(date));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // This local shadows the date field.
        Date date = calendar.getTime();
        tv_time.setText(sdf.format(date));
        // onResume's first getTodayCourse reads this value, and onCreateView runs before onResume,
        // so it is always set by then.
        datetime = sdf2.format(date);

    }

    @Override
    public void onSuccessUpdate(String actionFlag, Object data) {
        // Unknown flags fall through every branch and are ignored. This branch replaces the
        // schedule, hides the detail panel until a course is picked again, and re-applies the
        // previous index.
        if(actionFlag.equals("student_type_getweekcourseitem2")){
            ArrayList<CourseItemBean> mlist = JSONTools.jsonToList(data.toString(), new TypeToken<List<CourseItemBean>>(){}.getType());
          listview.setDate(mlist);
            listview.setOnChooseCourse(this);
            layout_course.setVisibility(View.GONE);
            listview.setSeclect(selected);
        }else if(actionFlag.equals("task_type_getdepartment")){
            // A null reply leaves the earlier list in place.
            if(data!=null) {
                list = JSONTools.jsonToList(data.toString(), new TypeToken<List<ChooseBean>>() {
                }.getType());
            }
        }else if(actionFlag.equals("work_type_editcourseitemteacher")){
            // After the toast, the label is rewritten from calendar and the current day's courses
            // are reloaded, so the change shows up in the schedule.
            ToastUtils.showShort(getActivity(),"提交成功");
            Date date = calendar.getTime();
            tv_time.setText(sdf.format(date));
            datetime = sdf2.format(date);
            manager.getTodayCourse(MyApplication.userBean.getTeacher_id(),datetime,"2");
        }else if(actionFlag.equals("work_type_classroomscore")){
            try {
                JSONObject json = new JSONObject(data.toString());
                // getInt drops any fraction, so an average of 3.7 shows as 3 stars; a missing key
                // throws, is caught, and leaves the rating as it was.
                float score = json.getInt("avgNumber");
                rb_score.setRating(score);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(actionFlag.equals("work_type_classroomcommentlist1")){
            // A new adapter replaces the old one on each reply instead of updating its data.
            ArrayList<CourseContentBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<CourseContentBean>>(){}.getType());
            contentadapter = new CourseContentAdapter(getActivity(),list);
            list_content.setAdapter(contentadapter);
        }else if(actionFlag.equals("work_type_getSeatDemo")){
            try {
                JSONObject json = new JSONObject(data.toString());
                // optString gives "" for an absent key, which the roll-call check treats as no
                // seat table.
                seatId = json.optString("seat_id");
                course_html = json.optString("course_html");
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(actionFlag.equals("datum_type_getsubjecttypebycoursewareid")){
            // Candidate coursewares for the bt_tip1 picker, for the subject of the chosen course.
            coursewareList = JSONTools.jsonToList(data.toString(),new TypeToken<List<ApprovalPersonBean>>() {}.getType());
        }else if(actionFlag.equals("datum_type_chapterlist")){
            if(data!=null){
                Log.i("youga",data.toString());
                List<ChapterBean> list = JSONTools.jsonToList(data.toString(), new TypeToken<List<ChapterBean>>(){}.getType());
                // Rebuilt from scratch on every reply; each chapter becomes a name/id pair, the
                // form CityPopWindow takes.
                chapterList = new ArrayList<>();
                for(int i=0;i<list.size();i++){
                    ApprovalPersonBean bean = new ApprovalPersonBean(list.get(i).getChapters_name(),list.get(i).getChapters_id());
                    chapterList.add(bean);
                }
                // Opens the chapter picker as soon as chapters arrive; an empty list gives the
                // no-chapters toast instead.
                bt_tip2.performClick();
            }
        }
    }

    @Override
    public void onFailed(String actionFlag, String i) {
        // Shows the server message whatever the flag, and no state is rolled back.
        ToastUtils.showShort(getActivity(),i);
    }

    @Override
    public void onClick(View v) {
        //刷新前一天
        if(v==tv_lastweek){
            calendar.add(Calendar.DATE,-1);
            Date date = calendar.getTime();
            tv_time.setText(sdf.format(date));
            datetime = sdf2.format(date);
            listview.setWeek(sdf3.format(date));
            // The old index belongs to the previous day's list, so it is dropped before reloading.
            selected = -1;
            manager.getTodayCourse(MyApplication.userBean.getTeacher_id(),datetime,"2");
        }else if(v== tv_nextweek){//刷新后一天
            calendar.add(Calendar.DATE,1);
            Date date = calendar.getTime();
            tv_time.setText(sdf.format(date));
            datetime = sdf2.format(date);
            listview.setWeek(sdf3.format(date));
            selected = -1;
            manager.getTodayCourse(MyApplication.userBean.getTeacher_id(),datetime,"2");
        }else if(v== layout_check){
            // Both values come from the seat reply for the chosen class and are cleared on each
            // pick, so a slow or missing reply blocks roll call instead of using another class's
            // seats.
            if(StrUtil.isEmpty(seatId)||StrUtil.isEmpty(course_html)){
                ToastUtils.showShort(getActivity(),"该班级还没有座位表无法点名！");
                return;
            }
            Intent intent = new Intent(getActivity(),CourseRoolcallActivity.class);
            intent.putExtra("seatId",seatId);
            intent.putExtra("course_html",course_html);
            intent.putExtra("courseId",info.getCourse_iten_id());
            startActivity(intent);
        }else if(v== layout_replace){
            Intent intent = new Intent(getActivity(),ChooseActivity.class);
            intent.putExtra("title","选择代课老师");
            intent.putExtra("list",list);
            // Started from the activity, so the result with request code 100 goes to the
            // activity's onActivityResult, not this fragment's.
            getActivity().startActivityForResult(intent,100);
        }else if(v== layout_setchapter){
            Intent intent = new Intent(getActivity(), EditCourseChapterActivity.class);
            intent.putExtra("info",info);
            startActivity(intent);
        }else if(v== layout_content){
            Intent intent = new Intent(getActivity(), CourseContentListActivity.class);
            intent.putExtra("info",info);
            startActivity(intent);
        }else if(v== layout_homework){
            Intent intent = new Intent(getActivity(), AddCourseHomeWorkActivity.class);
            intent.putExtra("clazzId",info.getClazz_id());
            intent.putExtra("subjectId",info.getSubject_type());
            // Concatenating with "" sends these ids as String extras.
            intent.putExtra("coursewareId",""+info.getCourseware_id());
            intent.putExtra("chaptersId",""+info.getChapters_id());
            intent.putExtra("courseId",info.getCourse_iten_id());
            startActivity(intent);
        }else if(v== bt_tip1){
            if(coursewareList==null||coursewareList.size()==0){
                ToastUtils.showShort(getActivity(),"该科目还没有课件");
                return;
            }
            // Built once per chosen course and reused; onChooseCourse nulls it so the next course
            // gets a picker holding its own list.
            if(coursewarePopWindow==null) {
                coursewarePopWindow = new CityPopWindow(getActivity(),coursewareList);
                coursewarePopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                    @Override
                    public void SaveData(String s) {
                        info.setCourseware_name(coursewarePopWindow.getTypeName());
                        info.setCourseware_id(coursewarePopWindow.getTypeId());
                        tv_course.setText(info.getCourseware_name());
                        // Only changes info in memory; the chapter reply then opens the chapter
                        // picker, and the server save happens on the chapter choice.
                        smanager.getChapterList(info.getCourseware_id());
                    }
                });
            }
                coursewarePopWindow.showAtLocation(bt_tip1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 100);
        }else if(v==bt_tip2){
            // Null means no courseware reply has come since the last course pick (onChooseCourse
            // clears it); empty means the courseware has no chapters.
            if(chapterList==null){
                ToastUtils.showShort(getActivity(),"请先选择课件");
                return;
            }
            if(chapterList.size()==0){
                ToastUtils.showShort(getActivity(),"该课件还没有章节");
                return;
            }

                // Unlike the courseware picker, this is rebuilt on every click, so it always shows
                // the current chapterList.
                chapterPopWindow  = new CityPopWindow(getActivity(),chapterList);
                chapterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                    @Override
                    public void SaveData(String s) {
                        info.setChapters_name(chapterPopWindow.getTypeName());
                        info.setChapters_id(chapterPopWindow.getTypeId());
                        tv_chapter.setText(info.getChapters_name());
                        // Sends courseware and chapter together, since the courseware choice above
                        // was never saved on its own.
                        manager.editCourseItemChapter(info.getCourse_iten_id(),info.getCourseware_id(),info.getCourseware_name(),info.getChapters_id(),info.getChapters_name());
                    }
                });
                chapterPopWindow.showAtLocation(bt_tip2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 100);

        }else if(v== tv_course){
            Intent intent = new Intent(getActivity(), DautmDetailActivity.class);
            intent.putExtra("courseware_id",info.getCourseware_id());
            intent.putExtra("courseware_name",info.getCourseware_name());
            startActivity(intent);
        }else if(v== tv_chapter){
            Intent intent = new Intent(getActivity(),ChapterDetailActivity.class);
            intent.putExtra("chapters_id",info.getChapters_id());
            intent.putExtra("courseware_id",info.getCourseware_id());
            intent.putExtra("courseware_name",info.getCourseware_name());
            startActivity(intent);
        }else if(v== tv_time){
            Intent intent = new Intent(getActivity(),CalendarActivity.class);
            // Request code 1; the result also goes to the hosting activity.
            getActivity().startActivityForResult(intent,1);
        }
    }

    /**
     * Expects "time" in the sdf2 form. It follows the same steps as the arrow buttons; on a parse
     * failure nothing changes.
     */
    public void setDate(Bundle bundle){
        try {
            calendar.setTime(sdf2.parse(bundle.getString("time")));
            Date date = calendar.getTime();
            tv_time.setText(sdf.format(date));
            datetime = sdf2.format(date);
            listview.setWeek(sdf3.format(date));
            selected = -1;
            manager.getTodayCourse(MyApplication.userBean.getTeacher_id(),datetime,"2");

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as setDate but takes the day string directly.
     */
    public void setDate2(String date){
        try {
            calendar.setTime(sdf2.parse(date));
            Date date1 = calendar.getTime();
            tv_time.setText(sdf.format(date1));
            datetime = sdf2.format(date1);
            listview.setWeek(sdf3.format(date1));
            selected = -1;
            manager.getTodayCourse(MyApplication.userBean.getTeacher_id(),datetime,"2");

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing until a course has been picked. Confirming the dialog calls onReplace on this
     * fragment.
     */
    public void showReplaceDialog(ChooseBean bean){
        if(info==null)
            return;
        CourseReplaceDailog dailog = new CourseReplaceDailog(getActivity(),bean.getName(),bean.getValue(),info.getSubject_name(),info.getSubject_type(),this);
        dailog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the activities started from here show when
        // the user comes back.
        manager.getTodayCourse(MyApplication.userBean.getTeacher_id(),datetime,"2");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the managers from delivering replies to this fragment after its
        // views are gone.
        manager.unRegisteListener(this);
        smanager.unRegisteListener(this);
        manager2.unRegisteListener(this);
    }

    @Override
    public void onChooseCourse(CourseItemBean mlist,int i) {
        // Keeps the layout's own bean; the courseware and chapter setters later change it in
        // place.
        info = mlist;
        selected = i;
        layout_course.setVisibility(View.VISIBLE);
        tv_classname.setText(mlist.getClazz_name());
        tv_subject.setText(mlist.getSubject_name());
        tv_course.setText(mlist.getCourseware_name());
        tv_chapter.setText(mlist.getChapters_name());
        // Clears the previous course's seat data and pickers so none of it is reused for this one.
        seatId = "";
        course_html = "";
        coursewareList = null;
        coursewarePopWindow = null;
        chapterList = null;
        // A rollcall above 0 hides the marker; 0 or below shows it.
        if(mlist.getRollcall()>0){
            img_tip.setVisibility(View.GONE);
        }else
            img_tip.setVisibility(View.VISIBLE);

        // These requests run independently and may reply in any order; each reply writes only its
        // own fields.
        manager.getSeatDemo(mlist.getClazz_id());
        // Uses the day on screen, so the score is for that date.
        manager.classroomScore(datetime,mlist.getClazz_id(),mlist.getTeacher_id(),mlist.getSubject_type());
        manager.classroomCommentList(mlist.getCourse_iten_id(),"1","3","1");

        // For a course number of 3 this reads "第3节评分".
        tv_number.setText("第"+info.getCourse_number()+"节评分");

        smanager.getSubjectTypeByCoursewareId(info.getSubject_type());


    }

    @Override
    public void onReplace(String userId, String departmentId, String departmentName,String userName) {

        ToastUtils.showShort(getActivity(),departmentName);
        // Uses the course picked when the dialog opened; the edit reply then reloads the schedule.
        manager.editCourseItemTeacher(info.getCourse_iten_id(),departmentId,userId,departmentName,userName);
    }
}
