package com.example.administrator.kcjsedu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.LoginActivity;
import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.DownLoadDailog;
import com.example.administrator.kcjsedu.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabsTest extends ServerTestCase {

    /** The stand-in school server's answer to the action. */
    private static String json(String action) throws Exception {
        // The path is relative to the working directory and named after the action plus .json; a
        // missing file throws, and the bytes are decoded as UTF-8.
        return new String(Files.readAllBytes(Paths.get("stubs/server/json/" + action + ".json")), StandardCharsets.UTF_8);
    }

    private String posted(String action) throws Exception {
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    private static View tab(HomeActivity home, String field) {
        // The field must hold a Fragment whose view has already been created.
        return ((Fragment) ReflectionHelpers.getField(home, field)).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myClassTabShowsTheTeacherHisClassesAndTodaysCourses() throws Exception {
        route("clazzForthwithInfo", "{\"code\":0,\"obj\":{\"leaveNumber\":\"2\",\"stuNumber\":\"42\",\"rank\":\"3\"}}");
        HomeActivity home = startHome();
        View tab = tab(home, "fragment2");
        // Starting the home screen posts the teacher lookup with the user's id.
        assertTrue(posted("getTeacherMassage").contains("userId=u1"));
        // The teacher details from the reply are copied onto the shared MyApplication.userBean.
        await(() -> "13800138000".equals(MyApplication.userBean.getTelephone()));
        assertEquals("机电系", MyApplication.userBean.getSection_name());
        await(() -> "数控编程".equals(text(tab, R.id.tv_subject1)) && text(tab, R.id.tv_tip).contains("2节课未点名"));
        assertEquals("2024级数控技术1班", text(tab, R.id.tv_class1));

        ListView classes = (ListView) tab.findViewById(R.id.listview);
        await(() -> rows(classes) == 2);
        assertEquals("2025级机电一体化2班", text(row(classes, 1), R.id.tv_classname));
        // Clicking a class sets the header to its name and requests that class's live figures,
        // clazzId=c1.
        row(classes, 0).performClick();
        assertEquals("2024级数控技术1班", ((TextView) home.findViewById(R.id.image_baby)).getText().toString());
        assertTrue(posted("clazzForthwithInfo").contains("clazzId=c1"));
        // leaveNumber 2 is shown as 请假2人.
        await(() -> "请假2人".equals(text(tab, R.id.tv_leave)));
        tab.findViewById(R.id.layout_discipline).performClick();
        Intent discipline = shadowOf(home).getNextStartedActivity();
        assertEquals(Discipline2Activity.class.getName(), discipline.getComponent().getClassName());
        assertEquals("c1", discipline.getStringExtra("clazzId"));
        tab.findViewById(R.id.layout_classscore).performClick();
        assertEquals("c1", shadowOf(home).getNextStartedActivity().getStringExtra("class_id"));
        tab.findViewById(R.id.layout_metion).performClick();
        // The roll-call and going-home Intents are kept and used to start those screens at the
        // end.
        Intent backToSchool = shadowOf(home).getNextStartedActivity();
        tab.findViewById(R.id.layout_gohome).performClick();
        Intent goingHome = shadowOf(home).getNextStartedActivity();

        tab.findViewById(R.id.tv_tip).performClick();
        Intent check = shadowOf(home).getNextStartedActivity();
        assertEquals(MyCourseCheckActivity.class.getName(), check.getComponent().getClassName());
        // listCourseItem is answered with the file stored for another action.
        route("listCourseItem", json("appNewCourseItem!getWeekCourseItem.action"));
        MyCourseCheckActivity courses = start(MyCourseCheckActivity.class, check);
        assertTrue(posted("listCourseItem").contains("teacher_id=t1"));
        ListView lessons = (ListView) courses.findViewById(R.id.listview);
        await(() -> rows(lessons) == 2);
        assertEquals("机械制图", text(row(lessons, 1), R.id.tv_subject));
        assertEquals("第3节", text(row(lessons, 1), R.id.tv_number));
        ((TextView) courses.findViewById(R.id.tv_startdate)).setText("2099-01-01");
        courses.findViewById(R.id.tv_search).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        // the class's roll calls, on the days of the stand-in's class answer
        MentionListActivity roll = start(MentionListActivity.class, backToSchool);
        assertTrue(posted("mentionNameList").contains("mentionDate=2026-12-06"));
        await(() -> text(roll.getWindow().getDecorView(), R.id.tv_count).equals("3人"));
        GoHomeListActivity homeRoll = start(GoHomeListActivity.class, goingHome);
        // The going-home list asks for a different date than the roll-call list.
        assertTrue(posted("mentionGoHomeList").contains("mentionDate=2026-12-04"));
        await(() -> text(homeRoll.getWindow().getDecorView(), R.id.tv_count).equals("3人"));
    }

    @Test
    public void meTabEditsTheTeacherChecksForUpdatesSharesAndLogsOut() throws Exception {
        HomeActivity home = startHome();
        View tab = tab(home, "fragment5");
        assertEquals("张老师", text(tab, R.id.tv_name));

        tab.findViewById(R.id.tv_name).performClick();
        // Tapping the name opens the edit dialog; an empty phone number is refused with a toast.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_phone)).setText("");
        edit.findViewById(R.id.bt_sure).performClick();
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        // The second tap shows the same dialog instance, which is why the fields are still set
        // through edit.
        tab.findViewById(R.id.tv_name).performClick();
        ((EditText) edit.findViewById(R.id.et_name)).setText("李老师");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13900001111");
        // girl_id is posted as teacherSex=1.
        edit.findViewById(R.id.girl_id).performClick();
        edit.findViewById(R.id.bt_sure).performClick();
        String body = posted("editTeacher");
        assertTrue(body, body.contains("teacherName=李老师") && body.contains("telephone=13900001111") && body.contains("teacherSex=1"));
        // The tab shows the new name right after the edit is sent.
        assertEquals("李老师", text(tab, R.id.tv_name));

        // With no edition in the reply, the check ends in the up-to-date toast; once a reply lists
        // an edition, the same click opens a DownLoadDailog showing its edition_content.
        tab.findViewById(R.id.layout_update).performClick();
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        route("AppBasicEditionEdition!list.action", "{\"code\":0,\"obj\":[{\"edition_code\":\"92\",\"edition_url\":\"/app/kcjsedu.apk\",\"edition_content\":\"修复点名问题\"}]}");
        tab.findViewById(R.id.layout_update).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DownLoadDailog);
        assertEquals("修复点名问题", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));

        tab.findViewById(R.id.layout_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.layout_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.tv_pc).performClick();
        assertEquals("未能发送到微信", ShadowToast.getTextOfLatestToast());
        // Both share buttons end with the same failure toast, so clearing toasts in between makes
        // the second assertion see a new toast rather than the first.
        ShadowToast.reset();
        tab.findViewById(R.id.img_android).performClick();
        assertEquals("未能发送到微信", ShadowToast.getTextOfLatestToast());

        // Stored credentials are set first so logout can be seen clearing them; the stored empty
        // string is returned instead of the default x.
        SharedPreferencesUtils.setParam(home, "username", "zhang");
        SharedPreferencesUtils.setParam(home, "pwd", "123456");
        tab.findViewById(R.id.tv_logout).performClick();
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtils.getParam(home, "username", "x"));
        assertEquals("", SharedPreferencesUtils.getParam(home, "pwd", "x"));
    }

    @Test
    public void webPagesLoadFromTheServerAndOpenTheDisciplineDetails() throws Exception {
        // Without a "path" extra the page activity finishes at once.
        assertTrue(start(NewAppH5ViewActivity.class).isFinishing());
        NewAppH5ViewActivity page = start(NewAppH5ViewActivity.class,
                new Intent().putExtra("path", "/app/phone/dormitoryranking/index.html"));
        WebView web = (WebView) page.findViewById(R.id.wv_consuilt);
        // The path extra is appended to URLConstant.BASE_URL.
        assertEquals(URLConstant.BASE_URL + "/app/phone/dormitoryranking/index.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "kcsm://toDormitoryDisciplineDetail?disciplineId=D7");
        Intent room = shadowOf(page).getNextStartedActivity();
        assertEquals(RoonDisciplineDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("D7", room.getStringExtra("disciplineinfoId"));
        // For the class link, archive_type 2 is passed on as check_type and class_id keeps its
        // name.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "kcsm://toClassDirllyDisciplineDetail?disciplineinfoid=D8&archive_type=2&class_id=c5");
        Intent drill = shadowOf(page).getNextStartedActivity();
        assertEquals(ClassDisciplineDetail2Activity.class.getName(), drill.getComponent().getClassName());
        assertEquals("c5", drill.getStringExtra("class_id"));
        assertEquals("2", drill.getStringExtra("check_type"));

        route("getCalssDisciplineDetails", "{\"code\":0,\"obj\":{\"disciplineinfo_name\":\"晚归\",\"record_state\":\"N\","
                + "\"disciplineStudent\":[{\"clazz_name\":\"小明\",\"deduct_points\":\"2\"},{\"clazz_name\":\"小红\",\"deduct_points\":\"1\"}]}}");
        RoonDisciplineDetailActivity detail = start(RoonDisciplineDetailActivity.class, room);
        assertEquals("违纪详情", text(detail.getWindow().getDecorView(), R.id.tv_title));
        WebView detailWeb = (WebView) detail.findViewById(R.id.wv_consuilt);
        // For this record the detail loads the nohandle page.
        assertEquals(URLConstant.BASE_URL + "/KCAssess/class_discipline_detail_nohandle.html", shadowOf(detailWeb).getLastLoadedUrl());
        // Progress 100 marks the page as loaded, and only then is the detail requested.
        shadowOf(detailWeb).getWebChromeClient().onProgressChanged(detailWeb, 100);
        assertTrue(posted("getCalssDisciplineDetails").contains("disciplineinfoId=D7"));
        // The students are handed to the page through a javascript:setdisciplinestudents( URL;
        // String.valueOf keeps the check from failing while no URL has been loaded.
        await(() -> String.valueOf(shadowOf(detailWeb).getLastLoadedUrl()).startsWith("javascript:setdisciplinestudents("));
        assertTrue(shadowOf(detailWeb).getLastLoadedUrl().contains("小红"));

        ClassDisciplineDetail2Activity reward = start(ClassDisciplineDetail2Activity.class, drill);
        // check_type 2 gives the reward title and reward page.
        assertEquals("奖励详情", text(reward.getWindow().getDecorView(), R.id.tv_title));
        WebView rewardWeb = (WebView) reward.findViewById(R.id.wv_consuilt);
        assertEquals(URLConstant.BASE_URL + "/KCAssess/class_reward_detail_nohandle.html", shadowOf(rewardWeb).getLastLoadedUrl());
        shadowOf(rewardWeb).getWebChromeClient().onProgressChanged(rewardWeb, 100);
        // The request carries both the record id and the class id.
        String asked = posted("myClassDisciplineDetails");
        assertTrue(asked, asked.contains("disciplineinfoId=D8") && asked.contains("clazzId=c5"));
    }
}
