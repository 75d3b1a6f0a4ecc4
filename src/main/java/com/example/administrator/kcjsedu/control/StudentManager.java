/*
 * Turns each call into a single form POST: the method puts its arguments into a map, sends it with
 * OkHttpUtils to a URLConstant address, and reports the result through hooks inherited from
 * AbstractManager. On success the raw response is logged and then passed with a fixed tag to
 * onRequestFinish (onRequestAll in one method). On failure only that tag goes to onRequestFail.
 * The methods keep no state and do not call each other, so they can be called in any order.
 * Listeners can tell results apart only by tag, and a few methods share one.
 */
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

    /**
     * Posts userName, clazzId and the paging pair page/rows, all as the caller's strings without
     * checks, so any formatting of the numbers is the caller's job. The result arrives under
     * "student_type_getstuleavelist".
     */
    public void getStuleavelist(String userName, String clazzId, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("clazzId", clazzId);
        params.put("page", page);
        params.put("rows", rows);
        // The try covers only building and enqueuing the request. execute with a callback returns
        // before the reply, so network and HTTP failures arrive later in onError, not here.
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETSTULEAVELIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    // Only the tag is passed on. The Call and the exception are dropped, so a
                    // listener learns that the request failed but not why.
                    onRequestFail("student_type_getstuleavelist");
                }

                @Override
                public void onResponse(String response) {
                    // The full raw response is logged at info level before it is handed on
                    // unparsed.
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getstuleavelist", response);
                }
            });
        } catch (Exception e) {
            // Reached only if building or enqueuing throws; then neither hook fires, so a caller
            // waiting on the tag hears nothing.
            e.printStackTrace();
        }
    }

    /**
     * Sends the same four fields as getStuleavelist but to a different URL and under
     * "student_type_getstuapprovedlist", so a listener can tell the two lists apart even when both
     * load together.
     */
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

    /**
     * Sends clazzId with paging but no userName, under "student_type_getstudentbyclass".
     * getClassStudent sends the same three keys to another URL under a work_type_ tag, so pick the
     * one whose listener is wired.
     */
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

    /**
     * Posts ciId with paging to a WORK_ address but reports under a student_type_ tag. A tag's
     * prefix cannot be worked out from the URL constant's name, so listeners must match the string
     * exactly as written here.
     */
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

    /**
     * Sends ciId, studentIds and leaveDate exactly as given. studentIds is one string, so joining
     * several ids into whatever form the server takes is up to the caller, and so is the date
     * format. Reported as "student_type_addstudentleave".
     */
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

    /**
     * Posts teacherId and isApprove, and also appends isApprove to the tag so that each approval
     * state gets its own key. For example, "0" reports as "student_type_leadapprovelist0" and "1"
     * as "student_type_leadapprovelist1"; a null gives the suffix "null".
     */
    public void leadApproveList(String teacherId, String isApprove) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("teacherId", teacherId);
        params.put("isApprove", isApprove);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_LEADAPPROVELIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    // The callback captures isApprove, so it must stay effectively final:
                    // reassigning it anywhere in this method would stop the code from compiling.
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

    /**
     * Only journal_id is sent, and the reply comes under "student_type_journaldetails" whichever
     * journal was asked for. Two overlapping calls for different journals cannot be told apart by
     * tag.
     */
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

    /**
     * Posts journal_id and the reply text to a WORK_ address and reports under a student_type_
     * tag. The reply is sent as is, with no trimming or length check here.
     */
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

    /**
     * studentName is the only field, and nothing here checks it, so a blank or null name is still
     * posted. The result comes back as "student_type_getstudentbyname".
     */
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

    /**
     * Takes no arguments and always sends a userName field with an empty value instead of the
     * signed-in user's name, so every caller makes the same request. Tag
     * "work_type_getroomclasses".
     */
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

    /**
     * Overloads Object.getClass rather than overriding it, so calling getClass() with no arguments
     * still returns the runtime class. The only method here that reads global state: userName
     * comes from MyApplication.userBean. That read happens before the try, so a null userBean
     * throws to the caller instead of being caught below.
     */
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

    /**
     * Sends type as given. Unlike leadApproveList, the tag gets no suffix, so replies for
     * different types all arrive as "work_type_listclazzbytype".
     */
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

    /**
     * Posts teacherName to STUDENT_SEARCHTEACHER_URL. The tag "student_type_searchteacher" follows
     * the URL constant's name, not this method's, so searching the code for the method name will
     * not find its listeners.
     */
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

    /**
     * Sends truthName only. It passes success to onRequestAll instead of onRequestFinish, unlike
     * every other method here, so a listener moved here from elsewhere must handle that hook;
     * failure still goes to onRequestFail.
     */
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

    /**
     * One of two overloads posting to WORK_COMPANYANDSCHOOLLIST_URL. This one sends info_type and
     * clazzId; the other sends company_id, graduation_school and paging. Both report as
     * "student_type_companyandschoollist", so when both run at once a listener cannot tell which
     * one answered.
     */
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

    /**
     * Posts sectionId to STUDENT_TEACHER_URL. The tag "student_type_teacherlist" is based on the
     * URL constant, not the method name, which matters when tracing where this response is
     * handled.
     */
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

    /**
     * Sends five fields: info_type, page, rows, studentName and school. Each key is always put, so
     * leaving a filter out means choosing the value the server treats as none, not omitting the
     * key. Tag "work_type_queryallstudentstatic".
     */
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

    /**
     * Posts a form with no fields: the map is created but nothing is added to it. Replies arrive
     * as "student_type_sectionlist", which is separate from listSectionl's URL and tag.
     */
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

    /**
     * Sends clazzId only. Keys differ in style between methods (clazzId here, clazz_id in
     * editStudentChangeClazz), and each is sent exactly as written, so copy the key from a
     * matching method when adding fields. Tag "student_type_getclassroonlist".
     */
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

    /**
     * Posts clazzId to a WORK_ address, and the work_type_ tag matches it here. Replies come as
     * "work_type_liststudentjobbyclazzid", whichever class was asked for.
     */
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

    /**
     * Sends clazzId only. The reply tag "work_type_getclassdetail" is fixed, so if several classes
     * are loaded one after another, the listener must keep track itself of which reply belongs to
     * which class.
     */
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

    /**
     * Posts clazzId to WORK_CLAZZTEACHERBYCLAZZID_URL and reports as
     * "work_type_clazzteacherbyclazzid". Besides the tag, nothing in the reply's routing carries
     * the requested id.
     */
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

    /**
     * Sends only the paging pair, with no filter fields at all, as the caller's raw strings. Tag
     * "work_type_queryallclazzstatic".
     */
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

    /**
     * Posts an empty form to STUDENT_GETBUILD_URL; the reply arrives as "student_type_getbuild".
     */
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

    /**
     * Posts an empty form to a STUDENT_ address but reports under a work_type_ tag,
     * "work_type_listallclazz", so listeners must match this exact string.
     */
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

    /**
     * All 21 arguments are Strings mapped one to one onto snake_case keys, so swapping two
     * arguments at a call site still compiles and silently sends wrong fields. followingPeople and
     * followPeople go out as separate keys, and so do clazzName (clazz_name) and classname. Tag
     * "student_type_addintentionstudent".
     */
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

    /**
     * Takes 21 positional String fields and maps each to its own key. The 20-argument
     * updatePurposeStudent takes the same fields plus studentId first and without
     * teacherOption/schoolOption, so keep the two key lists in step when adding a field. Tag
     * "student_type_addpurposestudent".
     */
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

    /**
     * Sends student_id and record_content only. AddRecord posts to a different URL with userName,
     * track fields and a date, and the two report under different tags.
     */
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

    /**
     * Sends student_id and cla_id. The key is cla_id, spelled unlike the clazz_id used by other
     * methods here, and it must stay as written. Tag "student_type_addstudentinfo".
     */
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

    /**
     * Posts student_id to a WORK_ address under "work_type_deleteintentionstudent".
     * deletePurposeStudent sends the same key to a STUDENT_ address under a student_type_ tag.
     */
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

    /**
     * Sends student_id to STUDENT_DELETEPURPOSESTUDENT_URL and reports as
     * "student_type_deletepurposestudent". Nothing local changes; callers refresh their own lists
     * after the reply.
     */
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

    /**
     * Takes studentId, jajState, leadIdea in that order, while the three-argument
     * updatePurposeStudent takes leadIdea before jajState. All are Strings, so a mix-up still
     * compiles and sends the values under swapped keys.
     */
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

    /**
     * Posts an empty form; the reply arrives as "student_type_getintstudentclass".
     */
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

    /**
     * Posts an empty form to STUDENT_GETINTSTUDENTSEMSTER_URL; tag
     * "student_type_getintstudentsemster".
     */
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

    /**
     * Sends school_id as the only field, as given; the reply arrives as
     * "student_type_getintstudentfollow" whichever school was asked for.
     */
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

    /**
     * Posts an empty form; the reply comes back under "student_type_getpeoplelist".
     */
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

    /**
     * Sends student_name and school_id together, both always present. Tag
     * "student_type_getpurposestudentbyname".
     */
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

    /**
     * Sends student_id only. The fixed tag "student_type_getpurposestudentdetails" carries no id,
     * so overlapping requests share one key.
     */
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

    /**
     * Sends student_id to STUDENT_GETSTUDENTINFO_URL under "student_type_getstudentinfo".
     * getStudentDetail sends the same key to another URL under a different tag.
     */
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

    /**
     * Sends userName and semester_id. The argument is named semesterId but the key is semester_id;
     * tag "student_type_intentionclazznumberlist".
     */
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

    /**
     * The arguments startDate and endDate go out under the keys start_time and end_time. The date
     * format is the caller's, since nothing here parses or checks it. Tag
     * "student_type_intentionstudentnumberlist".
     */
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

    /**
     * Sends clazz_name only, as given. Tag "student_type_listclazzall", separate from
     * listAllClazz's URL and tag.
     */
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

    /**
     * Sends six fields: student_name, school_name, semester_id, user_id and the paging pair. All
     * are always put, whether or not a filter is set. Tag "student_type_listpurposestudent".
     */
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

    /**
     * type is never sent to the server; it only extends the tag so that separate screens can share
     * this call. For example, type "A" reports as "student_type_listrecordstudentA". It is final
     * because the callback captures it.
     */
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

    /**
     * Posts an empty form; the reply arrives as "student_type_listrecruitschool".
     */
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

    /**
     * The five-argument overload: it sends userName, semester_id, paging and student_name, with no
     * teacher_id key at all. Tag "student_type_myintentionstudentnow", shared with the
     * six-argument overload.
     */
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

    /**
     * The same URL and tag as the overload above, plus teacher_id. Java picks the overload by
     * argument count, and since every argument is a String, teacherId and studentName must not be
     * swapped.
     */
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

    /**
     * Sends schoolId in camelCase to a WORK_ address but reports under a student_type_ tag,
     * "student_type_studentgraduationlist".
     */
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

    /**
     * Three-argument overload taking studentId, leadIdea, jajState. It shares both URL and tag
     * with the 20-argument overload, so their replies are indistinguishable by tag.
     */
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

    /**
     * Twenty positional String fields with the same keys as addPurposeStudent, minus
     * teacher_option and school_option, plus student_id first. It reports under the same tag as
     * the three-argument overload.
     */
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

    /**
     * Posts an empty form to a WORK_ address; the reply arrives as "work_type_getclazzheadlist".
     */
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

    /**
     * Posts an empty form and reports as "work_type_getteacherlist". It takes no filter, unlike
     * getTeacherByName, which sends a name under a student_type_ tag.
     */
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

    /**
     * Posts an empty form; the reply comes under "work_type_getallsubject".
     */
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

    /**
     * Sends userName only, as passed in, rather than reading MyApplication as getClass does. Tag
     * "student_type_getmyphotolist".
     */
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

    /**
     * Posts an empty form to STUDENT_LISTSECTIONL_URL. It is distinct from getSection in both URL
     * and tag, "student_type_listsectionl".
     */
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

    /**
     * Posts an empty form to STUDENT_BOOKCLASS_URL; the reply arrives as "student_type_bookclass".
     */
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

    /**
     * Sends clazzId, date and the paging pair. The date is passed unchanged, so its format must be
     * what the server reads. Tag "student_type_getphotolist".
     */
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

    /**
     * Sends roomId in camelCase; the reply arrives as "student_type_getroondetail" whichever room
     * was asked for.
     */
    public void getRoonDetail(String roomId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("roomId", roomId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETROONDETAIL_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getroondetail");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getroondetail", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * taskStatus is sent as task_status and also appended to the tag. For example, "2" reports as
     * "student_type_getinterntion2", so each status list gets its own key. It is final because the
     * callback captures it.
     */
    public void getInterntionStudent(String userName, final String taskStatus, String studentName, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("task_status", taskStatus);
        params.put("student_name", studentName);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETINTERNTION_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getinterntion" + taskStatus);
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getinterntion" + taskStatus, response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ci_id in snake_case, where getStudentLeaveByCiId sends ciId. Keep each key exactly as
     * written. Tag "student_type_listinerreststudent".
     */
    public void listInerrestStudent(String ciId, String studentState) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ci_id", ciId);
        params.put("student_state", studentState);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_LISTINERRESTSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_listinerreststudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_listinerreststudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends student_id to STUDENT_LIST_URL and reports under "student_type_list". The tag is a
     * prefix of many others, so listeners must compare whole strings rather than test with
     * startsWith.
     */
    public void list(String studentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_LIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_list");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_list", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends student_id under "student_type_studentdetail", which differs from the URL constant's
     * name, GETSTUDENTDETAIL.
     */
    public void getStudentDetail(String studentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETSTUDENTDETAIL_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_studentdetail");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_studentdetail", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty form; the reply arrives as "student_type_getintstudentstatue".
     */
    public void getIntStudentStatue() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETINTSTUDENTSTATUE_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getintstudentstatue");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getintstudentstatue", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts student_id and stay_type to the same URL as editStudentInfo but reports under its own
     * tag, "student_type_editstudentstaytype". A listener can therefore tell which field was
     * changed.
     */
    public void editStudentStayType(String studentId, String stayType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("stay_type", stayType);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_EDITSTUDENTINFO_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_editstudentstaytype");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_editstudentstaytype", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts student_id and attend_way to STUDENT_EDITSTUDENTINFO_URL. Only this field is sent;
     * other student fields go through the other edit methods.
     */
    public void editStudentInfo(String studentId, String attendWay) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("attend_way", attendWay);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_EDITSTUDENTINFO_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_editstudentinfo");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_editstudentinfo", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends roomId and studentId in camelCase to a WORK_ address. Tag
     * "work_type_deleteroonstudent".
     */
    public void deleteRoonStudent(String roomId, String studentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("roomId", roomId);
        params.put("studentId", studentId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_DELETEROONSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_deleteroonstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_deleteroonstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the six-argument myIntentionStudentNow, but sends clazz_id in place of teacher_id, to
     * its own URL under "student_type_clazzintentionstudentnow".
     */
    public void clazzIntentionStudentNow(String userName, String semesterId, String page, String rows, String clazzId, String studentName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("semester_id", semesterId);
        params.put("page", page);
        params.put("rows", rows);
        params.put("clazz_id", clazzId);
        params.put("student_name", studentName);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_CLAZZINTENTIONSTUDENTNOW_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_clazzintentionstudentnow");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_clazzintentionstudentnow", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends roomId, studentNumber and studentIds. studentIds is a single string, so joining
     * several ids is the caller's job. Tag "work_type_addroonstudent".
     */
    public void addRoonStudent(String roomId, String studentNumber, String studentIds) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("roomId", roomId);
        params.put("studentNumber", studentNumber);
        params.put("studentIds", studentIds);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDROONSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addroonstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addroonstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts student_id alone to RESETSTUDENTPASSWORD_URL, whose constant has no STUDENT_ or WORK_
     * prefix. Tag "work_type_resetstudentpassword".
     */
    public void resetStudentPassWord(String studentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        try {
            OkHttpUtils.post().url(URLConstant.RESETSTUDENTPASSWORD_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_resetstudentpassword");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_resetstudentpassword", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ci_id only; the reply arrives as "student_type_inerrestclazzdetails".
     */
    public void inerrestClazzDetails(String ciId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ci_id", ciId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_INERRESTCLAZZDETAILS_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_inerrestclazzdetails");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_inerrestclazzdetails", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends clazzId in camelCase; the reply arrives as "student_type_getstudentbookbyclass".
     */
    public void getStudentBookByClass(String clazzId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId", clazzId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETSTUDENTBOOKBYCLASS_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getstudentbookbyclass");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getstudentbookbyclass", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends buildingId with the paging pair. Tag "student_type_getroonlist", separate from
     * getClassRoonList's, which filters by class instead.
     */
    public void getRoonList(String buildingId, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("buildingId", buildingId);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETROONlIST_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getroonlist");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getroonlist", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends userName as passed in; tag "student_type_getintstudentschool".
     */
    public void getIntStudentSchool(String userName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETINTSTUDENTSCHOOL_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getintstudentschool");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getintstudentschool", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends userName and student_id together; the reply arrives as
     * "student_type_getintstudentdetail".
     */
    public void getIntStudentDetail(String userName, String studentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("student_id", studentId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_GETINTSTUDENTDEATIL_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_getintstudentdetail");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_getintstudentdetail", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends semester_id only to a WORK_ address; tag "work_type_getclazznotstudent".
     */
    public void getClazzNotStudent(String semesterId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("semester_id", semesterId);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETCLAZZNOTSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getclazznotstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getclazznotstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same three keys as getStudentByClass but a different URL and tag,
     * "work_type_getclassstudent".
     */
    public void getClassStudent(String clazzId, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clazzId", clazzId);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_GETCLASSSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_getclassstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_getclassstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One of three methods posting to STUDENT_EDITSTUDENT_URL under "student_type_editstudent".
     * This one sends registered_front and registered_verso. Replies from the three look alike by
     * tag, so avoid running them at the same time when the listener needs to know which one
     * finished.
     */
    public void editStudentRegisterimage(String studentId, String registeredFront, String registeredVerso) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("registered_front", registeredFront);
        params.put("registered_verso", registeredVerso);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_EDITSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_editstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_editstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends student_id and head_portrait to its own URL under "student_type_editstudenthead",
     * apart from the shared editstudent tag.
     */
    public void editStudentHead(String studentId, String headPortrait) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("head_portrait", headPortrait);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_EDITSTUDENTHEAD_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_editstudenthead");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_editstudenthead", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends student_id, clazz_id and remark to a WORK_ address; tag
     * "work_type_editstudentchangeclazz".
     */
    public void editStudentChangeClazz(String studentId, String clazzId, String remark) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("clazz_id", clazzId);
        params.put("remark", remark);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITSTUDENTCHANGECLAZZ_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editstudentchangeclazz");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_editstudentchangeclazz", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends roomId, studentId and bedNo, all camelCase, to a WORK_ address; tag
     * "work_type_editstudentbednumberbystudentid".
     */
    public void editStudentBedNumberByStudentId(String roomId, String studentId, String bedNo) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("roomId", roomId);
        params.put("studentId", studentId);
        params.put("bedNo", bedNo);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_EDITSTUDENTBEDNUMBERBYSTUDENTID_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_editstudentbednumberbystudentid");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_editstudentbednumberbystudentid", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends argee_front and argee_verso with student_id under the shared
     * "student_type_editstudent" tag, like editStudentRegisterimage and editStudent.
     */
    public void editStudentArgee(String studentId, String argeeFront, String argeeVerso) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("argee_front", argeeFront);
        params.put("argee_verso", argeeVerso);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_EDITSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_editstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_editstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The third sender to STUDENT_EDITSTUDENT_URL: it sends graduate_img and graduation_school
     * under the same shared tag.
     */
    public void editStudent(String studentId, String graduateImg, String graduationSchool) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", studentId);
        params.put("graduate_img", graduateImg);
        params.put("graduation_school", graduationSchool);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_EDITSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_editstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_editstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends cis_id, a different key from the ci_id used by editInerrestStudentMore and
     * listInerrestStudent, with student_state. Tag "student_type_editinerreststudentstate".
     */
    public void editInerrestStudentState(String cisId, String studentState) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("cis_id", cisId);
        params.put("student_state", studentState);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_EDITINERRESTSTUDENTSTATE_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_editinerreststudentstate");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_editinerreststudentstate", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ci_id, student_state and studentList. The list is one string in whatever form the
     * caller builds. Tag "student_type_editinerreststudentmore".
     */
    public void editInerrestStudentMore(String ciId, String studentState, String studentList) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ci_id", ciId);
        params.put("student_state", studentState);
        params.put("studentList", studentList);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_EDITINERRESTSTUDENTMORE_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_editinerreststudentmore");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_editinerreststudentmore", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends cert_id alone to STUDENT_DELETE_URL; the reply arrives as "student_type_delete".
     */
    public void delete(String certId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("cert_id", certId);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_DELETE_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_delete");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_delete", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends userId, sourceType, checkType and disciplineList, all camelCase. disciplineList is one
     * caller-built string. Tag "work_type_addroomdiscipline".
     */
    public void addRoomDiscipline(String userId, String sourceType, String checkType, String disciplineList) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("sourceType", sourceType);
        params.put("checkType", checkType);
        params.put("disciplineList", disciplineList);
        try {
            OkHttpUtils.post().url(URLConstant.WORK_ADDROOMDISCIPLINE_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("work_type_addroomdiscipline");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("work_type_addroomdiscipline", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends userName, student_id, track_record, track_status and record_date. It is distinct from
     * addRecordStudent in URL, fields and tag, "student_type_addrecord".
     */
    public void AddRecord(String userName, String studentId, String trackRecord, String trackStatus, String recordDate) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("student_id", studentId);
        params.put("track_record", trackRecord);
        params.put("track_status", trackStatus);
        params.put("record_date", recordDate);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_ADDRECORD_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_addrecord");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_addrecord", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Eleven positional String fields, each mapped to its own key. The tag is
     * "student_type_intstudent", without the "add" found in the method and URL names.
     */
    public void AddIntStudent(String userName, String semesterId, String schoolId, String clazzId, String studentName, String studentSex, String studentTelephone, String patriarchTelephone, String followPeople, String referrerName, String trackStatus) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("semester_id", semesterId);
        params.put("school_id", schoolId);
        params.put("clazz_id", clazzId);
        params.put("student_name", studentName);
        params.put("student_sex", studentSex);
        params.put("student_telephone", studentTelephone);
        params.put("patriarch_telephone", patriarchTelephone);
        params.put("follow_people", followPeople);
        params.put("referrer_name", referrerName);
        params.put("track_status", trackStatus);
        try {
            OkHttpUtils.post().url(URLConstant.STUDENT_ADDINTSTUDENT_URL).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onRequestFail("student_type_intstudent");
                }

                @Override
                public void onResponse(String response) {
                    Log.i("youga", "--------------------" + response);
                    onRequestFinish("student_type_intstudent", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The paging overload: it sends company_id, graduation_school, page and rows, and shares URL
     * and tag with the two-argument overload above.
     */
    public void companyAndSchoolList(String companyId, String graduationSchool, String page, String rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("company_id", companyId);
        params.put("graduation_school", graduationSchool);
        params.put("page", page);
        params.put("rows", rows);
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
}
