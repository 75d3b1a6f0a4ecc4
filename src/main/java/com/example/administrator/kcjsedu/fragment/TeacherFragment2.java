/*
 * Shows a teacher's home page: the teacher's profile, the teacher's classes, details of the
 * selected class, followed classes, today's courses and a grid of tiles that open other screens.
 * onCreateView fetches a WorkManager and a StudentManager from ManagerFactory and registers this
 * fragment with both. It then asks for the class list and for the teacher's data. Every reply
 * comes back through onSuccessUpdate and is routed by its type string. The teacher-data reply
 * stores ids in MyApplication.userBean and then asks for today's courses. Picking a class
 * (selectClass, then refushClass) stores that class's id, name, rollcall state and seat state in
 * fields, and onClick later passes those fields as extras to the screen it opens.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.EditInfoDailog;
import com.example.administrator.kcjsedu.View.InnerGridView;
import com.example.administrator.kcjsedu.View.PatrolDailog;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.activity.Build2Activity;
import com.example.administrator.kcjsedu.activity.ClassAddSeatActivity;
import com.example.administrator.kcjsedu.activity.ClassCheck2Activity;
import com.example.administrator.kcjsedu.activity.ClassCheckRankActivity;
import com.example.administrator.kcjsedu.activity.ClassDiscipline2Activity;
import com.example.administrator.kcjsedu.activity.ClassDyListActivity;
import com.example.administrator.kcjsedu.activity.ClassHomeCountActivity;
import com.example.administrator.kcjsedu.activity.ClassHortation2Activity;
import com.example.administrator.kcjsedu.activity.ClassInfoCountActivity;
import com.example.administrator.kcjsedu.activity.ClassJobActivity;
import com.example.administrator.kcjsedu.activity.ClassJouryActivity;
import com.example.administrator.kcjsedu.activity.ClassMarkCountActivity;
import com.example.administrator.kcjsedu.activity.ClassPlanoActivity;
import com.example.administrator.kcjsedu.activity.ClassRealTimeActivity;
import com.example.administrator.kcjsedu.activity.ClassReportActivity;
import com.example.administrator.kcjsedu.activity.ClassRollcallCountActivity;
import com.example.administrator.kcjsedu.activity.ClassSeatActivity;
import com.example.administrator.kcjsedu.activity.ClassSeatListActivity;
import com.example.administrator.kcjsedu.activity.ClassStudentScoreActivity;
import com.example.administrator.kcjsedu.activity.ContentActivity;
import com.example.administrator.kcjsedu.activity.Course2Activity;
import com.example.administrator.kcjsedu.activity.CourseActivity;
import com.example.administrator.kcjsedu.activity.Discipline2Activity;
import com.example.administrator.kcjsedu.activity.DisciplineActivity;
import com.example.administrator.kcjsedu.activity.DisciplineDynamicListActivity;
import com.example.administrator.kcjsedu.activity.GoHomeListActivity;
import com.example.administrator.kcjsedu.activity.HomeActivity;
import com.example.administrator.kcjsedu.activity.Hortation2Activity;
import com.example.administrator.kcjsedu.activity.HortationActivity;
import com.example.administrator.kcjsedu.activity.LessonCountActivity;
import com.example.administrator.kcjsedu.activity.MentionListActivity;
import com.example.administrator.kcjsedu.activity.MentionWeekworkActivity;
import com.example.administrator.kcjsedu.activity.NewClassLogActivity;
import com.example.administrator.kcjsedu.activity.ReportActivity;
import com.example.administrator.kcjsedu.activity.StuLeave2Activity;
import com.example.administrator.kcjsedu.activity.StudentDayStaticActivity;
import com.example.administrator.kcjsedu.activity.StudentMessageActivity;
import com.example.administrator.kcjsedu.activity.SearchBookStudentActivity;
import com.example.administrator.kcjsedu.activity.TeacherBookActivity;
import com.example.administrator.kcjsedu.activity.TeacherScoreLineActivity;
import com.example.administrator.kcjsedu.activity.WorkManager2Activity;
import com.example.administrator.kcjsedu.activity.WorkManagerActivity;
import com.example.administrator.kcjsedu.adapter.AllPlanoClassAdapter;
import com.example.administrator.kcjsedu.adapter.CourseItemGridAdapter;
import com.example.administrator.kcjsedu.adapter.TeacherClassAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.SureHourListener;
import com.example.administrator.kcjsedu.modle.ClassListBean;
import com.example.administrator.kcjsedu.modle.ClassesBean;
import com.example.administrator.kcjsedu.modle.CourseCountBean;
import com.example.administrator.kcjsedu.modle.CourseItemBean;
import com.example.administrator.kcjsedu.modle.PlanoClassBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance handles replies from both managers, confirmations from SureHourListener, clicks on
 * every tile, the profile dialog's callback and the class adapter's selection callback, so all of
 * this screen's events meet here.
 */
