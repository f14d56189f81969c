package com.yalantis.ucrop;

import android.graphics.Bitmap;

/**
 * Stand-in for the uCrop library (not served here): only its Options, the output format and
 * quality of a cropped picture, which the app hands to the photo picker's config. Nothing is
 * cropped here, so the settings are not kept.
 */
public class UCrop {

    public static class Options {

        public void setCompressionFormat(Bitmap.CompressFormat format) {
        }

        public void setCompressionQuality(int quality) {
        }
    }
}
