/*
 * Drives the app's start-up and home screens in Robolectric against canned server replies. The
 * login test picks a school, logs in and checks what is saved, then restarts the splash screen
 * three times with different login replies. The two home tests switch all five tabs, compare icon
 * colours, browse and search the school menu, and check the update dialog. Answers are set with
 * route before the screen that asks for them starts, and a posted form is read only after the
 * action that sends it.
 */
package com.example.administrator.kcjsedu.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.LoginActivity;
import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.ServerTestCase;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.DownLoadDailog;
import com.example.administrator.kcjsedu.fragment.WorkFragment3;
import com.example.administrator.kcjsedu.util.SharedPreferencesUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;
import java.time.Duration;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ServerTestCase {

    /** The screen the activity opens next, waiting for it. */
    private static Intent opened(Activity from) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in the array. The check on next[0] first keeps a later poll from overwriting it with
        // null.
        await(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private String posted(String action) throws Exception {
        // Decodes the form body so that Chinese values and symbols such as "=" can be matched as
        // plain text.
        return URLDecoder.decode(requestTo(action).getBody().readUtf8(), "UTF-8");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void startingLogsInWithTheSavedSchoolOrOpensTheLoginScreen() throws Exception {
        // Grants these permissions before the splash screen starts, so the flow runs as if the
        // user had already allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The channel list is fetched from the mock server. The second school's url is the same
        // host, so logging in with that school also reaches the mock server, while the first
        // school's address does not.
        String host = "127.0.0.1:" + server.getPort();
        URLConstant.URL_CHANNEL = "http://" + host + "/admin/channelinfo/getTable";
        route("getTable", "{\"code\":0,\"obj\":[{\"name\":\"示范职业学校\",\"url\":\"203.0.113.9:80\",\"code\":\"demo\"},"
                + "{\"name\":\"第二职业学校\",\"url\":\"" + host + "\",\"code\":\"second\"}]}");
        // The login reply has two users. The assertions below expect the T entry, with teacher id
        // t1, to be the one kept.
        route("appLogin.action", "{\"code\":0,\"obj\":[{\"user_type\":\"S\",\"name\":\"张同学\"},"
                + "{\"user_type\":\"T\",\"user_id\":\"u1\",\"teacher_id\":\"t1\",\"name\":\"张老师\"}]}");
        SplashActivity splash = start(SplashActivity.class);
        // One step is not enough for the splash screen to move on. It opens the login screen only
        // after the main looper has run through three seconds.
        step();
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivity login = start(LoginActivity.class, opened(splash));

        // Clicking login before both schools have loaded would test the wrong state, so this waits
        // for the two channels.
        await(() -> ((JSONArray) ReflectionHelpers.getField(login, "channels")).length() == 2);
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.tv_channel).performClick();
        AlertDialog schools = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second school, the one whose url points at the mock server.
        shadowOf(schools).clickOnItem(1);
        assertEquals("第二职业学校", text(login, R.id.tv_channel));
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_username)).setText("zhang");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        // Cleared so that the check of teacher id t1 below can only pass if this login filled it.
        MyApplication.userBean = null;
        login.findViewById(R.id.bt_login).performClick();
        String form = posted("appLogin.action");
        assertTrue(form, form.contains("userName=zhang") && form.contains("password=123456") && form.contains("userType=T"));
        assertEquals(HomeActivity.class.getName(), opened(login).getComponent().getClassName());
        assertEquals("t1", MyApplication.userBean.getTeacher_id());
        // The saved channel is the host of the chosen school. With it and the saved credentials,
        // the next splash start logs in on its own.
        assertEquals(host, SharedPreferencesUtils.getParam(login, "channel", ""));

        splash = start(SplashActivity.class);
        // No screen is clicked here. The splash screen posts the saved user name and password by
        // itself.
        form = posted("appLogin.action");
        assertTrue(form, form.contains("userName=zhang") && form.contains("password=123456"));
        assertEquals(HomeActivity.class.getName(), opened(splash).getComponent().getClassName());
        // A reply with code 1 sends the splash screen back to the login screen.
        route("appLogin.action", "{\"code\":1,\"message\":\"密码错误\"}");
        splash = start(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), opened(splash).getComponent().getClassName());
        // Code -2 also leads to the login screen, but through an intent that clears the task.
        route("appLogin.action", "{\"code\":-2}");
        splash = start(SplashActivity.class);
        Intent relogin = opened(splash);
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
        assertTrue((relogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private static boolean updateShown() {
        // True while any shown dialog is the download dialog.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DownLoadDailog);
    }

    @Test
    public void theTabsAndTheSchoolMenuShowTheirIconsInColours() throws Exception {
        HomeActivity home = startHome();
        WorkFragment3 work = ReflectionHelpers.getField(home, "fragment3");
        ListView menu = (ListView) work.getView().findViewById(R.id.listview);
        // The menu is filled from the server, so this waits for its five rows before anything is
        // clicked.
        await(() -> rows(menu) == 5);
        home.findViewById(R.id.button_layout4).performClick();
        // After tab 4 is selected, its icon colour must differ from tab 1's. colour also checks
        // that neither icon is transparent.
        assertNotEquals(colour(home.findViewById(R.id.button_img4)), colour(home.findViewById(R.id.button_img1)));
        GridView students = (GridView) row(menu, 0).findViewById(R.id.gridview);
        // The first two entries of the first menu row must be drawn in different colours.
        assertNotEquals(colour(students.getAdapter().getView(0, null, students).findViewById(R.id.img_icon)),
                colour(students.getAdapter().getView(1, null, students).findViewById(R.id.img_icon)));
    }

    /** The colour of an image view's shape, which must not be see-through. */
    private static int colour(View image) {
        // Assumes the image is a GradientDrawable and reads the default colour of its colour state
        // list.
        int colour = ((GradientDrawable) ((ImageView) image).getDrawable()).getColor().getDefaultColor();
        assertNotEquals(0, Color.alpha(colour));
        return colour;
    }

    @Test
    public void homeShowsItsTabsTheSchoolMenuAndANewEdition() throws Exception {
        HomeActivity home = startHome();
        WorkFragment3 work = ReflectionHelpers.getField(home, "fragment3");
        ListView menu = (ListView) work.getView().findViewById(R.id.listview);
        await(() -> rows(menu) == 5);
        // With no edition routed, no update dialog may appear.
        assertFalse(updateShown());
        int[] tabs = {R.id.button_layout1, R.id.button_layout2, R.id.button_layout3, R.id.button_layout4, R.id.button_layout5};
        int[] labels = {R.id.button_text1, R.id.button_text2, R.id.button_text3, R.id.button_text4, R.id.button_text5};
        // For each tab i, names[i] is its label and titles[i] is the title the screen shows once
        // it is selected.
        String[] names = {"首页", "资料", "班级", "工作", "我的"}, titles = {"通告", "课件", "张老师", "学校", "我的"};
        for (int i = 0; i < 5; i++) {
            home.findViewById(tabs[i]).performClick();
            assertEquals(names[i], text(home, labels[i]));
            assertEquals(titles[i], text(home, R.id.image_baby));
        }

        assertEquals("学生管理", ((TextView) row(menu, 0).findViewById(R.id.tv_title)).getText().toString());
        GridView students = (GridView) row(menu, 0).findViewById(R.id.gridview);
        // The first menu row holds eight entries.
        assertEquals(8, students.getAdapter().getCount());
        students.performItemClick(null, 0, 0);
        assertEquals(JournalActivity.class.getName(), opened(home).getComponent().getClassName());

        work.getView().findViewById(R.id.layout_search).performClick();
        SelectMenuActivity search = start(SelectMenuActivity.class, opened(home));
        ListView found = (ListView) search.findViewById(R.id.listview);
        // Before anything is typed, the search lists every entry of WorkFragment3.list. The filter
        // text then leaves three rows.
        assertEquals(WorkFragment3.list.size(), rows(found));
        ((TextView) search.findViewById(R.id.et_search)).setText("日志");
        assertEquals(3, rows(found));
        assertEquals("所有日志", ((TextView) row(found, 1).findViewById(R.id.tv_name)).getText().toString());
        found.performItemClick(null, 1, 1);
        assertEquals(AllJournalActivity.class.getName(), opened(search).getComponent().getClassName());
        // Choosing a result also closes the search screen.
        assertTrue(search.isFinishing());

        // The reply carries two editions. Only the first one has a url and content, and its
        // content is what the dialog must show.
        route("AppBasicEditionEdition!list.action", "{\"code\":0,\"obj\":[{\"edition_code\":\"92\",\"edition_url\":\"/apk/kcjsedu.apk\","
                + "\"edition_content\":\"1. 新增校园执勤\"},{\"edition_code\":\"91\"}]}");
        startHome();
        // The update check runs on a fresh home screen, so this waits until the download dialog is
        // shown.
        await(StartTest::updateShown);
        Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DownLoadDailog).findFirst().get();
        assertEquals("1. 新增校园执勤", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
    }
}
