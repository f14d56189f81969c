package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Stand-in for the Umeng push SDK's PushAgent (not served here; nothing goes over the network).
 * It keeps what the app registers with the push service: the on/off state and the alias in its
 * own preferences, the tags through its TagManager, and the message handler in memory. There is
 * one agent per application.
 */
public class PushAgent {

    static final String PREFS_NAME = "umeng_push";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_ALIAS = "alias";
    private static final String TAG = "PushAgent";

    private static PushAgent instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final TagManager tagManager;
    private UmengMessageHandler messageHandler;

    private PushAgent(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.tagManager = new TagManager(preferences);
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new PushAgent(application);
        }
        return instance;
    }

    /**
     * Called by every activity as it starts; the launch is only logged.
     */
    public void onAppStart() {
        Log.i(TAG, "app start, push " + (isEnabled() ? "on" : "off"));
    }

    public void enable() {
        preferences.edit().putBoolean(KEY_ENABLED, true).apply();
    }

    public void disable() {
        preferences.edit().putBoolean(KEY_ENABLED, false).apply();
    }

    public boolean isEnabled() {
        return preferences.getBoolean(KEY_ENABLED, false);
    }

    /**
     * Binds this device to the alias (the app passes the user id and the type "user").
     */
    public void setAlias(String alias, String type) {
        preferences.edit().putString(KEY_ALIAS, alias).apply();
    }

    public String getAlias() {
        return preferences.getString(KEY_ALIAS, null);
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