public class TeacherFragment2 extends Fragment implements AbstractManager.OnDataListener, SureHourListener, View.OnClickListener, EditInfoDailog.UpdateInfoListener, TeacherClassAdapter.SelectClass {
    /**
     * 教师信息
     */
    private ImageView img_head;
    /**
     * Profile labels; onSuccessUpdate and updateinfo write them with a fixed label prefix in front
     * of the value.
     */
    private TextView tv_name, tv_sex, tv_dept, tv_phone;
    /**
     * Opens the patrol dialog when clicked.
     */
    private TextView tv_patrol;
    /**
     * Handles teacher data, today's courses, followed classes, class dynamics and profile edits;
     * it is registered in onCreateView and unregistered in onDestroyView.
     */
    private WorkManager manage;
    /**
     * Filled from the teacher-data reply; updateinfo sends it with each profile edit.
     */
    private String teacher_id;
    /**
     * Current name and phone, kept so the edit dialog can be prefilled and so the labels can be
     * redrawn after an edit.
     */
    private String name, phone;
    /**
     * Sex code: 0 is shown as male and any other value as female.
     */
    private int sex;
    /**
     * Created on the first patrol click and reused after that.
     */
    private PatrolDailog patrolDailog;
    /**
     * Lists the teacher's classes; its adapter reports the chosen class back through selectClass.
     */
    private WrapContentListView mlistView;
    /**
     * Adapter for the teacher's class list; it is rebuilt on every class-list reply and used to
     * find the selected class again.
     */
    private TeacherClassAdapter adapter;
    /**
     * Id of the selected class, set only in selectClass; every class tile sends it as an extra,
     * and refushClass requests details for it.
     */
    private String clazzId;
    /**
     * Supplies the class list and class details; it shares this fragment as its listener with
     * manage.
     */
    StudentManager smanage;
    /**
     * Sent only to the class check rank screen; this class never assigns it after the empty
     * initial value.
     */
    private String semester_id = "";

    /**
     * Holds the selected class's detail panel; refushClass shows it and showClassList hides it.
     */
    private ScrollView layout_scroll;
    /**
     * Shows the first class dynamic; it gets its click listener only when that reply arrives.
     */
    private TextView tv_classann;
    /**
     * Class detail labels that refush fills from a ClassesBean.
     */
    private TextView tv_zcount, tv_major, tv_methon, tv_teacher, tv_person;
    private TextView tv_more;
    private LinearLayout layout_discann;
    private TextView tv_stuinfo;
    /**
     * title is the selected class's name, sent as the screen title extra; mark is passed to the
     * return-to-school rollcall screen.
     */
    private String title, mark;
    /**
     * Lists the followed classes from the listMyInerrestClazz reply.
     */
    private WrapContentListView plano_listview;
    /**
     * Wraps the followed-class list; it is hidden when that list is empty.
     */
    private LinearLayout layout_planoclass;
    /**
     * Wraps the teacher's class list; it is hidden when that list is empty.
     */
    private LinearLayout layout_myclass;
    /**
     * Class tiles; onClick opens a screen for each through the id switch, passing the selected
     * class.
     */
    private LinearLayout layout_discipline, layout_work, layout_metion, layout_gohome, layout_checkclass, layout_homecount, layout_classmarkcount, layout_realtime, layout_class_report
                          , layout_content, layout_class_job, layout_class_joury, layout_checkrank, layout_plano, layout_seat, layout_count, layout_studentstatic,
            layout_score , layout_rollcall;
    //学生端
    private LinearLayout layout_book;
    /**
     * Student-section tiles, each matched by reference in onClick's first if/else chain.
     */
    private LinearLayout layout_leave1;
    private LinearLayout layout_course1;
    private LinearLayout layout_report;
    private LinearLayout layout_stuselect;
    private LinearLayout layout_stuhortaion;
    private LinearLayout layout_studiscipline;
    private LinearLayout layout_work1;
    private LinearLayout layout_task;
    private LinearLayout layout_lessoncount;
    /**
     * More class tiles that the id switch handles.
     */
    private LinearLayout layout_leave, layout_course, layout_build, layout_classhortaion, layout_classdiscipline, layout_hortain, layout_joury;
    /**
     * Grid of today's course items.
     */
    private InnerGridView gridview;
    /**
     * Rollcall state copied from the selected ClassListBean; a value of "1" blocks the related
     * tile with a toast.
     */
    private String isMention, isGoHome, markHome;
    /**
     * Rollcall dates for the selected class, sent to the rollcall list screens.
     */
    private String mention_homeDate, mention_date;
    /**
     * Seat state of the selected class; seatStatus chooses which seat screen opens.
     */
    private String seatStatus, seatId, demo_path;
    /**
     * Built once, on the first head-image click, with the name, phone and sex held at that moment.
     */
    private EditInfoDailog editInfoDailog;
    /**
     * Wraps the course grid; it opens the course screen and is hidden when no course items arrive.
     */
    private LinearLayout layout_tables;

