package com.example.administrator.kcjsedu.control;

import android.util.Log;
import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.modle.CourseCountBean;
import com.example.administrator.kcjsedu.modle.LessonsureBean;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.HashMap;
import java.util.Map;
import okhttp3.Call;
import org.json.JSONObject;

/**
 * Manager for work requests. The public string constants name the work request types.
 */
public class WorkManager extends AbstractManager {
    //添加巡查
    public static final String WORK_TYPE_ADDWORKINSPECT="work_type_addworkinspect";
    public static final String WORK_TYPE_EDITWORKNOW="work_type_editworknow";
    public static final String WORK_TYPE_CLASSDISCIPLINEALLLIST="work_type_classdisciplinealllist";
    public static final String WORK_TYPE_EDITWORKFINISHRESULT="work_type_editworkfinishresult";
    public static final String WORK_TYPE_FINALEXAMSUBJECTTYPE="work_type_finalexamsubjecttype";
    public static final String WORK_TYPE_CLASSSTUDENTCHECKLIST="work_type_classstudentchecklist";
    //修改巡查
    public static final String WORK_TYPE_EDITWORKINSPECT="work_type_editworkinspect";
    public static final String WORK_TYPE_GETANNOUNLIST="work_type_getannounlist";
    public static final String WORK_TYPE_GETANYWEEKCOURSE="work_type_getanyweekcourse";
    public static final String WORK_TYPE_GETROOMCLASSES="work_type_getroomclasses";
    public static final String WORK_TYPE_GETINTERESTSTUDENTBYSTUDENTID="work_type_getintereststudentbystudentid";
    //查询全部科目总览
    public static final String WORK_TYPE_GETALLCOURSESCHEME="work_type_getallcoursescheme";
    public static final String WORK_TYPE_GETROOMDISCIPLINECLAZZ="work_type_getroomdisciplineclazz";
    public static final String WORK_TYPE_GETSUBJECTTEACHER="work_type_getsubjectteacher";
    public static final String WORK_TYPE_GETROOMDISCIPLINEITEM="work_type_getroomdisciplineitem";
    public static final String WORK_TYPE_GETFAQLIST="work_type_getfaqlist";
    public static final String WORK_TYPE_GETSCHOOLSTATUE="work_type_getschoolstatue";
    public static final String WORK_TYPE_GETGOHOME="work_type_getgohome";
    //获取科目
    public static final String WORK_TYPE_GETSUBJECTTYPE="work_type_getsubjecttype";
    public static final String WORK_TYPE_ADDCOURSESTATEMENT="work_type_adddcoursestatement";
    //当前座位状态
    public static final String WORK_TYPE_GETSEATSTATUS="work_type_getseatstatus";
    public static final String WORK_TYPE_EDITINERRESTSTUDENTMORE="work_type_editinerreststudentmore";
    public static final String WORK_TYPE_GETTEACHERMASSAGE="work_type_getteachermassage";
    public static final String WORK_TYPE_ADDSCOREITEM="work_type_addscoreitem";
    //获取班级发布科目总览
    public static final String WORK_TYPE_GETCLASSCOURSESCHEME="work_type_getclasscoursescheme";

    public static final String WORK_TYPE_EDITCOURSEITEMTEACHER="work_type_editcourseitemteacher";
    public static final String WORK_TYPE_DELETESCOREITEM="work_type_deletescoreitem";
    //获取全个班级
    public static final String WORK_TYPE_GETALLCLASSES="work_type_getallclasses";
    //添加安排
    public static final String WORK_TYPE_ADDARRANGE="work_type_addarrange";
    public static final String WORK_TYPE_GETMYSTUDENTDISCIPLINELIST="work_type_getmystudentdisciplinelist";
    public static final String WORK_TYPE_GETSTUDENTDISCIPLINEDETAILS="work_type_getstudentdisciplinedetails";
    //获取安排
    public static final String WORK_TYPE_ARRANGELIST="work_type_arrangelist";
    public static final String WORK_TYPE_GETCOURSEALLSTATEMENT="work_type_getcourseallstatement";
    public static final String WORK_TYPE_FINALEXAMSTUDENTSCORELIST="work_type_finalexamstudentscorelist";
    //学校出勤
    public static final String WORK_TYPE_ATSCHOOLCLAZZLIST="work_type_atschoolclazzlist";
    public static final String WORK_TYPE_GETSTUDENTROOM="work_type_getstudentroom";
    //添加学生访谈
    public static final String WORK_TYPE_ADDSTUDENTCHAT="work_type_addstudentchat";
    public static final String WORK_TYPE_ADDINSPECTPEOPLE="work_type_addinspectpeople";
    public static final String WORK_TYPE_DISPOSEMYCLASSSTUDISCIPLINEINFO="work_type_disposemyclassstudisciplineinfo";
    //我申请的
    public static final String WORK_TYPE_GETMYAPPROVE="work_type_getmyapprove";
    public static final String WORK_TYPE_GETRECRUITSCHOOL="work_type_getrecruitschool";
    public static final String WORK_TYPE_GETHOMEWORKDETAILS="work_type_gethomeworkdetails";
    public static final String WORK_TYPE_ADDTEACHERMENTION="work_type_addteachermention";
    public static final String WORK_TYPE_INERRESTSTUDENT="work_type_inerreststudent";
    //班级纪检具体
    public static final String WORK_TYPE_GETMYCLASSDISCIPLINEDETAIL="work_type_getmyclassdisciplinedetail";
    //获取我的课表
    public static final String WORK_TYPE_GETMYCOURSEMAPNEW="work_type_getmycoursemapnew";
    public static final String WORK_TYPE_INTERESTFINALEXAMLIST="work_type_interestfinalexamlist";
    public static final String WORK_TYPE_GETMYDISCIPLINE="work_type_getmydiscipline";
    //获取请假类型
    public static final String WORK_TYPE_LEAVETYPE="work_type_leavetype";
    public static final String WORK_TYPE_GETDAILYCLAZZ="work_type_getdailyclazz";
    public static final String WORK_TYPE_ADDCADRESTUDENT="work_type_addcadrestudent";
    public static final String WORK_TYPE_GETGOHOMELIST="work_type_getgohomelist";
    public static final String WORK_TYPE_GETTHISWEEKWORK="work_type_getthisweekwork";
    public static final String WORK_TYPE_DELETEWORKRECORD="work_type_deleteworkrecord";
    public static final String WORK_TYPE_GETMYWORKLIST="work_type_getmyworklist";
    //修改出勤状态
    public static final String WORK_TYPE_EDITSTUDENTSTATUS="work_type_editstudentstatus";
    public static final String WORK_TYPE_GETTEACHERDAILYLIST="work_type_getteacherdailylist";
    public static final String WORK_TYPE_ADDINERRESTSTUDENTMORE="work_type_addinerreststudentmore";
    public static final String WORK_TYPE_DELETECLASSDISCIPLINE="work_type_deleteclassdiscipline";
    public static final String WORK_TYPE_GETNEWMENTIONCOUNTDETAIL="work_type_getnewmentioncountdetail";
    public static final String STUDENT_TYPE_SECTIONLIST="student_type_sectionlist";
    public static final String WORK_TYPE_GETTEACHERCOURSESCHEME="work_type_getteachercoursescheme";
    public static final String WORK_TYPE_DATECLAZZDETAILSLIST="work_type_dateclazzdetailslist";
    public static final String WORK_TYPE_GETROOMDISCIPLINELIST="work_type_getroomdisciplinelist";
    //添加科目总览
    public static final String WORK_TYPE_ADDCOURSESCHEME="work_type_addcoursescheme";
    public static final String WORK_TYPE_ADDlEAVE="work_type_addleave";
    public static final String WORK_TYPE_GETMYWORKREADLIST="work_type_getmyworkreadlist";
    //提交图片
    public static final String WORK_TYPE_COMMITPHOTO="work_type_commitphoto";
    public static final String WORK_TYPE_GETSCHOOLDETAIL="work_type_getschooldetail";
    //没签到
    public static final String WORK_TYPE_GETNODAILY="work_type_getnodaily";
    //全部值日列表
    public static final String WORK_TYPE_ALLGETDAILYLIST="work_type_allgetdailylist";
    public static final String WORK_TYPE_ADDDISCIPLINE="work_type_adddiscipline";
    //获取新增学生
    public static final String WORK_TYPE_GETNEWSTUDENT="work_type_getnewstuden";
    //某个值日查看详情
    public static final String WORK_TYPE_GETDAILYLISTBYID="work_type_getdailylistbyid";
    public static final String WORK_TYPE_GETSEATDEMO="work_type_getSeatDemo";
    public static final String WORK_TYPE_EDITTEACHER="work_type_editteacher";
    public static final String WORK_TYPE_CLAZZROOMSTATIC="work_type_clazzroomstatic";
    public static final String WORK_TYPE_GETCLAZZSTUDENTDISCIPLINELIST="work_type_getclazzstudentdisciplinelist";
    //获取本周课程
    public static final String WORK_TYPE_GETWEEKCOURSEITEM="work_type_getweekcourseitem";
    public static final String WORK_TYPE_EDITCOURSEITEMCHAPTER="work_type_editcourseitemchapter";
    public static final String WORK_TYPE_ADDWORKNOW="work_type_addworknow";
    public static final String WORK_TYPE_ADDROOMDISCIPLINE="work_type_addroomdiscipline";
    public static final String WORK_TYPE_GETMYCLASSRANKINGLIST="work_type_getmyclassrankinglist";
    //删除巡查内容
    public static final String WORK_TYPE_DELETEINSPECTBYID="work_type_deleteinspectbyid";
    public static final String WORK_TYPE_GETDAILYLIST="work_type_getdailylist";
    public static final String WORK_TYPE_GETMYWORKFINISHLIST="work_type_getmyworkfinishlist";
    public static final String WORK_TYPE_ADDHOMEWORK="work_type_addhomework";
    public static final String WORK_TYPE_CREATEWORKRECORD="work_type_createworkrecord";
    //删除总览
    public static final String WORK_TYPE_DELETECOURSESCHEME="work_type_deletecoursescheme";
    public static final String WORK_TYPE_GETGROWSCHOOL="work_type_getgrowschool";
    public static final String WORK_TYPE_GETANYWEEKWORK="work_type_getanyweekwork";
    public static final String WORK_TYPE_GETWORKFINISHLIST="work_type_getworkfinishlist";
    public static final String WORK_TYPE_GETCLAZZCOURSEMAP="work_type_getclazzcoursemap";
    public static final String WORK_TYPE_LISTBYCLAZZJOURNAL="work_type_listbyclazzjournal";
    public static final String WORK_TYPE_ADDSTUDENTFOCUS="work_type_addstudentfocus";
    public static final String WORK_TYPE_DETAILLEAVE="work_type_detailleave";
    public static final String WORK_TYPE_GETMENTION="work_type_getmention";
    public static final String WORK_TYPE_ATSCHOOLLIST="work_type_atschoollist";
    public static final String WORK_TYPE_GETMENTIONLIST="work_type_getmentionlist";
    //获取德育纪检具体
    public static final String WORK_TYPE_GETCLASSDISCIPLINEDETAIL="work_type_getclassdisciplinedetail";
    public static final String WORK_TYPE_ADDRECORD="work_type_addrecord";
    public static final String WORK_TYPE_GETSECTIONWORK="work_type_getsectionwork";
    public static final String WORK_TYPE_EDITCLAZZLOG="work_type_editclazzlog";
    public static final String WORK_TYPE_GETCOURSTCOUNTDETAIL="work_type_getcoursecountdetail";
    public static final String WORK_TYPE_DELETESTUDENTFOCUS="work_type_deletestudentfocus";
    public static final String WORK_TYPE_GETDAILYALLCLAZZ="work_type_getdailyallclazz";
    public static final String WORK_TYPE_GETDISCIPLINESTUDENT="work_type_getdisciplinestuden";
    public static final String WORK_TYPE_EDITCOURSESCHEMEWEEK="work_type_editcourseschemeweek";
    public static final String WORK_TYPE_GETCOURSEWAREBYCLAZZID="work_type_getcoursewarebyclazzid";
    public static final String WORK_TYPE_GETMENTIONMARK="work_type_getmentionmark";
    public static final String WORK_TYPE_EDITSECTIONWORK="work_type_editSectionWork";
    public static final String WORK_TYPE_GETMENTIONCOUNT="work_type_getmentioncount";
    public static final String WORK_TYPE_GETWEEKCOUNT="work_type_getworkcount";
    public static final String WORK_TYPE_GETTHISWEEKWORKNOW="work_type_getthisweekworknow";
    //获取专业详情
    public static final String WORK_TYPE_GETMAJORDETAIL="work_type_getmajordetail";
    //获取日常纪检
    public static final String WORK_TYPE_GETROUTINEDISCIPLINE="work_type_getroutinediscipline";
    public static final String WORK_TYPE_GETNEWMENTIONCOUNT="work_type_getnewmentioncount";
    public static final String WORK_TYPE_GETMYDISCIPLINEDETAIL="work_type_getmydisciplinedetail";
    public static final String WORK_TYPE_CLASSDISCIPLINE="work_type_classdiscipline";
    //获取老师课程的课程表
    public static final String WORK_TYPE_GETTEACHERCOURSEMAP="work_type_getteachercoursemap";
    public static final String WORK_TYPE_CLAZZDISCIPLINEDISPOSE="work_type_clazzdisciplinedispose";
    public static final String WORK_TYPE_GETDISCIPLINETYPE="work_type_getdisciplinetype";

    public static final String WORK_TYPE_GETMYCLASSCOURSE="work_type_getmyclasscourse";
    public static final String WORK_TYPE_GETDEPARTWORKSECTION="work_type_getdepartworksection";
    public static final String WORK_TYPE_GETCHAPTERSBYCOURSEWAREID="work_type_getchaptersbycoursewareid";
    //获取审批人员
    public static final String WORK_TYPE_GETAPPROVALPERSON="work_type_getapprovalperson";
    public static final String WORK_TYPE_EDITAPPROVE="work_type_editapprove";
    //获取类型
    public static final String WORK_TYPE_GETREPORTTYPE="work_type_getreporttype";
    public static final String WORK_TYPE_LISTBYCLAZZJOURNALTWO="work_type_listbyclazzjournaltwo";
    public static final String WORK_TYPE_GETANNOUNDETAIL="work_type_getannoundetail";
    public static final String WORK_TYPE_DELETERECORD="work_type_deleterecord";
    public static final String WORK_TYPE_GETTHACHERDAILYCLAZZ="work_type_getteacherdailyclazz";
    public static final String WORK_TYPE_EDITSTUDENT="work_type_editstudent";
    public static final String WORK_TYPE_CLASSROOMCOMMENTLIST="work_type_classroomcommentlist";
    public static final String WORK_TYPE_GETTHISWEEKWORKBYSECTION="work_type_getthisweekworksection";
    public static final String WORK_TYPE_GETWORKGRAPHDETAILS="work_type_getworkgraphdetails";
    public static final String WORK_TYPE_GETTEACHERMENTIONTYPE="work_type_getteachermentiontype";
    public static final String WORK_TYPE_DATECLAZZSTATISTICS="work_type_dateclazzstatistics";

    public static final String WORK_TYPE_EDITSTUDENTEVERYDAY="work_type_editstudenteveryday";
    public static final String WORK_TYPE_GETSTUDENTHOMEWORKALREADYREADLIST="work_type_getstudenthomeworkalreadyreadlist";
    public static final String WORK_TYPE_EDIT="work_type_edit";

    public static final String WORK_TYPE_GETDAILYCLASSCOUNT="work_type_getdailyclasscount";
    //删除安排
    public static final String WORK_TYPE_DELETEARRANGE="work_type_deletearrange";
    public static final String WORK_TYPE_GETSEMESTERLIST="work_type_getsemesterlist";
    public static final String WORK_TYPE_GETREPORTLIST="work_type_getreportlist";
    public static final String WORK_TYPE_GETSTUDENTHOMEWORKLIST="work_type_getstudenthomeworklist";
    public static final String WORK_TYPE_GETROONSTUDENT="work_type_getroonstuden";
    public static final String WORK_TYPE_EDITSTUDENTHOMEWORK="work_type_editstudenthomework";

