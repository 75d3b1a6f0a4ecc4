/*
 * Stand-in for com.zhy:okhttputils (see OkHttpUtils): what a request hands its text answer to.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
