/*
 * Builds a permission-filtered, grouped work menu and shows it in a ListView, where each entry
 * pairs a label and icon with an Intent for one activity. onCreateView inflates the layout and
 * keeps the ListView in mlistView. setDate then scans the menu string for path fragments of the
 * form 工作>group>item and builds up to five MenuBean groups in a fixed order: 办公, 学生管理, 双百分考核,
 * 教务管理, 招生管理. Each group holds WorkBean entries, and the whole list goes to a new MenuAdapter.
 * setDate must run after onCreateView, while the fragment is attached, because it uses both
 * mlistView and getActivity().
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.AllClassesJobActivity;
import com.example.administrator.kcjsedu.activity.AllCourseActivity;
import com.example.administrator.kcjsedu.activity.AllDisciplineActivity;
import com.example.administrator.kcjsedu.activity.AllJournalActivity;
import com.example.administrator.kcjsedu.activity.AllStudentCheckActivity;
import com.example.administrator.kcjsedu.activity.AllStudentJobActivity;
import com.example.administrator.kcjsedu.activity.ApproveActivity;
import com.example.administrator.kcjsedu.activity.AtSchoolCountActivity;
import com.example.administrator.kcjsedu.activity.BuildRoomActivity;
import com.example.administrator.kcjsedu.activity.ClassCountActivity;
import com.example.administrator.kcjsedu.activity.ClassDisciplineActivity;
import com.example.administrator.kcjsedu.activity.ClassHortationActivity;
import com.example.administrator.kcjsedu.activity.ClassRegisterCountActivity;
import com.example.administrator.kcjsedu.activity.ClassStudentStaticActivity;
import com.example.administrator.kcjsedu.activity.ClassesListActivity;
import com.example.administrator.kcjsedu.activity.CooperateActivity;
import com.example.administrator.kcjsedu.activity.CourseActivity;
import com.example.administrator.kcjsedu.activity.CourseRollcallCountActivity;
import com.example.administrator.kcjsedu.activity.CourseSchemeActivity;
import com.example.administrator.kcjsedu.activity.CourseScoreCountActivity;
import com.example.administrator.kcjsedu.activity.DisciplineActivity;
import com.example.administrator.kcjsedu.activity.FAQActivity;
import com.example.administrator.kcjsedu.activity.HistoryClassesActivity;
import com.example.administrator.kcjsedu.activity.HortationActivity;
import com.example.administrator.kcjsedu.activity.MyIntentionStudentActivity;
import com.example.administrator.kcjsedu.activity.JournalActivity;
import com.example.administrator.kcjsedu.activity.LeaveHomeActivity;
import com.example.administrator.kcjsedu.activity.LessonCountActivity;
import com.example.administrator.kcjsedu.activity.LessonSureActivity;
import com.example.administrator.kcjsedu.activity.LogCountActivity;
import com.example.administrator.kcjsedu.activity.MajorActivity;
import com.example.administrator.kcjsedu.activity.MentionClassActivity;
import com.example.administrator.kcjsedu.activity.MyClassCheckActivity;
import com.example.administrator.kcjsedu.activity.MyRecruitLogActivity;
import com.example.administrator.kcjsedu.activity.MySubmitCheckActivity;
import com.example.administrator.kcjsedu.activity.NewHomeCountActivity;
import com.example.administrator.kcjsedu.activity.NewMentionCountActivity;
import com.example.administrator.kcjsedu.activity.PhotoActivity;
import com.example.administrator.kcjsedu.activity.PlanoCheckCountActivity;
import com.example.administrator.kcjsedu.activity.PlanoClassActivity;
import com.example.administrator.kcjsedu.activity.PlanoScoreActivity;
import com.example.administrator.kcjsedu.activity.RealTimeCountActivity;
import com.example.administrator.kcjsedu.activity.RecruitLogActivity;
import com.example.administrator.kcjsedu.activity.RegisterSearchActivity;
import com.example.administrator.kcjsedu.activity.ReportActivity;
import com.example.administrator.kcjsedu.activity.ReportCountActivity;
import com.example.administrator.kcjsedu.activity.StuLeaveActivity;
import com.example.administrator.kcjsedu.activity.StudentLogCountActivity;
import com.example.administrator.kcjsedu.activity.StudentMessageListActivity;
import com.example.administrator.kcjsedu.activity.SearchBookStudentActivity;
import com.example.administrator.kcjsedu.activity.StudentRegisterActivity;
import com.example.administrator.kcjsedu.activity.StudentRegisterCountActivity;
import com.example.administrator.kcjsedu.activity.StudentSectionActivity;
import com.example.administrator.kcjsedu.activity.TeacherBookActivity;
import com.example.administrator.kcjsedu.activity.TeacherCheckCountActivity;
import com.example.administrator.kcjsedu.activity.TeacherPatrolActivity;
import com.example.administrator.kcjsedu.activity.TeacherPatrolRecord2Activity;
import com.example.administrator.kcjsedu.activity.TestScoreActivity;
import com.example.administrator.kcjsedu.activity.WorkManagerActivity;
import com.example.administrator.kcjsedu.adapter.MenuAdapter;
import com.example.administrator.kcjsedu.modle.MenuBean;
import com.example.administrator.kcjsedu.modle.WorkBean;

import java.util.ArrayList;

/**
 * The only state is the ListView reference; the menu list is rebuilt from scratch on every setDate
 * call and not kept in a field.
 */
