/*
 * Drives the student-information, class and fault-report screens under Robolectric against canned
 * server replies. Tests route JSON per action, start a screen, await its rows, then click through
 * and read back the URL-decoded form that each action posted. A screen opened from another is
 * started from the intent its parent recorded, so the extras checked on that intent are the ones
 * the child receives. Choosers are built the same way and their results are handed back through
 * receiveResult. The class and fault tests also change the shared MyApplication user and recreate
 * screens.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.mockwebserver.RecordedRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudentTest extends ServerTestCase {
    /**
     * Two students, the first with a class post and the second with an empty one; they are reused
     * as the search result and as the class's student list.
     */
    private static final String STUDENTS = "[{\"student_id\":\"s1\",\"student_name\":\"小明\",\"post_class\":\"班长\",\"telephone\":\"13800000001\"},"
            + "{\"student_id\":\"s2\",\"student_name\":\"小红\",\"post_class\":\"\",\"telephone\":\"13800000002\"}]";

    /**
     * Both text overloads return a TextView's text as a String; the activity form searches the
     * whole decor view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    /**
     * Covers the class list, which opens a class with its id and title, and the student search,
     * whose empty first query shows the empty-flag layout.
     */
    @Test
    public void studentInformationListsClassesAndTheSearchFindsAStudentToCall() throws Exception {
        route("getClazzStudentList", "{\"code\":0,\"obj\":{\"total\":2,\"list\":[{\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"at_number\":\"40\"},"
                + "{\"clazz_id\":\"c6\",\"clazz_name\":\"会计2班\",\"at_number\":\"35\"}]}}");
        StudentMessageListActivity classes = start(StudentMessageListActivity.class);
        assertTrue(posted("getClazzStudentList").contains("userName=zhang"));
        ListView list = (ListView) classes.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("35人", text(row(list, 1), R.id.text_number));
        // Position 1 is the second class, so its id c6 and its name go into the opened intent's
        // extras.
        list.performItemClick(null, 1, 0);
        Intent opened = shadowOf(classes).getNextStartedActivity();
        assertEquals(StudentMessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c6", opened.getStringExtra("clazzId"));
        assertEquals("会计2班", opened.getStringExtra("title"));

        SearchBookStudentActivity search = start(SearchBookStudentActivity.class);
        // Opening the search posts an empty name at once, after which the empty-flag layout shows.
        assertTrue(posted("getStudentName").endsWith("studentName="));
        await(() -> search.findViewById(R.id.layout_null_flag).getVisibility() == View.VISIBLE);
        // answer supplies the reply for the typed search that follows, returning both students.
        answer("{\"code\":0,\"obj\":" + STUDENTS + "}");
        ((TextView) search.findViewById(R.id.et_search)).setText("小");
        search.findViewById(R.id.bt_search).performClick();
        assertTrue(posted("getStudentName").contains("studentName=小"));
        ListView found = (ListView) search.findViewById(R.id.listview);
        await(() -> rows(found) == 2);
        assertEquals(View.GONE, search.findViewById(R.id.layout_null_flag).getVisibility());
        View first = row(found, 0);
        assertEquals("小明", text(first, R.id.text_name));
        // Clicking the number shows phoneMenuWindow with that row's phone; tv_call starts
        // ACTION_DIAL with a tel: URI rather than placing the call.
        first.findViewById(R.id.text_number).performClick();
        PopupWindow menu = ReflectionHelpers.getField(search, "phoneMenuWindow");
        assertTrue(menu.isShowing());
        assertEquals("13800000001", text(menu.getContentView(), R.id.tv_phone));
        menu.getContentView().findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    /**
     * The class screen loads four replies separately: current figures, missing-data counts, the
     * student list and the seat status.
     */
    @Test
    public void aClassShowsItsFiguresAndOpensItsScreens() throws Exception {
        route("clazzForthwithInfo", "{\"code\":0,\"obj\":{\"leaveNumber\":\"2\",\"stuNumber\":\"40\",\"rank\":\"3\",\"avgNumber\":\"95\"}}");
        route("clazzNormInfo", "{\"code\":0,\"obj\":{\"notRoomBedNumber\":\"1\",\"notIdCardNumber\":\"0\",\"notDisNumber\":\"2\",\"notJournalNumber\":\"4\"}}");
        route("listStudentAndClazz", "{\"code\":0,\"obj\":{\"open_time\":1756656000000,\"room_name\":\"A201\",\"studentAtCount\":\"38\","
                + "\"listStudent\":" + STUDENTS + "}}");
        route("getSeatStatus", "{\"code\":0,\"obj\":{\"seatId\":\"S1\",\"demo_path\":\"/seats/t1.html\",\"seatStatus\":\"0\"}}");
        Intent fromList = new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班(40人)").putExtra("mark", "0")
                .putExtra("isMention", "0").putExtra("isGoHome", "0").putExtra("markHome", "0");
        ClassMessage3Activity cls = start(ClassMessage3Activity.class, fromList);
        // notJournalNumber feeds tv_not4 and seatStatus comes from getSeatStatus, so waiting on
        // both covers the replies that arrive separately.
        await(() -> text(cls, R.id.tv_not4).equals("4") && "0".equals(ReflectionHelpers.getField(cls, "seatStatus")));
        // The title extra carries the count in parentheses, and the header shows the name without
        // it.
        assertEquals("计算机1班", text(cls, R.id.image_baby));
        assertEquals("本班40人", text(cls, R.id.tv_stuNumber1));
        assertEquals("请假2人", text(cls, R.id.tv_leave));
        await(() -> ((GridView) cls.findViewById(R.id.gridview)).getCount() == 2);

        // Each entry holds the view to click, the screen it must open and the extra key for the
        // class id; the class info screen uses class_id where the others use clazzId.
        Object[][] entries = {{R.id.layout_setjob, StudentMessageActivity.class, "clazzId"}, {R.id.tv_load, ChooseNewStudentActivity.class, "clazzId"},
                {R.id.tv_classinfo, NewClassInfoActivity.class, "class_id"}, {R.id.layout_seat, ClassSeatActivity.class, "clazzId"},
                {R.id.layout_class_report, ClassReportActivity.class, "clazzId"}};
        Intent[] opened = new Intent[entries.length];
        // Each click's intent is kept by index so that the extra checks and the child screens
        // below can use it.
        for (int i = 0; i < entries.length; i++) {
            cls.findViewById((Integer) entries[i][0]).performClick();
            opened[i] = shadowOf(cls).getNextStartedActivity();
            assertEquals(((Class<?>) entries[i][1]).getName(), opened[i].getComponent().getClassName());
            assertEquals("c5", opened[i].getStringExtra((String) entries[i][2]));
        }
        assertEquals("计算机1班", opened[2].getStringExtra("class_name"));
        // The seat screen also receives demo_path from the getSeatStatus reply.
        assertEquals("/seats/t1.html", opened[3].getStringExtra("demo_path"));

        StudentMessageActivity students = start(StudentMessageActivity.class, opened[0]);
        ListView list = (ListView) students.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        // studentAtCount 38 comes from listStudentAndClazz.
        assertEquals("在校：  38", text(students, R.id.tv_studentAtCount));
        students.findViewById(R.id.tv_add).performClick();
        AddStudentActivity add = start(AddStudentActivity.class, shadowOf(students).getNextStartedActivity());
        WebView form = (WebView) add.findViewById(R.id.wv_consuilt);
        String student = "{\"student_name\":\"小刚\",\"student_sex\":\"0\",\"clazz_id\":\"c5\",\"telephone\":\"13800000003\"}";
        shadowOf(form).getWebViewClient().shouldOverrideUrlLoading(form, "kcsm://submitNewStudent?stuInfo=" + URLEncoder.encode(student, "UTF-8"));
        String body = posted("addStudent.action");
        assertTrue(body, body.contains("student_name=小刚") && body.contains("clazz_id=c5"));

        route("getTeacherName", "{\"code\":0,\"obj\":[{\"name\":\"王师傅\",\"value\":\"p1\"},{\"name\":\"李师傅\",\"value\":\"p2\"}]}");
        route("listClazzObstacle", "{\"code\":0,\"obj\":[{\"obstacle_id\":\"O1\",\"obstacle_name\":\"灯坏了\",\"dispose_state\":\"2\",\"create_by\":\"u1\"}]}");
        ClassReportActivity faults = start(ClassReportActivity.class, opened[4]);
        // fragment3 is the tab whose list shows the routed fault O1.
        Fragment checking = ReflectionHelpers.getField(faults, "fragment3");
        ListView waiting = (ListView) checking.getView().findViewById(R.id.listview);
        // TypeList is a static field on ClassReportActivity, so the wait also covers its loading.
        await(() -> rows(waiting) == 1 && ClassReportActivity.TypeList != null);
        row(waiting, 0).findViewById(R.id.tv_access).performClick();
        checking.getView().findViewById(R.id.tv_teacher).performClick();
        Intent chooser = shadowOf(faults).getNextStartedActivity();
        // The main looper is drained before the chooser is built, so work queued by the click has
        // run.
        await(() -> shadowOf(Looper.getMainLooper()).isIdle());
        ChoosePersonActivity people = Robolectric.buildActivity(ChoosePersonActivity.class, chooser).setup().get();
        ((ListView) people.findViewById(R.id.listview)).performItemClick(null, 2, 0);
        // Result code 100 is delivered as the chooser's answer to the fault screen.
        shadowOf(faults).receiveResult(chooser, 100, shadowOf(people).getResultIntent());
        assertEquals("李师傅", text(checking.getView(), R.id.tv_teacher));
        ((TextView) checking.getView().findViewById(R.id.tv_date)).setText("2026-12-05 10:00");
        checking.getView().findViewById(R.id.tv_sure).performClick();
        String handled = posted("obstacleEdit");
        // Assigning a handler posts obstacleEdit for O1 with disposeState 1.
        assertTrue(handled, handled.contains("obstacleId=O1") && handled.contains("disposePerson=p2") && handled.contains("disposeState=1"));

        // turned, the tabs come back for the class; a fault being handled is finished and leaves its tab
        MyApplication.userBean.setId("u1");
        // The user id set just above equals this reply's disposeUserId for fault O2, which is in
        // state 1.
        route("listClazzObstacle", "{\"code\":0,\"obj\":[{\"obstacle_id\":\"O2\",\"obstacle_name\":\"门锁坏了\",\"dispose_state\":\"1\",\"disposeUserId\":\"u1\"}]}");
        // The tab is taken from the recreated screen's fragment manager, so it is the one rebuilt
        // after recreation.
        Fragment handling = recreate(faults).getSupportFragmentManager().getFragments().get(1);
        assertTrue(posted("listClazzObstacle").contains("clazzId=c5"));
        await(() -> handling.getView() != null && rows((ListView) handling.getView().findViewById(R.id.listview)) == 1);
        ListView inHand = (ListView) handling.getView().findViewById(R.id.listview);
        row(inHand, 0).findViewById(R.id.tv_finish).performClick();
        // Finishing posts disposeState 2, and the row then leaves the list.
        assertTrue(posted("obstacleEdit").contains("disposeState=2"));
        await(() -> rows(inHand) == 0);
    }

    /**
     * The user's telephone is set first because the fault post carries it as create_phone.
     */
    @Test
    public void aFaultIsReportedWithItsTypeAndPhoto() throws Exception {
        MyApplication.userBean.setTelephone("13900000000");
        // The report list screen is recreated, then addreport is called directly with a null view,
        // as its click handler would be.
        ReportActivity reports = recreate(start(ReportActivity.class));
        reports.addreport(null);
        Intent opened = shadowOf(reports).getNextStartedActivity();
        assertEquals(AddReportActivity.class.getName(), opened.getComponent().getClassName());

        route("getObstacleType", "{\"code\":0,\"obj\":[{\"name\":\"水电\",\"value\":\"r1\"},{\"name\":\"网络\",\"value\":\"r2\"}]}");
        AddReportActivity add = start(AddReportActivity.class, opened);
        // Waits for the fault-type reply before opening cityPopWindow, whose position 1 is the
        // second type, r2.
        await(() -> ReflectionHelpers.getField(add, "TypeList") != null);
        add.findViewById(R.id.rela_type).performClick();
        PopupWindow types = ReflectionHelpers.getField(add, "cityPopWindow");
        ((ListView) types.getContentView()).performItemClick(null, 1, 0);
        assertEquals("网络", text(add, R.id.tv_type));
        ((TextView) add.findViewById(R.id.et_name)).setText("网断了");
        ((TextView) add.findViewById(R.id.et_location)).setText("A201");
        add.findViewById(R.id.text_comit).performClick();
        // Name and location are filled but the description is not, so the commit is refused with a
        // toast.
        assertEquals("故障描述不能为空", ShadowToast.getTextOfLatestToast());

        // A 4x4 PNG is written to a temp file so the photo picker's result points at a real image
        // file.
        File photo = File.createTempFile("fault", ".png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        route("imgCompress", "{\"error\":\"0\",\"url\":\"/upload/a.jpg\",\"imgCompress\":\"/upload/a_s.jpg\"}");
        GridView photos = (GridView) add.findViewById(R.id.gridview_photo);
        // The first grid cell opens mPopupWindows, and its photo entry starts a picker whose
        // result is the file URI.
        photos.getAdapter().getView(0, null, photos).performClick();
        PopupWindow picker = ReflectionHelpers.getField(add, "mPopupWindows");
        picker.getContentView().findViewById(R.id.item_popupwindows_photo).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file://" + photo.getPath())));
        RecordedRequest upload = requestTo("imgCompress");
        // The upload is multipart and names the temp file in its filename field.
        assertTrue(upload.getBody().readUtf8().contains("filename=\"" + photo.getName() + "\""));
        // Once the upload reply is handled, the photo grid grows from one cell to two.
        await(() -> photos.getAdapter().getCount() == 2);

        ((TextView) add.findViewById(R.id.et_content)).setText("整层没有网络");
        add.findViewById(R.id.text_comit).performClick();
        String body = posted("obstacleAdd");
        // imgPath and imgCompress come from the upload reply's url and imgCompress fields.
        assertTrue(body, body.contains("obstacleName=网断了") && body.contains("obstacleType=r2") && body.contains("imgPath=/upload/a.jpg")
                && body.contains("imgCompress=/upload/a_s.jpg") && body.contains("create_phone=13900000000"));
        // The success toast follows the reply, so it is awaited.
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