    public static final String WORK_TYPE_GETTEACHERSUBJECT="work_type_getteachersubject";
    public static final String WORK_TYPE_DELETEMENTION="work_type_deletemention";

    public static final String WORK_TYPE_EDITSTUDENTLEAVELOG="work_type_editstudentleavelog";

    public static final String WORK_TYPE_LISTALLCLAZZNOTROOM="work_type_listallclazznotroom";
    public static final String WORK_TYPE_INSERTPATROL="work_type_insertpatrol";
    public static final String WORK_TYPE_ARRANGEDETAIL="work_type_arrangedetail";
    public static final String WORK_TYPE_GETMAJORLIST="work_type_getmajorlist";
    public static final String WORK_TYPE_CLASSFINALEXAMLIST="work_type_classfinalexamlist";
    public static final String WORK_TYPE_GETMYCLASSDISCIPLINECHECKLIST="work_type_getmyclassdisciplinechecklist";
    public static final String WORK_TYPE_ADDSCHOOLRECORD="work_type_addschoolrecord";
    public static final String WORK_TYPE_ADDTWOSECTIONPERSONNEL="work_type_addtwosectionpersonnel";
    public static final String WORK_TYPE_APPROVALlEAVELIST="work_type_approvalleavelist";

    public static final String STUDENT_TYPE_GETWEEKCOURSEITEM="student_type_getweekcourseitem";
    public static final String WORK_TYPE_GETMYAPPROVED="work_type_getmyapproved";

    public static final String WORK_TYPE_GETSTUDENTLISTBYCLAZZID="work_type_getstudentlistbyclazzid";

    public static final String WORK_TYPETEACHERLEAVEAPPROVE="work_typeteacherleaveapprove";
    public static final String WORK_TYPE_ADD="work_type_add";
    public static final String WORK_TYPE_ADDANDEDITCLAZZMENTION="work_type_addandeditclazzmention";
    public static final String WORK_TYPE_ADDANN="work_type_addann";
    public static final String WORK_TYPE_ADDNEWSTUDENT="work_type_addnewstuden";
    public static final String WORK_TYPE_ADDREPORT="work_type_addreport";
    public static final String WORK_TYPE_ADDSTUDENT="work_type_addstudent";
    public static final String WORK_TYPE_ADDTEACHERMENTIONNAME="work_type_addteachermentionname";
    public static final String WORK_TYPE_ANNTYPE="work_type_anntype";
    public static final String WORK_TYPE_APPSTUDENTDISCIPLINECONTROLLE="work_type_appstudentdisciplinecontrolle";
    public static final String WORK_TYPE_CHAPTERSHOMEWORKLIST="work_type_chaptershomeworklist";
    public static final String WORK_TYPE_CLASSROOMSCORE="work_type_classroomscore";
    public static final String WORK_TYPE_CLAZZAPPROVESTATIC="work_type_clazzapprovestatic";
    public static final String WORK_TYPE_CLAZZEXAMDATA="work_type_clazzexamdata";
    public static final String WORK_TYPE_CLAZZFORTHWITHINFO="work_type_clazzforthwithinfo";
    public static final String WORK_TYPE_CLAZZINDEXINFO="work_type_clazzindexinfo";
    public static final String WORK_TYPE_CLAZZJOBINFOSTATIC="work_type_clazzjobinfostatic";
    public static final String WORK_TYPE_CLAZZNORMINFO="work_type_clazznorminfo";
    public static final String WORK_TYPE_CLAZZOBSTACLESTATIC="work_type_clazzobstaclestatic";
    public static final String WORK_TYPE_CLAZZSTUDENTDAILYSTATIC="work_type_clazzstudentdailystatic";
    public static final String WORK_TYPE_CLAZZSTUDENTEVERYDAYSTATICS="work_type_clazzstudenteverydaystatics";
    public static final String WORK_TYPE_DATELISTTEACHERSTATISTICS="work_type_datelistteacherstatistics";
    public static final String WORK_TYPE_DELETE="work_type_delete";
    public static final String WORK_TYPE_DELETECADRESTUDENT="work_type_deletecadrestudent";
    public static final String WORK_TYPE_DELETECOURSESTATEMENT="work_type_deletecoursestatement";
    public static final String WORK_TYPE_DELETEPATROL="work_type_deletepatrol";
    public static final String WORK_TYPE_DELETETEACHERMENTION="work_type_deleteteachermention";
    public static final String WORK_TYPE_DELETETEACHERMENTIONNAME="work_type_deleteteachermentionname";
    public static final String WORK_TYPE_DELETETWOSECTIONPERSONNEL="work_type_deletetwosectionpersonnel";
    public static final String WORK_TYPE_EDITARRANGE="work_type_editarrange";
    public static final String WORK_TYPE_EXAMDATABYCLAZZID="work_type_examdatabyclazzid";
    public static final String WORK_TYPE_EXAMDATABYSTUDENTID="work_type_examdatabystudentid";
    public static final String WORK_TYPE_FINISHWORK="work_type_finishwork";
    public static final String WORK_TYPE_GETCLAZZDYNAMICLIST="work_type_getclazzdynamiclist";
    public static final String WORK_TYPE_GETCOURSENUMBERBYDATE="work_type_getcoursenumberbydate";
    public static final String WORK_TYPE_GETCOURSEWAREBYSUBJECTID="work_type_getcoursewarebysubjectid";
    public static final String WORK_TYPE_GETCOURSTCOUNT="work_type_getcoursecount";
    public static final String WORK_TYPE_GETDAILYAllCLASS="work_type_getdailyallclass";
    public static final String WORK_TYPE_GETDAILYCLASS="work_type_getdailyclass";
    public static final String WORK_TYPE_GETDAILYDETAIL="work_type_getdailydetail";
    public static final String WORK_TYPE_GETDISCIPLINE="work_type_getdiscipline";
    public static final String WORK_TYPE_GETDISCIPLINECLASS="WORK_TYPE_GETDISCIPLINECLASS";
    public static final String WORK_TYPE_GETDISCIPLINECLASSES="work_type_getdisciplineclasses";
    public static final String WORK_TYPE_GETDISCIPLINEDETAIL="work_type_getdisciplinedetail";
    public static final String WORK_TYPE_GETDISCIPLINEDYNAMICLIST="work_type_getdisciplinedynamiclist";
    public static final String WORK_TYPE_GETDISCIPLINEITEM="work_type_getdisciplineitem";
    public static final String WORK_TYPE_GETFAQDETAIL="work_type_getfaqdetail";
    public static final String WORK_TYPE_GETMYCLASSCHECKLIST="work_type_getmyclasschecklist";
    public static final String WORK_TYPE_GETMYCLASSDISPOSELIST="work_type_getmyclassdisposelist";
    public static final String WORK_TYPE_GETMYINSPECTSECTIONWORK="work_type_getmyinspectsectionwork";
    public static final String WORK_TYPE_GETREPORTTEACHER="work_type_getreportteacher";
    public static final String WORK_TYPE_GETTEACHERDAILYLISTBYID="work_type_getteacherdailylistid";
    public static final String WORK_TYPE_GETWORKDETAIL="work_type_getworkdetail";
    public static final String WORK_TYPE_GETWORKREADLIST="work_type_getworkreadlist";
    public static final String WORK_TYPE_INERRESTFINALEXAMLIST="work_type_inerrestfinalexamlist";
    public static final String WORK_TYPE_INSERTPATROLTWO="work_type_insertpatroltwo";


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


