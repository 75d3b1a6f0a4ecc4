package com.example.administrator.kcjsedu.control;

import android.util.Log;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.URLConstant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Manager for the requests about students.
 */
public class StudentManager extends AbstractManager {

    public void getStuleavelist(String userName, String clazzId, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("clazzId", clazzId);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETSTULEAVELIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getstuleavelist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getstuleavelist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getstuApprovedlist(String userName, String clazzId, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("clazzId", clazzId);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETSTUAPPROVEDLIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getstuapprovedlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getstuapprovedlist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getStudentByClass(String clazzId, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId", clazzId);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETSTUDENTBYCLASS_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getstudentbyclass");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getstudentbyclass", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getStudentLeaveByCiId(String ciId, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ciId", ciId);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETSTUDENTLEAVEBYCIID_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getstudentleavebyciid");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getstudentleavebyciid", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addStudentLeave(String ciId, String studentIds, String leaveDate) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ciId", ciId);
        params.put("studentIds", studentIds);
        params.put("leaveDate", leaveDate);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDSTUDENTLEAVE_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_addstudentleave");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_addstudentleave", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void leadApproveList(String teacherId, String isApprove) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("teacherId", teacherId);
        params.put("isApprove", isApprove);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_LEADAPPROVELIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_leadapprovelist" + isApprove);
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_leadapprovelist" + isApprove, response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void journalDetails(String journal_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("journal_id", journal_id);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_JOURNALDETAILS_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_journaldetails");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_journaldetails", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void teacherReplyJournal(String journal_id, String reply) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("journal_id", journal_id);
        params.put("reply", reply);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_TEACHERREPLYJOURNAL_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_teacherreplyjournal");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_teacherreplyjournal", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getStudentByName(String studentName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("studentName", studentName);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETSTUDENTBYNAME_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getstudentbyname");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getstudentbyname", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getRoomClasses() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", "");
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETROOMCLASSES_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getroomclasses");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getroomclasses", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getClass(String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", MyApplication.userBean.getUser_name());
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETCLASS_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getclass");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getclass", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listClazzByType(String type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTCLAZZBYTYPE_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listclazzbytype");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listclazzbytype", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getTeacherByName(String teacherName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("teacherName", teacherName);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_SEARCHTEACHER_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_searchteacher");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_searchteacher", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listClazzEdit(String truthName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("truthName", truthName);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTCLAZZEDIT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listclazzedit");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestAll("work_type_listclazzedit", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void companyAndSchoolList(String info_type, String clazzId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("info_type", info_type);
        params.put("clazzId", clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_COMPANYANDSCHOOLLIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_companyandschoollist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_companyandschoollist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getTeacherBook(String sectionId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sectionId", sectionId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_TEACHER_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_teacherlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_teacherlist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void queryAllStudentStatic(String info_type, String page, String rows, String studentName, String school) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("info_type", info_type);
        params.put("page", page);
        params.put("rows", rows);
        params.put("studentName", studentName);
        params.put("school", school);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_QUERYALLSTUDENTSTATIC_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_queryallstudentstatic");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_queryallstudentstatic", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSection() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_SECTION_URL).params(params).build().execute(new StringCallback() {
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

    public void getClassRoonList(String clazzId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId", clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETCLASSROONlIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getclassroonlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getclassroonlist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listStudentJobByClazzId(String clazzId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId", clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_LISTSTUDENTJOBBYCLAZZID_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_liststudentjobbyclazzid");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_liststudentjobbyclazzid", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getClassDetail(String clazzId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId", clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETCLASSDETAIL_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getclassdetail");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getclassdetail", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clazzTeacherByClazzId(String clazzId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId", clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_CLAZZTEACHERBYCLAZZID_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_clazzteacherbyclazzid");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_clazzteacherbyclazzid", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void queryAllClazzStatic(String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_QUERYALLCLAZZSTATIC_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_queryallclazzstatic");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_queryallclazzstatic", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getBuild() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETBUILD_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getbuild");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getbuild", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listAllClazz() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_LISTALLCLAZZ_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_listallclazz");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_listallclazz", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addIntentionStudent(String studentId, String userName, String semesterId, String schoolId, String clazzId, String studentName, String sex, String studentPhone, String fatherPhone, String followingPeople, String remark, String pidCardNo, String followPeople, String fatherName, String applyDate, String majorId, String clazzName, String receptionist, String jajState, String leadIdea, String classname) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("userName", userName);
        params.put("semester_id", semesterId);
        params.put("school_id", schoolId);
        params.put("clazz_id", clazzId);
        params.put("student_name", studentName);
        params.put("student_sex", sex);
        params.put("student_phone", studentPhone);
        params.put("father_phone", fatherPhone);
        params.put("following_people", followingPeople);
        params.put("remark", remark);
        params.put("pid_card_no", pidCardNo);
        params.put("follow_people", followPeople);
        params.put("father_name", fatherName);
        params.put("apply_date", applyDate);
        params.put("major_id", majorId);
        params.put("clazz_name", clazzName);
        params.put("receptionist", receptionist);
        params.put("jaj_state", jajState);
        params.put("lead_idea", leadIdea);
        params.put("classname", classname);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_ADDINTENTIONSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_addintentionstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_addintentionstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addPurposeStudent(String studentName, String sex, String studentTel, String studentCardno, String studentNative, String schoolName, String schoolId, String studyClass, String hobby, String visitTopic, String growMajor, String fatherName, String fatherTel, String motherName, String motherTel, String fatherOption, String motherOption, String requestMajor, String alumni, String teacherOption, String schoolOption) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_name", studentName);
        params.put("student_sex", sex);
        params.put("student_tel", studentTel);
        params.put("student_cardno", studentCardno);
        params.put("student_native", studentNative);
        params.put("school_name", schoolName);
        params.put("school_id", schoolId);
        params.put("study_class", studyClass);
        params.put("hobby", hobby);
        params.put("visit_topic", visitTopic);
        params.put("grow_major", growMajor);
        params.put("father_name", fatherName);
        params.put("father_tel", fatherTel);
        params.put("mother_name", motherName);
        params.put("mother_tel", motherTel);
        params.put("father_option", fatherOption);
        params.put("mother_option", motherOption);
        params.put("request_major", requestMajor);
        params.put("alumni", alumni);
        params.put("teacher_option", teacherOption);
        params.put("school_option", schoolOption);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_ADDPURPOSESTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_addpurposestudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_addpurposestudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addRecordStudent(String studentId, String recordContent) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("record_content", recordContent);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_ADDRECORDSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_addrecordstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_addrecordstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addStudentInfo(String studentId, String claId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("cla_id", claId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_ADDSTUDENTINFO_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_addstudentinfo");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_addstudentinfo", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteIntentionStudent(String studentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_DELETEINTENTIONSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_deleteintentionstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_deleteintentionstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deletePurposeStudent(String studentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_DELETEPURPOSESTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_deletepurposestudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_deletepurposestudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void editIntentionStudent(String studentId, String jajState, String leadIdea) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("jaj_state", jajState);
        params.put("lead_idea", leadIdea);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_EDITINTENTIONSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_editintentionstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_editintentionstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getIntStudentClass() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETINTSTUDENTCLASS_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getintstudentclass");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getintstudentclass", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getIntStudentSemster() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETINTSTUDENTSEMSTER_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getintstudentsemster");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getintstudentsemster", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getIntStudentfollow(String schoolId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("school_id", schoolId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETINTSTUDENTFOLLOW_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getintstudentfollow");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getintstudentfollow", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getPeopleList() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETPEOPLELIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getpeoplelist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getpeoplelist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getPurposeStudentByName(String studentName, String schoolId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_name", studentName);
        params.put("school_id", schoolId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETPURPOSESTUDENTBYNAME_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getpurposestudentbyname");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getpurposestudentbyname", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getPurposeStudentDetails(String studentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETPURPOSESTUDENTDETAILS_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getpurposestudentdetails");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getpurposestudentdetails", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getStudentInfo(String studentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETSTUDENTINFO_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getstudentinfo");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getstudentinfo", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void intentionClazzNumberList(String userName, String semesterId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("semester_id", semesterId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_INTENTIONCLAZZNUMBERLIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_intentionclazznumberlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_intentionclazznumberlist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void intentionStudentNumberList(String userName, String semesterId, String startDate, String endDate) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("semester_id", semesterId);
        params.put("start_time", startDate);
        params.put("end_time", endDate);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_INTENTIONSTUDENTNUMBERLIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_intentionstudentnumberlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_intentionstudentnumberlist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listClazzAll(String clazzName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazz_name", clazzName);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_LISTCLAZZALL_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_listclazzall");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_listclazzall", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listPurposeStudent(String studentName, String schoolName, String semesterId, String userId, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_name", studentName);
        params.put("school_name", schoolName);
        params.put("semester_id", semesterId);
        params.put("user_id", userId);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_LISTPURPOSESTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_listpurposestudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_listpurposestudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listRecordStudent(String studentId, String page, String rows, final String type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_LISTRECORDSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_listrecordstudent" + type);
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_listrecordstudent" + type, response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listRecruitSchool() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_LISTRECRUITSCHOOL_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_listrecruitschool");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_listrecruitschool", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void myIntentionStudentNow(String userName, String semesterId, String page, String rows, String studentName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("semester_id", semesterId);
        params.put("page", page);
        params.put("rows", rows);
        params.put("student_name", studentName);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_MYINTENTIONSTUDENTNOW_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_myintentionstudentnow");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_myintentionstudentnow", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void myIntentionStudentNow(String userName, String semesterId, String page, String rows, String teacherId, String studentName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("semester_id", semesterId);
        params.put("page", page);
        params.put("rows", rows);
        params.put("teacher_id", teacherId);
        params.put("student_name", studentName);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_MYINTENTIONSTUDENTNOW_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_myintentionstudentnow");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_myintentionstudentnow", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void studentGraduationList(String schoolId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("schoolId", schoolId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_STUDENTGRADUATIONLIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_studentgraduationlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_studentgraduationlist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updatePurposeStudent(String studentId, String leadIdea, String jajState) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("lead_idea", leadIdea);
        params.put("jaj_state", jajState);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_UPDATEPURPOSESTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_updatepurposestudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_updatepurposestudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updatePurposeStudent(String studentId, String studentName, String sex, String studentTel, String studentCardno, String studentNative, String schoolName, String schoolId, String studyClass, String hobby, String visitTopic, String growMajor, String fatherName, String fatherTel, String motherName, String motherTel, String fatherOption, String motherOption, String requestMajor, String alumni) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("student_name", studentName);
        params.put("student_sex", sex);
        params.put("student_tel", studentTel);
        params.put("student_cardno", studentCardno);
        params.put("student_native", studentNative);
        params.put("school_name", schoolName);
        params.put("school_id", schoolId);
        params.put("study_class", studyClass);
        params.put("hobby", hobby);
        params.put("visit_topic", visitTopic);
        params.put("grow_major", growMajor);
        params.put("father_name", fatherName);
        params.put("father_tel", fatherTel);
        params.put("mother_name", motherName);
        params.put("mother_tel", motherTel);
        params.put("father_option", fatherOption);
        params.put("mother_option", motherOption);
        params.put("request_major", requestMajor);
        params.put("alumni", alumni);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_UPDATEPURPOSESTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_updatepurposestudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_updatepurposestudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getClazzHeadList() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETCLAZZHEADLIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getclazzheadlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getclazzheadlist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getTeacherList() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETTEACHERLIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getteacherlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getteacherlist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getAllSubject() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETALLSUBJECT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getallsubject");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getallsubject", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMyphotolist(String userName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETMYPHOTOLIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getmyphotolist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getmyphotolist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void listSectionl() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_LISTSECTIONL_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_listsectionl");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_listsectionl", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getBookClass() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_BOOKCLASS_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_bookclass");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_bookclass", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getphotolist(String clazzId, String date, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId", clazzId);
        params.put("date", date);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETPHOTOLIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getphotolist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getphotolist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
