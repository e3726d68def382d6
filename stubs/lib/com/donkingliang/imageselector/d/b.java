// Stand-in for ImageSelector under its obfuscated name d.b (= ImageSelector; not served by Maven Central): only the members this app calls.
package com.donkingliang.imageselector.d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/**
 * Obfuscated {@code ImageSelector}. The picking is done by the system picker through
 * {@link ImageSelectorActivity}; the caller's onActivityResult gets the chosen image's file path
 * as a one-element list under {@link #SELECT_RESULT}, and {@link #IS_CAMERA_IMAGE} false.
 */
public class b {

    public static final String SELECT_RESULT = "select_result";
    public static final String IS_CAMERA_IMAGE = "is_camera_image";

    private b() {
    }

    /** Obfuscated {@code builder()}. */
    public static a a() {
        return new a();
    }

    /**
     * Obfuscated {@code preload(Context)}: the library warms its own image list here; the system
     * picker needs nothing, so this does nothing.
     */
    public static void a(Context context) {
    }

    /** Obfuscated {@code ImageSelector.Builder}. */
    public static class a {

        private boolean optionA;
        private boolean optionB;
        private boolean optionC;

        /**
         * Obfuscated boolean options (one-image choice, camera, preview; which letter is which is
         * not recoverable). The system picker chooses one image whatever they say.
         */
        public a a(boolean value) {
            optionA = value;
            return this;
        }

        /** See {@link #a(boolean)}. */
        public a b(boolean value) {
            optionB = value;
            return this;
        }

        /** See {@link #a(boolean)}. */
        public a c(boolean value) {
            optionC = value;
            return this;
        }

        /** Obfuscated {@code start(Activity, int)}: the result comes back to activity under requestCode. */
        public void a(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), requestCode);
        }
    }
}
