/*
 * Runs the app's managers against the mock server of ServerTestCase. Each test queues canned
 * answers, calls a manager method, and waits until the shared Recorder has seen the expected
 * number of callbacks. It then checks the HTTP request the manager sent and what reached the
 * listener. Managers come from ManagerFactory's singleton, and every one a test fetches reports to
 * the same recorder. Answers are queued in the order the following calls will use them.
 */
package com.example.administrator.kcjsedu.control;

import com.example.administrator.kcjsedu.ServerTestCase;
import com.example.administrator.kcjsedu.URLConstant;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ManagerTest extends ServerTestCase {
    /**
     * JUnit 4 makes a new test instance per method, so each test starts with empty types, data and
     * errors lists.
     */
    private final Recorder recorder = new Recorder();

    private AbstractManager manager(ManagerFactory.TYPE type) {
        AbstractManager m = ManagerFactory.getInstance().getManager(type);
        // Because every manager reports here, the recorder's counts grow across managers within
        // one test. That is why later awaits wait for 2 or 3, not 1.
        m.registeListener(recorder);
        return m;
    }

    private PersonManager person() {
        return (PersonManager) manager(ManagerFactory.TYPE.TYPE_PERSON);
    }

    @Test
    public void loginPostsItsFormAndHandsObjToTheListener() throws Exception {
        answer("{\"code\":0,\"obj\":[{\"user_id\":\"u1\",\"user_type\":\"T\"}]}");
        person().login("zhang", "secret");
        // The answer arrives asynchronously, so the test blocks until the listener has fired once
        // before it reads the request.
        await(() -> recorder.types.size() == 1);

        RecordedRequest r = request();
        assertEquals("/kc_sms/appLogin.action", r.getPath());
        String body = r.getBody().readUtf8();
        assertTrue(body, body.contains("userName=zhang") && body.contains("password=secret") && body.contains("userType=T"));
        assertEquals("person_type_login", recorder.types.get(0));
        // For login the listener gets the answer's obj array itself, not the whole answer.
        assertEquals("u1", ((JSONArray) recorder.data.get(0)).getJSONObject(0).getString("user_id"));
    }

    @Test
    public void loginCookieCarriesToTheNextRequest() throws Exception {
        answer(new MockResponse().addHeader("Set-Cookie", "JSESSIONID=abc; Path=/").setBody("{\"code\":0,\"obj\":[]}"));
        answer("{\"code\":0,\"obj\":{}}");
        person().login("zhang", "secret");
        await(() -> recorder.types.size() == 1);
        person().update("");
        await(() -> recorder.types.size() == 2);

        // The first recorded request is the login and is skipped here. The second, the update,
        // must carry the session cookie from the login's answer.
        request();
        assertEquals("JSESSIONID=abc", request().getHeader("Cookie"));
    }

    @Test
    public void serverRefusalAndBadAnswersReachOnFailed() {
        answer("{\"code\":1,\"message\":\"密码错误\"}");
        answer("<html>not json</html>");
        person().login("zhang", "wrong");
        // Each login uses the next queued answer. The first has a nonzero code, so its message
        // should reach the failure callback. The second isn't JSON, so it should give the generic
        // message.
        await(() -> recorder.errors.size() == 1);
        person().login("zhang", "wrong");
        await(() -> recorder.errors.size() == 2);

        assertEquals("密码错误", recorder.errors.get(0));
        assertEquals("数据异常", recorder.errors.get(1));
    }

    @Test
    public void unreachableServerIsNetworkUnavailable() throws Exception {
        // With the server shut, the connection itself fails, unlike the answers above, which all
        // arrive.
        server.shutdown();
        person().login("zhang", "secret");
        await(() -> recorder.errors.size() == 1);
        assertEquals("网络不可用", recorder.errors.get(0));
    }

    @Test
    public void otherAnswerShapesAreHandedOnWhole() throws Exception {
        WorkManager work = (WorkManager) manager(ManagerFactory.TYPE.TYPE_WORK);
        TaskManager task = (TaskManager) manager(ManagerFactory.TYPE.TYPE_TASK);
        answer("{\"code\":0,\"obj\":[{\"id\":\"s1\"}]}");
        work.getSchoolStatue();
        await(() -> recorder.data.size() == 1);
        answer("{\"code\":0,\"obj\":{\"task_name\":\"t\"},\"list\":[]}");
        task.getTaskDetail("7");
        await(() -> recorder.data.size() == 2);
        // getChannel reads its address from the static URL_CHANNEL, so it is pointed at the mock
        // server before the call. The change stays for any later test in the same JVM.
        URLConstant.URL_CHANNEL = URLConstant.BASE_SITE + "/channels";
        answer("{\"code\":0,\"rows\":[1,2]}");
        person().getChannel();
        await(() -> recorder.data.size() == 3);

        assertEquals("s1", ((JSONArray) recorder.data.get(0)).getJSONObject(0).getString("id"));
        assertTrue(((JSONObject) recorder.data.get(1)).has("list"));
        // The first answer arrives as obj's array and the second as the whole object with its
        // list. The channel answer reaches the listener as the raw response string, so it is
        // parsed again here.
        assertEquals(2, new JSONObject((String) recorder.data.get(2)).getJSONArray("rows").length());
    }

    @Test
    public void reAddTaskTakesCodeOneAsDoneAndOtherManagersDoNot() {
        TaskManager task = (TaskManager) manager(ManagerFactory.TYPE.TYPE_TASK);
        answer("{\"code\":1,\"obj\":\"again\",\"message\":\"x\"}");
        // For reAddTask, code 1 counts as success and obj is passed on. With the same code, update
        // reports the message as a failure.
        task.reAddTask("zhang", "li", "n", "d", "2026-12-10", "0", "9", "2026-12-10");
        await(() -> recorder.types.size() == 1);
        answer("{\"code\":1,\"message\":\"已存在\"}");
        person().update("");
        // types grows on failures as well as successes, so the failing update still brings it to
        // 2.
        await(() -> recorder.types.size() == 2);

        answer("{\"code\":2,\"message\":\"任务已关闭\"}");
        task.reAddTask("zhang", "li", "n", "d", "2026-12-10", "0", "9", "2026-12-10");
        // errors already holds the update's message, so the code 2 refusal makes the count 2.
        await(() -> recorder.errors.size() == 2);

        assertEquals("again", recorder.data.get(0));
        assertEquals("已存在", recorder.errors.get(0));
        assertEquals("任务已关闭", recorder.errors.get(1));
    }

    @Test
    public void refusedUploadIsUploadFailed() throws Exception {
        // A real file is needed because the upload sends the file's contents. The queued answer
        // has an error field and no code.
        File photo = File.createTempFile("dis", ".jpg");
        answer("{\"error\":\"1\"}");
        manager(ManagerFactory.TYPE.TYPE_WORK).uploaddisImg(photo.getPath());
        await(() -> recorder.errors.size() == 1);
        // The failed upload still records its type, which is why types holds it although only
        // errors was awaited.
        assertEquals("type_uploaddisfile", recorder.types.get(0));
        assertEquals("上传失败", recorder.errors.get(0));
    }
}
