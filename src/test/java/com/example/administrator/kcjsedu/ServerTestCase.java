package com.example.administrator.kcjsedu;

import android.os.Looper;

import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        URLConstant.setChannel("127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() throws Exception {
        ManagerFactory.getInstance().release();
        server.shutdown();
    }

    protected void answer(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    protected RecordedRequest request() throws InterruptedException {
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue("no request reached the server", r != null);
        return r;
    }

    /** Runs the main looper until the condition holds (five seconds at most). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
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
