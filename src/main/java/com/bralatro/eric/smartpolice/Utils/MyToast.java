/*
 * Thin wrappers over Toast. showToast shows a short toast at once, while both makeText overloads
 * return an unshown toast that the caller must show().
 */
package com.bralatro.eric.smartpolice.Utils;

import android.content.Context;
import android.widget.Toast;

public class MyToast {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeText(Context context, String msg, int duration) {
        return Toast.makeText(context, msg, duration);
    }
}
