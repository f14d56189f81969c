package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Stand-in for com.zhy.http.okhttp's StringCallback: the outcome of a request, called on the main
 * thread; onResponse gets the reply body as text, onError the failure.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