    public void classroomCommentList(String course_iten_id,String page,String rows,final String check) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("course_iten_id", course_iten_id);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.PERSION_CLASSROOMCOMMENTLIST_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_classroomcommentlist"+check);
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_classroomcommentlist"+check,response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateClassroomComment(String comment_id, String reply) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("comment_id", comment_id);
        params.put("reply", reply);
        try {
            OkHttpUtils.post().url(URLConstant.PERSION_UPDATECLASSROOMCOMMENT_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_updateclassroomcomment");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_updateclassroomcomment",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getTeacherMassage(String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETTEACHERMASSAGE_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getteachermassage");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getteachermassage",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSeatDemo(String clazz_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId", clazz_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETSEATDEMO_URL).params(params)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getSeatDemo");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getSeatDemo",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getLeaveType() {
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LEAVETYPE_URL).params(null)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_leavetype");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_leavetype",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getApprovalPerson() {
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETAPPROVALPERSON_URL).params(null)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getapprovalperson");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getapprovalperson",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addLeaval(String teacher_id, String leaveType, String startTime, String endTime,
                          String leaveReason, String leaveNumber,String person_id,String person_name) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("teacher_id",teacher_id);
        params.put("leaveType",leaveType);
        params.put("startTime",startTime);
        params.put("endTime",endTime);
        params.put("leaveReason",leaveReason);
        params.put("leaveNumber",leaveNumber);
        params.put("person_id",person_id);
        params.put("person_name",person_name);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDLEAVE_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addleave");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addleave",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateApprove(String leaveId,String approveResult, String refuseReason) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("leaveId",leaveId);
        params.put("approveResult",approveResult);
        params.put("refuseReason",refuseReason);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_UPDATEAPPROVAL_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_updateapproval");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_updateapproval",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void editTeacher(String teacher_id, String teacher_sex,String teacher_name,String tel) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("teacherId",teacher_id);
        params.put("teacherSex",teacher_sex);
        params.put("teacherName",teacher_name);
        params.put("telephone",tel);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITTEACHER_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editteacher");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_editteacher",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void editTeacher(String teacher_id, String head_portrait) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("teacherId",teacher_id);
        params.put("head_portrait",head_portrait);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITTEACHER_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editteacher");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_editteacher",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void revertDaily(String dailyId, String answer) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("dailyId",dailyId);
        params.put("clazzId","");
        params.put("questionAnswer",answer);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_REVERTDAILY_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_revertdaily");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_revertdaily",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMyClassRankingList(String periodName, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("periodName",periodName);
        params.put("page",page);
        params.put("rows",rows);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETMYCLASSRANKINGLIST_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getmyclassrankinglist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getmyclassrankinglist",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listObstacleNow(String dispose_state, String type_id ,String page,String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("dispose_state",dispose_state);
        params.put("type_id",type_id);
        params.put("page",page);
        params.put("rows",rows);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTOBSTACLENOW_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listobstaclenow");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listobstaclenow",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMyStudentDisciplineList(String studentId, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("studentId",studentId);
        params.put("page",page);
        params.put("rows",rows);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETMYSTUDENTDISCIPLINELIST_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getmystudentdisciplinelist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getmystudentdisciplinelist",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listByStudentId(String studentId, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("studentId",studentId);
        params.put("page",page);
        params.put("rows",rows);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTBYSTUDENTID_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listbystudentid");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listbystudentid",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listClazzObstacle(final String dispose_state, String clazzId, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("disposeState",dispose_state);
        params.put("clazzId",clazzId);
        params.put("page",page);
        params.put("rows",rows);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTCLAZZOBSTACLE_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listclazzobstacle"+dispose_state);
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listclazzobstacle"+dispose_state,response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listSemesterByUserId(String teacher_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId",teacher_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTSEMESTERBYUSERID_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listsemesterbyuserid");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listsemesterbyuserid",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void classFinalExamList(String class_id,String state) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId",class_id);
        params.put("studentId",state);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_CLASSFINALEXAMLIST_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_classfinalexamlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_classfinalexamlist",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void classFinalExamList(String class_id,String state,String semester_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId",class_id);
        params.put("studentId",state);
        params.put("semester_id",semester_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_CLASSFINALEXAMLIST_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_classfinalexamlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_classfinalexamlist",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listStudentSemesterByUserId(String student_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("studentId",student_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTSTUDENTSEMESTERBYUSERID_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_liststudentsemesterbyuserid");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_liststudentsemesterbyuserid",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void queryClazz(String student_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId",student_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_QUERYCLAZZ_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_queryclazz");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_queryclazz",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listStudentByClazzId(String semester_id, String clazz_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("semester_id",semester_id);
        params.put("clazz_id",clazz_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTSTUDENTBYCLAZZID_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_liststudentbyclazzid");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_liststudentbyclazzid",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDailyClazz(String teacher_id, final String checked) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName",teacher_id);
        LogUtil.i("userName",teacher_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETDAILYCLAZZ_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getdailyclazz"+checked);
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getdailyclazz"+checked,response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getAllCourseScheme(String clazz_id, String teacher_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazz_id",clazz_id);
        params.put("teacher_id",teacher_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETALLCOURSESCHEME_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getallcoursescheme");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getallcoursescheme",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteCourseScheme(String scheme_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("scheme_id",scheme_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_DELETECOURSESCHEME_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_deletecoursescheme");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_deletecoursescheme",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDailyAllClazz() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName","");
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETDAILYCLAZZ_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getdailyallclazz");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getdailyallclazz",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clazzStudentDailyStatic(String semester_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("semester_id",semester_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_CLAZZSTUDENTDAILYSTATIC_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_clazzstudentdailystatic");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_clazzstudentdailystatic",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void studentSemesterStatic(String semester_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("semester_id",semester_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_STUDENTSEMESTERSTATIC_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_studentsemesterstatic");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_studentsemesterstatic",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clazzApproveStatic() {
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.WORK_CLAZZAPPROVESTATIC_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_clazzapprovestatic");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_clazzapprovestatic",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dateClazzDetailsList(String clazz_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazz_id",clazz_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_DATECLAZZDETAILSLIST_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_dateclazzdetailslist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_dateclazzdetailslist",response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getTeacherDailyClazz(String teacher_id, final String checked) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName",teacher_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETTEACHERDAILYCLAZZ_URL)
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getteacherdailyclazz"+checked);
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getteacherdailyclazz"+checked,response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


	//查看未填写日志的学生
	public void getNoDailyStudent (String userName, String page, String rows, String clazzId, String dailyDate, String studentName) {


		Map<String,String> map = new HashMap<>();
		map.put("userName",userName);
		map.put("page",page);
		map.put("rows",rows);
		map.put("clazzId",clazzId);
		map.put("dailyDate",dailyDate);
		map.put("studentName",studentName);

		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETNODAILY_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getnodaily");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getnodaily", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	//老师搜索日志
	public void getDailyList (String userName, String clazzId, String studentName,
							  final String check, String teacherRead, String dailyDate,
							  String page, String rows) {

		Map paramsMap = new HashMap();
		paramsMap.put("userName", userName);
		paramsMap.put("clazzId", clazzId);
		paramsMap.put("studentName", studentName);
		paramsMap.put("check", check);
		paramsMap.put("teacherReadFlag", "");
		paramsMap.put("dailyDate", dailyDate);
		paramsMap.put("page", page);
		paramsMap.put("rows", rows);

		try {
			Log.i("paramsMap", "学生日志-----" + paramsMap.toString());
			OkHttpUtils.post().url(URLConstant.WORK_GETDAILYLIST_URL).params(paramsMap).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getdailylist" + check);

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getdailylist" + check, response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//校长查看老师和学生日志
	public void getAllDailyList (String userName, String clazzId, String studentName, final String check, String teacherRead, String dailyDate,
								  String page, String rows) {

		Map paramsMap = new HashMap();
		paramsMap.put("userName", userName);
		paramsMap.put("clazzId", clazzId);
		paramsMap.put("studentName", studentName);
		paramsMap.put("check", check);
		paramsMap.put("teacherReadFlag", "");
		paramsMap.put("dailyDate", dailyDate);
		paramsMap.put("page", page);
		paramsMap.put("rows", rows);

		try {
			Log.i("paramsMap", "学生日志-----" + paramsMap.toString());
			OkHttpUtils.post().url(URLConstant.WORK_ALLGETDAILYLIST_URL).params(paramsMap).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_allgetdailylist" + check);

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_allgetdailylist" + check, response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//获取个人学生日志
	public void getDailyListById (String studentId,String dailyDate, String page, String rows) {
		Map paramsMap = new HashMap();
		paramsMap.put("studentId", studentId);
		if (!StrUtil.isEmpty(dailyDate)) {
			//判空
			paramsMap.put("dailyDate", dailyDate);
		}
		paramsMap.put("page", page);
		paramsMap.put("rows", rows);

		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETDAILYLISTBYID_URL).params(paramsMap).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getdailylistbyid");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getdailylistbyid", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


//老师搜索日志
public void getTeacherDailyList (String userName, String clazzId, String studentName,
								 final String check, String teacherRead, String dailyDate,
								 String page, String rows) {

	Map paramsMap = new HashMap();
	paramsMap.put("userName", userName);
	paramsMap.put("clazzId", clazzId);
	paramsMap.put("studentName", studentName);
	paramsMap.put("check", "");
	paramsMap.put("teacherReadFlag", "1");
	paramsMap.put("dailyDate", dailyDate);
	paramsMap.put("page", page);
	paramsMap.put("rows", rows);

	try {
		Log.i("paramsMap", "老师日志-----" + paramsMap.toString());
		OkHttpUtils.post().url(URLConstant.WORK_TEACHERGETDAILYLIST_URL).params(paramsMap).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_getteacherdailylist" + check);

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_getteacherdailylist" + check, response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}


//获取日志详情
public void getDailyDetail (String dailyId) {
	Map paramsMap = new HashMap();
	paramsMap.put("dailyId", dailyId);
	try {
		OkHttpUtils.post().url(URLConstant.WORK_GETDAILYDETAIL_URL).params(paramsMap).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_getdailydetail");

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_getdailydetail", response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}

    //校园工作（本周）
    public void getThisWeekWork () {


        HashMap<String,String> map = new HashMap<>();

        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETTHISWEEKWORD_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getthisweekwork");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getthisweekwork", response);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


	//个人中心（本周）
	public void getThisWeekWorkNow (String sectionId) {

		Map<String,String> map = new HashMap<>();
		if(!StrUtil.isEmpty(sectionId)){//判空
			map.put("section_id",sectionId);
		}
		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETTHISWEEKWORDNOW_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getthisweekworknow");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getthisweekworknow", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//按部门显示本周工作
	public void getThisWeekWorkBySection (String sectionId) {


		Map<String,String> map = new HashMap<>();
		map.put("section_id",sectionId);

		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETTHISWEEKWORDBYSECTION_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getthisweekworksection");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getthisweekworksection", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


//工作详情
public void getWorkDetail (String workId) {


	Map<String,String> map = new HashMap<>();
	map.put("work_id",workId);


	try {
		OkHttpUtils.post().url(URLConstant.WORK_GETWORDDETAIL_URL).params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_getworkdetail");

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_getworkdetail", response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}


	//查看反馈意见
	public void workRecordDetails (String recordId) {


		Map<String,String> map = new HashMap<>();
		map.put("record_id",recordId);


		try {
			OkHttpUtils.post().url(URLConstant.WORK_WORKRECORDDETAILS_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_workrecorddetails");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_workrecorddetails", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    //获取前面几周
    public void getWeekCount (final String tag) {


        HashMap<String,String> map = new HashMap<>();

        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETWEEKCOUNT_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getworkcount"+tag);

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getworkcount"+tag, response);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	//获取前面几周
	public void getWeekCount () {


		HashMap<String,String> map = new HashMap<>();

		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETWEEKCOUNT_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getworkcount");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getworkcount", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//部门周数集合（大）
	public void listSectionShow () {


		HashMap<String,String> map = new HashMap<>();

		try {
			OkHttpUtils.post().url(URLConstant.WORK_LISTSECTIONSHOW_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_listsectionshow");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_listsectionshow", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//全院的任意周（中）
	public void getAnyWeekWork (String period,String sectionId,String semesterId) {

		Map<String,String> map = new HashMap<>();
		map.put("period",period);
		if (!StrUtil.isEmpty(sectionId)) {
			//判空
			map.put("section_id",sectionId);
		}
		map.put("semester_id",semesterId);


		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETANYWEEKWORK_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getanyweekwork");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getanyweekwork", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void myStayApproveLeave (String teacherId, String page, String rows) {


        Map<String,String> map = new HashMap<>();
        map.put("teacher_id",teacherId);
        map.put("page",page);
        map.put("rows",rows);


        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETMYAPPROVE_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getmyapprove");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getmyapprove", response);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public void myStayApproveLeave (String teacherId,final String tag) {


		Map<String,String> map = new HashMap<>();
		map.put("teacher_id",teacherId);
		map.put("page","1");
		map.put("rows","10");


		try {
			OkHttpUtils.post().url(URLConstant.WORK_GETMYAPPROVE_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_getmyapprove"+tag);

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_getmyapprove"+tag, response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


    public void myAlreadyApproveLeave (String teacherId,String page,String rows) {


        Map<String,String> map = new HashMap<>();
        map.put("teacher_id",teacherId);
        map.put("page",page);
        map.put("rows",rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETMYAPPROVED_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getmyapproved");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getmyapproved", response);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //提交审批结果
    public void getSubmitApproved (String leaveId,String approveResult,String refuseReason) {


        Map<String,String> map = new HashMap<>();
        map.put("leaveId",leaveId);
        map.put("approveResult",approveResult);
        map.put("refuseReason",refuseReason);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_SUBMITAPPROVED_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_submitapproved");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_submitapproved", response);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	//教师积分详情列表
	public void listTeacherScore (String startTime, String endTime) {


		Map<String,String> map = new HashMap<>();
		map.put("start_time",startTime);
        map.put("end_time",endTime);
        map.put("page","1");
        map.put("rows","1000");

		try {
			OkHttpUtils.post().url(URLConstant.WORK_LISTTEACHERSCORE_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_listteacherscore");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_listteacherscore", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

//个人(积分量化)
public void listPersonStatic (String startTime, String endTime,String semesterId) {


	Map<String,String> map = new HashMap<>();
	map.put("start_time",startTime);
	map.put("end_time",endTime);
	map.put("semesterId",semesterId);
	map.put("page","1");
	map.put("rows","1000");

	try {
		OkHttpUtils.post().url(URLConstant.WORK_LISTPERSONSTATIC_URL).params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_listpersonstatic");

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_listpersonstatic", response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}

//学校(积分量化)
public void listSchoolStatic (String startTime, String endTime,String semesterId,String page,String rows,String schoolName) {


	Map<String,String> map = new HashMap<>();
	map.put("start_time",startTime);
	map.put("end_time",endTime);
	map.put("semesterId",semesterId);
	map.put("school_name",schoolName);
	map.put("page",page);
	map.put("rows",rows);

	try {
		OkHttpUtils.post().url(URLConstant.WORK_LISTSCHOOLSTATIC_URL).params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_listschoolstatic");

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_listschoolstatic", response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}


//意向入学学生（学校）
public void listSchoolIntentionStudent (String schoolId, String startTime, String endTime, String page, String rows) {


	Map<String,String> map = new HashMap<>();
	map.put("school_id",schoolId);
	map.put("start_time",startTime);
	map.put("end_time",endTime);
	map.put("page",page);
	map.put("rows",rows);

	try {
		OkHttpUtils.post().url(URLConstant.WORK_LISTSCHOOLINTENTIONSTUDENT_URL).params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_listschoolintentionstudent");

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_listschoolintentionstudent", response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}

//意向入学学生（个人）
	public void listIntentionStudent (String userId,String startTime,String endTime,String page,String rows) {


		Map<String,String> map = new HashMap<>();
		map.put("user_id",userId);
		map.put("start_time",startTime);
		map.put("end_time",endTime);
		map.put("page",page);
		map.put("rows",rows);

		try {
			OkHttpUtils.post().url(URLConstant.WORK_LISTINTENTIONSTUDENT_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_listintentionstudent");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_listintentionstudent", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


//有目的学生（学校）
public void listSchoolPurposeStudent (String schoolId,String startTime,String endTime,String page,String rows) {


	Map<String,String> map = new HashMap<>();
	map.put("school_id",schoolId);
	map.put("start_time",startTime);
	map.put("end_time",endTime);
	map.put("page",page);
	map.put("rows",rows);

	try {
		OkHttpUtils.post().url(URLConstant.WORK_LISTSCHOOLPURPOSESTUDENT_URL).params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				onRequestFail("work_type_listschoolpurposestudent");

			}

			@Override
			public void onResponse(String response) {
				Log.i("youga", "--------------------" + response);
				onRequestFinish("work_type_listschoolpurposestudent", response);

			}
		});
	} catch (Exception e) {
		e.printStackTrace();
	}
}


	//有目的学生(个人)
	public void listPurposeStudent (String userId,String startTime,String endTime,String page,String rows) {


		Map<String,String> map = new HashMap<>();
		map.put("user_id",userId);
		map.put("start_time",startTime);
		map.put("end_time",endTime);
		map.put("page",page);
		map.put("rows",rows);

		try {
			OkHttpUtils.post().url(URLConstant.WORK_LISTPURPOSESTUDENT_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_listpurposestudent");

				}

				@Override
				public void onResponse(String response) {
					Log.i("youga", "--------------------" + response);
					onRequestFinish("work_type_listpurposestudent", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//课程项项目集合(个人)
		public void listCourseItem (String teacherId,String startTime,String endTime) {


			Map<String,String> map = new HashMap<>();
			map.put("start_time",startTime);
			map.put("end_time",endTime);
			map.put("teacher_id",teacherId);

			try {
				OkHttpUtils.post().url(URLConstant.WORK_LISTCOURSEITEM_URL).params(map).build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						onRequestFail("work_type_listcourseitem");

					}

					@Override
					public void onResponse(String response) {
						Log.i("youga", "--------------------" + response);
						onRequestFinish("work_type_listcourseitem", response);

					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


	//估量班级积分(校长)
	public void listClassScore (String startTime,String endTime) {


		Map<String,String> map = new HashMap<>();
		map.put("start_time",startTime);
		map.put("end_time",endTime);
		map.put("page","1");
		map.put("rows","1000");

		try {
			OkHttpUtils.post().url(URLConstant.WORK_LISTCLASSSCORE_URL).params(map).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					onRequestFail("work_type_listclassscore");

				}

				@Override
				public void onResponse(String response) {
					Log.i("listClassScore", "--------------------" + response);
					onRequestFinish("work_type_listclassscore", response);

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


        public void listSubjectScore(String start_time,  String end_time) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("start_time", start_time);
            map.put("end_time", end_time);
            map.put("page", "1");
            map.put("rows", "1000");
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSUBJECTSCORE_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listsubjectscore");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listsubjectscore",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void getMajorList() {
            HashMap<String, String> map = new HashMap<String, String>();
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETMAJORLIST_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getmajorlist");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getmajorlist",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void listMajorByInten() {
            HashMap<String, String> map = new HashMap<String, String>();
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTMAJORBYINTEN_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listmajorbyinten");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listmajorbyinten",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void getMajorDetail( String fosterId) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("fosterId", fosterId);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETMAJORDETAIL_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getmajordetail");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getmajordetail",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void getStudentRoom( String studentSex) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("studentSex", studentSex);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETSTUDENTROOM_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getstudentroom");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getstudentroom",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void clazzIndexInfo( String clazz_id) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("clazz_id", clazz_id);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_CLAZZINDEXINFO_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_clazzindexinfo");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_clazzindexinfo",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void addStudent( JSONObject jsons) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("student_name",""+jsons.optString("student_name"));
            map.put("student_sex",""+jsons.optString("student_sex"));
            map.put("id_card_type",""+jsons.optString("id_card_type"));
            map.put("id_card_no",""+jsons.optString("id_card_no"));
            map.put("birth_date",""+jsons.optString("birth_date"));
            map.put("telephone",""+jsons.optString("telephone"));
            map.put("contact_parents",""+jsons.optString("contact_parents"));
            map.put("patriarch_telephone",""+jsons.optString("patriarch_telephone"));
            map.put("clazz_id",""+jsons.optString("clazz_id"));
            map.put("room_id",""+jsons.optString("room_id"));
            map.put("attend_way",""+jsons.optString("attend_way"));
            map.put("graduation_school",""+jsons.optString("graduation_school"));
            try {
                OkHttpUtils.post().url(URLConstant.WORK_ADDSTUDENT_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_addstudent");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_addstudent",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void studentAddMessage() {
            HashMap<String, String> map = new HashMap<String, String>();
            try {
                OkHttpUtils.post().url(URLConstant.WORK_STUDENTADDMESSAGE_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_studentaddmessage");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_studentaddmessage",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void getAnnounList(String annName,String page,String rows) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("page", page);
            map.put("rows", rows);
            map.put("annName", annName);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETANNOUNLIST_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getannounlist");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getannounlist",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void listSchoolSystem(String title, String mentionId,String page,String rows) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("page", page);
            map.put("rows", rows);
            map.put("title", title);
            map.put("mention_id", mentionId);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSCHOOLSYSTEM_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listschoolsystem");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listschoolsystem",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void listSchoolSystem(String title, String mentionId,String itemId,String page, String rows) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("page", page);
            map.put("rows", rows);
            map.put("title", title);
            map.put("mention_id", mentionId);
            map.put("item_id", itemId);
    
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSCHOOLSYSTEM_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listschoolsystem2");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listschoolsystem2",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void listSectionIntell(String content, String sectionId,String page,String rows) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("page", page);
            map.put("rows", rows);
            map.put("content", content);
            map.put("section_id",sectionId);
    
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSECTIONINTELL_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listsectionintell");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listsectionintell",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void listSystemItem( String systemId) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("systen_id", systemId);
    
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSYSTEMITEM_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listsystemitem");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listsystemitem",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void listScoreTeacher( String startTime,String endTime,String teacherId) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("start_time", startTime);
            map.put("end_time", endTime);
            map.put("teacher_id", teacherId);
    
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSCORETEACHER_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listscoreteacher");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listscoreteacher",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void stuScoreItemDetail(String arrange_id,String record_id,String page,String rows,final String tag) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("arrange_id",arrange_id);
            map.put("record_id",record_id);
            map.put("page", page);
            map.put("rows", rows);
    
            try {
                OkHttpUtils.post().url(URLConstant.WORK_STUSCOREITEMDETAIL_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_stuscoreitemdetail"+tag);
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_stuscoreitemdetail"+tag,s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void studentScoreDateil(String arrange_id,String record_id) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("arrange_id",arrange_id);
            map.put("record_id",record_id);
    
            try {
                OkHttpUtils.post().url(URLConstant.WORK_STUDENTSCOREDATEIL_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_studentscoredateil");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_studentscoredateil",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void listScoreClass(String start_time,String end_time,String class_id) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("start_time",start_time);
            map.put("end_time",end_time);
            map.put("class_id",class_id);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSCORECLASS_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listscoreclass");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listscoreclass",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void listScoreSubject(String start_time,String end_time,String subject_type) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("start_time",start_time);
            map.put("end_time",end_time);
            map.put("subject_type",subject_type);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSCORESUBJECT_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listscoresubject");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listscoresubject",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void listMyJournal(String student_id,String page,String rows,String reserved,String journal_date) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("student_id",student_id);
            map.put("page",page);
            map.put("rows",rows);
            map.put("journal_date",journal_date);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTMYJOURNALANDTEACHER_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listmyjournal");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listmyjournal",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void listMyJournalAndTeacher(String page,String rows,String clazz_id,String journal_date) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("page",page);
            map.put("rows",rows);
            map.put("clazz_id",clazz_id);
            map.put("journal_date",journal_date);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTMYJOURNALANDTEACHER_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listmyjournalandteacher");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listmyjournalandteacher",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void getAnnounDetail(String annId) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("annId",annId);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETANNOUNDETAIL_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getannoundetail");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getannoundetail",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void getMention() {
            Map<String, String> map = new HashMap<String, String>();
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETMENTION_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getmention");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getmention",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void submitMark(String obj) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("obj",obj);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETMENTIONMARK_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getmentionmark");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getmentionmark",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void submitGohome(String obj) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("obj",obj);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETGOHOME_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getgohome");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getgohome",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void updateMentionName(String menutionList) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("menutionList",menutionList);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_UPDATEMENTIONNAME_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_updatementionname");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_updatementionname",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void getMentionList(String clazzId,String mentionDate) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("clazzId",clazzId);
            map.put("mentionDate",mentionDate==null?mentionDate: DateTools.timeToString(Long.parseLong(mentionDate),"yyyy-MM-dd"));
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETMENTIONLIST_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getmentionlist");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getmentionlist",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void getgohomeList(String clazzId,String mentionDate,String mentionState) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("clazzId",clazzId);
            map.put("mentionDate",mentionDate==null?mentionDate: DateTools.timeToString(Long.parseLong(mentionDate),"yyyy-MM-dd"));
            map.put("mentionState",mentionState);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETGOHOMELIST_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getgohomelist");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getgohomelist",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void teacherCourseItemNumber(String teacherId,String startTime,String endTime) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("teacher_id",teacherId);
            map.put("start_time",startTime);
            map.put("end_time",endTime);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_TEACHERCOURSEITEMNUMBER_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_teachercourseitemnumber");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_teachercourseitemnumber",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void getMentionCount(int period, int weekday) {
            Map<String, String> map = new HashMap<String, String>();
            if(period>0) {
                map.put("periodName", ""+period);
                map.put("weekday", ""+weekday);
            }
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETMENTIONCOUNT_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getmentioncount");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getmentioncount",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void queryStudentFocus( String user_id,String student_id) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("user_id", user_id);
            map.put("student_id", student_id);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_QUERYSTUDENTFOCUS_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_querystudentfocus");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestAll("work_type_querystudentfocus",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    /**
     * 向服务器提交数据以关注学生
     */
    public void addStudentFocus(String userId, String studentId, String mark) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);//当前登录用户id
        map.put("student_id", studentId);//学生id
        map.put("mark", mark);//备注
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDSTUDENTFOCUS_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addstudentfocus");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestAll("work_type_addstudentfocus", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 向服务器提交数据以取消关注学生
     */
    public void deleteStudentFocus(String focusId) {
        Map<String, String> map = new HashMap<>();
        map.put("focus_id", focusId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_DELETESTUDENTFOCUS_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_deletestudentfocus");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_deletestudentfocus", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 向服务器获取班级信息
     *
     * @Param userName
     */
    public void getDailyClass(String userName, String dailyDate, String clazzId) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        if (dailyDate.length() > 0) map.put("dailyDate", dailyDate);

        if (clazzId.length() > 0) {
            map.put("clazzId", clazzId);
        }
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETDIALYCLASS_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getdailyclass");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getdailyclass", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 向服务器提交数据以获取安全教育管控班级信息
     *
     * @Param userName
     */
    public void getDailyAllClass(String userName, String dailyDate, String clazzId) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        if (dailyDate.length() > 0) map.put("dailyDate", dailyDate);

        if (clazzId.length() > 0) {
            map.put("clazzId", clazzId);
        }
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETDIALYAllCLASS_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getdailyallclass");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getdailyallclass", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 向服务器获取班级统计信息
     * clazz_id classId
     */
    public void getDailyClassCount(String classId) {
        Map<String, String> map = new HashMap<>();
        map.put("clazz_id", classId);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETDIALYCLASSCOUNT_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getdailyclasscount");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getdailyclasscount", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 向服务器上传班级风采信息
     * thumbnailImg,createType,createBy,clazzId,ciTitle,imgPath
     */
    public void commitPhoto(String classId, String ciTitle, String imgPath, String createBy, String createType, String thumbnailImg) {
        Map<String, String> map = new HashMap<>();
        map.put("clazzId", classId);
        map.put("ciTitle", ciTitle);
        map.put("imgPath", imgPath);
        map.put("createBy", createBy);
        map.put("createType", createType);
        map.put("thumbnailImg", thumbnailImg);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_COMMITPHOTO_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_commitphoto");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_commitphoto", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 向服务器交数据以完成任务的方式更改任务信息
     */
    public void finishWork(String work_id) {
        Map<String, String> map = new HashMap<>();
        map.put("work_id", work_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_FINISHWOK_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_finishwork");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_finishwork", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取隐患任务列表，回调类型后附加处理状态
     */
    public void getReportList(final String disposeState, String location, String sortType, int page, int rows) {
        Map map = new HashMap();
        //disposeState 处理状态
        //location 位置信息
        //sort_type 排序方式
        //page 页码
        //rows 行数

        map.put("disposeState", disposeState);
        map.put("location", location);
        map.put("sort_type", sortType);
        map.put("page", page + "");
        map.put("rows", rows + "");
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETREPORTLIST_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getreportlist" + disposeState);
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getreportlist" + disposeState, response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 向服务器发送数据来删除巡查记录
     */
    public void deleteRecord(String record_id) {
        Map<String, String> map = new HashMap<>();
        map.put("recordId", record_id);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_DELETERECORD_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_deleterecord");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_deleterecord", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取学生荣誉证书列表
     */
    public void stuCertificateList(String student_id) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", student_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_STUCERTIFICATELIST_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_stucertificatelist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_stucertificatelist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取学生详细信息
     */
    public void studentInfoDetail(String student_id) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", student_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_STUDENTINFODETAIL_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_studentinfodetail");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_studentinfodetail", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取学生任职列表
     */
    public void studentJobList(String student_id) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", student_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_STUDENTJOBLIST_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_studentjoblist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_studentjoblist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取学生考试信息
     */
    public void studentExamineInfo(String student_id) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", student_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_STUDENTEXAMINEINFO_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_studentexamineinfo");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_studentexamineinfo", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取学生期末考试信息
     */
    public void studentFinalExamList(String student_id) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", student_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_STUDENTFINALEXAMLIST_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_studentfinalexamlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_studentfinalexamlist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上传隐患信息
     */
    public void addReport(String obstacleName, String obstacleType, String location, String content, String imgCompress, String imgPath, String create_phone) {
        Map<String, String> map = new HashMap<>();
        //obstacleName 隐患名称
        //obstacleType 隐患类型
        //location 位置信息
        //content 内容备注
        //imgCompress 缩略图路径
        //imgPath 大图路径
        //create_phone 上报人
        map.put("obstacleName", obstacleName);
        map.put("obstacleType", obstacleType);
        map.put("location", location);
        map.put("content", content);
        map.put("imgCompress", imgCompress);
        map.put("imgPath", imgPath);
        map.put("create_phone", create_phone);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDREPORT_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addreport");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addreport", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向服务器交数据进行管控并拍照上传
     */
    public void addRecord(String userId, String userName, String userType, String record_content, String location_type, String location_id, String location_name, String photo_url, String photo_thumbnail) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("userType", userType);
        //location_type 位置类型
        //location_id 位置代码
        //location_name 位置名称
        //photo_url 流水照片路径
        //photo_thumbnail 流水照片缩略图路径
        map.put("record_content", record_content);
        map.put("location_type", location_type);
        map.put("location_id", location_id);
        map.put("location_name", location_name);
        map.put("photo_url", photo_url);
        map.put("photo_thumbnail", photo_thumbnail);
        Log.i("addrecord", map.toString());
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDRECORD_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addrecord");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addrecord", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向服务器发送数据更新巡查记录部分信息
     */
    public void updateWorkRecord(String record_id, String work_type, String content, String person, String phone, String question, String school_id) {
        Map<String, String> map = new HashMap<>();
        map.put("record_id", record_id);
        map.put("work_type", work_type);
        map.put("content", content);
        map.put("person", person);
        map.put("phone", phone);
        map.put("question", question);
        map.put("school_id", school_id);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_UPDATEWORKRECORD_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_updateworkrecord");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_updateworkrecord", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向服务器发送数据进行回复
     */
    public void updateWorkRecord(String record_id, String reply) {
        Map<String, String> map = new HashMap<>();
        map.put("record_id", record_id);
        map.put("reply", reply);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_UPDATEWORKRECORD_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_updateworkrecord");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_updateworkrecord", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取隐患类型
     */
    public void getReportType() {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETREPORTTYPE_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getreporttype");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getreporttype", response);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取学部老师考核状态
     * <p>
     * section_type 学部表的type
     */
    public void getTeacherMentionType(String section_type) {
        Map<String, String> map = new HashMap<>();
        map.put("section_type", section_type);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETTEACHERMENTIONTYPE_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getteachermentiontype");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getteachermentiontype", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 向服务器传输考核状态
     * <p>
     * teacherList 老师列表
     * teamen_type 考核类型
     */
    public void addTeacherMention(String teacherList, String teamen_type) {
        Map<String, String> map = new HashMap<>();
        map.put("teacherList", teacherList);
        map.put("teamen_type", teamen_type);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDTEACHERMENTION_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addteachermention");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addteachermention", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 向服务器传输巡查数据(添加巡查记录)
     * <p>
     * teacherList 老师列表, date 巡查日期
     */
    public void insertPatrol(String teacherList, String date) {
        Map<String, String> map = new HashMap<>();
        map.put("teacherList", teacherList);
        map.put("date", date);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_INSERTPATROL_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_insertpatrol");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_insertpatrol", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 向服务器传输巡查数据(按时间段添加巡查记录)
     * <p>
     * teacherList 老师列表
     */
    public void insertPatrolTwo(String teacherList, String start_time, String end_time) {
        Map<String, String> map = new HashMap<>();
        map.put("teacherList", teacherList);
        map.put("start_time", start_time);
        map.put("end_time", end_time);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_INSERTPATROLTWO_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_insertpatroltwo");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_insertpatroltwo", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取老师考核列表
     * <p/>
     * date 未发送到服务器
     * teamenId 考核类型id
     */
    public void listTeacherMention(String date, String teamenId) {
        Map<String, String> map = new HashMap<>();
        map.put("teamen_id", teamenId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTTEACHERMENTION_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listteachermention");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listteachermention", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取老师巡查列表
     * <p/>
     * date 日期
     */
    public void listDatePatrol(String date) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTDATEPATROL_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listdatepatrol");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listdatepatrol", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取指定老师的巡查列表
     * <p/>
     * date 日期
     */
    public void listDateUserIdPatrol(String date, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("user_id", userId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTDATEUSERIDPATROL_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listdateuseridpatrol");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listdateuseridpatrol", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取指定老师的巡查列表(第1页，每页5条)
     * <p/>
     * date 日期
     */
    public void listDateUserIdPatrolDate(String date, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("user_id", userId);
        map.put("page", "1");
        map.put("rows", "5");
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTDATEUSERIDPATROLDATE_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listdateuseridpatroldate");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listdateuseridpatroldate", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取老师按日期分组的巡查列表
     * <p/>
     * tag 附加在回调类型之后
     */
    public void listUserDateGroupPatrol(String userId, final String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTUSERDATEGROUPPATROL_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listuserdategrouppatrol" + tag);
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listuserdategrouppatrol" + tag, response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除老师的巡查记录
     */
    public void deletePatrol(String patrol_id) {
        Map<String, String> map = new HashMap<>();
        map.put("patrol_id", patrol_id);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_DELETEPATROL_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_deletepatrol");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_deletepatrol", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void getDepartWorkSection(String section_id) {
        Map<String, String> map = new HashMap<>();
        map.put("section_id", section_id);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETDEPARTWORKSECTION_URL).params(map).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getdepartworksection");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("work", "--------------------" + response);
                    onRequestFinish("work_type_getdepartworksection", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void roomList(final String roomType){
        Map<String, String> params = new HashMap<String, String>();
        params.put("roomType", roomType);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_ROOMLIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_roomlist" + roomType);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_roomlist" + roomType, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void publicPlaceList(){
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_PUBLICPLACELIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_publicplacelist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_publicplacelist", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listInerrestStudent(String teamen_id,String ci_id){
        Map<String, String> params = new HashMap<String, String>();
        params.put("teamen_id", teamen_id);
        params.put("ci_id", ci_id);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_LISTINERRESTSTUDENT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_listinerreststudent");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_listinerreststudent", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateTeacherMention(String obj){
        Map<String, String> params = new HashMap<String, String>();
        params.put("obj", obj);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_UPDATETEACHERMENTION_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_updateteachermention");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_updateteachermention", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteMention(String teamen_id){
        Map<String, String> params = new HashMap<String, String>();
        params.put("teamen_id", teamen_id);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_DELETEMENTION_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_deletemention");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_deletemention", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addAndEditClazzMention(String teamen_id,String ci_id,String studentList,String mention_title){
        Map<String, String> params = new HashMap<String, String>();
        params.put("teamen_id", teamen_id);
        params.put("ci_id", ci_id);
        params.put("studentList", studentList);
        params.put("mention_title", mention_title);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_ADDANDEDITCLAZZMENTION_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_addandeditclazzmention");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_addandeditclazzmention", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteTeacherMentionName(String people_id){
        Map<String, String> params = new HashMap<String, String>();
        params.put("people_id", people_id);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_DELETETEACHERMENTIONNAME_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_deleteteachermentionname");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_deleteteachermentionname", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addTeacherMentionName(String teacherList,String teamen_type, String teamen_id){
        Map<String, String> params = new HashMap<String, String>();
        params.put("teacherList", teacherList);
        params.put("teamen_type", teamen_type);
        params.put("teamen_id", teamen_id);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_ADDTEACHERMENTIONNAME_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_addteachermentionname");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_addteachermentionname", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteTeacherMention(String teamen_id){
        Map<String, String> params = new HashMap<String, String>();
        params.put("teamen_id", teamen_id);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_DELETETEACHERMENTION_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_deleteteachermention");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_deleteteachermention", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listTeacherAtSchool (){
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_LISTTEACHERATSCHOOL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_listteacheratschool");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_listteacheratschool", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listTeacherPatrol (String date){
        Map<String, String> params = new HashMap<String, String>();
        params.put("date", date);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_LISTTEACHERPATROL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_listteacherpatrol");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_listteacherpatrol", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listTeacherAtSchool (String teamen_id){
        Map<String, String> params = new HashMap<String, String>();
        params.put("teamen_id", teamen_id);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_LISTTEACHERATSCHOOL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_listteacheratschool2");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_listteacheratschool2", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getReportTeacher (){
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETREPORTTEACHER_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getreportteacher");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getreportteacher", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setReportStatue (String obstacleId,String disposeState, String obstacleDate, String disposePerson){
        Map<String, String> params = new HashMap<String, String>();
        params.put("obstacleId", obstacleId);
        params.put("disposeState", disposeState);
        params.put("obstacleDate", obstacleDate);
        params.put("disposePerson", disposePerson);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_SETREPORTSTATUE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_setreportstatue"+disposeState);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_setreportstatue"+disposeState, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getRecruitSchool (String userName,String schoolName,String page,String rows){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        if(!StrUtil.isEmpty(schoolName)) {
            params.put("schoolName", schoolName);
        }
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETRECRUITSCHOOL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getrecruitschool");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getrecruitschool", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSchoolDetail (String userName,String schoolId){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("schoolId", schoolId);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETSCHOOLDETAIL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getschooldetail");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getschooldetail", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSection() {
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_SECTION_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("student_type_sectionlist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("student_type_sectionlist", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSchoolStatue (){
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETSCHOOLSTATUE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getschoolstatue");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestJSONArrayFinish("work_type_getschoolstatue", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void AddSchoolREcord (String userName,String schoolId,String trackRecord,String trackStatus,String recordDate,
                                 String recordAddress,String imgPath,String imgCompress,String recordLat,String recordLon){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("schoolId", schoolId);
        params.put("trackRecord", trackRecord);
        params.put("trackStatus", trackStatus);
        params.put("recordDate", recordDate);
        params.put("recordAddress", recordAddress);
        params.put("imgPath", imgPath);
        params.put("imgCompress", imgCompress);
        params.put("recordLat", recordLat);
        params.put("recordLon", recordLon);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_ADDSCHOOLRECORD_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_addschoolrecord");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_addschoolrecord", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getAnyWeekCourse(String period_id) {
        Map<String, String> params = new HashMap<String, String>();
        if (!StrUtil.isEmpty(period_id)) {
            params.put("period_id", period_id);
        }
        try {
            OkHttpUtils
                    .get()
                    .url(URLConstant.WORK_MYCOURSE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getanyweekcourse");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            notifyDataChanged("work_type_getanyweekcourse", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getmyClassCourse(String period_id,String clazz_id) {
        Map<String, String> params = new HashMap<String, String>();
        if (!StrUtil.isEmpty(period_id)) {
            params.put("period_id", period_id);
        }
        params.put("clazz_id", clazz_id);
        try {
            OkHttpUtils
                    .get()
                    .url(URLConstant.WORK_MYCLASSCOURSE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getmyclasscourse");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            notifyDataChanged("work_type_getmyclasscourse", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void getFAQList(String problem,String page,String rows) {
        Map<String, String> params = new HashMap<String, String>();
        if (!StrUtil.isEmpty(problem)) {
            params.put("problem", problem);
        }
        params.put("page", page);
        params.put("rows", rows);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETFAQLIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getfaqlist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getfaqlist", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getFAQDetail(String problem,String questionId,String type) {
        Map<String, String> params = new HashMap<String, String>();
        if (!StrUtil.isEmpty(problem)) {
            params.put("problem", problem);
        }
        params.put("questionId", questionId);
        if (!StrUtil.isEmpty(type)) {
            params.put("type", type);
        }

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETFAQDETAIL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getfaqdetail");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getfaqdetail", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mySubmitDisciplineList(String userId, String recordState,String checkType,String page,String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("recordState", recordState);
        params.put("checkType", checkType);
        params.put("page", page);
        params.put("rows", rows);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_MYSUBMITDISCIPLINE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_mysubmitdiscipline"+recordState+checkType);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_mysubmitdiscipline"+recordState+checkType, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void classDisciplineList(String userId, String recordState,String checkType,String page,String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("recordState", recordState);
        params.put("checkType", checkType);
        params.put("page", page);
        params.put("rows", rows);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_CLASSMITDISCIPLINE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_classdiscipline"+recordState+checkType);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_classdiscipline"+recordState+checkType, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void classDisciplineAllList(String userId,String recordState,String checkType,String page,String rows,String className,String createBy) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("recordState", recordState);
        params.put("checkType", checkType);
        params.put("page", page);
        params.put("rows", rows);
        params.put("className", className);
        params.put("createBy", createBy);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_CLASSDISCIPLINEALLLIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_classdisciplinealllist"+recordState+checkType);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_classdisciplinealllist"+recordState+checkType, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void MyclassDisciplineList(String clazzId, String recordState,String checkType,String page,String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId", clazzId);
        params.put("recordState", recordState);
        params.put("checkType", checkType);
        params.put("page", page);
        params.put("rows", rows);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_MYCLASSMITDISCIPLINE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_myclassdiscipline"+recordState+checkType);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_myclassdiscipline"+recordState+checkType, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDisciplineList(String userId, String recordState,String checkType,String page,String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("recordState", recordState);
        params.put("checkType", checkType);
        params.put("page", page);
        params.put("rows", rows);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETDISCIPLINE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getdiscipline"+recordState+checkType);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getdiscipline"+recordState+checkType, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMyDisciplineList(String clazzId, String recordState,String checkType,String page,String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId", clazzId);
        params.put("recordState", recordState);
        params.put("checkType", checkType);
        params.put("page", page);
        params.put("rows", rows);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETMYDISCIPLINE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getmydiscipline"+recordState+checkType);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getmydiscipline"+recordState+checkType, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查看详情
     */
    public void getDisciplineDetail(String disciplineInfoId, String disposeStatus, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("disciplineinfoId", disciplineInfoId);
        params.put("userId", userId);
        params.put("disposeStatus", disposeStatus);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETDISCIPLINEDETAIL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getdisciplinedetail");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getdisciplinedetail", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加违规通过学生
     */
    public void addDetail(String disciplineInfoId, String userId, String checkType, String studentId, String checkLength) {
        Map<String, String> params = new HashMap<>();
        params.put("disciplineinfo_id", disciplineInfoId);
        params.put("userId", userId);
        params.put("checkType", checkType);
        params.put("studentId", studentId);
        params.put("checkLength", checkLength);
        params.put("userType", "T");
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_APPSTUDENTDISCIPLINECONTROLLE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_appstudentdisciplinecontrolle");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_appstudentdisciplinecontrolle", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 学生违规列表
     */
    public void getStudentDisciplineDetails(String disciplineInfoId, String studentId) {
        Map<String, String> params = new HashMap<>();
        params.put("disciplineinfoId", disciplineInfoId);
        params.put("studentId", studentId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETSTUDENTDISCIPLINEDETAILS_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getstudentdisciplinedetails");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getstudentdisciplinedetails", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 班主任日常考勤列表
     */
    public void MygetDisciplineDetail(String disciplineInfoId, String clazzId) {
        Map<String, String> params = new HashMap<>();
        params.put("disciplineinfoId", disciplineInfoId);
        params.put("clazzId", clazzId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_MYGETDISCIPLINEDETAIL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_mygetdisciplinedetail");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_mygetdisciplinedetail", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 学校所有班级日常考勤卫生统计
     */
    public void getCourseAllStatement(String courseTime) {
        Map<String, String> params = new HashMap<>();
        params.put("courseTime", courseTime);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETCOURSEALLSTATEMENT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getcourseallstatement");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("getCourseAllStatement", "--------------------" + response);
                            onRequestFinish("work_type_getcourseallstatement", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据日期获取课程数量
     */
    public void getCourseNumberByDate(String courseTime) {
        Map<String, String> params = new HashMap<>();
        params.put("courseTime", courseTime);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETCOURSENUMBERBYDATE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getcoursenumberbydate");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getcoursenumberbydate", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询班级日常考勤详情
     */
    public void getClassDisciplineDetail(String disciplineInfoId) {
        Map<String, String> params = new HashMap<>();
        params.put("disciplineinfoId", disciplineInfoId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETCLASSDISCIPLINEDETAIL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getclassdisciplinedetail");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getclassdisciplinedetail", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 单个删除考勤信息
     */
    public void singleDeleteClassDiscipline(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_SINGLEDELETECLASSDISCIPLINEL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_singledeleteclassdiscipline");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_singledeleteclassdiscipline", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询我的班级考勤详情
     */
    public void getMyClassDisciplineDetail(String disciplineInfoId, String clazzId) {
        Map<String, String> params = new HashMap<>();
        params.put("disciplineinfoId", disciplineInfoId);
        params.put("clazzId", clazzId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETMYCLASSDISCIPLINEDETAIL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getmyclassdisciplinedetail");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getmyclassdisciplinedetail", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询我的历史考勤详情
     */
    public void getmyDisciplineDetail(String disciplineInfoId, String disposeStatus, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("disciplineinfoId", disciplineInfoId);
        params.put("disposeStatus", disposeStatus);
        params.put("userId", userId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETMYDISCIPLINEDETAIL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getmydisciplinedetail");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getmydisciplinedetail", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取老师所负责班级
     */
    public void getChossesClasses() {
        HashMap<String, String> params = new HashMap<>();
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETDISCIPLINECLASSES_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getdisciplineclasses");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getdisciplineclasses", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有班级
     */
    public void getAllClasses() {
        HashMap<String, String> params = new HashMap<>();
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETDAILYAllCLAZZ_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getallclasses");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getallclasses", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取的寝室班级
     */
    public void getRoomClasses() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", "");
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETROOMCLASSES_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getroomclasses");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getroomclasses", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取代课班级
     */
    public void getDisciplineClass() {
        HashMap<String, String> params = new HashMap<>();
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETDISCIPLINECLASS_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("WORK_TYPE_GETDISCIPLINECLASS");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("WORK_TYPE_GETDISCIPLINECLASS", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取学生列表
     */
    public void getChossesStudent(String clazzId) {
        Map<String, String> params = new HashMap<>();
        params.put("clazzId", clazzId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETDISCIPLINESTUDENT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getdisciplinestuden");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getdisciplinestuden", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 学校制度详情
     */
    public void schoolSystemDetails(String systemId) {
        Map<String, String> params = new HashMap<>();
        params.put("systen_id", systemId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_SCHOOLSYSTEMDETAILS_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_schoolsystemdetails");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_schoolsystemdetails", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void inerrestStudent(String ciId) {
        Map<String, String> params = new HashMap<>();
        params.put("ci_id", ciId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_INERRESTSTUDENT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_inerreststudent");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_inerreststudent", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取考勤分类
     */
    public void getDisciplineType(String checkType) {
        Map<String, String> params = new HashMap<>();
        params.put("checkType", checkType);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETDISCIPLINETYPE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getdisciplinetype");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getdisciplinetype", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取考勤项目
     */
    public void getDisciplineItem(String disciplineTypeId) {
        Map<String, String> params = new HashMap<>();
        params.put("disciplinetypeId", disciplineTypeId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETDISCIPLINEITEM_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getdisciplineitem");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getdisciplineitem", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新增考勤
     */
    public void addDiscipline(String disciplineTypeId, String disciplineItemId, String disciplineInfoName, String disciplineTime, String disciplineDesc, String studentId, String userId, String checkType, String checkLength, String clazzName, String imgRrl) {
        Map params = new HashMap<>();
        params.put("disciplineTypeId", disciplineTypeId);
        params.put("disciplineItemId", disciplineItemId);
        params.put("disciplineinfoName", disciplineInfoName);
        params.put("disciplineTime", disciplineTime);
        params.put("disciplineDesc", disciplineDesc);
        params.put("studentId", studentId);
        params.put("userId", userId);
        params.put("checkType", checkType);
        params.put("checkLength", checkLength);
        params.put("clazzName", "" + clazzName);
        params.put("imgRrl", "" + imgRrl);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_ADDDISCIPLINE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_adddiscipline");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_adddiscipline", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 学生身份标签
     */
    public void getStudentStatue() {
        HashMap<String, String> params = new HashMap<>();
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETSTUDENTSTATUE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_studentstatue");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_studentstatue", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 学生成长详情
     */
    public void getGrowSchool(String schoolId, String studentName, String studentState, String page,String rows) {
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        if (!StrUtil.isEmpty(studentName)) {
            params.put("studentName", studentName);
        }
        if (!StrUtil.isEmpty(studentState)) {
            params.put("studentState", studentState);
        }
        params.put("page", page);
        params.put("rows",rows);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETGROWSCHOOL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getgrowschool");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getgrowschool", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询寝室学生列表
     *
     * @param clazzId     班级id
     * @param roomSex     寝室性别
     */
    public void getChossesRoonStudent(String clazzId, String roomSex) {
        Map<String, String> params = new HashMap<>();
        params.put("clazzId", clazzId);
        params.put("roomSex", roomSex);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETROONSTUDENT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getroonstuden");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getroonstuden", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过会议id列出学生列表
     *
     * @param clazzId     班级id
     * @param meetId      会议id
     */
    public void listStudentByMeetId(String clazzId, String meetId) {
        Map<String, String> params = new HashMap<>();
        params.put("clazz_id", clazzId);
        params.put("meet_id", meetId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_LISTSTUDENTBYMEETID_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_liststudentbymeetid");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_liststudentbymeetid", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 二期新增历史情况人员
     *
     * @param meetId      meet_id,履历id
     * @param studentList 学生列表
     */
    public void addTwoSectionPersonnel(String meetId, String studentList) {
        Map<String, String> params = new HashMap<>();
        params.put("meet_id", meetId);
        params.put("studentList", studentList);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_ADDTWOSECTIONPERSONNEL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_addtwosectionpersonnel");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_addtwosectionpersonnel", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 二期删除历史情况人员
     *
     * @param personId    人员id
     * @param studentId   学生id
     * @param meetId      履历id
     */
    public void deleteTwoSectionPersonnel(String personId, String studentId, String meetId) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        params.put("student_id", studentId);
        params.put("meet_id", meetId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_DELETETWOSECTIONPERSONNEL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_deletetwosectionpersonnel");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_deletetwosectionpersonnel", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取未选取的学生
     *
     * @param studentName 学生姓名
     *                    <p>
     *                    page 当前页数
     *                    <p>
     *                    rows 默认每页显示条数
     */
    public void getChossesNewStudent(String studentName) {
        Map<String, String> params = new HashMap<>();
        params.put("studentName", studentName);
        params.put("page", "1");
        params.put("rows", "1000");
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORKNEWSTUDENT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getnewstuden");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_getnewstuden", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 班级学生考勤列表
     *
     * @param semesterId  学期id
     * @param clazzId     班级id
     * @param page        开始页数
     * @param rows        每一页显示多少条
     */
    public void classStudentCheckList(String semesterId, String clazzId, String page, String rows) {
        Map<String, String> params = new HashMap<>();
        params.put("semesterId", semesterId);
        params.put("clazzId", clazzId);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_CLASSSTUDENTCHECKLIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_classstudentchecklist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_classstudentchecklist", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 学生谈心列表
     *
     * @param studentId   学生id
     * @param clazzId     班级id
     * @param page        开始页数
     * @param rows        每一页显示多少条
     */
    public void listStudentChat(String studentId, String clazzId, String page, String rows) {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", studentId);
        params.put("clazzId", clazzId);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_LISTSTUDENTCHAT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_liststudentchat");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_liststudentchat", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新增学生谈心
     */
    public void addStudentChat(String chatDate, String clazzId, String specialEvent, String chatContent, String studentId) {
        Map<String, String> params = new HashMap<>();
        params.put("chatDate", chatDate);
        params.put("clazzId", clazzId);
        params.put("specialEvent", specialEvent);
        params.put("chatContent", chatContent);
        params.put("studentId", studentId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_ADDSTUDENTCHAT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_addstudentchat");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("kcjs_work", "--------------------" + response);
                            onRequestFinish("work_type_addstudentchat", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void addNewStudent(String clazzId, String studentPeron) {
        Map<String, String> map = new HashMap<>();
        map.put("clazzId", clazzId);
        map.put("studentPerson", studentPeron);
        try {
            OkHttpUtils.post().url(URLConstant.WORKADDNEWSTUDENT_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addnewstuden");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addnewstuden", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void listMyClazzNotRoom(String clazzId) {
        Map<String, String> map = new HashMap<>();
        map.put("clazzId", clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTMYCLAZZNOTROOM_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listmyclazznotroom");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listmyclazznotroom", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listAllClazzNotRoom() {
        HashMap<String, String> map = new HashMap<>();

        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTALLCLAZZNOTROOM_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listallclazznotroom");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listallclazznotroom", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void getNewMentionCount() {
        HashMap<String, String> map = new HashMap<>();

        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETNEWMENTIONCOUNT_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getnewmentioncount");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getnewmentioncount", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void mentionGoHomeListBySemesterId() {
        HashMap<String, String> map = new HashMap<>();

        try {
            OkHttpUtils.post().url(URLConstant.WORK_MENTIONGOHOMELISTBYSEMESTERID_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_mentiongohomelistbysemesterid");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_mentiongohomelistbysemesterid", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void clazzStudentEverydayStatics() {
        HashMap<String, String> map = new HashMap<>();
        try {
            OkHttpUtils.post().url(URLConstant.WORK_CLAZZSTUDENTEVERYDAYSTATICS_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_clazzstudenteverydaystatics");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_clazzstudenteverydaystatics", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void listTwoSection() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("rows", "1000");

        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTTWOSECTION_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listtwosection");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listtwosection", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void listTwoSection(String meetId) {
        Map<String, String> map = new HashMap<>();
        map.put("meet_id", meetId);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTTWOSECTIONPERSONNEL_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listtwosectionpersonnel");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listtwosectionpersonnel", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listStudentEveryday(String clazzId) {
        Map<String, String> map = new HashMap<>();
        map.put("clazz_id", clazzId);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTSTUDENTEVERYDAY_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_liststudenteveryday");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_liststudenteveryday", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void editStudentEveryday(String studentId, String isPhone,
                                    String isDrill, String isHealth) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", studentId);
        map.put("is_phone", isPhone);
        map.put("is_drill", isDrill);
        map.put("is_health", isHealth);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITSTUDENTEVERYDAY_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editstudenteveryday");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_editstudenteveryday", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 学生学期检查分
     *
     * @param semesterId
     */
    public void schoolStudentCheckList(String semesterId, String rank, String page, String rows) {

        Map<String, String> map = new HashMap<>();
        map.put("semesterId", semesterId);
        map.put("rank", rank);
        map.put("page", page);
        map.put("rows", rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_SCHOOLSTUDENTCHECKLIST_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_schoolstudentchecklist" + rank);
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_schoolstudentchecklist" + rank, response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 班级学生学期考评明细
     *
     * @param semesterId
     * @param studentId
     * @param page
     * @param rows
     */
    public void getClazzStudentDisciplineList(String semesterId, String studentId,
                                              String page, String rows) {

        Map<String, String> map = new HashMap<>();
        map.put("semesterId", semesterId);
        map.put("studentId", studentId);
        map.put("page", page);
        map.put("rows", rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETCLAZZSTUDENTDISCIPLINELIST_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getclazzstudentdisciplinelist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getclazzstudentdisciplinelist", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询班级日志
     *
     * @param clazzId
     * @param logDate
     * @param page
     * @param rows
     */
    public void listClazzLog(String clazzId, String logDate,
                             String page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("clazzId", clazzId);
        map.put("logDate", logDate);
        map.put("page", page);
        map.put("rows", rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTCLAZZLOG_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listclazzlog");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listclazzlog", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 新增编辑学生兴趣
     *
     * @param ciId
     * @param studentList
     * @param studentState
     */
    public void editInerrestStudentMore(String ciId, String studentList,
                                        String studentState) {
        Map<String, String> map = new HashMap<>();
        map.put("ci_id", ciId);
        map.put("studentList", studentList);
        map.put("student_state", studentState);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITINERRESTSTUDENTMORE_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editinerreststudentmore");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_editinerreststudentmore", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 按照日期统计人员失分
     *
     * @param teamenType
     */
    public void dateListTeacherStatistics(String id, String teamenType,
                                          String sectionType, String startTime, String endTime,
                                          String page, String rows) {

        Map<String, String> map = new HashMap<>();
        map.put("teamen_type", teamenType);
        map.put("section_type", sectionType);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("page", page);
        map.put("rows", rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_DATELISTTEACHERSTATISTICS_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_datelistteacherstatistics");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_datelistteacherstatistics", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按照日期统计巡查
     *
     * @param startTime
     * @param endTime
     * @param page
     * @param rows
     */
    public void listDateGroupPatrol(String startTime, String endTime, String page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("page", page);
        map.put("rows", rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTDATEGROUPPATROL_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listDateGroupPatrol");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listDateGroupPatrol", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询用户记录
     *
     * @param userId
     * @param page
     * @param rows
     */
    public void recordList(String userId, String page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_RECORDLIST_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_recordlist" + userId);
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_recordlist" + userId, response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按照日期统计学生失分
     *
     * @param ciId
     * @param startTime
     * @param endTime
     * @param page
     * @param rows
     */
    public void studentDateListTeacherStatistics(String ciId, String startTime, String endTime, String page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("ci_id", ciId);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("page", page);
        map.put("rows", rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_STUDENTDATELISTTEACHERSTATISTICS_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_studentdatelistteacherstatistics");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_studentdatelistteacherstatistics", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 人员统计属性
     *
     * @param teamenType
     * @param startTime
     * @param endTime
     * @param page
     * @param rows
     */
    public void peopleListTeacherStatistics(String teamenType, String startTime,
                                            String endTime, String page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("teamen_type", teamenType);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("page", page);
        map.put("rows", rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_PEOPLELISTTEACHERSTATISTICS_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_peoplelistteacherstatistics");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_peoplelistteacherstatistics", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 班级按照日期统计
     *
     * @param page
     * @param rows
     */
    public void dateClazzStatistics(String page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_DATECLAZZSTATISTICS_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_dateclazzstatistics");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_dateclazzstatistics", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询班级未评量学生
     *
     * @param teamenDate
     */
    public void listClazzStudentNotMention(String teamenDate) {
        Map<String, String> map = new HashMap<>();
        map.put("teamen_date", teamenDate);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTCLAZZSTUDENTNOTMENTION_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listclazzstudentnotmention");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listclazzstudentnotmention", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 班级人员统计
     *
     * @param teamenDate
     */
    public void listClazzStatisticsDate(String teamenDate, String page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("teamen_date", teamenDate);
        map.put("page", page);
        map.put("rows", rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTCLAZZSTATISTICSDATE_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listclazzstatisticsdate");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listclazzstatisticsdate", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询所有兴趣班
     *
     * @param semesterId
     */
    public void listInerrestClazz(String semesterId, String ciName) {
        Map<String, String> map = new HashMap<>();
        map.put("semester_id", semesterId);
        map.put("ci_name", ciName);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTINERRESTCLAZZ_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listinerrestclazz");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listinerrestclazz", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 新增兴趣班学生
     *
     * @param ciId
     * @param studentList
     */
    public void addInerrestStudentMore(String ciId, String studentList) {
        Map<String, String> map = new HashMap<>();
        map.put("ci_id", ciId);
        map.put("studentList", studentList);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDINERRESTSTUDENTMORE_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addinerreststudentmore");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addinerreststudentmore", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询班级未参加兴趣班学员
     *
     * @param semesterId
     */
    public void listStudentNotInterest(String semesterId, String clazzId, String
            page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("semester_id", semesterId);
        map.put("clazz_id", clazzId);
        map.put("page", page);
        map.put("rows", rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTSTUDENTNOTINTEREST_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_liststudentnotinterest");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_liststudentnotinterest", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据学生查询兴趣班
     *
     * @param studentId
     */
    public void getInterestStudentByStudentId(String studentId) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", studentId);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETINTERESTSTUDENTBYSTUDENTID_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getintereststudentbystudentid");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getintereststudentbystudentid", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询相关评量未评量学生
     *
     * @param teamenId
     */
    public void listNotMentionStudent(String teamenId) {
        Map<String, String> map = new HashMap<>();
        map.put("teamen_id", teamenId);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTNOTMENTIONSTUDENT_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listnotmentionstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listnotmentionstudent", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询我的兴趣班
     *
     * @param semesterId
     * @param ciName
     */
    public void listMyInerrestClazz(String semesterId, String ciName) {
        Map<String, String> map = new HashMap<>();
        map.put("semester_id", semesterId);
        map.put("ci_name", ciName);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTMYINERRESTCLAZZ_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listmyinerrestclazz");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listmyinerrestclazz", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存班级日志
     *
     * @param clazzId
     * @param logDate
     * @param logContent
     * @param specialEvent
     * @param result
     * @param imgPath
     * @param imgCompress
     */
    public void editClazzLog(String clazzId, String logDate, String logContent,
                             String specialEvent, String result, String imgPath, String imgCompress) {
        Map<String, String> map = new HashMap<>();
        map.put("clazzId", clazzId);
        map.put("logDate", logDate);
        map.put("logContent", logContent);
        map.put("specialEvent", specialEvent);
        map.put("result", result);
        map.put("imgPath", imgPath);
        map.put("imgCompress", imgCompress);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITCLAZZLOG_URL)
                    .params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editclazzlog");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_editclazzlog", response);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void finalExamStudentScoreList(String homeId){
        Map<String,String> map=new HashMap<>();
        map.put("homeId",homeId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_FINALEXAMSTUDENTSCORELIST_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_finalexamstudentscorelist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_finalexamstudentscorelist",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void finalExamSubjectType(){
        HashMap<String,String> map=new HashMap<>();

        try {
            OkHttpUtils.post().url(URLConstant.WORK_INTERESTFINALEXAMLIST_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_interestfinalexamlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_interestfinalexamlist",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void finalExamSubjectType(String semesterId){
        Map<String,String> map=new HashMap<>();
        map.put("semester_id",semesterId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_FINALEXAMSUBJECTTYPE_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_finalexamsubjecttype");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_finalexamsubjecttype",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void inerrestFinalExamList(String subjectType,String homeType,String homeName,String clazzName){
        Map<String,String> map=new HashMap<>();
        map.put("subjectType",subjectType);
        map.put("homeType",homeType);
        map.put("homeName",homeName);
        map.put("clazzName",clazzName);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_INERRESTFINALEXAMLIST_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_inerrestfinalexamlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_inerrestfinalexamlist",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void inerrestFinalExamList(String subjectType,String homeType,String homeName,String clazzName,String semesterId){
        Map<String,String> map=new HashMap<>();
        map.put("subjectType",subjectType);
        map.put("homeType",homeType);
        map.put("homeName",homeName);
        map.put("clazzName",clazzName);
        map.put("semester_id",semesterId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_INERRESTFINALEXAMLIST_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_inerrestfinalexamlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_inerrestfinalexamlist",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void clazzRoomStatic(){
        HashMap<String,String> map=new HashMap<>();

        try {
            OkHttpUtils.post().url(URLConstant.WORK_CLAZZROOMSTATIC_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_clazzroomstatic");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_clazzroomstatic",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void clazzObstacleStatic(){
        HashMap<String,String> map=new HashMap<>();

        try {
            OkHttpUtils.post().url(URLConstant.WORK_CLAZZOBSTACLESTATIC_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_clazzobstaclestatic");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_clazzobstaclestatic",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void clazzJobInfoStatic(){
        Map<String,String> map=new HashMap<>();
        map.put("page","1");
        map.put("rows","1000");
        try {
            OkHttpUtils.post().url(URLConstant.WORK_CLAZZJOBINFOSTATIC_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_clazzjobinfostatic");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_clazzjobinfostatic",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void studentRealTimeData(){
        HashMap<String,String> map=new HashMap<>();

        try {
            OkHttpUtils.post().url(URLConstant.WORK_STUDENTREALTIMEDATA_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_studentrealtimedata");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_studentrealtimedata",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void clazzExamData(){
        HashMap<String,String> map=new HashMap<>();

        try {
            OkHttpUtils.post().url(URLConstant.WORK_CLAZZEXAMDATA_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_clazzexamdata");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_clazzexamdata",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

   public void examDataByClazzId(String clazzId){
       Map<String,String> map=new HashMap<>();
       map.put("clazzId",clazzId);
       try {
           OkHttpUtils.post().url(URLConstant.WORK_EXAMDATABYCLAZZID_URL).params(map).build().execute(new StringCallback() {
               @Override
               public void onError(Call call, Exception e) {
                   onRequestFail("work_type_examdatabyclazzid");
               }

               @Override
               public void onResponse(String response) {
                   Log.i("youga","--------------------"+response);
                   onRequestFinish("work_type_examdatabyclazzid",response);
               }
           });
       }catch (Exception e){
           e.printStackTrace();
       }
   }
   public void examDataByStudentId(String studentId){
       Map<String,String> map=new HashMap<>();
       map.put("studentId",studentId);
       try {
           OkHttpUtils.post().url(URLConstant.WORK_EXAMDATABYSTUDENTID_URL).params(map).build().execute(new StringCallback() {
               @Override
               public void onError(Call call, Exception e) {
                   onRequestFail("work_type_examdatabystudentid");
               }

               @Override
               public void onResponse(String response) {
                   Log.i("youga","--------------------"+response);
                   onRequestFinish("work_type_examdatabystudentid",response);
               }
           });
       }catch (Exception e){
           e.printStackTrace();
       }
   }
    public void editStudentExamStaue(String studentId,String isExam){
        Map<String,String> map=new HashMap<>();
        map.put("student_id",studentId);
        map.put("isExam",isExam);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_EDITSTUDENT_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_editstudent",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void atSchoolList(String createDate,String page,String rows){
        Map<String,String> map=new HashMap<>();
        map.put("create_date",createDate);
        map.put("page",page);
        map.put("rows",rows);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ATSCHOOLLIST_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_atschoollist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_atschoollist",response);

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void atSchoolClazzList(String numberDate,String numberId){
        Map<String,String> map=new HashMap<>();
        map.put("numberDate",numberDate);
        map.put("numberId",numberId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ATSCHOOLCLAZZLIST_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_atschoolclazzlist");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_atschoolclazzlist",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void mentionGoHomeListByDateClazzDetails(String clazzId){
        Map<String,String> map=new HashMap<>();
        map.put("clazzId",clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_MENTIONGOHOMELISTBYDATECLAZZDETAILS_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_mentiongohomelistbydateclazzdetails");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_mentiongohomelistbydateclazzdetails",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void clazzForthwithInfo(String clazzId){
        Map<String,String> map=new HashMap<>();
        map.put("clazzId",clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_CLAZZFORTHWITHINFO_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_clazzforthwithinfo");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_clazzforthwithinfo",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void clazzNormInfo(String clazzId){
        Map<String,String> map=new HashMap<>();
        map.put("clazzId",clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_CLAZZNORMINFO_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_clazznorminfo");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_clazznorminfo",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void mentionListByDateClazzDetails(String clazzId){
        Map<String,String> map=new HashMap<>();
        map.put("clazzId",clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_MENTIONLISTBYDATECLAZZDETAILS_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_mentionlistbydateclazzdetails");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_mentionlistbydateclazzdetails",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void getStudentListByClazzId(String clazzId){
        Map<String,String> map=new HashMap<>();
        map.put("clazzId",clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETSTUDENTLISTBYCLAZZID_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getstudentlistbyclazzid");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_getstudentlistbyclazzid",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void editStudentLeaveLog(String clazzId,String obj){
        Map<String,String> map=new HashMap<>();
        map.put("clazzId",clazzId);
        map.put("obj",obj);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITSTUDENTLEAVELOG_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editstudentleavelog");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_editstudentleavelog",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void editStudentStatus(String userId,String studentList){
        Map<String,String> map=new HashMap<>();
        map.put("userId",userId);
        map.put("studentList",studentList);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITSTUDENTSTATUS_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editstudentstatus");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_editstudentstatus",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void getNewMentionCountDetail(String mentionDate){
        Map<String,String> map=new HashMap<>();
        map.put("mention_date",mentionDate);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETNEWMENTIONCOUNTDETAIL_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getnewmentioncountdetail");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_getnewmentioncountdetail",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void mentionGoHomeListByDateDetails(String mentionDate){
        Map<String,String> map=new HashMap<>();
        map.put("mention_date",mentionDate);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_MENTIONGOHOMELISTBYDATEDETAILS_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_mentiongohomelistbydatedetails");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_mentiongohomelistbydatedetails",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void addMyClass(String userId){
        Map<String,String> map=new HashMap<>();
        map.put("userId",userId);
        try {
            OkHttpUtils.post().url(URLConstant.WORKADDMYCLASS_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addnewstuden");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_addnewstuden",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void deleteCourseStatement(String statementId){
        Map<String,String> map=new HashMap<>();
        map.put("statementId",statementId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_DELETECOURSESTATEMENT_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_deletecoursestatement");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_deletecoursestatement",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void addCourseStatement(CourseCountBean bean){
        Map<String,String> map=new HashMap<>();
        map.put("startTime",bean.getStart_time());
        map.put("endTime",bean.getEnd_time());
        map.put("teacherId",bean.getTeacher_id());
        map.put("allCount",bean.getAllCount());
        map.put("courseHour",bean.getCourseHour());
        map.put("morHour",bean.getMorHour());
        map.put("teaHour",bean.getTeaHour());
        map.put("traHour",bean.getTraHour());
        map.put("sevenHour",bean.getSevenHour());
        map.put("temHour",bean.getTemHour());
        map.put("elseHour",bean.getElseHour());
        map.put("semesterId",bean.getSemester_id());
        map.put("month",bean.getMonth());
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDDCOURSESTATEMENT_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_adddcoursestatement");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_adddcoursestatement",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void addCourseStatement(LessonsureBean bean){
        Map<String,String> map=new HashMap<>();
        map.put("startTime",bean.getStart_time());
        map.put("endTime",bean.getEnd_time());
        map.put("teacherId",bean.getTeacher_id());
        map.put("allCount",bean.getAllCount());
        map.put("courseHour",bean.getCourseHour());
        map.put("morHour",bean.getMorHour());
        map.put("teaHour",bean.getTeaHour());
        map.put("traHour",bean.getTraHour());
        map.put("sevenHour",bean.getSevenHour());
        map.put("temHour",bean.getTemHour());
        map.put("elseHour",bean.getElseHour());
        map.put("semesterId",bean.getSemester_id());
        map.put("month",bean.getMonth());
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDDCOURSESTATEMENT_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_adddcoursestatement");

                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_adddcoursestatement",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void getSemesterList(){
        HashMap<String,String> map=new HashMap<>();
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETSEMESTERLIST_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getsemesterlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_getsemesterlist",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void getSemesterList(String clazzId){
        Map<String,String> map=new HashMap<>();
        map.put("clazz_id",clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETSEMESTERLIST_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getsemesterlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga","--------------------"+response);
                    onRequestFinish("work_type_getsemesterlist",response);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //获取上课班级次数
    public void getCourseCount(final String semesterId){
        Map<String, String> map = new HashMap<>();
        map.put("semesterId",semesterId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETCOURSECOUNT_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getcoursecount");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getcoursecount",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取我的课程map（新接口）
    public void getMyCourseMapNew(final String periodId) {
        Map<String, String> map = new HashMap<>();
        map.put("period_id",periodId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETMYCOURSEMAPNEW_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getmycoursemapnew");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getmycoursemapnew",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取教师上课次数的详情
    public void getCourseCountDetail(String startTime, String endTime, String teacherId) {
        Map<String, String> map = new HashMap<>();
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        if(!StrUtil.isEmpty(teacherId)) {
            map.put("teacherId", teacherId);
        }
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETCOURSECOUNTDETAIL_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getcoursecountdetail");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getcoursecountdetail",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //修改课程课件信息
    public void getMyCourseMapNew(String courseId, String chaptersId, String coursewareId) {
        Map<String, String> map = new HashMap<>();
        map.put("course_id",courseId);
        map.put("chapters_id",chaptersId);
        map.put("courseware_id",coursewareId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_UPDATECOURSEWARE_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_updatecourseware");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_updatecourseware",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //查询所有作业阅读列表
    public void getWorkReadList(String userName,String clazzId,String subjectType,String page,String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("userName",userName);
        map.put("clazzId",clazzId);
        map.put("subjectType",subjectType);
        map.put("page",page);
        map.put("rows",rows);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETWORKREADLIST_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getworkreadlist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getworkreadlist",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //查询章节作业列表
    public void chaptersHomeWorkList(String chaptersId,String page,String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("chapters_id",chaptersId);
        map.put("page",page);
        map.put("rows",rows);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_CHAPTERSHOMEWORKLIST_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_chaptershomeworklist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("chaptersHomeWorkList", "--------------------" + response);
                            onRequestFinish("work_type_chaptershomeworklist",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //所有评分项目列表
    public void scoreItemList() {
        HashMap<String, String> map = new HashMap<>();
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_SCOREITEMLIST_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_scoreitemlist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("chaptersHomeWorkList", "--------------------" + response);
                            onRequestFinish("work_type_scoreitemlist",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //删除评分项目
    public void deleteScoreItem(String itemId) {
        Map<String, String> map = new HashMap<>();
        map.put("item_id",itemId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_DELETESCOREITEM_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_deletescoreitem");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("chaptersHomeWorkList", "--------------------" + response);
                            onRequestFinish("work_type_deletescoreitem",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //查询评分配置列表
    public void arrangeList(String semesterId,String page,String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("semester_id",semesterId);
        map.put("page",page);
        map.put("rows",rows);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_ARRANGELIST_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_arrangelist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("chaptersHomeWorkList", "--------------------" + response);
                            onRequestFinish("work_type_arrangelist",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //查询评分结果列表
    public void scoreResultList(String arrangeId,String clazzName,String subjectName,String teacherName,String page,String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("arrange_id",arrangeId);
        map.put("clazz_name",clazzName);
        map.put("subject_name",subjectName);
        map.put("teacher_name",teacherName);
        map.put("page",page);
        map.put("rows",rows);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_SCORERESULTLIST_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_scoreresultlist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("chaptersHomeWorkList", "--------------------" + response);
                            onRequestFinish("work_type_scoreresultlist",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //教师获取本人的作业阅读列表
    public void getMyWorkReadList(String clazzId,String subjectType,String page,String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("clazzId",clazzId);
        map.put("subjectType",subjectType);
        map.put("page",page);
        map.put("rows",rows);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETMYWORKREADLIST_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getmyworkreadlist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getmyworkreadlist",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //查询所有作业完成列表
    public void getWorkFinishList(String userName,String clazzId,String subjectType,String page,String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("userName",userName);
        map.put("clazzId",clazzId);
        map.put("subjectType",subjectType);
        map.put("page",page);
        map.put("rows",rows);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETWORKFINISHLIST_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getworkfinishlist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getworkfinishlist",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //教师获取本人的作业完成列表
    public void getMyWorkFinishList(String clazzId,String subjectType,String page,String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("clazzId",clazzId);
        map.put("subjectType",subjectType);
        map.put("page",page);
        map.put("rows",rows);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETMYWORKFINISHLIST_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getmyworkfinishlist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getmyworkfinishlist",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //通过作业Id获取作业完成阅读图形统计详情
    public void getHomeWorkGraphDetails(String homeId) {
        Map<String, String> map = new HashMap<>();
        map.put("homeId",homeId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETWORKGRAPHDETAILS_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getworkgraphdetails");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getworkgraphdetails",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //通过作业Id获取作业阅读完成统计详情
    public void getHomeWorkDetails(String homeId) {
        Map<String, String> map = new HashMap<>();
        map.put("homeId",homeId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETHOMEWORKDETAILS_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_gethomeworkdetails");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_gethomeworkdetails",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //通过作业Id获取学生的作业列表
    public void getStudentHomeWorkList(String homeId) {
        Map<String, String> map = new HashMap<>();
        map.put("homeId",homeId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETSTUDENTHOMEWORKLIST_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getstudenthomeworklist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getstudenthomeworklist",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //通过作业Id获取学生的作业已阅读列表
    public void getStudentHomeWorkAlreadyReadList(String homeId) {
        Map<String, String> map = new HashMap<>();
        map.put("homeId",homeId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETSTUDENTHOMEWORKALREADYREADLIST_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getstudenthomeworkalreadyreadlist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getstudenthomeworkalreadyreadlist",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //学生作业评分录入列表
    public void studentHomeWorkScoreEnteringList(String homeId) {
        Map<String, String> map = new HashMap<>();
        map.put("homeId",homeId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_STUDENTHOMEWORKSCOREENTERINGLIST_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_studenthomeworkscoreenteringlist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestAll("work_type_studenthomeworkscoreenteringlist",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取班级课程map
    public void getClazzCourseMap(String periodId,String clazzId) {
        Map<String, String> map = new HashMap<>();
        map.put("period_id",periodId);
        map.put("clazz_id",clazzId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETCLAZZCOURSEMAP_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getclazzcoursemap");
                        }

                        @Override
                        public void onResponse(String response) {
                            notifyDataChanged("work_type_getclazzcoursemap",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取老师课程map
    public void getTeacherCourseMap(String periodId,String teacherId) {
        Map<String, String> map = new HashMap<>();
        map.put("period_id",periodId);
        map.put("teacher_id",teacherId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETTEACHERCOURSEMAP_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getteachercoursemap");
                        }

                        @Override
                        public void onResponse(String response) {
                            notifyDataChanged("work_type_getteachercoursemap",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //修改学生作业评分
    public void editStudentHomeWork(String homeId,String userName,String scoreList) {
        Map<String, String> map = new HashMap<>();
        map.put("homeId",homeId);
        map.put("userName",userName);
        map.put("scoreList",scoreList);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_EDITSTUDENTHOMEWORK_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_editstudenthomework");
                        }

                        @Override
                        public void onResponse(String response) {
                            notifyDataChanged("work_type_editstudenthomework",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取科目
    public void getSubjectType(){
        HashMap<String, String> map = new HashMap<>();
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETSUBJECTTYPE_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getsubjecttype");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getsubjecttype",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取学生干部列表
    public void listCadre(String cadreType) {
        Map<String, String> map = new HashMap<>();
        map.put("cadre_type",cadreType);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_LISTCADRE_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_listcadre");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_listcadre",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //根据学生ID获取所有担任的干部列表
    public void listCadreStudentByStudentId(String studentId) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id",studentId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_LISTCADRESTUDENTBYSTUDENTID_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_listcadrestudentbystudentid");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_listcadrestudentbystudentid",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //添加干部学生关联
    public void addCadreStudent(String studentId,String cadreId,String cadreType,String meetId) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id",studentId);
        map.put("cadre_id",cadreId);
        map.put("cadre_type",cadreType);
        map.put("meet_id",meetId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_ADDCADRESTUDENT_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_addcadrestudent");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_addcadrestudent",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //删除干部学生关联
    public void deleteCadreStudent(String releId) {
        Map<String, String> map = new HashMap<>();
        map.put("rele_id",releId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_DELETECADRESTUDENT_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_deletecadrestudent");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_deletecadrestudent",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取老师所教科目
    public void getTeacherSubject(String teacherId) {
        Map<String, String> map = new HashMap<>();
        map.put("teacher_id",teacherId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETTEACHERSUBJECT_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getteachersubject");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getteachersubject",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //根据科目获取任课老师
    public void getSubjectTeacher(String subjectId) {
        Map<String, String> map = new HashMap<>();
        map.put("subject_id",subjectId);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETSUBJECTTEACHER_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getsubjectteacher");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getsubjectteacher",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //根据科目Id获取课件
    public void getCoursewareBySubjectId(String subjectType) {
        Map<String, String> map = new HashMap<>();
        map.put("subjectType",subjectType);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETCOURSEWAREBYSUBJECTID_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getcoursewarebysubjectid");
                        }

                        @Override
                        public void onResponse(String response) {
                            onRequestFinish("work_type_getcoursewarebysubjectid",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //根据班级Id获取课件（subjectType只记录日志，不提交）
    public void getCoursewareByClazzId(String clazzId,String subjectType) {
        Map<String, String> map = new HashMap<>();
        map.put("clazzId",clazzId);
        Log.i("youga", "--------------------clazzId=" + clazzId + "----subjectType=" + subjectType);
        try {
            OkHttpUtils.post()
                    .url(URLConstant.WORK_GETCOURSEWAREBYCLAZZID_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getcoursewarebyclazzid");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish("work_type_getcoursewarebyclazzid",response);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 根据课件id获取章节
     *
     * @param coursewareId 课件id
     */
    public void getChaptersByCoursewareId(final String coursewareId){
        Map<String, String> params = new HashMap<>();
        params.put("coursewareId",coursewareId);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETCHAPTERSBYCOURSEWAREID_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getchaptersbycoursewareid");
                        }

                        @Override
                        public void onResponse(String response) {
                            onRequestFinish("work_type_getchaptersbycoursewareid", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 布置作业
     */
    public void addHomeWork(String userName, JSONObject obj){
        Log.i("youga","--------------------obj-----"+obj);
        try {
            Map<String,String> params = new HashMap<>();
            params.put("userName", userName);
            params.put("homeName", obj.getString("homeName"));
            params.put("clazzId", obj.getString("clazzId"));
            params.put("subjectId", obj.getString("subjectId"));
            params.put("coursewareId", obj.getString("coursewareId"));
            params.put("chaptersId", obj.getString("chaptersId"));
            params.put("startDate", obj.getString("startDate"));
            params.put("examineDate", obj.getString("examineDate"));
            params.put("describe", obj.getString("describe"));

            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_ADDHOMEWORK_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_addhomework");
                        }

                        @Override
                        public void onResponse(String response) {
                            onRequestFinish("work_type_addhomework", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 布置作业
     */
    public void addHomeWork(final String userName, JSONObject obj, final String clazzId, final String subjectId, final String coursewareId, final String chaptersId, final String courseId){
        Log.i("youga","--------------------obj-----"+obj);
        try {
            Map<String,String> params = new HashMap<>();
            params.put("userName",userName);
            params.put("homeName",obj.getString("homeName"));
            params.put("clazzId",clazzId);
            params.put("subjectId",subjectId);
            params.put("coursewareId",coursewareId);
            params.put("chaptersId",chaptersId);
            params.put("startDate",obj.getString("startDate"));
            params.put("examineDate",obj.getString("examineDate"));
            params.put("describe",obj.getString("describe"));
            params.put("courseId",courseId);

            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_ADDHOMEWORK_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_addhomework");
                        }

                        @Override
                        public void onResponse(String response) {
                            onRequestFinish("work_type_addhomework", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加宿舍违纪
     */
    public void addRoomDiscipline(String userId, String sourceType, String checkType, String disciplineList){
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("sourceType", sourceType);
        params.put("checkType", checkType);
        params.put("disciplineList", disciplineList);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_ADDROOMDISCIPLINE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_addroomdiscipline");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_addroomdiscipline", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我提交的宿舍违纪列表
     */
    public void mySubmitRommDisciplineList(String userName, String sourceType, String checkType, String roomId, String clazzId, String disciplineitemId, String page, String rows) {
        Map<String,String> map = new HashMap<>();
        map.put("userName",userName);
        map.put("sourceType",sourceType);
        map.put("checkType",checkType);
        map.put("roomId",roomId);
        map.put("clazzId",clazzId);
        map.put("disciplineitemId",disciplineitemId);
        map.put("page",page);
        map.put("rows",rows);
        Log.i("youga","宿舍违纪列表--------------------"+map);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_MYSUBMITROMMDISCIPLINELIST_URL)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_mysubmitrommdisciplinelist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","宿舍违纪列表--------------------"+response);
                            onRequestFinish("work_type_mysubmitrommdisciplinelist", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 添加科目（添加课程方案）
     */
    public void addCourseScheme(String clazzId, String clazzName, String subjectType, String subjectName, String teacherId, String teacherName, String weekCount){
        Map<String, String> params = new HashMap<>();
        params.put("period_id", "");
        params.put("clazz_id", clazzId);
        params.put("clazz_name", clazzName);
        params.put("subject_type", subjectType);
        params.put("subject_name", subjectName);
        params.put("teacher_id", teacherId);
        params.put("teacher_name", teacherName);
        params.put("week_count", weekCount);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_ADDCOURSESCHEME_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_addcoursescheme");
                        }

                        @Override
                        public void onResponse(String response) {
                            onRequestFinish("work_type_addcoursescheme", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改课程方案周选择
     */
    public void editCourseSchemeWeek(String schemeId, String weekCount){
        Map<String, String> params = new HashMap<>();
        params.put("scheme_id", schemeId);
        params.put("week_count", weekCount);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_EDITCOURSESCHEMEWEEK_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_editcourseschemeweek");
                        }

                        @Override
                        public void onResponse(String response) {
                            onRequestFinish("work_type_editcourseschemeweek", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取周课程项列表
     */
    public void getWeekCourseItem(String courseDate, String teacherId, String clazzId){
        Map<String, String> params = new HashMap<>();
        params.put("course_date", courseDate);
        params.put("teacher_id", teacherId);
        params.put("clazz_id", clazzId);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETWEEKCOURSEITEM_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getweekcourseitem");
                        }

                        @Override
                        public void onResponse(String response) {
                            onRequestFinish("work_type_getweekcourseitem", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取宿舍违纪班级列表
     *
     * @param roomId 宿舍id
     */
    public void getRoomDisciplineClazz(String roomId){
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETROOMDISCIPLINECLAZZ_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getroomdisciplineclazz");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getroomdisciplineclazz", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取宿舍违纪类型项
     *
     * @param roomId 宿舍id
     */
    public void getRoomDisciplineItem(String roomId){
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETROOMDISCIPLINEITEM_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getroomdisciplineitem");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getroomdisciplineitem", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取宿舍违纪列表
     */
    public void getRoomDisciplineList(){
        HashMap<String, String> params = new HashMap<>();

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETROOMDISCIPLINELIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getroomdisciplinelist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getroomdisciplinelist", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理班级违纪信息
     */
    public void disposeMyClassStuDisciplineinfo(String userName, String disciplineinfoId){
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("disciplineinfoId", disciplineinfoId);


        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_DISPOSEMYCLASSSTUDISCIPLINEINFO_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_disposemyclassstudisciplineinfo");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_disposemyclassstudisciplineinfo", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理班级违纪信息（按班级）
     */
    public void mydisposeMyClassStuDisciplineinfo(String userName, String disciplineinfoId, String clazzId){
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("disciplineinfoId", disciplineinfoId);
        params.put("clazzId", clazzId);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_MYDISPOSEMYCLASSSTUDISCIPLINEINFO_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_mydisposemyclassstudisciplineinfo");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_mydisposemyclassstudisciplineinfo", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除班级违纪信息
     */
    public void deleteClassDiscipline(String disciplineinfoId){
        Map<String, String> params = new HashMap<>();
        params.put("disciplineinfoId", disciplineinfoId);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_DELETECLASSDISCIPLINE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_deleteclassdiscipline");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_deleteclassdiscipline", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理班级违纪信息
     */
    public void clazzDisciplineDispose(String userName, String disciplineinfoId){
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("disciplineinfoId", disciplineinfoId);


        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_CLAZZDISCIPLINEDISPOSE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_clazzdisciplinedispose");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_clazzdisciplinedispose", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 我的班级考勤列表
     */
    public void getMyClassCheckList(String userName, String clazzId){
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("clazzId", clazzId);
        params.put("page", "1");
        params.put("rows", "100");

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETMYCLASSCHECKLIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getmyclasschecklist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getmyclasschecklist", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的班级违纪检查列表，结果按检查类型区分
     */
    public void getMyClassDisciplineCheckList(String userName, final String checkType, String classId, String disciplineinfoName, String page, String rows){
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("checkType", checkType);
        params.put("classId", classId);
        params.put("disciplineinfoName", disciplineinfoName);
        params.put("page", page);
        params.put("rows", rows);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETMYCLASSDISCIPLINECHECKLIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getmyclassdisciplinechecklist"+checkType);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getmyclassdisciplinechecklist"+checkType, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 班级考勤详情列表
     */
    public void myClassCheckDetailedList(String classId, String startTime, String endTime, String checkType, String disciplineinfoName, String page, String rows){
        Map<String, String> params = new HashMap<>();
        params.put("classId", classId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("checkType", checkType);
        params.put("disciplineinfoName", disciplineinfoName);
        params.put("page", page);
        params.put("rows", rows);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_MYCLASSCHECKDETAILEDLIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_myclasscheckdetailedlist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_myclasscheckdetailedlist", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 班级违纪处理列表
     */
    public void getMyClassDisposeList(String classId, String startTime, String endTime, String checkType, String disciplineinfoName, String page, String rows){
        Map<String, String> params = new HashMap<>();
        params.put("classId", classId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("checkType", checkType);
        params.put("disciplineinfoName", disciplineinfoName);
        params.put("page", page);
        params.put("rows", rows);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETMYCLASSDISPOSELIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getmyclassdisposelist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getmyclassdisposelist", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取常规违纪信息，结果按 tag 区分
     */
    public void getRoutineDiscipline(String checkType, final String tag){
        Map<String, String> params = new HashMap<>();
        params.put("checkType", checkType);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETROUTINEDISCIPLINE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getroutinediscipline"+tag);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getroutinediscipline"+tag, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 班级动态列表
     */
    public void getclazzDynamicList(String clazzId, String page, final String rows){
        Map<String, String> params = new HashMap<>();
        params.put("clazzId", clazzId);
        params.put("page", page);
        params.put("rows", rows);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETCLAZZDYNAMICLIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getclazzdynamiclist"+rows);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getclazzdynamiclist"+rows, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取班级座位状态
     */
    public void getSeatStatus(String clazzId){
        Map<String, String> params = new HashMap<>();
        params.put("clazzId", clazzId);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETSEATSTATUS_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getseatstatus");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getseatstatus", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 班级违纪动态列表
     */
    public void getdisciplineDynamicList(String clazzId, String page, final String rows){
        Map<String, String> params = new HashMap<>();
        params.put("clazzId", clazzId);
        params.put("page", page);
        params.put("rows", rows);

        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETDISCIPLINEDYNAMICLIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getdisciplinedynamiclist"+rows);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getdisciplinedynamiclist"+rows, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取作业列表
     */
    public void listSectionWork(String sectionId, String startTime, String endTime){
        Map<String, String> params = new HashMap<>();
        params.put("section_id",sectionId);
        params.put("start_time",startTime);
        params.put("end_time",endTime);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_LISTSECTIONWORK_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_listsectionwork");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_listsectionwork", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取作业信息；tag 为 "1" 时只取第一页 3 条，非本人所在 section 时加 open_pattern
     */
    public void getSectionWork(String sectionId, String periodId, final String tag){
        Map<String, String> params = new HashMap<>();
        params.put("section_id",sectionId);
        params.put("period_id",periodId);
        if ("1".equals(tag)){
            params.put("page","1");
            params.put("rows","3");
        }
        if (!sectionId.equals(MyApplication.userBean.getSection_id())){
            params.put("open_pattern","1");
        }
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETSECTIONWORK_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getsectionwork"+tag);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getsectionwork"+tag, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取我的作业列表
     * @param userId 用户id
     */
    public void getMyWorkList(String userId){
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", "1");
        params.put("rows", "10");
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETMYWORKLIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getmyworklist");
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getmyworklist", response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取全部作业列表
     */
    public void getSectionAllWork(String sectionId, String periodId, final String tag){
        Map<String, String> params = new HashMap<>();
        params.put("section_id",sectionId);
        params.put("period_id",periodId);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETSECTIONWORK_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail("work_type_getsectionwork"+tag);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga","--------------------"+response);
                            onRequestFinish("work_type_getsectionwork"+tag, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 编辑考核项目（无考核id时为新增）
     *
     * @param inspectId
     * @param inspectResult
     * @param workId
     */
    public void editWorkInspect(String inspectId, String inspectResult, String workId) {
        Map<String, String> map = new HashMap<>();
        if (!StrUtil.isEmpty(inspectId)) {
            map.put("inspect_id", inspectId);
        }
        map.put("inspect_result", inspectResult);
        map.put("work_id", workId);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITWORKINSPECT_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editworkinspect");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_editworkinspect", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取专案记录
     *
     * @param date
     * @param userId
     * @param page
     * @param rows
     */
    public void listWorkRecord(String date, String userId, String page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("user_id", userId);
        map.put("page", page);
        map.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTWORKRECORD_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listworkrecord");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listworkrecord", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 班级上课记录统计
     *
     * @param startTime
     * @param endTime
     * @param clazzId
     */
    public void listByClazzJournal(String startTime, String endTime, String clazzId) {
        Map<String, String> map = new HashMap<>();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("clazz_id", clazzId);
        map.put("page", "1");
        map.put("rows", "1000");
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTBYCLAZZJOURNAL_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listbyclazzjournal");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listbyclazzjournal", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 获取班级教课记录
     *
     * @param startTime
     * @param endTime
     * @param clazzId
     * @param page
     * @param rows
     */
    public void listByClazzJournalTwo(String startTime, String endTime, String clazzId, String page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("clazz_id", clazzId);
        map.put("page", page);
        map.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.LISTBYCLAZZJOURNALTWO_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listbyclazzjournaltwo");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listbyclazzjournaltwo", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 班级上课记录统计
     *
     * @param date
     */
    public void listClazzJournal(String date) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTCLAZZJOURNAL_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listclazzjournal");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listclazzjournal", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 课表提醒统计
     *
     * @param date
     */
    public void listCourseMentionStatic(String date) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTCOURSEMENTIONSTATIC_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listcoursementionstatic");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listcoursementionstatic", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 获取班级每节课未确认上课提醒
     */
    public void listCourseMentionDetails(String date, String clazzId) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("clazz_id", clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTCOURSEMENTIONDETAILS_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listcoursementiondetails");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listcoursementiondetails", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 添加专案考核人
     */
    public void addInspectPeople(String workId, String teacherList, String teacherListOld) {
        Map<String, String> map = new HashMap<>();
        map.put("work_id", workId);
        map.put("teacherList", teacherList);
        map.put("teacherListOld", teacherListOld);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDINSPECTPEOPLE_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addinspectpeople");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addinspectpeople", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加考核项目
     *
     * @param workId
     * @param inspectResult
     */
    public void addWorkInspect(String workId, String inspectResult) {
        Map<String, String> map = new HashMap<>();
        map.put("work_id", workId);
        map.put("inspect_result", inspectResult);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDWORKINSPECT_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addworkinspect");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addworkinspect", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除考核项目
     *
     * @param inspectId
     */
    public void deleteInspectById(String inspectId) {
        Map<String, String> map = new HashMap<>();
        map.put("inspect_id", inspectId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_DELETEINSPECTBYID_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_deleteinspectbyid");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_deleteinspectbyid", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我的考核专案
     *
     * @param userId
     * @param sectionId
     * @param workName
     * @param page
     * @param rows
     */
    public void getMyInspectSectionWork(String userId, String sectionId, String workName, String page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("section_id", sectionId);
        map.put("work_name", workName);
        map.put("page", page);
        map.put("rows", rows);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETMYINSPECTSECTIONWORK_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getmyinspectsectionwork");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getmyinspectsectionwork", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 获取班级未确认上课名单
     */
    public void notClazzNameList(String date, String clazzId) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("clazz_id", clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_NOTCLAZZNAMELIST_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_notclazznamelist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_notclazznamelist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 学生未确认上课列表
     */
    public void listCourseMentionStudent(String courseItenId) {
        Map<String, String> map = new HashMap<>();
        map.put("course_iten_id", courseItenId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTCOURSEMENTIONSTUDENT_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listcoursementionstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listcoursementionstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按用户获取专案记录
     *
     * @param date
     * @param userId
     * @param page
     * @param rows
     */
    public void listWorkRecordByUser(String date, String userId, String page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("user_id", userId);
        map.put("page", page);
        map.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTWORKRECORDBYUSER_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listworkrecordbyuser");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listworkrecordbyuser", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除专案
     *
     * @param workId
     */
    public void delete(String workId) {
        Map<String, String> map = new HashMap<>();
        map.put("work_id", workId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_DELETE_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_delete");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_delete", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 删除专案访客记录
     *
     * @param recordId
     */
    public void deleteWorkRecord(String recordId) {
        Map<String, String> map = new HashMap<>();
        map.put("record_id", recordId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_DELETEWORKRECORD_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_deleteworkrecord");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_deleteworkrecord", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 删除行事历
     *
     * @param arrangeId
     */
    public void deleteArrange(String arrangeId) {
        Map<String, String> map = new HashMap<>();
        map.put("arrange_id", arrangeId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_DELETEARRANGE_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_deletearrange");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_deletearrange", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取行事历详情
     *
     * @param arrangeId
     */
    public void arrangeDetail(String arrangeId) {
        Map<String, String> map = new HashMap<>();
        map.put("arrange_id", arrangeId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ARRANGEDETAIL_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_arrangedetail");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_arrangedetail", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void addWorkNow(String workName, String workContent, String workDate, String sectionId, String startTime,
                           String endTime, String workClassify, String openPattern, String isFinish, String finishResult, String directorPeople) {
        Map<String, String> map = new HashMap<>();
        map.put("work_name", workName);
        map.put("work_content", workContent);
        map.put("work_date", workDate);
        map.put("section_id", sectionId);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("work_classify", workClassify);
        map.put("open_pattern", openPattern);
        map.put("is_finish", isFinish);
        map.put("finish_result", finishResult);
        map.put("director_people", directorPeople);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDWORKNOW_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addworknow");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addworknow", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 添加行事历
     *
     * @param arrangeTitle
     * @param startTime
     * @param endTime
     * @param mark
     * @param itemList
     * @param classId
     * @param subjectType
     * @param userId
     */
    public void addArrange(String arrangeTitle, String startTime, String endTime, String mark, String itemList,
                           String classId, String subjectType, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("arrange_title", arrangeTitle);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("mark", mark);
        map.put("itemList", itemList);
        map.put("classId", classId);
        map.put("subject_type", subjectType);
        map.put("userId", userId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDARRANGE_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addarrange");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addarrange", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 编辑行事历
     *
     * @param arrangeId
     * @param arrangeTitle
     * @param startTime
     * @param endTime
     * @param mark
     * @param statue
     */
    public void editArrange(String arrangeId, String arrangeTitle, String startTime, String endTime, String mark, String statue) {
        Map<String, String> map = new HashMap<>();
        map.put("arrange_id", arrangeId);
        map.put("arrange_title", arrangeTitle);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("mark", mark);
        map.put("statue", statue);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITARRANGE_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editarrange");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_editarrange", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 新增评分项目
     *
     * @param itemName
     * @param itemValue
     * @param itemMark
     * @param userId
     */
    public void addWorkNow(String itemName, String itemValue, String itemMark, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("item_name", itemName);
        map.put("item_value", itemValue);
        map.put("item_mark", itemMark);
        map.put("userId", userId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDSCOREITEM_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addscoreitem");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addscoreitem", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 新增专案访客记录
     *
     * @param userId
     * @param workType
     * @param content
     * @param person
     * @param phone
     * @param question
     * @param schoolId
     * @param userName
     */
    public void createWorkRecord(String userId, String workType, String content, String person, String phone, String question,
                                 String schoolId, String userName) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("work_type", workType);
        map.put("content", content);
        map.put("person", person);
        map.put("phone", phone);
        map.put("question", question);
        map.put("school_id", schoolId);
        map.put("user_name", userName);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_CREATEWORKRECORD_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_createworkrecord");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_createworkrecord", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 编辑专案
     *
     * @param workName
     * @param workContent
     * @param workDate
     * @param workId
     * @param startTime
     * @param endTime
     * @param workClassify
     * @param openPattern
     * @param isFinish
     * @param finishResult
     * @param directorPeople
     */
    public void editWorkNow(String workName, String workContent, String workDate, String workId, String startTime,
                            String endTime, String workClassify, String openPattern, String isFinish, String finishResult, String directorPeople) {
        Map<String, String> map = new HashMap<>();
        map.put("work_name", workName);
        map.put("work_content", workContent);
        map.put("work_date", workDate);
        map.put("work_id", workId);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("work_classify", workClassify);
        map.put("open_pattern", openPattern);
        map.put("is_finish", isFinish);
        map.put("finish_result", finishResult);
        map.put("director_people", directorPeople);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITWORKNOW_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editworknow");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_editworknow", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 编辑专案结果
     *
     * @param workId
     * @param finishResult
     */
    public void editWorkFinishResult(String workId, String finishResult) {
        Map<String, String> map = new HashMap<>();
        map.put("work_id", workId);
        map.put("finish_result", finishResult);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITWORKFINISHRESULT_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editworkfinishresult");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_editworkfinishresult", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改专案完成状态
     *
     * @param workId
     * @param isFinish
     */
    public void editSectionWork(String workId, String isFinish) {
        Map<String, String> map = new HashMap<>();
        map.put("work_id", workId);
        map.put("is_finish", isFinish);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITSECTIONWORK_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editSectionWork");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_editSectionWork", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 公告类型列表
     */
    public void annType() {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ANNTYPE_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_anntype");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_anntype", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布公告
     *
     * @param annName
     * @param annContent
     * @param annType
     * @param endDate
     * @param annImg
     */
    public void addAnn(String annName, String annContent, String annType, String endDate, String annImg) {
        Map<String, String> map = new HashMap<>();
        map.put("ann_name", annName);
        map.put("ann_content", annContent);
        map.put("ann_type", annType);
        map.put("end_date", endDate);
        map.put("ann_img", annImg);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDANN_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addann");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addann", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加证书
     */
    public void add(String studentId, String title, String certType, String certDesc, String imgPath, String createBy) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id", studentId);
        map.put("title", title);
        map.put("cert_type", certType);
        map.put("cert_desc", certDesc);
        map.put("img_path", imgPath);
        map.put("create_by", createBy);

        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADD_URL).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_add");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_add", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
