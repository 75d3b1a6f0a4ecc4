/*
 * Shows a summary screen for one class and launches that class's detail screens. onCreate reads
 * the class id and several flags from the launching Intent and registers this activity as listener
 * on the work and student managers taken from ManagerFactory. It then requests live figures, norm
 * counts and the student list. onResume asks for the seat status each time the screen comes to the
 * front. Every reply comes back through onSuccessUpdate, tagged by a type string, and either fills
 * text views, stores the seat fields read later by onClick, or rebuilds the student grid.
 * onDestroy unregisters both listeners.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.InnerGridView;
import com.example.administrator.kcjsedu.adapter.NewClassStudentListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.StudentListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for almost every tile, with one switch routing by view id. It is also
 * the OnDataListener for both managers, so replies from WorkManager and StudentManager arrive in
 * the same onSuccessUpdate method and are told apart only by their type string.
 */
public class ClassMessage3Activity extends Activity implements View.OnClickListener , AbstractManager.OnDataListener{
    private ImageView img_alter_head;
    private TextView image_baby;
    private TextView tv_load,tv_stuNumber1,tv_stuNumber2;
    /**
     * Grid of students; its adapter is replaced whole each time a student list reply arrives.
     */
    private InnerGridView gridview;
    /**
     * Clickable tiles; initview registers this activity as the listener of each, and onClick maps
     * each id to the screen it opens, with some ids sharing one branch.
     */
    private LinearLayout layout_joury,layout_work,layout_score,
            layout_leave,layout_course,layout_build,layout_classhortaion,layout_classdiscipline,layout_hortain,
            layout_discipline,layout_metion,layout_gohome,layout_checkclass,layout_homecount,
            layout_classmarkcount,layout_realtime,layout_class_report,
            layout_content,layout_class_job,layout_class_joury,layout_classrank,
            layout_checkrank,layout_plano,layout_seat,layout_count,layout_studentstatic,layout_rollcall,
            layout_setjob,layout_plano_leave,layout_classleave,
            layout_classcourse,layout_classscore;

