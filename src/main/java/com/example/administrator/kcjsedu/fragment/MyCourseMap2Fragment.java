/*
 * Shows a teacher's lessons for one day and a detail panel for the lesson the teacher taps: score,
 * recent comments, courseware, chapter and actions such as roll call, homework and teacher
 * replacement. Requests go out through three managers from ManagerFactory, and every answer comes
 * back into onSuccessUpdate, which branches on a flag string. The fragment registers with all
 * three in onCreateView and unregisters in onDestroyView. The shared state is the calendar (the
 * shown day), the datetime string derived from it, info (the chosen lesson) and selected (its list
 * index). Results of activities started with getActivity().startActivityForResult go to the host
 * activity, and the public setDate, setDate2, showReplaceDialog and setDatum methods are the way
 * back in.
 */
package com.example.administrator.kcjsedu.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.CourseReplaceDailog;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.View.layout.CourseViewLayout;
import com.example.administrator.kcjsedu.activity.AddCourseHomeWorkActivity;
import com.example.administrator.kcjsedu.activity.CalendarActivity;
import com.example.administrator.kcjsedu.activity.ChooseActivity;
import com.example.administrator.kcjsedu.activity.ChooseDatumActivity;
import com.example.administrator.kcjsedu.activity.CourseContentListActivity;
import com.example.administrator.kcjsedu.activity.CourseRoolcallActivity;
import com.example.administrator.kcjsedu.activity.EditCourseChapterActivity;
import com.example.administrator.kcjsedu.activity.NewCourseDetail2Activity;
import com.example.administrator.kcjsedu.adapter.CourseContentAdapter;
import com.example.administrator.kcjsedu.adapter.CourseMapAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.TaskManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.listener.ChooseCourseListener;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.modle.CourseContentBean;
import com.example.administrator.kcjsedu.modle.CourseItemBean;
import com.example.administrator.kcjsedu.modle.NewCoursewareListBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves as data listener, click listener, lesson-choice listener for CourseViewLayout
 * and confirmation listener for CourseReplaceDailog, so every callback reads and writes the same
 * fields.
 */
