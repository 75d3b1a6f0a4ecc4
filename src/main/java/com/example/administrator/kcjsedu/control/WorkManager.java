package com.example.administrator.kcjsedu.control;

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
}
