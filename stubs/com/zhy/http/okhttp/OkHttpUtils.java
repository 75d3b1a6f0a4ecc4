/*
 * Stand-in for com.zhy:okhttputils, which no package registry serves: the members that kcjsedu calls,
 * doing the real requests with okhttp3. Cookies are kept in memory, so the session that the login opens
 * carries to the later requests; answers come back on the main thread.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final Map<String, List<Cookie>> cookies = new HashMap<String, List<Cookie>>();

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                    synchronized (cookies) {
                        List<Cookie> kept = new ArrayList<Cookie>();
                        List<Cookie> old = cookies.get(url.host());
                        if (old != null) {
                            for (Cookie c : old) {
                                boolean replaced = false;
                                for (Cookie n : list) {
                                    replaced |= n.name().equals(c.name());
                                }
                                if (!replaced) {
                                    kept.add(c);
                                }
                            }
                        }
                        kept.addAll(list);
                        cookies.put(url.host(), kept);
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    synchronized (cookies) {
                        List<Cookie> list = cookies.get(url.host());
                        return list == null ? new ArrayList<Cookie>() : new ArrayList<Cookie>(list);
                    }
                }
            })
            .build();

    public static OkHttpClient getClient() {
        return client;
    }

    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder(true);
    }

    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder(false);
    }
}
