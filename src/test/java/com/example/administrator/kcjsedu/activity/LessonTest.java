package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LessonTest extends ServerTestCase {

    /**
     * URL-decodes the recorded body as UTF-8, so values such as 习题一 or JSON quotes match
     * literally.
     */
    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The screen's page finishes loading, as the WebView would tell it; returns the WebView. */
    private static WebView loaded(Activity activity) {
        WebView web = (WebView) activity.findViewById(R.id.wv_consuilt);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        return web;
    }

    /**
     * Waits until the last URL loaded into the WebView is a javascript: call starting with prefix,
     * which is how the screen passes server data to the page.
     */
    private static void awaitScript(WebView web, String prefix) {
        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:" + prefix));
    }

    /** The answer to the next unrouted request, a second late: the routed one reaches the page first. */
    private void late(String body) {
        answer(new MockResponse().setBody(body).setBodyDelay(1, TimeUnit.SECONDS));
    }

    @Test
    public void lessonCountsAreConfirmedAndCountedByClass() throws Exception {
        // Shared month fields without braces, so each record below can add its own keys.
        String month = "\"semester_id\":\"S2\",\"teacher_id\":\"t1\",\"start_time\":\"2026-11-01\",\"end_time\":\"2026-11-30\",\"month\":\"11\","
                + "\"allCount\":\"12\",\"courseHour\":\"10\",\"morHour\":\"2\",\"sevenHour\":\"0\",\"temHour\":\"0\",\"traHour\":\"0\",\"teaHour\":\"0\",\"elseHour\":\"0\"";
        route("getSemesterList", "{\"code\":0,\"obj\":[{\"semester_id\":\"S1\",\"semester_name\":\"2026春\"},{\"semester_id\":\"S2\",\"semester_name\":\"2026秋\"}]}");
        // The first month is unconfirmed (is_sure 0) and the second confirmed (is_sure 1).
        route("getCourseExtraByMonth", "{\"code\":0,\"obj\":[{" + month + ",\"sumTime\":\"2026年11月\",\"is_sure\":\"0\"},{" + month + ",\"is_sure\":\"1\"}]}");
        LessonCountActivity counts = start(LessonCountActivity.class);
        ListView semesters = (ListView) counts.findViewById(R.id.lv);
        await(() -> semesters.getAdapter() != null && semesters.getCount() == 2);
        // Before a semester is picked, the first request still carries a semesterId key.
        assertTrue(posted("getCourseExtraByMonth").contains("semesterId="));
        counts.findViewById(R.id.img_search).performClick();
        // img_search opens the semester list; item 1 is 2026秋, so the next request asks for S2.
        semesters.performItemClick(null, 1, 1);
        assertTrue(posted("getCourseExtraByMonth").contains("semesterId=S2"));
        ListView list = (ListView) counts.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        // allCount 12 is shown after a label and padding.
        assertEquals("总课时量：    12", text(row(list, 0), R.id.tv_allount));
        // A confirmed month hides its confirm button.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.bt_sure).getVisibility());
        row(list, 0).findViewById(R.id.bt_sure).performClick();
        String sure = posted("addCourseStatement");
        assertTrue(sure, sure.contains("teacherId=t1") && sure.contains("allCount=12") && sure.contains("semesterId=S2"));

        // Opening a month passes its start, end and teacher to the detail page, which receives the
        // answer's obj through refresh(...).
        row(list, 0).performClick();
        route("getCourseExtraMonthDetails", "{\"code\":0,\"obj\":[{\"course_date\":\"2026-11-03\"}]}");
        WebView detail = loaded(start(LessonCountDetailActivity.class, shadowOf(counts).getNextStartedActivity()));
        String asked = posted("getCourseExtraMonthDetails");
        assertTrue(asked, asked.contains("startTime=2026-11-01") && asked.contains("endTime=2026-11-30") && asked.contains("teacherId=t1"));
        awaitScript(detail, "refresh([{\"course_date\":\"2026-11-03\"}])");

        route("getCourseAllStatement", "{\"code\":0,\"obj\":[{" + month + ",\"teacher_name\":\"李老师\"},{" + month + ",\"statement_id\":\"ST2\"}]}");
        LessonSureActivity sureScreen = start(LessonSureActivity.class);
        ListView toSure = (ListView) sureScreen.findViewById(R.id.listview);
        await(() -> rows(toSure) == 2);
        assertEquals("李老师", text(row(toSure, 0), R.id.tv_name));
        // Confirm posts addCourseStatement for the teacher; cancel posts deleteCourseStatement
        // with the row's statement_id.
        row(toSure, 0).findViewById(R.id.bt_sure).performClick();
        assertTrue(posted("addCourseStatement").contains("teacherId=t1"));
        row(toSure, 1).findViewById(R.id.bt_cancel).performClick();
        assertTrue(posted("deleteCourseStatement").contains("statementId=ST2"));

        route("getCourseNumberByDate", "{\"code\":0,\"obj\":[{\"clazz_name\":\"计算机1班\",\"couNumber\":\"12\"},{\"clazz_name\":\"计算机2班\",\"couNumber\":\"8\"}]}");
        LessonClassCountActivity byClass = start(LessonClassCountActivity.class);
        // With no date chosen yet, courseTime goes out empty as the last field.
        assertTrue(posted("getCourseNumberByDate").endsWith("courseTime="));
        // DatePicker months count from 0, so 2026, 10 means November and is sent as 2026-11; the
        // day is not part of courseTime.
        byClass.onDateSet(null, 2026, 10, 1);
        byClass.findViewById(R.id.tv_search).performClick();
        assertTrue(posted("getCourseNumberByDate").contains("courseTime=2026-11"));
        ListView classes = (ListView) byClass.findViewById(R.id.listview);
        // Two classes plus a total row.
        await(() -> rows(classes) == 3);
        assertEquals("合计", text(row(classes, 2), R.id.tv_name));
        // The total row sums couNumber, 12 + 8 = 20.
        assertEquals("20节", text(row(classes, 2), R.id.tv_number));
    }

    @Test
    public void homeworkIsListedAddedMarkedAndOpened() throws Exception {
        route("homeWorkReadList", "{\"code\":0,\"obj\":[{\"homework_id\":\"H1\"},{\"homework_id\":\"H2\"}]}");
        // The routed read list is H1, H2; the late answer, H3, H4, is the one that reaches the
        // handed list.
        late("{\"code\":0,\"obj\":[{\"homework_id\":\"H3\"},{\"homework_id\":\"H4\"}]}");
        WorkManagerActivity works = start(WorkManagerActivity.class);
        WebView lists = loaded(works);
        String reading = posted("homeWorkReadList");
        // The read list asks for the first page.
        assertTrue(reading, reading.contains("userName=zhang") && reading.contains("page=1"));
        awaitScript(lists, "refreshhandedhomework([{\"homework_id\":\"H3\"},{\"homework_id\":\"H4\"}])");

        works.findViewById(R.id.bt_addhomework).performClick();
        route("getSubjectType", "{\"code\":0,\"obj\":[{\"name\":\"数学\",\"value\":\"m\"}]}");
        AddHomeWorkActivity add = start(AddHomeWorkActivity.class, shadowOf(works).getNextStartedActivity());
        WebView form = loaded(add);
        // Subjects from getSubjectType reach the form through majorchoose(...).
        awaitScript(form, "majorchoose([{\"name\":\"数学\",\"value\":\"m\"}])");
        String homework = "{\"homeName\":\"\",\"clazzId\":\"c5\",\"subjectId\":\"m\",\"coursewareId\":\"w1\",\"chaptersId\":\"p1\","
                + "\"startDate\":\"2026-12-01\",\"examineDate\":\"2026-12-03\",\"describe\":\"第一章习题\"}";
        // A code other than 0 shows the server's message as a toast.
        route("addHomeWork", "{\"code\":1,\"message\":\"作业名称不能为空\"}");
        shadowOf(form).getWebViewClient().shouldOverrideUrlLoading(form, "kcsm://submitHomework?homework=" + java.net.URLEncoder.encode(homework, "UTF-8"));
        // Padding with & checks that homeName is sent with an empty value, not merely as the start
        // of a longer key or value.
        assertTrue(("&" + posted("addHomeWork") + "&").contains("&homeName=&"));
        await(() -> "作业名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        route("addHomeWork", "{\"code\":0,\"obj\":null}");
        // The same homework with a name now succeeds; the screen then toasts 添加成功 and finishes.
        shadowOf(form).getWebViewClient().shouldOverrideUrlLoading(form, "kcsm://submitHomework?homework="
                + java.net.URLEncoder.encode(homework.replace("\"homeName\":\"\"", "\"homeName\":\"习题一\""), "UTF-8"));
        String body = posted("addHomeWork");
        assertTrue(body, body.contains("homeName=习题一") && body.contains("clazzId=c5") && body.contains("userName=zhang"));
        await(() -> add.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Links on the list page open the marking, handing and handed screens, each with the
        // homework id.
        shadowOf(lists).getWebViewClient().shouldOverrideUrlLoading(lists, "kcsm://toInputHomeworkScore?homework_id=H1");
        route("studentHomeWorkScoreEnteringList", "{\"code\":0,\"obj\":[{\"student_id\":\"s1\"},{\"student_id\":\"s2\"}]}");
        WorkScroeActivity marking = start(WorkScroeActivity.class, shadowOf(works).getNextStartedActivity());
        WebView scores = loaded(marking);
        assertTrue(posted("studentHomeWorkScoreEnteringList").contains("homeId=H1"));
        // Unlike the other pages, studentofhomework receives the whole answer, code included.
        awaitScript(scores, "studentofhomework({\"code\":0");
        // Scores come back from the page as a JSON array, which is posted as is with the homework
        // id.
        shadowOf(scores).getWebViewClient().shouldOverrideUrlLoading(scores, "kcsm://submitStudentScore?stus=[{\"student_id\":\"s1\",\"score\":\"90\"}]");
        String marked = posted("editStudentHomeWork");
        assertTrue(marked, marked.contains("homeId=H1") && marked.contains("userName=zhang") && marked.contains("\"score\":\"90\""));
        // tv_detail opens the details for the same homework, shown through homeworkinfo(...).
        marking.findViewById(R.id.tv_detail).performClick();
        route("getHomeWorkDetails", "{\"code\":0,\"obj\":{\"homework_name\":\"习题一\"}}");
        WebView info = loaded(start(WorkInfoActivity.class, shadowOf(marking).getNextStartedActivity()));
        assertTrue(posted("getHomeWorkDetails").contains("homeId=H1"));
        awaitScript(info, "homeworkinfo({\"homework_name\":\"习题一\"})");

        shadowOf(lists).getWebViewClient().shouldOverrideUrlLoading(lists, "kcsm://toHandingHomeworkDetail?homework_id=H2");
        // getStudentHomeWorkList is not routed, so the late answer is what reaches
        // handinglist(...).
        late("{\"code\":0,\"obj\":[{\"student_name\":\"小明\"},{\"student_name\":\"小红\"}]}");
        WebView handing = loaded(start(ReadingWorkDetailActivity.class, shadowOf(works).getNextStartedActivity()));
        assertTrue(posted("getStudentHomeWorkList").contains("homeId=H2"));
        awaitScript(handing, "handinglist([{\"student_name\":\"小明\"},{\"student_name\":\"小红\"}])");

        shadowOf(lists).getWebViewClient().shouldOverrideUrlLoading(lists, "kcsm://toHandledHomeworkDetail?homework_id=H3");
        route("getHomeWorkGraphDetails", "{\"code\":0,\"obj\":{\"avg\":\"85\"}}");
        // The graph data is routed, and the handed student list is the late answer passed to
        // studentofhandled(...).
        late("{\"code\":0,\"obj\":[{\"student_name\":\"小刚\"},{\"student_name\":\"小丽\"}]}");
        WebView handled = loaded(start(ReadedWorkDetailActivity.class, shadowOf(works).getNextStartedActivity()));
        assertTrue(posted("getHomeWorkGraphDetails").contains("homeId=H3"));
        awaitScript(handled, "studentofhandled([{\"student_name\":\"小刚\"},{\"student_name\":\"小丽\"}])");

        route("myClassHomeworkReadList", "{\"code\":0,\"obj\":[{\"homework_id\":\"H5\"}]}");
        late("{\"code\":0,\"obj\":[{\"homework_id\":\"H6\"}]}");
        // The class version of the list takes clazzId and shows the late answer, H6, through
        // refreshhandedhomework(...).
        WebView mine = loaded(start(WorkManager2Activity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班")));
        assertTrue(posted("myClassHomeworkReadList").contains("clazzId=c5"));
        awaitScript(mine, "refreshhandedhomework([{\"homework_id\":\"H6\"}])");
    }

    /**
     * Reads the same private fragment list by reflection; indexes 0, 1 and 2 are the teacher,
     * class and subject tabs, as the checks below show.
     */
    private static ListView listOf(Activity activity, int fragment) {
        List<Fragment> fragments = ReflectionHelpers.getField(activity, "fragment");
        return (ListView) fragments.get(fragment).getView().findViewById(R.id.listview);
    }

    @Test
    public void scoreStatisticsOpenTheTeacherClassAndSubjectLines() throws Exception {
        // The first record fills every key, so clicking row 0 on any tab has a teacher, class and
        // subject id to send.
        String counts = "[{\"teacher_id\":\"T1\",\"teacher_name\":\"李老师\",\"class_id\":\"c5\",\"class_name\":\"计算机1班\","
                + "\"subject_type\":\"m\",\"subject_name\":\"数学\",\"claNumber\":\"3\",\"subNumber\":\"2\",\"teaNumber\":\"4\",\"avgNumber\":\"4.5\"},"
                + "{\"teacher_id\":\"T2\",\"teacher_name\":\"王老师\",\"avgNumber\":\"4\"}]";
        // One answer serves all three tabs, and one set of lines serves all three line screens.
        route("listTeacherScore", "{\"code\":0,\"obj\":" + counts + "}");
        route("listClassScore", "{\"code\":0,\"obj\":" + counts + "}");
        route("listSubjectScore", "{\"code\":0,\"obj\":" + counts + "}");
        String lines = "{\"code\":0,\"obj\":[{\"teacher_name\":\"李老师\",\"class_name\":\"计算机1班\",\"subject_name\":\"数学\",\"avgNumber\":4.5,"
                + "\"dateList\":[{\"date\":\"12-01\",\"number\":4.5}]},{\"teacher_name\":\"王老师\",\"class_name\":\"计算机2班\",\"subject_name\":\"语文\","
                + "\"avgNumber\":4,\"dateList\":[{\"date\":\"12-02\",\"number\":4}]}]}";
        route("listScoreTeacher", lines);
        route("listScoreClass", lines);
        route("listScoreSubject", lines);
        CourseScoreCountActivity stats = start(CourseScoreCountActivity.class);
        // Each tab must show both records before any row is read.
        await(() -> rows(listOf(stats, 0)) == 2 && rows(listOf(stats, 1)) == 2 && rows(listOf(stats, 2)) == 2);
        assertEquals("李老师", text(row(listOf(stats, 0), 0), R.id.tv_name));
        assertEquals("计算机1班", text(row(listOf(stats, 1), 0), R.id.tv_name));
        assertEquals("数学", text(row(listOf(stats, 2), 0), R.id.tv_name));

        List<Fragment> fragments = ReflectionHelpers.getField(stats, "fragment");
        View first = fragments.get(0).getView();
        ((TextView) first.findViewById(R.id.tv_startdate)).setText("2026-12-05");
        ((TextView) first.findViewById(R.id.tv_enddate)).setText("2026-12-01");
        // A start date after the end date is rejected with a toast.
        first.findViewById(R.id.tv_search).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        // All three intents are collected first, then each screen is started in turn.
        Intent[] opened = new Intent[3];
        for (int i = 0; i < 3; i++) {
            row(listOf(stats, i), 0).performClick();
            opened[i] = shadowOf(stats).getNextStartedActivity();
        }
        Class<?>[] screens = {TeacherScoreLineActivity.class, ClassScoreLineActivity.class, SubjectScoreLineActivity.class};
        // Each entry holds the action, the id it must post, the screen title, and the name
        // expected in the first score row.
        String[][] expected = {{"listScoreTeacher", "teacher_id=T1", "李老师课堂评分", "计算机1班"},
                {"listScoreClass", "class_id=c5", "计算机1班课堂评分", "李老师"}, {"listScoreSubject", "subject_type=m", "数学课堂评分", "李老师"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
            Activity line = start(screens[i].asSubclass(Activity.class), opened[i]);
            assertTrue(posted(expected[i][0]).contains(expected[i][1]));
            assertEquals(expected[i][2], ((TextView) line.findViewById(R.id.tv_title)).getText().toString());
            ListView scores = (ListView) line.findViewById(R.id.listview);
            await(() -> rows(scores) == 2);
            // The first row of each line screen shows the other dimension, the class or the
            // teacher.
            assertEquals(expected[i][3], text(row(scores, 0), R.id.tv_name1));
            // The test expects two children in layout_score, as many as the lines in the answer.
            assertEquals(2, ((LinearLayout) line.findViewById(R.id.layout_score)).getChildCount());
        }
    }

    @Test
    public void classSemesterCommentsOpenAStudentsComments() throws Exception {
        route("listSemesterByUserId", "{\"code\":0,\"obj\":[{\"student_id\":\"s1\",\"student_name\":\"小明\",\"teacher_name\":\"张老师\"},"
                + "{\"student_id\":\"s2\",\"student_name\":\"小红\",\"teacher_name\":\"张老师\"}]}");
        ContentActivity comments = start(ContentActivity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班"));
        assertTrue(posted("listSemesterByUserId").contains("clazzId=c5"));
        ListView list = (ListView) comments.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        // Rows show the student's name after a 学生姓名： label.
        assertEquals("学生姓名：  小明", text(row(list, 0), R.id.text_class));
        row(list, 0).performClick();

        route("listStudentSemesterByUserId", "{\"code\":0,\"obj\":[{\"semester_name\":\"2026春\",\"teacher_name\":\"张老师\",\"content\":\"进步很大\"},"
                + "{\"semester_name\":\"2026秋\",\"teacher_name\":\"李老师\",\"content\":\"认真踏实\"}]}");
        ContentDetailActivity detail = start(ContentDetailActivity.class, shadowOf(comments).getNextStartedActivity());
        assertTrue(posted("listStudentSemesterByUserId").contains("studentId=s1"));
        ListView semesters = (ListView) detail.findViewById(R.id.listview);
        await(() -> rows(semesters) == 2);
        assertEquals("认真踏实", text(row(semesters, 1), R.id.tv_content));
        // With comments present, the empty-state layout is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_null_flag).getVisibility());
    }
}
