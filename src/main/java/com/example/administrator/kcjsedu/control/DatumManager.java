/*
 * Sends HTTP requests for courseware, chapter, comment, resource and subject data through
 * OkHttpUtils, and reports each outcome to hooks inherited from AbstractManager. Each method
 * builds its inputs, fires the request asynchronously and returns at once; the inputs are a form
 * map for POST, or a query string appended to the URL for GET. The result arrives later in a
 * StringCallback, which logs the body and passes it on. Failures go to onRequestFail. Successful
 * POST responses go to onRequestFinish, except for editCourseItemChapter, which uses onRequestAll
 * like every GET method. Each hook receives one of the DATUM_TYPE_* keys, and three list methods
 * append a caller tag to that key; the class adds no instance fields of its own, so calls share no
 * state here.
 */
package com.example.administrator.kcjsedu.control;

import android.util.Log;

import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class DatumManager extends AbstractManager {
    /**
     * Result keys handed to onRequestFail, onRequestFinish and onRequestAll to say which request
     * completed. Any code that compares incoming keys uses these string values, so changing a
     * value means that code stops matching it.
     */
    public static final String DATUM_TYPE_MYCOURSERWARE = "datum_type_mycourseware";/*我的课件*/
    public static final String DATUM_TYPE_OPENCOURSERWARE = "datum_type_opencourseware";/*开课程*/
    public final static String DATUM_TYPE_GETPOPCOURSELIST = "datum_type_getpopcourselist";/*公开课列表*/
    public final static String DATUM_TYPE_MODELCOURSEWARELIST = "datum_type_modelcoursewarelist";/*精品课件列表*/
    public final static String DATUM_TYPE_GETFREQUENTLYCOURSEWARE = "datum_type_getfrequentlycourseware";/*获取常用课件列表*/
    public final static String DATUM_TYPE_CLASSCOURSERWARE = "datum_type_classcourseware";/*课堂课件列表*/
    public final static String DATUM_TYPE_GETDEVELOPCOURSEWARELIST = "datum_type_getdevelopcoursewarelist";/*获取可共建课件列表*/
    public final static String DATUM_TYPE_COURSERWAREDETAIL = "datum_type_coursewaredetail";/*获取课件详情*/
    public final static String DATUM_TYPE_CHAPTERLIST = "datum_type_chapterlist";/*获取章节列表*/
    public final static String DATUM_TYPE_CHAPTERDETAIL = "datum_type_chapterdetail";/*获取课文详情*/
    /**
     * The constant's name mentions the chapter list, but its value is
     * datum_type_getvideotopiclist, and the value is what gets passed to the hooks.
     */
    public final static String DATUM_TYPE_CHAPTERLISTGETVIDEOTOPICLIST = "datum_type_getvideotopiclist";/*获取视频题目列表*/
    public final static String DATUM_TYPE_GETRESOURCES = "datum_type_getresources";/*获取资源列表*/
    public final static String DATUM_TYPE_CHAPTERSCOMMENLIST = "datum_type_chapterscommenlist";/*章节评论列表*/
    public final static String DATUM_TYPE_GETOTHERCHAPTER = "datum_type_getotherchapter";/*上一课、下一课*/
    public final static String DATUM_TYPE_ADDCHAPTERSCOMMEN = "datum_type_addchapterscommen";/*添加评论信息*/
    public final static String DATUM_TYPE_ADDCHAPTERSVISIT = "datum_type_addchaptersvisit";/*记录浏览量、下载量、点赞*/
    public final static String DATUM_TYPE_GETCHAPTERRESOURCE = "datum_type_getchapterresource";/*获取章节资源*/
    public final static String DATUM_TYPE_CAREFLAG = "datum_type_careflag";/*关注取消关注*/
    public final static String DATUM_TYPE_GETSUBJECTTYPEBYCOURSEWAREID = "datum_type_getsubjecttypebycoursewareid";/*获取学科类型*/
    public final static String DATUM_TYPE_GETCOURSEWAREINFOBYUSERID = "datum_type_getcoursewareinfobyuserid";/*获取课程*/
    public final static String DATUM_TYPE_EDITCOURSEITEMCHAPTER = "datum_type_editcourseitemchapter";/*添加课程*/
    public final static String DATUM_TYPE_GETCHAPTERSDETAILLIST = "datum_type_getchaptersdetaillist";/*章节列表*/
    public final static String DATUM_TYPE_GETNEWCHARTELIST = "datum_type_getnewchartelist";/*获取新版课程章节列表*/
    public final static String DATUM_TYPE_GETNEWCOURSEWARE = "datum_type_getnewcourseware";/*获取新版课程*/
    public final static String DATUM_TYPE_SUBJECTLIST = "datum_type_subjectlist";/*学科列表*/


    /**
     * 我的课件
     *
     * @param coursewareName
     * @param page
     * @param rows
     */
    public void getMyCourseware(String coursewareName, String page, String rows, final String tag) {
        // The form fields for the POST body. page and rows are strings and are sent exactly as
        // given, so the caller must do any numeric formatting; for example page "2" and rows "10"
        // go out as those two texts.
        Map<String, String> param = new HashMap<String, String>();
        param.put("courseware_name", coursewareName);
        param.put("page", page);
        param.put("rows", rows);
        // The catch only covers exceptions thrown while the request is built or enqueued. Failures
        // the library reports once the call is running arrive in onError instead and never reach
        // this block.
        try {
            // execute with a callback runs asynchronously, so this method returns before any
            // response exists and the outcome is only seen through the hooks.
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_MYCOURSEWARE_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // The caller's tag is appended to the key. With tag "home" the key
                            // becomes "datum_type_mycoursewarehome". Java string concatenation
                            // turns a null tag into a key ending in "null".
                            onRequestFail(DATUM_TYPE_MYCOURSERWARE + tag);
                        }

                        @Override
                        public void onResponse(String response) {
                            // The whole response body is logged at info level under the tag youga
                            // before it is dispatched.
                            Log.i("youga", "--------------------" + response);
                            // The success path uses the same tagged key as the failure path, so
                            // both outcomes of one call share a key that a listener can match.
                            onRequestFinish(DATUM_TYPE_MYCOURSERWARE + tag, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取可共建课件列表
     *
     * @param coursewareName
     * @param page
     * @param rows
     */
    public void getDevelopCoursewareList(String coursewareName, String page, String rows, final String tag) {
        // Same three form fields as getMyCourseware, posted to DATUM_GETDEVELOPCOURSEWARELIST_URL.
        Map<String, String> param = new HashMap<String, String>();
        param.put("courseware_name", coursewareName);
        param.put("page", page);
        param.put("rows", rows);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_GETDEVELOPCOURSEWARELIST_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // Tagged like getMyCourseware: tag "1" yields
                            // "datum_type_getdevelopcoursewarelist1". A listener has to append the
                            // same tag to recognise its own result.
                            onRequestFail(DATUM_TYPE_GETDEVELOPCOURSEWARELIST + tag);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_GETDEVELOPCOURSEWARELIST + tag, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 开课程
     *
     * @param coursewareName
     * @param page
     * @param rows
     */
    public void getOpenCourseware(String coursewareName, String page, String rows) {
        // Same fields as the tagged list methods, but there is no tag parameter. Every call
        // therefore reports under the plain DATUM_TYPE_OPENCOURSERWARE key, and overlapping calls
        // cannot be told apart by key.
        Map<String, String> param = new HashMap<String, String>();
        param.put("courseware_name", coursewareName);
        param.put("page", page);
        param.put("rows", rows);
        try {
            // The request is built from the map above and sent to DATUM_OPENCOURSEWARE_URL; an
            // exception during building is printed, and no hook is called for it.
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_OPENCOURSEWARE_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_OPENCOURSERWARE);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_OPENCOURSERWARE, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 公开课列表
     *
     * @param coursewareName
     * @param page
     * @param rows
     */
    public void getPopCourseList(String coursewareName, String page, String rows) {
        // Untagged like getOpenCourseware, so every call's result arrives under the single key
        // DATUM_TYPE_GETPOPCOURSELIST.
        Map<String, String> param = new HashMap<String, String>();
        param.put("courseware_name", coursewareName);
        param.put("page", page);
        param.put("rows", rows);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_GETPOPCOURSELIST_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_GETPOPCOURSELIST);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_GETPOPCOURSELIST, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 精品课件列表
     *
     * @param coursewareName
     * @param page
     * @param rows
     */
    public void modelCoursewareList(String coursewareName, String page, String rows) {
        // Untagged list request. Results for every caller arrive under
        // DATUM_TYPE_MODELCOURSEWARELIST whatever search text or page was sent.
        Map<String, String> param = new HashMap<String, String>();
        param.put("courseware_name", coursewareName);
        param.put("page", page);
        param.put("rows", rows);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_MODELCOURSEWARELIST_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_MODELCOURSEWARELIST);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_MODELCOURSEWARELIST, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 常用资源
     *
     * @param coursewareName
     * @param page
     * @param rows
     */
    public void getFrequentlyCourseware(String coursewareName, String page, String rows, final String tag) {
        // One of the three tagged list methods. The key is DATUM_TYPE_GETFREQUENTLYCOURSEWARE
        // followed by tag, so separate callers can run this query at the same time under distinct
        // keys.
        Map<String, String> param = new HashMap<String, String>();
        param.put("courseware_name", coursewareName);
        param.put("page", page);
        param.put("rows", rows);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_GETFREQUENTLYCOURSEWARE_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // With tag "A" the failure key is
                            // "datum_type_getfrequentlycoursewareA", the same key the success path
                            // below uses.
                            onRequestFail(DATUM_TYPE_GETFREQUENTLYCOURSEWARE + tag);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_GETFREQUENTLYCOURSEWARE + tag, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //获取学科列表
    public void getNewSubject() {
        // Plain GET with no parameters and, unlike the other methods here, no try/catch. An
        // exception thrown while the request is built propagates to the caller.
        OkHttpUtils.get()
                .url(URLConstant.DATUM_SUBJECTLIST_URL)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onRequestFail(DATUM_TYPE_SUBJECTLIST);
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i("youga", "--------------------" + response);
                        // Delivered through onRequestAll rather than onRequestFinish, as in every
                        // GET method of this class.
                        onRequestAll(DATUM_TYPE_SUBJECTLIST, response);
                    }
                });
    }

    //获取新版课程
    public void getNewCourseware(String coursewareName, String subjectId, int current, int size) {
        // The GET query is assembled by hand, and subjectId decides which of two query strings is
        // used.
        String url = "";
        // subjectId is included only when StrUtil.isEmpty says it is not empty. For example, name
        // "math", current 1 and size 10 give "?coursewareName=math&current=1&size=10". With
        // subjectId "5" they give "?coursewareName=math&subjectId=5&current=1&size=10".
        if (StrUtil.isEmpty(subjectId)) {
            // Concatenation writes a null coursewareName as the text null. current and size are
            // ints, so they appear as plain decimal digits.
            url = URLConstant.DATUM_GETNEWCOURSEWARE_URL + "?"
                    + "coursewareName=" + coursewareName + "&"
                    + "current=" + current + "&"
                    + "size=" + size;
        } else {
            url = URLConstant.DATUM_GETNEWCOURSEWARE_URL + "?"
                    + "coursewareName=" + coursewareName + "&"
                    + "subjectId=" + subjectId + "&"
                    + "current=" + current + "&"
                    + "size=" + size;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coursewareName", coursewareName);
            jsonObject.put("current", current);
            jsonObject.put("size", size);

            // The request goes to the hand-built URL. The try around it also covers
            // JSONObject.put, whose checked JSONException must be caught.
            OkHttpUtils.get()
                    .url(url)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_GETNEWCOURSEWARE);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            // The key is the same whichever branch built the URL, so a listener
                            // cannot tell from the key whether a subject filter was used.
                            onRequestAll(DATUM_TYPE_GETNEWCOURSEWARE, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 课堂课件列表
     *
     * @param coursewareName
     * @param page
     * @param rows
     */
    public void getClassCourseware(String coursewareName, String page, String rows) {
        // Untagged list request for DATUM_CLASSCOURSEWARE_URL, with the same three form fields as
        // the other courseware lists.
        Map<String, String> param = new HashMap<String, String>();
        param.put("courseware_name", coursewareName);
        param.put("page", page);
        param.put("rows", rows);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_CLASSCOURSEWARE_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_CLASSCOURSERWARE);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_CLASSCOURSERWARE, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 视频题目列表
     *
     * @param videoId
     */
    public void getVideoTopicList(String videoId) {
        // Sends only video_id. The result arrives under DATUM_TYPE_CHAPTERLISTGETVIDEOTOPICLIST.
        Map<String, String> param = new HashMap<String, String>();
        param.put("video_id", videoId);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_GETVIDEOTOPICLIST_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_CHAPTERLISTGETVIDEOTOPICLIST);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_CHAPTERLISTGETVIDEOTOPICLIST, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取课件详情
     *
     * @param coursewareId
     */
    public void getCoursewareDetail(String coursewareId) {
        // Single-field lookup by courseware_id. Success goes to onRequestFinish under
        // DATUM_TYPE_COURSERWAREDETAIL.
        Map<String, String> param = new HashMap<String, String>();
        param.put("courseware_id", coursewareId);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_COURSEWAREDETAIL_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_COURSERWAREDETAIL);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_COURSERWAREDETAIL, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取章节列表
     *
     * @param coursewareId
     */
    public void getChapterList(String coursewareId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("courseware_id", coursewareId);
        // Paging is fixed at page 1 with 100 rows. Only that one page is requested, and this
        // method gives the caller no way to ask for the next one.
        param.put("page", "1");
        param.put("rows", "100");
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_CHAPTERlIST_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_CHAPTERLIST);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_CHAPTERLIST, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    //获取新版章节课件列表
    public void getNewChapterList(String coursewareId) {
        // The GET query carries only coursewareId, appended directly after "?coursewareId=", so a
        // null id is sent as the text null.
        try {
            // Same endpoint and query as getChaptersDetailList; only the result key differs,
            // DATUM_TYPE_GETNEWCHARTELIST instead of DATUM_TYPE_GETCHAPTERSDETAILLIST.
            OkHttpUtils
                    .get()
                    .url(URLConstant.DATUM_GETCHAPTERSDETAILLIST_URL + "?coursewareId=" + coursewareId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_GETNEWCHARTELIST);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestAll(DATUM_TYPE_GETNEWCHARTELIST, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * 获取章节内容列表
     *
     * @param coursewareId
     */
    public void getChaptersDetailList(String coursewareId) {
        try {
            // Identical request to getNewChapterList, reported under
            // DATUM_TYPE_GETCHAPTERSDETAILLIST. Listeners for one key do not receive results sent
            // under the other.
            OkHttpUtils.get()
                    .url(URLConstant.DATUM_GETCHAPTERSDETAILLIST_URL + "?coursewareId=" + coursewareId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_GETCHAPTERSDETAILLIST);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestAll(DATUM_TYPE_GETCHAPTERSDETAILLIST, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    //添加课程、更新课程
    public void editCourseItemChapter(String courseItemId, String coursewareId, String coursewareName, String chaptersId, String chaptersName, String subjectId) {
        // All six arguments are sent as form fields whether or not they are empty. This method
        // sends the same fields whether the call adds or updates.
        Map<String, String> param = new HashMap<String, String>();
        try {
            // The form field name is written course_iten_id, and the request sends it exactly as
            // spelled.
            param.put("course_iten_id", courseItemId);
            param.put("courseware_id", coursewareId);
            param.put("courseware_name", coursewareName);
            param.put("chapters_id", chaptersId);
            param.put("chapters_name", chaptersName);
            param.put("subject_id", subjectId);

            // The put calls above are inside the try too, but HashMap.put does not throw for these
            // string pairs. The catch therefore matters only for building and enqueuing.
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_EDITCOURSEITEMCHAPTER_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_EDITCOURSEITEMCHAPTER);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            // A POST that still reports through onRequestAll. Every other POST
                            // method here uses onRequestFinish, so its listener must watch the
                            // other hook.
                            onRequestAll(DATUM_TYPE_EDITCOURSEITEMCHAPTER, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    //获取课程
    public void getNewCoursewareDetail(String coursewareId) {
        try {
            // Sends coursewareId as the only query value, concatenated directly into the URL. The
            // result goes to onRequestAll under DATUM_TYPE_GETCOURSEWAREINFOBYUSERID.
            OkHttpUtils.get()
                    .url(URLConstant.DATUM_GETCOURSEWAREINFOBYUSERID_URL + "?coursewareId=" + coursewareId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_GETCOURSEWAREINFOBYUSERID);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestAll(DATUM_TYPE_GETCOURSEWAREINFOBYUSERID, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * 获取根据课程学科类型获取课程
     *
     * @param subjectType
     */
    public void getSubjectTypeByCoursewareId(String subjectType) {
        // The only form field is subject_type; no courseware id is sent, whatever the method name
        // suggests.
        Map<String, String> param = new HashMap<String, String>();
        param.put("subject_type", subjectType);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_GETSUBJECTTYPEBYCOURSEWAREID_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_GETSUBJECTTYPEBYCOURSEWAREID);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_GETSUBJECTTYPEBYCOURSEWAREID, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 关注 取消关注
     *
     * @param coursewareId
     * @param careFlag     -1 关注，否则取消关注
     */
    public void getCareFlag(String coursewareId, int careFlag) {
        // courseware_id is always sent. The other fields depend on careFlag below.
        Map<String, String> param = new HashMap<String, String>();
        param.put("courseware_id", coursewareId);
        // careFlag -1 takes the add branch: only courseware_id and flag=add are sent. Any other
        // value, for example 7, sends careFlag="7" together with flag=del.
        if (careFlag == -1) {
            param.put("flag", "add");
        } else {
            // Concatenating with "" turns the int into its decimal string, so -2 would go out as
            // "-2".
            param.put("careFlag", careFlag + "");
            param.put("flag", "del");
        }
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_CAREFLAG_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_CAREFLAG);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            // Both the add and the del branch report under the one key
                            // DATUM_TYPE_CAREFLAG, so the listener has to remember which action it
                            // asked for.
                            onRequestFinish(DATUM_TYPE_CAREFLAG, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * 获取章节详情
     *
     * @param chaptersId
     */
    public void getChapterDetail(String chaptersId) {
        // Sends chapters_id only. The result arrives through onRequestFinish under
        // DATUM_TYPE_CHAPTERDETAIL.
        Map<String, String> param = new HashMap<String, String>();
        param.put("chapters_id", chaptersId);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_CHAPTERDETAIL_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_CHAPTERDETAIL);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_CHAPTERDETAIL, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取资源列表
     *
     * @param chaptersId
     */
    public void getResources(String chaptersId) {
        // Same single chapters_id field as getChapterDetail, posted to DATUM_GETRESOURCES_URL
        // under its own key.
        Map<String, String> param = new HashMap<String, String>();
        param.put("chapters_id", chaptersId);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_GETRESOURCES_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_GETRESOURCES);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_GETRESOURCES, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 评论列表
     *
     * @param chaptersId
     */
    public void chaptersCommenList(String chaptersId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("chapters_id", chaptersId);
        // Fixed at page 1 with 1000 rows, so one request asks for up to 1000 comments. The method
        // has no paging parameter to reach any beyond that.
        param.put("page", "1");
        param.put("rows", "1000");
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_CHAPTERSCOMMENLIST_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_CHAPTERSCOMMENLIST);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_CHAPTERSCOMMENLIST, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 上一课、下一课
     *
     * @param chaptersId
     * @param coursewareId
     * @param flag
     */
    public void getOtherChapter(String chaptersId, String coursewareId, String flag) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("chapters_id", chaptersId);
        param.put("courseware_id", coursewareId);
        // flag is passed through without any check here. Whatever the caller supplies reaches the
        // server unchanged.
        param.put("flag", flag);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_GETOTHERCHAPTER_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_GETOTHERCHAPTER);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_GETOTHERCHAPTER, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 添加评论信息
     *
     * @param chaptersId
     * @param commentContent
     */
    public void addChaptersCommen(String chaptersId, String commentContent) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("chapters_id", chaptersId);
        // The comment text travels as a POST form field, not in the URL, so this method does no
        // escaping of its own.
        param.put("comment_content", commentContent);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_ADDCHAPTERSCOMMEN_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_ADDCHAPTERSCOMMEN);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_ADDCHAPTERSCOMMEN, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 记录浏览量、下载量、点赞
     *
     * @param chaptersId
     * @param visitType
     */
    public void addChaptersVisit(String chaptersId, String visitType) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("chapters_id", chaptersId);
        // The same endpoint and result key serve every visitType. A listener on
        // DATUM_TYPE_ADDCHAPTERSVISIT cannot tell from the key alone which kind of visit was
        // recorded.
        param.put("visit_type", visitType);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_ADDCHAPTERSVISIT_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_ADDCHAPTERSVISIT);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            onRequestFinish(DATUM_TYPE_ADDCHAPTERSVISIT, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取章节资源
     *
     * @param chaptersId
     * @param videoType
     */
    public void getChapterResource(String chaptersId, String videoType) {
        Map<String, String> param = new HashMap<String, String>();
        // These two field names are camelCase, unlike the snake_case names in the other POST
        // methods, and the request sends them exactly as written.
        param.put("chaptersId", chaptersId);
        param.put("videoType", videoType);
        try {
            OkHttpUtils
                    .post()
                    .url(URLConstant.DATUM_GETCHAPTERRESOURCE_URL)
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            onRequestFail(DATUM_TYPE_GETCHAPTERRESOURCE);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("youga", "--------------------" + response);
                            // Success and failure both use DATUM_TYPE_GETCHAPTERRESOURCE,
                            // whichever videoType was requested.
                            onRequestFinish(DATUM_TYPE_GETCHAPTERRESOURCE, response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
