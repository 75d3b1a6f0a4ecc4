/*
 * Covers leave handling end to end against canned server answers. It approves a teacher's leave
 * and files one's own. It checks the school-wide and per-class student leave lists, with one
 * refusal, then the going-home roll call and its counts, and finally leave for specialty classes.
 * Each test routes the JSON an action will get before starting the screen that requests it. It
 * then follows the screen's own clicks and intents to the next screen and checks the posted form
 * body. Several records are reused across actions, so one JSON string feeds both a list and its
 * detail screen, and popups and loaded lists are reached through private fields by reflection.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LeaveTest extends ServerTestCase {

    /**
     * Reads a TextView of the activity as a string; the cast fails if the id names another kind of
     * view.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void approveLeaveListsWaitingRequestsAndPostsTheDecision() throws Exception {
        // One waiting request, approve_result 0; the same string also becomes the detail answer
        // below.
        String leave = "{\"leave_id\":\"L9\",\"leaveBy\":\"李老师\",\"typeName\":\"事假\",\"submit_time\":\"2026-12-01\","
                + "\"approve_result\":\"0\",\"leave_number\":\"2\",\"teacher_id\":\"t1\"}";
        route("myStayApproveLeave", "{\"code\":0,\"obj\":[" + leave + "]}");
        ApproveActivity approve = start(ApproveActivity.class);
        ListView list = (ListView) approve.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        // The row's relative layout is the element clicked to open the details.
        row(list, 0).findViewById(R.id.relative).performClick();

        Intent opened = shadowOf(approve).getNextStartedActivity();
        assertEquals(LeaveDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // replace swaps every closing brace, and leave has exactly one, so teacher_approve and
        // approveList land inside the object.
        route("detailLeave", "{\"code\":0,\"obj\":" + leave.replace("}", ",\"teacher_approve\":\"0\",\"approveList\":[]}") + "}");
        LeaveDetailsActivity details = start(LeaveDetailsActivity.class, opened);
        // teacher_approve 0 is shown as 未审批; waiting on it makes sure the detail answer has
        // arrived.
        await(() -> text(details, R.id.tv_teacher_approve).equals("未审批"));
        assertEquals("李老师", text(details, R.id.task_name));

        // Picking pass, typing a remark and confirming the dialog posts teacher_approve=1 for
        // leave L9.
        details.findViewById(R.id.pass).performClick();
        ((TextView) details.findViewById(R.id.et_mark)).setText("同意");
        details.findViewById(R.id.bt_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecordedRequest posted = requestTo("ministerApprove");
        String body = posted.getBody().readUtf8();
        assertTrue(body, body.contains("leave_id=L9") && body.contains("teacher_approve=1"));
    }

    @Test
    public void myLeaveIsListedAndANewRequestIsPosted() throws Exception {
        // approve_result 1 is shown in the row as 审批完成（同意）.
        route("appLeaveList", "{\"code\":0,\"obj\":[{\"leave_id\":\"L1\",\"typeName\":\"病假\",\"submit_time\":\"2026-11-30\",\"approve_result\":\"1\"}]}");
        LeaveHomeActivity home = start(LeaveHomeActivity.class);
        ListView list = (ListView) home.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        assertEquals("审批完成（同意）", ((TextView) row(list, 0).findViewById(R.id.textView_item)).getText().toString());
        // On this screen img_search is the button that opens the new leave form.
        home.findViewById(R.id.img_search).performClick();
        assertEquals(LeaveActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        route("getLeaveType", "{\"code\":0,\"obj\":[{\"name\":\"事假\",\"value\":\"3\"}]}");
        route("getApprovalPerson", "{\"code\":0,\"obj\":[{\"name\":\"王主任\",\"value\":\"p7\"}]}");
        LeaveActivity leave = start(LeaveActivity.class);
        // Submitting the empty form fails on the leave type first.
        leave.findViewById(R.id.text_comit).performClick();
        assertEquals("请假类型不能为空", ShadowToast.getTextOfLatestToast());

        // The type and person popups fill from TypeList and PersonList, which come from the two
        // routed actions, so both must be loaded before choose runs.
        await(() -> ReflectionHelpers.getField(leave, "PersonList") != null && ReflectionHelpers.getField(leave, "TypeList") != null);
        choose(leave, R.id.rela_type, "cityPopWindow");
        choose(leave, R.id.rela_person, "personPopWindow");
        leave.findViewById(R.id.rela_start).performClick();
        pickToday(leave);
        leave.findViewById(R.id.rela_end).performClick();
        pickToday(leave);
        // Both dates are picked the same way on the same day, and the form counts that as one day.
        assertEquals("1", text(leave, R.id.day));
        ((TextView) leave.findViewById(R.id.reason)).setText("家中有事");
        leave.findViewById(R.id.text_comit).performClick();

        // The post carries each chosen item's value, 3 for 事假 and p7 for 王主任, not its name.
        String body = requestTo("addLeave").getBody().readUtf8();
        assertTrue(body, body.contains("leaveType=3") && body.contains("person_id=p7") && body.contains("teacher_id=t1")
                && body.contains("startTime=") && body.contains("leaveNumber=1"));
    }

    /**
     * Clicking opener must leave popField holding a PopupWindow whose content view is a ListView;
     * item 0 is then clicked, with position and id both 0.
     */
    private static void choose(android.app.Activity activity, int opener, String popField) {
        activity.findViewById(opener).performClick();
        ListView items = (ListView) ((android.widget.PopupWindow) ReflectionHelpers.getField(activity, popField)).getContentView();
        items.performItemClick(null, 0, 0);
    }

    /**
     * Clicks the second child of the date picker popup's content, accepting whatever date it
     * shows; the day count above relies on both picks giving the same date.
     */
    private static void pickToday(android.app.Activity activity) {
        android.widget.PopupWindow picker = ReflectionHelpers.getField(activity, "dataPickerPopWindow");
        ((android.view.ViewGroup) picker.getContentView()).getChildAt(1).performClick();
    }

    @Test
    public void schoolWideStudentLeaveShowsTheLeadersList() throws Exception {
        // The row text includes the student's name, and the teacher's id t1 goes out as teacherId.
        route("leadApproveList", "{\"code\":0,\"obj\":[{\"leave_id\":\"S1\",\"student_name\":\"小明\",\"clazz_name\":\"计算机1班\",\"approve_result\":\"0\"}]}");
        AllStuLeaveActivity activity = start(AllStuLeaveActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        assertTrue(((TextView) row(list, 0).findViewById(R.id.textView_item1)).getText().toString().contains("小明"));
        assertTrue(requestTo("leadApproveList").getBody().readUtf8().contains("teacherId=t1"));
    }

    @Test
    public void myClassLeaveShowsPendingAndApprovedNotesAndOneIsApproved() throws Exception {
        // note stops before its closing brace so each use can finish it: "}]}" for the pending
        // list, or extra detail fields then "}}" for oneStudent.
        String note = "{\"leave_id\":\"S2\",\"student_name\":\"小红\",\"student_id\":\"s2\",\"approve_result\":\"0\",\"leave_number\":\"1\","
                + "\"leave_start_time\":\"1764806400000\",\"leave_end_time\":\"1764892800000\",\"teacher_id\":\"t1\"";
        route("readList", "{\"code\":0,\"obj\":[" + note + "}]}");
        route("markReadList", "{\"code\":0,\"obj\":[{\"leave_id\":\"S3\",\"student_name\":\"小刚\",\"approve_result\":\"1\"}]}");
        Intent intent = new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班");
        StuLeave2Activity activity = start(StuLeave2Activity.class, intent);
        // The header is the title extra followed by 假条.
        assertEquals("计算机1班假条", text(activity, R.id.textView_fw));
        RecordedRequest pending = requestTo("readList");
        assertTrue(pending.getBody().readUtf8().contains("clazzId=c5"));
        ListView list = (ListView) activity.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        View first = row(list, 0);
        // approve_result 0 reads 审批中.
        assertEquals("审批中", ((TextView) first.findViewById(R.id.textView_item)).getText().toString());
        first.findViewById(R.id.relative).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();

        route("oneStudent", "{\"code\":0,\"obj\":" + note + ",\"teacher_approve\":\"0\",\"leadApproveList\":[]}}");
        // The refusal goes to the action ending in !edit.action, which gets an empty success
        // answer.
        route("AppStudentBasicLeave!edit.action", "{\"code\":0,\"obj\":null}");
        StuLeavelDetailActivity details = start(StuLeavelDetailActivity.class, opened);
        await(() -> text(details, R.id.tv_teacher_approve).equals("未审批"));
        // Refusing, typing a reason and confirming the dialog posts teacher_approve=-1 with the
        // reason; the body is URL-decoded because the reason is Chinese.
        details.findViewById(R.id.refuse).performClick();
        ((TextView) details.findViewById(R.id.et_mark)).setText("理由不足");
        details.findViewById(R.id.bt_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String body = java.net.URLDecoder.decode(requestTo("AppStudentBasicLeave!edit.action").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("leaveId=S2") && body.contains("teacher_approve=-1") && body.contains("refuseReason=理由不足"));
    }

    @Test
    public void goingHomeCountsOpenTheDayAndTheClassRecord() throws Exception {
        // One day's counts are reused by all three going-home actions, so each screen is checked
        // against the same names and date.
        String day = "{\"mention_date\":\"2026-12-04\",\"studentCount\":\"40\",\"leaveAllNumber\":\"2\",\"notAllNumber\":\"1\","
                + "\"sdNumber\":\"1\",\"arriveNumber\":\"36\",\"notHomeNumber\":\"1\",\"leave_student\":\"甲,乙\",\"student_name\":\"丙\","
                + "\"notHomeStuName\":\"丁\",\"clazz_name\":\"计算机1班\"}";
        route("mentionGoHomeListBySemesterId", "{\"code\":0,\"obj\":[" + day + "]}");
        NewHomeCountActivity counts = start(NewHomeCountActivity.class);
        ListView list = (ListView) counts.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        // Clicking the day row starts the detail screen, whose title and request both carry the
        // mention_date.
        row(list, 0).performClick();
        Intent opened = shadowOf(counts).getNextStartedActivity();

        route("mentionGoHomeListByDateDetails", "{\"code\":0,\"obj\":[" + day + "]}");
        NewHomeCountDetailActivity detail = start(NewHomeCountDetailActivity.class, opened);
        assertEquals("2026-12-04回家点名详细", text(detail, R.id.tv_title));
        assertTrue(requestTo("mentionGoHomeListByDateDetails").getBody().readUtf8().contains("2026-12-04"));
        ListView classes = (ListView) detail.findViewById(R.id.listview);
        await(() -> rows(classes) == 1);
        View leaveCount = row(classes, 0).findViewById(R.id.tv_leave);
        // The leave count cell opens a dialog listing leave_student.
        leaveCount.performClick();
        assertEquals("甲,乙", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        route("mentionGoHomeListByDateClazzDetails", "{\"code\":0,\"obj\":[" + day + "]}");
        Intent byClass = new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班");
        // The class record is started directly with a clazzId extra, which reaches its request.
        ClassHomeCountActivity record = start(ClassHomeCountActivity.class, byClass);
        assertTrue(requestTo("mentionGoHomeListByDateClazzDetails").getBody().readUtf8().contains("c5"));
        ListView dates = (ListView) record.findViewById(R.id.listview);
        await(() -> rows(dates) == 1);
        assertEquals("2026-12-04", ((TextView) row(dates, 0).findViewById(R.id.tv_mention_date)).getText().toString());
    }

    @Test
    public void goingHomeRollChangesAStudentsMark() throws Exception {
        // Two students, 小明 with state 1 and 小红 with state 0.
        route("mentionGoHomeList.action", "{\"code\":0,\"obj\":{\"periodName\":\"15\",\"mentionDate\":\"2026-12-04\",\"weekday\":\"星期五\","
                + "\"list\":[{\"student_id\":\"s1\",\"student_name\":\"小明\",\"state\":\"1\"},{\"student_id\":\"s2\",\"student_name\":\"小红\",\"state\":\"0\"}]}}");
        route("updateMentionName", "{\"code\":0,\"obj\":null}");
        Intent intent = new Intent().putExtra("clazzId", "c5").putExtra("clazzName", "计算机1班")
                .putExtra("mentionDate", "1764806400000").putExtra("Mark", "0");
        GoHomeListActivity roll = start(GoHomeListActivity.class, intent);
        // tv_count is the class size, 2人; tv_realy counts the one student with state 1.
        await(() -> text(roll, R.id.tv_count).equals("2人"));
        assertEquals("1人", text(roll, R.id.tv_realy));

        ListView list = (ListView) roll.findViewById(R.id.listview);
        // 小红 comes first in the list even though the answer lists her second.
        assertEquals("小红", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        row(list, 0).findViewById(R.id.rb_levave).performClick();
        // submit is called as a click handler with null as the view. The changed student goes out
        // as JSON inside the form, so the body is decoded before checking.
        roll.submit(null);
        String body = java.net.URLDecoder.decode(requestTo("updateMentionName").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("\"student_id\":\"s2\"") && body.contains("\"state\":\"2\""));
        // After the change, one student counts under tv_levave.
        await(() -> text(roll, R.id.tv_levave).equals("1人"));
    }

    @Test
    public void specialtyClassLeaveIsListedAndOneIsAdded() throws Exception {
        // The specialty class id ci3 selects the leave list, and each row shows student_name.
        route("getStudentLeaveByCiId", "{\"code\":0,\"obj\":[{\"leave_id\":\"P1\",\"student_name\":\"小明\",\"leave_date\":\"2026-12-03\"}]}");
        Intent intent = new Intent().putExtra("class_id", "ci3").putExtra("class_name", "舞蹈班");
        PlanoLeaveActivity plano = start(PlanoLeaveActivity.class, intent);
        ListView list = (ListView) plano.findViewById(R.id.listview);
        await(() -> rows(list) == 1);
        assertEquals("小明", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        route("listStudentAndClazz", "{\"code\":0,\"obj\":{\"listStudent\":[{\"student_id\":\"s9\",\"student_name\":\"小刚\"}]}}");
        route("addStudentLeave", "{\"code\":0,\"obj\":null}");
        AddPlanoLeaveActivity add = start(AddPlanoLeaveActivity.class, new Intent().putExtra("class_id", "ci3"));
        // Submitting with no student picked is refused first.
        add.findViewById(R.id.text_comit).performClick();
        assertEquals("请选择请假学生", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_time).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        // The calendar is built from the intent the form sent, so its result belongs to the form's
        // request.
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, pick).setup().get();
        // CalendarView months count from 0, so 2026, 11, 5 means 5 December 2026, shown as
        // 2026-12-05.
        calendar.onSelectedDayChange(null, 2026, 11, 5);
        assertEquals(1, shadowOf(calendar).getResultCode());
        // The result is fed back by hand with code 1, the code the calendar set.
        shadowOf(add).receiveResult(pick, 1, shadowOf(calendar).getResultIntent());
        assertEquals("2026-12-05", text(add, R.id.tv_time));
        android.widget.GridView students = (android.widget.GridView) add.findViewById(R.id.mlistView);
        await(() -> students.getAdapter() != null && students.getCount() == 1);
        // The click lands on a view the adapter makes for item 0, outside the grid; the posted
        // studentIds=s9 shows that it selects 小刚.
        students.getAdapter().getView(0, null, students).performClick();
        add.findViewById(R.id.text_comit).performClick();
        // The post carries the class, the chosen student and the picked date.
        String body = requestTo("addStudentLeave").getBody().readUtf8();
        assertTrue(body, body.contains("ciId=ci3") && body.contains("studentIds=s9") && body.contains("leaveDate=2026-12-05"));
    }
}
