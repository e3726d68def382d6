// Stand-in for Android-PickerView's OnDismissListener under its obfuscated name c: only the members this app uses.
package com.a.a.d;

/** Obfuscated {@code OnDismissListener}: told (with the picker) when the picker closes. */
public interface c {

    /** Obfuscated {@code onDismiss(Object)}. */
    void a(Object o);
}