    /**
     * Inflates the layout, registers with both managers, then starts the first two requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing a null parent means the root's layout_ attributes from the XML are not applied
        // against container.
        View view = inflater.inflate(R.layout.fragment_teacher, null);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // Registration comes before the requests so their replies reach onSuccessUpdate.
        manage.registeListener(this);
        smanage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        smanage.registeListener(this);
        // Views must be bound before any reply handler writes into them.
        initview(view);
        // Requests the teacher's class list; the reply arrives as type student_type_getclass.
        smanage.getClass("1", "10");
        // Requests teacher data for the signed-in user; the reply arrives as
        // work_type_getteachermassage and then triggers the course request.
        manage.getTeacherMassage(MyApplication.userBean.getUser_id());
        return view;
    }

    /**
     * Binds every view from the inflated layout and makes this fragment the click listener of each
     * tile; tv_classann is set up later, in onSuccessUpdate.
     */
    private void initview(View view) {
        tv_patrol = (TextView) view.findViewById(R.id.tv_patrol);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_sex = (TextView) view.findViewById(R.id.tv_sex);
        tv_dept = (TextView) view.findViewById(R.id.tv_dept);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        mlistView = (WrapContentListView) view.findViewById(R.id.listview);
        gridview = (InnerGridView) view.findViewById(R.id.gridview);
        plano_listview = (WrapContentListView) view.findViewById(R.id.plano_listview);
        layout_scroll = (ScrollView) view.findViewById(R.id.layout_scroll);
        tv_classann = (TextView) view.findViewById(R.id.tv_classann);
        tv_zcount = (TextView) view.findViewById(R.id.tv_zcount);
        tv_major = (TextView) view.findViewById(R.id.tv_major);
        tv_methon = (TextView) view.findViewById(R.id.tv_methon);
        tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);
        tv_person = (TextView) view.findViewById(R.id.tv_person);
        tv_stuinfo = (TextView) view.findViewById(R.id.tv_stuinfo);
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        img_head = (ImageView) view.findViewById(R.id.img_head);
        layout_tables = (LinearLayout) view.findViewById(R.id.layout_tables);
        //班级信息
        layout_planoclass = (LinearLayout) view.findViewById(R.id.layout_planoclass);
        layout_myclass = (LinearLayout) view.findViewById(R.id.layout_myclass);
        layout_discann = (LinearLayout) view.findViewById(R.id.layout_discann);
        layout_joury = (LinearLayout) view.findViewById(R.id.layout_joury);
        layout_leave = (LinearLayout) view.findViewById(R.id.layout_leave);
        layout_course = (LinearLayout) view.findViewById(R.id.layout_course);
        layout_build = (LinearLayout) view.findViewById(R.id.layout_build);
        layout_classhortaion = (LinearLayout) view.findViewById(R.id.layout_classhortaion);
        layout_classdiscipline = (LinearLayout) view.findViewById(R.id.layout_classdiscipline);
        layout_hortain = (LinearLayout) view.findViewById(R.id.layout_hortain);
        layout_discipline = (LinearLayout) view.findViewById(R.id.layout_discipline);
        layout_work = (LinearLayout) view.findViewById(R.id.layout_work);
        layout_metion = (LinearLayout) view.findViewById(R.id.layout_metion);
        layout_gohome = (LinearLayout) view.findViewById(R.id.layout_gohome);
        layout_checkclass = (LinearLayout) view.findViewById(R.id.layout_checkclass);
        layout_homecount = (LinearLayout) view.findViewById(R.id.layout_homecount);
        layout_classmarkcount = (LinearLayout) view.findViewById(R.id.layout_classmarkcount);
        layout_realtime = (LinearLayout) view.findViewById(R.id.layout_realtime);
        layout_class_report = (LinearLayout) view.findViewById(R.id.layout_class_report);
        layout_content = (LinearLayout) view.findViewById(R.id.layout_content);
        layout_class_job = (LinearLayout) view.findViewById(R.id.layout_class_job);
        layout_class_joury = (LinearLayout) view.findViewById(R.id.layout_class_joury);
        layout_checkrank = (LinearLayout) view.findViewById(R.id.layout_checkrank);
        layout_plano = (LinearLayout) view.findViewById(R.id.layout_plano);
        layout_seat = (LinearLayout) view.findViewById(R.id.layout_seat);
        layout_count = (LinearLayout) view.findViewById(R.id.layout_count);
        layout_studentstatic = (LinearLayout) view.findViewById(R.id.layout_studentstatic);
        layout_score = (LinearLayout) view.findViewById(R.id.layout_score);
        layout_rollcall = (LinearLayout) view.findViewById(R.id.layout_rollcall);

