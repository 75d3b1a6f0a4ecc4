package com.example.administrator.kcjsedu.control;

import android.util.Log;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.URLConstant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class WorkManager extends AbstractManager {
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
}
