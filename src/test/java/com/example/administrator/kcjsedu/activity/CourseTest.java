/*
 * Robolectric tests that drive the timetable, today's-lesson, homework, class-photo and
 * course-scheme screens against the server stubbed through ServerTestCase. They check both what
 * each screen shows and the form bodies it posts. Each test registers replies with route before it
 * starts the screen that fetches them. It then drives views or WebView clients by hand and reads
 * each posted request back with requestTo, URL-decoded so Chinese values can be matched as plain
 * text. Fragments and popup windows are reached through ReflectionHelpers by private field name,
 * so renaming those fields in the activities breaks these tests.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseTest extends ServerTestCase {
    /**
     * Two periods of the semester, and only the second is flagged currp YES. The screens are
     * expected to take p2 and its start_time as the current week, which is why every changeWeek
     * script below carries 'p2' and that second start_time.
     */
    private static final String WEEKS = "{\"code\":0,\"obj\":[{\"period_id\":\"p1\",\"start_time\":\"1764547200000\",\"end_time\":\"1765065600000\",\"currp\":\"NO\"},"
            + "{\"period_id\":\"p2\",\"start_time\":\"1765152000000\",\"end_time\":\"1765670400000\",\"currp\":\"YES\"}]}";

    /**
     * Returns the body recorded for the request to action, decoded as UTF-8, so assertions can
     * look for name=value pairs with unescaped Chinese text.
     */
    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The page has loaded, as the WebView would tell its client; then the script the screen runs on it. */
    private static void pageLoaded(View root) {
        // Only the chrome client's progress callback is fired, with 100. No WebViewClient
        // page-finished callback is sent.
        WebView web = (WebView) root.findViewById(R.id.wv_consuilt);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    }

    private static void awaitScript(View root, String script) {
        WebView web = (WebView) root.findViewById(R.id.wv_consuilt);
        // Robolectric records a javascript: URL passed to loadUrl as the last loaded URL. Matching
        // the whole string checks both the function and every argument the screen built.
        await(() -> script.equals(shadowOf(web).getLastLoadedUrl()));
    }

    private static View fragmentView(Activity activity, String field) {
        // Uses the framework android.app.Fragment, not the support one. The fragment's view must
        // already exist when this is called.
        return ((Fragment) ReflectionHelpers.getField(activity, field)).getView();
    }

    @Test
    public void timetablesShowTheCurrentWeekAndClassPhotosAreUploaded() throws Exception {
        // getClazzName lists c5 first and getTeacherName lists t7 first. The expected scripts
        // below assume the first entry of each list is the default choice.
        route("getAllPerThisSem", WEEKS);
        route("getClazzName", "{\"code\":0,\"obj\":[{\"name\":\"计算机1班\",\"value\":\"c5\"},{\"name\":\"计算机2班\",\"value\":\"c6\"}]}");
        route("getTeacherName", "{\"code\":0,\"obj\":[{\"name\":\"李老师\",\"value\":\"t7\"},{\"name\":\"王老师\",\"value\":\"t8\"}]}");
        CourseActivity mine = start(CourseActivity.class);
        View week = fragmentView(mine, "fragment1");
        pageLoaded(week);
        awaitScript(week, "javascript:changeWeek('p2','t1','1765152000000')");
        assertEquals("第2周(当前周)", text(week, R.id.text));

        // Course2Activity takes its class from the clazzId extra rather than from a list, so its
        // script carries c5 as given. The title extra is joined with a suffix to make the header.
        Course2Activity one = start(Course2Activity.class, new Intent().putExtra("clazzId", "c5").putExtra("title", "计算机1班"));
        assertEquals("计算机1班课程表", text(one.getWindow().getDecorView(), R.id.textView_fw));
        pageLoaded(one.getWindow().getDecorView());
        awaitScript(one.getWindow().getDecorView(), "javascript:changeWeek('p2','c5','1765152000000')");

        AllCourseActivity all = start(AllCourseActivity.class);
        pageLoaded(fragmentView(all, "fragment1"));
        awaitScript(fragmentView(all, "fragment1"), "javascript:changeWeek('p2','c5','1765152000000')");
        ((CheckBox) all.findViewById(R.id.check)).setChecked(false);
        // Unchecking commits a fragment transaction. Running pending transactions makes fragment2
        // and its view exist before they are read.
        all.getFragmentManager().executePendingTransactions();
        View byTeacher = fragmentView(all, "fragment2");
        pageLoaded(byTeacher);
        awaitScript(byTeacher, "javascript:changeWeek('p2','t7','1765152000000')");

        // The upload reply gives both url and imgCompress. The addNow body is later checked for
        // imgPath taken from url and thumbnailImg taken from imgCompress.
        route("AppTeachingBasicClazzImg.imgCompress", "{\"error\":\"0\",\"url\":\"/upload/a.jpg\",\"imgCompress\":\"/upload/a_s.jpg\"}");
        route("addNow", "{\"code\":0,\"obj\":null}");
        UploadMorePhotoActivity photos = start(UploadMorePhotoActivity.class,
                new Intent().putExtra("className", "计算机1班").putExtra("clazzId", "c5"));
        ((TextView) photos.findViewById(R.id.et_title)).setText("运动会");
        photos.findViewById(R.id.tv_commit).performClick();
        // A commit with a title but no picture must be refused with a toast.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // Writes a real 4x4 PNG to a temp file, so the picker result points at an image that can
        // be decoded.
        File photo = File.createTempFile("class", ".png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        photos.selectPicFromLocal();
        // Hands RESULT_OK back on the exact intent that selectPicFromLocal started, with a file:
        // URI. This plays the user picking the temp file.
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file://" + photo.getPath())));
        // The multipart part names the temp file, which shows the chosen file itself was uploaded.
        assertTrue(requestTo("imgCompress").getBody().readUtf8().contains("filename=\"" + photo.getName() + "\""));
        GridView grid = (GridView) photos.findViewById(R.id.gridview_photo);
        // Waits until the grid holds two cells after the single upload, so the upload's paths are
        // in place before the second commit.
        await(() -> grid.getAdapter().getCount() == 2);
        photos.findViewById(R.id.tv_commit).performClick();
        String body = posted("addNow");
        // createBy=zhang is never set in this test; it comes from the user that ServerTestCase
        // prepares.
        assertTrue(body, body.contains("clazzId=c5") && body.contains("ciTitle=运动会") && body.contains("imgPath=/upload/a.jpg")
                && body.contains("thumbnailImg=/upload/a_s.jpg") && body.contains("createBy=zhang"));
    }

    @Test
    public void todaysLessonShowsItsPanelAndHomeworkIsGiven() throws Exception {
        String lesson = "{\"course_iten_id\":\"ci1\",\"subject_name\":\"语文\",\"clazz_name\":\"计算机1班\",\"clazz_id\":\"c5\",\"course_number\":2,"
                + "\"subject_type\":\"s3\",\"teacher_id\":\"t1\",\"courseware_id\":\"cw1\",\"courseware_name\":\"语文上册\",\"chapters_id\":\"ch1\","
                + "\"chapters_name\":\"第一章\",\"rollcall\":1}";
        // The second lesson is the first with id ci2 and course_number 4, and with 语文 replaced by
        // 数学 everywhere, including its courseware name. ci1 keeps 语文上册 and course_number 2.
        route("getWeekCourseItem", "{\"code\":0,\"obj\":[" + lesson + "," + lesson.replace("ci1", "ci2").replace("\"course_number\":2", "\"course_number\":4")
                .replace("语文", "数学") + "]}");
        route("classroomScore", "{\"code\":0,\"obj\":{\"avgNumber\":4}}");
        route("classroomCommentList", "{\"code\":0,\"obj\":[{\"student_name\":\"小明\",\"content\":\"讲得清楚\"},{\"student_name\":\"小红\",\"content\":\"有趣\"}]}");
        // The tag extra "course" makes CourseActivity open on the lesson panel held in fragment2.
        CourseActivity today = start(CourseActivity.class, new Intent().putExtra("tag", "course"));
        // teacher_id=t1 is not given here either; it comes from the prepared user.
        assertTrue(posted("getWeekCourseItem").contains("teacher_id=t1"));
        View panel = fragmentView(today, "fragment2");
        // The lesson with course_number 4 is expected to show in the tv_subject4 slot.
        await(() -> text(panel, R.id.tv_subject4).equals("数学"));
        assertEquals("计算机1班", text(panel, R.id.tv_class2));

        // Clicking slot 2 selects ci1. Its courseware name and comment request must therefore
        // carry ci1's values, not those of the 数学 copy.
        panel.findViewById(R.id.layout_course2).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.layout_course).getVisibility());
        assertEquals("语文上册", text(panel, R.id.tv_course));
        assertTrue(posted("classroomCommentList").contains("course_iten_id=ci1"));
        ListView comments = (ListView) panel.findViewById(R.id.list_content);
        // The rating bar is expected to take avgNumber 4 from the classroomScore reply.
        await(() -> rows(comments) == 2 && ((RatingBar) panel.findViewById(R.id.rb_score)).getRating() == 4);
        assertEquals("讲得清楚", text(row(comments, 0), R.id.tv_content));
        panel.findViewById(R.id.layout_check).performClick();
        // No seating-chart reply is routed, so roll call for a lesson with rollcall 1 is refused
        // with this toast.
        assertEquals("该班级还没有座位表无法点名！", ShadowToast.getTextOfLatestToast());

        panel.findViewById(R.id.layout_homework).performClick();
        Intent opened = shadowOf(today).getNextStartedActivity();
        assertEquals(AddCourseHomeWorkActivity.class.getName(), opened.getComponent().getClassName());
        route("addHomeWork", "{\"code\":0,\"obj\":null}");
        // The activity is started with the very intent the panel built, so its extras carry the
        // selected lesson.
        AddCourseHomeWorkActivity homework = start(AddCourseHomeWorkActivity.class, opened);
        WebView web = (WebView) homework.findViewById(R.id.wv_consuilt);
        String form = "{\"homeName\":\"课后练习\",\"startDate\":\"2026-12-02\",\"examineDate\":\"2026-12-05\",\"describe\":\"第1-3题\"}";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "kcsm://submitHomework?homework=" + URLEncoder.encode(form, "UTF-8"));
        String body = posted("addHomeWork");
        // subjectId s3, coursewareId cw1, chaptersId ch1 and courseId ci1 come from lesson ci1,
        // not from the form. This shows the posted body merges the selected lesson with the page's
        // fields.
        assertTrue(body, body.contains("homeName=课后练习") && body.contains("clazzId=c5") && body.contains("subjectId=s3")
                && body.contains("coursewareId=cw1") && body.contains("chaptersId=ch1") && body.contains("courseId=ci1") && body.contains("userName=zhang"));
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void courseArrangementIsListedAndANewOneIsPosted() throws Exception {
        route("getClassCourseScheme", "{\"code\":0,\"obj\":[{\"clazz_name\":\"计算机1班\",\"head_name\":\"张老师\",\"subject_count\":\"5\",\"week_count\":\"30\",\"real_count\":\"28\"},"
                + "{\"clazz_name\":\"计算机2班\",\"head_name\":\"李老师\",\"subject_count\":\"4\",\"week_count\":\"26\",\"real_count\":\"26\"}]}");
        route("getTeacherCourseScheme", "{\"code\":0,\"obj\":[{\"teacher_name\":\"王老师\",\"clazz_count\":\"2\",\"subject_count\":\"1\",\"week_count\":\"12\",\"real_count\":\"10\"},"
                + "{\"teacher_name\":\"赵老师\",\"clazz_count\":\"1\",\"subject_count\":\"2\",\"week_count\":\"8\",\"real_count\":\"8\"}]}");
        CourseSchemeActivity scheme = start(CourseSchemeActivity.class);
        // A list of support Fragments. As the assertions show, index 0 lists by class and index 1
        // by teacher, and both use the same listview id.
        List<android.support.v4.app.Fragment> pages = ReflectionHelpers.getField(scheme, "fragment");
        ListView byClass = (ListView) pages.get(0).getView().findViewById(R.id.listview);
        ListView byTeacher = (ListView) pages.get(1).getView().findViewById(R.id.listview);
        await(() -> rows(byClass) == 2 && rows(byTeacher) == 2);
        // Built from week_count 30 and real_count 28, with four spaces between the two parts.
        assertEquals("周课时：30    已排：28", text(row(byClass, 0), R.id.tv_count));
        assertEquals("赵老师", text(row(byTeacher, 1), R.id.tv_name));
        // The click handler is called directly with a null View, as nothing in it needs the
        // clicked view.
        scheme.addcoursescheme(null);
        assertEquals(AddCourseSchemeActivity.class.getName(), shadowOf(scheme).getNextStartedActivity().getComponent().getClassName());

        route("getClazzName", "{\"code\":0,\"obj\":[{\"name\":\"计算机1班\",\"value\":\"c5\"},{\"name\":\"计算机2班\",\"value\":\"c6\"}]}");
        route("getSubjectType", "{\"code\":0,\"obj\":[{\"name\":\"语文\",\"value\":\"s3\"},{\"name\":\"数学\",\"value\":\"s4\"}]}");
        route("getSubjectTeacher", "{\"code\":0,\"obj\":[{\"name\":\"王老师\",\"value\":\"t7\"},{\"name\":\"赵老师\",\"value\":\"t8\"}]}");
        route("addCourseScheme", "{\"code\":0,\"obj\":null}");
        AddCourseSchemeActivity add = start(AddCourseSchemeActivity.class);
        add.findViewById(R.id.text_comit).performClick();
        // With nothing chosen, the class is the first thing checked.
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        // The popups are built from these lists, so they must be loaded before any choose call.
        await(() -> ReflectionHelpers.getField(add, "classList") != null && ReflectionHelpers.getField(add, "subjectList") != null);
        choose(add, R.id.layout_class, "classPopWindow", 1);
        // Choosing subject s3 triggers the getSubjectTeacher request. Its teacher list must arrive
        // before the teacher popup can be opened.
        choose(add, R.id.layout_subject, "subjectPopWindow", 0);
        assertTrue(posted("getSubjectTeacher").contains("subject_id=s3"));
        await(() -> ReflectionHelpers.getField(add, "teacherList") != null);
        choose(add, R.id.layout_teacher, "teacherPopWindow", 1);
        assertEquals("计算机2班", text(add.getWindow().getDecorView(), R.id.tv_class));
        add.findViewById(R.id.text_comit).performClick();
        // Class, subject and teacher are now chosen, so the empty week count is what gets refused.
        assertEquals("请输入课程数", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_week)).setText("4");
        add.findViewById(R.id.text_comit).performClick();
        String body = posted("addCourseScheme");
        // Position 1 of the class list gives c6 and its name, and position 1 of the teacher list
        // gives t8 and its name. week_count is the typed 4.
        assertTrue(body, body.contains("clazz_id=c6") && body.contains("clazz_name=计算机2班") && body.contains("subject_type=s3")
                && body.contains("teacher_id=t8") && body.contains("teacher_name=赵老师") && body.contains("week_count=4"));
    }

    /**
     * Clicks the opener, then clicks the row at position in the ListView that is the named popup's
     * content view. The clicked view passed on is null, and the position doubles as the row id.
     */
    private static void choose(Activity activity, int opener, String popField, int position) {
        activity.findViewById(opener).performClick();
        ListView items = (ListView) ((PopupWindow) ReflectionHelpers.getField(activity, popField)).getContentView();
        items.performItemClick(null, position, position);
    }
}
