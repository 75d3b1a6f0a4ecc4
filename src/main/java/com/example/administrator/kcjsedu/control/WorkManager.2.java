package com.example.administrator.kcjsedu.control;

import android.util.Log;
import com.example.administrator.kcjsedu.URLConstant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WorkManager extends AbstractManager {

	public static final String WORK_TYPE_LISTBYSTUDENTID = "work_type_listbystudentid";
	public static final String WORK_TYPE_LISTCADRE = "work_type_listcadre";
	public static final String WORK_TYPE_LISTCADRESTUDENTBYSTUDENTID = "work_type_listcadrestudentbystudentid";
	public static final String WORK_TYPE_LISTCLASSSCORE = "work_type_listclassscore";
	public static final String WORK_TYPE_LISTCLAZZJOURNAL = "work_type_listclazzjournal";
	public static final String WORK_TYPE_LISTCLAZZLOG = "work_type_listclazzlog";
	public static final String WORK_TYPE_LISTCLAZZOBSTACLE = "work_type_listclazzobstacle";
	public static final String WORK_TYPE_LISTCLAZZSTATISTICSDATE = "work_type_listclazzstatisticsdate";
	public static final String WORK_TYPE_LISTCLAZZSTUDENTNOTMENTION = "work_type_listclazzstudentnotmention";
	public static final String WORK_TYPE_LISTCOURSEITEM = "work_type_listcourseitem";
	public static final String WORK_TYPE_LISTCOURSEMENTIONDETAILS = "work_type_listcoursementiondetails";
	public static final String WORK_TYPE_LISTCOURSEMENTIONSTATIC = "work_type_listcoursementionstatic";
	public static final String WORK_TYPE_LISTCOURSEMENTIONSTUDENT = "work_type_listcoursementionstudent";
	public static final String WORK_TYPE_LISTDATEGROUPPATROL = "work_type_listDateGroupPatrol";
	public static final String WORK_TYPE_LISTDATEPATROL = "work_type_listdatepatrol";
	public static final String WORK_TYPE_LISTDATEUSERIDPATROL = "work_type_listdateuseridpatrol";
	public static final String WORK_TYPE_LISTDATEUSERIDPATROLDATE = "work_type_listdateuseridpatroldate";
	public static final String WORK_TYPE_LISTINERRESTCLAZZ = "work_type_listinerrestclazz";
	public static final String WORK_TYPE_LISTINERRESTSTUDENT = "work_type_listinerreststudent";
	public static final String WORK_TYPE_LISTINTENTIONSTUDENT = "work_type_listintentionstudent";
	public static final String WORK_TYPE_LISTMAJORBYINTEN = "work_type_listmajorbyinten";
	public static final String WORK_TYPE_LISTMYCLAZZNOTROOM = "work_type_listmyclazznotroom";
	public static final String WORK_TYPE_LISTMYINERRESTCLAZZ = "work_type_listmyinerrestclazz";
	public static final String WORK_TYPE_LISTMYJOURNAL = "work_type_listmyjournal";
	public static final String WORK_TYPE_LISTMYJOURNALANDTEACHER = "work_type_listmyjournalandteacher";
	public static final String WORK_TYPE_LISTNOTMENTIONSTUDENT = "work_type_listnotmentionstudent";
	public static final String WORK_TYPE_LISTOBSTACLENOW = "work_type_listobstaclenow";
	public static final String WORK_TYPE_LISTPERSONSTATIC = "work_type_listpersonstatic";
	public static final String WORK_TYPE_LISTPURPOSESTUDENT = "work_type_listpurposestudent";
	public static final String WORK_TYPE_LISTSCHOOLINTENTIONSTUDENT = "work_type_listschoolintentionstudent";
	public static final String WORK_TYPE_LISTSCHOOLPURPOSESTUDENT = "work_type_listschoolpurposestudent";
	public static final String WORK_TYPE_LISTSCHOOLSTATIC = "work_type_listschoolstatic";
	public static final String WORK_TYPE_LISTSCHOOLSYSTEM = "work_type_listschoolsystem";
	public static final String WORK_TYPE_LISTSCORECLASS = "work_type_listscoreclass";
	public static final String WORK_TYPE_LISTSCORESUBJECT = "work_type_listscoresubject";
	public static final String WORK_TYPE_LISTSCORETEACHER = "work_type_listscoreteacher";
	public static final String WORK_TYPE_LISTSECTIONINTELL = "work_type_listsectionintell";
	public static final String WORK_TYPE_LISTSECTIONSHOW = "work_type_listsectionshow";
	public static final String WORK_TYPE_LISTSECTIONWORK = "work_type_listsectionwork";
	public static final String WORK_TYPE_LISTSEMESTERBYUSERID = "work_type_listsemesterbyuserid";
	public static final String WORK_TYPE_LISTSTUDENTBYCLAZZID = "work_type_liststudentbyclazzid";
	public static final String WORK_TYPE_LISTSTUDENTBYMEETID = "work_type_liststudentbymeetid";
	public static final String WORK_TYPE_LISTSTUDENTCHAT = "work_type_liststudentchat";
	public static final String WORK_TYPE_LISTSTUDENTEVERYDAY = "work_type_liststudenteveryday";
	public static final String WORK_TYPE_LISTSTUDENTNOTINTEREST = "work_type_liststudentnotinterest";
	public static final String WORK_TYPE_LISTSTUDENTSEMESTERBYUSERID = "work_type_liststudentsemesterbyuserid";
	public static final String WORK_TYPE_LISTSUBJECTSCORE = "work_type_listsubjectscore";
	public static final String WORK_TYPE_LISTSYSTEMITEM = "work_type_listsystemitem";
	public static final String WORK_TYPE_LISTTEACHERATSCHOOL = "work_type_listteacheratschool";
	public static final String WORK_TYPE_LISTTEACHERMENTIONN = "work_type_listteachermention";
	public static final String WORK_TYPE_LISTTEACHERPATROL = "work_type_listteacherpatrol";
	public static final String WORK_TYPE_LISTTEACHERSCORE = "work_type_listteacherscore";
	public static final String WORK_TYPE_LISTTWOSECTION = "work_type_listtwosection";
	public static final String WORK_TYPE_LISTTWOSECTIONPERSONNEL = "work_type_listtwosectionpersonnel";
	public static final String WORK_TYPE_LISTUSERDATEGROUPPATROL = "work_type_listuserdategrouppatrol";
	public static final String WORK_TYPE_LISTWORKRECORD = "work_type_listworkrecord";
	public static final String WORK_TYPE_LISTWORKRECORDBYUSER = "work_type_listworkrecordbyuser";
	public static final String WORK_TYPE_MENTIONGOHOMELISTBYDATECLAZZDETAILS = "work_type_mentiongohomelistbydateclazzdetails";
	public static final String WORK_TYPE_MENTIONGOHOMELISTBYDATEDETAILS = "work_type_mentiongohomelistbydatedetails";
	public static final String WORK_TYPE_MENTIONGOHOMELISTBYSEMESTERID = "work_type_mentiongohomelistbysemesterid";
	public static final String WORK_TYPE_MENTIONLISTBYDATECLAZZDETAILS = "work_type_mentionlistbydateclazzdetails";
	public static final String WORK_TYPE_MINISTERAPPROVE = "work_type_ministerapprove";
	public static final String WORK_TYPE_MYCLASSCHECKDETAILEDLIST = "work_type_myclasscheckdetailedlist";
	public static final String WORK_TYPE_MYCLASSDISCIPLINE = "work_type_myclassdiscipline";
	public static final String WORK_TYPE_MYDISPOSEMYCLASSSTUDISCIPLINEINFO = "work_type_mydisposemyclassstudisciplineinfo";
	public static final String WORK_TYPE_MYGETDISCIPLINEDETAIL = "work_type_mygetdisciplinedetail";
	public static final String WORK_TYPE_MYSUBMITDISCIPLINE = "work_type_mysubmitdiscipline";
	public static final String WORK_TYPE_MYSUBMITROMMDISCIPLINELIST = "work_type_mysubmitrommdisciplinelist";
	public static final String WORK_TYPE_NOTCLAZZNAMELIST = "work_type_notclazznamelist";
	public static final String WORK_TYPE_ONESTUDENT = "work_type_onestudent";//查询学生
	public static final String WORK_TYPE_PEOPLELISTTEACHERSTATISTICS = "work_type_peoplelistteacherstatistics";
	public static final String WORK_TYPE_PUBLICPLACELIST = "work_type_publicplacelist";
	public static final String WORK_TYPE_QUERYCLAZZ = "work_type_queryclazz";
	public static final String WORK_TYPE_QUERYCOURSEITEM = "work_type_querycourseitem";//查询课程表章节
	public static final String WORK_TYPE_QUERYSTUDENTFOCUS = "work_type_querystudentfocus";
	public static final String WORK_TYPE_RECORDLIST = "work_type_recordlist";
	public static final String WORK_TYPE_REVERTDAILY = "work_type_revertdaily";
	public static final String WORK_TYPE_ROOMLIST = "work_type_roomlist";
	public static final String WORK_TYPE_SCHOOLSTUDENTCHECKLIST = "work_type_schoolstudentchecklist";
	public static final String WORK_TYPE_SCHOOLSYSTEMDETAILS = "work_type_schoolsystemdetails";
	public static final String WORK_TYPE_SCOREITEMLIST = "work_type_scoreitemlist";
	public static final String WORK_TYPE_SCORERESULTLIST = "work_type_scoreresultlist";
	public static final String WORK_TYPE_SETREPORTSATUE = "work_type_setreportstatue";
	public static final String WORK_TYPE_SINGLEDELETECLASSDISCIPLINE = "work_type_singledeleteclassdiscipline";
	public static final String WORK_TYPE_STUCERTIFICATELIST = "work_type_stucertificatelist";
	public static final String WORK_TYPE_STUDENTADDMESSAGE = "work_type_studentaddmessage";
	public static final String WORK_TYPE_STUDENTDATELISTTEACHERSTATISTICS = "work_type_studentdatelistteacherstatistics";
	public static final String WORK_TYPE_STUDENTEXAMINEINFO = "work_type_studentexamineinfo";
	public static final String WORK_TYPE_STUDENTFINALEXAMLIST = "work_type_studentfinalexamlist";
	public static final String WORK_TYPE_STUDENTHOMEWORKSCOREENTERINGLIST = "work_type_studenthomeworkscoreenteringlist";
	public static final String WORK_TYPE_STUDENTINFODETAIL = "work_type_studentinfodetail";
	public static final String WORK_TYPE_STUDENTJOBLIST = "work_type_studentjoblist";
	public static final String WORK_TYPE_STUDENTREALTIMEDATA = "work_type_studentrealtimedata";
	public static final String WORK_TYPE_STUDENTSCOREDATEIL = "work_type_studentscoredateil";
	public static final String WORK_TYPE_STUDENTSEMESTERSTATIC = "work_type_studentsemesterstatic";
	public static final String WORK_TYPE_STUDENTSTATUE = "work_type_studentstatue";
	public static final String WORK_TYPE_STUSCOREITEMDETAIL = "work_type_stuscoreitemdetail";
	public static final String WORK_TYPE_SUBMITAPPROVED = "work_type_submitapproved";
	public static final String WORK_TYPE_TEACHERCOURSEITEMNUMBER = "work_type_teachercourseitemnumber";
	public static final String WORK_TYPE_UPDATEAPPROVAL = "work_type_updateapproval";
	public static final String WORK_TYPE_UPDATECLASSROOMCOMMENT = "work_type_updateclassroomcomment";
	public static final String WORK_TYPE_UPDATECOURSEWARE = "work_type_updatecourseware";
	public static final String WORK_TYPE_UPDATEMENTIONNAME = "work_type_updatementionname";
	public static final String WORK_TYPE_UPDATETEACHERMENTION = "work_type_updateteachermention";
	public static final String WORK_TYPE_UPDATEWORKRECORD = "work_type_updateworkrecord";
	public static final String WORK_TYPE_WORKRECORDDETAILS = "work_type_workrecorddetails";
	public static final String WORK_TYPE_lEAVELIST = "work_type_leavelist";//请假申请列表


	/**
	 * 请假申请列表
	 */
	public void getLeaveList(String teacher_id, String page, String rows) {
		Map<String, String> params = new HashMap<>();
		params.put("teacher_id", teacher_id);
		params.put("page", page);
		params.put("rows", rows);
		try {
			OkHttpUtils.post()
					.url(URLConstant.WORK_LEAVELIST_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail(WORK_TYPE_lEAVELIST);
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish(WORK_TYPE_lEAVELIST, response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询学生
	 */

	public void oneStudent(String leaveId) {
		Map<String, String> params = new HashMap<>();
		params.put("leaveId", leaveId);
		try {
			OkHttpUtils.post()
					.url(URLConstant.WORK_ONESTUDENT_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail(WORK_TYPE_ONESTUDENT);
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish(WORK_TYPE_ONESTUDENT, response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 请假详情
	 */

	public void detailLeave(String leave_id) {
		Map<String, String> params = new HashMap<>();
		params.put("leave_id", leave_id);
		try {
			OkHttpUtils.post()
					.url(URLConstant.WORK_DETAILLEAVE_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail("work_type_detailleave");
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish("work_type_detailleave", response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 查询课程表章节信息
	 *
	 * @param course_iten_id
	 */
	public void queryCourseItem(String course_iten_id) {
		Map<String, String> params = new HashMap<>();
		params.put("course_iten_id", course_iten_id);
		try {
			OkHttpUtils.post()
					.url(URLConstant.WORK_QUERYCOURSEITEM_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail(WORK_TYPE_QUERYCOURSEITEM);
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish(WORK_TYPE_QUERYCOURSEITEM, response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 修改课程表对应老师信息
	 */
	public void editCourseItemTeacher(String course_iten_id, String teacher_id, String teacher_name,
									  String subject_name, String subject_type) {
		Map<String, String> params = new HashMap<>();
		params.put("course_iten_id", course_iten_id);
		params.put("teacher_id", teacher_id);
		params.put("teacher_name", teacher_name);
		params.put("subject_name", subject_name);
		params.put("subject_type", subject_type);
		try {
			OkHttpUtils.post()
					.url(URLConstant.WORK_EDITCOURSEITEMTEACHER_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail("work_type_editcourseitemteacher");
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish("work_type_editcourseitemteacher", response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 处理请假申请
	 *
	 * @param teacher_id
	 * @param teacher_name
	 * @param leaveId         请假ID
	 * @param teacher_approve
	 * @param refuseReason    拒绝原因
	 * @param leave_number    假条数量
	 */
	public void edit(String teacher_id, String teacher_name, String leaveId, String teacher_approve,
					 String refuseReason, String leave_number) {
		Map<String, String> params = new HashMap<>();
		params.put("teacher_id", teacher_id);
		params.put("teacher_name", teacher_name);
		params.put("leaveId", leaveId);
		params.put("teacher_approve", teacher_approve);
		params.put("refuseReason", refuseReason);
		params.put("leave_number", leave_number);
		try {
			OkHttpUtils.post()
					.url(URLConstant.WORK_EDIT_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail("work_type_edit");
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish("work_type_edit", response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * （审批信息）校长进入
	 *
	 * @param leave_id      请假ID
	 * @param leave_number  假条数量
	 * @param ministerOrder 审批结果
	 * @param opinion       审批意见
	 */
	public void ministerApprove(String leave_id, String leave_number, String ministerOrder, String opinion) {
		Map<String, String> params = new HashMap<>();
		params.put("leave_id", leave_id);
		params.put("leave_number", leave_number);
		params.put("teacher_approve", ministerOrder);
		params.put("opinion", opinion);
		try {
			OkHttpUtils.post()
					.url(URLConstant.WORK_MINISTERAPPROVE_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail(WORK_TYPE_MINISTERAPPROVE);
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish(WORK_TYPE_MINISTERAPPROVE, response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 填写审批
	 *
	 * @param teacherId
	 * @param teacherName
	 * @param leaveId
	 * @param approveResult 审批结果
	 * @param approveId     审批ID
	 * @param approveOpinion
	 *                      审批意见
	 */
	public void editApprove(String teacherId, String teacherName, String leaveId, String approveResult,
							String approveId, String approveOpinion) {
		Map<String, String> params = new HashMap<>();
		params.put("teacherId", teacherId);
		params.put("teacherName", teacherName);
		params.put("leaveId", leaveId);
		params.put("approve_result", approveResult);
		params.put("approve_id", approveId);
		params.put("approve_opinion", approveOpinion);
		try {
			OkHttpUtils.post()
					.url(URLConstant.WORK_EDITAPPROVE_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail("work_type_editapprove");
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish("work_type_editapprove", response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 老师的审批通过或者拒绝接口
	 */

	public void teacherLeaveApprove(String teacherId, String teacherName, String leaveId, String approveResult, String approveId, String mark){
		Map<String, String> params = new HashMap<>();
		params.put("teacherId", teacherId);
		params.put("teacherName", teacherName);
		params.put("leave_id", leaveId);
		params.put("approve_result", approveResult);
		params.put("approve_id", approveId);
		params.put("mark", mark);
		try {
			OkHttpUtils.post()
					.url(URLConstant.WORK_TEACHERLEAVEAPPROVE_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail("work_typeteacherleaveapprove");
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish("work_typeteacherleaveapprove", response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 编辑课程表章节信息
	 *
	 * @param course_iten_id
	 * @param courseware_id
	 * @param courseware_name
	 * @param chapters_id
	 * @param chapters_name
	 */
	public void editCourseItemChapter(String course_iten_id,
									  String courseware_id, String courseware_name, String chapters_id, String chapters_name) {
		Map<String, String> params = new HashMap<>();
		params.put("course_iten_id", course_iten_id);
		params.put("courseware_id", courseware_id);
		params.put("courseware_name", courseware_name);
		params.put("chapters_id", chapters_id);
		params.put("chapters_name", chapters_name);
		try {
			OkHttpUtils.post()
					.url(URLConstant.WORK_EDITCOURSEITEMCHAPTER_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail("work_type_editcourseitemchapter");
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish("work_type_editcourseitemchapter", response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 1、	获取班级课程表
	 */
	public void getClassCourseScheme() {
		HashMap<String, String> params = new HashMap<>();
		try {
			OkHttpUtils.post()
					.url(URLConstant.WORK_GETCLASSCOURSESCHEME_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail("work_type_getclasscoursescheme");
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish("work_type_getclasscoursescheme", response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 2、	获取老师课程表
	 */
	public void getTeacherCourseScheme() {
		HashMap<String, String> params = new HashMap<>();
		try {
			OkHttpUtils.post()
					.url(URLConstant.WORK_GETTEACHERCOURSESCHEME_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail("work_type_getteachercoursescheme");
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish("work_type_getteachercoursescheme", response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 3、	获取今日课程表
	 *
	 * @param teacherId   老师Id
	 * @param course_date  课程日期
	 * @param tag 	标识，附加在回调类型之后
	 */
	public void getTodayCourse(String teacherId, String course_date, final String tag) {
		Map<String, String> params = new HashMap<>();
		params.put("teacher_id", teacherId);
		params.put("course_date", course_date);
		try {
			OkHttpUtils.post()
					.url(URLConstant.STUDENT_GETWEEKCOURSEITEM_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail("student_type_getweekcourseitem" + tag);
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish("student_type_getweekcourseitem" + tag, response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 课堂评分接口
	 * @param date
	 * @param clazz_id
	 * @param teacher_id
	 * @param subject_type
	 */
	public void classroomScore(String date, String clazz_id, String teacher_id, String subject_type){
		Map<String, String> params = new HashMap<>();
		params.put("date", date);
		params.put("clazz_id", clazz_id);
		params.put("teacher_id", teacher_id);
		params.put("subject_type", subject_type);
		try {
			OkHttpUtils.post()
					.url(URLConstant.PERSION_CLASSROOMSCORE_URL)
					.params(params)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e) {
							onRequestFail("work_type_classroomscore");
						}

						@Override
						public void onResponse(String response) {
							Log.i("youga", "--------------------" + response);
							onRequestFinish("work_type_classroomscore", response);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
