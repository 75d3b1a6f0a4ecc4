/*
 * Shows one class's home screen. It takes the class id, title and roll-call flags from the
 * launching Intent, fills the screen from three requests sent in onCreate and a seat-status
 * request sent on every onResume, and opens a sub-screen for each tapped tile. The activity
 * registers itself as listener on a WorkManager and a StudentManager, so all replies arrive in
 * onSuccessUpdate, which tells them apart by workType string and writes to the views and seat
 * fields. Views must be bound in initview before any reply is handled. The listeners are removed
 * in onDestroy. Results from the two roll-call screens update the mark flags kept in fields.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassesBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班级信息
 */
public class ClassMessageActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener {

    /**
     * Values read from the launching Intent in onCreate. isMention and isGoHome equal to "1" block
     * the two roll-call tiles. mark and markHome are passed on as "Mark" and set to "1" in
     * onActivityResult.
     */
    private String clazzId, title, mark, isMention, isGoHome, mention_date, markHome, mention_homeDate;
    /**
     * Issues the class announcement, discipline announcement and seat-status requests; its replies
     * come back through onSuccessUpdate.
     */
    private WorkManager manage;
    /**
     * Issues the class-detail request; its reply is handled by the same onSuccessUpdate as the
     * WorkManager's.
     */
    StudentManager smanage;
    private ImageView img_alter_head;
    private TextView image_baby, tv_more;
    private TextView tv_classann, tv_zcount;
    private LinearLayout layout_discann, layout_joury, layout_leave, layout_course, layout_build, layout_work,
            layout_realtime, layout_class_report, layout_content, layout_class_job, layout_class_joury, layout_checkrank, layout_plano;
    private LinearLayout layout_hortain, layout_discipline, layout_studentinfo, layout_rollcall, layout_score;
    private TextView tv_stuinfo;
    private LinearLayout layout_metion, layout_gohome, layout_checkclass, layout_homecount, layout_classmarkcount, layout_classhortaion, layout_classdiscipline, layout_culture;
    private LinearLayout layout_seat, layout_count, layout_studentstatic;

