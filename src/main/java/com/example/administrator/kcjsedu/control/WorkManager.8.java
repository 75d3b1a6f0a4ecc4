package com.example.administrator.kcjsedu.control;

import android.util.Log;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WorkManager extends AbstractManager {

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
}
