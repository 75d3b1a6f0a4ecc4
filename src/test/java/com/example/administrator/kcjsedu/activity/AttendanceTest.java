/*
 * Robolectric tests drive the attendance screens against a local fake server. Each test registers
 * canned JSON replies for named server actions, starts a screen, waits for its list to fill, and
 * checks the rendered text. It then takes the intent that the screen started and uses it to open
 * the next screen, and decodes the form that screen posted to check what was sent. Shared helpers
 * read a view's text, URL-decode a recorded request body and format today's date the way the
 * screens send it.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttendanceTest extends ServerTestCase {

    /**
     * Casts the found view to TextView, so the id must name a TextView inside parent; any other
     * view type fails with ClassCastException, and an id that is not found fails on the null.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's decor view, so views outside the content area, such as a title
     * bar, are found too.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Form bodies arrive URL-encoded, so decoding them lets assertions compare plain pairs such as
     * clazzId=c5 and the JSON embedded in a field.
     */
    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    /**
     * Uses the default time zone and locale, the same way the screens stamp today's date, so the
     * expected and the posted value agree.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void backToSchoolRollChangesAStudentsMark() throws Exception {
        // Two classes with mark 0 and mark 1 check that the row label is chosen from the mark, and
        // that mention_date, given in epoch milliseconds, is shown as a yyyy-MM-dd date.
        route("clazzMention", "{\"code\":0,\"obj\":{\"list\":[{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"mention_date\":\"1764849600000\","
                + "\"mentionSize\":\"2\",\"mark\":\"0\"},{\"clazz_id\":\"c6\",\"clazz_name\":\"计算机2班\",\"mention_date\":\"1764849600000\","
                + "\"mentionSize\":\"30\",\"mark\":\"1\"}]}}");
        MentionClassActivity classes = start(MentionClassActivity.class);
        ListView list = (ListView) classes.findViewById(R.id.listview);
        // The list fills only after the asynchronous reply is parsed, so rows are polled instead
        // of read at once.
        await(() -> rows(list) == 2);
        assertEquals("未点名", text(row(list, 0), R.id.tv_mark));
        assertEquals("已点名", text(row(list, 1), R.id.tv_mark));
        assertEquals("2025-12-04", text(row(list, 0), R.id.tv_date));
        // Under Robolectric the click only records the started intent, which
        // getNextStartedActivity hands to the next screen below.
        row(list, 0).performClick();

        // The roster has one student with state 1 and one with state 0, so the expected totals
        // below are 2 enrolled and 1 present.
        route("mentionNameList", "{\"code\":0,\"obj\":{\"periodName\":\"15\",\"mentionDate\":\"2025-12-04\",\"weekday\":\"星期四\","
                + "\"list\":[{\"student_id\":\"s1\",\"student_name\":\"小明\",\"state\":\"1\"},{\"student_id\":\"s2\",\"student_name\":\"小红\",\"state\":\"0\"}]}}");
        route("updateMentionName", "{\"code\":0,\"obj\":null}");
        MentionListActivity roll = start(MentionListActivity.class, shadowOf(classes).getNextStartedActivity());
        // The title is the clicked class's name followed by a fixed suffix.
        assertEquals("计算机1班点名详细", text(roll, R.id.tv_title));
        String asked = posted("mentionNameList");
        // The roster request carries the class id and the formatted day taken from the clicked
        // row.
        assertTrue(asked, asked.contains("clazzId=c5") && asked.contains("mentionDate=2025-12-04"));
        await(() -> text(roll, R.id.tv_count).equals("2人"));
        assertEquals("1人", text(roll, R.id.tv_realy));

        ListView students = (ListView) roll.findViewById(R.id.listview);
        // The state-0 student is expected in the first row, even though the reply lists that
        // student second.
        assertEquals("小红", text(row(students, 0), R.id.tv_name));
        // Choosing the leave button on that row sets the student's state to 2, which is what the
        // update post must contain.
        row(students, 0).findViewById(R.id.rb_levave).performClick();
        // submit is the button's click handler, called directly with a null view.
        roll.submit(null);
        String body = posted("updateMentionName");
        // Only the changed student needs to appear: the check looks for that student's id together
        // with state 2 in the decoded body.
        assertTrue(body, body.contains("\"student_id\":\"s2\"") && body.contains("\"state\":\"2\""));
        // After the update succeeds, the leave count is refreshed from 0 to 1.
        await(() -> text(roll, R.id.tv_levave).equals("1人"));
        assertEquals(View.VISIBLE, roll.findViewById(R.id.layout_mark).getVisibility());
    }

    @Test
    public void backToSchoolCountsOpenTheDaysClasses() throws Exception {
        // One day's summary is reused for both rows; the second row differs only in its date, made
        // by string replacement.
        String day = "\"mention_date\":\"2025-12-04\",\"ysAllNumber\":\"37/40\",\"leaveAllNumber\":\"2\",\"notAllNumber\":\"1\","
                + "\"exerciseNumber\":\"0\",\"leave_student\":\"甲,乙\",\"student_name\":\"丙\",\"exerciseName\":\"\"";
        route("mentionDateListBySemesterId", "{\"code\":0,\"obj\":[{" + day + "},{" + day.replace("12-04", "12-05") + "}]}");
        NewMentionCountActivity counts = start(NewMentionCountActivity.class);
        ListView list = (ListView) counts.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("2025-12-05", text(row(list, 1), R.id.tv_data));
        // The count column shows ysAllNumber as sent, without reformatting.
        assertEquals("37/40", text(row(list, 0), R.id.tv_count));
        row(list, 0).performClick();

        // The second class gets an empty absentee name, which is expected to leave its tv_due cell
        // without a click listener.
        route("mentionClazzListByDateDetails", "{\"code\":0,\"obj\":[{" + day + ",\"clazz_name\":\"计算机1班\"},{"
                + day.replace("丙", "") + ",\"clazz_name\":\"计算机2班\"}]}");
        NewMentionDetailActivity detail = start(NewMentionDetailActivity.class, shadowOf(counts).getNextStartedActivity());
        assertEquals("2025-12-04点名详细", text(detail, R.id.tv_title));
        // The totals line is built from the clicked day's fields in a fixed order with four spaces
        // between them.
        assertEquals("实到/应到：37/40    请假：2    未到：1    途中：0", text(detail, R.id.tv_allcount));
        assertTrue(posted("mentionClazzListByDateDetails").contains("mention_date=2025-12-04"));
        ListView classes = (ListView) detail.findViewById(R.id.listview);
        await(() -> rows(classes) == 2);
        // An empty absentee list means there is nothing to show, so that row's cell is not
        // clickable.
        assertFalse(row(classes, 1).findViewById(R.id.tv_due).hasOnClickListeners());
        row(classes, 0).findViewById(R.id.tv_due).performClick();
        // The dialog lists the first class's absentee name and is titled with the class name, the
        // day and a fixed suffix.
        assertEquals("丙", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_content));
        assertEquals("计算机1班2025-12-04未到名单", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_title));
    }

    @Test
    public void realTimeCountsAndAClassStatusIsPosted() throws Exception {
        route("studentRealTimeDataAll", "{\"code\":0,\"obj\":{\"ydNumberAll\":\"80\",\"sdNumberAll\":\"70\",\"wayNumberAll\":\"5\","
                + "\"longNumberAll\":\"3\",\"repastNumberAll\":\"60\",\"list\":["
                + "{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"ydNumber\":\"40\",\"sdNumber\":\"35\",\"wayNumber\":\"2\",\"repastNumber\":\"30\","
                + "\"longNumber\":\"1\",\"longStudent\":\"小明\",\"shortStudent\":\"\"},"
                + "{\"clazz_id\":\"c6\",\"clazz_name\":\"计算机2班\",\"ydNumber\":\"40\",\"sdNumber\":\"35\",\"wayNumber\":\"3\",\"repastNumber\":\"30\","
                + "\"longNumber\":\"2\",\"longStudent\":\"\",\"shortStudent\":\"\"}]}}");
        RealTimeCountActivity counts = start(RealTimeCountActivity.class);
        ListView list = (ListView) counts.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        // The school-wide totals come from the five *All fields, each with its own label, in this
        // order.
        assertEquals("应到：80    在校：70    走读：5    请假：3    就餐：60", text(counts, R.id.tv_count));
        assertEquals("计算机2班", text(row(list, 1), R.id.tv_clazz_name));
        // Tapping the leave cell opens a dialog whose text lists the long-leave names after a
        // fixed label.
        row(list, 0).findViewById(R.id.tv_long_short).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_content).contains("全天假人员名单:小明"));

        route("getStudentListByClazzId", "{\"code\":0,\"obj\":[{\"student_id\":\"s1\",\"student_name\":\"小明\",\"temporary_leave\":\"0\","
                + "\"is_repast\":\"1\",\"attend_way\":\"0\"},{\"student_id\":\"s2\",\"student_name\":\"小红\",\"temporary_leave\":\"0\","
                + "\"is_repast\":\"0\",\"attend_way\":\"1\"}]}");
        route("editStudentStatus", "{\"code\":0,\"obj\":null}");
        // The intent is built by hand here instead of coming from a click, so the class id and
        // title extras are what the screen relies on.
        ClassRealTimeActivity status = start(ClassRealTimeActivity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班"));
        assertEquals("计算机1班实时点名", text(status, R.id.tv_title));
        assertTrue(posted("getStudentListByClazzId").contains("clazzId=c5"));
        ListView students = (ListView) status.findViewById(R.id.listview);
        await(() -> rows(students) == 2);
        // The first student starts with temporary_leave 0, and one click on the checkbox turns it
        // to 1.
        row(students, 0).findViewById(R.id.cb_leave).performClick();
        status.submit(null);
        String body = posted("editStudentStatus");
        // The post carries the user id and the whole student record with only temporary_leave
        // changed, so is_repast and attend_way must pass through untouched.
        assertTrue(body, body.contains("userId=u1")
                && body.contains("{\"student_id\":\"s1\",\"student_name\":\"小明\",\"temporary_leave\":\"1\",\"is_repast\":\"1\",\"attend_way\":\"0\"}"));
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the screen shows a toast and closes itself.
        assertTrue(status.isFinishing());
    }

    @Test
    public void studentsAtSchoolOpenTheDaysClasses() throws Exception {
        route("atSchoolList", "{\"code\":0,\"obj\":[{\"id\":\"n1\",\"create_date\":\"2025-12-04\",\"total_student\":\"80\",\"practical_number\":\"70\","
                + "\"way_number\":\"5\",\"long_number\":\"3\",\"repast_number\":\"60\"},{\"id\":\"n2\",\"create_date\":\"2025-12-03\","
                + "\"total_student\":\"80\",\"practical_number\":\"72\",\"way_number\":\"5\",\"long_number\":\"1\",\"repast_number\":\"61\"}]}");
        AtSchoolCountActivity days = start(AtSchoolCountActivity.class);
        // The start-date field defaults to today, and the first list request asks for that day and
        // page 1.
        assertEquals(today(), text(days, R.id.tv_startdate));
        ListView list = (ListView) days.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        String asked = posted("atSchoolList");
        assertTrue(asked, asked.contains("create_date=" + today()) && asked.contains("page=1"));
        // Row two shows practical_number from the second day, which differs from the first day's
        // value, so the check proves rows are not mixed up.
        assertEquals("72", text(row(list, 1), R.id.tv_practical));
        row(list, 0).performClick();

        route("atSchoolClazzList", "{\"code\":0,\"obj\":{\"total_student\":\"80\",\"register_number\":\"75\",\"practical_number\":\"70\","
                + "\"rest_number\":\"1\",\"way_number\":\"5\",\"long_number\":\"3\",\"repast_number\":\"60\",\"list\":["
                + "{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"total_student\":\"40\",\"practical_number\":\"35\",\"way_number\":\"2\","
                + "\"long_number\":\"1\",\"repast_number\":\"30\"},{\"clazz_id\":\"c6\",\"clazz_name\":\"计算机2班\",\"total_student\":\"40\","
                + "\"practical_number\":\"35\",\"way_number\":\"3\",\"long_number\":\"2\",\"repast_number\":\"30\"}]}}");
        AtSchoolListActivity classes = start(AtSchoolListActivity.class, shadowOf(days).getNextStartedActivity());
        String body = posted("atSchoolClazzList");
        // The clicked day's create_date and id are both sent, as numberDate and numberId.
        assertTrue(body, body.contains("numberDate=2025-12-04") && body.contains("numberId=n1"));
        ListView rows = (ListView) classes.findViewById(R.id.listview);
        await(() -> rows(rows) == 2);
        // Only the non-registered figure is derived: total_student minus register_number, 80 − 75
        // = 5; the other figures are shown as sent.
        assertEquals("总人数：80    教籍：75    非教籍：5    在校：70    休学：1    走读：5    请假：3    就餐：60", text(classes, R.id.tv_count));
        assertEquals("计算机2班", text(row(rows, 1), R.id.tv_name));
        // Each class row has a shorter line, without the registration and suspended-study figures.
        assertEquals("总人数：40    在校：35    走读：2    请假：1    就餐：30", text(row(rows, 0), R.id.tv_count));
    }

    @Test
    public void classroomRollCallCountsShowALessonsAbsentees() throws Exception {
        route("listCourseMentionStatic", "{\"code\":0,\"obj\":[{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"teacher_name\":\"张老师\","
                + "\"number\":\"2\",\"notMenNumber\":\"0\"},{\"clazz_id\":\"c6\",\"clazz_name\":\"计算机2班\",\"teacher_name\":\"李老师\","
                + "\"number\":\"0\",\"notMenNumber\":\"1\"}]}");
        CourseRollcallCountActivity counts = start(CourseRollcallCountActivity.class);
        // The statistics request is for today, and the row click passes that same day on as the
        // date extra.
        assertTrue(posted("listCourseMentionStatic").contains("date=" + today()));
        ListView list = (ListView) counts.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        // The tv_head cell shows the teacher's name, not the class name.
        assertEquals("李老师", text(row(list, 1), R.id.tv_head));
        row(list, 0).performClick();
        Intent opened = shadowOf(counts).getNextStartedActivity();
        assertEquals(today(), opened.getStringExtra("date"));

        // One lesson has no absentees (number 0) and one has two, so that the clickable and the
        // non-clickable case are both covered.
        route("listCourseMentionDetails", "{\"code\":0,\"obj\":[{\"course_iten_id\":\"ci1\",\"course_number\":\"1\",\"subject_name\":\"数学\","
                + "\"teacher_name\":\"王老师\",\"number\":\"0\"},{\"course_iten_id\":\"ci2\",\"course_number\":\"2\",\"subject_name\":\"语文\","
                + "\"teacher_name\":\"张老师\",\"number\":\"2\"}]}");
        route("listCourseMentionStudent", "{\"code\":0,\"obj\":[{\"student_name\":\"小明\"},{\"student_name\":\"小红\"}]}");
        ClassRollcallCountActivity lessons = start(ClassRollcallCountActivity.class, opened);
        assertEquals("计算机1班课堂点名", text(lessons, R.id.tv_title));
        String asked = posted("listCourseMentionDetails");
        assertTrue(asked, asked.contains("clazz_id=c5") && asked.contains("date=" + today()));
        ListView rows = (ListView) lessons.findViewById(R.id.listview);
        await(() -> rows(rows) == 2);
        // A lesson with zero absentees gets no click listener on its count.
        assertFalse(row(rows, 0).findViewById(R.id.tv_notNumber).hasOnClickListeners());
        row(rows, 1).findViewById(R.id.tv_notNumber).performClick();
        // Clicking the lesson with absentees fetches its names by that lesson's course_iten_id.
        assertTrue(posted("listCourseMentionStudent").contains("course_iten_id=ci2"));
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The dialog title uses the lesson's course_number.
        assertEquals("第2节未到学生名单", text(dialog, R.id.tv_title));
        // The names load after the dialog opens, so the test waits until they appear joined by a
        // comma.
        await(() -> text(dialog, R.id.tv_name).equals("小明,小红"));
    }

    @Test
    public void arrangementAndStayOverPagesLoadFromTheSchoolsServer() {
        // The expected base address is built from the fake server's port, so these screens must
        // read their host from the same configuration.
        String site = "http://127.0.0.1:" + server.getPort() + "/kc_sms";
        // screens and pages are parallel arrays: entry i of one matches entry i of the other.
        Class<?>[] screens = {StudentCheckArrayActivity.class, StudentStayMentionActivity.class, StudentStayMentionCatActivity.class};
        String[] pages = {"/KCAssess/arrivearrange/arrive_arrange_list.html", "/app/phone/dormitoryrollcall/rollcall_list.html",
                "/app/phone/dormitoryrollcall/rollcall_list_cat.html"};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) screens[i], new Intent());
            WebView web = (WebView) screen.findViewById(R.id.wv_consuilt);
            assertEquals(site + pages[i], shadowOf(web).getLastLoadedUrl());
            // Passing the app's own back scheme to the WebViewClient must close the screen rather
            // than load the link.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "kcsm://back");
            assertTrue(screen.isFinishing());
        }
    }
}
