package com.example.administrator.kcjsedu.control;

import android.util.Log;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WorkManager extends AbstractManager{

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

}
