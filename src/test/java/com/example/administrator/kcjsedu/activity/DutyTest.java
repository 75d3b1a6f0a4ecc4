/*
 * Drives the duty-roster, campus-patrol, fault-report and department-work screens against the
 * loopback server that ServerTestCase sets up. Each test registers a route for every action it
 * expects, starts a screen, waits with await until the answers reach the main thread, then clicks
 * through as a user would and checks the URL-decoded form body the screen posted. A screen that
 * another screen opens is started from the Intent the first one asked for. Where the first screen
 * must stay alive to take a result, the second is built directly and its result is handed back
 * with receiveResult. Work records, the term's weeks and the teacher choices are JSON constants
 * shared by several tests.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;
import com.example.administrator.kcjsedu.View.WeekListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DutyTest extends ServerTestCase {
    /**
     * A work with one inspection entry in insList. Its director_people equals the teacher id that
     * ServerTestCase logs in, and the edit test expects that id and both times back unchanged in
     * the posted body. Its inspection I1 is the entry the minister test deletes.
     */
    private static final String WORK = "{\"work_id\":\"W1\",\"work_name\":\"期末考务安排\",\"work_content\":\"各班落实\",\"classify_name\":\"常规工作\","
            + "\"director_name\":\"张老师\",\"director_people\":\"t1\",\"finish_name\":\"进行中\",\"is_finish\":\"0\",\"periodNumber\":\"15\","
            + "\"section_id\":\"sec1\",\"section_name\":\"教务处\",\"start_time\":\"2026-12-07\",\"end_time\":\"2026-12-11\",\"work_classify\":\"1\","
            + "\"open_pattern\":\"1\",\"insList\":[{\"teacher_id\":\"t2\",\"teacher_name\":\"李老师\",\"inspect_result\":\"已落实\","
            + "\"create_by\":\"u1\",\"inspect_id\":\"I1\"}]}";
    /**
     * A second work with an empty inspection list; the minister test posts its own inspection
     * against this work_id.
     */
    private static final String WORK2 = "{\"work_id\":\"W2\",\"work_name\":\"安全检查\",\"director_name\":\"王老师\",\"is_finish\":\"0\","
            + "\"finish_name\":\"进行中\",\"insList\":[]}";
    /**
     * Two weeks of the term, only the second marked current through currp; the no-current-week
     * test turns the whole string's YES into NO with replace.
     */
    private static final String WEEKS = "{\"code\":0,\"obj\":[{\"period_id\":\"p14\",\"start_time\":\"1764547200000\",\"end_time\":\"1765065600000\","
            + "\"currp\":\"NO\"},{\"period_id\":\"p15\",\"start_time\":\"1765152000000\",\"end_time\":\"1765670400000\",\"currp\":\"YES\"}]}";
    /**
     * Two teacher choices; the tests pick the second, so t3 is what they expect to find in
     * teacherList or director_people.
     */
    private static final String TEACHERS = "{\"code\":0,\"obj\":[{\"name\":\"李老师\",\"value\":\"t2\"},{\"name\":\"王老师\",\"value\":\"t3\"}]}";

    /**
     * Takes the next request to the action, skipping others as requestTo does, and URL-decodes its
     * form body so assertions can match the Chinese values and the key=value pairs as typed.
     */
    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    /**
     * Reads the text of the TextView with the given id under view; a ClassCastException results if
     * that id is some other kind of view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The fragment must already have its view, or getView returns null and this throws.
     */
    private static ListView listOf(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.listview);
    }

    /** Types into the dialog's own EditText and presses 确定. */
    private static void reply(String words) {
        // Assumes the latest dialog is an AlertDialog whose custom view is the EditText itself, as
        // the cast of shadowOf(dialog).getView() requires.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(words);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's due tasks so that whatever the click posted has happened before
        // the caller looks for its request or toast.
        step();
    }

    @Test
    public void dutyIsArrangedForADayWithTheTeachersChosen() throws Exception {
        // Two roster days, so the list is awaited at two rows; the first day's teacher_list is
        // shown as it comes.
        route("listDateGroupPatrol", "{\"code\":0,\"obj\":[{\"date\":\"2026-12-07\",\"teacher_list\":\"张老师,李老师\"},"
                + "{\"date\":\"2026-12-08\",\"teacher_list\":\"王老师\"}]}");
        TeacherPatrolActivity plan = start(TeacherPatrolActivity.class);
        ListView days = (ListView) plan.findViewById(R.id.listview);
        await(() -> rows(days) == 2);
        assertEquals("张老师,李老师", text(row(days, 0), R.id.tv_names));
        // The roster list asks for twenty rows per page.
        assertTrue(posted("listDateGroupPatrol").contains("rows=20"));
        // Under Robolectric a tap only records the Intent; the test takes it and starts the add
        // screen with it, which also carries the day over.
        row(days, 0).performClick();
        Intent day = shadowOf(plan).getNextStartedActivity();
        assertEquals("2026-12-07", day.getStringExtra("date"));

        route("listTeacherPatrol", TEACHERS);
        route("insertPatrolTwo", "{\"code\":0,\"obj\":null}");
        AddTeacherPatrolActivity add = start(AddTeacherPatrolActivity.class, day);
        // The day from the Intent fills the end-date field.
        assertEquals("2026-12-07", text(add.getWindow().getDecorView(), R.id.tv_enddate));
        GridView teachers = (GridView) add.findViewById(R.id.lv_teacher);
        await(() -> teachers.getAdapter() != null && teachers.getCount() == 2);
        // With no teacher chosen the submit only toasts and posts nothing, so the next
        // insertPatrolTwo request is the one made after choosing.
        add.findViewById(R.id.text_comit).performClick();
        assertEquals("请选择考核教师", ShadowToast.getTextOfLatestToast());
        // The second cell's view is clicked, choosing t3; the posted body then uses the passed day
        // as both start_time and end_time.
        teachers.getAdapter().getView(1, null, teachers).performClick();
        add.findViewById(R.id.text_comit).performClick();
        String body = posted("insertPatrolTwo");
        assertTrue(body, body.contains("teacherList=t3") && body.contains("start_time=2026-12-07") && body.contains("end_time=2026-12-07"));
        // The success toast only follows the server's answer, hence await rather than an immediate
        // check.
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void campusDutyShowsMyDutyDaysListsTheRecordsAndDeletesMine() throws Exception {
        // Today in the same yyyy-MM-dd form as the server's dates, so one of the user's duty days
        // is today and the screen shows its reminder dialog.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The second, later date checks that the reminder's content lists every day, one per line
        // after the heading.
        route("listUserDateGroupPatrol", "{\"code\":0,\"obj\":[{\"date\":\"" + today + "\"},{\"date\":\"2099-01-02\"}]}");
        route("recordList", "{\"code\":0,\"obj\":[{\"record_id\":\"R1\",\"teacher_name\":\"张老师\",\"record_content\":\"楼道有垃圾\","
                + "\"location_name\":\"教学楼\",\"imgList\":[]},{\"record_id\":\"R2\",\"teacher_name\":\"张老师\",\"record_content\":\"门窗未关\",\"imgList\":[]}]}");
        route("deleteRecord", "{\"code\":0,\"obj\":null}");
        TeacherPatrolRecord2Activity records = start(TeacherPatrolRecord2Activity.class);
        assertTrue(posted("listUserDateGroupPatrol").contains("user_id=u1"));
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertEquals("今天有您的执勤安排哦！", ((TextView) reminder.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("我的执勤时间：\n" + today + "\n2099-01-02", ((TextView) reminder.findViewById(R.id.tv_content)).getText().toString());

        // Both fragments are read by field name; fragment1 lists all records and fragment2 only
        // the user's own, and the same recordList route answers both.
        ListView all = listOf((Fragment) ReflectionHelpers.getField(records, "fragment1"));
        ListView mine = listOf((Fragment) ReflectionHelpers.getField(records, "fragment2"));
        await(() -> rows(all) == 2 && rows(mine) == 2);
        assertEquals("楼道有垃圾", text(row(all, 0), R.id.tv_content));
        // A record in the full list has its delete button hidden, while the user's own list shows
        // it; deleting the second own row posts recordId=R2.
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.tv_delete).getVisibility());
        row(mine, 1).findViewById(R.id.tv_delete).performClick();
        assertTrue(posted("deleteRecord").contains("recordId=R2"));
        // Called directly with a null view, as the button's onClick handler would be.
        records.addreport(null);
        assertEquals(AddPatrolRecordActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCampusDutyRecordIsPostedWithItsPlaceAndPhoto() throws Exception {
        route("roomList", "{\"code\":0,\"obj\":[{\"name\":\"实训室A\",\"value\":\"r1\"}]}");
        route("publicPlaceList", "{\"code\":0,\"obj\":[{\"name\":\"操场\",\"value\":\"pp1\"},{\"name\":\"食堂\",\"value\":\"pp2\"}]}");
        route("patrolPhoto", "{\"error\":\"0\",\"url\":\"/upload/p.jpg\",\"imgCompress\":\"/upload/p_s.jpg\"}");
        route("addRecord", "{\"code\":0,\"obj\":null}");
        // Submitting with no content only toasts, so nothing is posted to addRecord yet.
        AddPatrolRecordActivity add = start(AddPatrolRecordActivity.class);
        add.findViewById(R.id.text_comit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // Choosing a place opens ChooseLocationActivity. It is built here rather than through
        // start, because start would destroy the add screen that must take the result.
        add.findViewById(R.id.layout_location).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        ChooseLocationActivity places = Robolectric.buildActivity(ChooseLocationActivity.class, pick).setup().get();
        // adapter3 is set once the public places have arrived; tv_type3 switches to that type, and
        // position 1 then picks the second place, pp2.
        await(() -> ReflectionHelpers.getField(places, "adapter3") != null);
        places.findViewById(R.id.tv_type3).performClick();
        ((GridView) places.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        // Hands the chooser's result code and Intent back to the add screen as onActivityResult
        // would.
        shadowOf(add).receiveResult(pick, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("食堂", text(add.getWindow().getDecorView(), R.id.tv_location));

        GridView photos = (GridView) add.findViewById(R.id.gridview_photo);
        // Cell 0 of the photo grid opens the popup whose photo item asks for a picker activity.
        photos.getAdapter().getView(0, null, photos).performClick();
        PopupWindow chooser = ReflectionHelpers.getField(add, "mPopupWindows");
        chooser.getContentView().findViewById(R.id.item_popupwindows_photo).performClick();
        // A real 4 by 4 PNG is written, so the screen has an image it can read; the picker's
        // result passes it as a file URI.
        File photo = File.createTempFile("patrol", ".png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file://" + photo.getPath())));
        // The photo is uploaded as multipart; once patrolPhoto answers, the grid grows from one
        // cell to two.
        assertTrue(requestTo("patrolPhoto").getHeader("Content-Type").startsWith("multipart/form-data"));
        await(() -> photos.getAdapter().getCount() == 2);

        ((TextView) add.findViewById(R.id.et_content)).setText("走廊灯不亮");
        add.findViewById(R.id.text_comit).performClick();
        String body = posted("addRecord");
        // The upload's url and imgCompress come back as photo_url and photo_thumbnail; the place
        // chosen gives location_type=2 with its id and name, and the user adds userId and userType
        // T.
        assertTrue(body, body.contains("record_content=走廊灯不亮") && body.contains("location_type=2") && body.contains("location_id=pp2")
                && body.contains("location_name=食堂") && body.contains("photo_url=/upload/p.jpg")
                && body.contains("photo_thumbnail=/upload/p_s.jpg") && body.contains("userId=u1") && body.contains("userType=T"));
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void faultViewShowsTheTermsCountsAndFiltersByTypeAndState() throws Exception {
        // The static block feeds the term summary text (five reported, one accepted, and so on);
        // dispose_state 0 shows as the pending label, and the second item's disposePerson fills
        // its person field.
        route("listObstacleNow", "{\"code\":0,\"obj\":{\"static\":{\"allNumber\":\"5\",\"qualifiedNumber\":\"1\",\"cenNumber\":\"1\","
                + "\"yetNumber\":\"1\",\"unqualifiedNumber\":\"1\",\"threeDays\":\"1\",\"threeAndSeven\":\"0\",\"sevenDays\":\"0\"},"
                + "\"list\":[{\"obstacle_name\":\"投影仪不亮\",\"dispose_state\":\"0\",\"createName\":\"张老师\",\"department\":\"教务处\"},"
                + "{\"obstacle_name\":\"水管漏水\",\"dispose_state\":\"1\",\"disposePerson\":\"李师傅\"}]}}");
        // One fault type from the server, yet the screen's TypeList ends with two entries, so
        // position 1 in the type popup picks ty1.
        route("getObstacleType", "{\"code\":0,\"obj\":[{\"name\":\"电教设备\",\"value\":\"ty1\"}]}");
        ReportCountActivity faults = start(ReportCountActivity.class);
        ListView list = (ListView) faults.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("待处理", text(row(list, 0), R.id.tv_obstacle_statue));
        assertEquals("张老师  教务处", text(row(list, 0), R.id.tv_createName));
        assertEquals("李师傅", text(row(list, 1), R.id.tv_person));
        assertTrue(text(faults.getWindow().getDecorView(), R.id.tv_count).startsWith("本学期共上报故障事件5起，验收合格1起"));
        // Takes the first listObstacleNow request, so the later posted call gets the filtered one.
        assertTrue(posted("listObstacleNow").contains("page=1"));

        // The type popup can only offer ty1 once TypeList holds both entries.
        await(() -> ((List<?>) ReflectionHelpers.getField(faults, "TypeList")).size() == 2);
        faults.findViewById(R.id.layout_type).performClick();
        ((ListView) ((PopupWindow) ReflectionHelpers.getField(faults, "typePopWindow")).getContentView()).performItemClick(null, 1, 1);
        faults.findViewById(R.id.layout_statue).performClick();
        ((ListView) ((PopupWindow) ReflectionHelpers.getField(faults, "statuePopWindow")).getContentView()).performItemClick(null, 1, 1);
        assertEquals("待处理", text(faults.getWindow().getDecorView(), R.id.tv_statue));
        PtrFrameLayout ptr = (PtrFrameLayout) faults.findViewById(R.id.ptr_classic_header_rotate_view);
        await(() -> ((Number) ReflectionHelpers.getField(ptr, "mStatus")).intValue() == 1); // the first load's refresh is over
        // The confirm button posts a fresh listObstacleNow carrying both filters.
        faults.findViewById(R.id.tv_sure).performClick();
        String body = posted("listObstacleNow");
        assertTrue(body, body.contains("type_id=ty1") && body.contains("dispose_state=0"));
    }

    @Test
    public void administrativeWorkWithNoCurrentWeekWaitsForAWeekToBeChosen() throws Exception {
        // ServerTestCase puts a new user bean in place before every test, so this section id does
        // not carry into other tests.
        MyApplication.userBean.setSection_id("sec1");
        // Every week is marked not current, so the screen asks for no section work until a week is
        // chosen.
        route("getAllPerThisSem", WEEKS.replace("YES", "NO"));
        MentionWeekworkActivity works = start(MentionWeekworkActivity.class);
        WeekListView weeks = (WeekListView) works.findViewById(R.id.drop_down_list_view);
        await(() -> weeks.getCount() == 2);
        // Called directly, standing for the user picking the second week in the drop-down.
        works.OnSelected(1);
        String asked = posted("listSectionWork");
        assertTrue(asked, asked.contains("section_id=sec1"));
    }

    @Test
    public void departmentWorkGetsResultsInspectorsAndIsEditedFromItsDetail() throws Exception {
        MyApplication.userBean.setSection_id("sec1");
        route("getAllPerThisSem", WEEKS);
        route("listSectionShow", "{\"code\":0,\"obj\":[{\"name\":\"教务处\",\"value\":\"sec1\"},{\"name\":\"学生处\",\"value\":\"sec2\"}]}");
        // Two works, so the list is awaited at two rows; the first row is WORK.
        route("getSectionWork", "{\"code\":0,\"obj\":[" + WORK + "," + WORK2 + "]}");
        route("getTeacherName", TEACHERS);
        MentionWeekwork2Activity works = start(MentionWeekwork2Activity.class);
        ListView list = (ListView) works.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        View first = row(list, 0);
        ViewGroup checks = (ViewGroup) first.findViewById(R.id.layout_check);
        // In a row's check layout, child 0 is the finish-result entry and child 1 onward are the
        // inspections from insList.
        assertEquals("李老师核查", text(checks.getChildAt(1), R.id.tv_name));
        assertEquals("已落实", text(checks.getChildAt(1), R.id.tv_content));

        checks.getChildAt(0).findViewById(R.id.tv_content).performClick();
        // Typing into the dialog the tap opened posts editWorkFinishResult for W1 with the typed
        // result.
        reply("已完成");
        String result = posted("editWorkFinishResult");
        assertTrue(result, result.contains("work_id=W1") && result.contains("finish_result=已完成"));

        // bt_sure asks for a teacher picker titled for choosing inspectors.
        first.findViewById(R.id.bt_sure).performClick();
        Intent choose = shadowOf(works).getNextStartedActivity();
        assertEquals("选择核查人", choose.getStringExtra("title"));
        // Built directly, not through start, so the work list stays alive to take the picker's
        // result.
        SelectTeacherActivity select = Robolectric.buildActivity(SelectTeacherActivity.class, choose).setup().get();
        GridView teachers = (GridView) select.findViewById(R.id.listview);
        await(() -> teachers.getAdapter() != null && teachers.getCount() == 2);
        teachers.getAdapter().getView(1, null, teachers).performClick();
        select.findViewById(R.id.tv_sure).performClick();
        // The result raises a confirm dialog; its positive button posts the new choice t3 as
        // teacherList and the existing inspector t2 from insList as teacherListOld.
        shadowOf(works).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String inspectors = posted("addInspectPeople");
        assertTrue(inspectors, inspectors.contains("work_id=W1") && inspectors.contains("teacherList=t3") && inspectors.contains("teacherListOld=t2"));

        first.performClick();
        // Routes are added after the tap but before the detail screen starts, since the detail
        // only makes its request once started.
        route("getWorkOneById", "{\"code\":0,\"obj\":" + WORK + "}");
        route("editWorkNow", "{\"code\":0,\"obj\":null}");
        // start destroys the earlier started screens, so the work list is gone from here on.
        WeekWorkDetailActivity detail = start(WeekWorkDetailActivity.class, shadowOf(works).getNextStartedActivity());
        assertTrue(posted("getWorkOneById").contains("work_id=W1"));
        await(() -> text(detail.getWindow().getDecorView(), R.id.tv_title).equals("期末考务安排"));
        ViewGroup operate = (ViewGroup) detail.findViewById(R.id.layout_operate);
        // The operate buttons are expected shown for this user and work; child 0 asks for the edit
        // screen.
        assertEquals(View.VISIBLE, operate.getVisibility());
        operate.getChildAt(0).performClick();
        EditSectionWorkActivity edit = start(EditSectionWorkActivity.class, shadowOf(detail).getNextStartedActivity());
        TextView name = (TextView) edit.findViewById(R.id.taskDesc);
        assertEquals("期末考务安排", name.getText().toString());
        name.setText("期末考务安排（修订）");
        // lin_search submits the edit; only the name was changed, so director and times are posted
        // as loaded from getWorkOneById.
        edit.findViewById(R.id.lin_search).performClick();
        String body = posted("editWorkNow");
        assertTrue(body, body.contains("work_id=W1") && body.contains("work_name=期末考务安排（修订）") && body.contains("director_people=t1")
                && body.contains("start_time=2026-12-07") && body.contains("end_time=2026-12-11"));
    }

    @Test
    public void myDepartmentWorkShowsMyWorkAndMyChecksAndAddsWork() throws Exception {
        MyApplication.userBean.setSection_id("sec1");
        // isMinister Y gives the screen its check tab in fragment 1, answered by
        // getMyInspectSectionWork.
        MyApplication.userBean.setIsMinister("Y");
        route("getAllPerThisSem", WEEKS);
        route("listSectionShow", "{\"code\":0,\"obj\":[{\"name\":\"教务处\",\"value\":\"sec1\"}]}");
        route("getSectionWork", "{\"code\":0,\"obj\":[" + WORK + "]}");
        route("getMyInspectSectionWork", "{\"code\":0,\"obj\":[" + WORK + "," + WORK2 + "]}");
        route("addWorkInspect", "{\"code\":0,\"obj\":null}");
        MyMentionWeekworkActivity mine = start(MyMentionWeekworkActivity.class);
        // The checks tab asks with the user's id right as the screen starts.
        assertTrue(posted("getMyInspectSectionWork").contains("userId=u1"));
        ListView work = listOf(mine.fragment.get(0));
        ListView checked = listOf(mine.fragment.get(1));
        await(() -> rows(work) == 1 && rows(checked) == 2);
        assertEquals("期末考务安排", text(row(work, 0), R.id.tv_content));
        assertEquals("安全检查", text(row(checked, 1), R.id.tv_content));

        // Row 1 of the checks tab is WORK2, so the inspection is posted for W2.
        View toCheck = row(checked, 1);
        toCheck.findViewById(R.id.bt_sure).performClick();
        // An empty reply only toasts and posts nothing; the second reply then posts
        // addWorkInspect.
        reply("");
        assertEquals("核查记录内容不能为空", ShadowToast.getTextOfLatestToast());
        toCheck.findViewById(R.id.bt_sure).performClick();
        reply("检查完毕");
        String check = posted("addWorkInspect");
        assertTrue(check, check.contains("work_id=W2") && check.contains("inspect_result=检查完毕"));
        ((ViewGroup) row(checked, 0).findViewById(R.id.layout_check)).getChildAt(1).findViewById(R.id.bt_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Row 0 is WORK, whose inspection I1 sits in child 1; its delete asks to confirm before
        // posting deleteInspectById.
        assertTrue(posted("deleteInspectById").contains("inspect_id=I1"));

        mine.findViewById(R.id.img_add).performClick();
        // Routes are added after the tap and before the add screen starts and sends its requests.
        route("getTeacherName", TEACHERS);
        route("addWorkNow", "{\"code\":0,\"obj\":null}");
        AddSectionWorkActivity add = start(AddSectionWorkActivity.class, shadowOf(mine).getNextStartedActivity());
        add.findViewById(R.id.lin_search).performClick();
        // With no work name the submit only toasts, so the next addWorkNow request is the complete
        // one.
        assertEquals("工作内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.taskDesc)).setText("运动会筹备");
        add.findViewById(R.id.image_time).performClick();
        // Result code 1 with a time extra stands for the picker's answer; image_time sets the
        // start and calendar the end, as the posted body shows.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1, new Intent().putExtra("time", "2026-12-07"));
        add.findViewById(R.id.calendar).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1, new Intent().putExtra("time", "2026-12-11"));
        // personlist is filled from getTeacherName, and the director picker can only offer
        // teachers after that.
        await(() -> ReflectionHelpers.getField(add, "personlist") != null);
        add.findViewById(R.id.rela_person).performClick();
        Intent person = shadowOf(add).getNextStartedActivity();
        ChooseActivity chooser = Robolectric.buildActivity(ChooseActivity.class, person).setup().get();
        ((ListView) chooser.findViewById(R.id.listview)).performItemClick(null, 2, 2);
        shadowOf(add).receiveResult(person, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // type3 selects classify 3, posted as work_classify=3.
        add.findViewById(R.id.type3).performClick();
        add.findViewById(R.id.lin_search).performClick();
        String body = posted("addWorkNow");
        assertTrue(body, body.contains("work_name=运动会筹备") && body.contains("section_id=sec1") && body.contains("start_time=2026-12-07")
                && body.contains("end_time=2026-12-11") && body.contains("director_people=t3") && body.contains("work_classify=3"));
        await(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
