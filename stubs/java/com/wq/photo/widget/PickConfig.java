package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;

import com.yalantis.ucrop.UCrop;

/**
 * Stand-in for the photo picker library's PickConfig (not served here). Builder.build() starts
 * the plain picker PickActivity from the given activity with request code 10607; the activity gets
 * back RESULT_OK and the chosen files' paths as the string list extra "data". The picker shows
 * the pictures in spanCount columns under a bar of actionBarcolor (status bar statusBarcolor) and
 * lets at most maxPickSize be ticked. It has no camera and no cropping, so the camera, crop and
 * pick mode settings are ignored.
 */
public class PickConfig {

    public static final int MODE_MULTIP_PICK = 2;

    public static final int PICK_REQUEST_CODE = 10607;

    static final String EXTRA_MAX_PICK_SIZE = "maxPickSize";
    static final String EXTRA_SPAN_COUNT = "spanCount";
    static final String EXTRA_ACTION_BAR_COLOR = "actionBarcolor";
    static final String EXTRA_STATUS_BAR_COLOR = "statusBarcolor";
    static final String EXTRA_DATA = "data";

    private final int maxPickSize;
    private final int spanCount;
    private final int actionBarcolor;
    private final int statusBarcolor;

    private PickConfig(Builder builder) {
        maxPickSize = builder.maxPickSize;
        spanCount = builder.spanCount;
        actionBarcolor = builder.actionBarcolor;
        statusBarcolor = builder.statusBarcolor;
        Intent intent = new Intent(builder.activity, PickActivity.class);
        intent.putExtra(EXTRA_MAX_PICK_SIZE, maxPickSize);
        intent.putExtra(EXTRA_SPAN_COUNT, spanCount);
        intent.putExtra(EXTRA_ACTION_BAR_COLOR, actionBarcolor);
        intent.putExtra(EXTRA_STATUS_BAR_COLOR, statusBarcolor);
        builder.activity.startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    public static class Builder {

        private final Activity activity;
        private int maxPickSize = 1;
        private int spanCount = 3;
        private int actionBarcolor = 0xFF333333;
        private int statusBarcolor = 0xFF333333;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder maxPickSize(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        public Builder isneedcamera(boolean isneedcamera) {
            return this;
        }

        public Builder spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder actionBarcolor(int actionBarcolor) {
            this.actionBarcolor = actionBarcolor;
            return this;
        }

        public Builder statusBarcolor(int statusBarcolor) {
            this.statusBarcolor = statusBarcolor;
            return this;
        }

        public Builder isneedcrop(boolean isneedcrop) {
            return this;
        }

        public Builder setUropOptions(UCrop.Options options) {
            return this;
        }

        public Builder isSqureCrop(boolean isSqureCrop) {
            return this;
        }

        public Builder pickMode(int pickMode) {
            return this;
        }

        /**
         * Starts the picker and returns the config it was started with.
         */
        public PickConfig build() {
            return new PickConfig(this);
        }
    }
}