public class MyCourseMap2Fragment extends Fragment implements AbstractManager.OnDataListener,
        View.OnClickListener, ChooseCourseListener, CourseReplaceDailog.CourseReplaceListener {
    private TextView tv_time, tv_lastweek, tv_nextweek, tv_number;
    private TextView tv_classname, tv_subject, tv_course, tv_chapter;
    private RatingBar rb_score;
    private LinearLayout layout_course, layout_replace, layout_setchapter,
            layout_content, layout_homework;
    private RelativeLayout layout_check;
    private WrapContentListView list_content;
    private CourseViewLayout listview;
    private CourseMapAdapter adaper;
    /**
     * Optional "yyyy-MM-dd" argument giving the first day shown; if it is empty, the calendar
     * stays at the current time.
     */
    private String date;
    /**
     * The single day cursor: the day buttons, setDate and setDate2 all change this instance, and
     * the other fields are derived from it.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Three formats: sdf is the header text (date plus weekday), sdf2 is the plain date sent to
     * the server and parsed from input, and sdf3 is the weekday alone, given to listview.setWeek.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd EEE");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf3 = new SimpleDateFormat("EEE");
    private CourseContentAdapter contentadapter;
    private WorkManager manager;
    private TaskManager manager2;
    /**
     * The sdf2 form of calendar, used by getTodayCourse and classroomScore; each code path that
     * moves calendar sets this again.
     */
    private String datetime;
    /**
     * The lesson last chosen in the list. It is null until onChooseCourse runs, and several click
     * handlers and setDatum dereference it.
     */
    private CourseItemBean info;
    /**
     * Department people from the task_type_getdepartment answer, offered as replacement teachers;
     * null until that answer arrives.
     */
    private ArrayList<ChooseBean> list;
    /**
     * seatId and course_html are cleared on each lesson choice and filled by the getSeatDemo
     * answer; roll call needs both to be non-empty.
     */
    private String seatId;
    private String course_html;
    /**
     * Index of the chosen lesson, or -1 for none. It is reset when the day changes and applied
     * again after each list reload, so a refresh keeps the highlight.
     */
    private int selected = -1;
    private ImageView bt_tip1, bt_tip2;
    private View img_tip;
    /**
     * Null means no courseware has been picked for the current lesson; an empty list means the
     * picked courseware has no chapters. bt_tip2 shows a different message for each case.
     */
    private ArrayList<ApprovalPersonBean> chapterList;
    /**
     * Courseware given to setDatum; the chapter popup copies its name, id and subject into info.
     */
    private NewCoursewareListBean bean;
    private DatumManager smanager;
    private CityPopWindow coursewarePopWindow;
    private CityPopWindow chapterPopWindow;

    /**
     * Registers with all three managers before the department request, so its answer reaches this
     * fragment; getArguments() must not be null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mycoursemap2, null);
        date = getArguments().getString("date");

        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        manager2 = (TaskManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_TASK);
        manager2.registeListener(this);
        smanager = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        smanager.registeListener(this);
        initView(view);
        // Only the department list is requested here; the day's lessons are loaded by onResume,
        // which runs after creation.
        manager2.getDepartmentName(MyApplication.userBean.getUser_name());
        return view;
    }

    /**
     * Binds the views, routes their clicks to onClick and sets the calendar from the date
     * argument.
     */
    private void initView(View view) {
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        img_tip = view.findViewById(R.id.img_tip);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_lastweek = (TextView) view.findViewById(R.id.tv_lastweek);
        tv_nextweek = (TextView) view.findViewById(R.id.tv_nextweek);
        tv_classname = (TextView) view.findViewById(R.id.tv_classname);
        tv_subject = (TextView) view.findViewById(R.id.tv_subject);
        tv_course = (TextView) view.findViewById(R.id.tv_course);
        tv_chapter = (TextView) view.findViewById(R.id.tv_chapter);
        rb_score = (RatingBar) view.findViewById(R.id.rb_score);
        layout_course = (LinearLayout) view.findViewById(R.id.layout_course);
        layout_check = (RelativeLayout) view.findViewById(R.id.layout_check);
        layout_replace = (LinearLayout) view.findViewById(R.id.layout_replace);
        layout_setchapter = (LinearLayout) view.findViewById(R.id.layout_setchapter);
        layout_content = (LinearLayout) view.findViewById(R.id.layout_content);
        layout_homework = (LinearLayout) view.findViewById(R.id.layout_homework);
        list_content = (WrapContentListView) view.findViewById(R.id.list_content);
        bt_tip1 = (ImageView) view.findViewById(R.id.bt_tip1);
        bt_tip2 = (ImageView) view.findViewById(R.id.bt_tip2);
        tv_lastweek.setOnClickListener(this);
        tv_nextweek.setOnClickListener(this);
        layout_check.setOnClickListener(this);
        layout_replace.setOnClickListener(this);
        layout_setchapter.setOnClickListener(this);
        layout_content.setOnClickListener(this);
        layout_homework.setOnClickListener(this);
        tv_course.setOnClickListener(this);
        tv_chapter.setOnClickListener(this);
        bt_tip1.setOnClickListener(this);
        bt_tip2.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        listview = (CourseViewLayout) view.findViewById(R.id.listview);

        // A date that fails to parse is only logged, and the calendar keeps the current time.
        if (!StrUtil.isEmpty(date)) {
            try {
                calendar.setTime(sdf2.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The header and datetime come from the same Date, so they always describe the same day.
        Date currentDate = calendar.getTime();
        tv_time.setText(sdf.format(currentDate));
        datetime = sdf2.format(currentDate);
    }

    /**
     * Dispatches each manager answer by its flag; flags not listed here are ignored.
     */
    @Override
    public void onSuccessUpdate(String flag, Object result) {
        // The day's lessons were reloaded, so the detail panel is hidden and the index in selected
        // is applied again; it is -1 after a day change. info is not cleared here.
        if (flag.equals("student_type_getweekcourseitem2")) {
            ArrayList<CourseItemBean> list = JSONTools.jsonToList(result.toString(),
                    new TypeToken<List<CourseItemBean>>() {
                    }.getType());
            listview.setDate(list);
            listview.setOnChooseCourse(this);
            layout_course.setVisibility(View.GONE);
            listview.setSeclect(selected);
        } else if (flag.equals("task_type_getdepartment")) {
            // A null answer keeps the previous list.
            if (result != null) {
                list = JSONTools.jsonToList(result.toString(),
                        new TypeToken<List<ChooseBean>>() {
                        }.getType());
            }
        } else if (flag.equals("work_type_editcourseitemteacher")) {
            // The teacher change was accepted: the header is set again from the calendar and the
            // same day is reloaded, so the list shows the edit.
            ToastUtils.showShort(getActivity(), "提交成功");
            Date currentDate = calendar.getTime();
            tv_time.setText(sdf.format(currentDate));
            datetime = sdf2.format(currentDate);
            manager.getTodayCourse(MyApplication.userBean.getTeacher_id(), datetime, "2");
        } else if (flag.equals("work_type_classroomscore")) {
            // 获取评分
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                // getInt drops the fraction, so an average of 4.6 shows as 4 stars; a missing key
                // throws, is caught, and the rating stays unchanged.
                rb_score.setRating(jsonObject.getInt("avgNumber"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (flag.equals("work_type_classroomcommentlist1")) {
            // 获取评价
            ArrayList<CourseContentBean> list = JSONTools.jsonToList(result.toString(),
                    new TypeToken<List<CourseContentBean>>() {
                    }.getType());
            contentadapter = new CourseContentAdapter(getActivity(), list);
            list_content.setAdapter(contentadapter);
        } else if (flag.equals("work_type_getSeatDemo")) {
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                // optString gives "" for a missing key, and then roll call refuses to start.
                seatId = jsonObject.optString("seat_id");
                course_html = jsonObject.optString("course_html");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (flag.equals("datum_type_getsubjecttypebycoursewareid")) {
        } else if (flag.equals("datum_type_getchaptersdetaillist")) {
            // Builds chapterList from the "data" array as name/id pairs, then clicks bt_tip2 in
            // code so that choosing courseware leads straight into the chapter popup.
            if (result != null) {
                Log.i("youga", result.toString());
                try {
                    JSONArray array = new JSONObject(result.toString()).getJSONArray("data");
                    chapterList = new ArrayList<>();
                    ApprovalPersonBean bean;
                    for (int i = 0; i < array.length(); i++) {
                        bean = new ApprovalPersonBean(array.getJSONObject(i).optString("chaptersName"),
                                array.getJSONObject(i).optString("chaptersId"));
                        chapterList.add(bean);
                    }
                    bt_tip2.performClick();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Any failure, whatever its flag, only shows the message as a toast.
     */
    @Override
    public void onFailed(String flag, String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    /**
     * Routes taps on the bound views; most branches start another screen, with data taken from
     * info.
     */
    @Override
    public void onClick(View v) {
        if (v == tv_lastweek) {
            // Moves back one day and clears selected, because the old index belongs to another
            // day's list.
            calendar.add(Calendar.DATE, -1);
            Date currentDate = calendar.getTime();
            tv_time.setText(sdf.format(currentDate));
            datetime = sdf2.format(currentDate);
            listview.setWeek(sdf3.format(currentDate));
            selected = -1;
            manager.getTodayCourse(MyApplication.userBean.getTeacher_id(), datetime, "2");
        } else if (v == tv_nextweek) {
            // Moves forward one day, with the same refresh as the previous branch.
            calendar.add(Calendar.DATE, 1);
            Date currentDate = calendar.getTime();
            tv_time.setText(sdf.format(currentDate));
            datetime = sdf2.format(currentDate);
            listview.setWeek(sdf3.format(currentDate));
            selected = -1;
            manager.getTodayCourse(MyApplication.userBean.getTeacher_id(), datetime, "2");
        } else if (v == layout_check) {
            // 点名
            if (StrUtil.isEmpty(seatId) || StrUtil.isEmpty(course_html)) {
                ToastUtils.showShort(getActivity(), "该班级还没有座位表无法点名！");
                return;
            }
            Intent intent = new Intent(getActivity(), CourseRoolcallActivity.class);
            intent.putExtra("seatId", seatId);
            intent.putExtra("course_html", course_html);
            intent.putExtra("courseId", info.getCourse_iten_id());
            startActivity(intent);
        } else if (v == layout_replace) {
            // 被替换
            Intent intent = new Intent(getActivity(), ChooseActivity.class);
            intent.putExtra("title", "选择代课老师");
            intent.putExtra("list", list);
            // Started through the activity, so the chosen teacher is returned to the host with
            // request code 100; list may still be null if the department answer has not arrived.
            getActivity().startActivityForResult(intent, 100);
        } else if (v == layout_setchapter) {
            // 上课内容
            Intent intent = new Intent(getActivity(), EditCourseChapterActivity.class);
            intent.putExtra("info", info);
            startActivity(intent);
        } else if (v == layout_content) {
            // 课堂评价
            Intent intent = new Intent(getActivity(), CourseContentListActivity.class);
            intent.putExtra("info", info);
            startActivity(intent);
        } else if (v == layout_homework) {
            // 布置作业
            Intent intent = new Intent(getActivity(),
                    AddCourseHomeWorkActivity.class);
            intent.putExtra("clazzId", info.getClazz_id());
            intent.putExtra("subjectId", info.getSubject_type());
            intent.putExtra("coursewareId", info.getCourseware_id() + "");
            intent.putExtra("chaptersId", info.getChapters_id() + "");
            intent.putExtra("courseId", info.getCourse_iten_id());
            startActivity(intent);
        } else if (v == bt_tip1) {
            Intent intent = new Intent(getActivity(),
                    ChooseDatumActivity.class);
            // The courseware picker also uses request code 100 and returns to the host, which
            // passes the choice to setDatum.
            getActivity().startActivityForResult(intent, 100);
        } else if (v == bt_tip2) {
            // 显示所有的章节
            if (chapterList == null) {
                ToastUtils.showShort(getActivity(), "请先选择课件");
                return;
            }
            if (chapterList.size() == 0) {
                ToastUtils.showShort(getActivity(), "该课件还没有章节");
                return;
            }
            tv_course.setText(info.getCourseware_name());
            chapterPopWindow = new CityPopWindow(getActivity(), chapterList);
            chapterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                @Override
                public void SaveData(String data) {
                    info.setChapters_name(chapterPopWindow.getTypeName());
                    info.setChapters_id(chapterPopWindow.getTypeId());
                    info.setCourseware_name(bean.getCoursewareName());
                    info.setCourseware_id(bean.getCoursewareId());
                    info.setSubject_id(bean.getSubjectId());
                    tv_course.setText(info.getCourseware_name());
                    tv_chapter.setText(info.getChapters_name());
                    smanager.editCourseItemChapter(info.getCourse_iten_id(),
                            info.getCourseware_id(), info.getCourseware_name(),
                            info.getChapters_id(), info.getChapters_name(),
                            info.getSubject_id());
                }
            });
            // Anchored at the bottom centre and lifted 100 pixels.
            chapterPopWindow.showAtLocation(bt_tip2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        } else if (v == tv_course) {
            // 课件详情
            Intent intent = new Intent(getActivity(), NewCourseDetail2Activity.class);
            intent.putExtra("courseware_id", info.getCourseware_id());
            intent.putExtra("courseware_name", info.getCourseware_name());
            intent.putExtra("photo", "");
            startActivity(intent);
        } else if (v == tv_chapter) {

        } else if (v == tv_time) {
            // Request code 1; the picked date goes to the host activity rather than to this
            // fragment.
            Intent intent = new Intent(getActivity(), CalendarActivity.class);
            getActivity().startActivityForResult(intent, 1);
        }
    }

    /**
     * 跳到某天
     */
    public void setDate(Bundle data) {
        String time = data.getString("time");
        try {
            calendar.setTime(sdf2.parse(time));
            Date currentDate = calendar.getTime();
            tv_time.setText(sdf.format(currentDate));
            datetime = sdf2.format(currentDate);
            listview.setWeek(sdf3.format(currentDate));
            selected = -1;
            manager.getTodayCourse(MyApplication.userBean.getTeacher_id(), datetime, "2");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as setDate, but takes the date string directly.
     */
    public void setDate2(String time) {
        try {
            calendar.setTime(sdf2.parse(time));
            Date currentDate = calendar.getTime();
            tv_time.setText(sdf.format(currentDate));
            datetime = sdf2.format(currentDate);
            listview.setWeek(sdf3.format(currentDate));
            selected = -1;
            manager.getTodayCourse(MyApplication.userBean.getTeacher_id(), datetime, "2");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until a lesson is chosen; otherwise opens a confirmation dialog with the chosen
     * teacher and the lesson's subject, which answers through onReplace.
     */
    public void showReplaceDialog(ChooseBean bean) {
        if (info == null) {
            return;
        }
        CourseReplaceDailog dialog = new CourseReplaceDailog(getActivity(),
                bean.getName(), bean.getValue(), info.getSubject_name(),
                info.getSubject_type(), this);
        dialog.show();
    }

    /**
     * Reloads the current day each time the fragment resumes, so edits made in the started
     * activities appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        manager.getTodayCourse(MyApplication.userBean.getTeacher_id(), datetime, "2");
    }

    /**
     * Undoes the three registrations from onCreateView, so managers from the factory stop calling
     * into a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manager.unRegisteListener(this);
        smanager.unRegisteListener(this);
        manager2.unRegisteListener(this);
    }

    /**
     * Stores the tapped lesson and its index, fills the detail panel, then asks for seat data,
     * score and comments; their answers arrive later in onSuccessUpdate.
     */
    @Override
    public void onChooseCourse(CourseItemBean info, int position) {
        this.info = info;
        selected = position;
        layout_course.setVisibility(View.VISIBLE);
        tv_classname.setText(info.getClazz_name());
        tv_subject.setText(info.getSubject_name());
        tv_course.setText(info.getCourseware_name());
        tv_chapter.setText(info.getChapters_name());
        // Cleared so roll call waits for this lesson's seat answer instead of using the previous
        // lesson's values.
        seatId = "";
        course_html = "";
        // A roll call count above zero hides the tip marker.
        if (info.getRollcall() > 0) {
            // 点过名
            img_tip.setVisibility(View.GONE);
        } else {
            img_tip.setVisibility(View.VISIBLE);
        }
        // 获取座位表id
        manager.getSeatDemo(info.getClazz_id());
        // The score is asked for the shown day (datetime), not for any date stored in the lesson.
        manager.classroomScore(datetime, info.getClazz_id(), info.getTeacher_id(), info.getSubject_type());
        manager.classroomCommentList(info.getCourse_iten_id(), "1", "3", "1");
        tv_number.setText("第" + this.info.getCourse_number() + "节评分");
        // Drops the previous lesson's chapters, so the chapter popup needs a new courseware pick.
        chapterList = null;
    }

    /**
     * Shows the chosen date as a toast and sends the change for the current lesson; the
     * work_type_editcourseitemteacher answer then reloads the day.
     */
    @Override
    public void onReplace(String teacherId, String subjectId, String date, String itemId) {
        ToastUtils.showShort(getActivity(), date);
        manager.editCourseItemTeacher(info.getCourse_iten_id(), subjectId, teacherId, date, itemId);
    }

    /**
     * Needs a chosen lesson. It writes the picked courseware into info and asks for its chapters;
     * that answer fills chapterList and opens the chapter popup.
     */
    public void setDatum(NewCoursewareListBean myBean) {
        this.bean = myBean;
        info.setCourseware_name(myBean.getCoursewareName());
        info.setCourseware_id(myBean.getCoursewareId());
        info.setSubject_id(myBean.getSubjectId());
        tv_course.setText(myBean.getCoursewareName());
        smanager.getChaptersDetailList(info.getCourseware_id());
    }
}
