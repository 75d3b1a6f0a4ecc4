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
