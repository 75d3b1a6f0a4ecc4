/*
 * Drives the notice, courseware, temporary-task, about and feedback screens end to end over HTTP.
 * Each test registers fixed JSON replies per action with route, starts a screen, and waits for its
 * asynchronous load to fill the views. It then clicks through the screen and reads back the
 * URL-decoded request body to check which form fields were sent. Home-screen tabs are hosted in a
 * bare FragmentActivity. Calendar and chooser results are handed to the screen through its shadow
 * instead of running the second screen. Toasts and dialogs are read from Robolectric shadows, so
 * each check sees only the latest one.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;
import com.example.administrator.kcjsedu.View.DropListView;
import com.example.administrator.kcjsedu.fragment.Datum4Fragment;
import com.example.administrator.kcjsedu.fragment.HomeTipFragment;
import com.example.administrator.kcjsedu.modle.MyTaskBean;
import com.example.administrator.kcjsedu.util.DateTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticeTest extends ServerTestCase {

    /**
     * The cast is unchecked, so the id must name a TextView (or a subclass such as EditText or
     * Button) inside parent; an id missing from parent gives a NullPointerException here.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * URL-decoding the form body lets assertions match readable key=value pairs, including the
     * Chinese text the screens post, instead of percent-escaped bytes.
     */
    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    /** A tab of the home screen, hosted the way HomeActivity does: a fragment of a FragmentActivity. */
    private <T extends Fragment> FragmentActivity host(T fragment) {
        FragmentActivity home = start(FragmentActivity.class);
        // Adding to android.R.id.content places the fragment's view at the root of the activity,
        // as a tab of the home screen would be.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the commit at once, so the fragment has a view when this returns; without it,
        // callers reading tab.getView() right away would get null.
        home.getSupportFragmentManager().executePendingTransactions();
        return home;
    }

    /** Taps the date opener and hands back the day CalendarActivity gives. */
    private static void pickDay(Activity activity, int opener, String day) {
        activity.findViewById(opener).performClick();
        // Request code 1 and the "time" extra are what the screen reads back as the chosen day.
        // getNextStartedActivity also pops the calendar intent, so it cannot be mistaken for a
        // later started activity.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1, new Intent().putExtra("time", day));
    }

    @Test
    public void noticesAreListedReadAndPosted() throws Exception {
        // Set before the tab is created, so the screen sees a minister user from its very first
        // load.
        MyApplication.userBean.setIsMinister("Y");
        // One unread notice (A1) and one read one. The unread one is what raises the dialog
        // checked further down, and its id is what the detail request must carry.
        route("Announcement!list", "{\"code\":0,\"obj\":[{\"ann_id\":\"A1\",\"ann_name\":\"期末考试安排\",\"section_name\":\"教务处\","
                + "\"releaseDate\":\"2026-12-01\",\"isRead\":\"noRead\"},{\"ann_id\":\"A2\",\"ann_name\":\"元旦放假\",\"isRead\":\"read\"}]}");
        HomeTipFragment tab = new HomeTipFragment();
        FragmentActivity home = host(tab);
        // fragment1 is a child fragment whose view appears only after the tab has laid out, so the
        // test waits for it before looking up its list.
        await(() -> ((Fragment) ReflectionHelpers.getField(tab, "fragment1")).getView() != null);
        ListView list = (ListView) ((Fragment) ReflectionHelpers.getField(tab, "fragment1")).getView().findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("教务处", text(row(list, 0), R.id.tv_dept));
        tab.setAddIcon();
        tab.getView().findViewById(R.id.img_addann).performClick();
        assertEquals(AddAnnActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The unread row has raised this dialog on its own by now; getLatestDialog picks it up
        // without any handle from the fragment.
        Dialog unread = ShadowDialog.getLatestDialog();
        assertEquals("期末考试安排", ((TextView) unread.findViewById(R.id.tv_content)).getText().toString());
        unread.findViewById(R.id.bt_sure).performClick();
        route("getAnnDetails", "{\"code\":0,\"obj\":{\"ann_name\":\"期末考试安排\",\"ann_content\":\"第18周统一考试\"}}");
        // The detail reply is routed before the screen starts, so its first load finds it. The
        // screen is started from the intent that confirming the dialog put on the home shadow.
        AnnDetailActivity detail = start(AnnDetailActivity.class, shadowOf(home).getNextStartedActivity());
        // A1 has travelled from the unread row, through the dialog and the intent, into the detail
        // request.
        assertTrue(posted("getAnnDetails").contains("annId=A1"));
        WebView page = (WebView) detail.findViewById(R.id.wv_consuilt);
        // The content reaches the WebView through loadDataWithBaseURL only after the reply is
        // handled, so the test polls the shadow's last call rather than asserting at once.
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("第18周统一考试"));

        // The list reply routed at the start still answers this screen's load, so it shows the
        // same two rows.
        AnnActivity all = start(AnnActivity.class);
        ListView allList = (ListView) all.findViewById(R.id.listview);
        await(() -> rows(allList) == 2);
        assertEquals("元旦放假", text(row(allList, 1), R.id.tv_title));
        ((TextView) all.findViewById(R.id.et_search)).setText("考试");
        all.findViewById(R.id.bt_search).performClick();
        // This drops the list's first load, so that the following posted call reads the search
        // request instead.
        requestTo("Announcement!list");
        assertTrue(posted("Announcement!list").contains("annName=考试"));

        route("annType", "{\"code\":0,\"obj\":[{\"name\":\"教务通知\",\"value\":\"k1\"},{\"name\":\"后勤通知\",\"value\":\"k2\"}]}");
        route("addAnn", "{\"code\":0,\"obj\":null}");
        AddAnnActivity add = start(AddAnnActivity.class);
        // With every field empty, submit must stop at the name check and show its toast.
        add.findViewById(R.id.bt_sure).performClick();
        assertEquals("公告名称不能为空", ShadowToast.getTextOfLatestToast());
        // TypeList is filled from the annType reply. The type popup has nothing to offer until it
        // is set.
        await(() -> ReflectionHelpers.getField(add, "TypeList") != null);
        add.findViewById(R.id.rela_type).performClick();
        ((ListView) ((PopupWindow) ReflectionHelpers.getField(add, "cityPopWindow")).getContentView()).performItemClick(null, 1, 1);
        pickDay(add, R.id.image_time, "2026-12-31");
        ((TextView) add.findViewById(R.id.text_theme)).setText("停电通知");
        ((TextView) add.findViewById(R.id.taskDesc)).setText("周六全天停电");
        add.findViewById(R.id.bt_sure).performClick();
        String body = posted("addAnn");
        assertTrue(body, body.contains("ann_name=停电通知") && body.contains("ann_content=周六全天停电")
                && body.contains("ann_type=k2") && body.contains("end_date=2026-12-31"));
        // The success toast appears only after the addAnn reply is handled, so it is awaited
        // instead of asserted directly.
        await(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void coursewareIsListedBySubjectAndOpens() throws Exception {
        // There are two subjects. Only the first courseware record has a stageName, which is why
        // row 0's subject line shows a level.
        route("subjectList", "{\"code\":0,\"data\":[{\"subjectId\":\"m1\",\"subjectName\":\"数学\"},{\"subjectId\":\"y1\",\"subjectName\":\"语文\"}]}");
        route("getCoursewareInfoByOption", "{\"code\":0,\"data\":{\"records\":[{\"coursewareId\":\"C1\",\"coursewareName\":\"函数\","
                + "\"subjectName\":\"数学\",\"stageName\":\"初级\"},{\"coursewareId\":\"C2\",\"coursewareName\":\"古诗\",\"subjectName\":\"语文\"}]}}");
        Datum4Fragment tab = new Datum4Fragment();
        FragmentActivity home = host(tab);
        ListView list = (ListView) tab.getView().findViewById(R.id.listview);
        await(() -> rows(list) == 2);
        assertEquals("学科：数学    课件级别：初级", text(row(list, 0), R.id.tv_subject));
        DropListView subjects = (DropListView) tab.getView().findViewById(R.id.drop_down_list_section);
        // The drop list selects an entry once subjectList has loaded. setItem needs those entries
        // present to map a name to its id.
        await(() -> subjects.getSelected() != null);
        subjects.setItem("数学");
        tab.getView().findViewById(R.id.tv_search).performClick();
        // requestTo is given part of the query here, so it only matches a search that carries m1,
        // the id behind the chosen name.
        requestTo("subjectId=m1");

        row(list, 0).performClick();
        // Row 0's click starts the detail screen. Its intent is popped here and reused to start
        // NewCourseDetail2Activity for real.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("函数", opened.getStringExtra("courseware_name"));
        route("getCoursewareInfoByUserId", "{\"code\":0,\"data\":{\"coursewareName\":\"函数\",\"subjectName\":\"数学\",\"doc_path\":\"http://127.0.0.1/f/hs.doc\"}}");
        // the last chapter opened (the first, by default) starts its video, and its questions are watched for as it plays
        route("getChaptersDetailList", "{\"code\":0,\"data\":[{\"chaptersId\":\"h1\",\"chaptersName\":\"第一章\",\"detailList\":["
                + "{\"chaptersDetailId\":\"v1\",\"chaptersDetailName\":\"一次函数\",\"videoFilePath\":\"/v1.mp4\"},"
                + "{\"chaptersDetailId\":\"v2\",\"chaptersDetailName\":\"二次函数\",\"videoFilePath\":\"/v2.mp4\"}]},"
                + "{\"chaptersId\":\"h2\",\"chaptersName\":\"第二章\",\"detailList\":[]}]}");
        route("getVideoTopicList", "{\"code\":0,\"obj\":[{\"topic_type\":\"2\",\"check_time\":0,\"topic_desc\":\"y=2x+1的斜率是？\","
                + "\"answerList\":[{\"topic_option\":\"A\",\"answer_desc\":\"2\",\"is_correct\":\"Y\"},{\"topic_option\":\"B\",\"answer_desc\":\"1\",\"is_correct\":\"N\"}]},"
                + "{\"topic_type\":\"1\",\"check_time\":600,\"topic_desc\":\"哪些是一次函数？\"}]}");
        NewCourseDetail2Activity detail = start(NewCourseDetail2Activity.class, opened);
        // C1, from row 0, must travel through the intent into the detail request's query string.
        assertTrue(requestTo("getCoursewareInfoByUserId").getPath().contains("coursewareId=C1"));
        Fragment about = ReflectionHelpers.getField(detail, "detailFragment");
        // The fragment's name field is filled from the getCoursewareInfoByUserId reply, so waiting
        // for it means the reply has been handled.
        await(() -> about.getView() != null && text(about.getView(), R.id.tv_name).equals("函数"));
        about.getView().findViewById(R.id.tv_doc).performClick();
        // The doc link has no app to open it under Robolectric, so the screen falls back to its
        // install-office toast.
        assertEquals("请安装office", ShadowToast.getTextOfLatestToast());
        // The first detail of the first chapter is the one played by default, so the topic request
        // names v1 and not v2.
        assertTrue(posted("getVideoTopicList").contains("video_id=v1"));
        // Only the topic whose check_time is 0 is expected here: the dialog text is checked
        // against it, not against the one at 600.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("y=2x+1的斜率是？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_topic));
    }

    @Test
    public void temporaryTaskIsAssignedAndSentAgain() throws Exception {
        route("getDepartmentName", "{\"code\":0,\"obj\":[{\"name\":\"张老师\",\"value\":\"u1\"},{\"name\":\"李老师\",\"value\":\"u2\"}]}");
        route("addAPPTempTask", "{\"code\":0,\"obj\":null}");
        TaskTemporaryActivity task = start(TaskTemporaryActivity.class);
        // The department request carries the logged-in user's name from the app-wide user set up
        // for these tests.
        assertTrue(posted("getDepartmentName").contains("userName=zhang"));
        // The first name in the reply becomes the default choice shown before the user picks
        // anyone.
        await(() -> text(task.getWindow().getDecorView(), R.id.tv_choose).equals("张老师"));
        task.findViewById(R.id.lin_search).performClick();
        // With no theme entered, submit must stop at the theme check.
        assertEquals("任务主题不能为空", ShadowToast.getTextOfLatestToast());

        task.findViewById(R.id.layout_choose).performClick();
        Intent choose = shadowOf(task).getNextStartedActivity();
        // ChooseActivity is built from the captured intent so its list and result intent can be
        // used. The result is then passed back with request code 100.
        ChooseActivity chooser = Robolectric.buildActivity(ChooseActivity.class, choose).setup().get();
        ((ListView) chooser.findViewById(R.id.listview)).performItemClick(null, 2, 2);
        shadowOf(task).receiveResult(choose, 100, shadowOf(chooser).getResultIntent());
        pickDay(task, R.id.image_time, "2026-12-05");
        // image_time fills startTime and the calendar opener fills planTime, as the body check
        // below shows.
        pickDay(task, R.id.calendar, "2026-12-20");
        ((TextView) task.findViewById(R.id.text_theme)).setText("期末监考");
        task.findViewById(R.id.lin_search).performClick();
        String body = posted("addAPPTempTask");
        assertTrue(body, body.contains("taskPerson=u2") && body.contains("taskName=期末监考")
                && body.contains("startTime=2026-12-05") && body.contains("planTime=2026-12-20"));

        MyTaskBean info = new MyTaskBean();
        info.setTask_id("T5");
        info.setFather_id("F1");
        info.setTask_name("期末监考");
        // Passing a MyTaskBean under "info" opens the screen in reassign mode, which the title
        // shows.
        TaskTemporaryActivity again = start(TaskTemporaryActivity.class, new Intent().putExtra("info", info));
        assertEquals("重新分配任务", text(again.getWindow().getDecorView(), R.id.image_baby));
        // Submitting before bean is set would race the screen's own load, so the test waits for
        // the field.
        await(() -> ReflectionHelpers.getField(again, "bean") != null);
        pickDay(again, R.id.image_time, "2026-12-06");
        pickDay(again, R.id.calendar, "2026-12-21");
        again.findViewById(R.id.lin_search).performClick();
        body = posted("addAPPTempTask");
        // The reassign post keeps the task and parent ids from the bean passed in, along with its
        // name.
        assertTrue(body, body.contains("taskId=T5") && body.contains("fatherId=F1") && body.contains("taskName=期末监考"));

        // The parent's start and plan bounds are passed as strings of DateTools.StringToTime's
        // result for each day.
        Intent sub = new Intent().putExtra("father_id", "F1").putExtra("father_start", "" + DateTools.StringToTime("2026-12-01", "yyyy-MM-dd"))
                .putExtra("father_plan", "" + DateTools.StringToTime("2026-12-31", "yyyy-MM-dd"));
        TaskTemporaryActivity child = start(TaskTemporaryActivity.class, sub);
        // Without a plan day picked, the child's plan day shows the parent's plan day.
        assertEquals("2026-12-31", text(child.getWindow().getDecorView(), R.id.textView_time));
        await(() -> ReflectionHelpers.getField(child, "bean") != null);
        ((TextView) child.findViewById(R.id.text_theme)).setText("监考排班");
        // This start day is one before the parent's start, so submit must refuse it with the
        // child-start toast.
        pickDay(child, R.id.image_time, "2026-11-30");
        child.findViewById(R.id.lin_search).performClick();
        assertEquals("子任务开始日期必须大于父任务开始日期！", ShadowToast.getTextOfLatestToast());
        // One day after the parent's start is accepted. The plan day stays at the parent's, as the
        // post shows.
        pickDay(child, R.id.image_time, "2026-12-02");
        child.findViewById(R.id.lin_search).performClick();
        body = posted("addAPPTempTask");
        assertTrue(body, body.contains("fatherId=F1") && body.contains("startTime=2026-12-02") && body.contains("planTime=2026-12-31"));
    }

    @Test
    public void aboutShowsTheVersionAndFeedbackIsPosted() throws Exception {
        AboutActivity about = start(AboutActivity.class);
        // The same version string is sent as versionNumber in the feedback post below.
        assertEquals("掌上校园v2.3.5", text(about.getWindow().getDecorView(), R.id.tv_version));

        route("appLessonOpinion!add", "{\"code\":0,\"obj\":null}");
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // commit has the onClick signature and takes a View, so null is passed when it is called
        // directly.
        feedback.commit(null);
        // An empty description is under the four-character minimum and is refused before any
        // request is made.
        assertEquals("输入必须在4-200字之间", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.et_desc)).setText("希望能导出课表");
        feedback.commit(null);
        String body = posted("appLessonOpinion!add");
        // versionNumber is added to the feedback without the user entering it.
        assertTrue(body, body.contains("opinionDesc=希望能导出课表") && body.contains("versionNumber=v2.3.5"));
        await(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful post the screen finishes itself.
        assertTrue(feedback.isFinishing());
    }
}