    /**
     * Filled from the seat-status reply. They start as "" so the equals checks in onClick run
     * before any reply has arrived; while seatStatus is still "", the seat tile does nothing.
     */
    private String seatStatus = "", seatId = "", demo_path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Register with both managers before any request is sent, so no reply is missed; onDestroy
        // undoes both registrations.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_message);

        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);

        smanage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        smanage.registeListener(this);

        // Every extra is a String and may be null if the caller did not set it; only clazzId is
        // checked here.
        clazzId = getIntent().getStringExtra("clazzId");
        title = getIntent().getStringExtra("title");
        mark = getIntent().getStringExtra("mark");
        isMention = getIntent().getStringExtra("isMention");
        isGoHome = getIntent().getStringExtra("isGoHome");
        markHome = getIntent().getStringExtra("markHome");
        mention_homeDate = getIntent().getStringExtra("mention_homeDate");
        mention_date = getIntent().getStringExtra("mention_date");
        // Keeps only the text before the first "(", so a title such as "Class 3(Evening)" becomes
        // "Class 3". Both the header and every screen opened from here get the shortened title.
        if (title != null && title.contains("(")) {
            title = title.substring(0, title.indexOf("("));
        }
        // Without a class id no request or screen makes sense, so the activity closes before
        // binding views or sending requests. The listeners registered above are still removed in
        // onDestroy.
        if (clazzId == null) {
            ClassMessageActivity.this.finish();
            return;
        }

        // Views must exist before the requests below, because their replies write straight into
        // them.
        initview();

        // The three requests are answered in onSuccessUpdate under different workType values;
        // reply order is not fixed here.
        manage.getclazzDynamicList(clazzId, "1", "1");//班级公告
        manage.getdisciplineDynamicList(clazzId, "1", "3");//纪律公告
        smanage.getClassDetail(clazzId);//班级描述
    }

    /* 初始化Activity */

    private void initview() {
        // Binds every view used later, including the four detail TextViews declared after onClick,
        // and gives tiles one shared click handler. tv_classann is not given a listener here; it
        // gets one only once its announcement reply arrives.
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        image_baby = (TextView) findViewById(R.id.image_baby);
        tv_classann = (TextView) findViewById(R.id.tv_classann);//班级公告
        tv_zcount = (TextView) findViewById(R.id.tv_zcount);//在校实习人数

        tv_major = (TextView) findViewById(R.id.tv_major);//专业
        tv_methon = (TextView) findViewById(R.id.tv_methon);//办学形式
        tv_teacher = (TextView) findViewById(R.id.tv_teacher);//辅导员
        tv_person = (TextView) findViewById(R.id.tv_person);//班主任

        tv_stuinfo = (TextView) findViewById(R.id.tv_stuinfo);//查看学生信息
        tv_more = (TextView) findViewById(R.id.tv_more);//纪律公告更多
        layout_discann = (LinearLayout) findViewById(R.id.layout_discann);//纪律公告列表

        layout_joury = (LinearLayout) findViewById(R.id.layout_joury);//班级日志
        layout_leave = (LinearLayout) findViewById(R.id.layout_leave);//学生管理
        layout_course = (LinearLayout) findViewById(R.id.layout_course);//课程安排
        layout_build = (LinearLayout) findViewById(R.id.layout_build);//班级建革
        layout_classhortaion = (LinearLayout) findViewById(R.id.layout_classhortaion);//班级表彰

        layout_classdiscipline = (LinearLayout) findViewById(R.id.layout_classdiscipline);//班级勉惩
        layout_hortain = (LinearLayout) findViewById(R.id.layout_hortain);//教师表彰
        layout_discipline = (LinearLayout) findViewById(R.id.layout_discipline);//教师勉惩
        layout_work = (LinearLayout) findViewById(R.id.layout_work);//准备工作

        layout_culture = (LinearLayout) findViewById(R.id.layout_culture);//班级文化

        layout_metion = (LinearLayout) findViewById(R.id.layout_metion);//抽查点到
        layout_gohome = (LinearLayout) findViewById(R.id.layout_gohome);//回家点总
        layout_studentinfo = (LinearLayout) findViewById(R.id.layout_studentinfo);//修改学生信息

        layout_checkclass = (LinearLayout) findViewById(R.id.layout_checkclass);//抽查统计
        layout_homecount = (LinearLayout) findViewById(R.id.layout_homecount);//回家统计
        layout_classmarkcount = (LinearLayout) findViewById(R.id.layout_classmarkcount);//班级总结
        layout_realtime = (LinearLayout) findViewById(R.id.layout_realtime);//实时抽查

        layout_class_report = (LinearLayout) findViewById(R.id.layout_class_report);//班级日报
        layout_content = (LinearLayout) findViewById(R.id.layout_content);//内容选入
        layout_class_job = (LinearLayout) findViewById(R.id.layout_class_job);//班级日志
        layout_class_joury = (LinearLayout) findViewById(R.id.layout_class_joury);//任务打点
        layout_checkrank = (LinearLayout) findViewById(R.id.layout_checkrank);//抽查排名
        layout_plano = (LinearLayout) findViewById(R.id.layout_plano);//课程安排
        layout_seat = (LinearLayout) findViewById(R.id.layout_seat);//导航座位
        layout_count = (LinearLayout) findViewById(R.id.layout_count);//信息统计
        layout_studentstatic = (LinearLayout) findViewById(R.id.layout_studentstatic);//学生统计
        layout_rollcall = (LinearLayout) findViewById(R.id.layout_rollcall);//学生考勤统计
        layout_score = (LinearLayout) findViewById(R.id.layout_score);//成绩录入

        // Shows the title, already trimmed at "(" in onCreate.
        image_baby.setText(title);

        // All these tiles share the activity's onClick, which switches on the view id.
        layout_score.setOnClickListener(this);//成绩录入

        layout_joury.setOnClickListener(this);//班级日志
        layout_leave.setOnClickListener(this);//学生管理
        layout_course.setOnClickListener(this);//课程安排
        layout_build.setOnClickListener(this);//班级建革
        layout_classhortaion.setOnClickListener(this);//班级表彰

        layout_classdiscipline.setOnClickListener(this);//班级勉惩
        layout_hortain.setOnClickListener(this);//教师表彰
        layout_discipline.setOnClickListener(this);//教师勉惩
        layout_work.setOnClickListener(this);//准备工作

        layout_metion.setOnClickListener(this);//抽查点到
        layout_gohome.setOnClickListener(this);//回家点总

        tv_more.setOnClickListener(this);//纪律公告更多
        tv_stuinfo.setOnClickListener(this);//修改学生信息
        layout_checkclass.setOnClickListener(this);//抽查统计
        layout_homecount.setOnClickListener(this);//回家统计
        layout_classmarkcount.setOnClickListener(this);//班级总结
        layout_realtime.setOnClickListener(this);//实时抽查
        layout_class_report.setOnClickListener(this);//班级日报
        layout_content.setOnClickListener(this);//内容选入
        layout_class_job.setOnClickListener(this);//班级日志
        layout_class_joury.setOnClickListener(this);//任务打点
        layout_checkrank.setOnClickListener(this);//抽查排名
        layout_plano.setOnClickListener(this);//课程安排
        layout_seat.setOnClickListener(this);//导航座位
        layout_count.setOnClickListener(this);//信息统计
        layout_studentstatic.setOnClickListener(this);//学生统计
        layout_rollcall.setOnClickListener(this);//学生考勤统计
        // The back image closes this screen directly rather than going through the shared onClick
        // switch.
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassMessageActivity.this.finish();
            }
        });
    }

    /* 单击事件监听. */

    @Override
    public void onClick(View v) {
        // Most tiles open a screen with extras "clazzId" and "title". The exceptions are the two
        // roll-call tiles, the timetable tile, rank and seat, which add or rename extras. A view
        // id with no case does nothing.
        Intent intent;
        switch (v.getId()) {
            // Reached only after the announcement reply has set a listener on tv_classann.
            case R.id.tv_classann://公告
                intent = new Intent(this, ClassDyListActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;

            case R.id.tv_stuinfo://修改学生信息
                intent = new Intent(this, StudentMessageActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;

            case R.id.tv_more://更多
                intent = new Intent(this, DisciplineDynamicListActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;

            case R.id.layout_score://成绩录入
                intent = new Intent(this, ClassStudentScoreActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;

            case R.id.layout_build://班级建设
                intent = new Intent(this, Build2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_joury://班级日志
                intent = new Intent(this, NewClassLogActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_class_joury://任务打点
                intent = new Intent(this, ClassJouryActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_leave://学生管理
                intent = new Intent(this, StuLeave2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_course://课程安排
                intent = new Intent(this, Course2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            // Same as the course tile but opens ClassPlanoActivity and also passes "isNow" as "y".
            case R.id.layout_plano:
                intent = new Intent(this, ClassPlanoActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                intent.putExtra("isNow", "y");
                startActivity(intent);
                break;
            case R.id.layout_classhortaion://班级表彰

                intent = new Intent(this, ClassHortation2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_classdiscipline://班级勉惩

                intent = new Intent(this, ClassDiscipline2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;

            case R.id.layout_hortain://教师表彰
                intent = new Intent(this, Hortation2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_discipline://教师勉惩
                intent = new Intent(this, Discipline2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_work://工作准备
                intent = new Intent(this, WorkManager2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            // An isMention value of "1" means no spot-check roll call is scheduled, so a toast is
            // shown and no screen opens.
            case R.id.layout_metion://抽查点到
                if (isMention.equals("1")) {
                    ToastUtils.showShort(ClassMessageActivity.this, "没有安排返校点到");
                    return;
                }
                // This screen uses "clazzName", "mentionDate" and "Mark" instead of "title". It is
                // started for a result with request code 300 so onActivityResult can set mark.
                intent = new Intent(this, MentionListActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("clazzName", title);
                intent.putExtra("mentionDate", mention_date);
                intent.putExtra("Mark", mark);
                startActivityForResult(intent, 300);
                break;

            // Same pattern as spot-check roll call but for going home: isGoHome "1" blocks it. The
            // date and mark passed are the home ones, and the request code is 200.
            case R.id.layout_gohome://回家点到
                if (isGoHome.equals("1")) {
                    ToastUtils.showShort(ClassMessageActivity.this, "没有安排回家点到");
                    return;
                }
                intent = new Intent(this, GoHomeListActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("clazzName", title);
                intent.putExtra("mentionDate", mention_homeDate);
                intent.putExtra("Mark", markHome);
                startActivityForResult(intent, 200);
                break;

            case R.id.layout_checkclass://抽查统计
                intent = new Intent(this, ClassCheck2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_homecount://回家统计
                intent = new Intent(this, ClassHomeCountActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_classmarkcount://班级总结
                intent = new Intent(this, ClassMarkCountActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_realtime://实时抽查
                intent = new Intent(this, ClassRealTimeActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_class_report://班级日报
                intent = new Intent(this, ClassReportActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_content://内容选入
                intent = new Intent(this, ContentActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_class_job://班级日志

                intent = new Intent(this, ClassJobActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;

            // Passes an empty "semester_id" along with the usual class extras.
            case R.id.layout_checkrank://抽查排名
                intent = new Intent(this, ClassCheckRankActivity.class);
                intent.putExtra("semester_id", "");
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            // seatStatus from the latest seat-status reply picks the screen. For example, "0"
            // opens ClassSeatActivity, "-1" opens ClassAddSeatActivity and "1" opens
            // ClassSeatListActivity. Any other value, including "" before the first reply, opens
            // nothing. Each screen gets seatId, demo_path and seatStatus as well.
            case R.id.layout_seat://导航座位
                if (seatStatus.equals("0")) {
                    intent = new Intent(this, ClassSeatActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("title", title);
                    intent.putExtra("demo_path", demo_path);
                    intent.putExtra("seatId", seatId);
                    intent.putExtra("seatStatus", seatStatus);
                    startActivity(intent);
                } else if (seatStatus.equals("-1")) {
                    intent = new Intent(this, ClassAddSeatActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("title", title);
                    intent.putExtra("demo_path", demo_path);
                    intent.putExtra("seatId", seatId);
                    intent.putExtra("seatStatus", seatStatus);
                    startActivity(intent);
                } else if (seatStatus.equals("1")) {
                    intent = new Intent(this, ClassSeatListActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("title", title);
                    intent.putExtra("demo_path", demo_path);
                    intent.putExtra("seatId", seatId);
                    intent.putExtra("seatStatus", seatStatus);
                    startActivity(intent);
                }
                break;
            case R.id.layout_count://信息统计
                intent = new Intent(this, ClassInfoCountActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_studentstatic://学生统计
                intent = new Intent(this, StudentDayStaticActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;

            // This screen reads the class under the keys "class_id" and "class_name" rather than
            // "clazzId" and "title".
            case R.id.layout_rollcall://班级考勤统计
                intent = new Intent(this, ClassRollcallCountActivity.class);
                intent.putExtra("class_id", clazzId);
                intent.putExtra("class_name", title);
                startActivity(intent);
                break;


        }
    }
    /**
     * Filled by refush from the class-detail reply; bound in initview like the other views.
     */
    private TextView tv_major, tv_methon, tv_teacher, tv_person;// 专业 办学形式 辅导员 班主任

    /* Manager的回调方法 */

    @Override
    public void onSuccessUpdate(String workType, Object result) {
        // Shared callback for both managers. workType selects the branch, and a workType matching
        // no branch is ignored. result is parsed from its toString form.
        JSONArray array;
        // Class announcement reply: a JSON array from which only the first entry's "dynamic_desc"
        // is shown. An empty array leaves the text as laid out.
        if (workType.equals("work_type_getclazzdynamiclist1")) {
            if (result == null) {
                return;
            }
            try {
                array = new JSONArray(result.toString());
                if (array.length() > 0) {
                    // optString yields "" when "dynamic_desc" is absent, so a missing field shows
                    // as empty text.
                    tv_classann.setText("" + array.getJSONObject(0).optString("dynamic_desc"));
                }
                // Set here rather than in initview, so the announcement opens the list screen only
                // once a reply has been parsed.
                tv_classann.setOnClickListener(this);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (workType.equals("work_type_getdisciplinedynamiclist3")) {
            try {
                array = new JSONArray(result.toString());
                View view;
                TextView tv_name, tv_time;
                // Clears old rows first, so a repeated reply replaces the list instead of
                // appending to it.
                layout_discann.removeAllViews();

                LayoutInflater inflater= LayoutInflater.from(this);
                for (int i = 0; i < array.length(); i++) {
                    // Inflated with no parent, so the row's root layout attributes are not turned
                    // into layout params; addView below supplies default ones.
                    view=inflater.inflate(R.layout.item_message, null);
                    tv_name = (TextView) view.findViewById(R.id.tv_name);//纪律描述
                    tv_name.setText("" + array.getJSONObject(i).optString("dynamic_desc"));
                    tv_time = (TextView) view.findViewById(R.id.tv_time);//纪律时间
                    String time = array.getJSONObject(i).optString("create_date");
                    // For a timestamp shaped "YYYY-MM-DD hh:mm", characters 5 to 9 give "MM-DD". A
                    // value of 10 characters or fewer is shown unchanged.
                    if (time.length() > 10) {
                        time = time.substring(5, 10);
                    }
                    tv_time.setText(time);
                    layout_discann.addView(view);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (workType.equals("work_type_getclassdetail")) {
            if (result == null) {
                return;
            }
            // refush returns early if this yields null, so a reply that does not map leaves the
            // detail views unchanged.
            ClassesBean cls = JSONTools.jsonToObject(result.toString(), ClassesBean.class);
            refush(cls);

        } else if (workType.equals("work_type_getseatstatus")) {
            if (result == null) {
                return;
            }
            JSONObject object = null;
            try {
                // getString throws when a key is missing. Fields assigned before that key keep
                // their new values, while later ones keep the previous ones.
                object = new JSONObject(result.toString());
                seatId = object.getString("seatId");
                demo_path = object.getString("demo_path");
                seatStatus = object.getString("seatStatus");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Failed requests are ignored; views keep their current text and the seat fields keep their
     * last values.
     */
    @Override
    public void onFailed(String arg0, String arg1) {

    }


    /**
     * Writes the major, school type, counsellor and head teacher names, and a count line such as
     * "(在校:30人,实习:5)" built from the at-school and internship counts.
     */
    private void refush(ClassesBean cls) {
        if (cls == null) {
            return;
        }
        tv_major.setText(cls.getMajor_name());
        tv_methon.setText(cls.getFoster_name());
        tv_teacher.setText(cls.getCourseTeacher());
        tv_person.setText(cls.getClazzHead());
        String count = "(在校:" + cls.getStudentAtCount() + "人,实习:" + cls.getStudentPracticeCount() + ")";
        tv_zcount.setText(count);
    }


    @Override
    public void onDestroy() {
        // Removes both registrations made in onCreate so the managers stop calling back into this
        // closed screen.
        super.onDestroy();
        manage.unRegisteListener(this);
        smanage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        // Runs on first show and every return to this screen, so seatStatus, seatId and demo_path
        // follow changes made on the seat screens.
        super.onResume();
        manage.getSeatStatus(clazzId);//获取点到座位状态

    }

    /**
     * Only the two roll-call screens are started for a result. Each sets its flag to "1" only when
     * the result code equals its request code, so other result codes leave mark and markHome
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == 200) {
            // Later taps on the go-home tile pass "Mark" as "1".
            markHome = "1";

        } else if (requestCode == 300 && resultCode == 300) {
            // Later taps on the spot-check tile pass "Mark" as "1".
            mark = "1";
        }
    }
}
