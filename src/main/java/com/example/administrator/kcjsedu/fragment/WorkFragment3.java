/*
 * Builds a grouped work menu for the signed-in user from a JSON menu tree and shows it in a list.
 * After the view exists, setDate parses the first element of the given array and turns each
 * second-level group into a MenuBean with a group icon. Each third-level entry becomes a WorkBean
 * through an exact-name lookup that pairs a label, an icon and a ready-made Intent, and names the
 * lookup does not know are logged and dropped. The groups feed a Menu2Adapter on the list view,
 * and every group's getList() result is also appended to the static list. A tap on the search row
 * opens SelectMenuActivity.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.activity.AllClassesJobActivity;
import com.example.administrator.kcjsedu.activity.AllCourseActivity;
import com.example.administrator.kcjsedu.activity.AllDisciplineActivity;
import com.example.administrator.kcjsedu.activity.AllJournalActivity;
import com.example.administrator.kcjsedu.activity.AllStuLeaveActivity;
import com.example.administrator.kcjsedu.activity.AllStudentCheckActivity;
import com.example.administrator.kcjsedu.activity.AllStudentJob2Activity;
import com.example.administrator.kcjsedu.activity.ApproveActivity;
import com.example.administrator.kcjsedu.activity.AtSchoolCountActivity;
import com.example.administrator.kcjsedu.activity.BuildRoomActivity;
import com.example.administrator.kcjsedu.activity.ClassCountActivity;
import com.example.administrator.kcjsedu.activity.ClassDisciplineActivity;
import com.example.administrator.kcjsedu.activity.ClassHeadCheckActivity;
import com.example.administrator.kcjsedu.activity.ClassHeadCheckCountActivity;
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
import com.example.administrator.kcjsedu.activity.ExamCountActivity;
import com.example.administrator.kcjsedu.activity.FAQActivity;
import com.example.administrator.kcjsedu.activity.HistoryClassesActivity;
import com.example.administrator.kcjsedu.activity.HortationActivity;
import com.example.administrator.kcjsedu.activity.RecruitCountActivity;
import com.example.administrator.kcjsedu.activity.MyIntentionStudentActivity;
import com.example.administrator.kcjsedu.activity.JournalActivity;
import com.example.administrator.kcjsedu.activity.LessonClassCountActivity;
import com.example.administrator.kcjsedu.activity.LessonCountActivity;
import com.example.administrator.kcjsedu.activity.LessonSureActivity;
import com.example.administrator.kcjsedu.activity.MajorActivity;
import com.example.administrator.kcjsedu.activity.MentionClassActivity;
import com.example.administrator.kcjsedu.activity.MentionWeekwork2Activity;
import com.example.administrator.kcjsedu.activity.MyClassCheckActivity;
import com.example.administrator.kcjsedu.activity.MySubmitCheckActivity;
import com.example.administrator.kcjsedu.activity.NewAppH5ViewActivity;
import com.example.administrator.kcjsedu.activity.NewHomeCountActivity;
import com.example.administrator.kcjsedu.activity.NewMentionCountActivity;
import com.example.administrator.kcjsedu.activity.PhotoActivity;
import com.example.administrator.kcjsedu.activity.PlanoCheckCountActivity;
import com.example.administrator.kcjsedu.activity.PlanoClassActivity;
import com.example.administrator.kcjsedu.activity.PlanoScoreActivity;
import com.example.administrator.kcjsedu.activity.RealTimeCountActivity;
import com.example.administrator.kcjsedu.activity.RegisterSearchActivity;
import com.example.administrator.kcjsedu.activity.ReportActivity;
import com.example.administrator.kcjsedu.activity.ReportCountActivity;
import com.example.administrator.kcjsedu.activity.SchoolSystemSectionActivity;
import com.example.administrator.kcjsedu.activity.SchoolTeacherCountActivity;
import com.example.administrator.kcjsedu.activity.SelectMenuActivity;
import com.example.administrator.kcjsedu.activity.StudentCheckArrayActivity;
import com.example.administrator.kcjsedu.activity.StudentLogCountActivity;
import com.example.administrator.kcjsedu.activity.StudentMessageListActivity;
import com.example.administrator.kcjsedu.activity.SearchBookStudentActivity;
import com.example.administrator.kcjsedu.activity.StudentRegisterActivity;
import com.example.administrator.kcjsedu.activity.StudentRegisterCountActivity;
import com.example.administrator.kcjsedu.activity.StudentSectionActivity;
import com.example.administrator.kcjsedu.activity.StudentStayMentionActivity;
import com.example.administrator.kcjsedu.activity.StudentStayMentionCatActivity;
import com.example.administrator.kcjsedu.activity.TeacherBookActivity;
import com.example.administrator.kcjsedu.activity.TeacherCheckCountActivity;
import com.example.administrator.kcjsedu.activity.TeacherPatrolActivity;
import com.example.administrator.kcjsedu.activity.TeacherPatrolRecord2Activity;
import com.example.administrator.kcjsedu.activity.TeacherScoreArrangeActivity;
import com.example.administrator.kcjsedu.activity.TeacherScoreItemActivity;
import com.example.administrator.kcjsedu.activity.TeacherScoreQueryActivity;
import com.example.administrator.kcjsedu.activity.TestScoreActivity;
import com.example.administrator.kcjsedu.activity.WorkManagerActivity;
import com.example.administrator.kcjsedu.adapter.Menu2Adapter;
import com.example.administrator.kcjsedu.modle.MenuBean;
import com.example.administrator.kcjsedu.modle.WorkBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Menu fragment that also listens for clicks itself; the only view it registers with is the search
 * row, so onClick only needs to tell that one view apart.
 */
