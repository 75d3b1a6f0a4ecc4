/*
 * Robolectric tests cover the journal and daily-behaviour screens: browsing journals by class and
 * day, ticking daily items, choosing days from a calendar, writing a class log with an uploaded
 * photo, and replying to a student's journal. Replies are registered per server action, and
 * screens are opened from the intents earlier screens started. Because several requests can reach
 * one action, posted reads requests one by one until it finds the field it wants. Results that
 * arrive asynchronously are polled with await.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassLogTest extends ServerTestCase {

    /**
     * Casts the found view to TextView, so the id must name a TextView under parent.
     */
    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so title-bar views are found as well.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The next form posted to the action that holds the field, skipping earlier ones. */
    private String posted(String action, String field) throws Exception {
        // Each pass takes the next recorded request for the action and discards it if the field is
        // missing. After 20 misses it fails, so a request that never carries the field cannot hang
        // the test.
        for (int i = 0; i < 20; i++) {
            String body = URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
            if (body.contains(field)) {
                return body;
            }
        }
        throw new AssertionError("no " + action + " with " + field);
    }

    @Test
    public void allJournalsByClassAndDate() throws Exception {
        // One journal template is reused, with the student name swapped to make further entries.
        String journal = "{\"daily_id\":\"d1\",\"student_name\":\"小明\",\"daily_content\":\"今天上了实训课\",\"class_flag\":\"好\",\"today_question\":\"无\"}";
        route("getClazzName", "{\"code\":0,\"obj\":[{\"name\":\"计算机1班\",\"value\":\"c1\",\"head_name\":\"张老师\",\"course_name\":\"李老师\"},"
                + "{\"name\":\"计算机2班\",\"value\":\"c2\",\"head_name\":\"王老师\",\"course_name\":\"赵老师\"}]}");
        route("listAll", "{\"code\":0,\"obj\":[" + journal + "," + journal.replace("小明", "小红") + "]}");
        AllJournalActivity activity = start(AllJournalActivity.class);
        ListView classes = (ListView) activity.findViewById(R.id.lv);
        // The class picker is read through its adapter, since it is a plain ListView and not
        // filled through rows().
        await(() -> classes.getAdapter() != null && classes.getCount() == 2);
        // getView is asked for directly, so the check works even when the row is not laid out.
        assertEquals("计算机2班", text(classes.getAdapter().getView(1, null, classes), R.id.tv_name));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The first class in the reply is selected automatically, so the first journal request is
        // for c1 and today, with check=1.
        String first = posted("listAll", "clazzId=c1");
        assertTrue(first, first.contains("dailyDate=" + today) && first.contains("userName=zhang") && first.contains("check=1"));
        ListView list = (ListView) activity.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("小红", text(row(list, 1), R.id.tv_name));

        route("listAll", "{\"code\":0,\"obj\":[" + journal.replace("小明", "小刚") + "]}");
        Object ptr = activity.findViewById(R.id.ptr_classic_header_rotate_view);
        // Reflection reads a private byte field of the pull-to-refresh header.
        await(() -> (byte) ReflectionHelpers.getField(ptr, "mStatus") == 1); // the first load's header has closed
        // Opening the search panel and picking the second class reloads the journals for that
        // class and shows its head teacher.
        activity.findViewById(R.id.img_search).performClick();
        classes.performItemClick(null, 1, 1);
        assertEquals("班主任：王老师", text(activity, R.id.tv_head_nam));
        assertTrue(posted("listAll", "clazzId=c2").contains("dailyDate=" + today));
        // The rerouted reply has one entry, so the list must shrink to one row with the new name.
        await(() -> rows(list) == 1 && text(row(list, 0), R.id.tv_name).equals("小刚"));

        activity.findViewById(R.id.image_time).performClick();
        // Returning a date far in the future from the picker is refused with a toast, not used.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1, new Intent().putExtra("time", "2099-01-01"));
        assertEquals("选择日期不能大于今天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allJournalsWithNoClassShowNone() throws Exception {
        // With no classes nothing is selected, so both the picker and the journal list stay empty.
        route("getClazzName", "{\"code\":0,\"obj\":[]}");
        AllJournalActivity activity = start(AllJournalActivity.class);
        ListView classes = (ListView) activity.findViewById(R.id.lv);
        await(() -> classes.getAdapter() != null);
        assertEquals(0, classes.getCount());
        assertEquals(0, rows((ListView) activity.findViewById(R.id.listview)));
    }

    @Test
    public void behaviourStatisticsAndOneClassesDailyTicks() throws Exception {
        route("clazzStudentEverydayStatics", "{\"code\":0,\"obj\":[{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"atNumber\":\"40\",\"phoneNumber\":\"3\"},"
                + "{\"clazz_id\":\"c6\",\"clazz_name\":\"计算机2班\",\"atNumber\":\"38\",\"phoneNumber\":\"1\"}]}");
        ClassStudentStaticActivity classes = start(ClassStudentStaticActivity.class);
        ListView list = (ListView) classes.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("计算机2班", text(row(list, 1), R.id.tv_class));
        // The phone column puts a fixed label before the count, separated by a space.
        assertEquals("手机 1", text(row(list, 1), R.id.tv_phoneNumber));

        route("listStudentEveryday", "{\"code\":0,\"obj\":[{\"student_id\":\"s1\",\"student_name\":\"小明\",\"is_phone\":\"0\",\"is_drill\":\"1\",\"is_health\":\"1\"},"
                + "{\"student_id\":\"s2\",\"student_name\":\"小红\",\"is_phone\":\"1\",\"is_drill\":\"0\",\"is_health\":\"1\"}]}");
        StudentDayStaticActivity day = start(StudentDayStaticActivity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班"));
        assertEquals("计算机1班学生日常", text(day, R.id.tv_title));
        // Used only to wait for the class's request; the body is not checked.
        posted("listStudentEveryday", "clazz_id=c5");
        ListView students = (ListView) day.findViewById(R.id.listview);
        await(() -> rows(students) == 2);
        // The first row is the student listed second in the reply, so the list is reordered before
        // display.
        android.view.View red = row(students, 0);
        assertEquals("小红", text(red, R.id.tv_name));
        // Ticking the drill box posts at once for that student; no submit step follows.
        red.findViewById(R.id.ck_drill).performClick();
        String body = posted("editStudentEveryday", "student_id=s2");
        // The drill flag changes from 0 to 1 while the other two flags are sent unchanged, both 1.
        assertTrue(body, body.contains("is_drill=1") && body.contains("is_phone=1") && body.contains("is_health=1"));
    }

    @Test
    public void journalStatisticsForTheChosenDay() throws Exception {
        route("listClazzJournal", "{\"code\":0,\"obj\":[{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"teacher_name\":\"张老师\",\"stuNumber\":\"40\",\"atNumber\":\"30\",\"notNumber\":\"10\"},"
                + "{\"clazz_id\":\"c6\",\"clazz_name\":\"计算机2班\",\"teacher_name\":\"王老师\",\"stuNumber\":\"38\",\"atNumber\":\"38\",\"notNumber\":\"0\"}]}");
        StudentLogCountActivity counts = start(StudentLogCountActivity.class);
        // The first request is for today.
        posted("listClazzJournal", "date=" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        ListView list = (ListView) counts.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("未写 10", text(row(list, 0), R.id.tv_notNumber));

        counts.findViewById(R.id.tv_time).performClick();
        Intent pick = shadowOf(counts).getNextStartedActivity();
        // The calendar is built with the intent the counts screen started, so its result goes back
        // to that screen.
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, pick).setup().get();
        // CalendarView months are zero-based, so month 2 becomes 03 in the chosen day.
        calendar.onSelectedDayChange(null, 2025, 2, 10);
        shadowOf(counts).receiveResult(pick, 1, shadowOf(calendar).getResultIntent());
        // Only the start is checked because a suffix follows the date after a space.
        assertTrue(text(counts, R.id.tv_time).startsWith("2025-03-10 "));
        posted("listClazzJournal", "date=2025-03-10");
        // getlast steps back one day, so the next request is for the day before the chosen one.
        counts.getlast(null);
        posted("listClazzJournal", "date=2025-03-09");
    }

    @Test
    public void classJournalWithPhotosAndANewEntry() throws Exception {
        String photos = "[{\"clazz_name\":\"计算机1班\",\"create_date\":\"2026-12-02 10:00\",\"week\":\"星期三\",\"thumbnail_img\":\"/a_s.jpg\",\"img_path\":\"/a.jpg\"},"
                + "{\"clazz_name\":\"计算机1班\",\"create_date\":\"2026-12-02 11:00\",\"week\":\"星期三\",\"thumbnail_img\":\"/b_s.jpg\",\"img_path\":\"/b.jpg\"}]";
        // The second log has no imgList, so only the first row has photos.
        route("listClazzLog", "{\"code\":0,\"obj\":[{\"log_date\":\"2026-12-02\",\"clazz_name\":\"计算机1班\",\"teacher_name\":\"张老师\",\"log_content\":\"班会\","
                + "\"special_event\":\"无\",\"result\":\"无\",\"imgList\":" + photos + "},{\"log_date\":\"2026-12-01\",\"log_content\":\"大扫除\"}]}");
        ClassJouryActivity joury = start(ClassJouryActivity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班"));
        posted("listClazzLog", "clazzId=c5");
        ListView list = (ListView) joury.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("班会", text(row(list, 0), R.id.tv_content));
        GridView grid = (GridView) row(list, 0).findViewById(R.id.gridview);
        // Clicking the second thumbnail opens the photo viewer at that photo.
        grid.getAdapter().getView(1, null, grid).performClick();
        // Two screens are started in a row, and their intents are taken in the same order.
        Intent photoShown = shadowOf(joury).getNextStartedActivity();
        joury.findViewById(R.id.img_search).performClick();
        Intent newEntry = shadowOf(joury).getNextStartedActivity();
        ShowClassJouryPhotoActivity photo = start(ShowClassJouryPhotoActivity.class, photoShown);
        // The index is shown one-based out of the photo count: position 1 of 2 gives 2/2.
        assertEquals("2/2", text(photo, R.id.tv_index));

        route("editClazzLog", "{\"code\":0,\"obj\":null}");
        route("ClazzImg.imgCompress", "{\"error\":\"0\",\"url\":\"/upload/a.jpg\",\"imgCompress\":\"/upload/a_s.jpg\"}");
        AddClassJouryActivity add = start(AddClassJouryActivity.class, newEntry);
        // Consumes the request this screen sends on opening, so later posted calls see only the
        // log saves.
        requestTo("getObstacleType");
        // An empty content field stops the save with a toast.
        add.findViewById(R.id.text_comit).performClick();
        assertEquals("日志内容不能为空", ShadowToast.getTextOfLatestToast());

        GridView photosGrid = (GridView) add.findViewById(R.id.gridview_photo);
        // The grid's first cell opens the picker popup, which holds a view with no id reachable
        // from the screen, so it is taken by reflection.
        photosGrid.getAdapter().getView(0, null, photosGrid).performClick();
        ((PopupWindow) ReflectionHelpers.getField(add, "mPopupWindows")).getContentView().findViewById(R.id.item_popupwindows_photo).performClick();
        // A 4×4 PNG file acts as the picked photo, returned below as a file Uri.
        File file = File.createTempFile("joury", ".png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("file://" + file.getPath())));
        // The photo goes out as a multipart upload.
        assertTrue(requestTo("ClazzImg.imgCompress").getHeader("Content-Type").startsWith("multipart/form-data"));
        // The grid then holds two cells, the uploaded photo and one more.
        await(() -> photosGrid.getAdapter().getCount() == 2);

        ((TextView) add.findViewById(R.id.et_content)).setText("班会课");
        ((TextView) add.findViewById(R.id.et_event)).setText("无");
        ((TextView) add.findViewById(R.id.et_result)).setText("无");
        // A failing save is tried first, then a successful one, and each must show its own toast.
        route("editClazzLog", "{\"code\":1,\"message\":\"保存失败\"}");
        add.findViewById(R.id.text_comit).performClick();
        posted("editClazzLog", "clazzId=c5");
        await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        route("editClazzLog", "{\"code\":0,\"obj\":null}");
        add.findViewById(R.id.text_comit).performClick();
        String body = posted("editClazzLog", "clazzId=c5");
        // The saved log carries the content typed above and both paths from the upload reply.
        assertTrue(body, body.contains("logContent=班会课") && body.contains("imgPath=/upload/a.jpg") && body.contains("imgCompress=/upload/a_s.jpg"));
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void classLogsTheirCountADetailWithReplyAndOneStudentsLogs() throws Exception {
        String log = "{\"journal_id\":\"j1\",\"student_id\":\"s1\",\"student_name\":\"小明\",\"content\":\"今天学了焊接\",\"reply\":\"\"}";
        route("listMyJournalAndTeacher", "{\"code\":0,\"obj\":[" + log + "," + log.replace("小明", "小红").replace("j1", "j2") + "]}");
        NewClassLogActivity logs = start(NewClassLogActivity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The journal list is requested for the class and today.
        assertTrue(posted("listMyJournalAndTeacher", "clazz_id=c5").contains("journal_date=" + today));
        ListView list = (ListView) logs.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("小红", text(row(list, 1), R.id.tv_name));
        // The first row's intent is kept to open the detail screen later.
        row(list, 0).performClick();
        Intent detail = shadowOf(logs).getNextStartedActivity();

        // logcount is a click handler called with a null view; it starts the count screen.
        logs.logcount(null);
        // notNumber is sent as a JSON number here, and the row shows it as text.
        route("listByClazzJournalTwo", "{\"code\":0,\"obj\":[{\"course_date\":\"2026-12-02\",\"stuNumber\":\"40\",\"atNumber\":\"38\",\"notNumber\":2},"
                + "{\"course_date\":\"2026-12-01\",\"stuNumber\":\"40\",\"atNumber\":\"40\",\"notNumber\":0}]}");
        ClassLogCountActivity count = start(ClassLogCountActivity.class, shadowOf(logs).getNextStartedActivity());
        posted("listByClazzJournalTwo", "clazz_id=c5");
        ListView days = (ListView) count.findViewById(R.id.listview);
        await(() -> rows(days) == 2);
        assertEquals("2", text(row(days, 0), R.id.tv_notNumber));

        // Replacing the template's only closing brace adds a subject array inside the journal
        // object.
        route("journalDetails", "{\"code\":0,\"obj\":" + log.replace("}", ",\"subject\":[{\"subject_name\":\"焊接\",\"score\":\"5\"}]}") + "}");
        route("teacherReplyJournal", "{\"code\":0,\"obj\":null}");
        NewLogDetailActivity one = start(NewLogDetailActivity.class, detail);
        posted("journalDetails", "journal_id=j1");
        await(() -> text(one, R.id.tv_name).equals("小明"));
        // Sending an empty reply stops with a toast.
        one.findViewById(R.id.bt_send).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((TextView) one.findViewById(R.id.et_content)).setText("写得好");
        one.findViewById(R.id.bt_send).performClick();
        assertTrue(posted("teacherReplyJournal", "journal_id=j1").contains("reply=写得好"));
        // After the reply is saved, it appears on the detail screen.
        await(() -> text(one, R.id.tv_reply).equals("写得好"));

        // Tapping the avatar opens that student's own journal list, which is requested by student
        // id.
        one.findViewById(R.id.img_head).performClick();
        NewStudentLogActivity mine = start(NewStudentLogActivity.class, shadowOf(one).getNextStartedActivity());
        posted("listMyJournal", "student_id=s1");
        ListView own = (ListView) mine.findViewById(R.id.listview);
        await(() -> rows(own) == 2);
    }
}