    /**
     * Summary labels written only from onSuccessUpdate; until a reply arrives they keep the text
     * from the layout.
     */
    private TextView tv_leave,tv_rank,tv_todayscore
            ,tv_avgscore,tv_avgcount,tv_notNumber,tv_not1,tv_not2,tv_not3,tv_not4,tv_classinfo;
    /**
     * Serves the live info, norm info and seat status requests; replies arrive with "work_type_"
     * type strings.
     */
    private WorkManager manage;
    /**
     * Serves the student list request, whose reply arrives as "student_type_getstudentbyclass".
     */
    private StudentManager smanage;
    /**
     * Copied from the launching Intent in onCreate; mark and markHome can later be changed to "1"
     * by onActivityResult before being forwarded as the "Mark" extra.
     */
    private String clazzId,title,mark,isMention,isGoHome,markHome,mention_homeDate,mention_date;
    /**
     * Filled by the seat status reply; starting as empty strings means a seat tap before any reply
     * matches no branch in onClick and opens nothing.
     */
    private String seatStatus="",seatId="",demo_path="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both managers must have this activity registered before the requests below go out,
        // otherwise their replies would not reach onSuccessUpdate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_message3);
        manage= (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        smanage= (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        smanage.registeListener(this);
        // Every value is read from the Intent as a string; any extra the caller did not set comes
        // back null.
        clazzId=getIntent().getStringExtra("clazzId");
        title=getIntent().getStringExtra("title");
        mark=getIntent().getStringExtra("mark");
        isMention=getIntent().getStringExtra("isMention");
        isGoHome=getIntent().getStringExtra("isGoHome");
        markHome=getIntent().getStringExtra("markHome");
        mention_homeDate=getIntent().getStringExtra("mention_homeDate");
        mention_date=getIntent().getStringExtra("mention_date");
        // Cuts the title at its first "(", so "Class A(Grade 1)" becomes "Class A"; a title that
        // starts with "(" becomes empty. The trimmed title is what every launched screen receives.
        if(title!=null&&title.contains("(")){
            title=title.substring(0,title.indexOf("("));
        }
        // Without a class id the activity closes before any view is bound or any request is sent,
        // so no request is issued with a null id.
        if(clazzId==null){
            finish();
            return;
        }
        // Views are looked up before any request is sent, so a reply that arrives finds its text
        // fields already assigned.
        initview();
        // These two replies fill the summary labels and the four norm counters.
        manage.clazzForthwithInfo(clazzId);
        manage.clazzNormInfo(clazzId);
        // The reply carries a "listStudent" array that becomes the grid's adapter in
        // onSuccessUpdate.
        smanage.getStudentByClass(clazzId,"1","100");
    }
    private void initview() {
        // Binds every view field once; onClick and onSuccessUpdate both rely on these fields being
        // set.
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        image_baby= (TextView) findViewById(R.id.image_baby);
        gridview= (InnerGridView) findViewById(R.id.gridview);

        layout_joury= (LinearLayout) findViewById(R.id.layout_joury);
        layout_leave= (LinearLayout) findViewById(R.id.layout_leave);
        layout_course= (LinearLayout) findViewById(R.id.layout_course);
        layout_build= (LinearLayout) findViewById(R.id.layout_build);
        layout_classhortaion= (LinearLayout) findViewById(R.id.layout_classhortaion);
        layout_classdiscipline= (LinearLayout) findViewById(R.id.layout_classdiscipline);
        layout_hortain= (LinearLayout) findViewById(R.id.layout_hortain);
        layout_discipline= (LinearLayout) findViewById(R.id.layout_discipline);
        layout_work= (LinearLayout) findViewById(R.id.layout_work);
        layout_metion= (LinearLayout) findViewById(R.id.layout_metion);
        layout_gohome= (LinearLayout) findViewById(R.id.layout_gohome);
        layout_checkclass= (LinearLayout) findViewById(R.id.layout_checkclass);
        layout_homecount= (LinearLayout) findViewById(R.id.layout_homecount);
        layout_classmarkcount= (LinearLayout) findViewById(R.id.layout_classmarkcount);
        layout_realtime= (LinearLayout) findViewById(R.id.layout_realtime);
        layout_class_report= (LinearLayout) findViewById(R.id.layout_class_report);
        layout_content= (LinearLayout) findViewById(R.id.layout_content);
        layout_class_job= (LinearLayout) findViewById(R.id.layout_class_job);
        layout_class_joury= (LinearLayout) findViewById(R.id.layout_class_joury);
        layout_checkrank= (LinearLayout) findViewById(R.id.layout_checkrank);
        layout_plano= (LinearLayout) findViewById(R.id.layout_plano);
        layout_seat= (LinearLayout) findViewById(R.id.layout_seat);
        layout_count= (LinearLayout) findViewById(R.id.layout_count);
        layout_studentstatic= (LinearLayout) findViewById(R.id.layout_studentstatic);
        layout_score= (LinearLayout) findViewById(R.id.layout_score);
        layout_rollcall= (LinearLayout) findViewById(R.id.layout_rollcall);
        layout_setjob= (LinearLayout) findViewById(R.id.layout_setjob);
        layout_plano_leave= (LinearLayout) findViewById(R.id.layout_plano_leave);
        layout_classleave= (LinearLayout) findViewById(R.id.layout_classleave);
        layout_classrank= (LinearLayout) findViewById(R.id.layout_classrank);
        layout_classscore= (LinearLayout) findViewById(R.id.layout_classscore);
        layout_classcourse= (LinearLayout) findViewById(R.id.layout_classcourse);
        tv_leave= (TextView) findViewById(R.id.tv_leave);
        tv_stuNumber1= (TextView) findViewById(R.id.tv_stuNumber1);
        tv_rank= (TextView) findViewById(R.id.tv_rank);
        tv_todayscore= (TextView) findViewById(R.id.tv_todayscore);
        tv_avgscore= (TextView) findViewById(R.id.tv_avgscore);
        tv_avgcount= (TextView) findViewById(R.id.tv_avgcount);
        tv_notNumber= (TextView) findViewById(R.id.tv_notNumber);
        tv_stuNumber2= (TextView) findViewById(R.id.tv_stuNumber2);
        tv_not1= (TextView) findViewById(R.id.tv_not1);
        tv_not2= (TextView) findViewById(R.id.tv_not2);
        tv_not3= (TextView) findViewById(R.id.tv_not3);
        tv_not4= (TextView) findViewById(R.id.tv_not4);
        tv_classinfo= (TextView) findViewById(R.id.tv_classinfo);
        tv_load= (TextView) findViewById(R.id.tv_load);
        // The header shows the title after the cut made in onCreate.
        image_baby.setText(title);

        layout_score.setOnClickListener(this);
        layout_joury.setOnClickListener(this);
        layout_leave.setOnClickListener(this);
        layout_course.setOnClickListener(this);
        layout_build.setOnClickListener(this);
        layout_classhortaion.setOnClickListener(this);
        layout_classdiscipline.setOnClickListener(this);
        layout_hortain.setOnClickListener(this);
        layout_discipline.setOnClickListener(this);
        layout_work.setOnClickListener(this);
        layout_metion.setOnClickListener(this);
        layout_gohome.setOnClickListener(this);
        tv_classinfo.setOnClickListener(this);
        layout_checkclass.setOnClickListener(this);
        layout_homecount.setOnClickListener(this);
        layout_classmarkcount.setOnClickListener(this);
        layout_realtime.setOnClickListener(this);
        layout_class_report.setOnClickListener(this);
        layout_content.setOnClickListener(this);
        layout_class_job.setOnClickListener(this);
        layout_class_joury.setOnClickListener(this);
        layout_checkrank.setOnClickListener(this);
        layout_plano.setOnClickListener(this);
        layout_seat.setOnClickListener(this);
        layout_count.setOnClickListener(this);
        layout_rollcall.setOnClickListener(this);
        layout_studentstatic.setOnClickListener(this);
        layout_setjob.setOnClickListener(this);
        layout_plano_leave.setOnClickListener(this);

        // Opens the student chooser for this class, passing only the class id.
        tv_load.setOnClickListener(this);
        // The back image has its own listener instead of going through the shared switch, and
        // simply closes this screen.
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These four tiles are registered last, but each is still routed by onClick; classleave,
        // classrank and classcourse share their branches with other tiles.
        layout_classleave.setOnClickListener(this);
        layout_classrank.setOnClickListener(this);
        layout_classcourse.setOnClickListener(this);
        layout_classscore.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Most branches pass the keys "clazzId" and "title"; the class info, plan leave, roll call
        // and score line screens expect "class_id" and "class_name" instead, so the key must match
        // the screen being opened.
        switch (v.getId()){

            case R.id.layout_metion://返校点列表
                // A value of "1" means no return-to-school roll call is arranged, matching the
                // toast text, so the list screen is not opened.
                if(isMention.equals("1")){
                    ToastUtils.showShort(this,"没有安排返校点到");
                    return;
                }
                Intent metion_intent=new Intent(this, MentionListActivity.class);
                metion_intent.putExtra("clazzId",clazzId);
                metion_intent.putExtra("clazzName",title);
                metion_intent.putExtra("mentionDate",mention_date);
                metion_intent.putExtra("Mark",mark);
                // Request code 300 pairs with onActivityResult, which sets mark to "1" when the
                // screen answers with result code 300.
                startActivityForResult(metion_intent,300);
                break;
            case R.id.layout_gohome://回家点到列表
                // Same rule as the return-to-school tile, using the go-home flag.
                if(isGoHome.equals("1")){
                    ToastUtils.showShort(this,"没有安排回家点到");
                    return;
                }
                Intent gohome_intent=new Intent(this, GoHomeListActivity.class);
                gohome_intent.putExtra("clazzId",clazzId);
                gohome_intent.putExtra("clazzName",title);
                gohome_intent.putExtra("mentionDate",mention_homeDate);
                gohome_intent.putExtra("Mark",markHome);
                // Request code 200 pairs with onActivityResult, which sets markHome to "1" when
                // the screen answers with result code 200.
                startActivityForResult(gohome_intent,200);
                break;
            case R.id.layout_hortain:// 表扬
                Intent layout_hortain_intent=new Intent(this,Hortation2Activity.class);
                layout_hortain_intent.putExtra("clazzId",clazzId);
                layout_hortain_intent.putExtra("title",title);
                startActivity(layout_hortain_intent);
                break;
            case R.id.layout_leave://请假汇总/ 请假申请
                Intent layout_leave_intent=new Intent(this,StuLeave2Activity.class);
                layout_leave_intent.putExtra("clazzId",clazzId);
                layout_leave_intent.putExtra("title",title);
                startActivity(layout_leave_intent);
                break;
            case R.id.layout_build:// 组建
                Intent layout_build_intent=new Intent(this,Build2Activity.class);
                layout_build_intent.putExtra("clazzId",clazzId);
                layout_build_intent.putExtra("title",title);
                startActivity(layout_build_intent);
                break;
            case R.id.layout_course://   课表
                Intent layout_course_intent=new Intent(this,Course2Activity.class);
                layout_course_intent.putExtra("clazzId",clazzId);
                layout_course_intent.putExtra("title",title);
                startActivity(layout_course_intent);
                break;
            // This screen is given "class_id" and "class_name" rather than the "clazzId" and
            // "title" keys used by most branches.
            case R.id.tv_classinfo://班级信息
                Intent tv_classinfo_intent=new Intent(this,NewClassInfoActivity.class);
                tv_classinfo_intent.putExtra("class_id",clazzId);
                tv_classinfo_intent.putExtra("class_name",title);
                startActivity(tv_classinfo_intent);
                break;
            case R.id.layout_joury://班级日志/班级日志列表
                Intent layout_joury_intent=new Intent(this,NewClassLogActivity.class);
                layout_joury_intent.putExtra("clazzId",clazzId);
                layout_joury_intent.putExtra("title",title);
                startActivity(layout_joury_intent);
                break;
            case R.id.layout_classdiscipline://班级考勤表   纪律
                Intent layout_classdiscipline_intent=new Intent(this, ClassDiscipline2Activity.class);
                layout_classdiscipline_intent.putExtra("clazzId",clazzId);
                layout_classdiscipline_intent.putExtra("title",title);
                startActivity(layout_classdiscipline_intent);
                break;
            case R.id.layout_classhortaion://班级考勤表   表扬
                Intent layout_classhortaion_intent=new Intent(this,ClassHortation2Activity.class);
                layout_classhortaion_intent.putExtra("clazzId",clazzId);
                layout_classhortaion_intent.putExtra("title",title);
                startActivity(layout_classhortaion_intent);
                break;
            case R.id.layout_discipline://违纪统计
                Intent layout_discipline_intent=new Intent(this,Discipline2Activity.class);
                layout_discipline_intent.putExtra("clazzId",clazzId);
                layout_discipline_intent.putExtra("title",title);
                startActivity(layout_discipline_intent);
                break;
            case R.id.layout_work://班级工作
                Intent layout_work_intent=new Intent(this,WorkManager2Activity.class);
                layout_work_intent.putExtra("clazzId",clazzId);
                layout_work_intent.putExtra("title",title);
                startActivity(layout_work_intent);
                break;
            case R.id.layout_plano://班级计划
                Intent plano_intent=new Intent(this,ClassPlanoActivity.class);
                plano_intent.putExtra("clazzId",clazzId);
                plano_intent.putExtra("title",title);
                // The plan screen also receives "isNow" set to "y".
                plano_intent.putExtra("isNow", "y");
                startActivity(plano_intent);
                break;
            case R.id.layout_seat:
                // The seat status from the latest reply picks the screen: "0" opens
                // ClassSeatActivity, "-1" opens ClassAddSeatActivity and "1" opens
                // ClassSeatListActivity. Any other value, including the initial empty string,
                // opens nothing. All three receive the same five extras.
                if(seatStatus.equals("0")){
                    Intent chiart_seat_intent=new Intent(this,ClassSeatActivity.class);
                    chiart_seat_intent.putExtra("clazzId",clazzId);
                    chiart_seat_intent.putExtra("title",title);
                    chiart_seat_intent.putExtra("demo_path",demo_path);
                    chiart_seat_intent.putExtra("seatId",seatId);
                    chiart_seat_intent.putExtra("seatStatus",seatStatus);
                    startActivity(chiart_seat_intent);
                }else if(seatStatus.equals("-1")){
                    Intent seat_add_intent=new Intent(this,ClassAddSeatActivity.class);
                    seat_add_intent.putExtra("clazzId",clazzId);
                    seat_add_intent.putExtra("title",title);
                    seat_add_intent.putExtra("demo_path",demo_path);
                    seat_add_intent.putExtra("seatId",seatId);
                    seat_add_intent.putExtra("seatStatus",seatStatus);
                    startActivity(seat_add_intent);
                }else if(seatStatus.equals("1")){
                    Intent seat_add_intent=new Intent(this,ClassSeatListActivity.class);
                    seat_add_intent.putExtra("clazzId",clazzId);
                    seat_add_intent.putExtra("title",title);
                    seat_add_intent.putExtra("demo_path",demo_path);
                    seat_add_intent.putExtra("seatId",seatId);
                    seat_add_intent.putExtra("seatStatus",seatStatus);
                    startActivity(seat_add_intent);
                }
                break;

            // initview does not register a listener on tv_more or tv_classann, so these two
            // branches are reached only if a listener is attached elsewhere.
            case R.id.tv_more:
                Intent intent=new Intent(this,DisciplineDynamicListActivity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.tv_load:// 修改班级
                Intent tv_load_intent=new Intent(this,ChooseNewStudentActivity.class);
                tv_load_intent.putExtra("clazzId",clazzId);
                startActivity(tv_load_intent);
                break;
            case R.id.tv_classann:
                Intent tv_classann_intent=new Intent(this,ClassDyListActivity.class);
                tv_classann_intent.putExtra("clazzId",clazzId);
                tv_classann_intent.putExtra("title",title);
                startActivity(tv_classann_intent);
                break;

            // The class leave tile and the real-time tile both open the real-time report with the
            // same extras.
            case R.id.layout_classleave://班级考勤表 请假
            case R.id.layout_realtime://班级实时报表/ 实时情况
                Intent layout_classleave_intent=new Intent(this,ClassRealTimeActivity.class);
                layout_classleave_intent.putExtra("clazzId",clazzId);
                layout_classleave_intent.putExtra("title",title);
                startActivity(layout_classleave_intent);
                break;
            case R.id.layout_checkrank://查寝排名/
                Intent checkrank_intent=new Intent(this, ClassCheckRankActivity.class);
                // The semester id is sent as an empty string, so the rank screen gets no semester
                // from here.
                checkrank_intent.putExtra("semester_id", "");
                checkrank_intent.putExtra("clazzId",clazzId);
                checkrank_intent.putExtra("title",title);
                startActivity(checkrank_intent);
                break;
            case R.id.layout_class_report://班级报告
                Intent layout_class_report_intent=new Intent(this,ClassReportActivity.class);
                layout_class_report_intent.putExtra("clazzId",clazzId);
                layout_class_report_intent.putExtra("title",title);
                startActivity(layout_class_report_intent);
                break;
            case R.id.layout_content://班级目标
                Intent layout_content_intent=new Intent(this,ContentActivity.class);
                layout_content_intent.putExtra("clazzId",clazzId);
                layout_content_intent.putExtra("title",title);
                startActivity(layout_content_intent);
                break;
            case R.id.layout_class_job://班干部
                Intent layout_class_job_intent=new Intent(this,ClassJob2Activity.class);
                layout_class_job_intent.putExtra("clazzId",clazzId);
                layout_class_job_intent.putExtra("title",title);
                startActivity(layout_class_job_intent);
                break;
            case R.id.layout_class_joury://班级日志
                Intent layout_class_joury_intent=new Intent(this,ClassJouryActivity.class);
                layout_class_joury_intent.putExtra("clazzId",clazzId);
                layout_class_joury_intent.putExtra("title",title);
                startActivity(layout_class_joury_intent);
                break;
            case R.id.layout_count://巡查统计
                Intent layout_counter=new Intent(this,ClassInfoCountActivity.class);
                layout_counter.putExtra("clazzId",clazzId);
                layout_counter.putExtra("title",title);
                startActivity(layout_counter);
                break;
            case R.id.layout_setjob://班干部职务分配
                Intent layout_setjob_intent=new Intent(this,StudentMessageActivity.class);
                layout_setjob_intent.putExtra("clazzId",clazzId);
                layout_setjob_intent.putExtra("title",title);
                startActivity(layout_setjob_intent);
                break;
            // Passes "class_id" and "class_name", unlike the neighbouring branches.
            case R.id.layout_plano_leave:// 计划班统计
                Intent plano_intent_leave=new Intent(this, PlanoLeaveActivity.class);
                plano_intent_leave.putExtra("class_id",clazzId);
                plano_intent_leave.putExtra("class_name", title);
                startActivity(plano_intent_leave);
                break;
            // Both tiles open the same check screen.
            case R.id.layout_classrank:// 查寝统计
            case R.id.layout_checkclass:// 查寝统计
                Intent checkclass_intent=new Intent(this, ClassCheck2Activity.class);
                checkclass_intent.putExtra("clazzId",clazzId);
                checkclass_intent.putExtra("title",title);
                startActivity(checkclass_intent);
                break;
            // The class course tile shares the roll call branch, so it opens the roll call count
            // screen with "class_id" and "class_name".
            case R.id.layout_classcourse:
            case R.id.layout_rollcall:// 点名统计
                Intent rollcall_intent=new Intent(this, ClassRollcallCountActivity.class);
                rollcall_intent.putExtra("class_id",clazzId);
                rollcall_intent.putExtra("class_name", title);
                startActivity(rollcall_intent);
                break;
            case R.id.layout_homecount://回家点到统计
                Intent homecount_intent=new Intent(this, ClassHomeCountActivity.class);
                homecount_intent.putExtra("clazzId",clazzId);
                homecount_intent.putExtra("title",title);
                startActivity(homecount_intent);
                break;
            case R.id.layout_classmarkcount://返校点统计
                Intent homecount_intent2=new Intent(this, ClassMarkCountActivity.class);
                homecount_intent2.putExtra("clazzId",clazzId);
                homecount_intent2.putExtra("title",title);
                startActivity(homecount_intent2);
                break;
            case R.id.layout_score:// 获得学生分数
                Intent score_intent=new Intent(this, ClassStudentScoreActivity.class);
                score_intent.putExtra("clazzId", clazzId);
                score_intent.putExtra("title", title);
                startActivity(score_intent);
                break;
            // Uses the "class_id"/"class_name" key pair.
            case R.id.layout_classscore://分数统计
                Intent classscore_intent=new Intent(this, ClassScoreLineActivity.class);
                classscore_intent.putExtra("class_id", clazzId);
                classscore_intent.putExtra("class_name", title);
                startActivity(classscore_intent);
                break;
//        学生状态统计
            case R.id.layout_studentstatic:
                // Student daily status counts for this class, opened with the usual clazzId and
                // title keys.
                Intent studentstatic=new Intent(this, StudentDayStaticActivity.class);
                studentstatic.putExtra("clazzId", clazzId);
                studentstatic.putExtra("title", title);
                startActivity(studentstatic);
                break;
        }
    }
    @Override
    public void onSuccessUpdate(String type, Object obj) {
        // Only the four listed type strings are handled; a reply with any other type, or with a
        // null object, changes nothing.
        if(type.equals("work_type_clazzforthwithinfo")){
            if(obj!=null){
                try {
                    // The reply object is parsed from its string form. optString returns an empty
                    // string for a missing key, so the label still shows its surrounding text,
                    // e.g. "请假人" instead of "请假3人".
                    JSONObject json=new JSONObject(obj.toString());
                    tv_leave.setText("请假"+json.optString("leaveNumber")+"人");
                    tv_stuNumber1.setText("本班"+json.optString("stuNumber")+"人");
                    tv_stuNumber2.setText("本班"+json.optString("stuNumber")+"人");
                    tv_rank.setText("本周排名"+json.optString("rank"));
                    // Each label wraps one reply value in fixed text; an avgNumber of 85 displays
                    // as "昨日平均85分".
                    tv_avgscore.setText("昨日平均"+json.optString("avgNumber")+"分");
                    tv_avgcount.setText("评分数为"+json.optString("stuScoreNumber")+"人");
                    tv_notNumber.setText("昨天缺课"+json.optString("notCourseNumber")+"人");
                    // Built as HTML so the two parts can have different colours: an addScore of 5
                    // and a deductScore of 2 give a blue "今日+5分", three non-breaking spaces, then
                    // a red "-2分".
                    String todayscore="<font color='#038BEE'>"+"今日+"+json.optString("addScore")+"分</font>"
                            +"&nbsp;&nbsp;&nbsp;<font color='#D0021B'>"+"-"+json.optString("deductScore")+"分</font>";
                    tv_todayscore.setText(Html.fromHtml(todayscore));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }else if(type.equals("work_type_clazznorminfo")){
            if(obj!=null){
                try {
                    JSONObject json=new JSONObject(obj.toString());
                    // The four counters show the raw values with no extra text, in the order room
                    // bed, id card, discipline, journal.
                    tv_not1.setText(json.optString("notRoomBedNumber"));
                    tv_not2.setText(json.optString("notIdCardNumber"));
                    tv_not3.setText(json.optString("notDisNumber"));
                    tv_not4.setText(json.optString("notJournalNumber"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }else if(type.equals("work_type_getseatstatus")){
            if(obj!=null){
                try {
                    JSONObject json=new JSONObject(obj.toString());
                    // getString throws when a key is missing; the exception is caught after any
                    // earlier assignments, so with seatId present but demo_path missing, seatId is
                    // new while demo_path and seatStatus keep their previous values.
                    seatId=json.getString("seatId");//座位Id
                    demo_path=json.getString("demo_path");
                    // Besides the "0" and "-1" noted here, onClick also handles "1".
                    seatStatus=json.getString("seatStatus");//0存在安排，-1没有安排
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }else if(type.equals("student_type_getstudentbyclass")){
            if (obj != null) {
                try {
                    // Only the "listStudent" array of the reply is used; a missing array throws
                    // and is caught, leaving the grid as it was.
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    JSONArray listStudentArr = jsonObject.getJSONArray("listStudent");
                    // The anonymous TypeToken subclass keeps the full List<StudentListBean> type
                    // at runtime, so JSONTools.jsonToList knows the element type to build.
                    Type type1 = new TypeToken<List<StudentListBean>>() {
                    }.getType();
                    ArrayList<StudentListBean> studentListBeens= JSONTools.jsonToList(listStudentArr.toString(), type1);
                    // A new adapter is made for every reply, so each reply replaces the whole
                    // grid.
                    NewClassStudentListAdapter adapter=new NewClassStudentListAdapter(this,studentListBeens);
                    gridview.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Failures are not shown; all labels and the grid keep what they last displayed.
     */
    @Override
    public void onFailed(String type, String msg) {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The managers come from the factory's shared instance, so removing this activity stops
        // replies from reaching a screen that no longer exists.
        manage.unRegisteListener(this);
        smanage.unRegisteListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again each time the screen returns to the front, so after
        // leaving a seat screen the next seat tap is routed by the latest status.
        manage.getSeatStatus(clazzId);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is applied only when the result code equals the request code; the new "1" value
        // is sent as the "Mark" extra the next time that list screen is opened.
        if(requestCode==200&&resultCode==200){
            markHome="1";
        }else if(requestCode==300&&resultCode==300){
            mark="1";
        }
    }
}
