package com.umeng.message;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Umeng push SDK's tag manager (what PushAgent.getTagManager() returns): the tags
 * of this device, kept in order and without repeats in the push stand-in's preferences. The app
 * calls it from worker threads, so each call is synchronized.
 */
public class TagManager {

    private static final String KEY_TAGS = "tags";
    private static final String SEPARATOR = "\n";

    private final SharedPreferences preferences;

    TagManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public synchronized void add(String... tags) {
        List<String> kept = list();
        for (String tag : tags) {
            if (!kept.contains(tag)) {
                kept.add(tag);
            }
        }
        preferences.edit().putString(KEY_TAGS, TextUtils.join(SEPARATOR, kept)).commit();
    }

    /**
     * Removes every tag of this device.
     */
    public synchronized void reset() {
        preferences.edit().remove(KEY_TAGS).commit();
    }

    public synchronized List<String> list() {
        String joined = preferences.getString(KEY_TAGS, "");
        if (joined.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(joined.split(SEPARATOR)));
    }
}
