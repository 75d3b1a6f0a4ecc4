package com.example.administrator.kcjsedu.control;

import android.util.Log;
import com.example.administrator.kcjsedu.URLConstant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WorkManager extends AbstractManager {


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
     * @param page
     * @param rows
     */
    public void studentDateListTeacherStatistics(String ciId, String page, String rows) {
        Map<String, String> map = new HashMap<>();
        map.put("ci_id", ciId);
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


}