        //学生
        layout_book = (LinearLayout) view.findViewById(R.id.layout_book);
        layout_leave1 = (LinearLayout) view.findViewById(R.id.layout_leave1);
        layout_course1 = (LinearLayout) view.findViewById(R.id.layout_course1);
        layout_report = (LinearLayout) view.findViewById(R.id.layout_report);
        layout_stuselect = (LinearLayout) view.findViewById(R.id.layout_stuselect);
        layout_stuhortaion = (LinearLayout) view.findViewById(R.id.layout_stuhortaion);
        layout_studiscipline = (LinearLayout) view.findViewById(R.id.layout_studiscipline);
        layout_work1 = (LinearLayout) view.findViewById(R.id.layout_work1);
        layout_task = (LinearLayout) view.findViewById(R.id.layout_task);
        layout_lessoncount = (LinearLayout) view.findViewById(R.id.layout_lessoncount);

        // All tiles share one listener; onClick tells them apart by reference or by id.
        tv_patrol.setOnClickListener(this);
        img_head.setOnClickListener(this);
        //学生点击
        layout_book.setOnClickListener(this);
        layout_leave1.setOnClickListener(this);
        layout_course1.setOnClickListener(this);
        layout_report.setOnClickListener(this);
        layout_stuselect.setOnClickListener(this);
        layout_stuhortaion.setOnClickListener(this);
        layout_studiscipline.setOnClickListener(this);
        layout_work1.setOnClickListener(this);
        layout_task.setOnClickListener(this);
        layout_lessoncount.setOnClickListener(this);

