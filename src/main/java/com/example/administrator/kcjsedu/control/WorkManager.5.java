package com.example.administrator.kcjsedu.control;

import android.util.Log;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.util.DateTools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class WorkManager extends AbstractManager {

        public void listSubjectScore(String start_time,  String end_time) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("start_time", start_time);
            map.put("end_time", end_time);
            map.put("page", "1");
            map.put("rows", "1000");
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSUBJECTSCORE_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listsubjectscore");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listsubjectscore",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void getMajorList() {
            HashMap<String, String> map = new HashMap<String, String>();
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETMAJORLIST_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getmajorlist");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getmajorlist",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void listMajorByInten() {
            HashMap<String, String> map = new HashMap<String, String>();
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTMAJORBYINTEN_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listmajorbyinten");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listmajorbyinten",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void getMajorDetail( String fosterId) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("fosterId", fosterId);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETMAJORDETAIL_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getmajordetail");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getmajordetail",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void getStudentRoom( String studentSex) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("studentSex", studentSex);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETSTUDENTROOM_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getstudentroom");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getstudentroom",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void clazzIndexInfo( String clazz_id) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("clazz_id", clazz_id);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_CLAZZINDEXINFO_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_clazzindexinfo");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_clazzindexinfo",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void addStudent( JSONObject jsons) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("student_name",""+jsons.optString("student_name"));
            map.put("student_sex",""+jsons.optString("student_sex"));
            map.put("id_card_type",""+jsons.optString("id_card_type"));
            map.put("id_card_no",""+jsons.optString("id_card_no"));
            map.put("birth_date",""+jsons.optString("birth_date"));
            map.put("telephone",""+jsons.optString("telephone"));
            map.put("contact_parents",""+jsons.optString("contact_parents"));
            map.put("patriarch_telephone",""+jsons.optString("patriarch_telephone"));
            map.put("clazz_id",""+jsons.optString("clazz_id"));
            map.put("room_id",""+jsons.optString("room_id"));
            map.put("attend_way",""+jsons.optString("attend_way"));
            map.put("graduation_school",""+jsons.optString("graduation_school"));
            try {
                OkHttpUtils.post().url(URLConstant.WORK_ADDSTUDENT_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_addstudent");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_addstudent",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void studentAddMessage() {
            HashMap<String, String> map = new HashMap<String, String>();
            try {
                OkHttpUtils.post().url(URLConstant.WORK_STUDENTADDMESSAGE_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_studentaddmessage");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_studentaddmessage",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void getAnnounList(String annName,String page,String rows) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("page", page);
            map.put("rows", rows);
            map.put("annName", annName);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETANNOUNLIST_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getannounlist");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getannounlist",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void listSchoolSystem(String title, String mentionId,String page,String rows) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("page", page);
            map.put("rows", rows);
            map.put("title", title);
            map.put("mention_id", mentionId);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSCHOOLSYSTEM_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listschoolsystem");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listschoolsystem",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void listSchoolSystem(String title, String mentionId,String itemId,String page, String rows) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("page", page);
            map.put("rows", rows);
            map.put("title", title);
            map.put("mention_id", mentionId);
            map.put("item_id", itemId);
    
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSCHOOLSYSTEM_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listschoolsystem2");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listschoolsystem2",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void listSectionIntell(String content, String sectionId,String page,String rows) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("page", page);
            map.put("rows", rows);
            map.put("content", content);
            map.put("section_id",sectionId);
    
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSECTIONINTELL_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listsectionintell");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listsectionintell",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void listSystemItem( String systemId) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("systen_id", systemId);
    
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSYSTEMITEM_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listsystemitem");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listsystemitem",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void listScoreTeacher( String startTime,String endTime,String teacherId) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("start_time", startTime);
            map.put("end_time", endTime);
            map.put("teacher_id", teacherId);
    
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSCORETEACHER_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listscoreteacher");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listscoreteacher",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void stuScoreItemDetail(String arrange_id,String record_id,String page,String rows,final String tag) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("arrange_id",arrange_id);
            map.put("record_id",record_id);
            map.put("page", page);
            map.put("rows", rows);
    
            try {
                OkHttpUtils.post().url(URLConstant.WORK_STUSCOREITEMDETAIL_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_stuscoreitemdetail"+tag);
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_stuscoreitemdetail"+tag,s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void studentScoreDateil(String arrange_id,String record_id) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("arrange_id",arrange_id);
            map.put("record_id",record_id);
    
            try {
                OkHttpUtils.post().url(URLConstant.WORK_STUDENTSCOREDATEIL_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_studentscoredateil");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_studentscoredateil",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void listScoreClass(String start_time,String end_time,String class_id) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("start_time",start_time);
            map.put("end_time",end_time);
            map.put("class_id",class_id);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSCORECLASS_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listscoreclass");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listscoreclass",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void listScoreSubject(String start_time,String end_time,String subject_type) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("start_time",start_time);
            map.put("end_time",end_time);
            map.put("subject_type",subject_type);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTSCORESUBJECT_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listscoresubject");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listscoresubject",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void listMyJournal(String student_id,String page,String rows,String reserved,String journal_date) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("student_id",student_id);
            map.put("page",page);
            map.put("rows",rows);
            map.put("journal_date",journal_date);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTMYJOURNALANDTEACHER_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listmyjournal");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listmyjournal",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void listMyJournalAndTeacher(String page,String rows,String clazz_id,String journal_date) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("page",page);
            map.put("rows",rows);
            map.put("clazz_id",clazz_id);
            map.put("journal_date",journal_date);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_LISTMYJOURNALANDTEACHER_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_listmyjournalandteacher");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_listmyjournalandteacher",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void getAnnounDetail(String annId) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("annId",annId);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETANNOUNDETAIL_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getannoundetail");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getannoundetail",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void getMention() {
            Map<String, String> map = new HashMap<String, String>();
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETMENTION_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getmention");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getmention",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void submitMark(String obj) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("obj",obj);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETMENTIONMARK_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getmentionmark");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getmentionmark",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void submitGohome(String obj) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("obj",obj);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETGOHOME_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getgohome");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getgohome",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void updateMentionName(String menutionList) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("menutionList",menutionList);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_UPDATEMENTIONNAME_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_updatementionname");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_updatementionname",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void getMentionList(String clazzId,String mentionDate) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("clazzId",clazzId);
            map.put("mentionDate",mentionDate==null?mentionDate: DateTools.timeToString(Long.parseLong(mentionDate),"yyyy-MM-dd"));
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETMENTIONLIST_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getmentionlist");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getmentionlist",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void getgohomeList(String clazzId,String mentionDate,String mentionState) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("clazzId",clazzId);
            map.put("mentionDate",mentionDate==null?mentionDate: DateTools.timeToString(Long.parseLong(mentionDate),"yyyy-MM-dd"));
            map.put("mentionState",mentionState);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETGOHOMELIST_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getgohomelist");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getgohomelist",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void teacherCourseItemNumber(String teacherId,String startTime,String endTime) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("teacher_id",teacherId);
            map.put("start_time",startTime);
            map.put("end_time",endTime);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_TEACHERCOURSEITEMNUMBER_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_teachercourseitemnumber");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_teachercourseitemnumber",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void getMentionCount(int period, int weekday) {
            Map<String, String> map = new HashMap<String, String>();
            if(period>0) {
                map.put("periodName", ""+period);
                map.put("weekday", ""+weekday);
            }
            try {
                OkHttpUtils.post().url(URLConstant.WORK_GETMENTIONCOUNT_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_getmentioncount");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestFinish("work_type_getmentioncount",s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void queryStudentFocus( String user_id,String student_id) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("user_id", user_id);
            map.put("student_id", student_id);
            try {
                OkHttpUtils.post().url(URLConstant.WORK_QUERYSTUDENTFOCUS_URL).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail("work_type_querystudentfocus");
                    }
                    @Override
                    public void onResponse(String s) {
                        Log.i("youga","--------------------"+s);
                        onRequestAll("work_type_querystudentfocus",s);
                    }
        
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
}
