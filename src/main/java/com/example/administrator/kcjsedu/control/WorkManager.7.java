package com.example.administrator.kcjsedu.control;

import android.util.Log;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Request methods for work-related endpoints.
 * Each method builds a parameter map, posts or gets it, and reports the result
 * back under a request type key.
 */
public class WorkManager extends AbstractManager {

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
}
