// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Kalle Headers (obfuscated name): multi-valued, names compared ignoring case. */
public class i {

    /** Lower-cased name to the name as first written. */
    private final Map<String, String> mNames = new LinkedHashMap<>();
    private final Map<String, List<String>> mValues = new LinkedHashMap<>();

    public i() {
    }

    /** add. */
    public synchronized void a(String key, String value) {
        String lower = key.toLowerCase(Locale.ENGLISH);
        if (!mNames.containsKey(lower)) {
            mNames.put(lower, key);
            mValues.put(lower, new ArrayList<String>());
        }
        mValues.get(lower).add(value);
    }

    /** set: replaces every value under this name. */
    public synchronized void b(String key, String value) {
        a(key);
        a(key, value);
    }

    /** remove; returns the values removed, or null. */
    public synchronized List<String> a(String key) {
        String lower = key.toLowerCase(Locale.ENGLISH);
        mNames.remove(lower);
        return mValues.remove(lower);
    }

    /** get: every value under this name, or null. */
    public synchronized List<String> b(String key) {
        List<String> values = mValues.get(key.toLowerCase(Locale.ENGLISH));
        return values == null ? null : Collections.unmodifiableList(new ArrayList<>(values));
    }

    /** Snapshot of name (as first written) to values, for the connection and the log. */
    public synchronized Map<String, List<String>> toMap() {
        Map<String, List<String>> map = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : mNames.entrySet()) {
            map.put(entry.getValue(), new ArrayList<>(mValues.get(entry.getKey())));
        }
        return map;
    }

    /** Copies every name of {@code other} over this one (set semantics per name). */
    public synchronized void set(i other) {
        for (Map.Entry<String, List<String>> entry : other.toMap().entrySet()) {
            a(entry.getKey());
            for (String value : entry.getValue()) {
                a(entry.getKey(), value);
            }
        }
    }
}
