/*
 * Robolectric tests cover the check and statistics screens: class and school rankings, teacher
 * check entry and editing, and the indicator menus. Each test registers JSON replies for server
 * actions, opens a screen, waits for rows and checks the rendered cells, the decoded form that was
 * posted, or which screen a click started. Some steps read private fields by reflection to reach
 * popups, lists and dialogs that have no view id.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChecksTest extends ServerTestCase {

    /**
     * Decodes the URL-encoded body of the request recorded for the action, so checks can match
     * plain key=value text.
     */
    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Takes and consumes the next started intent and returns its target class name. A click that
     * starts nothing leaves no intent, so the call then fails on null.
     */
    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myClassChecksListAndRank() throws Exception {
        route("getClazzName", "{\"code\":0,\"obj\":[{\"name\":\"计算机1班\",\"value\":\"c5\"}]}");
        // One week's row is enough to check that the score column shows total_score.
        route("getMyClassCheckList", "{\"code\":0,\"obj\":[{\"periodName\":\"第15周\",\"z_start_time\":\"12-01\",\"z_end_time\":\"12-07\","
                + "\"total_add\":\"3\",\"total_reduce\":\"1\",\"total_score\":\"102\",\"rank\":\"2\"}]}");
        MyClassCheckActivity checks = start(MyClassCheckActivity.class);
        ListView list = (ListView) checks.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        assertEquals("102", text(row(list, 0), R.id.tv_score));

        // This screen needs no new route because it fetches the same list action already routed
        // above.
        ClassCheck2Activity one = start(ClassCheck2Activity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班"));
        ListView oneList = (ListView) one.findViewById(R.id.listview);
        await(() -> rows(oneList) == 1);
        // The list request identifies the signed-in user by user name.
        assertTrue(posted("getMyClassCheckList").contains("userName=zhang"));

        route("classStudentCheckList", "{\"code\":0,\"obj\":[{\"student_name\":\"小明\",\"total_score\":\"98\",\"total_add\":\"1\",\"total_reduce\":\"3\"}]}");
        // An empty semester_id is passed on purpose; the ranking is still requested by class id.
        ClassCheckRankActivity rank = start(ClassCheckRankActivity.class, new Intent().putExtra("clazzId", "c5").putExtra("semester_id", ""));
        ListView ranks = (ListView) rank.findViewById(R.id.listview);
        await(() -> rows(ranks) == 1);
        assertEquals("小明", text(row(ranks, 0), R.id.tv_name));
        assertTrue(posted("classStudentCheckList").contains("clazzId=c5"));
    }

    @Test
    public void schoolWideRankingIsListed() throws Exception {
        route("schoolStudentCheckList", "{\"code\":0,\"obj\":[{\"student_name\":\"小红\",\"clazz_name\":\"计算机2班\",\"total_score\":\"120\"}]}");
        AllStudentCheckActivity activity = start(AllStudentCheckActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        assertEquals("计算机2班", text(row(list, 0), R.id.tv_clazz_name));
        // The rank field is sent even when it has no value.
        assertTrue(posted("schoolStudentCheckList").contains("rank="));
    }

    @Test
    public void teacherChecksAreListedAddedAndEdited() throws Exception {
        route("dateListTeacherStatistics", "{\"code\":0,\"obj\":[{\"teamen_id\":\"m1\",\"type_name\":\"早会\",\"teamen_date\":\"2026-12-07\","
                + "\"teamen_type\":\"k1\",\"atNumber\":\"20\",\"lateNumber\":\"1\",\"earlyNumber\":\"0\",\"notNumber\":\"2\"}]}");
        route("getTeacherMentionType", "{\"code\":0,\"obj\":[{\"name\":\"早会\",\"value\":\"k1\"}]}");
        MySubmitCheckActivity mine = start(MySubmitCheckActivity.class);
        ListView list = (ListView) mine.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        // Clicking a submitted check passes its teamen_id, and that intent is kept to open the
        // edit screen later.
        row(list, 0).performClick();
        Intent edit = shadowOf(mine).getNextStartedActivity();
        assertEquals("m1", edit.getStringExtra("teamen_id"));

        route("listTeacherAtSchool", "{\"code\":0,\"obj\":[{\"teacher_id\":\"t2\",\"teacher_name\":\"李老师\"},{\"teacher_id\":\"t3\",\"teacher_name\":\"王老师\"}]}");
        // addTeacherMention is not routed yet, so the first real submit gets this code-1 reply,
        // whose message is expected as a toast.
        answer("{\"code\":1,\"message\":\"今天已考核\"}");
        AddTeacherCheckActivity add = start(AddTeacherCheckActivity.class, new Intent().putExtra("type", "2"));
        GridView teachers = (GridView) add.findViewById(R.id.lv_teacher);
        // The grid's adapter is set only once the teacher list arrives, so it is checked for null
        // before counting.
        await(() -> teachers.getAdapter() != null && teachers.getCount() == 2);
        // Submitting before a check type is chosen stops at validation with a toast.
        add.findViewById(R.id.text_comit).performClick();
        assertEquals("请选择考核类型", ShadowToast.getTextOfLatestToast());
        // The private type list loads asynchronously; the popup can only be used once it holds at
        // least one entry.
        await(() -> ReflectionHelpers.getField(add, "TypeList") != null && !((java.util.List<?>) ReflectionHelpers.getField(add, "TypeList")).isEmpty());
        // Opening the type popup and clicking its first item picks type k1, the only type in the
        // reply.
        add.findViewById(R.id.layout_type).performClick();
        ((ListView) ((PopupWindow) ReflectionHelpers.getField(add, "typePopWindow")).getContentView()).performItemClick(null, 0, 0);
        add.findViewById(R.id.text_comit).performClick();
        String body = posted("addTeacherMention");
        // Both listed teachers are sent, joined by a comma, along with the chosen type value.
        assertTrue(body, body.contains("teacherList=t2,t3") && body.contains("teamen_type=k1"));
        await(() -> "今天已考核".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure reply, the progress dialog must no longer be showing.
        assertTrue(!((android.app.Dialog) ReflectionHelpers.getField(add, "dialog")).isShowing());
        // Rerouting to a success reply and submitting again covers the other branch; requestTo
        // then consumes that second request.
        route("addTeacherMention", "{\"code\":0,\"obj\":\"m9\"}");
        add.findViewById(R.id.text_comit).performClick();
        requestTo("addTeacherMention");
        // Success is accepted either as a newly started screen or as the screen finishing.
        await(() -> shadowOf(add).getNextStartedActivity() != null || add.isFinishing());

        route("listTeacherMention", "{\"code\":0,\"obj\":[{\"people_id\":\"t2\",\"teacher_name\":\"李老师\",\"state\":\"1\"}]}");
        route("updateTeacherMention", "{\"code\":0,\"obj\":null}");
        EditTeacherCheckActivity editing = start(EditTeacherCheckActivity.class, edit);
        ListView names = (ListView) editing.findViewById(R.id.listview);
        await(() -> rows(names) == 1);
        // Marking the teacher late sets state 2 in the JSON sent to updateTeacherMention.
        row(names, 0).findViewById(R.id.rb_late).performClick();
        editing.submit(null);
        String update = posted("updateTeacherMention");
        assertTrue(update, update.contains("\"people_id\":\"t2\"") && update.contains("\"state\":\"2\""));
    }

    @Test
    public void checkStatisticsForTeachersAndHeadTeachers() throws Exception {
        route("peopleListTeacherStatistics", "{\"code\":0,\"obj\":[{\"teacher_name\":\"李老师\",\"all_number\":\"20\",\"at_number\":\"18\","
                + "\"late_number\":\"1\",\"early_number\":\"0\",\"not_number\":\"1\",\"not_date\":\"12-03\"}]}");
        route("getTeacherMentionType", "{\"code\":0,\"obj\":[{\"name\":\"早会\",\"value\":\"k1\"}]}");
        TeacherCheckCountActivity counts = start(TeacherCheckCountActivity.class);
        ListView list = (ListView) counts.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        // Tapping the absence cell shows not_date in a dialog.
        row(list, 0).findViewById(R.id.tv_not).performClick();
        assertEquals("12-03", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        route("dateListTeacherStatistics", "{\"code\":0,\"obj\":[{\"teamen_id\":\"m2\",\"type_name\":\"班会\",\"teamen_date\":\"2026-12-08\"}]}");
        ClassHeadCheckActivity heads = start(ClassHeadCheckActivity.class);
        String body = posted("dateListTeacherStatistics");
        // The head-teacher screen asks for its list with section_type 1.
        assertTrue(body, body.contains("section_type=1"));
        ListView headList = (ListView) heads.findViewById(R.id.listview);
        await(() -> rows(headList) == 1);
        assertEquals("班会", text(row(headList, 0), R.id.tv_type));

        ClassHeadCheckCountActivity headCounts = start(ClassHeadCheckCountActivity.class);
        ListView headCountList = (ListView) headCounts.findViewById(R.id.listview);
        await(() -> rows(headCountList) == 1);
    }

    @Test
    public void indicatorStatisticsOpenTheirScreens() throws Exception {
        ClassCountActivity menu = start(ClassCountActivity.class);
        // items and screens are parallel arrays: clicking items[i] must start screens[i].
        int[] items = {R.id.layout_idcount, R.id.layout_gencount, R.id.layout_room, R.id.layout_joury,
                R.id.layout_report, R.id.layout_job, R.id.layout_content};
        Class<?>[] screens = {ApproveCountActivity.class, ApproveCount2Activity.class, RoomCountActivity.class,
                AllJouryCountActivity.class, AllReportCountActivity.class, JobCountActivity.class, AllContentCountActivity.class};
        for (int i = 0; i < items.length; i++) {
            menu.findViewById(items[i]).performClick();
            // opened consumes each intent, so each loop check sees only the screen started by the
            // current click.
            assertEquals(screens[i].getName(), opened(menu));
        }

        route("clazzRoomStatic", "{\"code\":0,\"obj\":{\"number\":{\"allNumber\":\"300\",\"onBedNumber\":\"280\"},"
                + "\"list\":[{\"clazz_name\":\"计算机1班\",\"allNumber\":\"40\",\"notBedNumber\":\"2\"}]}}");
        RoomCountActivity rooms = start(RoomCountActivity.class);
        ListView list = (ListView) rooms.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        // The cell label and the value sit on two lines joined by a newline.
        assertEquals("住宿人数\n40", text(row(list, 0), R.id.tv_all));
        // Only the start of the summary is checked: the total boarding figure comes from the
        // nested number object.
        assertTrue(((TextView) rooms.findViewById(R.id.tv_count)).getText().toString().startsWith("本学期住宿人数300人"));

        route("clazzApproveStatic", "{\"code\":0,\"obj\":[{\"clazz_name\":\"计算机1班\",\"allNumber\":\"40\",\"onIdCardNumber\":\"38\"}]}");
        ApproveCountActivity approvals = start(ApproveCountActivity.class);
        ListView approveList = (ListView) approvals.findViewById(R.id.listview);
        await(() -> rows(approveList) == 1);
        // The approval row shows onIdCardNumber under its label on a second line.
        assertEquals("材料齐全\n38", text(row(approveList, 0), R.id.tv_on));
    }

    @Test
    public void oneClassIndicatorsAndRollCallMarks() throws Exception {
        // The class summary is read from the nested clazzMentionMap object.
        route("clazzIndexInfo", "{\"code\":0,\"obj\":{\"clazzMentionMap\":{\"stuNumber\":\"40\"}}}");
        ClassInfoCountActivity info = start(ClassInfoCountActivity.class, new Intent().putExtra("clazzId", "c5"));
        await(() -> "40".equals(((TextView) info.findViewById(R.id.tv_stuNumber)).getText().toString()));
        assertTrue(posted("clazzIndexInfo").contains("clazz_id=c5"));
        // Opening the check detail passes the same class id on.
        info.findViewById(R.id.layout_plano).performClick();
        Intent plano = shadowOf(info).getNextStartedActivity();
        assertEquals("c5", plano.getStringExtra("clazzId"));

        route("dateClazzDetailsList", "{\"code\":0,\"obj\":[{\"teamen_date\":\"2026-12-05\",\"notName\":\"小明\"}]}");
        ClassPlanoCountActivity planoCount = start(ClassPlanoCountActivity.class, plano);
        ListView planoList = (ListView) planoCount.findViewById(R.id.listview);
        await(() -> rows(planoList) == 1);

        // Empty student_name and exerciseName fields must still render a row.
        route("mentionListByDateClazzDetails", "{\"code\":0,\"obj\":[{\"mention_date\":\"2026-12-04\",\"leave_student\":\"小红\",\"student_name\":\"\",\"exerciseName\":\"\"}]}");
        ClassMarkCountActivity marks = start(ClassMarkCountActivity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班"));
        ListView markList = (ListView) marks.findViewById(R.id.listview);
        await(() -> rows(markList) == 1);
        assertEquals("2026-12-04", text(row(markList, 0), R.id.tv_mention_date));
        // The mark list request carries the class id.
        assertTrue(posted("mentionListByDateClazzDetails").contains("c5"));
    }
}
