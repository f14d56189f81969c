package com.charlie.lee.androidcommon.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Stand-in for the androidcommon library's RequestManager (not served here): one volley request
 * queue for the app. The app passes the calling activity as each request's tag, so the queue is
 * made from that context's application on first use (and made anew for another application).
 */
public class RequestManager {

    private static RequestManager instance;

    private Context applicationContext;
    private RequestQueue requestQueue;

    private RequestManager() {
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public synchronized void addRequest(Request<?> request, Object tag) {
        if (tag instanceof Context) {
            Context application = ((Context) tag).getApplicationContext();
            if (requestQueue == null || application != applicationContext) {
                if (requestQueue != null) {
                    requestQueue.stop();
                }
                applicationContext = application;
                requestQueue = Volley.newRequestQueue(application);
            }
        }
        request.setTag(tag);
        requestQueue.add(request);
    }
}
