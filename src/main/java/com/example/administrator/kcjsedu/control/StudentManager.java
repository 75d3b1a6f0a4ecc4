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

    public void getClazzStudentList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", MyApplication.userBean.getUser_name());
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
                    onRequestFinish("work_type_listclazzedit", response);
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
}