public class WorkFragment3 extends Fragment implements View.OnClickListener {

	/**
	 * List view bound in onCreateView and given its adapter in setDate, so it is null until the
	 * view has been created.
	 */
	private ListView mlistView;

	/**
	 * Parsed groups, rebuilt from scratch on every setDate call; this same list is handed to the
	 * adapter.
	 */
	private ArrayList<MenuBean> menulist;

	/**
	 * Flat list of every WorkBean across all groups, replaced on each setDate call; being public
	 * and static, other classes can read it without a fragment instance, and it holds whatever the
	 * most recent call built.
	 */
	static public ArrayList<WorkBean> list;
	/**
	 * Search row at the top of the layout; its clicks route to onClick.
	 */
	private LinearLayout layout_search;

	/**
	 * Only inflates the layout and wires the views; the menu itself is filled later by setDate,
	 * which depends on mlistView being set here.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_work3, null);

		mlistView = (ListView) view.findViewById(R.id.listview);
		layout_search=(LinearLayout)view.findViewById(R.id.layout_search);
		// Registers this fragment as the listener, which is why onClick compares the clicked view
		// against layout_search.
		layout_search.setOnClickListener(this);
		return view;
	}

	/**
	 * Expects a JSON array whose first element holds "two_menu_list", each group holding
	 * "menu_name" and "three_menu_list". It must run after onCreateView because it sets the
	 * adapter on mlistView, and while the fragment is attached, because getMenuBean builds every
	 * Intent from getActivity(). The full raw string is written to the log under the tag "menu".
	 */
	public void setDate(String menu)
	{
		// Starting a fresh list on every call means a second call replaces the groups instead of
		// adding to them.
		menulist = new ArrayList<MenuBean>();
		Log.i("menu",menu);
		try {

			JSONArray jsonArray = new JSONArray(menu);
			// Only index 0 is read; any further elements of the outer array are ignored. An empty
			// outer array makes this throw, so the catch below leaves menulist empty and the
			// screen shows no groups.
			JSONObject jsonObject = jsonArray.getJSONObject(0);
			// A missing "two_menu_list" key throws here as well and ends up in the same catch with
			// nothing parsed.
			JSONArray array = jsonObject.getJSONArray("two_menu_list");
			for (int i = 0; i < array.length(); i++) {
				// Reuses the jsonObject variable for the current group; the outer object is no
				// longer needed once its group array has been taken.
				jsonObject = array.getJSONObject(i);
				MenuBean menuBean = new MenuBean();
				menuBean.title = jsonObject.getString("menu_name");
				// Group icons come from the group's name, with a default for names that are not
				// listed in getMenuIcon.
				menuBean.icon = getMenuIcon(menuBean.title);
				// Exceptions from getMenuList propagate out of this loop, so a bad item abandons
				// the current group and every group after it, while groups already added stay in
				// menulist.
				menuBean.list = getMenuList(jsonObject.getJSONArray("three_menu_list"));
				menulist.add(menuBean);
			}


		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Rebuilt after parsing even when parsing stopped early. Example: two groups with 3 and 4
		// recognised items give a flat list of 7 entries; if parsing failed in the second group,
		// only the first group's 3 entries are gathered.
		list = new ArrayList<>();
		for (int i = 0; i < menulist.size(); i++)
			list.addAll(menulist.get(i).getList());
		// A new adapter is created on every call, so the list shows exactly the groups parsed this
		// time.
		mlistView.setAdapter(new Menu2Adapter(getActivity(), menulist));
	}

	/**
	 * Maps each entry's "menu_name" to a WorkBean and keeps only the recognised ones, so the
	 * result can be shorter than the array or empty. A missing "menu_name" throws and is handled
	 * by the caller's catch.
	 */
	private List<WorkBean> getMenuList(JSONArray array) throws JSONException {
		ArrayList<WorkBean> list = new ArrayList<>();
		for(int i=0;i<array.length();i++) {
			JSONObject jsonObject = array.getJSONObject(i);
			WorkBean w = getMenuBean(jsonObject.getString("menu_name"));
			// getMenuBean returns null for unknown names; skipping them keeps null entries out of
			// both the adapter data and the static list.
			if (w != null) {
				list.add(w);
			}

		}
		return list;
	}

	/**
	 * Maps an exact menu name to a WorkBean holding the same text as its label, an icon and an
	 * Intent ready to start. The match is exact and case-sensitive, so a name with extra spaces
	 * falls through to the final else and yields null. Each name matches at most one branch, so
	 * the order of the checks does not change the result. Intents are built from getActivity() at
	 * the moment of the call, and user fields from MyApplication.userBean are copied into paths
	 * then, so they reflect the user who was current when setDate ran.
	 */
	private WorkBean getMenuBean(String menu)
	{
		WorkBean workBean=null;
		// The chain is a plain string lookup; adding a menu entry means adding one branch here
		// with its label, icon and target activity.
		if(menu.equals("故障报修"))
		{
			workBean=new WorkBean("故障报修",R.drawable.icon_home_gzbx,new Intent(getActivity(), ReportActivity.class));
		}
		else if(menu.equals("故障查看"))
		{
			workBean=new WorkBean("故障查看",R.drawable.icon_home_gzbx,new Intent(getActivity(), ReportCountActivity.class));
		}
		else if(menu.equals("教师考核"))
		{
			workBean=new WorkBean("教师考核",R.drawable.icon_teachercheck,new Intent(getActivity(), MySubmitCheckActivity.class));
		}
		else if(menu.equals("考核统计"))
		{
			workBean=new WorkBean("考核统计",R.drawable.icon_teachercheckcount,new Intent(getActivity(), TeacherCheckCountActivity.class));
		}
		else if(menu.equals("班主任考核"))
		{
			workBean=new WorkBean("班主任考核",R.drawable.icon_teachercheck,new Intent(getActivity(), ClassHeadCheckActivity.class));
		}
		else if(menu.equals("班主任考核统计"))
		{
			workBean=new WorkBean("班主任考核统计",R.drawable.icon_teachercheckcount,new Intent(getActivity(), ClassHeadCheckCountActivity.class));
		}
		else if(menu.equals("执勤安排"))
		{
			workBean=new WorkBean("执勤安排",R.drawable.icon_patrol,new Intent(getActivity(), TeacherPatrolActivity.class));
		}
		else if(menu.equals("校园执勤"))
		{
			workBean=new WorkBean("校园执勤",R.drawable.icon_patrolrecord,new Intent(getActivity(), TeacherPatrolRecord2Activity.class));
		}
		else if(menu.equals("审批假条"))
		{
			workBean=new WorkBean("审批假条",R.drawable.icon_home_lssp,new Intent(getActivity(), ApproveActivity.class));
		}
		else if (menu.equals("通讯录"))
		{
			workBean=new WorkBean("通讯录",R.drawable.icon_home_txl,new Intent(getActivity(),TeacherBookActivity.class));
		}
		else if(menu.equals("回家统计"))
		{
			workBean=new WorkBean("回家统计",R.drawable.icon_home_hjtj,new Intent(getActivity(),NewHomeCountActivity.class));
		}
		else if(menu.equals("实时统计"))
		{
			workBean=new WorkBean("实时统计",R.drawable.icon_home_sstj,new Intent(getActivity(),RealTimeCountActivity.class));
		}
		else if(menu.equals("报考审计"))
		{
			workBean=new WorkBean("报考审计",R.drawable.icon_home_sstj,new Intent(getActivity(),ExamCountActivity.class));
		}
		else if(menu.equals("在校人数"))
		{
			workBean=new WorkBean("在校人数",R.drawable.icon_atschool,new Intent(getActivity(),AtSchoolCountActivity.class));
		}
		else if(menu.equals("学生信息"))
		{
			workBean=new WorkBean("学生信息",R.drawable.icon_home_xsxx,new Intent(getActivity(),StudentMessageListActivity.class));
		}
		else if (menu.equals("学生搜索"))
		{
			workBean=new WorkBean("学生搜索",R.drawable.icon_home_xsss,new Intent(getActivity(),SearchBookStudentActivity.class));
		}
		else if (menu.equals("宿舍信息"))
		{
			workBean=new WorkBean("宿舍信息",R.drawable.icon_home_ssgl,new Intent(getActivity(),BuildRoomActivity.class));
		}
		else if (menu.equals("学生假条"))
		{
			workBean=new WorkBean("学生假条",R.drawable.icon_home_xsjt,new Intent(getActivity(),AllStuLeaveActivity.class));
		}
		else if(menu.equals("学生日志"))
		{
			workBean=new WorkBean("学生日志",R.drawable.icon_home_xxrz,new Intent(getActivity(),JournalActivity.class));
		}
		else if (menu.equals("所有日志"))
		{
			workBean=new WorkBean("所有日志",R.drawable.icon_home_syrz,new Intent(getActivity(),AllJournalActivity.class));
		}
		else if(menu.equals("上传照片"))
		{
			workBean=new WorkBean("上传照片",R.drawable.icon_photo,new Intent(getActivity(), PhotoActivity.class));
		}
		else if(menu.equals("返校点名"))
		{
			workBean=new WorkBean("返校点名",R.drawable.attendance,new Intent(getActivity(), MentionClassActivity.class));
		}
		else if(menu.equals("返校统计"))
		{
			workBean=new WorkBean("返校统计",R.drawable.icon_home_fxtj,new Intent(getActivity(), NewMentionCountActivity.class));
		}
		else if(menu.equals("指标统计"))
		{
			workBean=new WorkBean("指标统计",R.drawable.icon_classcount7,new Intent(getActivity(), ClassCountActivity.class));
		}
		else if(menu.equals("行为统计"))
		{
			workBean=new WorkBean("行为统计",R.drawable.icon_studentactioncount,new Intent(getActivity(), ClassStudentStaticActivity.class));
		}
		else if(menu.equals("两会管理"))
		{
			workBean=new WorkBean("两会管理",R.drawable.icon_studentsection,new Intent(getActivity(), StudentSectionActivity.class));
		}
		else if(menu.equals("班级处理"))
		{
			workBean=new WorkBean("班级处理",R.drawable.icon_home_bjcl,new Intent(getActivity(), AllDisciplineActivity.class));
		}
		else if(menu.equals("学生违纪"))
		{
			workBean=new WorkBean("学生违纪",R.drawable.icon_home_xxwj,new Intent(getActivity(), DisciplineActivity.class));
		}
		else if(menu.equals("学生奖励"))
		{
			workBean=new WorkBean("学生奖励",R.drawable.icon_home_xxjl,new Intent(getActivity(), HortationActivity.class));
		}
		else if(menu.equals("班级违纪"))
		{
			workBean=new WorkBean("班级违纪",R.drawable.icon_home_bjwj,new Intent(getActivity(), ClassDisciplineActivity.class));
		}
		else if(menu.equals("班级奖励"))
		{
			workBean=new WorkBean("班级奖励",R.drawable.icon_home_bjjl,new Intent(getActivity(), ClassHortationActivity.class));
		}
		else if(menu.equals("我班考核"))
		{
			workBean=new WorkBean("我班考核",R.drawable.icon_home_bjcl,new Intent(getActivity(), MyClassCheckActivity.class));
		}
		else if(menu.equals("考核排名"))
		{
			// The closing brace sits on the same line as the statement, but the branch has the
			// same shape as the others.
			workBean=new WorkBean("考核排名",R.drawable.icon_checkrank,new Intent(getActivity(), AllStudentCheckActivity.class));		}
		else if(menu.equals("历史班级"))
		{
			workBean=new WorkBean("历史班级",R.drawable.icon_history_class,new Intent(getActivity(), HistoryClassesActivity.class));
		}
		else if(menu.equals("班级就业"))
		{
			workBean=new WorkBean("班级就业",R.drawable.icon_class_job,new Intent(getActivity(), AllClassesJobActivity.class));
		}
		else if(menu.equals("学生就业"))
		{
			workBean=new WorkBean("学生就业",R.drawable.icon_student_job,new Intent(getActivity(), AllStudentJob2Activity.class));
		}
		else if(menu.equals("专业信息"))
		{
			workBean=new WorkBean("专业信息",R.drawable.icon_home_zyxx,new Intent(getActivity(),MajorActivity.class));
		}
		else if(menu.equals("班级信息"))
		{
			workBean=new WorkBean("班级信息",R.drawable.icon_home_bjxx,new Intent(getActivity(),ClassesListActivity.class));
		}
		else if (menu.equals("课程表"))
		{
			workBean=new WorkBean("课程表",R.drawable.icon_home_kcb,new Intent(getActivity(), CourseActivity.class));
		}
		else if(menu.equals("综合课表"))
		{
			workBean=new WorkBean("综合课表",R.drawable.icon_home_zhkb,new Intent(getActivity(),AllCourseActivity.class));
		}
		else if(menu.equals("课时统计"))
		{
			workBean=new WorkBean("课时统计",R.drawable.icon_home_kstj,new Intent(getActivity(),LessonCountActivity.class));
		}
		else if(menu.equals("课时操作"))
		{
			workBean=new WorkBean("课时操作",R.drawable.icon_lesson_commit,new Intent(getActivity(),LessonSureActivity.class));
		}
		else if(menu.equals("作业管理"))
		{
			workBean=new WorkBean("作业管理",R.drawable.icon_home_zygl,new Intent(getActivity(),WorkManagerActivity.class));
		}
		else if(menu.equals("特长班"))
		{
			workBean=new WorkBean("特长班",R.drawable.icon_home_tcb,new Intent(getActivity(),PlanoClassActivity.class));
		}
		else if(menu.equals("上课统计"))
		{
			workBean=new WorkBean("上课统计",R.drawable.icon_teachercheck,new Intent(getActivity(),PlanoCheckCountActivity.class));
		}
		else if(menu.equals("课程安排"))
		{
			workBean=new WorkBean("课程安排",R.drawable.icon_datum,new Intent(getActivity(), CourseSchemeActivity.class));
		}
		else if(menu.equals("特长成绩"))
		{
			workBean=new WorkBean("特长成绩",R.drawable.icon_score1,new Intent(getActivity(), PlanoScoreActivity.class));
		}
		else if(menu.equals("期末成绩"))
		{
			workBean=new WorkBean("期末成绩",R.drawable.icon_score2,new Intent(getActivity(),TestScoreActivity.class));
		}
		else if(menu.equals("日志统计"))
		{
			workBean=new WorkBean("日志统计",R.drawable.icon_logcount,new Intent(getActivity(),StudentLogCountActivity.class));
		}
		else if(menu.equals("评分统计"))
		{
			workBean=new WorkBean("评分统计",R.drawable.icon_scorecount,new Intent(getActivity(),CourseScoreCountActivity.class));
		}
		else if(menu.equals("课堂统计"))
		{
			workBean=new WorkBean("课堂统计",R.drawable.icon_rocall,new Intent(getActivity(),CourseRollcallCountActivity.class));
		}
		else if(menu.equals("合作学校"))
		{
			workBean=new WorkBean("合作学校",R.drawable.icon_home_hzxx,new Intent(getActivity(),CooperateActivity.class));
		}
		else if(menu.equals("意向学生"))
		{
			workBean=new WorkBean("意向学生",R.drawable.icon_home_yxxs,new Intent(getActivity(),MyIntentionStudentActivity.class));
		}
		else if(menu.equals("常见问题"))
		{
			workBean=new WorkBean("常见问题",R.drawable.icon_home_cjwt,new Intent(getActivity(),FAQActivity.class));
		}
		else if(menu.equals("新生报名"))
		{
			workBean=new WorkBean("新生报名",R.drawable.icon_xsbd,new Intent(getActivity(),StudentRegisterActivity.class));
		}
		else if(menu.equals("新生搜索"))
		{
			workBean=new WorkBean("新生搜索",R.drawable.icon_home_xsss,new Intent(getActivity(),RegisterSearchActivity.class));
		}
		else if(menu.equals("新生统计"))
		{
			workBean=new WorkBean("新生统计",R.drawable.icon_xstj,new Intent(getActivity(),StudentRegisterCountActivity.class));
		}
		else if(menu.equals("班级报到"))
		{
			workBean=new WorkBean("班级报到",R.drawable.icon_classregist,new Intent(getActivity(),ClassRegisterCountActivity.class));
		}
		else if(menu.equals("我的日志"))
		{
			// Some entries open NewAppH5ViewActivity instead of a native screen and pass the page
			// to load in the "path" extra.
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);
			// The two literals join into "/app/phone/...". Example: with a user id of 42 the extra
			// becomes "/app/phone/Recruit/my_recruit_log.html?user_id=42".
			intent.putExtra("path","/app/" + "phone/Recruit/my_recruit_log.html?user_id=" + MyApplication.userBean.getUser_id());
			workBean=new WorkBean("我的日志",R.drawable.icon_recuritloh,intent);
		}
		else if(menu.equals("日志管理"))
		{
			// Same page family as the entry above, but without a user_id parameter.
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);//所有日志
			intent.putExtra("path","/app/" + "phone/Recruit/all_recruit_log.html");
			workBean=new WorkBean("日志管理",R.drawable.icon_recuritloh,intent);
		}
		else if(menu.equals("我的意向学生"))
		{
			// Opens the same activity as the entry named "意向学生", so two menu names can lead to one
			// screen with different labels.
			workBean=new WorkBean("我的意向学生",R.drawable.icon_recuritloh,new Intent(getActivity(), MyIntentionStudentActivity.class));
		}
		else if(menu.equals("意向学生汇总"))
		{
			// Shares RecruitCountActivity with the entry named "招生汇总" further down.
			workBean=new WorkBean("意向学生汇总",R.drawable.icon_recuritloh,new Intent(getActivity(), RecruitCountActivity.class));
		}
		else if(menu.equals("评教安排"))
		{
			// From here on many entries reuse the same icon, R.drawable.icon_recuritloh, so the
			// icon alone does not tell these items apart.
			workBean=new WorkBean("评教安排",R.drawable.icon_recuritloh,new Intent(getActivity(), TeacherScoreArrangeActivity.class));
		}
		else if(menu.equals("评教项管理"))
		{
			workBean=new WorkBean("评教项管理",R.drawable.icon_recuritloh,new Intent(getActivity(), TeacherScoreItemActivity.class));
		}
		else if(menu.equals("招生汇总"))
		{
			workBean=new WorkBean("招生汇总",R.drawable.icon_recuritloh,new Intent(getActivity(), RecruitCountActivity.class));
		}
		else if(menu.equals("教师汇总"))
		{
			workBean=new WorkBean("教师汇总",R.drawable.icon_recuritloh,new Intent(getActivity(), SchoolTeacherCountActivity.class));
		}
		else if(menu.equals("部门职能"))
		{
			workBean=new WorkBean("部门职能",R.drawable.icon_recuritloh,new Intent(getActivity(), SchoolSystemSectionActivity.class));
		}
		else if(menu.equals("班级课时统计"))
		{
			workBean=new WorkBean("班级课时统计",R.drawable.icon_recuritloh,new Intent(getActivity(), LessonClassCountActivity.class));
		}
		else if(menu.equals("评教查看"))
		{
			workBean=new WorkBean("评教查看",R.drawable.icon_recuritloh,new Intent(getActivity(), TeacherScoreQueryActivity.class));
		}
		else if(menu.equals("部门工作"))
		{
			workBean=new WorkBean("部门工作",R.drawable.icon_recuritloh,new Intent(getActivity(), MentionWeekwork2Activity.class));
		}
		else if(menu.equals("点到安排"))
		{
			workBean=new WorkBean("点到安排",R.drawable.icon_recuritloh,new Intent(getActivity(), StudentCheckArrayActivity.class));
		}
		else if(menu.equals("留宿点名"))
		{
			workBean=new WorkBean("留宿点名",R.drawable.icon_recuritloh,new Intent(getActivity(), StudentStayMentionActivity.class));
		}
		else if(menu.equals("留宿查看"))
		{
			workBean=new WorkBean("留宿查看",R.drawable.icon_recuritloh,new Intent(getActivity(), StudentStayMentionCatActivity.class));
		}
		else if(menu.equals("出操排名"))
		{
			// H5 pages with fixed paths need no user data, unlike the entries that append user_id.
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);//出操排名-班级出操排名
			intent.putExtra("path","/app/" + "phone/classdrillranking/index.html");
			workBean=new WorkBean("出操排名",R.drawable.icon_recuritloh,intent);
		}
		else if (menu.equals("宿舍排名"))
		{
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);
			intent.putExtra("path","/app/" + "phone/dormitoryranking/index.html");
			workBean=new WorkBean("宿舍排名",R.drawable.icon_recuritloh,intent);
		}
		else if(menu.equals("我的联系人"))
		{
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);
			// Adds the current user id to the same contacts page that the entry below opens
			// without it.
			intent.putExtra("path","/app/" + "phone/Recruit/my_recruit_contacts.html?user_id=" + MyApplication.userBean.getUser_id());
			workBean=new WorkBean("我的联系人",R.drawable.icon_recuritloh,intent);
		}
		else if(menu.equals("联系人管理"))
		{
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);//联系人管理
			intent.putExtra("path","/app/" + "phone/Recruit/my_recruit_contacts.html");
			workBean=new WorkBean("联系人管理",R.drawable.icon_recuritloh,intent);
		}
		else if(menu.equals("网上报名"))
		{
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);//网上报名
			intent.putExtra("path","/app/" + "phone/Recruit/network_recruit_manager.html");
			workBean=new WorkBean("网上报名",R.drawable.icon_recuritloh,intent);
		}
		else if(menu.equals("需求提报"))
		{
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);
			// Builds a hash-routed page path with the user's name, section id and user id appended
			// unescaped; this path starts with "/KCAssess" rather than "/app/".
			String path = "/KCAssess/h5/index.html#/pages/demand-report-list/demand-report-list?teacherName="+MyApplication.userBean.getName()+"&sectionId="+MyApplication.userBean.getSection_id()+"&userId="+MyApplication.userBean.getUser_id();
			try {
				// URLDecoder.decode turns any %XX sequence in the assembled path into its
				// character and any '+' into a space, and that includes text coming from the
				// user's name.
				intent.putExtra("path", URLDecoder.decode(path,"utf-8"));
			} catch (UnsupportedEncodingException e) {
				// If decoding throws, the "path" extra is never put, but the WorkBean is still
				// created with that Intent.
				e.printStackTrace();
			}

			workBean=new WorkBean("需求提报",R.drawable.icon_recuritloh,intent);
		}
		else if(menu.equals("需求管理"))
		{
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);
			String path = "/KCAssess/h5/index.html#/pages/demand-report-list4dev/demand-report-list4dev?teacherName="+MyApplication.userBean.getName()+"&sectionId="+MyApplication.userBean.getSection_id()+"&userId="+MyApplication.userBean.getUser_id();
			try {
				intent.putExtra("path", URLDecoder.decode(path,"utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			workBean=new WorkBean("需求管理",R.drawable.icon_recuritloh,intent);
		}
		else if(menu.equals("会议查看"))
		{
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);
			// Unlike the earlier H5 entries, this path starts with URLConstant.BASE_VIEW followed
			// by a "/#/" route rather than a leading "/app/".
			String path = URLConstant.BASE_VIEW+"/#/pages/meeting-minutes-list/meeting-minutes-list?teacherName="+MyApplication.userBean.getName()+"&sectionId="+MyApplication.userBean.getSection_id()+"&userId="+MyApplication.userBean.getUser_id();
			try {
				intent.putExtra("path", URLDecoder.decode(path,"utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			workBean=new WorkBean("会议查看",R.drawable.icon_recuritloh,intent);
		}
		else if(menu.equals("会议管理"))
		{
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);
			// Same parameters as the entry above, with a different route.
			String path = URLConstant.BASE_VIEW+"/#/pages/meeting-minutes-list-manage/meeting-minutes-list-manage?teacherName="+MyApplication.userBean.getName()+"&sectionId="+MyApplication.userBean.getSection_id()+"&userId="+MyApplication.userBean.getUser_id();
			try {
				intent.putExtra("path", URLDecoder.decode(path,"utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			workBean=new WorkBean("会议管理",R.drawable.icon_recuritloh,intent);
		}
		else if(menu.equals("添加汇报"))
		{
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);
			// "Y".equals(...) is null-safe, so a null flag still yields a level. Example: "Y"
			// gives 1, while "N", "y" or null give 2.
			int userLevel = "Y".equals(MyApplication.userBean.getIsMinister())?1:2;
			// The user id is sent under the parameter name "userName" and the display name under
			// "realName".
			String path = URLConstant.BASE_VIEW+"/#/pages/work-report/add-work-report?userLevel="+userLevel+"&realName="+MyApplication.userBean.getName()+"&userName="+MyApplication.userBean.getUser_id();
			try {
				intent.putExtra("path", URLDecoder.decode(path,"utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			workBean=new WorkBean("添加汇报",R.drawable.icon_recuritloh,intent);
		}
		else if(menu.equals("工作汇报"))
		{
			Intent intent = new Intent(getActivity(), NewAppH5ViewActivity.class);
			// Computes the same level as the "添加汇报" branch, but this route receives only the level
			// and no user fields.
			int userLevel = "Y".equals(MyApplication.userBean.getIsMinister())?1:2;
			String path = URLConstant.BASE_VIEW+"/#/pages/work-report/index?userLevel="+userLevel;
			try {
				intent.putExtra("path", URLDecoder.decode(path,"utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			workBean=new WorkBean("工作汇报",R.drawable.icon_recuritloh,intent);
		}
		else{
			// Unknown names are logged with a dashed prefix and leave workBean null, which
			// getMenuList filters out.
			Log.i("menu_name","----------"+menu);
		}
		// Either a fully built WorkBean or null; no partial bean is ever returned.
		return workBean;
	}

	/**
	 * Chooses a group's icon by exact name match. Any other name, including one differing only in
	 * spacing, gets the same default icon as "办公".
	 */
	private int getMenuIcon(String menu)
	{
		if(menu.equals("办公"))
		{
			return R.drawable.icon_menu_work;
		}
		else if(menu.equals("学生管理"))
		{
			return R.drawable.icon_menu_student;
		}
		else if(menu.equals("双百分考核"))
		{
			return R.drawable.icon_menu_double;
		}
		else if(menu.equals("教务管理"))
		{
			return R.drawable.icon_menu_eud;
		}
		else if(menu.equals("招生管理"))
		{
			return R.drawable.icon_menu_erroll;
		}

		// Default for unlisted groups, so every group always has an icon.
		return R.drawable.icon_menu_work;

	}

	@Override
	public void onClick(View v) {
		// Compares by reference because layout_search is the only view registered with this
		// listener; clicks from any other view are ignored.
		if(v==layout_search)
		{
			// Opens the menu search screen, started from this fragment's host activity.
			startActivity(new Intent(getActivity(),SelectMenuActivity.class));
		}
	}
}
