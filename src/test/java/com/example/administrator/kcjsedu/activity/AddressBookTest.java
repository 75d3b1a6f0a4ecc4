/*
 * Drives the address book, major and class lists, employment records and partner school screens
 * against JSON answers routed by action name. Each test opens screens one after another with
 * start, passing the Intent the previous screen launched, so each screen receives what its caller
 * would pass. Requests are checked by URL-decoding the form body the app posted. Rows are read by
 * building adapter views directly. A route must be registered before the screen that requests it
 * starts, because the default answer is an empty obj list.
 */
package com.example.administrator.kcjsedu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressBookTest extends ServerTestCase {
    /**
     * Used as the answer for both a department's teachers and the name search: row 0 is 王老师 with
     * number ending 0001, row 1 is 李老师 with number ending 0002.
     */
    private static final String TEACHERS = "{\"code\":0,\"obj\":[{\"teacher_name\":\"王老师\",\"telephone\":\"13800000001\",\"section_minister\":\"主任\"},"
            + "{\"teacher_name\":\"李老师\",\"telephone\":\"13800000002\",\"section_minister\":\"干事\"}]}";

    /**
     * Decoding lets assertions match Chinese text such as "teacherName=王" instead of its
     * percent-encoding. requestTo takes and drops earlier requests, so each call consumes every
     * request up to the matching one.
     */
    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a number in the row, then the menu's choice; returns the Intent the screen started. */
    private static Intent dialFrom(android.app.Activity activity, View row, int choice) {
        // A tap on the number shows the screen's private phoneMenuWindow; the chosen item starts a
        // dial or SMS Intent, which is read back from the shadow's started queue.
        row.findViewById(R.id.text_number).performClick();
        PopupWindow menu = ReflectionHelpers.getField(activity, "phoneMenuWindow");
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(choice).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until the pull-to-refresh frame is back at rest: until then it ignores a new refresh (a search). */
    private static void awaitIdle(android.app.Activity activity) {
        // The frame's private mStatus is read by reflection, so this wait depends on that library
        // field's name and values.
        PtrFrameLayout ptr = (PtrFrameLayout) activity.findViewById(R.id.ptr_classic_header_rotate_view);
        await(() -> ((Number) ReflectionHelpers.getField(ptr, "mStatus")).intValue() == 1);
    }

    /**
     * Follows the teacher book from its directory group to a department, its teachers and their
     * call and text menus, then the search with an empty query and with a name.
     */
    @Test
    public void addressBookDepartmentsTeachersSearchAndCalls() throws Exception {
        MailListActivity mail = start(MailListActivity.class);
        ExpandableListView books = (ExpandableListView) mail.findViewById(R.id.expandableListView);
        // getGroupView builds the first group's row directly; clicking it starts
        // TeacherBookActivity.
        View group = books.getExpandableListAdapter().getGroupView(0, false, null, books);
        assertEquals("教师通讯录", text(group, R.id.tv_name));
        group.performClick();
        route("getSectionList", "{\"code\":0,\"obj\":[{\"section_id\":\"S1\",\"section_name\":\"教务处 ( 3 )\"},"
                + "{\"section_id\":\"S2\",\"section_name\":\"学生处 ( 2 )\"}]}");
        TeacherBookActivity book = start(TeacherBookActivity.class, shadowOf(mail).getNextStartedActivity());
        ListView sections = (ListView) book.findViewById(R.id.listview);
        await(() -> rows(sections) == 2);
        // Row 1 is "学生处 ( 2 )"; the next screen's header shows "学生处" without the bracketed count.
        row(sections, 1).performClick();

        route("getTeacherBySectionId", TEACHERS);
        BookTeacherActivity teachers = start(BookTeacherActivity.class, shadowOf(book).getNextStartedActivity());
        assertEquals("学生处", ((TextView) teachers.findViewById(R.id.image_baby)).getText().toString());
        // The request can be checked after the screen is up because recorded requests wait in the
        // server's queue until they are taken.
        assertTrue(posted("getTeacherBySectionId").contains("sectionId=S2"));
        ListView list = (ListView) teachers.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("李老师", text(row(list, 1), R.id.text_name));
        // Row 1 is 李老师, so the dial Intent carries 13800000002.
        Intent call = dialFrom(teachers, row(list, 1), R.id.tv_call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
        Intent sms = dialFrom(teachers, row(list, 0), R.id.tv_message);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000001", sms.getDataString());

        // The screen's search handler is called directly, with no view.
        book.search(null);
        SearchTeacherActivity search = start(SearchTeacherActivity.class, shadowOf(book).getNextStartedActivity());
        ListView found = (ListView) search.findViewById(R.id.listview);
        // The empty query still posts "teacherName="; no route answers it yet, so the default
        // empty obj list makes the no-result flag show.
        search.findViewById(R.id.bt_search).performClick();
        assertTrue(posted("getTeacherName").contains("teacherName="));
        await(() -> found.getAdapter() != null);
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_null_flag).getVisibility());
        // The route is added only after the first search, so only the second search gets the two
        // teachers.
        route("getTeacherName", TEACHERS);
        ((EditText) search.findViewById(R.id.et_search)).setText("王");
        search.findViewById(R.id.bt_search).performClick();
        assertTrue(posted("getTeacherName").contains("teacherName=王"));
        await(() -> rows(found) == 2);
        assertEquals(View.GONE, search.findViewById(R.id.layout_null_flag).getVisibility());
        assertEquals("tel:13800000001", dialFrom(search, row(found, 0), R.id.tv_call).getDataString());
    }

    /**
     * Covers the majors tree, the class list with its total and name search, one class's
     * dormitories, and the former classes.
     */
    @Test
    public void majorsClassesTheirDormsAndFormerClasses() throws Exception {
        // 会计 has an empty listFoster, so it is a group with no children, while 计算机 has two.
        route("listMajor", "{\"code\":0,\"obj\":[{\"major_name\":\"计算机\",\"listFoster\":[{\"foster_name\":\"软件\"},{\"foster_name\":\"网络\"}]},"
                + "{\"major_name\":\"会计\",\"listFoster\":[]}]}");
        MajorActivity majors = start(MajorActivity.class);
        ExpandableListView tree = (ExpandableListView) majors.findViewById(R.id.listview);
        await(() -> tree.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = tree.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("会计", text(adapter.getGroupView(1, false, null, tree), R.id.tv_name));
        // Child 1 of group 0 is 计算机's second foster, 网络.
        assertEquals("网络", text(adapter.getChildView(0, 1, true, null, tree), R.id.tv_name));

        route("listClazzEdit", "{\"code\":0,\"allNumber\":\"78\",\"obj\":[{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"at_number\":\"40\"},"
                + "{\"clazz_id\":\"c6\",\"clazz_name\":\"会计1班\",\"at_number\":\"38\"}]}");
        ClassesListActivity classes = start(ClassesListActivity.class);
        // The first request sends an empty truthName.
        assertTrue(posted("listClazzEdit").contains("truthName="));
        ListView list = (ListView) classes.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        // tv_count is checked against allNumber, 78.
        assertEquals("78", ((TextView) classes.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("会计1班", text(row(list, 1), R.id.text_class));
        ((EditText) classes.findViewById(R.id.et_search)).setText("小明");
        classes.findViewById(R.id.bt_search).performClick();
        assertTrue(posted("listClazzEdit").contains("truthName=小明"));
        // Row 0 is c5, so the class screen opens with clazzId c5.
        row(list, 0).performClick();
        Intent opened = shadowOf(classes).getNextStartedActivity();
        assertEquals(ClassMessage3Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c5", opened.getStringExtra("clazzId"));

        route("listMyClazzRoomManager", "{\"code\":0,\"obj\":[{\"room_name\":\"3号楼301\",\"reality_person\":\"3\",\"room_person\":\"4\"},"
                + "{\"room_name\":\"3号楼302\",\"reality_person\":\"4\",\"room_person\":\"4\"}]}");
        // The Intent is built by hand with clazzId and title; the header shows the title followed
        // by " 宿舍".
        Build2Activity dorms = start(Build2Activity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班"));
        assertEquals("计算机1班 宿舍", ((TextView) dorms.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(posted("listMyClazzRoomManager").contains("clazzId=c5"));
        ListView rooms = (ListView) dorms.findViewById(R.id.listview);
        await(() -> rows(rooms) == 2);
        // "3/4人" is reality_person over room_person for 3号楼301.
        assertEquals("3/4人", text(row(rooms, 0), R.id.text_number));

        route("listClazzByType", "{\"code\":0,\"obj\":[{\"clazz_name\":\"2015级会计班\",\"at_number\":\"36\"},{\"clazz_name\":\"2015级计算机班\",\"at_number\":\"41\"}]}");
        HistoryClassesActivity history = start(HistoryClassesActivity.class);
        // Former classes are requested with type=2.
        assertTrue(posted("listClazzByType").contains("type=2"));
        ListView former = (ListView) history.findViewById(R.id.listview);
        await(() -> rows(former) == 2);
        assertEquals("2015级计算机班", text(row(former, 1), R.id.text_class));
        // "41人" is at_number with 人 appended.
        assertEquals("41人", text(row(former, 1), R.id.text_number));
    }

    /**
     * Covers employment by class, a class's students with one job and one further-study record,
     * and the all-students list with its name search.
     */
    @Test
    public void jobsOfClassesAndStudents() throws Exception {
        // The second class has only a name, so rows must build from partial records.
        route("queryAllClazzStatic", "{\"code\":0,\"obj\":[{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"teacher_name\":\"张老师\",\"byNumber\":\"30\","
                + "\"emprate\":\"95%\",\"maxNumber\":\"6000\",\"minNumber\":\"3000\",\"avgNumber\":\"4500\"},{\"clazz_id\":\"c6\",\"clazz_name\":\"会计1班\"}]}");
        AllClassesJobActivity all = start(AllClassesJobActivity.class);
        ListView classes = (ListView) all.findViewById(R.id.listview);
        await(() -> rows(classes) == 2);
        assertTrue(posted("queryAllClazzStatic").contains("page=1"));
        View first = row(classes, 0);
        assertEquals("计算机1班", text(first, R.id.text_class));
        // tv_info joins labelled fields; the failure message shows the actual text.
        assertTrue(text(first, R.id.tv_info), text(first, R.id.tv_info).contains("就业率：95%") && text(first, R.id.tv_info).contains("平均工资：4500"));
        first.performClick();

        // info_type "1" is the job record and "2" the further-study record; the study record sits
        // at row 1.
        String job = "{\"clazz_name\":\"计算机1班\",\"student_name\":\"小明\",\"name\":\"华为\",\"salary\":\"5000\",\"info_type\":\"1\"}";
        String study = "{\"clazz_name\":\"计算机1班\",\"student_name\":\"小红\",\"upgradeSchool\":\"南京大学\",\"graduationType\":\"升学\",\"info_type\":\"2\"}";
        route("companyAndSchoolList", "{\"code\":0,\"obj\":[" + job + "," + study + "]}");
        ClassJob2Activity classJobs = start(ClassJob2Activity.class, shadowOf(all).getNextStartedActivity());
        assertTrue(posted("companyAndSchoolList").contains("clazzId=c5"));
        ListView students = (ListView) classJobs.findViewById(R.id.listview);
        await(() -> rows(students) == 2);
        assertEquals("华为", text(row(students, 0), R.id.text_name));
        row(students, 1).performClick();
        ClassJobDetailActivity detail = start(ClassJobDetailActivity.class, shadowOf(classJobs).getNextStartedActivity());
        assertEquals("升学学校：  南京大学", ((TextView) detail.findViewById(R.id.tv_newschool)).getText().toString());
        // For the study record, the detail screen hides the job section.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_job).getVisibility());

        route("queryAllStudentStatic", "{\"code\":0,\"obj\":[" + job + "," + study + "]}");
        AllStudentJob2Activity everyone = start(AllStudentJob2Activity.class);
        ListView list = (ListView) everyone.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("小红  计算机1班", text(row(list, 1), R.id.text_class));
        // The all-students list first asks with info_type=1.
        assertTrue(posted("queryAllStudentStatic").contains("info_type=1"));
        awaitIdle(everyone);
        ((TextView) everyone.findViewById(R.id.tv_stuname)).setText("小明");
        everyone.findViewById(R.id.tv_sure).performClick();
        String searched = posted("queryAllStudentStatic");
        assertTrue(searched, searched.contains("studentName=小明") && searched.contains("page=1"));
    }

    /**
     * Covers the partner schools list with its search, then the student union sections.
     */
    @Test
    public void partnerSchoolsAndStudentUnion() throws Exception {
        route("listMyRecruitSchool", "{\"code\":0,\"obj\":[{\"school_name\":\"第一中学\",\"contacts_name\":\"赵主任\",\"contacts_telephone\":\"025-1111\"},"
                + "{\"school_name\":\"第二中学\",\"contacts_name\":\"钱主任\",\"contacts_telephone\":\"025-2222\"}]}");
        CooperateActivity schools = start(CooperateActivity.class);
        ListView list = (ListView) schools.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        String first = posted("listMyRecruitSchool");
        // userName comes from the teacher that ServerTestCase sets as the signed-in user.
        assertTrue(first, first.contains("userName=zhang") && first.contains("page=1"));
        assertEquals("第二中学", text(row(list, 1), R.id.text_name));
        assertEquals("025-2222", text(row(list, 1), R.id.text_number));
        // The search waits until the first load's refresh is finished.
        awaitIdle(schools);
        ((EditText) schools.findViewById(R.id.et_search)).setText("第一");
        schools.findViewById(R.id.bt_search).performClick();
        assertTrue(posted("listMyRecruitSchool").contains("schoolName=第一"));

        route("listTwoSection", "{\"code\":0,\"obj\":[{\"meet_name\":\"学生会\",\"minister_name\":\"小红\",\"studentNumber\":\"12\"},"
                + "{\"meet_name\":\"团委\",\"minister_name\":\"小刚\",\"studentNumber\":\"8\"}]}");
        StudentSectionActivity union = start(StudentSectionActivity.class);
        ListView sections = (ListView) union.findViewById(R.id.listview);
        await(() -> rows(sections) == 2);
        assertEquals("学生会", text(row(sections, 0), R.id.text_class));
        // The row joins minister_name and studentNumber with two spaces and appends 人.
        assertEquals("小刚  8人", text(row(sections, 1), R.id.text_number));
    }
}