public class WorkFragment2 extends Fragment {
    /**
     * Set in onCreateView and read in setDate; it is null until the view has been created, so an
     * earlier setDate call would fail on setAdapter.
     */
    private ListView mlistView;
    /**
     * Creates the view only; the list stays empty until setDate supplies the menu string and sets
     * the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root view gets no layout params from the container;
        // the fragment manager still adds the returned view to the container.
        View view = inflater.inflate(R.layout.fragment_work2, null);
        // The layout must contain a ListView with id listview, otherwise mlistView is null and
        // setDate fails later.
        mlistView = (ListView) view.findViewById(R.id.listview);
        return view;
    }

    // Builds the menu groups from the permission paths contained in the menu string
    public void setDate(String menu) {

        // The list is built fresh on each call and replaces the previous adapter, so calling
        // setDate again with a different string fully redraws the menu. An empty string yields an
        // empty list, and a null string throws on the first contains call.
        ArrayList<MenuBean> mlist = new ArrayList<>();
        // Matching is plain substring search, so the group test also passes when only a child path
        // is present. For example, a string holding just "工作>办公>通讯录" still contains "工作>办公", and
        // the 办公 group is created with one entry.
        if(menu.contains("工作>办公")){
            MenuBean bean = new MenuBean();
            bean.title = "办公";
            // Each group gets its own item list; entries are appended in the order of the checks
            // below, not in the order the paths appear in the menu string.
            bean.list = new ArrayList<>();
            if(menu.contains("工作>办公>通讯录")){
                // Building an Intent does not start anything; it is stored in the WorkBean with
                // its label and icon. Its context is getActivity(), so the fragment must be
                // attached when setDate runs.
                bean.list.add(new WorkBean("通讯录", R.drawable.icon_home_txl,new Intent(getActivity(),TeacherBookActivity.class)));
            }
            if(menu.contains("工作>办公>老师请假")){
                bean.list.add(new WorkBean("老师请假", R.drawable.icon_home_xsqj, new Intent(getActivity(), LeaveHomeActivity.class)));
            }
            // Each item test uses the full group>item path, so an item label alone elsewhere in
            // the string does not enable it.
            if(menu.contains("工作>办公>审批假条")){
                bean.list.add(new WorkBean("审批假条", R.drawable.icon_home_lssp, new Intent(getActivity(), ApproveActivity.class)));
            }
            if(menu.contains("工作>办公>故障报修")){
                bean.list.add(new WorkBean("故障报修", R.drawable.icon_home_gzbx,new Intent(getActivity(),ReportActivity.class)));
            }
            if(menu.contains("工作>办公>故障查看")){
                // Shares the 故障报修 icon but opens a different activity, so the label is what tells
                // the two entries apart.
                bean.list.add(new WorkBean("故障查看", R.drawable.icon_home_gzbx,new Intent(getActivity(),ReportCountActivity.class)));
            }
            if(menu.contains("工作>办公>教师考核")){
                bean.list.add(new WorkBean("教师考核", R.drawable.icon_teachercheck, new Intent(getActivity(), MySubmitCheckActivity.class)));
            }
            if(menu.contains("工作>办公>考核统计")){
                bean.list.add(new WorkBean("考核统计", R.drawable.icon_teachercheckcount, new Intent(getActivity(), TeacherCheckCountActivity.class)));
            }
            if(menu.contains("工作>办公>执勤安排")){
                bean.list.add(new WorkBean("执勤安排", R.drawable.icon_patrol, new Intent(getActivity(), TeacherPatrolActivity.class)));
            }
            if(menu.contains("工作>办公>校园执勤")){
                bean.list.add(new WorkBean("校园执勤", R.drawable.icon_patrolrecord, new Intent(getActivity(), TeacherPatrolRecord2Activity.class)));
            }
            // The group is added even when none of its item paths matched. A string holding
            // "工作>办公" but no child path therefore shows the 办公 heading with an empty list.
            mlist.add(bean);
        }
        // The same substring rule applies: any "工作>学生管理>…" path makes this test true, so a single
        // item path is enough to show the group.
        if(menu.contains("工作>学生管理")){
            MenuBean bean = new MenuBean();
            bean.title = "学生管理";
            bean.list = new ArrayList<>();
            if(menu.contains("工作>学生管理>回家统计")){
                bean.list.add(new WorkBean("回家统计", R.drawable.icon_home_hjtj, new Intent(getActivity(), NewHomeCountActivity.class)));
            }
            if(menu.contains("工作>学生管理>实时统计")){
                bean.list.add(new WorkBean("实时统计", R.drawable.icon_home_sstj, new Intent(getActivity(), RealTimeCountActivity.class)));
            }
            if(menu.contains("工作>学生管理>在校人数")){
                bean.list.add(new WorkBean("在校人数", R.drawable.icon_atschool, new Intent(getActivity(), AtSchoolCountActivity.class)));
            }
            if(menu.contains("工作>学生管理>学生信息")){
                bean.list.add(new WorkBean("学生信息", R.drawable.icon_home_xsxx, new Intent(getActivity(), StudentMessageListActivity.class)));
            }
            if(menu.contains("工作>学生管理>学生搜索")){
                bean.list.add(new WorkBean("学生搜索", R.drawable.icon_home_xsss, new Intent(getActivity(), SearchBookStudentActivity.class)));
            }
            if(menu.contains("工作>学生管理>宿舍信息")){
                bean.list.add(new WorkBean("宿舍信息", R.drawable.icon_home_ssgl, new Intent(getActivity(), BuildRoomActivity.class)));
            }
            // A fuller path such as "工作>学生管理>学生假条X" also contains this path and so enables the
            // entry, because contains never checks where a path ends.
            if(menu.contains("工作>学生管理>学生假条")){
                bean.list.add(new WorkBean("学生假条", R.drawable.icon_home_xsjt, new Intent(getActivity(), StuLeaveActivity.class)));
            }
            if(menu.contains("工作>学生管理>学生日志")){
                bean.list.add(new WorkBean("学生日志", R.drawable.icon_home_xxrz, new Intent(getActivity(), JournalActivity.class)));
            }
            if(menu.contains("工作>学生管理>所有日志")){
                bean.list.add(new WorkBean("所有日志", R.drawable.icon_home_syrz, new Intent(getActivity(), AllJournalActivity.class)));
            }
            if(menu.contains("工作>学生管理>日志统计")){
                bean.list.add(new WorkBean("日志统计", R.drawable.icon_home_rztj, new Intent(getActivity(), LogCountActivity.class)));
            }
            if(menu.contains("工作>学生管理>上传照片")){
                bean.list.add(new WorkBean("上传照片", R.drawable.icon_photo, new Intent(getActivity(), PhotoActivity.class)));
            }
            // 返校点名 and 返校统计 are tested independently, so a user may see the statistics entry
            // without the roll-call entry, or the other way round.
            if(menu.contains("工作>学生管理>返校点名")){
                bean.list.add(new WorkBean("返校点名", R.drawable.attendance, new Intent(getActivity(), MentionClassActivity.class)));
            }
            if(menu.contains("工作>学生管理>返校统计")){
                bean.list.add(new WorkBean("返校统计", R.drawable.icon_home_fxtj, new Intent(getActivity(), NewMentionCountActivity.class)));
            }
            if(menu.contains("工作>学生管理>指标统计")){
                bean.list.add(new WorkBean("指标统计", R.drawable.icon_classcount7, new Intent(getActivity(), ClassCountActivity.class)));
            }
            if(menu.contains("工作>学生管理>行为统计")){
                bean.list.add(new WorkBean("行为统计", R.drawable.icon_studentactioncount, new Intent(getActivity(), ClassStudentStaticActivity.class)));
            }

            // Checked last in this group, so 两会管理 always appears after 行为统计 whenever both are
            // granted.
            if(menu.contains("工作>学生管理>两会管理")){
                bean.list.add(new WorkBean("两会管理", R.drawable.icon_studentsection, new Intent(getActivity(), StudentSectionActivity.class)));
            }

            // As with 办公, the group is kept even if its item list is empty.
            mlist.add(bean);
        }
        // The third group is appended after 办公 and 学生管理 when those are present. When they are
        // absent it moves up, so group positions in the list depend on which permissions the
        // string contains.
        if(menu.contains("工作>双百分考核")){
            MenuBean bean = new MenuBean();
            bean.title = "双百分考核";
            bean.list = new ArrayList<>();
            if(menu.contains("工作>双百分考核>班级处理")){
                bean.list.add(new WorkBean("班级处理", R.drawable.icon_home_bjcl, new Intent(getActivity(), AllDisciplineActivity.class)));
            }
            if(menu.contains("工作>双百分考核>学生违纪")){
                bean.list.add(new WorkBean("学生违纪", R.drawable.icon_home_xxwj, new Intent(getActivity(), DisciplineActivity.class)));
            }
            if(menu.contains("工作>双百分考核>学生奖励")){
                bean.list.add(new WorkBean("学生奖励", R.drawable.icon_home_xxjl, new Intent(getActivity(), HortationActivity.class)));
            }
            if(menu.contains("工作>双百分考核>班级违纪")){
                bean.list.add(new WorkBean("班级违纪", R.drawable.icon_home_bjwj, new Intent(getActivity(), ClassDisciplineActivity.class)));
            }
            if(menu.contains("工作>双百分考核>班级奖励")){
                bean.list.add(new WorkBean("班级奖励", R.drawable.icon_home_bjjl, new Intent(getActivity(), ClassHortationActivity.class)));
            }
            if(menu.contains("工作>双百分考核>我班考核")){
                // Reuses the 班级处理 icon but opens a different activity, so the label is what
                // separates the two entries in the list.
                bean.list.add(new WorkBean("我班考核", R.drawable.icon_home_bjcl, new Intent(getActivity(), MyClassCheckActivity.class)));
            }
            if(menu.contains("工作>双百分考核>考核排名")){
                bean.list.add(new WorkBean("考核排名", R.drawable.icon_checkrank, new Intent(getActivity(), AllStudentCheckActivity.class)));
            }

            // Added with whatever items matched, possibly none.
            mlist.add(bean);
        }
        // This is the longest group, with seventeen item checks, and each one is tested
        // independently.
        if(menu.contains("工作>教务管理")){
            MenuBean bean = new MenuBean();
            bean.title = "教务管理";
            bean.list = new ArrayList<>();
            if(menu.contains("工作>教务管理>历史班级")){
                bean.list.add(new WorkBean("历史班级", R.drawable.icon_history_class, new Intent(getActivity(), HistoryClassesActivity.class)));
            }
            if(menu.contains("工作>教务管理>班级就业")){
                bean.list.add(new WorkBean("班级就业", R.drawable.icon_class_job, new Intent(getActivity(), AllClassesJobActivity.class)));
            }
            if(menu.contains("工作>教务管理>学生就业")){
                bean.list.add(new WorkBean("学生就业", R.drawable.icon_student_job, new Intent(getActivity(), AllStudentJobActivity.class)));
            }

            if(menu.contains("工作>教务管理>专业信息")){
                bean.list.add(new WorkBean("专业信息", R.drawable.icon_home_zyxx, new Intent(getActivity(), MajorActivity.class)));
            }
            if(menu.contains("工作>教务管理>班级信息")){
                bean.list.add(new WorkBean("班级信息", R.drawable.icon_home_bjxx, new Intent(getActivity(), ClassesListActivity.class)));
            }
            // "工作>教务管理>课程表" and "工作>教务管理>课程安排" share the prefix "工作>教务管理>课程" but neither path
            // contains the other, so each enables only its own entry.
            if(menu.contains("工作>教务管理>课程表")){
                bean.list.add(new WorkBean("课程表", R.drawable.icon_home_kcb, new Intent(getActivity(), CourseActivity.class)));
            }
            if(menu.contains("工作>教务管理>综合课表")){
                bean.list.add(new WorkBean("综合课表", R.drawable.icon_home_zhkb, new Intent(getActivity(), AllCourseActivity.class)));
            }
            if(menu.contains("工作>教务管理>课时统计")){
                bean.list.add(new WorkBean("课时统计", R.drawable.icon_home_kstj, new Intent(getActivity(), LessonCountActivity.class)));
            }
            if(menu.contains("工作>教务管理>课时操作")){
                bean.list.add(new WorkBean("课时操作", R.drawable.icon_lesson_commit, new Intent(getActivity(), LessonSureActivity.class)));
            }
            if(menu.contains("工作>教务管理>作业管理")){
                bean.list.add(new WorkBean("作业管理", R.drawable.icon_home_zygl, new Intent(getActivity(), WorkManagerActivity.class)));
            }
            if(menu.contains("工作>教务管理>特长班")){
                bean.list.add(new WorkBean("特长班", R.drawable.icon_home_tcb, new Intent(getActivity(), PlanoClassActivity.class)));
            }
            if(menu.contains("工作>教务管理>上课统计")){
                bean.list.add(new WorkBean("上课统计", R.drawable.icon_teachercheck, new Intent(getActivity(), PlanoCheckCountActivity.class)));
            }
            if(menu.contains("工作>教务管理>课程安排")){
                bean.list.add(new WorkBean("课程安排", R.drawable.icon_datum, new Intent(getActivity(), CourseSchemeActivity.class)));
            }
            if(menu.contains("工作>教务管理>特长成绩")){
                bean.list.add(new WorkBean("特长成绩", R.drawable.icon_score1, new Intent(getActivity(), PlanoScoreActivity.class)));
            }
            if(menu.contains("工作>教务管理>期末成绩")){
                bean.list.add(new WorkBean("期末成绩", R.drawable.icon_score2, new Intent(getActivity(), TestScoreActivity.class)));
            }
            // The label 日志统计 also appears in 学生管理, but the full paths differ and this entry opens
            // StudentLogCountActivity instead of LogCountActivity. Both entries can appear at
            // once, each under its own group.
            if(menu.contains("工作>教务管理>日志统计")){
                bean.list.add(new WorkBean("日志统计", R.drawable.icon_logcount, new Intent(getActivity(), StudentLogCountActivity.class)));
            }
            if(menu.contains("工作>教务管理>评分统计")){
                bean.list.add(new WorkBean("评分统计", R.drawable.icon_scorecount, new Intent(getActivity(), CourseScoreCountActivity.class)));
            }
            if(menu.contains("工作>教务管理>课堂统计")){
                bean.list.add(new WorkBean("课堂统计", R.drawable.icon_rocall, new Intent(getActivity(), CourseRollcallCountActivity.class)));
            }


            // Appended after 双百分考核 when that group is present, keeping the fixed group order.
            mlist.add(bean);
        }
        // The last group. If the string contains none of the five group paths, mlist stays empty.
        if(menu.contains("工作>招生管理")){
            MenuBean bean = new MenuBean();
            bean.title = "招生管理";
            bean.list = new ArrayList<>();
            if(menu.contains("工作>招生管理>合作学校")){
                bean.list.add(new WorkBean("合作学校", R.drawable.icon_home_hzxx, new Intent(getActivity(), CooperateActivity.class)));
            }
            if(menu.contains("工作>招生管理>意向学生")){
                bean.list.add(new WorkBean("意向学生", R.drawable.icon_home_yxxs, new Intent(getActivity(), MyIntentionStudentActivity.class)));
            }
            if(menu.contains("工作>招生管理>常见问题")){
                bean.list.add(new WorkBean("常见问题", R.drawable.icon_home_cjwt, new Intent(getActivity(), FAQActivity.class)));
            }
            if(menu.contains("工作>招生管理>新生报名")){
                bean.list.add(new WorkBean("新生报名", R.drawable.icon_xsbd, new Intent(getActivity(), StudentRegisterActivity.class)));
            }
            if(menu.contains("工作>招生管理>新生搜索")){
                // Shares the 学生搜索 icon from the 学生管理 group but opens RegisterSearchActivity
                // instead.
                bean.list.add(new WorkBean("新生搜索", R.drawable.icon_home_xsss, new Intent(getActivity(), RegisterSearchActivity.class)));
            }
            if(menu.contains("工作>招生管理>新生统计")){
                bean.list.add(new WorkBean("新生统计", R.drawable.icon_xstj, new Intent(getActivity(), StudentRegisterCountActivity.class)));
            }
            if(menu.contains("工作>招生管理>班级报到")){
                bean.list.add(new WorkBean("班级报到", R.drawable.icon_classregist, new Intent(getActivity(), ClassRegisterCountActivity.class)));
            }
            if(menu.contains("工作>招生管理>我的日志")){
                bean.list.add(new WorkBean("我的日志", R.drawable.icon_myrecurit, new Intent(getActivity(), MyRecruitLogActivity.class)));
            }
            if(menu.contains("工作>招生管理>日志管理")){
                bean.list.add(new WorkBean("日志管理", R.drawable.icon_recuritloh, new Intent(getActivity(), RecruitLogActivity.class)));
            }


            // Added even with no matching items, like every other group.
            mlist.add(bean);
        }
        // A new adapter replaces any previous one on each call, so no items from an earlier call
        // remain. This line fails if onCreateView has not run yet, because mlistView is still null
        // then.
        mlistView.setAdapter(new MenuAdapter(getActivity(),mlist));
    }
}
