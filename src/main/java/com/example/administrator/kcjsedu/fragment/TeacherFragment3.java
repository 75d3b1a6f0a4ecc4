/*
 * Runs a teacher's home dashboard: it lists the teacher's classes and followed classes, today's
 * courses, patrol duty, work items and per-class statistics, and opens detail screens on tap.
 * onCreateView registers this fragment with the shared work and student managers and fires the
 * first requests. Every reply comes back through onSuccessUpdate, keyed by a flag string, which
 * fills views and can chain further requests; the teacher-profile reply, for example, triggers the
 * course, work-list and lesson-count requests. Choosing a class stores its id in clazzId, and
 * refushClass then loads that class's figures, which onClick passes on as intent extras. The
 * listeners are removed in onDestroyView.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.InnerGridView;
import com.example.administrator.kcjsedu.View.ShowLeveTipDailog;
import com.example.administrator.kcjsedu.View.ShowPatrolDailog;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.View.layout.CourseView2Layout;
import com.example.administrator.kcjsedu.activity.Build2Activity;
import com.example.administrator.kcjsedu.activity.ChooseNewStudentActivity;
import com.example.administrator.kcjsedu.activity.ClassAddSeatActivity;
import com.example.administrator.kcjsedu.activity.ClassCheck2Activity;
import com.example.administrator.kcjsedu.activity.ClassCheckRankActivity;
import com.example.administrator.kcjsedu.activity.ClassDiscipline2Activity;
import com.example.administrator.kcjsedu.activity.ClassDyListActivity;
import com.example.administrator.kcjsedu.activity.ClassHomeCountActivity;
import com.example.administrator.kcjsedu.activity.ClassHortation2Activity;
import com.example.administrator.kcjsedu.activity.ClassInfoCountActivity;
import com.example.administrator.kcjsedu.activity.ClassJob2Activity;
import com.example.administrator.kcjsedu.activity.ClassJouryActivity;
import com.example.administrator.kcjsedu.activity.ClassMarkCountActivity;
import com.example.administrator.kcjsedu.activity.ClassPlanoActivity;
import com.example.administrator.kcjsedu.activity.ClassRealTimeActivity;
import com.example.administrator.kcjsedu.activity.ClassReportActivity;
import com.example.administrator.kcjsedu.activity.ClassRollcallCountActivity;
import com.example.administrator.kcjsedu.activity.ClassScoreLineActivity;
import com.example.administrator.kcjsedu.activity.ClassSeatActivity;
import com.example.administrator.kcjsedu.activity.ClassSeatListActivity;
import com.example.administrator.kcjsedu.activity.ClassStudentScoreActivity;
import com.example.administrator.kcjsedu.activity.ContentActivity;
import com.example.administrator.kcjsedu.activity.Course2Activity;
import com.example.administrator.kcjsedu.activity.CourseActivity;
import com.example.administrator.kcjsedu.activity.Discipline2Activity;
import com.example.administrator.kcjsedu.activity.GoHomeListActivity;
import com.example.administrator.kcjsedu.activity.HomeActivity;
import com.example.administrator.kcjsedu.activity.Hortation2Activity;
import com.example.administrator.kcjsedu.activity.LeaveHomeActivity;
import com.example.administrator.kcjsedu.activity.LessonCountActivity;
import com.example.administrator.kcjsedu.activity.MentionListActivity;
import com.example.administrator.kcjsedu.activity.MyMentionWeekworkActivity;
import com.example.administrator.kcjsedu.activity.NewClassInfoActivity;
import com.example.administrator.kcjsedu.activity.NewClassLogActivity;
import com.example.administrator.kcjsedu.activity.PlanoLeaveActivity;
import com.example.administrator.kcjsedu.activity.ReportActivity;
import com.example.administrator.kcjsedu.activity.StuLeave2Activity;
import com.example.administrator.kcjsedu.activity.StudentDayStaticActivity;
import com.example.administrator.kcjsedu.activity.StudentMessageActivity;
import com.example.administrator.kcjsedu.activity.SearchBookStudentActivity;
import com.example.administrator.kcjsedu.activity.TeacherPatrolRecord2Activity;
import com.example.administrator.kcjsedu.activity.TeacherScoreLineActivity;
import com.example.administrator.kcjsedu.activity.WorkManager2Activity;
import com.example.administrator.kcjsedu.activity.WorkManagerActivity;
import com.example.administrator.kcjsedu.adapter.AllPlanoClassAdapter;
import com.example.administrator.kcjsedu.adapter.NewClassStudentListAdapter;
import com.example.administrator.kcjsedu.adapter.SectionWork2Adapter;
import com.example.administrator.kcjsedu.adapter.TeacherClassAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.SureHourListener;
import com.example.administrator.kcjsedu.listener.WorkReplyListener;
import com.example.administrator.kcjsedu.modle.ClassListBean;
import com.example.administrator.kcjsedu.modle.CourseCountBean;
import com.example.administrator.kcjsedu.modle.CourseItemBean;
import com.example.administrator.kcjsedu.modle.LeaveInfoBean;
import com.example.administrator.kcjsedu.modle.PlanoClassBean;
import com.example.administrator.kcjsedu.modle.StudentListBean;
import com.example.administrator.kcjsedu.modle.TeacherPatrolBean;
import com.example.administrator.kcjsedu.modle.WeekWorkBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for manager replies, course confirmations, view clicks, class selection
 * from TeacherClassAdapter and work replies from SectionWork2Adapter, so all of that traffic comes
 * back into this one object.
 */
