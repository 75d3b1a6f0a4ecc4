/*
 * Runs the app's sign-in path on Robolectric against a MockWebServer on loopback, so every network
 * answer comes from the local dispatcher. Each step that waits on a response goes through waitFor,
 * which moves the simulated clock and the main looper on until a supplier yields a non-null value.
 * Each later screen is then built from the Intent the previous screen started. Private fields of
 * LoginActivity, HomeActivity and its work fragment are read by reflection, so renaming them
 * breaks the run. Results go to standard output, and the last screen is drawn at 720 by 1280.
 */
package com.example.administrator.kcjsedu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.kcjsedu.activity.HomeActivity;
import com.example.administrator.kcjsedu.activity.SplashActivity;
import com.example.administrator.kcjsedu.modle.MenuBean;
import com.example.administrator.kcjsedu.modle.WorkBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.mockwebserver.MockWebServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the host's part only. It starts the stand-in school server, points the
 * channel list at it, and starts SplashActivity as the launcher would; nothing is saved, so LoginActivity
 * opens, where it enters the user name and password (-Duser, -Dpassword), chooses the first school and
 * logs in. It prints the screen reached, the tabs and the school menu, and draws the screen to
 * target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * It asserts nothing and fails when a wait runs out or any step throws.
     */
    @Test
    public void start() throws Exception {
        MockWebServer server = new MockWebServer();
        // start() binds a free port, so the address is known only after this call.
        server.start();
        String host = "127.0.0.1:" + server.getPort();
        // The dispatcher is in place before any Activity exists, so the first request the app
        // makes already reaches it.
        server.setDispatcher(new SchoolServer(new File("stubs/server/json"), host));
        // URLConstant fields are static, so these writes redirect every later request in this JVM;
        // they must come before SplashActivity is built.
        URLConstant.URL_CHANNEL = "http://" + host + "/admin/channelinfo/getTable";
        // The chained assignment points the three other base addresses at the same loopback
        // server.
        URLConstant.NEW_SITE = URLConstant.FILE_SITE = URLConstant.BASE_VIEW = "http://" + host;
        // With these permissions granted, the app's permission checks find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        // setup() runs create, start, resume and makes the window visible, so the splash logic
        // begins at once.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The next screen may start from a posted task, so the started-Activity queue is polled;
        // getNextStartedActivity returns null while that queue is empty and removes the Intent it
        // returns.
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        System.out.println("started: " + next.getComponent().getShortClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The ternary turns false into null, so waitFor keeps polling until the private channels
        // array has at least one entry.
        waitFor(() -> ((org.json.JSONArray) ReflectionHelpers.getField(login, "channels")).length() > 0 ? true : null);
        ((EditText) login.findViewById(R.id.et_username)).setText(System.getProperty("user", "zhang"));
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("password", "123456"));
        login.findViewById(R.id.tv_channel).performClick();
        // This is the dialog opened by the click above; if the click showed none, clickOnItem
        // fails.
        AlertDialog schools = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(schools).clickOnItem(0);
        System.out.println("school: " + ((TextView) login.findViewById(R.id.tv_channel)).getText());
        login.findViewById(R.id.bt_login).performClick();
        // If the login starts no Activity, waitFor throws after its 1000 rounds.
        Intent home = waitFor(() -> shadowOf(login).getNextStartedActivity());
        System.out.println("logged in as " + MyApplication.userBean.getName() + ", opening "
                + home.getComponent().getShortClassName());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The work tab's fragment is held in HomeActivity's private field fragment3; waitFor polls
        // its menulist until that field is non-null.
        Object work = ReflectionHelpers.getField(activity, "fragment3");
        List<MenuBean> menu = waitFor(() -> ReflectionHelpers.getField(work, "menulist"));
        for (int i = 1; i <= 5; i++) {
            // Tab labels are found by resource name, button_text1 to button_text5; a name with no
            // resource gives id 0, and findViewById then returns null.
            int id = activity.getResources().getIdentifier("button_text" + i, "id", activity.getPackageName());
            System.out.println("tab " + i + ": " + ((TextView) activity.findViewById(id)).getText());
        }
        for (MenuBean group : menu) {
            // Each group prints as one line, for example "menu 办公: <entry> <entry>".
            StringBuilder line = new StringBuilder("menu " + group.title + ":");
            for (WorkBean entry : group.getList()) {
                line.append(' ').append(entry.getTitle());
            }
            System.out.println(line);
        }

        View screen = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at an exact 720x1280 so it can draw
        // without a display; NATIVE graphics mode makes the drawing produce real pixels.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory; FileOutputStream throws if target/ does
        // not exist.
        File png = new File("target/launch.png");
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality argument of 100 has no effect.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen: " + activity.getClass().getSimpleName() + ", drawn to " + png.getPath());
        server.shutdown();
    }

    /** Runs the main looper, its clock moving on, until the value is there (ten seconds at most). */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        // 1000 rounds of 50 ms of simulated time give the ten seconds.
        for (int i = 0; i < 1000; i++) {
            T v = value.get();
            if (v != null) {
                return v;
            }
            // The clock moves first so that delayed posts become due, and then the looper runs
            // them.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives background threads, such as the HTTP client's, time to hand
            // their results to the main looper.
            Thread.sleep(10);
        }
        throw new AssertionError("the screen did not get there");
    }
}
