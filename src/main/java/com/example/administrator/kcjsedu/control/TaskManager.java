/*
 * Issues the task-workflow requests. These cover paged task lists by status, creating and
 * resubmitting tasks, status changes, refusals, subtasks, execution records, counts, weekly
 * statistics, the user's subordinates and audit changes. Each method fills a String map, posts it
 * to a URLConstant address through OkHttpUtils and returns at once. The StringCallback later
 * forwards the raw response text, or a failure, to an inherited notifier tagged with one of the
 * keys below. The class keeps no fields besides those constants, so calls can be made in any order
 * and may overlap. Only the two status-filtered list queries build their key from an argument.
 */
package com.example.administrator.kcjsedu.control;

import android.util.Log;

import com.example.administrator.kcjsedu.URLConstant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TaskManager extends AbstractManager {
    /**
     * Notification keys. TASK_TYPE_MYLIST and TASK_TYPE_MYASSIGNLIST are prefixes that get the
     * requested status appended; every other key is used exactly as written.
     */
    public static final String TASK_TYPE_MYLIST = "task_type_mylist";
    public static final String TASK_TYPE_MYASSIGNLIST = "task_type_myassignlist";
    public static final String TASK_TYPE_GETDEPARTMENT = "task_type_getdepartment";
    public static final String TASK_TYPE_ADDTASK = "task_type_addtask";
    public static final String TASK_TYPE_READDTASK = "task_type_readdtask";
    public static final String TASK_TYPE_CHANGESTATUE = "task_type_changestatue";
    public static final String TASK_TYPE_REFUSE = "task_type_refuse";
    public static final String TASK_TYPE_SUBTASK = "task_type_subtask";
    public static final String TASK_TYPE_SUBTASKEXE = "task_type_subtaskexe";
    public static final String TASK_TYPE_ADDTASKEXE = "task_type_addtaskexe";
    public static final String TASK_TYPE_DETAIL = "task_type_detail";
    public static final String TASK_TYPE_COUNT = "task_type_count";
    public static final String TASK_TYPE_WEEK = "task_type_week";
    public static final String TASK_TYPE_WEEKCOUNT = "task_type_weekcount";
    /**
     * The WORK_ keys go through the same inherited notifiers as the TASK_ keys, so their text must
     * differ from all of them.
     */
    public static  final String WORK_TYPE_GETMYORDERLIST = "work_type_getmyorderlist";
    public static  final String WORK_TYPE_GETSUBORDER = "work_type_getsuborder";
    public static  final String WORK_TYPE_CHANGEAUDITSTATUS = "work_type_changeauditstatus";

    /**
     * Fetches one page of tasks in the given status. page and rows are turned into decimal text by
     * concatenation, so 2 and 10 are sent as "2" and "10". The key is TASK_TYPE_MYLIST followed by
     * the status: status "1" gives "task_type_mylist1". This keeps replies for different statuses
     * apart while several of them load at once.
     */
    public void getMyTaskList(String usrName, final String taskStatus, int page, int rows) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("userName", usrName);
        params.put("taskStatus", taskStatus);
        params.put("page", "" + page);
        params.put("rows", "" + rows);
        // The catch covers only exceptions raised while the request is built and queued; later
        // network failures reach onError instead. An exception caught here is printed, and no key
        // is reported for it.
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_MYLIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // taskStatus is read inside the callback, hence final. Failure and
                            // success use the same composed key, so a listener matches both with
                            // one string.
                            onRequestFail(TASK_TYPE_MYLIST + taskStatus);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_MYLIST + taskStatus, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parameters and key scheme as getMyTaskList, but posted to TASK_MYASSIGNLIST_URL. A
     * status "1" reply arrives as "task_type_myassignlist1".
     */
    public void getMyAssignTaskList(String usrName, final String taskStatus, int page, int rows) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("userName", usrName);
        params.put("taskStatus", taskStatus);
        params.put("page", "" + page);
        params.put("rows", "" + rows);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_MYASSIGNLIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_MYASSIGNLIST + taskStatus);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_MYASSIGNLIST + taskStatus, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the user name and reports under TASK_TYPE_GETDEPARTMENT.
     */
    public void getDepartmentName(String userName) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_DEPARTMENT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_GETDEPARTMENT);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_GETDEPARTMENT, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a new task built from the caller's fields. taskId and taskAccessory are always sent as
     * empty strings, so no existing id and no attachment go with it. fatherId is passed through
     * unchanged. The whole map is logged before the call.
     */
    public void addTask(String userName,String taskPerson, String taskName, String taskDesc, String planTime, String fatherId,String startTime) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("taskPerson", taskPerson);
        params.put("taskName", taskName);
        params.put("taskDesc", taskDesc);
        params.put("taskAccessory", "");
        params.put("planTime", planTime);
        params.put("fatherId", fatherId);
        params.put("taskId", "");
        params.put("startTime",startTime);
        Log.i("youga", params.toString());
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_ADDTASK_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_ADDTASK);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_ADDTASK, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same parameter names as addTask, but with the caller's taskId, to
     * TASK_READDTASK_URL and under its own key. Only the insertion order of the puts differs from
     * addTask, and a HashMap does not keep that order anyway.
     */
    public void reAddTask(String userName,String taskPerson, String taskName, String taskDesc, String planTime, String fatherId, String taskId,String startTime) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("taskPerson", taskPerson);
        params.put("taskName", taskName);
        params.put("taskDesc", taskDesc);
        params.put("planTime", planTime);
        params.put("taskAccessory", "");
        params.put("fatherId", fatherId);
        params.put("taskId", taskId);
        params.put("startTime",startTime);
        Log.i("youga", params.toString());
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_READDTASK_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_READDTASK);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_READDTASK, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The status argument is sent under the parameter name taskStatus. The reply key does not
     * include the status or the task id, so two overlapping status changes report under the same
     * TASK_TYPE_CHANGESTATUE key.
     */
    public void changeTaskStatue(String taskId, String taskStatue, String userName) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("taskId", taskId);
        params.put("taskStatus", taskStatue);
        params.put("userName", userName);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_CHANGSTATUE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_CHANGESTATUE);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_CHANGESTATUE,response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the task id and the reason, and reports under TASK_TYPE_REFUSE.
     */
    public void refuseTask(String taskId, String refuseReason, String filePath) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("taskId", taskId);
        params.put("refuseReason", refuseReason);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_REFUSE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_REFUSE);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_REFUSE,response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up by task id alone and reports under TASK_TYPE_SUBTASK. The key does not include the
     * id, so replies for different tasks cannot be told apart by key.
     */
    public void getSubTask(String taskId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("taskId", taskId);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_SUBTASK_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_SUBTASK);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_SUBTASK,response);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as getSubTask, but posted to TASK_SUBTASKEXE_URL under TASK_TYPE_SUBTASKEXE.
     */
    public void getSubTaskExe(String taskId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("taskId", taskId);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_SUBTASKEXE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_SUBTASKEXE);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_SUBTASKEXE,response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one execution record text for the given task id and reports under
     * TASK_TYPE_ADDTASKEXE.
     */
    public void addTaskExe(String taskId, String executeRecord) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("taskId", taskId);
        params.put("executeRecord", executeRecord);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_ADDTASKEXE_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_ADDTASKEXE);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_ADDTASKEXE,response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Successful replies go to onTaskDetailFinish, not onRequestFinish, so they take a different
     * inherited path from every other request in this class. Failures still go to onRequestFail.
     */
    public void getTaskDetail(String taskId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("taskId", taskId);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_DETAIL_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_DETAIL);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            // The only place in this class that calls onTaskDetailFinish.
                            onTaskDetailFinish(TASK_TYPE_DETAIL,response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty parameter map and reports under TASK_TYPE_COUNT.
     */
    public void getTaskCountl() {
        final HashMap<String, String> params = new HashMap<>();
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_COUNT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_COUNT);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_COUNT,response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty parameter map and reports under TASK_TYPE_WEEK.
     */
    public void getTaskWeek() {
        final HashMap<String, String> params = new HashMap<>();
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_WEEK_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_WEEK);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_WEEK,response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The start and end strings are forwarded exactly as the caller formatted them; no date
     * parsing or checking happens here. The person's name is sent under the parameter name
     * teacher_name.
     */
    public void getWeekCount(String startTime, String endTime, String person_name) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("teacher_name", person_name);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.TASK_WEEKCOUNT_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(TASK_TYPE_WEEKCOUNT);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(TASK_TYPE_WEEKCOUNT,response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the task lists, page and rows arrive already as strings and are sent as given. The
     * user goes under teacherId. The key contains neither page nor user, so replies for different
     * pages all arrive as WORK_TYPE_GETMYORDERLIST.
     */
    public void getMyUnderlingList(String userName,String page ,String rows ) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("teacherId", userName);
        params.put("page", page);
        params.put("rows", rows);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETMYORDERlIST_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(WORK_TYPE_GETMYORDERLIST);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(WORK_TYPE_GETMYORDERLIST,response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the user name to WORK_GETSUBBORDER_URL and reports under WORK_TYPE_GETSUBORDER.
     */
    public void getSubborder(String userName) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_GETSUBBORDER_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(WORK_TYPE_GETSUBORDER);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(WORK_TYPE_GETSUBORDER,response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the audit status and the evaluation text for one task. The evaluation goes under the
     * parameter name teskEvaluate exactly as spelled. The reply key WORK_TYPE_CHANGEAUDITSTATUS
     * does not include the task id.
     */
    public void changeAuditStatus(String auditStatus, String teskEvaluate, String taskId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("auditStatus", auditStatus);
        params.put("teskEvaluate", teskEvaluate);
        params.put("taskId", taskId);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.WORK_CHANGEAUDITSTATUS_URL)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(WORK_TYPE_CHANGEAUDITSTATUS);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(WORK_TYPE_CHANGEAUDITSTATUS,response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
