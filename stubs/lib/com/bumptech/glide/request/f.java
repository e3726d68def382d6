// Stand-in for Glide 4's RequestOptions under its obfuscated name f: only the members this app calls.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.i;

/** Options for one load: placeholder, error image and a bitmap transformation. */
public class f {

    private int placeholderId;
    private int errorId;
    private i transformation;
    private boolean optionI;
    private boolean optionG;

    /** Obfuscated {@code placeholder(int)}. */
    public f b(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    /** Obfuscated {@code error(int)}. */
    public f a(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Obfuscated {@code transform(BitmapTransformation)}. */
    public f a(i transformation) {
        this.transformation = transformation;
        return this;
    }

    /**
     * Obfuscated no-argument option; which one is not recoverable from the call site. Kept as a
     * flag; it does not change how this loader decodes.
     */
    public f i() {
        optionI = true;
        return this;
    }

    /** Obfuscated no-argument option, see {@link #i()}. */
    public f g() {
        optionG = true;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }

    public i getTransformation() {
        return transformation;
    }
}
