/*
 * Exercises the recruitment screens over HTTP against fixed JSON replies registered per action.
 * The covered screens are new-student registrations, intention students and their follow-up
 * records, counts by teacher, class and school, graduate lists, and the FAQ. Each test routes
 * replies before a screen starts, waits for lists to fill, then drives clicks, pop-up lists and
 * chooser screens. It then checks the decoded form of the request each step sends. Screens often
 * send a first load before the request under test, so posted skips recorded requests to an action
 * until one contains the expected part. Chooser screens run in place, and their result goes back
 * through receiveResult.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;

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

public class RecruitTest extends ServerTestCase {
    /**
     * People and schools in name/value form: the screens show name and post value.
     */
    private static final String PEOPLE = "{\"code\":0,\"obj\":[{\"name\":\"王老师\",\"value\":\"p1\"},{\"name\":\"赵老师\",\"value\":\"p2\"}]}";
    private static final String SCHOOLS = "{\"code\":0,\"obj\":[{\"name\":\"一中\",\"value\":\"sc1\"},{\"name\":\"二中\",\"value\":\"sc2\"}]}";

    /**
     * The cast is unchecked, so the id must name a TextView in the activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The form of the next request to the action that holds the part (earlier ones, e.g. a list's first load, are passed). */
    private String posted(String action, String part) throws Exception {
        // This has no bound of its own and ends only on a match or when requestTo throws. Each
        // pass takes one more request, so the skipped ones are gone for later calls.
        while (true) {
            String body = URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
            // An empty part matches any body, so posted(action, "") simply takes the next request
            // to that action.
            if (body.contains(part)) {
                return body;
            }
        }
    }

    /** Opens a pop-up list of the screen (held in popField) and takes its item. */
    private static void choose(Activity activity, int opener, String popField, int item) {
        activity.findViewById(opener).performClick();
        // The field is read after the tap, so it holds the popup that tap showed rather than one
        // from before.
        ListView items = (ListView) ((PopupWindow) ReflectionHelpers.getField(activity, popField)).getContentView();
        // Position and id are both given as item, since the screens are driven by the position
        // passed.
        items.performItemClick(null, item, item);
    }

    @Test
    public void newStudentRegistrationsAreListedSearchedDeletedAndShown() throws Exception {
        // This row is reused below as the base of the getStudentInfo reply, so the detail screen
        // shows the same student.
        String first = "{\"student_id\":\"r1\",\"student_name\":\"小明\",\"student_sex\":\"男\",\"schoolName\":\"一中\",\"people_name\":\"王老师\","
                + "\"cla_name\":\"计算机1班\",\"register_state\":\"0\",\"semester_name\":\"2026级\"}";
        route("myIntentionStudentNow", "{\"code\":0,\"obj\":{\"number\":{\"applyNumber\":\"2\",\"registerNumber\":\"1\"},\"list\":["
                + first + ",{\"student_id\":\"r2\",\"student_name\":\"小红\",\"register_state\":\"1\"}]}}");
        StudentRegisterActivity mine = start(StudentRegisterActivity.class);
        ListView list = (ListView) mine.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        // The two counts come from the reply's number block, not from the length of the list.
        assertEquals("我的新生报名人数2人，已报到人数1人，详细如下：", text(mine, R.id.tv_count));
        // register_state "1" is shown as checked in, while "0" in row 0 is not.
        assertEquals("已报到", ((TextView) row(list, 1).findViewById(R.id.tv_status)).getText().toString());
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete names r1, the student in row 0.
        posted("deleteIntentionStudent", "student_id=r1");
        row(list, 0).performClick();
        // The intent from row 0's tap is popped and started, so the detail fields can be read.
        StudentRegisterDetailActivity detail = start(StudentRegisterDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        assertEquals("小明", text(detail, R.id.tv_name));
        assertEquals("计算机1班", text(detail, R.id.tv_choclass));

        RegisterSearchActivity search = start(RegisterSearchActivity.class);
        ((TextView) search.findViewById(R.id.tv_stuname)).setText("小红");
        search.findViewById(R.id.tv_sure).performClick();
        // The search screen's first load is skipped; the search request names the student typed
        // in.
        posted("myIntentionStudentNow", "student_name=小红");
        ListView found = (ListView) search.findViewById(R.id.listview);
        await(() -> rows(found) == 2);

        // first has a single closing brace, so replace swaps it for two extra fields and a new
        // brace. The reply is first plus jaj_state and lead_idea.
        route("getStudentInfo", "{\"code\":0,\"obj\":" + first.replace("}", ",\"jaj_state\":\"60\",\"lead_idea\":\"可录\"}") + "}");
        Intent fromSummary = new Intent().putExtra("student_id", "r1").putExtra("student_name", "小明");
        StudentRegisterDetail2Activity detail2 = start(StudentRegisterDetail2Activity.class, fromSummary);
        // jaj_state 60 is shown with a percent sign once the reply is handled.
        await(() -> text(detail2, R.id.tv_jaj).equals("60%"));
        assertEquals("可录", text(detail2, R.id.tv_leaderoption));
        detail2.findViewById(R.id.tv_edit).performClick();
        // Confirming the edit dialog without changes posts the values loaded from the reply.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        String opinion = posted("editIntentionStudent", "student_id=r1");
        assertTrue(opinion, opinion.contains("student_id=r1") && opinion.contains("jaj_state=60") && opinion.contains("lead_idea=可录"));
    }

    @Test
    public void registrationFormIsFilledByHandAndPosted() throws Exception {
        route("getPeopleList", PEOPLE);
        route("listRecruitSchool", SCHOOLS);
        route("listClazzAll", "{\"code\":0,\"obj\":[{\"name\":\"计算机1班\",\"value\":\"c1\"}]}");
        route("addIntentionStudent", "{\"code\":0,\"obj\":null}");
        AddStudentRegisterActivity form = start(AddStudentRegisterActivity.class);
        // The screen opens an alert at start. Its title is checked before the form is used.
        assertEquals("AK，SK方式获取token失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The three lists load from separate replies in no fixed order, so all of them are
        // awaited.
        await(() -> ReflectionHelpers.getField(form, "followList") != null && ReflectionHelpers.getField(form, "schoollist") != null
                && ReflectionHelpers.getField(form, "choclassList") != null);

        form.findViewById(R.id.rela_school).performClick();
        Intent pickSchool = shadowOf(form).getNextStartedActivity();
        ChooseActivity schools = Robolectric.buildActivity(ChooseActivity.class, pickSchool).setup().get();
        ((ListView) schools.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        shadowOf(form).receiveResult(pickSchool, 100, shadowOf(schools).getResultIntent());
        // With the student name still empty, submit must stop at the name check.
        form.findViewById(R.id.text_comit).performClick();
        assertEquals("学生姓名不能为空", ShadowToast.getTextOfLatestToast());

        route("listMajorByInten", "{\"code\":0,\"obj\":[{\"major_name\":\"计算机\",\"listFoster\":[{\"foster_name\":\"软件\",\"foster_id\":\"f1\"}]}]}");
        form.findViewById(R.id.rela_major).performClick();
        Intent pickMajor = shadowOf(form).getNextStartedActivity();
        ChooseMajorActivity majors = Robolectric.buildActivity(ChooseMajorActivity.class, pickMajor).setup().get();
        ExpandableListView groups = (ExpandableListView) majors.findViewById(R.id.listview);
        await(() -> groups.getExpandableListAdapter() != null);
        // getChildView builds the child row of group 0 directly, and its click picks that foster
        // entry. The chooser sets result code 200, which is then handed back to the form.
        groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups).performClick();
        assertEquals(200, shadowOf(majors).getResultCode());
        shadowOf(form).receiveResult(pickMajor, 200, shadowOf(majors).getResultIntent());
        assertEquals("软件", text(form, R.id.tv_major));

        ((TextView) form.findViewById(R.id.et_name)).setText("小明");
        ((TextView) form.findViewById(R.id.et_phone)).setText("13800000000");
        // The pop-up picks map, by the body check below, to p1 as follow_people and p2 as
        // following_people and receptionist.
        choose(form, R.id.rela_choclass, "choclassPopWindow", 0);
        choose(form, R.id.rela_follow, "followPopWindow", 0);
        choose(form, R.id.rela_statue, "statuePopWindow", 1);
        choose(form, R.id.rela_jd, "jdPopWindow", 1);
        form.findViewById(R.id.rela_semester).performClick();
        PopupWindow terms = ReflectionHelpers.getField(form, "semesterPopWindow");
        assertTrue(terms.isShowing());
        // No semester reply is routed, so the term popup opens empty and the form is submitted
        // without a term.
        assertEquals(0, ((ListView) terms.getContentView()).getCount());
        form.findViewById(R.id.text_comit).performClick();
        String body = posted("addIntentionStudent", "");
        // sc1 comes from the school chooser and f1 from the major chooser. userName comes from the
        // logged-in user.
        assertTrue(body, body.contains("school_id=sc1") && body.contains("student_name=小明") && body.contains("clazz_name=c1")
                && body.contains("major_id=f1") && body.contains("follow_people=p1") && body.contains("following_people=p2")
                && body.contains("receptionist=p2") && body.contains("userName=zhang"));
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registrationCountsOpenATeachersStudentsAndClassesCheckIn() throws Exception {
        // The header totals are read from applyAllNumber and registerAllNumber.
        route("intentionStudentNumberList", "{\"code\":0,\"obj\":{\"number\":{\"applyAllNumber\":\"5\",\"registerAllNumber\":\"3\"},\"list\":["
                + "{\"teacher_id\":\"t7\",\"semester_id\":\"s26\",\"teacher_name\":\"王老师\",\"apply_number\":\"3\",\"register_number\":\"2\"},"
                + "{\"teacher_id\":\"t8\",\"semester_id\":\"s26\",\"teacher_name\":\"赵老师\",\"apply_number\":\"2\",\"register_number\":\"1\"}]}}");
        StudentRegisterCountActivity counts = start(StudentRegisterCountActivity.class);
        ListView list = (ListView) counts.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("全校新生报名人数5人，已报到人数3人，详细如下：", text(counts, R.id.tv_count));
        ((TextView) counts.findViewById(R.id.tv_startdate)).setText("2026-12-05");
        ((TextView) counts.findViewById(R.id.tv_enddate)).setText("2026-12-01");
        // A start day after the end day is refused with a toast.
        counts.findViewById(R.id.tv_search).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // Row 0 opens that teacher's students. Its intent carries t7 and s26, which the next
        // request must post.
        row(list, 0).performClick();

        route("myIntentionStudentNow", "{\"code\":0,\"obj\":{\"number\":{\"applyNumber\":\"3\",\"registerNumber\":\"2\"},\"list\":["
                + "{\"student_id\":\"r1\",\"student_name\":\"小明\",\"register_state\":\"1\"},{\"student_id\":\"r2\",\"student_name\":\"小刚\"}]}}");
        route("listStudentSemester", "{\"code\":0,\"obj\":[{\"name\":\"2026级\",\"value\":\"s26\"},{\"name\":\"2025级\",\"value\":\"s25\"}]}");
        StudentRegister2Activity students = start(StudentRegister2Activity.class, shadowOf(counts).getNextStartedActivity());
        String asked = posted("myIntentionStudentNow", "teacher_id=t7");
        assertTrue(asked, asked.contains("teacher_id=t7") && asked.contains("semester_id=s26"));
        ListView names = (ListView) students.findViewById(R.id.listview);
        await(() -> rows(names) == 2);
        assertEquals("未报到", ((TextView) row(names, 1).findViewById(R.id.tv_status)).getText().toString());
        // Lets the first refresh settle before the popup is used, as for the class screen below.
        long shown = SystemClock.uptimeMillis() + 2000;
        await(() -> SystemClock.uptimeMillis() > shown);
        // Position 1 picks s25, the second term, and the reload must post it.
        choose(students, R.id.layout_semester, "semesterPopWindow", 1);
        posted("myIntentionStudentNow", "semester_id=s25");

        // Routed again with a single term, so position 0 further down is s26.
        route("listStudentSemester", "{\"code\":0,\"obj\":[{\"name\":\"2026级\",\"value\":\"s26\"}]}");
        route("intentionClazzNumberList", "{\"code\":0,\"obj\":{\"number\":{\"applyAllNumber\":\"5\",\"registerAllNumber\":\"3\"},\"list\":["
                + "{\"clazz_id\":\"c5\",\"semester_id\":\"s25\",\"clazz_name\":\"计算机1班\",\"apply_number\":\"3\",\"register_number\":\"2\",\"boy_number\":\"2\",\"girl_number\":\"1\"},"
                + "{\"clazz_name\":\"会计1班\",\"apply_number\":\"2\",\"register_number\":\"1\",\"boy_number\":\"0\",\"girl_number\":\"2\"}]}}");
        ClassRegisterCountActivity classes = start(ClassRegisterCountActivity.class);
        ListView byClass = (ListView) classes.findViewById(R.id.listview);
        // The semester popup reads semsterList, so it is awaited together with the rows.
        await(() -> rows(byClass) == 2 && ReflectionHelpers.getField(classes, "semsterList") != null);
        // tv_sex shows the boy and girl counts joined by a slash.
        assertEquals("2/1", ((TextView) row(byClass, 0).findViewById(R.id.tv_sex)).getText().toString());
        long settled = SystemClock.uptimeMillis() + 2000; // the first refresh shows for a second at least, then scrolls back
        await(() -> SystemClock.uptimeMillis() > settled);
        choose(classes, R.id.layout_semester, "semesterPopWindow", 0);
        posted("intentionClazzNumberList", "semester_id=s26");

        row(byClass, 0).performClick();
        route("clazzIntentionStudentNow", "{\"code\":0,\"obj\":{\"number\":{\"applyNumber\":\"3\",\"registerNumber\":\"2\"},\"list\":[]}}");
        ClassRegisterActivity cls = start(ClassRegisterActivity.class, shadowOf(classes).getNextStartedActivity());
        // The count line starts with the class name and the applyNumber of the reply.
        await(() -> text(cls, R.id.tv_count).startsWith("计算机1班新生报名人数3人"));
        long listed = SystemClock.uptimeMillis() + 2000;
        await(() -> SystemClock.uptimeMillis() > listed);
        choose(cls, R.id.layout_semester, "semesterPopWindow", 0);
        posted("clazzIntentionStudentNow", "semester_id=s26");
    }

    @Test
    public void myIntentionStudentsAreListedDeletedAndOneIsAdded() throws Exception {
        route("AppStudentPurpose!listPurposeStudent", "{\"code\":0,\"obj\":[{\"student_id\":\"i1\",\"student_name\":\"小明\",\"student_sex\":\"0\","
                + "\"graduate_school\":\"一中\",\"jaj_state\":\"60\"},{\"student_id\":\"i2\",\"student_name\":\"小红\",\"student_sex\":\"1\"}]}");
        route("deletePurposeStudent", "{\"code\":0,\"obj\":null}");
        MyIntentionStudentActivity mine = start(MyIntentionStudentActivity.class);
        // The first page, page 1, is asked for the current user.
        assertTrue(posted("AppStudentPurpose!listPurposeStudent", "user_id=u1").contains("page=1"));
        ListView list = (ListView) mine.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        // student_sex "0" shows as male in brackets after the name.
        assertEquals("小明(男)", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("毕业学校：一中", ((TextView) row(list, 0).findViewById(R.id.tv_school)).getText().toString());
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete names i2, the student in row 1.
        posted("deletePurposeStudent", "student_id=i2");
        row(list, 0).performClick();
        // Row 0 hands its id to the next screen under "studentId".
        assertEquals("i1", shadowOf(mine).getNextStartedActivity().getStringExtra("studentId"));

        route("listRecruitSchool", SCHOOLS);
        route("getPurposeStudentByName", "{\"code\":0,\"obj\":null}");
        route("addPurposeStudent", "{\"code\":0,\"obj\":null}");
        // img_search opens the add screen here; its intent is popped and started below.
        mine.findViewById(R.id.img_search).performClick();
        AddIntStudent2Activity add = start(AddIntStudent2Activity.class, shadowOf(mine).getNextStartedActivity());
        add.findViewById(R.id.text_comit).performClick();
        assertEquals("学生姓名不能为空不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_name)).setText("小刚");
        add.findViewById(R.id.text_comit).performClick();
        // Once a name is entered, the next missing field stops the submit.
        assertEquals("毕业学校不能为空", ShadowToast.getTextOfLatestToast());
        await(() -> ReflectionHelpers.getField(add, "schoollist") != null);
        add.findViewById(R.id.rela_school).performClick();
        Intent pickSchool = shadowOf(add).getNextStartedActivity();
        ChooseActivity schools = Robolectric.buildActivity(ChooseActivity.class, pickSchool).setup().get();
        ((ListView) schools.findViewById(R.id.listview)).performItemClick(null, 2, 2);
        shadowOf(add).receiveResult(pickSchool, 100, shadowOf(schools).getResultIntent());
        ((TextView) add.findViewById(R.id.et_fatherphone)).setText("13900000000");
        add.findViewById(R.id.text_comit).performClick();
        // A lookup by name and school is sent first, and only then the add.
        assertTrue(posted("getPurposeStudentByName", "student_name=小刚").contains("school_id=sc2"));
        String body = posted("addPurposeStudent", "");
        assertTrue(body, body.contains("student_name=小刚") && body.contains("school_id=sc2") && body.contains("school_name=二中")
                && body.contains("father_tel=13900000000") && body.contains("student_sex=0"));
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anIntentionStudentsRecordsAndRegistration() throws Exception {
        route("getPurposeStudentDetails", "{\"code\":0,\"obj\":{\"student_id\":\"i1\",\"student_name\":\"小明\",\"student_sex\":\"0\","
                + "\"graduate_school\":\"一中\",\"school_id\":\"sc1\",\"student_phone\":\"13800000000\",\"jaj_state\":\"60\",\"lead_idea\":\"可录\"}}");
        route("listRecordStudent", "{\"code\":0,\"obj\":[{\"record_content\":\"电话沟通\",\"create_by\":\"张老师\",\"create_date\":\"2026-12-01\"},"
                + "{\"record_content\":\"到校参观\",\"create_by\":\"张老师\",\"create_date\":\"2026-12-03\"}]}");
        // The studentId extra drives the detail request whose reply fills these fields.
        IntentStudentDetail2Activity detail = start(IntentStudentDetail2Activity.class, new Intent().putExtra("studentId", "i1"));
        await(() -> text(detail, R.id.tv_name).equals("小明"));
        assertEquals("60%", text(detail, R.id.tv_jaj));
        ListView latest = (ListView) detail.findViewById(R.id.listview);
        await(() -> rows(latest) == 2);
        assertEquals("电话沟通", ((TextView) row(latest, 0).findViewById(R.id.tv_content)).getText().toString());
        // tv_sure's intent is kept for the registration form started at the end.
        detail.findViewById(R.id.tv_sure).performClick();
        Intent register = shadowOf(detail).getNextStartedActivity();
        // tv_more opens the full record list; its intent is popped on the next line.
        detail.findViewById(R.id.tv_more).performClick();

        route("addRecordStudent", "{\"code\":0,\"obj\":null}");
        IntentRecordActivity records = start(IntentRecordActivity.class, shadowOf(detail).getNextStartedActivity());
        ListView all = (ListView) records.findViewById(R.id.listview);
        await(() -> rows(all) == 2);
        records.findViewById(R.id.img_search).performClick();
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        // An empty record is refused before any request is sent.
        add.findViewById(R.id.bt_sure).performClick();
        assertEquals("请输入跟进记录", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_record)).setText("家长同意报名");
        add.findViewById(R.id.bt_sure).performClick();
        assertTrue(posted("addRecordStudent", "student_id=i1").contains("record_content=家长同意报名"));

        route("getPeopleList", PEOPLE);
        route("addIntentionStudent", "{\"code\":0,\"obj\":null}");
        AddStudentRegister2Activity form = start(AddStudentRegister2Activity.class, register);
        // The form opens prefilled from the register intent: the title and school come from there,
        // not from a request.
        assertEquals("报名录入", text(form, R.id.image_baby));
        assertEquals("一中", text(form, R.id.tv_school));
        form.findViewById(R.id.text_comit).performClick();
        // The recruiter has not been picked yet, so submit stops at that check.
        assertEquals("请选择招生负责人", ShadowToast.getTextOfLatestToast());
        await(() -> ReflectionHelpers.getField(form, "followList") != null);
        choose(form, R.id.rela_follow, "followPopWindow", 0);
        choose(form, R.id.rela_statue, "statuePopWindow", 0);
        choose(form, R.id.rela_jd, "jdPopWindow", 1);
        form.findViewById(R.id.text_comit).performClick();
        String body = posted("addIntentionStudent", "");
        // Fields from the detail reply reach the post through the register intent.
        assertTrue(body, body.contains("student_id=i1") && body.contains("student_name=小明") && body.contains("school_id=sc1")
                && body.contains("student_phone=13800000000") && body.contains("jaj_state=60") && body.contains("lead_idea=可录")
                && body.contains("receptionist=p2"));
        await(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recruitmentSummaryByPersonAndBySchool() throws Exception {
        route("listPersonStatic", "{\"code\":0,\"obj\":[{\"user_id\":\"u7\",\"teacher_name\":\"王老师\",\"applyNumber\":\"3\",\"purposeNumber\":\"5\"},"
                + "{\"user_id\":\"u8\",\"teacher_name\":\"赵老师\",\"applyNumber\":\"1\",\"purposeNumber\":\"2\"}]}");
        route("listSchoolStatic", "{\"code\":0,\"obj\":[{\"school_id\":\"sc1\",\"school_name\":\"一中\",\"sign\":\"3\",\"intent\":\"5\","
                + "\"atNumber\":\"2\",\"byNumber\":\"1\"},{\"school_id\":\"sc2\",\"school_name\":\"二中\",\"sign\":\"0\",\"intent\":\"1\"}]}");
        RecruitCountActivity summary = start(RecruitCountActivity.class);
        // The fragment list holds the two tabs: people at index 0 and schools at index 1.
        List<Fragment> tabs = ReflectionHelpers.getField(summary, "fragment");
        ListView people = (ListView) tabs.get(0).getView().findViewById(R.id.listview);
        ListView schools = (ListView) tabs.get(1).getView().findViewById(R.id.listview);
        await(() -> rows(people) == 2 && rows(schools) == 2);
        // tv_number1 shows applyNumber and purposeNumber joined by a slash.
        assertEquals("3/5", ((TextView) row(people, 0).findViewById(R.id.tv_number1)).getText().toString());
        row(people, 0).performClick();
        Intent person = shadowOf(summary).getNextStartedActivity();
        android.view.View school = row(schools, 0);
        // The two number cells and the row itself open three different screens for the same
        // school. Each intent is popped right after its tap, in order.
        school.findViewById(R.id.tv_number3).performClick();
        Intent grow = shadowOf(summary).getNextStartedActivity();
        school.findViewById(R.id.tv_number4).performClick();
        Intent jobs = shadowOf(summary).getNextStartedActivity();
        school.performClick();
        Intent bySchool = shadowOf(summary).getNextStartedActivity();

        String signed = "{\"code\":0,\"obj\":[{\"student_id\":\"r1\",\"student_name\":\"小明\",\"student_sex\":\"0\",\"clazz_name\":\"计算机1班\"},"
                + "{\"student_id\":\"r2\",\"student_name\":\"小红\",\"student_sex\":\"1\"}]}";
        route("listIntentionStudent", signed);
        RecruitPersonStudentActivity hisStudents = start(RecruitPersonStudentActivity.class, person);
        assertEquals("王老师", text(hisStudents, R.id.tv_title));
        posted("listIntentionStudent", "user_id=u7");
        // The person screen hosts tab fragments too; its first tab lists the signed students.
        ListView signedList = (ListView) ((List<Fragment>) ReflectionHelpers.getField(hisStudents, "fragment")).get(0).getView().findViewById(R.id.listview);
        await(() -> rows(signedList) == 2);
        row(signedList, 0).performClick();
        Intent registration = shadowOf(hisStudents).getNextStartedActivity();
        assertEquals(StudentRegisterDetail2Activity.class.getName(), registration.getComponent().getClassName());
        assertEquals("r1", registration.getStringExtra("student_id"));

        route("listSchoolIntentionStudent", signed);
        RecruitSchoolStudentActivity itsStudents = start(RecruitSchoolStudentActivity.class, bySchool);
        assertEquals("一中", text(itsStudents, R.id.tv_title));
        posted("listSchoolIntentionStudent", "school_id=sc1");

        route("listGrowSchool", "{\"code\":0,\"obj\":[{\"clazz_name\":\"计算机1班\",\"student_name\":\"小明\",\"data_value\":\"在读\"},"
                + "{\"clazz_name\":\"会计1班\",\"student_name\":\"小红\",\"data_value\":\"实习\"}]}");
        GrowSchoolActivity growing = start(GrowSchoolActivity.class, grow);
        // This screen posts the school as schoolId, unlike the school_id of the school list.
        posted("listGrowSchool", "schoolId=sc1");
        ListView grown = (ListView) growing.findViewById(R.id.listview);
        await(() -> rows(grown) == 2);

        route("studentGraduationList", "{\"code\":0,\"obj\":[{\"student_name\":\"小明\",\"name\":\"某公司\",\"salary\":\"5000\"},"
                + "{\"student_name\":\"小红\",\"upgradeSchool\":\"某大学\"}]}");
        SchoolJobActivity graduates = start(SchoolJobActivity.class, jobs);
        posted("studentGraduationList", "schoolId=sc1");
        ListView graduated = (ListView) graduates.findViewById(R.id.listview);
        await(() -> rows(graduated) == 2);
        // The salary is shown after a fixed label.
        assertEquals("薪资：  5000", ((TextView) row(graduated, 0).findViewById(R.id.text_info)).getText().toString());
    }

    @Test
    public void frequentQuestionsAreListedAndSearched() throws Exception {
        route("listQuestion", "{\"code\":0,\"obj\":[{\"question_id\":\"q1\",\"problem\":\"怎样报名？\"},{\"question_id\":\"q2\",\"problem\":\"学费多少？\"}]}");
        FAQActivity faq = start(FAQActivity.class);
        ListView list = (ListView) faq.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        // The number label is one-based with a trailing mark, so row 1 shows "2、".
        assertEquals("2、", ((TextView) row(list, 1).findViewById(R.id.tv_number)).getText().toString());
        assertEquals("学费多少？", ((TextView) row(list, 1).findViewById(R.id.tv_problem)).getText().toString());

        // Routed again before the search, so the search reply has a single row.
        route("listQuestion", "{\"code\":0,\"obj\":[{\"question_id\":\"q2\",\"problem\":\"学费多少？\"}]}");
        ((TextView) faq.findViewById(R.id.et_search)).setText("学费");
        faq.findViewById(R.id.bt_search).performClick();
        // The list's first load is skipped; the search request carries the typed text.
        posted("listQuestion", "problem=学费");
        await(() -> rows(list) == 1);
        assertEquals("学费多少？", ((TextView) row(list, 0).findViewById(R.id.tv_problem)).getText().toString());
    }
}
