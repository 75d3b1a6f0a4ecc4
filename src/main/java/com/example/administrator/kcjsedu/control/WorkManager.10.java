package com.example.administrator.kcjsedu.control;

import android.util.Log;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.modle.CourseCountBean;
import com.example.administrator.kcjsedu.modle.LessonsureBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Posts work-related requests to the server and reports each outcome
 * through onRequestFail / onRequestFinish, tagged with a request type.
 */
public class WorkManager extends AbstractManager {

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

}
