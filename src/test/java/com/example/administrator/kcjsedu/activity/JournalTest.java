/*
 * Drives the student-journal screens against the loopback server from ServerTestCase: the
 * teacher's marking, census and cadre lists, a class's days with missing names, a student's
 * journals, search and the journal detail. Each test routes the actions it expects, starts a
 * screen, awaits rows on the main thread, clicks through and checks the URL-decoded posted body.
 * Several tests read fragments and popups by field name through reflection, and two of them turn a
 * screen with recreate to check that its tabs restore their requests and rows. journal builds the
 * shared journal JSON that the list answers are made from.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;
import com.example.administrator.kcjsedu.View.JournalClasslListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JournalTest extends ServerTestCase {
    /** Noon UTC of 2025-12-04 and -05, so the day shown is the same in any nearby time zone. */
    private static final String DEC4 = "1764849600000", DEC5 = "1764936000000";

    /**
     * student_id is "s" plus the given id, the same date fills both daily_date and add_time, and
     * each journal carries the same content, so a test tells rows apart by name and date.
     */
    private static String journal(String id, String name, String date) {
        return "{\"daily_id\":\"" + id + "\",\"student_id\":\"s" + id + "\",\"student_name\":\"" + name + "\",\"daily_date\":\"" + date
                + "\",\"daily_content\":\"今天学了Java\",\"teacher_read_flag\":\"1\",\"class_flag\":\"好\",\"today_question\":\"无\",\"add_time\":\"" + date + "\"}";
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next request to the action, skipping others, and URL-decodes its body so the
     * Chinese values can be matched as typed.
     */
    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    /**
     * The tabs come from the activity's fragment field; tests use index 0 for the marking tab and
     * 2 for the census tab, each needing its view already built.
     */
    private static ListView tab(Activity journals, int index) {
        List<Fragment> tabs = ReflectionHelpers.getField(journals, "fragment");
        return (ListView) tabs.get(index).getView().findViewById(R.id.listview);
    }

    @Test
    public void teacherMarksAClassJournalFromTheMarkingTab() throws Exception {
        // Both journals are from the same day, so the date is shown in year-month-day characters
        // on each row.
        route("studentTeacheReadDailyList", "{\"code\":0,\"obj\":[" + journal("d1", "小明", DEC4) + "," + journal("d2", "小红", DEC4) + "]}");
        JournalActivity journals = start(JournalActivity.class);
        ListView list = tab(journals, 0);
        await(() -> rows(list) == 2);
        assertTrue(posted("studentTeacheReadDailyList").contains("userName=zhang"));
        assertEquals("小红", text(row(list, 1), R.id.text_name));
        assertEquals("2025年12月04日", text(row(list, 1), R.id.textView_item));

        row(list, 1).findViewById(R.id.courseware).performClick();
        // The confirm popup is a field of the adapter that the list's header wrapper holds, not of
        // the activity.
        PopupWindow confirm = ReflectionHelpers.getField(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter(), "remindPopup");
        assertEquals("确定批阅吗？", text(confirm.getContentView(), R.id.tv_tip));
        confirm.getContentView().findViewById(R.id.tv_confirm).performClick();
        // Confirming posts the row's dailyId, and the marked row leaves the list locally, two rows
        // becoming one, though the route would still answer both.
        assertTrue(posted("addTeacherRevert").contains("dailyId=d2"));
        await(() -> rows(list) == 1);
        assertEquals("小明", text(row(list, 0), R.id.text_name));

        // a row still shown while a search is asked is tapped
        List<Fragment> tabs = ReflectionHelpers.getField(journals, "fragment");
        // The search tap asks the server again; the route answers both journals, so once that
        // answer lands the list is back at two rows, whatever the tap on the old row did.
        tabs.get(0).getView().findViewById(R.id.image_search).performClick();
        row(list, 0).findViewById(R.id.courseware).performClick();
        confirm = ReflectionHelpers.getField(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter(), "remindPopup");
        confirm.getContentView().findViewById(R.id.tv_confirm).performClick();
        await(() -> rows(list) == 2);

        // turned, the screen's tabs come back as they were
        Fragment marking = recreate(journals).getSupportFragmentManager().getFragments().get(0);
        await(() -> marking.getView() != null && rows((ListView) marking.getView().findViewById(R.id.listview)) == 2);
    }

    @Test
    public void aClassesJournalTabsComeBackWhenTheScreenIsTurned() throws Exception {
        // After recreate the same class id is posted again to clazzNotWrite, and the marking tab
        // asks with it as clazzId, so the id survives the screen being turned.
        Journal2Activity journals = start(Journal2Activity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班"));
        assertTrue(posted("clazzNotWrite").contains("clazz_id=c5"));
        recreate(journals);
        assertTrue(posted("clazzNotWrite").contains("clazz_id=c5"));
        String marking = posted("studentTeacheReadDailyList");
        assertTrue(marking, marking.contains("clazzId=c5"));
    }

    @Test
    public void cadreScreenListsTheClassesJournalsAndSearchesAClass() throws Exception {
        route("getClazzName", "{\"code\":0,\"obj\":[{\"name\":\"计算机1班\",\"value\":\"c5\"}]}");
        route("getAllClazzNotDailyList", "{\"code\":0,\"obj\":[{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"daily_date\":\"" + DEC4
                + "\",\"number\":\"30\",\"not_read\":2}]}");
        StudentCadreActivity cadres = start(StudentCadreActivity.class);
        ListView list = (ListView) cadres.findViewById(R.id.listview);
        // Rows come from getAllClazzNotDailyList, asked with the user's name.
        await(() -> rows(list) == 1);
        assertEquals("计算机1班", text(row(list, 0), R.id.textView_name));
        assertTrue(posted("getAllClazzNotDailyList").contains("userName=zhang"));
        JournalClasslListView classes = (JournalClasslListView) cadres.findViewById(R.id.drop_down_list_view);
        // The class drop-down has a selection only once getClazzName has answered; setItem then
        // chooses by name and the search posts its value c5.
        await(() -> classes.getSelected() != null);
        classes.setItem("计算机1班");
        cadres.findViewById(R.id.image_search).performClick();
        String search = posted("getAllClazzNotDailyList");
        assertTrue(search, search.contains("clazzId=c5"));
    }

    @Test
    public void censusTabOpensAClassesDaysAndTheirMissingNames() throws Exception {
        route("getClazzNotDailyList", "{\"code\":0,\"obj\":[{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"daily_date\":\"" + DEC4
                + "\",\"number\":\"30\",\"not_read\":2},{\"clazz_id\":\"c6\",\"clazz_name\":\"计算机2班\",\"daily_date\":\"" + DEC4
                + "\",\"number\":\"28\",\"not_read\":1}]}");
        JournalActivity journals = start(JournalActivity.class);
        ListView census = tab(journals, 2);
        // Two classes give three rows; the third is a total whose time field holds 58, the two
        // counts 30 and 28 added together.
        await(() -> rows(census) == 3);
        assertEquals("计算机2班", text(row(census, 1), R.id.textView_name));
        assertEquals("58", text(row(census, 2), R.id.textView_time));
        // Tapping a class asks for the class's days with its clazz_id, and the test starts that
        // screen with the same Intent.
        row(census, 0).performClick();
        Intent opened = shadowOf(journals).getNextStartedActivity();
        assertEquals("c5", opened.getStringExtra("clazz_id"));

        route("clazzNotWrite", "{\"code\":0,\"obj\":[{\"clazz_name\":\"计算机1班\",\"daily_date\":\"" + DEC4 + "\",\"number\":\"2\",\"names\":\"甲,乙\"},"
                + "{\"clazz_name\":\"计算机1班\",\"daily_date\":\"" + DEC5 + "\",\"number\":\"1\",\"names\":\"丙\"}]}");
        DailyClassCountActivity days = start(DailyClassCountActivity.class, opened);
        // The title is the class name from the Intent followed by a fixed suffix.
        assertEquals("计算机1班未写日志名单", text(days.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(posted("clazzNotWrite").contains("clazz_id=c5"));
        ListView list = (ListView) days.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        // Here the day is shown in dashed form, unlike the journal lists' year-month-day
        // characters.
        assertEquals("2025-12-05", text(row(list, 1), R.id.tv_date));
        row(list, 1).findViewById(R.id.tv_names).performClick();
        // The names popup, again a field of the wrapped adapter, shows only the tapped day's
        // names.
        PopupWindow names = ReflectionHelpers.getField(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter(), "namesWindow");
        assertTrue(names.isShowing());
        assertEquals("丙", text(names.getContentView(), R.id.tv_names));
    }

    @Test
    public void aStudentsJournalsAreSearchedOpenedAndMarked() throws Exception {
        route("getStudentDaily", "{\"code\":0,\"obj\":[" + journal("d1", "小明", DEC4) + "," + journal("d3", "小明", DEC5) + "]}");
        // The check extra is passed on as given; the title is built from studentName.
        Intent intent = new Intent().putExtra("studentId", "sd1").putExtra("studentName", "小明").putExtra("check", "2");
        JournalListActivity journals = start(JournalListActivity.class, intent);
        assertEquals("小明的日志", text(journals.getWindow().getDecorView(), R.id.tv_title));
        ListView list = (ListView) journals.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertTrue(posted("getStudentDaily").contains("studentId=sd1"));
        assertEquals("2025年12月05日", text(row(list, 1), R.id.tv_name));
        ((ViewGroup) journals.findViewById(R.id.img_search).getParent()).getChildAt(3).performClick();
        Intent toSearch = shadowOf(journals).getNextStartedActivity();
        assertEquals(SearchStudentActivity.class.getName(), toSearch.getComponent().getClassName());

        route("getStudentName", "{\"code\":0,\"obj\":[{\"student_id\":\"s1\",\"student_name\":\"小明\"},{\"student_id\":\"s9\",\"student_name\":\"小明明\"}]}");
        SearchStudentActivity search = start(SearchStudentActivity.class, toSearch);
        search.findViewById(R.id.bt_search).performClick();
        // An empty name only toasts, so the next getStudentName request is the one carrying the
        // name.
        assertEquals("请输入学生姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.et_search)).setText("小明");
        search.findViewById(R.id.bt_search).performClick();
        assertTrue(posted("getStudentName").contains("studentName=小明"));
        ListView found = (ListView) search.findViewById(R.id.listview);
        await(() -> rows(found) == 2);
        // Position 1 picks the second student, whose own journal list is opened with studentId s9.
        found.performItemClick(null, 1, 1);
        Intent theirs = shadowOf(search).getNextStartedActivity();
        assertEquals(JournalListActivity.class.getName(), theirs.getComponent().getClassName());
        assertEquals("s9", theirs.getStringExtra("studentId"));

        // The detail answer is a journal with clazz_name added by replacing its closing brace, and
        // the detail shows that class name.
        route("getDailyDetails", "{\"code\":0,\"obj\":[" + journal("d3", "小明", DEC5).replace("}", ",\"clazz_name\":\"计算机1班\"}") + "]}");
        JournalDetailActivity detail = start(JournalDetailActivity.class, new Intent().putExtra("dailyId", "d3").putExtra("check", "2"));
        await(() -> text(detail.getWindow().getDecorView(), R.id.content).equals("今天学了Java"));
        assertEquals("计算机1班", text(detail.getWindow().getDecorView(), R.id.text_name));
        ((TextView) detail.findViewById(R.id.courseware)).setText("写得很好");
        detail.findViewById(R.id.finsh).performClick();
        // finsh posts the typed text as questionAnswer for the journal, then the detail screen
        // finishes itself, which the await waits for.
        String body = posted("addTeacherRevert");
        assertTrue(body, body.contains("dailyId=d3") && body.contains("questionAnswer=写得很好"));
        await(detail::isFinishing);
    }
}