        //班级点击
        layout_joury.setOnClickListener(this);
        layout_leave.setOnClickListener(this);
        layout_course.setOnClickListener(this);
        layout_build.setOnClickListener(this);
        layout_classhortaion.setOnClickListener(this);
        layout_classdiscipline.setOnClickListener(this);
        layout_hortain.setOnClickListener(this);
        layout_discipline.setOnClickListener(this);
        layout_work.setOnClickListener(this);
        layout_metion.setOnClickListener(this);
        layout_gohome.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_stuinfo.setOnClickListener(this);
        layout_checkclass.setOnClickListener(this);
        layout_homecount.setOnClickListener(this);
        layout_classmarkcount.setOnClickListener(this);
        layout_realtime.setOnClickListener(this);
        layout_class_report.setOnClickListener(this);
        layout_content.setOnClickListener(this);
        layout_class_job.setOnClickListener(this);
        layout_class_joury.setOnClickListener(this);
        layout_checkrank.setOnClickListener(this);
        layout_plano.setOnClickListener(this);
        layout_seat.setOnClickListener(this);
        layout_count.setOnClickListener(this);
        layout_studentstatic.setOnClickListener(this);
        layout_tables.setOnClickListener(this);
        layout_score.setOnClickListener(this);
        layout_rollcall.setOnClickListener(this);
    }

    /**
     * Routes each manager reply by its type string. Types not listed here are ignored.
     */
    @Override
    public void onSuccessUpdate(String type, Object entity) {
        // The class list is read from the reply's "list" array. The adapter is rebuilt on each
        // reply.
        if (type.equals("student_type_getclass")) {//教师班级
            if (entity != null) {
                JSONObject object = (JSONObject) entity;
                JSONArray array = object.optJSONArray("list");
                if (array != null) {
                    ArrayList<ClassListBean> list = JSONTools.jsonToList(array.toString(), new TypeToken<List<ClassListBean>>() {
                    }.getType());
                    // By the time the reply arrives the fragment may already be detached;
                    // returning here skips building an adapter without a context.
                    if (getActivity() == null)
                        return;
                    adapter = new TeacherClassAdapter(getActivity(), list, this);
                    mlistView.setAdapter(adapter);

                    // After a reload, the previously chosen class is looked up by clazzId and its
                    // state is applied again, so the detail panel stays on the same class.
                    ClassListBean bean = adapter.getItemByClassId(clazzId);
                    if (bean != null) {
                        // 刷新具体班级
                        refushClass(bean);
                    }
                    // The "my class" section shows only when the adapter has at least one class.
                    if (adapter.getCount() > 0) {
                        layout_myclass.setVisibility(View.VISIBLE);
                    } else {
                        layout_myclass.setVisibility(View.GONE);
                    }
                }
            }
        } else if (type.equals("work_type_getteachermassage")) {//教师信息
            if (entity != null) {
                JSONObject object = null;
                try {
                    object = new JSONObject(entity.toString());
                    // teacher_id, section and minister flag go into the shared userBean, so other
                    // screens and onResume can read them.
                    teacher_id = object.optString("teacher_id");
                    MyApplication.userBean.setTeacher_id(teacher_id);
                    MyApplication.userBean.setSection_id(object.optString("section_id"));
                    MyApplication.userBean.setIsMinister(object.optString("isMinister"));
                    MyApplication.userBean.setSection_name(object.optString("section_name"));
                    name = object.optString("teacher_name");
                    phone = object.optString("telephone");
                    // optInt returns 0 for a missing or non-numeric field, and 0 is displayed as
                    // male.
                    sex = object.optInt("teacher_sex");
                    tv_name.setText("姓名   " + name);
                    tv_dept.setText("   " + object.optString("section_name"));
                    tv_phone.setText("电话   " + phone);
                    if (sex == 0) {
                        tv_sex.setText("性别   男");
                    } else {
                        tv_sex.setText("性别   女");
                    }
                    // The variable named Monday holds today's date as yyyy-MM-dd, whatever the
                    // weekday.
                    Date date = new Date();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String Monday = simpleDateFormat.format(date);
                    // Today's courses are requested only after teacher_id has just been stored,
                    // because the request reads it back from userBean.
                    manage.getTodayCourse(MyApplication.userBean.getTeacher_id(), Monday, "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (type.equals("work_type_getclazzdynamiclist1")) {
            if (entity != null) {
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(entity.toString());
                    if (jsonArray.length() > 0) {
                        tv_classann.setText("" + jsonArray.getJSONObject(0).optString("dynamic_desc"));

                    }
                    // The click listener is attached even when the array is empty, so a click
                    // still opens the dynamics list.
                    tv_classann.setOnClickListener(this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (type.equals("work_type_getdisciplinedynamiclist3")) {//班级动态
            try {
                JSONArray jsonArray = new JSONArray(entity.toString());
                layout_discann.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                for (int j = 0; j < jsonArray.length(); j++) {
                    View view = inflater.inflate(R.layout.item_message, null);
                    // This local tv_name hides the field of the same name, so the teacher's name
                    // label is left untouched.
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                    tv_name.setText("" + jsonArray.getJSONObject(j).optString("dynamic_desc"));
                    TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                    String datestr = jsonArray.getJSONObject(j).optString("create_date");
                    // A date string longer than 10 characters is cut to characters 5 to 9; for the
                    // form yyyy-MM-dd HH:mm:ss that leaves MM-dd. Shorter strings are shown in
                    // full.
                    if (datestr.length() > 10) {
                        datestr = datestr.substring(5, 10);
                    }
                    tv_time.setText(datestr);
                    layout_discann.addView(view);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.equals("work_type_getclassdetail")) {
            if (entity != null) {
                refush(JSONTools.jsonToObject(entity.toString(), ClassesBean.class));
            }
        } else if (type.equals("work_type_listmyinerrestclazz")) {
            if (entity != null) {
                ArrayList<PlanoClassBean> list = JSONTools.jsonToList(entity.toString(), new TypeToken<List<PlanoClassBean>>() {
                }.getType());
                AllPlanoClassAdapter adapter = new AllPlanoClassAdapter(getActivity(), list, "y");
                plano_listview.setAdapter(adapter);
                if (adapter.getCount() > 0) {
                    layout_planoclass.setVisibility(View.VISIBLE);
                } else {
                    layout_planoclass.setVisibility(View.GONE);
                }
            }
        } else if (type.equals("student_type_getweekcourseitem1")) {
            List<CourseItemBean> list = JSONTools.jsonToList(entity.toString(), new TypeToken<List<CourseItemBean>>() {
            }.getType());
            CourseItemGridAdapter adapter = new CourseItemGridAdapter(getActivity(), list);
            gridview.setAdapter(adapter);
            // Once hidden, layout_tables is not made visible again by anything in this class.
            if (list.size() == 0) {
                layout_tables.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the class detail labels. A null bean leaves the previous class's values on screen.
     */
    private void refush(ClassesBean bean) {
        if (bean == null)
            return;
        tv_major.setText(bean.getMajor_name());
        tv_methon.setText(bean.getFoster_name());
        tv_teacher.setText(bean.getCourseTeacher());
        tv_person.setText(bean.getClazzHead());
        // For 30 students at school and 5 in practice this shows (在校:30人,实习:5).
        tv_zcount.setText("(在校:" + bean.getStudentAtCount() + "人,实习:" + bean.getStudentPracticeCount() + ")");
    }

    /**
     * Every failed request of either manager ends here and only shows its message as a toast.
     */
    @Override
    public void onFailed(String type, String message) {
        ToastUtils.showShort(getActivity(), message);
    }

    /**
     * Undoes both registrations from onCreateView, so later replies no longer reach this
     * fragment's released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
        smanage.unRegisteListener(this);
    }

    /**
     * Each resume reloads the followed classes and, once teacher_id is known, today's courses.
     */
    @Override
    public void onResume() {
        super.onResume();
        manage.listMyInerrestClazz("", "");
        // On the first resume teacher_id may still be empty until the teacher-data reply arrives,
        // and that reply makes the course request itself.
        if (!StrUtil.isEmpty(MyApplication.userBean.getTeacher_id())) {
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String Monday = simpleDateFormat.format(date);
            manage.getTodayCourse(MyApplication.userBean.getTeacher_id(), Monday, "1");
        }
    }

    /**
     * Forwards a confirmed hour count from SureHourListener to the work manager.
     */
    @Override
    public void makeSure(CourseCountBean bean) {
        manage.addCourseStatement(bean);
    }

    /**
     * Runs in two steps: an if/else chain matches views by reference, and then the id switch runs
     * for the same click.
     */
    @Override
    public void onClick(View v) {
        if (v == tv_patrol) {
            // The dialog is created on the first click and reused after that.
            if (patrolDailog == null) {
                patrolDailog = new PatrolDailog(getActivity());
            }
            patrolDailog.show();
        } else if (v == layout_book) {
            startActivity(new Intent(getActivity(), TeacherBookActivity.class));
        } else if (v == layout_leave1) {
            // 成绩信息
            Intent temIntent = new Intent(getActivity(), TeacherScoreLineActivity.class);
            // The score screen gets teacher_id and name from the shared userBean, not from this
            // fragment's fields.
            temIntent.putExtra("teacher_id", MyApplication.userBean.getTeacher_id());
            temIntent.putExtra("teacher_name", MyApplication.userBean.getName());
            startActivity(temIntent);
        } else if (v == layout_course1) {
            startActivity(new Intent(getActivity(), CourseActivity.class));
        } else if (v == layout_report) {
            startActivity(new Intent(getActivity(), ReportActivity.class));
        } else if (v == layout_stuselect) {
            startActivity(new Intent(getActivity(), SearchBookStudentActivity.class));
        } else if (v == layout_stuhortaion) {
            startActivity(new Intent(getActivity(), HortationActivity.class));
        } else if (v == layout_studiscipline) {
            startActivity(new Intent(getActivity(), DisciplineActivity.class));
        } else if (v == layout_work1) {
            startActivity(new Intent(getActivity(), WorkManagerActivity.class));
        } else if (v == layout_task) {
            startActivity(new Intent(getActivity(), MentionWeekworkActivity.class));
        } else if (v == layout_lessoncount) {
            startActivity(new Intent(getActivity(), LessonCountActivity.class));
        } else if (v == img_head) {
            // Because the dialog is built only once, it keeps the name, phone and sex from the
            // first click.
            if (editInfoDailog == null) {
                editInfoDailog = new EditInfoDailog(getActivity(), name, phone, sex, this);
            }
            editInfoDailog.show();
        } else if (v == layout_tables) {
            // Opens the course screen with tag "course".
            Intent intent = new Intent(getActivity(), CourseActivity.class);
            intent.putExtra("tag", "course");
            startActivity(intent);

        }
        // The class tiles below send the selected class's clazzId and title; before any class is
        // picked both fields are still unset.
        switch (v.getId()) {
            case R.id.tv_classann:
                // 班级公告
                Intent intent = new Intent(getActivity(), ClassDyListActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.tv_more:
                // 纪律信息
                Intent intentJl = new Intent(getActivity(), DisciplineDynamicListActivity.class);
                intentJl.putExtra("clazzId", clazzId);
                intentJl.putExtra("title", title);
                startActivity(intentJl);

                break;
            case R.id.tv_stuinfo:
                // 班级成员信息
                Intent intentCn = new Intent(getActivity(), StudentMessageActivity.class);
                intentCn.putExtra("clazzId", clazzId);
                intentCn.putExtra("title", title);
                startActivity(intentCn);
                break;
            case R.id.layout_realtime:
                Intent intent1 = new Intent(getActivity(), ClassRealTimeActivity.class);
                intent1.putExtra("clazzId", clazzId);
                intent1.putExtra("title", title);
                startActivity(intent1);
                break;
            case R.id.layout_class_job:
                Intent intent2 = new Intent(getActivity(), ClassJobActivity.class);
                intent2.putExtra("clazzId", clazzId);
                intent2.putExtra("title", title);
                startActivity(intent2);
                break;
            case R.id.layout_class_joury:
                Intent intentJoury = new Intent(getActivity(), ClassJouryActivity.class);
                intentJoury.putExtra("clazzId", clazzId);
                intentJoury.putExtra("title", title);
                startActivity(intentJoury);
                break;
            case R.id.layout_joury:
                Intent intent3 = new Intent(getActivity(), NewClassLogActivity.class);
                intent3.putExtra("clazzId", clazzId);
                intent3.putExtra("title", title);
                startActivity(intent3);
                break;
            case R.id.layout_class_report:
                Intent intent4 = new Intent(getActivity(), ClassReportActivity.class);
                intent4.putExtra("clazzId", clazzId);
                intent4.putExtra("title", title);
                startActivity(intent4);
                break;
            case R.id.layout_checkclass:
                Intent intent5 = new Intent(getActivity(), ClassCheck2Activity.class);
                intent5.putExtra("clazzId", clazzId);
                intent5.putExtra("title", title);
                startActivity(intent5);
                break;
            case R.id.layout_checkrank:
                Intent intent6 = new Intent(getActivity(), ClassCheckRankActivity.class);
                intent6.putExtra("semester_id", semester_id);
                intent6.putExtra("clazzId", clazzId);
                intent6.putExtra("title", title);
                startActivity(intent6);

                break;
            case R.id.layout_classmarkcount:
                Intent intent7 = new Intent(getActivity(), ClassMarkCountActivity.class);
                intent7.putExtra("clazzId", clazzId);
                intent7.putExtra("title", title);
                startActivity(intent7);
                break;
            // The return-to-school rollcall uses the extra keys clazzName and mentionDate instead
            // of title.
            case R.id.layout_metion:
                // 点到
                if (isMention.equals("1")) {
                    ToastUtils.showShort(getActivity(), "没有安排返校点到");
                    return;
                }
                Intent intent8 = new Intent(getActivity(), MentionListActivity.class);
                intent8.putExtra("clazzId", clazzId);
                intent8.putExtra("clazzName", title);
                intent8.putExtra("mentionDate", mention_date);
                intent8.putExtra("Mark", mark);
                // Opened for a result with request code 300; the go-home rollcall uses 200.
                startActivityForResult(intent8, 300);
                break;
            case R.id.layout_homecount:
                // 放假信息统计
                Intent intent9 = new Intent(getActivity(), ClassHomeCountActivity.class);
                intent9.putExtra("clazzId", clazzId);
                intent9.putExtra("title", title);
                startActivity(intent9);
                break;
            case R.id.layout_plano:
                // 班级全员计划

                Intent intent10 = new Intent(getActivity(), ClassPlanoActivity.class);
                intent10.putExtra("clazzId", clazzId);
                intent10.putExtra("title", title);
                // "y" marks that the plan list shows plans that have not ended.
                intent10.putExtra("isNow", "y");//y 表示没有结束
                startActivity(intent10);

                break;
            case R.id.layout_gohome:
                // 回家点到
                if (isGoHome.equals("1")) {
                    ToastUtils.showShort(getActivity(), "没有安排回家点到");
                    return;
                }
                Intent intent11 = new Intent(getActivity(), GoHomeListActivity.class);
                intent11.putExtra("clazzId", clazzId);
                intent11.putExtra("clazzName", title);
                intent11.putExtra("mentionDate", mention_homeDate);
                intent11.putExtra("Mark", markHome);
                startActivityForResult(intent11, 200);
                break;
            // seatStatus "0" opens the seat view, "-1" the add-seat screen and "1" the seat list;
            // any other value opens nothing.
            case R.id.layout_seat:
                // 座位信息
                if (seatStatus.equals("0")) {
                    Intent intent12 = new Intent(getActivity(), ClassSeatActivity.class);
                    intent12.putExtra("clazzId", clazzId);
                    intent12.putExtra("title", title);
                    intent12.putExtra("demo_path", demo_path);
                    intent12.putExtra("seatId", seatId);
                    intent12.putExtra("seatStatus", seatStatus);
                    startActivity(intent12);
                } else if (seatStatus.equals("-1")) {

                    // 新增座位信息
                    Intent intent27 = new Intent(getActivity(), ClassAddSeatActivity.class);
                    intent27.putExtra("clazzId", clazzId);
                    intent27.putExtra("title", title);
                    intent27.putExtra("demo_path", demo_path);
                    intent27.putExtra("seatId", seatId);
                    intent27.putExtra("seatStatus", seatStatus);
                    startActivity(intent27);
                } else if (seatStatus.equals("1")) {
                    // 座位列表
                    Intent intent13 = new Intent(getActivity(), ClassSeatListActivity.class);
                    intent13.putExtra("clazzId", clazzId);
                    intent13.putExtra("title", title);
                    intent13.putExtra("demo_path", demo_path);
                    intent13.putExtra("seatId", seatId);
                    intent13.putExtra("seatStatus", seatStatus);
                    startActivity(intent13);
                }
                break;
            case R.id.layout_classhortaion:
                Intent intent14 = new Intent(getActivity(), ClassHortation2Activity.class);
                intent14.putExtra("clazzId", clazzId);
                intent14.putExtra("title", title);
                startActivity(intent14);
                break;
            case R.id.layout_build:
                Intent intent15 = new Intent(getActivity(), Build2Activity.class);
                intent15.putExtra("clazzId", clazzId);
                intent15.putExtra("title", title);
                startActivity(intent15);
                break;
            case R.id.layout_content:
                Intent intent16 = new Intent(getActivity(), ContentActivity.class);
                intent16.putExtra("clazzId", clazzId);
                intent16.putExtra("title", title);
                startActivity(intent16);
                break;
            case R.id.layout_classdiscipline:
                Intent intent17 = new Intent(getActivity(), ClassDiscipline2Activity.class);
                intent17.putExtra("clazzId", clazzId);
                intent17.putExtra("title", title);
                startActivity(intent17);
                break;

            case R.id.layout_count:
                // 班级信息统计
                Intent intent18 = new Intent(getActivity(), ClassInfoCountActivity.class);
                intent18.putExtra("clazzId", clazzId);
                intent18.putExtra("title", title);
                startActivity(intent18);
                break;
            case R.id.layout_studentstatic:
                // 学情统计
                Intent intent19 = new Intent(getActivity(), StudentDayStaticActivity.class);
                intent19.putExtra("clazzId", clazzId);
                intent19.putExtra("title", title);
                startActivity(intent19);
                break;
            case R.id.layout_course:
                Intent intent20 = new Intent(getActivity(), Course2Activity.class);
                intent20.putExtra("clazzId", clazzId);
                intent20.putExtra("title", title);
                startActivity(intent20);
                break;
            case R.id.layout_leave:
                Intent intent21 = new Intent(getActivity(), StuLeave2Activity.class);
                intent21.putExtra("clazzId", clazzId);
                intent21.putExtra("title", title);
                startActivity(intent21);
                break;
            case R.id.layout_work:
                Intent intent22 = new Intent(getActivity(), WorkManager2Activity.class);
                intent22.putExtra("clazzId", clazzId);
                intent22.putExtra("title", title);
                startActivity(intent22);
                break;
            case R.id.layout_discipline:
                Intent intent23 = new Intent(getActivity(), Discipline2Activity.class);
                intent23.putExtra("clazzId", clazzId);
                intent23.putExtra("title", title);
                startActivity(intent23);
                break;
            case R.id.layout_hortain:
                Intent intent24 = new Intent(getActivity(), Hortation2Activity.class);
                intent24.putExtra("clazzId", clazzId);
                intent24.putExtra("title", title);
                startActivity(intent24);
                break;

            case R.id.layout_score:
                // 成绩信息
                Intent intent25 = new Intent(getActivity(), ClassStudentScoreActivity.class);
                intent25.putExtra("clazzId", clazzId);
                intent25.putExtra("title", title);
                startActivity(intent25);
                break;
            // The rollcall count screen reads the keys class_id and class_name, not clazzId and
            // title.
            case R.id.layout_rollcall:
                // 点名统计
                Intent intent26 = new Intent(getActivity(), ClassRollcallCountActivity.class);
                intent26.putExtra("class_id", clazzId);
                intent26.putExtra("class_name", title);
                startActivity(intent26);
                break;
        }
    }

    /**
     * Copies the chosen class's rollcall and seat state into fields for onClick, shows the detail
     * panel and requests details for clazzId. clazzId must already name this class, since bean's
     * own id is not read here.
     */
    public void refushClass(ClassListBean bean) {
        title = bean.getClassName();
        mark = bean.getMark();
        isMention = bean.getIsMention();
        isGoHome = bean.getIsGoHome();
        markHome = bean.getMarkHome();
        mention_homeDate = bean.getMention_homeDate();
        mention_date = bean.getMention_date();
        seatStatus = bean.getSeatStatus();
        seatId = bean.getSeatId();
        demo_path = bean.getDemo_path();
        layout_scroll.setVisibility(View.VISIBLE);
        //选中班级切换详情
        smanage.getClassDetail(clazzId);
        ((HomeActivity) getActivity()).setF1Title(title);
    }

    /**
     * Hides the class detail panel; it is public so code outside this fragment can call it.
     */
    public void showClassList() {
        layout_scroll.setVisibility(View.GONE);
    }

    /**
     * EditInfoDailog callback: updates the fields and labels first, then sends the edit using the
     * teacher_id from the teacher-data reply.
     */
    @Override
    public void updateinfo(int newsex, String newname, String newphone) {
        this.name = newname;
        this.phone = newphone;
        this.sex = newsex;
        tv_name.setText("姓名   " + name);
        tv_phone.setText("电话   " + phone);
        if (newsex == 0) {
            tv_sex.setText("性别   男");
        } else {
            tv_sex.setText("性别   女");
        }
        // Sex goes out as a string, so code 1 is sent as "1".
        manage.editTeacher(teacher_id, newsex + "", newname, newphone);
    }

    /**
     * Called by the class adapter; clazzId is set before refushClass because that method requests
     * details by the field.
     */
    @Override
    public void selectClass(ClassListBean bean) {
        clazzId = bean.getClazz_id();
        refushClass(bean);
    }
}
