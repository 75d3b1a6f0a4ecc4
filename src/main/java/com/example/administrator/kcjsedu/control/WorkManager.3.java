package com.example.administrator.kcjsedu.control;

import android.util.Log;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.util.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/*
 * Sends work-related HTTP requests and passes the results back to the
 * manager through its request success and failure handlers.
 */
public class WorkManager extends AbstractManager {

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
        params.put("tartTime",startTime);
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

}
