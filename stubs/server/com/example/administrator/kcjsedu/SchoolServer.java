// Stand-in for the school's kc_sms server and the channel list, which can't be had here: a dispatcher for
// okhttp3's MockWebServer (compiled with the tests) that answers each request from a JSON file of its own.
// A request's last path segment names the file: ".../kc_sms/appLogin.action" is answered from
// stubs/server/json/appLogin.action.json. "${server}" in a file stands for this server's host:port.
// A path with no file gets {"code":0,"obj":[]}. Edit the files to change what the screens show. Answers
// take 200 ms, as over a school's network: the screens lay out before their first answers arrive.
package com.example.administrator.kcjsedu;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class SchoolServer extends Dispatcher {
    private final File dir;
    private final String host;

    public SchoolServer(File dir, String host) {
        this.dir = dir;
        this.host = host;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        File file = new File(dir, path.substring(path.lastIndexOf('/') + 1) + ".json");
        String body = "{\"code\":0,\"obj\":[]}";
        if (file.isFile()) {
            try {
                body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("${server}", host);
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500).setBody(e.toString());
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)
                .setBodyDelay(200, TimeUnit.MILLISECONDS);
    }
}
