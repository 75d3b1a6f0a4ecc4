/*
 * Checks the student detail screen, reached from a class's student grid or started directly for
 * student s2. The first test follows the grid tap, checks the fields filled from queryStudentById,
 * the attendance change posted to editStudentInfo, the parent call and the journal entry. The
 * second opens the certificate, discipline and web record screens from the details and uses each
 * intent to start that screen against its own routed reply. STUDENT is the shared detail reply.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;
import com.example.administrator.kcjsedu.URLConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudentDetailTest extends ServerTestCase {
    /**
     * attend_way 1 with stay_type 0 is the reply under which the test expects rb_short to be
     * checked.
     */
    private static final String STUDENT = "{\"code\":0,\"obj\":{\"student_id\":\"s2\",\"student_name\":\"小红\",\"student_sex\":\"女\","
            + "\"telephone\":\"13800000002\",\"foster_name\":\"全日制\",\"clazz_id\":\"c5\",\"clazz_name\":\"计算机1班\",\"student_state\":\"在校\","
            + "\"room_name\":\"A201\",\"head_name\":\"张老师\",\"head_phone\":\"13900000000\",\"contact_parents\":\"红妈\","
            + "\"patriarch_telephone\":\"13700000000\",\"attend_way\":\"1\",\"stay_type\":\"0\"}}";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    /** Taps an entry of the details and checks the screen it starts and the student it is given. */
    private static Intent open(Activity detail, int entry, Class<?> screen, String key) {
        detail.findViewById(entry).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals("s2", opened.getStringExtra(key));
        return opened;
    }

    @Test
    public void aStudentTappedInTheClassGridShowsDetailsChangesAndCalls() throws Exception {
        route("listStudentAndClazz", "{\"code\":0,\"obj\":{\"studentAtCount\":\"2\",\"listStudent\":["
                + "{\"student_id\":\"s1\",\"student_name\":\"小明\"},{\"student_id\":\"s2\",\"student_name\":\"小红\"}]}}");
        // The extras a class list would pass. The class screen expects all six.
        Intent fromList = new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班(40人)").putExtra("mark", "0")
                .putExtra("isMention", "0").putExtra("isGoHome", "0").putExtra("markHome", "0");
        ClassMessage3Activity cls = start(ClassMessage3Activity.class, fromList);
        GridView grid = (GridView) cls.findViewById(R.id.gridview);
        // The grid fills from listStudentAndClazz, so this waits for both students.
        await(() -> grid.getCount() == 2);
        // The cell view is the TextView itself, so clicking it is the tap on the student.
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("小红", ((TextView) second).getText().toString());
        second.performClick();
        Intent opened = shadowOf(cls).getNextStartedActivity();
        assertEquals(StudentMessageDetail2Activity.class.getName(), opened.getComponent().getClassName());

        route("queryStudentById", STUDENT);
        StudentMessageDetail2Activity detail = start(StudentMessageDetail2Activity.class, opened);
        // The detail request must ask for the student the grid passed on.
        assertTrue(posted("queryStudentById").contains("student_id=s2"));
        await(() -> text(detail, R.id.task_name).equals("小红"));
        // The five fields are joined with spaces so that a single assertion names them all.
        assertEquals("全日制 计算机1班 A201 张老师 红妈", text(detail, R.id.department) + " " + text(detail, R.id.task_desc) + " "
                + text(detail, R.id.reason) + " " + text(detail, R.id.performer_name) + " " + text(detail, R.id.parent_name));
        assertTrue(((RadioButton) detail.findViewById(R.id.rb_short)).isChecked());

        // Tapping refuse posts attend_way 0 and hides the stay section at once. The success toast
        // comes later, after the reply.
        detail.findViewById(R.id.refuse).performClick();
        String privacy = posted("editStudentInfo");
        assertTrue(privacy, privacy.contains("student_id=s2") && privacy.contains("attend_way=0"));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_stay).getVisibility());
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The parent phone entry starts the dialer with the patriarch_telephone from the reply.
        detail.findViewById(R.id.parent_phone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000000", dial.getDataString());

        open(detail, R.id.layout_joury, NewStudentLogActivity.class, "student_id");
    }

    @Test
    public void aStudentsCertificatesChecksAndWebRecordOpenFromTheDetails() throws Exception {
        route("queryStudentById", STUDENT);
        StudentMessageDetail2Activity detail = start(StudentMessageDetail2Activity.class, new Intent().putExtra("student_id", "s2"));
        // Opened in this order so that records[0], [1] and [2] each start their own screen below.
        // The check screen takes the id as studentId.
        Intent[] records = {open(detail, R.id.layout_certificate, StudentCertificateActivity.class, "student_id"),
                open(detail, R.id.layout_test, CheckStudentActivity.class, "studentId"),
                open(detail, R.id.layout_webdetail, StudentWebDetailActivity.class, "student_id")};

        route("AppStudentBasicCertificate!list", "{\"code\":0,\"obj\":[{\"cert_id\":\"k1\",\"title\":\"三好学生\",\"img_path\":\"/c/1.jpg\"},"
                + "{\"cert_id\":\"k2\",\"title\":\"计算机二级\",\"img_path\":\"/c/2.jpg\"}]}");
        StudentCertificateActivity certificates = start(StudentCertificateActivity.class, records[0]);
        assertTrue(posted("AppStudentBasicCertificate!list").contains("student_id=s2"));
        GridView photos = (GridView) certificates.findViewById(R.id.listview);
        // The adapter is set only after the list arrives, so it is checked for null before the
        // count.
        await(() -> photos.getAdapter() != null && photos.getCount() == 2);
        assertEquals("计算机二级", ((TextView) photos.getAdapter().getView(1, null, photos).findViewById(R.id.tv_title)).getText().toString());
        certificates.findViewById(R.id.img_search).performClick();
        AddCertificateActivity add = start(AddCertificateActivity.class, shadowOf(certificates).getNextStartedActivity());
        // Saving with an empty title shows a toast and sends nothing.
        add.findViewById(R.id.bt_sure).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());

        // The second entry, with check_type 3, is the row expected to be labelled as a reward.
        route("getMyStudentDisciplineList", "{\"code\":0,\"obj\":{\"checkScore\":{\"total_score\":\"95\",\"total_add\":\"5\",\"total_reduce\":\"10\"},"
                + "\"disciplineList\":[{\"disciplineinfo_name\":\"迟到\",\"score\":\"-2\",\"check_type\":\"1\"},"
                + "{\"disciplineinfo_name\":\"拾金不昧\",\"score\":\"5\",\"check_type\":\"3\"}]}}");
        CheckStudentActivity checks = start(CheckStudentActivity.class, records[1]);
        ListView list = (ListView) checks.findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertTrue(posted("getMyStudentDisciplineList").contains("studentId=s2"));
        assertEquals("95", text(checks, R.id.tv_total_score));
        assertEquals("奖励", ((TextView) row(list, 1).findViewById(R.id.tv_type)).getText().toString());

        StudentWebDetailActivity web = start(StudentWebDetailActivity.class, records[2]);
        WebView page = (WebView) web.findViewById(R.id.wv_consuilt);
        // The web record loads a page under BASE_URL.
        assertEquals(URLConstant.BASE_URL + "/KCAssess/studentinfo/studentinfov2.html", shadowOf(page).getLastLoadedUrl());
        // Simulates the page reporting that it has loaded. This callback is what makes the screen
        // post studentInfoDetail for s2.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "kcsm://pageLoadSuccess");
        assertTrue(posted("studentInfoDetail").contains("student_id=s2"));
    }
}
