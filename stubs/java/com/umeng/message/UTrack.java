package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK's UTrack: the click and dismiss statistics of pushed messages.
 * Nothing goes over the network; each event is written to the log.
 */
public class UTrack {

    private static final String TAG = "UTrack";
    private static UTrack instance;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMsgClick(UMessage msg) {
        Log.i(TAG, "message clicked: " + msg.title + " " + msg.custom);
    }

    public void trackMsgDismissed(UMessage msg) {
        Log.i(TAG, "message dismissed: " + msg.title + " " + msg.custom);
    }
}
