package com.yalantis.ucrop;

import android.graphics.Bitmap;

/**
 * Stand-in for the uCrop library (not served here): only its Options, the output format and
 * quality of a cropped picture, which the app hands to the photo picker's config.
 */
public class UCrop {

    public static class Options {

        private Bitmap.CompressFormat compressionFormat = Bitmap.CompressFormat.JPEG;
        private int compressionQuality = 90;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.compressionFormat = format;
        }

        public void setCompressionQuality(int quality) {
            this.compressionQuality = quality;
        }
    }
}
