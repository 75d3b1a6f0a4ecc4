/*
 * Stand-in for com.zhy:okhttputils (see OkHttpUtils): the builder behind post() and get().
 * A post sends its params as form fields, or as multipart when files are added; a get puts them in the query.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpRequestBuilder {
    private final boolean post;
    private String url;
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private String filesKey;
    private Map<String, File> files;

    public OkHttpRequestBuilder(boolean post) {
        this.post = post;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public OkHttpRequestBuilder addFiles(String key, Map<String, File> files) {
        this.filesKey = key;
        this.files = files;
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder();
        if (!post) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                u.addQueryParameter(e.getKey(), e.getValue());
            }
            return new RequestCall(builder.url(u.build()).get().build());
        }
        RequestBody body;
        if (files != null) {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multi.addFormDataPart(e.getKey(), value(e.getValue()));
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                // Every file part is sent as application/octet-stream in this stub, while
                // okhttputils guesses the type from the file name. Also, an empty but non-null
                // files map still gives a multipart body here, where the library falls back to a
                // plain form.
                multi.addFormDataPart(filesKey, e.getKey(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            body = multi.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), value(e.getValue()));
            }
            body = form.build();
        }
        return new RequestCall(builder.url(url).post(body).build());
    }

    private static String value(String v) {
        return v == null ? "" : v;
    }
}
