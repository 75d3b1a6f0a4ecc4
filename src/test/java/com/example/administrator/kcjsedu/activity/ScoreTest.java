/*
 * Drives the specialty-class, exam-score, exam-audit and teacher-evaluation screens under
 * Robolectric against canned server replies, checking what each screen shows and what it posts
 * back. Each test registers a JSON reply per action with route, starts a screen, and waits with
 * await until the list has the expected rows. It then clicks views and reads the request for an
 * action through posted, which URL-decodes the form body so Chinese values compare as plain text.
 * Pop-up lists and private fields are reached by reflection. Screens that start choosers get their
 * results fed back through pickDay and pick, and each reply is routed before the screen that loads
 * it starts.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScoreTest extends ServerTestCase {
    /**
     * Two semesters, with the first marked current (y), so screens with a semester pick list open
     * on it; position 1 in that list is the non-current semester, id se0.
     */
    private static final String SEMESTERS = "{\"code\":0,\"obj\":[{\"semester_id\":\"se1\",\"semester_name\":\"2026春\",\"current\":\"y\"},"
            + "{\"semester_id\":\"se0\",\"semester_name\":\"2025秋\",\"current\":\"n\"}]}";
    /**
     * Two arrangements, A1 then A2, shared by the arrangement and query tests; each row's time
     * text joins start_time and end_time with 至.
     */
    private static final String ARRANGES = "{\"code\":0,\"obj\":[{\"arrange_id\":\"A1\",\"arrange_title\":\"期中评教\",\"start_time\":\"2026-12-01\","
            + "\"end_time\":\"2026-12-10\"},{\"arrange_id\":\"A2\",\"arrange_title\":\"期末评教\",\"start_time\":\"2027-01-05\",\"end_time\":\"2027-01-10\"}]}";

    /**
     * Reads a TextView's text under any view, such as a list row or pop-up content; a view with
     * that id that is not a TextView raises ClassCastException.
     */
    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window through the decor view, so any id in the activity's layout is
     * found.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Takes the request requestTo returns for an action and URL-decodes its body, so assertions
     * can look for pairs like ci_name=舞蹈 instead of percent escapes.
     */
    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    /** Opens a screen's pop-up list and picks a line of it. */
    private static void choose(Activity activity, int opener, String popField, int line) {
        // The click must come first, since it shows the pop-up; only then is the private
        // PopupWindow field read, and its content view must be a ListView. performItemClick with a
        // null view passes only the position, so position 1 picks the second entry.
        activity.findViewById(opener).performClick();
        ListView items = (ListView) ((PopupWindow) ReflectionHelpers.getField(activity, popField)).getContentView();
        items.performItemClick(null, line, 0);
    }

    /**
     * Two specialty classes come back, yet the list holds three rows, the third being 未参加特长班学生 for
     * students in no class. The header counts come from obj.number: 2 classes, 20 joined and 5 not
     * joined.
     */
    @Test
    public void specialtyClassesAreListedBySemester() throws Exception {
        route("getSemesterList", SEMESTERS);
        route("interestStudentStatistics", "{\"code\":0,\"obj\":{\"isNow\":\"y\",\"number\":{\"clazzNumber\":\"2\",\"atNumber\":\"20\",\"notNumber\":\"5\"},"
                + "\"list\":[{\"ci_id\":\"ci1\",\"ci_name\":\"舞蹈班\",\"teacher_name\":\"王老师\",\"stuNumber\":\"12\"},"
                + "{\"ci_id\":\"ci2\",\"ci_name\":\"书法班\",\"teacher_name\":\"李老师\",\"stuNumber\":\"8\"}]}}");
        PlanoClassActivity classes = start(PlanoClassActivity.class);
        ListView list = (ListView) classes.findViewById(R.id.listview);
        // Waits for both the rows and the semester label, since the semester list and the
        // statistics arrive as separate replies.
        await(() -> rows(list) == 3 && text(classes, R.id.tv_type).equals("2026春"));
        assertEquals("特长班有2个，参加特长班学生20人，未参加人数5人", text(classes, R.id.tv_count));
        assertEquals("12人", text(row(list, 0), R.id.tv_number));
        assertEquals("未参加特长班学生", text(row(list, 2), R.id.tv_name));
        // Consumes the request from the opening load, so that the later posted read of this action
        // gets the search request.
        requestTo("interestStudentStatistics");
        PtrFrameLayout pull = (PtrFrameLayout) classes.findViewById(R.id.ptr_classic_header_rotate_view);
        // The search runs only after pull-to-refresh has stopped and its content is back at the
        // top, so a refresh in progress does not overlap the typed filter and the click.
        await(() -> !pull.isRefreshing() && pull.getContentView().getTop() == 0);
        ((TextView) classes.findViewById(R.id.et_classname)).setText("舞蹈");
        // Picking position 1 switches to semester se0; the search then sends that id together with
        // the typed class name.
        choose(classes, R.id.layout_type, "typePopWindow", 1);
        classes.findViewById(R.id.tv_search).performClick();
        String search = posted("interestStudentStatistics");
        assertTrue(search, search.contains("semester_id=se0") && search.contains("ci_name=舞蹈"));
    }

    /**
     * One class with three student rows. The first and third rows share stu_id s1 but are separate
     * records, r1 in ci1 and r3 in ci2, and the second row has no class. Remove, add and change
     * post the row's student_id, while the detail screen is opened with stu_id.
     */
    @Test
    public void aClassesSpecialtyChoicesAreAddedChangedAndRemoved() throws Exception {
        route("interestStudentStatistics", "{\"code\":0,\"obj\":{\"list\":[{\"ci_id\":\"ci1\",\"ci_name\":\"舞蹈班\"},{\"ci_id\":\"ci2\",\"ci_name\":\"书法班\"}]}}");
        route("listStudentByClazzId", "{\"code\":0,\"obj\":{\"atNumber\":1,\"notNumber\":1,\"list\":["
                + "{\"student_id\":\"r1\",\"stu_id\":\"s1\",\"student_name\":\"小明\",\"ci_id\":\"ci1\",\"ci_name\":\"舞蹈班\",\"student_state\":\"0\"},"
                + "{\"student_id\":\"s2\",\"stu_id\":\"s2\",\"student_name\":\"小红\",\"ci_id\":\"\",\"ci_name\":\"\",\"student_state\":\"\"},"
                + "{\"student_id\":\"r3\",\"stu_id\":\"s1\",\"student_name\":\"小明\",\"ci_id\":\"ci2\",\"ci_name\":\"书法班\",\"student_state\":\"2\"}]}}");
        ClassPlanoActivity plano = start(ClassPlanoActivity.class,
                new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班").putExtra("isNow", "y"));
        ListView students = (ListView) plano.findViewById(R.id.listview);
        // classList holds the specialty classes the add pop-up offers; waiting for its two entries
        // keeps the later choice clicks from landing on an empty list.
        await(() -> rows(students) == 3 && ((List<?>) ReflectionHelpers.getField(plano, "classList")).size() == 2);
        // The heading shows a total of 2 beside atNumber 1 and notNumber 1, so with three rows
        // listed the total is not the row count.
        assertEquals("当前学期学生报名特长班：班级总人数2人，已参加总人数1人，未参加总人数1人", text(plano, R.id.tv_type));
        assertTrue(posted("listStudentByClazzId").contains("clazz_id=c5"));
        // Removing the first row edits record r1 in ci1 with student_state -1 rather than calling
        // a delete action.
        row(students, 0).findViewById(R.id.tv_yc).performClick();
        String removed = posted("editInerrestStudentMore");
        assertTrue(removed, removed.contains("ci_id=ci1") && removed.contains("studentList=r1") && removed.contains("student_state=-1"));
        // The second row has no class, so tv_add leads to an add post for s2 once the first
        // choice, ci1, is picked from classPopWindow.
        row(students, 1).findViewById(R.id.tv_add).performClick();
        ListView choices = (ListView) ((PopupWindow) ReflectionHelpers.getField(plano, "classPopWindow")).getContentView();
        choices.performItemClick(null, 0, 0);
        String added = posted("addInerrestStudentMore");
        assertTrue(added, added.contains("ci_id=ci1") && added.contains("studentList=s2"));
        // The third row's student already holds a ci1 record through the first row, so choosing
        // ci1 shows an alert instead of posting. Choosing ci2 then edits record r3 and sets its
        // state from 2 to 0.
        row(students, 2).findViewById(R.id.tv_add).performClick();
        choices.performItemClick(null, 0, 0);
        assertEquals("该学生已报名过该特长班，请重新选择特长班！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        choices.performItemClick(null, 1, 0);
        String changed = posted("editInerrestStudentMore");
        assertTrue(changed, changed.contains("ci_id=ci2") && changed.contains("studentList=r3") && changed.contains("student_state=0"));

        // The click only records the intent and the detail screen requests on start, so its reply
        // can be routed after the click; the request carries stu_id s1, not record id r1.
        row(students, 0).findViewById(R.id.tv_name).performClick();
        route("getInterestStudentByStudentId", "{\"code\":0,\"obj\":[{\"ci_name\":\"舞蹈班\",\"semester_name\":\"2026春\",\"teacher_name\":\"王老师\"},"
                + "{\"ci_name\":\"书法班\",\"semester_name\":\"2025秋\",\"teacher_name\":\"李老师\"}]}");
        NotPlanoStudentActivity student = start(NotPlanoStudentActivity.class, shadowOf(plano).getNextStartedActivity());
        assertEquals("小明报过的特长班", text(student, R.id.tv_title));
        assertTrue(posted("getInterestStudentByStudentId").contains("student_id=s1"));
        ListView chosen = (ListView) student.findViewById(R.id.listview);
        await(() -> rows(chosen) == 2);
        // In this list text_number shows the semester name, here the one from the second entry.
        assertEquals("2025秋", text(row(chosen, 1), R.id.text_number));
    }

    /**
     * Each dated row shows the number of classes called and the expected, present and absent
     * figures, for example 60, 57 and 3 for the first entry.
     */
    @Test
    public void specialtyAttendanceIsCountedByDate() throws Exception {
        route("dateClazzStatistics", "{\"code\":0,\"obj\":[{\"teamen_date\":\"2026-12-03\",\"number\":\"4\",\"allNumber\":\"60\",\"atNumber\":\"57\",\"notNumber\":\"3\"},"
                + "{\"teamen_date\":\"2026-12-02\",\"number\":\"3\",\"allNumber\":\"45\",\"atNumber\":\"45\",\"notNumber\":\"0\"}]}");
        PlanoCheckCountActivity counts = start(PlanoCheckCountActivity.class);
        ListView list = (ListView) counts.findViewById(R.id.listview);
        await(() -> rows(list) >= 2);
        assertEquals("2026-12-03", text(row(list, 0), R.id.tv_date));
        assertEquals("点名班级4个", text(row(list, 0), R.id.tv_class));
        assertEquals("应到60人，实到57人，未到3人", text(row(list, 0), R.id.tv_number));
        String body = posted("dateClazzStatistics");
        // The screen asks for page 1 with 1000 rows, so one request covers all dates.
        assertTrue(body, body.contains("page=1") && body.contains("rows=1000"));
    }

    /**
     * The specialty class id and name arrive as intent extras, and the id is sent as ci_id on each
     * query.
     */
    @Test
    public void aSpecialtyClassesRollCallsAreCountedBetweenTheChosenDates() throws Exception {
        route("dateListTeacherStatistics", "{\"code\":0,\"obj\":[{\"teamen_id\":\"tm1\",\"mention_title\":\"第一次点名\",\"teamen_date\":\"2026-12-03\","
                + "\"allNumber\":\"12\",\"atNumber\":\"11\",\"notNumber\":\"1\"}]}");
        PlanoStudentCheckActivity checks = start(PlanoStudentCheckActivity.class, new Intent().putExtra("class_id", "ci1").putExtra("class_name", "舞蹈班"));
        ListView list = (ListView) checks.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        // The count text places allNumber, atNumber and notNumber, here 12, 11 and 1, with two
        // spaces between groups.
        assertEquals("应到 12  实到 11  未到 1", text(row(list, 0), R.id.tv_count));
        PtrFrameLayout pull = (PtrFrameLayout) checks.findViewById(R.id.ptr_classic_header_rotate_view);
        await(() -> !pull.isRefreshing() && pull.getContentView().getTop() == 0);
        ((TextView) checks.findViewById(R.id.tv_startdate)).setText("2026-11-01");
        ((TextView) checks.findViewById(R.id.tv_enddate)).setText("2026-11-30");
        checks.findViewById(R.id.tv_search).performClick();
        String asked;
        // The opening load and the refresh post the same action first, so requests are read in
        // turn until one carries the typed start date.
        do {
            asked = posted("dateListTeacherStatistics");
        } while (!asked.contains("start_time=2026-11-01"));
        assertTrue(asked, asked.contains("ci_id=ci1") && asked.contains("end_time=2026-11-30"));
    }

    /**
     * Covers three score screens in turn: specialty finals (homeType 2) filtered by semester,
     * subject finals (homeType 3) filtered by subject and class name, and one class's per-student
     * scores.
     */
    @Test
    public void specialtyFinalAndClassScores() throws Exception {
        route("getSemesterList", SEMESTERS);
        route("inerrestFinalExamList", "{\"code\":0,\"obj\":[{\"home_name\":\"舞蹈考核\",\"clazz_name\":\"舞蹈班\",\"type_name\":\"舞蹈\","
                + "\"teacher_name\":\"王老师\",\"examCount\":\"12\",\"average\":\"85.5\"},{\"home_name\":\"书法考核\",\"clazz_name\":\"书法班\","
                + "\"type_name\":\"书法\",\"teacher_name\":\"李老师\",\"examCount\":\"8\",\"average\":\"90\"}]}");
        PlanoScoreActivity plano = start(PlanoScoreActivity.class);
        ListView list = (ListView) plano.findViewById(R.id.listview);
        await(() -> rows(list) == 2 && text(plano, R.id.tv_type).equals("2026春"));
        // The class line joins clazz_name, type_name and teacher_name with two spaces; the score
        // line takes examCount and average.
        assertEquals("舞蹈班  舞蹈  王老师", text(row(list, 0), R.id.tv_class));
        assertEquals("考试人数12人，平均分85.5", text(row(list, 0), R.id.tv_score));
        assertTrue(posted("inerrestFinalExamList").contains("homeType=2"));
        // Choosing semester position 1 re-queries at once with se0 and keeps homeType 2, with no
        // search click needed.
        choose(plano, R.id.layout_type, "typePopWindow", 1);
        String other = posted("inerrestFinalExamList");
        assertTrue(other, other.contains("homeType=2") && other.contains("semester_id=se0"));

        route("finalExamSubjectType", "{\"code\":0,\"obj\":[{\"name\":\"语文\",\"value\":\"1\"},{\"name\":\"数学\",\"value\":\"2\"}]}");
        TestScoreActivity finals = start(TestScoreActivity.class);
        // The first exam request already carries subjectType 1, the value of the first entry from
        // finalExamSubjectType, so the subjects are loaded before the list is requested.
        String first = posted("inerrestFinalExamList");
        assertTrue(first, first.contains("subjectType=1") && first.contains("homeType=3"));
        ListView exams = (ListView) finals.findViewById(R.id.listview);
        await(() -> rows(exams) == 2);
        assertEquals("语文", text(finals, R.id.tv_subject));
        assertEquals("书法考核", text(row(exams, 1), R.id.tv_name));
        ((TextView) finals.findViewById(R.id.et_classname)).setText("计算机");
        finals.findViewById(R.id.tv_search).performClick();
        assertTrue(posted("inerrestFinalExamList").contains("clazzName=计算机"));
        // Switching to subject position 1 re-queries with value 2 and keeps the class name typed
        // earlier.
        choose(finals, R.id.layout_subject, "subjectPopWindow", 1);
        String maths = posted("inerrestFinalExamList");
        assertTrue(maths, maths.contains("subjectType=2") && maths.contains("clazzName=计算机"));

        // The second student has no scoreList, so only the first row's subject scores are checked.
        route("classFinalExamList", "{\"code\":0,\"obj\":[{\"student_name\":\"小明\",\"totalScore\":\"180\",\"scoreList\":"
                + "[{\"type_name\":\"语文\",\"score\":\"90\"},{\"type_name\":\"数学\",\"score\":\"90\"}]},{\"student_name\":\"小红\",\"totalScore\":\"170\"}]}");
        ClassStudentScoreActivity mine = start(ClassStudentScoreActivity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班"));
        assertTrue(posted("classFinalExamList").contains("clazzId=c5"));
        ListView scores = (ListView) mine.findViewById(R.id.listview);
        await(() -> rows(scores) == 2);
        assertEquals("总分：180", text(row(scores, 0), R.id.tv_total));
        // Subject scores appear as name：score, with four spaces between entries.
        assertEquals("语文：90    数学：90", text(row(scores, 0), R.id.tv_scores));
    }

    /**
     * Each class row shows its head teacher and the expected and entered counts, ydNumber 40 and
     * examNumber 38 for the first class.
     */
    @Test
    public void examAuditListsEachClassesEntries() throws Exception {
        route("clazzExamData", "{\"code\":0,\"obj\":[{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"teacher_name\":\"张老师\",\"ydNumber\":\"40\",\"examNumber\":\"38\"},"
                + "{\"clazz_id\":\"c6\",\"clazz_name\":\"计算机2班\",\"teacher_name\":\"李老师\",\"ydNumber\":\"42\",\"examNumber\":\"42\"}]}");
        ExamCountActivity audit = start(ExamCountActivity.class);
        ListView list = (ListView) audit.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("班主任：李老师", text(row(list, 1), R.id.tv_teacher));
        assertEquals("应报40人，已报考38人", text(row(list, 0), R.id.tv_number));
    }

    /**
     * Lists arrangements and deletes the second after confirming, then fills the add screen field
     * by field and checks the posted form.
     */
    @Test
    public void evaluationArrangementsAreListedDeletedAndANewOnePosted() throws Exception {
        route("arrangeList", ARRANGES);
        TeacherScoreArrangeActivity arranges = start(TeacherScoreArrangeActivity.class);
        ListView list = (ListView) arranges.findViewById(R.id.listview);
        await(() -> rows(list) >= 2);
        assertEquals("2026-12-01至2026-12-10", text(row(list, 0), R.id.tv_time));
        // Deleting asks first; the positive button of the latest dialog confirms, and only then is
        // A2's id posted.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(posted("deleteArrange").contains("arrange_id=A2"));
        // img_search records an intent for the add screen, which is then started from that intent.
        arranges.findViewById(R.id.img_search).performClick();

        AddTeacherArrangeActivity add = start(AddTeacherArrangeActivity.class, shadowOf(arranges).getNextStartedActivity());
        // Committing with an empty title stops at the title check and shows a toast.
        add.findViewById(R.id.bt_commit).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.tv_title)).setText("期中评教");
        // image_time sets the start day and calendar sets the end day, 1 and 10 of the same month.
        pickDay(add, R.id.image_time, 1);
        pickDay(add, R.id.calendar, 10);
        assertEquals("2026-12-01", text(add, R.id.textView_addtime));
        route("getAllClazz", "{\"code\":0,\"obj\":[{\"name\":\"计算机1班\",\"value\":\"c5\"},{\"name\":\"计算机2班\",\"value\":\"c6\"}]}");
        // Each chooser returns a JSON array in its data extra under its own result code: 100 for
        // classes, 300 for score items and 200 for subjects. Score-item position 1 is the second
        // item, so item_id i2 with max 30 comes back.
        pick(add, R.id.tv_addclass, SelectClass2Activity.class, 0, 100, "[{\"name\":\"计算机1班\",\"value\":\"c5\"}]");
        route("scoreItemList", "{\"code\":0,\"obj\":[{\"name\":\"教学态度\",\"value\":\"i1\",\"score\":\"20\"},{\"name\":\"教学方法\",\"value\":\"i2\",\"score\":\"30\"}]}");
        pick(add, R.id.tv_addscore, SelectScoreItemActivity.class, 1, 300, "[{\"item_name\":\"教学方法\",\"item_id\":\"i2\",\"item_max\":\"30\"}]");
        route("getSubjectType", "{\"code\":0,\"obj\":[{\"name\":\"语文\",\"value\":\"1\"},{\"name\":\"数学\",\"value\":\"2\"}]}");
        pick(add, R.id.tv_addsubject, SelectSubjectActivity.class, 0, 200, "[{\"name\":\"语文\",\"value\":\"1\"}]");
        GridView classes = (GridView) add.findViewById(R.id.gv_class);
        // The chosen class appears as the first cell of gv_class.
        assertEquals("计算机1班", text(classes.getAdapter().getView(0, null, classes), R.id.tv_name));

        route("addArrange", "{\"code\":0,\"obj\":null}");
        add.findViewById(R.id.bt_commit).performClick();
        String body = posted("addArrange");
        // Score items travel as JSON inside the form, hence the quoted item_id pair, while the
        // class and subject go as plain ids c5 and 1; userId u1 is the user the tests run as.
        assertTrue(body, body.contains("arrange_title=期中评教") && body.contains("start_time=2026-12-01") && body.contains("end_time=2026-12-10")
                && body.contains("\"item_id\":\"i2\"") && body.contains("classId=c5") && body.contains("subject_type=1") && body.contains("userId=u1"));
        // The success toast follows the reply, so it is awaited rather than checked at once.
        await(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds CalendarActivity from the intent the opener recorded and selects a day. Month index
     * 11 is the twelfth month, because CalendarView counts months from zero, so day 1 shows with
     * month 12 in textView_addtime. The calendar's own result code and intent are then handed back
     * to the add screen.
     */
    private static void pickDay(AddTeacherArrangeActivity add, int opener, int day) {
        add.findViewById(opener).performClick();
        Intent asked = shadowOf(add).getNextStartedActivity();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, asked).setup().get();
        calendar.onSelectedDayChange(null, 2026, 11, day);
        shadowOf(add).receiveResult(asked, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
    }

    /** Opens a chooser, ticks one line, checks what it hands back, and hands that to the screen. */
    private static void pick(AddTeacherArrangeActivity add, int opener, Class<? extends Activity> chooser, int line, int code, String data) {
        add.findViewById(opener).performClick();
        Intent asked = shadowOf(add).getNextStartedActivity();
        // Checks that the opener launched the expected chooser before building it from that same
        // intent, so its extras reach the chooser.
        assertEquals(chooser.getName(), asked.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(chooser, asked).setup().get();
        GridView grid = (GridView) select.findViewById(R.id.listview);
        // The chooser fills its grid from a routed reply, so the click waits until both entries
        // are present.
        await(() -> grid.getAdapter() != null && grid.getCount() == 2);
        // Clicking the adapter's cell view ticks it, and tv_sure then finishes the chooser with
        // its result.
        grid.getAdapter().getView(line, null, grid).performClick();
        select.findViewById(R.id.tv_sure).performClick();
        assertEquals(code, shadowOf(select).getResultCode());
        assertEquals(data, shadowOf(select).getResultIntent().getStringExtra("data"));
        // Hands the chooser's result intent, under the checked code, to the add screen as its
        // activity result.
        shadowOf(add).receiveResult(asked, code, shadowOf(select).getResultIntent());
    }

    /**
     * Lists two items and deletes the second with confirmation, then adds one after a commit with
     * an empty score is refused.
     */
    @Test
    public void evaluationItemsAreListedDeletedAndAdded() throws Exception {
        route("scoreItemList", "{\"code\":0,\"obj\":[{\"name\":\"教学态度\",\"value\":\"i1\",\"score\":\"20\"},{\"name\":\"教学方法\",\"value\":\"i2\",\"score\":\"30\"}]}");
        route("deleteScoreItem", "{\"code\":0,\"obj\":null}");
        TeacherScoreItemActivity items = start(TeacherScoreItemActivity.class);
        ListView list = (ListView) items.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("30分", text(row(list, 1), R.id.tv_score));
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(posted("deleteScoreItem").contains("item_id=i2"));
        items.findViewById(R.id.img_search).performClick();

        route("addScoreItem", "{\"code\":0,\"obj\":null}");
        AddTeacherScoreItemActivity add = start(AddTeacherScoreItemActivity.class, shadowOf(items).getNextStartedActivity());
        ((TextView) add.findViewById(R.id.tv_name)).setText("课堂纪律");
        add.findViewById(R.id.bt_commit).performClick();
        // A name alone is not enough: the empty score is refused with a toast.
        assertEquals("分值不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.tv_score)).setText("10");
        ((TextView) add.findViewById(R.id.tv_mark)).setText("看纪律");
        add.findViewById(R.id.bt_commit).performClick();
        String body = posted("addScoreItem");
        // The form maps tv_name, tv_score and tv_mark to item_name, item_value and item_mark.
        assertTrue(body, body.contains("item_name=课堂纪律") && body.contains("item_value=10") && body.contains("item_mark=看纪律") && body.contains("userId=u1"));
        await(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The query screen uses arrangeList like the arrangement screen; here the first row, A1, is
     * deleted, and img_search also leads to AddTeacherArrangeActivity.
     */
    @Test
    public void evaluationsAreViewedAndOneDeleted() throws Exception {
        route("arrangeList", ARRANGES);
        TeacherScoreQueryActivity query = start(TeacherScoreQueryActivity.class);
        ListView list = (ListView) query.findViewById(R.id.listview);
        await(() -> rows(list) >= 2);
        assertEquals("期末评教", text(row(list, 1), R.id.tv_title));
        assertTrue(posted("arrangeList").contains("page=1"));
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(posted("deleteArrange").contains("arrange_id=A1"));
        query.findViewById(R.id.img_search).performClick();
        assertEquals(AddTeacherArrangeActivity.class.getName(), shadowOf(query).getNextStartedActivity().getComponent().getClassName());
    }
}
