package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the com.zhy.http.okhttp library (not served here): its entry point. post() starts a
 * form POST request; every request goes through one shared okhttp3 OkHttpClient.
 */
public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Starts a form POST (sent as multipart once a file is added).
     */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * The client shared by all requests.
     */
    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }
}
