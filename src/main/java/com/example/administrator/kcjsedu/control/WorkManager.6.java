package com.example.administrator.kcjsedu.control;

import android.util.Log;
import com.example.administrator.kcjsedu.URLConstant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WorkManager extends AbstractManager{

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
}
