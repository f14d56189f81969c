package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Umeng push SDK's UmengRegistrar: the device token of this install, a random id
 * made on first use and kept in the push stand-in's preferences.
 */
public class UmengRegistrar {

    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static synchronized String getRegistrationId(Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PushAgent.PREFS_NAME, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        return id;
    }
}
