package com.example.administrator.kcjsedu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.kcjsedu.activity.HomeActivity;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app pointed at a MockWebServer on loopback, and the waits that let its answers reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected MockWebServer server;

    private final Map<String, String> routes = new ConcurrentHashMap<String, String>();
    private final Queue<MockResponse> answers = new ConcurrentLinkedQueue<MockResponse>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, String> route : routes.entrySet()) {
                    if (request.getPath().contains(route.getKey())) {
                        return new MockResponse().setBody(route.getValue());
                    }
                }
                MockResponse next = answers.poll();
                return next != null ? next : new MockResponse().setBody("{\"code\":0,\"obj\":[]}");
            }
        });
        server.start();
        // the school's other servers (courseware, files, web pages) are this one too
        URLConstant.NEW_SITE = URLConstant.FILE_SITE = URLConstant.BASE_VIEW = "http://127.0.0.1:" + server.getPort();
        URLConstant.setChannel("127.0.0.1:" + server.getPort());
        UserBean teacher = new UserBean();
        teacher.setTeacher_id("t1");
        teacher.setUser_id("u1");
        teacher.setUser_name("zhang");
        teacher.setName("张老师");
        MyApplication.userBean = teacher;
    }

    @After
    public void stopServer() throws Exception {
        ManagerFactory.getInstance().release();
        server.shutdown();
    }

    private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

    /**
     * Starts a screen as its caller would, first closing those that the test started before: a closed
     * screen's pull-to-refresh animation stops, where a running one would keep the looper busy.
     */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        started.clear();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** Makes a screen that the test started again, as turning the phone does: its fragments come back from its saved state. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> c : started) {
            if (c.get() == screen) {
                return (T) c.recreate().get();
            }
        }
        throw new AssertionError("the test did not start " + screen);
    }

    /**
     * Starts the home screen, answered from the stand-in school server's files (stubs/server/json) where no
     * route of the test's own answers: the school menu's answer waits until the screen has laid out its
     * tabs, as over a network (WorkFragment3 takes it; an answer before would find it detached).
     */
    protected HomeActivity startHome() throws Exception {
        for (File file : new File("stubs/server/json").listFiles()) {
            routes.putIfAbsent(file.getName().replace(".json", ""), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        CountDownLatch laidOut = new CountDownLatch(1);
        Dispatcher answers = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().contains("appMenuByUserAndType")) {
                    laidOut.await(5, TimeUnit.SECONDS);
                }
                return answers.dispatch(request);
            }
        });
        HomeActivity home = start(HomeActivity.class);
        laidOut.countDown();
        return home;
    }

    /** The next answer to a request that no route takes. */
    protected void answer(String body) {
        answer(new MockResponse().setBody(body));
    }

    protected void answer(MockResponse response) {
        answers.add(response);
    }

    /** The answer to every request whose path holds the action, e.g. "appLeaveList". */
    protected void route(String action, String body) {
        routes.put(action, body);
    }

    /** The next request whose path holds the action, skipping others. */
    protected RecordedRequest requestTo(String action) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            RecordedRequest r = request();
            if (r.getPath().contains(action)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + action);
    }

    protected RecordedRequest request() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            step();
            RecordedRequest r = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (r != null) {
                return r;
            }
        }
        throw new AssertionError("no request reached the server");
    }

    /**
     * Moves the clock on 20 ms and runs the main looper's tasks that are due, a bounded number: the
     * pull-to-refresh animations post themselves again until the clock moves.
     */
    protected static void step() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int n = 0; n < 200 && !looper.isIdle(); n++) {
            looper.runOneTask();
        }
    }

    /** The data rows a list shows, less its headers and footers. */
    protected static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The view of a list's data row. */
    protected static View row(ListView list, int position) {
        int p = position + list.getHeaderViewsCount();
        return list.getAdapter().getView(p, null, list);
    }

    /** Runs the main looper, its clock moving on, until the condition holds (five seconds at most). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            step();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        step();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** What a manager hands its listeners. */
    public static class Recorder implements AbstractManager.OnDataListener {
        public final List<String> types = new ArrayList<String>();
        public final List<Object> data = new ArrayList<Object>();
        public final List<String> errors = new ArrayList<String>();

        @Override
        public void onSuccessUpdate(String type, Object obj) {
            types.add(type);
            data.add(obj);
        }

        @Override
        public void onFailed(String type, String error) {
            types.add(type);
            errors.add(error);
        }
    }
}