public class TeacherFragment3 extends Fragment implements AbstractManager.OnDataListener, SureHourListener,
        View.OnClickListener, TeacherClassAdapter.SelectClass, WorkReplyListener {

    /**
     * Name of the selected class; it is set in selectClass and refushClass, cleared in
     * showClassList, shown in the host's title and sent as the title or class_name extra.
     */
    private String title;
    /**
     * mlistView lists the teacher's own classes; layout_metionwork lists the work items that come
     * back from getMyWorkList.
     */
    private WrapContentListView mlistView, layout_metionwork;
    private LinearLayout layout_checkclass, layout_leave, layout_joury, layout_checkrank,
            layout_course, layout_work, layout_metion, layout_leave1, layout_gohome,
            layout_homecount, layout_classmarkcount, layout_realtime, layout_report, layout_stuselect,
            layout_lessoncount, layout_work1, layout_build, layout_hortain, layout_discipline,
            layout_classhortaion, layout_classdiscipline, layout_class_report, layout_content, layout_class_job,
            layout_class_joury, layout_notice, layout_plano, layout_myleave, layout_seat, layout_count, layout_studentstatic,
            layout_score, layout_rollcall, layout_setjob, layout_plano_leave, layout_classleave, layout_classrank, layout_classcourse, layout_classscore,
            layout_planoclass;
    /**
     * Text fields for the selected class's summary (leave count, size, rank, scores, missed
     * lessons) and the four counts from the class norm reply (tv_not1 to tv_not4).
     */
    private TextView tv_leave, tv_stuNumber1, tv_stuNumber2, tv_rank, tv_todayscore, tv_avgscore, tv_avgcount,
            tv_notNumber, tv_not1, tv_not2, tv_not3, tv_notice, tv_more, tv_load, tv_not4;
    /**
     * Shared work manager from ManagerFactory; this fragment stays registered with it from
     * onCreateView until onDestroyView.
     */
    private WorkManager manage;
    /**
     * Holds the per-class panel; refushClass makes it visible and showClassList hides it.
     */
    private ScrollView layout_scroll;
    /**
     * Id of the selected class; only selectClass sets it and showClassList clears it to "", so it
     * stays null until a class has been chosen. It drives every per-class request and most intent
     * extras in onClick.
     */
    private String clazzId;
    /**
     * The mark, mention and go-home fields are copied from the selected ClassListBean in
     * refushClass; isMention and isGoHome equal to "1" make onClick show a toast instead of
     * opening the roll-call lists.
     */
    private String mark;
    private String isMention;
    private String isGoHome;
    private String mention_date;
    private String mention_homeDate;
    private String markHome;
    /**
     * The three seat fields are written both by refushClass and by the work_type_getseatstatus
     * reply, whichever runs last; onClick picks the seat screen from seatStatus.
     */
    private String seatStatus;
    private String seatId;
    private String demo_path;
    /**
     * Sent as the semester_id extra to the check-rank screen; no code here assigns it after this
     * initial value.
     */
    private String semester_id = "";
    private InnerGridView gridview;
    /**
     * Shared student manager; it answers the class-list and class-roster requests and is
     * registered and unregistered together with manage.
     */
    StudentManager smanage;
    private WrapContentListView plano_listview;
    private CourseView2Layout layout_courseview;
    private LinearLayout layout_sectionwork;
    private TextView tv_patrol;
    /**
     * Adapter for the teacher's own classes, rebuilt on each class-list reply and used there to
     * find the class that was selected before.
     */
    private TeacherClassAdapter adapter;
    private LinearLayout layout_myclass;

    /**
     * Public no-argument constructor, which the Android framework needs to recreate the fragment.
     */
    public TeacherFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the root takes no layout parameters from the container.
        View view = inflater.inflate(R.layout.fragment_teacher3, null);
        // Registration comes before the first requests, so their replies, delivered through
        // onSuccessUpdate, have a listener to reach.
        manage = (WorkManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        smanage = (StudentManager) ManagerFactory.getInstance().getManager(
                ManagerFactory.TYPE.TYPE_STUDENT);
        smanage.registeListener(this);
        initview(view);
        // The profile is fetched by user id; its reply stores teacher_id in the shared user bean,
        // and later requests such as today's course depend on that.
        manage.getTeacherMassage(MyApplication.userBean.getUser_id());
        manage.listUserDateGroupPatrol(MyApplication.userBean.getUser_id(), "1");
        // Uses whatever teacher_id the shared user bean holds at this point, which comes before
        // the profile reply refreshes it.
        manage.myStayApproveLeave(MyApplication.userBean.getTeacher_id(), "HOME");
        return view;
    }

    /**
     * Binds every view once per created view and makes this fragment the click listener for each
     * clickable one, so all taps arrive at onClick.
     */
    private void initview(View view) {
        tv_patrol = (TextView) view.findViewById(R.id.tv_patrol);
        layout_sectionwork = (LinearLayout) view.findViewById(R.id.layout_sectionwork);
        mlistView = (WrapContentListView) view.findViewById(R.id.listview);
        plano_listview = (WrapContentListView) view.findViewById(R.id.plano_listview);
        layout_scroll = (ScrollView) view.findViewById(R.id.layout_scroll);
        gridview = (InnerGridView) view.findViewById(R.id.gridview);
        tv_notice = (TextView) view.findViewById(R.id.tv_notice);
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        layout_notice = (LinearLayout) view.findViewById(R.id.layout_notice);
        layout_planoclass = (LinearLayout) view.findViewById(R.id.layout_planoclass);
        layout_myleave = (LinearLayout) view.findViewById(R.id.layout_myleave);
        layout_myclass = (LinearLayout) view.findViewById(R.id.layout_myclass);
        layout_metionwork = (WrapContentListView) view
                .findViewById(R.id.layout_metionwork);
        layout_joury = (LinearLayout) view.findViewById(R.id.layout_joury);
        layout_leave = (LinearLayout) view.findViewById(R.id.layout_leave);
        layout_course = (LinearLayout) view.findViewById(R.id.layout_course);
        layout_build = (LinearLayout) view.findViewById(R.id.layout_build);
        layout_classhortaion = (LinearLayout) view
                .findViewById(R.id.layout_classhortaion);
        layout_classdiscipline = (LinearLayout) view
                .findViewById(R.id.layout_classdiscipline);
        layout_hortain = (LinearLayout) view.findViewById(R.id.layout_hortain);
        layout_discipline = (LinearLayout) view
                .findViewById(R.id.layout_discipline);
        layout_work = (LinearLayout) view.findViewById(R.id.layout_work);
        layout_metion = (LinearLayout) view.findViewById(R.id.layout_metion);
        layout_gohome = (LinearLayout) view.findViewById(R.id.layout_gohome);
        layout_checkclass = (LinearLayout) view
                .findViewById(R.id.layout_checkclass);
        layout_homecount = (LinearLayout) view
                .findViewById(R.id.layout_homecount);
        layout_classmarkcount = (LinearLayout) view
                .findViewById(R.id.layout_classmarkcount);
        layout_realtime = (LinearLayout) view
                .findViewById(R.id.layout_realtime);
        layout_class_report = (LinearLayout) view
                .findViewById(R.id.layout_class_report);
        layout_content = (LinearLayout) view.findViewById(R.id.layout_content);
        layout_class_job = (LinearLayout) view
                .findViewById(R.id.layout_class_job);
        layout_class_joury = (LinearLayout) view
                .findViewById(R.id.layout_class_joury);
        layout_checkrank = (LinearLayout) view
                .findViewById(R.id.layout_checkrank);
        layout_plano = (LinearLayout) view
                .findViewById(R.id.layout_plano);
        layout_seat = (LinearLayout) view
                .findViewById(R.id.layout_seat);
        layout_count = (LinearLayout) view
                .findViewById(R.id.layout_count);
        layout_studentstatic = (LinearLayout) view
                .findViewById(R.id.layout_studentstatic);
        layout_score = (LinearLayout) view
                .findViewById(R.id.layout_score);
        layout_rollcall = (LinearLayout) view
                .findViewById(R.id.layout_rollcall);
        layout_setjob = (LinearLayout) view
                .findViewById(R.id.layout_setjob);
        layout_courseview = (CourseView2Layout) view.findViewById(R.id.layout_courseview);
        layout_plano_leave = (LinearLayout) view.findViewById(R.id.layout_plano_leave);
        layout_leave1 = (LinearLayout) view.findViewById(R.id.layout_leave1);
        layout_report = (LinearLayout) view.findViewById(R.id.layout_report);
        layout_stuselect = (LinearLayout) view.findViewById(R.id.layout_stuselect);
        layout_work1 = (LinearLayout) view.findViewById(R.id.layout_work1);
        layout_lessoncount = (LinearLayout) view.findViewById(R.id.layout_lessoncount);
        layout_classleave = (LinearLayout) view.findViewById(R.id.layout_classleave);
        layout_classrank = (LinearLayout) view.findViewById(R.id.layout_classrank);
        layout_classscore = (LinearLayout) view.findViewById(R.id.layout_classscore);
        layout_classcourse = (LinearLayout) view.findViewById(R.id.layout_classcourse);

        tv_leave = (TextView) view.findViewById(R.id.tv_leave);
        tv_stuNumber1 = (TextView) view.findViewById(R.id.tv_stuNumber1);
        tv_rank = (TextView) view.findViewById(R.id.tv_rank);
        tv_todayscore = (TextView) view.findViewById(R.id.tv_todayscore);
        tv_avgscore = (TextView) view.findViewById(R.id.tv_avgscore);
        tv_avgcount = (TextView) view.findViewById(R.id.tv_avgcount);
        tv_notNumber = (TextView) view.findViewById(R.id.tv_notNumber);
        tv_stuNumber2 = (TextView) view.findViewById(R.id.tv_stuNumber2);
        tv_not1 = (TextView) view.findViewById(R.id.tv_not1);
        tv_not2 = (TextView) view.findViewById(R.id.tv_not2);
        tv_not3 = (TextView) view.findViewById(R.id.tv_not3);
        tv_not4 = (TextView) view.findViewById(R.id.tv_not4);
        tv_load = (TextView) view.findViewById(R.id.tv_load);


        // Every view registered below is either compared by identity in onClick's if-chain or
        // matched by id in its switch; a newly added view needs a branch in one of the two.
        layout_sectionwork.setOnClickListener(this);
        tv_patrol.setOnClickListener(this);
        layout_myleave.setOnClickListener(this);
        layout_leave1.setOnClickListener(this);
        layout_report.setOnClickListener(this);
        layout_stuselect.setOnClickListener(this);
        layout_work1.setOnClickListener(this);
        layout_lessoncount.setOnClickListener(this);
        layout_courseview.setOnClickListener(this);
        tv_more.setOnClickListener(this);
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
        layout_score.setOnClickListener(this);
        layout_rollcall.setOnClickListener(this);
        layout_notice.setOnClickListener(this);
        layout_setjob.setOnClickListener(this);
        tv_load.setOnClickListener(this);
        layout_plano_leave.setOnClickListener(this);
        layout_classleave.setOnClickListener(this);
        layout_classrank.setOnClickListener(this);
        layout_classcourse.setOnClickListener(this);
        layout_classscore.setOnClickListener(this);

    }

    /**
     * Single entry point for replies from both managers. The flag names the request that answered,
     * each branch handles one flag, and flags with no branch are ignored. bm is either a
     * JSONObject or a value whose toString is JSON.
     */
    @Override
    public void onSuccessUpdate(String flag, Object bm) {
        // Class-list reply: bm is a JSONObject whose "list" array holds ClassListBean entries.
        if (flag.equals("student_type_getclass")) {
            if (bm != null) {
                JSONArray dataArray = ((JSONObject) bm).optJSONArray("list");
                if (dataArray != null) {
                    String json = dataArray.toString();
                    ArrayList<ClassListBean> mlist = JSONTools.jsonToList(json,
                            new TypeToken<List<ClassListBean>>() {
                            }.getType());
                    // The adapter needs a Context, so a reply that arrives after the fragment has
                    // left its activity is dropped here.
                    if (getActivity() == null) {
                        return;
                    }
                    adapter = new TeacherClassAdapter(getActivity(), mlist, this);
                    mlistView.setAdapter(adapter);
                    // Looks up the previously selected class by clazzId in the new list; when it
                    // is still present, refushClass reloads its panel, so the per-class data is
                    // refreshed each time onResume reloads the list.
                    ClassListBean temp = adapter.getItemByClassId(clazzId);
                    if (temp != null) {
                        refushClass(temp);
                    }
                    // Hides the whole my-class section when the teacher has no classes.
                    if (adapter.getCount() > 0) {
                        layout_myclass.setVisibility(View.VISIBLE);
                    } else {
                        layout_myclass.setVisibility(View.GONE);
                    }
                }
            }

        } else if (flag.equals("work_type_getteachermassage")) {
            // Profile reply: copies the teacher fields into the app-wide user bean that other
            // screens read. optString gives "" and optInt gives 0 for missing keys.
            if (bm != null) {
                try {
                    JSONObject jsonObject = new JSONObject(bm.toString());
                    MyApplication.userBean.setTeacher_id(jsonObject
                            .optString("teacher_id"));
                    MyApplication.userBean.setSection_id(jsonObject
                            .optString("section_id"));
                    MyApplication.userBean.setIsMinister(jsonObject
                            .optString("isMinister"));
                    MyApplication.userBean.setSection_name(jsonObject
                            .optString("section_name"));
                    MyApplication.userBean.setName(jsonObject
                            .optString("teacher_name"));
                    MyApplication.userBean.setTelephone(jsonObject
                            .optString("telephone"));
                    MyApplication.userBean.setSex(jsonObject.optInt("teacher_sex"));
                    MyApplication.userBean.setHead_portrait(jsonObject
                            .optString("head_portrait"));
                    // The tag set holds the teacher id and the channel code, so a push sent to
                    // either tag reaches this device. The second call sets the alias to the
                    // teacher id together with those tags.
                    HashSet<String> set = new HashSet<String>();
                    set.add(MyApplication.userBean.getTeacher_id());
                    set.add(URLConstant.channelCode);
                    JPushInterface.setAlias(
                            getActivity(),
                            URLConstant.channelCode, null);
                    JPushInterface.setAliasAndTags(getActivity().getApplicationContext(),
                            MyApplication.userBean.getTeacher_id(), set, null);
                    ((HomeActivity) getActivity()).loadHead();
                    Log.i("jpush", "------------" + set.toString());
                    // Today is formatted as yyyy-MM-dd, the same pattern used in onResume and in
                    // the patrol check, because these requests need teacher_id and it is only
                    // known once this reply has arrived.
                    Date d = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    manage.getTodayCourse(
                            MyApplication.userBean.getTeacher_id(),
                            sdf.format(d),
                            "1");
                    manage.getMyWorkList(MyApplication.userBean.getUser_id());
                    getTeacherCourseItemNumber();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

        } else if (flag.equals("work_type_listmyinerrestclazz")) {
            if (bm != null) {
                ArrayList<PlanoClassBean> mlist = JSONTools.jsonToList(bm.toString(),
                        new TypeToken<List<PlanoClassBean>>() {
                        }.getType());
                // A local adapter distinct from the adapter field, which keeps pointing at the
                // teacher's own classes; the "y" argument is passed through unchanged.
                AllPlanoClassAdapter adapter = new AllPlanoClassAdapter(getActivity(), mlist, "y");
                plano_listview.setAdapter(adapter);
                // Shows the followed-classes section only when the reply holds at least one class.
                if (adapter.getCount() > 0) {
                    layout_planoclass.setVisibility(View.VISIBLE);
                } else {
                    layout_planoclass.setVisibility(View.GONE);
                }
            }

        } else if (flag.equals("student_type_getweekcourseitem1")) {
            // Course items for the course view; unlike most branches this one reads bm without a
            // null check.
            ArrayList<CourseItemBean> mlist = JSONTools.jsonToList(bm.toString(),
                    new TypeToken<List<CourseItemBean>>() {
                    }.getType());
            layout_courseview.setDate(mlist);
        } else if (flag.equals("work_type_listuserdategrouppatrol1")) {
            // Patrol-duty reply: a non-empty list swaps the "no patrol" text for a notice line
            // listing the dates; an empty or unparsable list does the reverse.
            if (bm != null) {
                List<TeacherPatrolBean> teacherPatrolBeens = JSONTools.jsonToList(bm.toString(), new TypeToken<List<TeacherPatrolBean>>() {
                }.getType());
                if (teacherPatrolBeens != null && teacherPatrolBeens.size() > 0) {
                    tv_patrol.setVisibility(View.GONE);
                    layout_notice.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder("我的巡查时间  ");
                    // Each date is followed by two spaces, and deleteCharAt then removes only the
                    // last character; for dates A and B the text becomes the prefix, then "  A  B
                    // ", with one trailing space.
                    for (int i = 0; i < teacherPatrolBeens.size(); i++) {
                        builder.append(teacherPatrolBeens.get(i).getDate() + "  ");
                    }
                    builder.deleteCharAt(builder.length() - 1);
                    tv_notice.setText(builder);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date d = new Date();
                    // Only the first entry is compared with today's yyyy-MM-dd string, so the duty
                    // dialog appears only when today is the first date in the reply.
                    if (teacherPatrolBeens.get(0).getDate().equals(sdf.format(d))) {
                        new ShowPatrolDailog(getActivity(), "今天有您的执勤安排哦！", teacherPatrolBeens).show();
                    }
                } else {
                    tv_patrol.setVisibility(View.VISIBLE);
                    layout_notice.setVisibility(View.GONE);
                }

            }

        } else if (flag.equals("work_type_clazzforthwithinfo")) {
            // Per-class summary reply, requested by refushClass. Missing keys read as "" through
            // optString, so a label then shows its words with no number.
            if (bm != null) {
                try {
                    JSONObject jsonObject = new JSONObject(bm.toString());
                    tv_leave.setText("请假"
                            + jsonObject.optString("leaveNumber") + "人");
                    tv_stuNumber1.setText("本班"
                            + jsonObject.optString("stuNumber") + "人");
                    tv_stuNumber2.setText("本班"
                            + jsonObject.optString("stuNumber") + "人");
                    tv_rank.setText("本周排名" + jsonObject.optString("rank"));
                    tv_avgscore.setText("昨日平均"
                            + jsonObject.optString("avgNumber") + "分");
                    tv_avgcount.setText("评分数为"
                            + jsonObject.optString("stuScoreNumber") + "人");
                    tv_notNumber.setText("昨天缺课"
                            + jsonObject.optString("notCourseNumber") + "人");
                    // HTML text with the added points in blue and the deducted points in red,
                    // separated by three non-breaking spaces; with addScore 5 and deductScore 2 it
                    // reads "+5" then "-2", each followed by the points word.
                    String str = "<font color='#038BEE'>" + "今日"
                            + "+" + jsonObject.optString("addScore") + "分"
                            + "</font>"
                            + "&nbsp;&nbsp;&nbsp;"
                            + "<font color='#D0021B'>" + "-"
                            + jsonObject.optString("deductScore") + "分"
                            + "</font>";
                    tv_todayscore
                            .setText(Html.fromHtml(str));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else if (flag.equals("work_type_clazznorminfo")) {
            // Four per-class counts named by the reply keys, shown as bare numbers.
            if (bm != null) {
                try {
                    JSONObject jsonObject = new JSONObject(bm.toString());
                    tv_not1.setText(jsonObject.optString("notRoomBedNumber"));
                    tv_not2.setText(jsonObject.optString("notIdCardNumber"));
                    tv_not3.setText(jsonObject.optString("notDisNumber"));
                    tv_not4.setText(jsonObject.optString("notJournalNumber"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (flag.equals("work_type_getseatstatus")) {
            // getString throws on a missing key, so a partial reply updates only the fields read
            // before the gap; if demo_path is absent, seatId changes but demo_path and seatStatus
            // keep their values from refushClass.
            if (bm != null) {
                try {
                    JSONObject jsonObject = new JSONObject(bm.toString());
                    seatId = jsonObject.getString("seatId");
                    demo_path = jsonObject.getString("demo_path");
                    seatStatus = jsonObject.getString("seatStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (flag.equals("student_type_getstudentbyclass")) {
            // Class roster reply: the "listStudent" array fills the student grid.
            if (bm != null) {
                try {
                    JSONObject json = new JSONObject(bm.toString());
                    ArrayList<StudentListBean> list = JSONTools.jsonToList(json.getJSONArray("listStudent").toString(), new TypeToken<List<StudentListBean>>() {
                    }.getType());
                    gridview.setAdapter(new NewClassStudentListAdapter(getActivity(), list));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (flag.equals("work_type_getmyworklist")) {
            // Work-list reply; the adapter gets this fragment as its WorkReplyListener, so replies
            // typed into a row come back through onWorkReply.
            ArrayList<WeekWorkBean> list = JSONTools.jsonToList(bm.toString(),
                    new TypeToken<List<WeekWorkBean>>() {
                    }.getType());
            SectionWork2Adapter adapter = new SectionWork2Adapter(getActivity(), list, this);
            layout_metionwork.setAdapter(adapter);
        } else if (flag.equals("work_type_teachercourseitemnumber")) {
            // Lesson-count reply for the range built in getTeacherCourseItemNumber: lessons with
            // no roll call, with no courseware and with no chapter set, shown as a tip in the
            // course view.
            if (bm != null) {
                try {
                    JSONObject jsonObject = new JSONObject(bm.toString());
                    String str = "您上个月到今天仍有" + jsonObject.optString("rollNotNumber") + "节课未点名,"
                            + jsonObject.optString("courseNotNumber") + "节课未设置课件，"
                            + jsonObject.optString("chaptNotNumber") + "节课未设置章节";
                    layout_courseview.setTip(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (flag.equals("work_type_editworkfinishresult")) {
            // After a finish result or an inspection is saved, the work list is fetched again so
            // the rows show the new state.
            manage.getMyWorkList(MyApplication.userBean.getUser_id());
        } else if (flag.equals("work_type_editworkinspect")) {
            manage.getMyWorkList(MyApplication.userBean.getUser_id());
        } else if (flag.equals("work_type_getmyapproveHOME")) {
            // Pending home-leave approvals, requested in onCreateView; only the first entry is
            // shown in a dialog.
            if (bm != null) {
                List<LeaveInfoBean> list = JSONTools.jsonToList(bm.toString(), new TypeToken<List<LeaveInfoBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    new ShowLeveTipDailog(getActivity(), list.get(0)).show();
                }
            }
        }
    }

    /**
     * 统计上个月1号至今天的课程情况
     */
    private void getTeacherCourseItemNumber() {
        // The current time is captured before the calendar is moved, so endTime stays today. Going
        // back one month and then setting the day to 1 gives the first of the previous month; from
        // a day in January, Calendar.add also steps the year back, giving the first of December of
        // the previous year.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date now = calendar.getTime();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String beinTime = sdf.format(calendar.getTime());
        String endTime = sdf.format(now);
        // Uses teacher_id, so this is only called from the profile reply, after that id has been
        // stored.
        manage.teacherCourseItemNumber(MyApplication.userBean.getTeacher_id(), beinTime, endTime);
    }

    /**
     * Any failed request, whatever its flag, only shows the message in a short toast; the views
     * keep their previous content.
     */
    @Override
    public void onFailed(String flag, String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    /**
     * The managers come from a shared factory and outlive this view, so the listeners are removed
     * here; onCreateView registers them again when the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
        smanage.unRegisteListener(this);
    }

    /**
     * Runs on every return to the dashboard, reloading followed classes and the class list; the
     * class-list reply then refreshes the selected class through refushClass.
     */
    @Override
    public void onResume() {
        super.onResume();
        manage.listMyInerrestClazz("", "");
        smanage.getClass("1", "10");
        // Today's course and section work are only requested once the profile reply has filled
        // teacher_id and section_id; on first launch the profile reply itself requests today's
        // course.
        if (!StrUtil.isEmpty(MyApplication.userBean.getTeacher_id())) {
            Date d = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            manage.getTodayCourse(
                    MyApplication.userBean.getTeacher_id(),
                    sdf.format(d),
                    "1");
        }
        if (!StrUtil.isEmpty(MyApplication.userBean.getSection_id())) {
            manage.getSectionWork(MyApplication.userBean.getSection_id(), "", "1");
        }
    }

    /**
     * Course-confirmation callback: the confirmed CourseCountBean goes straight to the work
     * manager.
     */
    @Override
    public void makeSure(CourseCountBean bean) {
        manage.addCourseStatement(bean);
    }

    /**
     * Two dispatch stages run on every click: the if-chain compares view identity, then the switch
     * compares ids. No view in the if-chain has an id handled by the switch, so each click opens
     * at most one screen; a view added to both would open two.
     */
    @Override
    public void onClick(View v) {
        if (v == tv_patrol) {
            startActivity(new Intent(getActivity(), TeacherPatrolRecord2Activity.class));
        } else if (v == layout_notice) {
            startActivity(new Intent(getActivity(), TeacherPatrolRecord2Activity.class));
        } else if (v == layout_leave1) {
            Intent intent = new Intent(getActivity(), TeacherScoreLineActivity.class);
            intent.putExtra("teacher_id", MyApplication.userBean.getTeacher_id());
            intent.putExtra("teacher_name", MyApplication.userBean.getName());
            startActivity(intent);
        } else if (v == layout_report) {
            startActivity(new Intent(getActivity(), ReportActivity.class));
        } else if (v == layout_stuselect) {
            startActivity(new Intent(getActivity(), SearchBookStudentActivity.class));
        } else if (v == layout_work1) {
            startActivity(new Intent(getActivity(), WorkManagerActivity.class));
        } else if (v == layout_lessoncount) {
            startActivity(new Intent(getActivity(), LessonCountActivity.class));
        } else if (v == layout_courseview) {
            Intent intent = new Intent(getActivity(), CourseActivity.class);
            intent.putExtra("tag", "course");
            startActivity(intent);

        } else if (v == layout_myleave) {
            startActivity(new Intent(getActivity(), LeaveHomeActivity.class));
        }

        // Most cases pass the selected class as extras, and clazzId is null or "" when no class is
        // selected. Some targets read class_id and class_name instead of clazzId and title, so the
        // keys must match the screen being opened.
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_load:
                Intent tv_loadIntent = new Intent(getActivity(), ChooseNewStudentActivity.class);
                tv_loadIntent.putExtra("clazzId", clazzId);
                startActivity(tv_loadIntent);
                break;

            // isGoHome "1" means no go-home roll call is set for the class; any other value,
            // including null, opens the list with the home date and mark, using request code 200.
            case R.id.layout_gohome:
                if ("1".equals(isGoHome)) {
                    ToastUtils.showShort(getActivity(), "没有安排回家点到");
                } else {
                    intent = new Intent(getActivity(),
                            GoHomeListActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("clazzName", title);
                    intent.putExtra("mentionDate", mention_homeDate);
                    intent.putExtra("Mark", markHome);
                    startActivityForResult(intent, 200);
                }
                break;
            // Same rule for the return-to-school roll call: "1" gives a toast, and anything else
            // opens the list with request code 300.
            case R.id.layout_metion:
                if ("1".equals(isMention)) {
                    ToastUtils.showShort(getActivity(), "没有安排返校点到");
                } else {
                    intent = new Intent(getActivity(),
                            MentionListActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("clazzName", title);
                    intent.putExtra("mentionDate", mention_date);
                    intent.putExtra("Mark", mark);
                    startActivityForResult(intent, 300);
                }
                break;

            // Class check and class rank open the same screen with the same extras.
            case R.id.layout_checkclass:
            case R.id.layout_classrank:
                intent = new Intent(getActivity(), ClassCheck2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_leave:
                intent = new Intent(getActivity(), StuLeave2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_classscore:
                intent = new Intent(getActivity(), ClassScoreLineActivity.class);
                intent.putExtra("class_id", clazzId);
                intent.putExtra("class_name", title);
                startActivity(intent);
                break;
            // Falls through to the real-time case, so both views open ClassRealTimeActivity.
            case R.id.layout_classleave:
                // 班级请假与实时情况打开同一页面
            case R.id.layout_realtime:
                intent = new Intent(getActivity(), ClassRealTimeActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_work:
                intent = new Intent(getActivity(), WorkManager2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_joury:
                intent = new Intent(getActivity(), NewClassLogActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_homecount:
                intent = new Intent(getActivity(), ClassHomeCountActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_classmarkcount:
                intent = new Intent(getActivity(), ClassMarkCountActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_checkrank:
                intent = new Intent(getActivity(), ClassCheckRankActivity.class);
                intent.putExtra("semester_id", semester_id);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_discipline:
                intent = new Intent(getActivity(), Discipline2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_hortain:
                intent = new Intent(getActivity(), Hortation2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_classdiscipline:
                intent = new Intent(getActivity(), ClassDiscipline2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_classhortaion:
                intent = new Intent(getActivity(), ClassHortation2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_build:
                intent = new Intent(getActivity(), Build2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_course:
                intent = new Intent(getActivity(), Course2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_content:
                intent = new Intent(getActivity(), ContentActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_class_joury:
                intent = new Intent(getActivity(), ClassJouryActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_class_report:
                intent = new Intent(getActivity(), ClassReportActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_class_job:
                intent = new Intent(getActivity(), ClassJob2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            // Class course and roll call share the roll-call count screen, which reads class_id
            // and class_name.
            case R.id.layout_classcourse:
            case R.id.layout_rollcall:
                intent = new Intent(getActivity(), ClassRollcallCountActivity.class);
                intent.putExtra("class_id", clazzId);
                intent.putExtra("class_name", title);
                startActivity(intent);
                break;
            case R.id.layout_count:
                intent = new Intent(getActivity(), ClassInfoCountActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_score:
                intent = new Intent(getActivity(), ClassStudentScoreActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.tv_classann:
                intent = new Intent(getActivity(), ClassDyListActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_plano:
                intent = new Intent(getActivity(), ClassPlanoActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                intent.putExtra("isNow","y");
                startActivity(intent);
                break;
            case R.id.layout_plano_leave:
                intent = new Intent(getActivity(), PlanoLeaveActivity.class);
                intent.putExtra("class_id", clazzId);
                intent.putExtra("class_name", title);
                startActivity(intent);
                break;
            case R.id.layout_setjob:
                intent = new Intent(getActivity(), StudentMessageActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_studentstatic:
                intent = new Intent(getActivity(), StudentDayStaticActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            // seatStatus "0" opens the seat screen, "-1" the add-seat screen and "1" the seat
            // list, each with the same extras; any other value, including null before a class is
            // chosen, does nothing.
            case R.id.layout_seat:
                if ("0".equals(seatStatus)) {
                    intent = new Intent(getActivity(), ClassSeatActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("title", title);
                    intent.putExtra("demo_path", demo_path);
                    intent.putExtra("seatId", seatId);
                    intent.putExtra("seatStatus", seatStatus);
                    startActivity(intent);
                } else if ("-1".equals(seatStatus)) {
                    intent = new Intent(getActivity(), ClassAddSeatActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("title", title);
                    intent.putExtra("demo_path", demo_path);
                    intent.putExtra("seatId", seatId);
                    intent.putExtra("seatStatus", seatStatus);
                    startActivity(intent);
                } else if ("1".equals(seatStatus)) {
                    intent = new Intent(getActivity(), ClassSeatListActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("title", title);
                    intent.putExtra("demo_path", demo_path);
                    intent.putExtra("seatId", seatId);
                    intent.putExtra("seatStatus", seatStatus);
                    startActivity(intent);
                }
                break;
            // The section-work row and the more link both open the same weekly-work screen.
            case R.id.layout_sectionwork:
                startActivity(new Intent(getActivity(), MyMentionWeekworkActivity.class));
                break;
            case R.id.tv_more:
                startActivity(new Intent(getActivity(), MyMentionWeekworkActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Copies the per-class fields from the bean and requests the class summary, the norm counts
     * and the roster. Those requests use the clazzId field, not the bean's id, so callers must set
     * clazzId first; selectClass does, and the class-list reply finds the bean by clazzId.
     */
    public void refushClass(ClassListBean temp) {
        title = temp.getClassName();
        mark = temp.getMark();
        isMention = temp.getIsMention();
        isGoHome = temp.getIsGoHome();
        markHome = temp.getMarkHome();
        mention_homeDate = temp.getMention_homeDate();
        mention_date = temp.getMention_date();
        seatStatus = temp.getSeatStatus();
        seatId = temp.getSeatId();
        demo_path = temp.getDemo_path();
        layout_scroll.setVisibility(View.VISIBLE);
        manage.clazzForthwithInfo(clazzId);
        manage.clazzNormInfo(clazzId);
        smanage.getStudentByClass(clazzId, "1", "100");
    }

    /**
     * Returns to the bare list: hides the class panel and clears the id and title, while the other
     * per-class fields keep their last values until the next refushClass.
     */
    public void showClassList() {
        layout_scroll.setVisibility(View.GONE);
        clazzId = "";
        title = "";
    }

    /**
     * Callback from TeacherClassAdapter when a class is tapped: it stores the id and name, shows
     * the name in the host title (the host must be HomeActivity) and loads that class's panel.
     */
    @Override
    public void selectClass(ClassListBean temp) {
        clazzId = temp.getClazz_id();
        title = temp.getClassName();
        ((HomeActivity) getActivity()).setF1Title(title);
        refushClass(temp);
    }

    /**
     * Opens class info for the selected class, using the class_id and class_name extra keys.
     */
    public void toClassInfo() {
        Intent intent = new Intent(getActivity(), NewClassInfoActivity.class);
        intent.putExtra("class_id", clazzId);
        intent.putExtra("class_name", title);
        startActivity(intent);
    }

    /**
     * A work row's reply: isFinish "1" saves a finish result for the work id, and any other value
     * saves an inspection under inspectId. Note that the work id is the last argument there.
     * Either reply flag then reloads the work list in onSuccessUpdate.
     */
    @Override
    public void onWorkReply(String wordId, String isFinish, String inspectId, String result) {
        if ("1".equals(isFinish)) {
            manage.editWorkFinishResult(wordId, result);
        } else {
            manage.editWorkInspect(inspectId, result, wordId);
        }
    }
}
